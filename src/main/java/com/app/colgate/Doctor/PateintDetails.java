/*
 * Shows one patient's record to the dentist. onCreate fills name and mobile straight from the
 * extras, then PatientTask fetches the full record on a worker thread and fills the remaining
 * fields over them. The fetched JSON object is kept in patient: it is written in doInBackground
 * and read in onPostExecute. When the screen is opened from scheduling (from == 2), a button
 * forwards every extra it received to the slot screen.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.URL;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * A patient's details for the dentist. Extras: TitleName, patient_id (the mobile) and from; with
 * from 2 (ScheduleAppointment) it also carries date, from_time, clinic_name, clinic_id,
 * multipul_slot and data, and offers to book the patient on Doctor_Appointment_Slot_Screen.
 */
public class PateintDetails extends Activity {

	/**
	 * The patient's mobile number; it is shown as is and sent to the server as patient_id.
	 */
	String patient_id;
	/**
	 * Stays null when the request or the parsing fails, which onPostExecute reports as not found.
	 */
	JSONObject patient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.pateint_details);
		patient_id = getIntent().getStringExtra("patient_id");

		TextView title = (TextView) findViewById(R.id.title);
		title.setTypeface(Asset.ColgateReady_Regular);
		title.setText(getIntent().getStringExtra("TitleName"));
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(PateintDetails.this, DentistMenuScreen.class);
				// CLEAR_TOP brings back the DentistMenuScreen already in the task and closes the
				// screens above it.
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
				finish();
			}
		});
		// A missing from extra reads as 1, so the schedule button stays hidden.
		if (getIntent().getIntExtra("from", 1) == 2) {
			View schedule = findViewById(R.id.btn_schedule);
			schedule.setVisibility(View.VISIBLE);
			schedule.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Copying the intent keeps all of its extras, such as date, clinic_id and
					// multipul_slot; only the target class and task are changed.
					Intent i = new Intent(getIntent());
					i.setClass(PateintDetails.this, Doctor_Appointment_Slot_Screen.class);
					i.putExtra("task", "schedule");
					startActivity(i);
				}
			});
		}
		((TextView) findViewById(R.id.txt_name)).setText(getIntent().getStringExtra("TitleName"));
		((TextView) findViewById(R.id.txt_mobile)).setText(patient_id);

		if (Util.isConnectingToInternet(this)) {
			new PatientTask().execute();
		} else {
			Util.ShowNetworkError(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
	}

	// after a booking the slot screen sets back_work: the schedule screens below close too, and
	// the day view under them reloads and clears it
	@Override
	protected void onResume() {
		super.onResume();
		if (Asset.back_work) {
			finish();
		}
	}

	/**
	 * optString gives "" for a missing key and "null" for a JSON null. In both cases the view
	 * keeps its current text, so name and mobile keep the values set from the extras.
	 */
	void show(int id, String key) {
		String value = patient.optString(key);
		if (value.length() > 0 && !value.equals("null")) {
			((TextView) findViewById(id)).setText(value);
		}
	}

	/** my_patient_details.php: doctor_id, patient_id; reply msg "success" and data[0]. */
	class PatientTask extends AsyncTask<Void, Void, Void> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(PateintDetails.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(Void... v) {
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(PateintDetails.this)));
			params.add(new BasicNameValuePair("patient_id", patient_id));
			try {
				// A failed request returns "", which the JSONObject constructor rejects. That
				// exception, a missing msg or an empty data array all land in the catch and leave
				// patient null.
				JSONObject reply = new JSONObject(JSONfunctions.getJSONfromURL(URL.my_fav_patient_details, params));
				if (reply.getString("msg").equalsIgnoreCase("success")) {
					patient = reply.getJSONArray("data").getJSONObject(0);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void v) {
			progressDialog.dismiss();
			if (patient == null) {
				// Returns before the fields are filled, so the screen keeps only the name and
				// mobile taken from the extras.
				Util.showAlert(PateintDetails.this, "Colgate Oral Care Center", "Patient details not found", false, null, true, "Ok", 0);
				return;
			}
			show(R.id.txt_name, "name");
			show(R.id.txt_mobile, "mobile");
			show(R.id.txt_email, "email");
			show(R.id.txt_gender, "gender");
			show(R.id.txt_dob, "dob");
			show(R.id.txt_address, "address");
			show(R.id.txt_complaints, "complaints");
			String pic = patient.optString("profile_pic");
			// The photo view becomes visible only for a usable path, and toServer rewrites its
			// host only when app.server is set.
			if (pic.length() > 0 && !pic.equals("null")) {
				ImageView photo = (ImageView) findViewById(R.id.profile_pic);
				photo.setVisibility(View.VISIBLE);
				Picasso.with(PateintDetails.this).load(JSONfunctions.toServer(pic)).into(photo);
			}
		}
	}
}
