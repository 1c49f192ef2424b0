/*
 * Shows one doctor appointment opened from a notification, with two tabs: the appointment's
 * details and a one-day schedule of the doctor's clinics and their slots. onCreate wires the
 * header, tabs and footer. DetailsAsyncTask then fetches the appointment by the id extra, and
 * bindView fills the details tab. Opening the schedule tab runs AppointmentsDetailsAsyncTask,
 * which builds data and lets bindScheduleView draw one NotificationAppointmentClinicDetails per
 * clinic; the arrow buttons move date_txt by one day and refetch. All three tasks share response,
 * msg_txt, exception and progressDialog, so each onPostExecute reads what its own doInBackground
 * just wrote.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.data.BookedAppointments;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the fetched appointment as plain string fields, filled by DetailsAsyncTask and read by
 * bindView and SaveNotesAsyncTask, and holds the schedule for the shown day in data and
 * clinic_views.
 */
public class DoctorNotification_AppointmentDetails extends Activity {
	TextView tap_heading_text1, tap_heading_text2;
	LinearLayout appointment_dtls, schedule_appointment,
			clinic_details_view, schedule_appointment_view, no_appoinment,
			long_press_menu, footer_menu;
	ScrollView appointment_dtls_view;
	ImageView save_btn, share;
	Button cancle, next, next_btn, appointment_history, menu1, menu2, menu3,
			menu4, menu5;

	int start_point;

	/**
	 * One entry per clinic for the shown day, replaced on every schedule fetch; index i matches
	 * clinic_views[i], which the next button and update_view rely on.
	 */
	ArrayList<AppointmentDetailsData> data = new ArrayList<AppointmentDetailsData>();
	Context con;
	ProgressDialog progressDialog;
	public int id;
	/**
	 * date_txt is the shown day in dd/MM/yyyy form, which the arrow methods parse; this_date keeps
	 * the appointment's own date so updateList can tell when the view is back on it.
	 */
	String response, msg_txt, date_txt, this_date;
	String time_txt, clinic_name_txt, patient_name_txt, patient_no_txt,
			patient_email_txt, complaint_txt, clinic_id_txt, time_slot,
			note_txt;
	TextView date, time, clinic_name, patient_name, patient_no, patient_email,
			complaint, date_schedule;
	EditText note;
	LayoutInflater inflater;
	public String day;
	/**
	 * inc records the direction of the last arrow step; appoint_date is true while the shown day
	 * equals this_date.
	 */
	boolean inc = true, appoint_date = true;
	public ArrayList<String> appoint_dates = new ArrayList<String>();
	/**
	 * Sized to data.size() in bindScheduleView and refilled by update_view.
	 */
	NotificationAppointmentClinicDetails[] clinic_views;
	ImageView right_arrow, left_arrow;
	Help help;
	/**
	 * Error flag shared by all three tasks: doInBackground sets it, and onPostExecute reads it and
	 * then clears it.
	 */
	public boolean exception = false;
	int help_img[] = { R.drawable.help9 };
	/**
	 * Public fields; the next button calls equals on selected_clinic, so it must be set before
	 * next is pressed.
	 */
	public String selected_time, selected_clinic;

