/*
 * Binds a list of favourite doctors to rows that show the doctor's name and three buttons: one
 * opens the doctor's details screen, one opens the scheduling screen, and one asks for
 * confirmation and then removes the doctor through a web request. Each button carries its row
 * position as its view id, and the click handlers read that id back to index the shared data list.
 * Removal starts at the delete click, which stores the position in the pos field. showAlert's Yes
 * handler then starts Remove_to_MyDR for that position. On a success reply the task calls
 * update_List on the owning My_Dr screen.
 */
package com.app.colgate.Patient.Adaptor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.colgate.Patient.Doctor_details_view;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyDrCustomAdapter extends ArrayAdapter<My_dr_favarite_data> {
	/**
	 * The same list is handed to the superclass, so indexes used here match the adapter's row
	 * positions.
	 */
	ArrayList<My_dr_favarite_data> data = new ArrayList<My_dr_favarite_data>();// /////////hold
																				// store
																				// data
	Context context;// //////////holde content reference
	int layoutResourceId;// /////////////hold reference of layout
	ProgressDialog progressDialog;
	String response, msg_txt;
	/**
	 * Row position of the last delete or schedule click; showAlert's Yes handler reads it later,
	 * so it must be set before the dialog is shown.
	 */
	int pos;
	/**
	 * Owning screen; it is called back with update_List after a successful removal so the list is
	 * reloaded.
	 */
	My_Dr my_Dr;
	boolean error;

	public MyDrCustomAdapter(Context context, int layoutResourceId,
			ArrayList<My_dr_favarite_data> data, My_Dr my_Dr) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;
		this.my_Dr = my_Dr;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View row = convertView;
		UserHolder holder = null;

		// With no recycled row, a new one is inflated and its child views are cached in a
		// UserHolder tag, so later calls skip the findViewById lookups.
		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new UserHolder();
			holder.textName = (TextView) row.findViewById(R.id.textView1);
			holder.view_details = (Button) row.findViewById(R.id.view_details);
			holder.view_details.setId(position);
			holder.schedule_appoinment = (Button) row
					.findViewById(R.id.schedule_appoinment);
			holder.schedule_appoinment.setId(position);
			holder.delete = (Button) row.findViewById(R.id.close);
			holder.delete.setId(position);

			row.setTag(holder);
		} else {

			// A recycled row may last have shown another position, so the button ids are reset to
			// the current position before the listeners are attached.
			holder = (UserHolder) row.getTag();
			holder.view_details.setId(position);
			holder.delete.setId(position);
			holder.schedule_appoinment.setId(position);

		}
		holder.textName.setText("Dr. " + data.get(position).NAME);

		// Listeners are reattached on every call, and each reads the id of the button it was
		// clicked on, so it always follows the row's current position.
		holder.view_details.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "App::My_Dr",
						"View details of patients", "Click");
				Log.i("Edit Button Clicked", "**********");
				// A local copy of the clicked position; the extras sent are the id, name and
				// mobile of that entry.
				int pos = v.getId();
				if (Util.isConnectingToInternet(context)) {
					Intent intent = new Intent(context,
							Doctor_details_view.class);

					intent.putExtra("id", data.get(pos).id);
					intent.putExtra("name", data.get(pos).NAME);
					intent.putExtra("mobile", data.get(pos).MOBILE1);

					context.startActivity(intent);
				} else {
					Util.ShowNetworkError(context);
				}

			}
		});

		holder.delete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "App::My_Dr",
						"Delete details of patients", "Click");
				// Kept in the field rather than a local because the removal runs later, from the
				// dialog's Yes button.
				pos = v.getId();
				Log.i("close Button Clicked", "**********");
				showAlert(context, "Oral Care Center",
						"Are you sure you want to remove?", true, "No", true,
						"Yes", 0);
			}
		});

		holder.schedule_appoinment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "App::My_Dr",
						"Reschedule Appoinments", "Click");
				pos = v.getId();
				Log.i("Delete Button Clicked", "**********");
				if (Util.isConnectingToInternet(context)) {
					Intent i1 = new Intent(context,
							SetRescheduleAppointment.class);
					i1.putExtra("task", "schedule");
					// MOBILE1 is the value sent as the doctor id here and in the removal request.
					i1.putExtra("doc_id", data.get(pos).MOBILE1);
					i1.putExtra("name", data.get(pos).NAME);
					context.startActivity(i1);
				} else {
					Util.ShowNetworkError(context);
				}
			}
		});

		return row;

	}

	public class UserHolder {
		TextView textName;
		Button view_details;
		Button schedule_appoinment, delete;
	}

	/**
	 * Builds and shows a confirmation dialog: the positive button, when shown, removes the doctor
	 * at pos, and the negative button only closes the dialog.
	 */
	public void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, final int action) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);

		if (positiveshow)
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							// Connectivity is checked again at confirm time because the dialog can
							// stay open for a while; the request sends the user's number as
							// patient_id and the entry's MOBILE1 as doctor_id.
							if (Util.isConnectingToInternet(context)) {
								new Remove_to_MyDR()
										.execute("https://www.dentalservice.example/app/appservice_v5/remove_my_dentists.php?patient_id="
												+ Util.getMobile_number(context)
												+ "&doctor_id="
												+ data.get(pos).MOBILE1);
							} else {
								Util.ShowNetworkError(context);
							}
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

	/**
	 * Sends the removal request off the UI thread and writes response and msg_txt into the
	 * adapter's fields, which onPostExecute then reads.
	 */
	public class Remove_to_MyDR extends AsyncTask<String, Void, Void> {
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// A failure to show the spinner is swallowed, so the request still runs.
				progressDialog = ProgressDialog.show(context, "",
						"Please Wait...", true);
			} catch (Exception e) {

			}
		}

		protected Void doInBackground(String... params) {
			String URL = params[0];
			response = JSONfunctions.getJSONfromURL(URL, null);

			if (response != null) {
				try {
					// The reply must be a JSON object with a msg string; a parse failure or a
					// missing key sets error.
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {

					}
				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			// The spinner is dismissed before the result is handled.
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}

			if (data != null) {
				// The literal comes first so a null msg_txt gives false instead of throwing.
				if ("success".equalsIgnoreCase(msg_txt)) {
					Util.showAlert(context, "Oral Care Center",
							"Doctor removed successfully", false, null, true,
							"Ok", 0);
					// The list is refreshed through the owning screen; this adapter does not
					// remove the item itself.
					my_Dr.update_List();
				}
			}
		}
	}

}
