/*
 * Collects a dentist's registration profile: contact details, BDS/MDS qualifications, up to three
 * institution affiliations, a practice start month and year, and the clinics held in the static
 * clinic_added list, which the Add_Clinic screen is opened to extend. On creation the form is
 * prefilled either from the service, through getDOCTORProfile when online and Cont_Data.type is
 * "new", or from Cont_Data.webUser_Data otherwise. Saving runs Check_personal_information, which
 * validates in a fixed order, copies the widgets into the String fields, calls create_Json to fill
 * json_value and then starts send_doctor_profile, which posts all of them. The order matters
 * because the background task reads only those fields, never the widgets. A successful reply leads
 * to showAlert, whose OK button records the registration and moves on to ExtraCLinicListActivity.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.extra.ExtraCLinicListActivity;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Clinic_Info_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Cont_Data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Widget references are bound once in onCreate. The plain String fields act as a snapshot that is
 * written only after validation passes, and send_doctor_profile reads that snapshot later.
 */
public class Doctor_Profile_Create_Screen extends Activity {
	EditText mob_num1, mob_num2, Fname, Lname, email1, email21, bds_txt,
			mds_txt, additional_qua, dci_num, inst_name1, inst_name2,
			inst_name3, as_1, as_2, as_3, dob_selector, et_month, et_year,
			et_clinic_name, et_clinic_address, et_clinic_city, et_clinic_pin;

	ScrollView container1, container2;
	RelativeLayout heading1, heading2, sub_head_1, sub_head_2, sub_head_3,
			sub_head_4, sub_head_5, sub_container5;
	TextView add_more_email, add_number, add_institude, add_clinic,	clinic_message;
	LinearLayout info1, info2, inst2, inst3, inst1;
	RadioButton instYes, instNo;
	ImageView save_btn, close_inst1, close_inst2;
	RelativeLayout.LayoutParams layoutParams;
	Spinner gender_selection;
	/**
	 * institute_select follows the Yes/No radio pair. institute_select1 and institute_select2
	 * record whether the second and third institution rows are open. Validation requires a name
	 * and a designation for each row whose flag is set, and the ins_flag values sent to the
	 * service come from these flags.
	 */
	boolean institute_select = false,institute_select1 = false,institute_select2 = false;
	String ins_flag,ins_name,designation,Fname_txt, Lname_txt,mobile, mobile2, email, email2, gender, password, bds_flag,
			bds_practice, mds_flag, mds_focus, add_qual, dci_no,
			ins_flag2,ins_name2,designation2,
			ins_flag3,ins_name3,designation3,time_from,time_till;
	CheckBox BDS, MDS;
	/**
	 * These mirror the BDS and MDS checkboxes, so the save path reads them instead of querying the
	 * widgets.
	 */
	Boolean bds, mds;
	ScrollView sub_container1, sub_container2, sub_container3, sub_container4;
	Spinner spinner_speciality;
	List<String> special;
	public static int counter_247 = 0;
	/**
	 * Public and static, so clinics added on another screen are visible here when this activity
	 * resumes. Saving refuses an empty list, the add link caps it at 10, and create_Json turns
	 * each entry into one JSON object.
	 */
	public static ArrayList<Clinic_Data> clinic_added = new ArrayList<Clinic_Data>();
	String month, year;
	/**
	 * Within this class it is set only by the 24/7 checkbox listener, to "1" when checked and "0"
	 * otherwise, and it is sent as open_time.
	 */
	public static String open_time;
	CheckBox chk_247;
	public static String clinic_name, clinic_city, clinic_address,
	 clinic_pin;
	 LinearLayout Specialities_container;
		 static String calculate_date;
		 
		 ImageView exit;
		 String doctor_address , spec ,msg_txt,json_value;
		 /**
		  * Filled from the first clinicInfo entry of a fetched profile. It is static, so other
		  * screens can read it after this activity is gone.
		  */
		 public static Clinic_Info_Data result_data;
		 
		 InputMethodManager imm;
		 
		 LinearLayout ll_cd,ll_ac;
		 
		 ProgressDialog progressDialog;
		 String data;
			JSONObject object;
			/**
			 * Static cursor that create_Json advances in 15-minute steps while it expands one
			 * working range into slot labels.
			 */
			static Date session_expiry;
			JSONObject merged=new JSONObject();	
			/**
			 * Outcome that send_doctor_profile sets in the background, either "success", "failure"
			 * or the raw reply, and reads in onPostExecute.
			 */
			String Message;
	

	/**
	 * Replaces the shared clinic list with a new empty one, so the next registration starts with
	 * no clinics. Any object still holding the old list reference keeps the old contents. It also
	 * stops the analytics tracker that onCreate started.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		clinic_added = null;
		clinic_added = new ArrayList<Clinic_Data>();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	/**
	 * Runs again on return from Add_Clinic, so the label shows the current size of the shared
	 * list. A count of 1 gives the singular "clinic", while 0 or 3 gives "clinics".
	 */
	@Override
	protected void onResume() {
		super.onResume();
	
		if (clinic_added.size() == 1)
			clinic_message.setText(clinic_added.size() + " clinic Added");
		else
			clinic_message.setText(clinic_added.size() + " clinics Added");
	}

