/*
 * Collects one clinic's name, address, pin code, city and, for each weekday, up to four from–till
 * hour pairs, then appends the result as a Clinic_Data to the static list
 * Doctor_Profile_Create_Screen.clinic_added. onCreate resets the slot flags, get_Array_list
 * derives for each day the hours of Asset.time_array that no clinic already in that list occupies,
 * and bindview inflates the form, prefills it and wires the checkboxes, links and spinners.
 * Spinner choices come from the shared scratch list monday_aList, which remove_frist and
 * remove_array rebuild from a day's free hours: a start choice narrows its end spinner to the
 * unbroken run of hours after it, and an end choice narrows the next start spinner to later usable
 * starts. Get_data validates the form, stores the clinic and then either finishes or recomputes
 * the free hours and rebuilds the form for the next clinic.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Cont_Data;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

// Screen for adding a clinic together with its weekly time slots.
public class Add_Clinic extends Activity {

	/**
	 * Start and end spinners for the days whose free hours come from main_tuesday, main_saturday
	 * and main_sunday, four pairs per day. The first pair of each day is seeded at start-up from
	 * remove_frist; pairs two to four are refilled by the day's add link and by the till listener
	 * of the pair before them.
	 */
	Spinner form1_tue,
			till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue,
			till4_tue, form1_sat, till1_sat, from2_sat, till2_sat, from3_sat,
			till3_sat, from4_sat, till4_sat, form1_sundy, till1_sundy,from2_sundy,
			till2_sundy, from3_sundy, till3_sundy,from4_sundy, till4_sundy;
	/**
	 * Friday's four start/end pairs, fed from main_friday. Selecting a fromN refills tillN, and
	 * selecting till1 to till3 refills the following from spinner, the same cascade every day
	 * uses.
	 */
	Spinner form1_frid, till1_frid, from2_frid, till2_frid, from3_frid, till3_frid,
			from4_frid, till4_frid;
	
	/**
	 * One checkbox per weekday plus service_247. A day checkbox's text is copied into Working.day
	 * on save, and get_Array_list recognises saved days only when that text is exactly Monday,
	 * Tuesday, Wednesday, Thursday, Friday, Saturday or Sunday; any other label would leave that
	 * clinic's hours out of the taken set.
	 */
	CheckBox monday, wensdy, tuesday, thusdy, satdy, sundy, fridy, service_247;
	/**
	 * Per-day containers holding the slot rows. They start hidden and become visible when the
	 * matching day checkbox is tapped and that day still has two consecutive free hours;
	 * service_247 hides or shows all seven together.
	 */
	LinearLayout monday_layout, wensdy_layout, tuesday_layout, thusdy_layout,
			satdy_layout, sundy_layout, fridy_layout;
	/**
	 * The add_time* views are the underlined per-day links that reveal extra slot rows: add_time
	 * serves Monday and add_time_wnds the _wend spinners fed from main_wednsday. clinic_number and
	 * clinic_message show the header derived from the size of clinic_added.
	 */
	TextView add_time_tue, add_time_frid, add_time_sat, add_time_sundy, monday_txt,
			tuesday_txt, wensdy_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt,
			clinic_number, clinic_message,add_time_thus,add_time_wnds,add_time;
	/**
	 * Close icons for the extra slot rows, three per day, plus the Save and Add_clinic image
	 * buttons. After any add or close action the handlers leave at most one icon per day showing,
	 * the one for the newest row, so rows are removed newest first.
	 */
	ImageView close_addtime1, close_addtime2, close_addtime3, close_addtime1__frid, 
				close_addtime2__frid, close_addtime3__frid, close_addtime1__sat, 
				close_addtime2__sat, close_addtime3__sat, close_addtime1__sundy, 
				close_addtime2__sundy, close_addtime3__sundy,close_addtime1__thus,
				close_addtime2__thus, close_addtime3__thus,close_addtime1__tue, 
				close_addtime2__tue, close_addtime3__tue,close_addtime1_wnds, 
				close_addtime2_wnds, close_addtime3_wnds,Save,Add_clinic;
	
	/**
	 * The three extra slot rows per day. The add link fills the first row that is still GONE, so
	 * rows appear in the order 1, 2, 3, and each row's visibility is changed together with its
	 * flag1 to flag3 value.
	 */
	LinearLayout addtime1, addtime2, addtime3,addtime1__frid, addtime2__frid, addtime3__frid, 
				addtime1__sat, addtime2__sat, addtime3__sat, addtime1__sundy, addtime2__sundy, 
				addtime3__sundy,addtime1__thus,addtime2__thus,addtime3__thus,addtime1__tue, addtime2__tue,
    			addtime3__tue,addtime1_wnds,addtime2_wnds,addtime3_wnds;
	/**
	 * Slot flags held as Boolean objects: one day flag plus flag1 to flag3 per day, 28 in all. The
	 * day flag marks the day as worked with its first pair in use; flagN marks pair N+1. They are
	 * null until Flag_Reset runs, and Get_data unboxes them, so Flag_Reset must precede any save.
	 */
	Boolean monday_flag, wensdy_flag, tuesday_flag, thusdy_flag, satdy_flag, fridy_flag,
			sundy_flag,monday_flag1,monday_flag2,monday_flag3,tuesday_flag1,tuesday_flag2,tuesday_flag3,
			sundy_flag1,sundy_flag2,sundy_flag3,satdy_flag1,satdy_flag2,satdy_flag3,
			fridy_flag1,fridy_flag2,fridy_flag3,thusdy_flag1,thusdy_flag2,thusdy_flag3,
			wensdy_flag1,wensdy_flag2,wensdy_flag3;
	/**
	 * Start/end pairs for Thursday (the _thus spinners, fed from main_thursday) and for the _wend
	 * spinners, which every handler pairs with main_wednsday and the wensdy checkbox.
	 */
	Spinner form1_thus, till1_thus, from2_thus, till2_thus, from3_thus, till3_thus,
				from4_thus, till4_thus, form1_wend, till1_wend, from2_wend, till2_wend, 
				from3_wend, till3_wend, from4_wend, till4_wend;
	/**
	 * Text fields read by Get_data. clinic_name and clinic_city get the character filter in
	 * bindview; address, pin and city may be prefilled from result_data or from webUser_Data.
	 */
	EditText clinic_name, clinic_pin, clinic_city,clinic_address;
	/**
	 * Monday's four start/end pairs; form11 is the first start and is seeded from
	 * remove_frist(main_monday).
	 */
	Spinner form11, till1, from2, till2, from3, till3, from4, till4;
	private int hour;
	private int min;
	int hour1;
	int min1;
	String am_pm, am_pm1, time_from, time_till;
	int time_flag;
	/**
	 * spinnerArrayAdapter1 is rebuilt from monday_aList at every cascade step and handed straight
	 * to the next spinner, so its value only matters for the moment between construction and
	 * setAdapter.
	 */
	ArrayAdapter<String> spinnerArrayAdapter1, spinnerArrayAdapter2;
	/**
	 * Set to "Save" or "Add_clinic" by the two buttons just before Get_data, which compares it
	 * with "Save" to choose between finishing and preparing another clinic.
	 */
	String Save_button_value, From_t, Till_t;
	
	/**
	 * Scratch result shared by all seven days: remove_frist and remove_array replace it with a new
	 * list on each call, and callers build an adapter from it straight away. Because it is
	 * replaced rather than cleared, adapters built from earlier results keep their own lists and
	 * their spinners keep their choices.
	 */
	ArrayList<String> monday_aList = new ArrayList<String>();
	/**
	 * Free hours per weekday, rebuilt by get_Array_list as the entries of Asset.time_array that no
	 * already-added clinic covers on that day. They keep Asset.time_array's order, which matters
	 * because checkCong, remove_frist and remove_array compare each entry only with the one right
	 * after it.
	 */
	ArrayList<String> main_monday = new ArrayList<String>(); 
	ArrayList<String> main_tuesday = new ArrayList<String>(); 
	ArrayList<String> main_wednsday = new ArrayList<String>(); 
	ArrayList<String> main_thursday = new ArrayList<String>(); 
	ArrayList<String> main_friday = new ArrayList<String>(); 
	ArrayList<String> main_saturday = new ArrayList<String>(); 
	ArrayList<String> main_sunday = new ArrayList<String>(); 
	
	
	
	/**
	 * Message passed to Util.showAlert when a day has no two consecutive free hours or when a new
	 * row would have no start to offer.
	 */
	String ERROR_LIST = "No Slot Available for the day";

	/**
	 * Applies the fade transition and starts EasyTracker tracking before inflating. The order of
	 * the three calls below matters: the flags must be non-null before any listener or Get_data
	 * reads them, and the main_* lists must exist before bindview seeds the first spinners from
	 * them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);

		setContentView(R.layout.clinic_add);
		
		Flag_Reset();
		get_Array_list();
		bindview();
	}

	/**
	 * Sets all 28 slot flags to false. Runs on create and after each successful save, so a new
	 * form starts with no day selected; it touches only the flags, never the views or the main_*
	 * lists.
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

	

	
	/**
	 * Inflates clinic_add and rebuilds the whole form: header text, prefilled fields, view
	 * lookups, per-day checkbox, add-link and close handlers, the spinner cascade for each day,
	 * and the two buttons. Because it calls setContentView, it can run again after a save to
	 * present fresh views; it must follow get_Array_list, whose main_* lists it reads.
	 */
	private void bindview() {
		setContentView(R.layout.clinic_add);

		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		// The back icon stops EasyTracker tracking and finishes without saving, so nothing typed
		// on this form reaches clinic_added.
		back_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				EasyTracker.getInstance(Add_Clinic.this).activityStop(Add_Clinic.this); 
				Add_Clinic.this.finish();
				
			}
		});
		clinic_message = (TextView) findViewById(R.id.clinic_message);
		clinic_number= (TextView) findViewById(R.id.clinic_number);
		// The header counts clinics already in the static list: a size of 1 gives "1 clinic
		// Added", sizes 0 or 2 give "0 clinics Added" and "2 clinics Added", and clinic_number
		// shows the next ordinal, for example "Clinic 3" when two exist.
		if(Doctor_Profile_Create_Screen.clinic_added.size()==1)
			clinic_message.setText(Doctor_Profile_Create_Screen.clinic_added.size() +" clinic Added");
		else
			clinic_message.setText(Doctor_Profile_Create_Screen.clinic_added.size()+" clinics Added");
		clinic_number.setText("Clinic "+(Doctor_Profile_Create_Screen.clinic_added.size()+1));
		monday = (CheckBox) findViewById(R.id.monday);
		tuesday = (CheckBox) findViewById(R.id.tuesday);
		wensdy = (CheckBox) findViewById(R.id.wednesday);
		thusdy = (CheckBox) findViewById(R.id.thursday);
		fridy = (CheckBox) findViewById(R.id.Friday);
		satdy = (CheckBox) findViewById(R.id.saturday);
		sundy = (CheckBox) findViewById(R.id.sunday);
		service_247 = (CheckBox) findViewById(R.id.service_247);
		monday_txt = (TextView) findViewById(R.id.monday_txt);
        tuesday_txt= (TextView) findViewById(R.id.tuesday_txt);
        wensdy_txt= (TextView) findViewById(R.id.wednesday_txt);
        thusdy_txt= (TextView) findViewById(R.id.thursday_txt);
        fridy_txt= (TextView) findViewById(R.id.Friday_txt);
        satdy_txt= (TextView) findViewById(R.id.saturday_txt);
        sundy_txt= (TextView) findViewById(R.id.sunday_txt);
		
		Add_clinic = (ImageView) findViewById(R.id.add_clinic_btn);
		Save = (ImageView) findViewById(R.id.save_btn);
		clinic_name = (EditText) findViewById(R.id.clinic_name);
		clinic_address = (EditText) findViewById(R.id.clinic_address);
		clinic_pin = (EditText) findViewById(R.id.clinic_pin);
		clinic_city = (EditText) findViewById(R.id.clinic_city);
		
		// Accepts letters, digits and spaces only, up to 25 characters
		 InputFilter filter=new InputFilter() {
		        // Returning an empty string drops the whole inserted chunk and returning null
		        // keeps it unchanged. dend is the end of the replaced range in the current text,
		        // so any edit ending at position 25 or later is refused outright.
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		        	System.out.println("End  "+dend);
		        	if(dend<25){
		            for (int i = start; i < end; i++) { 
		            	 // One character that is neither a letter or digit nor whitespace in
		            	 // Character.isSpace's sense (space, tab, newline, form feed, carriage
		            	 // return) rejects the entire chunk, so pasting "Main St." is dropped as a
		            	 // whole rather than losing just the period.
		            	 if (!Character.isLetterOrDigit((source.charAt(i))) && !Character.isSpace((source.charAt(i)))) { 
		                    return ""; 
		                } 
		            } 
		        	}else
		        		return "";
		            return null; 
		        } 
		    }; 
		 // setFilters replaces any filters the layout declared for these two fields; the address
		 // and pin fields are not given this filter here.
		 clinic_city.setFilters(new InputFilter[]{filter}); 
		 clinic_name.setFilters(new InputFilter[]{filter}); 
		// Prefill from result_data applies only to the first clinic of the session and only when
		// result_data exists; later clinics start blank unless setClinic_Data fills them.
		if (Doctor_Profile_Create_Screen.clinic_added.size() == 0) {
			if (Doctor_Profile_Create_Screen.result_data != null) {
			// Each value is copied only if it is non-empty and not the literal text "null", so a
			// stored "null" never shows up in the form.
			if (Doctor_Profile_Create_Screen.result_data.CLINIC_NAME.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.CLINIC_NAME
							.equals("null")){
				clinic_name
						.setText(Doctor_Profile_Create_Screen.result_data.CLINIC_NAME);
			}
			// The address joins PREFADD1 to PREFADD4, adding a space before each part after the
			// first, and skips parts that are empty or "null"; parts "12 Park Rd", "", "Sector 5",
			// "null" yield "12 Park Rd Sector 5".
			String address = "";
			if (Doctor_Profile_Create_Screen.result_data.PREFADD1.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PREFADD1
							.equals("null"))
				address = Doctor_Profile_Create_Screen.result_data.PREFADD1;

			if (Doctor_Profile_Create_Screen.result_data.PREFADD2.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PREFADD2
							.equals("null"))
				address = address + " "
						+ Doctor_Profile_Create_Screen.result_data.PREFADD2;

			if (Doctor_Profile_Create_Screen.result_data.PREFADD3.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PREFADD3
							.equals("null"))
				address = address + " "
						+ Doctor_Profile_Create_Screen.result_data.PREFADD3;

			if (Doctor_Profile_Create_Screen.result_data.PREFADD4.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PREFADD4
							.equals("null"))
				address = address + " "
						+ Doctor_Profile_Create_Screen.result_data.PREFADD4;
			clinic_address.setText(address);
			if (Doctor_Profile_Create_Screen.result_data.PINCODE.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PINCODE
							.equals("null"))
				clinic_pin
						.setText(Doctor_Profile_Create_Screen.result_data.PINCODE);
			if (Doctor_Profile_Create_Screen.result_data.PREFCITY.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.PREFCITY
							.equals("null"))
				clinic_city
						.setText(Doctor_Profile_Create_Screen.result_data.PREFCITY);
			
			}
		}
		// Monday's add link and its three extra rows; Monday's ids carry no day suffix, unlike the
		// other days.
		add_time= (TextView) findViewById(R.id.addnew);
		addtime1=(LinearLayout)findViewById(R.id.add_time_2);
		addtime2=(LinearLayout)findViewById(R.id.add_time_3);
		addtime3=(LinearLayout)findViewById(R.id.add_time_4);
		 // UNDERLINE_TEXT_FLAG is OR-ed into the existing paint flags so that flags already set by
		 // the layout, such as anti-aliasing, are kept.
		 add_time.setPaintFlags(add_time.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		 
		 add_time_wnds= (TextView) findViewById(R.id.add_time_wend);
			addtime1_wnds=(LinearLayout)findViewById(R.id.addtime2_wend);
			addtime2_wnds=(LinearLayout)findViewById(R.id.addtime3_wend);
			addtime3_wnds=(LinearLayout)findViewById(R.id.addtime4_wend);
			 add_time_wnds.setPaintFlags(add_time_wnds.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		 
		add_time_tue= (TextView) findViewById(R.id.addnew_tue);
		addtime1__tue=(LinearLayout)findViewById(R.id.add_time_2_tue);
		addtime2__tue=(LinearLayout)findViewById(R.id.add_time_3_tue);
		addtime3__tue=(LinearLayout)findViewById(R.id.add_time_4_tue);
		 add_time_tue.setPaintFlags(add_time_tue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		 
		 add_time_thus= (TextView) findViewById(R.id.addnew_thus);
			addtime1__thus=(LinearLayout)findViewById(R.id.add_time_2_thus);
			addtime2__thus=(LinearLayout)findViewById(R.id.add_time_3_thus);
			addtime3__thus=(LinearLayout)findViewById(R.id.add_time_4_thus);
		 
			add_time_frid= (TextView) findViewById(R.id.addnew_frid);
			addtime1__frid=(LinearLayout)findViewById(R.id.add_time_2_frid);
			addtime2__frid=(LinearLayout)findViewById(R.id.add_time_3_frid);
			addtime3__frid=(LinearLayout)findViewById(R.id.add_time_4_frid);
			
			add_time_sat= (TextView) findViewById(R.id.addnew_sat);
			addtime1__sat=(LinearLayout)findViewById(R.id.add_time_2_sat);
			addtime2__sat=(LinearLayout)findViewById(R.id.add_time_3_sat);
			addtime3__sat=(LinearLayout)findViewById(R.id.add_time_4_sat);
			
			add_time_sundy= (TextView) findViewById(R.id.addnew_sundy);
			addtime1__sundy=(LinearLayout)findViewById(R.id.add_time_2_sundy);
			addtime2__sundy=(LinearLayout)findViewById(R.id.add_time_3_sundy);
			addtime3__sundy=(LinearLayout)findViewById(R.id.add_time_4_sundy);
			add_time_thus.setPaintFlags(add_time_thus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			add_time_frid.setPaintFlags(add_time_frid.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			add_time_sat.setPaintFlags(add_time_sat.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
			add_time_sundy.setPaintFlags(add_time_sundy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		 
		// All day containers start hidden; a day's slots appear only after its checkbox tap passes
		// checkCong. sundy_layout is looked up and hidden further down, after the service_247
		// listener is registered.
		monday_layout = (LinearLayout) findViewById(R.id.layout_add_timing1);
		monday_layout.setVisibility(View.GONE);
		tuesday_layout = (LinearLayout) findViewById(R.id.layout_add_timing2);
		tuesday_layout.setVisibility(View.GONE);
		wensdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing3);
		wensdy_layout.setVisibility(View.GONE);
		thusdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing4);
		thusdy_layout.setVisibility(View.GONE);
		fridy_layout = (LinearLayout) findViewById(R.id.layout_add_timing5);
		fridy_layout.setVisibility(View.GONE);
		satdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing6);
		satdy_layout.setVisibility(View.GONE);

		// Monday's spinners; their adapters are attached later by the cascade, starting with
		// form11 after remove_frist(main_monday).
		form11 = (Spinner) findViewById(R.id.form1);
		
		till1 = (Spinner) findViewById(R.id.till1);
		from2 = (Spinner) findViewById(R.id.from2);
		till2 = (Spinner) findViewById(R.id.till2);
		from3 = (Spinner) findViewById(R.id.from3);
		till3 = (Spinner) findViewById(R.id.till3);
		from4 = (Spinner) findViewById(R.id.from4);
		till4 = (Spinner) findViewById(R.id.till4);

		form1_tue = (Spinner) findViewById(R.id.form1_tue);
		till1_tue = (Spinner) findViewById(R.id.till1_tue);
		from2_tue = (Spinner) findViewById(R.id.from2_tue);
		till2_tue = (Spinner) findViewById(R.id.till2_tue);
		from3_tue = (Spinner) findViewById(R.id.from3_tue);
		till3_tue = (Spinner) findViewById(R.id.till3_tue);
		from4_tue = (Spinner) findViewById(R.id.from4_tue);
		till4_tue = (Spinner) findViewById(R.id.till4_tue);
		
		form1_wend = (Spinner) findViewById(R.id.form1_wend);
		till1_wend = (Spinner) findViewById(R.id.till1_wend);
		from2_wend = (Spinner) findViewById(R.id.from2_wend);
		till2_wend = (Spinner) findViewById(R.id.till2_wend);
		from3_wend = (Spinner) findViewById(R.id.from3_wend);
		till3_wend = (Spinner) findViewById(R.id.till3_wend);
		from4_wend = (Spinner) findViewById(R.id.from4_wend);
		till4_wend = (Spinner) findViewById(R.id.till4_wend);
		
		form1_thus = (Spinner) findViewById(R.id.form1_thus);
		till1_thus = (Spinner) findViewById(R.id.till1_thus);
		from2_thus = (Spinner) findViewById(R.id.from2_thus);
		till2_thus = (Spinner) findViewById(R.id.till2_thus);
		from3_thus = (Spinner) findViewById(R.id.from3_thus);
		till3_thus = (Spinner) findViewById(R.id.till3_thus);
		from4_thus = (Spinner) findViewById(R.id.from4_thus);
		till4_thus = (Spinner) findViewById(R.id.till4_thus);
		
		form1_frid = (Spinner) findViewById(R.id.form1_frid);
		till1_frid = (Spinner) findViewById(R.id.till1_frid);
		from2_frid = (Spinner) findViewById(R.id.from2_frid);
		till2_frid = (Spinner) findViewById(R.id.till2_frid);
		from3_frid = (Spinner) findViewById(R.id.from3_frid);
		till3_frid = (Spinner) findViewById(R.id.till3_frid);
		from4_frid = (Spinner) findViewById(R.id.from4_frid);
		till4_frid = (Spinner) findViewById(R.id.till4_frid);
		
		form1_sat = (Spinner) findViewById(R.id.form1_sat);
		till1_sat = (Spinner) findViewById(R.id.till1_sat);
		from2_sat = (Spinner) findViewById(R.id.from2_sat);
		till2_sat = (Spinner) findViewById(R.id.till2_sat);
		from3_sat = (Spinner) findViewById(R.id.from3_sat);
		till3_sat = (Spinner) findViewById(R.id.till3_sat);
		from4_sat = (Spinner) findViewById(R.id.from4_sat);
		till4_sat = (Spinner) findViewById(R.id.till4_sat);
		
		form1_sundy = (Spinner) findViewById(R.id.form1_sundy);
		till1_sundy = (Spinner) findViewById(R.id.till1_sundy);
		from2_sundy = (Spinner) findViewById(R.id.from2_sundy);
		till2_sundy = (Spinner) findViewById(R.id.till2_sundy);
		from3_sundy = (Spinner) findViewById(R.id.from3_sundy);
		till3_sundy = (Spinner) findViewById(R.id.till3_sundy);
		from4_sundy = (Spinner) findViewById(R.id.from4_sundy);
		till4_sundy = (Spinner) findViewById(R.id.till4_sundy);
		
		close_addtime1=(ImageView)findViewById(R.id.close_add_time_2);
		close_addtime2=(ImageView)findViewById(R.id.close_add_time_3);
		close_addtime3=(ImageView)findViewById(R.id.close_add_time_4);
		
		close_addtime1_wnds=(ImageView)findViewById(R.id.close_addtime2_wend);
		close_addtime2_wnds=(ImageView)findViewById(R.id.close_addtime3_wend);
		close_addtime3_wnds=(ImageView)findViewById(R.id.close_addtime4_wend);
		
		close_addtime1__tue=(ImageView)findViewById(R.id.close_add_time_2_tue);
		close_addtime2__tue=(ImageView)findViewById(R.id.close_add_time_3_tue);
		close_addtime3__tue=(ImageView)findViewById(R.id.close_add_time_4_tue);
		
		close_addtime1__thus=(ImageView)findViewById(R.id.close_add_time_2_thus);
		close_addtime2__thus=(ImageView)findViewById(R.id.close_add_time_3_thus);
		close_addtime3__thus=(ImageView)findViewById(R.id.close_add_time_4_thus);
		
		close_addtime1__frid=(ImageView)findViewById(R.id.close_add_time_2_frid);
		close_addtime2__frid=(ImageView)findViewById(R.id.close_add_time_3_frid);
		close_addtime3__frid=(ImageView)findViewById(R.id.close_add_time_4_frid);
		
		close_addtime1__sat=(ImageView)findViewById(R.id.close_add_time_2_sat);
		close_addtime2__sat=(ImageView)findViewById(R.id.close_add_time_3_sat);
		close_addtime3__sat=(ImageView)findViewById(R.id.close_add_time_4_sat);
		
		close_addtime1__sundy=(ImageView)findViewById(R.id.close_add_time_2_sundy);
		close_addtime2__sundy=(ImageView)findViewById(R.id.close_add_time_3_sundy);
		close_addtime3__sundy=(ImageView)findViewById(R.id.close_add_time_4_sundy);
		
		
		// Removing Monday's first extra row clears monday_flag1 so Get_data no longer validates or
		// saves from2/till2, re-shows the add link, and hides all three Monday close icons because
		// no extra row remains.
		close_addtime1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag1=false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
				
			}
		});
		
		// Removing the second row clears monday_flag2 and gives the close icon back to row one,
		// which keeps removal in reverse order of adding.
		close_addtime2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag2=false;
				close_addtime1.setVisibility(View.VISIBLE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
				
			}
		});
		
		// Removing the third row clears monday_flag3 and restores the add link, which the add
		// handler made INVISIBLE when row three appeared; row two's icon becomes the active one.
		close_addtime3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag3=false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.VISIBLE);
				close_addtime3.setVisibility(View.GONE);
			}
		});

		
		// Same reverse-order removal for the _wend rows: dropping row one clears wensdy_flag1 and
		// leaves no close icon showing for that day.
		close_addtime1_wnds.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag1=false;
				close_addtime1_wnds.setVisibility(View.GONE);
				close_addtime2_wnds.setVisibility(View.GONE);
				close_addtime3_wnds.setVisibility(View.GONE);
				
			}
		});
		
		// Dropping the second _wend row clears wensdy_flag2 and re-enables row one's icon, so the
		// user can go on removing rows one at a time.
		close_addtime2_wnds.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag2=false;
				close_addtime1_wnds.setVisibility(View.VISIBLE);
				close_addtime2_wnds.setVisibility(View.GONE);
				close_addtime3_wnds.setVisibility(View.GONE);
				
			}
		});
		
		// Dropping the third _wend row clears wensdy_flag3, brings add_time_wnds back after it had
		// been made INVISIBLE, and hands control to row two's icon.
		close_addtime3_wnds.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag3=false;
				close_addtime1_wnds.setVisibility(View.GONE);
				close_addtime2_wnds.setVisibility(View.VISIBLE);
				close_addtime3_wnds.setVisibility(View.GONE);
			}
		});
		
		
		// Tuesday rows follow the same pattern; clearing tuesday_flag1 stops Get_data from
		// validating or saving from2_tue/till2_tue even though those spinners keep their adapters.
		close_addtime1__tue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag1=false;
				close_addtime1__tue.setVisibility(View.GONE);
				close_addtime2__tue.setVisibility(View.GONE);
				close_addtime3__tue.setVisibility(View.GONE);
				
			}
		});
		
		close_addtime2__tue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag2=false;
				close_addtime1__tue.setVisibility(View.VISIBLE);
				close_addtime2__tue.setVisibility(View.GONE);
				close_addtime3__tue.setVisibility(View.GONE);
				
			}
		});
		
		// Clearing tuesday_flag3 excludes from4_tue/till4_tue from the saved Working_time list;
		// re-adding the row later refills from4_tue from whatever till3_tue shows at that moment.
		close_addtime3__tue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag3=false;
				close_addtime1__tue.setVisibility(View.GONE);
				close_addtime2__tue.setVisibility(View.VISIBLE);
				close_addtime3__tue.setVisibility(View.GONE);
			}
		});
		
		

		// Saturday's first row: clearing satdy_flag1 means only form1_sat/till1_sat are saved for
		// Saturday if the day stays flagged.
		close_addtime1__sat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag1=false;
				close_addtime1__sat.setVisibility(View.GONE);
				close_addtime2__sat.setVisibility(View.GONE);
				close_addtime3__sat.setVisibility(View.GONE);
				
			}
		});
		
		close_addtime2__sat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag2=false;
				close_addtime1__sat.setVisibility(View.VISIBLE);
				close_addtime2__sat.setVisibility(View.GONE);
				close_addtime3__sat.setVisibility(View.GONE);
				
			}
		});
		
		// Dropping Saturday's last row restores add_time_sat and re-enables row two's icon, so the
		// link can add that row again from till3_sat's current value.
		close_addtime3__sat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag3=false;
				close_addtime1__sat.setVisibility(View.GONE);
				close_addtime2__sat.setVisibility(View.VISIBLE);
				close_addtime3__sat.setVisibility(View.GONE);
			}
		});
		

		// Thursday's first row: removing it clears thusdy_flag1 and shows add_time_thus, and with
		// no extra row left all three Thursday close icons are hidden.
		close_addtime1__thus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag1=false;
				close_addtime1__thus.setVisibility(View.GONE);
				close_addtime2__thus.setVisibility(View.GONE);
				close_addtime3__thus.setVisibility(View.GONE);
				
			}
		});
		
		close_addtime2__thus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag2=false;
				close_addtime1__thus.setVisibility(View.VISIBLE);
				close_addtime2__thus.setVisibility(View.GONE);
				close_addtime3__thus.setVisibility(View.GONE);
				
			}
		});
		
		// Thursday's third row: clearing thusdy_flag3 also drops the from4_thus/till4_thus check
		// in Get_data, and row two becomes removable again.
		close_addtime3__thus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag3=false;
				close_addtime1__thus.setVisibility(View.GONE);
				close_addtime2__thus.setVisibility(View.VISIBLE);
				close_addtime3__thus.setVisibility(View.GONE);
			}
		});
		
		
		// Friday's first row: fridy_flag1 goes false, so Friday is saved with a single pair unless
		// rows are added again.
		close_addtime1__frid.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag1=false;
				close_addtime1__frid.setVisibility(View.GONE);
				close_addtime2__frid.setVisibility(View.GONE);
				close_addtime3__frid.setVisibility(View.GONE);
				
			}
		});
		
		close_addtime2__frid.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag2=false;
				close_addtime1__frid.setVisibility(View.VISIBLE);
				close_addtime2__frid.setVisibility(View.GONE);
				close_addtime3__frid.setVisibility(View.GONE);
				
			}
		});
		
		// Friday's third row: the add link reappears because it was hidden when the third row was
		// shown, and row two's icon is reactivated.
		close_addtime3__frid.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag3=false;
				close_addtime1__frid.setVisibility(View.GONE);
				close_addtime2__frid.setVisibility(View.VISIBLE);
				close_addtime3__frid.setVisibility(View.GONE);
			}
		});
		

		// Sunday's first row: clearing sundy_flag1 leaves only form1_sundy/till1_sundy for Sunday,
		// and all Sunday close icons disappear.
		close_addtime1__sundy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag1=false;
				close_addtime1__sundy.setVisibility(View.GONE);
				close_addtime2__sundy.setVisibility(View.GONE);
				close_addtime3__sundy.setVisibility(View.GONE);
				
			}
		});
		
		close_addtime2__sundy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime2__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag2=false;
				close_addtime1__sundy.setVisibility(View.VISIBLE);
				close_addtime2__sundy.setVisibility(View.GONE);
				close_addtime3__sundy.setVisibility(View.GONE);
				
			}
		});
		
		// Sunday's third row: sundy_flag3 is cleared and add_time_sundy returns, with row two next
		// in line for removal.
		close_addtime3__sundy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime3__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag3=false;
				close_addtime1__sundy.setVisibility(View.GONE);
				close_addtime2__sundy.setVisibility(View.VISIBLE);
				close_addtime3__sundy.setVisibility(View.GONE);
			}
		});
		
		// Checking service_247 hides all seven day containers and unchecking shows all seven. It
		// changes visibility only: the day checkboxes and flags keep their values, and Get_data
		// decides what to save from the flags alone.
		service_247
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (service_247.isChecked()) {
							sundy_layout.setVisibility(View.GONE);
							monday_layout.setVisibility(View.GONE);
							tuesday_layout.setVisibility(View.GONE);
							wensdy_layout.setVisibility(View.GONE);
							thusdy_layout.setVisibility(View.GONE);
							fridy_layout.setVisibility(View.GONE);
							satdy_layout.setVisibility(View.GONE);

						} else {
							sundy_layout.setVisibility(View.VISIBLE);
							monday_layout.setVisibility(View.VISIBLE);
							tuesday_layout.setVisibility(View.VISIBLE);
							wensdy_layout.setVisibility(View.VISIBLE);
							thusdy_layout.setVisibility(View.VISIBLE);
							fridy_layout.setVisibility(View.VISIBLE);
							satdy_layout.setVisibility(View.VISIBLE);

						}
					}
				});

		// sundy_layout is looked up here, after the service_247 listener that refers to it; that
		// listener only runs on a later user tap, by which time the field is set.
		sundy_layout = (LinearLayout) findViewById(R.id.layout_add_timing7);
		sundy_layout.setVisibility(View.GONE);
		satdy_layout.setVisibility(View.GONE);
		fridy_layout.setVisibility(View.GONE);
		thusdy_layout.setVisibility(View.GONE);

		// The checked listener mirrors the box into monday_flag; on a user tap the click listener
		// below runs after it and may overwrite the flag to match the container's visibility.
		monday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
				monday_flag = isChecked;
		        
			}
		});
		
		// On a tap, if main_monday still holds two consecutive free hours, the Monday container is
		// toggled and monday_flag follows its visibility; otherwise the box is unchecked and the
		// no-slot message shown. For example, if main_monday were ["09:00 AM", "11:00 AM"],
		// checkCong returns false and Monday cannot be selected.
		monday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_monday))
				{
					 System.out.println("clicked");
			if (monday_layout.getVisibility() == View.VISIBLE) {
				monday_layout.setVisibility(View.GONE);
				monday_flag = false;
			} else {
				monday_layout.setVisibility(View.VISIBLE);
				monday_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 // setChecked(false) also fires the checked listener above, so monday_flag ends false
			 // along with the box.
			 monday.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Adds the next Monday row: the first row still GONE is picked, its start spinner is
		// filled with the starts available after the previous pair's end, and the row is shown
		// only if at least one start exists. Rows already visible are left as they are.
		add_time.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_monday))
				{
					if(addtime1.getVisibility()==View.GONE){
						// Passing false asks remove_array for starts after till1's value that have
						// their next hour free. With main_monday [09:00 AM, 10:00 AM, 11:00 AM,
						// 02:00 PM, 03:00 PM] and till1 at 11:00 AM, the result is [02:00 PM].
						remove_array(till1.getSelectedItem().toString(),main_monday,false);
						// An empty result means no start remains after that end, so the row stays
						// hidden, its flag stays false and the no-slot message is shown instead.
						if(monday_aList.size()>=1)
						{
							monday_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2.setAdapter(spinnerArrayAdapter1);
							addtime1.setVisibility(View.VISIBLE);
							close_addtime1.setVisibility(View.VISIBLE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime2.getVisibility()==View.GONE){
						remove_array(till2.getSelectedItem().toString(),main_monday,false);
						if(monday_aList.size()>=1)
						{
							monday_flag2=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3.setAdapter(spinnerArrayAdapter1);
							addtime2.setVisibility(View.VISIBLE);
							close_addtime1.setVisibility(View.GONE);
							close_addtime2.setVisibility(View.VISIBLE);
							close_addtime3.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime3.getVisibility()==View.GONE){
						remove_array(till3.getSelectedItem().toString(),main_monday,false);
						if(monday_aList.size()>=1)
						{
							monday_flag3=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4.setAdapter(spinnerArrayAdapter1);
							addtime3.setVisibility(View.VISIBLE);
							// With all three rows shown, the link is set INVISIBLE rather than
							// GONE so it keeps its place in the layout; the third row's close
							// handler makes it visible again.
							add_time.setVisibility(View.INVISIBLE);
							close_addtime1.setVisibility(View.GONE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		
// Mirrors the Tuesday box into tuesday_flag, which the click handler below then aligns with the
// container's visibility.
tuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
				tuesday_flag = isChecked;		        
			}
		});
		
		// Tuesday tap: allowed only while main_tuesday has an hour followed by the next hour. If
		// every Tuesday hour is booked except, say, "01:00 PM" and "03:00 PM", checkCong fails and
		// the box is forced back off.
		tuesday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_tuesday))
				{
					 System.out.println("clicked");
			if (tuesday_layout.getVisibility() == View.VISIBLE) {
				tuesday_layout.setVisibility(View.GONE);
				tuesday_flag = false;
			} else {
				tuesday_layout.setVisibility(View.VISIBLE);
				tuesday_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 tuesday.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Same three-step row fill as Monday, but reading till1_tue to till3_tue against
		// main_tuesday. remove_array still writes into monday_aList, which is why each branch
		// reads monday_aList immediately after the call.
		add_time_tue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_tuesday))
				{
					if(addtime1__tue.getVisibility()==View.GONE){
						remove_array(till1_tue.getSelectedItem().toString(),main_tuesday,false);
						if(monday_aList.size()>=1)
						{
							tuesday_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_tue.setAdapter(spinnerArrayAdapter1);
							addtime1__tue.setVisibility(View.VISIBLE);
							close_addtime1__tue.setVisibility(View.VISIBLE);
							close_addtime2__tue.setVisibility(View.GONE);
							close_addtime3__tue.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime2__tue.getVisibility()==View.GONE){
						remove_array(till2_tue.getSelectedItem().toString(),main_tuesday,false);
						if(monday_aList.size()>=1)
						{
							addtime2__tue.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_tue.setAdapter(spinnerArrayAdapter1);
							tuesday_flag2=true;
							close_addtime1__tue.setVisibility(View.GONE);
							close_addtime2__tue.setVisibility(View.VISIBLE);
							close_addtime3__tue.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime3__tue.getVisibility()==View.GONE){
						
						remove_array(till3_tue.getSelectedItem().toString(),main_tuesday,false);
						if(monday_aList.size()>=1)
						{
							addtime3__tue.setVisibility(View.VISIBLE);
							add_time_tue.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_tue.setAdapter(spinnerArrayAdapter1);
							tuesday_flag3=true;
							close_addtime1__tue.setVisibility(View.GONE);
							close_addtime2__tue.setVisibility(View.GONE);
							close_addtime3__tue.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		
		// Mirrors the Wednesday box into wensdy_flag for Get_data.
		wensdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						wensdy_flag = isChecked;		        
			}
		});
		
		// Wednesday tap: the container for the _wend spinners opens only when main_wednsday passes
		// checkCong; a failed check unchecks the box, which also clears wensdy_flag through the
		// listener above.
		wensdy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_wednsday))
				{
					 System.out.println("clicked");
			if (wensdy_layout.getVisibility() == View.VISIBLE) {
				wensdy_layout.setVisibility(View.GONE);
				wensdy_flag = false;
			} else {
				wensdy_layout.setVisibility(View.VISIBLE);
				wensdy_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 wensdy.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Adds the next _wend row from main_wednsday. If till1_wend sits on the final free hour of
		// the day, remove_array returns nothing and the row is refused with the no-slot message.
		add_time_wnds.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_wednsday))
				{
					if(addtime1_wnds.getVisibility()==View.GONE){
						remove_array(till1_wend.getSelectedItem().toString(),main_wednsday,false);
						if(monday_aList.size()>=1)
						{
							wensdy_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_wend.setAdapter(spinnerArrayAdapter1);
							addtime1_wnds.setVisibility(View.VISIBLE);
							close_addtime1_wnds.setVisibility(View.VISIBLE);
							close_addtime2_wnds.setVisibility(View.GONE);
							close_addtime3_wnds.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime2_wnds.getVisibility()==View.GONE){
						remove_array(till2_wend.getSelectedItem().toString(),main_wednsday,false);
						if(monday_aList.size()>=1)
						{
							addtime2_wnds.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_wend.setAdapter(spinnerArrayAdapter1);
							wensdy_flag2=true;
							close_addtime1_wnds.setVisibility(View.GONE);
							close_addtime2_wnds.setVisibility(View.VISIBLE);
							close_addtime3_wnds.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime3_wnds.getVisibility()==View.GONE){
						remove_array(till3_wend.getSelectedItem().toString(),main_wednsday,false);
						if(monday_aList.size()>=1)
						{
							addtime3_wnds.setVisibility(View.VISIBLE);
							add_time_wnds.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_wend.setAdapter(spinnerArrayAdapter1);
							wensdy_flag3=true;
							close_addtime1_wnds.setVisibility(View.GONE);
							close_addtime2_wnds.setVisibility(View.GONE);
							close_addtime3_wnds.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		// Mirrors the Thursday box into thusdy_flag; Get_data builds a Thursday Working only while
		// this flag is true.
		thusdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						thusdy_flag = isChecked;		        
			}
		});
		
		// Thursday tap: toggles thusdy_layout when main_thursday still has two consecutive free
		// hours; otherwise it unchecks the box and calls Util.showAlert with ERROR_LIST.
		thusdy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_thursday))
				{
					 System.out.println("clicked");
			if (thusdy_layout.getVisibility() == View.VISIBLE) {
				thusdy_layout.setVisibility(View.GONE);
				thusdy_flag = false;
			} else {
				thusdy_layout.setVisibility(View.VISIBLE);
				thusdy_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 thusdy.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		
		// Mirrors the Friday box into fridy_flag.
		fridy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						fridy_flag = isChecked;		        
			}
		});
		
		// Friday tap: the same guard with main_friday; a clinic list that already covers every
		// Friday hour but one, such as leaving only "08:00 PM" free, blocks Friday here.
		fridy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_friday))
				{
					 System.out.println("clicked");
			if (fridy_layout.getVisibility() == View.VISIBLE) {
				fridy_layout.setVisibility(View.GONE);
				fridy_flag = false;
			} else {
				fridy_layout.setVisibility(View.VISIBLE);
				fridy_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 fridy.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Mirrors the Saturday box into satdy_flag.
		satdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						satdy_flag = isChecked;		        
			}
		});
		
		 
		// Saturday tap: the container and satdy_flag toggle together, so a second successful tap
		// hides the slots and marks Saturday as not worked.
		satdy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_saturday))
				{
					 System.out.println("clicked");
			if (satdy_layout.getVisibility() == View.VISIBLE) {
				satdy_layout.setVisibility(View.GONE);
				satdy_flag = false;
			} else {
				satdy_layout.setVisibility(View.VISIBLE);
				satdy_flag = true;
			}
		}else
		 {
			 System.out.println("toast");
			 satdy.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		// Mirrors the Sunday box into sundy_flag.
		sundy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						sundy_flag = isChecked;		        
			}
		});
		
		 
		// Sunday tap: guarded by checkCong(main_sunday); because the check needs a consecutive
		// pair, a Sunday with free hours that are all isolated cannot be selected.
		sundy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_sunday))
				{
					 System.out.println("clicked");
					 if (sundy_layout.getVisibility() == View.VISIBLE) {
							sundy_layout.setVisibility(View.GONE);
							sundy_flag = false;
						} else {
							sundy_layout.setVisibility(View.VISIBLE);
							sundy_flag = true;
						}
		}else
		 {
			 System.out.println("toast");
			 sundy.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Adds the next Thursday row from main_thursday; the third branch also hides
		// add_time_thus, since no fourth extra row exists.
		add_time_thus.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_thursday))
				{
					if(addtime1__thus.getVisibility()==View.GONE){
						remove_array(till1_thus.getSelectedItem().toString(),main_thursday,false);
						if(monday_aList.size()>=1)
						{
							addtime1__thus.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_thus.setAdapter(spinnerArrayAdapter1);
							thusdy_flag1=true;
							close_addtime1__thus.setVisibility(View.VISIBLE);
							close_addtime2__thus.setVisibility(View.GONE);
							close_addtime3__thus.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime2__thus.getVisibility()==View.GONE){
						
						remove_array(till2_thus.getSelectedItem().toString(),main_thursday,false);
						if(monday_aList.size()>=1)
						{
							addtime2__thus.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_thus.setAdapter(spinnerArrayAdapter1);
							thusdy_flag2=true;
							close_addtime1__thus.setVisibility(View.GONE);
							close_addtime2__thus.setVisibility(View.VISIBLE);
							close_addtime3__thus.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime3__thus.getVisibility()==View.GONE){
						remove_array(till3_thus.getSelectedItem().toString(),main_thursday,false);
						if(monday_aList.size()>=1)
						{
							addtime3__thus.setVisibility(View.VISIBLE);
							add_time_thus.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_thus.setAdapter(spinnerArrayAdapter1);
							thusdy_flag3=true;
							close_addtime1__thus.setVisibility(View.GONE);
							close_addtime2__thus.setVisibility(View.GONE);
							close_addtime3__thus.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		// Adds the next Friday row; each branch refills the start spinner of the row it reveals
		// (from2_frid, from3_frid or from4_frid) from the end selected in the row before it.
		add_time_frid.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_friday))
				{
					if(addtime1__frid.getVisibility()==View.GONE){
						remove_array(till1_frid.getSelectedItem().toString(),main_friday,false);
						if(monday_aList.size()>=1)
						{
							
							fridy_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_frid.setAdapter(spinnerArrayAdapter1);
							addtime1__frid.setVisibility(View.VISIBLE);
							close_addtime1__frid.setVisibility(View.VISIBLE);
							close_addtime2__frid.setVisibility(View.GONE);
							close_addtime3__frid.setVisibility(View.GONE);
							
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime2__frid.getVisibility()==View.GONE){
						
						remove_array(till2_frid.getSelectedItem().toString(),main_friday,false);
						if(monday_aList.size()>=1)
						{
							addtime2__frid.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_frid.setAdapter(spinnerArrayAdapter1);
							fridy_flag2=true;
							close_addtime1__frid.setVisibility(View.GONE);
							close_addtime2__frid.setVisibility(View.VISIBLE);
							close_addtime3__frid.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime3__frid.getVisibility()==View.GONE){
						
						remove_array(till3_frid.getSelectedItem().toString(),main_friday,false);
						if(monday_aList.size()>=1)
						{
							addtime3__frid.setVisibility(View.VISIBLE);
							add_time_frid.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_frid.setAdapter(spinnerArrayAdapter1);
							fridy_flag3=true;
							close_addtime1__frid.setVisibility(View.GONE);
							close_addtime2__frid.setVisibility(View.GONE);
							close_addtime3__frid.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		

		// Adds the next Saturday row with the same rule: starts are offered only after the
		// previous end and only where the following hour is free too.
		add_time_sat.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_saturday))
				{
					if(addtime1__sat.getVisibility()==View.GONE){
						remove_array(till1_sat.getSelectedItem().toString(),main_saturday,false);
						if(monday_aList.size()>=1)
						{
							
							satdy_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_sat.setAdapter(spinnerArrayAdapter1);
							addtime1__sat.setVisibility(View.VISIBLE);
							close_addtime1__sat.setVisibility(View.VISIBLE);
							close_addtime2__sat.setVisibility(View.GONE);
							close_addtime3__sat.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime2__sat.getVisibility()==View.GONE){
						
						remove_array(till2_sat.getSelectedItem().toString(),main_saturday,false);
						if(monday_aList.size()>=1)
						{
							addtime2__sat.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_sat.setAdapter(spinnerArrayAdapter1);
							satdy_flag2=true;
							close_addtime1__sat.setVisibility(View.GONE);
							close_addtime2__sat.setVisibility(View.VISIBLE);
							close_addtime3__sat.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime3__sat.getVisibility()==View.GONE){
						
						remove_array(till3_sat.getSelectedItem().toString(),main_saturday,false);
						if(monday_aList.size()>=1)
						{
							addtime3__sat.setVisibility(View.VISIBLE);
							add_time_sat.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_sat.setAdapter(spinnerArrayAdapter1);
							satdy_flag3=true;
							close_addtime1__sat.setVisibility(View.GONE);
							close_addtime2__sat.setVisibility(View.GONE);
							close_addtime3__sat.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		// Adds the next Sunday row; when no start remains after the last end chosen, nothing is
		// revealed and sundy_flag1 to sundy_flag3 keep their values.
		add_time_sundy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_sunday))
				{
					if(addtime1__sundy.getVisibility()==View.GONE){
						remove_array(till1_sundy.getSelectedItem().toString(),main_sunday,false);
						if(monday_aList.size()>=1)
						{
							
							sundy_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from2_sundy.setAdapter(spinnerArrayAdapter1);
							addtime1__sundy.setVisibility(View.VISIBLE);
							close_addtime1__sundy.setVisibility(View.VISIBLE);
							close_addtime2__sundy.setVisibility(View.GONE);
							close_addtime3__sundy.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime2__sundy.getVisibility()==View.GONE){
						
						remove_array(till2_sundy.getSelectedItem().toString(),main_sunday,false);
						if(monday_aList.size()>=1)
						{
							addtime2__sundy.setVisibility(View.VISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from3_sundy.setAdapter(spinnerArrayAdapter1);
							sundy_flag2=true;
							close_addtime1__sundy.setVisibility(View.GONE);
							close_addtime2__sundy.setVisibility(View.VISIBLE);
							close_addtime3__sundy.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
					else if(addtime3__sundy.getVisibility()==View.GONE){
						
						remove_array(till3_sundy.getSelectedItem().toString(),main_sunday,false);
						if(monday_aList.size()>=1)
						{
							addtime3__sundy.setVisibility(View.VISIBLE);
							add_time_sundy.setVisibility(View.INVISIBLE);
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4_sundy.setAdapter(spinnerArrayAdapter1);
							sundy_flag3=true;
							close_addtime1__sundy.setVisibility(View.GONE);
							close_addtime2__sundy.setVisibility(View.GONE);
							close_addtime3__sundy.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});



		// remove_frist keeps the entries of main_monday that are followed by the next hour, i.e.
		// usable starts. For [09:00 AM, 10:00 AM, 11:00 AM, 02:00 PM, 03:00 PM] it yields [09:00
		// AM, 10:00 AM, 02:00 PM], since the last hour of each run cannot begin a slot.
		remove_frist(main_monday);
		for (int i = 0; i < monday_aList.size(); i++) {
			System.out.println("out  " + monday_aList.get(i));
		}
		// The adapter wraps monday_aList as it is now; later calls replace monday_aList rather
		// than changing this list, so form11's choices stay fixed until bindview runs again.
		ArrayAdapter<String> monday_spinner = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form11.setAdapter(monday_spinner);
		// Start of Monday's cascade. Each handler restyles the shown item, which is a TextView
		// because the adapters use simple_spinner_dropdown_item, then refills the next spinner;
		// setting that adapter normally makes the next spinner report its first item as selected,
		// so one change ripples down to till4.
		form11.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				// true selects the end behaviour: with the example list above and form11 at 09:00
				// AM, till1 gets [10:00 AM, 11:00 AM]; at 11:00 AM, the end of a run, till1 gets
				// an empty list.
				remove_array(form11.getSelectedItem().toString(),
						main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// An end chosen in till1 refills from2 with later usable starts: with till1 at 10:00 AM in
		// the example list, from2 gets [02:00 PM], since 11:00 AM has no free hour after it.
		till1.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till1.getSelectedItem().toString(),
						main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Second pair: from2's value narrows till2 to the run that follows it, exactly as form11
		// narrows till1.
		from2.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("from2.getSelectedItem().toString(  "
						+ from2.getSelectedItem().toString());
				remove_array(from2.getSelectedItem().toString(),
						main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// till2 feeds from3, so a third pair can only begin after the second pair's end.
		till2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till2.getSelectedItem().toString(),
						main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// from3 narrows till3 to the consecutive hours after it.
		from3.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(from3.getSelectedItem().toString(),
						main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// till3 feeds from4, the start of the fourth and last pair.
		till3.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till3.getSelectedItem().toString(),main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// from4 narrows till4; this is the last refill in Monday's chain.
		from4.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				remove_array(from4.getSelectedItem().toString(),main_monday, true);
				spinnerArrayAdapter1= new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4.setAdapter(spinnerArrayAdapter1);
				
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// End of the chain: till4 only restyles its text because there is no fifth pair to refill.
		till4.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		
		//==========================================tuesday==========================================//
		remove_frist(main_tuesday);
		// Tuesday's first starts; the remove_frist(main_tuesday) call just above must come first
		// because it overwrites monday_aList, which at this point still held Monday's starts.
		ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_tue.setAdapter(spinnerArrayAdapter2);
		// Tuesday cascade: form1_tue narrows till1_tue, and each later spinner narrows the next
		// one down to till4_tue, all against main_tuesday.
		form1_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				System.out.println("here");
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(form1_tue.getSelectedItem().toString(),
						main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// till1_tue feeds from2_tue; for main_tuesday [10:00 AM, 11:00 AM, 12:00 PM, 04:00 PM,
		// 05:00 PM] and till1_tue at 11:00 AM, from2_tue gets [04:00 PM], since 12:00 PM ends its
		// run.
		till1_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till1_tue.getSelectedItem().toString(),
						main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(from2_tue.getSelectedItem().toString(),
						main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till2_tue.getSelectedItem().toString(),
						main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(from3_tue.getSelectedItem().toString(),
						main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				remove_array(till3_tue.getSelectedItem().toString(),
						main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_tue.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				remove_array(from4_tue.getSelectedItem().toString(),
						main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_tue.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Tuesday's chain ends here with only a typeface change.
		till4_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// ===================================wensday=================================//
		
		remove_frist(main_wednsday);
		
		// Wednesday's first starts come from remove_frist(main_wednsday), again computed
		// immediately before the adapter is built.
		ArrayAdapter<String> spinnerArrayAdapter3 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_wend.setAdapter(spinnerArrayAdapter3);
		// _wend cascade: form1_wend narrows till1_wend; for main_wednsday [08:00 AM, 09:00 AM,
		// 10:00 AM] and a start of 08:00 AM, till1_wend gets [09:00 AM, 10:00 AM].
		form1_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("here");
				remove_array(form1_wend.getSelectedItem().toString(),
						main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				
				remove_array(till1_wend.getSelectedItem().toString(),
						main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				
				remove_array(from2_wend.getSelectedItem().toString(),
						main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				
				remove_array(till2_wend.getSelectedItem().toString(),
						main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				
				remove_array(from3_wend.getSelectedItem().toString(),
						main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				
				remove_array(till3_wend.getSelectedItem().toString(),
						main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_wend.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				
				remove_array(from4_wend.getSelectedItem().toString(),
						main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_wend.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// till4_wend has nothing after it to refill.
		till4_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// ================================Thursday================================================//
		
		
		remove_frist(main_thursday);
		// Thursday's first starts, from remove_frist(main_thursday).
		ArrayAdapter<String> spinnerArrayAdapter4 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_thus.setAdapter(spinnerArrayAdapter4);
		// Thursday cascade: each start narrows its end to the consecutive hours after it, each of
		// the first three ends narrows the next start to later usable hours.
		form1_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("here");
				remove_array(form1_thus.getSelectedItem().toString(),
						main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till1_thus.getSelectedItem().toString(),
						main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from2_thus.getSelectedItem().toString(),
						main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till2_thus.getSelectedItem().toString(),
						main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from3_thus.getSelectedItem().toString(),
						main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till3_thus.getSelectedItem().toString(),
						main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_thus.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				

				remove_array(from4_thus.getSelectedItem().toString(),
						main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_thus.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Thursday's chain ends at till4_thus.
		till4_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// ====================================Friday===================================================//
		
		
remove_frist(main_friday);
		// Friday's first starts, from remove_frist(main_friday).
		ArrayAdapter<String> spinnerArrayAdapter5 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_frid.setAdapter(spinnerArrayAdapter5);
		// Friday cascade; with main_friday [06:00 PM, 07:00 PM] only 06:00 PM is offered as a
		// start, and choosing it leaves [07:00 PM] as the single end.
		form1_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("here");
				remove_array(form1_frid.getSelectedItem().toString(),
						main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till1_frid.getSelectedItem().toString(),
						main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from2_frid.getSelectedItem().toString(),
						main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till2_frid.getSelectedItem().toString(),
						main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from3_frid.getSelectedItem().toString(),
						main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till3_frid.getSelectedItem().toString(),
						main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_frid.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				

				remove_array(from4_frid.getSelectedItem().toString(),
						main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_frid.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Friday's chain ends at till4_frid.
		till4_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		
		//============================================saturday============================================//
		
	remove_frist(main_saturday);
		// Saturday's first starts, from remove_frist(main_saturday).
		ArrayAdapter<String> spinnerArrayAdapter6 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_sat.setAdapter(spinnerArrayAdapter6);
		// Saturday cascade; a start at the final hour of a run yields an empty end list, so
		// till1_sat has nothing to select and Get_data reports the Saturday time as missing.
		form1_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("here");
				remove_array(form1_sat.getSelectedItem().toString(),
						main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till1_sat.getSelectedItem().toString(),
						main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from2_sat.getSelectedItem().toString(),
						main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till2_sat.getSelectedItem().toString(),
						main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from3_sat.getSelectedItem().toString(),
						main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till3_sat.getSelectedItem().toString(),
						main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_sat.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				

				remove_array(from4_sat.getSelectedItem().toString(),
						main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_sat.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Saturday's chain ends at till4_sat.
		till4_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		
		//=====================================sunday=====================================//
	remove_frist(main_sunday);
		// Sunday's first starts, from remove_frist(main_sunday).
		ArrayAdapter<String> spinnerArrayAdapter7 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_sundy.setAdapter(spinnerArrayAdapter7);
		// Sunday cascade over main_sunday, refilling till1_sundy to from4_sundy and till4_sundy in
		// turn.
		form1_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("here");
				remove_array(form1_sundy.getSelectedItem().toString(),
						main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till1_sundy.getSelectedItem().toString(),
						main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from2_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		from2_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from2_sundy.getSelectedItem().toString(),
						main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till2_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till2_sundy.getSelectedItem().toString(),
						main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from3_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(from3_sundy.getSelectedItem().toString(),
						main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till3_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				

				remove_array(till3_sundy.getSelectedItem().toString(),
						main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				from4_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				System.out.println("fro0m2");
				

				remove_array(from4_sundy.getSelectedItem().toString(),
						main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till4_sundy.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Sunday's chain ends at till4_sundy.
		till4_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

        
		// Marks the action as "add another" before Get_data runs; Get_data reads Save_button_value
		// only after every check has passed.
		Add_clinic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value="Add_clinic";
				Get_data();
				Util.GA_Trackin(Add_Clinic.this,"Colget::ADD CLINIC","Add new Clinic","Addnew click");
			}
		});
		// Marks the action as a final save, so a valid form finishes the activity after storing
		// the clinic.
		Save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value="Save";
				Get_data();
				Util.GA_Trackin(Add_Clinic.this,"Colget::ADD CLINIC","SAVE Data ","Save");
			}
		});
		
	
		// setClinic_Data runs last, so for the first clinic its address, pin and city replace any
		// values copied from result_data above when it finds a record; clinic_name keeps the
		// result_data value.
		if (Cont_Data.webUser_Data != null) {
			setClinic_Data();

		}
	}

    /*
     * Fills the address, pin and city fields from the stored clinic record
     * whose index equals the number of clinics already added (first three only).
     */
    private void setClinic_Data() {

        // Records are chosen by position: with 0, 1 or 2 clinics already added it reads
        // webClinicDatas entry 0, 1 or 2 if that entry exists, and from the fourth clinic on
        // nothing is filled.
        if (Doctor_Profile_Create_Screen.clinic_added.size() == 0 && Cont_Data.webUser_Data.webClinicDatas.size() > 0) {
            String address = "";
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS1;
            // Parts are joined with a single space that is inserted only when the address is
            // already non-empty; CADDRESS1 "", CADDRESS2 "Block A", CADDRESS3 "MG Road" give
            // "Block A MG Road" with no leading space.
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(0).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(0).CCITY;
            }
            clinic_address.setText(address);
            // Pin and city are copied as stored, without the empty or "null" checks applied to
            // result_data.
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(0).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(0).CCITY);
        } else if (Doctor_Profile_Create_Screen.clinic_added.size() == 1 && Cont_Data.webUser_Data.webClinicDatas.size() > 1) {
            // The second stored record fills the form for the second clinic using the same joining
            // rule.
            String address = "";
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS1;
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(1).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(1).CCITY;
            }
            clinic_address.setText(address);
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(1).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(1).CCITY);
        } else if (Doctor_Profile_Create_Screen.clinic_added.size() == 2 && Cont_Data.webUser_Data.webClinicDatas.size() > 2) {
            String address = "";
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS1.length() > 0)
                address = Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS1;
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS2.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS2;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS3.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS3;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS4.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CADDRESS4;
            }
            if (Cont_Data.webUser_Data.webClinicDatas.get(2).CSTATE.length() > 0) {
                if (address.length() > 0)
                    address += " ";
                address += Cont_Data.webUser_Data.webClinicDatas.get(2).CCITY;
            }
            clinic_address.setText(address);
            clinic_pin.setText(Cont_Data.webUser_Data.webClinicDatas.get(2).CPINCODE);
            clinic_city.setText(Cont_Data.webUser_Data.webClinicDatas.get(2).CCITY);
        }
    }
	
	/**
	 * Runs a chain of checks in a fixed order and shows only the first failure: the four text
	 * fields, then Monday to Sunday pair by pair, then pin length, then at least one worked day.
	 * Only when every check passes does it build a Clinic_Data, append it to clinic_added and
	 * either finish or prepare another clinic according to Save_button_value.
	 */
	private void Get_data()
	
	{
		// Empty means zero characters, so a name made only of spaces passes this check.
		if (clinic_name.getText().toString().length()==0) {
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Name", false, null, true, "Ok", 0);
		} else if (clinic_address.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Address", false, null, true, "Ok", 0);

		} else if (clinic_pin.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Pin Code", false, null, true, "Ok", 0);

		} else if (clinic_city.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic City", false, null, true, "Ok", 0);

		} else if (monday_flag && (form11.getSelectedItem()==null||form11.getSelectedItem().toString().length()==0 || till1.getSelectedItem()==null||till1.getSelectedItem().toString().length()==0)) {

			// A day's first pair is checked whenever the day flag is set; an empty spinner has a
			// null selected item, which this test catches before the save code below calls
			// toString on it.
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Monday Time", false, null, true, "Ok", 0);

		} else if (monday_flag1 && monday_flag && (from2.getSelectedItem()==null||from2.getSelectedItem().toString().length()==0 || till2.getSelectedItem()==null||till2.getSelectedItem().toString().length()==0)) {

			// Extra pairs are checked only when both their own flag and the day flag are set, so
			// rows left on a day that was later switched off are ignored here and when saving.
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Monday Time", false, null, true, "Ok", 0);

		} 
       else if (monday_flag2 && monday_flag && (from3.getSelectedItem()==null||from3.getSelectedItem().toString().length()==0 || till3.getSelectedItem()==null||till3.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Monday Time", false, null, true, "Ok", 0);

		} 
       else if (monday_flag3 && monday_flag && (from4.getSelectedItem()==null||from4.getSelectedItem().toString().length()==0 || till4.getSelectedItem()==null||till4.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Monday Time", false, null, true, "Ok", 0);

		} 
       
       //***********************************Tuesday**************************************************************//
       else if (tuesday_flag && (form1_tue.getSelectedItem()==null||form1_tue.getSelectedItem().toString().length()==0 || till1_tue.getSelectedItem()==null||till1_tue.getSelectedItem().toString().length()==0)) {

			// Tuesday uses the same rule: pair one when tuesday_flag is set, pairs two to four
			// only with their own flag as well.
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Tuesday Time", false, null, true, "Ok", 0);

		} 
		
       else if (tuesday_flag1 && tuesday_flag && (from2_tue.getSelectedItem()==null||from2_tue.getSelectedItem().toString().length()==0 || till2_tue.getSelectedItem()==null||till2_tue.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Tuesday Time", false, null, true, "Ok", 0);

		} 
       else if (tuesday_flag2 && tuesday_flag && (from3_tue.getSelectedItem()==null||from3_tue.getSelectedItem().toString().length()==0 || till3_tue.getSelectedItem()==null||till3_tue.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Tuesday Time", false, null, true, "Ok", 0);

		} 
       else if (tuesday_flag3 && tuesday_flag && (from4_tue.getSelectedItem()==null||from4_tue.getSelectedItem().toString().length()==0 || till4_tue.getSelectedItem()==null||till4_tue.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Tuesday Time", false, null, true, "Ok", 0);

		} 
       
       
       //*****************Wednesday******************************************************//
       else if (wensdy_flag && (form1_wend.getSelectedItem()==null||form1_wend.getSelectedItem().toString().length()==0 || till1_wend.getSelectedItem()==null||till1_wend.getSelectedItem().toString().length()==0)) {

			// The _wend spinners are validated under the Wednesday message; a day flag without a
			// selected start or end stops the save here.
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Wednsday Time", false, null, true, "Ok", 0);

		} 
		
       else if (wensdy_flag1 && wensdy_flag && (from2_wend.getSelectedItem()==null||from2_wend.getSelectedItem().toString().length()==0 || till2_wend.getSelectedItem()==null||till2_wend.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Wednsday Time", false, null, true, "Ok", 0);

		} 
       else if (wensdy_flag2 && wensdy_flag && (from3_wend.getSelectedItem()==null||from3_wend.getSelectedItem().toString().length()==0 || till3_wend.getSelectedItem()==null||till3_wend.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Wednsday Time", false, null, true, "Ok", 0);

		} 
       else if (wensdy_flag3 && wensdy_flag && (from4_wend.getSelectedItem()==null||from4_wend.getSelectedItem().toString().length()==0|| till4_wend.getSelectedItem()==null||till4_wend.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Wednsday Time", false, null, true, "Ok", 0);

		} 
       
       //**************************************Thursday*****************************************//
       else if (thusdy_flag && (form1_thus.getSelectedItem()==null||form1_thus.getSelectedItem().toString().length()==0|| till1_thus.getSelectedItem()==null||till1_thus.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Thursday Time", false, null, true, "Ok", 0);

		} 
		
       else if (thusdy_flag1 && thusdy_flag && (from2_thus.getSelectedItem()==null||from2_thus.getSelectedItem().toString().length()==0|| till2_thus.getSelectedItem()==null||till2_thus.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Thursday Time", false, null, true, "Ok", 0);

		} 
       else if (thusdy_flag2 && thusdy_flag && (from3_thus.getSelectedItem()==null||from3_thus.getSelectedItem().toString().length()==0|| till3_thus.getSelectedItem()==null||till3_thus.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Thursday Time", false, null, true, "Ok", 0);

		} 
       else if (thusdy_flag3 && thusdy_flag && (from4_thus.getSelectedItem()==null||from4_thus.getSelectedItem().toString().length()==0|| till4_thus.getSelectedItem()==null||till4_thus.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Thursday Time", false, null, true, "Ok", 0);

		} 
       
       //***********************************Friday**********************************************//
       else if (fridy_flag && (form1_frid.getSelectedItem()==null||form1_frid.getSelectedItem().toString().length()==0|| till1_frid.getSelectedItem()==null||till1_frid.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Friday Time", false, null, true, "Ok", 0);

		} 
		
       else if (fridy_flag1 && fridy_flag && (from2_frid.getSelectedItem()==null||from2_frid.getSelectedItem().toString().length()==0|| till2_frid.getSelectedItem()==null||till2_frid.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Friday Time", false, null, true, "Ok", 0);

		} 
       else if (fridy_flag2 && fridy_flag && (from3_frid.getSelectedItem()==null||from3_frid.getSelectedItem().toString().length()==0|| till3_frid.getSelectedItem()==null||till3_frid.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Friday Time", false, null, true, "Ok", 0);

		} 
       else if (fridy_flag3 && fridy_flag && (from4_frid.getSelectedItem()==null||from4_frid.getSelectedItem().toString().length()==0|| till4_frid.getSelectedItem()==null||till4_frid.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Friday Time", false, null, true, "Ok", 0);

		} 
       //**************************************************Saturday***********************************************//
       else if (satdy_flag && (form1_sat.getSelectedItem()==null || form1_sat.getSelectedItem().toString().length()==0 || till1_sat.getSelectedItem()==null || till1_sat.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Saturday Time", false, null, true, "Ok", 0);

		} 
		
       else if (satdy_flag1 && satdy_flag && (from2_sat.getSelectedItem()==null||from2_sat.getSelectedItem().toString().length()==0|| till2_sat.getSelectedItem()==null||till2_sat.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Saturday Time", false, null, true, "Ok", 0);

		} 
       else if (satdy_flag2 && satdy_flag && (from3_sat.getSelectedItem()==null||from3_sat.getSelectedItem().toString().length()==0 || till3_sat.getSelectedItem()==null||till3_sat.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Saturday Time", false, null, true, "Ok", 0);

		} 
       else if (satdy_flag3 && satdy_flag && (from4_sat.getSelectedItem()==null|| from4_sat.getSelectedItem().toString().length()==0|| till4_sat.getSelectedItem()==null|| till4_sat.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Saturday Time", false, null, true, "Ok", 0);

		} 
       //*****************************************Sunday*****************************************************//
       else if (sundy_flag && (form1_sundy.getSelectedItem()==null || form1_sundy.getSelectedItem().toString().length()==0|| till1_sundy.getSelectedItem()==null || till1_sundy.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Sunday Time", false, null, true, "Ok", 0);

		} 
		
       else if (sundy_flag1 && sundy_flag && (from2_sundy.getSelectedItem()==null|| from2_sundy.getSelectedItem().toString().length()==0|| till2_sundy.getSelectedItem()==null|| till2_sundy.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Sunday Time", false, null, true, "Ok", 0);

		} 
       else if (sundy_flag2 && sundy_flag && (from3_sundy.getSelectedItem()==null||from3_sundy.getSelectedItem().toString().length()==0 || till3_sundy.getSelectedItem()==null||till3_sundy.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Sunday Time", false, null, true, "Ok", 0);

		} 
       else if (sundy_flag3 && sundy_flag && (from4_sundy.getSelectedItem()==null||from4_sundy.getSelectedItem().toString().length()==0 || till4_sundy.getSelectedItem()==null||till4_sundy.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Sunday Time", false, null, true, "Ok", 0);

		}
		
       else if (clinic_pin.getText().toString().length()<6) {

			// Pin length is checked only after all slots and rejects fewer than six characters;
			// "40001" fails here even when every slot is filled, while longer values pass.
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter 6 digit Pincode", false, null, true, "Ok", 0);

		} 
       else if(!monday_flag && !tuesday_flag && !wensdy_flag && !thusdy_flag && !satdy_flag && !fridy_flag && !sundy_flag){
    	   
    	   // At least one day flag must be true; service_247 is not consulted, so a 24/7 clinic
    	   // still needs a ticked day.
    	   Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Atleast One working day should be selected", false, null, true, "Ok", 0);

       }
	
	else {
		
		// All checks passed: the four text fields go into the Clinic_Data as typed.
		Clinic_Data data=new Clinic_Data();
		data.Clinic_name=clinic_name.getText().toString();
		data.Clinic_address=clinic_address.getText().toString();
		data.Clinic_pin_code=clinic_pin.getText().toString();
		data.Clinic_city=clinic_city.getText().toString();
		
		
		if(monday_flag)
		{
			Working working=new Working();
			// The checkbox label becomes Working.day, which get_Array_list later matches against
			// the English day names when computing taken hours.
			working.day=monday.getText().toString();
			
			if(monday_flag)
			{
				Time time=new Time();
				
				time.from=form11.getSelectedItem().toString();
				time.till=till1.getSelectedItem().toString();
				
				// Pair one always heads Working_time, followed by pairs two to four in row order
				// for whichever flags are set.
				working.Working_time.add(time);
			}
			
			if(monday_flag1)
			{
				Time time=new Time();
				
				time.from=from2.getSelectedItem().toString();
				time.till=till2.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(monday_flag2)
{
Time time=new Time();

time.from=from3.getSelectedItem().toString();
time.till=till3.getSelectedItem().toString();

working.Working_time.add(time);
}

if(monday_flag3)
{
Time time=new Time();

time.from=from4.getSelectedItem().toString();
time.till=till4.getSelectedItem().toString();

working.Working_time.add(time);
}  

// One Working is appended per flagged day, in Monday to Sunday order.
data.working_details.add(working);
}
		
		if(tuesday_flag)
		{
			Working working=new Working();
			working.day=tuesday.getText().toString();
			
			if(tuesday_flag)
			{
				Time time=new Time();
				
				time.from=form1_tue.getSelectedItem().toString();
				time.till=till1_tue.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(tuesday_flag1)
			{
				Time time=new Time();
				
				time.from=from2_tue.getSelectedItem().toString();
				time.till=till2_tue.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(tuesday_flag2)
			{
				Time time=new Time();
				
				time.from=from3_tue.getSelectedItem().toString();
				time.till=till3_tue.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(tuesday_flag3)
			{
				Time time=new Time();
				
				time.from=from4_tue.getSelectedItem().toString();
				time.till=till4_tue.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}  
			
data.working_details.add(working);
}
		
		if(wensdy_flag)
		{
			Working working=new Working();
			working.day=wensdy.getText().toString();
			if(wensdy_flag)
			{
				Time time=new Time();
				
				time.from=form1_wend.getSelectedItem().toString();
				time.till=till1_wend.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(wensdy_flag1)
			{
				Time time=new Time();
				
				time.from=from2_wend.getSelectedItem().toString();
				time.till=till2_wend.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
if(wensdy_flag2)
			{
				Time time=new Time();
				
				time.from=from3_wend.getSelectedItem().toString();
				time.till=till3_wend.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(wensdy_flag3)
			{
				Time time=new Time();
				
				time.from=from4_wend.getSelectedItem().toString();
				time.till=till4_wend.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}  
			
data.working_details.add(working);
}
		if(thusdy_flag)
		{
			Working working=new Working();
			working.day=thusdy.getText().toString();			
if(thusdy_flag)
			{
				Time time=new Time();
				
				time.from=form1_thus.getSelectedItem().toString();
				time.till=till1_thus.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(thusdy_flag1)
			{
				Time time=new Time();
				
				time.from=from2_thus.getSelectedItem().toString();
				time.till=till2_thus.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(thusdy_flag2)
			{
				Time time=new Time();
				
				time.from=from3_thus.getSelectedItem().toString();
				time.till=till3_thus.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(thusdy_flag3)
			{
				Time time=new Time();
				
				time.from=from4_thus.getSelectedItem().toString();
				time.till=till4_thus.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
data.working_details.add(working);
}
		if(fridy_flag)
		{
			Working working=new Working();
			working.day=fridy.getText().toString();
			if(fridy_flag)
			{
				Time time=new Time();
				
				time.from=form1_frid.getSelectedItem().toString();
				time.till=till1_frid.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(fridy_flag1)
			{
				Time time=new Time();
				
				time.from=from2_frid.getSelectedItem().toString();
				time.till=till2_frid.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			if(fridy_flag2)
			{
				Time time=new Time();
				
				time.from=from3_frid.getSelectedItem().toString();
				time.till=till3_frid.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
if(fridy_flag3)
{
Time time=new Time();

time.from=from4_frid.getSelectedItem().toString();
time.till=till4_frid.getSelectedItem().toString();

working.Working_time.add(time);
}

data.working_details.add(working);
}
		if(satdy_flag)
		{
			Working working=new Working();
			working.day=satdy.getText().toString();
			if(satdy_flag)
			{
				Time time=new Time();
				
				time.from=form1_sat.getSelectedItem().toString();
				time.till=till1_sat.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(satdy_flag1)
			{
				Time time=new Time();
				
				time.from=from2_sat.getSelectedItem().toString();
				time.till=till2_sat.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			if(satdy_flag2)
			{
				Time time=new Time();
				
				time.from=from3_sat.getSelectedItem().toString();
				time.till=till3_sat.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
if(satdy_flag3)
{
Time time=new Time();

time.from=from4_sat.getSelectedItem().toString();
time.till=till4_sat.getSelectedItem().toString();

working.Working_time.add(time);
}

data.working_details.add(working);
}
		if(sundy_flag)
		{
			Working working=new Working();
			working.day=sundy.getText().toString();
			if(sundy_flag)
			{
				Time time=new Time();
				
				time.from=form1_sundy.getSelectedItem().toString();
				time.till=till1_sundy.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			if(sundy_flag1)
			{
				Time time=new Time();
				
				time.from=from2_sundy.getSelectedItem().toString();
				time.till=till2_sundy.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(sundy_flag2)
			{
				Time time=new Time();
				
				time.from=from3_sundy.getSelectedItem().toString();
				time.till=till3_sundy.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
if(sundy_flag3)
			{
				Time time=new Time();
				
				time.from=from4_sundy.getSelectedItem().toString();
				time.till=till4_sundy.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}  
			
data.working_details.add(working);
}
		
		System.out.println("clinic data"+data);
		
		// The clinic goes into the static list that get_Array_list, the header in bindview and
		// setClinic_Data read; nothing is removed from that list here.
		Doctor_Profile_Create_Screen.clinic_added.add(data);
		
		// A final save resets the flags and finishes, leaving the stored clinics for the calling
		// screen.
		if(Save_button_value.equals("Save"))
		{
			Flag_Reset();
			finish();
		}
		
		else 
		{
			clinic_name.setText("");
			clinic_address.setText("");
			clinic_pin.setText("");
			clinic_city.setText("");
			Flag_Reset();
			// Util.check_Avalibility receives the updated clinic list; when it returns true and
			// fewer than ten clinics exist, the free hours are recomputed without the hours just
			// saved and the form is rebuilt, otherwise a short toast is shown and the activity
			// finishes.
			if(Util.check_Avalibility(Doctor_Profile_Create_Screen.clinic_added))
			{
				// With nine clinics stored the form is rebuilt for a tenth; saving the tenth
				// reaches the limit toast and finishes.
				if(Doctor_Profile_Create_Screen.clinic_added.size()<10)
				{
					get_Array_list();
					bindview();
				}
				else
				{
					// The literal 0 is Toast.LENGTH_SHORT.
					Toast.makeText(Add_Clinic.this, "Only 10 clinic can add", 0).show();
					finish();
				}
			}
			else
			{
				
				Toast.makeText(Add_Clinic.this, "No Time Slot available", 0).show();		
				finish();
			}
			
		}
	}
	
	
}

	public void check_time_array_validation() {
	}

	/**
	 * Finds outtime in list and rebuilds monday_aList from what follows it. With till_from true it
	 * gives the unbroken run of hourly entries after outtime, the choices for an end; with false
	 * it gives every later entry whose next hour is free, the choices for the next start. An
	 * outtime missing from list is treated like list's first entry because position stays 0.
	 */
	void remove_array(String outtime, ArrayList<String> list, boolean till_from) {
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int position = 0;
		for (int i = 0; i < list.size(); i++) {
			if (outtime.equals(list.get(i))) {
				position = i;
				break;
			}
		}
		if (till_from) {
			// If the hour after outtime is not the next entry, a slot starting there cannot last
			// an hour and the result stays empty. Otherwise entries are added while each is
			// followed by its next hour, and the entry at the first break is still included:
			// [09:00 AM, 10:00 AM, 11:00 AM, 02:00 PM] from 09:00 AM gives [10:00 AM, 11:00 AM].
			if ((position + 1) < list.size() && nextTime(list.get(position)).equals(list.get((position + 1)))) {
				for (int i = position + 1; i < list.size(); i++) {
					monday_aList.add(list.get(i));
					if ((i + 1) < list.size() && nextTime(list.get(i)).equals(
							list.get((i + 1)))) {
						continue;
					} else {
						return;
					}

				}
			} else {
				return;
			}
		} else
			for (int i = position + 1; i < list.size(); i++) {
				// Each later entry is kept only if the entry after it is exactly one hour later,
				// so the last entry and the last hour of each run are dropped: [09:00 AM, 10:00
				// AM, 11:00 AM, 02:00 PM, 03:00 PM] with outtime 09:00 AM gives [10:00 AM, 02:00
				// PM].
				boolean check = false;
				if ((i + 1) < list.size()) {
					if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
						check = true;
					} else {
						check = false;
					}
				} else {
					check = false;
				}
				if (check) {
					monday_aList.add(list.get(i));
				}
			}
	}

	/**
	 * Rebuilds monday_aList with the entries of list whose successor is exactly one hour later, in
	 * list order; an empty or single-entry list yields an empty result. It applies remove_array's
	 * start test from the first entry instead of after a chosen end.
	 */
	void remove_frist(ArrayList<String> list) {
		System.out.println("Here");
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int position = 0;
		for (int i = position; i < list.size(); i++) {
			boolean check = false;
			if ((i + 1) < list.size()) {
				if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
					check = true;
				} else {
					check = false;
				}
			} else {
				check = false;
			}
			if (check) {

				monday_aList.add(list.get(i));
				System.out.println("Here" + list.get(i));
			}
		}
	}

	/**
	 * This returns true if any adjacent pair of list is one hour apart, and false for an empty or
	 * single-entry list.
	 */
	public boolean checkCong(ArrayList<String> list) {
		// The loop keeps scanning after a match and logs every entry and comparison through Log.d.
		// Requiring an adjacent pair rather than any free hour is what lets the day checkboxes and
		// add links refuse days whose remaining hours are all isolated.
		boolean check = false;
		String lenth = String.valueOf(list.size());
		for (int i = 0; i < list.size(); i++) {
			Log.d("i:" + i, String.valueOf(list.get(i)));
			if ((i + 1) < list.size()) {
				Log.d(nextTime(list.get(i)) + " equals ", String.valueOf(list.get((i + 1))));
				if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
					check = true;
					continue;
				}
			}
		}
		Log.d("Length", lenth+" - "+check);
		return check;
	}

	/**
	 * Parses both strings as "hh:mm aa" in Locale.US and returns true only when From is strictly
	 * earlier. Both land on the same day, so "11:00 PM" to "12:00 AM" is false because 12:00 AM
	 * parses as midnight at that day's start, and equal times are false too; text that fails to
	 * parse throws ParseException to the caller.
	 */
	public Boolean gettime_validate_after(String From, String Till)
			throws ParseException {
		System.out.println("Till  " + Till);
		DateFormat formatter = null;

		formatter = new SimpleDateFormat("hh:mm aa", Locale.US);

		Date from = formatter.parse(From);
		Date to = formatter.parse(Till);

		if (from.before(to)) {
			System.out.println(from);
			return true;
		} else {
			System.out.println(from);
			System.out.println(to);
			return false;
		}
	}

	/**
	 * Returns a copy without item that is one element shorter; null gives null and an empty array
	 * comes back unchanged. Removing "b" from {"a","b","c"} gives {"a","c"}, while removing "x"
	 * fills the copy before the loop ends and returns the original array. If item occurs twice,
	 * both copies are skipped and the last slot of the result stays null.
	 */
	public static String[] removeItemFromArray(String[] input, String item) {
		if (input == null) {
			return null;
		} else if (input.length > 0) {
			String[] output = new String[input.length - 1];
			int count = 0;
			for (String i : input) {
				if (!i.equals(item)) {
					// item not present: nothing to remove
					if (count == output.length) {
						return input;
					}
					output[count] = i;
					count++;
				}
			}
			return output;
		}
		return input;
	}

	// Returns the time one hour after the given "hh:mm a" time
	public String nextTime(String time) {
		// Parses with "hh:mm a" and formats with "hh:mm aa" in Locale.US, then upper-cases, so the
		// text matches the zero-padded form the list comparisons use: "09:00 AM" gives "10:00 AM"
		// and "11:00 PM" wraps to "12:00 AM". Callers must pass text that parses; a ParseException
		// only prints its trace.
		DateFormat formatter;
		formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + (60 * 60 * 1000));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		return (sdf.format(from)).toUpperCase();
	}

	// Fills the main_* lists with the slots of Asset.time_array not yet taken by an added clinic
	public void get_Array_list() {
		// Works in three passes: gather each added clinic's from/till pairs per weekday, expand
		// each pair into the hourly times it covers, then keep for each day the Asset.time_array
		// entries absent from that expansion. It reads only clinic_added, so running it after a
		// save removes the new clinic's hours from the next form.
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
		// clinic_added is read fresh on each call, so the result reflects every clinic stored so
		// far in this session, including ones saved from earlier forms.
		for (int i = 0; i < Doctor_Profile_Create_Screen.clinic_added.size(); i++) {
			for (int j = 0; j < Doctor_Profile_Create_Screen.clinic_added.get(i).working_details.size(); j++) {
				String day = Doctor_Profile_Create_Screen.clinic_added.get(i).working_details
						.get(j).day;
				// Days are matched by exact, case-sensitive text; a Working.day spelled any other
				// way contributes no taken hours for that clinic.
				if (day.equals("Monday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to1.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from1.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Tuesday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to2.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from2.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Wednesday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to3.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from3.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Thursday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to4.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from4.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Friday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to5.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from5.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Saturday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to6.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from6.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Sunday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to7.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from7.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				}
			}
		}

		int k;
		DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		// Expansion includes both ends: "11:00 AM" to "01:00 PM" adds 11:00 AM, 12:00 PM and 01:00
		// PM. A pair whose till parses earlier than its from, such as "10:00 PM" to "12:00 AM",
		// adds only the from time, and a ParseException skips the whole pair because the from text
		// is added only after both parses succeed.
		for (k = 0; k < to1.size(); k++) {
			try {
				Date from = formatter.parse(from1.get(k));
				Date to = formatter.parse(to1.get(k));
				monday.add(from1.get(k));
				// Each step adds 3,600,000 ms; the loop runs while the current time is before
				// till, so the till itself is added as the final step when it lies a whole number
				// of hours after from.
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					monday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for (k = 0; k < to2.size(); k++) {
			try {
				Date from = formatter.parse(from2.get(k));
				Date to = formatter.parse(to2.get(k));
				tuesday.add(from2.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					tuesday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to3.size(); k++) {
			try {
				Date from = formatter.parse(from3.get(k));
				Date to = formatter.parse(to3.get(k));
				wednsday.add(from3.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					wednsday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to4.size(); k++) {
			try {
				Date from = formatter.parse(from4.get(k));
				Date to = formatter.parse(to4.get(k));
				thursday.add(from4.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					thursday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to5.size(); k++) {
			try {
				Date from = formatter.parse(from5.get(k));
				Date to = formatter.parse(to5.get(k));
				friday.add(from5.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					friday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to6.size(); k++) {
			try {
				Date from = formatter.parse(from6.get(k));
				Date to = formatter.parse(to6.get(k));
				saturday.add(from6.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					saturday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to7.size(); k++) {
			try {
				Date from = formatter.parse(from7.get(k));
				Date to = formatter.parse(to7.get(k));
				sunday.add(from7.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					sunday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Membership test by string equality: an Asset.time_array entry goes into main_monday
		// unless the expanded Monday list holds an equal string, so both must use the same "hh:mm
		// AM" text form.
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < monday.size(); l++) {
				if (monday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_monday.add(Asset.time_array[k]);
			}
		}
		// Tuesday's free hours are computed the same way from the expanded Tuesday list, keeping
		// Asset.time_array order.
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < tuesday.size(); l++) {
				if (tuesday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_tuesday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < wednsday.size(); l++) {
				if (wednsday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_wednsday.add(Asset.time_array[k]);
			}
		}

		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < thursday.size(); l++) {
				if (thursday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_thursday.add(Asset.time_array[k]);
			}
		}

		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < friday.size(); l++) {
				if (friday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_friday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < saturday.size(); l++) {
				if (saturday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_saturday.add(Asset.time_array[k]);
			}
		}
		// Sunday's free hours, computed the same way; an empty Sunday expansion leaves main_sunday
		// equal to the whole of Asset.time_array.
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < sunday.size(); l++) {
				if (sunday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_sunday.add(Asset.time_array[k]);
			}
		}
	}

	/**
	 * Stops EasyTracker tracking for this activity after the superclass teardown.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}
}
