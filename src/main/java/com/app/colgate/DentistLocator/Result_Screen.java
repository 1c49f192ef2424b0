/*
 * Shows a paged list of dentist search results and, on tapping one, that dentist's details with
 * clinics, timings, rating and appointment actions. The list reads the static result array held by
 * DentistLocator_HomeScreen. Scrolling to the bottom or top reloads a neighbouring page into that
 * same array through Result_data. A tap first fetches clinic data with Clinic_data_download, which
 * calls Create_ClinicData and then bind_resultdetails to swap the layout. The two views share one
 * Activity: the details flag, the selected index, msg_txt and data carry state between the
 * AsyncTasks and the binding methods, so their call order matters.
 */
package com.app.colgate.DentistLocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.app.colgate.DentistLocator.Adaptor.Result_adapter;
import com.app.colgate.Doctor.Clinic_info_Details;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.More_Screen;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.data.ClinicTimeData;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Clinic_Info_Data;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.json.JSONParser;
import com.app.colgate.network.CheckInterNetConnection;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Result_Data;
import com.app.colgate.util.URL;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Activity switches between two layouts (result_view and result_details) by calling
 * setContentView again, so every view field is looked up afresh after each switch.
 */
public class Result_Screen extends Activity {
	ImageView share;
	ImageView home;
	ImageView back;
	TextView heading;
	TextView heading1;
	TextView address_helo;
	TextView heading5;
	TextView heading6;
	TextView name;
	TextView name1;
	public static TextView phone;
	TextView tel;


	ListView result;
	int selected;
	/**
	 * True while the details layout is shown. Show_Help and onBackPressed read it to pick a help
	 * image and decide whether Back returns to the list or leaves the screen.
	 */
	boolean details = false;
	String exp;



	/**
	 * Last server status string from whichever task ran most recently; besides the success checks,
	 * bind_resultdetails and the appointment button test it for "No Data".
	 */
	String msg_txt;
	/**
	 * Set by a background parse failure and reset to false by onPostExecute once it has been seen.
	 */
	boolean error;
	JSONObject object;
	String data;
	ImageView img_help;
	Help help;

	LinearLayout hide1, hide2;
	ProgressDialog progressDialog;
	/**
	 * Set to "0" when a patient goes Home from the list.
	 */
	public static String clinic_count;
	ArrayList<HashMap<String, String>> productsList;
	

	/**
	 * The tracker start is paired with the activityStop calls in onDestroy and the back paths.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		bind_resultview();
		EasyTracker.getInstance(Result_Screen.this).activityStart(this);
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
	    EasyTracker.getInstance(Result_Screen.this).activityStop(this);
	    Result_Screen.this.finish();
	}
	
	/**
	 * Holds the most recently parsed page from Result_data; that page is also copied into
	 * DentistLocator_HomeScreen.result.
	 */
	public static Result_Data[] resu;

	public static int result_type = 0;

