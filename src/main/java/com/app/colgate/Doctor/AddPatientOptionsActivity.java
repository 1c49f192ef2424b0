/*
 * Shows the doctor-side choice between adding a patient from a device contact or by typing
 * details, under a header (share, home, back, help) and above a five-tab bottom bar. onCreate
 * binds the views and sends header and option taps to the single onClick switch, while Bottom_menu
 * gives each tab its own listener. Most targets first ask Util whether a network is reachable and
 * show its network error otherwise; home, back and help skip that check. Home and tab jumps finish
 * this screen, whereas both add-patient options leave it on the back stack.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class AddPatientOptionsActivity extends Activity implements
		OnClickListener {

	TextView title1;
	ImageView back_btn, question_icon, home, share;
	Button btn_contact_picker, btn_enter_details;
	Button menu1, menu2, menu3, menu4, menu5;
	Help help;
	/**
	 * Single-entry image list handed to the Help dialog when it is first built.
	 */
	int[] help_img = { R.drawable.new_add_patient };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Applies the fade pair to the transition that opened this screen.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		setContentView(R.layout.activity_add_patient_option);
		title1 = (TextView) findViewById(R.id.title1);
		title1.setTypeface(Asset.ColgateReady_Regular);
		question_icon = (ImageView) findViewById(R.id.help);
		back_btn = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		btn_contact_picker = (Button) findViewById(R.id.btn_contact_picker);
		btn_enter_details = (Button) findViewById(R.id.btn_enter_details);
		share = (ImageView) findViewById(R.id.share);

		share.setOnClickListener(this);
		home.setOnClickListener(this);
		question_icon.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		btn_contact_picker.setOnClickListener(this);
		btn_enter_details.setOnClickListener(this);
		// Bottom_menu looks its buttons up in the layout, so it must run after setContentView.
		Bottom_menu();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.share:
			// Share only opens a chooser, yet it still needs connectivity; offline the network
			// error appears instead.
			if (Util.isConnectingToInternet(this)) {
				Share();
			} else {
				Util.ShowNetworkError(this);
			}
			break;
		case R.id.home:
			Util.GA_Trackin(this, "Colget::My_favorite", "Home", "Click");
			Intent loginIntent = new Intent(this, DentistMenuScreen.class);
			// CLEAR_TOP reuses an existing DentistMenuScreen in the task and drops the activities
			// above it, and finish also removes this one.
			loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(loginIntent);
			finish();
			break;
		case R.id.back:
			// Tells EasyTracker the activity is stopping before it closes; no other exit in this
			// class makes this call.
			EasyTracker.getInstance(this).activityStop(this);
			finish();
			break;
		case R.id.help:
			Show_Help();
			break;
		// Logs the same "Add Patient" label as the contact picker; without finish, pressing back
		// in AddNewPatient returns here.
		case R.id.btn_enter_details:
			if (Util.isConnectingToInternet(this)) {
				Util.GA_Trackin(this, "Colget::My_favorite", "Add Patient",
						"Click");
				Intent intent = new Intent(this, AddNewPatient.class);
				startActivity(intent);
			} else {
				Util.ShowNetworkError(this);
			}
			break;
		case R.id.btn_contact_picker:
			if (Util.isConnectingToInternet(this)) {
				Util.GA_Trackin(this, "Colget::My_favorite", "Add Patient",
						"Click");
				Intent intent = new Intent(this, ContactListActivity.class);
				startActivity(intent);
			} else {
				Util.ShowNetworkError(this);
			}

			break;
		}
	}

	public void Show_Help() {
		// Built lazily once and reused, so repeated taps show the same dialog instance.
		if (help == null)
			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		help.show();
	}

	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// Each tab logs its click before the network check, so an offline tap is still recorded;
		// on success it opens the target and finishes this screen.
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AddPatientOptionsActivity.this,
						"Colget::My_favorite", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(AddPatientOptionsActivity.this)) {
					Intent i = new Intent(AddPatientOptionsActivity.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AddPatientOptionsActivity.this);
				}
			}
		});

		// current section's tab; it stays disabled below
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AddPatientOptionsActivity.this,
						"Colget::My_favorite", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(AddPatientOptionsActivity.this)) {
					Intent i = new Intent(AddPatientOptionsActivity.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AddPatientOptionsActivity.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AddPatientOptionsActivity.this,
						"Colget::My_favorite", "BottomMenu Dentist Locator",
						"Click");
				if (Util.isConnectingToInternet(AddPatientOptionsActivity.this)) {
					Intent i = new Intent(AddPatientOptionsActivity.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AddPatientOptionsActivity.this);
				}
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AddPatientOptionsActivity.this,
						"Colget::My_favorite", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(AddPatientOptionsActivity.this)) {
					Intent i = new Intent(AddPatientOptionsActivity.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AddPatientOptionsActivity.this);
				}
			}
		});

		// Marks tab 2 as current with the hover drawable and disables it, so its empty listener is
		// never reached.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	private void Share() {
		// Plain-text send intent; createChooser makes the app picker appear even when the user has
		// set a default.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
