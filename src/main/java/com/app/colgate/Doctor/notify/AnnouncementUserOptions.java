/*
 * Composes an announcement and sends it to recipients picked in one of three modes: one group,
 * hand-picked patients, or all patients. The mode buttons set message_by and click and start
 * AsyncTasks that fetch groups (show_List) or patients (getMyPatient) from web services. The
 * results are drawn into parentLayout as radio or checkbox rows. The send button either fetches
 * the chosen group's members through show_List_GROUP_DETAILS, which then calls createjson, or
 * calls createjson directly; createjson gathers recipient numbers into jarrArray and starts
 * Save_List to post the message. The tasks hand data to each other only through activity fields
 * such as Reply, Message_data, id, Temp_list, nameValuePairs and progressDialog, so each reader
 * sees whatever the last task wrote.
 */
package com.app.colgate.Doctor.notify;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.colgate.Doctor.Adaptor.Message_Notification_Details;
import com.app.colgate.Doctor.Adaptor.Send_message_Group_adapter;
import com.app.colgate.R;
import com.app.colgate.data.Messsage_details;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Silences the lint warning for con_handler, an anonymous Handler subclass declared as a field
 * that keeps a reference to this activity.
 */
@SuppressLint("HandlerLeak")
public class AnnouncementUserOptions extends Activity {
	ListView listview;
	String Message_data;
	/**
	 * userArray is the patient list currently drawn and final_userArreay the full fetched list it
	 * is filtered from; groupuserArray and Gruop_list pair the same way for groups; Temp_list
	 * holds the chosen group's members.
	 */
	ArrayList<My_dr_favarite_data> userArray, final_userArreay, groupuserArray,
			Gruop_list, Temp_list;
	ImageView search, back, question, send_btn;
	EditText txt_search, Text_message;
	LayoutInflater inflater;
	TextView commentsContent1;
	LinearLayout Linear_Send_msg;
	RadioButton By_Group, By_Patient, All_Patient;
	/**
	 * message_by is sent to the server as the mode and is also tested with contains("Group") to
	 * pick the send path; message_to carries the group name, or is emptied in patient modes.
	 */
	String message_by, message_to, data, msg_txt;
	/**
	 * Row arrays indexed by group position; the same index is set as each view's id so listeners
	 * can find their row again.
	 */
	LinearLayout parentLayout, Relative_text[], expandablelayout[];
	Message_Notification_Details Message_Notification_Details;
	ArrayList<Messsage_details> Gruop_list_msg_details;
	JSONObject object;
	String Reply;
	/**
	 * Id of the selected group; null means none is chosen, which getid reports with an alert.
	 */
	String id;
	RadioButton[] chk_RadioButton;
	/**
	 * One checkbox per drawn patient row; createjson pairs chk[i] with userArray.get(i), so both
	 * must come from the same render.
	 */
	CheckBox chk[];
	ArrayList<String> List = new ArrayList<String>();
	/**
	 * Recipient list built by createjson and sent by Save_List as the patient_id parameter in JSON
	 * text form.
	 */
	JSONArray jarrArray = new JSONArray();
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	Send_message_Group_adapter Send_message_Group_adapter;
	int visibility = View.GONE;
	/**
	 * Appended after the doctor's name in the prefilled message; it is read only once, when the
	 * view is bound, so it takes effect only if assigned before this activity is created.
	 */
	public static String message;
	String[] values = { "1", "2", "3", "4", "5", "6", "7", "8" };
	ImageView[] button_arrow;
	/**
	 * post_id is the group row last picked; positions_ is the row whose expandable area receives
	 * the fetched member names.
	 */
	int post_id, positions_;
	ProgressDialog progressDialog;
	boolean error;
	/**
	 * Chooses what the search box filters: 1 means groups, 2 or 3 means patients (3 also
	 * pre-checks every row), and 6, set by a group row tap, matches neither, so typing then
	 * filters nothing.
	 */
	public int click;
	/**
	 * Set to 5 by the send button; show_List_GROUP_DETAILS goes on to send only while it is 5, and
	 * row taps reset it to 0 so that expanding a group never sends.
	 */
	int click_send;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		setContentView(R.layout.activity_notifyann_patient);
		// Starts the EasyTracker analytics session for this screen.
		EasyTracker.getInstance(this).activityStart(this);

