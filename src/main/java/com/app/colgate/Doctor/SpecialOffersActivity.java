/*
 * Lets a dentist publish a special offer for a date range and lists the offers already saved.
 * onResume starts GetDiagnosticsList, which posts the doctor id from Util.getMobile_number, parses
 * the returned offers into userArray and, back on the UI thread, binds them to the ListView
 * through update_List. submit_offers checks the two date buttons and the offer text, keeps the
 * text in the static special_offers, then showAlertNotify asks whether patients should be told.
 * Either answer sets the static notify and runs SetSpecialOffers, which posts the offer, dates and
 * flag and, on success, clears the form and reloads the list. Both tasks share pDialog and the
 * success field, and each task reads its own outcome from success in its onPostExecute.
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
import com.app.colgate.Doctor.Adaptor.SpecialOffer_Adapter;
import com.app.colgate.Doctor.Adaptor.SpecialOffer_Data;
import com.app.colgate.Doctor.notify.SpecialNotifyUserOptions;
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

public class SpecialOffersActivity extends Activity {
	EditText et_offers;
	ListView list;
	public SpecialOffer_Data d_Data;
	int[] help_img = { R.drawable.help30 };
	Button btn_from,btn_to;
	JSONParser jsonParser = new JSONParser();
	JSONObject object;	
	
	private ProgressDialog pDialog;

	private static final String TAG_SUCCESS = "success";

	/**
	 * Set only by the date pickers and sent as start_date and end_date; they stay null until a
	 * date is picked, and submit_offers checks the button labels rather than these fields.
	 */
	public String from_date,to_date;
	
	/**
	 * Static, so shared by every instance; set to today in onCreate and used only as the initial
	 * selection of both pickers, so each picker reopens on today rather than on the last choice.
	 */
	public static int mYear,mMonth,mDay;
	
	//SPECIAL OFFERS DATA
	public static String special_offers,notify;
	
	
	// bottom Menu
	Button menu1, menu2, menu3, menu4, menu5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_special_offers);		
		
		btn_from=(Button)findViewById(R.id.btn_from);
		btn_to=(Button)findViewById(R.id.btn_to);
		
		// Today's date seeds the pickers; Calendar.MONTH is zero-based, which DatePickerDialog
		// also expects, so no adjustment is needed here.
		final Calendar c = Calendar.getInstance();
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);	
		

		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Analytics tracking for this screen is stopped before finish so the session is
				// closed on the back action.
				EasyTracker.getInstance(SpecialOffersActivity.this)
						.activityStop(SpecialOffersActivity.this);
				finish();

			}
		});
		
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(SpecialOffersActivity.this, "Acme::AddNewDiagnosticsActivity","Home", "Click");

				Intent loginIntent = new Intent(
						SpecialOffersActivity.this,
						com.app.colgate.Doctor.DentistMenuScreen.class);
				// With CLEAR_TOP, an existing DentistMenuScreen in the back stack is brought
				// forward and the activities above it are removed, and finish also ends this one.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		et_offers=(EditText)findViewById(R.id.et_offers);
		
		Bottom_menu();
	}
	
	/**
	 * Takes a View so it can act as a click handler. monthOfYear is zero-based, so picking day 5
	 * of the third month gives "5-3-" followed by the year, with no zero padding.
	 */
	public void from_date_action(View v)
	{
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						from_date = dayOfMonth + "-" + (monthOfYear + 1) + "-"
								+ year;
						btn_from.setText(from_date);
						
						
					}
				}, mYear, mMonth, mDay);
		dpd.show();
		
	}
	
	public void to_date_action(View v)
	{
		DatePickerDialog dpd = new DatePickerDialog(this,
				new DatePickerDialog.OnDateSetListener() {

					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {
						// Same day-month-year format as from_date, so both dates reach the server
						// in one shape.
						to_date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
						btn_to.setText(to_date);
						
					}
				}, mYear, mMonth, mDay);
		dpd.show();
	}
	
	public void submit_offers(View v)
	{
		// The button text serves as the picked state: "From" or "To" in any case, or empty text,
		// means no date yet; empty text matters because a successful save clears the text and only
		// sets hints.
		if(btn_from.getText().toString().equalsIgnoreCase("From") || btn_from.getText().toString().equals("")
				|| (btn_to.getText().toString().equalsIgnoreCase("To")) || btn_to.getText().toString().equals(""))
		{
			Util.showAlert(SpecialOffersActivity.this, "App Alert","Please Select both the dates.", false, null, true, "Ok",0);
		}
		else if(et_offers.getText().toString().equals(""))
		{
			Util.showAlert(SpecialOffersActivity.this, "App Alert","Please provide special offers.", false, null, true, "Ok",0);
		}
		else
		{
			// Connectivity is checked before the dialog, so the save task is only offered while
			// online.
			if (Util.isConnectingToInternet(this)) {
				
				special_offers=et_offers.getText().toString();
				
				// Nothing is sent here; the save starts from the dialog's buttons.
				showAlertNotify("Do you want to inform your patients");
				
				
				
				
				
			} else {
				Util.ShowNetworkError(SpecialOffersActivity.this);
			}
		}
		
		
	}
	

	
	/**
	 * Request parameters for GetDiagnosticsList; being a field, pairs added in one run stay in the
	 * list for the next run.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	SpecialOffer_Adapter adapter;
	
	
	
	

	/**
	 * Wires the bottom bar. Each active button logs an analytics click, checks connectivity,
	 * starts its screen and finishes this one so it leaves the back stack.
	 */
	public void Bottom_menu() {
		// BottomMenu Listeners
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		menu1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Util.GA_Trackin(SpecialOffersActivity.this,
						"Acme::SpecialOffersActivity",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(SpecialOffersActivity.this)) {					
					Intent i = new Intent(SpecialOffersActivity.this, Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SpecialOffersActivity.this);
				}
			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Util.GA_Trackin(SpecialOffersActivity.this,
						"Acme::SpecialOffersActivity",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(SpecialOffersActivity.this)) {

					Intent i = new Intent(SpecialOffersActivity.this, Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SpecialOffersActivity.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Util.GA_Trackin(SpecialOffersActivity.this,
						"Acme::SpecialOffersActivity",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(SpecialOffersActivity.this)) {
					Intent i = new Intent(SpecialOffersActivity.this,	DentistLocator_HomeScreen.class);
					
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SpecialOffersActivity.this);
				}

			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Util.GA_Trackin(SpecialOffersActivity.this,
						"Acme::SpecialOffersActivity", "BottomMenu More",
						"Click");
				if (Util.isConnectingToInternet(SpecialOffersActivity.this)) {

					Intent i = new Intent(SpecialOffersActivity.this, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(SpecialOffersActivity.this);
				}

			}
		});
		// menu2 is this screen's own tab, so it is shown highlighted and disabled, and its
		// listener does nothing.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	/**
	 * Builds a new adapter around userArray on each call instead of changing the old one; list
	 * must already be looked up, which onPostExecute does just before calling.
	 */
	public void update_List() {
		
		adapter = new SpecialOffer_Adapter(SpecialOffersActivity.this,
				SpecialOffersActivity.this, userArray);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		list.invalidate();
	}

	
	/**
	 * Written by both background tasks and read in their onPostExecute; a task that never assigns
	 * it leaves the previous task's value in place.
	 */
	int success;
	
	@Override
	public void onResume() {
		super.onResume();
		//GetSpecialOffers
		if (Util.isConnectingToInternet(this)) 
		{
			Log.d("Doctor", Util.getMobile_number(SpecialOffersActivity.this));
			new GetDiagnosticsList().execute();

		}
		else
		{
			Util.ShowNetworkError(SpecialOffersActivity.this);
		}
		
	}
	

	@Override
	public void onPause() {
		super.onPause();		
	}
	ArrayList<SpecialOffer_Data> final_userArreay;

	ArrayList<SpecialOffer_Data> userArray;
	public String data;
	public static SpecialOffer_Data[] result;

	/**
	 * Loads this doctor's saved offers; status 1 fills userArray, status 2 means the list is
	 * empty, and anything else is reported as a server error.
	 */
	class GetDiagnosticsList extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SpecialOffersActivity.this);
			pDialog.setMessage("Loading. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Loads the doctor's special offers from the server
		 * */
		protected String doInBackground(String... args) {
			// Building Parameters
			
			Log.d("GET DOCTOR ID",Util.getMobile_number(SpecialOffersActivity.this));
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util
					.getMobile_number(SpecialOffersActivity.this)));

			data = JSONfunctions
					.getJSONfromURL(
							"https://www.service.example/app/appservice_v5/list_spoffer.php",
							nameValuePairs);

			try {
				// A null response skips parsing, so success keeps whatever value it had before
				// this run.
				if (data != null) {
					System.out.println("Data  " + data);
					
					object = new JSONObject(data);
					success = object.getInt("status");
					if (success == 1) {
						final JSONArray data1 = object.getJSONArray("data");
						if (data1 != null) {
							// New lists on each successful load, so earlier offers are replaced
							// rather than added to; both lists receive the same objects.
							userArray = new ArrayList<SpecialOffer_Data>();
							final_userArreay = new ArrayList<SpecialOffer_Data>();

							for (int i = 0; i < data1.length(); i++) {
								JSONObject jsonObject = data1.getJSONObject(i);
								SpecialOffer_Data dr_data = new SpecialOffer_Data();
								dr_data.id = jsonObject.getString("id");
								dr_data.offers = jsonObject.getString("offers");															

								String sdate = jsonObject.getString("start_date");
								// Server dates in yyyy-MM-dd are turned into an abbreviated month,
								// two-digit day and year, for example month 03 day 05 becomes "Mar
								// 05, " plus the year, in the default locale; if parsing fails the
								// field is left null.
								SimpleDateFormat form = new SimpleDateFormat(
										"yyyy-MM-dd");
								String newsDateStr = null;
								try {
									Date date = form.parse(sdate);
									SimpleDateFormat postFormater = new SimpleDateFormat(
											"MMM dd, yyyy");
									newsDateStr = postFormater.format(date);
								} catch (Exception e) {
									e.printStackTrace();
								}
								dr_data.start_date = newsDateStr;
								
								String edate = jsonObject.getString("end_date");
								SimpleDateFormat form1 = new SimpleDateFormat(
										"yyyy-MM-dd");
								String neweDateStr = null;
								try {
									Date eddate = form1.parse(edate);
									SimpleDateFormat postFormater = new SimpleDateFormat(
											"MMM dd, yyyy");
									neweDateStr = postFormater.format(eddate);
								} catch (Exception e) {
									e.printStackTrace();
								}
								dr_data.end_date = neweDateStr;
								
								

								userArray.add(dr_data);
								final_userArreay.add(dr_data);
							}
							

							
						}		
						
					} else if (success == 2) {
						success = 2;
					} else {
						success = 0;
					}

				}

			} catch (Exception ex) {
				// Errors are only printed; if status 1 was already read, onPostExecute still shows
				// the offers parsed before the failure.
				System.out.println("Error  " + ex.getMessage());

			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog **
		 * */
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();

			if (success == 1) {			
				list = (ListView) findViewById(R.id.list);
				update_List();

			} else if (success == 2) 
			{
				list = (ListView) findViewById(R.id.list);
				
				// On status 2 the lists may still hold an earlier load, or be null on the first
				// load, hence the guard before binding.
				if (userArray != null && final_userArreay != null) {
					update_List();
				}
				// Status 2 is treated as no offers yet, so the user is invited to add one.
				Util.showAlert(
						SpecialOffersActivity.this,
						"Acme Dental Center",
						"You can now put special offers on treatments which would be visible to the patients",false, null, true, "Ok",
						0);				
			} else {
				Util.showAlert(SpecialOffersActivity.this,
						"Acme Dental Center", "Cannot access to server",
						false, null, true, "Ok", 0);
			}
		}
	}

	
	/**
	 * Posts the new offer with the chosen dates and notify flag; success 1 clears the form and
	 * reloads the list, 2 shows a save failure, and anything else shows a server error.
	 */
	class SetSpecialOffers extends
			AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(SpecialOffersActivity.this);
			pDialog.setMessage("Saving Special Offers..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Saves the special offer on the server
		 * */
		protected String doInBackground(String... args) {

			List<NameValuePair> params = new ArrayList<NameValuePair>();

			Log.d("INSERT DOCTOR ID",Util.getMobile_number(SpecialOffersActivity.this));
			
			params.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(SpecialOffersActivity.this)));
			// The offer text is sent with a leading newline and "Offer: " label; special_offers
			// itself keeps the bare text.
			params.add(new BasicNameValuePair("offers","\nOffer: "+special_offers));
			params.add(new BasicNameValuePair("start_date", from_date));
			params.add(new BasicNameValuePair("end_date", to_date));
			params.add(new BasicNameValuePair("notify", notify));
			
			

			// getting JSON Object
			JSONObject json = jsonParser
					.makeHttpRequest(
							"https://www.service.example/app/appservice_v5/enter_spoffer.php",
							"POST", params);

			// check log cat fro response
			Log.d("Create Response", json.toString());

			// check for success tag
			try {
				// Known codes map to themselves and anything else to 0, but onPostExecute only
				// tells apart 1 and 2, so 11, 12, 3 and 4 all get the server error alert. A
				// missing key throws JSONException and leaves success unchanged.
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
				} else if (success == 4) {
					success = 4;
				} else {
					success = 0;
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {

			// dismiss the dialog once the offer request is done
			pDialog.dismiss();
			if (success == 1) {
				
				// Clearing the text makes submit_offers treat both dates as unset until picked
				// again, though from_date and to_date still hold the old values.
				et_offers.setText("");
				btn_from.setText("");
				btn_from.setHint("From");
				btn_to.setText("");
				btn_to.setHint("To");
				
				// notify was set by showAlertNotify before this task started; "1" leads on to the
				// patient notification options.
				if(notify.equals("1"))
				{
					showAlertConfirm("Please use any of the options to inform your patients.");
				}
				else
				{
					Toast.makeText(SpecialOffersActivity.this, "Special offers Saved",Toast.LENGTH_SHORT).show();
				}
				
				// Reloads the list so the new offer appears.
				new GetDiagnosticsList().execute();
				
				
			} else if (success == 2) {

				Util.showAlert(SpecialOffersActivity.this,
						"Acme Dental Center",
						"Fail to enter special offers", false, null, true,
						"Ok", 0);
			} else {
				Util.showAlert(SpecialOffersActivity.this,
						"Acme Dental Center", "Cannot access to server",
						false, null, true, "Ok", 0);
			}
		}
	}

	/**
	 * Only finishes the activity; it does not touch the list.
	 */
	public void update_List_API() {

		finish();

	}

	
	/**
	 * The positive slot is labeled "NO" and sends notify "0", the negative slot is labeled "YES"
	 * and sends "1", so the labels, not the slot roles, carry the meaning. runOnUiThread runs the
	 * builder at once when already on the UI thread, as from submit_offers.
	 */
	public void showAlertNotify(final String msgshow) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(SpecialOffersActivity.this);

				alert.setMessage(msgshow);

				alert.setPositiveButton("NO",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								notify="0";								
								new SetSpecialOffers().execute();

							}
						});

				alert.setNegativeButton("YES",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								notify="1";								
								new SetSpecialOffers().execute();								
							}
						});

				alert.show();
			}
		});
	}
	
	public void showAlertConfirm(final String msgshow) {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder alert = new AlertDialog.Builder(SpecialOffersActivity.this);

				alert.setMessage(msgshow);

				alert.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface arg0, int arg1) {
								
								
								// The text goes through a static field of
								// SpecialNotifyUserOptions, set before starting it; this activity
								// is not finished, so onResume reloads the list on return.
								SpecialNotifyUserOptions.message=special_offers;
								startActivity(new Intent(SpecialOffersActivity.this,SpecialNotifyUserOptions.class));
								
							}
				});			

				alert.show();
			}
		});
	}	
}
