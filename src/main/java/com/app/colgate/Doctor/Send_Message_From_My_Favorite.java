/*
 * A screen for writing one text message to a single recipient, whose name and mobile number arrive
 * as intent extras, and sending it to a remote messages service. onCreate puts the recipient into
 * userArray and wires the header and bottom-menu buttons. The send button calls createjson, which
 * checks the text, fills jarrArray with the recipient's mobile number and starts the Send_Message
 * task. That task builds its request from shared fields, stores the reply in Reply and
 * Message_data, and then shows an alert. The bottom-menu and home buttons open other screens and
 * finish this one.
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
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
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

public class Send_Message_From_My_Favorite extends Activity 
{
	LayoutInflater inflater;
	EditText Text_message;
    ArrayList<My_dr_favarite_data> final_userArreay;
	ArrayList<My_dr_favarite_data> Temp_list;
	ArrayList<My_dr_favarite_data> Gruop_list;
	ArrayList<My_dr_favarite_data> groupuserArray;
	/**
	 * Holds exactly one entry, built in onCreate from the extras; Bindview_Message_send and
	 * createjson both read index 0.
	 */
	ArrayList<My_dr_favarite_data> userArray ;
	ArrayList<String> List = new ArrayList<String>();
	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * The recipients' mobile numbers as a JSON array; doInBackground sends its text form as the
	 * patient_id parameter.
	 */
	JSONArray jarrArray = new JSONArray();
	int visibility=View.GONE;
	TextView Patient_name;
	ImageView question;
	ImageView share, back, send_btn;
	ImageView[] button_arrow;
	/**
	 * Created in onPreExecute and dismissed in onPostExecute; stays null if show failed.
	 */
	ProgressDialog progressDialog;
	int click_send;
	String[] values = {"1", "2", "3", "4", "5", "6","7","8"};
	/**
	 * Replaced in Bindview_Message_send and again in doInBackground, so the doctor_id pair added
	 * in onCreate is never the list that gets sent.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	/**
	 * Raw service response; null means no reply came back, and onPostExecute branches on that.
	 */
	String Reply;
	/**
	 * Text shown to the user after a send: the reply's "msg" value, an exception message, or
	 * "Error" when there was no reply.
	 */
	String Message_data;
	JSONObject object;
	String data;
	boolean error;
	String id;
	String msg_txt;
	/**
	 * This class never assigns it, so the message_to parameter is always built from null.
	 */
	String message_to;
	/**
	 * Cleared in onCreate and set to "By Patients" just before each send.
	 */
	String message_by;
	int post_id;
	String page;
	int positions_;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		setContentView(R.layout.send_message_from_my_favorite);
		page=getIntent().getStringExtra("page");
		// Paired with activityStop in onDestroy and in the back button handler.
		EasyTracker.getInstance(this).activityStart(this); 
	   	message_by="";
    	/* Screen Headers */
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		Bottom_menu();
		
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				EasyTracker.getInstance(Send_Message_From_My_Favorite.this).activityStop(Send_Message_From_My_Favorite.this);
				finish();
			}
		});
		
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				if(Util.isConnectingToInternet(Send_Message_From_My_Favorite.this))  
				{
					Share();
				}
				else
				{
					Util.ShowNetworkError(Send_Message_From_My_Favorite.this);
				}

			}
		});

		ImageView home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","Home","Click");
     			Intent loginIntent = new Intent(Send_Message_From_My_Favorite.this,DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
			}
		});
		
		// Discarded when Bindview_Message_send replaces nameValuePairs.
		nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(this)));
		
		userArray = new ArrayList<My_dr_favarite_data>();
		My_dr_favarite_data data=new My_dr_favarite_data();
		// getExtras() must be non-null here; the launching intent has to carry "name" and "mobile"
		// extras.
		data.NAME= getIntent().getExtras().getString("name");
        data.MOBILE1 = getIntent().getExtras().getString("mobile");
		userArray.add(data);
		
		// Runs after userArray is filled, because it reads userArray.get(0) for the header name.
		Bindview_Message_send();
		
		
	}
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
  
    this.finish();
	}
	
	private void Bindview_Message_send()
	{
		bindview();
		Patient_name = (TextView)findViewById(R.id.Patient_name);
		// Would throw if userArray were empty; onCreate always adds one entry first.
		Patient_name.setText(userArray.get(0).NAME);
		Text_message= (EditText)findViewById(R.id.Message);
		nameValuePairs = new ArrayList<NameValuePair>();
		send_btn= (ImageView)findViewById(R.id.send_btn);
		send_btn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","Send Message Data","Click");
				System.out.println("send by group"+message_by);
				createjson();

			}
		});
	}
	   /**
	    * Validates the typed text, collects recipient numbers into jarrArray and starts the send
	    * task; an empty message only shows an alert.
	    */
	   private void createjson() 
	   {   
		      List =null;
		      // Rebuilt on every tap, so numbers from an earlier tap never pile up.
		      List = new ArrayList<String>();
		      if(userArray.size()>0)
		      {
		    	  List.add(userArray.get(0).MOBILE1);
		      }
		      
		      if(Text_message.getText().length()==0)
		      {
		    	  Util.showAlert(Send_Message_From_My_Favorite.this, "Colgate Oral Care Center", " Please write a Message", false, null, true, "Ok", 0);
		      }
		      else if(List!=null)
		      {
		      // start from an empty recipient list on every send
		      jarrArray = new JSONArray();
		      // With one recipient whose MOBILE1 is "12345", jarrArray ends as ["12345"], and
		      // doInBackground sends that text.
		      for(int j=0;j<List.size();j++)
		      {
		            jarrArray.put(List.get(j).toString());
		      }
		        
		      {
		    	  message_by="By Patients";
			      System.out.println("jarrArray"+jarrArray); 
	    		  // Each tap that passes the check starts a new task that reads the current text
	    		  // field and jarrArray.
	    		  new Send_Message().execute();
		      }
		    
		  
		  }
	   }

			
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	private void bindview()
	{

		question = (ImageView) findViewById(R.id.question);
		question.setOnClickListener(new View.OnClickListener() { 
			@Override
			public void onClick(View arg0) {
			}
		});
	}
	/**
	 * Wires the five bottom buttons; menu2 stands for the current section, so it is highlighted
	 * and disabled instead of navigating.
	 */
	public void Bottom_menu() 
	{
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
	
		menu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","BottomMenu Appointment","Click");
				// Each menu button checks connectivity first, then opens its screen and finishes
				// this one so it does not stay on the back stack.
				if(Util.isConnectingToInternet(Send_Message_From_My_Favorite.this))
				{
					Intent i = new Intent(Send_Message_From_My_Favorite.this,Doctor_Appointments.class );
					startActivity(i);
					finish();return;
				}
				else
				{
					Util.ShowNetworkError(Send_Message_From_My_Favorite.this);return;
				}
			}
		});
		
		menu2.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View arg0) 
			{
			}
		});
		
		menu3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","BottomMenu Notification","Click");
				if(Util.isConnectingToInternet(Send_Message_From_My_Favorite.this))
				{
					Intent i = new Intent(Send_Message_From_My_Favorite.this,Doctor_Notifications.class );
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(Send_Message_From_My_Favorite.this);
				}
			}
		});
		menu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {	
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","BottomMenu Dentist Locator","Click");			
			if(Util.isConnectingToInternet(Send_Message_From_My_Favorite.this))
				{
					Intent i = new Intent(Send_Message_From_My_Favorite.this,DentistLocator_HomeScreen.class );
					startActivity(i);
					finish();
					
				}
				else
				{
					Util.ShowNetworkError(Send_Message_From_My_Favorite.this);
				}
			}
		});
		
		menu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Send_Message_From_My_Favorite.this,"Colget::Send_Message","BottomMenu More","Click");
				if(Util.isConnectingToInternet(Send_Message_From_My_Favorite.this))
				{
					Intent i = new Intent(Send_Message_From_My_Favorite.this, More_Screen.class);
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(Send_Message_From_My_Favorite.this);
				}
			}
		});
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);
	}
	
	
	/**
	 * Unlike Util.showAlert, its positive button finishes the activity; it is used only after a
	 * successful send, so the screen closes once the user confirms.
	 */
	@SuppressWarnings("deprecation")
	public void showAlert(Context con,String Title,String Message,boolean negativ_show,
			String negative_txt,boolean positiveshow,String positive_txt,final int action)
	{
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);

		if(positiveshow)
		{
			alertbox.setPositiveButton(positive_txt, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface arg0, int arg1) 
				{
									
					  finish();
				
				}
			});
		}

		if(negativ_show)
		{
			// The negative button has an empty handler, so clicking it only closes the dialog.
			alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() 
			{
				@Override
				public void onClick(DialogInterface arg0, int arg1) 
				{
				}
			});
		}

		alertbox.show();
	}
	
	/**
	 * Opens the system chooser with a fixed plain-text invitation message.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT,"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
	
	/**
	 * Runs the network send off the UI thread; it communicates with the activity only through
	 * fields such as Reply, Message_data and error.
	 */
	class Send_Message extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected Void doInBackground(Void... params) 
		{
			  // Built fresh for each send from the current text, the doctor's mobile number,
			  // jarrArray and message_by.
			  nameValuePairs = new ArrayList<NameValuePair>();
			  nameValuePairs.add(new BasicNameValuePair("type", "send"));
			  nameValuePairs.add(new BasicNameValuePair("message",Text_message.getText().toString()));
			  nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(Send_Message_From_My_Favorite.this)));
			  // String.valueOf on a JSONArray yields its JSON text, such as ["12345"].
			  String Data = String.valueOf(jarrArray);
			  nameValuePairs.add(new BasicNameValuePair("patient_id",Data));
			  nameValuePairs.add(new BasicNameValuePair("message_by",message_by));
			  nameValuePairs.add(new BasicNameValuePair("message_to",message_to));
			  System.out.println("nameValuePairs message" +nameValuePairs);
			  // The request goes through JSONfunctions.getJSONfromURL with the form pairs, and its
			  // result is used only as a string that may be null.
			  Reply=JSONfunctions.getJSONfromURL("https://www.service.example/app/appservice_v5/messages.php?", nameValuePairs);
			  System.out.println("Reply "+Reply);
			  if(Reply!=null)
			  {
					try 
					{
						  object = new JSONObject(Reply);
						  System.out.println("Reply   "+Reply);
					 
						  // getString throws if "msg" is missing, and so does the constructor on
						  // non-JSON text; either case lands in the catch below.
						  Message_data = object.getString("msg");
						  System.out.println("Message_data"+Message_data);
					  
					 } 
					  catch (Exception e) 
					  {
						  	error=true;
						    System.out.println("Error  " + e.getMessage());
						    // The exception message becomes the text shown in the failure alert.
						    Message_data=e.getMessage();
					  }
			  }
			  else 
				  Message_data="Error";
			  
				  return null;
			  }
		  		  
		@Override
		protected void onPostExecute(Void result)
		{
			super.onPostExecute(result);
			
			// The text box is cleared whether or not the send succeeded.
			Text_message.setText("");
			
			try
			{
				// Dismissal sits in a try block because the activity may already be gone when the
				// task finishes.
				if(progressDialog != null)
			  		  progressDialog.dismiss();
			  }
			  catch(Exception e){}
			if(Reply!=null)
			{
				// Only a "msg" equal to "success", ignoring case, counts as sent; anything else is
				// shown verbatim through Util.showAlert, which leaves the screen open.
				if(Message_data.equalsIgnoreCase("success"))
				{
					showAlert(Send_Message_From_My_Favorite.this, "Colgate Oral Care Center", "Message sent successfully", false, null, true, "Ok", 0);
					return;
				}
				else
				{
					Util.showAlert(Send_Message_From_My_Favorite.this, "Colgate Oral Care Center", Message_data, false, null, true, "Ok", 0);
	             
					return;
				}
	         }
			else
			{
				// Reply was null, so Message_data holds "Error" from doInBackground.
				Util.showAlert(Send_Message_From_My_Favorite.this, "Colgate Oral Care Center", Message_data, false, null, true, "Ok", 0);
			    return;
            }
	      }
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			try
			{
				 // An indeterminate, modal wait dialog shown before the background work starts.
				 progressDialog = ProgressDialog.show(Send_Message_From_My_Favorite.this, "", "Please Wait...", true);
	 		}
	 		catch(Exception e){}
		}
	}

	/**
	 * Any message posted to this handler shows the same "Patient List is empty" alert; its
	 * contents are ignored.
	 */
	Handler con_handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			Util.showAlert(Send_Message_From_My_Favorite.this, "Colgate Oral Care Center", "Patient List is empty", false, null, true, "Ok", 0);
		}
	};
}
