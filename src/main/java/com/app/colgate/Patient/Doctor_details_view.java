/*
 * Shows a doctor's profile, clinics and average rating to a patient, and lets the patient request
 * an appointment by SMS. onCreate reads the doctor's id, name and mobile from the intent and
 * starts Profile_data_download. When that finishes, it fills the profile views, starts
 * Clinic_data_download, and starts the rating chain of CheckDoctorRating then GetDoctorRating. The
 * clinic result is reshaped by Create_ClinicData into per-day time ranges and rendered by
 * bind_resultdetails, which also wires the appointment button and the bottom menu. The tasks share
 * state through fields such as msg_txt, success, result_data and the static MOBILE1, appo_date and
 * appo_time, so the order in which they finish matters.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.app.colgate.DentistLocator.AskRateDialogFragment;
import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.ClinicTimeData;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Clinic_Info_Data;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.json.JSONParser;
import com.app.colgate.network.CheckInterNetConnection;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.URL;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All network work runs in AsyncTask inner classes that read and write this activity's fields
 * directly; background threads fill fields such as msg_txt and result_data, and views are changed
 * only from the UI-thread callbacks.
 */
public class Doctor_details_view extends Activity{
	ImageView back, home, share, question_icon;
	/**
	 * Image set passed to Help when the help overlay is first built.
	 */
	int[] help_img = { R.drawable.ratinghelp };
	Help help;
	TextView heading, heading1, heading6, heading5;
	boolean details = false;
	TextView name, name1, tel, phone, txt_rating, txt_click;
	LinearLayout hide1, hide2;
	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * Result code of the last get_doctor_rating response; GetDoctorRating writes it on its
	 * background thread and reads it in onPostExecute, while CheckDoctorRating shadows it with its
	 * own field.
	 */
	int success;
	String data;
	Button add_appointment;
	/**
	 * The "msg" value of the most recent profile or clinic response; both downloads overwrite it,
	 * and the appointment button later reads it to tell "success" from "No Data".
	 */
	String msg_txt;
	LinearLayout button_container;
	ProgressDialog progressDialog;
	public ArrayList<Clinic_Data> clinic_added;
	/**
	 * Parsed clinics from the clinic download, one per element of its data array; stays null until
	 * a clinic response with msg "success" is parsed.
	 */
	Clinic_Info_Data[] result_data;
	boolean error;
	JSONObject object;
	CheckInterNetConnection check;
	Boolean isInternetPresent = false;
	/**
	 * The doctor's mobile number from the launching intent; every request here sends it as the
	 * doctor identifier, and being static, the rating dialog setup and all tasks read the same
	 * value.
	 */
	public static String MOBILE1;
	public static String NAME;
	JSONParser jsonParser = new JSONParser();
	JSONParser jParser = new JSONParser();
	JSONArray products = null;
	String id;
	String Profile_data_download;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	Doctor_profile_Info_Data Doctor_profile_Info = new Doctor_profile_Info_Data();
	String education, additional_qualification, practice_focus;
	/**
	 * Average of sum_rate over cnt_rate from the last rating response.
	 */
	double rating;
	/**
	 * Raw total and count from the rating response, kept as strings and parsed only when the
	 * average is computed.
	 */
	public static String sum_rate, cnt_rate;
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_RATING_COUNT = "rate_cnt";
	private static final String TAG_RATING_SUM = "sum_rate";
	private static final String TAG_PRODUCTS = "products";
	int selected;