	/**
	 * Opens the appointments screen without finishing this one, so back returns here.
	 */
	public void Calender_Click(View view) {
		Intent intent = new Intent(DoctorNotification_AppointmentDetails.this,
				Doctor_Appointments.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflater = getLayoutInflater();
		// Both extras are read without a null check, so the starting intent must carry an extras
		// bundle with id, the appointment DetailsAsyncTask fetches, and day, the weekday text
		// shown before the date.
		id = getIntent().getExtras().getInt("id");
		day = getIntent().getExtras().getString("day");
		setContentView(R.layout.doctor_notification_appointment_details);

		TextView Header = (TextView) findViewById(R.id.title);
		// Analytics tracking starts here and is stopped by the back button and again in onDestroy.
		EasyTracker.getInstance(this).activityStart(this);
		Header.setTypeface(Asset.ColgateReady_Regular);
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				EasyTracker.getInstance(
						DoctorNotification_AppointmentDetails.this).activityStop(
						DoctorNotification_AppointmentDetails.this);
				finish();
			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Share();
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::DoctorNotification_AppointmentDetails", "Home", "Click");
				Intent loginIntent = new Intent(
						DoctorNotification_AppointmentDetails.this,
						DentistMenuScreen.class);
				// CLEAR_TOP removes the screens above an existing menu instance before showing it,
				// and finish drops this screen as well.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Show_Help();
			}
		});
		tap_heading_text2 = (TextView) findViewById(R.id.tap_heading_text2);
		tap_heading_text1 = (TextView) findViewById(R.id.tap_heading_text1);
		tap_heading_text1.setTextColor(Color.RED);
		tap_heading_text1.setTypeface(Asset.ColgateReady_Regular, 1);
		tap_heading_text2.setTypeface(Asset.ColgateReady_Regular);

		// Bottom_menu assigns footer_menu, which the cancel button below shows again.
		Bottom_menu();
		appointment_dtls = (LinearLayout) findViewById(R.id.existing_patient);
		schedule_appointment = (LinearLayout) findViewById(R.id.new_patient);
		appointment_dtls_view = (ScrollView) findViewById(R.id.appointment_dtls_content);
		schedule_appointment_view = (LinearLayout) findViewById(R.id.schedule_content);
		// The details tab starts visible, which is what the fetch at the end of onCreate checks.
		appointment_dtls_view.setVisibility(View.VISIBLE);
		schedule_appointment_view.setVisibility(View.GONE);
		appointment_dtls
				.setBackgroundResource(R.drawable.button_hover);
		appointment_dtls.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Appointment Details", "Click");
				appointment_dtls_view.setVisibility(View.VISIBLE);
				schedule_appointment_view.setVisibility(View.GONE);
				appointment_dtls
						.setBackgroundResource(R.drawable.button_hover);
				schedule_appointment
						.setBackgroundResource(R.drawable.button_normal);
				tap_heading_text1.setTypeface(Asset.ColgateReady_Regular, 1);
				tap_heading_text2.setTypeface(Asset.ColgateReady_Regular);
				tap_heading_text2
						.setTextColor(getResources().getColor(R.color.title_color));
				tap_heading_text1.setTextColor(Color.RED);
			}
		});

		schedule_appointment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Schedule Appointment", "Click");
				appointment_dtls_view.setVisibility(View.GONE);
				schedule_appointment_view.setVisibility(View.VISIBLE);
				appointment_dtls
						.setBackgroundResource(R.drawable.button_normal);
				schedule_appointment
						.setBackgroundResource(R.drawable.button_hover);
				// Always true right after the line above sets VISIBLE, so every switch to this tab
				// refetches the slots for date_txt; DetailsAsyncTask must already have set
				// date_txt.
				if (schedule_appointment_view.getVisibility() == View.VISIBLE) {
					if (Util.isConnectingToInternet(con)) {
						new AppointmentsDetailsAsyncTask()
								.execute("https://appservice.example/app/appservice_v5/appointments_slot_details.php?");
					} else {
						Util.ShowNetworkError(con);
					}
				}
				tap_heading_text2.setTypeface(Asset.ColgateReady_Regular, 1);
				tap_heading_text1.setTypeface(Asset.ColgateReady_Regular);
				tap_heading_text1
						.setTextColor(getResources().getColor(R.color.title_color));
				tap_heading_text2.setTextColor(Color.RED);
			}
		});

		long_press_menu = (LinearLayout) findViewById(R.id.long_press_menu);
		cancle = (Button) findViewById(R.id.cancel);
		next = (Button) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Next Appointment", "Click");
				// clinic_views and data share indexes, so the view at i belongs to data.get(i);
				// only the clinic whose id equals selected_clinic recalculates its slot.
				for (int i = 0; i < clinic_views.length; i++) {
					if (selected_clinic
							.equals(data.get(i).clinic_id)) {
						clinic_views[i].calculate_Slot();
					}
				}
			}
		});

		cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Cancel Appointment", "Click");
				// Rebuilds every clinic view from data as new objects, then swaps the long-press
				// bar back for the footer.
				update_view();
				long_press_menu.setVisibility(View.GONE);
				footer_menu.setVisibility(View.VISIBLE);
			}
		});

		no_appoinment = (LinearLayout) findViewById(R.id.no_appoinment);

		// Always true here, since the details tab was made visible above; the appointment loads
		// once per creation.
		if (appointment_dtls_view.getVisibility() == View.VISIBLE) {
			if (Util.isConnectingToInternet(con)) {
				new DetailsAsyncTask()
						.execute("https://appservice.example/app/appservice_v5/appointments_details.php?");
			} else {
				Util.ShowNetworkError(con);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(DoctorNotification_AppointmentDetails.this)
		.activityStop(DoctorNotification_AppointmentDetails.this);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Asset.back_work is a global flag; when it is set, coming back to this screen closes it
		// at once.
		if (Asset.back_work) {
			finish();
		}
	}

	/**
	 * Called from DetailsAsyncTask.onPostExecute only after every field was parsed; views are
	 * looked up and wired here rather than in onCreate, because they show the loaded values.
	 */
	public void bindView() {

		date = (TextView) findViewById(R.id.date_text);
		date.setText(day + " " + date_txt);

		time = (TextView) findViewById(R.id.appointment_time);
		// Splits time_txt such as "10:00 AM - 10:30 AM" on the dash: the text before " -" is the
		// start and the text after the dash is the end, each passed through Util.Display_Time. A
		// time_txt without " -" never reaches here, because DetailsAsyncTask turns that into
		// exception.
		time.setText(Util.Display_Time(
				time_txt.substring(0, time_txt.indexOf(" -")), this)
				+ " - "
				+ Util.Display_Time(time_txt.substring(time_txt.indexOf("- ") + 1),
						this));

		clinic_name = (TextView) findViewById(R.id.clinictext);
		clinic_name.setText(clinic_name_txt);

		patient_name = (TextView) findViewById(R.id.patient_name);
		patient_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					// Opens the same patient screen as the patient_deatils row below, but only
					// when online.
					Intent i = new Intent(con, PateintDetails.class);
					i.putExtra("from", 1);
					i.putExtra("TitleName", patient_name_txt);
					i.putExtra("patient_id", patient_no_txt);
					startActivity(i);
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});
		patient_name.setText(patient_name_txt);

		patient_no = (TextView) findViewById(R.id.patient_no);
		patient_no.setText(patient_no_txt);

		patient_email = (TextView) findViewById(R.id.patient_email);
		patient_email.setText(patient_email_txt);

		complaint = (TextView) findViewById(R.id.complaints);
		complaint.setText(complaint_txt);

		note = (EditText) findViewById(R.id.note);
		// An empty or null note from the server leaves the field as the layout set it.
		if (note_txt != null && note_txt.length() > 0) {
			note.setText(note_txt);
		}

		LinearLayout patient_deatils = (LinearLayout) findViewById(R.id.patient_deatils);
		patient_deatils.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::Notification Details", "Patient Name Click", "Click");
				Intent i = new Intent(DoctorNotification_AppointmentDetails.this,
						PateintDetails.class);
				i.putExtra("TitleName",patient_name_txt);
				i.putExtra("patient_id",patient_no_txt);
				i.putExtra("from", 1);
				startActivity(i);
			}
		});

		save_btn = (ImageView) findViewById(R.id.save_btn);
		save_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Save Appointment", "Click");
				// Empty notes are not sent; an alert asks for text instead.
				if (note.getText().length() > 0) {
					if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
						new SaveNotesAsyncTask()
								.execute("https://appservice.example/app/appservice_v5/update_notes.php?");
					} else {
						Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
					}
				} else {
					Util.showAlert(DoctorNotification_AppointmentDetails.this,
							"Colgate Oral Care Center", "Please enter note", false,
							null, true, "Ok", 0);
				}
			}
		});

		appointment_history = (Button) findViewById(R.id.appointment_history);
		appointment_history.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Appoinment History", "Click");
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Intent intent = new Intent(
							DoctorNotification_AppointmentDetails.this,
							Appointment_History.class);
					intent.putExtra("patient_id", patient_no_txt);
					startActivity(intent);
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		next_btn = (Button) findViewById(R.id.next_btn);
		// Performs the same tab switch and slot fetch as the schedule tab's own listener.
		next_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this,
						"Colget::DoctorNotification_AppointmentDetails", "Appointment History", "Click");
				appointment_dtls_view.setVisibility(View.GONE);
				schedule_appointment_view.setVisibility(View.VISIBLE);
				tap_heading_text2.setTypeface(Asset.ColgateReady_Regular, 1);
				tap_heading_text1.setTypeface(Asset.ColgateReady_Regular);
				tap_heading_text1
						.setTextColor(getResources().getColor(R.color.title_color));
				tap_heading_text2.setTextColor(Color.RED);
				appointment_dtls
						.setBackgroundResource(R.drawable.button_normal);
				schedule_appointment
						.setBackgroundResource(R.drawable.button_hover);
				if (schedule_appointment_view.getVisibility() == View.VISIBLE) {
					if (Util.isConnectingToInternet(con)) {
						new AppointmentsDetailsAsyncTask()
								.execute("https://appservice.example/app/appservice_v5/appointments_slot_details.php?");
					} else {
						Util.ShowNetworkError(con);
					}
				}
			}
		});
	}

	/**
	 * Rebuilds the schedule list: it clears the container, then creates one clinic view per data
	 * entry, stored in clinic_views at the same index. It needs clinic_views sized to data.size()
	 * and clinic_details_view found, which bindScheduleView does first. With empty data the
	 * container stays empty.
	 */
	public void update_view() {
		if (clinic_details_view != null) {
			clinic_details_view.removeAllViews();
		}
		for (int i = 0; i < clinic_views.length; i++) {
			clinic_views[i] = new NotificationAppointmentClinicDetails(inflater,
					DoctorNotification_AppointmentDetails.this,
					DoctorNotification_AppointmentDetails.this,data.get(i));
			clinic_details_view.addView(clinic_views[i].getView());
		}
		clinic_details_view.invalidate();
	}

	/**
	 * Runs only while the schedule tab is visible, so a reply that arrives after switching back to
	 * details draws nothing. It resizes clinic_views to the new data before update_view fills it.
	 * The arrow listeners are set again on every call, each replacing the last.
	 */
	public void bindScheduleView() {
		if (schedule_appointment_view.getVisibility() == View.VISIBLE) {
			no_appoinment.setVisibility(View.GONE);
			date_schedule = (TextView) findViewById(R.id.date_text_);
			date_schedule.setText(day + " " + date_txt);
			clinic_views = new NotificationAppointmentClinicDetails[data.size()];
			clinic_details_view = (LinearLayout) findViewById(R.id.clinic_details_view);
			update_view();
			right_arrow = (ImageView) findViewById(R.id.right_arrow);
			left_arrow = (ImageView) findViewById(R.id.left_arrow);
			right_arrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					increment_Date();
				}
			});
			left_arrow.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dcrease_Date();
				}
			});
		}
	}

	/**
	 * Moves date_txt one day forward. It parses date_txt as dd/MM/yyyy, adds a day, and
	 * round-trips through yyyy-MM-dd so the time of day drops out; today gets the same treatment,
	 * so both compare as midnights. A target before today is refused and nothing changes.
	 * Otherwise date_txt is stored back as dd/MM/yyyy, day becomes the US English weekday name,
	 * the header updates and updateList refetches. A day at month end rolls into the first of the
	 * next month through Calendar.add.
	 */
	public void increment_Date() {
		inc = true;
		System.out.println("Output  " + date_txt + "  " + this_date);
		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Calendar c = Calendar.getInstance();
		try {
			// A date_txt in any other form throws ParseException here; the outer catch only prints
			// it, so the arrow press does nothing.
			c.setTime(sdf.parse(date_txt));
			c.add(Calendar.DATE, 1); // number of days to add
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String s = df.format(c.getTime());
			Date orig = df.parse(s);

			Calendar calendar = new GregorianCalendar(2008, 1, 1);
			calendar.setTime(orig);

			Calendar c1 = Calendar.getInstance();
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df1.format(c1.getTime());
			Date dta = df.parse(formattedDate);
			// dates before today are not shown
			boolean date_check = false;
			// Equal times mean the target is today, which is allowed.
			if (orig.getTime() < dta.getTime()) {
				date_check = true;
				System.out.println("date  sdfd " + dta.getTime() + " date2   "
						+ orig.getTime());
			}

			if (!date_check) {

				// Formats to yyyy-MM-dd and then back to dd/MM/yyyy, leaving date_txt in the form
				// the next arrow press parses.
				date_txt = df.format(c.getTime());

				System.out.println("Output1  " + date_txt);
				try {
					Date d = df.parse(date_txt);
					SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
					date_txt = df2.format(d);
					System.out.println("Output2  " + date_txt);
					SimpleDateFormat curFormater = new SimpleDateFormat("EEEE",
							Locale.US);
					day = curFormater.format(d);

					System.out.println("Output2  " + day);
					date_schedule.setText(day + " " + date_txt);
					updateList();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Marks whether the shown day is the appointment's own day, then refetches slots for the new
	 * date_txt. this_date is set only by DetailsAsyncTask, so the details must load before an
	 * arrow is used.
	 */
	public void updateList() {

		if (this_date.equals(date_txt)) {
			appoint_date = true;
		} else {
			appoint_date = false;
		}

		if (Util.isConnectingToInternet(con)) {
			new AppointmentsDetailsAsyncTask()
					.execute("https://appservice.example/app/appservice_v5/appointments_slot_details.php?");
		} else {
			Util.ShowNetworkError(con);
		}
	}

	/**
	 * Mirrors increment_Date with a step of one day back. Days before today are refused, so
	 * pressing left while today is shown changes nothing and the schedule never moves into the
	 * past.
	 */
	public void dcrease_Date() {
		inc = false;

		System.out.println("Output  " + date_txt + "  " + this_date);
		final SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Calendar c = Calendar.getInstance();
		try {
			c.setTime(sdf.parse(date_txt));
			c.add(Calendar.DATE, -1);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			String s = df.format(c.getTime());
			Date orig = df.parse(s);

			Calendar calendar = new GregorianCalendar(2008, 1, 1);
			calendar.setTime(orig);

			Calendar c1 = Calendar.getInstance();
			SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
			String formattedDate = df1.format(c1.getTime());
			Date dta = df.parse(formattedDate);
			// dates before today are not shown
			boolean date_check = false;
			if (orig.getTime() < dta.getTime()) {
				date_check = true;
				System.out.println("date  sdfd " + dta.getTime() + " date2   "
						+ orig.getTime());
			}

			if (!date_check) {

				date_txt = df.format(c.getTime());

				System.out.println("Output1  " + date_txt);
				try {
					Date d = df.parse(date_txt);
					SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
					date_txt = df2.format(d);
					System.out.println("Output2  " + date_txt);
					SimpleDateFormat curFormater = new SimpleDateFormat("EEEE",
							Locale.US);
					day = curFormater.format(d);

					System.out.println("Output2  " + day);
					date_schedule.setText(day + " " + date_txt);
					updateList();
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the schedule list with one centered message, used when the server reports no usable
	 * clinic data for the day.
	 */
	private void update_null_list_appoinment(String msg) {

		if (clinic_details_view != null) {
			clinic_details_view.removeAllViews();
		}

		if (no_appoinment != null) {
			no_appoinment.removeAllViews();
		}
		if (clinic_details_view != null) {
			clinic_details_view.removeAllViews();
		}

		no_appoinment.setVisibility(View.VISIBLE);
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(getResources().getColor(R.color.title_color));
		tv.setTypeface(Asset.ColgateReady_Light, 1);
		tv.setText(msg);
		no_appoinment.addView(tv);

	}

	// returns the time 15 minutes after the given one
	public String nextTime(String time) {
		// Parses the 12-hour "hh:mm a" form in US locale, so "10:45 AM" gives "11:00 AM" and
		// "11:45 AM" gives "12:00 PM".
		Date from = null;
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		try {
			from = formatter.parse(time);
			// Adds 15 minutes in milliseconds; the parsed time carries no date of its own, so
			// "11:45 PM" wraps to "12:00 AM".
			from = new Date(from.getTime() + 15 * 60 * 1000L);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		// Upper-casing keeps the AM/PM marker in the same case as the end times it is compared
		// with in the booking loop.
		return sdf.format(from).toUpperCase();
	}

	/**
	 * True when time is strictly earlier than end on the same clock. Unparseable input prints a
	 * trace and counts as not before, which ends the slot loop in the booking parse.
	 */
	private boolean isBeforeTime(String time, String end) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		try {
			return formatter.parse(time).before(formatter.parse(end));
		} catch (ParseException e1) {
			e1.printStackTrace();
			return false;
		}
	}

	/**
	 * Fetches the doctor's clinics and booked appointments for date_txt and turns them into data;
	 * the doctor is identified by Util.getMobile_number. On a "success" reply each clinic gets its
	 * name, id, offered slots and bookings. Any other msg, or bad JSON, sets exception, so
	 * onPostExecute shows the no-clinic message instead.
	 */
	private class AppointmentsDetailsAsyncTask extends
			AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Modal dialog kept in the shared field; onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {

			String url = params[0];

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(DoctorNotification_AppointmentDetails.this)));
			nameValuePairs.add((new BasicNameValuePair("date", date_txt)));
			System.out.println("Mobile No :"
					+ Util.getMobile_number(DoctorNotification_AppointmentDetails.this));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);

					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						JSONArray arr = object.getJSONArray("data");

						System.out.println("Json Array :" + arr.toString());
						if (arr != null) {
							// A fresh list, so clinics from the previously shown day never mix
							// with this one.
							data = new ArrayList<AppointmentDetailsData>();
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jobj = arr.getJSONObject(i);
								System.out.println("Json Object :"
										+ jobj.toString());
								AppointmentDetailsData appointment_data = new AppointmentDetailsData();
								appointment_data.clinic_name = jobj
										.getString("clinic_name");
								appointment_data.clinic_id = jobj
										.getString("doctor_clinic_id");
								// time_slot arrives as a string holding a JSON array, so it is
								// parsed a second time.
								JSONArray time_arr = new JSONArray(jobj
										.getString("time_slot"));
								if (time_arr != null && time_arr.length() > 0) {
									for (int j = 0; j < time_arr.length(); j++) {
										appointment_data.time_slot.add(time_arr
												.getString(j));
									}
								}
								JSONArray booked_arr = jobj
										.getJSONArray("booked_appointment");
								if (booked_arr != null
										&& booked_arr.length() > 0) {
									for (int k = 0; k < booked_arr.length(); k++) {
										JSONObject obj = booked_arr
												.getJSONObject(k);
										BookedAppointments booked = new BookedAppointments();
										booked.name = obj.getString("name");
										booked.appointment_date = obj
												.getString("appointment_date");
										// Each booked entry overwrites date_txt with its
										// appointment_date, so the arrows and the next request
										// start from the last booked entry's date string.
										date_txt = booked.appointment_date;
										booked.appointment_id = obj
												.getInt("appointment_id");
										booked.mobile = obj.getString("mobile");
										String str = obj
												.getString("appointment_time");
										// appointment_time is a range "start - end"; start is the
										// text before " -" and end is the text after "- ".
										String start = str.substring(0,
												str.indexOf(" -"));
										String end = str.substring(str
												.indexOf("- ") + 2);
										System.out.println("start " + start
												+ " end" + end);
										// Expands the range into 15-minute starts. For "10:00 AM -
										// 10:45 AM" it adds 10:00 AM, then 10:15 AM and 10:30 AM
										// while nextTime stays before 10:45 AM, and stops there.
										// For "10:00 AM - 10:15 AM" the check below skips the
										// loop, so only 10:00 AM is held.
										booked.appointment_time.add(start);
										if (!nextTime(start).equals(end)) {
											while (isBeforeTime(nextTime(start), end)) {
												start = nextTime(start);
												booked.appointment_time
														.add(start);
											}
										}
										for (int j = 0; j < booked.appointment_time
												.size(); j++) {
											System.out.println("start "
													+ booked.appointment_time
															.get(j));
										}
										appointment_data.booked_appointments
												.add(booked);
									}
								}
								data.add(appointment_data);
							}
						}
					}
					else if (msg_txt.equalsIgnoreCase("Doctor Not present on this day")) {
						exception = true;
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
			// exception is read only when a reply came back, and it is cleared after use so the
			// next fetch starts clean.
			if (response != null && response.length() > 0) {
				if (!exception) {
					System.out.println("Bind");
					bindScheduleView();
				} else {
					update_null_list_appoinment("You are not available at any clinic on this day");
					exception = false;
				}
			} else {
				// With an empty reply and exception still set, the screen shows a toast and
				// closes.
				if (exception) {
					exception = false;
					Toast.makeText(con, "Doctor Not present on this day",
							Toast.LENGTH_LONG).show();
					finish();
				}
			}
		}
	}

	/**
	 * Loads the appointment named by id into the string fields and, on success, calls bindView. An
	 * empty data array or any parse error sets exception, so bindView runs only with every field
	 * filled; with several entries the last one wins. It also sets this_date and date_txt, which
	 * the schedule tab and the arrows need.
	 */
	private class DetailsAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {

			String url = params[0];

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("appointment_id", id + ""));

			System.out.println("Mobile No :"
					+ Util.getMobile_number(DoctorNotification_AppointmentDetails.this));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response notes :" + response);
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);

					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray arr = object.getJSONArray("data");
						// An empty array counts as failure, so bindView never sees unset fields.
						exception = arr.length() == 0;

						if (arr != null) {
							for (int i = 0; i < arr.length(); i++) {
								JSONObject jobj = arr.getJSONObject(i);
								date_txt = jobj.getString("appointment_date");
								note_txt = jobj.getString("notes");
								this_date = date_txt;
								time_txt = jobj.getString("time");
								System.out.println("Time txt:" + time_txt);
								// Throws when time has no " -"; the catch below turns that into
								// exception instead of a crash.
								time_slot = time_txt.substring(0,
										time_txt.indexOf(" -"));
								System.out.println("Time slot:" + time_slot);
								clinic_name_txt = jobj.getString("clinic_name");
								clinic_id_txt = jobj.getString("clinic_id");
								patient_name_txt = jobj
										.getString("patient_name");
								patient_no_txt = jobj
										.getString("patient_mobile");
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

	/**
	 * Posts the note with the appointment id, doctor number, patient mobile and clinic id taken
	 * from the loaded details, so DetailsAsyncTask must have succeeded first. Only a "success" msg
	 * shows the saved toast; any other reply is dropped without a message.
	 */
	private class SaveNotesAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {

			String url = params[0];

			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("appointment_id", id + ""));
			nameValuePairs.add((new BasicNameValuePair("doctor_id", Util
					.getMobile_number(DoctorNotification_AppointmentDetails.this))));
			nameValuePairs.add((new BasicNameValuePair("patient_id",
					patient_no_txt)));
			nameValuePairs.add((new BasicNameValuePair("clinic_id",
					clinic_id_txt)));
			nameValuePairs.add((new BasicNameValuePair("notes", note.getText()
					.toString())));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);

					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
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
				if (!exception) {
					Toast.makeText(DoctorNotification_AppointmentDetails.this,
							"Notes saved successfully", Toast.LENGTH_LONG)
							.show();
				} else {
					exception = false;
				}
			} else {
				exception = false;
			}
		}
	}

	/**
	 * Wires the five footer buttons; each active one checks the connection, opens its screen and
	 * finishes this one.
	 */
	public void Bottom_menu() {
		footer_menu = (LinearLayout) findViewById(R.id.footer_menu);
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		menu1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::DoctorAppointmentDetails", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Intent i = new Intent(con, Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::con", "BottomMenu My Patient", "Click");
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Intent i = new Intent(con, My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::con", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Intent i = new Intent(con,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(DoctorNotification_AppointmentDetails.this, "Colget::con", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(DoctorNotification_AppointmentDetails.this)) {
					Intent i = new Intent(con, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorNotification_AppointmentDetails.this);
				}
			}
		});

		// menu3 stands for this screen, so it is highlighted and disabled, and its listener does
		// nothing.
		menu3.setBackgroundResource(R.drawable.notification_hover);
		menu3.setEnabled(false);
	}

	public void Show_Help() {
		// Created once and reused on later taps.
		if (help == null) {
			help = new Help(DoctorNotification_AppointmentDetails.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	/**
	 * Sends a fixed plain-text invite through the system chooser; it uses no data from the
	 * appointment.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));
	}

}
