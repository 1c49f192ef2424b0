/*
 * Builds the patient-facing clinic detail view from one Clinic_Info_Data_P. getView inflates the
 * layout, fills in name, city, pin and the joined address, and adds one inflated row per
 * Clinictime entry to the time_info container. Each entry's time_slot is a JSON array of slot
 * start times. getFromTime and getToTime split it into runs of slots spaced 15 minutes apart, as
 * judged by nextTime, and getView pairs the k-th start with the k-th end into "from - till" lines.
 * The constructor only stores its arguments, so the data must be complete before getView is
 * called.
 */
package com.app.colgate.Patient;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.Clinic_Info_Data_P;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Asset;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;

public class Clinic_info_Details {

    LayoutInflater inflater;
    Context context;
    Clinic_Info_Data_P clinic_Data;
    TextView heading1, heading2, heading3, heading4, heading5, heading6, name, city, pin, address;
    LinearLayout time_info;
    /**
     * These arrays are indexed like clinic_Data.Clinictime and are reallocated on every getView
     * call, so they hold only the most recently built rows.
     */
    TextView days[];
    TextView working[];
    View[] time_info_view;
    
    
    public Clinic_info_Details(LayoutInflater infl,Context con,Clinic_Info_Data_P data) {
 	   
 	   inflater = infl;
 	   context = con;
 	   clinic_Data = data;
 	   
    }
    
