/*
 * An Android screen for editing an existing patient group: it loads the doctor's full patient
 * list, then the group's current details, and shows the patients as a checkable list so a new name
 * and selection can be saved. Three background tasks run in a chain: getMyPatient fills userArray,
 * its onPostExecute starts show_List, and show_List's onPostExecute builds the list adapter over
 * userArray. Saving runs createjson, which reads the adapter's check boxes by the same indexes as
 * userArray and then starts Save_List. The tasks share the nameValuePairs, Reply, Message_data and
 * progressDialog fields, each overwriting what the previous one left.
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
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Edit_Group_adapter_create_group;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class Edit_group extends Activity {

	String msg_txt, Reply, Message_data, data;

	JSONObject object;
	ProgressDialog progressDialog;
	ImageView back, share, btn_Cancle, btn_Save;
	EditText search_text;
	ListView listview;
	/**
	 * Patients returned by the patient list request; list positions match the adapter's check box
	 * array, which createjson relies on.
	 */
	ArrayList<My_dr_favarite_data> Gruop_list;
	String  Value;

	Edit_Group_adapter_create_group adapter;
	ArrayList<My_dr_favarite_data> userArray, final_userArreay;
	/**
	 * Ids of the checked patients, rebuilt on every save attempt before being copied into
	 * jarrArray.
	 */
	ArrayList<String> List = new ArrayList<String>();
	/**
	 * JSON array of checked patient ids, sent as its string form in the patient_id parameter.
	 */
	JSONArray jarrArray = new JSONArray();
	/**
	 * Static so it outlives this instance; show_List replaces it with the group's current members,
	 * each holding an id and a name.
	 */
	public static ArrayList<My_dr_favarite_data> Gruop_list_data;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

	// Screen_xml
	TextView Title, sub_title;
	// Buttom_menu
	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * Filled from the launching Intent extras in onCreate; group_id is sent with both the group
	 * details and the save requests.
	 */
	public static String group_id, group_name;
	/**
	 * Set when a response cannot be parsed; nothing shown here reads it back.
	 */
	boolean error;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		// Both extras are read before Bindview, which puts group_name into the name field and
		// subtitle, and before any task that sends group_id.
		group_id = getIntent().getStringExtra("group_id");
		group_name = getIntent().getStringExtra("group_name");
		Gruop_list_data = new ArrayList<My_dr_favarite_data>();
		System.out.println("group_id" + group_id);
		EasyTracker.getInstance(this).activityStart(this);
		Bindview();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	/**
	 * Builds a new adapter over userArray each time rather than updating an old one; if userArray
	 * is still null because the patient request failed, the list is left empty.
	 */
	public void update_List() {
		if (userArray != null) {
			adapter = new Edit_Group_adapter_create_group(Edit_group.this,
					userArray);

			listview = (ListView) findViewById(R.id.listView1);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listview.invalidate();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Sets the layout and wires every control. The patient request is started here before the
	 * remaining views are bound, so the chain of loading tasks begins as soon as the screen is
	 * created and online.
	 */
	private void Bindview() {
		setContentView(R.layout.create_group);

		back = (ImageView) findViewById(R.id.back);

		if (Util.isConnectingToInternet(this)) {
			new getMyPatient().execute();
		} else {
			Util.ShowNetworkError(Edit_group.this);
		}


		search_text = (EditText) findViewById(R.id.group_name);
		sub_title = (TextView) findViewById(R.id.sub_title);
		Title = (TextView) findViewById(R.id.title);
		Title.setText("Edit Group");
		search_text.setText(group_name);
		sub_title.setText(group_name);
		// Starts a fresh parameter list holding only the doctor id, taken from the stored mobile
		// number.
		nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
				.getMobile_number(Edit_group.this)));

		share = (ImageView) findViewById(R.id.share);

		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Util.isConnectingToInternet(Edit_group.this)) {
					Share();

				} else {
					Util.ShowNetworkError(Edit_group.this);
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Util.isConnectingToInternet(Edit_group.this)) {

					// Back arrow, Cancel, the hardware back key and a successful save all return
					// to the Add_Group screen and close this one, but only while online; offline
					// they show the network error and stay.
					Intent loginIntent = new Intent(Edit_group.this,
							Add_Group.class);
					startActivity(loginIntent);
					EasyTracker.getInstance(Edit_group.this).activityStop(
							Edit_group.this);
					finish();
				} else {
					Util.ShowNetworkError(Edit_group.this);
				}
			}
		});
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group", "Home",
						"Click");
				Intent loginIntent = new Intent(Edit_group.this,
						DentistMenuScreen.class);
				// CLEAR_TOP brings back an existing menu screen and removes the activities above
				// it instead of stacking another copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		btn_Cancle = (ImageView) findViewById(R.id.Cancle);
		btn_Save = (ImageView) findViewById(R.id.Save_group);

		btn_Cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"Cancle Group", "Click");
				if (Util.isConnectingToInternet(Edit_group.this)) {

					Intent loginIntent = new Intent(Edit_group.this,
							Add_Group.class);
					startActivity(loginIntent);
					finish();

				} else {
					Util.ShowNetworkError(Edit_group.this);
				}

			}
		});
		btn_Save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"Save Group", "Click");
				// The Editable is compared with a String, so the length check is what catches an
				// empty name; an empty name shows an alert and nothing is sent.
				if (search_text.getText().equals("")
						|| search_text.getText().length() == 0) {
					Util.showAlert(Edit_group.this,
							"Colgate Oral Care Center",
							"Please enter Name", false, null, true, "Ok", 0);
				} else {

					if (Util.isConnectingToInternet(Edit_group.this)) {

						createjson();

					} else {
						Util.ShowNetworkError(Edit_group.this);
					}
				}

			}
		});

		Bottom_menu();

	}

	// Collects the ids of the checked patients and sends them to the server
	private void createjson() {
		// Needs the adapter built by show_List; before the lists have loaded, adapter is null and
		// the user is asked to select patients.
		if (adapter != null && adapter.mCheckStates.size() >= 0
				&& adapter.chk != null && adapter.mCheckStates != null) {
			System.out.println("adapter.chk.length" + adapter.chk.length);
			List.clear();

			// Walks userArray by index and reads the check box at the same index, so the adapter's
			// chk array must be at least as long as userArray. For example, with three patients
			// and boxes 0 and 2 checked, List ends up holding the ids of patients 0 and 2.
			for (int i = 0; i < userArray.size(); i++) {
				if (adapter.chk[i] != null && adapter.chk[i].isChecked()) {

					System.out.println("NAME" + userArray.get(i).NAME);
					System.out.println("ID" + userArray.get(i).id);

					List.add(userArray.get(i).id);

				}

			}
			// Saving needs at least one checked patient; with none, the user sees an alert and no
			// request is made.
			if (List != null && List.size() != 0) {
				jarrArray = new JSONArray();
				// Each id becomes one string element, so two checked patients give a two-element
				// array such as the mobile numbers of those patients.
				for (int i = 0; i < List.size(); i++) {
					jarrArray.put(List.get(i).toString());

				}

				new Save_List().execute();
				System.out.println("jarrArray" + List.size());
			} else {
				Util.showAlert(Edit_group.this,
						"Colgate Oral Care Center",
						"Please select patient to add in the group.",
						false, null, true, "Ok", 0);
			}
		} else {
			Util.showAlert(Edit_group.this, "Colgate Oral Care Center",
					"Please select patient to add in the group", false, null,
					true, "Ok", 0);
		}

	}

	/**
	 * Sends the edited group (type edit, the typed name, the doctor id, the checked ids and
	 * group_id) and leaves the response's msg value in Message_data for onPostExecute.
	 */
	class Save_List extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... p1) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "edit"));

			nameValuePairs.add(new BasicNameValuePair("name", search_text
					.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(Edit_group.this)));

			// The array is sent as one text parameter holding its JSON form, not as repeated
			// parameters.
			String Data = String.valueOf(jarrArray);
			nameValuePairs.add(new BasicNameValuePair("patient_id", Data));

			nameValuePairs.add(new BasicNameValuePair("group_id", group_id));

			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalcare.example/app/appservice_v5/group.php?",
							nameValuePairs);

			System.out.println("Reply " + Reply);

			if (Reply != null) {
				try {
					// A reply that is not JSON or has no msg key ends up here; the exception
					// message then becomes the text shown to the user.
					object = new JSONObject(Reply);

					System.out.println("Reply   " + Reply);

					Message_data = object.getString("msg");
					System.out.println("Message_data" + Message_data);

				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
					Message_data = e.getMessage();
				}

			} else {

				// No reply at all leaves the fixed word Error as the alert text.
				Message_data = "Error";

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();

				}
			} catch (Exception e) {
			}

			if (Reply != null) {
				// Only a msg of success, in any letter case, leaves the screen; any other msg is
				// shown as the alert text.
				if (Message_data.equalsIgnoreCase("success") && userArray != null) {
					Intent loginIntent = new Intent(Edit_group.this,
							Add_Group.class);
					startActivity(loginIntent);
					finish();
				} else {
					Util.showAlert(Edit_group.this,
							"Colgate Oral Care Center", Message_data,
							false, null, true, "Ok", 0);
				}

			} else {
				Util.showAlert(Edit_group.this, "Colgate Oral Care Center",
						Message_data, false, null, true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				// The dialog is kept in the shared field so onPostExecute can dismiss it; failures
				// while showing it are ignored.
				progressDialog = ProgressDialog.show(Edit_group.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}
	}

	Handler con_handler = new Handler() {
		@Override
		public void handleMessage(Message m) {
			Util.showAlert(Edit_group.this, "Colgate Oral Care Center",
					"Patient List is empty", false, null, true, "Ok", 0);

		}
	};

	/**
	 * Loads every patient of the doctor. On a success msg it builds userArray and a parallel
	 * final_userArreay from the data array, using each patient's mobile value as both id and
	 * MOBILE1.
	 */
	public class getMyPatient extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Edit_group.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}

		@Override
		protected Void doInBackground(String... arg0) {

			// Appends the doctor id to the shared nameValuePairs field rather than building a new
			// list, then posts that list.
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(Edit_group.this)));

			data = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalcare.example/app/appservice_v5/my_patient.php?",
							nameValuePairs);

			System.out.println("data1" + data);

			if (data != null) {
				try {
					object = new JSONObject(data);
					System.out.println("data   " + data);

					msg_txt = object.getString("msg");

					if (msg_txt.equalsIgnoreCase("success")) {

						JSONArray data = object.getJSONArray("data");

						if (data != null) {

							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay = new ArrayList<My_dr_favarite_data>();

							// Any entry missing mobile or name throws, which stops the loop; the
							// patients added so far stay in userArray.
							for (int i = 0; i < data.length(); i++) {
								JSONObject json = data.getJSONObject(i);

								My_dr_favarite_data data_model = new My_dr_favarite_data();
								data_model.id = json.getString("mobile");
								data_model.NAME = json.getString("name");
								data_model.MOBILE1 = json.getString("mobile");

								userArray.add(data_model);
								final_userArreay.add(data_model);
							}

						}
					}

				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void v) {

			try {
				if (progressDialog != null) {
					progressDialog.dismiss();

				}
			} catch (Exception e) {
			}

			// The group details request runs only after a reply arrived, even if its msg was not
			// success; in that case userArray stays null and show_List builds no list.
			if (data != null) {
				new show_List().execute();

			}
		}

	}

	/**
	 * Loads the current group's members for group_id into Gruop_list_data and, once done, shows
	 * the patient list. This field object shadows the activity's field of the same name.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {

		private JSONObject object;

		@Override
		protected Void doInBackground(Void... p1) {

			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("group_id", group_id));
			
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Edit_group.this)));
			
			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalcare.example/app/appservice_v5/group_details.php?",
							nameValuePairs);

			System.out.println("Reply..." + Reply);

			if (Reply != null) {
				try {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");

					// Any msg other than success leaves Gruop_list_data as it was, either the
					// empty list from onCreate or a previous result.
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray data = object.getJSONArray("data");

						if (data != null) {

							Gruop_list_data = null;
							Gruop_list_data = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < data.length(); i++) {
								JSONObject json = data.getJSONObject(i);

								My_dr_favarite_data data_model = new My_dr_favarite_data();
								data_model.id = json.getString("mobile");
								data_model.NAME = json.getString("name");
								Gruop_list_data.add(data_model);
							}

						}
					}

				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			// A missing reply shows Message_data, which at this point may still hold text from an
			// earlier request.
			if (Reply != null) {

				if (userArray != null) {

					listview = (ListView) findViewById(R.id.listView1);
					update_List();

					// Tapping a row only checks its box and never unchecks it; the row position
					// indexes adapter.chk directly.
					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> arg0, View v,
								int position, long arg3) {

							CheckBox cb = adapter.chk[position];
							cb.setChecked(true);

						}
					});

				}
			} else {
				Util.showAlert(Edit_group.this, "Colgate Oral Care Center",
						Message_data, false, null, true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				progressDialog = ProgressDialog.show(Edit_group.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Wires the five bottom tabs; all but the current one log an analytics event and, while
	 * online, open their screen and close this one.
	 */
	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		menu1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Edit_group.this)) {
					Intent i = new Intent(Edit_group.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Edit_group.this);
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
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Edit_group.this)) {
					Intent i = new Intent(Edit_group.this,
							Doctor_Notifications.class);
					startActivity(i);

					finish();
				} else {
					Util.ShowNetworkError(Edit_group.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Edit_group.this)) {
					Intent i = new Intent(Edit_group.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Edit_group.this);
				}
			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Util.GA_Trackin(Edit_group.this, "Colget::Edit_group",
						"BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Edit_group.this)) {
					Intent i = new Intent(Edit_group.this, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Edit_group.this);
				}
			}
		});
		// The second tab is this section, so it is drawn highlighted and disabled and its empty
		// listener never runs.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// ON BACK PRESSED
			if (Util.isConnectingToInternet(this)) {

				Intent loginIntent = new Intent(Edit_group.this,
						Add_Group.class);
				startActivity(loginIntent);
				EasyTracker.getInstance(this).activityStop(this);

				finish();
			} else {
				Util.ShowNetworkError(this);
			}
		}
		return true;
	}

	

	/**
	 * Opens the system chooser with a fixed plain text invitation so the user can pick any app
	 * that accepts shared text.
	 */
	private void Share(){
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("text/plain");
    share.putExtra(android.content.Intent.EXTRA_TEXT,"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

        startActivity(Intent.createChooser(share, "Share"));
    }
}
