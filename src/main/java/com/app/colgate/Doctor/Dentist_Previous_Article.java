/*
 * Loads and lists a dentist's previous articles for a given id, with the same back, home, share
 * and bottom-menu navigation as the library screen. onCreate stores the user type as "doctor",
 * reads the "last_id" extra, wires the buttons and then starts URLAsyncTask. The task shows a
 * progress dialog, then fetches JSON on a worker thread through JSONfunctions.getJSONfromURL and
 * hands it to parseJson, which fills the msg and dentist fields. Back on the UI thread, the task
 * either binds dentist to a Dentist_Previous_Article_Adapter or shows a "No previous articles"
 * alert.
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
import com.app.colgate.Doctor.Adaptor.Dentist_Previous_Article_Adapter;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_Notifications;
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

public class Dentist_Previous_Article extends Activity {
	ImageView back, share, home;
	Button menu1, menu2, menu3, menu4, menu5;
	Context con;
	/**
	 * Parsed articles in response order. parseJson rebuilds this list only when msg is "success",
	 * and onPostExecute reads it to build the adapter.
	 */
	ArrayList<Detist_Article_Data> dentist;
	ListView articleslist;
	Dentist_Previous_Article_Adapter custom;
	ProgressDialog progressDialog;
	/**
	 * Status taken from the response's "msg" key. It stays null if the response text cannot be
	 * parsed at all, and a null status sends onPostExecute to the alert branch.
	 */
	String msg;
	/**
	 * Value of the "last_id" extra, sent as the id parameter of the request. Bundle.getInt yields
	 * 0 when the key is absent.
	 */
	Integer Id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = this;
		// The type is set before Bottom_menu and the request, because both read it through
		// Util.getUser_Type.
		Util.setUser_Type(con, "doctor");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_previous_article);

		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);

		// getExtras() is used directly, so the starting intent must carry extras; "last_id"
		// supplies the id for the query.
		Id = getIntent().getExtras().getInt("last_id");
		articleslist = (ListView) findViewById(R.id.listView_article);

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Dentist_Previous_Article.this)
						.activityStop(Dentist_Previous_Article.this);
				finish();
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Previous_Article.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Dentist_Previous_Article.this);
				}
			}
		});

		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Previous_Article.this,
						"Colget::Dentist_Previous_Article", "Home", "Click");
				Intent loginIntent = new Intent(Dentist_Previous_Article.this,
						DentistMenuScreen.class);
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Dentist_Previous_Article.this)
						.activityStop(Dentist_Previous_Article.this);
				finish();
			}
		});

		Bottom_menu();

		// The fetch starts last, after articleslist is bound, because onPostExecute sets the
		// adapter on it.
		new URLAsyncTask().execute();

	}

	/**
	 * Needs the layout already set, since it looks up the bottom buttons. Any type other than
	 * "patient" (case ignored) selects the doctor drawable and doctor destinations.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		if (Util.getUser_Type(Dentist_Previous_Article.this).equalsIgnoreCase(
				"patient")) {
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}

		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Logged before the connectivity check, so the click is counted even when offline.
				Util.GA_Trackin(Dentist_Previous_Article.this,
						"Colget::Dentist_Previous_Article",
						"BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Dentist_Previous_Article.this)) {

					if (Util.getUser_Type(Dentist_Previous_Article.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Dentist_Previous_Article.this,
								AppointmentList.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Previous_Article.this,
								Doctor_Appointments.class);
						startActivity(i);
					}
					// finish() replaces this list with the chosen tab, so back does not return to
					// it.
					finish();

				} else {
					Util.ShowNetworkError(Dentist_Previous_Article.this);
				}
			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Previous_Article.this)) {
					if (Util.getUser_Type(Dentist_Previous_Article.this)
							.equalsIgnoreCase("patient")) {
						Util.GA_Trackin(Dentist_Previous_Article.this,
								"Colget::Dentist_Previous_Article",
								"BottomMenu My Dr", "Click");
						Intent i = new Intent(Dentist_Previous_Article.this,
								My_Dr.class);
						startActivity(i);

					} else {
						Util.GA_Trackin(Dentist_Previous_Article.this,
								"Colget::Dentist_Previous_Article",
								"BottomMenu My Patient", "Click");
						Intent i = new Intent(Dentist_Previous_Article.this,
								My_favorite.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Dentist_Previous_Article.this);
				}
			}
		});

		menu3.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Previous_Article.this,
						"Colget::Dentist_Previous_Article",
						"BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Dentist_Previous_Article.this)) {
					if (Util.getUser_Type(Dentist_Previous_Article.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Dentist_Previous_Article.this,
								Patient_Notifications.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Previous_Article.this,
								Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Dentist_Previous_Article.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Previous_Article.this,
						"Colget::Dentist_Previous_Article",
						"BottomMenu Dentist Locator", "Click");
				// This button opens the locator with no connectivity check.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Previous_Article.this)) {

					if (Util.getUser_Type(Dentist_Previous_Article.this)
							.equalsIgnoreCase("patient")) {
						// Fully qualified because the unqualified More_Screen below is the Doctor
						// package's class.
						Intent i = new Intent(Dentist_Previous_Article.this,
								com.app.colgate.Patient.More_Screen.class);
						startActivity(i);

					} else {
						Intent i = new Intent(Dentist_Previous_Article.this,
								More_Screen.class);
						startActivity(i);
					}

					finish();

				} else {
					Util.ShowNetworkError(Dentist_Previous_Article.this);
				}

			}
		});
	}

	/**
	 * Takes no parameters. onPreExecute and onPostExecute run on the UI thread and doInBackground
	 * on a worker, so the network call and parsing stay off the UI thread. The fields they fill
	 * are read only after the work completes.
	 */
	private class URLAsyncTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// An indeterminate dialog with an empty title, which stays up until onPostExecute
			// dismisses it.
			progressDialog = ProgressDialog.show(Dentist_Previous_Article.this,
					"", "Please Wait...", true);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			System.out.println("dhfkgj" + Id);
			// The query combines the current user type with Id; for example, type "doctor" and Id
			// 25 give type=doctor&id=25.
			String str = JSONfunctions
					.getJSONfromURL(
							"https://www.dentalapp.example/app/appservice_v5/get_previous_articles.php?type="
									+ Util.getUser_Type(con) + "&id=" + Id,
							null);
			System.out.println("dgdf" + str);
			// Parsing runs here on the worker thread and writes msg and dentist before
			// onPostExecute reads them.
			parseJson(str);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed first so it is gone whichever branch follows.
			progressDialog.dismiss();
			super.onPostExecute(result);
			// Putting the literal first lets a null msg count as failure instead of throwing.
			if ("success".equals(msg)) {

				custom = new Dentist_Previous_Article_Adapter(con,
						Dentist_Previous_Article.this, dentist);

				articleslist.setAdapter(custom);

			} else {
				Util.showAlert(con, "Colgate Oral Care Center",
						"No previous articles", false, null, true, "Ok", 0);
			}
		}
	}

	/**
	 * Expects an object with "msg" and, on success, a "data" array whose entries each carry
	 * article_desc, article_name, article_image, id and articles_pdf. For example, a data array of
	 * two objects yields a two-item list in the same order. A missing key or malformed text throws
	 * JSONException, which is printed and stops parsing, keeping whatever was assigned before the
	 * error.
	 */
	private void parseJson(String str) {
		try {
			JSONObject jsonObject = new JSONObject(str);
			msg = jsonObject.getString("msg");
			if (msg.equals("success")) {
				JSONArray Jarray = jsonObject.getJSONArray("data");
				// A new list is created on each success, so a later parse does not append to
				// earlier results.
				dentist = new ArrayList<Detist_Article_Data>();
				for (int i = 0; i < Jarray.length(); i++) {
					Detist_Article_Data dentistarticledata = new Detist_Article_Data();
					JSONObject Jasonobject = Jarray.getJSONObject(i);
					dentistarticledata.description = Jasonobject
							.getString("article_desc");
					dentistarticledata.header = Jasonobject
							.getString("article_name");
					dentistarticledata.preview = Jasonobject
							.getString("article_image");
					dentistarticledata.id = Jasonobject.getInt("id");
					dentistarticledata.pdf = Jasonobject
							.getString("articles_pdf");
					dentist.add(dentistarticledata);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends the same plain-text ACTION_SEND message as the library screen, through a chooser
	 * titled "Share".
	 */
	private void Share() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(android.content.Intent.EXTRA_TEXT,
				"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://link.example/app and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
