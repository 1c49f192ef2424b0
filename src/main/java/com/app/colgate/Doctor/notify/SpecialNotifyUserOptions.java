/*
 * Lets a doctor write an offer message and send it to one group of patients, to hand-picked
 * patients, or to every patient, with server calls made through AsyncTasks. Group mode loads
 * groups with show_List and draws radio rows with list_view_layout_Group. Tapping a row loads that
 * group's members with show_List_GROUP_DETAILS and expands the row. Patient modes load patients
 * with getMyPatient and draw checkbox rows with list_view_layout_patient. Sending goes through
 * createjson into Save_List; in group mode it first passes through getid and
 * show_List_GROUP_DETAILS. The tasks and listeners share plain fields (id, message_by, message_to,
 * Reply, Message_data, Temp_list, jarrArray): a task writes them in doInBackground and reads them
 * back in onPostExecute.
 */
package com.app.colgate.Doctor.notify;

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
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class SpecialNotifyUserOptions extends Activity {
	/**
	 * Parallel arrays for the group rows, indexed by row position; each view's id is set to that
	 * index so listeners can find their row with getId().
	 */
	LinearLayout[] Relative_text;
	CheckBox[] chk;
	RadioButton[] chk_RadioButton;
	EditText Text_message, txt_search;
	RadioButton By_Group, By_Patient, All_Patient;
	TextView commentsContent1;
	/**
	 * userArray holds the patients currently drawn (possibly filtered); Gruop_list holds the full
	 * group list from the last show_List.
	 */
	ArrayList<My_dr_favarite_data> userArray, Gruop_list;
	
	LinearLayout parentLayout;
	LayoutInflater inflater;
	ImageView  send_btn, back, question;
	/**
	 * id is the selected group's id (null means none chosen); Reply and Message_data hold the last
	 * raw server reply and its "msg" field, overwritten by whichever task ran last.
	 */
	String data, msg_txt, Reply, id, Message_data;
	JSONObject object;
	ArrayList<String> List = new ArrayList<String>();
	
	/**
	 * Recipient list built by createjson and sent by Save_List as the patient_id parameter.
	 */
	JSONArray jarrArray = new JSONArray();
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	ProgressDialog progressDialog;
	boolean error;
	int visibility = View.GONE;
	ListView listview;
	String[] values = new String[] { "1", "2", "3", "4", "5", "6", "7", "8" };
	ArrayList<Messsage_details> Gruop_list_msg_details;
	String message_to, message_by;
	Send_message_Group_adapter Send_message_Group_adapter;
	LinearLayout[] expandablelayout;
	LinearLayout Linear_Send_msg;
	/**
	 * click_send is 5 while a Send is in progress, so the group-details task continues into
	 * createjson; positions_ and post_id are group row indices.
	 */
	int click_send, positions_, post_id;
	/**
	 * Current mode: 1 by group, 2 chosen patients, 3 all patients, 6 after a group row was tapped;
	 * the search filter acts only on 1, 2 and 3.
	 */
	public int click;
	Message_Notification_Details Message_Notification_Details;
	ImageView[] button_arrow;
	ImageView search;
	/**
	 * final_userArreay is the full patient list from the server, groupuserArray the groups being
	 * drawn, and Temp_list the selected group's members, with each member's mobile stored in its
	 * id field.
	 */
	ArrayList<My_dr_favarite_data> groupuserArray, final_userArreay,
			Temp_list;
	/**
	 * Static text appended to the prefilled message in Bindview_Message_send.
	 */
	public static String message;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		 overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		 
		// The layout must be set before any findViewById call below, or those calls return null.
		setContentView(R.layout.activity_specialnotify);
		EasyTracker.getInstance(this).activityStart(this);		

		// An empty message_by means no mode is active, and the Send handler then does nothing.
		message_by = "";
		Linear_Send_msg = (LinearLayout) findViewById(R.id.Linear_Listview);
		listview = (ListView)findViewById(R.id.listView1);
		TextView txt_title = (TextView) findViewById(R.id.title);
		back = (ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Bindview_Message_send();
	}

	/**
	 * Binds the compose screen and its listeners, then starts in group mode by loading the group
	 * list right away.
	 */
	private void Bindview_Message_send() {
		bindview();
		listview.setVisibility(View.GONE);
		Linear_Send_msg.setVisibility(View.VISIBLE);
		Text_message = (EditText) findViewById(R.id.Message);
		txt_search = (EditText)findViewById(R.id.txt_search);
		
		// Save_List.onPreExecute strips this exact "Offer From Dr.<name> " prefix before sending,
		// so only the rest of the field goes out as the offer text.
		Text_message.setText("Offer From Dr." + Util.getDrName(SpecialNotifyUserOptions.this)+ " "+ message);
		parentLayout = (LinearLayout) findViewById(R.id.Add_list);
		nameValuePairs= new ArrayList<NameValuePair>();
		By_Group = (RadioButton) findViewById(R.id.By_Group);
		By_Patient = (RadioButton) findViewById(R.id.By_Patient);
		All_Patient = (RadioButton) findViewById(R.id.All_Patient);
		send_btn = (ImageView) findViewById(R.id.send_btn);
		// Checking the button in code does not fire its OnClickListener, so the group-mode setup
		// is repeated here by hand.
		By_Group.setChecked(true);

		if (By_Group.isChecked()) {
			parentLayout.setVisibility(View.VISIBLE);
			System.out.println("By Group");
			click = 1;
			message_by = "By Group";
			// Clearing id means Send needs a fresh group choice before getid will go on.
			id = null;
			if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this)) {
				new show_List().execute();
			} else
				Util.ShowNetworkError(SpecialNotifyUserOptions.this);
		}
		send_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SpecialNotifyUserOptions.this,
						"Colget::Send_Message", "Send Message Data", "Click");
				// Flags that this group-details load is part of a send, so its onPostExecute calls
				// createjson.
				click_send = 5;

				if (By_Group.isChecked() || By_Patient.isChecked()
						|| All_Patient.isChecked()) {

					if (!message_by.equals("")) {
						System.out.println("send by group" + message_by);
						// Group sends reload the selected group's members first; createjson runs
						// only when that task finishes.
						if (message_by.contains("Group")) {
							getid();
							System.out.println("send by group" + message_by);
						} else
							createjson();
					}
				} else {
					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", "Please Select One category", false,null, true, "Ok",0);

				}
			}
		});
		
		By_Group.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Util.GA_Trackin(SpecialNotifyUserOptions.this,
								"Colget::Send_Message", "Search by Group",
								"Click");
						parentLayout.setVisibility(View.VISIBLE);
						System.out.println("By Group");
						message_by = "By Group";
						
						click = 1;
						id = null;
						if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this)) {
							new show_List().execute();
						} else
							Util.ShowNetworkError(SpecialNotifyUserOptions.this);
					}
				});
		// The patient task is asynchronous, so this assignment takes whatever list an earlier load
		// left (null on the first load); the fresh list is drawn when the task completes.
		By_Patient.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SpecialNotifyUserOptions.this,"Colget::Send_Message", "Search Patient", "Click");
				System.out.println("By_Patient");
				if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this)) {
					new getMyPatient().execute();
				} else
					Util.ShowNetworkError(SpecialNotifyUserOptions.this);
				parentLayout.setVisibility(View.VISIBLE);
				message_by = "By Patients";
				userArray = final_userArreay;
				click = 2;

				if (userArray != null && userArray.size() > 0)
					;
			}
		});
		// Mode 3 makes list_view_layout_patient tick every row, so all patients are recipients
		// unless some are unticked.
		All_Patient.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SpecialNotifyUserOptions.this,"Colget::Send_Message", "Search All Patient", "Click");
				click = 3;
				System.out.println("All_Patient");
				if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this)) {
					new getMyPatient().execute();
				} else
					Util.ShowNetworkError(SpecialNotifyUserOptions.this);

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
	 * Requires a group chosen by a radio button or a row tap; otherwise it alerts and sends
	 * nothing.
	 */
	public void getid() {
		System.out.println();
		if (id != null) {
			System.out.println("id value" + id);
			if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this)) {
				new show_List_GROUP_DETAILS().execute();
			} else
				Util.ShowNetworkError(SpecialNotifyUserOptions.this);
		} else {
			Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", "Please select a Group to send message", false, null, true,"Ok",0);

		}

	}

	/**
	 * Builds jarrArray from the recipients and starts Save_List. In group mode it uses Temp_list
	 * ids, which hold mobiles. In patient mode it uses MOBILE1 of the ticked rows. For example,
	 * with patients A, B, C and rows A and C ticked, jarrArray becomes [mobileA, mobileC].
	 */
	private void createjson() {
		List = null;
		List = new ArrayList<String>();
		jarrArray = new JSONArray();
		if (message_by.contains("Group")) {
			// Temp_list is still filled here because show_List_GROUP_DETAILS.onPostExecute calls
			// createjson before it sets Temp_list to null.
			System.out.println("Temp_list.size()" + (Temp_list != null ? Temp_list.size() : 0));
			for (int i = 0; Temp_list != null && i < Temp_list.size(); i++) {

				System.out.println("NAME" + Temp_list.get(i).NAME);
				System.out.println("ID" + Temp_list.get(i).id);
				List.add(Temp_list.get(i).id);
			}

			if (List != null && List.size() != 0) {
				for (int i = 0; i < List.size(); i++) {
					jarrArray.put(List.get(i).toString());
				}

				// The empty-message check runs only after at least one recipient was found.
				if (Text_message.getText().length() == 0) {

					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", " Please write a Message", false, null, true,"Ok",0);
				} else if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this))

					new Save_List().execute();
				else
					Util.ShowNetworkError(SpecialNotifyUserOptions.this);

				System.out.println("jarrArray" + jarrArray);
			} else {
				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center","Please select Patient to send message", false, null, true,"Ok",0);

			}
		} else {

			// Patient path: collect the mobile numbers of ticked rows.
			List = null;
			List = new ArrayList<String>();
			
			if (List.size() == 0 && userArray != null) {
				for (int i = 0; i < userArray.size(); i++) {
					// Index i into chk assumes checkbox i was built from userArray.get(i) by
					// list_view_layout_patient.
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
			if (List.size() == 0) {
				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center","Please select Patient to send message", false, null, true,"Ok",0);

			} else if (Text_message.getText().length() == 0) {

				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center"," Please write a Message", false, null, true, "Ok",0);

			} else if (List != null) {
				for (int i = 0; i < List.size(); i++) {
					jarrArray.put(List.get(i).toString());
				}
				// Patient sends carry an empty message_to; only group sends set it to the group
				// name.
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
	 * Binds the search box and search button. It can run more than once, since getMyPatient's
	 * failure path calls it, and each run adds another TextWatcher to txt_search.
	 */
	private void bindview() {
		question = (ImageView) findViewById(R.id.question);
		search = (ImageView) findViewById(R.id.search);
		txt_search = (EditText)findViewById(R.id.txt_search);

		
		question.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
			
		// Search text: letters and spaces only, up to 25 characters
		InputFilter filter1 = new InputFilter() {
		    // dend is the end of the range being replaced in the current text. Below 25, input is
		    // kept (null) only if every char is a letter or Character.isSpace whitespace (space,
		    // tab, newline, form feed, carriage return); otherwise it is dropped (""). For
		    // example, typing "Ann2" drops the "2".
		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		    	 if (dend < 25) {
		    		for (int i = start; i < end; i++) {
		    			if (!Character.isLetter(source.charAt(i))
		    					&& !Character.isSpace(source.charAt(i))) {
		    				return "";
		    			}
		    		}	  
		    	return null;
		    }else{
		    	
					return "";
		    		}
		    }
		};

		txt_search.setFilters(new InputFilter[] { filter1 });
		txt_search.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			@Override
			public void afterTextChanged(Editable s) {
				 
				 System.out.println("afterTextChanged" + s);
				 // Live filter: a case-insensitive substring match on NAME, so "an" matches both
				 // "Anand" and "Joan".
				 String Search_Txt =  String.valueOf(s);
				 if(click == 2 || click == 3)
				 {
					 // An empty search string matches every name, so clearing the box redraws the
					 // full list.
					 if (final_userArreay != null
								&& final_userArreay.size() != 0) {
							
							userArray = new ArrayList<My_dr_favarite_data>();
						
						for(int i = 0; i< final_userArreay.size(); i++)
						{
							if ((final_userArreay.get(i).NAME.toLowerCase()).contains(Search_Txt.toLowerCase())) {
							
								userArray.add(final_userArreay.get(i));

								
							}
						}
						list_view_layout_patient();
					}
				 }else if(click == 1){
					 // With no groups loaded the filter stops without redrawing.
					 if (Gruop_list != null && Gruop_list.size() > 0)
				 	{
				 			
							groupuserArray  = new ArrayList<My_dr_favarite_data>();
			 
					 for (int i = 0; i < Gruop_list.size(); i++) {
						 
						 
							if ((Gruop_list.get(i).NAME.toLowerCase()).contains(Search_Txt.toLowerCase())) {
								groupuserArray.add(Gruop_list.get(i));
		 					
						 	}
					 }
					 list_view_layout_Group();
				 	}else {

				 		return;
				 	}
	
				 }
				
			}});

		// Runs the same filter as the watcher, but alerts on empty input, no matches, or an empty
		// source list, and it hides the history ListView.
		search.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SpecialNotifyUserOptions.this,"Colget::Send_Message", "Search By Text", "Click");
				System.out.println("search");

				

				if (By_Group.isChecked() || By_Patient.isChecked()
						|| All_Patient.isChecked()) {
					listview.setVisibility(View.GONE);
					System.out.println("search");
					if (click == 2 || click == 3) {
						System.out.println("3");
						if (final_userArreay != null
								&& final_userArreay.size() > 0) {
							if (txt_search.getText().toString().length() == 0) {
								Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
										"Please enter Name", false, null, true,"Ok",0);
							} else {
								String Search_Txt = txt_search.getText().toString();
								userArray = new ArrayList<My_dr_favarite_data>();
								for (int i = 0; i < final_userArreay.size(); i++) {
									if (final_userArreay.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase())) {

										userArray.add(final_userArreay.get(i));
									}
								}
								// An empty result still redraws, which leaves the patient area
								// empty under the alert.
								if (userArray.size() <= 0) {
									Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
											"No result found", false, null, true,"Ok",0);
								}
								list_view_layout_patient();
							}

						} else {

							Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
									"Patient List is empty", false, null,
									true, "Ok", 0);
						}
					} else if (click == 1) {
						if (Gruop_list != null && Gruop_list.size() > 0) {

							if (txt_search.getText().toString().length() == 0) {
								Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
										"Please enter Name", false, null, true,"Ok",0);
							} else {
								String Search_Txt = txt_search.getText().toString();
								groupuserArray = new ArrayList<My_dr_favarite_data>();
								for (int i = 0; i < Gruop_list.size(); i++) {
									if ((Gruop_list.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase())))
									{
										groupuserArray.add(Gruop_list.get(i));

									}
								}
								if (groupuserArray.size() <= 0) {
									Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
											"No result found", false, null, true,"Ok",0);
								}
							}

							// Also runs when the search text is empty, redrawing whatever
							// groupuserArray already holds.
							list_view_layout_Group();
						} else {
							Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
									"No Groups created", false, null, true,"Ok",0);
						}
					}
				} else {
					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center",
							"Please Select One category", false, null, true,"Ok",0);

				}
			}
		});
	}
	
	/**
	 * Clears the container and adds one checkbox row per userArray entry. Each row is inserted at
	 * index 0, so the order on screen is reversed: [A, B, C] shows as C, B, A. Checkbox ids equal
	 * their userArray index.
	 */
	public void list_view_layout_patient() {
		parentLayout.removeAllViews();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (userArray != null && userArray.size() > 0) {
			chk = new CheckBox[userArray.size()];
			View[] word_view = new View[userArray.size()];
			for (int i = 0; i < userArray.size(); i++) {
				String commentsContent = userArray.get(i).NAME;
				word_view[i] = inflater.inflate(R.layout.group_list_chk1, null,
						false);
				commentsContent1 = (TextView) word_view[i].findViewById(R.id.content);
				commentsContent1.setId(i);
				chk[i] = (CheckBox) word_view[i].findViewById(R.id.content1);
				chk[i].setId(i);

				chk[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						System.out.println("buttonView "
								+ chk[buttonView.getId()]);
					}
				});
				if (commentsContent != null) {
					commentsContent1.setText(commentsContent);
					// In all-patients mode every row starts ticked.
					if (click == 3) {
						chk[i].setChecked(true);
					}

				}

				parentLayout.addView((View) word_view[i], 0);
			}
		}
	}
	
	/**
	 * Draws one radio row per groupuserArray entry, in order, with an expandable member area under
	 * each. The guard checks Gruop_list, but the arrays are sized from groupuserArray, the
	 * filtered list.
	 */
	public void list_view_layout_Group() {
		parentLayout.removeAllViews();
	
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (Gruop_list != null && Gruop_list.size() > 0) {
				chk_RadioButton = new RadioButton[groupuserArray.size()];
				expandablelayout = new LinearLayout[groupuserArray.size()];
				button_arrow = new ImageView[groupuserArray.size()];
				Relative_text = new LinearLayout[groupuserArray.size()];
				View[] word_view = new View[groupuserArray.size()];
				for (int i = 0; i < groupuserArray.size(); i++) {
					String commentsContent = groupuserArray.get(i).NAME;
					word_view[i] = inflater.inflate(R.layout.group_list_check,null, false);

					Relative_text[i] = (LinearLayout) word_view[i].findViewById(R.id.Relative_text);
					commentsContent1 = (TextView) word_view[i].findViewById(R.id.content);
					expandablelayout[i] = (LinearLayout) word_view[i].findViewById(R.id.EXPANDABLE_LAYOUT);
					button_arrow[i] = (ImageView) word_view[i].findViewById(R.id.arrow);
					// Every view in row i gets id i, so the click and check listeners below use
					// getId() directly as the array index.
					expandablelayout[i].setId(i);

					commentsContent1.setId(i);
					chk_RadioButton[i] = (RadioButton) word_view[i].findViewById(R.id.content1);
					chk_RadioButton[i].setId(i);
					Relative_text[i].setId(i);
					button_arrow[i].setId(i);
					Relative_text[i].setBackgroundResource(R.drawable.group_bg1);

					Relative_text[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									
									// Mode 6 turns off the search filter, and click_send 0 makes
									// the details load only expand the row, not send.
									click = 6;
									click_send = 0;
									// Checking fires the radio listener (which sets id and clears
									// the others) only if the button was unchecked. The
									// assignments below cover the already-checked case.
									chk_RadioButton[v.getId()].setChecked(true);
									post_id = v.getId();

									System.out.println("buttonView "
											+ chk_RadioButton[v.getId()]);
									
									// Collapsed row: load the group's members; expanded row: collapse it
									if (expandablelayout[v.getId()].getVisibility() != View.VISIBLE)
									{
										
										id = groupuserArray.get(v.getId()).id;
										message_to = groupuserArray.get(v.getId()).NAME;
										if (id != null) {
											if (Util.isConnectingToInternet(SpecialNotifyUserOptions.this))
											{
												new show_List_GROUP_DETAILS().execute();
											}
											else
												Util.ShowNetworkError(SpecialNotifyUserOptions.this);
	
										} else {
											Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center","Please select a Group to send message",false, null, true,"Ok",0);
										}
									}
									else
									{
										expandablelayout[v.getId()].setVisibility(View.GONE);
										button_arrow[v.getId()].setImageResource(R.drawable.expand_btn);
										Relative_text[v.getId()].setBackgroundResource(R.drawable.group_bg1);
									}

								}
							});


					chk_RadioButton[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
								public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) 
								{
		
									// Runs for uncheck events too, so positions_ can briefly hold
									// another row's index; visible_group_list sets it back to
									// post_id.
									positions_ = buttonView.getId();
									System.out.println("buttonView "+ chk_RadioButton[buttonView.getId()]);
									if (isChecked)
									{
										id = groupuserArray.get(buttonView.getId()).id;
										message_to = groupuserArray.get(buttonView.getId()).NAME;
										post_id = buttonView.getId();
										System.out.println("id" + message_to);
										// Only one group can be selected at a time
										for (int i = 0; i < chk_RadioButton.length; i++) 
										{
											// Button ids equal row indices, so this unchecks every
											// row except the one just picked.
											if (chk_RadioButton[i] != null
													&& chk_RadioButton[i].getId() != buttonView.getId()) 
											{
												chk_RadioButton[i].setChecked(false);
												
												System.out.println("enamle"+ chk_RadioButton[i]);
											}
										}
									}
								}
							});
	
					if (commentsContent != null) {
						commentsContent1.setText(commentsContent);
	
					}
					parentLayout.addView((View) word_view[i], i);
				}
		
			}
	}

	/**
	 * Expands row post_id and collapses all the others, resetting their arrow and background, and
	 * leaves positions_ equal to post_id. With three rows and post_id 1, rows 0 and 2 close with
	 * the expand icon and row 1 opens with the close icon. It needs the row arrays built and
	 * post_id in range.
	 */
	public void visible_group_list() {

		chk_RadioButton[post_id].setChecked(true);
		
		expandablelayout[post_id].setVisibility(View.VISIBLE);
		System.out.println("id" + message_to);
		for (int i = 0; i < chk_RadioButton.length; i++) 
		{
			if (chk_RadioButton[i] != null 
					&& chk_RadioButton[i].getId() != post_id) 
			{
				chk_RadioButton[i].setChecked(false);
				
				expandablelayout[i].setVisibility(View.GONE);
				button_arrow[i].setImageResource(R.drawable.expand_btn);
				Relative_text[i].setBackgroundResource(R.drawable.group_bg1);
				System.out.println("enamle" + chk_RadioButton[i]);
			} 
			else
			{
				expandablelayout[post_id].setVisibility(View.VISIBLE);
				button_arrow[post_id].setImageResource(R.drawable.close_btn);
				Relative_text[post_id].setBackgroundResource(R.drawable.group_bg);
				positions_= i;
			
			}
		} 
	}
