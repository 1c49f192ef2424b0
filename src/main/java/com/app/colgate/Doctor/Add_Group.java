/*
 * Lists a doctor's groups fetched from a remote service and lets the doctor create, edit or delete
 * one, with a shared bottom tab bar and a share action. onCreate wires the header and tab buttons,
 * then runs show_List, which fills Gruop_list from the JSON reply off the UI thread; its
 * onPostExecute then calls Bindview and update_List, so the create, edit and delete buttons get
 * listeners only after a reply arrives. Deletion runs getid, then showAlert_delete, then
 * Delete_Group. Both tasks share the fields Reply, Message_data, nameValuePairs and
 * progressDialog.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Add_Group_adapter;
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

public class Add_Group extends Activity {
	ArrayList<String> List = new ArrayList<String>();
	ListView listview;
	// ////all button//////
	Button menu1, menu2, menu3, menu4, menu5;
	public ImageView btn_creat_grp, btn_edit_grp, btn_delete_grp, share;
	///// group adaptor//////
	Add_Group_adapter adapter;
	/**
	 * Gruop_list stays null until show_List parses a reply whose msg is "success"; the create,
	 * edit and update_List paths all treat null as having no groups.
	 */
	ArrayList<My_dr_favarite_data> Gruop_list, Temp_list;
	ImageView back;
	ProgressDialog progressDialog;
	/**
	 * Written on the background thread by the tasks and read later in onPostExecute and click
	 * handlers, so they always hold the values from the most recent request.
	 */
	String Message_data, Delete_id, Reply, Value;
	ArrayList<NameValuePair> nameValuePairs;
	JSONObject object;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("1 oncreate");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		setContentView(R.layout.add_group);
		back = (ImageView) findViewById(R.id.back);
		// Paired with activityStop in the back handler and in onDestroy.
		EasyTracker.getInstance(this).activityStart(this);
		btn_creat_grp = (ImageView) findViewById(R.id.Create_grp);
		btn_edit_grp = (ImageView) findViewById(R.id.Edt_grp);
		btn_delete_grp = (ImageView) findViewById(R.id.Delete_grp);

		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				EasyTracker.getInstance(Add_Group.this).activityStop(
						Add_Group.this);
				finish();

			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Add_Group.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Add_Group.this);
				}
			}
		});

		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group", "Home",
						"Save");
				Intent loginIntent = new Intent(Add_Group.this,
						DentistMenuScreen.class);
				// CLEAR_TOP reuses an existing DentistMenuScreen in the task and drops the
				// activities above it, and finish also closes this screen.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();

			}
		});
		Bottom_menu();
		listview = (ListView) findViewById(R.id.listView1);

		// Offline, the list is never requested, and because Bindview runs only from show_List, the
		// create, edit and delete buttons then have no listeners.
		if (Util.isConnectingToInternet(Add_Group.this)) {
			new show_List().execute();
		} else {
			Util.ShowNetworkError(Add_Group.this);
		}
	}

	/**
	 * Called from show_List.onPostExecute before update_List. The handlers read adapter and
	 * Gruop_list only when clicked, so the adapter may be created afterwards.
	 */
	private void Bindview() {
		btn_creat_grp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"Create Group", "Create");

				if (Util.isConnectingToInternet(Add_Group.this)) {

					// Caps the count at ten. With ten loaded groups an alert is shown; with nine,
					// or with a null list, Create_Group opens and this screen finishes.
					if (((Gruop_list != null && Gruop_list.size() >= 10))) {
						Util.showAlert(Add_Group.this,
								"Colgate Oral Care Center",
								"Only 10 group can create", false, null, true,
								"Ok", 0);

					} else {
						Intent loginIntent = new Intent(Add_Group.this,
								Create_Group.class);
						startActivity(loginIntent);
						finish();
					}
				} else {
					Util.ShowNetworkError(Add_Group.this);

				}

			}
		});

		btn_edit_grp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String group_name;
				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"Edit Group", "Save");
				if (Gruop_list != null) {
					// An empty mCheckStates means no row is ticked. When Gruop_list is null the
					// click does nothing at all.
					if (adapter.mCheckStates.size() == 0) {
						Util.showAlert(Add_Group.this,
								"Colgate Oral Care Center",
								"Please select Group", false, null, true,
								"Ok", 0);
					} else {
						if (Util.isConnectingToInternet(Add_Group.this)) {
							// The id and name of the row at adapter.pos go to Edit_group as the
							// "group_id" and "group_name" extras, and this screen finishes, so it
							// reloads from the service when opened again.
							Delete_id = Gruop_list.get(adapter.pos).id;
							group_name = Gruop_list.get(adapter.pos).NAME;
							System.out.println("group_name" + group_name);
							System.out.println("Delete_id " + Delete_id
									+ "  Delete_id " + Delete_id);

							Intent loginIntent1 = new Intent(Add_Group.this,
									Edit_group.class);
							loginIntent1.putExtra("group_id", Delete_id);
							loginIntent1.putExtra("group_name", group_name);

							startActivity(loginIntent1);

							finish();
						} else {

							Util.ShowNetworkError(Add_Group.this);
						}

					}
				}
			}
		});

		btn_delete_grp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"Delete Group", "Save");
				// getid checks the selection and asks for confirmation before any request is sent.
				getid();

			}
		});

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();

	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("1 resume");

	}

	/**
	 * Alerts when nothing is ticked; otherwise stores the id of the row at adapter.pos in
	 * Delete_id and opens the Yes/No confirmation.
	 */
	public void getid() {
		if (adapter.mCheckStates.size() == 0) {
			Util.showAlert(Add_Group.this, "Colgate Oral Care Center",
					"Please select Group", false, null, true, "Ok", 0);

		} else {
			List.clear();

			Delete_id = Gruop_list.get(adapter.pos).id;
			showAlert_delete(Add_Group.this, "Colgate Oral Care Center",
					"Do you want to delete the group?", true, "No", true, "Yes",
					0);
			System.out.println("adapter.pos" + adapter.pos);
		}

	}

	/**
	 * Acts once per flag: when the adapter has set get_view_value, the edit and delete buttons are
	 * shown and the flag is cleared, so further calls do nothing until the flag is set again.
	 */
	public void button_visibilty() {
		if (adapter.get_view_value) {
			btn_edit_grp.setVisibility(View.VISIBLE);
			btn_delete_grp.setVisibility(View.VISIBLE);
			adapter.get_view_value = false;
		}
	}

	/**
	 * Each call builds a new adapter over the current Gruop_list. A null list means no successful
	 * data was parsed, so the "No Groups" alert is shown and the edit and delete buttons are
	 * hidden.
	 */
	public void update_List() {
		if (Gruop_list != null) {
			adapter = new Add_Group_adapter(this, Add_Group.this, Gruop_list);
			listview.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			listview.invalidate();
		} else {
			Util.showAlert(Add_Group.this, "Colgate Oral Care Center",
					"No Groups", false, null, true, "Ok", 0);
			btn_edit_grp.setVisibility(View.GONE);
			btn_delete_grp.setVisibility(View.GONE);
		}

	}

	/**
	 * The positive button restarts Add_Group and finishes con, which must therefore be an
	 * Activity, or the cast throws. Delete_Group uses it after a successful delete, so the fresh
	 * screen shows the list without the removed group. The negative button only closes the dialog.
	 */
	public static void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, int action) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);

		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							Intent i = new Intent(con, Add_Group.class);
							con.startActivity(i);
							((Activity) con).finish();

						}
					});
		}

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
	 * The title is fixed whatever Title holds. The Yes button re-reads Delete_id from adapter.pos
	 * and, when online, starts Delete_Group; No only closes the dialog.
	 */
	public void showAlert_delete(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, int action) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Colgate Oral Care Center");
		alertbox.setMessage(Message);

		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							List.clear();
							System.out.println("ID"
									+ Gruop_list.get(adapter.positions_).id);
							System.out.println("ID NAME"
									+ Gruop_list.get(adapter.pos).NAME);
							Delete_id = Gruop_list.get(adapter.pos).id;
							if (Util.isConnectingToInternet(Add_Group.this)) {

								new Delete_Group().execute();
							} else {
								Util.showAlert(Add_Group.this,
										"Colgate Oral Care Center",
										"No Internet Connection", false, null,
										true, "Ok", 0);
							}

						}
					});
		}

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
	 * Each working tab starts its screen and finishes this one, only when online. menu2 is the tab
	 * for this screen, so its listener is empty and it is drawn with its hover background and
	 * disabled at the end.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// adding click listner for menu1-menu5
		menu1.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"BottomMenu Appointment", "Click");

				if (Util.isConnectingToInternet(Add_Group.this)) {
					Intent i = new Intent(Add_Group.this,
							Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Add_Group.this);
				}
			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"BottomMenu Notification", "Click");

				if (Util.isConnectingToInternet(Add_Group.this)) {
					Intent i = new Intent(Add_Group.this,
							Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Add_Group.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
						"BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Add_Group.this)) {
					Intent i = new Intent(Add_Group.this,
							DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Add_Group.this);
				}

			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				if (Util.isConnectingToInternet(Add_Group.this)) {

					Util.GA_Trackin(Add_Group.this, "Colget::Add_Group",
							"BottomMenu More", "Click");
					Intent i = new Intent(Add_Group.this, More_Screen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(Add_Group.this);
				}
			}
		});

		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}

	/**
	 * Posts type=show and doctor_id, taken from Util.getMobile_number, then reads msg. Only when
	 * msg equals "success", ignoring case, does it rebuild both lists from each data entry's id
	 * and group_name. A parse exception is printed and stops the loop, so if the third entry lacks
	 * group_name, Gruop_list keeps the first two.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(Add_Group.this)));

			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions.getJSONfromURL(
					"https://api.dentalapp.example/app/appservice_v5/group.php?",
					nameValuePairs);

			if (Reply != null) {

				try {

					object = new JSONObject(Reply);

					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray json_array1 = object.getJSONArray("data");
						if (json_array1 != null) {
							Temp_list = new ArrayList<My_dr_favarite_data>();
							Gruop_list = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < json_array1.length(); i++) {
								JSONObject jb1 = json_array1.getJSONObject(i);
								final My_dr_favarite_data dr_data = new My_dr_favarite_data();
								dr_data.id = jb1.getString("id");
								dr_data.NAME = jb1.getString("group_name");

								Temp_list.add(dr_data);
								Gruop_list.add(dr_data);

							}
						}
					}

				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}

			return null;
		}

		/**
		 * Any non-null reply, even one whose msg is not "success", binds the buttons and calls
		 * update_List, which then shows "No Groups" on a first load because Gruop_list is still
		 * null.
		 */
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception E) {
			}

			if (Reply != null) {
				Bindview();
				update_List();
			} else {
				Util.showAlert(Add_Group.this, "Colgate Oral Care Center",
						Message_data, false, null, true, "Ok", 0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				// Exceptions from showing or dismissing the dialog are swallowed, and dismissal
				// checks for null, so a missing dialog never stops the task's result handling.
				progressDialog = ProgressDialog.show(Add_Group.this, "",
						"Please Wait...", true);
			} catch (Exception E) {
			}

		}

	}

	/**
	 * The local object field hides the activity's field of the same name, so this task's parse
	 * never changes the activity's object field.
	 */
	class Delete_Group extends AsyncTask<Void, Void, Void> {
		JSONObject object;

		@Override
		protected Void doInBackground(Void... params) {
			System.out.println("Delete_id" + Delete_id);

			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "delete"));
			nameValuePairs
					.add(new BasicNameValuePair("doctor_id", Util
							.getMobile_number(Add_Group.this)));
			// The group id comes from the row at adapter.positions_, read on the background
			// thread, not from Delete_id.
			nameValuePairs.add(new BasicNameValuePair("group_id",
					Gruop_list.get(adapter.positions_).id));

			Reply = JSONfunctions.getJSONfromURL(
					"https://api.dentalapp.example/app/appservice_v5/group.php?",
					nameValuePairs);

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
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception E) {
			}

			if (Reply != null) {

				// On "success" the static showAlert is used, so pressing OK relaunches this screen
				// and reloads the list. Any other msg is shown as is.
				if (Message_data.equalsIgnoreCase("success")) {

					showAlert(Add_Group.this, "Colgate Oral Care Center",
							"Group deleted successfully", false, null, true,
							"Ok", 0);
				} else {
					Util.showAlert(Add_Group.this, "Colgate Oral Care Center",
							Message_data, false, null, true, "Ok", 0);
				}

			} else {
				// With no reply, Message_data still holds the text from the previous request, or
				// null if none has set it.
				Util.showAlert(Add_Group.this, "Colgate Oral Care Center",
						Message_data, false, null, true, "Ok", 0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			try {
				progressDialog = ProgressDialog.show(Add_Group.this, "",
						"Please Wait...", true);
			} catch (Exception E) {
			}
		}

	}

	/**
	 * Sends the text as text/plain through a chooser, so the user picks the receiving app. The
	 * connectivity check happens in the share button's listener, not here.
	 */
	private void Share() {

		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://download.dentalapp.example and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));

	}
}
