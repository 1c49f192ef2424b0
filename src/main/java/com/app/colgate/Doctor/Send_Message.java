/*
 * Lets a doctor write a text message and send it to one patient group, to chosen patients or to
 * every patient, and shows sent messages on a second tab. Each load or send runs an AsyncTask. The
 * task shows a progress dialog, posts form pairs to a web service and parses the JSON reply into
 * list fields. It then rebuilds the rows in parentLayout or binds the history ListView. The click
 * handlers and tasks share many fields, including Reply, Message_data, nameValuePairs,
 * progressDialog, the patient and group lists and the selected group id, so each step reads what
 * the step before it stored. A group send takes two steps: the group's members are fetched first,
 * and createjson runs when that task finishes.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Message_Notification_Details;
import com.app.colgate.Doctor.Adaptor.Send_message_Group_adapter;
import com.app.colgate.R;
import com.app.colgate.data.Messsage_details;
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

public class Send_Message  extends Activity {
	ProgressDialog progressDialog;
	LinearLayout Linear_Send_msg;	
	Button menu1,menu2,menu3,menu4,menu5;
	Button Message_send,Mesage_history;
	ImageView back,question,search,send_btn, share;
	EditText Text_message;
	ListView listview;
	/**
	 * Reply holds the raw response of the latest request and Message_data holds its "msg" value or
	 * an error text. Every task overwrites both, so code running after a task reads that task's
	 * result. Once a mode is picked, message_by is "By Group", "By Patients" or "All Patients",
	 * and the send button tests it for "Group".
	 */
	String Reply,msg_txt,id,page,data,Message_data,message_by,message_to;
	LayoutInflater inflater;	
	LinearLayout parentLayout;
	JSONObject object;	
	ArrayList<String> List = new ArrayList <String>();
	/**
	 * userArray is the patient list currently drawn, indexed in step with chk. final_userArreay
	 * keeps the full list from the last fetch, so name filters always search every patient.
	 * groupuserArray is the drawn, possibly filtered, group list.
	 */
	ArrayList<My_dr_favarite_data> userArray,final_userArreay,groupuserArray;
	TextView commentsContent1;
	/**
	 * chk[i] is the checkbox for userArray.get(i); createjson relies on this index match to pick
	 * each checked patient's MOBILE1.
	 */
	CheckBox[] chk;
	/**
	 * These arrays and button_arrow and chk_RadioButton run parallel, all sized to groupuserArray.
	 * Each view's id is set to its row index, so a handler can reach the sibling views of its row
	 * through v.getId().
	 */
	LinearLayout[] expandablelayout,Relative_text;
	EditText txt_search;
	ImageView button_arrow[];
	/**
	 * The send button sets this to 5 so show_List_GROUP_DETAILS goes on into createjson once
	 * members load. That task resets it to 0, so a later plain row tap does not send.
	 */
	int click_send;
	boolean error;
	/**
	 * The recipient list sent as the patient_id parameter. createjson rebuilds it for every send
	 * as a JSON array of mobile-number strings, for example ["111","222"].
	 */
	JSONArray jarrArray = new JSONArray();
	int visibility=8;
	String values[] = {"1","2","3","4","5","6","7","8"};
	RadioButton By_Group,By_Patient,All_Patient;
	/**
	 * Gruop_list is the full group list from the last show_List. Temp_list holds the members of
	 * the selected group, with each member's mobile number stored in the id field.
	 */
	ArrayList<My_dr_favarite_data> Gruop_list,Temp_list;
	/**
	 * The form pairs for the next request; most tasks start a new list before filling it.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	ArrayList<Messsage_details> Gruop_list_msg_details;
	/**
	 * post_id is the index of the chosen group row, and positions_ is the index of the row whose
	 * member area the details task fills. The row and radio handlers set both before
	 * show_List_GROUP_DETAILS runs.
	 */
	int post_id;
	int positions_;
	RadioButton[] chk_RadioButton;
	Send_message_Group_adapter Send_message_Group_adapter;
	Message_Notification_Details Message_Notification_Details;
	/**
	 * Tracks the recipient mode: 1 for groups, 2 for chosen patients, 3 for all patients, and 6
	 * after a group row header is tapped. The search filter and the search button pick which list
	 * to filter from this value.
	 */
	public int click;
	/**
	 * Wires the tabs, header buttons and bottom menu, then opens the tab named by the "page"
	 * extra: "history" loads sent messages, and any other value loads the send form in group mode.
	 * The analytics start here is paired with stops in the back handler and in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein,R.anim.fadeout);
		setContentView(R.layout.send_message);		
		page=getIntent().getStringExtra("page");   
		EasyTracker.getInstance(this).activityStart(this);
		message_by="";
		Linear_Send_msg=(LinearLayout)findViewById(R.id.Linear_Listview);
		listview=(ListView)findViewById(R.id.listView1);
		TextView Header = (TextView) findViewById(R.id.title);
		Message_send=(Button)findViewById(R.id.Message_send);
		Mesage_history=(Button)findViewById(R.id.Mesage_history);
		// The send tab reloads only while the history list is visible, so tapping the tab that is
		// already open does nothing. The red text and hover background then move to this button.
		Message_send.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Send Message", "Click");
				if(listview.getVisibility()==View.VISIBLE){
					Linear_Send_msg.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					Mesage_history.setBackgroundResource(R.drawable.tab_normal);
					Message_send.setBackgroundResource(R.drawable.tab_hover);
					Message_send.setTextColor(Color.RED);
					Mesage_history.setTextColor(getResources().getColor(R.color.title_color));
					Mesage_history.setTypeface(Asset.ColgateReady_Regular,Typeface.BOLD);
					Message_send.setTypeface(Asset.ColgateReady_Regular);
					Bindview_Message_send();
				}	
			}
		}); 

		// Mirrors the send tab handler. It acts only while the history list is hidden, and each
		// switch starts a new history download.
		Mesage_history.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Message History", "Click");
				if(listview.getVisibility()==View.GONE){
					Linear_Send_msg.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					Mesage_history.setTextColor(Color.RED);
					Message_send.setTextColor(getResources().getColor(R.color.title_color));
					Message_send.setTypeface(Asset.ColgateReady_Regular,Typeface.BOLD);
					Mesage_history.setTypeface(Asset.ColgateReady_Regular);
					Mesage_history.setBackgroundResource(R.drawable.tab_hover);
					Message_send.setBackgroundResource(R.drawable.tab_normal);
					Bindview_Mesage_history();
				}	
			}
		}); 

		Header.setTypeface(Asset.ColgateReady_Regular);	
		Bottom_menu();		
		back = (ImageView) findViewById(R.id.back);
		// Ends the analytics session before finishing, because this button returns to the previous
		// screen.
		back.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				EasyTracker.getInstance(Send_Message.this).activityStop(Send_Message.this); 						
				Send_Message.this.finish();				
			}
		});
		
		
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {	
				// Sharing needs no server call, yet the chooser is offered only while a connection
				// exists.
				if(Util.isConnectingToInternet(Send_Message.this))
				{
					Share();
				}else{
					Util.ShowNetworkError(Send_Message.this);
				}
			}
		});
		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Home", "Click");
				// CLEAR_TOP reuses a DentistMenuScreen already in the back stack and removes the
				// activities above it, so the menu is not stacked twice; finish closes this screen
				// either way.
				Intent loginIntent = new Intent(Send_Message.this,DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(this)));
		// Both branches apply the same two-tab style with the roles swapped; red text and the
		// hover background mark the open tab.
		if(page.equals("history")){
			listview.setVisibility(View.VISIBLE);
			Mesage_history.setTextColor(Color.RED);
			Message_send.setTextColor(getResources().getColor(R.color.title_color));
			Message_send.setTypeface(Asset.ColgateReady_Regular,Typeface.BOLD);
			Mesage_history.setTypeface(Asset.ColgateReady_Regular);
			Mesage_history.setBackgroundResource(R.drawable.tab_hover);
			Message_send.setBackgroundResource(R.drawable.tab_normal);	
			Bindview_Mesage_history();
		}else{
			Mesage_history.setBackgroundResource(R.drawable.tab_normal);
			Message_send.setBackgroundResource(R.drawable.tab_hover);
			Message_send.setTextColor(Color.RED);
			Mesage_history.setTextColor(getResources().getColor(R.color.title_color));
			Mesage_history.setTypeface(Asset.ColgateReady_Regular,Typeface.BOLD);
			Message_send.setTypeface(Asset.ColgateReady_Regular);
			Mesage_history.setBackgroundResource(R.drawable.tab_normal);
			Message_send.setBackgroundResource(R.drawable.tab_hover);
			Bindview_Message_send();
		}
	}
	/**
	 * Ends the analytics session that onCreate started for this activity.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this); 						
		finish();
	}
	/**
	 * Hides the compose panel and downloads the message history. show_List_message_details shows
	 * the list once the data arrives; offline, only the network error appears.
	 */
	private void Bindview_Mesage_history() {
		listview=(ListView)findViewById(R.id.listView1);
		Linear_Send_msg.setVisibility(View.GONE);

		if(Util.isConnectingToInternet(this))
		{
			new show_List_message_details().execute();
		}else{
			Util.ShowNetworkError(this);
		}
	}
	/**
	 * Builds the send tab: binds the search controls, resets the form pairs and enters group mode
	 * at once, so the group list is requested every time this tab opens. After that, the mode
	 * radios change message_by and click.
	 */
	private void Bindview_Message_send() {
		bindview();
		listview.setVisibility(View.GONE);
		Linear_Send_msg.setVisibility(View.VISIBLE);
		Text_message=(EditText)findViewById(R.id.Message);
		txt_search = (EditText) findViewById(R.id.txt_search);
		parentLayout =(LinearLayout)findViewById(R.id.Add_list);
		nameValuePairs=new ArrayList<NameValuePair>();
		By_Group=(RadioButton)findViewById(R.id.By_Group);
		By_Patient=(RadioButton)findViewById(R.id.By_Patient);
		All_Patient=(RadioButton)findViewById(R.id.All_Patient);
		send_btn=(ImageView)findViewById(R.id.send_btn);		
		// Checking the group radio in code makes the branch below always run, which gives the tab
		// a default mode without a user tap.
		By_Group.setChecked(true);
		if(By_Group.isChecked()){
			parentLayout.setVisibility(View.VISIBLE);
			System.out.println("By Group");	
			message_by="By Group";
			click=1;
			id=null;        			
			if(Util.isConnectingToInternet(Send_Message.this))
			{
				new show_List().execute();
			}else{
				Util.ShowNetworkError(Send_Message.this);
			}					      						
		}

		// Send checks only that a mode is chosen. Group mode first reloads the chosen group's
		// members through getid, while the patient modes go straight to createjson, which checks
		// the selection and the text.
		send_btn.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Send Message Data", "Click");
				// Tells the group-detail task to go on into createjson; without this, a group send
				// would only reload the member list.
				click_send=5;
				if(By_Group.isChecked()|| By_Patient.isChecked() ||  All_Patient.isChecked()){
					if(!message_by.equals("")){

						System.out.println("send by group"+message_by);	

						if(message_by.contains("Group")){
							getid();	
							System.out.println("send by group"+message_by);	
						}
						else{
							createjson();			
						}
					}
				}
				else{
					Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Please Select One category",false,null,true, "Ok",0);
				}
			}
		});

		By_Group.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Search by Group", "Click");

				parentLayout.setVisibility(View.VISIBLE);
				System.out.println("By Group");	
				message_by="By Group";
				click=1;
				id=null;

				if(Util.isConnectingToInternet(Send_Message.this))
				{
					new show_List().execute();
				}else{
					Util.ShowNetworkError(Send_Message.this);
				}


			}
		});
		// Requests the patient list again. getMyPatient draws the rows when the reply arrives,
		// with every box unchecked because click is 2.
		By_Patient.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Search Patient", "Click");
				System.out.println("By_Patient");	
				if(Util.isConnectingToInternet(Send_Message.this))
				{
					new getMyPatient().execute();
				}else{
					Util.ShowNetworkError(Send_Message.this);
				}
				parentLayout.setVisibility(View.VISIBLE);
				message_by="By Patients";
				// Until the new reply arrives, filters and sends in this mode use the list from
				// the previous fetch.
				userArray=final_userArreay;        			
				click=2;
				if(userArray!=null){
					userArray.size();		
				}        			      						
			}
		});

		// Runs the same fetch as By Patient, but click 3 makes list_view_layout_patient check
		// every row, so a send reaches every listed patient unless the user unchecks some.
		All_Patient.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Search All Patient", "Click");
				click=3;
				System.out.println("All_Patient");		        			
				if(Util.isConnectingToInternet(Send_Message.this))
				{
					new getMyPatient().execute();
				}else{
					Util.ShowNetworkError(Send_Message.this);
				}
				message_by="All Patients";
				parentLayout.setVisibility(View.VISIBLE);
				userArray=final_userArreay;        			
				if(userArray!=null){
					if(userArray.size()>0){
						click=3;
					}
				}        			      						
			}
		});
	}
	/**
	 * Group sends need a selected group. id stays null until a row or radio is chosen, and every
	 * switch into group mode clears it, so the alert shows when nothing has been picked since
	 * then.
	 */
	public void getid() {
		System.out.println();
		if (id != null) {
			System.out.println("id value"+id);
			if(Util.isConnectingToInternet(Send_Message.this))
			{
				new show_List_GROUP_DETAILS().execute();
			}else{
				Util.ShowNetworkError(Send_Message.this);
			} 
		}else{
			Util.showAlert(Send_Message.this, "Colgate Oral Care Center",
					"Please select a Group to send message",false,null,true, "Ok",0);
		}
	}
	/**
	 * Builds jarrArray from the current selection and starts Save_List when there are recipients
	 * and text. Group mode takes the member numbers left in Temp_list; patient modes take MOBILE1
	 * from each checked row. For example, with rows A, B and C and only B checked, jarrArray holds
	 * just B's mobile. Both paths check for recipients before they check the message text.
	 */
	private void createjson() {
		List =null;
		List = new ArrayList <String>();
		jarrArray = new JSONArray();
		if(message_by.contains("Group")){
			System.out.println("Temp_list.size()" +(Temp_list != null ? Temp_list.size() : 0));
			// Temp_list ids are the members' mobile numbers, stored that way by
			// show_List_GROUP_DETAILS, so they fill the same patient_id parameter as the patients'
			// MOBILE1 values.
			for (int i = 0; Temp_list != null && i < Temp_list.size(); i++) {
				System.out.println("NAME" +Temp_list.get(i).NAME);
				System.out.println("ID" +Temp_list.get(i).id);
				List.add(Temp_list.get(i).id);	
			}
			if (List != null && List.size() != 0) {
				for (int i = 0; i < List.size(); i++) {
					jarrArray.put(List.get(i).toString());
				}
				if (Text_message.getText().length()==0) {
					Util.showAlert(Send_Message.this ,"Colgate Oral Care Center"," Please write a Message",false,null,true,"Ok",0);
				}
				else
				{
					if (Util.isConnectingToInternet(this)) {
						new Save_List().execute();
					} else {
						Util.ShowNetworkError(this);
					}
				}
				System.out.println("jarrArray" + jarrArray);
			} else {
				Util.showAlert(Send_Message.this, "Colgate Oral Care Center","Please select Patient to send message",false,null,true, "Ok",0);
			}
		}
		else{
			List =null;
			List = new ArrayList <String>();      		    
			// chk[i] matches userArray index i because list_view_layout_patient builds both from
			// the same list; a null chk slot counts as unchecked.
			if (List.size() == 0 && userArray != null) { 
				for (int i = 0; i < userArray.size(); i++) { 
					if (chk[i] != null && chk[i].isChecked()) {
						System.out.println("chk msg yes" +userArray.get(i).NAME);
						List.add(userArray.get(i).MOBILE1);
					} else 
					{
						System.out.println("chk msg no" +userArray.get(i).NAME);
					} 
				}
			}
			if (List.size()==0) {
				Util.showAlert(Send_Message.this, "Colgate Oral Care Center","Please select Patient to send message",false,null,true, "Ok",0);
			}else if (Text_message.getText().length()==0) {
				Util.showAlert(Send_Message.this ,"Colgate Oral Care Center"," Please write a Message",false,null,true,"Ok",0);
			}else {
				if (List != null) {
					for (int j = 0; j < List.size(); j++) {
						jarrArray.put(List.get(j).toString());
					}
					// message_to is blank for patient sends, while group sends keep the group name
					// stored when the row was chosen.
					message_to="";
					System.out.println("jarrArray" + jarrArray);
					new Save_List().execute();
				}
			}
		}
	}

	protected void onResume() {

		super.onResume();

	}

	/**
	 * Binds the search field and button. The input filter limits what can be typed, the text
	 * watcher filters again on every edit, and the button runs the same filter with alerts for an
	 * empty box, no matches or an empty source list.
	 */
	private void bindview() {
		question = (ImageView) findViewById(R.id.question);
		search = (ImageView) findViewById(R.id.search);
		txt_search = (EditText) findViewById(R.id.txt_search);
		question.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
			}
		});

		// Accept only letters and spaces, up to 25 characters
		InputFilter filter1 = new InputFilter() { 
			// dend is where the change ends in the current text, so any change ending at 25 or
			// later is refused. Below that point, a single character that is not a letter or space
			// rejects the whole change. Returning "" drops the input and null keeps it as typed;
			// for example, pasting "Ann 2" is refused because of the digit.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { 
				if (dend < 25)
				{

					for (int i = start; i < end; i++) {  

						if (!Character.isLetter(source.charAt(i)) && !Character.isSpace(source.charAt(i))) 
						{ 
							return ""; 
						}
					}
				}
				else 
					return "";  
				return null; 
			} 
		};
		txt_search.setFilters(new InputFilter[] { filter1 });


		txt_search.addTextChangedListener(new TextWatcher()
		{ @Override
		public void onTextChanged(CharSequence s, int start, int before, int count) 
		{       
		}
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) 
		{  
		}            
		@Override 
		public void afterTextChanged(Editable s) {    
			System.out.println("afterTextChanged" +s);	
			String Search_Txt=String.valueOf(s);
			// Patient modes filter the full final_userArreay by case-insensitive substring, so
			// typing "an" keeps both "Anita" and "Joanna". An empty string matches every name and
			// restores the full list. Group mode does the same on Gruop_list. When click is 6
			// after a row tap, neither branch runs and the rows stay as they are.
			if(click==2||click==3){
				if(final_userArreay != null&&final_userArreay.size() != 0){
					userArray = new ArrayList<My_dr_favarite_data>();
					for(int i=0;i<final_userArreay.size();i++){	
						if(final_userArreay.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase()))
						{
							userArray.add(final_userArreay.get(i));
						}
					}
					list_view_layout_patient();
				}
			}
			else if(click==1){
				if(Gruop_list != null && Gruop_list.size()>0){
					groupuserArray = new ArrayList<My_dr_favarite_data>();
					for(int i=0;i<Gruop_list.size();i++){	
						if(Gruop_list.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase()))
						{
							groupuserArray.add(Gruop_list.get(i));
						}
					}
					list_view_layout_Group();
				}
			}
		} 
		}); 
		search.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "Search By Text", "Click");
				System.out.println("search");	

				// This test uses the radios' checked state rather than click, so a search works
				// right after the tab opens, because group mode is checked by default.
				if(By_Group.isChecked()|| By_Patient.isChecked() ||  All_Patient.isChecked())
				{
					listview.setVisibility(View.GONE);
					System.out.println("search");		
					if(click==2||click==3){
						System.out.println("3");
						if(final_userArreay != null){
							if(final_userArreay.size()>0){
								if(txt_search.getText().toString().length()!= 0){
									String Search_Txt=txt_search.getText().toString();
									userArray = new ArrayList<My_dr_favarite_data>();
									for(int i=0;i<final_userArreay.size();i++){	
										if(final_userArreay.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase()))
										{
											userArray.add(final_userArreay.get(i));
										}
									}  
									// The rows are redrawn after the alert even when nothing
									// matched, which leaves the area empty.
									if(userArray.size()<=0){
										Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "No result found",false,null,true,"Ok", 0);
									}
									list_view_layout_patient();
								}else{
									Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Please enter Name",false,null,true, "Ok",0);
								}
							}
							else{
								Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Patient List is empty",false,null,true, "Ok",0);
							}

						}	
						else{
							Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Patient List is empty",false,null,true, "Ok",0);
						}
					}
					else if(click==1){


						if(Gruop_list != null && Gruop_list.size()>0){
							// With an empty search box, groupuserArray keeps its previous filter,
							// and the redraw below shows that list again.
							if(txt_search.getText().toString().length()!= 0){
								String Search_Txt=txt_search.getText().toString();
								groupuserArray= new ArrayList<My_dr_favarite_data>();
								for(int i=0;i<Gruop_list.size();i++){	
									if(Gruop_list.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase()))
									{
										groupuserArray.add(Gruop_list.get(i));
									}
								}  if(groupuserArray.size()<=0)
								{
									Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "No result found",false,null,true,"Ok", 0);
								}
							}else{
								Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Please enter Name",false,null,true, "Ok",0);
							}

							list_view_layout_Group();
						}
						else{
							Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "No Groups created",false,null,true, "Ok",0);
						}

					}

				}
				else{

					Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Please Select One category",false,null,true, "Ok",0);  
				}

			}
		});
	}

	/**
	 * Wires the bottom navigation. Each enabled button logs an analytics event, opens its screen
	 * only when online and then finishes this one, so copies of these screens do not pile up in
	 * the back stack.
	 */
	public void Bottom_menu() {

		menu1=(Button)findViewById(R.id.menu1);
		menu2=(Button)findViewById(R.id.menu2);
		menu3=(Button)findViewById(R.id.menu3);
		menu4=(Button)findViewById(R.id.menu4);
		menu5=(Button)findViewById(R.id.menu5);
		menu1.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "BottomMenu Appointment", "Click"); 	
				if (Util.isConnectingToInternet(Send_Message.this))
				{	
					Intent i =new Intent(Send_Message.this,Doctor_Appointments.class);
					startActivity(i);
					finish();
				}else {
					Util.ShowNetworkError(Send_Message.this);
				}
			}
		});
		menu2.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {					
			}
		});
		menu3.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Send_Message.this))
				{				
					Intent i =new Intent(Send_Message.this,Doctor_Notifications.class);
					startActivity(i);
					finish();
				}else {
					Util.ShowNetworkError(Send_Message.this);
				}
			}
		});
		menu4.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(Send_Message.this))
				{
					Intent i =new Intent(Send_Message.this,DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				}else {
					Util.ShowNetworkError(Send_Message.this);
				}	
			}
		});
		menu5.setOnClickListener(new OnClickListener() {				
			public void onClick(View v) {
				Util.GA_Trackin(Send_Message.this, "Colget::Send_Message", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(Send_Message.this))
				{			
					Intent i =new Intent(Send_Message.this,More_Screen.class);
					startActivity(i);
					finish();
				}else {
					Util.ShowNetworkError(Send_Message.this);
				}					
			}
		});
		// The second button stands for this screen, so it gets the highlighted background and is
		// disabled.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}
	/**
	 * Redraws the patient rows from userArray, one inflated row per patient with a name and a
	 * checkbox. Rows are added at index 0, so the list shows in reverse: for [A, B, C] the screen
	 * reads C, B, A, while chk keeps the original order.
	 */
	public void list_view_layout_patient() { 
		parentLayout.removeAllViews();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = null;	
		if (userArray != null && userArray.size()>0) { 
			// A new checkbox array replaces the old one, so earlier ticks are lost whenever the
			// list is filtered or reloaded.
			chk = new CheckBox[userArray.size()]; 
			for (int i = 0; i < userArray.size(); i++) {
				String commentsContent= userArray.get(i).NAME;
				view = inflater.inflate(R.layout.group_list_chk1, null,
						false);
				commentsContent1 = (TextView) view.findViewById(R.id.content);
				commentsContent1.setId(i);
				chk[i] = (CheckBox) view.findViewById(R.id.content1);
				chk[i].setId(i);
				chk[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

						System.out.println("buttonView "+chk[buttonView.getId()]);

					}
				});
				if(commentsContent != null){
					commentsContent1.setText(commentsContent);
					//Check every patient when All Patients is selected.
					if(click==3){
						chk[i].setChecked(true);
					}
				}

				parentLayout.addView(view, 0);
			} 

		}		
	}

	/**
	 * Redraws the group rows from groupuserArray. Each row has a radio, a tappable header and a
	 * hidden member area. All views in a row share the row index as their id, which the handlers
	 * use to reach the matching entries of the parallel arrays.
	 */
	public void list_view_layout_Group() {
		parentLayout.removeAllViews();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
		if (Gruop_list != null && Gruop_list.size()>0) { 
			chk_RadioButton = new RadioButton[groupuserArray.size()]; 
			expandablelayout=new LinearLayout[groupuserArray.size()];
			button_arrow=new ImageView[groupuserArray.size()];
			Relative_text=new LinearLayout[groupuserArray.size()];

			View view[] = new View[groupuserArray.size()]; 
			for (int i = 0; i < groupuserArray.size(); i++) {
				String commentsContent= groupuserArray.get(i).NAME;
				view[i] = (View) inflater.inflate(R.layout.group_list_check, null, false);

				Relative_text[i] = (LinearLayout) view[i].findViewById(R.id.Relative_text);
				commentsContent1 = (TextView) view[i].findViewById(R.id.content);
				expandablelayout[i] = (LinearLayout) view[i].findViewById(R.id.EXPANDABLE_LAYOUT);
				button_arrow[i] = (ImageView) view[i].findViewById(R.id.arrow);

				expandablelayout[i].setId(i);
				commentsContent1.setId(i);

				chk_RadioButton[i] = (RadioButton) view[i].findViewById(R.id.content1);
				chk_RadioButton[i].setId(i);
				Relative_text[i].setId(i);
				button_arrow[i].setId(i);

				Relative_text[i].setBackgroundResource(R.drawable.group_bg1);
				// Tapping a header selects its radio and toggles the member area. A collapsed row
				// loads its members through show_List_GROUP_DETAILS, which then expands it, while
				// an open row collapses here without a request. click becomes 6, which stops live
				// text filtering.
				Relative_text[i].setOnClickListener(new OnClickListener() {			
					public void onClick(View v) {
						click=6;
						chk_RadioButton[v.getId()].setChecked(true);	
						post_id=v.getId();

						System.out.println("buttonView "+chk_RadioButton[v.getId()]);
						if(expandablelayout[v.getId()].getVisibility()!=View.VISIBLE){

							id=groupuserArray.get(v.getId()).id;
							message_to=groupuserArray.get(v.getId()).NAME;
							if (id != null) {

								if(Util.isConnectingToInternet(Send_Message.this))
								{
									new show_List_GROUP_DETAILS().execute();
								}else{
									Util.ShowNetworkError(Send_Message.this);
								}	
							}else{
								Util.showAlert(Send_Message.this, "Colgate Oral Care Center","Please select a Group to send message",false,null,true, "Ok",0);
							}
						}		

						else{
							expandablelayout[v.getId()].setVisibility(View.GONE);
							button_arrow[v.getId()].setImageResource(R.drawable.expand_btn);	
							Relative_text[v.getId()].setBackgroundResource(R.drawable.group_bg1);
						}
					}
				});
				//Select only one Radio button form list.
				chk_RadioButton[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {

						positions_=buttonView.getId();
						System.out.println("buttonView "+chk_RadioButton[buttonView.getId()]);
						// Only a check makes this row the selection. Unchecking the others here
						// keeps at most one radio checked: checking row 2 clears rows 0, 1 and 3.
						if(isChecked){

							post_id=buttonView.getId();
							id=groupuserArray.get(buttonView.getId()).id;
							message_to=groupuserArray.get(buttonView.getId()).NAME;
							System.out.println("id"+message_to);
							for(int i=0;i<chk_RadioButton.length;i++){
								if(chk_RadioButton[i]!=null && chk_RadioButton[i].getId()!=buttonView.getId()){
									chk_RadioButton[i].setChecked(false);
									System.out.println("enamle"+chk_RadioButton[i]);
								}

							}
						}

					}
				});
				if(commentsContent != null){
					commentsContent1.setText(commentsContent);
				}
				parentLayout.addView(view[i], i);      				
			} 
		}
	}
	/**
	 * Shows the selected group as open: checks its radio, expands its member area with the close
	 * icon and the darker background, and collapses every other row. It also sets positions_ to
	 * post_id. It needs the arrays built by list_view_layout_Group and a post_id within their
	 * range.
	 */
	public void visible_group_list(){
		chk_RadioButton[post_id].setChecked(true);

		expandablelayout[post_id].setVisibility(View.VISIBLE);
		System.out.println("id"+message_to);
		for(int i=0;i<chk_RadioButton.length;i++){
			if(chk_RadioButton[i]!=null && chk_RadioButton[i].getId()!=post_id){
				chk_RadioButton[i].setChecked(false);
				expandablelayout[i].setVisibility(View.GONE);
				button_arrow[i].setImageResource(R.drawable.expand_btn);	
				Relative_text[i].setBackgroundResource(R.drawable.group_bg1);
				System.out.println("enamle"+chk_RadioButton[i]);
			}else{
				expandablelayout[post_id].setVisibility(View.VISIBLE);
				button_arrow[post_id].setImageResource(R.drawable.close_btn);		
				Relative_text[post_id].setBackgroundResource(R.drawable.group_bg);
				positions_=i;

			}

		}
	}
	/**
	 * This alert is shown only after a successful send. Its positive button switches to the
	 * history tab and reloads it, so the new message appears in the list.
	 */
	public void showAlert(final Context con, String Title,
			String Message,boolean negativ_show,String negative_txt,boolean positiveshow,String positive_txt,final int action ) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if(positiveshow){
			alertbox.setPositiveButton(positive_txt, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {		
					Linear_Send_msg.setVisibility(View.GONE);
					listview.setVisibility(View.VISIBLE);
					Mesage_history.setBackgroundResource(R.drawable.tab_hover);
					Message_send.setBackgroundResource(R.drawable.tab_normal);
					Mesage_history.setTextColor(Color.RED);
					Message_send.setTextColor(getResources().getColor(R.color.title_color));	
					//Show List that is just Send Message.
					Bindview_Mesage_history();					
				}
			});
		}
		if(negativ_show){  
			alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() {          
				public void onClick(DialogInterface arg0, int arg1) {
				}
			});
		}					
		alertbox.show();
	}
	/**
	 * Opens the system share chooser with a fixed plain-text invitation.
	 */
	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(android.content.Intent.EXTRA_TEXT, "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}

	/**
	 * Sends the message. It reads the text, the doctor id and jarrArray in the background and
	 * posts them with type "send". A "msg" of "success" leads on to the history tab; any other
	 * value is shown as returned.
	 */
	class Save_List extends AsyncTask<Void, Void, Void> {
		protected Void doInBackground(Void... params) {
			nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type","send"));
			nameValuePairs.add(new BasicNameValuePair("message",Text_message.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Send_Message.this)));
			// jarrArray goes as its JSON text, for example ["111","222"], in a single patient_id
			// parameter.
			String Data = String.valueOf(jarrArray);
			nameValuePairs.add(new BasicNameValuePair("patient_id",Data));
			nameValuePairs.add(new BasicNameValuePair("message_by",message_by));   			
			nameValuePairs.add(new BasicNameValuePair("message_to",message_to));   

			System.out.println("nameValuePairs message"+nameValuePairs);
			Reply = JSONfunctions
					.getJSONfromURL("https://www.app-service.example/app/appservice_v5/messages.php?",nameValuePairs);

			System.out.println("Reply "+Reply);
			// A null Reply means no response came back, so Message_data becomes "Error" to give
			// the alert some text. A reply that is not JSON or has no "msg" puts the exception
			// message there instead.
			if(Reply != null)
			{
				try {
					object = new JSONObject(Reply);
					System.out.println("Reply   " +Reply);
					Message_data =  object.getString("msg");
					System.out.println("Message_data"+Message_data);

				} catch (Exception e) {
					error = true;
					System.out.println("Error  " + e.getMessage());
					Message_data =  e.getMessage();
				}			
			}
			else{
				Message_data = "Error";
			}

			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// The compose box is cleared whatever the outcome, so after a failed send the text
			// must be typed again.
			Text_message.setText("");
			// Close Dialog
			try {
				// ProgressDialog.show may have failed in onPreExecute, and dismiss can throw once
				// the window is gone, so both steps are guarded.
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
				// nothing
			}
			if (Reply != null) {
				if (Message_data.equalsIgnoreCase("success")){
					//Message sent successfully
					showAlert(Send_Message.this,"Colgate Oral Care Center", "Message sent successfully",false,null,true, "Ok",0);
				}
				else { 
					Util.showAlert(Send_Message.this, "Colgate Oral Care Center",Message_data,false,null,true, "Ok",0);
				}
			} else {
				Util.showAlert(Send_Message.this, "Colgate Oral Care Center",Message_data,false,null,true, "Ok",0);
			}		
		}
		/**
		 * Runs on the UI thread before doInBackground. The dialog goes into the shared
		 * progressDialog field so this task's onPostExecute can close it.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows dialog
			try {
				progressDialog = ProgressDialog.show(Send_Message.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
				// nothing
			}
		}
	}

	/**
	 * Downloads the doctor's patients and fills userArray and final_userArreay with the same
	 * entries, each holding id, name and mobile. On success the rows are drawn; any other reply
	 * shows an empty-list alert.
	 */
	public class getMyPatient extends AsyncTask<String, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				progressDialog = ProgressDialog.show(Send_Message.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
				// nothing
			}
		}
		@Override
		protected Void doInBackground(String... params) {
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Send_Message.this)));
			data = JSONfunctions
					.getJSONfromURL("https://www.app-service.example/app/appservice_v5/my_patient.php?",nameValuePairs);
			System.out.println("data1" + data);
			if (data != null) {
				try {
					object = new JSONObject(data);
					System.out.println("data   " + data);
					msg_txt = object.getString("msg");
					// The lists are replaced only on "success"; on any other reply the previous
					// patient lists stay in place.
					if (msg_txt.equalsIgnoreCase("success")) {
						JSONArray array = object.getJSONArray("data");
						if (array != null) {
							userArray = new ArrayList<My_dr_favarite_data>();
							final_userArreay=new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								My_dr_favarite_data dr_data = new My_dr_favarite_data();
								dr_data.id = jsonObject.getString("id");
								dr_data.NAME = jsonObject.getString("name");
								dr_data.MOBILE1=jsonObject.getString("mobile");
								userArray.add(dr_data);
								final_userArreay.add(dr_data);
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
		protected void onPostExecute(Void unused) {
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
				// nothing
			}
			if (data != null) {
				// Rows are drawn only when the reply said success and a list exists; otherwise the
				// alert is queued and the search controls are bound again.
				if ("success".equalsIgnoreCase(msg_txt) && userArray != null) {
					list_view_layout_patient();
				} else {					
					// Posting through con_handler with a 1 ms delay makes the alert run after this
					// callback and the bindview call below have returned.
					Message error_msg =Message.obtain();
					con_handler.sendMessageDelayed(error_msg, 1);  
					bindview();
				}
			} 
		}
	} 
	/**
	 * Created on the activity's thread; any message it receives shows the empty-patient-list
	 * alert, whatever that message holds.
	 */
	Handler con_handler = new Handler() {
		public void handleMessage(Message msg) {
			//Patient List is empty
			Util.showAlert(Send_Message.this,"Colgate Oral Care Center", "Patient List is empty",false,null,true, "Ok",0);
		}
	};
	/**
	 * Loads the doctor's groups with type "show", storing each id and "group_name" in Gruop_list.
	 * groupuserArray ends up pointing at that same list, so the first draw shows every group.
	 */
	class show_List extends AsyncTask<Void, Void, Void> {

		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();
			//Get details From Server
			nameValuePairs.add(new BasicNameValuePair("type","show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Send_Message.this)));

			Reply = JSONfunctions
					.getJSONfromURL("https://www.app-service.example/app/appservice_v5/group.php?",nameValuePairs);
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray array = object.getJSONArray("data");
						if (array != null) {
							Gruop_list = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								My_dr_favarite_data dr_data = new My_dr_favarite_data();
								dr_data.id = jsonObject.getString("id");
								dr_data.NAME = jsonObject.getString("group_name");
								Gruop_list.add(dr_data);
								// Each pass makes a new list and then points groupuserArray at
								// Gruop_list itself, so after the loop both fields share one list
								// object.
								groupuserArray = new ArrayList<My_dr_favarite_data>();								groupuserArray=Gruop_list;
							}
						}
					}
				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// Close Dialog
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
				// nothing
			}
			// A reply with no groups still redraws, which empties parentLayout, before the alert.
			// With no reply, the alert shows Message_data, which holds whatever the last task
			// stored there.
			if (Reply != null) {
				list_view_layout_Group();
				if(Gruop_list != null && Gruop_list.size() > 0){
					listview=(ListView)findViewById(R.id.listView1);
				}else{
					Util.showAlert(Send_Message.this, "Colgate Oral Care Center", "No Groups created", false, null, true, "Ok",0);
				}
			}
			else { 			
				Util.showAlert(Send_Message.this, "Colgate Oral Care Center",Message_data,false,null,true, "Ok",0);					
			}		
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows dialog
			try {
				progressDialog = ProgressDialog.show(Send_Message.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
				// nothing
			}
		}
	}

	/**
	 * Fetches the members of the group in id, keeping each member's name and storing the mobile
	 * number in id. It serves two callers: a row tap, which only shows the members under the row,
	 * and a send, which also goes on into createjson.
	 */
	class show_List_GROUP_DETAILS extends AsyncTask<Void, Void, Void> {
		/**
		 * This task-local object shadows the activity field, so parsing here leaves the shared
		 * object untouched.
		 */
		private JSONObject object;
		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();
			//Get details From Server
			nameValuePairs.add(new BasicNameValuePair("group_id", id));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Send_Message.this)));

			Reply = JSONfunctions
					.getJSONfromURL("https://www.app-service.example/app/appservice_v5/group_details.php?",nameValuePairs);
			System.out.println("Reply..."+Reply);
			System.out.println("nameValuePairs..."+nameValuePairs);
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray array = object.getJSONArray("data");
						if (array != null) {
							// Temp_list is replaced only on a successful reply. Otherwise the
							// earlier value stays, which may be null if an earlier display cleared
							// it.
							Temp_list =null;
							Temp_list = new ArrayList<My_dr_favarite_data>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								My_dr_favarite_data dr_data = new My_dr_favarite_data();
								dr_data.id= jsonObject.getString("mobile");
								dr_data.NAME = jsonObject.getString("name");

								Temp_list.add(dr_data);
							}
						}
					}
				} catch (Exception e) {
					System.out.println("Error  " + e.getMessage());
				}
			}
			for(int i=0;Temp_list!=null && i<Temp_list.size();i++){
				System.out.println("Temp_list...."+Temp_list.get(i).NAME);
			}
			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			System.out.println("exit show list");
			// Close Dialog
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
				// nothing
			}
			if (Reply != null) {
				// createjson must run before Temp_list is cleared below, because it reads the
				// member numbers from that list.
				if(click_send==5){
					click_send=0;
					createjson();
				}
				// positions_ still points at the row chosen by the handlers. Its old member rows
				// are removed before visible_group_list expands it and the new rows are added.
				expandablelayout[positions_].removeAllViews();	
				visible_group_list();
				if(Temp_list!=null){
					View word_view[] = new View[Temp_list.size()];
					TextView word_text[] = new TextView[Temp_list.size()];
					for(int i=0;i<Temp_list.size();i++){
						System.out.println("123 343534563464");
						// Members at even indexes use result_list and those at odd indexes use
						// result_list1, so rows 0, 2 and 4 share one layout and rows 1 and 3 the
						// other.
						if(i%2 == 0){
							word_view[i]=inflater.inflate(R.layout.result_list, null);
						}
						else{
							word_view[i]=inflater.inflate(R.layout.result_list1, null);
						}

						word_text[i] = (TextView) word_view[i].findViewById(R.id.content);
						System.out.println("Temp_list.get(i).NAME"+Temp_list.get(i).NAME);

						word_text[i].setText(Temp_list.get(i).NAME);
						expandablelayout[positions_].addView(word_view[i]);
					}
					// Clearing Temp_list means every later group send needs a fresh member load,
					// which getid starts.
					Temp_list =null;
				}

			}
			else { 			
				Util.showAlert(Send_Message.this, "Colgate Oral Care Center",Message_data,false,null,true, "Ok",0);					
			}		
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows dialog
			try {
				progressDialog = ProgressDialog.show(Send_Message.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
				// nothing
			}
		}

	}
	/**
	 * Loads sent messages with type "show" from the messages service. Each entry's ids, recipient,
	 * text, date, patient name and flags go into a Messsage_details, and the list is bound to the
	 * history ListView through Message_Notification_Details.
	 */
	class show_List_message_details extends AsyncTask<Void, Void, Void> {


		protected Void doInBackground(Void... params) {

			nameValuePairs = new ArrayList<NameValuePair>();
			//Get details From Server
			nameValuePairs.add(new BasicNameValuePair("type","show"));
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Send_Message.this)));
			System.out.println("nameValuePairs"+nameValuePairs);
			Reply = JSONfunctions
					.getJSONfromURL("https://www.app-service.example/app/appservice_v5/messages.php?",nameValuePairs);
			System.out.println("Reply "+Reply);
			System.out.println("Namepairvalues "+nameValuePairs);
			if (Reply != null) {
				try {
					object = new JSONObject(Reply);
					Message_data = object.getString("msg");
					if (Message_data.equalsIgnoreCase("success")) {
						JSONArray array = object.getJSONArray("data");
						if (array != null) {
							Gruop_list_msg_details = new ArrayList<Messsage_details>();
							for (int i = 0; i < array.length(); i++) {
								JSONObject jsonObject = array.getJSONObject(i);
								Messsage_details Messsage_details = new Messsage_details();
								Messsage_details.Drid = jsonObject.getString("doctor_id");
								Messsage_details.Patientid = jsonObject.getString("patient_id");
								Messsage_details.Msgid = jsonObject.getString("id");
								Messsage_details.sent_to=jsonObject.getString("sent_to");
								Messsage_details.message=jsonObject.getString("message");
								Messsage_details.created_date=jsonObject.getString("created_date");
								Messsage_details.Patient_name=jsonObject.getString("name");			
								Messsage_details.sent_message_by=jsonObject.getString("sent_message_by");			
								Messsage_details.show_by_doctor=jsonObject.getString("show_by_doctor");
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

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			// Close Dialog
			try {
				if (progressDialog != null)
					progressDialog.dismiss();
			} catch (Exception e) {
				// nothing
			}
			if (Reply != null) {
				// A successful reply with an empty data array still binds an empty list. The "No
				// Messages" alert appears only while no load has ever created the list.
				if(Gruop_list_msg_details != null ){
					Linear_Send_msg.setVisibility(View.GONE);
					listview = (ListView) findViewById(R.id.listView1);
					listview.setVisibility(View.VISIBLE);
					Message_Notification_Details =new Message_Notification_Details(Send_Message.this, Gruop_list_msg_details);
					listview.setAdapter(Message_Notification_Details);

					Message_Notification_Details.notifyDataSetChanged();
					listview.invalidate();
				}else{
					Util.showAlert(Send_Message.this, "Colgate Oral Care Center", "No Messages", false, null, true, "Ok",0);
				}
			}
		}
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Shows dialog
			try {
				progressDialog = ProgressDialog.show(Send_Message.this, "",
						"Please Wait...", true);
			} catch (Exception e) {
				// nothing
			}
		}

	}
}
