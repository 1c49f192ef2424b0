/*
 * Builds one clinic's block of a doctor's day schedule. getView walks the clinic's time slots and
 * inflates one row for each booked appointment, shown at its last slot, or for each free 15-minute
 * interval. It wires each row's buttons to patient details, cancellation, appointment info or
 * scheduling screens. Row widgets and flags live in arrays indexed by slot, and each clickable
 * view carries its slot index as its view id. A range selection over free rows is shared with the
 * owning DoctorAppointmentDetails through start_point, selected_clinic and menu visibility;
 * getAllCongTime and Uncheck grow and shrink it, and calculate_Slot books it.
 */
package com.app.colgate.Doctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.Adaptor.More_Patient;
import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.util.DataWrapper;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class AppointmentClinicDetails {

	LayoutInflater inflater;
	Context context;
	DoctorAppointmentDetails appointment_Screen;
	AppointmentDetailsData appointment_Data;
	/**
	 * Per-row view arrays indexed by slot index i; an entry stays null when slot i gets no row of
	 * that kind.
	 */
	TextView time_from[], time_to[], patient_name[], clinic_name, more_data[], tap_text[];
	Button cancel_btn[], info_btn[];
	ImageView patient_btn[], check_img[], process[], more_details[];
	LinearLayout container,tab_btn[];
	RelativeLayout time_con[], more[];
	/**
	 * checked[i] is true only for slots drawn as free rows, which alone may join a range;
	 * selected[i] marks slots in the current range.
	 */
	boolean checked[],selected[];
	ProgressDialog progressDialog;
	/**
	 * Set by the cancellation task from the server reply and reset after each result is handled.
	 */
	public boolean exception = false;
	String msg_txt;
	String response;
	/**
	 * app_id and mob_no are written by the cancel listener and read later by the background
	 * cancellation task.
	 */
	int app_id;
	String mob_no;
	ListView list;
	Dialog share;

	public AppointmentClinicDetails(LayoutInflater inflater, Context contex, DoctorAppointmentDetails appointment_Screen,
			AppointmentDetailsData appointment_Data) {

		this.inflater = inflater;
		this.context = contex;
		this.appointment_Screen = appointment_Screen;
		this.appointment_Data = appointment_Data;
		// One entry per interval between consecutive slots, so n slot times give n-1 rows;
		// time_slot must hold at least one entry, and its last time only closes the final
		// interval.
		time_from = new TextView[appointment_Data.time_slot.size()-1];
		System.out.println("Size :"+appointment_Data.time_slot.size());
		time_to = new TextView[appointment_Data.time_slot.size()-1];
		patient_name = new TextView[appointment_Data.time_slot.size()-1];
		cancel_btn = new Button[appointment_Data.time_slot.size()-1];
		info_btn = new Button[appointment_Data.time_slot.size()-1];
		patient_btn = new ImageView[appointment_Data.time_slot.size()-1];
		tab_btn = new LinearLayout[appointment_Data.time_slot.size()-1];
		process = new ImageView[appointment_Data.time_slot.size()-1];
		more_details = new ImageView[appointment_Data.time_slot.size()-1];
		more = new RelativeLayout[appointment_Data.time_slot.size()-1];
		more_data = new TextView[appointment_Data.time_slot.size()-1];
		time_con = new RelativeLayout[appointment_Data.time_slot.size()-1];
		check_img = new ImageView[appointment_Data.time_slot.size()-1];
		checked = new boolean[appointment_Data.time_slot.size()-1];
		selected = new boolean[appointment_Data.time_slot.size()-1];
		tap_text = new TextView[appointment_Data.time_slot.size()-1];
	}

	public View getView() {

		View view = inflater.inflate(R.layout.appointment_datails_clinic_container, null);
		container = (LinearLayout) view.findViewById(R.id.container);
		clinic_name = (TextView) view.findViewById(R.id.date_text);
		clinic_name.setText(appointment_Data.clinic_name);
		boolean test = false;
		View content_view = null;
		boolean test_local;
		for (int i = 0; i < time_from.length; i++) {

			// Reset per slot, so a slot is free unless some booked time below matches it.
			test = false;
			for (int j = 0; j < appointment_Data.booked_appointments.size(); j++) {
				for (int k = 0; k < appointment_Data.booked_appointments.get(j).appointment_time.size(); k++) {
					// startsWith lets a stored appointment time carry extra text after the slot
					// time; any match marks slot i as covered, so no free row is drawn for it.
					if (appointment_Data.booked_appointments.get(j).appointment_time.get(k).startsWith(appointment_Data.time_slot.get(i))) {

						// A booked appointment is shown once, at its last slot
						test = false;
						if ((k + 1) < appointment_Data.booked_appointments.get(j).appointment_time.size()) {
							test = true;
						}
						if (!test) {
							content_view = inflater.inflate(R.layout.appointment_details_list1, null);
							container.addView(content_view);
							time_from[i] = (TextView) content_view.findViewById(R.id.time_from);
							// The row spans from the appointment's first time to 15 minutes past
							// the matched time. Times 10:00 AM and 10:15 AM give nothing at the
							// 10:00 slot and one row, 10:00 AM to 10:30 AM, at the 10:15 slot.
							time_from[i].setText(Util.Display_Time(appointment_Data.booked_appointments.get(j).appointment_time.get(0), context));
							time_to[i] = (TextView) content_view.findViewById(R.id.time_to);
							time_to[i].setText(Util.Display_Time(nextTime(appointment_Data.booked_appointments.get(j).appointment_time.get(k)), context));
							patient_name[i] = (TextView) content_view.findViewById(R.id.patient_name);
							patient_name[i].setText(appointment_Data.booked_appointments.get(j).name);
							patient_btn[i] = (ImageView) content_view.findViewById(R.id.patient_btn);
							// The slot index is stored as the view id; every listener reads it
							// back with getId to index the row arrays and time_slot.
							patient_btn[i].setId(i);
							System.out.println("Id  "+i);
							patient_btn[i].setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View arg0) {

									if(Util.isConnectingToInternet(context)){
										
										int pose = arg0.getId();
										
										// The patient is found by displayed name. With duplicate
										// names the last match wins, and with no match index 0 is
										// used.
										String name = patient_name[pose].getText().toString().trim();
										int select = 0;
										for (int l = 0; l < appointment_Data.booked_appointments.size(); l++) {
											if(name.equals(appointment_Data.booked_appointments.get(l).name)){
												select = l;
											}
										}
										
										Intent inte = new Intent(context, PateintDetails.class);
										inte.putExtra("TitleName", appointment_Data.booked_appointments.get(select).name);
										inte.putExtra("patient_id", appointment_Data.booked_appointments.get(select).mobile);
										inte.putExtra("from", 1);
										context.startActivity(inte);
									}else{
										
										Util.ShowNetworkError(context);
									}
								}
							});
							cancel_btn[i] = (Button) content_view.findViewById(R.id.cancel);
							cancel_btn[i].setId(i);
							cancel_btn[i].setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									
									// date_type false means a past date, where cancelling is
									// refused.
									if(appointment_Screen.date_type){
										
										if(Util.isConnectingToInternet(context)){
											
											int position = arg0.getId();
											
											for (int l = 0; l < appointment_Data.booked_appointments.size(); l++) {
												
												System.out.println("Appointment id:"+position);
												for (int j = 0; j < appointment_Data.booked_appointments.get(l).appointment_time.size(); j++) {

													// Finds the appointment covering this row's slot and
													// stores its id and mobile in fields, because the
													// confirmation dialog's task reads them after this
													// listener returns.
													if(appointment_Data.booked_appointments.get(l).appointment_time.get(j).startsWith(appointment_Data.time_slot.get(position))){
														System.out.println("Appointment id:"+appointment_Data.booked_appointments.get(l).appointment_id);
														app_id = appointment_Data.booked_appointments.get(l).appointment_id;
														mob_no = appointment_Data.booked_appointments.get(l).mobile;
														showAlert(context, "Colgate Oral Care Center", "Are you sure you want to cancel?", true, "No", true, "Yes", 0);
													}
													
												}
											}
										}else{
											
											Util.ShowNetworkError(context);
										}
										
									}else{
										
										Toast.makeText(context, "Action can not perform on past date", Toast.LENGTH_SHORT).show();
									}
								}
							});
							info_btn[i] = (Button) content_view.findViewById(R.id.info);
							info_btn[i].setId(i);
							info_btn[i].setOnClickListener(new OnClickListener() {
								
								@Override
								public void onClick(View arg0) {
									
									int position  = arg0.getId();
									if(Util.isConnectingToInternet(context)){
										
										// Current dates open the editable details screen with an
										// int id and the weekday; past dates open the history
										// screen with the id as a String.
										if(appointment_Screen.date_type){
											
											Intent inten = new Intent(context, AppointmentDetails.class);
											inten.putExtra("day",appointment_Screen.day_of_week);
											for (int l = 0; l < appointment_Data.booked_appointments.size(); l++) {

												System.out.println("Appointment id:"+position);
												for (int j = 0; j < appointment_Data.booked_appointments.get(l).appointment_time.size(); j++) {

													if(appointment_Data.booked_appointments.get(l).appointment_time.get(j).startsWith(appointment_Data.time_slot.get(position))){
														System.out.println("Appointment id:"+appointment_Data.booked_appointments.get(l).appointment_id);
														inten.putExtra("id", appointment_Data.booked_appointments.get(l).appointment_id);
														// This break leaves only the inner loop; later
														// appointments are still scanned and a later match
														// overwrites the extra.
														break;
													}
													
												}
											}
											context.startActivity(inten);
										}else{
											
											Intent inten = new Intent(context,AppointmentHestoryDetails.class);
											for (int l = 0; l < appointment_Data.booked_appointments.size(); l++) {
												
												System.out.println("Appointment id:"+position);
												for (int j = 0; j < appointment_Data.booked_appointments.get(l).appointment_time.size(); j++) {

													if(appointment_Data.booked_appointments.get(l).appointment_time.get(j).startsWith(appointment_Data.time_slot.get(position))){
														System.out.println("Appointment id:"+appointment_Data.booked_appointments.get(l).appointment_id);
														inten.putExtra("id", ""+appointment_Data.booked_appointments.get(l).appointment_id);
														break;
													}
													
												}
											}
											context.startActivity(inten);
										}
										
									}else{
										
										Util.ShowNetworkError(context);
									}
									
								}
							});
							// Marks the slot covered and stops scanning this appointment's times;
							// other appointments are still checked.
							test = true;
							break;
						}
						test = true;
					}
				}
			}
			// Free rows are drawn only for uncovered slots, when the screen is not limited to
			// bookings and the date allows actions.
			if (!test && !appointment_Screen.booked_only && appointment_Screen.date_type) {
				// A free row needs the next slot exactly 15 minutes later: 10:00 AM followed by
				// 10:15 AM qualifies, while 12:45 PM followed by 02:00 PM gives no row. Reading
				// time_slot[i + 1] is in range because i stops one short of the list end.
				if (nextTime(appointment_Data.time_slot.get(i)).equals(appointment_Data.time_slot.get(i + 1))) {

					content_view = inflater.inflate(R.layout.appointment_details_list2, null);
					container.addView(content_view);
					process[i] = (ImageView) content_view.findViewById(R.id.process);
					more[i] = (RelativeLayout) content_view.findViewById(R.id.more);
					tap_text[i] = (TextView) content_view.findViewById(R.id.tap_text);
					more_details[i] = (ImageView) content_view.findViewById(R.id.patient_btn);
					more_data[i] = (TextView) content_view.findViewById(R.id.patient_name);
					more_details[i].setId(i);
					test_local = false;
					int count = 0;
					String name = "";
					// Counts scheduled entries of this clinic whose time equals the slot exactly.
					// Any match shows the process and more views and hides the tap hint, and the
					// first match's name is kept.
					for (int j = 0; j < appointment_Data.schedule_appointments.size(); j++) {

						if (appointment_Data.clinic_id.equals(appointment_Data.schedule_appointments.get(j).clinic_id)) {

							for (int k = 0; k < appointment_Data.schedule_appointments.get(j).schedule_time.size(); k++) {

								if (appointment_Data.time_slot.get(i).equals(appointment_Data.schedule_appointments.get(j).schedule_time.get(k))) {

									process[i].setVisibility(View.VISIBLE);
									more[i].setVisibility(View.VISIBLE);
									tap_text[i].setVisibility(View.GONE);
									test_local = true;
									if (count == 0) {
										name = appointment_Data.schedule_appointments.get(j).name.get(k);
									}
									count++;
								}
							}
						}

					}
					
					if (test_local) {

						System.out.println("start schedule_time " + count);
						// Several entries show their count, for example "3"; a single entry shows
						// that patient's name.
						if (count > 1) {
							more_data[i].setText("" + count);
						} else {

							more_data[i].setText("" + name);
						}

						more_details[i].setOnClickListener(new OnClickListener() {
							
							@Override
							public void onClick(View arg0) {

								int id = arg0.getId();
								int count = 0;
								ArrayList<String> namList = new ArrayList<String>();
								ArrayList<String> mobList = new ArrayList<String>();
								for (int j = 0; j < appointment_Data.schedule_appointments.size(); j++) {

									if (appointment_Data.clinic_id.equals(appointment_Data.schedule_appointments.get(j).clinic_id)) {

										for (int k = 0; k < appointment_Data.schedule_appointments.get(j).schedule_time.size(); k++) {

											// The list is rebuilt at tap time from the slot id, so
											// it reflects appointment_Data as it is then.
											if (appointment_Data.time_slot.get(id).equals(appointment_Data.schedule_appointments.get(j).schedule_time.get(k))) {
												namList.add(appointment_Data.schedule_appointments.get(j).name.get(k));
												mobList.add(appointment_Data.schedule_appointments.get(j).mobile_no.get(k));
												count++;
											}
										}
									}
								}

								// One patient opens their details directly; more than one opens
								// the chooser dialog.
								if (namList.size() == 1) {

									Intent inte = new Intent(context, PateintDetails.class);
									inte.putExtra("TitleName", namList.get(0));
									inte.putExtra("patient_id", mobList.get(0));
									inte.putExtra("from", 1);
									context.startActivity(inte);

								} else {

									Show_Clinicdata(namList, mobList);
								}

							}
						});
					}
					time_from[i] = (TextView) content_view.findViewById(R.id.time_from);
					time_from[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i), context));
					time_to[i] = (TextView) content_view.findViewById(R.id.time_to);
					time_to[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i + 1), context));
					
					tab_btn[i] = (LinearLayout) content_view.findViewById(R.id.tap);
					tab_btn[i].setId(i);
					tab_btn[i].setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							int position  = arg0.getId();
							if(Util.isConnectingToInternet(context)){
								
								Intent i = new Intent(context, ScheduleAppointment.class);
								i.putExtra("date", appointment_Screen.date);
								i.putExtra("from_time", appointment_Data.time_slot.get(position));
								i.putExtra("clinic_name", appointment_Data.clinic_name);
								i.putExtra("clinic_id", appointment_Data.clinic_id);
								i.putExtra("data", new DataWrapper(appointment_Screen.data));
								context.startActivity(i);
								// Booking from a single row also leaves selection mode if it was
								// active, restoring the footer and refreshing the list.
								if(appointment_Screen.long_press_menu.getVisibility() == View.VISIBLE){
									
									appointment_Screen.long_press_menu.setVisibility(View.INVISIBLE);;
									appointment_Screen.footer_menu.setVisibility(View.VISIBLE);
									appointment_Screen.updateList();
								}
							}else{
								
								Util.ShowNetworkError(context);
							}
						}
					});

					time_con[i] = (RelativeLayout) content_view.findViewById(R.id.time_con);
					time_con[i].setId(i);
					// Only rows reaching this point are marked free, which getAllCongTime requires
					// for every slot in a range.
					checked[i] = true;
					check_img[i] = (ImageView) content_view.findViewById(R.id.check_img);
					time_con[i].setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							
							int pos =arg0.getId(); 
							boolean test_not = false;
							// A visible footer means no selection is active, so this tap starts
							// one. It records clinic, time and start index on the screen, checks
							// this slot, and test_not skips the toggle below.
							if(appointment_Screen.footer_menu.getVisibility() == View.VISIBLE){
								
								test_not = true;
								appointment_Screen.long_press_menu.setVisibility(View.VISIBLE);
								appointment_Screen.footer_menu.setVisibility(View.INVISIBLE);
								appointment_Screen.selected_clinic = appointment_Data.clinic_id;
								appointment_Screen.selected_time = appointment_Data.time_slot.get(pos);
								appointment_Screen.start_point= pos;
								selected[pos] = true;
								check_img[pos].setImageResource(R.drawable.small_checked);
								
							}
							if(!test_not){
								
								// A range cannot span clinics; the screen stores the clinic that
								// started it.
								if(appointment_Screen.selected_clinic.equals(appointment_Data.clinic_id)){
									
									System.out.println("Check Mul  value "+selected[pos]);
									if(!selected[pos]){
										
										getAllCongTime(pos);
									}else{
										
										Uncheck(pos);
									}
									
								}else{
									
									Toast.makeText(context, "Can't Select this slot",1000).show();
								}
							}
						}
					});
				}
			}
		}
		
		return view;
	}
	
	/**
	 * Clears the selection from position to the end, so tapping a selected slot trims the range to
	 * the slots before it. When nothing remains selected, the screen refreshes and swaps the
	 * selection menu back for the footer.
	 */
	public void Uncheck(int position) {

		int positio  = position;
		
		for(int i = positio; i < selected.length; i++){
			
			if(selected[i]){
				
				selected[i]= false;
				check_img[i].setImageResource(R.drawable.small_checkbox_nomal);
			}
		}
		
		System.out.println("Check Mul  pos click uncheck "+appointment_Screen.start_point);
		int count = 0;
		for(int i = 0; i < selected.length; i++){
			
			if(selected[i]){
				
				count++;
			}
		}
		
		if(count == 0){
			
			appointment_Screen.update_view();
			appointment_Screen.long_press_menu.setVisibility(View.GONE);
			appointment_Screen.footer_menu.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Books the selected range as one request. The end time is the slot after the last selected
	 * one. With start_point 2, selected[2] and selected[3] true and selected[4] false, last is 4,
	 * giving time_slot[2] - time_slot[4]. If the run reaches the array end, last equals
	 * selected.length, the final time_slot index.
	 */
	public void calculate_Slot() {

		String time_1 = appointment_Data.time_slot.get(appointment_Screen.start_point);
		System.out.println("Time 1"+time_1);
		String time_2 ;
		int last = 0;
		for(int i = appointment_Screen.start_point; i < selected.length; i++){
			
			if(!selected[i]){
				
				last = i;
				break;
			}
			last = i+1;
		}
		time_2 = appointment_Data.time_slot.get(last);
		System.out.println("Time 2"+time_2);
		if(Util.isConnectingToInternet(context)){
			
			Intent i = new Intent(context, ScheduleAppointment.class);
			i.putExtra("date", appointment_Screen.date);
			i.putExtra("from_time", time_1);
			i.putExtra("clinic_name", appointment_Data.clinic_name);
			i.putExtra("clinic_id", appointment_Data.clinic_id);
			i.putExtra("data", new DataWrapper(appointment_Screen.data));
			i.putExtra("multipul_slot",""+time_1+" - "+time_2);
			context.startActivity(i);
			if(appointment_Screen.long_press_menu.getVisibility() == View.VISIBLE){
				
				appointment_Screen.long_press_menu.setVisibility(View.INVISIBLE);;
				appointment_Screen.footer_menu.setVisibility(View.VISIBLE);
				appointment_Screen.updateList();
			}
		}else{
			
			Util.ShowNetworkError(context);
		}
	}

	/**
	 * Extends the range from start_point to the tapped slot in either direction, only if every
	 * slot between is a free row; a booked or gap slot in between shows a toast and selects
	 * nothing.
	 */
	public void getAllCongTime(int position) {

		int pos = position;
		boolean TEST = false;
		System.out.println("Check Mul  pos strat"+appointment_Screen.start_point+" click "+pos);
		if(appointment_Screen.start_point > pos){
			
			int start_point = appointment_Screen.start_point;
			for(int i = appointment_Screen.start_point; i >= pos; i--){
				
				if(!checked[i]){
					
					TEST = true;
				}
			}
			if(!TEST){
				
				for(int i = appointment_Screen.start_point; i >= pos; i--){
					
					selected[i]=true;
					check_img[i].setImageResource(R.drawable.small_checked);
				}
				// Moving start_point to the lowest selected index keeps it the range start that
				// calculate_Slot reads from.
				appointment_Screen.start_point = pos;
			}else{
				
				Toast.makeText(context, "Can't Select this slot",1000).show();
			}
		}else{
			
			for(int i = appointment_Screen.start_point; i <= pos; i++){
				
				if(!checked[i]){
					
					TEST = true;
				}
			}
			
			System.out.println("Check Mul  pos "+pos+"  "+TEST+" "+appointment_Screen.start_point);
			if(!TEST){
				
				for(int i = appointment_Screen.start_point; i <= pos; i++){
					
					selected[i]=true;
					check_img[i].setImageResource(R.drawable.small_checked);
				}
			}else{
				
				Toast.makeText(context, "Can't Select this slot",1000).show();
			}
		}
	}

	// Returns the time 15 minutes after the given one
	public String nextTime(String currentTime) {

		// Adds 900000 ms, which is 15 minutes, and formats with a zero-padded hour: "11:45 AM"
		// gives "12:00 PM".
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		Date date = null;
		try {
			date = formatter.parse(currentTime);
			date = new Date(date.getTime() + (60000 * 15));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
		String s = sdf.format(date);

		// The result is compared with equals against time_slot entries in getView, so those
		// entries must use this same zero-padded, uppercase form.
		return s.toUpperCase();
	}
	
	/**
	 * Only the positive button acts: it starts the cancellation task for the app_id and mob_no set
	 * by the cancel listener. The empty negative listener just lets the dialog close.
	 */
	public void showAlert(Context con, String Title, String Message, boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, final int action) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt, new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {

					if (Util.isConnectingToInternet(context)) {

						new AppointmentCancelAsyncTask().execute("https://www.app-service.example/app/appservice_v5/cancel_appointments.php?");
					} else {
						Util.ShowNetworkError(context);
					}

				}
			});
		}
		if (negativ_show) {

			alertbox.setNegativeButton(negative_txt, new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0, int arg1) {

				}
			});
		}

		alertbox.show();
	}

	/**
	 * Runs the cancellation request off the UI thread, between a progress dialog shown before it
	 * and dismissed after it.
	 */
	private class AppointmentCancelAsyncTask extends AsyncTask<String, Void, Void> {
		
		
		@Override
		protected void onPreExecute() {
		
			super.onPreExecute();
			progressDialog = ProgressDialog.show(context, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// The form identifies the caller as the doctor, whose id is the mobile number returned
			// by Util.getMobile_number.
			nameValuePairs.add(new BasicNameValuePair("from", "doctor"));
			
			nameValuePairs.add(new BasicNameValuePair("appointment_id", ""+app_id));
			nameValuePairs.add(new BasicNameValuePair("patient_id", mob_no));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(context)));
			
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :"+response);
				try {

						if(response != null && response.length() > 0){
								
							JSONObject object = new JSONObject(response);
							msg_txt=object.getString("msg");
							
							System.out.println("Msg :"+msg_txt);
							// Only a "msg" of success, in any letter case, counts as cancelled;
							// any other message, or a reply that fails to parse, sets exception.
							if(msg_txt.equalsIgnoreCase("success")){
								exception = false;
							}else{
								exception = true;
							}
						}

				} catch (Exception e) {
					
					exception = true;
				}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			progressDialog.dismiss();
			super.onPostExecute(result);
			
			// An empty or missing reply is treated as failure even though exception was not set
			// for it. Each branch leaves exception false for the next run.
			if(response != null && response.length()>0){
			
				if(!exception){
					
					Toast.makeText(context, "Appointment cancelled successfully", Toast.LENGTH_LONG).show();
					appointment_Screen.updateList();
				}else{
					
					exception = false;
				}
			}else{
				
				exception = false;
			}
		}
	}
	
	/**
	 * Lists several patients for one slot in a full-screen dialog. Tapping an entry opens that
	 * patient's details and closes the dialog, which is kept in the share field so the listener
	 * can dismiss it.
	 */
	public void Show_Clinicdata(final ArrayList<String> name, final ArrayList<String> mobile) {

		share = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		share.requestWindowFeature(Window.FEATURE_NO_TITLE);
		share.setCancelable(true);

		share.setContentView(R.layout.list_dialog1);
		list = (ListView) share.findViewById(R.id.list);
		list.setDivider(null);
		list.setCacheColorHint(0);
		list.setAdapter(new More_Patient(context, name, mobile,inflater));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				Intent inte = new Intent(context, PateintDetails.class);
				inte.putExtra("TitleName", name.get(arg2));
				inte.putExtra("patient_id", mobile.get(arg2));
				inte.putExtra("from", 1);
				context.startActivity(inte);
				share.dismiss();
			}
		});

		share.show();
	}
}
