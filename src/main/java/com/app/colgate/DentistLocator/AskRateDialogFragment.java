/*
 * Full-screen dialog in which a patient rates a doctor from one to five stars and posts the rating
 * to the server. Each time it resumes, it first asks the server whether this patient has already
 * rated this doctor; if so, it pre-fills the stars and offers to revise or close. Pressing rate
 * posts patient_id, doctor_id and user_rating. When a rating is saved or updated, it calls
 * updateRating("1") on the host activity, chosen by activity_type, and dismisses. The static ids
 * and activity_type must be set by the caller before the dialog is shown.
 */
package com.app.colgate.DentistLocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Patient.Doctor_details_view;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.network.CheckInterNetConnection;
import com.app.colgate.util.URL;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class AskRateDialogFragment extends DialogFragment implements View.OnClickListener {

	Button btn_no, btn_rate;
	/**
	 * Rating bar value as float text, e.g. 4 stars gives "4.0".
	 */
	public String user_rating = "0";
	private static final String TAG_SUCCESS = "success";
	int success;
	TextView txt_note;
	private RatingBar ratingBar;
	JSONParser jsonParser = new JSONParser();
	Boolean isInternetPresent = false;
	CheckInterNetConnection check;
	/**
	 * Static inputs set from outside before showing. doctor_id and patient_id go into both
	 * requests. activity_type "Result_Screen" selects that host, and any other value means a
	 * Doctor_details_view host. rating receives the server's earlier rating as text.
	 */
	public static String doctor_id, patient_id, rating, activity_type;
	public static Double dr_rate;
	/**
	 * Progress dialog shared by both tasks; each creates its own in onPreExecute and dismisses it
	 * in onPostExecute.
	 */
	private ProgressDialog pDialog;

	private static final String TAG_RATING = "rating";

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The no-title feature must be requested before the dialog's content is set, so it is done
		// right after creation; the window is also stretched to fill the screen.
		final Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return dialog;
	}

	@Override
	public void onResume() {
		super.onResume();
		setStyle(STYLE_NO_FRAME, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);

		// A new check runs on every resume, so returning to the dialog repeats the request and the
		// progress dialog.
		new CheckDoctorRating().execute();
	}

	@Override
	public void onStart() {
		super.onStart();
		// safety check
		Dialog dialog = getDialog();
		if (dialog != null) {
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getDialog() != null)
			getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		View root = inflater.inflate(R.layout.dialog_ask_rate, container, false);

		btn_no = (Button) root.findViewById(R.id.btn_no);
		btn_rate = (Button) root.findViewById(R.id.btn_rate);
		txt_note = (TextView) root.findViewById(R.id.txt_note);
		ratingBar = (RatingBar) root.findViewById(R.id.ratingBar);

		ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
				user_rating = String.valueOf(rating);
			}
		});

		btn_no.setOnClickListener(this);
		btn_rate.setOnClickListener(this);

		return root;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_no:
			dismiss();
			break;

		case R.id.btn_rate:

			// Logs the ids and the rating, then sends only when a connection is found; offline,
			// nothing happens and the dialog stays open.
			Log.d("DOCTOR ID", doctor_id);
			Log.d("PATIENT ID", patient_id);
			Log.d("RATING", user_rating);

			chk_internet();
			break;
		}

	}

	private void chk_internet() {
		check = new CheckInterNetConnection(getActivity());
		isInternetPresent = check.isConnectingToInternet();
		if (isInternetPresent) {
			// Async task to send the rating
			new RateDoctor().execute();
		}
	}

	/**
	 * Posts the chosen rating. A new instance is made for each press, so success starts at 0 and
	 * stays 0 if the response has no readable success code.
	 */
	class RateDoctor extends AsyncTask<String, String, String> {
		int success;

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Rating please wait..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Sending the patient's rating of the doctor
		 * */
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("patient_id", patient_id));
			params.add(new BasicNameValuePair("doctor_id", doctor_id));
			params.add(new BasicNameValuePair("user_rating", user_rating));

			// Posting user data to script
			JSONObject json = jsonParser.makeHttpRequest(URL.patient_doctor_rating, "POST", params);

			// full json response
			Log.d("Create Response", json.toString());

			try {
				success = json.getInt(TAG_SUCCESS);

				// Keeps codes 1, 2, 11, 12, 3 and 4 as they are and folds any other value into 0.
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
			// dismiss the progress dialog once the request is done
			pDialog.dismiss();
			// 1 means a new rating was saved and 11 means an existing one was updated; both notify
			// the host and close. 2 and 12 are failures that leave the dialog open for another
			// try. 3, 4 and 0 all fall to the server-access message.
			if (success == 1) {
				Toast.makeText(getActivity(), "Rating given to doctor", Toast.LENGTH_SHORT).show();

				// The host cast follows activity_type, so the hosting activity must actually be of
				// the class that activity_type selects.
				if (activity_type.equals("Result_Screen")) {
					((Result_Screen) getActivity()).updateRating("1");
				} else {
					((Doctor_details_view) getActivity()).updateRating("1");
				}
				dismiss();
			} else if (success == 2) {
				Toast.makeText(getActivity(), "Failed to give rating", Toast.LENGTH_SHORT).show();
			} else if (success == 11) {
				Toast.makeText(getActivity(), "Rating for doctor Updated", Toast.LENGTH_SHORT).show();
				if (activity_type.equals("Result_Screen")) {
					((Result_Screen) getActivity()).updateRating("1");
				} else {
					((Doctor_details_view) getActivity()).updateRating("1");
				}
				dismiss();
			} else if (success == 12) {
				Toast.makeText(getActivity(), "Failed to update rating", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity(), "Cannot access to server", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Asks whether to revise an existing rating. "No" closes both the alert and this fragment,
	 * while "Yes" closes only the alert, so the pre-filled stars can be changed.
	 */
	private void showAlertDialog(Activity context, String title, String message, boolean status) {
		final AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(message);

		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.ic_launcher);

		// Setting No Button
		alertDialog.setButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				alertDialog.dismiss();
				close_dialog();

			}
		});

		alertDialog.setButton2("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				alertDialog.dismiss();

			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

	/**
	 * Background Async Task to check whether the patient already rated the doctor
	 * */
	class CheckDoctorRating extends AsyncTask<String, String, String> {

		int success;

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(getActivity());
			pDialog.setMessage("Loading..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Getting the existing rating in background thread
		 * */
		protected String doInBackground(String... args) {

			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("patient_id", patient_id));
			params.add(new BasicNameValuePair("doctor_id", doctor_id));

			// Posting user data to script
			JSONObject json = jsonParser.makeHttpRequest(URL.check_doctor_rating, "POST", params);

			// full json response
			Log.d("Create Response", json.toString());

			try {
				success = json.getInt(TAG_SUCCESS);

				// Code 1 means a rating exists and carries it under "rating"; 2 means there is
				// none, and the stars are left as they are.
				if (success == 1) {

					rating = json.getString(TAG_RATING);
					success = 1;

				} else if (success == 2) {
					success = 2;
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
			// dismiss the dialog once got all details
			pDialog.dismiss();
			if (success == 1) {
				showAlertDialog(getActivity(), "App Alert",
						"You have already rated this Dr. Would you like to revise your rating?", false);

				// Rounds the stored rating to whole stars, with halves going up; e.g. "3.7" lies
				// in [3.5, 4.5) and gives 4, while values below 0.5 or above 5 give 0.
				if (Double.parseDouble(rating) >= 0.5D && Double.parseDouble(rating) < 1.5D) {
					ratingBar.setRating(1);
				} else if (Double.parseDouble(rating) >= 1.5D && Double.parseDouble(rating) < 2.5D) {
					ratingBar.setRating(2);
				} else if (Double.parseDouble(rating) >= 2.5D && Double.parseDouble(rating) < 3.5D) {
					ratingBar.setRating(3);
				} else if (Double.parseDouble(rating) >= 3.5D && Double.parseDouble(rating) < 4.5D) {
					ratingBar.setRating(4);
				} else if (Double.parseDouble(rating) >= 4.5D && Double.parseDouble(rating) <= 5D) {
					ratingBar.setRating(5);
				} else {
					ratingBar.setRating(0);
				}
			} else if (success == 2) {
			} else {
				Toast.makeText(getActivity(), "Cannot access to server", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Called by the alert's No button to dismiss this fragment from inside that listener.
	 */
	protected void close_dialog() {
		dismiss();
	}

}
