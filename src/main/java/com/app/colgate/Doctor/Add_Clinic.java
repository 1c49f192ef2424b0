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
import com.google.analytics.tracking.android.EasyTracker;
import java.util.ArrayList;

// Screen for adding a clinic together with its weekly time slots.
public class Add_Clinic extends Activity {

	Spinner form1_tue,
			till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue,
			till4_tue, form1_sat, till1_sat, from2_sat, till2_sat, from3_sat,
			till3_sat, from4_sat, till4_sat, form1_sundy, till1_sundy,from2_sundy,
			till2_sundy, from3_sundy, till3_sundy,from4_sundy, till4_sundy;
	Spinner form1_frid, till1_frid, from2_frid, till2_frid, from3_frid, till3_frid,
			from4_frid, till4_frid;
	
	CheckBox monday, wensdy, tuesday, thusdy, satdy, sundy, fridy, service_247;
	LinearLayout monday_layout, wensdy_layout, tuesday_layout, thusdy_layout,
			satdy_layout, sundy_layout, fridy_layout;
	TextView add_time_tue, add_time_frid, add_time_sat, add_time_sundy, monday_txt,
			tuesday_txt, wensdy_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt,
			clinic_number, clinic_message,add_time_thus,add_time_wnds,add_time;
	ImageView close_addtime1, close_addtime2, close_addtime3, close_addtime1__frid, 
				close_addtime2__frid, close_addtime3__frid, close_addtime1__sat, 
				close_addtime2__sat, close_addtime3__sat, close_addtime1__sundy, 
				close_addtime2__sundy, close_addtime3__sundy,close_addtime1__thus,
				close_addtime2__thus, close_addtime3__thus,close_addtime1__tue, 
				close_addtime2__tue, close_addtime3__tue,close_addtime1_wnds, 
				close_addtime2_wnds, close_addtime3_wnds,Save,Add_clinic;
	
	LinearLayout addtime1, addtime2, addtime3,addtime1__frid, addtime2__frid, addtime3__frid, 
				addtime1__sat, addtime2__sat, addtime3__sat, addtime1__sundy, addtime2__sundy, 
				addtime3__sundy,addtime1__thus,addtime2__thus,addtime3__thus,addtime1__tue, addtime2__tue,
    			addtime3__tue,addtime1_wnds,addtime2_wnds,addtime3_wnds;
	/**
	 * These are boxed Boolean fields, so each stays null until Flag_Reset assigns it, and reading
	 * one as a plain boolean before then throws NullPointerException.
	 */
	Boolean monday_flag, wensdy_flag, tuesday_flag, thusdy_flag, satdy_flag, fridy_flag,
			sundy_flag,monday_flag1,monday_flag2,monday_flag3,tuesday_flag1,tuesday_flag2,tuesday_flag3,
			sundy_flag1,sundy_flag2,sundy_flag3,satdy_flag1,satdy_flag2,satdy_flag3,
			fridy_flag1,fridy_flag2,fridy_flag3,thusdy_flag1,thusdy_flag2,thusdy_flag3,
			wensdy_flag1,wensdy_flag2,wensdy_flag3;
	Spinner form1_thus, till1_thus, from2_thus, till2_thus, from3_thus, till3_thus,
				from4_thus, till4_thus, form1_wend, till1_wend, from2_wend, till2_wend, 
				from3_wend, till3_wend, from4_wend, till4_wend;
	EditText clinic_name, clinic_pin, clinic_city,clinic_address;
	/**
	 * These slot spinners have no day suffix, while the other days' sets use _tue, _wnds or _wend,
	 * _thus, _frid, _sat or _sundy. Each set holds four from/till pairs.
	 */
	Spinner form11, till1, from2, till2, from3, till3, from4, till4;
	private int hour;
	private int min;
	int hour1;
	int min1;
	String am_pm, am_pm1, time_from, time_till;
	int time_flag;
	ArrayAdapter<String> spinnerArrayAdapter1, spinnerArrayAdapter2;
	String Save_button_value, From_t, Till_t;
	
	ArrayList<String> monday_aList = new ArrayList<String>();
	ArrayList<String> main_monday = new ArrayList<String>(); 
	ArrayList<String> main_tuesday = new ArrayList<String>(); 
	ArrayList<String> main_wednsday = new ArrayList<String>(); 
	ArrayList<String> main_thursday = new ArrayList<String>(); 
	ArrayList<String> main_friday = new ArrayList<String>(); 
	ArrayList<String> main_saturday = new ArrayList<String>(); 
	ArrayList<String> main_sunday = new ArrayList<String>(); 
	
	
	
	/**
	 * This is the message text for a day that has no slot.
	 */
	String ERROR_LIST = "No Slot Available for the day";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called in onCreate, this fade pair applies to the transition that opened this screen.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);

		// Views from clinic_add exist only after this call, so bindview has to stay below it.
		setContentView(R.layout.clinic_add);
		
		// This runs first so that every Boolean flag already holds false when get_Array_list and
		// bindview run.
		Flag_Reset();
		get_Array_list();
		bindview();
	}

	/**
	 * Sets each day flag and its three numbered flags to false, so afterwards no flag field is
	 * null.
	 */
	public void Flag_Reset() {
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
		tuesday_flag1 = tuesday_flag2 = tuesday_flag3 = false;
		sundy_flag1 = sundy_flag2 = sundy_flag3 = false;
		satdy_flag1 = satdy_flag2 = satdy_flag3 = false;
		fridy_flag1 = fridy_flag2 = fridy_flag3 = false;
		thusdy_flag1 = thusdy_flag2 = thusdy_flag3 = false;
		wensdy_flag1 = wensdy_flag2 = wensdy_flag3 = false;
	
		
	}

	

	
}
