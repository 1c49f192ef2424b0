package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.app.colgate.Doctor.extra.ExtraCLinicListActivity;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Add_Clinic_For_Edit_Profile extends Activity {

	String Message;
	CheckBox monday, tuesday;
	Spinner from2, from3, from4;
	static ArrayList<Clinic_Data> clinic_added;
	ArrayList<String> monday_aList = new ArrayList<String>();
	String json_value;
	ArrayList<String> main_monday = new ArrayList<String>();
	ArrayList<String> main_tuesday = new ArrayList<String>();
	ArrayList<String> main_wednsday = new ArrayList<String>();
	ArrayList<String> main_thursday = new ArrayList<String>();
	ArrayList<String> main_friday = new ArrayList<String>();
	ArrayList<String> main_saturday = new ArrayList<String>();
	ArrayList<String> main_sunday = new ArrayList<String>();

	void remove_array(String outtime, ArrayList<String> list, boolean till_from) {
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int pos = 0;
		for (int i = 0; i < list.size(); i++) {
			if (outtime.equals(list.get(i))) {
				pos = i;
				break;
			}
		}
		if (till_from) {
			if ((pos + 1 < list.size())
					&& (nextTime(list.get(pos)).equals(list.get(pos + 1)))) {

			} else {
				return;
			}
			// collect the consecutive hourly slots following pos
			for (int i = pos + 1; i < list.size(); i++) {
				monday_aList.add(list.get(i));
				if ((i + 1 < list.size())) {
					if (nextTime(list.get(i)).equals(list.get(i + 1))) {

					} else {
						return;
					}
				} else {
					return;
				}

			}
		} else {
			for (int i = pos + 1; i < list.size(); i++) {
				boolean b = false;
				if ((i + 1 < list.size())) {
					if (nextTime(list.get(i)).equals(list.get(i + 1))) {
						b = true;
					} else {
						b = false;
					}
				}
				if (b) {
					monday_aList.add(list.get(i));
				}
			}
		}

	}

	void remove_frist(ArrayList<String> list) {
		System.out.println("Here");
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int pos = 0;
		for (int i = pos; i < list.size(); i++) {
			boolean b;
			if ((i + 1 < list.size())) {
				if (nextTime(list.get(i)).equals(list.get(i + 1))) {
					b = true;
				} else {
					b = false;
				}
			} else {
				b = false;
			}
			if (b) {
				monday_aList.add(list.get(i));
				System.out.println("Here" + list.get(i));

			}
		}
	}

	public boolean checkCong(ArrayList<String> list) {
		boolean check = false;
		for (int i = 0; i < list.size(); i++) {

			monday_aList.add(list.get(i));
			if ((i + 1 < list.size())) {
				if (nextTime(list.get(i)).equals(list.get(i + 1))) {
					check = true;
				}
			}

		}
		return check;
	}

	public Boolean gettime_validate_after(String From, String Till)
			throws ParseException {
		System.out.println("Till" + "  " + Till);
		DateFormat formatter = new SimpleDateFormat("hh:mm aa");
		Date from = formatter.parse(From);
		Date to = formatter.parse(Till);
		Boolean b = false;
		if (from.before(to)) {
			System.out.println(from);
			b = true;
		} else {
			System.out.println(from);
			System.out.println(to);
			b = false;
		}
		return b;
	}

	public static String[] removeItemFromArray(String[] input, String item) {
		if (input == null) {
			return null;
		}
		if (input.length > 0) {
			boolean found = false;
			for (String current : input) {
				if (current.equals(item)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return input;
			}
			String[] output = new String[input.length - 1];
			int count = 0;
			for (String current : input) {
				if (!current.equals(item)) {
					output[count++] = current;
				}
			}
			input = output;
			return input;
		} else {
			return input;
		}
	}

	public String nextTime(String time) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a");
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
		return sdf.format(from).toUpperCase();
	}

	public void get_Array_list() {
		ArrayList<String> to1 = new ArrayList<String>();
		ArrayList<String> to2 = new ArrayList<String>();
		ArrayList<String> to3 = new ArrayList<String>();
		ArrayList<String> to4 = new ArrayList<String>();
		ArrayList<String> to5 = new ArrayList<String>();
		ArrayList<String> to6 = new ArrayList<String>();
		ArrayList<String> to7 = new ArrayList<String>();

		ArrayList<String> from1 = new ArrayList<String>();
		ArrayList<String> from2 = new ArrayList<String>();
		ArrayList<String> from3 = new ArrayList<String>();
		ArrayList<String> from4 = new ArrayList<String>();
		ArrayList<String> from5 = new ArrayList<String>();
		ArrayList<String> from6 = new ArrayList<String>();
		ArrayList<String> from7 = new ArrayList<String>();

		ArrayList<String> monday = new ArrayList<String>();
		ArrayList<String> tuesday = new ArrayList<String>();
		ArrayList<String> wednsday = new ArrayList<String>();
		ArrayList<String> thursday = new ArrayList<String>();
		ArrayList<String> friday = new ArrayList<String>();
		ArrayList<String> saturday = new ArrayList<String>();
		ArrayList<String> sunday = new ArrayList<String>();

		main_monday = new ArrayList<String>();
		main_tuesday = new ArrayList<String>();
		main_wednsday = new ArrayList<String>();
		main_thursday = new ArrayList<String>();
		main_friday = new ArrayList<String>();
		main_saturday = new ArrayList<String>();
		main_sunday = new ArrayList<String>();

		for (int i = 0; i < clinic_added.size(); i++) {
			for (int j = 0; j < clinic_added.get(i).working_details.size(); j++) {
				String day = clinic_added.get(i).working_details.get(j).day;
				if (day.equals("Monday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to1.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from1.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Tuesday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to2.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from2.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Wednesday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to3.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from3.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Thursday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to4.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from4.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Friday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to5.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from5.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Saturday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to6.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from6.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Sunday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to7.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from7.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				}
			}
		}
		DateFormat formatter = new SimpleDateFormat("hh:mm aa");
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
		// expand each from/till range into its hourly slots
		for (int k = 0; k < to1.size(); k++) {
			try {
				Date from = formatter.parse(from1.get(k));
				Date to = formatter.parse(to1.get(k));
				monday.add(from1.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					monday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to2.size(); k++) {
			try {
				Date from = formatter.parse(from2.get(k));
				Date to = formatter.parse(to2.get(k));
				tuesday.add(from2.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					tuesday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to3.size(); k++) {
			try {
				Date from = formatter.parse(from3.get(k));
				Date to = formatter.parse(to3.get(k));
				wednsday.add(from3.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					wednsday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to4.size(); k++) {
			try {
				Date from = formatter.parse(from4.get(k));
				Date to = formatter.parse(to4.get(k));
				thursday.add(from4.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					thursday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to5.size(); k++) {
			try {
				Date from = formatter.parse(from5.get(k));
				Date to = formatter.parse(to5.get(k));
				friday.add(from5.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					friday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to6.size(); k++) {
			try {
				Date from = formatter.parse(from6.get(k));
				Date to = formatter.parse(to6.get(k));
				saturday.add(from6.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					saturday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to7.size(); k++) {
			try {

				Date from = formatter.parse(from7.get(k));
				Date to = formatter.parse(to7.get(k));
				sunday.add(from7.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					sunday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		// /// for monday add

		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < monday.size(); l++) {
				if (monday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_monday.add(Asset.time_array[k]);
			}
		}

		// ////for tuesday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < tuesday.size(); l++) {
				if (tuesday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_tuesday.add(Asset.time_array[k]);
			}
		}

		// ////for wednsday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < wednsday.size(); l++) {
				if (wednsday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_wednsday.add(Asset.time_array[k]);
			}
		}
		// ////for thursday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < thursday.size(); l++) {
				if (thursday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_thursday.add(Asset.time_array[k]);
			}
		}
		// ///for friday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < friday.size(); l++) {
				if (friday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_friday.add(Asset.time_array[k]);
			}
		}
		// //for saturday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < saturday.size(); l++) {
				if (saturday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_saturday.add(Asset.time_array[k]);
			}
		}
		// ///for sunday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < sunday.size(); l++) {
				if (sunday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_sunday.add(Asset.time_array[k]);
			}
		}
	}

	class send_clinic_details extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progressDialog;

		@Override
		protected Void doInBackground(Void... params) {

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			System.out.println("value:- " + json_value);
			nameValuePairs.add(new BasicNameValuePair("mobile", Util.getMobile_number(Add_Clinic_For_Edit_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("doctor_address",
					json_value));
			String Reply = JSONfunctions.getJSONfromURL("http://www.dentapp.example/app/appservice_v5/edit_clinic.php?",
					nameValuePairs);

			System.out.println("Reply from server :- " + Reply);
			System.out.println("Name pair values" + nameValuePairs);

			if (Reply != null && Reply.length() > 0) {
				try {
					System.out.println("Reply from server...... :- " + Reply);
					System.out.println("Name pair values......" + nameValuePairs);

					if (Reply.contains("msg") && Reply.contains("success")) {
						Message = "success";
					} else if (Reply.contains("msg")
							&& Reply.contains("failure")) {
						Message = "failure";
					} else {
						System.out.println("Reply from server :- " + Reply);
						Message = Reply;
					}

				} catch (Exception e) {
				}
			} else {
				Message = "failure";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			if (Message.equals("success")) {
				System.out.println("success");
				showAlertDialog(Add_Clinic_For_Edit_Profile.this, "App Alert",
						"Now you can click on icon and add photos and more details about your clinic", false);

			} else {
				System.out.println("failure");
				Util.showAlert(Add_Clinic_For_Edit_Profile.this,
						"Bright Smile Network",
						"Some error occured Please try again!!!", false, null,
						true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Add_Clinic_For_Edit_Profile.this,
					"", "Please Wait...", true);
		}

	}

	public void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, int action) {

		final AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow)
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							create_Json();
						}
					});
		if (negativ_show)
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
						}
					});
		alertbox.show();

	}

	private void showAlertDialog(Activity activity, String title,
			String message, boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

		alertDialog.setTitle(title);

		alertDialog.setMessage(message);

		alertDialog.setIcon(R.drawable.ic_launcher);

		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				ExtraCLinicListActivity.registration = false;
				ExtraCLinicListActivity.doctor_id = Util.getMobile_number(Add_Clinic_For_Edit_Profile.this);
				Add_Clinic_For_Edit_Profile.this.startActivity(new Intent(
						Add_Clinic_For_Edit_Profile.this, ExtraCLinicListActivity.class));
				Add_Clinic_For_Edit_Profile.this.finish();
			}
		});
		alertDialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ExtraCLinicListActivity.registration = false;
		ExtraCLinicListActivity.doctor_id = Util.getMobile_number(this);
		startActivity(new Intent(Add_Clinic_For_Edit_Profile.this, ExtraCLinicListActivity.class));
		finish();
		finish();
	}

}
