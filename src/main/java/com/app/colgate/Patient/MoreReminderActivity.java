/*
 * Screen for switching the night brushing reminder on or off and choosing its time from a fixed
 * list of evening half-hour slots. onCreate restores the on/off radio choice from the stored flag,
 * wires the back, home, help, share and spinner controls, then calls Bottom_menu to wire the five
 * bottom buttons. Picking a time only records selectedTime, hour and min. Nothing is scheduled
 * until the set button builds the next matching moment, stores the time, and adds or cancels the
 * alarm with id "100" according to the radio choice. Most bottom buttons open the patient or
 * doctor version of a screen by stored user type, then finish this one.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.alarm.AlarmHelper;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.Calendar;

public class MoreReminderActivity extends Activity {
	ImageView back;
	Button menu1, menu2, menu3, menu4, menu5;
	ImageView share;
	ImageView home;
	Help help;
	Context con;
	RadioGroup reminderRadioGroup;
	Button setReminderbutton;
	Spinner timeSpinner;
	/**
	 * Entry 0 is a prompt, not a time. Every other entry has the form "hh:mm pm", which the code
	 * below reads by fixed positions: hour at 0–2, minute at 3–5 and the suffix in the last two
	 * characters.
	 */
	String timeArray[] = { "Select time for night brushing reminder","06:00 pm","06:30 pm", "07:00 pm", "07:30 pm",
			 "08:00 pm", "08:30 pm",  "09:00 pm",
			"09:30 pm", "10:00 pm", "10:30 pm", "11:00 pm" };
	String selectedTime;
	/**
	 * Reset to the current moment each time the set button is pressed, then hour, minute, second
	 * and AM/PM are overwritten; a time already passed today moves to the next day.
	 */
	Calendar calendar = Calendar.getInstance(); 
	/**
	 * Two-digit hour and minute of the last picked entry, kept as text. These strings, not the
	 * parsed ints, are what Util.setReminderTime stores.
	 */
	public String min="00";
	public String hour="00";
	int help_img[] = {R.drawable.help24};
	private PendingIntent pendingIntent;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.patient_reminder_screen);
		
		timeSpinner = (Spinner) findViewById(R.id.time_spinner);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		con = this;
		reminderRadioGroup = (RadioGroup) findViewById(R.id.reminder_group);
		setReminderbutton = (Button) findViewById(R.id.set_reminder);
		
		// The first child of the radio group is treated as "on" and the second as "off", so the
		// layout's child order must match.
		if(Util.getReminderONOFF(getApplicationContext())) 
		{
			((RadioButton)reminderRadioGroup.getChildAt(0)).setChecked(true);  	
		}
		else
			((RadioButton)reminderRadioGroup.getChildAt(1)).setChecked(true); 
		
		
		back.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				// Reports the stop to the analytics tracker, then closes the screen without
				// starting another.
				EasyTracker.getInstance(MoreReminderActivity.this).activityStop(MoreReminderActivity.this); 
				finish();
			}
				
		});
		share = (ImageView) findViewById(R.id.share);
		
		share.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if(Util.isConnectingToInternet(MoreReminderActivity.this))
				Share();
				else
				Util.ShowNetworkError(MoreReminderActivity.this);					
			}
		});
		
		home.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(MoreReminderActivity.this,
						"Colget::Dentist_Library", "Home", "Click");

				Intent i = new Intent(MoreReminderActivity.this,
						PatientMenuScreen.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings back an existing menu instance from the back
				// stack and closes the activities above it, instead of stacking a new copy.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				EasyTracker.getInstance(MoreReminderActivity.this).activityStop(MoreReminderActivity.this); 
				finish();
			}
		});

		
		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(MoreReminderActivity.this,"Colget::My_Dr","Help","Click");
				Show_Help();
			}
		});
		ArrayAdapter<String> timelistAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_layout, timeArray);
		timelistAdapter.notifyDataSetChanged();
		timeSpinner.setAdapter(timelistAdapter);
		
		
		timeSpinner.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the prompt, so selecting it leaves any earlier choice in place.
				// Example: "07:30 pm" gives hour "07", min "30" and suffix "pm" in the toast.
				if(position!= 0){
				selectedTime = timeArray[position];   	 
				hour = timeArray[position].substring(0, 2);
				min = timeArray[position].substring(3, 5);

				Toast.makeText(getApplicationContext(), "hour "+hour+":min "+min+" "+selectedTime.substring(selectedTime.length()-2, selectedTime.length()), 1).show();
				
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		setReminderbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(selectedTime != null)
				{
				// A fresh instance on each press puts the date on today. Calendar.HOUR is the
				// 12-hour field, so "07" plus PM below resolves to 19:00.
				calendar = Calendar.getInstance();
			 	int hours= Integer.parseInt(selectedTime.substring(0,2));
				int mins= Integer.parseInt(selectedTime.substring(3,5));
				
				calendar.set(Calendar.HOUR, hours);
				calendar.set(Calendar.MINUTE, mins);
				calendar.set(Calendar.SECOND, 0);
			
				if(selectedTime != null && selectedTime.length() > 0){
				// Only the last two characters decide AM or PM. Every listed entry ends in "pm",
				// so listed times always take the else branch.
				if(selectedTime.substring(selectedTime.length()-2, selectedTime.length()).equalsIgnoreCase("am"))
					{
					 calendar.set(Calendar.AM_PM, Calendar.AM);
					 Util.setReminderTime(getApplicationContext(), ""+hour, ""+min, "am");
					}
					else
					 {
						calendar.set(Calendar.AM_PM, Calendar.PM);
						Util.setReminderTime(getApplicationContext(), ""+hour, ""+min, "pm");
					 }
				}
				// Example: pressing at 21:00 with "08:00 pm" selected gives 20:00 today, which has
				// already passed, so the alarm moves to 20:00 tomorrow.
				if (calendar.before(Calendar.getInstance())) {
					calendar.add(Calendar.DAY_OF_MONTH, 1);
				}
				AlarmHelper alarmHelper = new AlarmHelper(con); 
				// The alarm is added only when the on radio button is checked. The choice also
				// updates the stored on/off flag and the toast that follows.

				if (reminderRadioGroup.getCheckedRadioButtonId() == R.id.reminder_on) {
					alarmHelper.addAlarm(true, "", "", "", "100", calendar);
					Util.setReminderONOFF(getApplicationContext(), true);
				}
				else
				{
					// Cancelling uses the same id "100" that addAlarm receives, so both branches
					// act on the same reminder.
					alarmHelper.cancelAlarm("100");
					Util.setReminderONOFF(getApplicationContext(), false);
				}
				// The toast reads the flag back from storage, not from the radio state. A duration
				// of 1 equals Toast.LENGTH_LONG.
				if(Util.getReminderONOFF(getApplicationContext()))
					Toast.makeText(getApplicationContext(), ""+calendar.getTime()+"  "+selectedTime, 1).show();
				else
					Toast.makeText(getApplicationContext(), "Alarm is not active.", 1).show();
				}
				else
					Toast.makeText(getApplicationContext(), "Please select time", 1).show();
			}
		});
		
		// Bottom menu
		Bottom_menu();
	
	}
	
	public void Show_Help() {
		
		 // The dialog is created once and reused on later help taps; it shows the single image in
		 // help_img.
		 if (help == null)
		 {
		 help = new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		 }
		 help.show();
		
	}
	
	// BOTTOM MENU BUTTON CLICK LISTENER
	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		// Only menu2's background depends on user type; the other buttons keep their layout
		// backgrounds.
		if (Util.getUser_Type(this).equalsIgnoreCase("patient")) {

			menu2.setBackgroundResource(R.drawable.selector_menu2_1);

		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}

		menu1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Util.GA_Trackin(MoreReminderActivity.this,
						"Colget::Dentist_Library", "BottomMenu Appointment",
						"Click");

				// When offline, each network-dependent button shows the network error and stays on
				// this screen, without calling finish.
				if (Util.isConnectingToInternet(MoreReminderActivity.this)) {
					if (Util.getUser_Type(MoreReminderActivity.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(MoreReminderActivity.this,
								AppointmentList.class);
						startActivity(i);

					} else {

						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Doctor.Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
				} else
					Util.ShowNetworkError(MoreReminderActivity.this);

			}

		});

		menu2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				if (Util.isConnectingToInternet(MoreReminderActivity.this)) {
					if (Util.getUser_Type(MoreReminderActivity.this)
							.equalsIgnoreCase("patient")) {

						Util.GA_Trackin(MoreReminderActivity.this,
								"Colget::Dentist_Library", "BottomMenu My Dr",
								"Click");

						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Patient.My_Dr.class);

						startActivity(i);

					} else {

						Util.GA_Trackin(MoreReminderActivity.this,
								"Colget::Dentist_Library",
								"BottomMenu My Patient", "Click");

						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Doctor.My_favorite.class);

						startActivity(i);
					}
					finish();

				} else
					Util.ShowNetworkError(MoreReminderActivity.this);

			}
		});

		menu3.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Util.GA_Trackin(MoreReminderActivity.this,
						"Colget::Dentist_Library", "BottomMenu Notification",
						"Click");

				if (Util.isConnectingToInternet(MoreReminderActivity.this)) {

					if (Util.getUser_Type(MoreReminderActivity.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(MoreReminderActivity.this,
								Patient_Notifications.class);
						startActivity(i);
					} else {
						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Doctor.Doctor_Notifications.class);
						startActivity(i);
					}

					finish();

				} else
					Util.ShowNetworkError(MoreReminderActivity.this);

			}
		});
		menu4.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {

				Util.GA_Trackin(MoreReminderActivity.this,
						"Colget::Dentist_Library", "BottomMenu Dentist Locator",
						"Click");

				// Unlike the other bottom buttons, the locator opens without a connectivity check.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();

			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				if (Util.isConnectingToInternet(MoreReminderActivity.this)) {

					if (Util.getUser_Type(MoreReminderActivity.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Patient.More_Screen.class);
						startActivity(i);
					} else {
						Intent i = new Intent(MoreReminderActivity.this,
								com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
					}

					finish();

				} else
					Util.ShowNetworkError(MoreReminderActivity.this);
			}
		});


	}

	/**
	 * Sends a fixed plain-text invitation through the system chooser. The share button calls this
	 * only after its connectivity check passes.
	 */
	private void Share() {
		
		Intent intent = new Intent(android.content.Intent.ACTION_SEND); 
		intent.setType("text/plain"); 
		intent.putExtra(android.content.Intent.EXTRA_TEXT, 
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar"); 
				startActivity(Intent.createChooser(intent, "Share")); 
		
	}

}