    public View getView()
    {
    	
    	// The layout is inflated with a null parent, so layout params declared on the XML root are
    	// not applied until the view is added to a container.
    	View view = inflater.inflate(R.layout.clinic_info_patient1, null);
    	
    	heading1 = (TextView) view.findViewById(R.id.name_heading);
    	heading2 = (TextView) view.findViewById(R.id.city_heading);
    	heading3 = (TextView) view.findViewById(R.id.address_heading);
    	heading4 = (TextView) view.findViewById(R.id.pin_heading);
    	pin = (TextView) view.findViewById(R.id.pin);
    	city = (TextView) view.findViewById(R.id.city);
    	address = (TextView) view.findViewById(R.id.address);
    	name = (TextView) view.findViewById(R.id.clinic_name);
    	time_info = (LinearLayout) view.findViewById(R.id.time_info);
    	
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
    	
    	name.setText(clinic_Data.CLINIC_NAME);
    	city.setText(clinic_Data.PREFCITY);
    	pin.setText(clinic_Data.PINCODE);
    	
    	name.setTextColor(Color.BLACK);
    	city.setTextColor(Color.BLACK);
    	pin.setTextColor(Color.BLACK);
    	address.setTextColor(Color.BLACK);

    	days = new TextView[clinic_Data.Clinictime.size()];
    	working = new TextView[clinic_Data.Clinictime.size()];
    	time_info_view = new View[clinic_Data.Clinictime.size()];
    	
    	for(int i =0;i<clinic_Data.Clinictime.size();i++)
    	{
    		
    		time_info_view[i] = inflater.inflate(R.layout.time_clinic_info, null);
        	working[i] = (TextView) time_info_view[i].findViewById(R.id.working);
        	days[i] = (TextView) time_info_view[i].findViewById(R.id.days);
        	// heading5 and heading6 are overwritten for each row. Only their typeface is set, so
        	// keeping just the last reference is enough.
        	heading5 = (TextView) time_info_view[i].findViewById(R.id.days_heading);
        	heading6 = (TextView) time_info_view[i].findViewById(R.id.working_heading);
        	
        	
        	days[i].setTypeface(Asset.ColgateReady_Light);
        	working[i].setTypeface(Asset.ColgateReady_Light);
        	heading5.setTypeface(Asset.ColgateReady_Regular);
        	heading6.setTypeface(Asset.ColgateReady_Regular);
        	
        	working[i].setPadding(5, 0, 0, 0);
        	days[i].setPadding(5, 0, 0, 0);
        	
        	days[i].setText(clinic_Data.Clinictime.get(i).days);
        	
        	String temp = "";
        	
        	Working wk = new Working();
        	 wk.day = clinic_Data.Clinictime.get(i).days;
        	
        	// Both lists come from the same slot array, so well-formed input gives one entry per
        	// run in each. The pairing loop below reads to_lis at every index of from_list.
        	ArrayList<String> from_list = getFromTime(clinic_Data.Clinictime.get(i).time_slot);
        	ArrayList<String> to_lis = getToTime(clinic_Data.Clinictime.get(i).time_slot);
        	
        	for(int k =0;k<from_list.size();k++)
        	{
        		Time ti = new Time();
        		ti.from = from_list.get(k);
        		ti.till = to_lis.get(k);
        		wk.Working_time.add(ti);
        	}
        	
        	// Runs are joined one per line: runs 09:00 AM to 09:30 AM and 02:00 PM to 02:15 PM
        	// give "09:00 AM - 09:30 AM\n02:00 PM - 02:15 PM". An empty list leaves the cell
        	// blank.
        	for(int j=0;j<wk.Working_time.size();j++)
    		{
    			if(temp.length() > 0)
    				temp = temp+"\n";
    			
    			temp = temp+wk.Working_time.get(j).from+" - "+wk.Working_time.get(j).till;
    		}
        	
        	working[i].setText(temp);
        	
        	days[i].setTextColor(Color.BLACK);
        	working[i].setTextColor(Color.BLACK);

        	time_info.addView(time_info_view[i]);
        	
   
    	}
    	
    	// Parts PREFADD1 to PREFADD4 are skipped when null or the literal text "null". A printed
    	// part gets ", " only when some later part will also be printed. A part already ending in
    	// a comma gets a single space instead, even when it is the last part. Example: "12 Main
    	// St,", null, "Block B", "null" gives "12 Main St, Block B".
    	String address_txt = "";
    	
    	if (clinic_Data.PREFADD1 != null && !clinic_Data.PREFADD1.equalsIgnoreCase("null")) {
			address_txt += clinic_Data.PREFADD1;

			if (clinic_Data.PREFADD1.endsWith(","))
				address_txt += " ";
			else if ((clinic_Data.PREFADD2 != null && !clinic_Data.PREFADD2
					.equalsIgnoreCase("null"))
					|| (clinic_Data.PREFADD3 != null && !clinic_Data.PREFADD3
							.equalsIgnoreCase("null"))
					|| (clinic_Data.PREFADD4 != null && !clinic_Data.PREFADD4
							.equalsIgnoreCase("null")))
				address_txt += ", ";
		}

		if (clinic_Data.PREFADD2 != null && !clinic_Data.PREFADD2.equalsIgnoreCase("null")) {
			address_txt += clinic_Data.PREFADD2;

			if (clinic_Data.PREFADD2.endsWith(","))
				address_txt += " ";
			else if ((clinic_Data.PREFADD3 != null && !clinic_Data.PREFADD3
					.equalsIgnoreCase("null"))
					|| (clinic_Data.PREFADD4 != null && !clinic_Data.PREFADD4
							.equalsIgnoreCase("null")))
				address_txt += ", ";
		}

		if (clinic_Data.PREFADD3 != null && !clinic_Data.PREFADD3.equalsIgnoreCase("null")) {
			address_txt += clinic_Data.PREFADD3;

			if (clinic_Data.PREFADD3.endsWith(","))
				address_txt += " ";
			else if (clinic_Data.PREFADD4 != null && !clinic_Data.PREFADD4
					.equalsIgnoreCase("null"))
				address_txt += ", ";

		}
		if (clinic_Data.PREFADD4 != null && !clinic_Data.PREFADD4.equalsIgnoreCase("null")) {
			address_txt += clinic_Data.PREFADD4;

		}

		address.setText(address_txt);
    	
    	return view;
    	
    }
    
 
    /**
     * Returns the first slot of each run of consecutive slots. The list starts with element 0, and
     * whenever slot j+1 is not exactly nextTime(slot j), slot j+1 opens a new run. Example:
     * ["09:00 AM","09:15 AM","09:30 AM","02:00 PM","02:15 PM"] gives ["09:00 AM","02:00 PM"]. An
     * empty array makes show.get(0) throw, and any exception empties the result.
     */
    public ArrayList<String> getFromTime(String time) {
    	
    	System.out.println("Here");
    	ArrayList<String> out_put = new ArrayList<String>();
    	ArrayList<String> show = new ArrayList<String>();
    	boolean issame = false;
    	
		try {
			JSONArray array = new JSONArray(time);
			if(array != null)
			{
				for (int i=0;i<array.length();i++){ 
				    show.add(array.getString(i));
				}
			
								
					out_put.add(show.get(0));
					
					for(int j=0;j<show.size();j++)
					{
						
						issame = false;
						if(j+1 < show.size())
						{
							if(nextTime(show.get(j)).equals(show.get(j+1)))
								issame = true;
							else
								issame = false;
						}
						else
							issame = false;
						
						
					if(!issame)
		            {
						if(j+1 < show.size())
		            		out_put.add(show.get(j+1));
		            }
					
				}
				
				
			}
		} catch (Exception e) {
			out_put.clear();
		}
		
    	
    	return out_put;
    	
    }
    
    
    /**
     * Adds slot j whenever the next slot does not follow it by 15 minutes, and the last slot is
     * always added, so this yields the last slot of each run. For the getFromTime example it gives
     * ["09:30 AM","02:15 PM"]; each value is the start of that last slot. An empty array yields an
     * empty list, and an exception returns whatever was gathered before it.
     */
    public ArrayList<String> getToTime(String time) {
    	
    	System.out.println("Here");
    	ArrayList<String> out_put = new ArrayList<String>();
    	ArrayList<String> show = new ArrayList<String>();
    	boolean issame = false;
    	
		try {
			JSONArray array = new JSONArray(time);
			if(array != null)
			{
				for (int i=0;i<array.length();i++){ 
				    show.add(array.getString(i));
				}
			
		
				
				for(int j=0;j<show.size();j++)
				{
					
					issame = false;
					if(j+1 < show.size())
					{
						if(nextTime(show.get(j)).equals(show.get(j+1)))
							issame = true;
						else
							issame = false;
					}
					else
						issame = false;
					
					
				if(!issame)
	            {
					out_put.add(show.get(j));
	            }
				
			}
				
				
			}
		} catch (Exception e) {
	   
		}
		
    	
    	return out_put;
    	
    }
    
