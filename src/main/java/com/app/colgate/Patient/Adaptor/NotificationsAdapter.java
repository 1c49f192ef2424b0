/*
 * Shows one notification per row and, based on the entry's type and status, offers either a single
 * OK button or accept and reschedule buttons. Each row is built once per position and kept in
 * arrays sized from the list at construction, so getView returns the same view for a position on
 * every later call. OK clicks send a request whose parameters are all in the URL. Reschedule opens
 * the rescheduling screen with the appointment's details. Accept fills nameValuePairs and then
 * starts the same Update_notification task, which reads nameValuePairs to decide what to send and
 * how to report, clears it afterwards, and on success asks Patient_Notifications to reload.
 */
package com.app.colgate.Patient.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Patient.Data.NotificationData;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsAdapter extends ArrayAdapter<NotificationData> {

	/**
	 * Same list given to the superclass; every view array below is indexed by its positions.
	 */
	private ArrayList<NotificationData> data = new ArrayList<NotificationData>();
	/**
	 * Set by Update_notification when the reply can't be parsed or its msg is not success;
	 * onPostExecute resets it to false after a failure or an empty reply.
	 */
	public boolean exception = false;
	ProgressDialog progressDialog;
	String response;
	String msg_txt;
	Context con;
	/**
	 * Form parameters for the accept request. When it is non-null, the running task is an accept:
	 * it passes the pairs with the URL, shows an outcome toast, then sets the field back to null.
	 */
	ArrayList<NameValuePair> nameValuePairs;
	Patient_Notifications noti;

	/**
	 * Per-position caches filled lazily in getView; each slot stays null until that row is first
	 * shown.
	 */
	View view[];
	LayoutInflater inflater;
	Button ok[];
	TextView info[];
	LinearLayout ok_lay[], accept_lay[], lay_bg[];

	public NotificationsAdapter(Context context,
			ArrayList<NotificationData> data, LayoutInflater inflater,
			Patient_Notifications noti) {
		super(context, R.layout.patient_notification_container, data);
		this.con = context;
		this.inflater = inflater;
		this.noti = noti;
		this.data = data;

		// One slot per entry present when the adapter is built.
		view = new View[data.size()];

		accept = new Button[data.size()];
		reschedule = new Button[data.size()];
		ok = new Button[data.size()];

		info = new TextView[data.size()];

		ok_lay = new LinearLayout[data.size()];
		accept_lay = new LinearLayout[data.size()];
		lay_bg = new LinearLayout[data.size()];
	};

	Button accept[], reschedule[];

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Each position is inflated and wired only once, and convertView is ignored. A row keeps
		// the layout chosen on its first build even if its entry's type or status changes later.
		if (view[position] == null) {
			view[position] = inflater.inflate(
					R.layout.patient_notification_container, null, false);

			lay_bg[position] = (LinearLayout) view[position]
					.findViewById(R.id.lay_bg);

			System.out.println("data.get(position).type  "
					+ data.get(position).type);

			// Alternating backgrounds: positions 0, 2 and 4 use the dental history background, and
			// 1, 3 and 5 use the white one.
			if (position % 2 == 0)
				lay_bg[position]
						.setBackgroundResource(R.drawable.dental_history_bg);
			else
				lay_bg[position]
						.setBackgroundResource(R.drawable.notification_list_bg_white);

			info[position] = (TextView) view[position].findViewById(R.id.info);
			info[position].setTypeface(Asset.ColgateReady_Regular);

			ok_lay[position] = (LinearLayout) view[position]
					.findViewById(R.id.ok_layout);

			accept_lay[position] = (LinearLayout) view[position]
					.findViewById(R.id.accept_reject_layout);

			accept[position] = (Button) view[position]
					.findViewById(R.id.accept_btn);

			reschedule[position] = (Button) view[position]
					.findViewById(R.id.reschedule_btn);

			ok[position] = (Button) view[position].findViewById(R.id.ok_btn);

			// The type is matched ignoring case: patient_list and message show an OK row, and
			// appointment depends on status. Any other type keeps the layout's default visibility
			// and gets no listeners.
			if (data.get(position).type.equalsIgnoreCase("patient_list")) {

				info[position].setText(data.get(position).show_text);

				ok_lay[position].setVisibility(View.VISIBLE);

				// Storing the position as the button's id lets the click listener look up its
				// entry.
				ok[position].setId(position);
				ok[position].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});

				accept_lay[position].setVisibility(View.GONE);

				// Sends type patient_list with the entry's doctor_mobile as doctor_id and the
				// user's number as patient_id; no form pairs are built on this path.
				ok[position].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						if (Util.isConnectingToInternet(con))
							new Update_notification()
									.execute("https://www.dentalservice.example/app/appservice_v5/update_notification.php?type=patient_list"
											+ "&doctor_id="
											+ data.get(id).doctor_mobile
											+ "&patient_id="
											+ Util.getMobile_number(con));
						else
							Util.ShowNetworkError(con);
					}
				});

			} else if (data.get(position).type.equalsIgnoreCase("message")) {
				info[position].setText(data.get(position).show_text);

				ok_lay[position].setVisibility(View.VISIBLE);

				ok[position].setId(position);
				ok[position].setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

					}
				});

				accept_lay[position].setVisibility(View.GONE);

				// For messages, the entry's appointment_id is sent as msg_id and the sender is
				// marked as patient.
				ok[position].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int id = v.getId();
						if (Util.isConnectingToInternet(con))
							new Update_notification()
									.execute("https://www.dentalservice.example/app/appservice_v5/cancel_message.php?msg_id="
											+ data.get(id).appointment_id
											+ "&from=patient"
											+ "&patient_id="
											+ Util.getMobile_number(con));
						else
							Util.ShowNetworkError(con);
					}
				});

			} else if (data.get(position).type
					.equalsIgnoreCase("appointment")) {

				// Status checks are case-sensitive, unlike the type check. Cancelled or accepted
				// appointments only get the OK row, which sends both the doctor and appointment
				// ids.
				if (data.get(position).status.equals("cancelled")
						|| data.get(position).status.equals("accepted")) {

					info[position].setText(data.get(position).show_text);

					ok_lay[position].setVisibility(View.VISIBLE);

					ok[position].setId(position);

					accept_lay[position].setVisibility(View.GONE);

					ok[position].setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int id = v.getId();
							if (Util.isConnectingToInternet(con))
								new Update_notification()
										.execute("https://www.dentalservice.example/app/appservice_v5/update_notification.php?from=patient"
												+ "&type=appointment"
												+ "&doctor_id="
												+ data.get(id).doctor_mobile
												+ "&patient_id="
												+ Util.getMobile_number(con)
												+ "&appointment_id="
												+ data.get(id).appointment_id);
							else
								Util.ShowNetworkError(con);
						}
					});

				} else {

					// For announce, the accept button is hidden and only reschedule remains; any
					// other status gets both buttons.
					if (data.get(position).status.equals("announce")) {
						info[position].setText(data.get(position).show_text);

						accept_lay[position].setVisibility(View.VISIBLE);
						ok_lay[position].setVisibility(View.GONE);

						accept[position].setVisibility(View.GONE);

						reschedule[position].setId(position);
						reschedule[position]
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (Util.isConnectingToInternet(con)) {
											int id = v.getId();

											// The rescheduling screen gets task reschedule plus
											// the appointment's id, doctor, clinic, date, time and
											// doctor name; appointment_id and clinic_id are turned
											// into strings by concatenation.
											Intent i = new Intent(con,
													SetRescheduleAppointment.class);
											i.putExtra("task", "reschedule");
											i.putExtra("appointment_id", ""
													+ data.get(id).appointment_id);
											i.putExtra("doc_id",
													data.get(id).doctor_mobile);

											i.putExtra("clinic_id",
													"" + data.get(id).clinic_id);
											System.out
													.println("data.get(id).clinic_id "
															+ data.get(id).clinic_id);
											i.putExtra("clinic_name",
													data.get(id).clinic_name);

											i.putExtra("date",
													data.get(id).date);
											i.putExtra("time",
													data.get(id).time);
											i.putExtra("name",
													data.get(id).doctor_name);

											con.startActivity(i);
										} else {
											Util.ShowNetworkError(con);
										}
									}
								});

					} else {
						System.out.println("Alex  callll");
						info[position].setText(data.get(position).show_text);

						accept_lay[position].setVisibility(View.VISIBLE);
						ok_lay[position].setVisibility(View.GONE);

						reschedule[position].setId(position);
						accept[position].setId(position);
						reschedule[position]
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										if (Util.isConnectingToInternet(con)) {
											int id = v.getId();

											Intent i = new Intent(con,
													SetRescheduleAppointment.class);
											i.putExtra("task", "reschedule");
											i.putExtra("appointment_id", ""
													+ data.get(id).appointment_id);
											i.putExtra("doc_id",
													data.get(id).doctor_mobile);

											i.putExtra("clinic_id",
													"" + data.get(id).clinic_id);
											System.out
													.println("data.get(id).clinic_id "
															+ data.get(id).clinic_id);
											i.putExtra("clinic_name",
													data.get(id).clinic_name);

											i.putExtra("date",
													data.get(id).date);
											i.putExtra("time",
													data.get(id).time);
											i.putExtra("name",
													data.get(id).doctor_name);

											con.startActivity(i);
										} else {
											Util.ShowNetworkError(con);
										}
									}
								});

						accept[position]
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										int id = v.getId();
										if (Util.isConnectingToInternet(con)) {
											// A new list is built on each click, and its presence
											// is what makes Update_notification treat the run as
											// an accept.
											nameValuePairs = new ArrayList<NameValuePair>();
											nameValuePairs.add(new BasicNameValuePair(
													"from", "patient"));

											nameValuePairs.add(new BasicNameValuePair(
													"doctor_id",
													data.get(id).doctor_mobile));

											nameValuePairs.add(new BasicNameValuePair(
													"patient_id",
													Util.getMobile_number(con)));
											nameValuePairs
													.add(new BasicNameValuePair(
															"appointment_id",
															""
																	+ data.get(id).appointment_id));

											nameValuePairs
													.add(new BasicNameValuePair(
															"clinic_id",
															data.get(id).clinic_id));

											nameValuePairs.add(new BasicNameValuePair(
													"date", data.get(id).date));
											nameValuePairs.add(new BasicNameValuePair(
													"time", data.get(id).time));

											System.out
													.println("date "
															+ data.get(id).date
															+ " "
															+ data.get(id).time
															+ " "
															+ data.get(id).clinic_id
															+ " "
															+ data.get(id).appointment_id
															+ " doc "
															+ data.get(id).doctor_mobile
															+ "  p "
															+ Util.getMobile_number(con));

											// The URL carries no query values; all parameters go
											// in nameValuePairs.
											new Update_notification()
													.execute("https://www.dentalservice.example/app/appservice_v5/accept_appointments.php?");
										} else {
											Util.ShowNetworkError(con);
										}
									}
								});
					}
				}

			}
		}

		return view[position];
	}

	/**
	 * Runs one notification request off the UI thread and leaves its outcome in the adapter's
	 * response, msg_txt and exception fields for onPostExecute.
	 */
	private class Update_notification extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(con, "", "Please Wait...",
					true);
		};

		@Override
		protected Void doInBackground(String... params) {
			final String url = params[0];

			// Null pairs means only the URL is sent; otherwise the pairs are passed along with it.
			if (nameValuePairs == null)
				response = JSONfunctions.getJSONfromURL(url, null);
			else
				response = JSONfunctions.getJSONfromURL(url, nameValuePairs);

			System.out.println("Response :" + response);
			// A null or empty reply skips parsing; onPostExecute then shows nothing, does not
			// reload, and clears exception.
			if (response != null && response.length() > 0) {
				try {
					JSONObject jObject = new JSONObject(response);
					msg_txt = jObject.getString("msg");
					System.out.println("Msg :" + msg_txt);

					// Any msg other than success, compared ignoring case, counts as a failure.
					if (msg_txt.equalsIgnoreCase("success"))
						exception = false;
					else
						exception = true;

				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {
				if (!exception) {
					System.out.println("Bind");
					// Only accept runs show a toast; other runs just reload on success and stay
					// silent on failure.
					if (nameValuePairs != null) {
						nameValuePairs = null;
						Toast.makeText(con, "Appointment Confirmed",
								Toast.LENGTH_LONG).show();
					}

					// The list is reloaded through the owning screen.
					noti.update_List();
				} else {
					if (nameValuePairs != null) {
						nameValuePairs = null;
						Toast.makeText(con,
								"Sorry! This appointment is not available now",
								Toast.LENGTH_LONG).show();
					}
					// Cleared so the next run starts with no failure recorded.
					exception = false;
				}
			} else
				exception = false;
		}

	}

}
