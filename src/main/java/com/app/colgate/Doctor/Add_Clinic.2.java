package com.app.colgate.Doctor;

import android.app.Activity;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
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

import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Cont_Data;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Screen for entering one clinic: its name, address, pin, city and weekly hours. For each day
 * there are up to four from/till periods. The first period is always present, and periods 2 to 4
 * are added one at a time by the day's add link.
 */
public class Add_Clinic extends Activity {
	LinearLayout monday_layout, thusdy_layout,
			fridy_layout, satdy_layout, sundy_layout;
	/**
	 * Boxed Booleans that stay null until a listener assigns them. The bare day flag follows the
	 * day's checkbox and panel. Flags 1 to 3 mark whether extra rows 2, 3 and 4 of that day are in
	 * use.
	 */
	Boolean monday_flag,monday_flag1,monday_flag2,monday_flag3;
	Boolean thusdy_flag,thusdy_flag1,thusdy_flag2,thusdy_flag3;
	Boolean fridy_flag,fridy_flag1,fridy_flag2,fridy_flag3;
	Boolean satdy_flag,satdy_flag1,satdy_flag2,satdy_flag3;
	Boolean sundy_flag,sundy_flag1,sundy_flag2,sundy_flag3;
	/**
	 * formN/fromN and tillN are the start and end spinners of period N. The suffix names the day,
	 * and the unsuffixed group is Monday. Each spinner's options are rebuilt from the selection of
	 * the spinner before it in the chain.
	 */
	Spinner form11, till1, from2, till2, from3, till3, from4, till4,
	form1_tue, till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue,
	form1_wend, till1_wend, from2_wend, till2_wend, from3_wend, till3_wend, from4_wend,
	form1_thus, till1_thus, from2_thus, till2_thus, from3_thus, till3_thus, from4_thus,
	form1_frid, till1_frid, from2_frid, till2_frid, from3_frid, till3_frid, from4_frid, till4_frid,
	form1_sat,  till1_sat,  from2_sat,  till2_sat,  from3_sat,  till3_sat,  from4_sat,  till4_sat,
	form1_sundy,till1_sundy,from2_sundy,till2_sundy,from3_sundy,till3_sundy,from4_sundy;
	CheckBox monday, thusdy, fridy, satdy, sundy, service_247;
	/**
	 * Per day, add_time* is the underlined link that reveals the next hidden row. addtime1*,
	 * addtime2* and addtime3* are rows 2, 3 and 4. The _wnds and _wend members belong to the
	 * wensdy group.
	 */
	TextView add_time,add_time_sundy,add_time_sat,add_time_frid,add_time_thus,add_time_tue,add_time_wnds;
	LinearLayout addtime1,addtime1__tue,addtime1__thus,addtime1__frid,addtime1__sat,addtime1__sundy,addtime1_wnds;
	LinearLayout addtime2,addtime2__tue,addtime2__thus,addtime2__frid,addtime2__sat,addtime2__sundy,addtime2_wnds;
	LinearLayout addtime3,addtime3__tue,addtime3__thus,addtime3__frid,addtime3__sat,addtime3__sundy,addtime3_wnds;
	
	/**
	 * One close button per extra row. Only the close button of the most recently shown row is
	 * visible, so rows are removed last in, first out.
	 */
	ImageView close_addtime1,close_addtime1__tue,close_addtime1__thus,close_addtime1__frid,close_addtime1__sat,close_addtime1__sundy,close_addtime1_wnds;
	ImageView close_addtime2,close_addtime2__tue,close_addtime2__thus,close_addtime2__frid,close_addtime2__sat,close_addtime2__sundy,close_addtime2_wnds;
	ImageView close_addtime3,close_addtime3__tue,close_addtime3__thus,close_addtime3__frid,close_addtime3__sat,close_addtime3__sundy,close_addtime3_wnds;
	
