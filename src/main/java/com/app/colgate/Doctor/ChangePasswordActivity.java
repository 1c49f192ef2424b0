/*
 * Lets a signed-in doctor change their account password. The three password fields are checked on
 * the device first, then a background task posts the old and new passwords to the server and
 * reports the result. change_password starts the flow through chk_details and chk_internet, which
 * copy the inputs into static fields that ChangeMyPassword later reads off the UI thread. The task
 * passes its outcome to onPostExecute through the static success and msg fields, not through its
 * return value. The screen also wires home, back and help buttons and a five-tab bottom menu that
 * moves to other sections.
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.network.CheckInterNetConnection;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordActivity extends Activity implements View.OnClickListener {

	// Progress Dialog
	private ProgressDialog pDialog;
	/**
	 * Shared by every ChangeMyPassword run started from this screen.
	 */
	JSONParser jsonParser = new JSONParser();
	/**
	 * Static, so these values outlive any single instance of this screen. chk_internet fills
	 * old_pwd and new_pwd, and the background task fills success and msg. doctor_id is sent as
	 * whatever it holds when the request is built.
	 */
	public static String old_pwd, new_pwd, success,msg,doctor_id;
	EditText et_old_pwd,et_new_pwd,et_verify_pwd;
	// server side flags
	private static final String TAG_SUCCESS = "success";
	Help help;
	ImageView back_btn, question_icon,home;
	Context context;
	Button menu1, menu2, menu3, menu4,menu5;
	Boolean isInternetPresent = false; // boolean for internet connection
	CheckInterNetConnection check;
	/**
	 * The single image handed to the help overlay.
	 */
	int []help_img={R.drawable.new_add_patient};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Set before the layout so the screen fades in.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.activity_change_password);
		
		et_old_pwd=(EditText)findViewById(R.id.et_old_pwd);
		et_new_pwd=(EditText)findViewById(R.id.et_new_pwd);
		et_verify_pwd=(EditText)findViewById(R.id.et_verify_pwd);
		question_icon = (ImageView) findViewById(R.id.help);
		back_btn = (ImageView) findViewById(R.id.back);		   
		home = (ImageView) findViewById(R.id.home);	
		home.setOnClickListener(this);
		question_icon.setOnClickListener(this);
		back_btn.setOnClickListener(this); 
		// Must run after setContentView, because it looks up the menu buttons in the inflated
		// layout.
		Bottom_menu();
	}

	
	/**
	 * Takes a View so it can act as a click handler; all it does is start validation.
	 */
	public void change_password(View v)
	{
		chk_details();
		
	}
	
	/**
	 * An empty field shows the fill-in alert. If the new and verify fields differ, an alert shows
	 * and both are cleared for retyping. Only a match goes on to the network step. Text is
	 * compared exactly, so spaces count.
	 */
	private void chk_details()
	{
		if(!et_old_pwd.getText().toString().equals("") && !et_new_pwd.getText().toString().equals("") && !et_verify_pwd.getText().toString().equals(""))
		{		
			if(et_new_pwd.getText().toString().equals(et_verify_pwd.getText().toString()))
			{
				chk_internet();
			}else
			{
				Util.showAlert(ChangePasswordActivity.this, "Colgate Oral Care Center", "Incorrect password", false, null, true, "Ok",0);
				et_new_pwd.setText("");
				et_verify_pwd.setText("");
			}
		}else
		{
			Util.showAlert(ChangePasswordActivity.this, "Colgate Oral Care Center", "Please fill all the details", false, null, true, "Ok",0);
			
		}
				
	}
	/**
	 * With no connection this returns silently, with no alert. The six-character minimum is tested
	 * only after connectivity. Online, "abc12" gets the minimum-length alert and sends no request.
	 */
	private void chk_internet()
	{
		check=new CheckInterNetConnection(ChangePasswordActivity.this);
		isInternetPresent = check.isConnectingToInternet();
		if (isInternetPresent) 
		{
			 // Copied into static fields because doInBackground reads them on a worker thread
			 // instead of reading the views.
			 old_pwd=et_old_pwd.getText().toString();
			 new_pwd=et_new_pwd.getText().toString();
			 if(new_pwd.length()<6)
			 {
				 Util.showAlert(ChangePasswordActivity.this, "Colgate Oral Care Center", "Password requires minimum 6 characters", false, null, true, "Ok",0);
			 }else
			 {
				 new ChangeMyPassword().execute();
			 }
		}
	}

	public void onClick(View v) 
	{
		switch (v.getId()) 
		{
			case R.id.home:
				Util.GA_Trackin(ChangePasswordActivity.this,"Colget::Change Password", "Home", "Click");
				// CLEAR_TOP brings an existing menu screen forward and drops the screens stacked
				// above it, and finish also closes this one.
				Intent loginIntent = new Intent(ChangePasswordActivity.this, DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();
				
			break;
			
			case R.id.back: 
				// Ends the analytics session for this screen before it closes.
				EasyTracker.getInstance(ChangePasswordActivity.this).activityStop(
						ChangePasswordActivity.this);
	            finish(); 
			break;
			
			case R.id.help: 
				Show_Help();
			break;

		}
	}
	public void Show_Help() {
		// The overlay is built on the first tap and reused on later taps.
		if (help == null) {
			help = new Help(ChangePasswordActivity.this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
		}
		help.show();
	}
	
	/********** About Bottom menu ************/

	public void Bottom_menu() 
	{
		// Every tab except menu2 logs an analytics event. When online, it opens its section and
		// finishes this screen, so the back stack does not grow. When offline, it shows a network
		// error and stays here.
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		
		menu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Util.GA_Trackin(ChangePasswordActivity.this,"Colget::My_favorite", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(ChangePasswordActivity.this))
				{
					Intent i = new Intent(ChangePasswordActivity.this, Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else
				{
					Util.ShowNetworkError(ChangePasswordActivity.this);
				}

			}
		});

		// menu2 stands for the current section, so its listener does nothing.
		menu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				

			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(ChangePasswordActivity.this,"Colget::My_favorite", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(ChangePasswordActivity.this))
				{
					Intent i = new Intent(ChangePasswordActivity.this, Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else
				{
					Util.ShowNetworkError(ChangePasswordActivity.this);
				}

			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(ChangePasswordActivity.this,"Colget::My_favorite", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(ChangePasswordActivity.this))
				{
					Intent i = new Intent(ChangePasswordActivity.this, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else
				{
					Util.ShowNetworkError(ChangePasswordActivity.this);
				}

			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) 
			{	
				
				Util.GA_Trackin(ChangePasswordActivity.this,"Colget::My_favorite", "BottomMenu More", "Click");
				if (Util.isConnectingToInternet(ChangePasswordActivity.this))
				{
					Intent i = new Intent(ChangePasswordActivity.this, More_Screen.class);
					startActivity(i);
					finish();
				} else
				{
					Util.ShowNetworkError(ChangePasswordActivity.this);
				}
				
			}
		});

		// Highlighted and disabled so the current tab reads as selected and cannot be tapped.
		menu2.setBackgroundResource(R.drawable.mypatients_hover);
		menu2.setEnabled(false);


	}

	/********** About Change Password ************/
	
	class ChangeMyPassword extends AsyncTask<String, String, String> {

		/**
		 * Runs on the UI thread before the request and shows the spinner that onPostExecute
		 * dismisses.
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ChangePasswordActivity.this);
			pDialog.setMessage("Changing password please wait..");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(true);
			pDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {
			// Building Parameters
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// Sent as POST form fields, using the static values as they stand when the worker
			// runs.
			params.add(new BasicNameValuePair("doctor_id", doctor_id));
			params.add(new BasicNameValuePair("old_password", old_pwd));
			params.add(new BasicNameValuePair("new_password", new_pwd));


			// getting JSON Object
			JSONObject json = jsonParser.makeHttpRequest(
					"https://www.dental-portal.example/app/appservice_v5/changepass.php", "POST",
					params);

			Log.d("Create Response", json.toString());

			// Reduces the reply to three values: "true", "false", or "0". Any other success text
			// gives "0", so {"success":"1"} becomes "0". A missing success or msg key also ends as
			// "0", even after success was read as "true".
			try {
				success = json.getString(TAG_SUCCESS);
				msg = json.getString("msg");
				
				if (success.equals("true")) 
				{
					success = "true";				
				}else if(success.equals("false")) 
				{  					
					success = "false";
				}
				else
				{
					success = "0";
				}
				
			} catch (JSONException e) 
			{
				e.printStackTrace();
				success = "0";
			}
			// Results travel through the static fields, so nothing is returned.
			return null;
		}

		@Override
		protected void onPostExecute(String file_url) {
			pDialog.dismiss();

			// Only "true" and "false" show a message; for "0" the spinner closes and nothing else
			// appears.
			if (success.equals("true")) 
			{
				// Saves the new password through Util and clears all three fields before showing
				// the confirmation.
				Util.setPassword(ChangePasswordActivity.this, new_pwd);
				et_new_pwd.setText("");
				et_old_pwd.setText("");
				et_verify_pwd.setText("");
				
				showAlertDialog(ChangePasswordActivity.this, "Colgate Oral Care Center", msg, false);

			}
			
			else if (success.equals("false"))
			{	
				Util.showAlert(ChangePasswordActivity.this,"Colgate Oral Care Center", msg, false, null, true,"Ok", 0);
				
			}
		}
	}

	/**
	 * Shows the server's message with an OK button that dismisses the dialog and finishes this
	 * screen. A successful change therefore returns the user to the previous screen.
	 */
	private void showAlertDialog(Activity context, String title,
			String messege, boolean status)
	{

		final AlertDialog alertDialog = new AlertDialog.Builder(context)
				.create();
		// Setting Dialog Title
		alertDialog.setTitle(title);

		// Setting Dialog Message
		alertDialog.setMessage(messege);

		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.ic_launcher);

		// Setting OK Button
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which)
			{
				alertDialog.dismiss();
				finish();
				
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}
}
