/*
 * Shows a dentist library menu with buttons that open articles, videos and more articles, plus
 * header icons for back, home and share, and a five-button bottom menu. onCreate binds the views,
 * applies typefaces from Asset and attaches click listeners, then calls Bottom_menu, which picks
 * each bottom button's destination from Util.getUser_Type. Most navigation first checks
 * Util.isConnectingToInternet and calls Util.ShowNetworkError instead of moving when there is no
 * connection. The content buttons leave this screen on the back stack, while home and the bottom
 * menu call finish() so this screen is replaced.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class Dentist_Library extends Activity {
	ImageView back, share, home;
	Button menu1, menu2, menu3, menu4, menu5, articles, videos, btn_morearticles;
	/**
	 * The activity itself, kept so listeners such as menu4's can build intents without the
	 * outer-class qualifier.
	 */
	Context con;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requests the fade animation for this activity's entrance before the layout is set.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_library);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		con = this;

		articles = (Button) findViewById(R.id.articles);
		videos = (Button) findViewById(R.id.videos);
		articles.setTypeface(Asset.colgate_ready_web_regular);
		videos.setTypeface(Asset.colgate_ready_web_regular);

		btn_morearticles = (Button) findViewById(R.id.btn_morearticles);
		btn_morearticles
				.setTypeface(Asset.colgate_ready_web_regular);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reports the activity stop to EasyTracker, then finishes, returning to the screen
				// that started this one.
				EasyTracker.getInstance(Dentist_Library.this).activityStop(
						Dentist_Library.this);
				finish();
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Sharing is offered only when a connection is present; otherwise the network
				// error is shown and nothing is sent.
				if (Util.isConnectingToInternet(Dentist_Library.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}
			}
		});

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Library.this, "Colget::Dentist_Library",
						"Home", "Click");
				Intent loginIntent = new Intent(Dentist_Library.this,
						DentistMenuScreen.class);
				// CLEAR_TOP removes the activities above an existing DentistMenuScreen instead of
				// stacking another copy on top, and finish() then drops this screen as well.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Dentist_Library.this).activityStop(
						Dentist_Library.this);
				finish();
			}
		});

		// Articles, videos and more articles open without finish(), so pressing back from them
		// returns here.
		articles.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Library.this)) {
					Intent i = new Intent(Dentist_Library.this,
							Dentist_Articles.class);
					startActivity(i);
				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}
			}
		});

		videos.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Library.this)) {
					Intent i = new Intent(Dentist_Library.this,
							Dentist_Videos.class);
					startActivity(i);
				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}
			}
		});
		
		btn_morearticles.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Library.this)) {
					Intent i = new Intent(Dentist_Library.this,
							DentistMoreArticlesActivity.class);
					startActivity(i);
				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}
			}
		});

		Bottom_menu();
	}

	/**
	 * Must run after setContentView because it looks up the five bottom buttons by id. The user
	 * type is checked here to choose menu2's drawable, and again on each click to choose between
	 * patient and doctor screens. Any type other than "patient" (case ignored) takes the doctor
	 * branch.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		if (Util.getUser_Type(Dentist_Library.this).equalsIgnoreCase("patient")) {
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}

		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The analytics event is sent before the connectivity check, so it is recorded
				// even when the device is offline.
				Util.GA_Trackin(Dentist_Library.this, "Colget::Dentist_Library",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Dentist_Library.this)) {

					if (Util.getUser_Type(Dentist_Library.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Dentist_Library.this,
								AppointmentList.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Library.this,
								Doctor_Appointments.class);
						startActivity(i);
					}

					// Calling finish() after either branch replaces the library with the chosen
					// tab, so back does not return here.
					finish();

				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}

			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// For this button the analytics label depends on the user type, so it is sent
				// inside each branch and only when online.
				if (Util.isConnectingToInternet(Dentist_Library.this)) {
					if (Util.getUser_Type(Dentist_Library.this)
							.equalsIgnoreCase("patient")) {
						Util.GA_Trackin(Dentist_Library.this,
								"Colget::Dentist_Library", "BottomMenu My Dr",
								"Click");
						Intent i = new Intent(Dentist_Library.this,
								My_Dr.class);
						startActivity(i);

					} else {
						Util.GA_Trackin(Dentist_Library.this,
								"Colget::Dentist_Library",
								"BottomMenu My Patient", "Click");
						Intent i = new Intent(Dentist_Library.this,
								My_favorite.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}

			}
		});

		menu3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Library.this,
						"Colget::Dentist_Library", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(Dentist_Library.this)) {

					if (Util.getUser_Type(Dentist_Library.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Dentist_Library.this,
								Patient_Notifications.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Library.this,
								Doctor_Notifications.class);
						startActivity(i);
					}
					finish();

				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Library.this,
						"Colget::Dentist_Library",
						"BottomMenu Dentist Locator", "Click");
				// Unlike the other bottom buttons, this one opens the locator without a
				// connectivity check.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Library.this)) {

					if (Util.getUser_Type(Dentist_Library.this)
							.equalsIgnoreCase("patient")) {
						// The patient More_Screen is named by its full package because the
						// unqualified More_Screen below resolves to the class in this Doctor
						// package.
						Intent i = new Intent(Dentist_Library.this,
								com.app.colgate.Patient.More_Screen.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Library.this,
								More_Screen.class);
						startActivity(i);
					}

					finish();

				} else {
					Util.ShowNetworkError(Dentist_Library.this);
				}

			}
		});
	}

	/**
	 * Builds a plain-text ACTION_SEND intent and wraps it in a chooser titled "Share", so the user
	 * picks the receiving app each time.
	 */
	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(android.content.Intent.EXTRA_TEXT,
				"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://link.example/app and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
