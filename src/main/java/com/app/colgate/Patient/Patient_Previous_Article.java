/*
 * Shows a patient's list of previous articles fetched from a web service, with back, home, share
 * and a five-button bottom menu. onCreate stores the user type, reads the "last_id" extra, wires
 * the buttons and then starts URLAsyncTask. The task shows a progress dialog, downloads JSON with
 * the stored type and that id, and has parseJson fill the msg and dentist fields on the background
 * thread. onPostExecute, back on the UI thread, either binds those items to the list through the
 * adapter or shows a "No previous articles" alert.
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
import com.app.colgate.Patient.Adaptor.Patient_Previous_Article_Adapter;
import com.app.colgate.R;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_Previous_Article extends Activity
{
	/**
	 * Set to this activity in onCreate and used as the Context for listeners, the background task
	 * and the adapter.
	 */
	Context con;
	Patient_Previous_Article_Adapter custom;
	/**
	 * Written by parseJson during doInBackground and read in onPostExecute, which AsyncTask runs
	 * on the UI thread only after doInBackground has returned.
	 */
	ArrayList<Detist_Article_Data> dentist;
	ListView articleslist;
	/**
	 * Holds the server's "msg" value; it stays null when no response arrives or parsing fails
	 * before the key is read, which makes onPostExecute take the alert branch.
	 */
	String msg;
	Integer Id;
	ProgressDialog progressDialog;
	ImageView back, home;
	ImageView share;
	Button menu1, menu2, menu3, menu4, menu5;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		con = this;
		// Stores "patient" before anything reads the user type, so Bottom_menu and the request URL
		// in doInBackground both see this value.
		Util.setUser_Type(con, "patient");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_previous_article);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView)findViewById(R.id.home);
		// The starting Intent must carry extras, because getExtras() is dereferenced directly; if
		// the "last_id" key is absent, getInt returns 0 and 0 is sent as the id.
		Id = getIntent().getExtras().getInt("last_id");

		articleslist = (ListView) findViewById(R.id.listView_article);
		/* Back Button Click Event */
		back.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Reports the screen's stop to the analytics tracker before the activity closes.
				EasyTracker.getInstance(Patient_Previous_Article.this).activityStop(Patient_Previous_Article.this);
				finish();
			}
		});
		
		/* Share Button Click Event */
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Sharing only goes ahead when a connection is reported; otherwise the shared
				// network error is shown and nothing is sent.
				if (Util.isConnectingToInternet(Patient_Previous_Article.this))
				{
					Share();
				}
				else
				{
					Util.ShowNetworkError(Patient_Previous_Article.this);
				}
			}
		});
		home.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "Home", "Click");
				Intent loginIntent = new Intent(Patient_Previous_Article.this, PatientMenuScreen.class);
				// If PatientMenuScreen is already in the task, CLEAR_TOP removes the activities
				// above it instead of stacking a second copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Patient_Previous_Article.this).activityStop(Patient_Previous_Article.this);
				finish();
			}
		});
		// The menu listeners are attached before the fetch starts, so navigation works while the
		// progress dialog is up.
		Bottom_menu();
		new URLAsyncTask().execute();
	}
	public void Bottom_menu()
	{
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);

		// Picks the menu2 background by user type; since onCreate stored "patient" just before,
		// the first selector is the one expected here.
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
				Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Patient_Previous_Article.this))
				{
					if (Util.getUser_Type(Patient_Previous_Article.this).equalsIgnoreCase("patient"))
					{
						Intent i = new Intent(Patient_Previous_Article.this, AppointmentList.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Previous_Article.this, Doctor_Appointments.class);

						startActivity(i);
					}

					// Closes this screen after starting the target so it is not left on the back
					// stack; when offline, nothing starts and the screen stays.
					finish();

				}
				else
				{
					Util.ShowNetworkError(Patient_Previous_Article.this);
				}
			}

		});
		menu2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				if (Util.isConnectingToInternet(Patient_Previous_Article.this))
				{
					if (Util.getUser_Type(Patient_Previous_Article.this).equalsIgnoreCase("patient"))
					{
						Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "BottomMenu My Dr", "Click");
						Intent i = new Intent(Patient_Previous_Article.this, My_Dr.class);

						startActivity(i);

					}
					else
					{
						Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "BottomMenu My Patient", "Click");
						Intent i = new Intent(Patient_Previous_Article.this, My_favorite.class);

						startActivity(i);
					}
					finish();
				}

				else
				{
					Util.ShowNetworkError(Patient_Previous_Article.this);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Patient_Previous_Article.this))
				{
					if (Util.getUser_Type(Patient_Previous_Article.this).equalsIgnoreCase("patient"))
					{
						Intent i = new Intent(Patient_Previous_Article.this, Patient_Notifications.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Previous_Article.this, Doctor_Notifications.class);

						startActivity(i);
					}

					finish();

				}
				else
				{
					Util.ShowNetworkError(Patient_Previous_Article.this);
				}
			}

		});
		menu4.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Util.GA_Trackin(Patient_Previous_Article.this, "Colget::Patient_Previous_Article", "BottomMenu Dentist Locator", "Click");

				// Unlike the other menu buttons, the locator is opened without a connectivity
				// check.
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
				
				if (Util.isConnectingToInternet(Patient_Previous_Article.this))
				{
					if (Util.getUser_Type(Patient_Previous_Article.this).equalsIgnoreCase("patient"))
					{
						Intent i = new Intent(Patient_Previous_Article.this, More_Screen.class);

						startActivity(i);

					}
					else
					{
						Intent i = new Intent(Patient_Previous_Article.this, com.app.colgate.Doctor.More_Screen.class);

						startActivity(i);
					}
					finish();
				}
				else
				{
					Util.ShowNetworkError(Patient_Previous_Article.this);
				}
			}
		});

	}
	/**
	 * Fills msg and, when msg is "success", a fresh dentist list with one Detist_Article_Data per
	 * element of "data". Any missing key or wrong type throws a JSONException, which is only
	 * printed. For example, if msg is "success" and the third item lacks "articles_pdf", dentist
	 * keeps the first two items, and onPostExecute still shows those two.
	 */
	private void parseJson(String result)
	{
		try
		{
			JSONObject jobj = new JSONObject(result);
			msg = jobj.getString("msg");
			if (msg.equals ("success"))
			{
				JSONArray jarray = jobj.getJSONArray("data");
				dentist = new ArrayList<Detist_Article_Data>();
				for (int i = 0; i < jarray.length(); i++)
				{
					Detist_Article_Data dentistarticledata = new Detist_Article_Data();
					JSONObject jobject = jarray.getJSONObject(i);
					dentistarticledata.description = jobject.getString("article_desc");
					dentistarticledata.header = jobject.getString("article_name");
					dentistarticledata.preview = jobject.getString("article_image");
					// getInt also accepts a numeric string such as "12", but a non-numeric value
					// throws and ends the loop.
					dentistarticledata.id = jobject.getInt("id");
					dentistarticledata.pdf = jobject.getString("articles_pdf");
					dentist.add(dentistarticledata);
				}
			}
			else
			{
				// Any other msg leaves dentist as it was, which is null on the first fetch;
				// onPostExecute then shows the alert instead of reading the list.
				return;
			}
		}
		catch(JSONException e) 
		{
			e.printStackTrace();
		} 
	}
	/**
	 * Runs the single fetch for this screen. Its type parameters carry no arguments or result,
	 * because all of its output goes through the activity's msg and dentist fields.
	 */
	private class URLAsyncTask extends AsyncTask<String, Void, Void>
	{
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Patient_Previous_Article.this, "", "Please Wait...", true);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params)
		{
			// The query carries the stored user type and Id; for example, type "patient" and Id 42
			// give "?type=patient&id=42".
			String ip = "https://www.dentalcare-api.example/app/appservice_v5/get_previous_articles.php?type="+Util.getUser_Type(con)+"&id="+Id;
			String res = JSONfunctions.getJSONfromURL(ip, null);
			// A null response skips parsing, so msg keeps its prior value and onPostExecute shows
			// the alert.
			if (res != null)
			{
				parseJson(res);
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result)
		{
			progressDialog.dismiss();
			super.onPostExecute(result);
			// The constant-first equals tolerates a null msg.
			if("success".equals(msg))
			{
				custom = new Patient_Previous_Article_Adapter(con,Patient_Previous_Article.this, dentist);
				articleslist.setAdapter(custom);
			}
			else
			{
				Util.showAlert(con, "Colgate Oral Care Center", "No previous articles", false, null, true, "Ok",0);
			}
		}
		
	}
	/* For Share */
	private void Share()
	{
		// ACTION_SEND with text/plain lets any app that accepts plain text receive the message,
		// and createChooser makes the user pick one each time under the "Share" title.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar";
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share"));
	}
}
