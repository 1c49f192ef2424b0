/*
 * Shows the patient's appointments from a web service, with back, home, share and help actions and
 * a bottom menu that leads to other patient screens. onCreate wires the views and, when online,
 * starts AppointmentsAsyncTask. That task posts the patient type and mobile number, parses the
 * JSON reply into data in the background, and in onPostExecute calls bindView to attach the list
 * adapter. The fields response, msg_txt, data and exception carry results from the background step
 * to the UI step. update_List clears data and runs the task again, and onResume does this when
 * Asset.back_work is set.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.Adaptor.AppointmentsListAdapter;
import com.app.colgate.R;
import com.app.colgate.data.PatientAppointmentListData;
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

public class AppointmentList extends Activity {
	Button menu1,menu2,menu3,menu4,menu5;
	ImageView back,share,home;
	Context con;
	ProgressDialog progressDialog;
	
	String response, msg_txt;
	ListView list;
	/**
	 * Replaced with a new list on a "success" reply; update_List sets it to null before a refetch,
	 * so bindView must handle null.
	 */
	ArrayList<PatientAppointmentListData> data = new ArrayList<PatientAppointmentListData>();
	AppointmentsListAdapter adapter;
	LayoutInflater inflater;
	boolean updated = false;
	/**
	 * Set when the reply's msg is neither "success" nor "no appointments", or when parsing fails;
	 * onPostExecute then skips binding and resets it.
	 */
	public boolean exception = false;
	Help help;
	/**
	 * A single image, so the Help dialog hides its paging controls.
	 */
	int []help_img= {R.drawable.help16};

	
	
	@Override
	protected void onResume() {
		super.onResume();
		// reload the list when another screen has changed appointments
		if(Asset.back_work){
			Asset.back_work=false;
			update_List();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		EasyTracker.getInstance(this).activityStart(this);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflater = getLayoutInflater();
		setContentView(R.layout.appointment_list);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(AppointmentList.this).activityStop(AppointmentList.this);

				finish();
			}
		});
		
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(AppointmentList.this)) {
					Share();
					
				} else {
					Util.ShowNetworkError(AppointmentList.this);
				}
			}
		});

		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Show_Help();

			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentList.this, "Colget::AppointmentList", "Home", "Click");
				Intent loginIntent = new Intent(AppointmentList.this, PatientMenuScreen.class);
				// With CLEAR_TOP, an existing PatientMenuScreen in the task has the activities
				// above it removed, and then this screen finishes.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(loginIntent);
				finish();
			}
		});

		// Must run after setContentView, because it looks up the menu buttons in this layout.
		Bottom_menu();
		
		if (Util.isConnectingToInternet(con)) {
			new AppointmentsAsyncTask()
					.execute("https://www.oralcare-portal.example/app/appservice_v5/appointments_lists.php?");
		} else {
			Util.ShowNetworkError(con);
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}
	

	public void Bottom_menu() {
		
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		
		menu2.setBackgroundResource(R.drawable.selector_menu2_1);

		menu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		// Each other menu item logs the click, checks connectivity, opens its screen and finishes
		// this one, so bottom-menu moves do not stack screens.
		menu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentList.this, "Colget::AppointmentList", "BottomMenu My Dr", "Click");
				if (Util.isConnectingToInternet(AppointmentList.this)) {
					Intent i = new Intent(con, My_Dr.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentList.this);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentList.this, "Colget::AppointmentList", "BottomMenu Notifications",
						"Click");
				if (Util.isConnectingToInternet(AppointmentList.this)) {
					Intent i = new Intent(con, Patient_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentList.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentList.this, "Colget::AppointmentList", "BottomMenu Dentist Locator",
						"Click");
				if (Util.isConnectingToInternet(AppointmentList.this)) {
					Intent i = new Intent(con, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentList.this);
				}
			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentList.this, "Colget::AppointmentList", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(AppointmentList.this)) {
					Intent i = new Intent(con, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentList.this);
				}
			}
		});
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
		
	}

	public void bindView(){
		// Non-null data gets a fresh adapter over the whole list. Null data detaches any current
		// adapter, so the list shows empty.
		if (data != null) {
			adapter = new AppointmentsListAdapter(con, data, inflater, this);
			list = (ListView) findViewById(R.id.listView1);
			list.setDivider(null);
			list.setAdapter(adapter);

		} else {
			if (list != null) {
				list.setAdapter(null);
				list.invalidate();
			}
		}
	}

	public void update_List() {
		if (Util.isConnectingToInternet(con)) {
			// If the next reply is "no appointments", data stays null and bindView empties the
			// list. For example, when the last appointment was removed on another screen, the list
			// clears and the alert is shown.
			data = null;
			updated = true;
			new AppointmentsAsyncTask()
					.execute("https://www.oralcare-portal.example/app/appservice_v5/appointments_lists.php?");
		} else {
			Util.ShowNetworkError(con);
		}

	}
	
	
	public void Show_Help() {

		// Created once and reused, so its page cache persists between openings.
		if (help == null) {
		help = new Help(AppointmentList.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
		}
		help.show();
	}
	
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An"
				+ " and start managing your appointment calendar");
		 
		    startActivity(Intent.createChooser(share, "Share"));
	}
	
	private class AppointmentsAsyncTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Any failure is swallowed, leaving progressDialog unchanged; onPostExecute checks
				// it for null before dismissing.
				progressDialog = ProgressDialog.show(AppointmentList.this, "", "Please Wait...", true);
			} catch (Exception e) {

			}

		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "patient"));
			// The patient_id sent is the stored mobile number.
			nameValuePairs.add(new BasicNameValuePair("patient_id", Util.getMobile_number(AppointmentList.this)));
			System.out.println("Mobile No :" + Util.getMobile_number(AppointmentList.this));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);

			// A null or empty reply leaves data, msg_txt and exception as they were, and
			// onPostExecute then binds nothing.
			if (response != null && response.length() > 0) {
				try {
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						// A new list is built, so earlier entries are never merged. If any field
						// is missing, the JSONException sets exception and the partly filled list
						// is not bound.
						data = new ArrayList<PatientAppointmentListData>();
						JSONArray arr = object.getJSONArray("data");
						if (arr != null) {
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jobj = arr.getJSONObject(i);
								PatientAppointmentListData notify_data = new PatientAppointmentListData();

								notify_data.request_from = jobj.getString("request_from");
								notify_data.doctor_name = jobj.getString("doctor_name");
								notify_data.doctor_mobile = jobj.getString("doctor_mobile");
								notify_data.appointment_id = jobj.getInt("appointment_id");
								notify_data.appointment_date = jobj.getString("appointment_date");
								notify_data.clinic_id = jobj.getInt("clinic_id");
								notify_data.clinic_name = jobj.getString("clinic_name");
								notify_data.clinic_address = jobj.getString("clinic_address");
								notify_data.status = jobj.getString("status");
								notify_data.date = jobj.getString("date");
								notify_data.time = jobj.getString("time");

								data.add(notify_data);

							}

						}
					} else if (msg_txt.equalsIgnoreCase("no appointments")) {
						// Counts as a normal result: data is not touched, so after update_List it
						// is still null.
						exception = false;
						

					} else {

						// Any other message counts as an error, and no message is shown to the
						// user.
						exception = true;

					}

				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());

					e.printStackTrace();

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			super.onPostExecute(result);
			// Runs on the UI thread, so bindView can touch views; binding happens only for a
			// non-empty reply with no error.
			if (response != null && response.length() > 0) {
				if (!exception) {
					System.out.println("Bind");
					bindView();
					// The list is bound first, and the alert is then shown over it.
					if (msg_txt.equalsIgnoreCase("no appointments")) {
						Util.showAlert(con, "Colgate Oral Care Center",
								"No appointments for patient", false, null,
								true, "Ok", 0);
					}

				} else {

					// Reset so the next run of the task starts without an error state.
					exception = false;

				}
			} else {

				exception = false;

			}

		}

	}  
	
}
