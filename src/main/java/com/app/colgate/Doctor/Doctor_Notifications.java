/*
 * Shows a doctor's notifications in one ListView with two tabs, one for patient notifications and
 * one for general notifications. Each tab switch or refresh starts an AsyncTask that posts form
 * parameters to a remote endpoint and parses the JSON reply into a list field on a worker thread.
 * On the UI thread, the task then binds that list to the shared ListView through a new adapter.
 * Both task types share the response, msg_txt, exception and progressDialog fields, so each
 * onPostExecute reads what its own doInBackground stored. The patient tab loads in onCreate and
 * reloads in onResume when Asset.back_work is set, and the header and bottom-bar buttons leave for
 * other screens.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.General_Notification_Adapater;
import com.app.colgate.Doctor.Adaptor.NotificationsAdapter;
import com.app.colgate.Doctor.Data.NotificationData;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.GeneralNotification_Data;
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

public class Doctor_Notifications extends Activity {
	TextView patient_notification_txt, general_notification_txt;
	LinearLayout general_notification, patient_notification;
	// true while the patient notification tab is selected
	boolean patient_notification_bool;
	Context con;
	Button menu1;
	Button menu2;
	Button menu3;
	Button menu4;
	Button menu5;
	LayoutInflater inflate;
	/**
	 * Starts as an empty list, so bindView has something to test before the first reply;
	 * NotificationAsyncTask replaces it on a "success" reply and update_List sets it to null.
	 */
	ArrayList<NotificationData> data = new ArrayList<NotificationData>();;
	/**
	 * Stays null until GeneralNotificationAsyncTask gets a "success" reply; bindViewGeneral treats
	 * null the same as empty.
	 */
	ArrayList<GeneralNotification_Data> data_general;
	NotificationsAdapter adapter;
	General_Notification_Adapater general_Notification_Adapater;
	ListView list;
	/**
	 * Written by doInBackground on the worker thread and read afterwards by onPostExecute; both
	 * task types overwrite the same fields.
	 */
	String response, msg_txt;
	/**
	 * Set true when the reply's msg is unrecognised or parsing throws; onPostExecute then skips
	 * binding and resets it to false, so the next task starts clear.
	 */
	public boolean exception = false;
	/**
	 * A single field for both tasks; each onPreExecute stores a new dialog and the matching
	 * onPostExecute dismisses whatever the field holds.
	 */
	ProgressDialog progressDialog;
	/**
	 * Image resources handed to the Help dialog built in Show_Help.
	 */
	int[] help_img = { R.drawable.help8 };
	Help help;
	ImageView home_btn;
	ImageView back_btn;
	ImageView share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		con = this;
		inflate = getLayoutInflater();
		// The layout must be set before Bottom_menu and the findViewById calls below, which would
		// otherwise return null.
		setContentView(R.layout.doctor_notification);
		Bottom_menu();
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		home_btn = (ImageView) findViewById(R.id.home);

		back_btn = (ImageView) findViewById(R.id.back);

		EasyTracker.getInstance(this).activityStart(this);
		general_notification = (LinearLayout) findViewById(R.id.general_notification);
		patient_notification = (LinearLayout) findViewById(R.id.patient_notification);
		patient_notification_txt = (TextView) findViewById(R.id.patient_notification_txt);
		general_notification_txt = (TextView) findViewById(R.id.general_notification_txt);
		// The patient tab starts highlighted and its flag true, matching the patient fetch made at
		// the end of onCreate.
		patient_notification
				.setBackgroundResource(R.drawable.button_hover);
		patient_notification_txt.setTextColor(Color.RED);
		patient_notification_txt.setTypeface(Asset.ColgateReady_Regular,
				Typeface.BOLD);
		patient_notification_bool = true;
		patient_notification.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Acts only when coming from the general tab, so tapping the tab that is already
				// selected starts no duplicate fetch.
				if (!patient_notification_bool) {

					patient_notification_bool = true;

					patient_notification
							.setBackgroundResource(R.drawable.button_hover);
					patient_notification_txt.setTextColor(Color.RED);
					patient_notification_txt.setTypeface(
							Asset.ColgateReady_Regular, Typeface.BOLD);

					general_notification
							.setBackgroundResource(R.drawable.button_normal);
					general_notification_txt.setTextColor(getResources()
							.getColor(R.color.title_color));
					general_notification_txt
							.setTypeface(Asset.ColgateReady_Regular);
					// The patient list is fetched again on every switch; the general adapter stays
					// on the list until onPostExecute binds the new data.
					if (Util.isConnectingToInternet(con))
						new NotificationAsyncTask()
								.execute("https://www.dental-service.example/app/appservice_v5/doctor_details.php?");
					else {
						Util.ShowNetworkError(con);
					}
					

				}
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Doctor_Notifications.this)) {
					Share();
				} else
					Util.ShowNetworkError(Doctor_Notifications.this);
			}
		});

		general_notification.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Mirrors the patient tab handler: it acts only when leaving the patient tab, then
				// restyles both tabs and fetches general notifications.
				if (patient_notification_bool) {

					patient_notification_bool = false;

					general_notification
							.setBackgroundResource(R.drawable.button_hover);
					general_notification_txt.setTextColor(Color.RED);
					general_notification_txt.setTypeface(
							Asset.ColgateReady_Regular, Typeface.BOLD);

					patient_notification
							.setBackgroundResource(R.drawable.button_normal);
					patient_notification_txt.setTextColor(getResources()
							.getColor(R.color.title_color));
					patient_notification_txt
							.setTypeface(Asset.ColgateReady_Regular);
					if (Util.isConnectingToInternet(con))
						new GeneralNotificationAsyncTask()
								.execute("https://www.dental-service.example/app/appservice_v5/get_general_notification.php?");
					else {
						Util.ShowNetworkError(con);
					}
				}
			}
		});

		back_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stops analytics tracking before finishing; onDestroy calls activityStop as well.
				EasyTracker.getInstance(Doctor_Notifications.this).activityStop(
						Doctor_Notifications.this);
				finish();
			}
		});

		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Notifications.this,
						"Colget::Doctor_Notifications", "Home", "Click");
				Intent loginIntent = new Intent(Doctor_Notifications.this,
						DentistMenuScreen.class);
				// With CLEAR_TOP, any activities above an existing DentistMenuScreen in the task
				// are closed, so home returns to it instead of stacking another copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Show_Help();
			}
		});

		// Initial load of the patient tab; without a connection only the network error is shown
		// and the list keeps no adapter.
		if (Util.isConnectingToInternet(con))
			new NotificationAsyncTask()
					.execute("https://www.dental-service.example/app/appservice_v5/doctor_details.php?");
		else {
			Util.ShowNetworkError(con);
		}
		

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(Doctor_Notifications.this);
		finish();
	}

	/**
	 * Fetches the patient notifications for the doctor and binds them through bindView.
	 */
	private class NotificationAsyncTask extends
			AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// An indeterminate dialog with an empty title stays up until onPostExecute dismisses
			// it.
			progressDialog = ProgressDialog.show(Doctor_Notifications.this, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The doctor is identified by the value from Util.getMobile_number, sent as doctor_id
			// together with type "notification".
			nameValuePairs.add(new BasicNameValuePair("type", "notification"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(Doctor_Notifications.this)));
			System.out.println("Mobile No :" + Util.getMobile_number(Doctor_Notifications.this));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			// A null or empty reply skips parsing entirely, and exception keeps its current value.
			if (response != null) {
				if (response.length() > 0) {
					try {
						JSONObject object = new JSONObject(response);
						msg_txt = object.getString("msg");
						System.out.println("Msg :" + msg_txt);
						// There are three outcomes, compared case-insensitively: "success" parses
						// the data array, "no notification" is not an error and leaves data as it
						// was, and any other msg marks an error.
						if (msg_txt.equalsIgnoreCase("success")) {
							exception = false;
							JSONArray arr = object.getJSONArray("data");
							if (arr != null) {
								// A fresh list replaces data, so the result holds only this
								// reply's entries.
								data = new ArrayList<NotificationData>();
								for (int i = 0; i < arr.length(); i++) {
									JSONObject jobj = arr.getJSONObject(i);
									NotificationData notify_data = new NotificationData();
									notify_data.type = jobj.getString("type");
									// A "patient_list" entry needs only three keys, and every
									// other type also needs status, appointment_date,
									// appointment_id, date and time. Any missing key throws
									// JSONException, which sets exception, so none of this reply
									// is bound.
									if(notify_data.type.equalsIgnoreCase("patient_list"))
									{
										notify_data.show_text = jobj.getString("show_text");
										notify_data.doctor_mobile = jobj.getString("doctor_mobile");
										notify_data.patient_mobile = jobj.getString("patient_mobile");
									}
									else
									{
										notify_data.show_text = jobj.getString("show_text");
										notify_data.doctor_mobile = jobj.getString("doctor_mobile");
										notify_data.patient_mobile = jobj.getString("patient_mobile");
										notify_data.status = jobj.getString("status");
										notify_data.appointment_date = jobj.getString("appointment_date");
										// getInt also accepts a numeric string such as "42" and
										// throws on anything non-numeric.
										notify_data.appointment_id  = jobj.getInt("appointment_id");
										notify_data.date = jobj.getString("date");
										notify_data.time = jobj.getString("time");
									}
									
									data.add(notify_data);
								}
							}
						}
						else if (msg_txt.equalsIgnoreCase("no notification")) {
							exception = false;
						}
						else
							exception = true;
					} catch (JSONException e) {
						exception = true;
						System.out.println("error catch " + e.toString());
						e.printStackTrace();
					}
				} 
			} 
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed first, so it also closes on the paths that bind nothing.
			progressDialog.dismiss();
			super.onPostExecute(result);

			// Binding happens only for a non-empty reply without an error. For "no notification",
			// bindView runs on whatever data holds and the alert follows; after update_List has
			// set data to null, that clears the list.
			if (response != null) {
				if (response.length() > 0) 
				{
					if (!exception) 
					{
						System.out.println("Bind");
						bindView();
						if (msg_txt.equalsIgnoreCase("no notification")) {
							Util.showAlert(
									Doctor_Notifications.this,
									"Colgate Oral Care Center",
									"No notifications",
									false, null, true, "Ok", 0);
						}
					} 
					else 
					{
						exception = false;
					}
				} else {
					exception = false;
				}
			} else {
				exception = false;
			}
		}
	}

	/**
	 * Builds a new NotificationsAdapter on every call. With null or empty data it detaches the
	 * adapter, but only if list was looked up by an earlier non-empty bind; before that, list is
	 * null and nothing changes.
	 */
	public void bindView() {
		if (data != null && data.size() > 0) {
			adapter = new NotificationsAdapter(con, data, inflate,
					Doctor_Notifications.this);
			list = (ListView) findViewById(R.id.notification_list);
			list.setAdapter(adapter);
			list.setDivider(null);
		} else {
			if (list != null) {
				list.setAdapter(null);
				list.setDivider(null);
				list.invalidate();
			}
		}
	}

	/**
	 * Same as bindView but for the general list and General_Notification_Adapater; both write the
	 * same list field and ListView, so whichever binds last is shown.
	 */
	public void bindViewGeneral() {
		if (data_general != null && data_general.size() > 0) {
			general_Notification_Adapater = new General_Notification_Adapater(
					con, data_general, Doctor_Notifications.this);
			list = (ListView) findViewById(R.id.notification_list);
			list.setAdapter(general_Notification_Adapater);
			list.setDivider(null);
		} else {
			if (list != null) {
				list.setAdapter(null);
				list.setDivider(null);
				list.invalidate();
			}
		}
	}

	/**
	 * Fetches general notifications for the member and binds them through bindViewGeneral.
	 */
	private class GeneralNotificationAsyncTask extends
			AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Doctor_Notifications.this, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The request carries only the member ID from Util.getMemberID; no type parameter is
			// sent.
			nameValuePairs.add(new BasicNameValuePair("member_id",Util.getMemberID(Doctor_Notifications.this)));
			System.out.println("Mobile No :" + Util.getMemberID(Doctor_Notifications.this));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println(nameValuePairs + " Response :" + response);
			if (response != null) {
				if (response.length() > 0) {
					try {
						JSONObject object = new JSONObject(response);
						msg_txt = object.getString("msg");
						System.out.println("Msg :" + msg_txt);
						// Here the empty case is "no data" rather than "no notification"; any
						// other msg marks an error.
						if (msg_txt.equalsIgnoreCase("success")) {
							exception = false;
							JSONArray arr = object.getJSONArray("data");
							if (arr != null) {
								data_general = new ArrayList<GeneralNotification_Data>();
								for (int i = 0; i < arr.length(); i++) {
									JSONObject jobj = arr.getJSONObject(i);
									GeneralNotification_Data notify_data = new GeneralNotification_Data();
									// All six keys are read as strings and each is required; one
									// missing key throws and discards the whole reply.
									notify_data.id = jobj.getString("id");
									notify_data.description = jobj
											.getString("description");
									notify_data.status = jobj.getString("status");
									notify_data.target_url = jobj
											.getString("target_url");
									notify_data.title = jobj.getString("title");
									notify_data.user_id = jobj
											.getString("user_id");
									data_general.add(notify_data);
								}
							}
						}

						else if (msg_txt.equalsIgnoreCase("no data")) {
							exception = false;
						}
						else
							exception = true;
					} catch (JSONException e) {
						exception = true;
						System.out.println("error catch " + e.toString());
						e.printStackTrace();
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);

			if (response != null) {
				if (response.length() > 0) {

					// Same gating as the patient task: bind only when nothing failed, and show the
					// empty alert after binding for "no data".
					if (!exception) {
						System.out.println("Bind");
						bindViewGeneral();
						if (msg_txt.equalsIgnoreCase("no data")) {
							Util.showAlert(
									Doctor_Notifications.this,
									"Colgate Oral Care Center",
									"No general notifications",
									false, null, true, "Ok", 0);
						}
					} else {
						exception = false;
					}
				} else {
					exception = false;
				}

			} else {
				exception = false;
			}
			
		}
	}

	/**
	 * Setting data to null first means a "no notification" reply clears the list instead of
	 * leaving the old entries in place.
	 */
	public void update_List() {
		
		
			if (Util.isConnectingToInternet(con)) {
				data = null;
				new NotificationAsyncTask()
						.execute("https://www.dental-service.example/app/appservice_v5/doctor_details.php?");
			} else {
				Util.ShowNetworkError(con);
			}
		
	}

	/**
	 * Clears data_general for the same reason before fetching general notifications again.
	 */
	public void update_List_General() {
		
		
			if (Util.isConnectingToInternet(con)) {
				data_general = null;
				new GeneralNotificationAsyncTask()
						.execute("https://www.dental-service.example/app/appservice_v5/get_general_notification.php?");
			} else {
				Util.ShowNetworkError(con);
			}
		
	}

	/**
	 * Wires the bottom bar. Each working entry logs an analytics event, requires connectivity,
	 * starts its screen and finishes this activity so it is not kept behind.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		menu1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Util.GA_Trackin(Doctor_Notifications.this,
						"Colget::Doctor_Notifications", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Doctor_Notifications.this)) {
					Intent i = new Intent(Doctor_Notifications.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else
					Util.ShowNetworkError(Doctor_Notifications.this);
			}
		});
		menu2.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Util.GA_Trackin(Doctor_Notifications.this,
						"Colget::Doctor_Notifications", "BottomMenu My Patient", "Click");
				if (Util.isConnectingToInternet(Doctor_Notifications.this)) {
					Intent i = new Intent(Doctor_Notifications.this,
							My_favorite.class);
					startActivity(i);
					finish();
				} else
					Util.ShowNetworkError(Doctor_Notifications.this);
			}
		});
		// menu3 stands for this screen; its listener does nothing and the button is disabled and
		// highlighted at the end of this method.
		menu3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});

		menu4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Util.GA_Trackin(Doctor_Notifications.this,
						"Colget::Doctor_Notifications", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Doctor_Notifications.this)) {
					Intent i = new Intent(Doctor_Notifications.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else
					Util.ShowNetworkError(Doctor_Notifications.this);
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				Util.GA_Trackin(Doctor_Notifications.this,
						"Colget::Doctor_Notifications", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Doctor_Notifications.this)) {
					Intent i = new Intent(Doctor_Notifications.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else
					Util.ShowNetworkError(Doctor_Notifications.this);

			}
		});

		
			menu3.setBackgroundResource(R.drawable.notification_hover);
			menu3.setEnabled(false);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asset.back_work is a static flag consumed here, so one setting causes one reload; it
		// reloads the patient list whichever tab is selected.
		if (Asset.back_work) {
			Asset.back_work = false;
			update_List();
		}
	}

	public void Show_Help() {
		// The Help dialog is created on first use and reused afterwards, so help_img is read only
		// once.
		if (help == null)
			help = new Help(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);

		help.show();
	}
	
	/**
	 * Sends a fixed plain-text invitation through a chooser so the user picks the receiving app;
	 * nothing is sent until an app is chosen.
	 */
	private void Share()
	{
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(android.content.Intent.EXTRA_TEXT,
					"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://app-download.example/get and start managing your appointment calendar");
			startActivity(Intent.createChooser(share, "Share"));
	}

}
