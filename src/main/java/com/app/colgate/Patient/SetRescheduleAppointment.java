/*
 * Runs a patient screen that either books a new appointment with a doctor or moves an existing
 * one; the "task" extra picks the mode, and "schedule" means a new booking. onCreate reads the
 * extras, wires the header and bottom menu, then starts FetchDetailsAsyncTask to load the doctor's
 * clinics, and only when that succeeds does bindView attach the form. The user picks a clinic with
 * Show_Clinicdata, a date that arrives through the static Date_ and is shown in onResume, and a
 * time from FetchDetailsTime filtered by remove_frist; Send_Request then posts the choice. The
 * background tasks all share the fields response, msg_txt, exception, progressDialog and share, so
 * only one task should run at a time.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.ClinicTimeData;
import com.app.colgate.data.Clinic_Info_Data_P;
import com.app.colgate.data.SetPatientAppointmentData;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetRescheduleAppointment extends Activity {
	JSONObject object;
	/**
	 * doc_id is sent as doctor_id in every request and as the mobile parameter in the
	 * clinic-address request.
	 */
	String doc_id, time;
	InputMethodManager imm;
	String response;
	ListView list;
	ProgressDialog progressDialog;
	String msg_txt;
	Dialog share;
	boolean error;
	ImageView back;
	Context con;
	ImageView home;
	TextView appointment_time;
	/**
	 * Date_ is static, so every instance sees it; it is cleared in onDestroy and after a send gets
	 * a parsed reply.
	 */
	public static String Date_;
	TextView doctor_name;
	EditText notes_txt, chief_txt;
	ImageView clinic_info, img_share;
	LayoutInflater inflater;
	ArrayList<String> date_list;
	ArrayList<String> show;
	String clinic_name_txt;
	LinearLayout day_layout;
	/**
	 * exception is set by the background tasks when the reply is not "success" or fails to parse,
	 * and is reset in each onPostExecute so the next task starts clean.
	 */
	public boolean exception = false;
	Button send_req_btn;
	Date d;
	SimpleDateFormat df;
	/**
	 * select_time holds the raw slot start in "hh:mm a" form, which Send_Request parses; the time
	 * label shows the Util.Display_Time form instead.
	 */
	public String select_time;
	String name;
	String res;
	/**
	 * days holds the CLINIC_DAY string of the chosen clinic and is handed to the calendar screen
	 * as the "day" extra.
	 */
	String days;
	Button menu1, menu2, menu3, menu4, menu5;
	String task;
	TextView clinic_name, date_text;
	String clinic_id;
	/**
	 * Clinics from FetchDetailsAsyncTask are appended here and never cleared; list positions in
	 * Show_Clinicdata index straight into it.
	 */
	ArrayList<SetPatientAppointmentData> data = new ArrayList<SetPatientAppointmentData>();
	/**
	 * Filled by Clinic_data_download, with one entry per clinic in the reply, and read by
	 * Show_Clinic_Info.
	 */
	Clinic_Info_Data_P[] result_data;
	String appointment_id;
	Help help; // Help
	int[] help_img = { R.drawable.help14 }; // Help Screen
	LinearLayout notes_content;

	/**
	 * Builds the Help overlay only on first use and reuses the same instance afterwards.
	 */
	public void Show_Help() {
		if (help == null) {
			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// date_text stays null until bindView runs after the clinic fetch, so the check keeps an
		// early resume from failing.
		if (Date_ != null && date_text != null)
			date_text.setText(Date_);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clearing the shared date stops a later instance of this screen from showing a date
		// picked here.
		Date_ = null;
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflater = getLayoutInflater();
		task = getIntent().getExtras().getString("task");
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.set_appointment);

		// Only "schedule", in any letter case, starts a new booking; any other task value is
		// treated as a reschedule and needs the extra fields.
		if (task.equalsIgnoreCase("schedule")) {
			doc_id = getIntent().getExtras().getString("doc_id");
			name = getIntent().getExtras().getString("name");
		} else {
			doc_id = getIntent().getExtras().getString("doc_id");
			name = getIntent().getExtras().getString("name");
			clinic_id = getIntent().getExtras().getString("clinic_id");
			System.out.println("clinic_id " + clinic_id);

			// In reschedule mode the existing date goes into the shared Date_, so onResume and
			// bindView show it.
			Date_ = getIntent().getExtras().getString("date");
			appointment_id = getIntent().getExtras().getString("appointment_id");

			time = getIntent().getExtras().getString("time");
			// Keeps only the start of the slot. For example "10:00 AM - 10:15 AM" becomes "10:00
			// AM". A time without " -" makes indexOf return -1, and substring then throws.
			time = time.substring(0, time.indexOf(" -"));

			clinic_name_txt = getIntent().getExtras().getString("clinic_name");
		}

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		doctor_name = (TextView) findViewById(R.id.doctor_text);
		doctor_name.setText("Dr. " + name);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EasyTracker.getInstance(SetRescheduleAppointment.this).activityStop(SetRescheduleAppointment.this);
				finish();

			}
		});

		// Share button
		img_share = (ImageView) findViewById(R.id.share);

		img_share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
					ImgShare();
				} else {
					Util.ShowNetworkError(SetRescheduleAppointment.this);
				}
			}
		});
		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "Help", "Click");
				Show_Help();

			}
		});
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "Home", "Click");

				Intent loginIntent = new Intent(SetRescheduleAppointment.this, PatientMenuScreen.class);
				// To clean up all activities
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		clinic_info = (ImageView) findViewById(R.id.clinic_info);
		clinic_info.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "Get Clinic Info",
						"Click");
				if (Util.isConnectingToInternet(con)) {
					// The clinic-address request uses doc_id and needs no clinic to be chosen
					// first.
					new Clinic_data_download().execute();
				} else {
					Util.ShowNetworkError(con);
				}
			}
		});

		// The bottom menu is wired before any network call, so it works even when the clinic fetch
		// never happens.
		Bottom_menu();

		// starting downloading thread...
		if (Util.isConnectingToInternet(con)) {
			// bindView runs only from this task's success path, so when offline or on a failed
			// reply the form controls keep no listeners.
			new FetchDetailsAsyncTask()
					.execute("https://www.app-backend.example/app/appservice_v5/fetch_details_for_appointments.php?");
		} else {
			Util.ShowNetworkError(con);
		}
	}

	// BindView
	public void bindView() {
		clinic_name = (TextView) findViewById(R.id.clinic_name);

		date_text = (TextView) findViewById(R.id.date_text);
		appointment_time = (TextView) findViewById(R.id.appointment_time);
		chief_txt = (EditText) findViewById(R.id.chief_txt);
		notes_txt = (EditText) findViewById(R.id.notes_txt);
		notes_content = (LinearLayout) findViewById(R.id.notes_content);

		// In a new booking the notes block is hidden, which matches Send_Request sending notes
		// only for a reschedule.
		if (task.equalsIgnoreCase("schedule"))
			notes_content.setVisibility(View.GONE);
		else {
			notes_content.setVisibility(View.VISIBLE);
			clinic_name.setText(clinic_name_txt);
			date_text.setText(Date_);
			select_time = time;
			appointment_time.setTextColor(Color.RED);
			appointment_time.setText(Util.Display_Time(time, this));
		}
		day_layout = (LinearLayout) findViewById(R.id.day_layout);
		clinic_name.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Show_Clinicdata();
			}
		});
		day_layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The placeholder text "Select Clinic" marks that no clinic is chosen yet; the
				// calendar needs the chosen clinic's days.
				if (!clinic_name.getText().equals("Select Clinic")) {
					if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
						Intent intent = new Intent(SetRescheduleAppointment.this,
								Calender_for_Patient.class);
						// The calendar screen receives the chosen clinic's working days and the
						// doctor id; the date it produces comes back through Date_.
						intent.putExtra("day", days);
						intent.putExtra("doctor_id", doc_id);
						startActivity(intent);
					} else {
						Util.ShowNetworkError(SetRescheduleAppointment.this);
					}

				} else {
					Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
							"Please select clinic", false, null, true, "Ok", 0);
				}
			}
		});

		// working on appointment time
		appointment_time.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment",
						"Get Appoinment Time", "Click");
				// Both a clinic and a date are needed, because FetchDetailsTime sends clinic_id
				// and the date label text in its query.
				if (!date_text.getText().equals("Select Date")
						&& !clinic_name.getText().equals("Select Clinic")) {

					new FetchDetailsTime()
							.execute("https://www.app-backend.example/app/appservice_v5/fetch_details_for_appointments.php?");
				} else {
					if (clinic_name.getText().equals("Select Clinic")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select clinic", false, null, true, "Ok", 0);
					} else {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select date", false, null, true, "Ok", 0);
					}

				}
			}
		});

		// Set appointment button
		send_req_btn = (Button) findViewById(R.id.set_appointment);
		send_req_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				imm.hideSoftInputFromWindow(notes_txt.getWindowToken(), 0);
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "Send Request",
						"Click");
				// Both modes check the same three placeholders in the same order. They differ only
				// in the endpoint: set_appointments for a new booking, update_appointments for a
				// reschedule.
				if (task.equalsIgnoreCase("schedule")) {
					if (clinic_name.getText().equals("Select Clinic")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select clinic", false, null, true, "Ok", 0);
					} else if (date_text.getText().equals("Select Date")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select date", false, null, true, "Ok", 0);
					} else if (appointment_time.getText().equals("Time")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select time", false, null, true, "Ok", 0);
					} else {
						new Send_Request()
								.execute("https://www.app-backend.example/app/appservice_v5/set_appointments.php?");
					}
				} else {
					if (clinic_name.getText().equals("Select Clinic")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select clinic", false, null, true, "Ok", 0);
					} else if (date_text.getText().equals("Select Date")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select date", false, null, true, "Ok", 0);
					} else if (appointment_time.getText().equals("Time")) {
						Util.showAlert(SetRescheduleAppointment.this, "Colgate Oral Care Center",
								"Please select time", false, null, true, "Ok", 0);
					} else {
						new Send_Request()
								.execute("https://www.app-backend.example/app/appservice_v5/update_appointments.php?");
					}

				}
			}
		});
	}

	/**
	 * menu1 stands for this screen, so it gets the hover background, is disabled and has an empty
	 * listener. Each other button opens its screen and finishes this one, but only when a network
	 * is available.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		// Set before the listeners to give the My Dr button its own background resource.
		menu2.setBackgroundResource(R.drawable.selector_menu2_1);

		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "BottomMenu My Dr",
						"Click");
				if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
					Intent i = new Intent(SetRescheduleAppointment.this, My_Dr.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SetRescheduleAppointment.this);
				}
			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment",
						"BottomMenu Notifications", "Click");
				if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
					Intent i = new Intent(con, Patient_Notifications.class);

					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SetRescheduleAppointment.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
					Intent i = new Intent(con, DentistLocator_HomeScreen.class);

					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SetRescheduleAppointment.this);
				}
			}
		});
		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(SetRescheduleAppointment.this)) {
					Intent i = new Intent(con, More_Screen.class);

					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SetRescheduleAppointment.this);
				}
			}
		});

		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
	}

	// Show clinic list
	public void Show_Clinicdata() {
		ArrayList<String> data = new ArrayList<String>();
		share = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		share.requestWindowFeature(Window.FEATURE_NO_TITLE);
		share.setCancelable(true);
		share.setContentView(R.layout.list_dialog);
		list = (ListView) share.findViewById(R.id.list);
		// Building names in the same order as this.data lets a clicked position index straight
		// back to the matching clinic.
		for (int i = 0; i < this.data.size(); i++) {
			data.add(this.data.get(i).clinic_name);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(con, R.layout.list_dialog_contentview,
				data);
		list.setAdapter(adapter);
		// Perform action on list item click
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment",
						"List of clinic Item", "Click");
				// clinic_id comes as an int from FetchDetailsAsyncTask and is turned into a string
				// here for the request parameters.
				clinic_id = SetRescheduleAppointment.this.data.get(position).clinic_id + "";
				days = SetRescheduleAppointment.this.data.get(position).CLINIC_DAY + "";
				System.out.println("clinic_id  " + clinic_id + " " + days);
				clinic_name.setText(list.getItemAtPosition(position).toString());
				// A new clinic voids the earlier date and time, so both labels return to the
				// placeholders that the send and time checks look for.
				date_text.setText("Select Date");
				appointment_time.setText("Time");
				share.dismiss();
			}
		});
		share.show();
	}

	// Show clinic time
	public void Show_Time() {
		share = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		share.requestWindowFeature(Window.FEATURE_NO_TITLE);
		share.setCancelable(true);
		share.setContentView(R.layout.list_dialog);
		list = (ListView) share.findViewById(R.id.list);
		// Filtering happens on every opening, so show always matches the date_list of the latest
		// fetch.
		remove_frist(date_list);
		ArrayList<String> show1 = new ArrayList<String>();
		for (int i = 0; i < show.size(); i++) {
			show1.add(Util.Display_Time(show.get(i), this));
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(con, R.layout.list_dialog_contentview,
				show1);
		list.setAdapter(adapter);
		// Perform action on list item click
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Util.GA_Trackin(SetRescheduleAppointment.this, "Colget::SetRescheduleAppointment", "Time Of clinic",
						"Click");
				System.out.println("clinic_id  " + clinic_id + " " + position);
				select_time = show.get(position);
				appointment_time.setTextColor(Color.RED);
				appointment_time.setText(list.getItemAtPosition(position).toString());
				share.dismiss();
			}
		});

		share.show();
	}

	// keeps only the slots whose following 15-minute slot is also in the list
	void remove_frist(ArrayList<String> list) {
		System.out.println("Here");
		// show is replaced, not added to, so earlier fetches leave nothing behind.
		show = null;
		show = new ArrayList<String>();
		// Only the next list element is compared, so the list is assumed to be in ascending order.
		// For ["10:00 AM","10:15 AM","10:30 AM","11:00 AM"], 10:00 and 10:15 are kept, 10:30 is
		// dropped because 10:45 is not next, and the last slot is always dropped.
		for (int i = 0; i < list.size(); i++) {
			boolean match = false;
			if ((i + 1) < list.size()) {

				if (nextTime(list.get(i)).equals(list.get(i + 1))) {
					match = true;
				}
			}
			if (match) {
				show.add(list.get(i));
				System.out.println("Here" + list.get(i));
			}

		}
	}

	/**
	 * Parses a slot start in US-locale 12-hour form, adds 15 minutes and formats it back in upper
	 * case. For example "11:50 AM" gives "12:05 PM", and "11:50 PM" wraps to "12:05 AM". If
	 * parsing fails the exception is only printed and from is still null when it is formatted.
	 */
	public String nextTime(String time) {
		final String OLD_FORMAT = "hh:mm a";

		DateFormat formatter = new SimpleDateFormat(OLD_FORMAT, Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + 15 * 60 * 1000);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);

		// Upper-casing keeps the AM/PM marker in the same case as the slots that FetchDetailsTime
		// upper-cased, so equals in remove_frist can match.
		return sdf.format(from).toUpperCase();
	}

	// Show clinc info data
	public void Show_Clinic_Info() {
		share = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		share.requestWindowFeature(Window.FEATURE_NO_TITLE);
		share.setCancelable(true);
		share.setContentView(R.layout.clinic_info_view);

		LinearLayout clinic_contant = (LinearLayout) share.findViewById(R.id.clinic_info_con);
		Clinic_info_Details[] views = new Clinic_info_Details[result_data.length];
		for (int i = 0; i < views.length; i++) {
			views[i] = new Clinic_info_Details(getLayoutInflater(), this, result_data[i]);
			clinic_contant.addView(views[i].getView());
		}
		share.show();
	}

	// Share method
	private void ImgShare() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));
	}

	// clinic information api
	public class Clinic_data_download extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Showing the dialog is wrapped so a failure to show it does not stop the request.
				progressDialog = ProgressDialog.show(SetRescheduleAppointment.this, "",
						"Please Wait...", true);
			} catch (Exception e) {

			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// msg_txt is reset first, so a null reply never leaves a "success" from an earlier
			// task in place.
			msg_txt = "";
			res = JSONfunctions.getJSONfromURL("https://www.app-backend.example/app/appservice_v5/get_clinic_address.php"
					+ "?mobile=" + doc_id + "&id=null", null);
			try {
				if (res != null) {
					System.out.println("Data  " + data);
					object = new JSONObject(res);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  " + jsonArray.length());
						// The array is sized to the reply, so a success with an empty data array
						// gives a dialog with no entries.
						result_data = new Clinic_Info_Data_P[jsonArray.length()];
						for (int i = 0; i < result_data.length; i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							if (jsonObject != null) {
								result_data[i] = new Clinic_Info_Data_P();
								result_data[i].CLINIC_CONTACT = jsonObject.getString("CLINIC_CONTACT");
								result_data[i].CLINIC_DAY = jsonObject.getString("CLINIC_DAY");
								result_data[i].CLINIC_NAME = jsonObject.getString("CLINIC_NAME");
								// The general working-hour field takes the first day's hours,
								// CLINIC_WORKING_HOUR1; the per-day hours go into Clinictime
								// below.
								result_data[i].CLINIC_WORKING_HOUR = jsonObject
										.getString("CLINIC_WORKING_HOUR1");
								result_data[i].doctor_id = jsonObject.getString("doctor_id");
								result_data[i].PINCODE = jsonObject.getString("PINCODE");
								result_data[i].PREFADD1 = jsonObject.getString("PREFADD1");
								result_data[i].PREFADD2 = jsonObject.getString("PREFADD2");
								result_data[i].PREFADD3 = jsonObject.getString("PREFADD3");
								result_data[i].PREFADD4 = jsonObject.getString("PREFADD4");
								result_data[i].PREFCITY = jsonObject.getString("PREFCITY");

								// CLINIC_DAY is itself a JSON array held in a string, such as
								// ["Monday","Friday"]. Each day name maps to CLINIC_WORKING_HOUR1
								// to 7, from Monday to Sunday; a name that matches none is still
								// added, with no time_slot set.
								String str = jsonObject.getString("CLINIC_DAY");
								JSONArray array = new JSONArray(str);
								if (array != null) {
									for (int x = 0; x < array.length(); x++) {
										ClinicTimeData data = new ClinicTimeData();
										data.days = array.getString(x);
										if (data.days.equals("Monday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR1");
										else if (data.days.equals("Tuesday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR2");
										else if (data.days.equals("Wednesday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR3");
										else if (data.days.equals("Thursday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR4");
										else if (data.days.equals("Friday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR5");
										else if (data.days.equals("Saturday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR6");
										else if (data.days.equals("Sunday"))
											data.time_slot = jsonObject.getString("CLINIC_WORKING_HOUR7");

										result_data[i].Clinictime.add(data);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// Any failure, including a missing key, lands here and sets error. Entries parsed
				// before the failure stay in result_data.
				error = true;
				System.out.println("Error  " + e.getMessage());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			// The info dialog opens only for a non-null reply whose msg is "success"; other
			// replies just dismiss the progress dialog.
			if (res != null) {
				if (msg_txt.equalsIgnoreCase("success")) {
					Show_Clinic_Info();
				} else {
					msg_txt.equalsIgnoreCase("No Data");
				}

			} else {
				if (error) {
					error = false;
				}
			}
		}
	}

	// downloading thread to fetch data from server
	private class FetchDetailsAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("doctor_id", doc_id));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			JSONObject object;
			// A null or empty reply skips parsing and leaves exception as it was; onPostExecute
			// checks the reply again and does not bind.
			if (response != null && response.length() > 0) {
				try {
					object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						JSONArray arr = object.getJSONArray("data");

						if (arr != null) {
							for (int i = 0; i < arr.length(); i++) {
								JSONArray obj_arr = arr.getJSONObject(i).getJSONArray("clinicInfo");

								for (int j = 0; j < obj_arr.length(); j++) {
									JSONObject jobj_ = obj_arr.getJSONObject(j);
									SetPatientAppointmentData notify_data = new SetPatientAppointmentData();
									notify_data.clinic_name = jobj_.getString("CLINIC_NAME");
									System.out.println(" notify_data.clinic_name " + notify_data.clinic_name);
									notify_data.clinic_id = jobj_.getInt("clinic_id");
									notify_data.CLINIC_DAY = jobj_.getString("CLINIC_DAY");
									// clinic_name_txt is null in a new booking, so days stays
									// unset until a clinic is picked.
									if (clinic_name_txt != null) {
										if (notify_data.clinic_name.equalsIgnoreCase(clinic_name_txt)) {
											days = notify_data.CLINIC_DAY;
										}
									}
									data.add(notify_data);

								}
							}
						}
					} else {
						exception = true;
					}
				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());

					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// progressDialog is the one shown in onPreExecute; the shared field is overwritten by
			// each task's onPreExecute.
			progressDialog.dismiss();
			super.onPostExecute(result);
			// The form is bound only on a non-empty reply that parsed as "success"; every other
			// path just clears exception.
			if (response != null && response.length() > 0) {
				if (!exception) {
					System.out.println("Bind");
					bindView();
				} else {
					exception = false;
				}
			} else {
				exception = false;
			}
		}
	}

	// downloading thread to get time of clinic
	private class FetchDetailsTime extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];

			System.out.println("Date  " + date_text.getText());

			response = JSONfunctions.getJSONfromURL(url + "doctor_id=" + doc_id + "&date="
					+ date_text.getText() + "&clinic_id=" + clinic_id, null);
			System.out.println("Response :" + response);
			JSONObject object;
			if (response != null && response.length() > 0) {
				try {
					object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						String str = object.getString("data");
						// The whole data string is upper-cased before parsing, so a slot such as
						// "10:00 am" becomes "10:00 AM". That matches the upper-cased output of
						// nextTime in remove_frist.
						str = str.toUpperCase();
						System.out.println("str " + str);
						JSONArray arr = new JSONArray(str);
						// date_list is rebuilt only on success; on failure the list from an
						// earlier fetch is kept but not shown.
						date_list = new ArrayList<String>();
						for (int i = 0; i < arr.length(); i++) {
							date_list.add(arr.getString(i));

						}
					} else {
						exception = true;
					}
				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());

					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {
				// The time dialog opens only when parsing succeeded and msg is "success"; an empty
				// slot list still opens an empty dialog.
				if (!exception && msg_txt.equalsIgnoreCase("success")) {
					Show_Time();
				}
			} else {
				exception = false;
			}
		}
	}

	// sends the appointment or reschedule request
	private class Send_Request extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];

			SimpleDateFormat sdf = null;

			final String OLD_FORMAT = "hh:mm a";

			DateFormat formatter = new SimpleDateFormat(OLD_FORMAT, Locale.US);
			Date from = null;
			try {
				// select_time holds either the slot picked in Show_Time or, in reschedule mode,
				// the start taken from the extras, in both cases in "hh:mm a" form.
				from = formatter.parse(select_time.toString());
				from = new Date(from.getTime() + 15 * 60 * 1000);
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
			System.out.println("from " + sdf.format(from));

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("from", "patient"));
			nameValuePairs.add(new BasicNameValuePair("patient_id",
					Util.getMobile_number(SetRescheduleAppointment.this)));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", doc_id));
			nameValuePairs.add(new BasicNameValuePair("date", date_text.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("clinic_id", clinic_id));
			nameValuePairs.add(new BasicNameValuePair("time", select_time + " - "
					+ sdf.format(from)));
			nameValuePairs.add(new BasicNameValuePair("complaint", chief_txt.getText().toString()));
			if (!task.equalsIgnoreCase("schedule")) {
				nameValuePairs.add(new BasicNameValuePair("appointment_id", appointment_id));
				nameValuePairs.add(new BasicNameValuePair("notes", notes_txt.getText().toString()));
			}

			// Clearing exception before the request keeps an earlier task's failure from blocking
			// this reply.
			exception = false;
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			JSONObject object;
			if (response != null && response.length() > 0) {
				try {
					object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			// Only a non-empty reply whose msg parsed counts. "success" shows a toast and closes
			// the screen, and any other msg is treated as a clash with an existing appointment at
			// that date and time.
			if (response != null && response.length() > 0 && !exception) {
				if (msg_txt.equalsIgnoreCase("success")) {
					if (task.equalsIgnoreCase("schedule")) {
						Toast.makeText(
								SetRescheduleAppointment.this,
								"Your appointment request for Dr " + name + " "
										+ clinic_name.getText() + " " + date_text.getText() + " "
										+ appointment_time.getText() + " is sent succesfully",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(SetRescheduleAppointment.this,
								"Reschedule Request sent successfully", Toast.LENGTH_LONG).show();
						// Set only after a successful reschedule, not after a new booking.
						Asset.back_work = true;
					}
					finish();
				} else {
					Message error_msg;
					error_msg = Message.obtain();
					// The alert is shown through con_handler with a 1 ms delay, not from this
					// method.
					con_handler.sendMessageDelayed(error_msg, 1L);
				}
				// Date_ is cleared after any parsed reply, success or not, but the date label
				// keeps its text, so a retry still sends the shown date.
				Date_ = null;
			} else {
				exception = false;
			}
		}
	}

	/**
	 * Every message, whatever it holds, shows the same duplicate-appointment alert. The Handler is
	 * created with the instance on the thread that builds the activity, so the alert runs there.
	 */
	Handler con_handler = new Handler(new Handler.Callback() {
		public boolean handleMessage(Message msg) {

			Util.showAlert(con, "Colgate Oral Care Center", "Appointment on same date and time exists", false, null,
					true, "Ok", 0);

			return true;
		}
	});
}
