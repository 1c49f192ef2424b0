/*
 * Loads a doctor's saved profile from the launching Intent, fills an edit form with it, and lets
 * the user change the profile before sending it back to the server. The form covers names, an
 * optional second mobile and email, gender, degrees, speciality, up to three institutions, start
 * month and year, 24/7 opening and contact visibility. onCreate wires every view and listener and
 * copies profile_Data into the widgets, while the listeners keep boolean and string fields such as
 * mds, bds, the institute_select flags, the visibility flags, open_time and spec in step with the
 * UI. Check_personal_information validates in a fixed order, copies widget text into string
 * fields, and only then starts send_doctor_profile, which reads those same fields on a background
 * thread and finishes the screen on success.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.R;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper_Doctor;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Everything the save path needs lives in instance fields, because the background task reads them
 * directly rather than receiving them as parameters.
 */
public class Doctor_Edit_Profile extends Activity{
	EditText Fname,Lname,mob_num1,mob_num2,email1,email21,inst_name1,inst_name2,inst_name3,as_1,as_2,as_3,mds_txt,dci_num,bds_txt,additional_qua;
	TextView add_clinic,add_institude,clinic_message,add_number,add_more_email;
	RadioButton instYes,instNo;
	Spinner spinner_speciality,gender_selection;
	EditText et_month,et_year;
	 static Date session_expiry;
	LinearLayout Specialities_container;
	LinearLayout inst1,inst2,inst3;
	ImageView mobile_show,email_show,exit;
	RelativeLayout.LayoutParams layoutParams;
	/**
	 * spec starts as the placeholder text; the speciality spinner listener replaces it with "" for
	 * the placeholder or with the chosen item's text, and validation rejects both "" and anything
	 * containing "Select" when MDS is ticked.
	 */
	String doctor_address,time_from, time_till,spec= "Select Speciality";;
	 EditText dob_selector;
	CheckBox BDS,MDS,chk_247;
	List<String> special ;
	public static int counter_247 = 0;
	
	/**
	 * Each flag marks one institution row as active: institute_select for the first row,
	 * institute_select1 for inst2 and institute_select2 for inst3. Validation checks a row's name
	 * and designation only while its flag is true, and the payload sends "Yes" plus the texts only
	 * for flagged rows.
	 */
	boolean institute_select=false,institute_select1=false,institute_select2=false;
	ImageView save_btn,close_inst1,close_inst2;
	Doctor_profile_Info_Data profile_Data;
	/**
	 * Starts at 0 and becomes 1 after the first change of the 24/7 checkbox; while it is 0 a check
	 * shows no alert.
	 */
	int checkcnt;
	/**
	 * Filled by Check_personal_information and read by send_doctor_profile. mobile2, email2,
	 * bds_practice and the institution texts are assigned only in some branches, so on other paths
	 * they keep whatever they last held, which is null on the first save.
	 */
	String Message,password,email2,mobile,mobile2,
	dci_no, add_qual,ins_flag2, ins_flag, ins_name, designation, designation2,designation3, bds_flag, bds_practice,mds_flag,
	mds_focus, ins_name2,ins_name3, ins_flag3, Fname_txt, Lname_txt,email, gender,month,year;
	 /**
	  * "1" or "0" once the 24/7 checkbox changes; before that it holds the raw profile value.
	  */
	 String open_time;
	 static String calculate_date;
	/**
	 * Both flags start from the profile, where "0" means hidden and any other value means shown.
	 * The eye buttons flip them, and they are sent back as "1" or "0".
	 */
	boolean mobile_show_value = true;
	boolean emaol_show_value=true;
	Boolean bds,mds;
	ScrollView container1,container2,sub_container1,sub_container2,sub_container3,sub_container4;
	LinearLayout info1,info2;
	RelativeLayout heading1,heading2,sub_head_1,sub_head_2,sub_head_3,sub_head_4,sub_head_5,sub_container5;
	/**
	 * When this equals 1 at the end of onCreate, the 24/7 title and checkbox are drawn in red.
	 */
	public static int show_247_clinic;
	JSONObject merged = new JSONObject();
	InputMethodManager imm;
	TextView title2 ;
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		DataWrapper_Doctor dw=(DataWrapper_Doctor)getIntent().getSerializableExtra("data");
		profile_Data = dw.getParliaments();
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		setContentView(R.layout.dentist_create_profile);
		spinner_speciality = (Spinner) findViewById(R.id.spinner_speciality);
		title2=(TextView)findViewById(R.id.title3);
		// Index order is relied on later: index 0 is the placeholder, and the restore loop selects
		// the spinner by position in this list.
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
		

