/*
 * Shows the doctor's own profile, with personal details and one block per clinic, and opens a
 * dialog that leads to the profile, password and clinic editing screens. onCreate wires the
 * header, the bottom menu and the edit icon, then starts getDoctorProfile, which fetches the
 * profile JSON on a background thread. The task fills doctor_Profile_Data and the clinic list
 * Doctor_Profile_Data. On the UI thread it then runs Create_ClinicData to turn each clinic's
 * 15-minute slot lists into from/till ranges, and bindView to draw them. The public static flags
 * and the Asset and Util values tie this screen to others, and onResume fetches again when Asset
 * marks the data as changed.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.ClinicTimeData;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Clinic_Info_Data;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper_Doctor;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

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

public class Doctor_View_Profile extends Activity {
	ImageView edit;
	TextView name, mobile_no, gender, specialities, email_id, educ,title_patient_name;
	JSONObject object;
	LinearLayout clinic_contant;
	ProgressDialog progressDialog;
	/**
	 * Profile from the latest fetch. It stays null until a fetch reaches the parse step, and every
	 * dialog action that needs it returns early while it is null.
	 */
	Doctor_profile_Info_Data doctor_Profile_Data;
	String data, msg_txt;
	boolean error;
	/**
	 * Raw clinic records that getDoctorProfile appends. Its name differs from doctor_Profile_Data
	 * only by case. It is a list of Clinic_Info_Data, while the other is the single profile object
	 * whose clinic_added list is what gets drawn.
	 */
	ArrayList<Clinic_Info_Data> Doctor_Profile_Data = new ArrayList<Clinic_Info_Data>();
	Help help;
	int[] help_img = { R.drawable.h2471, R.drawable.h2472 };
	Dialog share;
	/**
	 * When another screen sets this to 1 before launch, onCreate clears it and opens the edit
	 * dialog once.
	 */
	public static int show_clinic = 0;
	/**
	 * Unlike show_clinic, this stays 1 across fetches until back, home, onDestroy or the
	 * edit-profile button resets it. While it is 1, each onCreate opens the dialog and the
	 * edit-profile button is drawn red.
	 */
	public static int show_247_clinic=0;

	Button menu1, menu2, menu3, menu4, menu5, btn_see_more;
	String temp_speciliti;
	TableRow tableRow5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 overridePendingTransition(R.anim.fadein,R.anim.fadeout);
		setContentView(R.layout.doctor_view_profile);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		Header.setText("My Profile");
		ImageView back = (ImageView) findViewById(R.id.back);
		// Pairs with activityStop in the back handler and in onDestroy, so analytics sees this
		// screen's lifetime.
		EasyTracker.getInstance(this).activityStart(this);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Doctor_View_Profile.this).activityStop(Doctor_View_Profile.this);
				// Resets the shared flag so that the next launch of this screen does not open the
				// dialog again.
				show_247_clinic=0;
				finish();
			}
		});
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "Home", "Click");
				Intent loginIntent = new Intent(Doctor_View_Profile.this,
						DentistMenuScreen.class);
				// CLEAR_TOP removes the activities above DentistMenuScreen if it is already in the
				// task, and this one also finishes.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(loginIntent);
				show_247_clinic=0;
				finish();
			}
		});

		edit = (ImageView) findViewById(R.id.edit);

		edit.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "Edit Data", "Click");
				// The dialog is offered from the edit icon only after a fetch has produced a
				// profile.
				if (doctor_Profile_Data != null) {
					Show_Clinicdata();

				}
			}
		});
		clinic_contant = (LinearLayout) findViewById(R.id.clinic_info_con);

		Bottom_menu();

		// Without a connection nothing is fetched, and the screen keeps only the static header and
		// menu.
		if (Util.isConnectingToInternet(this)) {
			new getDoctorProfile().execute();
		} else {
			Util.ShowNetworkError(this);
		}

		if (show_clinic == 1) {
			show_clinic = 0;
			// The dialog can open here before the fetch returns. Its buttons then see a null
			// profile and do nothing until the data arrives.
			Show_Clinicdata();
		}
		if(show_247_clinic==1){
			Show_Clinicdata();
		}
	}

	/**
	 * Creates the Help dialog on first use with the two help_img drawables and reuses that same
	 * instance afterwards.
	 */
	public void Show_Help() {
		if (help == null) {

			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		}
		help.show();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		// Clears the shared flag when the screen is destroyed by any route, not only by back or
		// home.
		show_247_clinic=0;
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asset.back_work or Asset.delete_clinic is set when the profile or clinics may have
		// changed. Both are cleared first so that a later resume does not fetch again.
		if (Asset.back_work || Asset.delete_clinic) {
			Asset.back_work = false;
			Asset.delete_clinic = false;
			if (Util.isConnectingToInternet(this)) {
				Doctor_Profile_Data = null;
				// A fresh list is needed because doInBackground only appends. Reusing the old list
				// would draw every clinic twice after the reload.
				Doctor_Profile_Data = new ArrayList<Clinic_Info_Data>();
				new getDoctorProfile().execute();
			} else {
				Util.ShowNetworkError(this);
			}

		}

	}

	/**
	 * Builds a new full-screen dialog on every call, so the share field always points at the
	 * latest one.
	 */
	public void Show_Clinicdata() {
		share = new Dialog(this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		share.requestWindowFeature(Window.FEATURE_NO_TITLE);
		share.setCancelable(true);

		share.setContentView(R.layout.doctor_edit_profile_popup);
		Button edit_pro = (Button) share.findViewById(R.id.edit_pro);
		// Red text marks the edit-profile entry while the show_247_clinic flag is still set.
		if(show_247_clinic==1)
		{
			edit_pro.setTextColor(getResources().getColor(R.color.col_red));
		}
		edit_pro.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					if (doctor_Profile_Data == null) {
						return;
					}
					// Moves the flag onto Doctor_Edit_Profile, so that screen receives it and this
					// one stops showing it.
					if(show_247_clinic==1)
					{
						Doctor_Edit_Profile.show_247_clinic=1;
						show_247_clinic=0;
					}
					Intent intent = new Intent(Doctor_View_Profile.this,
							Doctor_Edit_Profile.class);
					// The profile travels to the edit screen inside a DataWrapper_Doctor extra
					// under the key "data".
					intent.putExtra("data", new DataWrapper_Doctor(
							doctor_Profile_Data));
					startActivity(intent);
					share.dismiss();

				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}

			}
		});

		ImageView close = (ImageView) share.findViewById(R.id.close);
		close.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				share.dismiss();

			}
		});

		Button change_pass = (Button) share.findViewById(R.id.change_password);
		change_pass.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					if (doctor_Profile_Data == null) {
						return;
					}
					// The password screen takes the doctor id through a static field, and the
					// mobile number is used as that id.
					ChangePasswordActivity.doctor_id =  doctor_Profile_Data.mobile;
					startActivity(new Intent(Doctor_View_Profile.this,
							ChangePasswordActivity.class));
				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}
				// The dialog closes even when there is no connection, after the network error has
				// been shown.
				share.dismiss();

			}
		});
		
		Button edit_clinic = (Button) share.findViewById(R.id.edit_clinic);
		edit_clinic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "Edit Clinic", "Click");

			}
		});
		
		Button btn_edit_clinic_photos = (Button) share.findViewById(R.id.btn_edit_clinic_photo);
		btn_edit_clinic_photos.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Util.GA_Trackin(Doctor_View_Profile.this,
								"Colget::Doctor_View_Profile", "Edit Clinic Photos", "Click");
				
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					if (doctor_Profile_Data == null) {
						return;
					}
					// Clearing the registration flag first makes Doctor_Edit_Profile_Clinic open
					// in edit mode for this existing profile.
					Doctor_Edit_Profile_Clinic.registration = false;
					Intent intent = new Intent(Doctor_View_Profile.this, Doctor_Edit_Profile_Clinic.class);
					intent.putExtra("data", new DataWrapper_Doctor(doctor_Profile_Data));
					startActivity(intent);
					share.dismiss();

				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}
			}
		});
		
		Button btn_announcement = (Button) share.findViewById(R.id.btn_announcements);
		btn_announcement.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Util.GA_Trackin(Doctor_View_Profile.this,
								"Colget::Doctor_View_Profile", "Announcements", "Click");
				
					// Announcements and special offers open without a connection check and leave
					// the dialog open.
					startActivity(new Intent(Doctor_View_Profile.this, DoctorAnnouncementsActivity.class));
			}
		});
		
		Button btn_special_offers = (Button) share.findViewById(R.id.btn_special_offers);
		btn_special_offers.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Util.GA_Trackin(Doctor_View_Profile.this,
								"Colget::Doctor_View_Profile", "Special Offers", "Click");
				
				startActivity(new Intent(Doctor_View_Profile.this, SpecialOffersActivity.class));
			}
		});
		
		
		Button btn_profile_pic = (Button) share.findViewById(R.id.btn_profile_pic);

		btn_profile_pic.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "Docotr Profile pic", "Click");
			}
		});

		share.show();

	}

	/**
	 * Each of the first four items checks for a connection, logs an analytics event, opens its
	 * screen and finishes this one, so back does not return here.
	 */
	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					Intent i = new Intent(Doctor_View_Profile.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}

			}
		});
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "BottomMenu My Patient", "Click");
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					Intent i = new Intent(Doctor_View_Profile.this,
							My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}

			}
		});
		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					Intent i = new Intent(Doctor_View_Profile.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}

			}
		});
		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_View_Profile.this,
						"Colget::Doctor_View_Profile", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Doctor_View_Profile.this)) {
					Intent i = new Intent(Doctor_View_Profile.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_View_Profile.this);
				}

			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// menu5 stands for this screen, so it is drawn in its highlighted state and disabled.
		menu5.setBackgroundResource(R.drawable.more_hover);
		menu5.setEnabled(false);

	}

	/**
	 * Needs doctor_Profile_Data set and Create_ClinicData already run, because the clinic blocks
	 * come from clinic_added.
	 */
	public void bindView() {
		name = (TextView) findViewById(R.id.name);
		name.setText(doctor_Profile_Data.fname + " " + doctor_Profile_Data.lname);
		Util.setDrName(Doctor_View_Profile.this, doctor_Profile_Data.fname + " " + doctor_Profile_Data.lname);
		mobile_no = (TextView) findViewById(R.id.mob_no);
		mobile_no.setText(doctor_Profile_Data.mobile);
		email_id = (TextView) findViewById(R.id.email_id);
		email_id.setText(doctor_Profile_Data.email);
		gender = (TextView) findViewById(R.id.gender);
		gender.setText(doctor_Profile_Data.gender);
		specialities = (TextView) findViewById(R.id.specialities);
		specialities.setText(doctor_Profile_Data.specialities);
		tableRow5 = (TableRow) findViewById(R.id.tableRow5);
		tableRow5.setVisibility(View.VISIBLE);
		educ = (TextView) findViewById(R.id.educ);
		// Only the exact value "YES" shows MDS. The earlier checks fall inside that test, so null,
		// "null", empty or "yes" all show BDS.
		if ((doctor_Profile_Data.mds_flag != null)
				&& !doctor_Profile_Data.mds_flag.equalsIgnoreCase("null")
				&& (doctor_Profile_Data.mds_flag.length() > 0)
				&& doctor_Profile_Data.mds_flag.equals("YES")) {
			educ.setText("MDS");
		} else {
			educ.setText("BDS");
		}

		System.out.println("Data  " + Doctor_Profile_Data.size());
		if (clinic_contant != null) {
			// Clears the clinic container so that a second bind after onResume replaces the blocks
			// instead of adding to them.
			clinic_contant.removeAllViews();
		}
		// One Clinic_info_Details per entry in clinic_added, each passed its index and followed by
		// a line_view separator.
		Clinic_info_Details[] views = new Clinic_info_Details[doctor_Profile_Data.clinic_added
				.size()];

		for (int i = 0; i < views.length; i++) {
			views[i] = new Clinic_info_Details(getLayoutInflater(),
					Doctor_View_Profile.this,
					doctor_Profile_Data.clinic_added.get(i));

			clinic_contant.addView(views[i].getView(i));
			clinic_contant.addView(getLayoutInflater().inflate(R.layout.line_view,null));
		}

	}

	/**
	 * Converts each raw clinic in Doctor_Profile_Data into a Clinic_Data entry of
	 * profile.clinic_added. Each listed day becomes a Working entry whose time ranges come from
	 * getFromTime and getToTime. It must run once per fetch, because it only appends.
	 */
	public void Create_ClinicData() {

		for (int i = 0; i < Doctor_Profile_Data.size(); i++) {

			Clinic_Data clinic_Data = new Clinic_Data();

			clinic_Data.Clinic_name = Doctor_Profile_Data.get(i).CLINIC_NAME;
			clinic_Data.clinic_id = Doctor_Profile_Data.get(i).clinic_id;
			clinic_Data.Clinic_city = Doctor_Profile_Data.get(i).PREFCITY;
			clinic_Data.Clinic_address = Doctor_Profile_Data.get(i).PREFADD1;
			clinic_Data.Clinic_pin_code = Doctor_Profile_Data.get(i).PINCODE;

			// A clinic with no listed days is still added, with empty working details.
			if (Doctor_Profile_Data.get(i).Clinictime.size() > 0) {

				for (int j = 0; j < Doctor_Profile_Data.get(i).Clinictime
						.size(); j++) {
					Working working = new Working();
					working.day = Doctor_Profile_Data.get(i).Clinictime.get(j).days;

					// The slot string is upper-cased first so that its am/pm marks match the
					// upper-case output of nextTime in the comparisons.
					ArrayList<String> From = getFromTime(Doctor_Profile_Data
							.get(i).Clinictime.get(j).time_slot.toUpperCase());
					ArrayList<String> Till = getToTime(Doctor_Profile_Data
							.get(i).Clinictime.get(j).time_slot.toUpperCase());
					// From and Till are paired by index. Both lists gain exactly one entry at
					// every run boundary, so they have the same length.
					for (int k = 0; k < From.size(); k++) {

						Time time2 = new Time();
						time2.from = From.get(k).toUpperCase();
						time2.till = Till.get(k).toUpperCase();
						System.out.println(k + "  " + working.day
								+ " time2.from " + working.day + " "
								+ time2.from + " - " + time2.till);

						working.Working_time.add(time2);

					}

					clinic_Data.working_details.add(working);

				}

			}

			doctor_Profile_Data.clinic_added.add(clinic_Data);
		}

	}

	// Start times of the runs of consecutive 15-minute slots
	public ArrayList<String> getFromTime(String list) {
		System.out.println("Here");

		boolean time_end = false;
		ArrayList<String> out_put2 = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			// The slot value is itself a JSON array of time strings such as "09:00 AM". Any parse
			// failure ends in the catch below.
			JSONArray Array = new JSONArray(list);
			if (Array != null) {

				for (int i = 0; i < Array.length(); i++) {
					show.add(Array.getString(i));
				}
				// The first slot always starts a run. An empty array throws here, and the catch
				// then returns an empty list.
				out_put2.add(show.get(0));
				for (int i = 0; i < show.size(); i++) {

					// Slot i continues a run only when it plus 15 minutes equals slot i+1. When it
					// does not, slot i+1 starts a new run. For example, ["09:00 AM","09:15
					// AM","11:00 AM"] gives ["09:00 AM","11:00 AM"].
					if (((i + 1) < show.size() ? nextTime(show.get(i))
							.equals(show.get(i + 1)) : false)) {
						time_end = true;

					} else {
						time_end = false;
					}

					if (time_end == false) {
						if ((i + 1) < show.size()) {
							out_put2.add(show.get(i + 1));
						}
					}

				}
			}

		} catch (Exception e) {
			// No partial result is kept on failure, so the caller sees no time ranges for that
			// day.
			out_put2.clear();
		}
		return out_put2;
	}

	// Last slots of the runs of consecutive 15-minute slots
	public ArrayList<String> getToTime(String list) {
		System.out.println("Here");

		boolean time_end = false;
		ArrayList<String> out_put2 = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray Array = new JSONArray(list);
			if (Array != null) {

				for (int i = 0; i < Array.length(); i++) {
					show.add(Array.getString(i));
				}

				// Slot i closes a run when slot i+1 is not 15 minutes later or when i is the last
				// slot. For example, ["09:00 AM","09:15 AM","11:00 AM"] gives ["09:15 AM","11:00
				// AM"]. Each value is the start of a run's last slot, not the time the run ends.
				for (int i = 0; i < show.size(); i++) {

					if (((i + 1) < show.size() ? nextTime(show.get(i))
							.equals(show.get(i + 1)) : false)) {
						time_end = true;

					} else {
						time_end = false;
					}

					if (time_end == false) {
						out_put2.add(show.get(i));
					}

				}
			}

		} catch (Exception e) {

		}
		return out_put2;
	}

	public String remove_frist(String list) {
		System.out.println("Here");
		String out_put = "null";

		boolean time_end = false;
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray Array = new JSONArray(list);
			if (Array != null) {

				for (int i = 0; i < Array.length(); i++) {
					show.add(Array.getString(i));
				}

				out_put = show.get(0);
				for (int i = 0; i < show.size(); i++) {

					if (((i + 1) < show.size() ? nextTime(show.get(i))
							.equals(show.get(i + 1)) : false)) {
						time_end = true;

					} else {
						time_end = false;
					}


					if (time_end == false) {
						out_put = out_put + " - " + show.get(i) + "\n";
						if ((i + 1) < show.size()) {
							out_put = out_put + show.get(i + 1);
						}
					}

				}
			}

		} catch (Exception e) {

		}
		return out_put;
	}

	// Time 15 minutes after the given one
	public String nextTime(String time) {
		Date mDate = null;
		// Parses a 12-hour time with AM/PM marker. US locale keeps the marker in English whatever
		// the device language is.
		SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);

		try {
			mDate = formatter.parse(time);
			// 900000 ms is 15 minutes. For example, "11:45 AM" becomes "12:00 PM", and "11:45 PM"
			// rolls over to "12:00 AM" because only the time of day is formatted.
			long timeInMilliseconds = (mDate.getTime()) + 900000;
			mDate = new Date((timeInMilliseconds));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);

		String time_next_show = sdf.format(mDate);

		// Upper-cased so that it compares equal to the upper-cased slot strings in getFromTime and
		// getToTime.
		return time_next_show.toUpperCase();
	}

	/**
	 * Loads the profile on a background thread and writes the results into the activity fields
	 * data, msg_txt, object, doctor_Profile_Data and Doctor_Profile_Data. onPostExecute reads
	 * those fields once it is back on the UI thread.
	 */
	public class getDoctorProfile extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// A failure to show the progress dialog is ignored, so the fetch still runs.
			try {
				progressDialog = ProgressDialog
						.show(Doctor_View_Profile.this, "", "Please Wait...",
								true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// The doctor id sent is the mobile number that Util keeps for the signed-in doctor. A
			// null result means the request gave nothing back.
			data = JSONfunctions
					.getJSONfromURL(
							"https://www.portal-one.example/app/appservice_v5/doctor_details.php?type=profile&doctor_id="
									+ Util.getMobile_number(Doctor_View_Profile.this),
							null);

			System.out.println("data :- " + (data != null ? data.length() : 0));

			try {
				if (data != null) {
					object = new JSONObject(data);
					msg_txt = object.getString("msg");
					// Only a "msg" of "success" leads to parsing. Any other value leaves the
					// fields from an earlier fetch as they were.
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray Array = object.getJSONArray("data");
						if (Array != null) {
							// A new profile object is made for each fetch, and only the first
							// element of "data" is read.
							doctor_Profile_Data = new Doctor_profile_Info_Data();
							JSONObject jsonObject = Array
									.getJSONObject(0);
							doctor_Profile_Data.id = jsonObject.getString("id");
							doctor_Profile_Data.mailno = jsonObject
									.getString("MAILNO");
							doctor_Profile_Data.title = jsonObject
									.getString("TITLE");
							doctor_Profile_Data.fname = jsonObject
									.getString("FNAME");
							doctor_Profile_Data.lname = jsonObject
									.getString("LNAME");
							doctor_Profile_Data.status = jsonObject
									.getString("STATUS");
							doctor_Profile_Data.prefstate = jsonObject
									.getString("PREFSTATE");
							doctor_Profile_Data.mem_type = jsonObject
									.getString("MEM_TYP");
							doctor_Profile_Data.mobile = jsonObject
									.getString("MOBILE1");
							doctor_Profile_Data.mobile2 = jsonObject
									.getString("MOBILE2");

							doctor_Profile_Data.tel1 = jsonObject
									.getString("TEL1");
							doctor_Profile_Data.tel2 = jsonObject
									.getString("TEL2");
							doctor_Profile_Data.email = jsonObject
									.getString("EMAIL1");
							doctor_Profile_Data.branch = jsonObject
									.getString("BRANCH");
							doctor_Profile_Data.region = jsonObject
									.getString("REGION");
							doctor_Profile_Data.sms_code = jsonObject
									.getString("SMS_CODE");
							doctor_Profile_Data.app_user = jsonObject
									.getString("APP_USER");
							doctor_Profile_Data.email2 = jsonObject
									.getString("EMAIL2");
							doctor_Profile_Data.password = jsonObject
									.getString("PASSWORD");
							doctor_Profile_Data.gender = jsonObject
									.getString("GENDER");
							doctor_Profile_Data.bds_flag = jsonObject
									.getString("bds_flag");

							doctor_Profile_Data.bds_pratice_focus = jsonObject
									.getString("bds_pratice_focus");
							doctor_Profile_Data.mds_flag = jsonObject
									.getString("mds_flag");

							doctor_Profile_Data.mds_pratice_focus = jsonObject
									.getString("mds_pratice_focus");

							doctor_Profile_Data.specialities = jsonObject
									.getString("specialities");

							doctor_Profile_Data.additional_qualification = jsonObject
									.getString("additional_qualification");
							doctor_Profile_Data.dci_number = jsonObject
									.getString("dci_number");

							doctor_Profile_Data.institution_flag = jsonObject
									.getString("institution_flag");
							doctor_Profile_Data.institution_name = jsonObject
									.getString("institution_name");
							doctor_Profile_Data.designation = jsonObject
									.getString("designation");
							doctor_Profile_Data.institution_flag2 = jsonObject
									.getString("institution_flag2");
							doctor_Profile_Data.institution_name2 = jsonObject
									.getString("institution_name2");
							doctor_Profile_Data.designation2 = jsonObject
									.getString("designation2");
							doctor_Profile_Data.institution_flag3 = jsonObject
									.getString("institution_flag3");
							doctor_Profile_Data.institution_name3 = jsonObject
									.getString("institution_name3");

							doctor_Profile_Data.designation3 = jsonObject
									.getString("designation3");
							
							doctor_Profile_Data.show_email = jsonObject.getString("show_email");
							doctor_Profile_Data.show_contacts = jsonObject.getString("show_contact");
							
							doctor_Profile_Data.open_time = jsonObject.getString("open_time");
							doctor_Profile_Data.start_month = jsonObject.getString("start_month");
							doctor_Profile_Data.start_year = jsonObject.getString("start_year");
							
							// Each clinicInfo entry becomes one Clinic_Info_Data with its address
							// fields and a ClinicTimeData per listed day.
							JSONArray Clinic_Array = jsonObject
									.getJSONArray("clinicInfo");

							System.out.println("clinicInfo_jarray"
									+ Clinic_Array);
							System.out.println("Lengh  "
									+ Clinic_Array.length());

							for (int i = 0; i < Clinic_Array.length(); i++) {
								JSONObject clinicInfo_jsonObject = Clinic_Array
										.getJSONObject(i);
								if (clinicInfo_jsonObject != null) {

									Clinic_Info_Data result_data = new Clinic_Info_Data();

									result_data.clinic_id = clinicInfo_jsonObject
											.getString("clinic_id");
									result_data.CLINIC_CONTACT = clinicInfo_jsonObject
											.getString("CLINIC_CONTACT");
									result_data.CLINIC_DAY = clinicInfo_jsonObject
											.getString("CLINIC_DAY");
									result_data.CLINIC_NAME = clinicInfo_jsonObject
											.getString("CLINIC_NAME");
									result_data.CLINIC_WORKING_HOUR = clinicInfo_jsonObject
											.getString("CLINIC_WORKING_HOUR1");
									result_data.doctor_id = clinicInfo_jsonObject
											.getString("doctor_id");
									result_data.PINCODE = clinicInfo_jsonObject
											.getString("PINCODE");
									result_data.PREFADD1 = clinicInfo_jsonObject
											.getString("PREFADD1");
									result_data.PREFADD2 = clinicInfo_jsonObject
											.getString("PREFADD2");
									result_data.PREFADD3 = clinicInfo_jsonObject
											.getString("PREFADD3");
									result_data.PREFADD4 = clinicInfo_jsonObject
											.getString("PREFADD4");

									result_data.PREFCITY = clinicInfo_jsonObject
											.getString("PREFCITY");

									// CLINIC_DAY is a JSON array string of day names, parsed again
									// here to build the per-day slot entries.
									String CLINIC_DAY_list = clinicInfo_jsonObject
											.getString("CLINIC_DAY");

									JSONArray Array_day = new JSONArray(
											CLINIC_DAY_list);
									if (Array_day != null) {
										for (int k = 0; k < Array_day.length(); k++) {
											ClinicTimeData temp_time_data = new ClinicTimeData();
											temp_time_data.days = Array_day
													.getString(k);
											// Days map to CLINIC_WORKING_HOUR1 for Monday through
											// CLINIC_WORKING_HOUR7 for Sunday. Any other name
											// leaves time_slot as the new ClinicTimeData set it.
											if (temp_time_data.days
													.equals("Monday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR1");
											} else if (temp_time_data.days
													.equals("Tuesday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR2");
											} else if (temp_time_data.days
													.equals("Wednesday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR3");
											} else if (temp_time_data.days
													.equals("Thursday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR4");
											} else if (temp_time_data.days
													.equals("Friday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR5");
											} else if (temp_time_data.days
													.equals("Saturday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR6");
											} else if (temp_time_data.days
													.equals("Sunday")) {
												temp_time_data.time_slot = clinicInfo_jsonObject
														.getString("CLINIC_WORKING_HOUR7");
											}

											result_data.Clinictime
													.add(temp_time_data);

										}
									}

									Doctor_Profile_Data.add(result_data);
								}

							}

						}
					}
				}
			} catch (Exception ex) {
				// Any missing key or malformed JSON stops parsing at that point and sets error.
				// Clinics added before the failure stay in the list.
				error = true;
				System.out.println("Error  " + ex.getMessage());
			}

			return null;
		}

		/**
		 * Runs on the UI thread and dismisses the progress dialog first, ignoring any failure, so
		 * the dialog does not stay up when parsing fails.
		 */
		protected void onPostExecute(Void t) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}

			// Clinic conversion must come before bindView, since bindView draws clinic_added.
			if ((data != null) && "success".equalsIgnoreCase(msg_txt)) {
				Create_ClinicData();
				bindView();

				// When the stored Util value is "1", the edit dialog opens as soon as the profile
				// has been drawn.
				if (Util.getDentist_wn_ll2(Doctor_View_Profile.this).toString().equals("1")) {
					if(doctor_Profile_Data != null){
						Show_Clinicdata();
					}
				}
			}

		}
	}
	
	String url_send = "http://www.portal-two.example/changepassword.php";
	
	private class Redirect_URL extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					Doctor_View_Profile.this, "",
					"Please Wait...", true);

		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			System.out.println("@@@@@@@@@@@@ URL  " + url);

	
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("email", Util
					.getEmail_Address(Doctor_View_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("password", Util
					.getPassword(Doctor_View_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("token", Util
					.getAccess_Token(Doctor_View_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("member_id", Util
					.getMemberID(Doctor_View_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("url", url_send));

			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);

			if (response != null && response.length() > 0) {
				try {
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);

					if (msg_txt.equalsIgnoreCase("success")) {
						RedirectUrl = object.getString("redirect_url");

						exception = false;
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

		protected void onPostExecute(Void result) {

			progressDialog.dismiss();
			super.onPostExecute(result);
			if ((response != null) && response.length() > 0) {
				if (exception != true) {
					if (RedirectUrl.length() != 0) {

						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(RedirectUrl));
						startActivity(browserIntent);

					} else {
						Toast.makeText(Doctor_View_Profile.this,
								"No Url found", Toast.LENGTH_SHORT)
								.show();
					}

				}

				else {
					exception = false;
				}

			} else {
				exception = false;
			}

		}
	}
	
	boolean exception;
	String RedirectUrl, response;
}
