/*
 * Lists the appointment history for one patient, whose id arrives in the "patient_id" intent
 * extra. onCreate sets up the bottom menu and the header buttons, then starts
 * NotificationAsyncTask. That task posts the patient id and the doctor's mobile number on a
 * background thread and rebuilds the shared data list from the reply. onPostExecute dismisses the
 * progress dialog and, when the exception flag stayed false, hands data to a HistoryAdapter
 * through bindView; a "no appointments" reply also binds and then shows an alert. update_List
 * reruns the same task against another endpoint.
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
import com.app.colgate.Doctor.Adaptor.HistoryAdapter;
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

public class Appointment_History extends Activity {

	ProgressDialog progressDialog;
	/**
	 * Raised by the background task for an unknown msg or a JSON parse failure, and cleared again
	 * in onPostExecute after a failed run.
	 */
	public boolean exception = false;
	Context con;
	LayoutInflater inflate;
	String response;
	HistoryAdapter adapter;
	ListView list;
	ImageView home_btn, back_btn;
	ImageView share;

	/**
	 * Starts empty and is replaced with a new list on each successful reply; bindView hands
	 * whatever it holds to the adapter.
	 */
	ArrayList<History> data = new ArrayList<History>();
	/**
	 * Kept from doInBackground so onPostExecute can tell a success from a "no appointments" reply.
	 */
	String msg_txt;

	Button menu1, menu2, menu3, menu4, menu5;
	String patient_id;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EasyTracker.getInstance(this).activityStart(this);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		con = this;
		inflate = getLayoutInflater();
		// getExtras() returns null when no extras were supplied, so this activity must be started
		// with a bundle holding patient_id.
		patient_id = getIntent().getExtras().getString("patient_id");
		setContentView(R.layout.appointment_history);
		// Called right after setContentView, which must come first because Bottom_menu looks up
		// the menu buttons in this layout.
		Bottom_menu();
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		home_btn = (ImageView) findViewById(R.id.home);
		back_btn = (ImageView) findViewById(R.id.back);
		back_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EasyTracker.getInstance(Appointment_History.this).activityStop(
						Appointment_History.this);
				finish();
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				if (Util.isConnectingToInternet(Appointment_History.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Appointment_History.this);
				}
			}
		});
		// Looks up the same R.id.home view already held in home_btn and attaches the home handler
		// to it.
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Appointment_History.this,
						"SmileApp::Appointment_History", "Home", "Click");

				Intent in = new Intent(Appointment_History.this,
						DentistMenuScreen.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
			}
		});

		// Without a connection the list is never bound and only the network error is shown.
		if (Util.isConnectingToInternet(con)) {
			new NotificationAsyncTask()
					.execute("https://www.dentalapp.example/app/appservice_v5/appointments_history.php?");
		} else {
			Util.ShowNetworkError(con);
		}
	}

	public void bindView() {
		// A new adapter is created on every bind and receives the activity itself alongside the
		// context and the inflater.
		adapter = new HistoryAdapter(con, data, inflate, Appointment_History.this);
		list = (ListView) findViewById(R.id.notification_list);
		list.setDivider(null);
		list.setAdapter(adapter);

	}

	/**
	 * Sets data to null and runs the task again against doctor_details.php with the same
	 * patient_id and doctor_id; a fresh list is assigned only when that reply's msg is success.
	 */
	public void update_List() {
		if (Util.isConnectingToInternet(con)) {
			data = null;

			new NotificationAsyncTask()
					.execute("https://www.dentalapp.example/app/appservice_v5/doctor_details.php?");
		} else {
			Util.ShowNetworkError(con);
		}
	}

	/**
	 * menu1 is highlighted and disabled as the current section; each other button logs the tap,
	 * then opens its screen and finishes this one when online, or shows the network error.
	 */
	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		menu1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Appointment_History.this,
						"SmileApp::Appointment_History", "BottomMenu My Patient",
						"Click");
				if (Util.isConnectingToInternet(Appointment_History.this)) {
					Intent i = new Intent(Appointment_History.this,
							My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Appointment_History.this);
				}

			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Appointment_History.this,
						"SmileApp::Appointment_History", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(Appointment_History.this)) {
					Intent i = new Intent(Appointment_History.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Appointment_History.this);
				}

			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Appointment_History.this,
						"SmileApp::Appointment_History",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Appointment_History.this)) {
					Intent i = new Intent(Appointment_History.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Appointment_History.this);
				}

			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Appointment_History.this,
						"SmileApp::Appointment_History", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(Appointment_History.this)) {
					Intent i = new Intent(Appointment_History.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Appointment_History.this);
				}

			}
		});
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		EasyTracker.getInstance(this).activityStop(this);
		this.finish();
	}

	private void Share() {
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Hey! I’m on SmileApp, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share"));

	}

	/**
	 * The UI-thread phases show and dismiss a blocking progress dialog, while doInBackground
	 * performs the request and the parsing off the main thread.
	 */
	private class NotificationAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = ProgressDialog.show(Appointment_History.this, "",
					"Please Wait...", true);

		}

		@Override
		protected Void doInBackground(String... params) {
			String tempURL = params[0];

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("patient_id", patient_id));
			// The doctor is identified by the mobile number returned from Util.getMobile_number.
			nameValuePairs.add(new BasicNameValuePair("doctor_id",
					Util.getMobile_number(Appointment_History.this)));

			response = JSONfunctions.getJSONfromURL(tempURL,
					nameValuePairs);
			System.out.println("Response :" + response);
			// A null or empty reply skips parsing, and onPostExecute then neither binds nor
			// alerts.
			if (response != null && response.length() > 0) {

				try {
					JSONObject object = new JSONObject(response);

					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						JSONArray arr = object.getJSONArray("data");
						if (arr != null) {
							// A fresh list replaces the old one and each element of the data array
							// becomes one History holding show_date and appointment_id, so a
							// three-element array yields a three-row list.
							data = new ArrayList<History>();
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jobj = arr.getJSONObject(i);
								History notify_data = new History();
								notify_data.show_date = jobj
										.getString("show_date");
								notify_data.appointment_id = jobj
										.getString("appointment_id");
								data.add(notify_data);
							}
						}

					} else if (msg_txt.equalsIgnoreCase("no appointments")) {
						exception = false;

					} else {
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

			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {

				if (!exception) {
					System.out.println("Bind");
					bindView();

					// Checked after bindView, so the alert appears over the list already bound
					// from data.
					if (msg_txt.equalsIgnoreCase("no appointments")) {
						Util.showAlert(Appointment_History.this,
								"SmileApp",
								"No appointments history", false, null, true,
								"Ok", 0);
					}
				} else {
					// Clears the flag so the next task run, for example one from update_List,
					// starts from false; the user sees no message for a failed reply.
					exception = false;
				}

			} else {
				exception = false;
			}

		}
	}
}
