/*
 * Lists diagnostic records for one patient. The caller must set the static fields patient_name and
 * patient_id before starting this screen. Every onResume with connectivity runs
 * GetDiagnosticsList. That task posts patient_id and the doctor's mobile number, parses the
 * records and reformats their dates off the UI thread, and reports the status in success.
 * onPostExecute then binds the list or shows an alert. add_new_plan forwards the same static
 * fields to AddNewDiagnosticsActivity, and returning from there triggers onResume and a fresh
 * fetch.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.Doctor.Adaptor.Diagnostic_Data;
import com.app.colgate.Doctor.Adaptor.Patient_Diagnostic_Adapter;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class DiagnosticsListActivity extends Activity {
	public String data;
	JSONObject object;
	/**
	 * Response status written by the background thread: 1 means records, 2 means an empty list,
	 * and any other value is normalised to 0. onPostExecute branches on it.
	 */
	int success;
	private ProgressDialog pDialog;
	ListView list;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	ArrayList<Diagnostic_Data> userArray ;
	public static Diagnostic_Data[] result;
	ArrayList<Diagnostic_Data> final_userArreay;
	TextView txt_patient_name;

	/**
	 * Static, so the caller must assign them before starting the screen; they are read in
	 * onCreate, in the request and in add_new_plan.
	 */
	public static String patient_name, patient_id;
	
	

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_diagnostics_list);
		txt_patient_name = (TextView) findViewById(R.id.txt_patient_name);
		txt_patient_name.setText(patient_name);
		// Cleared so that nothing is shown until a fetch has filled the list.
		userArray = null;

		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(DiagnosticsListActivity.this).activityStop(DiagnosticsListActivity.this);
				finish();
			}
		});

		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DiagnosticsListActivity.this, "Colget::DiagnosticsListActivity", "Home", "Click");		
				Intent loginIntent = new Intent(DiagnosticsListActivity.this,
						DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		// help function .............................//

		ImageView help = (ImageView) findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Show_Help();
			}

		});
	}

	Help help;

	int[] help_img = { R.drawable.addnewplan };

	public void Show_Help() {

		if (help == null) {
			help = new Help(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		}
		help.show();
	}

	/**
	 * Builds a fresh adapter over userArray each time. list must already be assigned, which
	 * onPostExecute does just before calling this.
	 */
	public void update_List() {
		adapter = new Patient_Diagnostic_Adapter(this, this, userArray);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		list.invalidate();
	}

	/**
	 * The View parameter lets this serve as a click handler. It copies the current patient into
	 * the next screen's static fields before starting it.
	 */
	public void add_new_plan(View v) {
		AddNewDiagnosticsActivity.patient_name = patient_name;
		AddNewDiagnosticsActivity.patient_id = patient_id;
		startActivity(new Intent(DiagnosticsListActivity.this,
				AddNewDiagnosticsActivity.class));
	}

	Patient_Diagnostic_Adapter adapter;

	public Diagnostic_Data d_Data;

	/**
	 * Refetches whenever the screen returns to the foreground, so records added on the next screen
	 * appear after coming back.
	 */
	public void onResume() {
		super.onResume();
		if (Util.isConnectingToInternet(DiagnosticsListActivity.this)) {
			Log.d("Patient", patient_id);
			Log.d("Doctor", Util.getMobile_number(DiagnosticsListActivity.this));
			new GetDiagnosticsList().execute();
		} else {
			Util.ShowNetworkError(DiagnosticsListActivity.this);
		}
	}
	public void onPause(){
		super.onPause();
	}

	/**
	 * Reruns the fetch directly, skipping the connectivity check that onResume does.
	 */
	public void update_List_API() {
		new GetDiagnosticsList().execute();
	}

	class GetDiagnosticsList extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(DiagnosticsListActivity.this);
			pDialog.setMessage("Loading. Please wait...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Fetches the patient's diagnostics list from the server
		 * */
		protected String doInBackground(String... args) {
			nameValuePairs.add(new BasicNameValuePair("patient_id",
					patient_id));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(DiagnosticsListActivity.this)));
			// getting JSON string from URL
			data = JSONfunctions.getJSONfromURL(
					"https://dental-care-app.example/app/appservice_v5/list_dnt.php", nameValuePairs);

			// A null response skips parsing and leaves success as the previous run set it.
			if (data != null) {
				try {
					System.out.println("Data  " + data);
					object = new JSONObject(data);
					success = object.getInt("status");
					if (success == 1) {
						JSONArray array = object.getJSONArray("data");
						if (array != null) {
							userArray = new ArrayList<Diagnostic_Data>();
							final_userArreay=new ArrayList<Diagnostic_Data>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);
								Diagnostic_Data dr_data = new Diagnostic_Data();
								dr_data.id = obj.getString("id");
								// The dt value is read as dd/MM/yyyy and rewritten as MMM dd,
								// yyyy. For example, day 07 of month 02 becomes the month's short
								// name in the default locale, then 07, a comma and the year.
								String jdate = obj.getString("dt");

								SimpleDateFormat form = new SimpleDateFormat(
										"dd/MM/yyyy");

								 String newDateStr = null;
								try {
									Date date = form.parse(jdate);
									SimpleDateFormat postFormater = new SimpleDateFormat(
											"MMM dd, yyyy");
									newDateStr = postFormater.format(date);

								} catch (Exception e) {
									e.printStackTrace();
								}

								
								dr_data.d_date = newDateStr;
								dr_data.d_time = obj.getString("tym");
								dr_data.patient_cc = obj.getString("comp");
								dr_data.diagnosis = obj.getString("diag");
								dr_data.treatment_done = obj
										.getString("treatdone");
								dr_data.treatment_plan = obj
										.getString("treatplan");
								
								userArray.add(dr_data);
								// Both lists hold the same objects; final_userArreay is only
								// created on a status-1 response.
								final_userArreay.add(dr_data);
							}

						}
					} else if (success == 2) {
						userArray = new ArrayList<Diagnostic_Data>();
					} else {
						success = 0;
					}
				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after loading the diagnostics
			pDialog.dismiss();
			/**
			 * Updating parsed JSON data into ListView
			 * */
			if (success == 1)
			{
				// The list view is looked up here rather than in onCreate, just before update_List
				// needs it.
				list = (ListView) findViewById(R.id.list);
				update_List();
				
			}
			else if (success == 2) {
				list = (ListView) findViewById(R.id.list);
				// final_userArreay exists only after an earlier status-1 response in this
				// activity, so the list is cleared on screen only in that case. The empty-list
				// alert is shown either way.
				if(userArray!=null && final_userArreay!=null){
				update_List();
				}
				Util.showAlert(DiagnosticsListActivity.this,
						"Colgate Oral Care Center",
						"Diagnostics list is empty", false, null, true, "Ok",
						0);
			} else {
				// Covers status 0, including a first run whose response was null.
				Util.showAlert(DiagnosticsListActivity.this,
						"Colgate Oral Care Center",
						"Cannot access to server", false, null, true, "Ok",
						0);
			}
		}

	}
}
