/*
 * Lets a dentist post a leave announcement for a date range and lists the ones already saved on
 * the server. onCreate builds the form and bottom menu, and each onResume starts
 * GetDiagnosticsList, which fetches the list in the background and hands it to update_List.
 * Submitting checks the form, then asks whether patients should be informed; the answer is stored
 * in notify before SetAnnouncement posts the entry. On success it reloads the list through a new
 * GetDiagnosticsList. Both tasks share the success field and pDialog, and the picked dates and
 * message live in static fields that every instance shares.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Vacation_Adapter;
import com.app.colgate.Doctor.Adaptor.Vacation_Data;
import com.app.colgate.Doctor.notify.AnnouncementUserOptions;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorAnnouncementsActivity extends Activity{

	/**
	 * Result code written by whichever background task ran last and read in its onPostExecute; the
	 * list response fills it from "status", the save response from "success".
	 */
	int success;
	private ProgressDialog pDialog;

	EditText et_msg;
	JSONParser jsonParser = new JSONParser();

	Button menu1, menu2, menu3, menu4, menu5;

	/**
	 * Form pairs for the list request; each GetDiagnosticsList run adds a doctor_id pair to this
	 * field list.
	 */
	ArrayList <NameValuePair> nameValuePairs = new ArrayList <NameValuePair>();
	/**
	 * message holds the last submitted text for the confirm dialog; notify is "1" or "0" from the
	 * inform-patients dialog and is read by SetAnnouncement.
	 */
	public static String message, notify;

	/**
	 * Dates are stored as day-month-year with no zero padding and are sent to the server in that
	 * form.
	 */
	public static String from_date;
	public static String to_date;
	/**
	 * Set to today's date in onCreate, so both date pickers open on today; a pick does not move
	 * them.
	 */
	public static int mYear, mMonth, mDay;

	int[] help_img = { R.drawable.help30 };

	public static Vacation_Data[] result;

	ListView list;
	Vacation_Adapter adapter;
	/**
	 * Vacation_Data entries are collected in userArray, which feeds the adapter; final_userArreay
	 * gets the same entries.
	 */
	public Vacation_Data d_Data;
	ArrayList<Vacation_Data> userArray;

	ArrayList<Vacation_Data> final_userArreay;

	public String data;
	JSONObject object;

	Button btn_from, btn_to;
	private static final String TAG_SUCCESS = "success";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_doctor_announcements);

		// Called before the form views are looked up; it only touches the bottom menu buttons.
		Bottom_menu();
		et_msg = (EditText) findViewById(R.id.et_msg);
		btn_from = (Button) findViewById(R.id.btn_from);
		btn_to = (Button) findViewById(R.id.btn_to);
		Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Analytics tracking is stopped here before closing, since the back button
				// bypasses any other stop call in this file.
				EasyTracker.getInstance(DoctorAnnouncementsActivity.this).activityStop(DoctorAnnouncementsActivity.this);
				finish();
			}
		});
		
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorAnnouncementsActivity.this, "Colget::AddNewDiagnosticsActivity", "Home", "Click");
				Intent loginIntent = new Intent(DoctorAnnouncementsActivity.this,DentistMenuScreen.class);
				// CLEAR_TOP drops activities above an existing menu screen in the stack instead of
				// stacking another copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
	}

	/**
	 * Bound from the layout (it takes a View), so the method name must match the layout's onClick
	 * attribute.
	 */
	public void from_date_action(View v) {
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// monthOfYear is zero-based, hence the +1: day 7 with monthOfYear 2
						// becomes "7-3-" followed by the year.
						from_date = dayOfMonth + "-" + (monthOfYear + 1) + "-"
								+ year;
						btn_from.setText(from_date);
					}
				}, mYear, mMonth, mDay);
		dpd.show();
	}

	public void to_date_action(View v) {
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {
					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						to_date = dayOfMonth + "-" + (monthOfYear + 1) + "-"
								+ year;
						btn_to.setText(to_date);
					}
				}, mYear, mMonth, mDay);
		dpd.show();
	}

	/**
	 * Checks run in order, and the first failure shows its alert and stops: both dates, then a
	 * non-empty message, then connectivity. Only when all pass does the notify dialog open, and
	 * that dialog starts the save.
	 */
	public void submit_annoucement(View v) {

		// After update_List() the buttons are empty and only show the hint
		if(btn_from.getText().toString().equalsIgnoreCase("From") || btn_from.getText().toString().equals("")
				|| btn_to.getText().toString().equalsIgnoreCase("To") || btn_to.getText().toString().equals("")){
			Util.showAlert(this, "App Alert", "Please Select both the dates.", false, null, true, "Ok",0);
		}else if(et_msg.getText().toString().equals("")){
			Util.showAlert(this, "App Alert", "Please provide message.", false, null, true, "Ok",0);
		}else if(!Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
			Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
		}else{
			showAlertNotify("Do you want to inform your patients");
		}

		// Runs on every submit, whatever the outcome, looking the menu buttons up again and
		// attaching new listeners.
		Bottom_menu();

	}

	/**
	 * Menu buttons 1, 3, 4 and 5 open other screens only when online and finish this one; menu2
	 * stands for this screen, so it gets an empty listener, the hover background and is disabled.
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
				Util.GA_Trackin(DoctorAnnouncementsActivity.this, "Colget::DoctorAnnouncementsActivity", "BottomMenu Appointment", "Click");
				if(Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
					Intent i = new Intent(DoctorAnnouncementsActivity.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				}	else {
					Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
				}
			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		menu3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorAnnouncementsActivity.this, "Colget::DoctorAnnouncementsActivity", "BottomMenu Notification", "Click");
				if(Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
					Intent i = new Intent(DoctorAnnouncementsActivity.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorAnnouncementsActivity.this, "Colget::DoctorAnnouncementsActivity", "BottomMenu Dentist Locator", "Click");
				if(Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
					Intent i = new Intent(DoctorAnnouncementsActivity.this, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
				}
			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorAnnouncementsActivity.this, "Colget::DoctorAnnouncementsActivity", "BottomMenu More", "Click");
				if(Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
					Intent i = new Intent(DoctorAnnouncementsActivity.this, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
				}
			}
		});

		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	/**
	 * Loads the announcements for the doctor id taken from Util.getMobile_number, converts them to
	 * Vacation_Data and shows them through update_List.
	 */
	class GetDiagnosticsList extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// pDialog is shared with SetAnnouncement; each task creates its own dialog here and
			// dismisses it in onPostExecute.
			pDialog = new ProgressDialog(DoctorAnnouncementsActivity.this);
			pDialog.setMessage("Loading. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(DoctorAnnouncementsActivity.this)));
			data = JSONfunctions
					.getJSONfromURL(
							"https://www.dental-portal.example/app/appservice_v5/list_announce.php",
							nameValuePairs);
			try {
				// A null response leaves success unchanged, so onPostExecute acts on whatever
				// value the field already held.
				if (data != null) {
					System.out.println("Data  " + data);
					JSONArray array = null;
					object = new JSONObject(data);
					success = object.getInt("status");
					
					if (success == 1) {
						array = object.getJSONArray("data");
						if (array != null) {
							// Both lists are rebuilt only when status is 1 and a data array
							// exists; otherwise the lists from an earlier load stay in place.
							userArray = new ArrayList<Vacation_Data>();
							final_userArreay = new ArrayList<Vacation_Data>();
							for (int i = 0; i < array.length(); i++) {
								
								JSONObject jsonObject = array.getJSONObject(i);
								Vacation_Data dr_data = new Vacation_Data();

								dr_data.id = jsonObject.getString("id");
								
								String sdate=jsonObject.getString("start_date");
								// Server dates arrive as yyyy-MM-dd and are reshown as "MMM dd,
								// yyyy", so month 03 day 05 becomes "Mar 05, " and the year. If
								// parsing fails, the field is left null.
								SimpleDateFormat form = new SimpleDateFormat("yyyy-MM-dd");
								SimpleDateFormat postFormater = null;
								Date date= null;
								String newsDateStr = null;
								try {
									date = form.parse(sdate);
									postFormater = new SimpleDateFormat("MMM dd, yyyy");
									newsDateStr = postFormater.format(date);
									
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								dr_data.start_date = newsDateStr;
								
								String edate=jsonObject.getString("end_date");
								SimpleDateFormat form1 = new SimpleDateFormat("yyyy-MM-dd");
								SimpleDateFormat postFormater1 = null;
								Date eddate= null;
								String neweDateStr = null;
								try {
									eddate = form1.parse(edate);
									postFormater1 = new SimpleDateFormat("MMM dd, yyyy");
									neweDateStr = postFormater1.format(eddate);
								} catch (Exception e1) {
									e1.printStackTrace();
								}
								dr_data.end_date = neweDateStr; 
								dr_data.message = jsonObject
										.getString("message");

								userArray.add(dr_data);
								final_userArreay.add(dr_data);
							}
						}
					} else if (success == 2) {
						// Status 1 and 2 keep their values and any other status becomes 0;
						// onPostExecute treats 0 as a server error.
						success = 2;
					} else {
						success = 0;
					}
				}
			} catch (Exception e) {
				System.out.println("Error  " + e.getMessage());
			}
			return null;
		}
		@Override
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();
			if (success == 1) {						
				list = (ListView) findViewById(R.id.list);
				update_List();
			} else if (success == 2) {
				list = (ListView) findViewById(R.id.list);
				if (userArray != null && final_userArreay != null) {
					update_List();
				}
				
				Util.showAlert(DoctorAnnouncementsActivity.this,
						"Dental Care Center", "You can now announce your leave which would be visible to the patients", false, null,
						true, "Ok",0);
			} else {
				Util.showAlert(DoctorAnnouncementsActivity.this,
						"Dental Care Center", "Cannot access to server",
						false, null, true, "Ok",0);
			}
		}
	}

	/**
	 * Clears both date buttons back to their hints and empties the message, so a successful save
	 * also resets the form. list must already be set, which onPostExecute does before calling
	 * this.
	 */
	public void update_List() {
		btn_from.setText("");
		btn_from.setHint("From");
	
		btn_to.setText("");
		btn_to.setHint("To");
		
		et_msg.setText("");
		
		adapter = new Vacation_Adapter(DoctorAnnouncementsActivity.this,
				this, userArray);
		// A new adapter is built each time instead of updating the old one; the
		// notifyDataSetChanged and invalidate calls follow the new adapter.
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		list.invalidate();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs after onCreate and on every return to the screen, so the list reloads each time it
		// becomes visible.
		if(Util.isConnectingToInternet(DoctorAnnouncementsActivity.this)) {
			Log.d("Doctor", Util.getMobile_number(DoctorAnnouncementsActivity.this));
			new GetDiagnosticsList().execute();
		} else {
			Util.ShowNetworkError(DoctorAnnouncementsActivity.this);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	class SetAnnouncement extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(DoctorAnnouncementsActivity.this);
			pDialog.setMessage("Recording Announcement..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			// notify must already be set; showAlertNotify sets it just before starting this task.
			message = et_msg.getText().toString();
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(DoctorAnnouncementsActivity.this)));
			params.add(new BasicNameValuePair("start_date", from_date));
			params.add(new BasicNameValuePair("end_date", to_date));
			// The stored message is the typed text with a line break and "Announcement: " put in
			// front.
			params.add(new BasicNameValuePair("message", "\nAnnouncement: " + message));
			params.add(new BasicNameValuePair("notify", notify));
			JSONObject json = jsonParser
					.makeHttpRequest(
							"https://www.dental-portal.example/app/appservice_v5/enter_announce.php",
							"POST", params);
			// Check your log cat for JSON reponse
			Log.d("Create Response", json.toString());
			try {
				// Status codes 1, 2, 3, 4, 11 and 12 keep their values and others become 0.
				// onPostExecute tells apart only 1 and 2 and shows the server error for every
				// other code.
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					success = 1;
				} else if (success == 2) {
					success = 2;
				} else if (success == 11) {
					success = 11;
				} else if (success == 12) {
					success = 12;
				} else if (success == 3) {
					success = 3;
				} else if(success==4)
				{
					success=4;
				}				
				else {
					success = 0;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			return null;
		}
		@Override
		protected void onPostExecute(String file_url) {			
			pDialog.dismiss();			
			if (success == 1) {
				// On success the plain typed text, without the prefix, is passed to
				// Util.SetAnnouncementMessage.
				Util.SetAnnouncementMessage(DoctorAnnouncementsActivity.this,
						message);
				et_msg.setText("");
				if(notify.equals("1"))
				{
					showAlertConfirm("Please use any of the options to inform your patients.");
				}
				else
				{
					Toast.makeText(DoctorAnnouncementsActivity.this, "Doctor Announcement Saved", Toast.LENGTH_SHORT).show();
				}
				// The list is fetched again so the new entry shows up; that load also clears the
				// form through update_List.
				new GetDiagnosticsList().execute();
			}
			else if (success == 2) {
				Util.showAlert(DoctorAnnouncementsActivity.this, "Dental Care Center", "Fail to enter announcement dates",
						false, null, true, "Ok",0);
			} else {
				Util.showAlert(DoctorAnnouncementsActivity.this,
						"Dental Care Center", "Cannot access to server",
						false, null, true, "Ok",0);
			}
		}
	}
	
	/**
	 * Only finishes the activity; it does not refresh anything.
	 */
	public void update_List_API()
	{		
		finish();
	}
	
	public void showAlertNotify(final String msgshow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(DoctorAnnouncementsActivity.this);
				alert.setMessage(msgshow);
				// The button labelled "NO" is the positive button and the "YES" label is on the
				// negative one. Each sets notify before starting SetAnnouncement, "0" for NO and
				// "1" for YES.
				alert.setPositiveButton("NO", new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								notify = "0";
								new SetAnnouncement().execute();
							}
						});
				alert.setNegativeButton("YES",	new android.content.DialogInterface.OnClickListener() {							
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								notify = "1";
								new SetAnnouncement().execute();						
							}
						});
				alert.show();
			}
		});
	}	
	
	public void showAlertConfirm(final String msgshow) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(DoctorAnnouncementsActivity.this);
				alert.setMessage(msgshow);
				alert.setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// The static message is passed to AnnouncementUserOptions through
								// its static field before it starts; this activity stays open
								// under it.
								AnnouncementUserOptions.message = message;
								Intent intent = new Intent(DoctorAnnouncementsActivity.this,AnnouncementUserOptions.class);
								startActivity(intent);					
							}
						});
				alert.show();
			}
		});
	}
}
