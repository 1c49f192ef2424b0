package com.app.colgate.Doctor;

import android.app.Activity;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * Turns the added clinics and their working hours into a JSON payload,
 * then starts the background upload when a connection is available.
 */
public class Add_Clinic_For_Edit_Profile extends Activity {

	// Data Storing
	static ArrayList<Clinic_Data> clinic_added;
	String json_value, time_from;
	static Date session_expiry = null;

	public void create_Json(){

		JSONArray jsonArray = new JSONArray(); 
		// With an empty list, json_value keeps its previous value, which is null on a first call,
		// so no upload starts.
		if(clinic_added.size()!=0){


			for(int i=0; i<clinic_added.size(); i++){

				JSONObject json = new JSONObject ();
				JSONObject new_dumy_json = new JSONObject ();
				JSONObject new_dumy_json1 = new JSONObject ();
				// Only clinics flagged new_added are sent. If none are, the payload is still built
				// with an empty "address" array.
				if(clinic_added.get(i).new_added){

					try{
						// org.json drops a key that is put with a null value, so these seven puts
						// leave this object empty.
						new_dumy_json.put ("working_hr1", null);
						new_dumy_json.put ("working_hr2", null);
						new_dumy_json.put ("working_hr3", null);
						new_dumy_json.put ("working_hr4", null);
						new_dumy_json.put ("working_hr5", null);
						new_dumy_json.put ("working_hr6", null);
						new_dumy_json.put ("working_hr7", null);

					json.put("name", clinic_added.get(i).Clinic_name) ;
					json.put("address", clinic_added.get(i).Clinic_address) ;
					json.put("city", clinic_added.get(i).Clinic_city);
					json.put("pincode", clinic_added.get(i).Clinic_pin_code);

					// Working Days
					JSONArray jsonObject = new JSONArray ();
					for(int j=0; j<clinic_added.get(i).working_details.size(); j++){
						jsonObject.put (clinic_added.get(i).working_details.get(j).day);
						System.out.println("Day"+ clinic_added.get(i).working_details.get(j).day);

						JSONArray time_array = new JSONArray();
						for(int j2=0; j2< clinic_added.get(i).working_details.get(j).Working_time.size(); j2++){


							time_from = time_from+clinic_added.get(i).working_details.get(j).Working_time.get(j2).from.toUpperCase()+","+ 
									clinic_added.get(i).working_details.get(j).Working_time.get(j2).till.toUpperCase()+",";


							String Intime = clinic_added.get(i).working_details.get(j).Working_time.get(j2).from.toUpperCase();
							String outtime = clinic_added.get(i).working_details.get(j).Working_time.get(j2).till.toUpperCase();
							System.out.println("outtime"+outtime);
							System.out.println("Intime"+Intime);
							// A 12-hour pattern with an AM/PM marker. The inputs are upper-cased
							// first so "am" and "pm" parse. A ParseException skips the rest of
							// this clinic, and it is left out of the array.
							DateFormat formatter = new SimpleDateFormat("hh:mm a");
							Date date_in_time = formatter.parse(Intime); 
							Date date_out_time = formatter.parse(outtime);


							SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
							System.out.println();
						    time_array.put(sdf.format(date_in_time));
							// Emit a slot every 15 minutes until the closing time
							session_expiry = date_in_time;
							while (session_expiry.getTime() < date_out_time.getTime())
							{ 
								// 15 * 60 * 1000 = 900000 ms. A 09:00 AM to 10:00 AM slot yields
								// 09:00, 09:15, 09:30, 09:45 and 10:00.
								session_expiry = new Date(session_expiry.getTime() + (15 * 60 * 1000));
								String time = sdf.format(session_expiry);
								time_array.put(time);
							     System.out.println(time);
							}
							
					        System.out.println("Time array:- "+time_array);
							System.out.println("Time From "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).from);
							System.out.println("Time till "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).till+ "Time till "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).from);


							// Day names must match exactly and in English. Any other day is still
							// listed in working_day but gets no working_hr key.
							if(clinic_added.get(i).working_details.get(j).day.equals("Monday")){
								new_dumy_json1.put("working_hr1", time_array) ;
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Tuesday")){
								new_dumy_json1.put("working_hr2", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Wednesday")){
								new_dumy_json1.put("working_hr3", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Thursday")){
								new_dumy_json1.put("working_hr4", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Friday")){
								new_dumy_json1.put("working_hr5", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Saturday")){
								new_dumy_json1.put("working_hr6", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Sunday")){
								new_dumy_json1.put("working_hr7", time_array);
							}

							System.out.println(clinic_added.get(i).working_details.get(j).day);
							// Merge the default (null) hours and the filled-in hours into the clinic object
							for (JSONObject obj : new JSONObject[] { new_dumy_json,
									new_dumy_json1})
							{
								Iterator<String> it = obj.keys();
								while(it.hasNext())
								{
									String key = it.next();
									try
									{
										json.put(key, obj.get(key));
									}
									catch (JSONException e) 
									{
										e.printStackTrace();
									}
								}
							}
						}
					}
					json.put("working_day", jsonObject);


					System.out.println("json value "+ clinic_added.get(i).Clinic_name); 
					jsonArray.put(json);

	
					} catch (JSONException e) {
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}

				System.out.println("VALUES"+jsonArray);
				// The payload is rebuilt after each clinic, so the last pass holds every clinic
				// added so far.
				JSONObject send = new JSONObject();
				try {
					send.put("address",jsonArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				json_value = String.valueOf(send);
				System.out.println("json_value........."+json_value);
			}

		}


		

		if(json_value!=null){
			if(!Util.isConnectingToInternet(this)){
					
					Util.showAlert(this, "Sample Dental Hub",
							"No Internet Connection", false, null, true, "Ok", 0);
			}else{
				new send_clinic_details().execute();
		}
		}
	}

}
