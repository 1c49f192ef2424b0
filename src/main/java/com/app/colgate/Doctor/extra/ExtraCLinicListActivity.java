/*
 * Loads one doctor's profile and clinics from a web service on a background task, turns each
 * clinic's per-day lists of 15-minute slot strings into from/till ranges, and hands the assembled
 * profile to Doctor_Edit_Profile_Clinic. onCreate starts getDoctorProfile only when Util reports a
 * connection. doInBackground fills the shared fields data, msg_txt, doctor_Profile_Data and
 * Doctor_Profile_Data. onPostExecute then calls Create_ClinicData only on a "success" message, and
 * Create_ClinicData ends in open_list. The static doctor_id and registration must be set before
 * this activity starts, because the request and the next screen read them.
 */
package com.app.colgate.Doctor.extra;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.app.colgate.Doctor.Doctor_Edit_Profile_Clinic;
import com.app.colgate.R;
import com.app.colgate.data.ClinicTimeData;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Clinic_Info_Data;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.DataWrapper_Doctor;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExtraCLinicListActivity extends Activity {
	/**
	 * Raw response text. When it is null, onPostExecute does nothing and the activity stays on its
	 * own layout.
	 */
	String data;
	JSONObject object;
	/**
	 * Static, and read when the request is built, so callers set it before starting this activity.
	 */
	public static String doctor_id;

	String msg_txt;
	/**
	 * Set when parsing throws. onPostExecute never reads it: it checks only data and msg_txt, so a
	 * parse that fails after "success" was read still goes on with whatever had been filled in.
	 */
	boolean error;
	Doctor_profile_Info_Data doctor_Profile_Data;
	/**
	 * Differs from doctor_Profile_Data only by case. This list holds the parsed clinics, while
	 * doctor_Profile_Data holds the profile. Nothing here clears the list, so each task run
	 * appends to it.
	 */
	ArrayList<Clinic_Info_Data> Doctor_Profile_Data = new ArrayList<Clinic_Info_Data>();
	ProgressDialog progressDialog;
	/**
	 * Copied into Doctor_Edit_Profile_Clinic.registration by open_list before that screen starts.
	 */
	public static boolean registration;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_extra_clinic_list);
		// When offline no task runs, so the screen stays until the user leaves it.
		if (Util.isConnectingToInternet(ExtraCLinicListActivity.this)) {
			new getDoctorProfile().execute();
		} else {
			Util.ShowNetworkError(ExtraCLinicListActivity.this);
		}
	}

	/**
	 * Converts each parsed clinic into a Clinic_Data and appends it to
	 * doctor_Profile_Data.clinic_added. It must run after doInBackground has assigned
	 * doctor_Profile_Data.
	 */
	public void Create_ClinicData() {
		for (int i = 0; i < Doctor_Profile_Data.size(); i++) {
			Clinic_Data new_Clinic_Data = new Clinic_Data();
			new_Clinic_Data.Clinic_name = Doctor_Profile_Data.get(i).CLINIC_NAME;
			new_Clinic_Data.clinic_id = Doctor_Profile_Data.get(i).clinic_id ;
			new_Clinic_Data.Clinic_city = Doctor_Profile_Data.get(i).PREFCITY;
			new_Clinic_Data.Clinic_address = Doctor_Profile_Data.get(i).PREFADD1;
			new_Clinic_Data.Clinic_pin_code = Doctor_Profile_Data.get(i).PINCODE;
			// A clinic with no day entries is still added, with an empty working_details.
			if (Doctor_Profile_Data.get(i).Clinictime.size() > 0) {
				for (int j = 0; j < Doctor_Profile_Data.get(i).Clinictime.size(); j++) {
					Working working = new Working();
					working.day = Doctor_Profile_Data.get(i).Clinictime.get(j).days;

					// The two lists pair by index: the k-th run of consecutive slots starts at
					// froms[k] and its last slot is tills[k]. For ["09:00 AM","09:15 AM","10:00
					// AM"] this gives froms [09:00 AM, 10:00 AM] and tills [09:15 AM, 10:00 AM]. A
					// till is the start of the run's last slot, not its end. An unparsable or
					// empty time_slot yields two empty lists, so no Time is added.
					ArrayList<String> froms = getFromTime(Doctor_Profile_Data.get(i).Clinictime.get(j).time_slot);
					ArrayList<String> tills = getToTime(Doctor_Profile_Data.get(i).Clinictime.get(j).time_slot);
					for (int k = 0; k < froms.size(); k++) {
						Time time = new Time();
						time.from =froms.get(k) ;
						time.till = tills.get(k);
						System.out.println(k+"  "+ working.day +" time.from "+ working.day + " " + time.from  +" - "+ time.till);
						working.Working_time.add(time);
					}
					new_Clinic_Data.working_details.add(working);
				}
				
			}
			doctor_Profile_Data.clinic_added.add(new_Clinic_Data);
		}
		open_list();
	}

	private void open_list() {
		// The flag is set on the static field before startActivity, so it is in place when the
		// next screen reads it.
		Doctor_Edit_Profile_Clinic.registration = registration;

		Intent intent = new Intent(ExtraCLinicListActivity.this,
				Doctor_Edit_Profile_Clinic.class);
		intent.putExtra("data", new DataWrapper_Doctor(doctor_Profile_Data));
		startActivity(intent);
		// Removes this activity from the back stack, so Back from the next screen skips it.
		finish();
	}

	public class getDoctorProfile extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			try {
				// Any exception while showing the dialog is swallowed, so the request still runs
				// without a progress indicator.
				progressDialog = ProgressDialog.show(ExtraCLinicListActivity.this, "", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			// doctor_id is appended to the query string as it stands.
			data = JSONfunctions
					.getJSONfromURL("https://www.clinic-service.example/app/appservice_v5/doctor_details.php?type=profile&doctor_id="+doctor_id,
							null);
			// the response holds the password, so only its presence is logged
			System.out.println("data :- " + (data != null ? "received" : "null"));
			if (data != null) {
				try {
					object = new JSONObject(data);
					if (object != null) {
						// getString throws if "msg" is absent. The catch then sets error, and
						// msg_txt stays null, so nothing further happens.
						msg_txt = object.getString("msg");
						if (msg_txt.equalsIgnoreCase("success")) {
							JSONArray result_array = object
									.getJSONArray("data");
							if (result_array != null) {

								doctor_Profile_Data = new Doctor_profile_Info_Data();
								// Only the first element of "data" is used. An empty array throws
								// here, before doctor_Profile_Data is filled.
								JSONObject doc_jsonObject = result_array
										.getJSONObject(0);
								doctor_Profile_Data.id = doc_jsonObject.getString("id");
								doctor_Profile_Data.mailno = doc_jsonObject.getString("MAILNO");
								doctor_Profile_Data.title = doc_jsonObject.getString("TITLE");
								doctor_Profile_Data.fname = doc_jsonObject.getString("FNAME");
								doctor_Profile_Data.lname = doc_jsonObject.getString("LNAME");
								doctor_Profile_Data.status = doc_jsonObject.getString("STATUS");
								
								doctor_Profile_Data.prefstate = doc_jsonObject.getString("PREFSTATE");
								doctor_Profile_Data.mem_type = doc_jsonObject.getString("MEM_TYP");
								doctor_Profile_Data.mobile = doc_jsonObject.getString("MOBILE1");
								doctor_Profile_Data.mobile2 = doc_jsonObject.getString("MOBILE2");
								doctor_Profile_Data.tel1 = doc_jsonObject.getString("TEL1");
								doctor_Profile_Data.tel2 = doc_jsonObject.getString("TEL2");
								doctor_Profile_Data.email = doc_jsonObject.getString("EMAIL1");
								doctor_Profile_Data.branch = doc_jsonObject.getString("BRANCH");
								doctor_Profile_Data.region = doc_jsonObject.getString("REGION");
								doctor_Profile_Data.sms_code = doc_jsonObject.getString("SMS_CODE");
								doctor_Profile_Data.app_user = doc_jsonObject.getString("APP_USER");
								doctor_Profile_Data.email2 = doc_jsonObject.getString("EMAIL2");
								doctor_Profile_Data.password = doc_jsonObject.getString("PASSWORD");
								
								doctor_Profile_Data.gender = doc_jsonObject.getString("GENDER");
								
								doctor_Profile_Data.bds_flag = doc_jsonObject.getString("bds_flag");
								doctor_Profile_Data.bds_pratice_focus = doc_jsonObject.getString("bds_pratice_focus");
								doctor_Profile_Data.mds_flag = doc_jsonObject.getString("mds_flag");
								
								doctor_Profile_Data.mds_pratice_focus = doc_jsonObject.getString("mds_pratice_focus");
								doctor_Profile_Data.specialities = doc_jsonObject.getString("specialities");
								doctor_Profile_Data.additional_qualification = doc_jsonObject.getString("additional_qualification");
								doctor_Profile_Data.dci_number = doc_jsonObject.getString("dci_number");
								doctor_Profile_Data.institution_flag = doc_jsonObject.getString("institution_flag");
								doctor_Profile_Data.institution_name = doc_jsonObject.getString("institution_name");
								doctor_Profile_Data.designation = doc_jsonObject.getString("designation");
								doctor_Profile_Data.institution_flag2 = doc_jsonObject.getString("institution_flag2");
								doctor_Profile_Data.institution_name2 = doc_jsonObject.getString("institution_name2");
								doctor_Profile_Data.designation2 = doc_jsonObject.getString("designation2");
								doctor_Profile_Data.institution_flag3 = doc_jsonObject.getString("institution_flag3");
								doctor_Profile_Data.institution_name3 = doc_jsonObject.getString("institution_name3");
								doctor_Profile_Data.designation3 = doc_jsonObject.getString("designation3");
								doctor_Profile_Data.show_email = doc_jsonObject.getString("show_email");
								doctor_Profile_Data.show_contacts = doc_jsonObject.getString("show_contact");
								doctor_Profile_Data.open_time =  doc_jsonObject.getString("open_time");
								doctor_Profile_Data.start_month =  doc_jsonObject.getString("start_month");
								doctor_Profile_Data.start_year =  doc_jsonObject.getString("start_year");
								
								// Each getString below throws on a missing key. That aborts the
								// remaining parsing, but clinics already added to
								// Doctor_Profile_Data are kept.
								JSONArray clinicInfo_jarray = doc_jsonObject.getJSONArray( "clinicInfo");
								System.out.println("clinicInfo_jarray" + clinicInfo_jarray);
								System.out.println("Lengh  " + clinicInfo_jarray.length());
								for (int i = 0; i < clinicInfo_jarray.length(); i++) {
									JSONObject clinicInfo_jsonObject = clinicInfo_jarray.getJSONObject(i);
									if (clinicInfo_jsonObject != null) {
										Clinic_Info_Data result_data = new Clinic_Info_Data();
										result_data.clinic_id = clinicInfo_jsonObject.getString("clinic_id");
										result_data.CLINIC_CONTACT = clinicInfo_jsonObject.getString("CLINIC_CONTACT");
										result_data.CLINIC_DAY = clinicInfo_jsonObject.getString( "CLINIC_DAY") ;
										result_data.CLINIC_NAME = clinicInfo_jsonObject.getString( "CLINIC_NAME");
										// This field takes only the Monday hours key; the per-day
										// loop below fetches each day's own key.
										result_data.CLINIC_WORKING_HOUR = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR1");
										result_data.doctor_id = clinicInfo_jsonObject.getString( "doctor_id");
										result_data.PINCODE =  clinicInfo_jsonObject.getString( "PINCODE");
										result_data.PREFADD1 = clinicInfo_jsonObject.getString( "PREFADD1") ;
										result_data.PREFADD2 = clinicInfo_jsonObject.getString("PREFADD2") ;
										result_data.PREFADD3 = clinicInfo_jsonObject.getString("PREFADD3") ;
										result_data.PREFADD4 = clinicInfo_jsonObject.getString("PREFADD4") ;
										result_data.PREFCITY = clinicInfo_jsonObject.getString( "PREFCITY") ;
										
										String CLINIC_DAY = clinicInfo_jsonObject.getString("CLINIC_DAY");
										
										// CLINIC_DAY is itself JSON array text, such as
										// ["Monday","Friday"], so it is parsed a second time.
										JSONArray array_CLINIC_DAY = new JSONArray(CLINIC_DAY);
										
										if(array_CLINIC_DAY != null){
											for(int j=0;j<array_CLINIC_DAY.length();j++){
												ClinicTimeData data1 = new ClinicTimeData();
												data1.days = array_CLINIC_DAY.getString(j);
												// Day names must match exactly and case-sensitively:
												// Monday maps to CLINIC_WORKING_HOUR1, on through
												// Sunday to CLINIC_WORKING_HOUR7. An unmatched name
												// leaves time_slot unset by this code, yet the entry
												// is still added.
												if(data1.days.equals("Monday") ){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR1");
												}
												else if(data1.days.equals("Tuesday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR2");
												}
												else if(data1.days.equals("Wednesday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR3");
												}
												else if(data1.days.equals("Thursday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR4");
												}
												else if(data1.days.equals("Friday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR5");
												}
												else if(data1.days.equals("Saturday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR6");
												}
												else if(data1.days.equals("Sunday")){
													data1.time_slot = clinicInfo_jsonObject.getString("CLINIC_WORKING_HOUR7");
												 }
												result_data.Clinictime.add(data1);
											}
										}
										
										Doctor_Profile_Data.add(result_data);
									}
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
		protected void onPostExecute(Void result) {
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			// This runs on the UI thread, so Create_ClinicData can start the next activity
			// directly.
			if (data != null) {
				if ("success".equalsIgnoreCase(msg_txt)) {
					Create_ClinicData();
				}
			}
		}

	}

	
	// Start times of each run of consecutive 15-minute slots
	public ArrayList<String> getFromTime(String time_slot){
		System.out.println("Here");
		// Slot i+1 starts a new run whenever slot i is not followed by the slot exactly 15 minutes
		// later. The first slot always starts the first run.
		ArrayList<String> froms = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(time_slot);
			if(array != null){
				for(int i=0;i<array.length();i++){
					show.add(array.getString(i));
				}
				// For an empty array this throws IndexOutOfBoundsException, which is caught, so
				// the result is an empty list.
				String from = show.get(0);
				froms.add(from);
				for(int i=0;i<show.size();i++){
					boolean isEqual = false;
					if(i+1 <show.size() ){
						String next = nextTime(show.get(i));
						if(next.equals(show.get(i+1))){
							isEqual = true;
						}
					}
					if(isEqual == false){
						 if(i+1 <show.size()){
							 from = show.get(i+1);
							 froms.add(from);	
						 }
					}
				}
			}
		} catch (Exception e) {
			
		}
		
		return froms;
	}
	
	// Last slot of each run of consecutive 15-minute slots
public ArrayList<String> getToTime(String time_slot){
	System.out.println("Here");
	// The mirror of getFromTime. Slot i ends a run whenever the next slot is not its 15-minute
	// successor, and the last slot always ends one because it has no next.
	ArrayList<String> tills = new ArrayList<String>();
	String till = "";
	ArrayList<String> show = new ArrayList<String>();
	try {
		JSONArray array = new JSONArray(time_slot);
		if(array != null){
			for(int i=0;i<array.length();i++){
				show.add(array.getString(i));
			}
			for(int i=0;i<show.size();i++){
				boolean isEqual = false;
				if(i+1 <show.size() ){
					String next = nextTime(show.get(i));
					if(next.equals(show.get(i+1))){
						isEqual = true;
					}
				}
				if(isEqual == false){
					till = show.get(i);
					tills.add(till);
				}
			}
		}
	} catch (Exception e) {
		
	}
	return tills;
}
	
	/**
	 * Builds one text line per run of consecutive slots. For ["09:00 AM","09:15 AM","10:00 AM"]:
	 * at i=0 the next slot matches, so nothing is added; at i=1 it adds " - 09:15 AM\n10:00 AM";
	 * at i=2 it adds " - 10:00 AM\n". The result is "09:00 AM - 09:15 AM\n10:00 AM - 10:00 AM\n".
	 */
	public String remove_frist(String time_slot){
		System.out.println("Here");
		// Stays the literal text "null" when the input fails to parse or is an empty array.
		String out_put = "null";
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(time_slot);
			if(array != null){
				for(int i=0;i<array.length();i++){
					show.add(array.getString(i));
				}
				String from = show.get(0);
				out_put = from;
				for(int i=0;i<show.size();i++){
					boolean isEqual = false;
					if(i+1 <show.size() ){
						String next = nextTime(show.get(i));
						if(next.equals(show.get(i+1))){
							isEqual = true;
						}
					}
					if(isEqual == false){
						out_put +=" - "+show.get(i) + "\n";
						if(i+1<show.size()){
							out_put +=show.get(i+1);
						}
					}
				}
			}
		} catch (Exception e) {
			
		}
		return out_put;
	}
	/**
	 * Parses a 12-hour time with AM/PM in the US locale, adds 15 minutes and formats it back in
	 * upper case. "11:45 AM" becomes "12:00 PM", and "11:45 PM" becomes "12:00 AM" because only
	 * the time of day is printed. Callers compare the result with equals, so slots must use the
	 * same zero-padded form: "9:00 AM" parses, but its successor "09:15 AM" will not equal "9:15
	 * AM".
	 */
	public String nextTime(String till) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date date = null;
		try {
			date = formatter.parse(till);
			date = new Date(date.getTime() + 1000*60*15);// 15 minutes
		} catch (ParseException e) {

			// On a parse failure date stays null and format below throws NullPointerException. The
			// catch blocks of getFromTime, getToTime and remove_frist absorb it and return what
			// they have so far.
			e.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		return "" + sdf.format(date).toUpperCase();
	}
}
