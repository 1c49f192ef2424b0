/*
 * Shows a clinic's details to a patient. Each time the activity resumes, a background task posts
 * the doctor id, clinic id and clinic name to the clinic-details service. It copies the text
 * sections and up to five image values from the last object in the reply into static fields, then
 * fills the screen. Text sections with an empty value are hidden along with their headers, and the
 * image values are passed to five fragment classes through their static fields before the pager is
 * built. A result code of 2, or an empty first image, shows an alert whose OK button closes the
 * activity.
 */
package com.app.colgate.Patient;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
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

import com.app.colgate.Doctor.DentistMenuScreen;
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

public class ShowMoreClinicDetailsPatientsActivity extends FragmentActivity implements ViewPager.OnPageChangeListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Request parameters for the service call; this class only reads them, so they must hold the
	 * wanted clinic before onResume starts the task.
	 */
	public static String clinic_name, clinic_id, doctor_id;

	private ProgressDialog pDialog;

	public static final String TAG_SUCCESS = "success";

	public static final String TAG_PRODUCTS = "products";
	public static final String TAG_MISSION = "mission";
	public static final String TAG_VISSION = "vission";
	public static final String TAG_TREATMENT = "treatment";
	public static final String TAG_FACILITIES = "facilities";
	public static final String TAG_TECHNOLOGY = "technology";
	public static final String TAG_SPECIAL = "special";
	public static final String TAG_OTHERS = "others";
	public static final String TAG_CLINIC_IMG1 = "img_clinic1";
	public static final String TAG_CLINIC_IMG2 = "img_clinic2";
	public static final String TAG_CLINIC_IMG3 = "img_clinic3";
	public static final String TAG_CLINIC_IMG4 = "img_clinic4";
	public static final String TAG_CLINIC_IMG5 = "img_clinic5";

	// products JSONArray
	JSONArray products = null;
	private ViewPager viewPager;
	private List<View> viewList;

	ImageView question_icon, back_btn, home;
	Help help;
	int[] help_img = { R.drawable.help30 };
	JSONParser jParser = new JSONParser();
	/**
	 * Base for the endpoint that GetClinicDetails posts to.
	 */
	private final String baseurl = "https://api.dental-app.example/app/appservice_v5/new_smart/";
	private final String url_get_clinic_details = baseurl + "get_clinic_details.php";
	// Parser class
	JSONParser jsonParser = new JSONParser();
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	public int counter = 0;
	/**
	 * Result code from the last reply: 1 means details were found, 2 means nothing matched, and
	 * any other value is only logged; it stays 0 until a reply is parsed.
	 */
	public int success;
	/**
	 * Static, so these values outlive this activity instance and are overwritten on every
	 * successful load.
	 */
	public static String mission = "", vission = "", treatment = "", facilities = "",
			technology = "", special = "", others = "", img_clinic1 = "", img_clinic2 = "", img_clinic3 = "",
			img_clinic4 = "", img_clinic5 = "";

	EditText txt_mission, txt_vission, txt_treatment, txt_facilities,
			txt_technology, txt_special, txt_others;

	TextView txt_header_mission, txt_header_vission, txt_header_treatment,
			txt_header_facilities, txt_header_technology, txt_header_others;

	/**
	 * Five titles, one per possible image page; the adapter receives Numboftabs, which may be
	 * lower.
	 */
	CharSequence Titles[] = { "C1", "C2", "C3", "C4", "C5" };
	int Numboftabs = 5;

	ViewPagerADSAdapter adapter;



	boolean mPageEnd, callHappened;
	int selectedIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_clinic_details);
		// Uses doctor_id as the log tag, so it logs the static values as they were before the task
		// runs.
		Log.d(doctor_id, clinic_name + clinic_id);
		txt_mission = (EditText) findViewById(R.id.txt_mission);
		txt_vission = (EditText) findViewById(R.id.txt_vission);
		txt_treatment = (EditText) findViewById(R.id.txt_treatment);
		txt_facilities = (EditText) findViewById(R.id.txt_facilities);
		txt_technology = (EditText) findViewById(R.id.txt_technology);
		txt_special = (EditText) findViewById(R.id.txt_special);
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

		question_icon.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		home.setOnClickListener(this);

	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, not just on creation, so returning to this screen fetches the
		// details again and shows the loading dialog again.
		new GetClinicDetails().execute();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	/**
	 * Background Async Task to Get complete product details
	 * */
	class GetClinicDetails extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Not cancelable, so the user waits until onPostExecute dismisses it.
			pDialog = new ProgressDialog(ShowMoreClinicDetailsPatientsActivity.this);
			pDialog.setMessage("Loading");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Getting product details in background thread
		 * */
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("doctor_id", doctor_id));
			params.add(new BasicNameValuePair("clinic_id", clinic_id));
			params.add(new BasicNameValuePair("clinic_name", clinic_name));
			// getting product details by making HTTP request
			JSONObject json = jParser.makeHttpRequest(
					url_get_clinic_details, "POST", params);

			// check your log for json response
			Log.d("Single Product Details", json.toString());

			// json success tag
			try {
				// Only a success code of 1 leads to reading the products array; any other code
				// leaves the static fields as they were.
				success = json.getInt(TAG_SUCCESS);
				if (success == 1) {
					success = 1;
					// successfully received product details
					products = json.getJSONArray(TAG_PRODUCTS); // JSON Array

					// the last product object in the array wins
					for (int i = 0; i < products.length(); i++) {
						JSONObject c = products.getJSONObject(i);

						// getString throws if a key is missing, and the catch below then ends the
						// loop, so fields assigned before that key keep their new values while
						// later ones keep earlier values.
						mission = c.getString(TAG_MISSION);
						vission = c.getString(TAG_VISSION);
						treatment = c.getString(TAG_TREATMENT);
						facilities = c.getString(TAG_FACILITIES);
						technology = c.getString(TAG_TECHNOLOGY);
						others = c.getString(TAG_OTHERS);
						img_clinic1 = c.getString(TAG_CLINIC_IMG1);
						img_clinic2 = c.getString(TAG_CLINIC_IMG2);
						img_clinic3 = c.getString(TAG_CLINIC_IMG3);
						img_clinic4 = c.getString(TAG_CLINIC_IMG4);
						img_clinic5 = c.getString(TAG_CLINIC_IMG5);
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss Progress Dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog once got all details
			pDialog.dismiss();
			// Runs on the UI thread after doInBackground, so it is the only place where the views
			// are changed from the fetched values.
			if (success == 1) {
				// Set before the adapter is created so the image fragments find their values in
				// place.
				ClinicImage1Fragment.img_clinic1 = img_clinic1;
				ClinicImage2Fragment.img_clinic2 = img_clinic2;
				ClinicImage3Fragment.img_clinic3 = img_clinic3;
				ClinicImage4Fragment.img_clinic4 = img_clinic4;
				ClinicImage5Fragment.img_clinic5 = img_clinic5;
				// Each empty section hides both its text field and its header, so no bare heading
				// is left on screen.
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
				} else
					txt_facilities.setText(facilities);
				if (technology.equals("")) {
					txt_technology.setVisibility(View.GONE);
					txt_header_technology.setVisibility(View.GONE);
				} else
					txt_technology.setText(technology);
				if (others.equals("")) {
					txt_others.setVisibility(View.GONE);
					txt_header_others.setVisibility(View.GONE);
				} else
					txt_others.setText(others);
				// the number of pages is given by the first empty clinic image
				if (img_clinic1.equals("")) {
					// With no first image, the alert is shown, but Numboftabs keeps its current
					// value (5 on a first load) and the adapter is still set below.
					showAlertDialog(ShowMoreClinicDetailsPatientsActivity.this, "App Alert",
							"No data to display", false);
				} else if (img_clinic2.equals("")) {
					// Example: img_clinic1 and img_clinic2 set, img_clinic3 empty gives 2 pages;
					// any image after the first empty one is ignored.
					Numboftabs = 1;
				} else if (img_clinic3.equals(""))
					Numboftabs = 2;
				else if (img_clinic4.equals(""))
					Numboftabs = 3;
				else if (img_clinic5.equals(""))
					Numboftabs = 4;
				else
					Numboftabs = 5;
				adapter = new ViewPagerADSAdapter(
						getSupportFragmentManager(), Titles, Numboftabs);
				viewPager.setAdapter(adapter);

			} else if (success == 2) {

				// Code 2 from the service is treated as no matching clinic, and the alert closes
				// the screen once it is acknowledged.
				Log.d("SELECTION", "FAILED");
				showAlertDialog(ShowMoreClinicDetailsPatientsActivity.this, "App Alert",
						"No data to display", false);
			} else {
				Log.d("PARAMETERS", "MISSING");
			}

		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Only records the index reported to this callback; the other pager callbacks are empty.
		selectedIndex = position;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Clears the image values shared through the fragment classes, so another clinic opened
		// later does not start with this clinic's images.
		ClinicImage1Fragment.img_clinic1 = "";
		ClinicImage2Fragment.img_clinic2 = "";
		ClinicImage3Fragment.img_clinic3 = "";
		ClinicImage4Fragment.img_clinic4 = "";
		ClinicImage5Fragment.img_clinic5 = "";
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home:
			// Sends an analytics event before leaving for the dentist menu.
			Util.GA_Trackin(ShowMoreClinicDetailsPatientsActivity.this,
					"Colget::My_favorite", "Home", "Click");

			Intent i = new Intent(ShowMoreClinicDetailsPatientsActivity.this,
					DentistMenuScreen.class);
			// FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing DentistMenuScreen
			// in the task instead of stacking a new copy on top of them.
			i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
			break;
		case R.id.help:
			Show_Help();
			break;
		case R.id.back:
			// Unlike the system back key, this path stops analytics tracking for the activity and
			// leaves the fragment image values as they are.
			EasyTracker.getInstance(this).activityStop(this);
			finish();
			break;
		default:
			break;
		}
	}

	public void Show_Help() {
		// Built on the first request and reused afterwards, so repeated help taps show the same
		// dialog.
		if (help == null) {
			help = new Help(ShowMoreClinicDetailsPatientsActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		}
		help.show();
	}

	/**
	 * Function to display simple Alert Dialog; pressing OK closes the activity
	 * 
	 * @param context
	 *            - activity context
	 * @param title
	 *            - alert dialog title
	 * @param message
	 *            - alert message
	 * @param status
	 *            - unused
	 * */
	private void showAlertDialog(Context context, String title, String message,
			Boolean status) {
		// The status argument is never read; every alert from this method behaves the same.
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting alert dialog icon
		alertDialog.setIcon(R.drawable.ic_launcher);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// Dismissing then finishing means both the no-data and failure alerts end this
				// screen once OK is pressed.
				alertDialog.dismiss();
				finish();
			}
		});
		// Showing Alert Message
		alertDialog.show();
	}
}