    /**
     * Parses a "hh:mm a" time in the US locale, adds 15 minutes and formats the result back.
     * Example: "09:45 AM" becomes "10:00 AM", and "11:45 AM" becomes "12:00 PM". The parsed time
     * lies on the epoch date, so only the clock part matters. Uppercasing keeps the result
     * comparable with stored slots under the case-sensitive equals the callers use.
     */
    public String nextTime(String tym) {
	   	
	   	String plus1time = tym;
			 	
	   	DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
	 
	    long millis = 0;
	    
	    Date date = null;
	    
		// If parsing fails, date stays null, and that null is what the format call below receives.
		try {
			date = formatter.parse(plus1time);
			millis = date.getTime() + (15 * 60 * 1000);
		    date = new Date(millis);  
		    
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		 
	    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
	    
	    plus1time = sdf.format(date);
	    
	    plus1time = plus1time.toUpperCase();
	    
	      
	   	return plus1time;
	}
    
	
    /**
     * Builds the same ranges as one string. It starts with the first slot, and at each run end
     * appends " - end", a newline and the next run's start. The getFromTime example gives "09:00
     * AM - 09:30 AM\n02:00 PM - 02:15 PM\n", with a trailing newline. Unparseable JSON or an empty
     * array returns the literal "null".
     */
    public String remove_frist(String time) {
    	
    	System.out.println("Here");
    	String out_put = "null";
    	ArrayList<String> show = new ArrayList<String>();
    	boolean issame = false;
    	
		try {
			JSONArray array = new JSONArray(time);
			if(array != null)
			{
				for (int i=0;i<array.length();i++){ 
				    show.add(array.getString(i));
				}
			
								
					out_put = show.get(0);
					
					for(int j=0;j<show.size();j++)
					{
						
						issame = false;
						if(j+1 < show.size())
						{
							if(nextTime(show.get(j)).equals(show.get(j+1)))
								issame = true;
							else
								issame = false;
						}
						else
							issame = false;
						
						
					if(!issame)
		            {
						out_put += " - "+show.get(j)+"\n";
		            	
		            	if(j+1 < show.size())
		            	out_put += show.get(j+1);
		            }
					
				}
				
				
			}
		} catch (Exception e) {
	   
		}
		
    	
    	return out_put;
    	
    }
}