	/**
	 * Binds every widget and listener first. Only the final step either starts the profile fetch
	 * or prefills from Cont_Data, because both paths write into widgets that must already be
	 * bound.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		setContentView(R.layout.dentist_create_profile);
		final TextView Header = (TextView) findViewById(R.id.title1);
		Header.setTypeface(Asset.ColgateReady_Regular);
		et_month = (EditText) findViewById(R.id.et_month);
		et_year = (EditText) findViewById(R.id.et_year);
		// Validates the month on every keystroke. An empty field shows a toast. A value outside 1
		// to 12 is cleared at once: typing "1" then "3" gives 13, which is cleared, and a leading
		// "0" parses to 0, so "05" can't be entered and single-digit months must be typed without
		// the zero.
		et_month.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (et_month.getText().toString().trim().equals("")) {
					Toast.makeText(Doctor_Profile_Create_Screen.this,
							"Enter Start Month", Toast.LENGTH_SHORT).show();
					et_month.requestFocus();
				} else if (Integer.parseInt(et_month.getText().toString().trim()) < 1
						|| Integer.parseInt(et_month.getText().toString()
								.trim()) > 12) {
					Toast.makeText(Doctor_Profile_Create_Screen.this,
							"Month should be between 1 - 12", Toast.LENGTH_SHORT)
							.show();
					et_month.setText("");
					et_month.requestFocus();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		chk_247 = (CheckBox) findViewById(R.id.chk_247);
		// Records whether the clinic is open round the clock as the "1"/"0" string the service
		// expects in open_time.
		chk_247.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				if (chk_247.isChecked()) {
 
					open_time = "1";

				}

				else {
				 
					open_time = "0";

				}

			}

		});
		heading1 = (RelativeLayout) findViewById(R.id.heading1);
		heading2 = (RelativeLayout) findViewById(R.id.heading2);
		container1 = (ScrollView) findViewById(R.id.container1);
		container2 = (ScrollView) findViewById(R.id.container2);
		info1 = (LinearLayout) findViewById(R.id.info1);
		info2 = (LinearLayout) findViewById(R.id.info2);
		save_btn = (ImageView) findViewById(R.id.save_btn);
		close_inst1 = (ImageView) findViewById(R.id.close_inst1);
		close_inst2 = (ImageView) findViewById(R.id.close_inst2);
		spinner_speciality = (Spinner) findViewById(R.id.spinner_speciality);

		EasyTracker.getInstance(this).activityStart(this);
		spinner_speciality = (Spinner) findViewById(R.id.spinner_speciality);

		// Index 0 is a placeholder. The selection listener maps it to an empty spec, which
		// validation rejects when MDS is checked.
		special = new ArrayList<String>();
		special.add("Select Speciality");
		special.add("Orthodontics");
		special.add("Periodontics");
		special.add("Pedodontics");
		special.add("Oral Maxillofacial");
		special.add("Prosthodontics");
		special.add("Oral Pathology");
		special.add("Oral Medicine & Radiology");
		special.add("Conservative Dentistry");
		special.add("Implantologist");
		special.add("Aesthetic Dentistry");
		special.add("Other");

		ArrayAdapter<String> specialadap = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, special);
		specialadap
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_speciality.setAdapter(specialadap);
		// Keeps spec in step with the selection, storing "" for the placeholder so that
		// Check_personal_information can catch it.
		spinner_speciality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
			if(arg0.getItemAtPosition(arg2).toString().equals("Select Speciality")){
					
					spec="";
					
				}else{
				spec = arg0.getItemAtPosition(arg2).toString();
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Hides the second institution row and clears institute_select1, so its empty fields are
		// no longer validated or sent. It acts only while Yes is selected.
		close_inst1.setOnClickListener(new View.OnClickListener() {
		

			@Override
			public void onClick(View v) {
				if(institute_select){
					add_institude.setVisibility(LinearLayout.VISIBLE);
					inst2.setVisibility(LinearLayout.GONE);
					institute_select1=false;		
				}
				
			}
		});
		// Hides the third row, clears its flag, and shows the add link again. add_institude set
		// that link INVISIBLE when the third row was opened.
		close_inst2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				institute_select2=false;
				inst3.setVisibility(LinearLayout.GONE);
				
				add_institude.setVisibility(LinearLayout.VISIBLE);
			}
		});	
		// The empty-clinic check runs before field validation, so a missing clinic is reported
		// even when the other fields are also incomplete.
		save_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Profile_Create_Screen.this,
						"Colget::Doctor_Profile_Create_Screen","Save Data","Click");
				
				if (clinic_added.size() == 0) {
					Util.showAlert(Doctor_Profile_Create_Screen.this,
							"Colgate Oral Care Center",
							"Clinic details not added",  false, null,
							true, "Ok", 0);
				} else {
					Check_personal_information();
				}
				
			}

		});
		exit = (ImageView) findViewById(R.id.exit);
	
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Exit_App();
			}
		});

		mob_num1 = (EditText) findViewById(R.id.mob_num1);

		// The registered number comes from Util's stored value and is locked against editing.
		// setContent or the sent mobile value may still differ from it.
		mob_num1.setText(Util.getMobile_number(this));
		mob_num1.setEnabled(false);
		mob_num2 = (EditText) findViewById(R.id.mob_num2);

		Lname = (EditText) findViewById(R.id.Lname);
		Fname = (EditText) findViewById(R.id.Fname);
	
			// allow only letters and spaces in the name fields
			InputFilter filter = new InputFilter() {
				@Override
				public CharSequence filter(CharSequence source, int start,
						int end, Spanned dest, int dstart, int dend) {
					for (int i = start; i < end; i++) {
						if (!Character.isLetter(source.charAt(i))
								&& !Character.isSpace(source.charAt(i))) {
							return "";
						}
					}
					return null;
				}
			};
		
			// The same two-filter array is shared by both name fields, capping them at 25
			// characters and then applying the letter check.
			InputFilter[] fArray = new InputFilter[2];
			fArray[0] = new InputFilter.LengthFilter(25);
			fArray[1] = filter;
			Lname.setFilters(fArray);
			Fname.setFilters(fArray);

		email1 = (EditText) findViewById(R.id.email1);
		email21 = (EditText) findViewById(R.id.email2);
		System.out.println("Your email id" + Util.getEmail_Address(this));
		email1.setText(Util.getEmail_Address(this));

		add_number = (TextView) findViewById(R.id.add_number);
		// Toggles the optional number field and its link text. While the field is hidden,
		// validation skips it and the save path does not read it.
		add_number.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mob_num2.getVisibility() == LinearLayout.VISIBLE) {
					add_number.setText("Add Optional Number");
					mob_num2.setVisibility(LinearLayout.GONE);
				} else {
					add_number.setText("Remove Optional Number");
					mob_num2.setVisibility(LinearLayout.VISIBLE);
				}
			}
		});

		add_more_email = (TextView) findViewById(R.id.add_more_email);
		// Toggles the optional email field in the same way as the optional number.
		add_more_email.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (email21.getVisibility() == LinearLayout.VISIBLE) {
					add_more_email.setText("Add Optional Email ID");
					email21.setVisibility(LinearLayout.GONE);
				} else {
					add_more_email.setText("Remove Optional Email ID");
					email21.setVisibility(LinearLayout.VISIBLE);
				}
			}
		});

		// Accordion behaviour: opens container1 and closes container2. info1 is laid out between
		// the statement and info2, and info2 is pinned above the footer, so the open section fills
		// the space between the headers.
		heading1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (container2.getVisibility() == ScrollView.VISIBLE) {
					container2.setVisibility(ScrollView.GONE);
					container1.setVisibility(ScrollView.VISIBLE);

					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

					layoutParams.addRule(RelativeLayout.BELOW, R.id.statement);
					layoutParams.addRule(RelativeLayout.ABOVE, R.id.info2);

					info1.setLayoutParams(layoutParams);

					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.ABOVE, R.id.footer);

					info2.setLayoutParams(layoutParams);
				}
			}
		});

		// Opens container2 instead. info1 is placed directly under the statement, and info2 is
		// placed between info1 and the footer.
		heading2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (container1.getVisibility() == ScrollView.VISIBLE) {
					container1.setVisibility(ScrollView.GONE);
					container2.setVisibility(ScrollView.VISIBLE);

					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

					layoutParams.addRule(RelativeLayout.BELOW, R.id.statement);

					info1.setLayoutParams(layoutParams);

					layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.BELOW, R.id.info1);
					layoutParams.addRule(RelativeLayout.ABOVE, R.id.footer);

					info2.setLayoutParams(layoutParams);
				}
			}
		});

		gender_selection = (Spinner) findViewById(R.id.gender);
		// Only restyles the selected gender view. The value itself is read from getSelectedItem
		// during validation.
		gender_selection.setOnItemSelectedListener(OnCatSpinnerCL);

		Specialities_container = (LinearLayout) findViewById(R.id.select_specialities_container);
		BDS = (CheckBox) findViewById(R.id.BDS);
		MDS = (CheckBox) findViewById(R.id.MDS);
		additional_qua = (EditText) findViewById(R.id.additional_qua);
		dci_num = (EditText) findViewById(R.id.dci_num);

		mds_txt = (EditText) findViewById(R.id.mds_txt);
		bds_txt = (EditText) findViewById(R.id.bds_txt);

		// BDS starts checked. Its listener checks it again on every change, so it can never be
		// cleared, bds stays true and bds_flag is always sent as "YES".
		bds = false;
		BDS.setChecked(true);
		bds = true;
		bds_txt.setEnabled(true);
		BDS.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				imm.hideSoftInputFromWindow(bds_txt.getWindowToken(),0);
				BDS.setChecked(true);
				bds_txt.setEnabled(true);
				bds = true;
			}
		});
		mds = false;
		// MDS controls whether the speciality picker is shown and whether validation requires a
		// speciality. mds_focus is still read from mds_txt when MDS is unchecked.
		MDS.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				imm.hideSoftInputFromWindow(mds_txt.getWindowToken(),0);
				if (isChecked) {
					mds_txt.setEnabled(true);
					mds = true;
					Specialities_container.setVisibility(LinearLayout.VISIBLE);
				  
				} else {
					mds = false;
					Specialities_container.setVisibility(LinearLayout.GONE);
					
				}
			}
		});

		add_institude = (TextView) findViewById(R.id.add_institude);

		inst1 = (LinearLayout) findViewById(R.id.inst1);
		inst2 = (LinearLayout) findViewById(R.id.inst2);
		inst3 = (LinearLayout) findViewById(R.id.inst3);

		inst_name1 = (EditText) findViewById(R.id.inst_name1);
		inst_name2 = (EditText) findViewById(R.id.inst_name2);
		inst_name3 = (EditText) findViewById(R.id.inst_name3);

		as_1 = (EditText) findViewById(R.id.as_1);
		as_2 = (EditText) findViewById(R.id.as_2);
		as_3 = (EditText) findViewById(R.id.as_3);

		instYes = (RadioButton) findViewById(R.id.instYes);
		instNo = (RadioButton) findViewById(R.id.instNo);

		// Choosing Yes enables all three institution rows. Only the first row is validated until
		// add_institude opens more.
		instYes.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				imm.hideSoftInputFromWindow(inst_name1.getWindowToken(),0);
				if (arg1) {
					institute_select = true;

					inst_name1.setEnabled(true);
					inst_name2.setEnabled(true);
					inst_name3.setEnabled(true);
					as_1.setEnabled(true);
					as_2.setEnabled(true);
					as_3.setEnabled(true);

				}
			}
		});

		// Choosing No disables every institution field and clears all three flags, so none of the
		// rows is validated and every ins_flag is sent as "NO". Rows that are already open stay
		// visible.
		instNo.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
				imm.hideSoftInputFromWindow(inst_name1.getWindowToken(),0);
				if (arg1) {
					institute_select = false;
					institute_select1 = false;
					institute_select2 = false;
					inst_name1.setEnabled(false);
					inst_name2.setEnabled(false);
					inst_name3.setEnabled(false);
					as_1.setEnabled(false);
					as_2.setEnabled(false);
					as_3.setEnabled(false);
				}
			}
		});

		// Opens the rows in order. The first click shows row 2, and the next shows row 3 and hides
		// the link, because no fourth row exists. Nothing happens unless Yes is selected.
		add_institude.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(institute_select){
					if (inst2.getVisibility() == LinearLayout.GONE) {
						institute_select1 = true;
						inst2.setVisibility(LinearLayout.VISIBLE);
					} else if (inst3.getVisibility() == LinearLayout.GONE) {
						institute_select2 = true;
						inst3.setVisibility(LinearLayout.VISIBLE);
						add_institude.setVisibility(LinearLayout.INVISIBLE);
					}
				}
			}
		});

		add_clinic = (TextView) findViewById(R.id.add_clinic);

		clinic_message = (TextView) findViewById(R.id.clinic_message);
		// Opens Add_Clinic only when Util.check_Avalibility accepts the current list and fewer
		// than 10 clinics exist. Otherwise it explains which limit was hit.
		add_clinic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.check_Avalibility(clinic_added)) {
					if(clinic_added.size()<10) {
						Intent intent = new Intent(Doctor_Profile_Create_Screen.this,Add_Clinic.class);
						startActivity(intent);
					}else{
						Util.showAlert(Doctor_Profile_Create_Screen.this
								,"Colgate Oral Care Center",
								"Only 10 clinic can add",
								false, null,true, "Ok", 0);
					}
				
					
				} else {
					Util.showAlert(Doctor_Profile_Create_Screen.this
					,"Colgate Oral Care Center",
							"No Time Slot available",
							false, null,true, "Ok", 0);
				}

			}
		});
		add_clinic.setPaintFlags(add_clinic.getPaintFlags()
				| Paint.UNDERLINE_TEXT_FLAG);
		
		// An online "new" user is fetched from the service. Every other case prefills from the
		// in-memory Cont_Data.webUser_Data.
		if (Util.isConnectingToInternet(this) && Cont_Data.type.equals("new")) {
			new getDOCTORProfile().execute();
		}else{
		 setContent();
		}
	}
	
	/**
	 * Copies the in-memory user record into the form and locks the email. Gender "Male" selects
	 * index 1, and any other value selects index 2.
	 */
	private void setContent() {
		
		mob_num1.setText(Cont_Data.webUser_Data.MOBILE);	
		Fname.setText(Cont_Data.webUser_Data.FNAME);
		Lname.setText(Cont_Data.webUser_Data.LNAME);
		email1.setText(Cont_Data.webUser_Data.EMAIL);
		email1.setEnabled(false);
		if(Cont_Data.webUser_Data.GENDER.equals("Male")){
		gender_selection.setSelection(1);
		}else{
		gender_selection.setSelection(2);
		}	
		
	}

