/*
 * Builds one list row per patient appointment and picks its layout from who made the request and
 * the appointment's status. Reschedule buttons open SetRescheduleAppointment with that row's
 * details, and the cancel button asks for confirmation before posting a cancel request in the
 * background. Rows are inflated once and kept in per-position arrays sized in the constructor.
 * Cancelling passes state through fields: the click stores appointment_id and doctor_id, showAlert
 * starts AppointmentCancelAsyncTask, and that task reads those fields, writes response, msg_txt
 * and exception, and on success calls appointment.update_List().
 */
package com.app.colgate.Patient.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.R;
import com.app.colgate.data.PatientAppointmentListData;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Rows are cached by position in the arrays below, not recycled through convertView, so each
 * position's view is built only once.
 */
public class AppointmentsListAdapter extends ArrayAdapter<PatientAppointmentListData>{
	Context con;
	LayoutInflater inflater;
	AppointmentList appointment;
	/**
	 * Each array holds one slot per appointment and is filled the first time getView reaches that
	 * position.
	 */
	View[] view ;
	TextView[] clinic_name;
	TextView[] clinic_add;
	TextView[] doctor_name;
	TextView[] doctor_date_time;
	Button[] cancel;
	/**
	 * This is the same list that is passed to super, and every index used by the click handlers
	 * refers to it.
	 */
	private ArrayList<PatientAppointmentListData> data = new ArrayList<PatientAppointmentListData>();
	