	/**
	 * Chooses one full-screen help image from login state, user type and the details flag. A
	 * logged-in patient sees ratinghelp on details and help18 on the list. A logged-in non-patient
	 * sees help13 only on the list. A logged-out user sees help29 only on the list. In the other
	 * cases nothing is shown.
	 */
	public void Show_Help() {
		if (Util.getLoginStatus(Result_Screen.this)) {
			if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase(
					"patient")) {
				// On the details view a patient is shown the rating help, because only patients
				// get the rating controls there.
				if (details) {
					int[] help_img = { R.drawable.ratinghelp };
					help = new Help(Result_Screen.this,
							android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
							help_img);
					help.show();
				} else {
					int[] help_img = { R.drawable.help18 };
					help = new Help(Result_Screen.this,
							android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
							help_img);
					help.show();
				}
			} else {
				// Doctors get no help overlay on the details view; bind_resultdetails also hides
				// the help icon for non-patients.
				if (!details) {
					int[] help_img = { R.drawable.help13 };
					help = new Help(Result_Screen.this,
							android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
							help_img);
					help.show();
				}
			}
		} else {
			// Logged-out users never reach details, because the item click shows a login alert
			// instead, so only the list case applies here.
			if (!details) {
				int[] help_img = { R.drawable.help29 };
				help = new Help(Result_Screen.this,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
						help_img);
				help.show();
			}
		}
	}

	/**
	 * Back works in two levels. From details it rebuilds the list in place without leaving the
	 * Activity. From the list it returns to DentistLocator_HomeScreen with CLEAR_TOP and finishes
	 * this screen.
	 */
	@Override
	public void onBackPressed() {
		// The tracker event is sent on both branches, so either Back path is counted.
		if (details) {
			Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
					"BackPress", "Back");
			details = false;
			bind_resultview();
		} else {
			// activityStop is called here as well as in onDestroy, so leaving by Back stops
			// tracking before finish.
			Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
					"BackPress", "Back");
			EasyTracker.getInstance(Result_Screen.this).activityStop(this);
			Intent i = new Intent(Result_Screen.this,
					DentistLocator_HomeScreen.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}
	}

	Button menu1, menu2, menu3, menu4, menu5;
	Result_adapter adapter;

	/**
	 * Rebuilds the list layout from DentistLocator_HomeScreen.result and wires the paging scroll
	 * listener, the header buttons, item taps and the bottom menu. It is called from onCreate,
	 * from Back on details and from the details back arrow, so it must stay free of one-time
	 * setup.
	 */
	public void bind_resultview() {
		// Reset first so Back and help behave as on the list even if binding below fails.
		details = false;
		// Replacing the content view discards the details views, so every findViewById below must
		// run again.
		setContentView(R.layout.result_view);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		back = (ImageView) findViewById(R.id.back);
		heading = (TextView) findViewById(R.id.title);
		result = (ListView) findViewById(R.id.result);
		// The adapter gets a String array of matching length whose slots are all null; the rows
		// themselves come from the Result_Data array passed next.
		String temp[] = new String[DentistLocator_HomeScreen.result.length];
        result.setAdapter(new Result_adapter(Result_Screen.this, temp, DentistLocator_HomeScreen.result));
        // Paging happens only when scrolling stops. A stop near the top loads the previous page
        // and a stop at the last row loads the next one. Each load clears nameValuePairs1 and
        // refills the search keys before Result_data appends paging and filter values.
        result.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Because threshold is count - 1, the expression count - threshold below is always
                // 1. With 20 rows the top test becomes first visible position <= 1.
                int count = result.getCount();
                int threshold = count - 1;
                // Only SCROLL_STATE_IDLE counts, so a fling triggers at most one fetch when it
                // settles rather than one per frame.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    Log.d("COUNT", String.valueOf(count));
                    Log.d("LAST POSITION", String.valueOf(result.getLastVisiblePosition()));
                    // Near the top of the list: go back one page
                    if (page_no > 1 && result.getFirstVisiblePosition() <= count - threshold) {
                        // Page numbers start at 1, so the previous page is requested only from
                        // page 2 or later.
                        if(page_no > 1) {
                            page_no--;
                            // The list must be emptied before refilling, because Result_data
                            // appends page_no and the filters to it on every run; without the
                            // clear, keys would repeat across pages.
                            nameValuePairs1.clear();
                            ohm_area = Util.getOHM_Area(Result_Screen.this);
                            ohm_name = Util.getOHM_Name(Result_Screen.this);
                            ohm_pin = Util.getOHM_Pin(Result_Screen.this);
                            ohm = Util.getOHM_Type(Result_Screen.this);
                            Log.d("OHM", ohm);
                            // When the saved OHM type is "yes" an extra ohm=yes key is sent ahead
                            // of area, name and pin; otherwise only those three keys are sent.
                            if (ohm.equals("yes")) {
                                nameValuePairs1.add(new BasicNameValuePair("ohm", ohm));
                                nameValuePairs1.add(new BasicNameValuePair("area", ohm_area));
                                nameValuePairs1.add(new BasicNameValuePair("name", ohm_name));
                                nameValuePairs1.add(new BasicNameValuePair("pin", ohm_pin));
                                Log.d("PAGE NO", String.valueOf(page_no));
                                if (Util.isConnectingToInternet(Result_Screen.this))
                                    new Result_data().execute("hello");
                                else
                                    Util.ShowNetworkError(Result_Screen.this);
                            } else {
                                nameValuePairs1.add(new BasicNameValuePair("area", ohm_area));
                                nameValuePairs1.add(new BasicNameValuePair("name", ohm_name));
                                nameValuePairs1.add(new BasicNameValuePair("pin", ohm_pin));
                                Log.d("PAGE NO", String.valueOf(page_no));
                                if (Util.isConnectingToInternet(Result_Screen.this))
                                    new Result_data().execute("hello");
                                else
                                    Util.ShowNetworkError(Result_Screen.this);
                            }
                        }else{
                            page_no = 1;
                        }
                    }

                    // Reached the end of the list: load the next page
                    else if (result.getLastVisiblePosition() >= count - 1) {
                        // Reaching the last visible row moves to the next page. For example, with
                        // 20 rows, stopping with row 19 visible raises page_no from 1 to 2 before
                        // the fetch.
                        page_no++;
                        // Same clear-then-refill order as the previous-page branch, for the same
                        // reason.
                        nameValuePairs1.clear();
                        ohm_area = Util.getOHM_Area(Result_Screen.this);
                        ohm_name = Util.getOHM_Name(Result_Screen.this);
                        ohm_pin = Util.getOHM_Pin(Result_Screen.this);
                        ohm = Util.getOHM_Type(Result_Screen.this);
                        Log.d("OHM", ohm);
                        if (ohm.equals("yes")) {
                            nameValuePairs1.add(new BasicNameValuePair("ohm", ohm));
                            nameValuePairs1.add(new BasicNameValuePair("area", ohm_area));
                            nameValuePairs1.add(new BasicNameValuePair("name", ohm_name));
                            nameValuePairs1.add(new BasicNameValuePair("pin", ohm_pin));
                            Log.d("PAGE NO", String.valueOf(page_no));
                            if (Util.isConnectingToInternet(Result_Screen.this))
                                new Result_data().execute("hello");
                            else
                                Util.ShowNetworkError(Result_Screen.this);
                        } else {
                            nameValuePairs1.add(new BasicNameValuePair("area", ohm_area));
                            nameValuePairs1.add(new BasicNameValuePair("name", ohm_name));
                            nameValuePairs1.add(new BasicNameValuePair("pin", ohm_pin));
                            Log.d("PAGE NO", String.valueOf(page_no));
                            if (Util.isConnectingToInternet(Result_Screen.this))
                                new Result_data().execute("hello");
                            else
                                Util.ShowNetworkError(Result_Screen.this);
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
            }
        });

		

		// Share needs a connection only to open the chooser; otherwise the network error is shown.
		share = (ImageView) findViewById(R.id.share);

		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// If Internet Connection is Presents
				if (Util.isConnectingToInternet(Result_Screen.this))
					Share();
				else
					Util.ShowNetworkError(Result_Screen.this);
			}

		});

		// Home goes to the patient or dentist menu when logged in, or to user selection when not.
		// It always finishes this Activity afterwards.
		home = (ImageView) findViewById(R.id.home);

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// If Login Status True
				if (Util.getLoginStatus(Result_Screen.this)) {
					// If user is Patient
					if (Util.getUser_Type(Result_Screen.this)
							.equalsIgnoreCase("patient")) {
						// For patients the public clinic_count is reset to "0" on the way home.
						clinic_count = "0";
						Intent i = new Intent(Result_Screen.this,
								PatientMenuScreen.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					} else {
						// If user is Doctor
						Intent i = new Intent(Result_Screen.this,
								DentistMenuScreen.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				} else {// If Login Status False
					Intent i = new Intent(Result_Screen.this,
							SelectUserScreen.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				finish();
			}

		});

		final ImageView help = (ImageView) findViewById(R.id.help);

		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Show_Help();
			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"BackPress", "Back");
				EasyTracker.getInstance(Result_Screen.this).activityStop(
						Result_Screen.this);
				Intent i = new Intent(Result_Screen.this,
						DentistLocator_HomeScreen.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
				finish();
			}
		});

		// Tapping a row records the index and, if logged in and online, fetches that dentist's
		// clinics. The request keys are id, mobile and, for patients, patient_id.
		// Clinic_data_download posts them, then opens details.
		result.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"ResultClick",
						DentistLocator_HomeScreen.result[arg2].NAME);
				// The selected index is read later by bind_resultdetails, the rating dialog,
				// Add_to_MyDR, AppoSMS and the rating tasks. Each of them indexes
				// DentistLocator_HomeScreen.result with it, so a page reload between tap and use
				// changes which dentist they refer to.
				selected = arg2;
				if (Util.getLoginStatus(Result_Screen.this)) {
					if (Util.isConnectingToInternet(Result_Screen.this)) {
						// A fresh list per tap, so keys from an earlier tap are never sent again.
						nameValuePairs = new ArrayList<NameValuePair>();
						nameValuePairs.add(new BasicNameValuePair("id",
								DentistLocator_HomeScreen.result[selected].id));
						System.out
								.println("DentistLocator_HomeScreen.result[selected].MOBILE1 "
										+ DentistLocator_HomeScreen.result[selected].MOBILE1);
						// A missing mobile, either Java null or the text "null", is sent as the
						// literal string "NULL" so the mobile key is always present.
						if (DentistLocator_HomeScreen.result[selected].MOBILE1 != null
								&& !DentistLocator_HomeScreen.result[selected].MOBILE1
										.equalsIgnoreCase("null"))

							nameValuePairs
									.add(new BasicNameValuePair(
											"mobile",
											DentistLocator_HomeScreen.result[selected].MOBILE1));
						else
							nameValuePairs.add(new BasicNameValuePair("mobile",
									"NULL"));

						// patient_id is added only for patients; doctors browsing the list send
						// just id and mobile.
						if (Util.getUser_Type(Result_Screen.this)
								.equalsIgnoreCase("patient"))
							nameValuePairs.add(new BasicNameValuePair(
									"patient_id", Util
											.getMobile_number(Result_Screen.this)));

						// doctor_id is copied from the mobile number here; Create_ClinicData
						// stamps it onto every Clinic_Data it builds.
						doctor_id = DentistLocator_HomeScreen.result[selected].MOBILE1;
						new Clinic_data_download().execute();
					} else
						Util.ShowNetworkError(Result_Screen.this);
				} else {
					// Details need a logged-in user; guests get this alert and stay on the list.
					Util.showAlert(Result_Screen.this, "",
							"You need to Log-in to view the details", false,
							null, true, "Ok", 0);
				}
			}
		});
		// The bottom menu is shown and wired only for logged-in users; for guests the footer is
		// removed from layout with GONE.
		LinearLayout bottom_view = (LinearLayout) findViewById(R.id.footer);
		if (Util.getLoginStatus(Result_Screen.this)) {
			bottom_view.setVisibility(View.VISIBLE);
			Bottom_menu();
		} else {
			bottom_view.setVisibility(View.GONE);
		}

	}

	/**
	 * Finds the five footer buttons and sends each to the patient or doctor version of its screen,
	 * finishing this Activity. It must run after setContentView, since it looks the buttons up in
	 * the current layout, which is why both binding methods call it.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// Patients and doctors get different artwork for the second button, matching its different
		// target (My_Dr or My_favorite).
		if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase("patient"))
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		else
			menu2.setBackgroundResource(R.drawable.selector_menu2);

		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Result_Screen.this)) {
					if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Result_Screen.this,
								AppointmentList.class);
						startActivity(i);
						finish();
					} else {
						Intent i = new Intent(Result_Screen.this,
								Doctor_Appointments.class);
						startActivity(i);
						finish();
					}
				} else {
					Util.isConnectingToInternet(Result_Screen.this);
				}
			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Result_Screen.this)) {
					if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase(
							"patient")) {
						Util.GA_Trackin(Result_Screen.this,
								"Colget::ResultScreen", "BottomMenu My Dr",
								"Click");
						Intent i = new Intent(Result_Screen.this, My_Dr.class);
						startActivity(i);
						finish();
					} else {
						Util.GA_Trackin(Result_Screen.this,
								"Colget::ResultScreen", "BottomMenu Patient",
								"Click");
						Intent i = new Intent(Result_Screen.this,
								My_favorite.class);
						startActivity(i);
						finish();
					}
				} else {
					Util.isConnectingToInternet(Result_Screen.this);
				}
			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Result_Screen.this)) {

					if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Result_Screen.this,
								Patient_Notifications.class);
						startActivity(i);
						finish();
					} else {
						Intent i = new Intent(Result_Screen.this,
								Doctor_Notifications.class);
						startActivity(i);
						finish();

					}
				} else {
					Util.isConnectingToInternet(Result_Screen.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Result_Screen.this)) {
					if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Result_Screen.this,
								More_Screen.class);
						startActivity(i);
						finish();
					} else {
						Intent i = new Intent(Result_Screen.this,
								com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
						finish();
					}
				} else {
					Util.isConnectingToInternet(Result_Screen.this);
				}
			}
		});
		// The fourth button keeps its hover drawable and is disabled, so it shows as pressed and
		// ignores taps.
		menu4.setBackgroundResource(R.drawable.dentist_locator_hover);
		menu4.setEnabled(false);

	}

	LinearLayout layout_addqualif;
	LinearLayout layout_Practice_Focus;
	LinearLayout layout_address;

	ImageView img_rating;
	TextView txt_rating;
	TextView txt_click;
	/**
	 * Builds the details layout for DentistLocator_HomeScreen.result[selected]. Rows for missing
	 * fields are hidden, clinic timing views come from clinic_added, and the rating, add-doctor
	 * and appointment controls appear only for patients. It expects selected, msg_txt and
	 * clinic_added to be set by Clinic_data_download first.
	 */
	public void bind_resultdetails() {
		setContentView(R.layout.result_details);
		img_rating = (ImageView) findViewById(R.id.img_rating);
		txt_rating = (TextView) findViewById(R.id.txt_rating);
		txt_click = (TextView) findViewById(R.id.txt_click);

		img_help = (ImageView) findViewById(R.id.help);
		layout_addqualif = (LinearLayout) findViewById(R.id.layout_addqualif);
		layout_Practice_Focus = (LinearLayout) findViewById(R.id.layout_Practice_Focus);
		layout_address = (LinearLayout) findViewById(R.id.layout_address);
		ll_education = (LinearLayout) findViewById(R.id.ll_education);
		ll_emailid = (LinearLayout) findViewById(R.id.ll_emailid);
		ll_gender = (LinearLayout) findViewById(R.id.ll_gender);
		ll_lname = (LinearLayout) findViewById(R.id.ll_lname);
		ll_name = (LinearLayout) findViewById(R.id.ll_name);
		ll_speciality = (LinearLayout) findViewById(R.id.ll_speciality);
		ll_special_offers = (LinearLayout) findViewById(R.id.layout_Special_offers);
		// Set before any branching so Back and help switch to details behaviour even if a later
		// bind step throws.
		details = true;
		// Doctors viewing another dentist get no rating image, value or rate link.
		if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase("doctor")) {
			img_rating.setVisibility(View.GONE);
			txt_rating.setVisibility(View.GONE);
			txt_click.setVisibility(View.GONE);
		} else {
			txt_rating.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Opening the rating dialog passes its inputs through static fields on
					// AskRateDialogFragment, so they must be assigned before show is called.
					AskRateDialogFragment.patient_id = Util
							.getMobile_number(Result_Screen.this);
					AskRateDialogFragment.activity_type = "Result_Screen";
					AskRateDialogFragment.doctor_id = DentistLocator_HomeScreen.result[selected].MOBILE1;
					AskRateDialogFragment ohm = new AskRateDialogFragment();
					ohm.show(getFragmentManager(), "AskRateDialogFragment");

				}
			});
			txt_click.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					AskRateDialogFragment.patient_id = Util
							.getMobile_number(Result_Screen.this);
					AskRateDialogFragment.activity_type = "Result_Screen";
					AskRateDialogFragment.doctor_id = DentistLocator_HomeScreen.result[selected].MOBILE1;
					AskRateDialogFragment ohm = new AskRateDialogFragment();
					ohm.show(getFragmentManager(), "AskRateDialogFragment");
				}
			});

			img_rating.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});

		}
		// Same Home routing as on the list view, without resetting clinic_count.
		home = (ImageView) findViewById(R.id.home);

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// If Login Status True
				if (Util.getLoginStatus(Result_Screen.this)) {
					// If user is Patient
					if (Util.getUser_Type(Result_Screen.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Result_Screen.this,
								PatientMenuScreen.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					} else {
						// If user is Doctor
						Intent i = new Intent(Result_Screen.this,
								DentistMenuScreen.class);
						i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(i);
					}
				} else {// If Login Status False
					Intent i = new Intent(Result_Screen.this,
							SelectUserScreen.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);
				}
				finish();
			}

		});

		final ImageView help = (ImageView) findViewById(R.id.help);

		help.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Show_Help();
				Util.GA_Trackin(Result_Screen.this, "Colget::ResultScreen",
						"Help Button", "Click");
			}
		});

		// The help icon is hidden for non-patients, matching Show_Help, which shows nothing for
		// doctors on details.
		if (!Util.getUser_Type(Result_Screen.this).equalsIgnoreCase("patient")) {
			help.setVisibility(View.GONE);

		}

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		button_container = (LinearLayout) findViewById(R.id.button_container);

		// The add-to-My-Dr and appointment buttons exist only for patients; for doctors
		// button_container keeps its layout default.
		if (Util.getUser_Type(Result_Screen.this).equalsIgnoreCase("patient")) {
			button_container.setVisibility(View.VISIBLE);
			add_mydr = (Button) findViewById(R.id.add_mydr);
			// add_doctor comes from the flag in the clinic response, so a dentist already on the
			// list opens with the added artwork.
			if (add_doctor) {
				add_mydr.setBackgroundResource(R.drawable.addedtomydr_btn);
			}
			add_appointment = (Button) findViewById(R.id.add_appointment);

			add_mydr.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Once add_doctor is true further taps do nothing, which prevents a duplicate
					// add request.
					if (!add_doctor) {
						Util.GA_Trackin(Result_Screen.this,
								"Colget::ResultScreen", "Add to My Dr",
								"Click");
						if (Util.isConnectingToInternet(Result_Screen.this)) {

							nameValue = new ArrayList<NameValuePair>();
							nameValue.add(new BasicNameValuePair("doctor_id ",
									DentistLocator_HomeScreen.result[selected].MOBILE1));
							nameValue.add(new BasicNameValuePair("patient_id",
									Util.getMobile_number(Result_Screen.this)));
							// The add request goes as a GET query carrying doctor_id (the mobile
							// number) and patient_id. The nameValue list above is only printed by
							// Add_to_MyDR.
							String url = "https://www.dentalservice.example/app/appservice_v5/add_doctor.php?doctor_id="
									+ DentistLocator_HomeScreen.result[selected].MOBILE1
									+ "&patient_id=" + Util.getMobile_number(Result_Screen.this);
							System.out.println("Data From :"
									+ DentistLocator_HomeScreen.result[selected].MOBILE1
									+ " " + Util.getMobile_number(Result_Screen.this));
							new Add_to_MyDR().execute(url);
						} else
							Util.ShowNetworkError(Result_Screen.this);
					}
				}

			});

			add_appointment.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Util.GA_Trackin(Result_Screen.this,
							"Colget::ResultScreen", "Add Appointment", "Click");
					Log.i("Delete Button Clicked", "**********");
					// "No Data" from the clinic fetch means no clinic data came back for this
					// dentist. The patient is then offered an SMS request instead of the in-app
					// scheduling screen.
					if (msg_txt.equalsIgnoreCase("No Data")) {

						showAlertappo(name1.getText().toString()
								+ " does not have the app installed, would you like to request an appointment through a SMS?");
					} else {
						// The scheduling screen is given task "schedule" together with the
						// dentist's mobile as doc_id and the name.
						Intent i1 = new Intent(Result_Screen.this,
								SetRescheduleAppointment.class);
						i1.putExtra("task", "schedule");
						i1.putExtra("doc_id",
								DentistLocator_HomeScreen.result[selected].MOBILE1);
						i1.putExtra("name",
								DentistLocator_HomeScreen.result[selected].NAME);
						startActivity(i1);
					}

				}

			});

		}

		back = (ImageView) findViewById(R.id.back);
		heading = (TextView) findViewById(R.id.title);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				bind_resultview();
			}
		});

		// The title follows DentistLocator_HomeScreen.result_type: 1 for name, 2 for area,
		// anything else for pincode.
		if (DentistLocator_HomeScreen.result_type == 1)
			heading.setText("RESULTS BY NAME");
		else if (DentistLocator_HomeScreen.result_type == 2)
			heading.setText("RESULTS BY AREA");
		else
			heading.setText("RESULTS BY PINCODE");

		hide1 = (LinearLayout) findViewById(R.id.phone_hide);
		hide2 = (LinearLayout) findViewById(R.id.tel_hide);
		heading1 = (TextView) findViewById(R.id.name_heading);
		address_helo = (TextView) findViewById(R.id.address_hello);
		heading5 = (TextView) findViewById(R.id.phone_heading);
		heading6 = (TextView) findViewById(R.id.tel_heading);
		name = (TextView) findViewById(R.id.name);
		name1 = (TextView) findViewById(R.id.name1);
		phone = (TextView) findViewById(R.id.phone);
		tel = (TextView) findViewById(R.id.tel);
		TextView gender = (TextView) findViewById(R.id.gender);
		TextView emailid = (TextView) findViewById(R.id.emailid);
		TextView education = (TextView) findViewById(R.id.education);
		TextView addqualif = (TextView) findViewById(R.id.addqualif);
		TextView speciality = (TextView) findViewById(R.id.speciality);
		TextView Practice_Focus = (TextView) findViewById(R.id.Practice_Focus);
		TextView txt_sp_desc = (TextView) findViewById(R.id.txt_sp_desc);
		TextView txt_sp_offer_valid = (TextView) findViewById(R.id.txt_sp_offer_valid);
		 TextView txt_247 = (TextView)findViewById(R.id.txt_247);
		 TextView txt_experience = (TextView)findViewById(R.id.txt_experience);
		heading1.setTypeface(Asset.ColgateReady_Regular);
		txt_rating.setTypeface(Asset.ColgateReady_Regular);
		heading5.setTypeface(Asset.ColgateReady_Regular);
		heading6.setTypeface(Asset.ColgateReady_Regular);

		name.setTypeface(Asset.ColgateReady_Light);
		tel.setTypeface(Asset.ColgateReady_Light);
		phone.setTypeface(Asset.ColgateReady_Light);

		name.setPadding(5, 0, 0, 0);
		tel.setPadding(5, 0, 0, 0);
		phone.setPadding(5, 0, 0, 0);
		
		
		// The address is built from the four address lines, the city and the pincode. Each piece
		// is followed by a space except the fourth line, which runs straight into the city.
		String add_helo=DentistLocator_HomeScreen.result[selected].CADDRESS1+" "+
								DentistLocator_HomeScreen.result[selected].CADDRESS2+" "+
								DentistLocator_HomeScreen.result[selected].CADDRESS3+" "+
								DentistLocator_HomeScreen.result[selected].CADDRESS4 +
								DentistLocator_HomeScreen.result[selected].CCITY+" "+
								DentistLocator_HomeScreen.result[selected].CPINCODE;
		Log.d("Address From API",add_helo);
		if(!add_helo.equals("")){
			address_helo.setText(add_helo);
			layout_address.setVisibility(View.VISIBLE);
		}else{
			layout_address.setVisibility(View.GONE);
		}
		
		// Only the exact value "1" marks the dentist as available round the clock; anything else
		// leaves the field blank.
		if (DentistLocator_HomeScreen.result[selected].FULLTIME.equals("1")) {
			txt_247.setText("Available");
		} else {
			txt_247.setText("");
		}

		// Experience is shown only when START_YEAR is neither empty nor "0". In that case it is
		// the current calendar year minus START_YEAR, so a start ten years back shows 10. A
		// non-numeric year makes parseInt throw.
		if (DentistLocator_HomeScreen.result[selected].START_YEAR.equals("")
				|| DentistLocator_HomeScreen.result[selected].START_YEAR
						.equals(null)
				|| DentistLocator_HomeScreen.result[selected].START_YEAR
						.equals("0")) {

		} else {
			// mYear is a static field shared with the SMS date picker, which resets it before use.
			Calendar c = Calendar.getInstance();
			mYear = c.get(Calendar.YEAR);
			exp = String
					.valueOf(mYear
							- Integer
									.parseInt(DentistLocator_HomeScreen.result[selected].START_YEAR));
			txt_experience.setText(exp);
		}

		// The offer block is kept only when SPECIAL_OFFER is "1"; those are also the only rows
		// where Result_data reads the offer fields.
		if (DentistLocator_HomeScreen.result[selected].SPECIAL_OFFER
				.equals("1")) {
			String sp_start = DentistLocator_HomeScreen.result[selected].SPECIAL_OFFER_START_DATE;
			String sp_end = DentistLocator_HomeScreen.result[selected].SPECIAL_OFFER_END_DATE;
			
			// Offer dates arrive as yyyy-MM-dd and are shown as dd-MM-yyyy. A date that fails to
			// parse is logged and shown as an empty string beside From or To.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			String new_sp_start = "";
            String new_sp_end = "";
            try {
                Date spdt = format.parse(sp_start);
                SimpleDateFormat your_format = new SimpleDateFormat("dd-MM-yyyy");
                new_sp_start = your_format.format(spdt);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
            try {
            	Date epdt = format.parse(sp_end);
                SimpleDateFormat your_format = new SimpleDateFormat("dd-MM-yyyy");
                new_sp_end = your_format.format(epdt);
            } catch (ParseException e1) {
                e1.printStackTrace();
            }
			
			txt_sp_desc
			.setText(DentistLocator_HomeScreen.result[selected].SPECIAL_OFFER_DESC);	
			txt_sp_offer_valid.setText("From : " + new_sp_start  + "   To : " + new_sp_end );
		} else {
			ll_special_offers.setVisibility(View.GONE);
		}
		
		// An empty rating hides the value and leaves the rate link visible. A present rating is
		// shown and the rate link is hidden instead.
		if (DentistLocator_HomeScreen.result[selected].RATING
				.equals("")) {
			txt_rating.setText("0.0");
			txt_rating.setVisibility(View.GONE);			
		}
		else{
			txt_rating.setText(DentistLocator_HomeScreen.result[selected].RATING);
			txt_click.setVisibility(View.GONE);
		}

		name.setText(DentistLocator_HomeScreen.result[selected].TITLE + " "
				+ DentistLocator_HomeScreen.result[selected].NAME);
		name1.setText(DentistLocator_HomeScreen.result[selected].TITLE + " "
				+ DentistLocator_HomeScreen.result[selected].NAME);

		// Each optional field is hidden in two ways: by null here, and by an empty displayed text
		// in the length check after it, which catches empty strings from the server.
		if (DentistLocator_HomeScreen.result[selected].EMAIL1 != null) {
			emailid.setText(DentistLocator_HomeScreen.result[selected].EMAIL1);
		} else {
			emailid.setVisibility(View.GONE);
			ll_emailid.setVisibility(View.GONE);
		}
		// Text length 0 hides the whole row, label included.
		if(emailid.length()<=0)
			ll_emailid.setVisibility(View.GONE);

		if (DentistLocator_HomeScreen.result[selected].EDUCATION != null) {

			education.setText(DentistLocator_HomeScreen.result[selected].EDUCATION);
		} else {
			education.setVisibility(View.GONE);
			ll_education.setVisibility(View.GONE);
		}
		if(education.length()<=0)
			ll_education.setVisibility(View.GONE);
			
		

		if (DentistLocator_HomeScreen.result[selected].additional_qualification != null) {
			addqualif
					.setText(DentistLocator_HomeScreen.result[selected].additional_qualification);
		} else {
			addqualif.setVisibility(View.GONE);
			layout_addqualif.setVisibility(View.GONE);
		}
		if(addqualif.length()<=0)
			layout_addqualif.setVisibility(View.GONE);

		if (DentistLocator_HomeScreen.result[selected].specialization != null) {
			speciality
					.setText(DentistLocator_HomeScreen.result[selected].specialization);
		} else {
			speciality.setVisibility(View.GONE);
			ll_speciality.setVisibility(View.GONE);
		}
		if(speciality.length()<=0)
			ll_speciality.setVisibility(View.GONE);

		if (DentistLocator_HomeScreen.result[selected].GENDER != null) {
			gender.setText(DentistLocator_HomeScreen.result[selected].GENDER);
		} else {
			ll_gender.setVisibility(View.GONE);
		}
		if(gender.length()<=0)
			ll_gender.setVisibility(View.GONE);

		if (DentistLocator_HomeScreen.result[selected].PRACTICE_FOCUS == null
				&& DentistLocator_HomeScreen.result[selected].PRACTICE_FOCUS == "") {
			Practice_Focus.setVisibility(View.GONE);
		} else {
			Practice_Focus
					.setText(DentistLocator_HomeScreen.result[selected].PRACTICE_FOCUS);
		}
		if(Practice_Focus.length()<=0)
			layout_Practice_Focus.setVisibility(View.GONE);

		String address_txt = "";
		if (DentistLocator_HomeScreen.result[selected].MOBILE1 != null
				&& !DentistLocator_HomeScreen.result[selected].MOBILE1
						.equalsIgnoreCase("null")) {
			address_txt += DentistLocator_HomeScreen.result[selected].MOBILE1;
		}

		// The second mobile is listed only when it has exactly 10 characters, on its own line
		// after the first. The telephone pair below has no length check.
		if (DentistLocator_HomeScreen.result[selected].MOBILE2 != null
				&& !DentistLocator_HomeScreen.result[selected].MOBILE2
						.equalsIgnoreCase("null")
				&& DentistLocator_HomeScreen.result[selected].MOBILE2.length() == 10) {
			if (address_txt.length() > 0)
				address_txt += "\n"
						+ DentistLocator_HomeScreen.result[selected].MOBILE2;
			else
				address_txt += DentistLocator_HomeScreen.result[selected].MOBILE2;
		}

		// If neither mobile survives the checks, the whole phone row (hide1) is removed.
		if (address_txt.length() > 0)
			phone.setText(address_txt);
		else
			hide1.setVisibility(View.GONE);

		// address_txt is reused to collect the landline numbers in the same way.
		address_txt = "";
		if (DentistLocator_HomeScreen.result[selected].TEL1 != null
				&& !DentistLocator_HomeScreen.result[selected].TEL1
						.equalsIgnoreCase("null")) {
			address_txt += DentistLocator_HomeScreen.result[selected].TEL1;
		}

		if (DentistLocator_HomeScreen.result[selected].TEL2 != null
				&& !DentistLocator_HomeScreen.result[selected].TEL2
						.equalsIgnoreCase("null")) {
			if (address_txt.length() > 0)
				address_txt += "\n"
						+ DentistLocator_HomeScreen.result[selected].TEL2;
			else
				address_txt += DentistLocator_HomeScreen.result[selected].TEL2;
		}

		if (address_txt.length() > 0)
			tel.setText(address_txt);
		else
			hide2.setVisibility(View.GONE);
		LinearLayout clinic_contant = (LinearLayout) findViewById(R.id.clinic_details);
		// Clinic cards are added only after a successful clinic fetch. After "No Data" the
		// container stays empty. Each Clinic_info_Details is given its index when it builds its
		// view.
		if (clinic_added != null && !msg_txt.equalsIgnoreCase("No Data")) {
			views = new Clinic_info_Details[clinic_added.size()];

			for (int i = 0; i < views.length; i++) {
				views[i] = new Clinic_info_Details(getLayoutInflater(),
						Result_Screen.this, clinic_added.get(i));
				clinic_contant.addView(views[i].getView(i));
			}
		}
		// Bottom_menu runs again because setContentView replaced the footer buttons.
		Bottom_menu();
		chk_internet();

	}

	/**
	 * Stores the connection state in isInternetPresent.
	 */
	private void chk_internet() {
		check = new CheckInterNetConnection(getApplicationContext());
		isInternetPresent = check.isConnectingToInternet();
	}

	CheckInterNetConnection check;
	Boolean isInternetPresent = false;
	/**
	 * Keys read from the rating responses in GetDoctorRating and CheckDoctorRating.
	 */
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_RATING_COUNT = "rate_cnt";
	private static final String TAG_RATING = "rating";
	private static final String TAG_RATING_SUM = "sum_rate";
	JSONParser jsonParser = new JSONParser();
	JSONParser jParser = new JSONParser();
	JSONArray products = null;
	private ProgressDialog pDialog;
	/**
	 * Search keys read from Util before each page fetch. They are public statics, so other classes
	 * can see the last values used.
	 */
	public static String ohm, ohm_area, ohm_name, ohm_pin;
	
	
	
	/**
	 * Opens the system share chooser with a fixed plain-text invitation.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "Hey! I\u2019m on SmileDesk, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}

	/**
	 * Mobile number of the dentist whose clinics were last requested; Create_ClinicData copies it
	 * into each Clinic_Data.
	 */
	public static String doctor_id;
	Clinic_info_Details[] views;
	Clinic_Info_Data[] result_data;
	/**
	 * Rebuilt by Create_ClinicData for each tapped dentist and read by bind_resultdetails to build
	 * the clinic cards.
	 */
	public ArrayList<Clinic_Data> clinic_added = new ArrayList<Clinic_Data>();
	/**
	 * Current page of results, starting at 1. The scroll listener changes it before each fetch and
	 * Result_data sends it as page_no.
	 */
	public int page_no = 1;

	/**
	 * Fetches one page of search results. It appends page_no and the filter values held by
	 * DentistLocator_HomeScreen to nameValuePairs1, parses the data array into resu and replaces
	 * DentistLocator_HomeScreen.result with it. onPostExecute rebinds the list near the previous
	 * scroll position.
	 */
	public class Result_data extends
			AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// ProgressDialog.show can throw if the window is gone; the exception is swallowed so
			// the fetch still runs.
			try {
				progressDialog = ProgressDialog.show(Result_Screen.this, "",
						"Loading...", true);

			} catch (Exception exception) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// These keys are appended to whatever the scroll listener put in the list, so the list
			// must have been cleared and refilled just before execute.
			nameValuePairs1.add(new BasicNameValuePair("page_no", String
					.valueOf(page_no)));
			nameValuePairs1.add(new BasicNameValuePair("yrs_exp", DentistLocator_HomeScreen.yrs_exp));
			nameValuePairs1.add(new BasicNameValuePair("open_time", DentistLocator_HomeScreen.open_time));
			nameValuePairs1.add(new BasicNameValuePair("gender", DentistLocator_HomeScreen.gender));
			nameValuePairs1.add(new BasicNameValuePair("speciality", DentistLocator_HomeScreen.speciality));
			nameValuePairs1.add(new BasicNameValuePair("special_offers", DentistLocator_HomeScreen.special_offers));
			nameValuePairs1.add(new BasicNameValuePair("ratings", DentistLocator_HomeScreen.ratings));
			// data is a shared field also written by Add_to_MyDR and Clinic_data_download;
			// onPostExecute reads it, so overlapping tasks see each other's responses.
			data = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalservice.example/app/appservice_v5/locator_api.php?",
							nameValuePairs1);
			System.out.println("nameValuePairs "+nameValuePairs1);
			if (data != null) {
				try {
					object = new JSONObject(data);
					// The status may come under "message" or "msg"; "message" wins when both are
					// present.
					if (object.has("message")) {
						msg_txt = object.getString("message");
					} else {
						msg_txt = object.getString("msg");
					}

					// Any status other than "success" leaves resu and the home screen's array
					// untouched, so the old page stays displayed.
					if (msg_txt.equalsIgnoreCase("success")) {
						if (resu != null) {
							resu = null;
						}
						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  " + jsonArray.length());
						// One Result_Data is made per JSON element. An element that is JSON null
						// is left as a null slot in the array.
						resu = new Result_Data[jsonArray.length()];

						for (int i = 0; i < resu.length; i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							if (obj != null) {
									resu[i] = new Result_Data();
									resu[i].id = obj.getString("id");
									resu[i].MAILNO = obj.getString("MAILNO");
									resu[i].TITLE = obj.getString("TITLE");
									resu[i].NAME = obj.getString("NAME");
									resu[i].STATUS = obj.getString("STATUS");
									resu[i].PREFSTATE = obj
											.getString("PREFSTATE");
									resu[i].MEM_TYP = obj.getString("MEM_TYP");
									// MOBILE1 prefers MOBILE_WEB, then MOBILE1. If both are empty
									// the field keeps its default, which the later null checks on
									// MOBILE1 handle.
									String mbweb = obj.getString("MOBILE_WEB");
									String mb1 = obj.getString("MOBILE1");
									if (!mbweb.equals("")) {
										resu[i].MOBILE1 = obj
												.getString("MOBILE_WEB");
									} else if (!mb1.equals("")) {
										resu[i].MOBILE1 = obj
												.getString("MOBILE1");
									}
									resu[i].MOBILE2 = obj.getString("MOBILE2");
									resu[i].TEL1 = obj.getString("TEL1");
									resu[i].TEL2 = obj.getString("TEL2");
									resu[i].EMAIL1 = obj.getString("EMAIL1");
									resu[i].BRANCH = obj.getString("BRANCH");
									resu[i].REGION = obj.getString("REGION");
									resu[i].SMS_CODE = obj.getString("SMS_CODE");
									resu[i].APP_USER = obj.getInt("APP_USER");
									resu[i].OHM = obj.getString("ohm");
									resu[i].RATING = obj.getString("RATING");
									resu[i].GENDER = obj.getString("GENDER");
									resu[i].specialization = obj.getString("specialization");
									resu[i].additional_qualification = obj.getString("additional_qualification");
									resu[i].CADDRESS1 = obj.getString("CADDRESS1");
									resu[i].CADDRESS2 = obj.getString("CADDRESS2");
									resu[i].CADDRESS3 = obj.getString("CADDRESS3");
									resu[i].CADDRESS4 = obj.getString("CADDRESS4");
									resu[i].CCITY = obj.getString("CCITY");
									resu[i].CPINCODE = obj.getString("CPINCODE");
									resu[i].SPECIAL_OFFER = obj.getString("SPECIAL_OFFER");
									// The offer fields are read only for offers marked "1";
									// bind_resultdetails reads them under the same test.
									if (resu[i].SPECIAL_OFFER.equals("1")) {
										resu[i].SPECIAL_OFFER_DESC = obj.getString("SPECIAL_OFFER_DESC");
										resu[i].SPECIAL_OFFER_START_DATE = obj.getString("SPECIAL_OFFER_START_DATE");
										resu[i].SPECIAL_OFFER_END_DATE = obj.getString("SPECIAL_OFFER_END_DATE");
									}
									resu[i].FULLTIME = obj.getString("FULLTIME");
									resu[i].START_YEAR = obj.getString("START_YEAR");
																		
									// A non-empty mds_flag gives MDS with the MDS practice focus.
									// Otherwise a non-empty bds_flag gives BDS with the BDS focus.
									// With neither, EDUCATION stays unset and the focus is empty.
									String bds = obj.getString("bds_flag");
									if (!obj.getString("mds_flag").equals("")) {
										resu[i].EDUCATION = "MDS";
										resu[i].PRACTICE_FOCUS = obj.getString("mds_pratice_focus");
									} else {
										if (!bds.equals("")){
											resu[i].EDUCATION = "BDS";
											resu[i].PRACTICE_FOCUS = obj.getString("bds_pratice_focus");
										} else {
											resu[i].PRACTICE_FOCUS ="";
										}
									}
							}
						}
						// Item taps and the details view index DentistLocator_HomeScreen.result by
						// position, so after this assignment they refer to rows of the new page.
						DentistLocator_HomeScreen.result = resu;

					}
				} catch (Exception e) {
					// Any missing key or malformed JSON ends parsing for the whole page and sets
					// msg_txt to "error". Rows parsed before the failure stay only in resu and are
					// never published.
					error = true;
					msg_txt = "error";
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;

		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
				Log.d("STATUS", "POST EXECUTE 0");
			} catch (Exception e) {
			}
			Log.d("STATUS", "POST EXECUTE");
			// data is null when the request returned nothing; a time-out alert follows then.
			if (data != null) {
				// Both page branches do the same thing: on success they rebuild the adapter; on
				// any status other than "No Data" they show the time-out alert.
				if (page_no == 1) {
					if (msg_txt.equalsIgnoreCase("success") && resu != null) {
						String temp[] = new String[resu.length];
						// The last visible position is saved before setAdapter resets scrolling,
						// then restored, so the user stays at the same row index in the new page.
						int position = result.getLastVisiblePosition();
						result.setAdapter(new Result_adapter(Result_Screen.this, temp, resu));
						result.setSelectionFromTop(position, 0);
					} else if (!msg_txt.equalsIgnoreCase("No Data"))
						showAlert("Network Connection Time Out");
				} else {
					if (msg_txt.equalsIgnoreCase("success") && resu != null) {
						String temp[] = new String[resu.length];
						int position = result.getLastVisiblePosition();
						result.setAdapter(new Result_adapter(Result_Screen.this, temp, resu));
						result.setSelectionFromTop(position, 0);
					} else if (!msg_txt.equalsIgnoreCase("No Data"))
						showAlert("Network Connection Time Out");
				}
			} else {
				if (error) {
					error = false;
					showAlert("Network Connection Time Out");
				} else {
					showAlert("Network Connection Time Out");
				}
			}
		}
	}

	/**
	 * Builds the dialog inside runOnUiThread, so it may be called from any thread. The Ok button
	 * only closes it.
	 */
	public void showAlert(String msgshow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Result_Screen.this);
				alert.setMessage(msgshow);
				alert.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				alert.show();
			}
		});
	}

	/**
	 * Confirms the SMS text; SEND starts AppoSMS and GO BACK just closes. The positive and
	 * negative roles are reversed relative to the labels, so SEND is the negative button.
	 */
	public void showAlertconfirm_appo(String msgshow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Result_Screen.this);
				alert.setMessage(msgshow);
				alert.setPositiveButton("GO BACK",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				alert.setNegativeButton("SEND",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								new AppoSMS().execute();
							}
						});
				alert.show();
			}
		});
	}

	/**
	 * Date and time holders shared with the pickers in showAlertappo. mHour and mMinute are never
	 * assigned in this class, so the time picker opens at their defaults (0:00 unless set
	 * elsewhere).
	 */
	public static int mYear, mMonth, mDay, mHour, mMinute;
	/**
	 * Query list for page fetches, owned by the scroll listener and Result_data.
	 */
	ArrayList<NameValuePair> nameValuePairs1 = new ArrayList<NameValuePair>();
	/**
	 * Query list for the clinic fetch, built on item tap. Profile_data_download replaces it with
	 * its own list.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	/**
	 * Whether the selected dentist is already on the patient's list. Clinic_data_download sets it
	 * from the response flag and Add_to_MyDR sets it on success.
	 */
	boolean add_doctor;
	Button add_mydr, add_appointment;
	java.util.ArrayList<NameValuePair> nameValue;

	LinearLayout button_container;
        
	/**
	 * YES leads through a date picker and then a time picker. It formats both into appo_date and
	 * appo_time, then shows the SMS text for confirmation with showAlertconfirm_appo.
	 */
	public void showAlertappo(String msgshow) {
		runOnUiThread(new Runnable() {

			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(
						Result_Screen.this);
				alert.setMessage(msgshow);
				alert.setPositiveButton("NO",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
							}
						});
				// As in showAlertconfirm_appo, YES is on the negative button.
				alert.setNegativeButton("YES",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								final Calendar c = Calendar.getInstance();
								mYear = c.get(Calendar.YEAR);
								mMonth = c.get(Calendar.MONTH);
								mDay = c.get(Calendar.DAY_OF_MONTH);
								final DatePickerDialog datePicker = new DatePickerDialog(
										Result_Screen.this,
										new DatePickerDialog.OnDateSetListener() {

											@Override
											public void onDateSet(
													DatePicker view,
													int year,
													int monthOfYear,
													int dayOfMonth) {
												// The picker's month is zero-based, so 1 is added,
												// and day and month are not zero-padded. Day 7 with
												// month index 2 becomes "7-3-" followed by the year.
												appo_date = String
														.valueOf(dayOfMonth)
														+ "-"
														+ String.valueOf((monthOfYear + 1))
														+ "-" + year;
												TimePickerDialog timePicker = new TimePickerDialog(
														Result_Screen.this,
														new TimePickerDialog.OnTimeSetListener() {

															@Override
															public void onTimeSet(
																	TimePicker view,
																	int hourOfDay,
																	int minute) {
																// Minutes are zero-padded to two digits, so 5
																// becomes "05".
																String min;
																if (String
																		.valueOf(minute)
																		.length() == 1) {
																	min = "0"
																			+ String
																					.valueOf(minute);
																} else {
																	min = String
																			.valueOf(minute);
																}
																// Converts 24-hour to 12-hour form: hour 0 gives 12
																// am, 12 gives 12 pm, and 13 gives 1 pm. For example
																// 13:05 becomes "1:05 pm".
																if (hourOfDay >= 12) {
																	appo_time = String
																			.valueOf(hourOfDay > 12 ? hourOfDay - 12 : hourOfDay)
																			+ ":"
																			+ min
																			+ " pm";
																} else {
																	appo_time = String
																			.valueOf(hourOfDay == 0 ? 12 : hourOfDay)
																			+ ":"
																			+ min
																			+ " am";
																}

																// The confirm text includes the picked date and time
																// and the patient's own mobile number.
																showAlertconfirm_appo("Hello Dr, I would like to request an Appointment with you on "
																		+ appo_date
																		+ ", Time "
																		+ appo_time
																		+ ", Mob "
																		+ Util.getMobile_number(Result_Screen.this)
																		+ ". Please install SmileDesk App  http://goo.gl/YAb9An");

															}

														}, mHour, mMinute, false);
												timePicker.show();
											}

										}, mYear, mMonth, mDay);
								datePicker.show();
							}
						});
				alert.show();
			}
		});
	}

	/**
	 * Set by the pickers and read by AppoSMS, so the SMS always carries the last picked values.
	 */
	public static String appo_time, appo_date;

	/**
	 * Posts patient_id, doctor_id (the mobile), appo_date and appo_time. It returns "sent" only
	 * when the response msg is "success", and onPostExecute toasts one of two messages from that.
	 */
	class AppoSMS extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(Result_Screen.this);
			pDialog.setMessage("Sending appointment request...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("patient_id", Util
					.getMobile_number(Result_Screen.this)));
			params.add(new BasicNameValuePair("doctor_id",
					DentistLocator_HomeScreen.result[selected].MOBILE1));
			params.add(new BasicNameValuePair("appo_date", appo_date));
			params.add(new BasicNameValuePair("appo_time", appo_time));
			JSONObject json = jParser.makeHttpRequest(
							"https://www.dentalservice.example/app/appservice_v5/sendsms.php",
							"POST", params);

			// optString yields an empty string for a missing msg key, so a missing key counts as
			// failure rather than throwing.
			return "success".equalsIgnoreCase(json.optString("msg")) ? "sent" : null;
		}

		@Override
		protected void onPostExecute(String sent) {
			// The dialog is not cancelable, so it stays until this dismiss.
			pDialog.dismiss();

			if (sent != null)
				Toast.makeText(Result_Screen.this,
						"Appointment Request Send To Dr.", Toast.LENGTH_SHORT)
						.show();
			else
				Toast.makeText(Result_Screen.this,
						"Cannot access to server", Toast.LENGTH_SHORT)
						.show();

		}
	}

	/**
	 * A value of 1 refreshes the displayed rating with GetDoctorRating; other numbers do nothing,
	 * and non-numeric text makes parseInt throw.
	 */
	public void updateRating(String string) {
		if (Integer.parseInt(string) == 1)
			new GetDoctorRating().execute();
	}

	/**
	 * Shared by GetDoctorRating's background and post steps; CheckDoctorRating uses its own field
	 * of the same name.
	 */
	int success;
	/**
	 * Count and sum of ratings from the last GetDoctorRating response; the average is sum / count.
	 */
	public static String cnt_rate;
	public static String sum_rate;
	public static String dr_rating;
	public static String rate_counter;

	LinearLayout ll_education, ll_emailid, ll_gender, ll_lname, ll_name,
			ll_speciality, ll_special_offers;

    String Profile_data_download;
    Doctor_profile_Info_Data Doctor_profile_Info = new Doctor_profile_Info_Data();
    /**
     * Loads the selected dentist's full profile with type "profile" into Doctor_profile_Info, then
     * BindDoctorDetails writes it into the current layout. It assumes views such as lname exist
     * there.
     */
    public class Profile_data_download extends AsyncTask<String, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            try {
                progressDialog = ProgressDialog.show(Result_Screen.this,
                        "", "Please Wait...", true);

            } catch (Exception exception) {
            }
        }

        @Override
        protected Void doInBackground(String... params) {
        	// Overwrites nameValuePairs, so a later Clinic_data_download would send these keys
        	// unless an item tap rebuilds the list.
        	nameValuePairs = new ArrayList<NameValuePair>();
        	nameValuePairs.add(new BasicNameValuePair("doctor_id",DentistLocator_HomeScreen.result[selected].MOBILE1));
        	nameValuePairs.add(new BasicNameValuePair("type","profile"));
            Profile_data_download = JSONfunctions.getJSONfromURL("https://www.dentalservice.example/app/appservice_v5/doctor_details.php?",nameValuePairs);
            System.out.println("Profile_data_download "+Profile_data_download);
            Doctor_profile_Info = new Doctor_profile_Info_Data();
            if (Profile_data_download != null) {
                try {
                    System.out.println("Data  " + Profile_data_download);
                    object = new JSONObject(Profile_data_download);
                    // Only the "msg" key is read here; a missing key jumps to the catch.
                    msg_txt = object.getString("msg");

                    if (msg_txt.equalsIgnoreCase("success")) {

                        JSONArray jsonArray = object.getJSONArray("data");
                        System.out.println("Lengh  " + jsonArray.length());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.getJSONObject(i);
                            if (obj != null) {

                                Doctor_profile_Info.fname = obj.getString("FNAME");
                                Doctor_profile_Info.lname = obj.getString("LNAME");
                                Doctor_profile_Info.gender = obj.getString("GENDER");
                                Doctor_profile_Info.email = obj.getString("EMAIL1");
                                Doctor_profile_Info.mobile = obj.getString("MOBILE1");
                                Doctor_profile_Info.mds_flag = obj.getString("mds_flag");
                                Doctor_profile_Info.mds_pratice_focus = obj.getString("mds_pratice_focus");
                                Doctor_profile_Info.additional_qualification = obj.getString("additional_qualification");
                                String specialities = obj.getString("specialities");
                                try {
                                    // specialities arrives as a string holding a JSON array. Its
                                    // items are joined with commas onto show_Specialty, so
                                    // ["Ortho","Endo"] appends "Ortho,Endo". A parse failure only
                                    // logs.
                                    JSONArray array1=new JSONArray(specialities);
                                    System.out.println("array "+array1);
                                    if(array1!=null){
                                        for(int j=0;j<array1.length();j++) {
                                            System.out.println("array1.getString(j)"+array1.getString(j));
                                            // The first item gets no leading comma; every later
                                            // one is prefixed with one.
                                            if(j==0) {
                                                Doctor_profile_Info.show_Specialty = Doctor_profile_Info.show_Specialty + array1.getString(j);
                                            }
                                            else {
                                                Doctor_profile_Info.show_Specialty = Doctor_profile_Info.show_Specialty + "," + array1.getString(j);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    System.out.println(" e "+e);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    error = true;
                    System.out.println("Error  " + e.getMessage());
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            try {
                if (progressDialog != null)
                    progressDialog.dismiss();
            } catch (Exception e) {
            }
            // Details are bound only on success; failures close the dialog and clear the error
            // flag without telling the user.
            if (Profile_data_download != null) {
                if (msg_txt.equalsIgnoreCase("success"))
                {
                    BindDoctorDetails();
                }
            } else {
                if (error) {
                    error=false;
                }
            }
        }
    }

    /**
     * Sends the add-doctor GET built by the button handler. On a "success" msg it shows a
     * confirmation, sets add_doctor and swaps the button artwork, so later taps are ignored.
     */
    public class Add_to_MyDR extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Result_Screen.this, "",
						"Please Wait...", true);

			} catch (Exception exception) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// The complete URL comes in as the first parameter, and no separate pairs are passed
			// to the fetch.
			String URL = params[0];
			data = JSONfunctions.getJSONfromURL(URL, null);
			System.out.println("Data Res :" + data + nameValue.toString());

			if (data != null) {
				try {
					object = new JSONObject(data);
					msg_txt = object.getString("msg");
				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			if (data != null) {

				// result here is the ListView field, not a response; it is still set from the
				// earlier list binding, so this test does not depend on the reply.
				if (msg_txt.equalsIgnoreCase("success")) {
					if (result != null) {
						Util.showAlert(Result_Screen.this, "",
								"Doctor successfully added", false, null, true,
								"Ok", 0);
						// Setting the flag prevents a second add request from the button.
						add_doctor = true;
						add_mydr.setBackgroundResource(R.drawable.addedtomydr_btn);
					}
				}

			}
		}
	}

	/**
	 * Turns result_data from the clinic fetch into Clinic_Data objects for the details cards. Each
	 * day's slot list is compressed into from/till ranges with getFromTime and getToTime. The
	 * previous contents of clinic_added are dropped first.
	 */
	public void Create_ClinicData() {
		// A fresh list is made instead of clearing the old one, so nothing still holding the old
		// list sees it change.
		if (clinic_added != null) {
			clinic_added = null;
			clinic_added = new ArrayList<Clinic_Data>();
		}
		ohm = Util.getOHM_Type(Result_Screen.this);
		// With OHM type "yes" only the first clinic is kept; otherwise all returned clinics are.
		// An empty clinic array then fails on index 0.
		int x;
		if (ohm.equals("yes"))
			x = 1;
		else
			x = result_data.length;
		for (int i = 0; i < x; i++) {
			Clinic_Data clinic_Data = new Clinic_Data();
			clinic_Data.doctor_id = doctor_id;
			clinic_Data.Clinic_name = result_data[i].CLINIC_NAME;
			clinic_Data.clinic_id = result_data[i].clinic_id;
			clinic_Data.Clinic_city = result_data[i].PREFCITY;
			clinic_Data.Clinic_address = result_data[i].PREFADD1;
			clinic_Data.Clinic_pin_code = result_data[i].PINCODE;

			// Each day's time_slot is upper-cased before splitting so that "am" and "pm" parse
			// with the US locale.
			if (result_data[i].Clinictime.size() > 0) {
				for (int j = 0; j < result_data[i].Clinictime.size(); j++) {
					Working w = new Working();
					w.day = result_data[i].Clinictime.get(j).days;
					ArrayList<String> from = getFromTime(result_data[i].Clinictime
							.get(j).time_slot.toUpperCase());
					ArrayList<String> to = getToTime(result_data[i].Clinictime
							.get(j).time_slot.toUpperCase());
					// Ranges are paired by index and stop at the shorter list, so the k-th start
					// is matched with the k-th end.
					for (int k = 0; k < from.size() && k < to.size(); k++) {
						Time time2 = new Time();
						time2.from = from.get(k).toUpperCase();
						// till holds the start of the last 15-minute slot in the run, not that
						// slot's end. A run of 09:00, 09:15 and 09:30 gives 09:00 to 09:30.
						time2.till = to.get(k).toUpperCase();
						System.out.println(k + "  " + w.day + " time2.from "
								+ w.day + " " + time2.from + " - " + time2.till);
						w.Working_time.add(time2);
					}
					clinic_Data.working_details.add(w);
				}
			}
			clinic_added.add(clinic_Data);
		}
	}

	// Ends of contiguous 15-minute slot runs
	public ArrayList<String> getToTime(String list) {
		// Keeps each slot whose successor is not exactly 15 minutes later. The last slot is always
		// kept. For 09:00, 09:15, 09:30, 11:00 and 11:15 AM the result is 09:30 AM and 11:15 AM.
		// Bad JSON or an unparseable time leaves the list as built so far.
		System.out.println("Here");
		ArrayList<String> out_put = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(list);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					show.add(array.getString(i));
				}

				// Adjacency is decided with nextTime, so slots must be in ascending order for runs
				// to be found.
				for (int i = 0; i < show.size(); i++) {
					boolean b = i + 1 < show.size() ? nextTime(show.get(i))
							.equals(show.get(i + 1)) : false;
					if (!b) {
						out_put.add(show.get(i));
					}
				}
			}
		} catch (Exception e) {
		}
		return out_put;
	}

	/**
	 * Adds 900000 ms (15 minutes) to a "hh:mm a" time and returns it upper-cased in the same form,
	 * so 11:45 AM gives 12:00 PM. The string comparisons in getFromTime and getToTime depend on
	 * this exact format.
	 */
	public String nextTime(String time) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			// The time is parsed with no date, so a run crossing midnight wraps to 12:00 AM
			// instead of moving to a next day.
			from = new Date(from.getTime() + 900000);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		String day = "";

		// If parsing failed, from is still null and format throws. The callers' catch absorbs this
		// and they return the ranges found so far.
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		day = sdf.format(from);
		return day.toUpperCase();
	}

	// Starts of contiguous 15-minute slot runs
	public ArrayList<String> getFromTime(String list) {
		// Starts with the first slot, then adds the slot after every gap. For 09:00, 09:15, 09:30,
		// 11:00 and 11:15 AM the result is 09:00 AM and 11:00 AM, matching getToTime's ends index
		// for index.
		System.out.println("Here");
		ArrayList<String> out_put = new ArrayList<String>();
		ArrayList<String> show = new ArrayList<String>();
		try {
			JSONArray array = new JSONArray(list);
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					show.add(array.getString(i));
				}
				// An empty array throws here; the catch returns an empty list, so that day has no
				// ranges.
				out_put.add(show.get(0));
				// Each break at index i adds slot i+1 as the next start; a break at the last slot
				// adds nothing.
				for (int i = 0; i < show.size(); i++) {
					boolean b = i + 1 < show.size() ? nextTime(show.get(i))
							.equals(show.get(i + 1)) : false;
					if (!b) {
						if ((i + 1 < show.size()))
							out_put.add(show.get(i + 1));
					}
				}
			}
		} catch (Exception e) {
		}
		return out_put;
	}

    /**
     * Writes Doctor_profile_Info into the current layout and makes the phone number open the
     * dialer. Education shows MDS only when mds_flag is exactly "YES"; any other value shows BDS.
     */
    private void BindDoctorDetails()
    {
        TextView name = (TextView) findViewById(R.id.name);
        TextView lname = (TextView) findViewById(R.id.lname);
        TextView phone = (TextView) findViewById(R.id.phone);
        TextView gender = (TextView) findViewById(R.id.gender);
        TextView emailid = (TextView) findViewById(R.id.emailid);
        TextView education = (TextView) findViewById(R.id.education);
        TextView addqualif = (TextView) findViewById(R.id.addqualif);
        TextView speciality = (TextView) findViewById(R.id.speciality);
        TextView Practice_Focus = (TextView) findViewById(R.id.Practice_Focus);
        LinearLayout layout_addqualif = (LinearLayout) findViewById(R.id.layout_addqualif);
        LinearLayout layout_Practice_Focus = (LinearLayout) findViewById(R.id.layout_Practice_Focus);

        name.setText(Doctor_profile_Info.fname);
        lname.setText(Doctor_profile_Info.lname);
        gender.setText(Doctor_profile_Info.gender);
        emailid.setText(Doctor_profile_Info.email);
        phone.setText(Doctor_profile_Info.mobile);
        speciality.setText(Doctor_profile_Info.show_Specialty);

        if(Doctor_profile_Info.mds_flag.equals("YES"))
            education.setText("MDS");
        else
            education.setText("BDS");
        // Additional qualification and practice focus rows are shown only when their text is
        // non-empty.
        if(Doctor_profile_Info.additional_qualification.length()>0) {
            layout_addqualif.setVisibility(View.VISIBLE);
            addqualif.setText(Doctor_profile_Info.additional_qualification);
        }
        else
            layout_addqualif.setVisibility(View.GONE);
        if(Doctor_profile_Info.mds_pratice_focus.length()>0) {
            layout_Practice_Focus.setVisibility(View.VISIBLE);
            Practice_Focus.setText(Doctor_profile_Info.mds_pratice_focus);
        }
        else
            layout_Practice_Focus.setVisibility(View.GONE);

        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        phone.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:"+Doctor_profile_Info.mobile));
                startActivity(callIntent);
            }
        });

    }

	/**
	 * Fetches the count and sum of ratings for the selected dentist and shows their average
	 * rounded to a half-star label. When there are no ratings, or the fetch fails, it shows the
	 * rate link instead.
	 */
	class GetDoctorRating extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();

			params.add(new BasicNameValuePair("doctor_id",
					DentistLocator_HomeScreen.result[selected].MOBILE1));

			// makeHttpRequest's result is used straight away, so a null response fails at
			// json.toString on the next line.
			JSONObject json = jParser.makeHttpRequest(
					URL.get_doctor_rating, "POST",
					params);

			Log.d("Single Product Details", json.toString());

			try {
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					success = 1;
					products = json.getJSONArray(TAG_PRODUCTS);
					// With several products, the values from the last one are kept.
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);
						cnt_rate = c.getString(TAG_RATING_COUNT);
						sum_rate = c.getString(TAG_RATING_SUM);
					}
				} else
					return null;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// The average is shown only when the fetch reported success and at least one rating
			// exists.
			if (success == 1 && Double.parseDouble(cnt_rate) > 0) {
				txt_rating.setVisibility(View.VISIBLE);
				// Average is sum / count; a sum of 11 over 3 ratings gives about 3.67.
				rating = Double.parseDouble(sum_rate)
						/ Double.parseDouble(cnt_rate);

				// Averages map down to half-star steps: 3.67 falls in [3.5, 4.0) and shows "3.5".
				// Averages in [1.0, 1.5) show "1", and 5.0 or above shows "5".
				if (rating >= .5 && rating < 1.0) {
					txt_rating.setText("1.0");
				} else if (rating >= 1.0 && rating < 1.5) {
					txt_rating.setText("1");
				} else if (rating >= 1.5 && rating < 2.0) {
					txt_rating.setText("1.5");
				} else if (rating >= 2.0 && rating < 2.5) {
					txt_rating.setText("2");
				} else if (rating >= 2.5 && rating < 3.0) {
					txt_rating.setText("2.5");
				} else if (rating >= 3.0 && rating < 3.5) {
					txt_rating.setText("3");
				} else if (rating >= 3.5 && rating < 4.0) {
					txt_rating.setText("3.5");
				} else if (rating >= 4.0 && rating < 4.5) {
					txt_rating.setText("4");
				} else if (rating >= 4.5 && rating < 5.0) {
					txt_rating.setText("4.5");
				} else {
					txt_rating.setText("5");
				}
			} else {
				// Clearing and hiding the value while showing txt_click invites the patient to
				// rate instead.
				txt_rating.setText("");
				txt_rating.setVisibility(View.GONE);
				txt_click.setVisibility(View.VISIBLE);
			}
		}
	}

	double rating;

	/**
	 * Asks whether this patient has already rated the dentist. Code 1 stores the given rating and
	 * sets rate_counter to "1". Code 2 resets dr_rating to "0.0". Every other code, including 3
	 * and 4, shows a server error toast.
	 */
	class CheckDoctorRating extends AsyncTask<String, String, String> {
		int success;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected String doInBackground(String... args) {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			Log.d(Util.getMobile_number(Result_Screen.this),
					DentistLocator_HomeScreen.result[selected].MOBILE1);
			params.add(new BasicNameValuePair("patient_id", Util
					.getMobile_number(Result_Screen.this)));
			params.add(new BasicNameValuePair("doctor_id",
					DentistLocator_HomeScreen.result[selected].MOBILE1));

			JSONObject json = jsonParser.makeHttpRequest(
					URL.check_doctor_rating, "POST",
					params);

			Log.d("Create Response", json.toString());

			try {
				success = json.getInt(TAG_SUCCESS);
				// Codes 2 to 4 are kept as is and any other value becomes 0, so onPostExecute only
				// has to tell 1 and 2 apart from the rest.
				if (success == 1) {
					dr_rating = json.getString(TAG_RATING);
					success = 1;
				} else if (success == 2)
					success = 2;
				else if (success == 3)
					success = 3;
				else if (success == 4)
					success = 4;
				else
					success = 0;
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			// rate_counter and dr_rating are public statics, so the result is read elsewhere
			// rather than shown here.
			if (success == 1) {
				rate_counter = "1";
			} else if (success == 2) {
				dr_rating = "0.0";
			} else {
				Toast.makeText(Result_Screen.this,
						"Cannot access to server", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	// Time Table
	public class Clinic_data_download extends AsyncTask<String, Void, Void> {
		/**
		 * Fetches the tapped dentist's clinics with the keys built on item tap. It fills
		 * result_data with each clinic's address and per-day slot lists, and reads the
		 * already-added flag. On success it builds clinic data and opens details. On "No Data" it
		 * opens details without clinics.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Result_Screen.this, "",
						"Please Wait...", true);

			} catch (Exception exception) {
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			// nameValuePairs must already hold id, mobile and, for patients, patient_id from the
			// item click.
			data = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalservice.example/app/appservice_v5/get_clinic_address.php?",
							nameValuePairs);

			if (data != null) {
				try {
					System.out.println("Data  " + data);
					object = new JSONObject(data);
					msg_txt = object.getString("msg");
					// optBoolean gives false when the flag is missing or not boolean, so the add
					// button then starts enabled.
					add_doctor = object.optBoolean("flag");

					if (msg_txt.equalsIgnoreCase("success")) {

						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  " + jsonArray.length());

						// result_data is replaced wholesale, so Create_ClinicData only sees
						// clinics from this response.
						result_data = new Clinic_Info_Data[jsonArray.length()];

						for (int i = 0; i < result_data.length; i++) {
							JSONObject obj = jsonArray.getJSONObject(i);
							if (obj != null) {
								result_data[i] = new Clinic_Info_Data();
								result_data[i].clinic_id = obj.getString("id");
								result_data[i].CLINIC_CONTACT = obj
										.getString("CLINIC_CONTACT");
								result_data[i].CLINIC_DAY = obj
										.getString("CLINIC_DAY");
								result_data[i].CLINIC_NAME = obj
										.getString("CLINIC_NAME");
								result_data[i].CLINIC_WORKING_HOUR = obj
										.getString("CLINIC_WORKING_HOUR1");

								result_data[i].doctor_id = obj
										.getString("doctor_id");
								result_data[i].PINCODE = obj
										.getString("PINCODE");
								result_data[i].PREFADD1 = obj
										.getString("PREFADD1");
								result_data[i].PREFADD2 = obj
										.getString("PREFADD2");
								result_data[i].PREFADD3 = obj
										.getString("PREFADD3");
								result_data[i].PREFADD4 = obj
										.getString("PREFADD4");
								result_data[i].PREFCITY = obj
										.getString("PREFCITY");

								// CLINIC_DAY is a string holding a JSON array of day names. Each
								// day adds one ClinicTimeData whose slot list comes from the
								// matching hours field.
								String CLINIC_DAY = obj.getString("CLINIC_DAY");
								JSONArray array_CLINIC_DAY = new JSONArray(
										CLINIC_DAY);
								if (array_CLINIC_DAY != null) {
									for (int j = 0; j < array_CLINIC_DAY
											.length(); j++) {
										ClinicTimeData clinicTimedata = new ClinicTimeData();

										clinicTimedata.days = array_CLINIC_DAY
												.getString(j);
										// Monday to Sunday map to CLINIC_WORKING_HOUR1 to 7. Any
										// other day text leaves time_slot null, and
										// Create_ClinicData then fails on it with toUpperCase.
										if (clinicTimedata.days
												.equals("Monday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR1");
										} else if (clinicTimedata.days
												.equals("Tuesday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR2");
										} else if (clinicTimedata.days
												.equals("Wednesday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR3");
										} else if (clinicTimedata.days
												.equals("Thursday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR4");
										} else if (clinicTimedata.days
												.equals("Friday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR5");
										} else if (clinicTimedata.days
												.equals("Saturday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR6");
										} else if (clinicTimedata.days
												.equals("Sunday")) {
											clinicTimedata.time_slot = obj
													.getString("CLINIC_WORKING_HOUR7");
										}

										result_data[i].Clinictime
												.add(clinicTimedata);
									}
								}
							}
						}
					}
				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			} else {
				Log.d("RESult Screen",
						"No data found on click of list");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			// Success binds details only after Create_ClinicData, because bind_resultdetails reads
			// clinic_added. A failed or empty fetch stays on the list.
			if (data != null) {
				if (msg_txt.equalsIgnoreCase("success")) {
					if (result != null) {
						Create_ClinicData();
						bind_resultdetails();
						if (!Util.isConnectingToInternet(Result_Screen.this))
                        {
                            Util.ShowNetworkError(Result_Screen.this);

                        }
					}
				} else if (msg_txt.equalsIgnoreCase("No Data")) {
					// With "No Data" the old clinic_added is not rebuilt, but bind_resultdetails
					// skips the clinic cards whenever msg_txt is "No Data".
					bind_resultdetails();
				}
			} else {
				if (error) {
					error = false;
				}
			}
		}
	}
}
