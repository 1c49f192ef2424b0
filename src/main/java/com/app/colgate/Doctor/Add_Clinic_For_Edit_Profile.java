package com.app.colgate.Doctor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.DataWrapper_Doctor;
import com.google.analytics.tracking.android.EasyTracker;
import java.util.ArrayList;
import java.util.Date;

public class Add_Clinic_For_Edit_Profile extends Activity {
	Spinner till1_wend, from2_wend, till2_wend, from3_wend, till3_wend,from4_wend, till4_wend;
	Spinner till1_thus, from2_thus, till2_thus, from3_thus, till3_thus,from4_thus, till4_thus;
	Spinner till1_frid, from2_frid, till2_frid, from3_frid, till3_frid,from4_frid, till4_frid;
	Spinner till1_sundy, from2_sundy, till2_sundy, from3_sundy, till3_sundy, from4_sundy, till4_sundy;
	Spinner till1_sat, from2_sat, till2_sat, from3_sat, till3_sat, from4_sat, till4_sat;
	Spinner form1_sundy, form1_sat, form1_frid,form1_thus,form1_wend,form1_tue;
	/**
	 * Static fields outlive any single instance and are shared between all of them.
	 */
	static String calculate_date;
	static ArrayList<Clinic_Data> clinic_added;
	static Date session_expiry;
	String json_value;
	ImageView Add_clinic;
	ImageView Save;
	String From_t, Till_t, Message, Save_button_value;
	String am_pm, am_pm1;
	String time_from, time_till;
	int time_flag;

	EditText clinic_address, clinic_city, clinic_name, clinic_pin;
	TextView clinic_message, clinic_number;
	
	Spinner  till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue, till4_tue;
	Spinner till1, from2, till2, from3, till3, form11, from4, till4;
	
	LinearLayout addtime3_wnds, addtime3__tue, addtime3, addtime3__thus,addtime3__frid, addtime3__sat, addtime3__sundy;
	LinearLayout addtime2_wnds,addtime2__thus, addtime2__tue, addtime2,addtime2__frid, addtime2__sat, addtime2__sundy,addtime1_wnds;
	LinearLayout addtime1__thus, addtime1__tue, addtime1, addtime1__frid, addtime1__sat, addtime1__sundy;
	ImageView close_addtime1, close_addtime1__tue, close_addtime1_wnds, close_addtime1__thus, close_addtime1__frid, close_addtime1__sat, close_addtime1__sundy;
	ImageView close_addtime2, close_addtime2__tue, close_addtime2_wnds, close_addtime2__thus, close_addtime2__frid, close_addtime2__sat, close_addtime2__sundy;
	ImageView close_addtime3, close_addtime3__tue, close_addtime3_wnds, close_addtime3__thus, close_addtime3__frid, close_addtime3__sat, close_addtime3__sundy;
	TextView add_time, add_time_tue, add_time_wnds, add_time_thus, add_time_frid, add_time_sat, add_time_sundy;
	CheckBox monday, wensdy, tuesday, thusdy, fridy, satdy,sundy;
	LinearLayout monday_layout, tuesday_layout, wensdy_layout, thusdy_layout, fridy_layout, satdy_layout, sundy_layout;
	TextView monday_txt, tuesday_txt, wensdy_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt;
	/**
	 * Boxed Boolean rather than boolean, so these are null until Flag_Reset runs.
	 */
	Boolean monday_flag, monday_flag1, monday_flag2, monday_flag3;
	Boolean tuesday_flag, tuesday_flag1, tuesday_flag2, tuesday_flag3;
	Boolean wensdy_flag, wensdy_flag1, wensdy_flag2, wensdy_flag3;
	Boolean thusdy_flag, thusdy_flag1, thusdy_flag2, thusdy_flag3;
	Boolean fridy_flag, fridy_flag1, fridy_flag2, fridy_flag3;
	Boolean satdy_flag, satdy_flag1, satdy_flag2, satdy_flag3;
	Boolean sundy_flag, sundy_flag1, sundy_flag2, sundy_flag3;
	ArrayList<String> monday_aList = new ArrayList<String>();
	ArrayAdapter<String> spinnerArrayAdapter1, spinnerArrayAdapter2;

	
	int hour1;
	int min1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("Oncreate");
		// Applies the fade animations to the transition into this screen.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);
		// getSerializableExtra returns null when the "data" extra is absent, so this activity must
		// be started with a DataWrapper_Doctor under that key or the next line throws.
		DataWrapper_Doctor dw = (DataWrapper_Doctor) getIntent().getSerializableExtra("data");
		// clinic_added is static, so every instance of this activity shares the same list
		// reference, and a later launch replaces it.
		clinic_added = dw.getParliaments().clinic_added;
		setContentView(R.layout.clinic_add);
		
		// Reset the flags before anything reads them: they are boxed Boolean fields that start as
		// null, and unboxing a null flag throws NullPointerException.
		Flag_Reset();
		//---------------Spinner Arrays-------------//
		get_Array_list();
		//-------------Calling View Method-------------//
		bindview();
		}


	/**
	 * Sets every day flag and its three numbered variants to false. Some fields are assigned more
	 * than once, which leaves the same final state.
	 */
	public void Flag_Reset(){
		monday_flag = false;
		wensdy_flag = false;
		tuesday_flag = false;
		thusdy_flag = false;
		fridy_flag = false;
		satdy_flag = false;
		sundy_flag = false;
		monday_flag1 = false;
		monday_flag2 = false;
		monday_flag3 = false;
		monday_flag = false;
		wensdy_flag = false;
		tuesday_flag = false;
		thusdy_flag = false;
		fridy_flag = false;
		satdy_flag = false;
		sundy_flag = false;
		monday_flag1 = false;
		monday_flag2 = false;
		monday_flag3 = false;
		tuesday_flag3 = tuesday_flag2 =tuesday_flag1 =false;
		sundy_flag3 = sundy_flag2 = sundy_flag1 = satdy_flag3= satdy_flag2= satdy_flag1=fridy_flag3=fridy_flag2= fridy_flag1 =thusdy_flag3= thusdy_flag2= thusdy_flag1= wensdy_flag3= wensdy_flag2= wensdy_flag1=false;
	}
	ArrayList<String> main_monday = new ArrayList<String>();
	ArrayList<String> main_tuesday = new ArrayList<String>();
	ArrayList<String> main_wednsday = new ArrayList<String>();
	ArrayList<String> main_thursday = new ArrayList<String>();
	ArrayList<String> main_friday = new ArrayList<String>();
	ArrayList<String> main_saturday = new ArrayList<String>();
	ArrayList<String> main_sunday = new ArrayList<String>();
	String ERROR_LIST = "No Slot Available for the day";

	
}
