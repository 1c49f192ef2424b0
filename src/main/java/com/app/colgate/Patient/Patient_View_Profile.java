/*
 * Shows the signed-in patient's profile, fetched by ProfileTask for the number
 * Util.getMobile_number returns. load() checks connectivity and starts the task, from onCreate and
 * again from onResume when back_work is set. The task copies the server's keys into a
 * Patient_Profile_Data and keeps the picture path separately. onPostExecute fills the text views,
 * stores the object in profile for the Edit button and updates the shared profile picture through
 * Util.setProfilePic.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.Patient_Profile_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper_Patient;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

/**
 * The signed-in patient's own profile. Edit opens Edit_Patient_Profile with the loaded profile;
 * Edit_Patient_Profile sets Asset.back_work when it saved, and the profile is then reloaded.
 */
public class Patient_View_Profile extends Activity {

	/**
	 * Null until the first successful load; a later failed load keeps the previous value.
	 */
	Patient_Profile_Data profile;
	/**
	 * Written on the task's worker thread and read in onPostExecute, which AsyncTask runs on the
	 * UI thread after doInBackground.
	 */
	String picture;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.patient_view_profile);
		((TextView) findViewById(R.id.title)).setTypeface(Asset.ColgateReady_Regular);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Patient_View_Profile.this, PatientMenuScreen.class);
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		findViewById(R.id.edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_View_Profile.this, "Colget::Patient_View_Profile", "Edit Data", "Click");
				// Tapping Edit before a profile has loaded only records the analytics event.
				if (profile != null) {
					Intent intent = new Intent(Patient_View_Profile.this, Edit_Patient_Profile.class);
					// The whole object travels to the editor wrapped in DataWrapper_Patient.
					intent.putExtra("data", new DataWrapper_Patient(profile));
					startActivity(intent);
				}
			}
		});
		load();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Edit_Patient_Profile sets back_work after a save; cleared here so the menu does not
		// take it for a sign-out.
		if (Asset.back_work) {
			Asset.back_work = false;
			load();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
	}

	void load() {
		if (Util.isConnectingToInternet(this)) {
			new ProfileTask().execute();
		} else {
			Util.ShowNetworkError(this);
		}
	}

	/**
	 * A missing field already arrives as "" from optString, but a JSON null arrives as the text
	 * "null", and both are shown blank.
	 */
	void show(int id, String value) {
		((TextView) findViewById(id)).setText(value == null || value.equals("null") ? "" : value);
	}

	/**
	 * patient_details.php?type=profile&patient_id=; reply msg "success" and data[0], whose keys
	 * are the parameter names that patient_profile_register.php and edit_profile.php take.
	 */
	class ProfileTask extends AsyncTask<Void, Void, Patient_Profile_Data> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(Patient_View_Profile.this, "", "Please Wait...", true);
		}

		@Override
		protected Patient_Profile_Data doInBackground(Void... v) {
			try {
				// Passing null params makes getJSONfromURL send a GET, with the patient's number
				// in the query.
				JSONObject reply = new JSONObject(JSONfunctions.getJSONfromURL(
						"https://www.appservice.example/app/appservice_v5/patient_details.php?type=profile&patient_id="
								+ Util.getMobile_number(Patient_View_Profile.this), null));
				// A failed request gives "", whose parse throws and ends in the catch below; a
				// missing msg or an empty data array ends there too.
				if (!reply.getString("msg").equalsIgnoreCase("success"))
					return null;
				JSONObject o = reply.getJSONArray("data").getJSONObject(0);
				Patient_Profile_Data p = new Patient_Profile_Data();
				// Several server keys differ from the field names: para_habits fills
				// parafunctional_habits and last_dental_visit fills type_of_treatment. A key
				// missing from the reply leaves its field "", not null.
				p.id = o.optString("id");
				p.name = o.optString("name");
				p.mobile = o.optString("mobile");
				p.mobile2 = o.optString("mobile2");
				p.email = o.optString("email");
				p.email2 = o.optString("email2");
				p.password = o.optString("password");
				p.gender = o.optString("gender");
				p.dob = o.optString("dob");
				p.address = o.optString("address");
				p.pincode = o.optString("pincode");
				p.occupation = o.optString("occupation");
				p.parafunctional_habits = o.optString("para_habits");
				p.smoke_flag = o.optString("smoke_flag");
				p.smoke = o.optString("smoke");
				p.how_often = o.optString("how_often");
				p.gums_bleed_when_u_brush = o.optString("gum_bleed");
				p.teeth_sensitive = o.optString("teeth_sensitive");
				p.food_stuck_in_teeth = o.optString("food_stuck");
				p.following_diseases = o.optString("diseases");
				p.following_allergic = o.optString("allergies");
				p.physician_care = o.optString("physician_care");
				p.medication_flag = o.optString("medication_flag");
				p.medication_which = o.optString("medication_which");
				p.medication_why = o.optString("medication_why");
				p.complaints = o.optString("complaints");
				p.appear = o.optString("concern_teeth");
				p.clench = o.optString("clench_teeth");
				p.splint = o.optString("night_guard");
				p.loose_teeth = o.optString("teeth_loose");
				p.bad_breath = o.optString("bad_breath");
				p.prev_dentist_name = o.optString("prev_dentist_name");
				p.prev_dentist_city = o.optString("prev_dentist_city");
				p.prev_dentist_state = o.optString("prev_dentist_state");
				p.reason_for_changing = o.optString("reason_for_changing");
				p.type_of_treatment = o.optString("last_dental_visit");
				p.local_anathestic = o.optString("problem_with_anesthetic");
				p.prev_dental_treatment = o.optString("prev_dental_treatment");
				p.describe = o.optString("treatment_make_nervous");
				p.regular_practice = o.optString("regular_practice");
				// optString never returns null here, so onPostExecute can call length() on picture
				// without a null check.
				picture = o.optString("profile_pic");
				return p;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(Patient_Profile_Data p) {
			progressDialog.dismiss();
			// Returns before profile is replaced, so a profile loaded earlier stays usable for
			// Edit.
			if (p == null) {
				Util.showAlert(Patient_View_Profile.this, "Colgate Oral Care Center", "Profile could not be loaded", false, null, true, "Ok", 0);
				return;
			}
			profile = p;
			show(R.id.txt_name, p.name);
			show(R.id.txt_mobile, p.mobile);
			show(R.id.txt_email, p.email);
			show(R.id.txt_gender, p.gender);
			show(R.id.txt_dob, p.dob);
			show(R.id.txt_address, p.address);
			show(R.id.txt_pincode, p.pincode);
			show(R.id.txt_occupation, p.occupation);
			// Called with every loaded value, including "" and "null"; only the photo view below
			// is skipped for those.
			Util.setProfilePic(Patient_View_Profile.this, picture);
			if (picture.length() > 0 && !picture.equals("null")) {
				ImageView photo = (ImageView) findViewById(R.id.profile_pic);
				photo.setVisibility(View.VISIBLE);
				Picasso.with(Patient_View_Profile.this).load(JSONfunctions.toServer(picture)).into(photo);
			}
		}
	}
}