	TextView monday_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt;
	ImageView Add_clinic, Save;
	String Save_button_value;
	EditText clinic_name, clinic_address, clinic_pin, clinic_city;
	TextView clinic_message,clinic_number;
	/**
	 * spinnerArrayAdapter1 is overwritten with a new adapter every time a chained spinner is
	 * refilled. It always holds only the latest one.
	 */
	ArrayAdapter<String> spinnerArrayAdapter1,spinnerArrayAdapter2;
	/**
	 * Inflates the layout, binds every view, prefills the first clinic from the profile, and wires
	 * all listeners. Listeners may refer to fields assigned later in this method, such as
	 * sundy_layout. This works because they only run on user action after this method has
	 * returned.
	 */
	private void bindview() {
		setContentView(R.layout.clinic_add);

		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Ends this screen's analytics activity before finishing, because leaving through
				// the back arrow skips any other stop call placed here.
				EasyTracker.getInstance(Add_Clinic.this).activityStop(Add_Clinic.this); 
				Add_Clinic.this.finish();
				
			}
		});
		clinic_message = (TextView) findViewById(R.id.clinic_message);
		clinic_number= (TextView) findViewById(R.id.clinic_number);
		// Picks singular or plural: a size of 1 gives "1 clinic Added", while 0 or 2 give "0
		// clinics Added" and "2 clinics Added".
		if(Doctor_Profile_Create_Screen.clinic_added.size()==1)
			clinic_message.setText(Doctor_Profile_Create_Screen.clinic_added.size() +" clinic Added");
		else
			clinic_message.setText(Doctor_Profile_Create_Screen.clinic_added.size()+" clinics Added");
		// The heading shows the number the new clinic will get. With 2 clinics already added it
		// reads "Clinic 3".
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
		        // dend is where the replaced range ends in the existing text, so the limit applies
		        // to where the edit lands. Typing at the end of a 24-character text (dend 24) is
		        // accepted and gives 25 characters. The next keystroke has dend 25 and is dropped.
		        // A paste that starts before index 25 is judged only by its characters.
		        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		        	System.out.println("End  "+dend);
		        	// Deletions arrive with an empty source, so the loop does not run. Returning
		        	// "" on the other branch also equals a deletion's result, so backspace keeps
		        	// working past the limit.
		        	if(dend<25){
		            for (int i = start; i < end; i++) { 
		            	 // A single disallowed character rejects the whole inserted chunk, not
		            	 // just that character. Pasting "A-1" inserts nothing.
		            	 if (!Character.isLetterOrDigit((source.charAt(i))) && !Character.isSpace((source.charAt(i)))) { 
		                    // An empty replacement discards the inserted text and leaves the field
		                    // unchanged.
		                    return ""; 
		                } 
		            } 
		        	}else
		        		return "";
		            // null tells the framework to keep the source text as typed.
		            return null; 
		        } 
		    }; 
		 // Only city and name get the filter. Address and pin accept any input here.
		 clinic_city.setFilters(new InputFilter[]{filter}); 
		 clinic_name.setFilters(new InputFilter[]{filter}); 
		// Prefill happens only for the first clinic of the profile. Later clinics open with blank
		// fields.
		if (Doctor_Profile_Create_Screen.clinic_added.size() == 0) {
			if (Doctor_Profile_Create_Screen.result_data != null) {
			// Each profile field is dereferenced directly, so it must be non-null. The literal
			// text "null" is treated like an empty value and skipped.
			if (Doctor_Profile_Create_Screen.result_data.CLINIC_NAME.length() > 0
					&& !Doctor_Profile_Create_Screen.result_data.CLINIC_NAME
							.equals("null")){
				clinic_name
						.setText(Doctor_Profile_Create_Screen.result_data.CLINIC_NAME);
			}
			// The address joins up to four parts with single spaces. If PREFADD1 is skipped but
			// PREFADD2 is "Main Rd", the result is " Main Rd" with a leading space.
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
			// Set even when every part was skipped, which leaves the field empty.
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
		add_time= (TextView) findViewById(R.id.addnew);
		addtime1=(LinearLayout)findViewById(R.id.add_time_2);
		addtime2=(LinearLayout)findViewById(R.id.add_time_3);
		addtime3=(LinearLayout)findViewById(R.id.add_time_4);
		 // Adds the underline flag to the existing paint flags so the text looks like a link
		 // without losing the other flags.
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
		 
		// All day panels start hidden. A panel appears only when its day checkbox is tapped and
		// checkCong allows it.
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

		// Monday's first start spinner is form11. Every other day uses the form1_<day> name for
		// the same role.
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
		
		
		// Closing row 2 also hides every close button, because no extra row of the day remains.
		// monday_flag1 is cleared so the row is no longer marked as in use.
		close_addtime1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addtime1.setVisibility(View.GONE);
				// The add link comes back in case it was hidden when row 4 was shown.
				add_time.setVisibility(View.VISIBLE);
				monday_flag1=false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
				
			}
		});
		
		// Closing row 3 hands the close button back to row 2, keeping removal in reverse order of
		// adding.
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
		
		// Closing row 4 hands the close button back to row 3. The add link, made invisible when
		// row 4 was shown, becomes visible again.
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

		
		// Same row-removal pattern as Monday, for the wensdy group and its wensdy_flag1..3.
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
		
		
		// Same row-removal pattern as Monday, for Tuesday and tuesday_flag1..3.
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
		
		

		// Same row-removal pattern as Monday, for Saturday and satdy_flag1..3.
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
		

		// Same row-removal pattern as Monday, for Thursday and thusdy_flag1..3.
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
		
		
		// Same row-removal pattern as Monday, for Friday and fridy_flag1..3.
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
		

		// Same row-removal pattern as Monday, for Sunday and sundy_flag1..3.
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
		
		// Round-the-clock service hides every day panel. Unchecking it shows all seven panels,
		// whether or not each day's checkbox is ticked.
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

		// The Sunday panel is only looked up here, after the 24x7 listener that uses it. That
		// order works because the listener cannot fire before this method returns.
		sundy_layout = (LinearLayout) findViewById(R.id.layout_add_timing7);
		sundy_layout.setVisibility(View.GONE);
		satdy_layout.setVisibility(View.GONE);
		fridy_layout.setVisibility(View.GONE);
		thusdy_layout.setVisibility(View.GONE);

		// For a tap, CompoundButton toggles its state, which runs this listener, before the click
		// listener below. So the click listener has the last word on monday_flag.
		monday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
				monday_flag = isChecked;
		        
			}
		});
		
		// Tapping the day toggles its panel. The flag follows the panel's new visibility, not the
		// checkbox state.
		monday.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// checkCong(main_monday) gates every Monday action. When it fails, the box is
				// unticked and ERROR_LIST is shown.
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
			 // Unticking here also runs the checked-change listener, which sets monday_flag to
			 // false.
			 monday.setChecked(false);
		 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
					true, "Ok",0);	
		 }
			}
		});

		

		// Reveals the first hidden extra row in the fixed order 2, 3, 4. Each tap adds at most one
		// row.
		add_time.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(checkCong(main_monday))
				{
					if(addtime1.getVisibility()==View.GONE){
						// Rebuilds monday_aList from the till of the row above, with false marking
						// a till selection. The list's size then decides whether a new row can
						// start.
						remove_array(till1.getSelectedItem().toString(),main_monday,false);
						// An empty list means no start time is left after the previous till. The
						// row stays hidden and ERROR_LIST is shown.
						if(monday_aList.size()>=1)
						{
							monday_flag1=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							// The new row's start spinner gets a fresh adapter over the rebuilt
							// list, so it only offers the remaining options.
							from2.setAdapter(spinnerArrayAdapter1);
							addtime1.setVisibility(View.VISIBLE);
							// Only the newest row shows a close button, so removal stays in
							// reverse order of adding.
							close_addtime1.setVisibility(View.VISIBLE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.GONE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}else if(addtime2.getVisibility()==View.GONE){
						// Row 3 is built from row 2's till, in the same way as row 2 from row 1.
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
						// Row 4 is built from row 3's till.
						remove_array(till3.getSelectedItem().toString(),main_monday,false);
						if(monday_aList.size()>=1)
						{
							monday_flag3=true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
									android.R.layout.simple_spinner_dropdown_item,monday_aList);
							from4.setAdapter(spinnerArrayAdapter1);
							addtime3.setVisibility(View.VISIBLE);
							// INVISIBLE, not GONE, keeps the link's space in the layout. With row
							// 4 shown there is no fifth row to add.
							add_time.setVisibility(View.INVISIBLE);
							close_addtime1.setVisibility(View.GONE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.VISIBLE);
						}else
							Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
					}
				}else{
				 // Adding rows is refused while checkCong fails for the day. No row or flag
				 // changes.
				 System.out.println("toast");
				 Util.showAlert(Add_Clinic.this, "Colgate Oral Care Center", ERROR_LIST, false, null,
							true, "Ok",0);	
				
				}
			}
		});
		
		