	public AppointmentsListAdapter(Context context, ArrayList<PatientAppointmentListData> array,LayoutInflater inflater1, AppointmentList appointment) {
		super(context, R.layout.patient_appointment_list_container1, array);
		this.con = context;
		this.inflater = inflater1;
		this.appointment = appointment;
		this.data = array;
		// The arrays are sized from the list length at construction, so positions must stay below
		// it; with 3 items, getView(3) would index past every array.
		view = new View[array.size()];
		clinic_name = new TextView[array.size()];
		clinic_add = new TextView[array.size()];
		doctor_name = new TextView[array.size()];
		doctor_date_time = new TextView[array.size()];
		cancel = new Button[array.size()];
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only the first call for a position builds the row; later calls return the cached view,
		// so later changes to that item's data are not shown.
		if (view[position] == null) {
			
			// For patient-made requests, requested and reschedule use container1 with no
			// reschedule wiring, and accepted uses container2 with a reschedule button; any other
			// requester gets a reschedule button in every known status.
			if(data.get(position).request_from.equalsIgnoreCase("patient")){
				System.out.println("Alex ");
				if(data.get(position).status.equalsIgnoreCase("requested")){
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container1, null, false);
				}else if(data.get(position).status.equalsIgnoreCase("accepted")){
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container2, null, false);
					
					// the button id carries the row position for the click handler
					reschedule = (Button) view[position].findViewById(R.id.reschedule_btn);	
					reschedule.setId(position);
					
					reschedule.setId(position);
					
					// Every reschedule listener in this method has the same body: it reads the row
					// index back from the view id and copies that row's fields into the Intent.
					reschedule.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int id = v.getId();
							Util.GA_Trackin(con, "Colget::AppointmentList", 
									"Reschedule Appoinment", "Click");
							
							// The screen opens only when a connection is reported; otherwise a
							// network error is shown and no activity starts.
							if (Util.isConnectingToInternet(con)) {
								Intent i = new Intent(con,
										SetRescheduleAppointment.class);

								// Extra keys must match what SetRescheduleAppointment reads;
								// appointment_id and clinic_id are concatenated with "" to be sent
								// as strings, and doc_id carries doctor_mobile.
								i.putExtra("task", "reschedule");
								i.putExtra("appointment_id",
										"" + data.get(id).appointment_id);
								
								i.putExtra("doc_id",
										data.get(id).doctor_mobile);
								i.putExtra("clinic_id",
										"" + data.get(id).clinic_id);
								System.out.println("data.get(id).clinic_id "+data.get(id).clinic_id);
								i.putExtra("clinic_name",
										data.get(id).clinic_name);
								i.putExtra("date",
										data.get(id).date);
								i.putExtra("time",
										data.get(id).time);
								i.putExtra("name",
										data.get(id).doctor_name);

								con.startActivity(i);
							}else {
								Util.ShowNetworkError(con);
							}
						}
					});
				}else if(data.get(position).status.equalsIgnoreCase("reschedule")){
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container1, null, false);
				}
			}else {
				// Rows whose request_from is anything other than "patient" land here.
				if(data.get(position).status.equalsIgnoreCase("requested")){
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container3, null, false);
					
					reschedule = (Button) view[position].findViewById(R.id.reschedule_btn);	
					reschedule.setId(position);
					
					reschedule.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Util.GA_Trackin(con, "Colget::AppointmentList", 
									"Reschedule Appoinment Request", "Click");
							
							int id = v.getId();
							if (Util.isConnectingToInternet(con)) {	
							Intent i = new Intent(con,
									SetRescheduleAppointment.class);

							i.putExtra("task", "reschedule");
							i.putExtra("appointment_id",
									"" + data.get(id).appointment_id);
							
							i.putExtra("doc_id",
									data.get(id).doctor_mobile);
							i.putExtra("clinic_id",
									"" + data.get(id).clinic_id);
							System.out.println("data.get(id).clinic_id "+data.get(id).clinic_id);
							i.putExtra("clinic_name",
									data.get(id).clinic_name);
							i.putExtra("date",
									data.get(id).date);
							i.putExtra("time",
									data.get(id).time);
							i.putExtra("name",
									data.get(id).doctor_name);

							con.startActivity(i);
							}else {
								Util.ShowNetworkError(con);
							}
							
						}
					});
					
				}else if(data.get(position).status.equalsIgnoreCase("accepted")){
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container2, null, false);
					// The analytics event fires when the row is first inflated, not when the
					// button is tapped.
					Util.GA_Trackin(con, "Colget::AppointmentList", 
							"Reschedule Appoinment Accepted", "Click");
					
					reschedule = (Button) view[position].findViewById(R.id.reschedule_btn);	
					reschedule.setId(position);
					
					reschedule.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							
							if (Util.isConnectingToInternet(con)) {

								// The id was set to the row position when the button was wired, so
								// for example row 2's button reads data.get(2).
								int id = v.getId();

								Intent i = new Intent(con,
										SetRescheduleAppointment.class);

								i.putExtra("task", "reschedule");
								i.putExtra("appointment_id",
										"" + data.get(id).appointment_id);
								
								i.putExtra("doc_id",
										data.get(id).doctor_mobile);
								i.putExtra("clinic_id",
										"" + data.get(id).clinic_id);
								System.out.println("data.get(id).clinic_id "+data.get(id).clinic_id);
								i.putExtra("clinic_name",
										data.get(id).clinic_name);
								i.putExtra("date",
										data.get(id).date);
								i.putExtra("time",
										data.get(id).time);
								i.putExtra("name",
										data.get(id).doctor_name);

								con.startActivity(i);
							}else {
								Util.ShowNetworkError(con);
							}
						}
					});
					
				}else if(data.get(position).status.equalsIgnoreCase("reschedule")){
					// Reschedule rows from a non-patient requester share container3 with the
					// requested case and the same reschedule wiring.
					view[position] = inflater.inflate(R.layout.patient_appointment_list_container3, null, false);
					Util.GA_Trackin(con, "Colget::AppointmentList", 
							"Reschedule Appoinment", "Click");
					
					reschedule = (Button) view[position].findViewById(R.id.reschedule_btn);	
					reschedule.setId(position);
					
					reschedule.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							int id = v.getId();

							if (Util.isConnectingToInternet(con)) {								
								Intent i = new Intent(con,
										SetRescheduleAppointment.class);

								i.putExtra("task", "reschedule");
								i.putExtra("appointment_id",
										"" + data.get(id).appointment_id);
								
								i.putExtra("doc_id",
										data.get(id).doctor_mobile);
								i.putExtra("clinic_id",
										"" + data.get(id).clinic_id);
								System.out.println("data.get(id).clinic_id "+data.get(id).clinic_id);
								i.putExtra("clinic_name",
										data.get(id).clinic_name);
								i.putExtra("date",
										data.get(id).date);
								i.putExtra("time",
										data.get(id).time);
								i.putExtra("name",
										data.get(id).doctor_name);

								con.startActivity(i);
							}else {
								Util.ShowNetworkError(con);
							}
							
						}
					});
					
				}
			}			
			// A status that matches none of the branches, or a patient row in another state, falls
			// back to container1 with no reschedule listener.
			if (view[position] == null) {
				view[position] = inflater.inflate(R.layout.patient_appointment_list_container1, null, false);
			}
			System.out.println("View Patient :"+view[position]);
			
			// Every layout above must contain clinic_name, clinic_add, doctor_name,
			// appointmnet_date_time and cancel_btn, or the lookups return null and the setText or
			// setOnClickListener calls throw.
			clinic_name[position] = (TextView) view[position].findViewById(R.id.clinic_name);
			clinic_name[position].setText(data.get(position).clinic_name);
			
			clinic_add[position] = (TextView) view[position].findViewById(R.id.clinic_add);
			clinic_add[position].setText(data.get(position).clinic_address);
			
			doctor_name[position] = (TextView) view[position].findViewById(R.id.doctor_name);
			doctor_name[position].setText("Dr. "+data.get(position).doctor_name);
			
			doctor_date_time[position] = (TextView) view[position].findViewById(R.id.appointmnet_date_time);
			doctor_date_time[position].setText(data.get(position).appointment_date);
			
			cancel[position] = (Button) view[position].findViewById(R.id.cancel_btn);	
	
			cancel[position].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(con, "Colget::AppointmentList", 
							"Reschedule Appoinment Cancel", "Click");
					
					// The row's ids go into shared fields before the dialog appears, because the
					// async task reads them later; a second cancel tap on another row before
					// confirming replaces them.
					appointment_id = data.get(position).appointment_id;
					doctor_id = data.get(position).doctor_mobile;
					// Choosing No only closes the dialog, and choosing Yes starts the cancel
					// request.
					showAlert(con, "Dental Clinic", "Are you sure you want to Cancel the Appointment?", true, "No", true, "Yes", 0);
					
				}
			});
			

		}

		return view[position];
	}	
	
	String response;
	/**
	 * Together with response and msg_txt, this is written by the background task and read in
	 * onPostExecute, so only one cancel request should run at a time.
	 */
	public boolean exception = false;
	String msg_txt;
	ProgressDialog progressDialog;
	/**
	 * Shows a progress dialog, posts the cancel form off the UI thread, then reports the result
	 * and refreshes the list on success.
	 */
	private class AppointmentCancelAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is indeterminate and stays up until onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(con, "", "Please Wait...",
					true);
		}

		@Override
		protected Void doInBackground(String... params) {

			String url = params[0];

			// The form sends from=patient, the stored appointment_id, the patient's mobile number
			// from Util as patient_id, and the stored doctor_id.
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("from","patient"));
			nameValuePairs.add(new BasicNameValuePair("appointment_id","" + appointment_id));
			nameValuePairs.add(new BasicNameValuePair("patient_id",Util.getMobile_number(con)));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", doctor_id));
		

			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :"+response);
			// A null or empty response skips parsing and leaves exception as it was; onPostExecute
			// repeats this check and treats that case as a failure.
			if (response != null && response.length() > 0) {

				try {
					JSONObject jsonObj = new JSONObject(response);
					msg_txt = jsonObj.getString("msg");
					System.out.println("Msg :"+msg_txt);
					// Only a msg of "success", in any letter case, counts as cancelled; a missing
					// msg key or malformed JSON throws and sets exception.
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;

					} else {
						exception = true;
					}

				} catch (Exception e) {
					exception = true;

				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);

			// There are three outcomes: success shows a confirmation and refreshes, a non-success
			// reply or parse error shows a retry message, and an empty response shows the same
			// retry message.
			if (response != null && response.length() > 0) {

				if (!exception) {
					Util.showAlert(con,
							"Dental Clinic","Appointment cancelled",false,null,true,"Ok",0);
					// AppointmentList reloads its data, since this adapter's cached rows would
					// otherwise still show the cancelled appointment.
					appointment.update_List();
				} else {
					// The flag is cleared on both failure paths so that the next request starts
					// from false.
					exception = false;
					Util.showAlert(con,
							"Dental Clinic","Unable to cancel the Appointment. Please try again.",false,null,true,"Ok",0);
				}
			} else {
				exception = false;
				Util.showAlert(con,
						"Dental Clinic","Unable to cancel the Appointment. Please try again.",false,null,true,"Ok",0);
			}
		}

	}
	
	Button reschedule;
	int appointment_id;
	String doctor_id;
	/**
	 * The positive button always starts the cancel request, whatever action is passed, and each
	 * dialog button is added only when its show flag is true.
	 */
	public void showAlert(final Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, final int action) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);

		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface arg0, int arg1) {
							// Connectivity is checked again when Yes is chosen, because the state
							// may have changed since the cancel tap.
							if (Util.isConnectingToInternet(con)) {
								
								String url = "https://www.app-service.example/app/appservice_v5/cancel_appointments.php?";

								new AppointmentCancelAsyncTask()
										.execute(new String[] { url });
							}else {
								Util.ShowNetworkError(con);	
							}

						}
					});
		}

		if (negativ_show) {
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {
						// The empty handler lets the dialog close without doing anything else.
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});

		}

		alertbox.show();
	}
}
