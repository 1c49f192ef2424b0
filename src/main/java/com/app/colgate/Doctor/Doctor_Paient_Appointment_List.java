/*
 * Shows one patient's appointments to the doctor. onCreate reads patient_id from the launch
 * extras, wires the header, the back, home and share buttons and the bottom menu, then starts
 * NotificationAsyncTask if the device is online. The task posts patient_id and a doctor_id to the
 * service and parses the JSON reply into the data list. onPostExecute then calls bindView to build
 * the list adapter. The background and UI threads share the fields response, msg_txt, exception
 * and data, so bindView must only run after the task has filled them.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Appointment_list_Adaptor;
import com.app.colgate.R;
import com.app.colgate.data.History;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_Paient_Appointment_List extends Activity 
{
	ImageView back_btn;
	ListView list;
	Context con;
	LayoutInflater inflate;
	Appointment_list_Adaptor adapter;
	String patient_id;
	ArrayList<History> data = new ArrayList<History>();
	Button menu1, menu2, menu3, menu4, menu5;
	String msg_txt,response;
	ImageView home_btn, share;
	ProgressDialog progressDialog;
	public boolean exception = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		EasyTracker.getInstance(this).activityStart(this);
		
		overridePendingTransition(R.anim.fadein,R.anim.fadeout);
		con = this;
		inflate = getLayoutInflater();
		
		Intent mIntent = getIntent();
		Bundle bundle = mIntent.getExtras();
		// The launch intent must carry extras, because getExtras() returns null otherwise and this
		// line would throw. A missing "patient_id" leaves patient_id null, and it is still sent as
		// the request parameter.
		patient_id = bundle.getString("patient_id");
		
		setContentView(R.layout.appointment_history);
		
		//Bottom Menus
		Bottom_menu();
		
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		Header.setText("Appointments");
		
		// An optional "headername" extra replaces the default "Appointments" title.
		if(this.getIntent().getExtras().getString("headername")!=null)
    	{
			Header.setText(this.getIntent().getExtras().getString("headername"));
    	}
		
		home_btn = (ImageView)findViewById(R.id.home);
		back_btn = (ImageView)findViewById(R.id.back);
		
		back_btn.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				EasyTracker.getInstance(Doctor_Paient_Appointment_List.this).activityStop(Doctor_Paient_Appointment_List.this);

				Doctor_Paient_Appointment_List.this.finish();
			}
		});
		
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if(Util.isConnectingToInternet(Doctor_Paient_Appointment_List.this))
				{
				  Share();		
				}
				else
					Util.ShowNetworkError(Doctor_Paient_Appointment_List.this);
			}
		});
		
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(Doctor_Paient_Appointment_List.this, "Colget::Appointment_History", "Home", "Click");
				
				Intent loginIntent = new Intent(Doctor_Paient_Appointment_List.this, DentistMenuScreen.class);
				// CLEAR_TOP reuses a DentistMenuScreen already in the task and drops every
				// activity above it, instead of stacking a second menu screen.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);	
		 	    startActivity(loginIntent);
		 	    finish();
			}
		});
		
		// The first load uses the confirmed-appointment endpoint, while update_List reloads from a
		// different endpoint with the same parameters.
		if(Util.isConnectingToInternet(con))
		{
		  new NotificationAsyncTask().execute("https://www.service.example/app/appservice_v5/confirmed_appointment.php?");
		}
		else
			Util.ShowNetworkError(con);
		
		
	}
	
	/**
	 * Builds a new adapter on every call, so a list replaced by the task is shown rather than the
	 * old reference. The adapter also receives this activity.
	 */
	public void bindView()
	{
		adapter = new Appointment_list_Adaptor(con,this.data,this.inflate,this);
		list = (ListView) findViewById(R.id.notification_list);
		list.setDivider(null);
		list.setAdapter(adapter);
	}
	
	public void update_List()
	{   
		if(Util.isConnectingToInternet(con))
		{
		  // Drops the current list so the task can build a fresh one. Only a "success" reply with
		  // a "data" array assigns a new list.
		  data = null;
		  new NotificationAsyncTask().execute("https://www.service.example/app/appservice_v5/doctor_details.php?");
		}
		else
			Util.ShowNetworkError(con);
	}
	
	public void Bottom_menu() 
	{
		menu1 = (Button)findViewById(R.id.menu1);
		menu2 = (Button)findViewById(R.id.menu2);
		menu3 = (Button)findViewById(R.id.menu3);
		menu4 = (Button)findViewById(R.id.menu4);
		menu5 = (Button)findViewById(R.id.menu5);

		menu1.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				// Current screen; nothing to do
			}
		});
		
		menu2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(Doctor_Paient_Appointment_List.this, "Colget::Appointment_History", "BottomMenu My Patient", "Click");
				if(Util.isConnectingToInternet(Doctor_Paient_Appointment_List.this))
				{
					Intent i = new Intent(Doctor_Paient_Appointment_List.this, My_favorite.class);
					startActivity(i);
					Doctor_Paient_Appointment_List.this.finish();
				}
				else
					Util.ShowNetworkError(Doctor_Paient_Appointment_List.this);
			}
		});
		
		menu3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(Doctor_Paient_Appointment_List.this, "Colget::Appointment_History", "BottomMenu Notification", "Click");
				if(Util.isConnectingToInternet(Doctor_Paient_Appointment_List.this))
				{
					Intent i = new Intent(Doctor_Paient_Appointment_List.this, Doctor_Notifications.class);
					startActivity(i);
					Doctor_Paient_Appointment_List.this.finish();
				}
				else
					Util.ShowNetworkError(Doctor_Paient_Appointment_List.this);
			}
		});
		
		menu4.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(Doctor_Paient_Appointment_List.this, "Colget::Appointment_History", "BottomMenu Dentist Locator", "Click");
				if(Util.isConnectingToInternet(Doctor_Paient_Appointment_List.this))
				{
					Intent i = new Intent(Doctor_Paient_Appointment_List.this, DentistLocator_HomeScreen.class);
					startActivity(i);
					Doctor_Paient_Appointment_List.this.finish();
				}
				else
					Util.ShowNetworkError(Doctor_Paient_Appointment_List.this);
			
			}
		});
		
		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Paient_Appointment_List.this, "Colget::Appointment_History", "BottomMenu More", "Click");
				
				if(Util.isConnectingToInternet(Doctor_Paient_Appointment_List.this))
				{
					Intent i = new Intent(Doctor_Paient_Appointment_List.this, More_Screen.class);
					startActivity(i);
					Doctor_Paient_Appointment_List.this.finish();
				}
				else
					Util.ShowNetworkError(Doctor_Paient_Appointment_List.this);
			}
		});
		
		// Menu1 is this screen, so it is drawn in its highlighted state and disabled to stop it
		// reopening itself.
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);

	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(progressDialog!=null)
			progressDialog.dismiss();
		EasyTracker.getInstance(this).activityStop(this);
		
	    finish();
	}
	
	private class NotificationAsyncTask extends AsyncTask<String, Void, Void> 
	{
		@Override
		protected void onPreExecute() 
		{
		    super.onPreExecute();
		    
	    	// The dialog is kept in a field so that onDestroy can dismiss it if the activity
	    	// closes while the request is running.
	    	progressDialog=ProgressDialog.show(Doctor_Paient_Appointment_List.this,"","Please Wait...",true);
		}
		
		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];	
			
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("patient_id",patient_id));
			// doctor_id is whatever Util.getMobile_number returns for this context.
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(Doctor_Paient_Appointment_List.this)));
			
			// Stored in a field rather than a local so that onPostExecute can test whether any
			// reply arrived.
			response = JSONfunctions.getJSONfromURL(url,nameValuePairs);
			System.out.println("Response :" + response);
			
			if(response!=null && response.length()>0)
			{
				try 
				{
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					
					// The reply's "msg" value picks one of three outcomes. For example,
					// {"msg":"success","data":[{"show_date":"d","appointment_id":"7"}]} gives a
					// one-item list and exception=false. "no appointments" keeps the current list
					// and also clears exception. Any other message sets exception=true, and
					// nothing is bound.
					if(msg_txt.equalsIgnoreCase("success"))
					{
					    exception = false;
						
						// getJSONArray throws a JSONException when "data" is missing, so that case
						// ends in the catch block with exception=true.
						JSONArray arr = object.getJSONArray("data");
						if(arr!=null)
						{
							History notify_data;
							// A new list replaces the field instead of adding to it, so repeated
							// loads never duplicate entries.
							data = new ArrayList<History>();
							for(int i = 0; i < arr.length();i++)
							{
								// Each element needs both "show_date" and "appointment_id". If
								// either is missing, getString throws and the whole load counts as
								// failed.
								JSONObject jobj = arr.getJSONObject(i);
								notify_data = new History();
								
								notify_data.show_date = jobj.getString("show_date");
								notify_data.appointment_id = jobj.getString("appointment_id");
								
								data.add(notify_data);
							}
							return null;
						}
					}
					else if(msg_txt.equalsIgnoreCase("no appointments"))
					{
					    exception = false;
						return null;	
					}
					else
					{
						exception = true;
					}	
				}
				catch(JSONException e) 
				{
					// A malformed body or a missing "msg" key also lands here.
					exception = true;
					System.out.println("error catch " +e.toString());
					e.printStackTrace();
				}
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void unused) 
		{
			// The dialog is dismissed on every outcome, including an empty reply.
			progressDialog.dismiss();
			super.onPostExecute(unused);
			// A null or empty reply binds nothing and shows no message. Only the flag is reset.
			if(response!=null && response.length()>0)
			{
				if(!exception)
				{
					System.out.println("Bind");
				    bindView();
				    // Binding happens first so the screen still gets its adapter before the alert
				    // reports that there are no appointments.
				    if(msg_txt.equalsIgnoreCase("no appointments"))
				    {
				    	Util.showAlert(Doctor_Paient_Appointment_List.this,"Colgate Oral Care Center","No appointments history",false,null,true,"Ok",0);
				    }
				}
				else
				{
				   	// exception is reset here because a later run with a null reply never writes
				   	// it, and it would otherwise carry over this run's failure.
				   	exception = false;
				}
			}
			else
			{  
				exception = false;
			}
		}
	}
	
	
	private void Share()
	{
		// Sends a fixed plain-text invitation through the system chooser, so the user picks the
		// app that delivers it. The click handler only calls this when the device is online.
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
        
		startActivity(Intent.createChooser(share, "Share"));
	}

}
