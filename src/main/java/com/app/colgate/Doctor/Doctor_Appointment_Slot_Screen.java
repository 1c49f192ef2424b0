/*
 * Lets a doctor pick the length of an appointment that starts at a chosen time, and submit it to a
 * web service as a new, rescheduled or accepted appointment; it also lists the other free start
 * times of every clinic. onCreate reads the intent extras, formats the date header, wires the
 * buttons and calls update_Slot. update_Slot uses remove_frist and nextTime, through the shared
 * show field, to turn each clinic's 15-minute starts into options. The submit button fills
 * nameValuePairs and runs Send_Request, which reads the "msg" field of the reply. On success it
 * shows a toast and finishes; otherwise it posts to con_handler.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Slot_Adapter;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.data.Schedule_Appointment;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class Doctor_Appointment_Slot_Screen extends Activity {
	TextView free_slot_time, appointment_time, date_text, time_txt;
	ListView time_slot_list;
	Slot_Adapter slot;
	ArrayList<String> time_slot;
	/**
	 * date first holds the intent's yyyy-MM-dd value and then the dd/MM/yyyy form that is shown
	 * and sent; select_slot holds the chosen "start - end" text that is sent as the time.
	 */
	String date, day_of_week, time, clinic_id, select_slot, patient_id,
			P_name_title, msg_txt, clinic_name, task = "schedule",appoint_id;
	SimpleDateFormat df;
	Date d;

	/**
	 * Shows the same-date-and-time alert for any message it receives; Send_Request posts to it
	 * whenever the reply's msg is not "success".
	 */
	Handler con_handler = new Handler() {
		public void handleMessage(Message msg) {

			Util.showAlert(Doctor_Appointment_Slot_Screen.this,
					"Colgate Oral Care Center",
					"Appointment on same date and time exists", false, null,
					true, "Ok", 0);
		}
	};
	Button submit_appointment, menu1, menu2, menu3, menu4, menu5;
	LinearLayout free_slot;
	/**
	 * One entry per clinic in forword_data, left null for clinics that have no free start to show.
	 */
	New_free_Slote[] new_free_Slotes;
	String response;
	ProgressDialog progressDialog;
	/**
	 * Read by Send_Request on its worker thread, so each submit branch fills a new list before it
	 * starts the task.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	ScrollView scroll;
	ArrayList<AppointmentDetailsData> forword_data;
	ImageView share;
	boolean exception;
	/**
	 * Replaced by each remove_frist call, so a caller must read it right after that call and
	 * before the next one.
	 */
	ArrayList<String> show; // For deduction of time slot
	/**
	 * Optional "start - end" text from the intent; if it matches an option on the first
	 * update_Slot call, that option is preselected.
	 */
	String multipul_slot;
	/**
	 * Makes the multipul_slot preselection run only on the first update_Slot call, so later
	 * rebuilds keep their default choice.
	 */
	boolean first_check = false;

	public void Calender_Click(View view) {
		Intent intent = new Intent(this, Doctor_Appointments.class);
		startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Expected values are "schedule", "reschedule" or "Accept_schedule"; they choose the
		// endpoint and the toast text.
		task = getIntent().getExtras().getString("task"); // To check this is
															// re or sch
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// Only the reschedule and accept requests send an appointment id, so a plain schedule does
		// not read one.
		if (!task.equalsIgnoreCase("schedule")) {
			appoint_id = getIntent().getExtras().getString("appo_id");
		}
		// GA
		EasyTracker.getInstance(this).activityStart(this);
		P_name_title = getIntent().getExtras().getString("TitleName");
		patient_id = getIntent().getExtras().getString("patient_id");
		
		// The optional extra is read inside a try, so a failure here leaves multipul_slot null and
		// disables the preselection.
		try {
			multipul_slot = getIntent().getExtras().getString("multipul_slot");
			System.out.println("Ravi  mad  "+multipul_slot ) ; 
		} catch (Exception c) {
		}
		
		date = getIntent().getExtras().getString("date");
		time = getIntent().getExtras().getString("from_time");
		clinic_id = getIntent().getExtras().getString("clinic_id");
		clinic_name = getIntent().getExtras().getString("clinic_name");
		System.out.println("Date  " + date + " time" + time + "  clinic name "
				+ clinic_name + " clinic id " + clinic_id);

		// Each AppointmentDetailsData gives one clinic's start times, booked appointments and
		// schedule; update_Slot reads all three.
		DataWrapper dw = (DataWrapper) getIntent().getSerializableExtra("data");
		forword_data = dw.getParliaments();
		System.out.println("Data  " + forword_data.get(0).clinic_name);

		setContentView(R.layout.doctor_slot_appointment);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		
		df = new SimpleDateFormat("yyyy-MM-dd");

		// Changes yyyy-MM-dd into dd/MM/yyyy; if parsing fails, date keeps its raw value and
		// day_of_week stays null.
		try {
			d = df.parse(date);
			df = new SimpleDateFormat("dd/MM/yyyy");
			date = df.format(d);
			// Locale.US keeps the weekday in English whatever the device language is.
			SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.US); // the
																			// day
																			// of
																			// the
																			// week
																			// spelled
																			// out
																			// completely
			day_of_week = sdf.format(d); // Date format is Monday,Tuesday.....
			System.out.println("Week Day :" + day_of_week);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		Bottom_menu();
		date_text = (TextView) findViewById(R.id.date_text);
		time_txt = (TextView) findViewById(R.id.time_txt);
		time_txt.setText(Util.Display_Time(time, this));
		date_text.setText(new StringBuilder(String.valueOf(day_of_week)).append(" ").append(
				date).toString());
		ImageView back = (ImageView) findViewById(R.id.back);

		// Stops analytics tracking before finishing, since a back press through this button skips
		// the home route.
		back.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				EasyTracker.getInstance(Doctor_Appointment_Slot_Screen.this)
						.activityStop(Doctor_Appointment_Slot_Screen.this);
				finish();
			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
							Share();
						} else {
							Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
						}

					}
				});
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"Home", "Click");

				Intent loginIntent = new Intent(
						Doctor_Appointment_Slot_Screen.this,
						DentistMenuScreen.class);
				// CLEAR_TOP drops the screens above an existing menu instance, so home does not
				// stack another copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);

				finish();

			}
		});

		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"Help", "Click");

				Show_Help();

			}
		});

		free_slot_time = (TextView) findViewById(R.id.free_slot_time);
		appointment_time = (TextView) findViewById(R.id.appointment_time);
		time_slot_list = (ListView) findViewById(R.id.time_slot_list);
		free_slot = (LinearLayout) findViewById(R.id.free_slot);
		scroll = (ScrollView) findViewById(R.id.scroll);

		// This label and free_slot_time act as two tabs: one shows the length list and the other
		// shows the per-clinic free starts.
		appointment_time.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"Appoinment Time", "Click");

				time_slot_list.setVisibility(View.VISIBLE);
				scroll.setVisibility(View.GONE);
			}
		});

		free_slot_time.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"Free Slot Time", "Click");

				time_slot_list.setVisibility(View.GONE);
				scroll.setVisibility(View.VISIBLE);
			}
		});

		submit_appointment = (Button) findViewById(R.id.submit_appointment);
		if (task.equals("reschedule")) {
			submit_appointment.setBackgroundResource(R.drawable.cr_btn);
		}

		submit_appointment.setOnClickListener(new OnClickListener() {// <<<<<<<<<<<<<<<<<submit
																		// the
																		// appoinement
																		// >>>>>>>>>>>>>>>>>>>>

					public void onClick(View v) {

						// All three branches send patient, doctor, date, clinic and the selected
						// range; reschedule and accept add the appointment id. Any other task
						// value sends nothing.
						if (task.equalsIgnoreCase("schedule")) {
							// GA
							Util.GA_Trackin(
									Doctor_Appointment_Slot_Screen.this,
									"Colget::Doctor_Appointment_Slot_Screen",
									"Submit Appoinmet", "Click");

							if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
								// A new list is built each time, so fields left from an earlier
								// submit are not sent again.
								nameValuePairs = new ArrayList<NameValuePair>();
								nameValuePairs.add(new BasicNameValuePair(
										"from", "doctor"));
								nameValuePairs.add(new BasicNameValuePair(
										"patient_id", patient_id));
								nameValuePairs.add(new BasicNameValuePair(
										"doctor_id", Util.getMobile_number(Doctor_Appointment_Slot_Screen.this)));
								nameValuePairs.add(new BasicNameValuePair(
										"date", date));
								nameValuePairs.add(new BasicNameValuePair(
										"clinic_id", clinic_id));
								nameValuePairs.add(new BasicNameValuePair(
										"time", select_slot));
								new Send_Request()
										.execute("https://www.dental-portal.example/app/appservice_v5/set_appointments.php?");
							} else {
								Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
							}

						} else if (task.equalsIgnoreCase("reschedule")) {
							// GA
							Util.GA_Trackin(
									Doctor_Appointment_Slot_Screen.this,
									"Colget::Doctor_Appointment_Slot_Screen",
									"Reschedule Appoinment", "Click");

							if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
								nameValuePairs = new ArrayList<NameValuePair>();
								nameValuePairs.add(new BasicNameValuePair(
										"from", "doctor"));
								nameValuePairs.add(new BasicNameValuePair(
										"patient_id", patient_id));
								nameValuePairs.add(new BasicNameValuePair(
										"doctor_id", Util.getMobile_number(Doctor_Appointment_Slot_Screen.this)));
								nameValuePairs.add(new BasicNameValuePair(
										"date", date));
								nameValuePairs.add(new BasicNameValuePair(
										"clinic_id", clinic_id));
								nameValuePairs.add(new BasicNameValuePair(
										"time", select_slot));
								nameValuePairs.add(new BasicNameValuePair(
										"appointment_id", appoint_id));
								new Send_Request()
										.execute("https://www.dental-portal.example/app/appservice_v5/update_appointments.php?");
							} else {
								Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
							}

						} else if (task.equalsIgnoreCase("Accept_schedule")) {
							// GA
							Util.GA_Trackin(
									Doctor_Appointment_Slot_Screen.this,
									"Colget::Doctor_Appointment_Slot_Screen",
									"Accept Appointment", "Click");

							if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
								nameValuePairs = new ArrayList<NameValuePair>();
								nameValuePairs.add(new BasicNameValuePair(
										"from", "doctor"));
								nameValuePairs.add(new BasicNameValuePair(
										"patient_id", patient_id));
								nameValuePairs.add(new BasicNameValuePair(
										"doctor_id", Util.getMobile_number(Doctor_Appointment_Slot_Screen.this)));
								nameValuePairs.add(new BasicNameValuePair(
										"date", date));
								nameValuePairs.add(new BasicNameValuePair(
										"clinic_id", clinic_id));
								nameValuePairs.add(new BasicNameValuePair(
										"time", select_slot));
								nameValuePairs.add(new BasicNameValuePair(
										"appointment_id", appoint_id));
								System.out.println("patient_id " + patient_id
										+ " doctor_id " + Util.getMobile_number(Doctor_Appointment_Slot_Screen.this)
										+ " date " + date + " clinic_id "
										+ clinic_id + " select_slot "
										+ select_slot + " appointment_id "
										+ appoint_id);
								new Send_Request()
										.execute("https://www.dental-portal.example/app/appservice_v5/accept_appointments.php?");
							} else {
								Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
							}

						}

					}
				});
		// update the slot
		update_Slot();
	}

	/**
	 * Rebuilds both lists from forword_data. For the chosen clinic it gathers the free,
	 * consecutive starts and then offers ranges that begin at time and grow by 15 minutes each
	 * while the starts stay consecutive. After that it rebuilds the free-start panel for every
	 * clinic.
	 */
	public  void update_Slot() {

		time_slot = new ArrayList<String>();
		time_txt.setText(Util.Display_Time(time, this));
		ArrayList<Schedule_Appointment> schedule_for_select_clinic = null;
		ArrayList<String> time_free_temp = new ArrayList<String>();
		// Only the first clinic whose id matches is used; if none matches, time_free_temp stays
		// empty.
		for (int i = 0; i < forword_data.size(); i++) {
			if (forword_data.get(i).clinic_id.equals(clinic_id)) {
				schedule_for_select_clinic = forword_data.get(i).schedule_appointments;
				// remove_frist must run first, because the loop below reads the show field that it
				// fills.
				remove_frist(forword_data.get(i).time_slot);

				for (int k = 0; k < show.size(); k++) {

					if (forword_data.get(i).booked_appointments.size() > 0) {
						boolean check = false;
						for (int j = 0; j < forword_data.get(i).booked_appointments
								.size(); j++) {
							for (int l = 0; l < forword_data.get(i).booked_appointments
									.get(j).appointment_time.size(); l++) {
								// A start counts as booked if any appointment time begins with its
								// text, e.g. "10:00 AM" matches an entry that begins "10:00 AM".
								if (forword_data.get(i).booked_appointments
										.get(j).appointment_time.get(l)
										.startsWith(show.get(k))) {
									check = true;
									break;
								}
							}
							if (check)
								break;

						}
						if (!check)
							time_free_temp.add(show.get(k));

					} else {

						time_free_temp.add(show.get(k));
					}

				}
				break;
			}
		}

		// build the consecutive slots starting at the selected time
		String next = time;
		// pos ends at the last index equal to time, or 0 if time is not in the list.
		int pos = 0;
		for (int i = 0; i < time_free_temp.size(); i++) {
			if (time_free_temp.get(i).equals(time)) {
				pos = i;
			}
		}
		boolean break_ = false;
		// Example with time "10:00 AM" and free starts 09:45, 10:00, 10:15, 10:30, 11:00: the loop
		// adds ranges ending 10:15, 10:30 and 10:45, then stops at the gap because 10:45 is not
		// 11:00.
		for (int i = pos; i < time_free_temp.size(); i++) {
			System.out.println(" time_free_temp " + time_free_temp.get(i));
			if (!time_free_temp.get(i).equals(time)) {
				next = nextTime(next);

				time_slot.add(new StringBuilder(time).append(" - ").append(next)
						.toString());
				if (!next.equals(time_free_temp.get(i))) {
					break_ = true;
					System.out.println("Bad Tell na break" + next);
					break;

				}
				System.out.println("Bad Tell na " + next);

			} else {
				next = time_free_temp.get(i);
			}

		}
		// Adds one last range only when the run reached the list's end without a gap, so the
		// longest option still ends 15 minutes after the last free start.
		if (time_slot.size() > 0) {
			if (!break_) {
				next = nextTime(next);
				time_slot.add(new StringBuilder(time).append(" - ").append(next)
						.toString());
			}
			select_slot = time_slot.get(0);
		} else {
			// With no free starts, a single 15-minute range from time is offered, so select_slot
			// is always set.
			next = nextTime(time);
			time_slot.add(new StringBuilder(time).append(" - ").append(next)
					.toString());
			select_slot = time_slot.get(0);
		}

		slot = new Slot_Adapter(Doctor_Appointment_Slot_Screen.this, time_slot,
				schedule_for_select_clinic);
		// Preselection only applies when multipul_slot exactly equals one of the built ranges;
		// otherwise the first range stays selected.
		if (!first_check) {
			first_check = true;
			System.out.println("multipul_slot " +multipul_slot ) ;
			if (multipul_slot != null) {
				for (int i = 0; i < time_slot.size(); i++) {
					if (time_slot.get(i).equals(multipul_slot)) {
						select_slot  = multipul_slot;
						slot.selected = i;
						slot.notifyDataSetChanged();
						time_slot_list.invalidate();
						break;
					}
				}
			}
		}
		time_slot_list.setAdapter(slot);
		time_slot_list.setDivider(null);
		// Each tap stores the picked range for submit and moves the adapter's highlight to it.
		time_slot_list.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				select_slot = time_slot.get(pos);
				slot.selected = pos;
				slot.notifyDataSetChanged();
				time_slot_list.invalidate();

			}
		});

		// update Free slot
		free_slot.removeAllViews();
		// Panel rebuilt for every clinic, reusing remove_frist and the same booked-start test, but
		// time itself is always left out.
		new_free_Slotes = new New_free_Slote[forword_data.size()];
		for (int i = 0; i < forword_data.size(); i++) {
			ArrayList<String> time_free_temp1 = new ArrayList<String>();
			remove_frist(forword_data.get(i).time_slot); // keep only slots followed
														// by a consecutive one
			for (int k = 0; k < show.size(); k++) {

				if (forword_data.get(i).booked_appointments.size() > 0) {
					boolean check = false;
					for (int j = 0; j < forword_data.get(i).booked_appointments
							.size(); j++) {
						for (int l = 0; l < forword_data.get(i).booked_appointments
								.get(j).appointment_time.size(); l++) {
							if (forword_data.get(i).booked_appointments.get(j).appointment_time
									.get(l).startsWith(show.get(k))) {
								check = true;
								break;
							}
						}

					}
					if (!check && !show.get(k).equals(time))
						time_free_temp1.add(show.get(k));

				} else {
					if (!show.get(k).equals(time))
						time_free_temp1.add(show.get(k));
				}

			}

			// Clinics with no remaining free start get no view.
			if (time_free_temp1.size() > 0) {
				new_free_Slotes[i] = new New_free_Slote(getLayoutInflater(),
						this, Doctor_Appointment_Slot_Screen.this,
						forword_data.get(i).clinic_name,
						forword_data.get(i).clinic_id, time_free_temp1,
						forword_data.get(i).schedule_appointments);

				free_slot.addView(new_free_Slotes[i].getView());
			}
		}

	}

	/**
	 * Keeps each start whose next list entry is exactly 15 minutes later. For 09:00, 09:15, 09:30,
	 * 10:00, the result is 09:00 and 09:15; 09:30 is dropped because 10:00 follows it, and the
	 * last entry is never kept.
	 */
	void remove_frist(ArrayList<String> show_) {
		System.out.println("Here");
		show = null;
		show = new ArrayList<String>();
		boolean b;
		for (int i = 0; i < show_.size(); i++) {

			if (i + 1 < show_.size()) {
				if (nextTime(show_.get(i)).equals(show_.get(i + 1))) {
					b = true;
				} else
					b = false;
			} else {
				b = false;
			}
			if (b) {
				show.add(show_.get(i));
				System.out.println("Here" + show_.get(i));
			}
		}
	}

	/**
	 * Adds 900000 ms (15 minutes) to a "hh:mm a" time and returns it in upper case. For example,
	 * "11:45 AM" gives "12:00 PM", and "11:50 PM" wraps to "12:05 AM" because no date is kept.
	 */
	public String nextTime(String time) {

		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + (900000L));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		return sdf.format(from).toUpperCase();

	}

	/**
	 * Analytics tracking is stopped here as well as in the back button, so tracking also ends when
	 * the system destroys the screen.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance(this).activityStop(this);
		finish();

	}

	/**
	 * Each active button opens its screen only when a network is available and then finishes this
	 * one; otherwise it shows the network error.
	 */
	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		menu1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"BottomMenu My Patient", "Click");

				if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
					Intent i = new Intent(Doctor_Appointment_Slot_Screen.this,
							My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
				}
			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"BottomMenu Notification", "Click");

				if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
					Intent i = new Intent(Doctor_Appointment_Slot_Screen.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"BottomMenu Dentist Locator", "Click");

				if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
					Intent i = new Intent(Doctor_Appointment_Slot_Screen.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
				}
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// GA
				Util.GA_Trackin(
						Doctor_Appointment_Slot_Screen.this,
						"Colget::Doctor_Appointment_Slot_Screen",
						"BottomMenu More", "Click");

				if (Util.isConnectingToInternet(Doctor_Appointment_Slot_Screen.this)) {
					Intent i = new Intent(Doctor_Appointment_Slot_Screen.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Doctor_Appointment_Slot_Screen.this);
				}
			}
		});

		// menu1 stands for the current section, so it is highlighted and disabled, and its empty
		// listener is never reached.
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
	}

	Help help;
	int[] help_img = { R.drawable.help5 };

	/**
	 * The Help dialog is made once and reused on later taps.
	 */
	public void Show_Help() {
		if (help == null) {
			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	/**
	 * Sends nameValuePairs to the given URL under a progress dialog. The background thread writes
	 * response and msg_txt, and onPostExecute reads them on the UI thread once the background work
	 * ends.
	 */
	private class Send_Request extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					Doctor_Appointment_Slot_Screen.this, "", "Please Wait...",
					true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);

			// msg_txt is set only from a non-empty reply that parses as JSON with a "msg" key;
			// otherwise it keeps its earlier value.
			if (response != null && response.length() > 0) {
				try {
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);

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
			// An empty or null reply shows nothing to the user and only clears exception.
			if (response != null && response.length() > 0) {

				if ("success".equalsIgnoreCase(msg_txt)) {
					if (task.equalsIgnoreCase("schedule")) {
						Toast.makeText(
								Doctor_Appointment_Slot_Screen.this,
								"Appointment Scheduled Successfully",
								Toast.LENGTH_LONG).show();
					} else if (task.equalsIgnoreCase("reschedule")) {
						Toast.makeText(
								Doctor_Appointment_Slot_Screen.this,
								"Reschedule Request sent successfully",
								Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(Doctor_Appointment_Slot_Screen.this,
								"Appointment Confirmed", Toast.LENGTH_LONG)
								.show();
					}
					// Sets the shared back_work flag before finishing.
					Asset.back_work = true;
					finish();
				} else {
					// Any other msg, including a reply that failed to parse, leads to the
					// same-date-and-time alert through con_handler.
					Message error_msg = Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);
				}

			} else {
				exception = false;
			}
		}

	}

	/**
	 * Opens the system chooser with a fixed plain-text invitation message.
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
