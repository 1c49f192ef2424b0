/*
 * Lists sent messages, inflating a new row on every getView call. Each row shows the recipient,
 * the message text, the delivery date and a delete button. Delete copies that row's Msgid and
 * show_by_doctor into adapter fields and then asks for confirmation through showAlert. "Yes" runs
 * Delete_Group, which sends those fields to the server and reads "msg". On success it reopens
 * Send_Message on its history page and finishes the current activity; otherwise it shows the
 * server's msg in an alert.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.colgate.Doctor.Send_Message;
import com.app.colgate.R;
import com.app.colgate.data.Messsage_details;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Message_Notification_Details extends
		ArrayAdapter<Messsage_details> {
	private final Context context;
	private ArrayList<Messsage_details> result_data;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	JSONArray jarrArray = new JSONArray();
	ProgressDialog progressDialog;
	String Message_data, Reply;
	String msg_id, show_by_doctor;

	public Message_Notification_Details(Context context,
			ArrayList<Messsage_details> result) {

		// getView is overridden, so the layout passed to super is not the one rows are built from.
		super(context, R.layout.group_list_check, result);
		this.context = context;
		this.result_data = result;
		nameValuePairs = new ArrayList<NameValuePair>();
		mCheckStates = new SparseBooleanArray(result_data.size());

	}

	SparseBooleanArray mCheckStates;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is ignored, so a fresh row is inflated each time a position is drawn.
		View rowView = inflater.inflate(R.layout.messgaenotification_row,
				parent, false);
		TextView to = (TextView) rowView.findViewById(R.id.T_Recipent);
		TextView Message = (TextView) rowView.findViewById(R.id.Message);
		TextView Date = (TextView) rowView.findViewById(R.id.date);
		Button Delete = (Button) rowView.findViewById(R.id.close);
		// This is a substring test, so any sent_message_by value containing "Patients" shows the
		// patient name followed by "...".
		if (result_data.get(position).sent_message_by.contains("Patients")) {

			to.setText(result_data.get(position).Patient_name + "...");
		} else {
			to.setText(result_data.get(position).sent_to);
		}
		Message.setText(result_data.get(position).message);
		Date.setText("Delivered On : "
				+ result_data.get(position).created_date);

		Delete.setId(position);
		Delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "Colget::MessageNotification",
						"Delete Notification", "Click");
				System.out.println("deleteclick " + position);
				// These fields are shared by the whole adapter, so the last tapped row wins, and
				// Delete_Group reads them only when it runs.
				msg_id = result_data.get(position).Msgid;
				show_by_doctor = result_data.get(position).show_by_doctor;
				if (Util.isConnectingToInternet(context)) {
					showAlert(context, "Dental Care Desk",
							"Are you sure you want to delete the message?",
							true, "No", true, "Yes", 0);

				} else {
					Util.ShowNetworkError(context);
				}

			}
		});

		return rowView;
	}

	public void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, final int action) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		// Only the positive button triggers deletion; the negative button just closes the dialog.
		if (positiveshow)
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							new Delete_Group().execute();
						}
					});
		if (negativ_show) {
			alertbox.setNegativeButton(negative_txt,

					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
						}
					});
		}
		alertbox.show();
	}

	class Delete_Group extends AsyncTask<Void, Void, Void> {

		private JSONObject object;

		@Override
		protected Void doInBackground(Void... arg0) {
			// The list is rebuilt on each run so repeated deletes don't pile up duplicate
			// parameters.
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("from", "doctor"));
			nameValuePairs.add(new BasicNameValuePair("code", show_by_doctor));
			// The doctor is identified to the server by the stored mobile number.
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(context)));
			nameValuePairs.add(new BasicNameValuePair("msg_id", msg_id));

			Reply = JSONfunctions
					.getJSONfromURL(
							"https://www.service-host.example/app/appservice_v5/cancel_message.php?",
							nameValuePairs);

			System.out.println("Reply nameValuePairs" + nameValuePairs);
			System.out.println("Reply Reply" + Reply);
			// Every parse error is swallowed, and Message_data then keeps whatever value it had
			// before.
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");

				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			// A null dialog is skipped, and any exception thrown while dismissing is ignored.
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}

			if (Reply != null) {
				// Message_data stays null when the reply could not be parsed
				if ("success".equalsIgnoreCase(Message_data)) {
					if (Util.isConnectingToInternet(context)) {
						// The context is cast to Activity right after, so this adapter must be
						// created with an Activity context.
						Intent i = new Intent(context, Send_Message.class);
						i.putExtra("page", "history");
						context.startActivity(i);
						((Activity) context).finish();
					} else {
						Util.ShowNetworkError(context);
					}

				} else {
					Util.showAlert(context, "Dental Care Desk",
							Message_data, false, null, true, "Ok", 0);

				}

			} else {

				// With no reply at all, the alert shows Message_data, which may be null or left
				// over from an earlier delete.
				Util.showAlert(context, "Dental Care Desk",
						Message_data, false, null, true, "Ok", 0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// If the dialog cannot be shown, progressDialog keeps its previous value, which may be
			// null; that is why the dismiss step checks for null.
			try {
				progressDialog = ProgressDialog.show(context, "",
						"Please Wait...", true);
			} catch (Exception e) {

			}
		}

	}

}
