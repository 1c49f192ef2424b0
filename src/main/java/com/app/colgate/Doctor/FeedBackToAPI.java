/*
 * Collects a feedback form (first and last name, email, mobile number, city, pincode and
 * comments), checks the fields in a fixed order when the user taps submit, and sends them to the
 * server in the background. The submit handler trims every field into the public String fields.
 * SendFeedbackAsync then reads those fields off the UI thread to build its request, so the task
 * must start only after all of them are set. The task shows a blocking progress dialog and reads
 * the server's "msg" value. On "success" it thanks the user and closes the screen; any other value
 * is shown to the user as it is.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

//Containing All the Feedback to API 
public class FeedBackToAPI extends Activity {
	private EditText FirstName, LastName, Email_id, Mobile_number, City, Pincode,
	feedBack;
	private ImageView BTSubmit, Back;
	/**
	 * Trimmed copies of the form fields. The submit handler writes them just before the task
	 * starts, and the task reads them as request parameters.
	 */
	public String Fname, Lname, Femail, Fnumber, Fcity, Fpincode, Ffeedback;
	/**
	 * Shared between the task, which creates and dismisses it, and onDestroy, which dismisses it
	 * if the screen closes while a request is running.
	 */
	ProgressDialog progressDialog;
	String response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.feedback_form);


		//********************* To set the Font type of the Heading Title *******************//	
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		FirstName = (EditText) findViewById(R.id.firstname_feedback);
		LastName = (EditText) findViewById(R.id.last_name_feedback);
		Email_id = (EditText) findViewById(R.id.email_feedback);
		Mobile_number = (EditText) findViewById(R.id.mobile_feedback);
		City = (EditText) findViewById(R.id.city_feedback);
		Pincode = (EditText) findViewById(R.id.pincode_feedback);
		feedBack = (EditText) findViewById(R.id.feedback_feedback);
		BTSubmit = (ImageView) findViewById(R.id.submit_feedback);


		//********************* Validation of the User details  *******************//
		BTSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Fname = FirstName.getText().toString().trim();
				Lname = LastName.getText().toString().trim();
				Femail = Email_id.getText().toString().trim();
				Fnumber = Mobile_number.getText().toString().trim();
				Fcity = City.getText().toString().trim();
				Fpincode = Pincode.getText().toString().trim();
				Ffeedback = feedBack.getText().toString().trim();

				// Checks stop at the first failing field, so only one alert shows per tap, in this
				// order: first name, last name, email, mobile, pincode, city, comments.
				if (Fname.length() == 0) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please enter  First name", false, null, true, "Ok",
							0);
				} else if (Lname.length() == 0) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Last Name", false, null, true, "Ok", 0);
				}else if (Femail.length() == 0
						|| !Util.isEmailValid(Femail)) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Proper Email", false, null, true,
							"Ok", 0);
				}else if (Fnumber.length() == 0 || Fnumber.length() < 10) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Mobile Number", false, null, true,
							"Ok", 0);
				} 
				else if (Fpincode.length() == 0 || Fpincode.length() < 6) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Proper Pincode", false, null, true,
							"Ok", 0);
				} else if (Fcity.length() == 0) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter City", false, null, true, "Ok", 0);
				} else if (!Util.isEmailValid(Femail)) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Proper Email", false, null, true,
							"Ok", 0);
				} else if (Ffeedback.length() == 0) {
					Util.showAlert(FeedBackToAPI.this, "Alert",
							"Please Enter Your Query/Comments", false, null, true,
							"Ok", 0);
				} else if (Util.isConnectingToInternet(FeedBackToAPI.this)) {
					new SendFeedbackAsync().execute();
				} else {
					Util.ShowNetworkError(FeedBackToAPI.this);
				}
			}
		});
		Back = (ImageView) findViewById(R.id.back);
		Back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	@Override
	protected void onDestroy() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// Set to null so a late onPostExecute, which checks for null, does not dismiss a dialog
		// whose window is already gone.
		progressDialog = null;
		super.onDestroy();
	}

	//********************* Async task that sends the feedback parameters to the server  *******************//
	class SendFeedbackAsync extends AsyncTask<Void, Void, Void> {
		/**
		 * Stays empty unless the server reply parses and has a "msg" key, so onPostExecute can
		 * compare it without a null check.
		 */
		String msg_txt = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(FeedBackToAPI.this, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			msg_txt = "";
			String feedbackURL = "https://www.appservice.example/app/appservice_v5/feedback.php?";
			ArrayList<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

			// Parameters go in this fixed order, and "platform" is always "android".
			nameValuePair.add(new BasicNameValuePair("fname", Fname));
			nameValuePair.add(new BasicNameValuePair("lname", Lname));
			nameValuePair.add(new BasicNameValuePair("email", Femail));
			nameValuePair.add(new BasicNameValuePair("mobile", Fnumber));
			nameValuePair.add(new BasicNameValuePair("city", Fcity));
			nameValuePair.add(new BasicNameValuePair("pincode", Fpincode));
			nameValuePair.add(new BasicNameValuePair("comments", Ffeedback));
			nameValuePair.add(new BasicNameValuePair("platform", "android"));

			// Returns the raw reply body as text, kept in the outer response field.
			response = JSONfunctions.getJSONfromURL(feedbackURL, nameValuePair);

			// A null or empty reply, or one that is not JSON or has no "msg", leaves msg_txt
			// empty, which onPostExecute treats as a failure.
			if (response != null && response.length() > 0) {

				try {
					JSONObject jsonObject = new JSONObject(response);
					msg_txt = jsonObject.getString("msg");
					System.out.println("Msg :" + msg_txt);
				} catch (Exception e) {
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			if(progressDialog != null)
				progressDialog.dismiss();

			// Case-insensitive, so "Success" also counts. Any other value, including an empty one,
			// keeps the form open with its values for another try and shows the raw message in a
			// toast.
			if (msg_txt.equalsIgnoreCase("success")) {
				Toast.makeText(FeedBackToAPI.this, "Thank you for your feedbak",
						Toast.LENGTH_LONG).show();
				finish();
			} else {
				System.out.println("Msg :" + msg_txt);
				Toast.makeText(FeedBackToAPI.this, "Msg :" + msg_txt,
						Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}

	}
}