		ArrayAdapter<String> specialadap = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, special);
		specialadap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner_speciality.setAdapter(specialadap);
		spinner_speciality.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				// Picking "Periodontics" sets spec to "Periodontics"; picking the placeholder at
				// index 0 sets spec to "", which validation treats as no choice.
				if(arg0.getItemAtPosition(arg2).toString().equals("Select Speciality")){
					spec=("");
				}
				else
				spec = (arg0.getItemAtPosition(arg2).toString());
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}

		});
		
		TextView Header = (TextView) findViewById(R.id.title1);
		EasyTracker.getInstance(this).activityStart(this);
		Header.setTypeface(Asset.ColgateReady_Regular);
		Header.setText("Edit Profile");
		// show_contacts and show_email must be non-null here because equals is called on them;
		// only the exact text "0" hides.
		if(profile_Data.show_contacts.equals("0"))
			mobile_show_value=false;
		else
			mobile_show_value=true;
		if(profile_Data.show_email.equals("0"))
			emaol_show_value=false;
		else
			emaol_show_value=true;

		heading1 = (RelativeLayout)findViewById(R.id.heading1);
		heading2 = (RelativeLayout)findViewById(R.id.heading2);
		container1 = (ScrollView)findViewById(R.id.container1);
		container2 = (ScrollView)findViewById(R.id.container2);
		info1 = (LinearLayout)findViewById(R.id.info1);
		info2 = (LinearLayout)findViewById(R.id.info2);
		et_month = (EditText) findViewById(R.id.et_month);
		et_year = (EditText) findViewById(R.id.et_year);
		// Runs on every keystroke, and it is attached before the saved month is written, so
		// loading the profile runs the same checks. Typing "1" then "3" gives "13", which shows
		// the range toast and clears the field. Clearing fires the watcher again on the empty
		// branch, which shows the "Enter Start Month" toast as well.
		et_month.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(et_month.getText().toString().trim().equals("")){
					Toast.makeText(Doctor_Edit_Profile.this, "Enter Start Month", Toast.LENGTH_SHORT).show();
					et_month.requestFocus();
				}
				else if(Integer.parseInt(et_month.getText().toString().trim()) < 1 || Integer.parseInt(et_month.getText().toString().trim()) > 12){
					Toast.makeText(Doctor_Edit_Profile.this, "Month should be between 1 - 12", Toast.LENGTH_SHORT).show();
					et_month.setText("");
					et_month.requestFocus();
				}
				}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
		chk_247 =(CheckBox) findViewById(R.id.chk_247);
		chk_247.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The checked state is read from the box rather than from isChecked, which gives
				// the same value inside this callback.
				if(chk_247.isChecked()){
					// the first change comes from loading the profile, so it shows no alert
					if(checkcnt==1){
						Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center" , "This will be visible to your patients", false, null, true, "Ok",0);
					}
					else
					checkcnt=1;
					
					open_time = "1";
				}
				else{
					// Unchecking also sets checkcnt, so any tick after an untick shows the alert.
					checkcnt=1;
					open_time="0";
				}
				
			}
		});
		ImageView back = (ImageView) findViewById(R.id.back);
		// Leaves without saving; all edits are dropped because nothing is written until the save
		// path succeeds.
		back.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Doctor_Edit_Profile.this).activityStop(Doctor_Edit_Profile.this);
					finish();
			}
		});
		back.setVisibility(View.VISIBLE);
		mobile_show = (ImageView)findViewById(R.id.mobile_show);
		if(mobile_show_value)
			mobile_show.setImageResource(R.drawable.show_btn);
		else
			mobile_show.setImageResource(R.drawable.hide_btn);
		mobile_show.setVisibility(View.VISIBLE);
		// Only the flag and the icon change here; the server sees the new value only when the
		// profile is saved.
		mobile_show.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Edit_Profile.this, "BrightSmile::Doctor_Edit_Profile", "Mobile Visibility", "Click");
				
				if(mobile_show_value)
					mobile_show_value = false;
				else
					mobile_show_value = true;
				if(mobile_show_value)
					mobile_show.setImageResource(R.drawable.show_btn);
				else
					mobile_show.setImageResource(R.drawable.hide_btn);
			}
		});
		email_show = (ImageView)findViewById(R.id.email_show);
		if(emaol_show_value)
			email_show.setImageResource(R.drawable.show_btn);
		else
			email_show.setImageResource(R.drawable.hide_btn);
		email_show.setVisibility(View.VISIBLE);
		email_show.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Edit_Profile.this, "BrightSmile::Doctor_Edit_Profile", "Email Visibility", "Click");
				
				if(emaol_show_value)
					emaol_show_value = false;
				else
					emaol_show_value = true;
				if(emaol_show_value)
					email_show.setImageResource(R.drawable.show_btn);
				else
					email_show.setImageResource(R.drawable.hide_btn);
			}
		});
		
		save_btn = (ImageView)findViewById(R.id.save_btn);
		
		close_inst1 = (ImageView)findViewById(R.id.close_inst1);
		close_inst2 = (ImageView)findViewById(R.id.close_inst2);
		
		// Removes the second institution row only while the first row is active. Clearing
		// institute_select1 stops validating and sending row 2, but the typed text stays in its
		// fields if the row is shown again.
		close_inst1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(institute_select){
					add_institude.setVisibility(View.VISIBLE);
					inst2.setVisibility(View.GONE);
					institute_select1 = false;
				}
			}
		});
		// Unlike the first close button, this runs whatever the first row's state, hiding row 3
		// and bringing back the add link that was hidden when row 3 was shown.
		close_inst2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				institute_select2 = false;
				inst3.setVisibility(View.GONE);
				add_institude.setVisibility(View.VISIBLE);
			}
		});
		
		save_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Doctor_Edit_Profile.this, "BrightSmile::Doctor_Edit_Profile", "Save Data ", "Click");
				Check_personal_information();
			}
		});
		
		
		exit = (ImageView)findViewById(R.id.exit);
		exit.setImageResource(R.drawable.home_btn);
		// FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing DentistMenuScreen
		// instance, so home goes back to that menu instead of stacking a new one on top.
		exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent loginIntent = new Intent(Doctor_Edit_Profile.this,DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		   
		mob_num1 = (EditText)findViewById(R.id.mob_num1);
		// The primary number comes from Util's stored value and cannot be edited; the save path
		// reads Util again rather than this field.
		mob_num1.setText(Util.getMobile_number(this));
		mob_num1.setEnabled(false);
		mob_num2 = (EditText)findViewById(R.id.mob_num2);
		
		// The second number is restored only when it is non-null, not the text "null" and longer
		// than 9 characters. A 10-digit value is shown, while a 9-digit value leaves the field as
		// the layout declares.
		if(profile_Data.mobile2 != null && !profile_Data.mobile2.equals("null") && profile_Data.mobile2.length() > 9){
			
			System.out.println("profile_Data.mobile2.length()  "+profile_Data.mobile2.length());
			mob_num2.setText(profile_Data.mobile2);
			mob_num2.setVisibility(View.VISIBLE);
		}
		Lname = (EditText)findViewById(R.id.Lname);
		Fname = (EditText)findViewById(R.id.Fname);
		InputFilter MY_FILTER = new InputFilter() {

            // Checks only the characters being inserted, from start to end. If any one is neither
            // a letter nor a space, returning "" drops the whole insertion, so pasting "Ann-Marie"
            // adds nothing; returning null accepts the input unchanged.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                 for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i)) && !Character.isSpace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            }
        };
		// The length filter runs first and trims the input to 25 characters, then the letter
		// filter checks what is left.
		InputFilter[] fArray = new  InputFilter[2] ;
        fArray[0]= new  InputFilter.LengthFilter(25); //at most 25 characters
        fArray[1] =MY_FILTER; //letters and spaces only
        Lname.setFilters(fArray);
        Fname.setFilters(fArray);
		
		// The filters are set before these calls, so the saved names also pass through them as
		// they load.
		Lname.setText(profile_Data.lname);
		Fname.setText(profile_Data.fname);
		et_month.setText(profile_Data.start_month);
		et_year.setText(profile_Data.start_year);
		// The loop does not stop at a match, so if profile_Data.specialities contains several list
		// entries, the last matching position is the one left selected.
		for (int k=0;k<special.size(); k++){
			if(profile_Data.specialities.contains(special.get(k).toString())){
				spinner_speciality.setSelection(k);
			}
		}
		// The box is ticked unless the saved value is "" or "null" in any case, and ticking goes
		// through the listener registered above.
		open_time = profile_Data.open_time;
		if(open_time.equals("") || open_time.equalsIgnoreCase("null") || open_time.equals(null))
		chk_247.setChecked(false);
		else
			chk_247.setChecked(true);
		email1 = (EditText)findViewById(R.id.email1);
		email1.setText(profile_Data.email);
		email21 = (EditText)findViewById(R.id.email2);
		
		add_number = (TextView)findViewById(R.id.add_number);
		add_more_email = (TextView)findViewById(R.id.add_more_email);
		
		// An optional email is restored only when it has real text, and the link label is switched
		// so that it offers removal.
		if(profile_Data.email2 != null && !profile_Data.email2.equalsIgnoreCase("null") && profile_Data.email2.length() > 0){
			email21.setText(profile_Data.email2);
			email21.setVisibility(View.VISIBLE);
			add_more_email.setText("Remove Optional Email ID");
		}
		
		add_number.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The link toggles only visibility; hidden text is kept and simply skipped at
				// save, because mobile2 is read only from a visible field.
				if(mob_num2.getVisibility() == View.VISIBLE){
					add_number.setText("Add Optional Number");
					mob_num2.setVisibility(View.GONE);
				}else{
					add_number.setText("Remove Optional Number");
					mob_num2.setVisibility(View.VISIBLE);
				}		
			}
		});
		
		add_more_email.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(email21.getVisibility() == View.VISIBLE){
					add_more_email.setText("Add Optional Email ID");
					email21.setVisibility(View.GONE);
				}else{
					add_more_email.setText("Remove Optional Email ID");
					email21.setVisibility(View.VISIBLE);
				}		
			}
		});
		
		// Keeps the label consistent with a second number that was restored as visible above,
		// since that branch does not change the label.
		if(mob_num2.getVisibility() == View.VISIBLE)
			add_number.setText("Remove Optional Number");
		
		
		// Switches from the second section to the first. info1 is stretched between the header and
		// info2, and info2 is pinned above the footer. New LayoutParams objects are built on each
		// click, and the layoutParams field is only scratch space for them.
		heading1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(container2.getVisibility()==View.VISIBLE){
					container2.setVisibility(View.GONE);
					container1.setVisibility(View.VISIBLE);
					
					layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.BELOW,R.id.header);
					layoutParams.addRule(RelativeLayout.ABOVE,R.id.info2);
					info1.setLayoutParams(layoutParams);
					
					layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.ABOVE,R.id.footer);
					info2.setLayoutParams(layoutParams);
				}
				
			}
		});
		
		
		// The reverse switch: info1 sits just below the header with no lower bound, and info2
		// fills the space between info1 and the footer.
		heading2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(container1.getVisibility()==View.VISIBLE){
					container1.setVisibility(View.GONE);
					container2.setVisibility(View.VISIBLE);
					layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.BELOW,R.id.header);
					info1.setLayoutParams(layoutParams);
					
					layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					layoutParams.addRule(RelativeLayout.BELOW,R.id.info1);
					layoutParams.addRule(RelativeLayout.ABOVE,R.id.footer);
					info2.setLayoutParams(layoutParams);
				}
				
			}
		});
		
		
		gender_selection = (Spinner)findViewById(R.id.gender);
		gender_selection.setOnItemSelectedListener(OnCatSpinnerCL);
		
		// "Male" selects position 1 and any other value selects position 2, so a loaded profile
		// never leaves the gender spinner at position 0.
		if(profile_Data.gender.equals("Male")){
			gender_selection.setSelection(1);
		}else{
			gender_selection.setSelection(2);
		}
		
		Specialities_container = (LinearLayout)findViewById(R.id.select_specialities_container);
		BDS = (CheckBox)findViewById(R.id.BDS);
		MDS = (CheckBox)findViewById(R.id.MDS);
		additional_qua = (EditText)findViewById(R.id.additional_qua);
		
		if(profile_Data.additional_qualification != null && !profile_Data.additional_qualification.equalsIgnoreCase("null") && profile_Data.additional_qualification.length() > 0){
			additional_qua.setText(profile_Data.additional_qualification);
			
		}
		
		dci_num = (EditText)findViewById(R.id.dci_num);
		
		if(profile_Data.dci_number != null && !profile_Data.dci_number.equalsIgnoreCase("null") && profile_Data.dci_number.length() > 0){
			dci_num.setText(profile_Data.dci_number);
		}
		
		mds_txt = (EditText)findViewById(R.id.mds_txt);
		bds_txt = (EditText)findViewById(R.id.bds_txt);
			// BDS is always ticked on load, whatever the profile says. The listener below ticks it
			// again on any change, so bds stays true and the save always sends bds_flag "YES" with
			// the practice focus text.
			bds = false;
			BDS.setChecked(true);
			bds = true;
			bds_txt.setEnabled(true);
			bds_txt.setText(profile_Data.bds_pratice_focus);
		BDS.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				imm.hideSoftInputFromWindow(bds_txt.getWindowToken(), 0);
				BDS.setChecked(true);
				bds_txt.setEnabled(true);
				bds = true;
				
			}
		});
		
		mds = false;
		mds_txt.setEnabled(true);
		mds_txt.setText(profile_Data.mds_pratice_focus);
		
		// Only the exact text "YES" restores MDS. When it does, the speciality container is shown,
		// and that in turn makes a speciality required at save.
		if(profile_Data.mds_flag != null && !profile_Data.mds_flag.equalsIgnoreCase("null") && profile_Data.mds_flag.length() > 0 && profile_Data.mds_flag.equals("YES")){
			MDS.setChecked(true);
			mds = true;
			Specialities_container.setVisibility(View.VISIBLE);
		}else{
			MDS.setChecked(false);
			mds = false;
			Specialities_container.setVisibility(View.GONE);
		}
		
		// Unticking hides the container and sets mds false; the save path then sends mds_flag "NO"
		// and clears spec, so a speciality chosen earlier is not sent.
		MDS.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				imm.hideSoftInputFromWindow(mds_txt.getWindowToken(), 0);
				if(isChecked){
					mds_txt.setEnabled(true);
					mds = true;
					Specialities_container.setVisibility(View.VISIBLE);
				}else{
					mds = false;
					Specialities_container.setVisibility(View.GONE);
				}
			}
		});
		
		add_institude = (TextView)findViewById(R.id.add_institude);
		inst1 = (LinearLayout)findViewById(R.id.inst1);
		inst2 = (LinearLayout)findViewById(R.id.inst2);
		inst3 = (LinearLayout)findViewById(R.id.inst3);
		inst_name1 = (EditText)findViewById(R.id.inst_name1);
		inst_name2 = (EditText)findViewById(R.id.inst_name2);
		inst_name3 = (EditText)findViewById(R.id.inst_name3);
		as_1 = (EditText)findViewById(R.id.as_1);
		as_2 = (EditText)findViewById(R.id.as_2);
		as_3 = (EditText)findViewById(R.id.as_3);
		instYes = (RadioButton) findViewById(R.id.instYes);
		instNo = (RadioButton) findViewById(R.id.instNo);
		
		// The first institution matches "YES" in any case. On a match, its texts are restored and
		// all six institution fields are enabled; otherwise they keep the state the layout gives
		// them.
		if(profile_Data.institution_flag != null && !profile_Data.institution_flag.equalsIgnoreCase("null") && profile_Data.institution_flag.length() > 0 && profile_Data.institution_flag.equalsIgnoreCase("YES")){
			inst_name1.setText(profile_Data.institution_name);
			as_1.setText(profile_Data.designation);
			instYes.setChecked(true);
			institute_select = true;
			
			inst_name1.setEnabled(true);
			inst_name2.setEnabled(true);
			inst_name3.setEnabled(true);
			as_1.setEnabled(true);
			as_2.setEnabled(true);
			as_3.setEnabled(true);
		}
		
		// Only the transition to checked does anything here; unticking is left to instNo's
		// listener.
		instYes.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				imm.hideSoftInputFromWindow(inst_name1.getWindowToken(), 0);
				if(isChecked){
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
		
		instNo.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				imm.hideSoftInputFromWindow(inst_name1.getWindowToken(), 0);
				// Choosing No clears all three row flags, so even rows still on screen are neither
				// validated nor sent.
				if(isChecked){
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
		
		// Row 2 is restored on "YES" in any case, while row 3 below is restored only on the exact
		// text "Yes". Showing row 3 also hides the add link, because three rows is the limit.
		if(profile_Data.institution_flag2 != null && !profile_Data.institution_flag2.equalsIgnoreCase("null") && profile_Data.institution_flag2.length() > 0 && profile_Data.institution_flag2.equalsIgnoreCase("YES")){
			inst_name2.setText(profile_Data.institution_name2);
			as_2.setText(profile_Data.designation2);
			institute_select1 = true;
			inst2.setVisibility(View.VISIBLE);
		}
		
		if(profile_Data.institution_flag3 != null && !profile_Data.institution_flag3.equalsIgnoreCase("null") && profile_Data.institution_flag3.length() > 0 && profile_Data.institution_flag3.equals("Yes")){
			institute_select2 = true;
			inst_name3.setText(profile_Data.institution_name3);
			as_3.setText(profile_Data.designation3);
			inst3.setVisibility(View.VISIBLE);
			add_institude.setVisibility(View.INVISIBLE);
		}
		
		// Does nothing unless the first row is active. The first click shows row 2 and the second
		// shows row 3, then the link turns INVISIBLE, which keeps its space in the layout.
		add_institude.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(institute_select){
					if(inst2.getVisibility() == View.GONE){
						institute_select1 = true;
						inst2.setVisibility(View.VISIBLE);
					}
					else{
						if(inst3.getVisibility() == View.GONE){
							institute_select2 = true;
							inst3.setVisibility(View.VISIBLE);
							add_institude.setVisibility(View.INVISIBLE);
						}
					}
				}
			}
		});
		
		add_clinic = (TextView)findViewById(R.id.add_clinic);
		clinic_message = (TextView)findViewById(R.id.clinic_message);
		
		// Both clinic views start hidden, so the click handler below runs only if something makes
		// add_clinic visible.
		clinic_message.setVisibility(View.GONE);
		add_clinic.setVisibility(View.GONE);
		
		add_clinic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Doctor_Edit_Profile.this)){
					// The limit is read from the shared Doctor_Profile_Create_Screen.clinic_added
					// list: with 9 entries Add_Clinic opens, with 10 the alert is shown instead.
					if(Doctor_Profile_Create_Screen.clinic_added.size() < 10){
						Intent intent = new Intent(Doctor_Edit_Profile.this, Add_Clinic.class);
						startActivity(intent);
					}else{
						Util.showAlert(Doctor_Edit_Profile.this, "Bright Smile Center","Only 10 clinic can add" ,false, null, true, "Ok",0);
					}
				}else{
					Util.ShowNetworkError(Doctor_Edit_Profile.this);
				}
					
			}
		});
		
		// Setting the flags with OR adds the underline while keeping the paint flags that were
		// already set.
		add_clinic.setPaintFlags(add_clinic.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		if(show_247_clinic == 1){
			title2.setTextColor(getResources().getColor(R.color.col_red));
			chk_247.setTextColor(getResources().getColor(R.color.col_red));
		}
	}
	
	 /**
	  * Initialised when the object is built, which is before onCreate, so the field is already set
	  * when the gender spinner uses it. It restyles child 0, the selected view shown in the closed
	  * spinner, and the null check covers a call made before that child exists.
	  */
	 private OnItemSelectedListener OnCatSpinnerCL = new OnItemSelectedListener() {
			
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int pos,
					long id) {
				if (parent.getChildAt(0) != null) {

					((TextView) parent.getChildAt(0))
							.setTextColor(getResources().getColor(R.color.title_color));
					((TextView) parent.getChildAt(0)).setPadding(20, 0,0,0);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		};
		
		/**
		 * Runs the checks in a fixed order and shows one alert for the first failure only. For
		 * example, a blank first name is reported even if the email is also invalid. Values are
		 * copied into the fields and the upload starts only when every check passes.
		 */
		private void Check_personal_information() {
			

			if (Fname.getText().toString().length() == 0) {
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center" , "Please enter First Name", false, null, true, "Ok",0);
			} else if (Lname.getText().toString().length() == 0) {
				Util.showAlert(Doctor_Edit_Profile.this, "Bright Smile Center" , "Please enter Last Name", false, null, true, "Ok",0);

			} else if (email1.getText().toString().length() == 0) {
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center" , "Please enter Email ID ", false, null, true, "Ok",0);
			} 
			else if(gender_selection.getSelectedItem().toString().equals("*Select Gender")){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center" , "Please select Gender", false, null, true, "Ok",0);
			}
			else if(mds == true && (spec.equals("") || spec.contains("Select"))){
				Util.showAlert(Doctor_Edit_Profile.this, "Bright Smile Center" , "Please select Specialities", false, null, true, "Ok",0);
			}
			else if(institute_select && inst_name1.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter Institution Name", false, null, true, "Ok",0);
			}
			else if(institute_select && as_1.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter As", false, null, true, "Ok",0);
			}
			else if(institute_select1 && inst_name2.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter Institution Name", false, null, true, "Ok",0);
			}
			else if(institute_select1 && as_2.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter As", false, null, true, "Ok",0);
			}
			else if(institute_select2 && inst_name3.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter Institution Name", false, null, true, "Ok",0);
			}
			else if(institute_select2 && as_3.getText().toString().length() == 0){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter As", false, null, true, "Ok",0);
			}
			else if(mob_num2.getVisibility() == View.VISIBLE && mob_num2.getText().length() > 0 && mob_num2.getText().length() < 10){
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter valid mobile no", false, null, true, "Ok",0);
			}
			else if (!isEmailValid(email1.getText().toString())) {
				Util.showAlert(Doctor_Edit_Profile.this, "Bright Smile Center", "Please enter valid Email ID", false, null, true, "Ok",0);
			}
			else if(email21.getVisibility() == View.VISIBLE && email21.getText().length() > 0 && !isEmailValid(email21.getText().toString())) {
				Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center", "Please enter valid Email ID", false, null, true, "Ok",0);
			}
			
			else {
				
						Fname_txt = Fname.getText().toString();
						Lname_txt = Lname.getText().toString();
						// The primary number is read from Util's stored value, the same one shown
						// in the disabled field.
						mobile = Util.getMobile_number(this);
						if(mob_num2.getVisibility() == View.VISIBLE)
							mobile2 = mob_num2.getText().toString();
						email = email1.getText().toString();
						if(email21.getVisibility() == View.VISIBLE)
							email2 = email21.getText().toString();
						
						gender = gender_selection.getSelectedItem().toString();
						// Always sent as an empty string from this screen.
						password = "";
						if(bds){
							bds_flag = "YES";
							bds_practice = bds_txt.getText().toString();
						}
						else{
							bds_flag = "NO";
						}
						
						mds_focus = mds_txt.getText().toString();
						if(mds)
							mds_flag = "YES";
						else{
							mds_flag = "NO";
							spec = "";
						}
						
						add_qual = additional_qua.getText().toString();
						dci_no = dci_num.getText().toString();
							
							// The flags go out exactly as written, "Yes" for active rows and "NO"
							// otherwise, and a row's name and designation are read only when it is
							// active.
							if(institute_select){
								 ins_flag = "Yes";
							     ins_name = inst_name1.getText().toString();
							     designation = as_1.getText().toString();
							}
							else{
								 ins_flag = "NO";
							}
							
							if(institute_select1){
								ins_flag2 = "Yes";
							     ins_name2 = inst_name2.getText().toString();
							     designation2 = as_2.getText().toString();
							}
							else{
								 ins_flag2 = "NO";
							}
								
							if(institute_select2){
								ins_flag3 = "Yes";
							     ins_name3 = inst_name3.getText().toString();
							     designation3 = as_3.getText().toString();
							}
							else{
								 ins_flag3 = "NO";
							}
						
						
						
						System.out.println("Data ..."+Lname_txt+"......"+Fname_txt+"......"+mobile+"......"+mobile2+"......"+email+"......"+email2+"......"+gender+"......"+password+"......"+bds_flag+"......"+bds_practice+"......"+
						  mds_flag+"......"+mds_focus+"......"+spec+"......"+add_qual+"......"+dci_no+"......"+ins_flag+"......"+ins_name+"......"+designation+"......"
						  +ins_flag2+"......"+ins_name2+"......"+designation2+"......"+ins_flag3+"......"+ins_name3+"......"+designation3);
						
						month = et_month.getText().toString();
						year = et_year.getText().toString();
						// Nothing is sent without a connection; the alert leaves every field as it
						// was, so the user can tap save again.
						if(Util.isConnectingToInternet(this)){
							 new send_doctor_profile().execute();
						 }else{
						     Util.showAlert(this, "Bright Smile Center", "No Internet Connection", false, null, true, "Ok",0);
						 }
					
				
			}	
	    }
		@Override
		public void onBackPressed() {
			EasyTracker.getInstance(Doctor_Edit_Profile.this).activityStop(Doctor_Edit_Profile.this);
			finish();
		}
		public static boolean isEmailValid(CharSequence email) {
		    return Patterns.EMAIL_ADDRESS.matcher(email)
		            .matches();
		}
		
		/**
		 * The three steps run in order: onPreExecute on the UI thread shows a dialog,
		 * doInBackground sends the request and sets Message, and onPostExecute on the UI thread
		 * dismisses the dialog and acts on Message. ProgressDialog.show with these arguments is
		 * not cancelable, so the form cannot be changed or saved again while the request is
		 * running.
		 */
		class send_doctor_profile extends AsyncTask<Void, Void, Void> {
			private ProgressDialog progressDialog;

			@Override
			protected Void doInBackground(Void... params) {

				// The pair names are the server's form field names and are read directly from the
				// activity fields filled by the validation step.
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("type","doctor"));		
	            nameValuePairs.add(new BasicNameValuePair("lname", Lname_txt));
	            nameValuePairs.add(new BasicNameValuePair("fname", Fname_txt));
	            nameValuePairs.add(new BasicNameValuePair("mobile", mobile));
	            nameValuePairs.add(new BasicNameValuePair("mobile2", mobile2));
	            nameValuePairs.add(new BasicNameValuePair("email", email));
	            nameValuePairs.add(new BasicNameValuePair("email2", email2));
	            nameValuePairs.add(new BasicNameValuePair("gender", gender));
	            nameValuePairs.add(new BasicNameValuePair("password", password));
	            
	            nameValuePairs.add(new BasicNameValuePair("bds_flag", bds_flag));
	            nameValuePairs.add(new BasicNameValuePair("bds_practice", bds_practice));
	            nameValuePairs.add(new BasicNameValuePair("mds_flag", mds_flag));
	            nameValuePairs.add(new BasicNameValuePair("mds_focus", mds_focus));
	            nameValuePairs.add(new BasicNameValuePair("add_qual", add_qual));
	            nameValuePairs.add(new BasicNameValuePair("dci_no", dci_no));
	            nameValuePairs.add(new BasicNameValuePair("ins_flag", ins_flag));
	            nameValuePairs.add(new BasicNameValuePair("ins_name", ins_name));
	            nameValuePairs.add(new BasicNameValuePair("designation", designation));
	            nameValuePairs.add(new BasicNameValuePair("ins_flag2", ins_flag2));
	            nameValuePairs.add(new BasicNameValuePair("ins_name2", ins_name2));
	            nameValuePairs.add(new BasicNameValuePair("designation2", designation2));
	            nameValuePairs.add(new BasicNameValuePair("ins_flag3", ins_flag3));
	            nameValuePairs.add(new BasicNameValuePair("ins_name3", ins_name3));
	            nameValuePairs.add(new BasicNameValuePair("designation3", designation3));
	            nameValuePairs.add(new BasicNameValuePair("spec", spec));
	            
	            // The visibility flags are sent as "1" or "0", the same encoding that onCreate
	            // reads back from show_contacts and show_email.
	            if(mobile_show_value)
	            	nameValuePairs.add(new BasicNameValuePair("show_contacts", "1"));
	            else
	            	nameValuePairs.add(new BasicNameValuePair("show_contacts", "0"));
	            
	            if(emaol_show_value)
	            	nameValuePairs.add(new BasicNameValuePair("show_email", "1"));
	            else
	            	nameValuePairs.add(new BasicNameValuePair("show_email", "0"));
	            
	            nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
	            
	            
	            nameValuePairs.add(new BasicNameValuePair("start_month", month));
	            nameValuePairs.add(new BasicNameValuePair("start_year", year));
	           
				// A blocking network call, which is why it runs in doInBackground; the reply can
				// come back null or empty.
				String Reply = JSONfunctions.getJSONfromURL("https://www.clinic-service.example/app/appservice_v5/edit_doc_profile.php?",
						nameValuePairs);
				System.out.println("Reply from server :- " + Reply);
				System.out.println("Name pair values" + nameValuePairs);
				
				// The reply is classified by substring. Containing both "msg" and "success" means
				// success, and this is tested first, so a reply that also mentions "failure" still
				// counts as success. A null or empty reply means failure, and any other text is
				// stored as-is, which onPostExecute also treats as failure because it does not
				// equal "success".
				if (Reply != null && Reply.length() > 0) {
					try {
						System.out.println("Reply from server :- " + Reply);
						System.out.println("Name pair values" + nameValuePairs);

						if (Reply.contains("msg") && Reply.contains("success")) {
							Message = "success";
						}
						
						else if (Reply.contains("msg")
								&& Reply.contains("failure")) {
							Message = "failure";
						} 
						else {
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
				// The dialog is dismissed before anything else, so it closes on both success and
				// failure.
				progressDialog.dismiss();
				super.onPostExecute(result);
				// On success the registration flag and the stored mobile number are written, a
				// toast is shown, Asset.back_work is set to true, the analytics session is ended
				// and the screen closes; any other Message keeps the form open with its current
				// values behind an alert.
				if (Message.equals("success")) {
					System.out.println("success");
					Util.setRegister_Done(getApplicationContext(), true);
					Util.setMobile_number(getApplicationContext(), Util.getMobile_number(Doctor_Edit_Profile.this));
					Toast.makeText(Doctor_Edit_Profile.this, "Profile updated successfully", Toast.LENGTH_SHORT).show();
					Asset.back_work = true;
					EasyTracker.getInstance(Doctor_Edit_Profile.this).activityStop(Doctor_Edit_Profile.this);
					finish();
					
				}
				else {
					System.out.println("failure" + Message);
					Util.showAlert(Doctor_Edit_Profile.this,"Bright Smile Center",	"Some error occured Please try again!!!", false, null, true,"Ok",0);
				}
			}

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = ProgressDialog.show(Doctor_Edit_Profile.this, "","Please Wait...", true);
			}
		}
		
		
	
	
}
