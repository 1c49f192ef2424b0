/*
 * Lets a doctor pick the patient for an appointment slot chosen on an earlier screen, either from
 * a patient list fetched from a server or by adding a new patient. onCreate reads the date, time,
 * clinic and forwarded appointment data from the launching Intent, wires the header and bottom
 * menu, and starts getMyPatient. That task fills userArray and final_userArreay in the background,
 * and its onPostExecute binds the list. Typing and the search button filter final_userArreay into
 * userArray, and choosing a patient or a TakeAction callback forwards the same slot details to the
 * next screen.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.My_favorite_adapter;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleAppointment extends Activity {

	/**
	 * date, time, clinic_id, clinic_name and multipul_slot come from the Intent extras in onCreate
	 * and are passed unchanged to whichever screen opens next. data and msg_txt are written by the
	 * background thread and read later in onPostExecute.
	 */
	String date, time, data, msg_txt, clinic_id, clinic_name, multipul_slot;
	ListView list;
	My_favorite_adapter adapter;
	JSONObject object;
	ProgressDialog progressDialog;
	boolean error;
	Context con;
	/**
	 * userArray is what the list currently shows, and final_userArreay holds everything the server
	 * returned. Filtering always rebuilds userArray from final_userArreay, so clearing the search
	 * can restore the full list.
	 */
	ArrayList<My_dr_favarite_data> userArray;
	ArrayList<My_dr_favarite_data> final_userArreay;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	LinearLayout existing_btn, new_btn;
	RelativeLayout new_form;
	ImageView submit_btn, cancel_btn;
	LayoutInflater inflater;
	FrameLayout main_container;
	Add_Patient new_patient;
	String Message1, Message_value;
	Help help;
	int[] help_img = { R.drawable.help4 };
	/**
	 * Runs on the thread that built the activity, so the alert is shown on the UI thread;
	 * onPostExecute sends it a message when the patient fetch did not report success.
	 */
	Handler con_handler = new Handler() {
		public void handleMessage(Message msg) {

			Util.showAlert(con, "Colgate Oral Care Center",
					"Patient List is empty", false, null, true, "Ok", 0);

		}
	};
	ImageView back, home, search, share;
	Button menu1, menu2, menu3, menu4, menu5;
	InputMethodManager imm;
	TextView tap_txt1, tap_txt2;
	EditText txt_search;
	ArrayList<AppointmentDetailsData> forword_data;
	LinearLayout existing_view;
	EditText search_box;

	@Override
	protected void onResume() {
		super.onResume();
		// Asset.back_work is a shared static flag; whenever it is true as this screen comes back
		// to the front, the activity closes itself instead of showing.
		if (Asset.back_work == true) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		con = this;
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflater = getLayoutInflater();

		date=getIntent().getExtras().getString("date");
		time=getIntent().getExtras().getString("from_time");
		clinic_id=getIntent().getExtras().getString("clinic_id");
		clinic_name=getIntent().getExtras().getString("clinic_name");
		EasyTracker.getInstance(this).activityStart(this);
		try{
			// Read inside a try so that any exception leaves multipul_slot null and creation
			// carries on with the other extras.
			multipul_slot=getIntent().getExtras().getString("multipul_slot");
		}catch(Exception e){}
		System.out.println("Date  "+date+" time"+time+"  clinic name "+clinic_name+" clinic id "+clinic_id);

		// The wrapped list is kept in forword_data and re-wrapped in a new DataWrapper for every
		// onward Intent.
		DataWrapper dw = (DataWrapper) getIntent().getSerializableExtra("data");
		forword_data = dw.getParliaments();
		System.out.println("Data  "+forword_data);
		// Must run before any findViewById call below, or those lookups would find nothing.
		setContentView(R.layout.doctor_schedule_appointment);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				EasyTracker.getInstance(ScheduleAppointment.this).activityStop(ScheduleAppointment.this);
				finish();
			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				if (Util.isConnectingToInternet(ScheduleAppointment.this)) {
					Share();
				} else {
					Util.ShowNetworkError(ScheduleAppointment.this);
				}
			}
		});

		final ImageView help = (ImageView) findViewById(R.id.help);

		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Show_Help();
			}
		});

		home.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Util.GA_Trackin(ScheduleAppointment.this,
						"Colget::ScheduleAppointment", "Home", "Click");
				Intent loginIntent = new Intent(ScheduleAppointment.this,
						DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		Bottom_menu();

		// Starting state: the existing-patient tab is highlighted, the list is visible and the
		// new-patient form is hidden. bindListView and the fetch at the end of onCreate both
		// depend on this visibility.
		existing_btn = (LinearLayout) findViewById(R.id.existing_patient);
		existing_btn.setBackgroundResource(R.drawable.button_hover);
		new_btn = (LinearLayout) findViewById(R.id.new_patient);
		existing_view = (LinearLayout) findViewById(R.id.list_view_layout);
		new_form = (RelativeLayout) findViewById(R.id.new_form);
		existing_view.setVisibility(View.VISIBLE);
		new_form.setVisibility(View.GONE);

		tap_txt1 = (TextView) findViewById(R.id.tap_txt1);
		tap_txt1.setTextColor(Color.RED);
		tap_txt2 = (TextView) findViewById(R.id.tap_txt2);

		existing_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				existing_view.setVisibility(View.VISIBLE);
				new_form.setVisibility(View.GONE);
				existing_btn.setBackgroundResource(R.drawable.button_hover);
				new_btn.setBackgroundResource(R.drawable.button_normal);
				tap_txt1.setTextColor(Color.RED);
				tap_txt2.setTextColor(getResources().getColor(
						R.color.title_color));
			}
		});

		new_btn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				existing_view.setVisibility(View.GONE);
				new_form.setVisibility(View.VISIBLE);
				existing_btn.setBackgroundResource(R.drawable.button_normal);
				new_btn.setBackgroundResource(R.drawable.button_hover);
				// bindNewView builds the form only on the first switch; later switches just toggle
				// visibility.
				bindNewView();
				
				tap_txt2.setTextColor(Color.RED);
				tap_txt1.setTextColor(getResources().getColor(
						R.color.title_color));

			}
		});
		search = (ImageView) findViewById(R.id.search);
		txt_search = (EditText) findViewById(R.id.txt_search);
		
		// Accepts only letters and spaces, and nothing past 25 characters
		InputFilter filter1 = new InputFilter() { 
            // Returning null keeps the inserted text and returning "" drops the whole insertion.
            // dend is where the replaced range ends in the current text, so with 24 characters a
            // typed letter is accepted (dend 24), but the next one at the end is refused (dend
            // 25). A pasted chunk containing any digit or symbol is dropped in full.
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { 

                if(dend<25)
                {
                for (int i = start; i < end; i++) {
                    if (!Character.isLetter(source.charAt(i)) && !Character.isSpace(source.charAt(i))) {
                        return "";
                    }
                }
                return null;
            } else {
            return "";
        }
            } 
    }; 
		txt_search.setFilters(new InputFilter[]{filter1});

		txt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				// Until the fetch has parsed a successful response, typing does not change the
				// list.
				if (final_userArreay == null) {
					return;
				}

				// An empty box restores the full list. If userArray is still null, an empty query
				// falls to the else branch, where every name contains the empty string, so all
				// entries are kept anyway.
				if (s.length() == 0 && userArray != null) {
					userArray = new ArrayList<My_dr_favarite_data>();
					userArray = final_userArreay;
					update_List();
				} else {
					String Search_Txt = txt_search.getText().toString();

					userArray = new ArrayList<My_dr_favarite_data>();

					// Case-insensitive substring match: the query "AB" keeps a name such as "xaby"
					// and drops "xyz".
					for (int i = 0; i < final_userArreay.size(); i++) {
						if (final_userArreay.get(i).NAME.toLowerCase()
								.contains(Search_Txt.toLowerCase())) {
							userArray.add(final_userArreay.get(i));

						}

					}

					// An alert is shown on every keystroke that leaves no match, and the list is
					// still refreshed so it shows empty.
					if (userArray.size() > 0) {

					} else {
						Util.showAlert(ScheduleAppointment.this, "Colgate Oral Care Center",
								"No result found", false, null, true, "Ok", 0);
					}

					update_List();
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		// Runs the same filter on demand. Nothing happens while no patients are loaded, and an
		// empty box only shows a prompt.
		search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				if (final_userArreay != null && final_userArreay.size() > 0) {
					String Search_Txt;
					if (txt_search.getText().toString().length() != 0) {
						Search_Txt = txt_search.getText().toString();

						userArray = new ArrayList<My_dr_favarite_data>();

						for (int i = 0; i < final_userArreay.size(); i++) {
							if (final_userArreay.get(i).NAME.toLowerCase()
									.contains(Search_Txt.toLowerCase())) {
								userArray.add(final_userArreay.get(i));

							}

						}

						if (userArray.size() <= 0) {
							Util.showAlert(ScheduleAppointment.this, "Colgate Oral Care Center",
									"No result found", false, null, true, "Ok", 0);
						}

						update_List();
					} else {
						Util.showAlert(ScheduleAppointment.this, "Colgate Oral Care Center",
								"Please enter Name", false, null, true, "Ok", 0);
					}

				}
			}
		});

		// The view was made visible just above, so the fetch always starts here when the device
		// reports a connection.
		if (existing_view.getVisibility() == View.VISIBLE) {
			if (Util.isConnectingToInternet(con)) {
				new getMyPatient().execute();
			} else {
				Util.ShowNetworkError(con);
			}
		} 
	}

	/**
	 * Stops the analytics tracking started in onCreate. The back button also stops it before
	 * finishing.
	 */
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	/**
	 * menu1 stands for this section, so it is highlighted and disabled. Every other button checks
	 * connectivity, opens its screen and finishes this one so it is not left on the back stack.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		menu1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});
		menu2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(ScheduleAppointment.this,
						"Colget::AppointmentPatientSelect",
						"BottomMenu Appointment", "Click");

				if (Util.isConnectingToInternet(ScheduleAppointment.this)) {
					Intent i = new Intent(con, My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(ScheduleAppointment.this);
				}
			}
		});
		menu3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Util.GA_Trackin(ScheduleAppointment.this,
						"Colget::AppointmentPatientSelect",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(ScheduleAppointment.this)) {
					Intent i = new Intent(con, Doctor_Notifications.class);
					startActivity(i);
					finish();

				} else {
					Util.ShowNetworkError(ScheduleAppointment.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(ScheduleAppointment.this,
						"Colget::AppointmentPatientSelect",
						"BottomMenu Dentist Locator", "Click");

				if (Util.isConnectingToInternet(ScheduleAppointment.this)) {
					Intent i = new Intent(con,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();

				} else {
					Util.ShowNetworkError(ScheduleAppointment.this);
				}

			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(ScheduleAppointment.this,
						"Colget::AppointmentPatientSelect",
						"BottomMenu More", "Click");
				if (Util.isConnectingToInternet(ScheduleAppointment.this)) {
					Intent i = new Intent(ScheduleAppointment.this,
							More_Screen.class);
					startActivity(i);
					finish();

				} else {
					Util.ShowNetworkError(ScheduleAppointment.this);
				}
			}
		});

		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
	}

	/**
	 * Builds a fresh adapter over whatever userArray holds now, so every filter result replaces
	 * the previous one. It relies on list having been looked up in bindListView.
	 */
	public void update_List() {
		adapter = new My_favorite_adapter(this, userArray);
		list.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		list.invalidate();
	}

	/**
	 * onPreExecute shows a modal progress dialog. doInBackground posts the doctor id, which
	 * Util.getMobile_number supplies, and parses the reply into both patient lists. onPostExecute
	 * dismisses the dialog and binds the list.
	 */
	public class getMyPatient extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(con, "", "Please Wait...",
						true);
			} catch (Exception e) {

			}
		}

		@Override
		protected Void doInBackground(String... arg0) {

			// Rebuilt on every run so that parameters from an earlier request are never resent.
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(ScheduleAppointment.this)));

			data = JSONfunctions
					.getJSONfromURL(
							"https://www.carecenter.example/app/appservice_v5/my_patient.php?",
							nameValuePairs);
			// A null response skips parsing. onPostExecute then does nothing, so neither a list
			// nor an alert appears.
			if (data != null) {
				try {
					object = new JSONObject(data);
					System.out.println("data   " + data);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {

						JSONArray array = object.getJSONArray("data");

						if (array != null) {

							// The same object is added to both lists, so filtered results share
							// instances with the full list.
							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay= new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								My_dr_favarite_data dr_data = new My_dr_favarite_data();
								dr_data.id = jsonObject.getString("id");

								dr_data.NAME = jsonObject.getString("name");
								dr_data.MOBILE1 = jsonObject.getString("mobile");

								userArray.add(dr_data);
								final_userArreay.add(dr_data);
							}
						}
					}

				} catch (Exception e) {
					// On a parse failure the lists keep whatever entries were added before the
					// failing one.
					error = true;
					System.out.println("Error  " + e.getMessage());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {

			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			if (data != null) {
				if (msg_txt != null && msg_txt.equalsIgnoreCase("success") && userArray != null) {
					bindListView();

				} else {
					// When msg is not "success", the alert is posted through con_handler and the
					// list is still bound. bindListView then shows whatever userArray holds, or
					// nothing if it is null.
					Message error_msg = Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);
					bindListView();
				}
			}

		}
	}

	/**
	 * Binds only while the existing-patient view is visible. If the user switched to the
	 * new-patient tab before the fetch returned, the list stays unbound until another fetch.
	 */
	public void bindListView() {
		if (existing_view.getVisibility() == View.VISIBLE) {
			list = (ListView) findViewById(R.id.patient_list);

			if (userArray != null) {
				if (userArray.size() > 0) {
					update_List();

					list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {

							// position indexes userArray, the filtered list the adapter was built
							// from, so it matches the row tapped even after a search. patient_id
							// carries the mobile number, not the record id.
							if (Util.isConnectingToInternet(ScheduleAppointment.this)) {

								Intent i = new Intent(con, PateintDetails.class);
								i.putExtra("TitleName",
										userArray.get(position).NAME);
								i.putExtra("patient_id",
										userArray.get(position).MOBILE1);

								i.putExtra("date", date);
								i.putExtra("from_time", time);
								i.putExtra("clinic_name", clinic_name);
								i.putExtra("clinic_id", clinic_id);
								i.putExtra("multipul_slot",multipul_slot);
								i.putExtra("data", new DataWrapper(forword_data));
								i.putExtra("from", 2);
								startActivity(i);

							} else {
								Util.ShowNetworkError(ScheduleAppointment.this);
							}
						}

					});
				} else {

				}
			}
		}

	}

	/**
	 * The new_patient null check makes the form inflate and join main_container only once. The
	 * submit and cancel buttons are looked up after the form is added, because they belong to the
	 * inflated form, and both delegate to Add_Patient.
	 */
	public void bindNewView() {
		if (new_form.getVisibility() == View.VISIBLE && new_patient == null) {
			imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			main_container = (FrameLayout) findViewById(R.id.main_container);
			new_patient = new Add_Patient(this, getLayoutInflater());
			main_container.addView(new_patient.bindView());
			submit_btn = (ImageView) findViewById(R.id.submit_btn);
			submit_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new_patient.SendData();

				}
			});
			cancel_btn = (ImageView) findViewById(R.id.cancel_btn);
			cancel_btn.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					new_patient.CancelData();
				}
			});
		}
	}
	
	/**
	 * Id for the managed date dialog; onCreateDialog matches it to build the picker.
	 */
	static final int DATE_PICKER_ID = 1111;

	/**
	 * Android calls this once per id through showDialog and reuses the dialog afterwards, so the
	 * initial year, month and day come from new_patient when the picker is first opened. Any other
	 * id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog dialog = null;
		switch (id) {
		case DATE_PICKER_ID:

			dialog = new DatePickerDialog(this, new_patient.pickerListener,
					new_patient.year, new_patient.month, new_patient.day);
			break;

		default:
		
			break;
		}
		
		return dialog;
	}
	
	
/**
 * Opens the date picker through the managed-dialog path above.
 */