/**
 * Local alert whose positive button finishes the activity; in this class it is used only after a
 * successful send, so the screen closes after OK.
 */
public void showAlert(Context con, String Title, String Message,boolean negativ_show, String negative_txt, boolean positiveshow,String positive_txt, final int action) {
		
		
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow)
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							finish();
						}
					});

		
		// The negative button, when shown, only dismisses the dialog.
		if (negativ_show)
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {

						}
					});
		
		alertbox.show();
	}
	
	/**
	 * Posts the offer to the message endpoint. The text is read from the EditText in onPreExecute
	 * on the UI thread, because doInBackground must not touch views.
	 */
	class Save_List extends AsyncTask<Void, Void, Void> {
		private String text;

		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "send"));
			// With the doctor named X and the field reading "Offer From Dr.X 20% off", text is
			// "20% off" and the sent message is "\nOffer: 20% off".
			nameValuePairs.add(new BasicNameValuePair("message","\nOffer: " + text));
			
			// The doctor is identified by the mobile number that Util stores.
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(SpecialNotifyUserOptions.this)));
			String Data = String.valueOf(jarrArray);
			// Sent as the JSON array string, e.g. ["111","222"].
			nameValuePairs.add(new BasicNameValuePair("patient_id", Data));
			nameValuePairs.add(new BasicNameValuePair("message_by", message_by));
			nameValuePairs.add(new BasicNameValuePair("message_to", message_to));
			System.out.println("nameValuePairs message" + nameValuePairs);
			Reply = JSONfunctions.getJSONfromURL("https://www.api-server.example/app/appservice_v5/messages.php?",
					nameValuePairs);
			System.out.println("Reply " + Reply);

			// Non-JSON or a missing "msg" sets error and shows the exception message; a null reply
			// shows "Error".
			if (Reply != null) {
				try {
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
				Message_data = "Error";

			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// The message field is cleared whatever the outcome.
			Text_message.setText("");
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}

			// Only a "success" msg (ignoring case) uses the local showAlert, which closes the
			// activity; any other msg is shown through Util.showAlert and the screen stays open.
			if (Reply != null) {
				if (Message_data.equalsIgnoreCase("success")) {
					showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center","Offer notification sent successfully",false, null, true, "Ok",0);

				} else {
					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", Message_data,false, null, true, "Ok",0);
				}
			} else {
				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", Message_data,false, null, true, "Ok",0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			text = Text_message.getText().toString();
			String lead = "Offer From Dr." + Util.getDrName(SpecialNotifyUserOptions.this) + " ";
			// The prefix is removed only if the field still begins with it exactly; if the user
			// edited it, the whole text is sent.
			if (text.startsWith(lead)) {
				text = text.substring(lead.length());
			}
			try {
				progressDialog = ProgressDialog.show(SpecialNotifyUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Shows the "Patient List is empty" alert from the main looper; getMyPatient posts to it with
	 * a 1 ms delay.
	 */
	Handler con_handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", "Patient List is empty",false, null, true, "Ok",0);

		}
	};

	/**
	 * Loads the doctor's patients into both userArray and final_userArreay (the same objects),
	 * with the mobile in MOBILE1, then draws them.
	 */
	public class getMyPatient extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(SpecialNotifyUserOptions.this, "",
						"Please Wait...", true);
			} catch (Exception e) {

			}
		}
		@Override
		protected Void doInBackground(String... params) {
			// Adds to the current nameValuePairs rather than building a new list, as the other
			// tasks do.
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(SpecialNotifyUserOptions.this)));
			data = JSONfunctions.getJSONfromURL("https://www.api-server.example/app/appservice_v5/my_patient.php?",nameValuePairs);
			System.out.println("data1" + data);

			try {

				if (data != null) {
					 object = new JSONObject(data);
						System.out.println("data   "+data);
						msg_txt = object.getString("msg");
					// Any msg other than "success" leaves both lists as they were.
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray jsonpatientcontent = object.getJSONArray("data");
						if (jsonpatientcontent != null) {
							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < jsonpatientcontent.length(); i++) {
								JSONObject json_obj = jsonpatientcontent.getJSONObject(i);
								My_dr_favarite_data Data = new My_dr_favarite_data();

								Data.id = json_obj.getString("id");
								Data.NAME = json_obj.getString("name");
								Data.MOBILE1 = json_obj.getString("mobile");


								userArray.add(Data);
								final_userArreay.add(Data);
							}
						}
					}
				}
			} catch (Exception e) {
				error = true;
				System.out.println("Error  " + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void arg0) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}
			// With no reply at all, only the progress dialog is dismissed; a non-success reply
			// shows the empty-list alert and rebinds the search views.
			if (data != null) 
			{
				if ("success".equalsIgnoreCase(msg_txt) && userArray != null)
				{
						list_view_layout_patient();
				}
				else 
				{
					Message error_msg = Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);
					bindview();
				}
			}
		}
	}

	/**
	 * Loads the doctor's groups (id and group_name) into Gruop_list and draws them.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(SpecialNotifyUserOptions.this)));
			Reply = JSONfunctions.getJSONfromURL("https://www.api-server.example/app/appservice_v5/group.php?",nameValuePairs);

			try {

				if (Reply != null) {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray NewsJson = object.getJSONArray("data");
						if (NewsJson != null) {
							Gruop_list = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < NewsJson.length(); i++) {
								JSONObject json_obj = NewsJson.getJSONObject(i);
								My_dr_favarite_data Data = new My_dr_favarite_data();
								Data.id = json_obj.getString("id");
								Data.NAME = json_obj.getString("group_name");
								Gruop_list.add(Data);
								groupuserArray = new ArrayList<My_dr_favarite_data>();
								// groupuserArray becomes the same list object as Gruop_list, so
								// the first drawing is unfiltered.
								groupuserArray = Gruop_list;

							}
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Error  " + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}

			// Any non-null reply redraws; if parsing failed, Gruop_list keeps its earlier value
			// and the "No Groups created" check uses it.
			if (Reply != null) {

				list_view_layout_Group();

				if (Gruop_list != null && Gruop_list.size() > 0) {
					listview = (ListView)findViewById(R.id.listView1);

				} else {
					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", "No Groups created",false, null, true, "Ok",0);

				}

			} else {
				// Shows Message_data as the last task left it.
				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", Message_data,false, null, true, "Ok",0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(SpecialNotifyUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {

			}

		}
	}

	/**
	 * Loads the members of group id, keeps their mobiles in Temp_list, and in onPostExecute either
	 * continues a send or fills the expanded row with member names.
	 */
	class show_List_GROUP_DETAILS extends AsyncTask<Void, Void, Void> {
		/**
		 * Shadows the activity's object field, so this task's parsing leaves that field alone.
		 */
		private JSONObject object;

		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("group_id", id));
			nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(SpecialNotifyUserOptions.this)));

			Reply = JSONfunctions.getJSONfromURL("https://www.api-server.example/app/appservice_v5/group_details.php?",nameValuePairs);
			System.out.println("Reply..." + Reply);
			System.out.println("nameValuePairs..." + nameValuePairs);
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray NewsJson = object.getJSONArray("data");
						if (NewsJson != null) {
							Temp_list = null;
							Temp_list = new ArrayList<My_dr_favarite_data>();

							for (int i = 0; i < NewsJson.length(); i++) {
								JSONObject json_obj = NewsJson.getJSONObject(i);
								My_dr_favarite_data Data = new My_dr_favarite_data();
								Data.id = json_obj.getString("mobile");
								Data.NAME = json_obj.getString("name");
								Temp_list.add(Data);

							}
						}
					}
				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			if (Temp_list != null) {
				for (int i = 0; i < Temp_list.size(); i++) {
					System.out.println("Temp_list...." + Temp_list.get(i).NAME);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			System.out.println("exit show list");
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}
			if (Reply != null) {
				// Continues the Send flow that getid started; a plain row tap has set click_send
				// to 0.
				if (click_send == 5)
					createjson();

				// Member rows are cleared before being added again, so repeated taps do not
				// duplicate names.
				expandablelayout[positions_].removeAllViews();
				visible_group_list();
				if (Temp_list != null) {
					TextView[] word_text = new TextView[Temp_list.size()];
					View[] word_view = new View[Temp_list.size()];

					for (int i = 0; i < Temp_list.size(); i++) {
						System.out.println("123 343534563464");
						// Rows alternate between two layouts: even indices use result_list and odd
						// ones use result_list1.
						if (i % 2 == 0)
							word_view[i] = inflater.inflate(R.layout.result_list, null);
						else
							word_view[i] = inflater.inflate(R.layout.result_list1, null);
						word_text[i] = (TextView) word_view[i].findViewById(R.id.content);
						System.out.println("Temp_list.get(i).NAME"+ Temp_list.get(i).NAME);
						word_text[i].setText(Temp_list.get(i).NAME);

						expandablelayout[positions_].addView((View) word_view[i]);

					}
					// Cleared after drawing; the send path has already read the list in createjson
					// above.
					Temp_list = null;

					
				}

			} else {
				Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", Message_data,false, null, true, "Ok",0);
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(SpecialNotifyUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {

			}

		}
	}
	

	/**
	 * Fetches the doctor's sent messages and shows them in the ListView through
	 * Message_Notification_Details, hiding the compose panel.
	 */
	class show_List_message_details extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(SpecialNotifyUserOptions.this)));
			System.out.println("nameValuePairs" + nameValuePairs);
			Reply = JSONfunctions.getJSONfromURL("https://www.api-server.example/app/appservice_v5/messages.php?", nameValuePairs);
			System.out.println("Reply " + Reply);
			System.out.println("Namepairvalues " + nameValuePairs);

			try {

				if (Reply != null) {
					object = new JSONObject(Reply);

					Message_data = object.getString("msg");

					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray NewsJson = object.getJSONArray("data");
						if (NewsJson != null) {
							Gruop_list_msg_details = new ArrayList<Messsage_details>();
							for (int i = 0; i < NewsJson.length(); i++) {

								JSONObject Subjectjson_obj = NewsJson.getJSONObject(i);
								Messsage_details Data = new Messsage_details();
								Data.Drid = Subjectjson_obj.getString("doctor_id");
								Data.Patientid = Subjectjson_obj.getString("patient_id");
								Data.Msgid = Subjectjson_obj.getString("id");
								Data.sent_to = Subjectjson_obj.getString("sent_to");
								Data.message = Subjectjson_obj.getString("message");
								Data.created_date = Subjectjson_obj.getString("created_date");
								Data.Patient_name = Subjectjson_obj.getString("name");
								Data.sent_message_by = Subjectjson_obj.getString("sent_message_by");
								Data.show_by_doctor = Subjectjson_obj.getString("show_by_doctor");

								Gruop_list_msg_details.add(Data);
							}
						}
					}
				}
			} catch (Exception e) {
				System.out.println("Error  " + e.getMessage());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {

			}

			// Shows "No Messages" only when the reply arrived but no "data" list was parsed.
			if (Reply != null) {
				if (Gruop_list_msg_details != null) {
					Linear_Send_msg.setVisibility(View.GONE);
					
					listview = (ListView)findViewById(R.id.listView1);
					listview.setVisibility(View.VISIBLE);
					Message_Notification_Details = new Message_Notification_Details(SpecialNotifyUserOptions.this, Gruop_list_msg_details);
					listview.setAdapter(Message_Notification_Details);
					Message_Notification_Details.notifyDataSetChanged();
					listview.invalidate();
				} else
					Util.showAlert(SpecialNotifyUserOptions.this,"Colgate Oral Care Center", "No Messages",false, null, true, "Ok",0);
			}

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(SpecialNotifyUserOptions.this,
						"", "Please Wait...", true);
			} catch (Exception e) {

			}

		}
	}
	
}
