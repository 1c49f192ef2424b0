package com.app.colgate.Doctor;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Util;

/**
 * Screen for entering one clinic: name, address, pin code, city and up to four time slots for each
 * weekday. Get_data appends the result to the shared Doctor_Profile_Create_Screen.clinic_added
 * list.
 */
public class Add_Clinic extends Activity {
	
	/**
	 * The day check boxes. Their label text is stored as Working.day, so changing a label changes
	 * the saved day name.
	 */
	CheckBox monday,tuesday,wensdy,thusdy,satdy,sundy,fridy;
	/**
	 * Per day, the unsuffixed flag marks the day as selected and governs slot 1; flag1, flag2 and
	 * flag3 govern slots 2, 3 and 4. These are boxed Booleans unboxed in the conditions below, so
	 * each must be non-null before Get_data runs or it throws NullPointerException.
	 */
	Boolean monday_flag,tuesday_flag,wensdy_flag,thusdy_flag,fridy_flag,
			satdy_flag,sundy_flag,monday_flag1,tuesday_flag1,wensdy_flag1,
			thusdy_flag1,fridy_flag1,satdy_flag1,sundy_flag1,
			monday_flag2,tuesday_flag2,wensdy_flag2,thusdy_flag2,fridy_flag2,
			satdy_flag2,sundy_flag2,monday_flag3,tuesday_flag3,wensdy_flag3,
			thusdy_flag3,fridy_flag3,satdy_flag3,sundy_flag3;
	/**
	 * Monday's first slot uses form11/till1. Its later slots use the unsuffixed from2..from4 and
	 * till2..till4.
	 */
	Spinner form11,till1;
	/**
	 * Monday's slots 2 to 4. Every other day has its own suffixed spinners below.
	 */
	Spinner from2,from3,from4,till2,till3,till4;
	Spinner form1_tue,form1_wend,form1_thus,form1_frid,form1_sat,form1_sundy;
	Spinner from2_tue,from2_wend,from2_thus,from2_frid,from2_sat,from2_sundy;
	Spinner from3_tue,from3_wend,from3_thus,from3_frid,from3_sat,from3_sundy;
	Spinner from4_tue,from4_wend,from4_thus,from4_frid,from4_sat,from4_sundy;
	Spinner till1_tue,till1_wend,till1_thus,till1_frid,till1_sat,till1_sundy;
	Spinner till2_tue,till2_wend,till2_thus,till2_frid,till2_sat,till2_sundy;
	Spinner till3_tue,till3_wend,till3_thus,till3_frid,till3_sat,till3_sundy;
	Spinner till4_tue,till4_wend,till4_thus,till4_frid,till4_sat,till4_sundy;
	/**
	 * Label of the button that triggered the save. "Save" closes the screen after adding; any
	 * other value keeps it open for another clinic. Must be non-null, since equals is called on
	 * it.
	 */
	String Save_button_value;
	
	EditText clinic_name,clinic_address,clinic_city,clinic_pin;
	
	/**
	 * Validates the form as one else-if chain, so only the first failing rule shows an alert, and
	 * nothing is saved unless every rule passes. Order: empty text fields, then slots Monday to
	 * Sunday, then pin length, then at least one day. An empty pin gets its own message before the
	 * city check; a short pin is reported only after all slot checks pass.
	 */
	private void Get_data()
	
	{
		// Only emptiness is checked. Text made of spaces passes.
		if (clinic_name.getText().toString().length()==0) {
			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Name", false, null, true, "Ok", 0);
		} else if (clinic_address.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Address", false, null, true, "Ok", 0);

		} else if (clinic_pin.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic Pin Code", false, null, true, "Ok", 0);

		} else if (clinic_city.getText().toString().length()==0) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter Clinic City", false, null, true, "Ok", 0);

		} else if (monday_flag && (form11.getSelectedItem()==null||form11.getSelectedItem().toString().length()==0 || till1.getSelectedItem()==null||till1.getSelectedItem().toString().length()==0)) {

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please Select Monday Time", false, null, true, "Ok", 0);

		} else if (monday_flag1 && monday_flag && (from2.getSelectedItem()==null||from2.getSelectedItem().toString().length()==0 || till2.getSelectedItem()==null||till2.getSelectedItem().toString().length()==0)) {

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

			Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Please enter 6 digit Pincode", false, null, true, "Ok", 0);

		} 
       else if(!monday_flag && !tuesday_flag && !wensdy_flag && !thusdy_flag && !satdy_flag && !fridy_flag && !sundy_flag){
    	   
    	   Util.showAlert(Add_Clinic.this, "Bright Smile Dental Desk", "Atleast One working day should be selected", false, null, true, "Ok", 0);

       }
	
	else {
		
		// All rules passed, so every spinner read below that has its flag set holds a non-null
		// item, and toString cannot fail on it.
		Clinic_Data data=new Clinic_Data();
		data.Clinic_name=clinic_name.getText().toString();
		data.Clinic_address=clinic_address.getText().toString();
		data.Clinic_pin_code=clinic_pin.getText().toString();
		data.Clinic_city=clinic_city.getText().toString();
		
		
		// Days are appended in Monday-to-Sunday order, giving working_details at most 7 entries
		// with one per selected day. Within a day, slots keep the order 1 to 4, so a selected day
		// has between 1 and 4 Time entries.
		if(monday_flag)
		{
			Working working=new Working();
			working.day=monday.getText().toString();
			
			// Always true inside this block. The first slot is stored whenever its day is
			// selected.
			if(monday_flag)
			{
				Time time=new Time();
				
				time.from=form11.getSelectedItem().toString();
				time.till=till1.getSelectedItem().toString();
				
				working.Working_time.add(time);
			}
			
			// Slot flags are read only inside the selected-day block, so a slot of an unselected
			// day is never saved.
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
		
		// The clinic is added to the shared static list before the button branch, so it stays
		// added whether the screen then closes or stays open.
		Doctor_Profile_Create_Screen.clinic_added.add(data);
		
		// The "Save" path closes without the clinic-count check made in the other branch.
		if(Save_button_value.equals("Save"))
		{
			Flag_Reset();
			finish();
		}
		
		else 
		{
			// Only the four text fields are cleared here. The flags are reset by Flag_Reset before
			// the availability and count checks run.
			clinic_name.setText("");
			clinic_address.setText("");
			clinic_pin.setText("");
			clinic_city.setText("");
			Flag_Reset();
			// If this returns false for the updated list, a toast is shown and the screen closes
			// instead of accepting another clinic.
			if(Util.check_Avalibility(Doctor_Profile_Create_Screen.clinic_added))
			{
				// The size already includes the clinic just added. After the 9th clinic the size
				// is 9, so the form stays open; after the 10th it is 10, so the screen closes.
				if(Doctor_Profile_Create_Screen.clinic_added.size()<10)
				{
					get_Array_list();
					bindview();
				}
				else
				{
					// A duration of 0 is Toast.LENGTH_SHORT.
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
}
