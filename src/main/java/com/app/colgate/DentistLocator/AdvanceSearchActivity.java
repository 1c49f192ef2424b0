/*
 * Collects dentist-search filters (experience band, speciality, minimum rating, gender, special
 * offers and open time) and hands them back to the calling activity as result extras. Spinner and
 * rating-bar listeners write choices into public static fields as they change, while gender and
 * the two checkboxes are read only when the user leaves. Leaving through the search button or the
 * back key packs the same six extras and calls setResult(RESULT_OK) before finishing; only the
 * search path converts the experience label into a code first. The header icons and a five-button
 * bottom bar otherwise navigate away, mostly after a connectivity check.
 */
package com.app.colgate.DentistLocator;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.More_Screen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

public class AdvanceSearchActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Filter values live in static fields, so they outlive one instance of this screen: a value
	 * not changed on the next visit is still sent back as it was left. yrs_exp holds the spinner
	 * label until search converts it, open_time and special_offers are "1" or empty, and ratings
	 * stays empty until the bar is moved.
	 */
	public static String yrs_exp = "0";
	public static String gender = "";
	public static String open_time = "";
	public static String speciality = "";
	public static String special_offers = "";
	public static String ratings = "";

	Button btn_search;
	private RatingBar ratingBar;
	Help help;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	int selectedId;
	/**
	 * Single image handed to the Help dialog built in Show_Help.
	 */
	int[] help_img = { R.drawable.help30 };
	ImageView back_btn, home, question_icon,share;
	Spinner spinner1,spinner_speciality;
	Button menu1, menu2, menu3, menu4,menu5;
	CheckBox chk_special_offers,chk_time;
	TextView title1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_advance_search);
		title1 = (TextView) findViewById(R.id.title1);
		title1.setTypeface(Asset.ColgateReady_Regular);
		btn_search = (Button) findViewById(R.id.btn_search);
		question_icon = (ImageView) findViewById(R.id.help);
		back_btn = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(this);
		home.setOnClickListener(this);
		question_icon.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		btn_search.setOnClickListener(this);

		// The experience spinner is kept only as a local; its choice survives through yrs_exp,
		// which the listener below sets.
		Spinner spinner = (Spinner) findViewById(R.id.spinner1);
		spinner_speciality = (Spinner) findViewById(R.id.spinner_speciality);
		
		// Spinner Drop down elements
		List<String> categories = new ArrayList<String>();
		categories.add("Select Experience");
		categories.add("0-3 yrs");
		categories.add("3-5 yrs");
		categories.add("5-7 yrs");
		categories.add("7-10 yrs");
		categories.add("above 10 yrs");

		// Creating adapter for spinner
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, categories);

		// Drop down layout style - list view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinner.setAdapter(dataAdapter);
		// Stores the raw label, e.g. "5-7 yrs"; the prompt row stores "0", which the search path's
		// conversion leaves as "0".
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,	int position, long id) {
                if (parent.getItemAtPosition(position).toString().equals("Select Experience")) {
                	yrs_exp = "0";
				} else {
					yrs_exp = parent.getItemAtPosition(position).toString();
				}
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		// Spinner Drop down elements
		List<String> special = new ArrayList<String>();
		special.add("Select Speciality");
		special.add("Orthodontics");
		special.add("Periodontics");
		special.add("Pedodontics");
		special.add("Oral Maxillofacial");
		special.add("Prosthodontics");
		special.add("Oral Pathology");
		special.add("Oral Medicine & Radiology");
		special.add("Conservative Dentistry");
		special.add("Implantologist");
		special.add("Aesthetic Dentistry");
		special.add("Other");

		// Creating adapter for spinner
		ArrayAdapter<String> specialadap = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, special);

		// Drop down layout style - list view with radio button
		specialadap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// attaching data adapter to spinner
		spinner_speciality.setAdapter(specialadap);
		// The prompt row clears speciality to empty; any other row stores its label text
		// unchanged, e.g. "Periodontics".
		spinner_speciality.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,	int position, long id) {
                if (parent.getItemAtPosition(position).toString().equals("Select Speciality")) {
                	speciality = "";
				} else {
					speciality = parent.getItemAtPosition(position).toString();
				}
                
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
		
		ratingBar = (RatingBar) findViewById(R.id.ratingBar);
		// Each change stores the star value as float text, e.g. three and a half stars gives
		// "3.5", and echoes that text in a toast.
		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				LayerDrawable stars = (LayerDrawable) ratingBar
						.getProgressDrawable();
				ratings = String.valueOf(rating);
				Toast.makeText(AdvanceSearchActivity.this,
						String.valueOf(rating), Toast.LENGTH_SHORT).show();
			}

		});
		
		// No listeners are attached to the gender group or the checkboxes; their state is read in
		// onClick and onBackPressed.
		radioSexGroup = (RadioGroup) findViewById(R.id.radioSex);
		chk_special_offers = (CheckBox) findViewById(R.id.chk_special_offers);
		chk_time = (CheckBox) findViewById(R.id.chk_all);
		
		Bottom_menu();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home:
			Util.GA_Trackin(this, "Colget::My_favorite", "Home", "Click");
			// Target depends on the session: not logged in goes to SelectUserScreen, a user type
			// of "patient" in any letter case goes to PatientMenuScreen, and any other type goes
			// to DentistMenuScreen. CLEAR_TOP drops activities above an existing instance of the
			// target, and finish() then closes this one.
			Intent loginIntent = new Intent(this, !Util.getLoginStatus(this) ? SelectUserScreen.class
					: Util.getUser_Type(this).equalsIgnoreCase("patient") ? PatientMenuScreen.class : DentistMenuScreen.class);
			loginIntent
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(loginIntent);
			finish();
			break;
		case R.id.back:
			finish();
			break;
		case R.id.help:
			Show_Help();
			break;
			
		case R.id.share:
			// Sharing runs only when a connection is found; without one, only the network error is
			// shown.
			if (Util.isConnectingToInternet(AdvanceSearchActivity.this)) {
				Share();
			} else {
				Util.ShowNetworkError(AdvanceSearchActivity.this);
			}
			break;
			
		case R.id.btn_search:
			EasyTracker.getInstance(AdvanceSearchActivity.this).activityStop(this);
			
			// Gender is the text of whichever radio button is checked, looked up by the id the
			// group reports.
			selectedId = radioSexGroup.getCheckedRadioButtonId();
			radioSexButton = (RadioButton) findViewById(selectedId);
			gender = radioSexButton.getText().toString();
			// Each checkbox becomes "1" when ticked and an empty string otherwise.
			if (chk_special_offers.isChecked()) {
				special_offers = "1";
			}
			else {
				special_offers = "";
			}
			
			if (chk_time.isChecked()) {
				open_time = "1";
			}
			else {
				open_time = "";
			}
			
			// Converts the stored label to the upper bound of its band: "0-3 yrs" gives "3", "3-5
			// yrs" gives "5", "7-10 yrs" gives "10", "above 10 yrs" gives "above", and anything
			// else, including the prompt's "0", gives "0". It runs once per exit, since finish()
			// follows.
			if (yrs_exp.equals("0-3 yrs")) {
				yrs_exp = "3";
			} else if (yrs_exp.equals("3-5 yrs")) {
				yrs_exp = "5";
			} else if (yrs_exp.equals("5-7 yrs")) {
				yrs_exp = "7";
			} else if (yrs_exp.equals("7-10 yrs")) {
				yrs_exp = "10";
			} else if (yrs_exp.equals("above 10 yrs")) {
				yrs_exp = "above";
			} else {
				yrs_exp = "0";
			}

			Log.d("Gender", gender);
			Log.d("Experience", yrs_exp);
			Log.d("Open Time", open_time);
			Log.d("Speciality", speciality);
			Log.d("Special Offers", special_offers);
			Log.d("Ratings", ratings);

			// Extras use keys matching the field names; setResult must come before finish() so the
			// caller receives them with RESULT_OK.
			Intent intent = new Intent();
			intent.putExtra("yrs_exp", yrs_exp);
			intent.putExtra("open_time", open_time);
			intent.putExtra("gender", gender);
			intent.putExtra("speciality", speciality);
			intent.putExtra("special_offers", special_offers);
			intent.putExtra("ratings", ratings);
			setResult(RESULT_OK, intent);
			finish();			
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back also returns the filters as a result, but without the experience conversion, so
		// yrs_exp goes out as whatever the field holds, e.g. the label "3-5 yrs" or "0".
		selectedId = radioSexGroup.getCheckedRadioButtonId();
		radioSexButton = (RadioButton) findViewById(selectedId);
		gender = radioSexButton.getText().toString();
		Log.d("Gender", gender);
		Log.d("Experience", yrs_exp);
		Log.d("Open Time", open_time);
		Log.d("Speciality", speciality);
		Log.d("Special Offers", special_offers);
		Log.d("Ratings", ratings);

		Intent intent = new Intent();
		intent.putExtra("yrs_exp", yrs_exp);
		intent.putExtra("open_time", open_time);
		intent.putExtra("gender", gender);
		intent.putExtra("speciality", speciality);
		intent.putExtra("special_offers", special_offers);
		intent.putExtra("ratings", ratings);
		// The result is set before super.onBackPressed(), which finishes the activity and delivers
		// it to the caller.
		setResult(RESULT_OK, intent);
		super.onBackPressed();
		finish();
		
	}

	/**
	 * Builds the Help dialog on first use and reuses that same instance on later presses.
	 */
	public void Show_Help() {
		if (help == null) {
			help = new Help(AdvanceSearchActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		}
		help.show();
	}
	
	/**
	 * Wires the bottom bar. Buttons one, three, four and five each log a tracking event; when
	 * online they open their screen and finish this one, and when offline they show the network
	 * error and stay here.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		menu1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AdvanceSearchActivity.this, "Colget::My_favorite", "BottomMenu Appointment",
						"Click");
				if (Util.isConnectingToInternet(AdvanceSearchActivity.this)) {
					Intent i = new Intent(AdvanceSearchActivity.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AdvanceSearchActivity.this);
				}
			}
		});

		// menu2 does nothing; it is drawn with its hover image and disabled at the end of this
		// method.
		menu2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AdvanceSearchActivity.this, "Colget::My_favorite", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(AdvanceSearchActivity.this)) {
					Intent i = new Intent(AdvanceSearchActivity.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AdvanceSearchActivity.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AdvanceSearchActivity.this, "Colget::My_favorite", "BottomMenu Dentist Locator",
						"Click");
				if (Util.isConnectingToInternet(AdvanceSearchActivity.this)) {
					Intent i = new Intent(AdvanceSearchActivity.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AdvanceSearchActivity.this);
				}
			}
		});		
		
		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AdvanceSearchActivity.this, "Colget::My_favorite", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(AdvanceSearchActivity.this)) {
					Intent i = new Intent(AdvanceSearchActivity.this,
							More_Screen.class); 
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(AdvanceSearchActivity.this);
				}
			}
		});
		
		// A disabled button receives no clicks, so the empty menu2 listener never runs.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}
	
	/**
	 * Sends a plain-text invitation through the system chooser, so the user can pick any app that
	 * accepts ACTION_SEND.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);

		share.setType("text/plain");

		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));

	}

}
