/*
 * Lets a doctor pick patients from their list and save them as a named group on a remote service.
 * On create it reads an optional patient_id extra, builds the screen and starts getMyPatient,
 * which fetches the patient list in the background into userArray and then binds it to the list
 * view through the adapter. On save, the group name is checked, createjson collects the ids whose
 * adapter check state is true into jarrArray, and Save_List posts them and closes the screen on a
 * "success" reply. Both tasks share the progressDialog, object and nameValuePairs fields.
 * getMyPatient sends the doctor_id list that Bindview fills before calling execute, and Save_List
 * replaces that list with its own.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Add_Group_adapter_create_group;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Create_Group extends Activity {
	Button menu1, menu2, menu3, menu4, menu5;
	Add_Group_adapter_create_group adapter;
	ImageView home, back, btn_Cancle, btn_Save;
	String Message_data, Reply;
	ListView listview;
	String data, msg_txt, patient_id;
	ProgressDialog progressDialog;
	TextView Title;
	/**
	 * create_group_from_Action is true when the screen was opened with a patient_id extra. In that
	 * case the list shows only that patient, and cancel, back and save finish without starting
	 * Add_Group again.
	 */
	boolean error, create_group_from_Action;
	ImageView share;
	RelativeLayout Title_RelativeLayout;
	EditText search_text;
	/**
	 * userArray holds the rows given to the adapter, and its index i lines up with
	 * adapter.mCheckStates key i in createjson.
	 */
	ArrayList<My_dr_favarite_data> userArray, final_userArreay;
	/**
	 * Holds the ids (mobile numbers) of the checked patients and is cleared at the start of each
	 * save attempt.
	 */
	ArrayList<String> List = new ArrayList<String>();
	JSONArray jarrArray = new JSONArray();
	/**
	 * Holds the request parameters: first only doctor_id for the patient fetch, later the group
	 * fields built in Save_List.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	JSONObject object;
	String Value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);
		try {
			// getStringExtra gives null when the extra is absent, so the flag stays false and the
			// full patient list is kept.
			patient_id = getIntent().getStringExtra("patient_id");
			if (patient_id != null) {
				create_group_from_Action = true;
			}
		} catch (Exception e) {
		}
		Bindview();
	}

	public void update_List() {
		if (userArray != null) {
			// Builds a new adapter from the current userArray and flag on every call, so check
			// positions always refer to the rows of the latest list.
			adapter = new Add_Group_adapter_create_group(Create_Group.this, userArray, create_group_from_Action);
			listview = (ListView) findViewById(R.id.listView1);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listview.invalidate();
		}
	}

	/**
	 * Shows the empty-list alert from a posted message, so it runs on the main thread after
	 * getMyPatient's onPostExecute has returned.
	 */
	Handler con_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			Util.showAlert(Create_Group.this, "Colgate Oral Care Center", "Patient List is empty", false, null, true,
					"Ok", 0);
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void Bindview() {
		setContentView(R.layout.create_group);
		back = (ImageView) findViewById(R.id.back);
		search_text = (EditText) findViewById(R.id.group_name);
		// Gives a fresh list holding only doctor_id. getMyPatient reads this field in
		// doInBackground, so it has to be filled before execute is called below.
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Create_Group.this)));
		Title = (TextView) findViewById(R.id.title);
		Title.setText("Create Group");

		Title_RelativeLayout = (RelativeLayout) findViewById(R.id.sub_header);
		Title_RelativeLayout.setVisibility(View.GONE);
		// Without a connection no fetch starts and userArray stays null, so a later save shows the
		// "Patient list Empty" alert.
		if (Util.isConnectingToInternet(Create_Group.this)) {
			new getMyPatient().execute();
		} else {
			Util.ShowNetworkError(Create_Group.this);
		}
		if (userArray != null && userArray.size() > 0) {
			listview = (ListView) findViewById(R.id.listView1);
			update_List();
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					CheckBox checkBox = (CheckBox) findViewById(R.id.content1);
					checkBox.setChecked(true);
				}
			});
		}
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Create_Group.this)) {

					Share();
				} else {
					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent loginIntent = new Intent(Create_Group.this, Add_Group.class);
				startActivity(loginIntent);
				EasyTracker.getInstance(Create_Group.this).activityStop(Create_Group.this);
				finish();
			}
		});

		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "Home", "Click");
				Intent loginIntent = new Intent(Create_Group.this, DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		btn_Cancle = (ImageView) findViewById(R.id.Cancle);
		btn_Save = (ImageView) findViewById(R.id.Save_group);
		btn_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "Cancle", "Click");
				if (Util.isConnectingToInternet(Create_Group.this)) {
					// In single-patient mode the calling screen is still below this one, so finish
					// alone returns there. Otherwise Add_Group is started first.
					if (create_group_from_Action == false) {
						Intent loginIntent = new Intent(Create_Group.this, Add_Group.class);
						startActivity(loginIntent);
					}
					finish();
				} else {
					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		btn_Save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "Save", "Click");
				// An empty name stops the save with an alert. A name made only of spaces has a
				// non-zero length and passes.
				if (search_text.getText().equals("") || search_text.getText().length() == 0) {
					Util.showAlert(Create_Group.this, "Colgate Oral Care Center", "Please enter Group Name", false,
							null, true, "Ok", 0);
				} else {
					// userArray is null when the fetch failed, returned a non-success msg, or
					// never started.
					if (userArray != null) {
						if (Util.isConnectingToInternet(Create_Group.this)) {

							createjson();
						} else {
							Util.showAlert(Create_Group.this, "Colgate Oral Care Center", "No Internet Connection",
									false, null, true, "Ok", 0);
						}
					} else {
						Util.showAlert(Create_Group.this, "Colgate Oral Care Center", "Patient list Empty", false,
								null, true, "Ok", 0);
					}
				}
			}
		});
		Bottom_menu();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	private void createjson() {
		if (adapter.mCheckStates.size() == 0 || adapter.chk == null || adapter.mCheckStates == null) {
			Util.showAlert(Create_Group.this, "Colgate Oral Care Center", "Please select patient to add in the group",
					false, null, true, "Ok", 0);
		} else {
			List.clear();
			// Reads mCheckStates.get(i) for each userArray index, so the adapter must key its
			// states by list position. For example, with three patients and rows 0 and 2 checked,
			// List gets the first and third mobile numbers.
			for (int i = 0; i < userArray.size(); i++) {
				System.out.println("adapter.mCheckStates.get(i)"+adapter.mCheckStates.get(i));
				if (adapter.mCheckStates.get(i)) {
					System.out.println("NAME"+userArray.get(i).NAME);
					System.out.println("ID"+userArray.get(i).id);
					List.add(userArray.get(i).id);
				}
				
			}
			// The check map can hold only false entries, so List can still be empty after the
			// loop.
			if (List == null || List.size() == 0) {
				Util.showAlert(Create_Group.this, "Colgate Oral Care Center",
						"Please select patient to add in the group", false, null, true, "Ok", 0);
			} else {
				// Start from an empty array so a retried save does not resend earlier ids
				jarrArray = new JSONArray();
				for (int i = 0; i < List.size(); i++) {
					// Each id is stored as a JSON string, so two checked patients give a
					// two-element array of strings.
					jarrArray.put(List.get(i).toString());
				}
				// Save_List reads jarrArray and the group name from the fields when it runs, so
				// both must be set before this call.
				new Save_List().execute();
				System.out.println("jarrArray" + jarrArray);

			}
		}
	}

	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		menu1.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Create_Group.this)) {
					Intent i = new Intent(Create_Group.this, Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {

					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		menu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		menu3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Create_Group.this)) {
					Intent i = new Intent(Create_Group.this, Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Create_Group.this)) {
					Intent i = new Intent(Create_Group.this, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Create_Group.this, "Colget::Create_Group", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Create_Group.this)) {
					Intent i = new Intent(Create_Group.this, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Create_Group.this);
				}
			}
		});
		// menu2 stands for the current section. It is shown highlighted and disabled, so its empty
		// listener is never reached.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back behaves like cancel. When offline it only shows the network error and the screen
		// stays open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (Util.isConnectingToInternet(this)) {
				if (create_group_from_Action == false) {
					Intent loginIntent = new Intent(Create_Group.this, Add_Group.class);
					startActivity(loginIntent);
				}
				finish();
			} else {
				Util.ShowNetworkError(this);
			}
		}
		// Returns true for every key code, so the system's own handling of key presses never runs
		// on this screen.
		return true;
	}

	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}

	class Save_List extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Replaces the shared parameter list, so the doctor_id-only list from Bindview is not
			// sent with the group.
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "add"));
			nameValuePairs.add(new BasicNameValuePair("name", search_text.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Create_Group.this)));
			// String.valueOf on a JSONArray gives its JSON text, which is sent as a single
			// patient_id parameter.
			String Data = String.valueOf(jarrArray);
			nameValuePairs.add(new BasicNameValuePair("patient_id", Data));
			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions.getJSONfromURL("https://www.app-service.example/app/appservice_v5/group.php?",
					nameValuePairs);
			System.out.println("Reply " + Reply);
			// A null reply sets the alert text to "Error", and onPostExecute then shows that
			// alert.
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					System.out.println("Reply   " + Reply);
					// Bad JSON or a missing "msg" key throws, and the exception message becomes
					// the alert text.
					Message_data = object.getString("msg");
					System.out.println("Message_data" + Message_data);
				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
					Message_data = e.getMessage();
				}
			} else {
				Message_data = "Error";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			super.onPostExecute(t);
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			if (Reply != null) {
				update_List();
				// Only a "success" msg closes the screen. Any other msg string is shown to the
				// user as it came back.
				if (Message_data.equalsIgnoreCase("success") && userArray != null) {
					if (create_group_from_Action == false) {
						Intent loginIntent = new Intent(Create_Group.this, Add_Group.class);
						startActivity(loginIntent);
					}
					finish();
					if (create_group_from_Action == true) {
						// Sets the static Asset.back_work flag only in single-patient mode, after
						// finish has been requested.
						Asset.back_work = true;
					}
				} else {
					Util.showAlert(Create_Group.this, "Colgate Oral Care Center", Message_data, false, null, true,
							"Ok", 0);
				}
			} else {
				Util.showAlert(Create_Group.this, "Colgate Oral Care Center", Message_data, false, null, true, "Ok",
						0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// progressDialog is shared with getMyPatient, and each task dismisses whatever
				// dialog the field holds when it ends.
				progressDialog = ProgressDialog.show(Create_Group.this, "", "Please Wait...", true);
			} catch (Exception e) {
			}
		}
	}

	// Loads the doctor's existing patient list
	public class getMyPatient extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Create_Group.this, "", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(String... arg0) {
			// Posts the doctor_id-only nameValuePairs prepared in Bindview. The result is null
			// when the request gives no body.
			data = JSONfunctions.getJSONfromURL("https://www.app-service.example/app/appservice_v5/my_patient.php?",
					nameValuePairs);
			System.out.println("data1" + data);
			JSONArray jArray;
			try {
				if (data != null) {
					object = new JSONObject(data);
					System.out.println("data   " + data);
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) {
						jArray = object.getJSONArray("data");
						if (jArray != null) {
							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < jArray.length(); i++) {
								JSONObject Jsonobj = jArray.getJSONObject(i);
								My_dr_favarite_data users_ = new My_dr_favarite_data();
								// The patient id is the mobile field, which is also stored as
								// MOBILE1 and later sent as the group member id.
								users_.id = Jsonobj.getString("mobile");
								users_.NAME = Jsonobj.getString("name");
								users_.MOBILE1 = Jsonobj.getString("mobile");
								// In single-patient mode only the row whose mobile equals
								// patient_id is kept. For example, five patients with one matching
								// mobile give a one-row list.
								if (create_group_from_Action == true && patient_id.equals(users_.id)) {
									userArray.add(users_);
									final_userArreay.add(users_);
								} else if (create_group_from_Action == false) {
									userArray.add(users_);
									final_userArreay.add(users_);
								}
							}
						}
					}
				}
			} catch (Exception e) {
				// A parse error marks error and leaves userArray with the rows added so far, or
				// null if none were built.
				error = true;
				System.out.println("Error  " + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void t) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
			}
			if (data != null) {
				update_List();
				// Queues the empty-list alert with a 1 ms delay when msg is missing or not
				// "success", or no list was built. Nothing is shown when data is null.
				if (msg_txt == null || !msg_txt.equalsIgnoreCase("success") || userArray == null) {
					Message error_msg = Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);
				}
			}
		}
	}
}