	/**
	 * Works in three stages, and each stage stops at the first problem with a single alert. The
	 * first stage checks that fields are present. The second checks formats and the clinic count.
	 * The third, for "web" users, checks that no stored clinic was dropped. Only then are the
	 * widgets copied into the fields and the post started.
	 */
	private void Check_personal_information() {
		
		if ((mob_num2.getVisibility() == LinearLayout.VISIBLE)
				&& (mob_num2.getText().toString().length() == 0)) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Optional mobile number", false, null,
					true, "Ok", 0);
		} else if (Fname.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter First Name", false, null, true, "Ok", 0);
		} else if (Lname.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Last Name", false, null, true, "Ok", 0);
		} else if (email1.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Email ID ", false, null, true, "Ok", 0);
		} else if ((email21.getVisibility() == LinearLayout.VISIBLE)
				&& (email21.getText().toString().length() == 0)) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Optional Email ID", false, null,
					true, "Ok", 0);
		} else if (gender_selection.getSelectedItem().toString()
				.equals("*Select Gender")) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please select Gender", false, null, true, "Ok", 0);
		}else if( mds && (spec.equals("") || (spec.equalsIgnoreCase(
							"Select Speciality")))) {

						// spec is "" whenever the placeholder is selected, so this catches an MDS
						// dentist who hasn't chosen a speciality.
						Util.showAlert(this, "Colgate Oral Care Center",
								"Please select Specialities", false, null,true, "Ok", 0);
		}
		else if (institute_select
				&& inst_name1.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Institution Name", false, null, true,
					"Ok", 0);
		} else if (institute_select
				&& as_1.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter As", false, null, true, "Ok", 0);
		}

		else if (institute_select1
				&& inst_name2.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Institution Name", false, null, true,
					"Ok", 0);
		} else if (institute_select1
				&& as_2.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter As", false, null, true, "Ok", 0);
		} else if (institute_select2
				&& inst_name3.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter Institution Name", false, null, true,
					"Ok", 0);
		} else if (institute_select2
				&& as_3.getText().toString().length() == 0) {
			Util.showAlert(this, "Colgate Oral Care Center",
					"Please enter As", false, null, true, "Ok", 0);
		} else {

			// Presence is already settled here, so these checks concern format. An optional number
			// such as "12345" passed the first stage but is rejected here for being shorter than
			// 10 characters. Both emails must match the platform's email pattern.
			if ((mob_num2.getVisibility() == LinearLayout.VISIBLE)
					&& (mob_num2.getText().length() > 0)
					&& (mob_num2.getText().length() < 10)) {
				Util.showAlert(Doctor_Profile_Create_Screen.this,
						"Colgate Oral Care Center",
						"Please enter valid mobile no", false, null, true,
						"Ok", 0);
			} else if (!isEmailValid(email1.getText().toString())) {
				Util.showAlert(this, "Colgate Oral Care Center",
						"Please enter valid Email ID",
						false, null, true, "Ok", 0);
			} else if (((email21.getVisibility() == LinearLayout.VISIBLE)
					&& (email21.getText().length() > 0) && (!isEmailValid(email21
					.getText().toString())))) {
				Util.showAlert(this, "Colgate Oral Care Center",
						"Please enter valid Email ID",
						false, null, true, "Ok", 0);
			} else if (clinic_added.size() == 0) {
				Util.showAlert(this,
						"Colgate Oral Care Center", "Please Add clinic ",	false, null, true, "Ok", 0);
			} else {
				// A "web" user must add at least as many clinics as the web record holds. With 3
				// web clinics and only 2 added, the alert asks for all clinic details and nothing
				// is sent.
				boolean clinic_error = false;
				if (Cont_Data.type.equals("web")
						&& clinic_added.size() < Cont_Data.webUser_Data.webClinicDatas.size()) {

					clinic_error = true;

				}
				
				if (!clinic_error) { 
			

				Fname_txt = Fname.getText().toString();
				Lname_txt = Lname.getText().toString();

				// The stored registration number takes priority. The disabled field is used only
				// when the stored value is empty.
				mobile = Util.getMobile_number(this);
				if ("".equals(mobile)) {
					mobile = mob_num1.getText().toString();
				}

				// The optional values are assigned only while their fields are visible. Otherwise
				// they keep whatever they already held, which is null on a first save.
				if (mob_num2.getVisibility() == LinearLayout.VISIBLE) {
					mobile2 = mob_num2.getText().toString();
				}

				email = email1.getText().toString();

				if (email21.getVisibility() == LinearLayout.VISIBLE) {
					email2 = email21.getText().toString();
				}

				gender = gender_selection.getSelectedItem().toString();
				password ="";
			
				if (bds) {
					bds_flag = "YES";
					bds_practice = bds_txt.getText().toString();
				} else {
					bds_flag = "NO";
				}

				// mds_focus is captured whatever the MDS state, while mds_flag records the
				// checkbox.
				mds_focus = mds_txt.getText().toString();

				if (mds) {
					mds_flag = "YES";
				} else {
					mds_flag = "NO";
				}

				add_qual = additional_qua.getText().toString();
				dci_no = dci_num.getText().toString();

				// The institution flags are sent as "Yes" or "NO", in exactly this casing, one
				// pair per row.
				if (institute_select) {
					ins_flag = "Yes";
					ins_name = inst_name1.getText().toString();
					designation = as_1.getText().toString();
				} else {
					ins_flag = "NO";
				}

				if (institute_select1) {
					ins_flag2 = "Yes";
					ins_name2 = inst_name2.getText().toString();
					designation2 = as_2.getText().toString();
				} else {
					ins_flag2 = "NO";
				}

				if (institute_select2) {
					ins_flag3 = "Yes";
					ins_name3 = inst_name3.getText().toString();
					designation3 = as_3.getText().toString();
				} else {
					ins_flag3 = "NO";
				}

				month = et_month.getText().toString();
				year = et_year.getText().toString();

					System.out.println("Data ..." + Lname_txt + "......"
							+ Fname_txt + "......" + mobile + "......"
							+ mobile2 + "......" + email + "......" + email2
							+ "......" + gender + "......" + password + "......"
							+ bds_flag + "......" + bds_practice + "......"
							+ mds_flag + "......" + mds_focus + "......" + spec
							+ "......" + add_qual + "......" + dci_no
							+ "......" + ins_flag + "......" + ins_name
							+ "......" + designation + "......" + ins_flag2
							+ "......" + ins_name2 + "......" + designation2
							+ "......" + ins_flag3 + "......" + ins_name3
							+ "......" + designation3);
				
					// Must run before send_doctor_profile starts, because the task posts
					// json_value as doctor_address.
					create_Json();

					if (Util.isConnectingToInternet(this)) {
						new send_doctor_profile().execute();
					} else {
						Util.showAlert(
								this,
								"Colgate Oral Care Center",
								"No Internet Connection",
								false, null, true, "Ok", 0);
					}
				} else {
					Util.showAlert(
							this,
							"Colgate Oral Care Center",
							"Please Add all clinic details",
							false, null, true, "Ok", 0);
				}

			}
		}
	}
	/**
	 * Produces {"address":[...]} with one object per clinic, holding name, address, city and
	 * pincode, a working_day array of day names, and a working_hr1 to working_hr7 slot array for
	 * Monday to Sunday. A clinic whose times fail to parse is left out of the array. When the list
	 * is empty, json_value keeps its earlier value.
	 */
	public void create_Json() {
		JSONArray jsonArray = new JSONArray();
		if (clinic_added.size()!= 0) {
					for (int i = 0; i < clinic_added.size(); i++) {
					JSONObject json = new JSONObject();
					JSONObject new_dumy_json = new JSONObject();
					JSONArray jsonObject;
					JSONObject new_dumy_json1 = new JSONObject();
					try {
						new_dumy_json.put("working_hr1", null);
						new_dumy_json.put("working_hr2", null);
						new_dumy_json.put("working_hr3", null);
						new_dumy_json.put("working_hr4", null);
						new_dumy_json.put("working_hr5", null);
						new_dumy_json.put("working_hr6", null);
						new_dumy_json.put("working_hr7", null);

						json.put("name", clinic_added.get(i).Clinic_name);
						json.put("address", clinic_added.get(i).Clinic_address);
						json.put("city", clinic_added.get(i).Clinic_city);
						json.put("pincode", clinic_added.get(i).Clinic_pin_code);
						jsonObject = new JSONArray();			
						// One pass per working day. Its day name is appended to working_day, and
						// all of its time ranges go into a single time_array.
						for (int j = 0; j < clinic_added.get(i).working_details.size(); j++) {						
							jsonObject
							.put(clinic_added.get(i).working_details.get(j).day);
							System.out.println("Day"
									+ clinic_added.get(i).working_details
									.get(j).day);
							JSONArray time_array = new JSONArray();
							for (int j2 = 0; j2 < clinic_added.get(i).working_details
									.get(j).Working_time.size(); j2++) {
								String time_from = this.time_from;
								this.time_from = time_from
										+ clinic_added.get(i).working_details.get(j).Working_time
										.get(j2).from + "," + clinic_added.get(i).working_details.get(j).Working_time.get(j2).till + ",";
								String Intime = clinic_added.get(i).working_details
										.get(j).Working_time.get(j2).from;
								String outtime = clinic_added.get(i).working_details
										.get(j).Working_time.get(j2).till;
								System.out.println("outtime" + outtime);
								System.out.println("Intime" + Intime);
								// Times must parse as "hh:mm a" in the US locale, for example
								// "09:00 AM". A ParseException skips the rest of this clinic, so
								// it never reaches jsonArray.
								DateFormat formatter = new SimpleDateFormat(
										"hh:mm a", Locale.US);
								Date d1, d2;

								d1 = formatter.parse(Intime);
								d2 = formatter.parse(outtime);
								SimpleDateFormat sdf = new SimpleDateFormat(
										"hh:mm aa", Locale.US);

								System.out.println();
								// The start time is always the first slot. The loop then adds 15
								// minutes while the cursor is before the end, so 09:00 AM to 10:00
								// AM yields 09:00, 09:15, 09:30, 09:45 and 10:00, five entries.
								// From 09:00 to 09:20 it yields 09:00, 09:15 and 09:30, because
								// the check happens before each step. An end at or before the
								// start gives only the start.
								time_array.put(sdf.format(d1));
								// split the working time into 15-minute slots
								session_expiry = d1;
								while (session_expiry.getTime() < d2.getTime()) {
									session_expiry = new Date(session_expiry
											.getTime() + 15 * 60 * 1000);
									String time1 = sdf.format(session_expiry);
									time_array.put(time1);
									System.out.println(time1);
								}
								System.out.println("Time array:- "
										+ time_array);

								System.out.println("Time From "
										+ clinic_added
												.get(i).working_details.get(j).Working_time
												.get(j2).from);
								System.out.println("Time till "
										+ clinic_added
												.get(i).working_details.get(j).Working_time
												.get(j2).till
										+ "Time till "
										+ clinic_added
												.get(i).working_details.get(j).Working_time
												.get(j2).from);



								 // The day name must match exactly, capitalised English such as
								 // "Monday", or no working_hr key is set for that day. Several
								 // ranges on one day keep re-storing the same growing array under
								 // that key.
								 if (clinic_added.get(i).working_details.get(j).day.equals("Monday")) {
									new_dumy_json1.put("working_hr1",
											time_array);
								

								} else if(clinic_added.get(i).working_details.get(j).day.equals("Tuesday")){


									new_dumy_json1.put("working_hr2",
											time_array);
									

								}else  if(clinic_added.get(i).working_details.get(j).day.equals("Wednesday")){
						
									

									new_dumy_json1.put("working_hr3",
											time_array);
								

								}else  if (clinic_added.get(i).working_details.get(j).day.equals("Thursday")) {

									

									new_dumy_json1.put("working_hr4",
											time_array);
									

								} else  if(clinic_added.get(i).working_details.get(j).day.equals("Friday")) {

									
									new_dumy_json1.put("working_hr5",
											time_array);
									

								}else  if (clinic_added.get(i).working_details.get(j).day.equals("Saturday")) {

									
									

									new_dumy_json1.put("working_hr6",
											time_array);
									
								}else  if (clinic_added.get(i).working_details.get(j).day.equals("Sunday")) {

									
									new_dumy_json1.put("working_hr7",
											time_array);
									 
								}
								
								 System.out.println(clinic_added.get(i).working_details.get(j).day);
					// merge the empty defaults and the filled working hours into the clinic object
					for (JSONObject obj : new JSONObject[] { new_dumy_json, new_dumy_json1 }) {
							Iterator<String> it = obj.keys();
						while (it.hasNext()) {   
							String key = it.next();
							try {
								json.put(key, obj.get(key));// can throw an exception
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					}			
							

						}

					}
					// working_day lists the day names in the order the clinic entry stores them,
					// independent of which working_hr keys were filled.
					json.put("working_day", jsonObject);
					System.out.println("json value "
							+ clinic_added.get(i).Clinic_name);
					
					jsonArray.put(json);
					
				} catch (JSONException e) {
					 
					e.printStackTrace();
				} catch (ParseException e) {
					  
					e.printStackTrace();
				}
			}
			System.out.println("VALUES" + jsonArray);
			JSONObject send =new JSONObject();
			
			
			try {
				send.put("address", jsonArray);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			json_value = String.valueOf(send);
			
		}
	}
	
	 
	/**
	 * Used only after a successful post. The dialog can't be cancelled, so the user must press the
	 * positive button. That button marks registration as done, stores the mobile number used for
	 * the post and passes it to ExtraCLinicListActivity as doctor_id before finishing this screen.
	 */
	void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, int action) {

		final AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Colgate Oral Care Center");
		alertbox.setMessage(Message);
		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							Util.setRegister_Done(getApplicationContext(), true);
							Util.setMobile_number(getApplicationContext(), mobile);
							EasyTracker
									.getInstance(Doctor_Profile_Create_Screen.this)
									.activityStop(
											Doctor_Profile_Create_Screen.this);

							ExtraCLinicListActivity.registration = true;
							ExtraCLinicListActivity.doctor_id = mobile;
							startActivity(new Intent(
									Doctor_Profile_Create_Screen.this,
									ExtraCLinicListActivity.class));
							finish();
						}
					});
		}
		if (negativ_show) {
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {
							return;
						}
					});
		}
		alertbox.setCancelable(false);
		alertbox.show();
	}
	
	/**
	 * Child 0 is the view showing the current selection in the closed spinner. It is null before
	 * the first layout, hence the check before restyling.
	 */
	private AdapterView.OnItemSelectedListener OnCatSpinnerCL = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View v, int pos,
				long row) {
			if (parent.getChildAt(0) != null) {
				((TextView) parent.getChildAt(0)).setTextColor(getResources()
						.getColor(R.color.title_color));
				((TextView) parent.getChildAt(0)).setPadding(20, 0, 0, 0);
				((TextView) parent.getChildAt(0))
						.setTypeface(Asset.colgate_ready_web_bold);

			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}

	};

 
	@Override
	public void onBackPressed() {
		Exit_App();

	}
	
	/**
	 * Confirming calls finishActivity(4), which finishes any activity this one started with
	 * request code 4, and then ends the whole process with System.exit, not just this screen.
	 */
	public void Exit_App() {

		final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Exit");
		alertbox.setMessage("Are you sure you want to exit?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finishActivity(4);
						System.exit(0);
					}
				});
		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						return;
					}
				});
		alertbox.show();

	}
	
	 /**
	  * A full match against the platform's EMAIL_ADDRESS pattern, so an address with trailing text
	  * or spaces fails.
	  */
	 public static boolean isEmailValid(CharSequence email) {
			return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	 }
	 
	 /**
	  * Fetches the stored profile for the registered mobile number. The background step only
	  * parses the JSON and reads msg. Widget updates wait for onPostExecute, which runs on the UI
	  * thread.
	  */
	 public class getDOCTORProfile extends AsyncTask<Void, Void, Void> {


			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				// Showing the dialog can throw if the window is gone. The exception is swallowed,
				// and dismissal later checks for null.
				try {
					 progressDialog = ProgressDialog
							.show(Doctor_Profile_Create_Screen.this, "", "Please Wait...",
									true);
				} catch (Exception e) {
				}
			}

			@Override
			protected Void doInBackground(Void... params) {
				data = JSONfunctions
						.getJSONfromURL("https://www.oralcare-service.example/app/appservice_v5/new_service_doctor.php?doctor_id="
								+ Util.getMobile_number(Doctor_Profile_Create_Screen.this), null);
				System.out.println("data :- "+data);
				
				if (data != null) {

					try {

						 // object and msg_txt are outer fields written here and read in
						 // onPostExecute. A parse failure leaves msg_txt as "", so no widgets are
						 // filled.
						 object = new JSONObject(data);
						 msg_txt = object.getString("msg");
						 
						 
					} catch (Exception ex) {
						msg_txt ="";
						System.out.println("Error  " + ex.getMessage());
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
				// Only a "success" msg fills the form. All parsing runs inside one try block, so a
				// missing key stops filling at that point, and the fields set before it keep their
				// new values.
				if (data != null) {
					if (msg_txt != null) {
						boolean equalsIgnoreCase = msg_txt.equalsIgnoreCase("success");
						try {

							if (equalsIgnoreCase) {
							
								JSONArray array = object.getJSONArray("data");

								if (array != null) {
									JSONObject jsonObject = array.getJSONObject(0);
									// The service can return the literal string "null", which is
									// skipped so that it never shows in a field.
									if(!(jsonObject.getString("FNAME")).equalsIgnoreCase("null"))
									Fname.setText(jsonObject.getString("FNAME"));
									if(!(jsonObject.getString("LNAME")).equalsIgnoreCase("null"))
									Lname.setText(jsonObject.getString("LNAME"));
									if(!(jsonObject.getString("EMAIL1")).equalsIgnoreCase("null"))
									email1.setText(jsonObject.getString("EMAIL1"));
									// A second number or email counts only when it is non-empty
									// and not "null". A second number of one character is ignored.
									// When a value is shown, its optional field is made visible
									// and the toggle link text is updated to match.
									if( (jsonObject.getString("MOBILE2") !=null) && ((jsonObject.getString("MOBILE2").length()>1) ) && (!(jsonObject.getString("MOBILE2")).equalsIgnoreCase("null"))){
									mob_num2.setText(jsonObject.getString("MOBILE2"));
									add_number.setText("Remove Optional Number");
									
									
									mob_num2.setVisibility(LinearLayout.VISIBLE);
									}
									System.out.println("jsonObject.getString  "+jsonObject.getString("EMAIL1"));
									if((jsonObject.getString("EMAIL2") !=null) && (jsonObject.getString("EMAIL2").length()>0)&& (!(jsonObject.getString("EMAIL2")).equalsIgnoreCase("null"))){
									email21
											.setText(jsonObject.getString("EMAIL2"));
									add_more_email.setText("Remove Optional Email ID");
									email21.setVisibility(LinearLayout.VISIBLE);
									}
									// "Male" selects index 1 and "Female" selects index 2,
									// ignoring case. Any other value leaves the spinner unchanged.
									if (jsonObject.getString("GENDER").equalsIgnoreCase(
											"Male")) {
										gender_selection.setSelection(1);
									} else {
										if (jsonObject.getString("GENDER")
												.equalsIgnoreCase("Female")) {
											gender_selection.setSelection(2);
										}
									}
									
									
									JSONArray clinicInfo_jarray = jsonObject
											.getJSONArray("clinicInfo");
									System.out.println("clinicInfo_jarray"+clinicInfo_jarray);
									System.out.println("Lengh  "+clinicInfo_jarray.length());
									// Only the first clinicInfo entry is copied into result_data,
									// and an empty array leaves result_data as it was.
									if (clinicInfo_jarray.length() >0) {
										JSONObject clinicInfo_jsonObject = clinicInfo_jarray
												.getJSONObject(0);
										
										System.out.println("data   "+clinicInfo_jsonObject);
										if (clinicInfo_jsonObject != null) {
											result_data = new Clinic_Info_Data();
											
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
										}
									}

								}
							
							}
						} catch (Exception ex) {
						}
					}
				}
			}
		}
	 
	 	 /**
	 	  * Posts the validated snapshot as form pairs to the registration endpoint and reduces the
	 	  * reply to Message for onPostExecute.
	 	  */
	 	 class send_doctor_profile extends AsyncTask<Void, Void, Void> {
		 
		    /**
		     * This dialog belongs to the task and hides the outer progressDialog field, so the two
		     * tasks never dismiss each other's dialog.
		     */
		    private ProgressDialog progressDialog;
		    String Reply;
		 

			@Override
			protected void onPreExecute() { 
				 
				super.onPreExecute();
				
				 
				progressDialog = ProgressDialog
					.show(Doctor_Profile_Create_Screen.this, "", "Please Wait...",
								true);
				
			}

			@Override
			protected Void doInBackground(Void... params) {
                System.out.println("do in back:- "+json_value);
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("type",Cont_Data.type));
				
				nameValuePairs.add(new BasicNameValuePair("lname",
						Lname_txt));
				nameValuePairs.add(new BasicNameValuePair("fname",
						Fname_txt));
				nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
				nameValuePairs.add(new BasicNameValuePair("mobile2", mobile2));
				nameValuePairs.add(new BasicNameValuePair("email", email));
				nameValuePairs.add(new BasicNameValuePair("email2", email2));
				nameValuePairs.add(new BasicNameValuePair("gender", gender));
				nameValuePairs.add(new BasicNameValuePair("password",password));
				nameValuePairs.add(new BasicNameValuePair("bds_flag",
						bds_flag));
				nameValuePairs.add(new BasicNameValuePair("bds_practice",
						bds_practice));
				nameValuePairs.add(new BasicNameValuePair("mds_flag",
						mds_flag));
				nameValuePairs.add(new BasicNameValuePair("mds_focus", mds_focus));
				nameValuePairs.add(new BasicNameValuePair("add_qual", add_qual));
				nameValuePairs.add(new BasicNameValuePair("dci_no", dci_no));
				nameValuePairs.add(new BasicNameValuePair("ins_flag",
						ins_flag));
				nameValuePairs
						.add(new BasicNameValuePair("ins_name", ins_name));
				nameValuePairs.add(new BasicNameValuePair("designation",
						designation));
				nameValuePairs.add(new BasicNameValuePair("ins_flag2",
						ins_flag2));
				nameValuePairs.add(new BasicNameValuePair("ins_name2",
						ins_name2));
				nameValuePairs.add(new BasicNameValuePair("designation2",
						designation2));
				nameValuePairs.add(new BasicNameValuePair("ins_flag3",
						ins_flag3));
				nameValuePairs.add(new BasicNameValuePair("ins_name3",
						ins_name3));
				nameValuePairs.add(new BasicNameValuePair("spec",
						spec));
				nameValuePairs.add(new BasicNameValuePair("designation3",
						designation3));
				nameValuePairs.add(new BasicNameValuePair("open_time",
						open_time));
				nameValuePairs.add(new BasicNameValuePair("start_month", month));
				nameValuePairs.add(new BasicNameValuePair("start_year", year));
				// member_id is added only when a web user record exists with a non-empty MEMBNO.
				// New users send no such pair.
				if(Cont_Data.webUser_Data != null){
				if(Cont_Data.webUser_Data.MEMBNO != null){
				if(Cont_Data.webUser_Data.MEMBNO.length() > 0){
					nameValuePairs.add(new BasicNameValuePair(
							"member_id", Cont_Data.webUser_Data.MEMBNO));
				}
				}
				}
				System.out.println("value:- "+json_value);
				// json_value is the clinic JSON built by create_Json just before this task was
				// started.
				nameValuePairs.add(new BasicNameValuePair("doctor_address",
						json_value));
				Reply = JSONfunctions.getJSONfromURL("https://www.oralcare-service.example/app/appservice_v5/doc_register.php?",
						nameValuePairs);
				
				System.out.println("Reply from server :- " + Reply);
				System.out.println("Name pair values" + nameValuePairs);
				
				

				// An empty or missing reply counts as failure. Otherwise the raw text is
				// classified by substring: "msg" together with "success" wins first, then "msg"
				// with "failure", and any other text is kept as the message itself.
				if (Reply == null || Reply.length() <= 0) {

					Message = "failure";

				} else {

					try {

						
	System.out.println("Reply from server :- " + Reply);
							System.out.println("Name pair values" + nameValuePairs);
						if (Reply.contains("msg")	&& Reply.contains("success")) {
								
							Message = "success";
							
							
							
						} else if (Reply.contains("msg") && Reply.contains("failure")) {
							Message = "failure";
							
						} else {
								System.out.println("Reply from server :- " + Reply);
							Message = Reply;
								

						}
					} catch (Exception ex) {

					}		
			
	             
	                   
                 }
				return null;
			}

			/**
			 * Success goes to this class's showAlert, whose OK button completes registration.
			 * Every other outcome shows the raw reply text in a plain alert and leaves the form
			 * open for another try.
			 */
			@Override
			protected void onPostExecute(Void result) { 
				 progressDialog.dismiss();
				super.onPostExecute(result);
				if( Message.equals("success")){ 
				 
					Doctor_Profile_Create_Screen.this.showAlert(Doctor_Profile_Create_Screen.this, "Alert", "Thank You! We\u2019ve sent your login information to your registered email address." , false, null, true, "Ok", 0);
				 
				 
				 
				  System.out.println("success");
				 
				 
				  }
				else{
					System.out.println("failure");
					Util.showAlert(Doctor_Profile_Create_Screen.this,
							"Colgate Oral Care Center",
							Reply
					,false, null, true, "Ok", 0);	
				}
			}
	    	   
	       }
 
}
