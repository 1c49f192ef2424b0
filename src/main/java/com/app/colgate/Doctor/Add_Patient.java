/*
 * Builds and validates a form for a new patient, then posts it to the server on a background task.
 * bindView must run first, because it finds the fields that every other method uses. The host
 * activity supplies the date picker and, in AddNewPatient, the photo pick. The outcome returns to
 * ScheduleAppointment through TakeAction, or otherwise closes AddNewPatient. The static image
 * state in AddNewPatient is shared with that screen.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.ContactPopup.Contact_List_Popup;
import com.app.colgate.R;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.URL;
import com.app.colgate.util.Util;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Calendar;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * The new-patient form (name, mobile, e-mail, date of birth, photo), shown inside AddNewPatient
 * or ScheduleAppointment. SendData registers the patient for the signed-in dentist.
 */
public class Add_Patient {

	Activity act;
	LayoutInflater inflater;
	EditText name, mobile, email;
	TextView dob;
	public ImageView img_profile;
	/**
	 * The picker's starting date, which is today until a date is picked; month is 0-based, as in
	 * Calendar.
	 */
	public int year, month, day;

	public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// Shown as dd/MM/yyyy with the month made 1-based: picking 5 March 1990 gives
			// selectedMonth 2 and the text "05/03/1990".
			dob.setText(String.format("%02d/%02d/%04d", day, month + 1, year));
		}
	};

	public Add_Patient(Activity act, LayoutInflater inflater) {
		this.act = act;
		this.inflater = inflater;
		Calendar c = Calendar.getInstance();
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
	}

	public View bindView() {
		View view = inflater.inflate(R.layout.add_patient, null);
		name = (EditText) view.findViewById(R.id.patient_name);
		mobile = (EditText) view.findViewById(R.id.patient_mobile);
		email = (EditText) view.findViewById(R.id.patient_email);
		dob = (TextView) view.findViewById(R.id.patient_dob);
		img_profile = (ImageView) view.findViewById(R.id.img_profile);
		// Clears any photo left from an earlier form so that it is not sent with this patient.
		AddNewPatient.selectedImagePath = null;
		AddNewPatient.profile = null;

		view.findViewById(R.id.add_from_contacts).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Contact_List_Popup(act, inflater, Add_Patient.this).show();
			}
		});
		dob.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The form expects one of these two hosts, which own the date picker dialog.
				if (act instanceof AddNewPatient) {
					((AddNewPatient) act).DatePicker();
				} else {
					((ScheduleAppointment) act).DatePicker();
				}
			}
		});
		View add_photo = view.findViewById(R.id.add_photo);
		if (act instanceof AddNewPatient) {
			// AddNewPatient.onActivityResult shows the picked photo in img_profile.
			add_photo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					act.startActivityForResult(new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
				}
			});
		} else {
			// Inside ScheduleAppointment no photo can be picked, and none is sent.
			add_photo.setVisibility(View.GONE);
		}
		return view;
	}

	/** Fills the form from a phone contact; email may be null. */
	public void setContent(String name, String phone, String email) {
		this.name.setText(name);
		this.mobile.setText(phone);
		this.email.setText(email == null ? "" : email);
	}

	public void CancelData() {
		name.setText("");
		mobile.setText("");
		email.setText("");
		dob.setText("");
	}

	public void SendData() {
		String error = null;
		// Checks run in order and only the first failure is shown. The name must have non-blank
		// text. The mobile must be exactly ten digits with no spaces or prefix: "9876543210"
		// passes, "+919876543210" fails. The e-mail, if given, must look like an address.
		if (name.getText().toString().trim().length() == 0) {
			error = "Please enter name";
		} else if (!mobile.getText().toString().matches("[0-9]{10}")) {
			error = "Please enter valid mobile no";
		} else if (email.getText().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches()) {
			error = "Please enter valid email id";
		}
		if (error != null) {
			Util.showAlert(act, "Colgate Oral Care Center", error, false, null, true, "Ok", 0);
		} else if (!Util.isConnectingToInternet(act)) {
			Util.ShowNetworkError(act);
		} else {
			// The name is sent trimmed and the other fields as typed. The date is the shown
			// dd/MM/yyyy text, which is empty if none was picked. The last value, the signed-in
			// user's stored mobile number, is sent as doctor_id.
			new AddPatientTask().execute(name.getText().toString().trim(), mobile.getText().toString(),
					email.getText().toString(), dob.getText().toString(), Util.getMobile_number(act));
		}
	}

	/** Posts doctor_id, name, mobile, email, dob and an optional photo; the reply's msg is the result. */
	class AddPatientTask extends AsyncTask<String, Void, String> {
		ProgressDialog progressDialog;
		/**
		 * Kept for onPostExecute, which hands them to ScheduleAppointment.
		 */
		String patient_name, patient_mobile;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(act, "", "Please Wait...", true);
		}

		@Override
		protected String doInBackground(String... p) {
			patient_name = p[0];
			patient_mobile = p[1];
			try {
				Charset utf8 = Charset.forName("UTF-8");
				MultipartEntity entity = new MultipartEntity();
				// The indexes follow the execute call: 0 name, 1 mobile, 2 email, 3 dob, 4
				// doctor_id.
				entity.addPart("doctor_id", new StringBody(p[4], utf8));
				entity.addPart("name", new StringBody(p[0], utf8));
				entity.addPart("mobile", new StringBody(p[1], utf8));
				entity.addPart("email", new StringBody(p[2], utf8));
				entity.addPart("dob", new StringBody(p[3], utf8));
				if (act instanceof AddNewPatient && AddNewPatient.selectedImagePath != null) {
					entity.addPart("profile_pic", new FileBody(new File(AddNewPatient.selectedImagePath)));
				}
				HttpPost post = new HttpPost(JSONfunctions.toServer(URL.doctor_Add_my_patient));
				post.setEntity(entity);
				String reply = EntityUtils.toString(new DefaultHttpClient().execute(post).getEntity(), "UTF-8");
				// Any failure, from the network up to a reply without msg, yields null, which
				// onPostExecute reports as a generic failure.
				return new JSONObject(reply).getString("msg");
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(String msg) {
			progressDialog.dismiss();
			boolean added = "success".equalsIgnoreCase(msg);
			boolean exists = "patient exists".equalsIgnoreCase(msg);
			// msg is matched without regard to case. In ScheduleAppointment, any other reply, null
			// included, falls through to the alert.
			if (act instanceof ScheduleAppointment && (added || exists)) {
				((ScheduleAppointment) act).TakeAction(added ? "Success" : "Error", patient_name, patient_mobile);
			} else if (added) {
				Toast.makeText(act, "Patient added successfully", Toast.LENGTH_LONG).show();
				My_favorite.update = true;
				act.finish();
			} else {
				Util.showAlert(act, "Colgate Oral Care Center", exists ? "Patient already exists"
						: "Patient could not be added, please try again", false, null, true, "Ok", 0);
			}
		}
	}
}
