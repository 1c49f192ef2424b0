/*
 * Loads the current user's notifications from a remote service and shows them in a list, with a
 * header bar (home, back, share, help) and a bottom menu whose notifications tab is disabled.
 * onCreate wires the UI and, when online, starts NotificationAsyncTask, which posts type and
 * patient_id, parses the JSON reply into data, and on the UI thread calls bindView to attach a
 * NotificationsAdapter. The fields response, msg_txt, exception and data carry results from
 * doInBackground to onPostExecute. onResume reloads the list when the static Asset.back_work flag
 * is set.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.Adaptor.NotificationsAdapter;
import com.app.colgate.Patient.Data.NotificationData;
import com.app.colgate.R;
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

public class Patient_Notifications extends Activity{

	ListView list;
    LayoutInflater inflate;
    Context con;
    ImageView home_btn, back_btn,share;
    /**
     * Set by the background parse when the reply cannot be used; while true, onPostExecute skips
     * binding and then resets it to false.
     */
    public boolean exception = false;
    String response, msg_txt;
    ProgressDialog progressDialog;
    Button menu1,menu2,menu3,menu4,menu5;
    boolean up;
    ArrayList<NotificationData> data = new ArrayList<NotificationData>();
    
    Help help;
    /**
     * The single image shown by the Help overlay when the help icon is tapped.
     */
    int[] help_img={
    		R.drawable.help15
    };
    NotificationsAdapter adapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        con = this;
        inflate = getLayoutInflater();
        setContentView(R.layout.patient_notification);
        Bottom_menu();
        TextView Header=(TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
        home_btn = (ImageView) findViewById(R.id.home);
        // Starts analytics tracking; it is stopped by the home and back buttons and again in
        // onDestroy.
        EasyTracker.getInstance(this).activityStart(this); 
        home_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "Home", "Click");
				Intent loginIntent = new Intent(Patient_Notifications.this, PatientMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Patient_Notifications.this).activityStop(Patient_Notifications.this); 
				finish();
			}
		});
        
        back_btn = (ImageView) findViewById(R.id.back);
        back_btn.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Patient_Notifications.this).activityStop(Patient_Notifications.this);
				finish();
			}
		});
        
        
		share=(ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 
				if(Util.isConnectingToInternet(Patient_Notifications.this)){
					Share();
				}else{
				
					Util.ShowNetworkError(Patient_Notifications.this);
				}
			}
		});
        ImageView help = (ImageView) findViewById(R.id.help);
        help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "Help", "Click");
				Show_Help();
			}
		});
        // The first load happens only when online; otherwise an error is shown and the list stays
        // empty until a later reload.
        if (Util.isConnectingToInternet(con))
            new Patient_Notifications.NotificationAsyncTask().execute("https://appservice.example/app/appservice_v5/patient_details.php?");
        else
            Util.ShowNetworkError(con);
        
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);  
		this.finish();
	}
    @Override
    protected void onResume() {
    	super.onResume();
    	// The flag is cleared before reloading, so later resumes fetch again only if it is set
    	// again.
    	if(Asset.back_work){
			Asset.back_work = false;
			update_List();
		}
    }
    /**
     * Builds a new adapter from the current data on every call, passing this activity along; if
     * data is null the adapter is removed and the list shows nothing.
     */
    public void bindView() {
        list = (ListView) findViewById(R.id.notification_list);
        if (data != null) {
            adapter = new NotificationsAdapter(con, data, inflate, this);
            list = (ListView) findViewById(R.id.notification_list);
            list.setDivider(null);
            list.setAdapter(adapter);
          
        } else list.setAdapter(null);
       
        list.invalidate();
    }

    public void update_List() {
        if (Util.isConnectingToInternet(con)) {
            // data is cleared before the request and replaced only on a "success" reply. For
            // example, a "no notification" reply leaves it null, so bindView removes the adapter
            // and the old entries disappear.
            data = null;
            up = true;
            new Patient_Notifications.NotificationAsyncTask().execute("https://appservice.example/app/appservice_v5/patient_details.php?");
        } else
            Util.ShowNetworkError(con);

    }
    public void Bottom_menu(){
		menu1=(Button) findViewById(R.id.menu1);
		menu2=(Button) findViewById(R.id.menu2);
		menu3=(Button) findViewById(R.id.menu3);
		menu4=(Button) findViewById(R.id.menu4);
		menu5=(Button) findViewById(R.id.menu5);
		// This menu is patient-only: menu2 always gets the patient icon and every target is a
		// patient screen, with no user-type branch.
		menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		// item clicks..
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "BottomMenu Appointments", "Click");
				if(Util.isConnectingToInternet(Patient_Notifications.this)){
					
					// Appointment list screen..
					Intent i=new Intent(Patient_Notifications.this,AppointmentList.class);
					startActivity(i);
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Notifications.this);
				}
			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "BottomMenu My Dr", "Click");
				if(Util.isConnectingToInternet(Patient_Notifications.this)){
					Intent i=new Intent(Patient_Notifications.this,com.app.colgate.Patient.My_Dr.class);
					startActivity(i);
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Notifications.this);
				}
				
			}
		});

		// this screen's own tab does nothing
		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				
			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "BottomMenu Dentist Locator", "Click");
				if(Util.isConnectingToInternet(Patient_Notifications.this)){
					Intent i=new Intent(Patient_Notifications.this,DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Notifications.this);
				}
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Notifications.this, "Colget::"+"Patient_Notifications", "BottomMenu More", "Click");
				if(Util.isConnectingToInternet(Patient_Notifications.this)){
					Intent i=new Intent(Patient_Notifications.this,com.app.colgate.Patient.More_Screen.class);
					startActivity(i);
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Notifications.this);
				}
				
			}
		});
	// Highlights menu3 as the current screen and disables it, so tapping it does nothing.
	menu3.setBackgroundResource(R.drawable.notification_hover);
	menu3.setEnabled(false);
	
}
    private class NotificationAsyncTask extends AsyncTask<String, Void, Void> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // A modal, indeterminate progress dialog is shown before the request and dismissed
                // in onPostExecute.
                progressDialog = ProgressDialog.show(Patient_Notifications.this, "", "Please Wait...", true);
            }

            @Override
            protected Void doInBackground(String... params) {

                String url = params[0];
                ArrayList<NameValuePair> namevaluepairs = new ArrayList<NameValuePair>();
                namevaluepairs.add(new BasicNameValuePair("type", "notification"));
                // The patient_id parameter is the stored mobile number returned by
                // Util.getMobile_number.
                namevaluepairs.add(new BasicNameValuePair("patient_id", Util.getMobile_number(Patient_Notifications.this)));
                // The raw reply is kept in a field; a null or empty reply skips parsing, and
                // onPostExecute then shows nothing.
                response = JSONfunctions.getJSONfromURL(url, namevaluepairs);
                System.out.println("Response :" + response);
                
                if (response != null && response.length() > 0) {
                    try {
                        JSONObject json = new JSONObject(response);
                        msg_txt = json.getString("msg");
                        System.out.println("Msg :" + msg_txt);
                        // Three outcomes: "success" rebuilds data, "no notification" is not an
                        // error and leaves data untouched, and any other msg sets exception.
                        if (msg_txt.equalsIgnoreCase("success")) {
                            exception = false;
                            // A fresh list replaces data, so a reload never appends to entries
                            // from an earlier run.
                            data = new ArrayList<NotificationData>();
                            JSONArray arr = json.getJSONArray("data");
                            if (arr != null) {
                                for (int i = 0; i < arr.length(); i++) {
                                    JSONObject jobj = arr.getJSONObject(i);
                                    NotificationData notify_data = new NotificationData();
                                    // The type decides which keys are read. A missing key makes
                                    // getString or getInt throw JSONException, which ends the
                                    // whole loop and sets exception, so even entries already added
                                    // are not shown.
                                    notify_data.type = jobj.getString("type");
                                    // patient list and message entries carry fewer fields than appointment entries
                                    if(notify_data.type.equalsIgnoreCase("patient_list") || notify_data.type.equalsIgnoreCase("message")) {
                                    	notify_data.show_text = jobj.getString("show_text");
                                        notify_data.doctor_name = jobj.getString("doctor_name");
                                        notify_data.doctor_mobile = jobj.getString("doctor_mobile");
                                        notify_data.patient_mobile = jobj.getString("patient_mobile");
                                        // For message entries the appointment_id field holds the
                                        // value of the "id" key.
                                        if(notify_data.type.equalsIgnoreCase("message"))
                                        	notify_data.appointment_id = jobj.getInt("id");
                                    } else {
                                        // Every type other than patient_list and message is read
                                        // as an appointment, with status, dates, time and clinic
                                        // fields.
                                        notify_data.show_text = jobj.getString("show_text");
                                        notify_data.doctor_name = jobj.getString("doctor_name");
                                        notify_data.doctor_mobile = jobj.getString("doctor_mobile");
                                        notify_data.patient_mobile = jobj.getString("patient_mobile");
                                        notify_data.status = jobj.getString("status");
                                        notify_data.appointment_date = jobj.getString("appointment_date");
                                        notify_data.appointment_id = jobj.getInt("appointment_id");
                                        notify_data.date = jobj.getString("date");
                                        notify_data.time = jobj.getString("time");
                                        notify_data.clinic_name = jobj.getString("clinic_name");
                                        notify_data.clinic_id = jobj.getString("clinic_id");
                                    }
                                    data.add(notify_data);
                                }
                            }
                        } else if (msg_txt.equalsIgnoreCase("no notification")) {
                            exception = false;
                        } else
                            exception = true;
                    } catch (JSONException e) {
                        exception = true;
                        System.out.println("error catch " + e.toString());
                        e.printStackTrace();
                    }
                    // Both paths return null; the results reach onPostExecute only through the
                    // activity fields.
                    return null;
                } return null;
            	
            }

            protected void onPostExecute(Void result) {
                // The dialog is dismissed first so that it closes on every outcome, including
                // failures.
                if (progressDialog != null)
                    progressDialog.dismiss();
                super.onPostExecute(result);
                if (response != null && response.length() > 0) {
                    if (!exception) {
                        System.out.println("Bind");
                        bindView();
                        // A "no notification" reply still calls bindView, which clears the list
                        // when data is null, and then shows an alert.
                        if (msg_txt.equalsIgnoreCase("no notification"))
                            Util.showAlert(Patient_Notifications.this, "Colgate Oral Care Center", "No notifications", false, null, true, "Ok", 0);
                         
                    } else {
                        // Resets the flag so the next request starts clean; the user gets no
                        // message on this path.
                        exception = false;

                    }
                } else {
                    exception = false;
                }
            }
        }
    

	
public void Show_Help(){
	// The Help dialog is created on first use and reused on later taps.
	if(help == null)
		help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img );
	help.show();
}
	/**
	 * Same share flow as the library screen: a plain-text ACTION_SEND with a fixed message,
	 * offered through a chooser.
	 */
	private void Share(){
	Intent share = new Intent(Intent.ACTION_SEND);  
	share.setType("text/plain");
	share.putExtra(Intent.EXTRA_TEXT, "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
	startActivity(Intent.createChooser(share, "Share"));	
}
}
