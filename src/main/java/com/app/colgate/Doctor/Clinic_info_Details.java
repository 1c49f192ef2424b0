/*
 * Builds the view for one clinic, choosing the doctor or patient layout by the stored user type.
 * It fills in the name, city, pin code and address, plus one row per working day. Each day row
 * lists that day's time slots as "from - till" lines. Tapping the show icon copies clinic and
 * doctor ids into static fields of ShowMoreClinicDetailsPatientsActivity and opens it. nextTime
 * and remove_frist turn a JSON list of slot start times into ranges, treating slots 15 minutes
 * apart as one run.
 */
package com.app.colgate.Doctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.DentistLocator.Result_Screen;
import com.app.colgate.Patient.ShowMoreClinicDetailsPatientsActivity;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class Clinic_info_Details 
{
	
	/**
	 * Reassigned on every getView call, so these fields hold the views from the most recent call.
	 */
	TextView name,city,pin,address,heading1,heading2,heading3,txt_clinic_id,heading4,heading5,heading6;
	TextView days[];
	TextView  working[];
	LayoutInflater inflater;
	Context context;
	ImageView img_show;
	Clinic_Data clinic_Data;
	View[] time_info_view;
	LinearLayout time_info;
	
	/**
	 * Only stores the inflater, context and data; no view is built until getView.
	 */
	public Clinic_info_Details(LayoutInflater Inflater, Context c,Clinic_Data clinic_Data1) 
	{
		inflater = Inflater;
		context = c;
		clinic_Data = clinic_Data1;

	}
	
	/**
	 * i is the clinic's position and only labels the heading: i=0 gives "Clinic 1:".
	 */
	public View getView(final int i)
	{
		View vi = null;
		// Any user type other than doctor, in any letter case, gets the patient layout.
		if(Util.getUser_Type(context).equalsIgnoreCase("doctor"))
		{
			 vi = inflater.inflate(
					R.layout.clinic_info_doctor, null);
			
		}else
		{
			 vi = inflater.inflate(
					R.layout.clinic_info_patient1, null);
		}
		
			
		
		heading1 = (TextView) vi.findViewById(R.id.name_heading);
		heading1.setText("Clinic "+(i+1)+":");
		heading2 = (TextView) vi.findViewById(R.id.city_heading);
		heading3 = (TextView) vi.findViewById(R.id.address_heading);
		heading4 = (TextView) vi.findViewById(R.id.pin_heading);
		
		pin = (TextView) vi.findViewById(R.id.pin);
		txt_clinic_id = (TextView) vi.findViewById(R.id.txt_clinic_id);
		city = (TextView) vi.findViewById(R.id.city);
		
		address = (TextView) vi.findViewById(R.id.address);
		
		name = (TextView) vi.findViewById(R.id.clinic_name);
		
		heading1.setTypeface(Asset.ColgateReady_Regular);
		heading2.setTypeface(Asset.ColgateReady_Regular);
		heading3.setTypeface(Asset.ColgateReady_Regular);
		heading4.setTypeface(Asset.ColgateReady_Regular);
		
		pin.setTypeface(Asset.ColgateReady_Light);
		city.setTypeface(Asset.ColgateReady_Light);
		address.setTypeface(Asset.ColgateReady_Light);
		name.setTypeface(Asset.ColgateReady_Light);
		
		pin.setPadding(5, 0, 0, 0);
		city.setPadding(5, 0, 0, 0);
		address.setPadding(5, 0, 0, 0);
		name.setPadding(5, 0, 0, 0);
		
		
		name.setText(clinic_Data.Clinic_name);
		txt_clinic_id.setText(clinic_Data.clinic_id);
		city.setText(clinic_Data.Clinic_city);
		pin.setText(clinic_Data.Clinic_pin_code);
		time_info = (LinearLayout) vi.findViewById(R.id.time_info);
		
		// Sized to the number of working days; with none, no day rows are added.
		days=new TextView[clinic_Data.working_details.size()];
		working=new TextView[clinic_Data.working_details.size()];
		time_info_view=new View[clinic_Data.working_details.size()];
		for(int j=0;j<clinic_Data.working_details.size();j++)
		{
			time_info_view[j] = inflater.inflate(
					R.layout.time_clinic_info, null);
			working[j]=(TextView)time_info_view[j].findViewById(R.id.working);
			days[j]=(TextView)time_info_view[j].findViewById(R.id.days);
			
			heading5=(TextView)time_info_view[j].findViewById(R.id.days_heading);
			heading6=(TextView)time_info_view[j].findViewById(R.id.working_heading);
			
			
			days[j].setTypeface(Asset.ColgateReady_Light);
			working[j].setTypeface(Asset.ColgateReady_Light);
			heading5.setTypeface(Asset.ColgateReady_Regular);
			heading6.setTypeface(Asset.ColgateReady_Regular);
			
			working[j].setPadding(5, 0, 0, 0);
			days[j].setPadding(5, 0, 0, 0);
			
			
			days[j].setText(clinic_Data.working_details.get(j).day);
			String temp="";
			
			
			// Slots are joined with newlines, so 09:00 AM–12:00 PM and 04:00 PM–08:00 PM produce
			// two lines, "09:00 AM - 12:00 PM" and "04:00 PM - 08:00 PM".
			for(int k=0;k<clinic_Data.working_details.get(j).Working_time.size();k++)
			{
				if(temp.length()>0)
				{
					temp=temp+"\n";
				}
				temp=temp+clinic_Data.working_details.get(j).Working_time.get(k).from+" - "+clinic_Data.working_details.get(j).Working_time.get(k).till;
			}
			
			working[j].setText(temp);
			time_info.addView(time_info_view[j]);
		}
		
		address.setText(clinic_Data.Clinic_address);
		
		img_show=(ImageView)vi.findViewById(R.id.img_show);
		img_show.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The handler reads the name and txt_clinic_id fields when clicked. Patients take
				// their ids from the clinic data. Other users take the clinic id from
				// txt_clinic_id, and the doctor id from Result_Screen's phone field when that is
				// the context, otherwise from the stored mobile number.
				if(Util.getUser_Type(context).equalsIgnoreCase("patient"))
	    		{
					ShowMoreClinicDetailsPatientsActivity.clinic_name=name.getText().toString();
					ShowMoreClinicDetailsPatientsActivity.clinic_id=clinic_Data.clinic_id;
					ShowMoreClinicDetailsPatientsActivity.doctor_id=clinic_Data.doctor_id;
					// Values go through static fields instead of intent extras, so they are
					// assigned before the activity starts.
					context.startActivity(new Intent(context,ShowMoreClinicDetailsPatientsActivity.class));
	    		}
	    		else
	    		{
	    			ShowMoreClinicDetailsPatientsActivity.clinic_name=name.getText().toString();;
					ShowMoreClinicDetailsPatientsActivity.clinic_id=txt_clinic_id.getText().toString();
					ShowMoreClinicDetailsPatientsActivity.doctor_id=context instanceof Result_Screen ? Result_Screen.phone.getText().toString() : Util.getMobile_number(context);
					context.startActivity(new Intent(context,ShowMoreClinicDetailsPatientsActivity.class));
					
	    		}
			}
		});
		return vi;
	}
	
	// Returns the given time moved 15 minutes later
	public String nextTime(String _time) {
    	
    	
    	DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
    	Date date1 = null;
    	try {
			date1 = formatter.parse(_time);
			// 20 * 45000 ms is 900000 ms, or 15 minutes, so "09:45 AM" becomes "10:00 AM" and
			// "11:45 PM" wraps to "12:00 AM". Locale.US fixes the AM/PM markers regardless of the
			// device language.
			date1 = new Date(date1.getTime() + (20 * 45000));
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        // Uppercased so the result can be compared exactly with slot strings written with capital
        // AM/PM in remove_frist.
        return sdf.format(date1).toUpperCase();
    }
	
	
	// Joins consecutive slots of a JSON time list into "from - till" ranges
	public String remove_frist(String Clinic_working_hour)
	{
		System.out.println("Here");
		
		 // Stays the text "null" when the input is empty or not a JSON array, since every
		 // exception is caught.
		 String temp="null";
		 ArrayList<String> show1=new ArrayList<String>();
		 try {
			 int i=0;
			JSONArray array1=new JSONArray(Clinic_working_hour);
	            if (array1 != null)
	            {
	                for (i = 0; i < array1.length(); i++)
	                {
	                    show1.add(array1.getString(i));
	                    

	                }
	        	// The first slot opens the first range.
	        	temp=show1.get(0);

	        	 for (i =0 ; i < show1.size(); i++)
	                {
	                	
	                	boolean istaken = false;

	                	// A slot continues the run when the next entry is exactly 15 minutes later
	                	// in the same text form. The last slot has no follower, so it always
	                	// closes a range.
	                	if (i + 1 < show1.size()) {
	                		istaken = nextTime(show1.get(i)).equals(
	                				show1.get(i+1));
	                		
						}
	                	
	                	
	                	if(!istaken)
	                	{
	                		// Closes the run at this slot's own start time and opens the next run
	                		// with the following slot. For ["09:00 AM","09:15 AM","09:30
	                		// AM","11:00 AM"], 09:00 and 09:15 chain and 09:30 closes the run. The
	                		// result is "09:00 AM - 09:30 AM\n11:00 AM - 11:00 AM\n".
	                		temp=temp+" - "+ show1.get(i)+"\n";
	                	
	    					if (i+1 < show1.size())
	    					{
	    						temp=temp+show1.get(i+1);
	    	    			}
	                	}
	                	
	                }

	            }
	        } catch (Exception e) {
	        }
		return temp;
	}
	
}
