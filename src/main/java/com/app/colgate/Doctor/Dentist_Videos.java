/*
 * Shows a list of videos for the stored user type, fetched as JSON from a web service and bound to
 * a ListView through VideosAdapter. onCreate stores the user as a doctor, wires the header icons
 * and the five-button bottom menu, then starts URLAsyncTask. The task shows a progress dialog and
 * parses the response on a background thread into the msg and videodata fields. onPostExecute then
 * reads those fields on the UI thread and either sets the adapter or shows a "No video" alert. The
 * menu buttons start another screen and then finish this one.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.VideosAdapter;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.R;
import com.app.colgate.data.VideoData;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dentist_Videos extends Activity{

	
	
	ListView videoslist;
	/**
	 * Set from the response's "msg" key by parseJson. Only the exact value "success" makes
	 * onPostExecute build the list, and it stays null if no response is ever parsed.
	 */
	String msg;
	ProgressDialog progressDialog;
	/**
	 * Replaced by a new list on each successful parse and handed to VideosAdapter in
	 * onPostExecute.
	 */
	ArrayList<VideoData> videodata;
	VideosAdapter custom;
	Context con;
	
	Button menu1,menu2,menu3,menu4,menu5;
	ImageView home,back,share;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_videos);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		
		// Stored before Bottom_menu and the download run, because both read the user type back:
		// the menu uses it to choose target screens, and the request URL takes its type parameter
		// from it.
		Util.setUser_Type(con, "doctor");
		videoslist = (ListView)findViewById(R.id.listView_videos);
		back = (ImageView)findViewById(R.id.back);
		home =(ImageView)findViewById(R.id.home);
		
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Dentist_Videos.this).activityStop(Dentist_Videos.this);
				finish();
			}
		});
		
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Dentist_Videos.this)){
					Share();
				}
				else{
					Util.ShowNetworkError(Dentist_Videos.this);
				}
				
			}
		});
		
		home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Videos", "Home", "Click");			
				Intent loginIntent = new Intent(Dentist_Videos.this,DentistMenuScreen.class);
				// CLEAR_TOP brings an existing DentistMenuScreen forward and drops the screens
				// above it, instead of stacking a second copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Dentist_Videos.this).activityStop(Dentist_Videos.this);
			    finish();
			
		}
		});
		// help function .............................//

			ImageView help = (ImageView) findViewById(R.id.help);
			help.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(Dentist_Videos.this, "Colget::My_Dr", "Help", "Click");		
					Show_Help();
				}
			});
	
			Bottom_menu();
			// Started last, so the list view and menu are already wired when onPostExecute runs.
			new URLAsyncTask().execute();
			

		}

	int[] help_img={R.drawable.help27};
	Help help;
	public void Show_Help() {
		
		// Created on the first tap and reused after that, so repeated taps show the same dialog
		// instance.
		if(help == null){
			help = new Help(this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
		}
		help.show();
	}
	/**
	 * Runs on the background thread from doInBackground. A missing key or malformed JSON is caught
	 * and only logged, and fields keep whatever was set before the exception. For example, a
	 * response whose msg is "error" leaves videodata as it was, and onPostExecute takes the alert
	 * path.
	 */
	private void parseJson(String str) {
		
		
		try {
			JSONObject json = new JSONObject(str);
			msg = json.getString("msg");
			// Only a "success" message reads the data array. Each element must carry title, images
			// and mp4_link strings, or getString throws.
			if(msg.equals("success")){
				JSONArray array = json.getJSONArray("data");
				videodata = new ArrayList<VideoData>();
				for (int i = 0; i < array.length(); i++) {
					VideoData videosdata = new VideoData();
					JSONObject jsonObject = array.getJSONObject(i);
					videosdata.title = jsonObject.getString("title");
					videosdata.images = jsonObject.getString("images");
					videosdata.mp4_link = jsonObject.getString("mp4_link");
					videodata.add(videosdata);
				}

			}
			} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		
	}
	
	
	public void Bottom_menu(){
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		
		
		// Picks the menu2 artwork by user type; onCreate stores "doctor" just before this runs.
		if (Util.getUser_Type(this).equalsIgnoreCase("patient"))
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		else
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		
		
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Articles", "BottomMenu Appointment", "Click");		
				// Each branching button opens the patient or doctor screen by user type and
				// finishes this activity after starting it. When offline it stays on this screen
				// and shows a network error instead.
				if (Util.isConnectingToInternet(Dentist_Videos.this)) {

					if (Util.getUser_Type(Dentist_Videos.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Videos.this, AppointmentList.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Videos.this, Doctor_Appointments.class);
						startActivity(i);
					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Videos.this);
				}
			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Util.isConnectingToInternet(Dentist_Videos.this)) {

					if (Util.getUser_Type(Dentist_Videos.this).equalsIgnoreCase(
							"patient")) {
						Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Articles", "BottomMenu My Dr", "Click");		
						Intent i = new Intent(Dentist_Videos.this, My_Dr.class);
						startActivity(i);
					} else {
						Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Articles", "BottomMenu My Patient", "Click");		
						Intent i = new Intent(Dentist_Videos.this, My_favorite.class);
						startActivity(i);
					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Videos.this);
				}

			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Articles", "BottomMenu Notification", "Click");		
				if (Util.isConnectingToInternet(Dentist_Videos.this)) {

					if (Util.getUser_Type(Dentist_Videos.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Videos.this, Patient_Notifications.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Videos.this, Doctor_Notifications.class);
						startActivity(i);
					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Videos.this);
				}

			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Videos.this, "Colget::Dentist_Articles", "BottomMenu Dentist Locator", "Click");		
				// Unlike the other menu buttons, this one makes no connectivity check before
				// leaving.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();

			}
		});


		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (Util.isConnectingToInternet(Dentist_Videos.this)) {

					if (Util.getUser_Type(Dentist_Videos.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Videos.this, com.app.colgate.Patient.More_Screen.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Videos.this,More_Screen.class);
						startActivity(i);
					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Videos.this);
				}
			}
		});

	}
	/**
	 * Builds a plain-text ACTION_SEND intent with fixed text and wraps it in a chooser, so the
	 * user picks the app to share with.
	 */
	private void Share() {	
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://dental-care-app.example/download and start managing your appointment calendar");
		startActivity(Intent.createChooser(shareIntent, "Share"));
	}
	
	private class URLAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate dialog shown on the UI thread before the download starts;
			// onPostExecute dismisses it on every path.
			progressDialog = ProgressDialog.show(Dentist_Videos.this, "", "Please Wait...", true);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			// The request's type parameter is the stored user type, so this asks for the videos
			// for that type.
			String jsonstring = JSONfunctions.getJSONfromURL("https://dental-care-app.example/app/appservice_v5/videos.php?type="+ Util.getUser_Type(con), null);
			// A null result means the fetch failed. The error dialog is posted to the UI thread
			// because this method runs in the background. msg keeps its earlier value, so
			// onPostExecute also shows the "No video" alert unless an earlier fetch succeeded.
			if (jsonstring == null) {
				runOnUiThread(new Runnable() {
					public void run() {
						Util.ShowNetworkError(Dentist_Videos.this);
					}
				});
			}
			else
			parseJson(jsonstring);
			return null;

		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			// Comparing from the literal keeps a null msg on the alert path instead of throwing.
			if ("success".equals(msg)) {
				custom = new VideosAdapter(con, Dentist_Videos.this, videodata);
				videoslist.setAdapter(custom);
				
			} else
				Util.showAlert(con, "Colgate Oral Care Center",
						"No video", false, null, true, "Ok", 0);
		}
	}
	
	

	
	
}