	/**
	 * Starts with an empty clinic list so clinic_added is never null before Create_ClinicData
	 * rebuilds it.
	 */
	public Doctor_details_view() {
		clinic_added = new ArrayList<Clinic_Data>();
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// The launching intent must carry extras, or getExtras() returns null and this line
		// throws; id, name and mobile are read from them.
		id = getIntent().getExtras().getString("id");
		NAME = getIntent().getExtras().getString("name");
		MOBILE1 = getIntent().getExtras().getString("mobile");
		// The analytics session starts here and is stopped in onDestroy and in the back-arrow
		// handler.
		EasyTracker.getInstance(this).activityStart(this);
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id", id));
		System.out
				.println("DentistLocator_HomeScreen.result[selected].MOBILE1 "
						+ MOBILE1);
		nameValuePairs.add(new BasicNameValuePair("mobile", MOBILE1));
		nameValuePairs.add(new BasicNameValuePair("patient_id", Util
				.getMobile_number(Doctor_details_view.this)));
		setContentView(R.layout.result_details);
		heading = (TextView) findViewById(R.id.title);
		heading.setText("My Dr.");
		heading.setTypeface(Asset.ColgateReady_Regular);
		Button add_mydr = (Button) findViewById(R.id.add_mydr);
		add_mydr.setVisibility(View.GONE);
		txt_rating = (TextView) findViewById(R.id.txt_rating);
		txt_click = (TextView) findViewById(R.id.txt_click);
		txt_click.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The rating dialog takes its inputs from static fields, so they are set right
				// before show(); the doctor is identified by MOBILE1, not by id.
				AskRateDialogFragment.patient_id = Util
						.getMobile_number(Doctor_details_view.this);
				AskRateDialogFragment.activity_type = "Doctor details";
				AskRateDialogFragment.doctor_id = MOBILE1;
				AskRateDialogFragment ohm = new AskRateDialogFragment();
				ohm.show(getFragmentManager(), "AskRateDialogFragment");
			}
		});
		question_icon = (ImageView) findViewById(R.id.help);
		question_icon.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Show_Help();
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Stops the analytics session before finishing, as onDestroy also does.
				EasyTracker.getInstance(Doctor_details_view.this)
						.activityStop(Doctor_details_view.this);
				finish();
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "Home",
						"Click");
				Intent loginIntent = new Intent(Doctor_details_view.this,
						PatientMenuScreen.class);
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing menu screen in the task instead
				// of stacking another, and finish() closes this screen either way.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		// Everything else on the screen, including the rating, is started from this download's
		// completion, so with no connection only the static header and buttons appear.
		if (Util.isConnectingToInternet(this)) {
			new Profile_data_download().execute();
		} else {
			Util.ShowNetworkError(this);
		}
	}

	/**
	 * Uses CheckInterNetConnection instead of Util's check; when offline the rating tasks are
	 * skipped and txt_rating keeps its layout text.
	 */
	private void chk_internet() {
		check = new CheckInterNetConnection(getApplicationContext());
		isInternetPresent = check.isConnectingToInternet();
		if (isInternetPresent) {
			new CheckDoctorRating().execute();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	/**
	 * Back just closes the screen; the analytics stop then happens in onDestroy.
	 */
	public void onBackPressed() {
		this.finish();
	}

	/**
	 * Wires the bottom tab bar; it runs only from bind_resultdetails, so the tabs stay inert until
	 * the clinic download reports "success" or "No Data".
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		// getUser_Type must return non-null here, or equalsIgnoreCase throws.
		if (Util.getUser_Type(Doctor_details_view.this).equalsIgnoreCase(
				"patient")) {
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		// Each tab logs an analytics click, then opens its screen and finishes this one only when
		// connected; when offline it shows the network error and stays.
		menu1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "BottomMenu Appointments",
						"Click");
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					Intent i = new Intent(Doctor_details_view.this,
							AppointmentList.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		menu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
			}
		});
		menu3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "BottomMenu Notifications",
						"Click");
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					Intent i = new Intent(Doctor_details_view.this,
							Patient_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "BottomMenu Dentist Locator",
						"Click");
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					Intent i = new Intent(Doctor_details_view.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					Intent i = new Intent(Doctor_details_view.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		// These final lines mark menu2 as the current tab: its hover drawable replaces whichever
		// background the user-type check chose, and disabling it keeps its empty listener from
		// firing.
		menu2.setBackgroundResource(R.drawable.my_dr_btn_hover);
		menu2.setEnabled(false);
	}

	/**
	 * Builds the help overlay once with a full-screen translucent theme and the help_img set, then
	 * reuses the same dialog on later taps.
	 */
	public void Show_Help() {
		if (help == null)
			help = new Help(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		help.show();
	}

	/**
	 * Copies the downloaded profile into the profile views; it is called from
	 * Profile_data_download only after a "success" message, because it dereferences mds_flag,
	 * additional_qualification and mds_pratice_focus.
	 */
	private void BindDoctorDetails() {
		TextView name, lname, gender, emailid, phone, education, addqualif, Practice_Focus, speciality;
		TextView txt_sp_desc, txt_sp_offer_valid, txt_247, txt_experience;
		LinearLayout ll_special_offers, ll_247, ll_exp;
		name = (TextView) findViewById(R.id.name);
		lname = (TextView) findViewById(R.id.lname);
		gender = (TextView) findViewById(R.id.gender);
		emailid = (TextView) findViewById(R.id.emailid);
		phone = (TextView) findViewById(R.id.phone);
		education = (TextView) findViewById(R.id.education);
		addqualif = (TextView) findViewById(R.id.addqualif);
		Practice_Focus = (TextView) findViewById(R.id.Practice_Focus);
		txt_sp_desc = (TextView) findViewById(R.id.txt_sp_desc);
		txt_sp_offer_valid = (TextView) findViewById(R.id.txt_sp_offer_valid);
		txt_247 = (TextView) findViewById(R.id.txt_247);
		txt_experience = (TextView) findViewById(R.id.txt_experience);
		ll_special_offers = (LinearLayout) findViewById(R.id.layout_Special_offers);
		ll_247 = (LinearLayout) findViewById(R.id.layout_247);
		ll_exp = (LinearLayout) findViewById(R.id.layout_exp);
		// The special-offer, 24/7 and experience sections are always hidden on this screen; their
		// views are looked up but not filled.
		ll_special_offers.setVisibility(View.GONE);
		ll_247.setVisibility(View.GONE);
		ll_exp.setVisibility(View.GONE);
		speciality = (TextView) findViewById(R.id.speciality);
		LinearLayout layout_addqualif = (LinearLayout) findViewById(R.id.layout_addqualif);
		LinearLayout layout_Practice_Focus = (LinearLayout) findViewById(R.id.layout_Practice_Focus);
		name.setText(Doctor_profile_Info.fname);
		lname.setText(Doctor_profile_Info.lname);
		gender.setText(Doctor_profile_Info.gender);
		emailid.setText(Doctor_profile_Info.email);
		phone.setText(Doctor_profile_Info.mobile);
		speciality.setText(Doctor_profile_Info.show_Specialty);
		// Any mds_flag other than exactly "YES" shows BDS, since the comparison is case-sensitive;
		// for example "yes" shows BDS.
		if (Doctor_profile_Info.mds_flag.equals("YES")) {
			education.setText("MDS");
		} else {
			education.setText("BDS");
		}

		// Optional rows collapse when their server string is empty, so the layout shows no blank
		// labelled rows.
		if (Doctor_profile_Info.additional_qualification.length() > 0) {
			layout_addqualif.setVisibility(View.VISIBLE);
			addqualif.setText(Doctor_profile_Info.additional_qualification);
		} else {
			layout_addqualif.setVisibility(View.GONE);
		}
		if (Doctor_profile_Info.mds_pratice_focus.length() > 0) {
			layout_Practice_Focus.setVisibility(View.VISIBLE);
			Practice_Focus.setText(Doctor_profile_Info.mds_pratice_focus);
		} else {
			layout_Practice_Focus.setVisibility(View.GONE);
		}
	}

	/**
	 * Turns result_data into clinic_added: one Clinic_Data per clinic, each with one Working entry
	 * per listed day that holds its time ranges. A fresh list replaces the old one, so repeated
	 * downloads do not duplicate clinics. It needs result_data to be non-null, which holds because
	 * it is called only after a "success" clinic response.
	 */
	public void Create_ClinicData() {
		if (clinic_added != null) {
			clinic_added = null;
			clinic_added = new ArrayList<Clinic_Data>();
		}
		for (int i = 0; i < result_data.length; i++) {
			Clinic_Data clinic_list = new Clinic_Data();
			clinic_list.doctor_id = MOBILE1;
			clinic_list.Clinic_name = result_data[i].CLINIC_NAME;
			clinic_list.clinic_id = result_data[i].clinic_id;
			clinic_list.Clinic_city = result_data[i].PREFCITY;
			clinic_list.Clinic_address = result_data[i].PREFADD1;
			clinic_list.Clinic_pin_code = result_data[i].PINCODE;
			if (result_data[i].Clinictime.size() > 0) {
				for (int j = 0; j < result_data[i].Clinictime.size(); j++) {
					Working working_table = new Working();
					working_table.day = result_data[i].Clinictime.get(j).days;
					// The slot string is uppercased before parsing, so its times compare equal to
					// nextTime's uppercase output.
					ArrayList<String> show_from = getFromTime(result_data[i].Clinictime
							.get(j).time_slot.toUpperCase());
					ArrayList<String> show_to = getToTime(result_data[i].Clinictime
							.get(j).time_slot.toUpperCase());
					// From and till are paired by index, and the loop stops at the shorter list;
					// for the runs traced in getFromTime and getToTime, both lists have one entry
					// per run.
					for (int k = 0; k < show_from.size() && k < show_to.size(); k++) {
						Time time2 = new Time();
						time2.from = show_from.get(k).toUpperCase();
						time2.till = show_to.get(k).toUpperCase();
						System.out.println(k + "  " + working_table.day
								+ " time2.from " + working_table.day + " "
								+ time2.from + " - " + time2.till);
						working_table.Working_time.add(time2);
					}
					clinic_list.working_details.add(working_table);
				}
			}
			clinic_added.add(clinic_list);
		}
	}

	/**
	 * Returns the last slot of each run of consecutive 15-minute slots. For ["09:00 AM","09:15
	 * AM","09:30 AM","02:00 PM","02:15 PM"], slots 0 and 1 are followed by their successor. Slot 2
	 * is not, since 09:45 AM differs from 02:00 PM. Slot 3 is followed, and slot 4 is last, giving
	 * ["09:30 AM","02:15 PM"]. Each value is the start of the run's final slot, not the time it
	 * ends.
	 */
	public ArrayList<String> getToTime(String list) {
		System.out.println("Here");
		ArrayList<String> out_put = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			// Malformed JSON or an unparsable time falls into the empty catch, which returns
			// whatever out_put held so far, possibly nothing.
			JSONArray array = new JSONArray(list);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					show.add(array.getString(i));
				}
				for (int i = 0; i < show.size(); i++) {
					boolean ifhas_next = false;
					if (i + 1 < show.size()) {
						String next_time = nextTime(show.get(i));
						if (next_time.equals(show.get(i + 1))) {
							ifhas_next = true;
						}
					}
					// The final element never has a successor, so it always closes the last run.
					if (!ifhas_next) {
						out_put.add(show.get(i));
					}
				}
				return out_put;
			}
		} catch (Exception e) {
		}
		return out_put;
	}

	/**
	 * Parses an "hh:mm a" time, adds 15 minutes (1000*60*15 ms) and formats it back in uppercase,
	 * so "11:45 AM" gives "12:00 PM". Output is zero-padded: "9:00 AM" yields "09:15 AM", which
	 * will not match an unpadded "9:15 AM" neighbour, and the callers treat that as the end of a
	 * run. When parsing fails, from stays null and format throws.
	 */
	public String nextTime(String time) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + (1000 * 60 * 15));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sd_dt = new SimpleDateFormat("hh:mm aa", Locale.US);
		return sd_dt.format(from).toUpperCase();
	}

	/**
	 * Returns the first slot of each run, mirroring getToTime. It seeds the output with the first
	 * slot, then adds slot i+1 whenever slot i is not followed by its 15-minute successor, so the
	 * example in getToTime gives ["09:00 AM","02:00 PM"]. An empty array makes show.get(0) throw;
	 * the catch then returns an empty list, so that day gets no ranges.
	 */
	public ArrayList<String> getFromTime(String list) {
		System.out.println("Here");
		ArrayList<String> out_put = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(list);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					show.add(array.getString(i));
				}
				out_put.add(show.get(0));
				for (int i = 0; i < show.size(); i++) {
					boolean ifhas_next = false;
					if (i + 1 < show.size()) {
						String next_time = nextTime(show.get(i));
						if (next_time.equals(show.get(i + 1))) {
							ifhas_next = true;
						}
					}
					// The i + 1 bound stops the last slot from adding a run start past the end of
					// the list.
					if (!ifhas_next && i + 1 < show.size()) {
						out_put.add(show.get(i + 1));
					}
				}
				return out_put;
			}
		} catch (Exception e) {
		}
		return out_put;
	}

	/**
	 * Renders the header, contact row and clinic cards and wires the appointment button; it runs
	 * after the clinic download returns "success" or "No Data", and setting details records that
	 * it has run.
	 */
	public void bind_resultdetails() {
		details = true;
		button_container = (LinearLayout) findViewById(R.id.button_container);
		button_container.setVisibility(View.VISIBLE);
		add_appointment = (Button) findViewById(R.id.add_appointment);
		add_appointment.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_details_view.this,
						"Colget::Doctor_details_view", "Add Appoinment",
						"Click");
				if (Util.isConnectingToInternet(Doctor_details_view.this)) {
					// msg_txt here is the clinic download's message, because this handler exists
					// only after that download. "No Data" means no clinic records, which the code
					// treats as the doctor not using the app, so it offers an SMS request instead
					// of the in-app scheduler.
					if (msg_txt.equalsIgnoreCase("No Data")) {
						showAlertappo(name1.getText().toString()
								+ " does not have the app installed, would you like to request an appointment through a SMS?");
					} else {
						// The scheduler receives the doctor as MOBILE1 and the name from the
						// intent, under the "schedule" task.
						Intent i = new Intent(Doctor_details_view.this,
								SetRescheduleAppointment.class);
						i.putExtra("task", "schedule");
						i.putExtra("doc_id", MOBILE1);
						i.putExtra("name", NAME);
						startActivity(i);
					}
				} else {
					Util.ShowNetworkError(Doctor_details_view.this);
				}
			}
		});
		hide1 = (LinearLayout) findViewById(R.id.phone_hide);
		hide2 = (LinearLayout) findViewById(R.id.tel_hide);
		heading1 = (TextView) findViewById(R.id.name_heading);
		heading5 = (TextView) findViewById(R.id.phone_heading);
		heading6 = (TextView) findViewById(R.id.tel_heading);
		name = (TextView) findViewById(R.id.name);
		name1 = (TextView) findViewById(R.id.name1);
		phone = (TextView) findViewById(R.id.phone);
		tel = (TextView) findViewById(R.id.tel);
		heading1.setTypeface(Asset.ColgateReady_Regular);
		heading5.setTypeface(Asset.ColgateReady_Regular);
		heading6.setTypeface(Asset.ColgateReady_Regular);
		name.setTypeface(Asset.ColgateReady_Light);
		tel.setTypeface(Asset.ColgateReady_Light);
		phone.setTypeface(Asset.ColgateReady_Light);
		name.setPadding(5, 0, 0, 0);
		tel.setPadding(5, 0, 0, 0);
		phone.setPadding(5, 0, 0, 0);
		// name shows the profile's first name, while name1 uses the NAME extra from the launching
		// intent.
		name.setText("Dr. " + Doctor_profile_Info.fname);
		name1.setText("Dr. " + NAME);
		String address_txt = "";
		// The literal text "null" is treated like a missing number and hides the phone row.
		if (MOBILE1 != null && !MOBILE1.equalsIgnoreCase("null")) {
			address_txt = address_txt + MOBILE1;
		}
		if (address_txt.length() > 0) {
			phone.setText(address_txt);
		} else {
			hide1.setVisibility(View.GONE);
		}
		address_txt = "";
		if (address_txt.length() > 0) {
			tel.setText(address_txt);
		} else {
			hide2.setVisibility(View.GONE);
		}
		LinearLayout clinic_contant = (LinearLayout) findViewById(R.id.clinic_details);
		// Clinic cards are built only when result_data exists, that is, after a successful clinic
		// parse; with "No Data" the container stays empty. The array is sized from clinic_added,
		// which Create_ClinicData filled from the same result_data.
		if (result_data != null) {
			views = new com.app.colgate.Doctor.Clinic_info_Details[clinic_added.size()];
			for (int i = 0; i < views.length; i++) {
				views[i] = new com.app.colgate.Doctor.Clinic_info_Details(getLayoutInflater(),
						Doctor_details_view.this, clinic_added.get(i));
				clinic_contant.addView(views[i].getView(i));
			}
		}
		// Bottom_menu is wired last, so the tabs respond only once the details are bound.
		Bottom_menu();
	}

	/**
	 * Clinic card helpers, held for the life of the screen, one per entry of clinic_added and in
	 * the same order.
	 */
	com.app.colgate.Doctor.Clinic_info_Details views[];

	/**
	 * Sends a fixed promotional text through the system share chooser; nothing about the current
	 * doctor is included.
	 */
	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				android.content.Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://app-download.example/dental and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}

	/**
	 * Refreshes the displayed rating when given "1"; any other number is ignored, and a
	 * non-numeric string throws NumberFormatException.
	 */
	public void updateRating(String string) {
		if (Integer.parseInt(string) == 1) {
			new GetDoctorRating().execute();
		}
	}

	/**
	 * First step of the rating chain: it asks the server about this patient and doctor pair, maps
	 * the response code into 0 to 4, and always continues with GetDoctorRating whatever the
	 * result.
	 */
	class CheckDoctorRating extends AsyncTask<String, String, String> {
		/**
		 * Shadows the activity's success field, so this task never changes the value
		 * GetDoctorRating reads.
		 */
		int success;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("patient_id", Util
					.getMobile_number(Doctor_details_view.this)));
			params.add(new BasicNameValuePair("doctor_id", MOBILE1));
			JSONObject json = jsonParser.makeHttpRequest(URL.check_doctor_rating,
					"POST", params);
			// check log cat for response
			Log.d("Create Response", json.toString());
			// Codes 1 through 4 pass through and any other value becomes 0; if "success" is
			// missing, getInt throws and the field keeps its previous value, 0 on first use.
			try {
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					success = 1;
				} else if (success == 2) {
					success = 2;
				} else if (success == 3) {
					success = 3;
				} else if (success == 4) {
					success = 4;
				} else {
					success = 0;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// Only codes 1 and 2 count as a good reply; 0, 3 and 4 show the server error toast.
			if (success == 1 || success == 2) {

			} else {
				Toast.makeText(Doctor_details_view.this,
						"Cannot access to server", Toast.LENGTH_SHORT).show();
			}
			// Started unconditionally, so the average rating is still fetched when the check
			// failed.
			new GetDoctorRating().execute();
		}
	}

	/**
	 * Fetches the doctor's rating total and count, then turns their average into the text of
	 * txt_rating.
	 */
	class GetDoctorRating extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("doctor_id", MOBILE1));
			JSONObject json = jParser.makeHttpRequest(URL.get_doctor_rating, "POST",
					params);
			Log.d("Single Product Details", json.toString());
			try {
				// Writes the activity's success field from the background thread; onPostExecute
				// reads it only after doInBackground returns, an order AsyncTask guarantees.
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					success = 1;
					products = json.getJSONArray(TAG_PRODUCTS);
					// If several rows come back, the last row's count and sum are kept.
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						cnt_rate = c.getString(TAG_RATING_COUNT);
						sum_rate = c.getString(TAG_RATING_SUM);
					}
				} else {
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			if (success == 1) {
				// The average is sum divided by count: a sum of "17" over a count of "4" gives
				// 4.25, shown as "4". A sum and count of "0" give 0/0, which is NaN and blanks the
				// text.
				double rating1 = Double.parseDouble(sum_rate)
						/ Double.parseDouble(cnt_rate);
				rating = rating1;
				if (Double.isNaN(rating)) {
					txt_rating.setText("");
				} else if (rating >= 0.5 && rating < 1) {
					txt_rating.setText("1.0");
				} else if (rating >= 1 && rating < 1.5) {
					txt_rating.setText("1");
				} else if (rating >= 1.5 && rating < 2) {
					txt_rating.setText("1.5");
				} else if (rating >= 2 && rating < 2.5) {
					txt_rating.setText("2");
				} else if (rating >= 2.5 && rating < 3) {
					txt_rating.setText("2.5");
				} else if (rating >= 3 && rating < 3.5) {
					txt_rating.setText("3");
				} else if (rating >= 3.5 && rating < 4) {
					txt_rating.setText("3.5");
				} else if (rating >= 4 && rating < 4.5) {
					txt_rating.setText("4");
				} else if (rating >= 4.5 && rating < 5) {
					txt_rating.setText("4.5");
				} else {
					txt_rating.setText("5");
				}
			} else {
				// Any code other than 1 clears the text rather than keeping an older rating.
				txt_rating.setText("");
			}
		}
	}

	/**
	 * Downloads the doctor's clinics with their open days and per-day slot lists, fills
	 * result_data, then hands off to Create_ClinicData and bind_resultdetails.
	 */
	public class Clinic_data_download extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			// msg_txt is cleared before the request, so a response that fails before "msg" is read
			// does not leave the profile download's "success" in place.
			msg_txt = "";
			super.onPreExecute();
			try {
				// A failure to show the dialog is swallowed, so the download still runs; the
				// dialog is kept in progressDialog and dismissed in onPostExecute.
				progressDialog = ProgressDialog.show(Doctor_details_view.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// Replaces the shared nameValuePairs list with this request's id and mobile
			// parameters.
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("id",id));
			nameValuePairs.add(new BasicNameValuePair("mobile", MOBILE1));
			System.out.println("data Request http://api.dentalapp.example/app/appservice_v5/get_clinic_address.php?"+nameValuePairs);
			data = JSONfunctions
					.getJSONfromURL(
							"https://api.dentalapp.example/app/appservice_v5/get_clinic_address.php?",
							nameValuePairs);
			System.out.println("data" + data);
			if (data != null) {
				try {
					System.out.println("Data  " + data);
					object = new JSONObject(data);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  " + jsonArray.length());
						// Sized to the response, so result_data.length equals the number of
						// clinics returned.
						result_data = new Clinic_Info_Data[jsonArray.length()];
						for (int i = 0; i < result_data.length; i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							if (jsonObject != null) {
								result_data[i] = new Clinic_Info_Data();
								result_data[i].CLINIC_CONTACT = jsonObject
										.getString("CLINIC_CONTACT");
								result_data[i].CLINIC_DAY = jsonObject
										.getString("CLINIC_DAY");
								result_data[i].CLINIC_NAME = jsonObject
										.getString("CLINIC_NAME");
								result_data[i].clinic_id = jsonObject
										.getString("id");
								result_data[i].CLINIC_WORKING_HOUR = jsonObject
										.getString("CLINIC_WORKING_HOUR1");
								result_data[i].doctor_id = jsonObject
										.getString("doctor_id");
								result_data[i].PINCODE = jsonObject
										.getString("PINCODE");
								result_data[i].PREFADD1 = jsonObject
										.getString("PREFADD1");
								result_data[i].PREFADD2 = jsonObject
										.getString("PREFADD2");
								result_data[i].PREFADD3 = jsonObject
										.getString("PREFADD3");
								result_data[i].PREFADD4 = jsonObject
										.getString("PREFADD4");
								result_data[i].PREFCITY = jsonObject
										.getString("PREFCITY");
								// CLINIC_DAY is itself a JSON array encoded as a string, so it is
								// parsed a second time to get the list of day names.
								String CLINIC_DAY = jsonObject
										.getString("CLINIC_DAY");
								JSONArray array_CLINIC_DAY = new JSONArray(
										CLINIC_DAY);
								if (array_CLINIC_DAY != null) {
									for (int j = 0; j < array_CLINIC_DAY.length(); j++) {
										ClinicTimeData time = new ClinicTimeData();
										time.days = array_CLINIC_DAY
												.getString(j);
										// Day names map to numbered hour fields, from Monday to
										// CLINIC_WORKING_HOUR1 through Sunday to
										// CLINIC_WORKING_HOUR7; matching is exact and
										// case-sensitive, so "monday" gets no time_slot assigned
										// here.
										if (time.days.equals("Monday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR1");
										} else if (time.days.equals("Tuesday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR2");
										} else if (time.days
												.equals("Wednesday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR3");
										} else if (time.days.equals("Thursday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR4");
										} else if (time.days.equals("Friday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR5");
										} else if (time.days.equals("Saturday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR6");
										} else if (time.days.equals("Sunday")) {
											time.time_slot = jsonObject
													.getString("CLINIC_WORKING_HOUR7");
										}
										result_data[i].Clinictime.add(time);
									}
								}
							}
						}
					}
				} catch (Exception e) {
					// Any parse failure sets error and stops parsing the remaining clinics.
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			} else {
				Log.d("DoctorDetailView Screen", "No data found on click");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			// A null response leaves the screen as the profile step bound it; only "success"
			// builds clinic cards, while "No Data" binds the details with an empty clinic section.
			if (data != null) {
				if (msg_txt.equalsIgnoreCase("success")) {
					Create_ClinicData();
					bind_resultdetails();
				} else if (msg_txt.equalsIgnoreCase("No Data")) {
					bind_resultdetails();
				}
			} else {
				if (error) {
					error = false;
				}
			}
		}
	}

	/**
	 * Asks whether to request an appointment by SMS; "YES" chains a date picker and then a time
	 * picker, storing the choices in the static appo_date and appo_time before showing the
	 * confirmation. It runs on the UI thread, so it can be called from any thread.
	 */
	public void showAlertappo(String msgshow) {
		final String msgwill_show = msgshow;
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Doctor_details_view.this);
				alert.setMessage(msgwill_show);
				// The positive button is labelled NO and only closes the dialog; the request flow
				// starts from the negative button.
				alert.setPositiveButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0,
									int arg1) {
							}
						});
				alert.setNegativeButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0,
									int arg1) {
								// The date picker opens on today's date, taken from a fresh
								// Calendar.
								Calendar c = Calendar.getInstance();
								mYear = c.get(Calendar.YEAR);
								mMonth = c.get(Calendar.MONTH);
								mDay = c.get(Calendar.DAY_OF_MONTH);
								DatePickerDialog dpd = new DatePickerDialog(
										Doctor_details_view.this,
										new DatePickerDialog.OnDateSetListener() {

											public void onDateSet(
													DatePicker view,
													int year,
													int monthOfYear,
													int dayOfMonth) {
												// The date is day-month-year without zero padding,
												// and monthOfYear is 0-based, so day 5 with
												// monthOfYear 2 becomes "5-3-" followed by the year.
												appo_date = dayOfMonth
														+ "-"
														+ (monthOfYear + 1)
														+ "-" + year;
												TimePickerDialog tpd = new TimePickerDialog(
														Doctor_details_view.this,
														new TimePickerDialog.OnTimeSetListener() {

															@Override
															public void onTimeSet(
																	TimePicker view,
																	int hourOfDay,
																	int minute) {
																// Minutes are padded to two digits, so 7 becomes
																// "07".
																String min;
																if (String
																		.valueOf(
																				minute)
																		.length() == 1)
																	min = "0"
																			+ String
																					.valueOf(minute);
																else
																	min = String
																			.valueOf(minute);
																// 12 hour format:
																// from noon on the
																// time is PM,
																// otherwise AM
																if (hourOfDay >= 12) {
																	// Hours 13 to 23 drop by 12 and 12 stays, so 13:05
																	// gives "1:05 pm" and 12:30 gives "12:30 pm".
																	String dateString = String
																			.valueOf(
																					hourOfDay > 12 ? hourOfDay - 12 : hourOfDay)
																			.toString();
																	appo_time = dateString
																			+ ":"
																			+ min
																			+ " pm";
																} else {
																	// Hour 0 is shown as 12, so 0:30 gives "12:30 am";
																	// hours 1 to 11 are used as they are.
																	String dateString = String
																			.valueOf(
																					hourOfDay == 0 ? 12 : hourOfDay)
																			.toString();
																	appo_time = dateString
																			+ ":"
																			+ min
																			+ " am";
																}
																// The confirmation text embeds the chosen date, time
																// and the patient's number so the user sees the
																// request first; AppoSMS sends these values as
																// separate fields, not this text.
																showAlertconfirm_appo("Hello Dr, I would like to request an Appointment with you on "
																		+ appo_date
																		+ ", Time "
																		+ appo_time
																		+ ", Mo "
																		+ Util.getMobile_number(Doctor_details_view.this)
																		+ ". Please install Colgate Oral Care Center App  http://app-download.example/dental");
															}
														}, mHour, mMinute, false);
												tpd.show();
											}
										}, mYear, mMonth, mDay);
								dpd.show();
							}
						});
				alert.show();
			}
		});
	}

	/**
	 * Last step before sending: "GO BACK" only closes the dialog, and "SEND" starts AppoSMS, which
	 * reads the appo_date and appo_time set by the pickers.
	 */
	public void showAlertconfirm_appo(String msgshow) {
		final String msgwill_show = msgshow;
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Doctor_details_view.this);
				alert.setMessage(msgwill_show);
				alert.setPositiveButton("GO BACK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0,
									int arg1) {
							}
						});
				alert.setNegativeButton("SEND",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0,
									int arg1) {
								new AppoSMS().execute();
							}
						});
				alert.show();
			}
		});
	}
	class AppoSMS extends AsyncTask<String, String, String> {
		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the user waits for the request; onPostExecute always dismisses
			// it.
			pDialog = new ProgressDialog(Doctor_details_view.this);
			pDialog.setMessage("Sending appointment request...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Sending the appointment request
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("patient_id", Util
					.getMobile_number(Doctor_details_view.this)));
			params.add(new BasicNameValuePair("doctor_id", MOBILE1));
			params.add(new BasicNameValuePair("appo_date", appo_date));
			params.add(new BasicNameValuePair("appo_time", appo_time));
			JSONObject json = jParser.makeHttpRequest(
					"https://api.dentalapp.example/app/appservice_v5/sendsms.php",
					"POST", params);

			// Succeeds only when "msg" equals "success", ignoring case; optString gives "" for a
			// missing key, so that counts as failure and returns null.
			return "success".equalsIgnoreCase(json.optString("msg")) ? "sent" : null;
		}

		/**
		 * After completing background task
		 * **/
		@Override
		protected void onPostExecute(String sent) {
			// dismiss the dialog once done
			pDialog.dismiss();
			// A non-null result means the server accepted the request.
			if (sent != null)
				Toast.makeText(Doctor_details_view.this,
						"Appointment Request Send To Dr.", Toast.LENGTH_SHORT)
						.show();
			else
				Toast.makeText(Doctor_details_view.this,
						"Cannot access to server", Toast.LENGTH_SHORT)
						.show();
		}

	}
	/**
	 * Downloads the doctor's profile and fills Doctor_profile_Info, then binds it and starts the
	 * clinic and rating requests; it is the only task onCreate starts.
	 */
	public class Profile_data_download extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Doctor_details_view.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// The request identifies the doctor by MOBILE1, with type "profile".
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("doctor_id", MOBILE1));
			nameValuePairs.add(new BasicNameValuePair("type", "profile"));
			Profile_data_download = JSONfunctions
					.getJSONfromURL(
							"https://api.dentalapp.example/app/appservice_v5/doctor_details.php?",
							nameValuePairs);
			System.out.println("Profile_data_download "
					+ Profile_data_download);
			// A fresh profile object replaces the old one before parsing, so fields missing from
			// the response keep the new object's initial values.
			Doctor_profile_Info = new Doctor_profile_Info_Data();
			if (Profile_data_download != null) {
				try {
					System.out.println("Data  " + Profile_data_download);
					object = new JSONObject(Profile_data_download);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  " + jsonArray.length());
						// Every element of data is copied into the same object, so with several
						// elements the last one wins.
						for (int i = 0; i < jsonArray.length(); i++) {
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							if (jsonObject != null) {
								Doctor_profile_Info.fname = jsonObject
										.getString("FNAME");
								Doctor_profile_Info.lname = jsonObject
										.getString("LNAME");
								Doctor_profile_Info.gender = jsonObject
										.getString("GENDER");
								Doctor_profile_Info.email = jsonObject
										.getString("EMAIL1");
								Doctor_profile_Info.mobile = jsonObject
										.getString("MOBILE1");
								Doctor_profile_Info.mds_flag = jsonObject
										.getString("mds_flag");
								Doctor_profile_Info.mds_pratice_focus = jsonObject
										.getString("mds_pratice_focus");
								Doctor_profile_Info.additional_qualification = jsonObject
										.getString("additional_qualification");
								String specialities = jsonObject
										.getString("specialities");
								// specialities is a JSON array stored as a string; it has its own
								// try, so a bad list only skips the specialities and keeps the
								// rest of the profile.
								try {
									JSONArray array1 = new JSONArray(
											specialities);
									System.out.println("array " + array1);
									if (array1 != null) {
										for (int j = 0; j < array1.length(); j++) {
											System.out.println("array1.getString(j)"
													+ array1.getString(j));
											// Entries are appended to show_Specialty with commas
											// between them, so ["Orthodontics","Implants"] adds
											// "Orthodontics,Implants" to whatever show_Specialty
											// already held.
											if (j == 0) {
												Doctor_profile_Info.show_Specialty = Doctor_profile_Info.show_Specialty
														+ array1.getString(j);
											} else {
												Doctor_profile_Info.show_Specialty = Doctor_profile_Info.show_Specialty
														+ ","
														+ array1.getString(j);
											}
										}
									}
								} catch (Exception e) {
									System.out.println(" e " + e);
								}
							}
						}
					}
				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			if (Profile_data_download != null) {
				// The constant comes first, so a null msg_txt, left when parsing fails before
				// "msg" is read, compares false instead of throwing.
				if ("success".equalsIgnoreCase(msg_txt)) {
					BindDoctorDetails();
					if (Util.isConnectingToInternet(Doctor_details_view.this)) {
						// The clinic request starts only after the profile views are bound,
						// because bind_resultdetails later writes into some of the same views.
						new Clinic_data_download().execute();
					} else {
						Util.ShowNetworkError(Doctor_details_view.this);
					}
				} else if ("No Data".equalsIgnoreCase(msg_txt)) {
				}
			} else {
				if (error) {
					error = false;
				}
			}
			// The rating chain starts after every profile outcome, success or not, as long as a
			// connection is present.
			chk_internet();
		}
	}
	/**
	 * Progress dialog owned by AppoSMS, separate from progressDialog, so the SMS request and the
	 * downloads each dismiss only their own dialog.
	 */
	private ProgressDialog pDialog;
	/**
	 * Static date and time state for the appointment pickers; mYear, mMonth and mDay are set to
	 * today when the date picker opens, and mHour and mMinute seed the time picker.
	 */
	public static int mDay;
	public static int mYear;
	public static int mMonth;
	public static int mHour;
	public static int mMinute;
	/**
	 * Chosen appointment date and time, written by the picker callbacks and read by AppoSMS when
	 * sending.
	 */
	public static String appo_date;
	public static String appo_time;
}
