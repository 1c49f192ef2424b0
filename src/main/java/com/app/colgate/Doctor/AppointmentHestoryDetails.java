/*
 * Shows the details of one appointment, identified by the "id" extra of the starting intent.
 * onCreate wires the header buttons and the bottom menu, then, if a connection is available,
 * starts DetailsAsyncTask. That task posts the id to the details endpoint on a background thread
 * and copies the reply's fields into the activity's string fields. Its onPostExecute calls
 * bindView only when the reply was non-empty and the exception flag stayed false, so bindView
 * relies on those fields having been filled first. The exception flag is shared between the two
 * task phases and is reset to false after a failed run.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentHestoryDetails extends Activity {

	ProgressDialog progressDialog;
	/**
	 * Set by the background task when msg is not success, when the data array is empty, or when
	 * parsing throws; read and reset in onPostExecute.
	 */
	public boolean exception = false;
	Context con;
	String response;
	String id;
	LayoutInflater inflate;
	TextView date, time, clinic_name, patient_name, patient_no, patient_email,
			complaint;
	/**
	 * Filled by DetailsAsyncTask.doInBackground from the reply and read by bindView; day is
	 * derived in bindView from date_txt.
	 */
	String date_txt, time_txt, clinic_name_txt, clinic_id_txt, patient_name_txt,
			patient_no_txt, patient_email_txt, complaint_txt, msg_txt, day;
	ImageView share;
	/**
	 * Takes the View parameter a layout onClick handler needs, and opens Doctor_Appointments
	 * without finishing this screen.
	 */
	public void Calender_Click(View view) {
		Intent in = new Intent(AppointmentHestoryDetails.this,Doctor_Appointments.class);
		startActivity(in);
	}
	Button menu1, menu2, menu3, menu4, menu5;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflate = getLayoutInflater();
		// getExtras() returns null when no extras were supplied, so this activity must be started
		// with a bundle holding id or this line throws.
		id = getIntent().getExtras().getString("id");
		// Paired with activityStop in both the back handler and onDestroy.
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.appointment_history_details);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		ImageView back = (ImageView) findViewById(R.id.back);
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				if (Util.isConnectingToInternet(AppointmentHestoryDetails.this)) {
					Share();
				} else {
					Util.ShowNetworkError(AppointmentHestoryDetails.this);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(AppointmentHestoryDetails.this).activityStop(
						AppointmentHestoryDetails.this);
				finish();
			}
		});

		ImageView quetion = (ImageView) findViewById(R.id.question);
		quetion.setVisibility(View.INVISIBLE);
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::AppointmentHestoryDetails", "Home", "Click");
				Intent in = new Intent(AppointmentHestoryDetails.this, DentistMenuScreen.class);
				// CLEAR_TOP brings an existing DentistMenuScreen forward and removes the
				// activities above it, and finish() also closes this one.
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(in);
				finish();
			}
		});
		// Runs after setContentView, because Bottom_menu looks up the menu buttons in this layout.
		Bottom_menu();
		// With no connection only the error is shown, so the detail fields stay empty and bindView
		// is never called.
		if (Util.isConnectingToInternet(con)) {
			new DetailsAsyncTask()
					.execute("https://www.dentalapp.example/app/appservice_v5/appointments_details.php?");
		} else {
			Util.ShowNetworkError(con);
		}
	}

	public void bindView() {

		date = (TextView) findViewById(R.id.date_text);
		// Server dates arrive as day/month/year, and parsing them lets the weekday name be
		// derived; for example, "25/12/2015" gives day "Friday".
		SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

		try {

			Date d = df.parse(date_txt);

			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			SimpleDateFormat format = new SimpleDateFormat("EEEE",Locale.US);

			day = format.format(d);
			System.out.println("Week Day :" + day);

		} catch (ParseException e) {

			// On a parse failure day keeps its previous value and the raw date is still shown.
			e.printStackTrace();
		}

		// Weekday and date are joined with no separator, giving "Friday25/12/2015" for the example
		// above.
		date.setText(day + date_txt);
		time = (TextView) findViewById(R.id.appointment_time);
		// Expects time_txt in the form "start - end": the start is everything before " -" and the
		// end everything after the hyphen, so "10:00 AM - 10:30 AM" splits into "10:00 AM" and "
		// 10:30 AM" before Util.Display_Time formats each part; without " -" indexOf returns -1
		// and substring throws.
		time.setText(Util.Display_Time(time_txt.substring(0, time_txt.indexOf(" -")),this)
				+ " - "
				+ Util.Display_Time(time_txt.substring(time_txt.indexOf("- ") + 1),this));

		clinic_name = (TextView) findViewById(R.id.clinictext);
		clinic_name.setText(clinic_name_txt);
		patient_name = (TextView) findViewById(R.id.patient_name);
		patient_name.setText(patient_name_txt);
		patient_no = (TextView) findViewById(R.id.patient_no);
		patient_no.setText(patient_no_txt);
		patient_email = (TextView) findViewById(R.id.patient_email);
		patient_email.setText(patient_email_txt);

		complaint = (TextView) findViewById(R.id.complaints);
		complaint.setText(complaint_txt);

		LinearLayout patient_deatils = (LinearLayout) findViewById(R.id.patient_deatils);
		patient_deatils.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::Notification Details", "Patient Name Click",
						"Click");
				Intent i = new Intent(AppointmentHestoryDetails.this,
						PateintDetails.class);
				// The patient's mobile number is passed under the patient_id key, and from is set
				// to 1 for PateintDetails.
				i.putExtra("TitleName", patient_name_txt);
				i.putExtra("patient_id", patient_no_txt);
				i.putExtra("from", 1);
				startActivity(i);

			}
		});

	}

	/**
	 * Wires the five-button bottom bar: menu1 stands for this section and is highlighted and
	 * disabled, while the other four log the tap, then open their screen and finish this one only
	 * when online.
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
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::AppointmentHestoryDetails",
						"BottomMenu My Patient", "Click");
				if (Util.isConnectingToInternet(AppointmentHestoryDetails.this)) {
					Intent i = new Intent(AppointmentHestoryDetails.this,
							My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentHestoryDetails.this);
				}

			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::AppointmentHestoryDetails",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(AppointmentHestoryDetails.this)) {
					Intent i = new Intent(AppointmentHestoryDetails.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentHestoryDetails.this);
				}

			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::AppointmentHestoryDetails",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(AppointmentHestoryDetails.this)) {
					Intent i = new Intent(AppointmentHestoryDetails.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentHestoryDetails.this);
				}

			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentHestoryDetails.this,
						"SmileApp::AppointmentHestoryDetails", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(AppointmentHestoryDetails.this)) {
					Intent i = new Intent(AppointmentHestoryDetails.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AppointmentHestoryDetails.this);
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

	/**
	 * Opens the system chooser with a fixed plain-text invitation; nothing from the appointment is
	 * included.
	 */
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
	 * onPreExecute and onPostExecute run on the UI thread and show and dismiss a blocking progress
	 * dialog, while doInBackground does the network call and the parsing.
	 */
	private class DetailsAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					AppointmentHestoryDetails.this, "", "Please Wait...", true);

		}

		@Override
		protected Void doInBackground(String... params) {
			String tempURL = params[0];

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The appointment id is the only posted parameter; the mobile number below is only
			// logged.
			nameValuePairs.add(new BasicNameValuePair("appointment_id", "" + id));
			System.out.println("Ravi id " + id);
			System.out.println("Mobile No :"
					+ Util.getMobile_number(AppointmentHestoryDetails.this));
			response = JSONfunctions.getJSONfromURL(tempURL,
					nameValuePairs);
			System.out.println("Response :" + response);
			
			// A null or empty reply skips parsing and leaves exception untouched, and
			// onPostExecute then skips bindView.
			if (response != null && response.length() > 0) {

				try {
					JSONObject object = new JSONObject(response);

					// getString throws when a key is missing, which lands in the catch below and
					// marks the run as failed.
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray arr = object.getJSONArray("data");
						// An empty data array counts as failure, so bindView is not reached with
						// unfilled fields.
						exception = arr.length() == 0;
						if (arr != null) {

							// Each element overwrites the same fields, so with several elements
							// only the last one's values are shown.
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jobj = arr.getJSONObject(i);
								date_txt = jobj.getString("appointment_date");
								time_txt = jobj.getString("time");
								clinic_name_txt = jobj.getString("clinic_name");

								patient_name_txt = jobj
										.getString("patient_name");
								clinic_id_txt = jobj.getString("clinic_id");
								patient_no_txt = jobj.getString("patient_mobile");
								patient_email_txt = jobj.getString("email");
								complaint_txt = jobj.getString("complaints");

							}
						}

					} else {
						exception = true;
					}
				} catch (Exception e) {
					exception = true;
				}

			}
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {

				// A failed run resets the flag so a later task starts clean, and nothing is shown
				// to the user.
				if (!exception) {
					System.out.println("Bind");
					bindView();

				} else {
					exception = false;
				}

			} else {
				exception = false;
			}

		}
	}

}