public void DatePicker(){
		
		showDialog(DATE_PICKER_ID);

	}



	/**
	 * Both "Success" and "Error" open the slot screen with the same patient and slot extras; only
	 * the toast differs. Any other value does nothing, and the comparison is case-sensitive.
	 */
	public void TakeAction(String Message1, String name, String mobile) {

		if (Message1.equals("Success")) {
			Toast.makeText(this, "Patient added successfully", Toast.LENGTH_LONG)
					.show();

			Intent i = new Intent(con, Doctor_Appointment_Slot_Screen.class);
			i.putExtra("TitleName", name);
			i.putExtra("patient_id", mobile);
			i.putExtra("task", "schedule");
			i.putExtra("date", date);
			i.putExtra("from_time", time);
			i.putExtra("clinic_name", clinic_name);
			i.putExtra("clinic_id", clinic_id);
			i.putExtra("multipul_slot",multipul_slot);
			i.putExtra("data", new DataWrapper(forword_data));
			i.putExtra("from", 2);
			startActivity(i);
		} else if (Message1.equals("Error")) {
			Toast.makeText(this, "Patient already exists", Toast.LENGTH_LONG)
					.show();

			Intent i = new Intent(con, Doctor_Appointment_Slot_Screen.class);
			i.putExtra("TitleName", name);
			i.putExtra("patient_id", mobile);
			i.putExtra("task", "schedule");
			i.putExtra("date", date);
			i.putExtra("from_time", time);
			i.putExtra("clinic_name", clinic_name);
			i.putExtra("clinic_id", clinic_id);
			i.putExtra("multipul_slot",multipul_slot);
			i.putExtra("data", new DataWrapper(forword_data));
			i.putExtra("from", 2);
			startActivity(i);
		}
	}
	public void Show_Help() {
		// Created on first use and reused on later taps.
		if (help == null) {
			help = new Help(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
					help_img);
		}

		help.show();

	}
	/**
	 * Sends a fixed plain-text message through the system share chooser.
	 */
	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
						   "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. " +
						   "Prospective patients can locate your clinic & immediately schedule an appointment. " +
						   " Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));
	}

}
