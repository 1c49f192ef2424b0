/*
 * Shows one clinic's text details and a pager of up to five clinic images. The request uses the
 * doctor id read from Util and the static clinic_id and clinic_name fields. Each onResume starts a
 * GetClinicDetails task, which POSTs those three values, parses the reply into static strings on a
 * background thread, and then updates the views on the UI thread in onPostExecute. That step hides
 * empty sections, copies the image strings into static fields of the five ClinicImage fragment
 * classes, and builds the pager adapter sized by how many leading images are present. Pressing
 * back clears those fragment fields again.
 */
package com.app.colgate.Doctor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.Util;
import com.app.colgate.viewpager.ClinicImage1Fragment;
import com.app.colgate.viewpager.ClinicImage2Fragment;
import com.app.colgate.viewpager.ClinicImage3Fragment;
import com.app.colgate.viewpager.ClinicImage4Fragment;
import com.app.colgate.viewpager.ClinicImage5Fragment;
import com.app.colgate.viewpager.ViewPagerADSAdapter;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers as page, item and click listener; onClick and onPageSelected are the methods here with
 * bodies.
 */
public class ShowMoreClinicDetailsActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Single drawable handed to the Help dialog built in Show_Help.
	 */
	int[] help_img = { R.drawable.help30 };

	boolean mPageEnd;
	int selectedIndex;
	/**
	 * Parser used by GetClinicDetails for the POST request.
	 */
	JSONParser jParser = new JSONParser();
	EditText txt_mission, txt_vission, txt_treatment, txt_facilities,
			txt_technology, txt_others;
	TextView txt_header_mission, txt_header_vission, txt_header_treatment,
			txt_header_facilities, txt_header_technology, txt_header_others;
	// JSON node names
	public static final String TAG_SUCCESS = "success";
	public static final String TAG_MISSION = "mission";
	public static final String TAG_VISSION = "vission";
	public static final String TAG_TREATMENT = "treatment";
	public static final String TAG_FACILITIES = "facilities";
	public static final String TAG_TECHNOLOGY = "technology";
	public static final String TAG_OTHERS = "others";
	public static final String TAG_SPECIAL = "special";

	public static final String TAG_CLINIC_IMG1 = "img_clinic1";
	public static final String TAG_CLINIC_IMG2 = "img_clinic2";
	public static final String TAG_CLINIC_IMG3 = "img_clinic3";
	public static final String TAG_CLINIC_IMG4 = "img_clinic4";
	public static final String TAG_CLINIC_IMG5 = "img_clinic5";
	private ViewPager viewPager;
	private List<View> viewList;
	ImageView back_btn, question_icon, home;
	ViewPagerADSAdapter adapter;
	/**
	 * Tab titles passed whole to the adapter; Numboftabs, not this array's length, sets how many
	 * pages it gets.
	 */
	CharSequence Titles[] = { "C1", "C2", "C3", "C4", "C5" };
	/**
	 * Starts at 5 and is overwritten in onPostExecute before the adapter is built, unless the
	 * first image is empty.
	 */
	int Numboftabs = 5;
	JSONParser jsonParser = new JSONParser();

	Help help;
	private ProgressDialog pDialog;
	JSONArray products = null;

	// Parameters
	public static String mission = "";
	/**
	 * These statics are written on the background thread and read in onPostExecute. Being static,
	 * they keep the last loaded clinic's values after the activity finishes.
	 */
	public static String vission = "";
	public static String treatment = "";
	public static String facilities = "";
	public static String technology = "";
	public static String others = "";
	public static String doctor_id;
	public static String clinic_id;
	public static String special;

	public static String img_clinic1 = "";
	public static String img_clinic2 = "";
	public static String img_clinic3 = "";
	public static String img_clinic4 = "";
	public static String img_clinic5 = "";

	public static String clinic_name;

	private final String baseurl = "https://www.clinicapp.example/app/appservice_v5/new_smart/";
	private final String url_get_clinic_details = baseurl
			+ "get_clinic_details.php";

	boolean callHappened;
	/**
	 * Holds the server's success code between doInBackground and onPostExecute; AsyncTask makes
	 * the background write visible on the UI thread.
	 */
	public int counter = 0;
	public int success;

	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_clinic_details);

		// The mobile number serves as the doctor_id sent with every details request.
		doctor_id = Util.getMobile_number(this);

		txt_mission = (EditText) findViewById(R.id.txt_mission);
		txt_vission = (EditText) findViewById(R.id.txt_vission);
		txt_treatment = (EditText) findViewById(R.id.txt_treatment);
		txt_facilities = (EditText) findViewById(R.id.txt_facilities);
		txt_technology = (EditText) findViewById(R.id.txt_technology);
		txt_others = (EditText) findViewById(R.id.txt_others);

		txt_header_mission = (TextView) findViewById(R.id.txt_header_mission);
		txt_header_vission = (TextView) findViewById(R.id.txt_header_vision);
		txt_header_treatment = (TextView) findViewById(R.id.txt_header_treatment);
		txt_header_facilities = (TextView) findViewById(R.id.txt_header_facilities);
		txt_header_technology = (TextView) findViewById(R.id.txt_header_technology);
		txt_header_others = (TextView) findViewById(R.id.txt_header_others);

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		question_icon = (ImageView) findViewById(R.id.help);
		back_btn = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);

		// Only these three views are wired here, so onClick can only be reached with the help,
		// back or home ids.
		question_icon.setOnClickListener(this);

		back_btn.setOnClickListener(this);
		home.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only after onCreate, so the details and pager are fetched
		// again each time the screen returns to the foreground.
		new GetClinicDetails().execute();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onPageScrolled(int i, float v, int i2) {

	}

	@Override
	public void onPageSelected(int i) {
		// Records the index of the page last selected in the pager.
		selectedIndex = i;
	}

	@Override
	public void onPageScrollStateChanged(int i) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.help:
			Show_Help();
			break;
		case R.id.home:
		case R.id.question:
			// Logs a Home click event before leaving the screen.
			Util.GA_Trackin(this, "Colget::My_favorite", "Home", "Click");
			Intent loginIntent = new Intent(this, DentistMenuScreen.class);
			// CLEAR_TOP finishes any activities above an existing DentistMenuScreen in the task
			// instead of stacking a new copy on top.
			loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(loginIntent);
			break;
		case R.id.back:
			// Ends the analytics session for this activity before finishing it from the back icon.
			EasyTracker.getInstance(this).activityStop(this);
			finish();
			break;
		}
	}

	public void Show_Help() {
		// Created once on first use and reused by later clicks, so repeated taps do not build new
		// dialogs.
		if (help == null)
			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		help.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Resets the fragment image fields so the pager fragments do not still hold this clinic's
		// images afterwards.
		ClinicImage1Fragment.img_clinic1 = "";
		ClinicImage2Fragment.img_clinic2 = "";
		ClinicImage3Fragment.img_clinic3 = "";
		ClinicImage4Fragment.img_clinic4 = "";
		ClinicImage5Fragment.img_clinic5 = "";
		finish();
	}

	class GetClinicDetails extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// A dialog from an earlier run can still be showing if the screen resumes quickly, so
			// it is dismissed first to avoid stacking dialogs.
			if (pDialog != null && pDialog.isShowing()) {
				pDialog.dismiss();
			}
			pDialog = new ProgressDialog(ShowMoreClinicDetailsActivity.this);
			pDialog.setMessage("Loading. Please wait...");
			pDialog.setIndeterminate(false);
			// Not cancelable, so the dialog stays until onPostExecute dismisses it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * getting the clinic details from url
		 * */
		protected String doInBackground(String... args) {

			// All three values are sent as POST form fields.
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("doctor_id",
					doctor_id));

			params.add(new BasicNameValuePair("clinic_id",
					clinic_id));
			
			params.add(new BasicNameValuePair("clinic_name",
					clinic_name));

			String url = url_get_clinic_details;
			// getting JSON Object
			JSONObject json = jParser.makeHttpRequest(url, "POST", params);

			// check log cat for response
			Log.d("Single Product Details", json.toString());

			// check for success tag
			try {
				// success is a field read later by onPostExecute on the UI thread. If parsing
				// throws, it is set to 0, and the result falls through
				// to the PARAMETERS log.
				success = json.getInt(TAG_SUCCESS);

				// Code 1 means the reply carries a products array; code 2 is handled in
				// onPostExecute as no data.
				if (success == 1) {
					success = 1;
					products = json.getJSONArray("products");

					// looping through All Products
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						// Storing each json item in variable

						mission = c.getString(TAG_MISSION);
						vission = c.getString(TAG_VISSION);
						treatment = c.getString(TAG_TREATMENT);
						facilities = c.getString(TAG_FACILITIES);
						technology = c.getString(TAG_TECHNOLOGY);
						others = c.getString(TAG_OTHERS);
						// A missing key throws JSONException partway through, leaving some fields
						// updated and others stale.
						img_clinic1 = c.getString(TAG_CLINIC_IMG1);
						img_clinic2 = c.getString(TAG_CLINIC_IMG2);
						img_clinic3 = c.getString(TAG_CLINIC_IMG3);
						img_clinic4 = c.getString(TAG_CLINIC_IMG4);
						img_clinic5 = c.getString(TAG_CLINIC_IMG5);
					}
				}
			} catch (JSONException e) {
				success = 0;
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		protected void onPostExecute(String file_url) {
			// dismiss the dialog after getting all products
			pDialog.dismiss();

			if (success == 1) {
				// Copied before the adapter is created so the fragments the adapter builds can
				// read their image values.
				ClinicImage1Fragment.img_clinic1 = img_clinic1;
				ClinicImage2Fragment.img_clinic2 = img_clinic2;
				ClinicImage3Fragment.img_clinic3 = img_clinic3;
				ClinicImage4Fragment.img_clinic4 = img_clinic4;
				ClinicImage5Fragment.img_clinic5 = img_clinic5;

				// An empty section hides both its text box and its header; otherwise only the text
				// is set, and visibility is not changed.
				if (mission.equals("")) {
					txt_mission.setVisibility(View.GONE);
					txt_header_mission.setVisibility(View.GONE);
				} else {
					txt_mission.setText(mission);
				}
				if (vission.equals("")) {
					txt_vission.setVisibility(View.GONE);
					txt_header_vission.setVisibility(View.GONE);
				} else {
					txt_vission.setText(vission);
				}
				if (treatment.equals("")) {
					txt_treatment.setVisibility(View.GONE);
					txt_header_treatment.setVisibility(View.GONE);
				} else {
					txt_treatment.setText(treatment);
				}
				if (facilities.equals("")) {
					txt_facilities.setVisibility(View.GONE);
					txt_header_facilities.setVisibility(View.GONE);
				} else {
					txt_facilities.setText(facilities);
				}
				if (technology.equals("")) {
					txt_technology.setVisibility(View.GONE);
					txt_header_technology.setVisibility(View.GONE);
				} else {
					txt_technology.setText(technology);
				}
				if (others.equals("")) {
					txt_others.setVisibility(View.GONE);
					txt_header_others.setVisibility(View.GONE);
				} else {
					txt_others.setText(others);
				}

				
				// The page count is the number of images filled in before the first empty one. For
				// example, with img1 and img2 set and img3 empty the count is 2, and with img2
				// empty and img3 set it is 1. If img1 is empty, an alert is shown and Numboftabs
				// keeps its prior value, 5 on first load.
				if (img_clinic1.equals("")) {
					showAlertDialog(ShowMoreClinicDetailsActivity.this,
							"App Alert", "No data to display", false);
				} else if (img_clinic2.equals("")) {
					Numboftabs = 1;
				} else if (img_clinic3.equals("")) {
					Numboftabs = 2;
				} else if (img_clinic4.equals("")) {
					Numboftabs = 3;
				} else if (img_clinic5.equals("")) {
					Numboftabs = 4;
				} else {
					Numboftabs = 5;
				}

				/*
				 * For viewpager
				 */
				adapter = new ViewPagerADSAdapter(getSupportFragmentManager(), Titles, Numboftabs);
				// Setting a new adapter replaces the pages from any earlier resume.
				viewPager.setAdapter(adapter);

			} else if (success == 2) {
				// Code 2 clears every text field and shows an alert whose OK button closes the
				// screen.
				Log.d("SELECTION", "FAILED");
				txt_mission.setText("");
				txt_vission.setText("");
				txt_treatment.setText("");
				txt_facilities.setText("");
				txt_technology.setText("");
				txt_others.setText("");

				showAlertDialog(ShowMoreClinicDetailsActivity.this,
						"App Alert", "No data to display", false);

			} else {
				// Any other code ends here, including 0 from a parse error; the views keep
				// whatever they showed before.
				Log.d("PARAMETERS", "MISSING");
			}
		}
	}

	private void showAlertDialog(final ShowMoreClinicDetailsActivity context,
			String title, String message, boolean status) {
		// Creates a dialog whose only button both dismisses it and finishes this activity, so each
		// alert ends the screen.
		final AlertDialog alertDialog = new AlertDialog.Builder(context)
				.create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting alert dialog icon

		alertDialog.setIcon(R.drawable.ic_launcher);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Dismissing before finish keeps the dialog from outliving its activity's window.
				alertDialog.dismiss();
				finish();
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

}