// Tuesday mirrors Monday: the checked-change listener runs first, then the click listener sets
// tuesday_flag from the panel's visibility.
tuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
				tuesday_flag = isChecked;		        
			}
		});
		
		// Gated by checkCong(main_tuesday). On failure the box is unticked and ERROR_LIST is
		// shown.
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

		

		// Same add-row sequence as Monday, driven by main_tuesday. monday_aList is the shared
		// option list for every day, and remove_array refills it just before each read.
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
		
		
		// The wensdy group mirrors Monday, gated by main_wednsday.
		wensdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						wensdy_flag = isChecked;		        
			}
		});
		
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

		

		// Same add-row sequence as Monday for the wensdy group, reading the shared monday_aList
		// after each refill.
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
		
		// Thursday mirrors Monday, gated by main_thursday.
		thusdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						thusdy_flag = isChecked;		        
			}
		});
		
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

		
		// Friday mirrors Monday, gated by main_friday.
		fridy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						fridy_flag = isChecked;		        
			}
		});
		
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

		

		// Saturday mirrors Monday, gated by main_saturday.
		satdy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						satdy_flag = isChecked;		        
			}
		});
		
		 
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

		// Sunday mirrors Monday, gated by main_sunday.
		sundy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						sundy_flag = isChecked;		        
			}
		});
		
		 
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

		

		// Same add-row sequence as Monday for Thursday. The row is shown before its adapter is
		// set, which does not change the result.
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
		
		// Same add-row sequence as Monday for Friday.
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
		

		// Same add-row sequence as Monday for Saturday.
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
		
		// Same add-row sequence as Monday for Sunday.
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



		// Prepares monday_aList for Monday's first start spinner before any adapter is built from
		// it.
		remove_frist(main_monday);
		for (int i = 0; i < monday_aList.size(); i++) {
			System.out.println("out  " + monday_aList.get(i));
		}
		// This adapter wraps monday_aList as it is now. Later refills reach other spinners only
		// through the new adapters made in the listeners.
		ArrayAdapter<String> monday_spinner = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form11.setAdapter(monday_spinner);
		// Start of Monday's chain: form11 → till1 → from2 → till2 → from3 → till3 → from4 → till4.
		// Each selection refills the list and gives the next spinner a new adapter. Setting an
		// adapter selects its first item, so a change ripples down the rest of the chain.
		form11.setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				((TextView) arg0.getChildAt(0))
				   .setTypeface(Asset.ColgateReady_Regular);
				// true marks a start-time selection. The next spinner in the chain is a till.
				remove_array(form11.getSelectedItem().toString(),
						main_monday, true);
				// The typeface cast above assumes the shown child is a TextView. The dropdown item
				// layout used for every adapter here satisfies that, and a new adapter creates new
				// views, so the font is applied on each selection.
				spinnerArrayAdapter1 = new ArrayAdapter<String>( Add_Clinic.this, 
						android.R.layout.simple_spinner_dropdown_item,monday_aList);
				till1.setAdapter(spinnerArrayAdapter1);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// A till selection prepares the options for the following start spinner, passing false to
		// remove_array.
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
		// Period 2's start follows period 1's till and feeds period 2's till.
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

		// till4 ends the chain. It only restyles its text and feeds no other spinner.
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
		// Tuesday's chain has the same shape as Monday's. It starts from monday_aList after
		// remove_frist(main_tuesday) has refilled it.
		ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_tue.setAdapter(spinnerArrayAdapter2);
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
		
		// The wensdy chain starts from monday_aList after remove_frist(main_wednsday).
		ArrayAdapter<String> spinnerArrayAdapter3 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_wend.setAdapter(spinnerArrayAdapter3);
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
		// Thursday's chain starts from monday_aList after remove_frist(main_thursday).
		ArrayAdapter<String> spinnerArrayAdapter4 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_thus.setAdapter(spinnerArrayAdapter4);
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
		// Friday's chain starts from monday_aList after remove_frist(main_friday).
		ArrayAdapter<String> spinnerArrayAdapter5 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_frid.setAdapter(spinnerArrayAdapter5);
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
		// Saturday's chain starts from monday_aList after remove_frist(main_saturday).
		ArrayAdapter<String> spinnerArrayAdapter6 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_sat.setAdapter(spinnerArrayAdapter6);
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
		// Sunday's chain starts from monday_aList after remove_frist(main_sunday).
		ArrayAdapter<String> spinnerArrayAdapter7 = new ArrayAdapter<String>( Add_Clinic.this, 
				android.R.layout.simple_spinner_dropdown_item,monday_aList);
		form1_sundy.setAdapter(spinnerArrayAdapter7);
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

        
		// Both buttons go through Get_data. Save_button_value must be set before the call so
		// Get_data can tell which button was pressed.
		Add_clinic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value="Add_clinic";
				Get_data();
				// Analytics is sent after Get_data returns, so an exception in Get_data skips the
				// event.
				Util.GA_Trackin(Add_Clinic.this,"Colget::ADD CLINIC","Add new Clinic","Addnew click");
			}
		});
		// Same path as Add_clinic, with "Save" as the button value.
		Save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value="Save";
				Get_data();
				Util.GA_Trackin(Add_Clinic.this,"Colget::ADD CLINIC","SAVE Data ","Save");
			}
		});
		
	
		// Runs last, so every view, adapter and listener above is in place before stored clinic
		// data is applied to the screen.
		if (Cont_Data.webUser_Data != null) {
			setClinic_Data();

		}
	}
}