		// Starts empty so the send handler's non-empty check blocks sending until a mode has set
		// it.
		message_by = "";
		Linear_Send_msg = (LinearLayout) findViewById(R.id.Linear_Listview);
		listview = (ListView) findViewById(R.id.listView1);
		TextView view = (TextView) findViewById(R.id.title);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		// Builds the compose screen and loads groups at once, since group mode is the default.
		Bindview_Message_send();

	}

	/**
	 * Wires the compose view, the three mode buttons and the send button, then runs group mode
	 * directly.
	 */
	private void Bindview_Message_send() {

		// Runs first so txt_search and the search button have their listeners before any list is
		// drawn.
		bindview();
		listview.setVisibility(View.GONE);
		Linear_Send_msg.setVisibility(View.VISIBLE);
		Text_message = (EditText) findViewById(R.id.Message);
		txt_search = (EditText) findViewById(R.id.txt_search);
		// Save_List.onPreExecute strips this exact leading phrase before sending, so the two
		// strings must stay identical for the prefix to be removed.
		Text_message.setText("Announcmenet From Dr " + Util.getDrName(this)
				+ " "+message);
		parentLayout = (LinearLayout) findViewById(R.id.Add_list);
		nameValuePairs = new ArrayList<NameValuePair>();

		By_Group = (RadioButton) findViewById(R.id.By_Group);
		By_Patient = (RadioButton) findViewById(R.id.By_Patient);
		All_Patient = (RadioButton) findViewById(R.id.All_Patient);
		send_btn = (ImageView) findViewById(R.id.send_btn);

		// setChecked does not fire the OnClickListener, which is attached further down anyway, so
		// the block below repeats the By_Group handler's work by hand; the condition is always
		// true here.
		By_Group.setChecked(true);
		if (By_Group.isChecked()) {
			parentLayout.setVisibility(View.VISIBLE);
			System.out.println("By Group");
			message_by = "By Group";
			click = 1;
			id = null;
			if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
				new show_List().execute();
			} else {
				Util.ShowNetworkError(AnnouncementUserOptions.this);
			}
		}

		send_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AnnouncementUserOptions.this,"Colget::Send_Message", "Send Message Data", "Click");
				// Marks the request as a real send, so the group detail fetch started by getid
				// ends in createjson.
				click_send = 5;
				if (By_Group.isChecked() || By_Patient.isChecked()
						|| All_Patient.isChecked()) {
					if (!message_by.equals("")) {
						System.out.println("send by group" + message_by);
						// Group mode needs the members' numbers first: getid fetches them, and the
						// fetch's onPostExecute calls createjson. Patient modes read the checked
						// rows directly.
						if (message_by.contains("Group")) {
							getid();
							System.out.println("send by group" + message_by);

						} else {
							createjson();
						}

					}
				} else {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center",
							"Please Select One category", false, null, true,
							"Ok", 0);

				}
			}
		});

		By_Group.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AnnouncementUserOptions.this,"Colget::Send_Message", "Search by Group", "Click");
				parentLayout.setVisibility(View.VISIBLE);
				System.out.println("By Group");
				message_by = "By Group";
				click = 1;
				id = null;
				if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
					new show_List().execute();
				} else {
					Util.ShowNetworkError(AnnouncementUserOptions.this);
				}

			}

		});
		// The fetch runs in the background, so the assignment below copies the previous fetch's
		// list (null on the first tap); the rows are redrawn when getMyPatient finishes.
		By_Patient.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AnnouncementUserOptions.this,"Colget::Send_Message", "Search Patient", "Click");
				System.out.println("By_Patient");

				if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
					new getMyPatient().execute();

				} else {
					Util.ShowNetworkError(AnnouncementUserOptions.this);
				}

				parentLayout.setVisibility(View.VISIBLE);

				message_by = "By Patients";
				userArray = final_userArreay;
				click = 2;
				if (userArray != null) {
					userArray.size();
				}
			}

		});
		// click 3 makes list_view_layout_patient pre-check every row, so a send goes to everyone
		// who is not unchecked by hand.
		All_Patient.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AnnouncementUserOptions.this,"Colget::Send_Message", "Search All Patient", "Click");
				click = 3;
				System.out.println("All_Patient");
				if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
					new getMyPatient().execute();

				} else {
					Util.ShowNetworkError(AnnouncementUserOptions.this);
				}
				message_by = "All Patients";
				parentLayout.setVisibility(View.VISIBLE);
				userArray = final_userArreay;
				if (userArray != null && userArray.size() > 0) {
					click = 3;
				}

			}
		});

	}

	/**
	 * Guards a group send: id must have been set by a group row tap or radio selection before the
	 * member fetch can start.
	 */
	public void getid() {

		System.out.println();

		if (id != null) {
			System.out.println("id value" + id);

			if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
				new show_List_GROUP_DETAILS().execute();
			} else {
				Util.ShowNetworkError(AnnouncementUserOptions.this);
			}
		} else {
			Util.showAlert(AnnouncementUserOptions.this,
					"Colgate Oral Care Center",
					"Please select a Group to send message", false, null, true,
					"Ok", 0);

		}

	}

	/**
	 * Builds jarrArray and starts Save_List after checking that there are recipients and a
	 * message. In group mode the numbers come from Temp_list ids, which hold each member's mobile
	 * number. In patient mode each checked row adds its MOBILE1; for example, three rows with rows
	 * 0 and 2 checked give a two-entry array.
	 */
	private void createjson() {

		jarrArray = new JSONArray();
		List = null;
		List = new ArrayList<String>();
		if (message_by.contains("Group")) {

			// Temp_list is non-null here, because show_List_GROUP_DETAILS calls this only after
			// testing it, before it clears the list.
			System.out.println("Temp_list.size()" + Temp_list.size());
			for (int i = 0; i < Temp_list.size(); i++) {
				System.out.println("NAME" + Temp_list.get(i).NAME);
				System.out.println("ID" + Temp_list.get(i).id);
				List.add(Temp_list.get(i).id);

			}
			if (List == null || List.size() == 0) {
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center",
						"Please select Patient to send message", false, null,
						true, "Ok", 0);
			} else {
				for (int i = 0; i < List.size(); i++) {
					jarrArray.put(List.get(i).toString());
				}
				// The message check comes after the array is filled, so an empty message leaves
				// jarrArray filled but unsent; the next call starts again from a new array.
				if (Text_message.getText().length() == 0) {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center",
							" Please write a Message", false, null, true, "Ok",
							0);
				} else if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
					new Save_List().execute();
				} else {
					Util.ShowNetworkError(AnnouncementUserOptions.this);
				}

				System.out.println("jarrArray" + jarrArray);

			}

		} else {
			List = null;
			List = new ArrayList<String>();
			if (List.size() == 0) {
				if (userArray != null) {
					for (int i = 0; i < userArray.size(); i++) {

						// Relies on chk having been built by list_view_layout_patient from this
						// same userArray, so index i names the same patient in both.
						if (chk[i] != null && chk[i].isChecked()) {
							System.out.println("chk msg yes"
									+ userArray.get(i).NAME);
							List.add(userArray.get(i).MOBILE1);
						} else {
							System.out.println("chk msg no"
									+ userArray.get(i).NAME);
						}
					}

				}

			}
			if (List.size() == 0) {
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center",
						"Please select Patient to send message", false, null,
						true, "Ok", 0);
			} else if (Text_message.getText().length() == 0) {
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center",
						" Please write a Message", false, null, true, "Ok", 0);
			} else if (List != null) {
				for (int j = 0; j < List.size(); j++) {
					jarrArray.put(List.get(j).toString());
				}
				// Patient sends carry no group name; message_to is only meaningful in group mode.
				message_to = "";
				System.out.println("jarrArray" + jarrArray);
				 new Save_List().execute();

			}

		}

	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	/**
	 * Binds the question icon, the search field with its input filter and live filtering, and the
	 * search button. getMyPatient calls it again after a failed load.
	 */
	private void bindview() {
		question = (ImageView) findViewById(R.id.question);
		search = (ImageView) findViewById(R.id.search);
		txt_search = (EditText) findViewById(R.id.txt_search);

		question.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		// Accept only letters and spaces, up to 25 characters
		InputFilter filter = new InputFilter() {
			@Override
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				// dend is where the edit ends in the current text, so any edit reaching past
				// position 25 is refused. Returning "" drops the whole inserted chunk and null
				// keeps it; pasting "Ann 2" is refused as a whole because of the digit.
				if (dend < 25) {
					for (int i = start; i < end; i++) {
						if (!Character.isLetter(source.charAt(i))
								&& !Character.isSpace(source.charAt(i))) {
							return "";
						}
					}
				} else
					return "";
				return null;

			}
		};

		// setFilters replaces every filter already on the field, including any length limit set in
		// the layout.
		txt_search.setFilters(new InputFilter[] { filter });

		txt_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			// Filters on every change with a case-insensitive substring match; "an" keeps both
			// "Anand" and "Joanna". Empty text matches every name, which brings back the full
			// list. Patient modes filter final_userArreay into userArray, and group mode filters
			// Gruop_list into groupuserArray, each redrawing its rows.
			@Override
			public void afterTextChanged(Editable s) {
				System.out.println("afterTextChanged" + s);

				String Search_Txt = String.valueOf(s);

				if (click == 2 || click == 3) {

					if (final_userArreay == null
							|| final_userArreay.size() == 0) {

					} else {

						userArray = new ArrayList<My_dr_favarite_data>();
						for (int i = 0; i < final_userArreay.size(); i++) {
							if (final_userArreay.get(i).NAME.toLowerCase()
									.contains(Search_Txt.toLowerCase())) {
								userArray.add(final_userArreay.get(i));

							}
						}

						list_view_layout_patient();
					}
				} else {

					if (click == 1) {
						if (Gruop_list != null && Gruop_list.size() > 0) {

							groupuserArray = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < Gruop_list.size(); i++) {
								if (Gruop_list
										.get(i).NAME
										.toLowerCase()
										.contains(Search_Txt.toLowerCase())) {
									groupuserArray.add(Gruop_list.get(i));

								}
							}

							list_view_layout_Group();
						}
					}
				}

			}
		});
		// Same filtering as the text watcher, but with alerts for no mode, an empty source list,
		// empty input and no matches; rows are redrawn even with zero matches, which leaves the
		// area empty.
		search.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(AnnouncementUserOptions.this,"Colget::Send_Message", "Search By Text", "Click");
				System.out.println("search");
				if (By_Group.isChecked() || By_Patient.isChecked()
						|| All_Patient.isChecked()) {
					listview.setVisibility(View.GONE);

					System.out.println("search");

					if (click == 2 || click == 3) {
						System.out.println("3");
						if (final_userArreay == null
								|| final_userArreay.size() <= 0) {

							Util.showAlert(AnnouncementUserOptions.this,
									"Colgate Oral Care Center",
									"Patient List is empty", false, null,
									true, "Ok", 0);

						} else {

							if (txt_search.getText().toString().length() == 0) {

								Util.showAlert(AnnouncementUserOptions.this,
										"Colgate Oral Care Center",
										"Please enter Name", false, null,
										true, "Ok", 0);

							} else {
								String Search_Txt = txt_search.getText()
										.toString();

								userArray = new ArrayList<My_dr_favarite_data>();
								for (int i = 0; i < final_userArreay.size(); i++) {
									if (final_userArreay
											.get(i)
											.NAME
											.toLowerCase()
											.contains(Search_Txt.toLowerCase())) {
										userArray.add(final_userArreay.get(i));

									}
								}

								if (userArray.size() <= 0) {

									Util.showAlert(
											AnnouncementUserOptions.this,
											"Colgate Oral Care Center",
											"No result found", false, null,
											true, "Ok", 0);

								}
								list_view_layout_patient();
							}
						}
					} else {

						if (click == 1) {
							if (Gruop_list != null && Gruop_list.size() > 0) {

								if (txt_search.getText().toString().length() == 0) {

									Util.showAlert(
											AnnouncementUserOptions.this,
											"Colgate Oral Care Center",
											"Please enter Name", false, null,
											true, "Ok", 0);
								} else {
									String Search_Txt = txt_search.getText()
											.toString();

									groupuserArray = new ArrayList<My_dr_favarite_data>();
									for (int i = 0; i < Gruop_list.size(); i++) {
										if (Gruop_list
												.get(i)
												.NAME
												.toLowerCase()
												.contains(
														Search_Txt.toLowerCase())) {
											groupuserArray.add(Gruop_list.get(i));

										}
									}

									if (groupuserArray.size() <= 0) {

										Util.showAlert(
												AnnouncementUserOptions.this,
												"Colgate Oral Care Center",
												"No result found", false,
												null, true, "Ok", 0);

									}

								}
								// Runs even when the input was empty, redrawing the existing
								// groupuserArray unchanged.
								list_view_layout_Group();

							} else {
								Util.showAlert(AnnouncementUserOptions.this,
										"Colgate Oral Care Center",
										"No Groups created", false, null, true,
										"Ok", 0);

							}
						}
					}
				} else {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center",
							"Please Select One category", false, null, true,
							"Ok", 0);
				}

			}

		});
	}

	/**
	 * Rebuilds the patient rows from userArray. Each row goes in at index 0, so the screen order
	 * is reversed ([A, B, C] shows C, B, A), while chk indices still follow userArray. With an
	 * empty or null userArray the area is cleared and chk keeps its earlier contents.
	 */
	public void list_view_layout_patient() {
		parentLayout.removeAllViews();
		inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		if (userArray != null && userArray.size() > 0) {
			chk = new CheckBox[userArray.size()];
			for (int j = 0; j < userArray.size(); j++) {

				String commentsContent = userArray.get(j).NAME;

				View rowView = (View) inflater.inflate(
						R.layout.group_list_chk1, null, false);

				commentsContent1 = (TextView) rowView
						.findViewById(R.id.content);
				commentsContent1.setId(j);

				chk[j] = (CheckBox) rowView.findViewById(R.id.content1);
				// The row index doubles as the view id so the listener can look the box up with
				// getId.
				chk[j].setId(j);

				chk[j].setOnCheckedChangeListener(new OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						System.out.println("buttonView " + chk[buttonView.getId()]);
					}
				});

				if (commentsContent != null) {
					commentsContent1.setText(commentsContent);
					if (click == 3) {
						chk[j].setChecked(true);
					}
				}

				parentLayout.addView(rowView, 0);

			}

		}


	}

	/**
	 * Rebuilds group rows from groupuserArray, but only when Gruop_list is non-empty. The per-row
	 * arrays are reallocated to match the filtered list, and rows are added in list order, so
	 * array index, view id and screen position agree.
	 */
	public void list_view_layout_Group() {

		parentLayout.removeAllViews();
		inflater = (LayoutInflater) this
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		if (Gruop_list != null && Gruop_list.size() > 0) {

			chk_RadioButton = new RadioButton[groupuserArray.size()];
			expandablelayout = new LinearLayout[groupuserArray.size()];
			button_arrow = new ImageView[groupuserArray.size()];
			Relative_text = new LinearLayout[groupuserArray.size()];

			View[] rowView = new View[groupuserArray.size()];
			for (int j = 0; j < groupuserArray.size(); j++) {

				String commentsContent = groupuserArray.get(j).NAME;

				rowView[j] = (View) inflater.inflate(R.layout.group_list_check,
						null, false);

				Relative_text[j] = (LinearLayout) rowView[j]
						.findViewById(R.id.Relative_text);
				commentsContent1 = (TextView) rowView[j]
						.findViewById(R.id.content);
				expandablelayout[j] = (LinearLayout) rowView[j]
						.findViewById(R.id.EXPANDABLE_LAYOUT);
				button_arrow[j] = (ImageView) rowView[j].findViewById(R.id.arrow);
				expandablelayout[j].setId(j);
				commentsContent1.setId(j);
				chk_RadioButton[j] = (RadioButton) rowView[j]
						.findViewById(R.id.content1);
				chk_RadioButton[j].setId(j);
				Relative_text[j].setId(j);
				button_arrow[j].setId(j);
				Relative_text[j].setBackgroundResource(R.drawable.group_bg1);

				// Tapping an expanded row collapses it. Otherwise the tap records the group's id
				// and name and fetches its members, and show_List_GROUP_DETAILS shows them under
				// the row through visible_group_list. click_send 0 keeps this fetch from sending,
				// and click 6 disables search filtering.
				Relative_text[j].setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						click = 6;

						// Checking the radio fires its listener below, which also unchecks the
						// other rows and sets positions_.
						chk_RadioButton[v.getId()].setChecked(true);
						post_id = v.getId();
						System.out.println("buttonView "
								+ chk_RadioButton[v.getId()]);

						if (expandablelayout[v.getId()].getVisibility() == View.VISIBLE) {
							expandablelayout[v.getId()].setVisibility(View.GONE);

							// collapsed: show the expand arrow
							button_arrow[v.getId()]
									.setImageResource(R.drawable.expand_btn);
							Relative_text[v.getId()]
									.setBackgroundResource(R.drawable.group_bg1);
						} else {
							click_send = 0;
							id = groupuserArray.get(v.getId()).id;
							message_to = groupuserArray.get(v.getId()).NAME;

							if (id != null) {

								if (Util.isConnectingToInternet(AnnouncementUserOptions.this)) {
									new show_List_GROUP_DETAILS().execute();
								} else {
									Util.ShowNetworkError(AnnouncementUserOptions.this);
								}

							} else {

								Util.showAlert(AnnouncementUserOptions.this,
										"Colgate Oral Care Center",
										"Please select a Group to send message", false,
										null, true, "Ok", 0);

							}

						}
					}

				});


				// Single selection is kept by hand, since each row is inflated on its own and
				// shares no RadioGroup with the others.
				chk_RadioButton[j]
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(
									CompoundButton buttonView,
									boolean isChecked) {
								// Written on every state change, including the uncheck callback
								// the loop below triggers; switching from row 0 to row 2 leaves 0
								// here until visible_group_list sets it to the chosen row.
								positions_ = buttonView.getId();
								System.out.println("buttonView "
										+ chk_RadioButton[buttonView.getId()]);
								if (isChecked) {
									post_id = buttonView.getId();
									id = groupuserArray
											.get(buttonView.getId()).id;
									message_to = groupuserArray
											.get(buttonView.getId()).NAME;
									System.out.println("id" + message_to);

									for (int h = 0; h < chk_RadioButton.length; h++) {
										if (chk_RadioButton[h] != null
												&& chk_RadioButton[h].getId() != buttonView
														.getId()) {
											chk_RadioButton[h]
													.setChecked(false);

											System.out.println("enamle"
													+ chk_RadioButton[h]);
										}
									}

								}
							}

						});
				if (commentsContent != null) {
					commentsContent1.setText(commentsContent);

				}

				parentLayout.addView(rowView[j], j);

			}

		}


	}

	/**
	 * Expands the post_id row, with its close arrow and highlighted background, and collapses all
	 * other rows. It also sets positions_ to post_id so member names go under the chosen row. It
	 * needs the row arrays from list_view_layout_Group and a post_id within their range.
	 */
	public void visible_group_list() {

		chk_RadioButton[post_id].setChecked(true);

		expandablelayout[post_id].setVisibility(View.VISIBLE);
		System.out.println("id" + message_to);
		for (int h = 0; h < chk_RadioButton.length; h++) {

			if (chk_RadioButton[h] != null && chk_RadioButton[h].getId() != post_id) {
				chk_RadioButton[h].setChecked(false);

				expandablelayout[h].setVisibility(View.GONE);
				button_arrow[h].setImageResource(R.drawable.expand_btn);
				Relative_text[h].setBackgroundResource(R.drawable.group_bg1);

				System.out.println("enamle" + chk_RadioButton[h]);
			} else {
				expandablelayout[post_id].setVisibility(View.VISIBLE);
				button_arrow[post_id].setImageResource(R.drawable.close_btn);
				Relative_text[post_id].setBackgroundResource(R.drawable.group_bg);
				positions_=h;
			}

		}

	}

	/**
	 * Unlike Util.showAlert, the positive button here finishes the activity; only a successful
	 * send uses it, so the screen closes after Ok.
	 */
	public void showAlert(Context con, String Title, String Message,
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

							finish();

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
	 * Posted from getMyPatient with a 1 ms delay to show the empty-list alert after a failed or
	 * non-success patient load.
	 */
	final Handler con_handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			Util.showAlert(AnnouncementUserOptions.this,
					"Colgate Oral Care Center", "Patient List is empty",
					false, null, true, "Ok", 0);
		}

	};

	// ==================my_patient data respect to doctor id block// ======start
	// from here ===============

	public class getMyPatient extends AsyncTask<String, Void, Void> {

		/**
		 * Shows the shared progress dialog; each task's onPostExecute dismisses whatever dialog
		 * progressDialog holds at that point.
		 */
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(AnnouncementUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}

		}

		@Override
		protected Void doInBackground(String... params) {
			// The doctor_id sent is the value from Util.getMobile_number.
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(AnnouncementUserOptions.this)));

			// Blocking call made on the worker thread; a null reply leaves both lists as they
			// were, and onPostExecute then does nothing.
			data = JSONfunctions
					.getJSONfromURL("https://www.service.example/app/appservice_v5/my_patient.php?",
							nameValuePairs);

			System.out.println("data1" + data);
			try {

				if (data != null) {
					object = new JSONObject(data);
					System.out.println("data   " + data);
					msg_txt = object.getString("msg");

					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray jsonarray = object.getJSONArray("data");
						if (jsonarray != null) {
							// Both lists get the same objects: userArray is later swapped for
							// filtered copies, while final_userArreay stays the full source.
							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jobj = jsonarray.getJSONObject(i);

								My_dr_favarite_data my_dr_favarite_data = new My_dr_favarite_data();

								my_dr_favarite_data.id = jobj.getString("id");
								my_dr_favarite_data.NAME = jobj
										.getString("name");
								my_dr_favarite_data.MOBILE1 = jobj
										.getString("mobile");
								userArray.add(my_dr_favarite_data);
								final_userArreay.add(my_dr_favarite_data);

							}

						}
					}
				}

			} catch (Exception e) {
				// A parse error, such as a missing "mobile" key, ends the loop; entries added
				// before it remain in both lists.
				error = true;
				System.out.println("Error  " + e.getMessage());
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
			// Any reply other than success (or a null userArray) shows the alert and calls
			// bindview again, which reattaches the search listeners and filter.
			if (data != null) {

				if ("success".equalsIgnoreCase(msg_txt) && userArray != null) {

					list_view_layout_patient();

				} else {
					Message error_msg = Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);
					bindview();
				}
			}

		}
	}

	// ===complete GET myPatient=====
	// =======================================================================================

	class Save_List extends AsyncTask<Void, Void, Void> {
		/**
		 * Message body captured on the UI thread in onPreExecute, so doInBackground never reads
		 * the EditText.
		 */
		private String text;

		@Override
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("type", "send"));
			// The body goes out with a leading newline and "Announcement: " before it.
			nameValuePairs.add(new BasicNameValuePair("message","\n"+"Announcement: "+text));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(AnnouncementUserOptions.this)));
			// The recipients go out as JSON array text, e.g. a list of "111" and "222" becomes
			// ["111","222"].
			String Data = String.valueOf(jarrArray);
			nameValuePairs.add(new BasicNameValuePair("patient_id", Data));
			nameValuePairs.add(new BasicNameValuePair("message_by", message_by));
			nameValuePairs
					.add(new BasicNameValuePair("message_to", message_to));
			System.out.println("nameValuePairs message" + nameValuePairs);

			Reply = JSONfunctions
					.getJSONfromURL("https://www.service.example/app/appservice_v5/messages.php?",
							nameValuePairs);

			System.out.println("Reply " + Reply);

			if (Reply != null) {

				try {
					object = new JSONObject(Reply);
					System.out.println("Reply   " + Reply);

					// Message_data is the server's msg, the exception text, or "Error", and
					// onPostExecute shows it to the user as is.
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
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The message box is cleared whatever the outcome.
			Text_message.setText("");
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}

			if (Reply != null) {
				// On success the local showAlert is used, so pressing Ok closes the activity.
				if (Message_data.equalsIgnoreCase("success")) {
					showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center",
							"Announcement notification sent successfully",
							false, null, true, "Ok", 0);

				} else {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center", Message_data, false,
							null, true, "Ok", 0);
				}

			} else {
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center", Message_data, false, null,
						true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			text = Text_message.getText().toString();
			// Strips the prefix that Bindview_Message_send filled in, so "Announcmenet From Dr X
			// Clinic closed" is sent as "Clinic closed"; if the user edited the prefix, the whole
			// text is sent.
			String lead = "Announcmenet From Dr " + Util.getDrName(AnnouncementUserOptions.this) + " ";
			if (text.startsWith(lead)) {
				text = text.substring(lead.length());
			}

			try {
				progressDialog = ProgressDialog.show(AnnouncementUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Loads the doctor's groups into Gruop_list and draws them as radio rows.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("type", "show"));

			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(AnnouncementUserOptions.this)));

			Reply = JSONfunctions
					.getJSONfromURL("https://www.service.example/app/appservice_v5/group.php?",
							nameValuePairs);

			if (Reply != null) {

				try {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");

					if (Message_data.equalsIgnoreCase("success")) {

						JSONArray jsonarray = object.getJSONArray("data");

						if (jsonarray != null) {
							// Replaced only on a success reply; otherwise the previous list stays
							// in place.
							Gruop_list = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jobj = jsonarray.getJSONObject(i);
								My_dr_favarite_data my_dr_favarite_data = new My_dr_favarite_data();

								my_dr_favarite_data.id = jobj.getString("id");
								my_dr_favarite_data.NAME = jobj
										.getString("group_name");

								Gruop_list.add(my_dr_favarite_data);

								// groupuserArray ends up as the same object as Gruop_list, not a
								// copy, so every group shows until a search builds a filtered
								// list.
								groupuserArray = new ArrayList<My_dr_favarite_data>();
								groupuserArray = Gruop_list;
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

			if (Reply != null) {
				// Draws before the emptiness check; with no groups, nothing is drawn and the alert
				// follows.
				list_view_layout_Group();
				if (Gruop_list != null && Gruop_list.size() > 0) {
					listview = (ListView) findViewById(R.id.listView1);
				} else {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center", "No Groups created",
							false, null, true, "Ok", 0);
				}
			} else {
				// With no reply, the alert shows whatever Message_data last held.
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center", Message_data, false, null,
						true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(AnnouncementUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}

	class show_List_GROUP_DETAILS extends AsyncTask<Void, Void, Void> {
		/**
		 * Shadows the activity's object field, so this task's parse leaves that field untouched.
		 */
		private JSONObject object;

		/**
		 * Fetches the members of group id; onPostExecute may continue to the send, then lists the
		 * names under the group's row.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("group_id", id));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(AnnouncementUserOptions.this)));

			Reply = JSONfunctions
					.getJSONfromURL("https://www.service.example/app/appservice_v5/group_details.php?",
							nameValuePairs);
			System.out.println("Reply..." + Reply);
			System.out.println("nameValuePairs..." + nameValuePairs);

			if (Reply != null) {
				try {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");

					if (Message_data.equalsIgnoreCase("success")) {

						JSONArray jsonarray = object.getJSONArray("data");
						if (jsonarray != null) {
							Temp_list = null;
							Temp_list = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < jsonarray.length(); i++) {

								org.json.JSONObject jobj = jsonarray
										.getJSONObject(i);

								My_dr_favarite_data my_dr_favarite_data = new My_dr_favarite_data();

								// The member's mobile number is stored in id, which createjson
								// sends as the recipient.
								my_dr_favarite_data.id = jobj.getString("mobile");
								my_dr_favarite_data.NAME = jobj
										.getString("name");

								Temp_list.add(my_dr_favarite_data);

							}

						}
					}
				} catch (Exception e) {

					System.out.println("Error  " + e.getMessage());
				}
			}
			for (int i = 0; Temp_list != null && i < Temp_list.size(); i++) {

				System.out.println("Temp_list...." + Temp_list.get(i).NAME);
			}

			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("exit show list");
			try {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}

			if (Reply != null) {
				// Only a fetch started by the send button continues to createjson, which reads
				// Temp_list before it is cleared below.
				if (click_send == 5 && Temp_list != null) {
					click_send = 0;
					createjson();
				}
				// Empties the target row before refilling it, so repeated fetches do not stack
				// names.
				expandablelayout[positions_].removeAllViews();
				visible_group_list();

				if (Temp_list != null) {
					View[] word_view = new View[Temp_list.size()];
					TextView[] word_text = new TextView[Temp_list.size()];
					for (int i = 0; i < Temp_list.size(); i++) {
						System.out.println("123 343534563464");
						// Rows alternate between two layouts: even indices use result_list and odd
						// ones result_list1.
						if (i % 2 == 0) {
							word_view[i] = inflater.inflate(
									R.layout.result_list, null);
						} else {
							word_view[i] = inflater
									.inflate(R.layout.result_list1, null);

						}

						word_text[i] = (TextView) word_view[i]
								.findViewById(R.id.content);

						System.out.println("Temp_list.get(i).NAME"
								+ Temp_list.get(i).NAME);
						word_text[i].setText(Temp_list.get(i).NAME);

						expandablelayout[positions_].addView(word_view[i]);
					}
					// Cleared after display, so the next send always fetches the members again.
					Temp_list = null;
				}
			} else {
				Util.showAlert(AnnouncementUserOptions.this,
						"Colgate Oral Care Center", Message_data, false, null,
						true, "Ok", 0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(AnnouncementUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}

	// ==================Message_Details//
	// ======start//
	// ===============

	class show_List_message_details extends AsyncTask<Void, Void, Void> {

		/**
		 * Fetches the doctor's sent messages (type show) from the messages service and parses each
		 * one into a Messsage_details.
		 */
		@Override
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();

			nameValuePairs.add(new BasicNameValuePair("type", "show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util
					.getMobile_number(AnnouncementUserOptions.this)));

			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions
					.getJSONfromURL("https://www.service.example/app/appservice_v5/messages.php?",
							nameValuePairs);

			System.out.println("Reply " + Reply);
			System.out.println("Namepairvalues " + nameValuePairs);

			if (Reply != null) {

				try {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");

					if (Message_data.equalsIgnoreCase("success")) {

						JSONArray jsonarray = object.getJSONArray("data");

						if (jsonarray != null) {

							// Created only on a success reply; onPostExecute shows the history
							// only when this list exists.
							Gruop_list_msg_details = new ArrayList<Messsage_details>();

							for (int i = 0; i < jsonarray.length(); i++) {
								JSONObject jobj = jsonarray.getJSONObject(i);

								Messsage_details Messsage_details = new Messsage_details();

								Messsage_details.Drid = jobj
										.getString("doctor_id");
								Messsage_details.Patientid = jobj
										.getString("patient_id");
								Messsage_details.Msgid = jobj.getString("id");
								Messsage_details.sent_to = jobj
										.getString("sent_to");
								Messsage_details.message = jobj
										.getString("message");
								Messsage_details.created_date = jobj
										.getString("created_date");
								Messsage_details.Patient_name = jobj
										.getString("name");
								Messsage_details.sent_message_by = jobj
										.getString("sent_message_by");
								Messsage_details.show_by_doctor = jobj
										.getString("show_by_doctor");

								Gruop_list_msg_details.add(Messsage_details);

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

			if (Reply != null) {

				if (Gruop_list_msg_details != null) {
					// Hides the compose area and shows the history list with a fresh adapter in
					// its place.
					Linear_Send_msg.setVisibility(View.GONE);
					listview = (ListView) findViewById(R.id.listView1);
					listview.setVisibility(View.VISIBLE);

					Message_Notification_Details = new Message_Notification_Details(
							AnnouncementUserOptions.this,
							Gruop_list_msg_details);

					listview.setAdapter(Message_Notification_Details);

					Message_Notification_Details.notifyDataSetChanged();
					listview.invalidate();

				} else {
					Util.showAlert(AnnouncementUserOptions.this,
							"Colgate Oral Care Center", "No Messages", false,
							null, true, "Ok", 0);
				}
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(AnnouncementUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {
			}
		}

	}

}
