/*
 * Lets a patient or dentist choose 12-hour or 24-hour time display and saves the choice through a
 * web service. onCreate starts analytics tracking and calls BindView, which preselects a radio
 * button from the stored format, wires the header buttons and calls Bottom_menu for the bottom
 * navigation. Tapping set_btn turns the checked button into a format code and runs
 * send_time_formate. That task posts the code with the user's number and type, stores the flag the
 * server returns on success, and closes the screen. Most navigation handlers finish this activity
 * after starting the next one.
 */
package com.app.colgate.CustomizeTime;

import static com.app.colgate.util.Util.GA_Trackin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.More_Screen;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class CustumizeTime extends Activity {
	Context con;
	RadioButton hrs12, hrs24;
	RadioGroup hrs_grp_btn;

	ImageView back, share, home, set_btn;

	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * Request parameters for send_time_formate, filled in doInBackground and never cleared in this
	 * class.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	ProgressDialog progressDialog;
	/**
	 * data holds the raw response and msg_txt its "msg" field; both are written on the background
	 * thread and read in onPostExecute.
	 */
	String data, msg_txt;
	JSONObject object;
	InputMethodManager imm;
	/**
	 * Holds "1" for 12-hour or "2" for 24-hour; the click handler sets it before the task starts
	 * and doInBackground reads it.
	 */
	String Radio_Button_Values;
	TextView header2;
	/**
	 * Set when the response cannot be parsed as JSON with a "msg" string; onPostExecute resets it.
	 */
	boolean error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Plays the fade animations as this screen opens, before its layout is set.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		con = CustumizeTime.this;
		setContentView(R.layout.custumize_time);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Pairs with the activityStop calls in onBackPressed, onDestroy and the back and home
		// handlers.
		EasyTracker.getInstance(this).activityStart(this);
		BindView();

	}

	@Override
	public void onBackPressed() {
		EasyTracker.getInstance(this).activityStop(this);

		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);

		finish();
	}

	public void BindView() {

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back = (ImageView) findViewById(R.id.back);

		set_btn = (ImageView) findViewById(R.id.set_btn);
		hrs_grp_btn = (RadioGroup) findViewById(R.id.hrs_grp_btn);
		hrs12 = (RadioButton) findViewById(R.id.hrs12);
		hrs24 = (RadioButton) findViewById(R.id.hrs24);
		hrs12.setTypeface(Asset.ColgateReady_Light);
		hrs24.setTypeface(Asset.ColgateReady_Light);
		// A stored format of "1" checks the 12-hour button; any other stored value checks the
		// 24-hour button, so one button is always checked when the screen opens.
		if (Util.getTimeFormat(CustumizeTime.this).equals("1")) {
			hrs12.setChecked(true);
			hrs24.setChecked(false);

		} else {
			hrs12.setChecked(false);
			hrs24.setChecked(true);

		}

		set_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(CustumizeTime.this, "Colget::CustumizeTime",
						"Set Time", "Click");

				// get selected radio button from radioGroup
				int selectedId = hrs_grp_btn.getCheckedRadioButtonId();

				// find the radiobutton by returned id
				RadioButton radioButton = (RadioButton) findViewById(selectedId);

				// findViewById returns the same instance as hrs12 when the 12-hour button is
				// checked. Its string form then equals hrs12's, and the contains test matches. Any
				// other checked button gives code "2".
				String selectedRadioValue = radioButton.toString();

				if (selectedRadioValue.contains("" + hrs12)) {
					Radio_Button_Values = "1";
				} else {
					Radio_Button_Values = "2";
				}

				System.out.println("selectedRadioValue" + selectedRadioValue);
				System.out.println("hrs12" + hrs12);
				System.out.println("hrs24" + hrs24);

				System.out.println("Radio_Button_Values" + Radio_Button_Values);

				// Offline, only the network error is shown and nothing is sent.
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					new send_time_formate().execute();
				} else {

					Util.ShowNetworkError(CustumizeTime.this);
				}

			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				EasyTracker.getInstance(CustumizeTime.this).activityStop(
						CustumizeTime.this);
				finish();

			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					Share();
				} else {
					Util.ShowNetworkError(CustumizeTime.this);
				}

			}
		});

		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent loginIntent = null;
				// A user type of "patient", in any letter case, goes to the patient menu; every
				// other type goes to the dentist menu.
				if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase(
						"patient"))
					loginIntent = new Intent(con, PatientMenuScreen.class);
				else
					loginIntent = new Intent(con, DentistMenuScreen.class);
				GA_Trackin(con, "Colget::CustumizeTime", "Home", "Click");
				// CLEAR_TOP removes activities above an existing instance of the menu screen
				// instead of stacking another copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				con.startActivity(loginIntent);
				EasyTracker.getInstance(CustumizeTime.this).activityStop(
						CustumizeTime.this);
				finish();
			}
		});

		Bottom_menu();
	}

	public void Bottom_menu() {
		// --------Menu Items---------
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// Only the menu2 background depends on user type here; its click handler chooses the
		// target screen the same way.
		if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase("patient"))
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		else
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		// The appointment, notification and more handlers below check connectivity before leaving,
		// but the dentist locator handler (menu4) does not.
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GA_Trackin(CustumizeTime.this, "Colget::CustumizeTime",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(CustumizeTime.this,
								AppointmentList.class);
						startActivity(i);
					} else {
						Intent i = new Intent(CustumizeTime.this,
								Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
				} else
					Util.ShowNetworkError(CustumizeTime.this);
			}
		});
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase(
							"patient")) {
						GA_Trackin(CustumizeTime.this, "Colget::CustumizeTime",
								"BottomMenu My Dr", "Click");
						Intent i = new Intent(CustumizeTime.this, My_Dr.class);
						startActivity(i);
					} else {
						GA_Trackin(CustumizeTime.this, "Colget::CustumizeTime",
								"BottomMenu My Patient", "Click");
						Intent i = new Intent(CustumizeTime.this,
								My_favorite.class);
						startActivity(i);
					}
					finish();
				} else
					Util.ShowNetworkError(CustumizeTime.this);
			}
		});
		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GA_Trackin(CustumizeTime.this, "Colget::CustumizeTime",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(CustumizeTime.this,
								Patient_Notifications.class);
						startActivity(i);
					} else {

						Intent i = new Intent(CustumizeTime.this,
								Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				} else
					Util.ShowNetworkError(CustumizeTime.this);
			}
		});
		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				GA_Trackin(con, "Colget::CustumizeTime",
						"BottomMenu Dentist Locator", "Click");
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();

			}
		});
		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(CustumizeTime.this)) {
					if (Util.getUser_Type(CustumizeTime.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(CustumizeTime.this,
								More_Screen.class);
						startActivity(i);
					} else {

						Intent i = new Intent(CustumizeTime.this,
								com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
					}
					finish();
				} else
					Util.ShowNetworkError(CustumizeTime.this);
			}
		});
		// Shows menu5 in its hover state and disables it, so its click handler never runs while
		// this screen is open.
		menu5.setBackgroundResource(R.drawable.more_hover);
		menu5.setEnabled(false);
	}

	public void showAlert(final String msgshow) {
		// Posting to the UI thread lets showAlert be called from any thread; the Ok button only
		// dismisses the dialog.
		CustumizeTime.this.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						CustumizeTime.this);
				alert.setMessage(msgshow);
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {

							}
						});
				alert.show();
			}
		});
	}

	private void Share() {
		// ACTION_SEND with a plain-text type lets any app that takes shared text receive the
		// message; createChooser always shows the picker.
		final Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		// Add data to the intent, the receiving app will decide
		// what to do with it.
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I’m on Colgate Oral Care Center,"
						+ " an amazing free dental application. "
						+ "Prospective patients can locate your clinic & immediately schedule an appointment.  "
						+ "Download the application http://goo.gl/YAb9An"
						+ " and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));

	}

	public class send_time_formate extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// An exception while showing the dialog is swallowed. progressDialog may then stay
				// null, which onPostExecute checks for before dismissing.
				progressDialog = ProgressDialog.show(CustumizeTime.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// Posts three fields: "id" is the stored mobile number, "from" is the user type and
			// "format" is the code from the radio buttons.
			nameValuePairs.add(new BasicNameValuePair("id", Util
					.getMobile_number(CustumizeTime.this)));

			nameValuePairs.add(new BasicNameValuePair("from", Util
					.getUser_Type(CustumizeTime.this)));

			nameValuePairs.add(new BasicNameValuePair("format",
					Radio_Button_Values));

			data = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalapp.example/app/appservice_v5/send_format.php",
							nameValuePairs);
			System.out.println("data  nameValuePairs "+nameValuePairs);
			System.out.println("data "+data);
			// A null response skips parsing and leaves error unchanged; onPostExecute then reports
			// a timeout.
			if (data != null) {
				try {

					object = new JSONObject(data);
					msg_txt = object.getString("msg");
					// Only a "success" message stores a format, and the value stored is the
					// server's "flag", not Radio_Button_Values. For example, sending "2" stores
					// whatever flag the server echoes back.
					if (msg_txt.equalsIgnoreCase("success")) {

						Util.setTimeFormat(CustumizeTime.this,
								object.getString("flag"));
					}
				} catch (Exception e) {
					// A malformed body or a missing "msg" or "flag" key ends here. If "msg" was
					// already read as "success" when "flag" fails, onPostExecute still treats the
					// save as successful.
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			try {
				// Dismissal errors are ignored so the result handling below always runs.
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			// Outcomes: "success" records the event and closes the screen; "failure" asks the user
			// to retry; any other or unparsed message, or no response at all, shows the timeout
			// alert. Both branches for a null response show the same alert, and the first also
			// clears error.
			if (data != null) {
				if (msg_txt != null && msg_txt.equalsIgnoreCase("success")) {
					GA_Trackin(CustumizeTime.this, "Colget::Custumize",
							"set time", "settime success");
					finish();
				} else if ("failure".equalsIgnoreCase(msg_txt)) {
					showAlert("Error please try again!!!");
				} else {
					showAlert("Network Connection Time Out");
				}
			} else {
				if (error) {
					error = false;
					showAlert("Network Connection Time Out");
				} else
					showAlert("Network Connection Time Out");

			}
		}

	}
}
