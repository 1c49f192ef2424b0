/*
 * Lets a doctor add one patient, whose id arrives in the launching intent, to one of the doctor's
 * saved groups. On start it runs show_List to fetch the doctor's groups, then update_List builds
 * the adapter so the doctor can tick a group. The save button calls getid, which reads the chosen
 * position from that adapter and runs Add_to_Group to post the patient and group ids. Both
 * background tasks share the Reply, Message_data, nameValuePairs and progressDialog fields, so
 * they are meant to run one at a time. A header opens group creation, sharing and home, and a
 * bottom menu opens the other doctor screens.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Patient_Add_Group_adapter;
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

public class Patient_Add_Group extends Activity {

	/**
	 * Stays null until update_List runs with a fetched list, and getid checks for that before
	 * reading a selection from it.
	 */
	Patient_Add_Group_adapter adapter;
	ListView listview;
	ArrayList<NameValuePair> nameValuePairs;
	/**
	 * Raw response of whichever request ran last; each task's onPostExecute reads it to decide
	 * between the list or result and an error alert.
	 */
	String Reply;
	String Message_data;
	String Value;
	JSONObject object;
	ArrayList<String> List = new ArrayList<String>();
	ProgressDialog progressDialog;
	ArrayList<My_dr_favarite_data> Temp_list;
	/**
	 * Null until show_List gets a "success" reply, so null means no groups loaded; its size also
	 * drives the ten-group limit on the create button.
	 */
	ArrayList<My_dr_favarite_data> Gruop_list;
	public ImageView arrow;
	String group_id;
	ImageView back, share;
	public ImageView btn_add_to_grp, btn_add_to_grp1, btn_add_to_grp2;
	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * Both come from the launching intent and may be null if the caller left them out; only
	 * patient_id is sent on to the server.
	 */
	String patient_id, page;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		patient_id = getIntent().getStringExtra("patient_id");
		
		page = getIntent().getStringExtra("page");
		
		System.out.println("page"+page);

		EasyTracker.getInstance(this).activityStart(this);
		Bindview();
		// The group list is fetched only when a connection is present; offline the screen stays
		// empty apart from the network error.
		if (Util.isConnectingToInternet(Patient_Add_Group.this)) {
			new show_List().execute();
		} else {
			Util.ShowNetworkError(Patient_Add_Group.this);
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	/**
	 * Inflates the layout and wires every button, so it must run before any findViewById elsewhere
	 * in the class.
	 */
	private void Bindview() {
		setContentView(R.layout.add_group);

		back = (ImageView) findViewById(R.id.back);
		
		btn_add_to_grp = (ImageView) findViewById(R.id.Delete_grp);
		btn_add_to_grp1 = (ImageView) findViewById(R.id.Edt_grp);
		btn_add_to_grp2 = (ImageView) findViewById(R.id.Create_grp);

		// Of the three header slots, the first becomes the save button and the third the create
		// button, while the middle slot is hidden.
		btn_add_to_grp.setVisibility(View.VISIBLE);
		btn_add_to_grp.setImageResource(R.drawable.save_btn_grp);

		btn_add_to_grp1.setVisibility(View.GONE);

		btn_add_to_grp2.setVisibility(View.VISIBLE);
		btn_add_to_grp2.setImageResource(R.drawable.create_grp_btn1);
		btn_add_to_grp2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Add_Group", "Create Group", "Create");
				
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {

					// With ten or more groups loaded, for example ten, the alert is shown instead;
					// with nine, Create_Group opens and gets the patient id.
					if (Gruop_list != null && Gruop_list.size() >= 10) {
						Util.showAlert(Patient_Add_Group.this,
								"Colgate Oral Care Center",
								"Only 10 group can create", false, null, true,
								"Ok", 0);
					} else {

						Intent loginIntent = new Intent(Patient_Add_Group.this,
								Create_Group.class);
						loginIntent.putExtra("patient_id", patient_id);
						startActivity(loginIntent);

					}
				} else {
					Util.ShowNetworkError(Patient_Add_Group.this);
				}
			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Patient_Add_Group.this);
				}

			}
		});

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The tracker is stopped here as well as in onDestroy, which runs after this
				// finish.
				EasyTracker.getInstance(Patient_Add_Group.this).activityStop(Patient_Add_Group.this);

				finish();
			}
		});

		// When called from onCreate the group list has not been fetched yet, so this block is
		// skipped and show_List fills the list through update_List later.
		if (Gruop_list != null && Gruop_list.size() > 0) {
			listview = (ListView) findViewById(R.id.listView1);

			CheckBox s =  (CheckBox) findViewById(R.id.content1);
			s.setChecked(true);
			update_List();

			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					System.out.println("click list view");

					 CheckBox s =  (CheckBox) findViewById(R.id.content1);
					s.setChecked(true);
				}

			});
		}

		ImageView home = (ImageView) findViewById(R.id.home);

		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "Home", "Click");

				Intent loginIntent = new Intent(Patient_Add_Group.this,
						DentistMenuScreen.class);
				// FLAG_ACTIVITY_CLEAR_TOP brings an existing menu screen to the front and closes
				// the activities above it.
				loginIntent
						.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});

		btn_add_to_grp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "Add To Group", "Click");
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {
					getid();
				} else {
					Util.showAlert(Patient_Add_Group.this,
							"Colgate Oral Care Center", "No Internet Connection", false, null, true, "Ok", 0);
					
				}
			}
		});

		// The bottom menu is wired last, once setContentView has made its buttons available.
		Bottom_menu();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Another screen can raise this shared flag to close this one on return; clearing it first
		// keeps later screens from closing too.
		if (Asset.back_work) {

			Asset.back_work = false;
			finish();
		}

	}

	/**
	 * Needs at least one ticked entry in the adapter; otherwise it only shows the prompt and sends
	 * nothing.
	 */
	public void getid() {
		if (adapter == null || adapter.mCheckStates.size() == 0) {

			Util.showAlert(Patient_Add_Group.this, "Colgate Oral Care Center",
					"Please select one member", false, null, true, "Ok", 0);
		} else {
			System.out.println("adapter.pos" + adapter.pos);
			List.clear();
			System.out.println("ID" + Gruop_list.get(adapter.pos).id);
			System.out.println("ID NAME" + Gruop_list.get(adapter.pos).NAME);
			// The group id sent to the server comes from the adapter's positions_ index, while the
			// log lines above print the entry at pos.
			group_id = Gruop_list.get(adapter.positions_).id;
			new Add_to_Group().execute();
		}
	}

	/**
	 * Rebuilds the adapter from the current Gruop_list each time it runs, so any earlier tick
	 * state is lost.
	 */
	private void update_List() {

		if (Gruop_list != null) {
			listview = (ListView) findViewById(R.id.listView1);
			adapter = new Patient_Add_Group_adapter(
					Patient_Add_Group.this, Patient_Add_Group.this, Gruop_list);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listview.invalidate();
			boolean get_view_value = adapter.get_view_value;

		} else {

			Util.showAlert(Patient_Add_Group.this, "Colgate Oral Care Center",
					"No Groups", false, null, true, "Ok", 0);
			// With no groups there is nothing to save into, so the save button is hidden.
			btn_add_to_grp.setVisibility(View.GONE);

		}

	}

	/**
	 * Fetches the doctor's groups, keyed by the number from Util.getMobile_number, and fills
	 * Temp_list and Gruop_list with id and name pairs.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("type", "show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(Patient_Add_Group.this)));
			// Runs on the worker thread; a null reply means the request gave no body, and
			// onPostExecute then shows Message_data instead of the list.
			Reply = JSONfunctions
					.getJSONfromURL(
							"https://www.dental-service.example/app/appservice_v5/group.php?",
							nameValuePairs);
			System.out.println("Re");

			String reply = Reply;
			try {
				if (reply != null) {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");
					// Any msg other than "success", compared without case, leaves Gruop_list null,
					// so update_List then shows "No Groups".
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray jArray = object.getJSONArray("data");

						if (jArray != null) {
							// Both lists are created fresh and get the same objects, so a second
							// run replaces rather than extends the groups.
							Temp_list = new ArrayList<My_dr_favarite_data>();

							Gruop_list = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < jArray.length(); i++) {
								JSONObject json_data = jArray.getJSONObject(i);
								My_dr_favarite_data dr_data = new My_dr_favarite_data();

								dr_data.id = json_data.getString("id");
								dr_data.NAME = json_data
										.getString("group_name");

								Temp_list.add(dr_data);
								Gruop_list.add(dr_data);

							}

						}
					}

				}
			} catch (Exception e) {
				// A malformed reply or a missing key ends parsing here, keeping any entries added
				// before the failure.
				System.out.println("Error  " + e.getMessage());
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
			// A non-null reply goes to update_List even when msg was not success, and that method
			// then handles the null group list.
			if (Reply != null) {
				update_List();
			} else {

				Util.showAlert(Patient_Add_Group.this,
						"Colgate Oral Care Center", Message_data, false, null,
						true, "Ok", 0);

			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is stored in the shared field so that either task's onPostExecute can
			// dismiss it.
			try {
				progressDialog = ProgressDialog.show(Patient_Add_Group.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Unlike Util.showAlert, this version's positive button closes the activity passed in, which
	 * must therefore be an Activity.
	 */
	public static void showAlert(final Context con, String Title,
			String Message, boolean negativ_show, String negative_txt,
			boolean positiveshow, String positive_txt, int action) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0, int arg1) {

							// Confirming closes the calling activity
							((Activity) con).finish();
						}

					});
		}
		// The negative button only dismisses the dialog, because its listener does nothing.
		if (negativ_show) {
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
		}
		alertbox.show();
	}

	/**
	 * The menu2 slot stands for this section, so it is drawn highlighted and disabled while the
	 * other four open their screens and close this one.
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
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {

					Intent i = new Intent(Patient_Add_Group.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {

					Util.ShowNetworkError(Patient_Add_Group.this);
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
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {

					Intent i = new Intent(Patient_Add_Group.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {

					Util.ShowNetworkError(Patient_Add_Group.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {

					Intent i = new Intent(Patient_Add_Group.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {

					Util.ShowNetworkError(Patient_Add_Group.this);
				}
			}
		});
		menu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Add_Group.this, "Colget::Patient_Add_Group", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Patient_Add_Group.this)) {

					Intent i = new Intent(Patient_Add_Group.this,
							More_Screen.class);
					startActivity(i);
					finish();
				} else {

					Util.ShowNetworkError(Patient_Add_Group.this);
				}
			}
		});

		// Disabling menu2 stops a tap from opening this section again, and its empty listener does
		// nothing anyway.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);

	}

	/**
	 * Sends fixed plain text through the system chooser, so the user picks the app that shares it.
	 */
	private void Share() {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental "
						+ "application. Prospective patients can locate your clinic & "
						+ "immediately schedule an appointment.  Download the application "
						+ "http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));

	}
	
	
	
	
	/**
	 * Posts the doctor, group and patient ids to the add-to-group service and keeps only the
	 * reply's msg for the result alert.
	 */
	class Add_to_Group extends AsyncTask<Void, Void, Void> {

		/**
		 * This field shadows the activity's object field, so parsing here leaves the group list's
		 * JSON untouched.
		 */
		private JSONObject object;

		@Override
		protected Void doInBackground(Void... params) {

			System.out.println("Delete_id" + group_id);
			 nameValuePairs = new ArrayList<NameValuePair>();
			
			 nameValuePairs.add(new BasicNameValuePair("type",
			 "delete"));
		
			 nameValuePairs.add(new BasicNameValuePair("doctor_id",
			 Util.getMobile_number(Patient_Add_Group.this)));
			 // The index is read again on the worker thread, so the group sent is whatever
			 // positions_ holds when the task runs, not only what getid saw.
			 nameValuePairs.add(new BasicNameValuePair("group_id",
			 Gruop_list.get(adapter.positions_).id));
			 nameValuePairs.add(new BasicNameValuePair("patient_id",
			 patient_id));
			 
			Reply = JSONfunctions
					.getJSONfromURL(
							"https://www.dental-service.example/app/appservice_v5/add_patient_to_group.php?",
							nameValuePairs);
			System.out.println("nameValuePairs_add to group" +  nameValuePairs);
			System.out.println("Reply_add_to_group group" + Reply);
			// If the reply has no msg key, Message_data keeps the value from the previous request.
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
			try {
				if (progressDialog != null) {

					progressDialog.dismiss();

				}
			} catch (Exception e) {
			}
			if (Reply != null) {
				// Only a msg of "success", in any case, counts as added; any other text is shown
				// to the user as it came.
				if ("success".equalsIgnoreCase(Message_data)) {
					// This uses the class's own showAlert, so pressing Ok on the success message
					// also closes this screen and returns to the previous one.
					showAlert(Patient_Add_Group.this,
							"Colgate Oral Care Center",
							"Patient added to Group successfully", false, null,
							true, "Ok", 0);
				} else {
					Util.showAlert(Patient_Add_Group.this,
							"Colgate Oral Care Center", Message_data, false,
							null, true, "Ok", 0);
				}
			} else {
				// With no reply, the alert shows whatever Message_data holds from earlier, which
				// can be null.
				Util.showAlert(Patient_Add_Group.this,
						"Colgate Oral Care Center", Message_data, false, null,
						true, "Ok", 0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				// Any failure to show the dialog, such as an activity that is already finishing,
				// is ignored so the request still runs.
				progressDialog = ProgressDialog.show(Patient_Add_Group.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}
	

}
