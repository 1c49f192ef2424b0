/*
 * Shows a list of videos fetched from a web service, with back, home, share, a help overlay and a
 * five-button bottom menu. onCreate stores the user type as "patient", wires the buttons and
 * starts URLAsyncTask. The task's background step downloads JSON for that type, and parseJson
 * fills the msg and videodata fields. onPostExecute, on the UI thread, binds videodata to the list
 * through PatientVideosAdapter or shows a "No videos" alert. The Help dialog is created on the
 * first help tap and reused afterwards.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.Adaptor.PatientVideosAdapter;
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

public class Patient_Videos extends Activity

{

	Context con;
	ListView videoslist;

	PatientVideosAdapter custom;

	/**
	 * Written by parseJson on the background thread and read in onPostExecute after doInBackground
	 * returns; it stays null unless msg was "success".
	 */
	ArrayList<VideoData> videodata;

	String msg;

	ProgressDialog progressDialog;

	ImageView back, home;

	ImageView share;

	Button menu1, menu2, menu3, menu4, menu5;

	/**
	 * Created lazily by Show_Help and kept so later taps reuse the same dialog.
	 */
	Help help;

	/**
	 * The single drawable passed to the Help dialog as its page images.
	 */
	int help_img[] = { R.drawable.help23 };
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		con = this;

		// Stored before Bottom_menu and the fetch read the user type, so both use "patient".
		Util.setUser_Type(con, "patient");

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		setContentView(R.layout.dentist_videos);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		videoslist = (ListView) findViewById(R.id.listView_videos);

		back = (ImageView) findViewById(R.id.back);

		home = (ImageView) findViewById(R.id.home);

		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				EasyTracker.getInstance(Patient_Videos.this).activityStop(Patient_Videos.this);
				finish();
			}
		});

		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (Util.isConnectingToInternet(Patient_Videos.this))
				{
					Share();
				}
				else
				{
					Util.ShowNetworkError(Patient_Videos.this);
				}
			}
		});
		home.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Videos.this, "Colget::Patient_Videos", "Home", "Click");
				Intent loginIntent = new Intent(Patient_Videos.this, PatientMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Patient_Videos.this).activityStop(Patient_Videos.this);
				finish();
			}
		});

		// This local ImageView shadows the Help field only inside onCreate; Show_Help still works
		// with the field.
		ImageView help = (ImageView) findViewById(R.id.help);

		help.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				
				Util.GA_Trackin(Patient_Videos.this, "Colget::My_Dr", "Help", "Click");
				Patient_Videos.this.Show_Help();
			}
		});
		Bottom_menu();

		new URLAsyncTask().execute();
	}

	public void Show_Help()
	{
		// Builds the dialog once, with a translucent full-screen theme without a title bar, and
		// only shows it again on later calls.
		if (help == null)
			help = new Help(Patient_Videos.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		help.show();
	}

	/**
	 * On "success", replaces videodata with one VideoData per "data" element, copying title,
	 * images and mp4_link. A missing key throws a JSONException that is only printed, so the list
	 * keeps the items built before the failure while msg is already "success". Any other msg
	 * returns early and leaves videodata unchanged.
	 */
	private void parseJson(String result)
	{
		try
		{
			JSONObject jobj = new JSONObject(result);
			msg = jobj.getString("msg");
			if (msg.equals("success"))
			{
				JSONArray jarray = jobj.getJSONArray("data");
				videodata = new ArrayList<VideoData>();
				for (int i = 0; i < jarray.length(); i++)
				{
					VideoData videosdata = new VideoData();
					JSONObject jobject = jarray.getJSONObject(i);
					videosdata.title = jobject.getString("title");
					videosdata.images = jobject.getString("images");
					videosdata.mp4_link = jobject.getString("mp4_link");
					videodata.add(videosdata);
				}
			}
			else
			{
				return;
			}
		}

		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public void Bottom_menu()
	{
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		// The menu2 background follows the stored user type, which onCreate set to "patient".
		if (Util.getUser_Type(this).equalsIgnoreCase("patient"))
		{
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		}
		else
		{
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		menu1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Videos.this, "Colget::Dentist_Articles", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Patient_Videos.this))
				{
					if (Util.getUser_Type(Patient_Videos.this).equalsIgnoreCase("patient"))
					{
						Intent i = new Intent(Patient_Videos.this, AppointmentList.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Videos.this, Doctor_Appointments.class);

						startActivity(i);
					}

					finish();

				}
				else
				{
					Util.ShowNetworkError(Patient_Videos.this);
				}
			}

		});
		menu2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (Util.isConnectingToInternet(Patient_Videos.this))
				{
					if (Util.getUser_Type(Patient_Videos.this).equalsIgnoreCase("patient"))
					{
						Util.GA_Trackin(Patient_Videos.this, "Colget::Dentist_Articles", "BottomMenu My Dr", "Click");
						Intent i = new Intent(Patient_Videos.this, My_Dr.class);

						startActivity(i);

					}
					else
					{
						Util.GA_Trackin(Patient_Videos.this, "Colget::Dentist_Articles", "BottomMenu My Patient", "Click");
						Intent i = new Intent(Patient_Videos.this, My_favorite.class);

						startActivity(i);
					}
					// Closes this screen after starting the target; when offline, only the network
					// error appears and the screen remains.
					finish();
				}

				else
				{
					Util.ShowNetworkError(Patient_Videos.this);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Videos.this, "Colget::Dentist_Articles", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Patient_Videos.this))
				{
					if (Util.getUser_Type(Patient_Videos.this).equalsIgnoreCase("patient"))
					{
						Intent i = new Intent(Patient_Videos.this, Patient_Notifications.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Videos.this, Doctor_Notifications.class);

						startActivity(i);
					}

					finish();

				}
				else
				{
					Util.ShowNetworkError(Patient_Videos.this);
				}
			}

		});
		menu4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Videos.this, "Colget::Dentist_Articles", "BottomMenu Dentist Locator", "Click");

				// The locator is opened without the connectivity check used by the other menu
				// buttons.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);

				startActivity(i);

				finish();
			}

		});
		menu5.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				
				if (Util.isConnectingToInternet(Patient_Videos.this))
				{
					if (Util.getUser_Type(Patient_Videos.this).equalsIgnoreCase("patient"))
					{

						Intent i = new Intent(Patient_Videos.this, More_Screen.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Videos.this, com.app.colgate.Doctor.More_Screen.class);

						startActivity(i);
					}
					finish();
				}
				else
				{
					Util.ShowNetworkError(Patient_Videos.this);
				}
			}
		});

	}

	

	private void Share()
	{
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);

		sharingIntent.setType("text/plain");

		String shareBody = "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar";

		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

		startActivity(Intent.createChooser(sharingIntent, "Share"));
	}

	/**
	 * Performs the one video fetch; it takes no arguments and returns nothing, so results reach
	 * the UI only through msg and videodata.
	 */
	private class URLAsyncTask extends AsyncTask<String, Void, Void>

	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();

			// Shown before the background work begins and dismissed first thing in onPostExecute,
			// whatever the outcome.
			progressDialog = ProgressDialog.show(Patient_Videos.this, "", "Please Wait...", true);

			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params)
		{
			// Only the stored user type is sent; for "patient", the query is "?type=patient".
			String ip = "https://www.dentalcare-api.example/app/appservice_v5/videos.php?type=" + Util.getUser_Type(con);
			String res = JSONfunctions.getJSONfromURL(ip, null);
			
			// doInBackground runs off the UI thread, so the error dialog is posted through
			// runOnUiThread. On a first fetch msg is still null here, so onPostExecute also shows
			// the "No videos" alert.
			if(res == null){
				runOnUiThread(new Runnable() {
					public void run() {
						Util.ShowNetworkError(Patient_Videos.this);
					}
				});
			}else{
				parseJson(res);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			progressDialog.dismiss();
			super.onPostExecute(result);
			// The constant-first equals handles the null msg left by a missing response or an
			// early parse failure.
			if ("success".equals(msg))
			{
				custom = new PatientVideosAdapter(con, Patient_Videos.this, videodata);
				videoslist.setAdapter(custom);
			}
			else
			{
				Util.showAlert(con, "Colgate Oral Care Center", "No videos", false, null, true, "Ok", 0);
			}
		}

	}

}
