/*
 * Screen that lists articles for the stored user type. onCreate stores the type "doctor", wires
 * the header icons and the bottom menu, then starts URLAsyncTask. The task shows a progress
 * dialog, fetches and parses the article JSON in the background, and on the UI thread either binds
 * the list to Detist_Article_Adapter or shows "No articles". The articles icon opens previous
 * articles, starting after the last loaded item. The bottom menu sends the user to the patient or
 * doctor version of each screen, depending on the stored type, and finishes this one.
 */
package com.app.colgate.Doctor;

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
import com.app.colgate.Doctor.Adaptor.Detist_Article_Adapter;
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

public class Dentist_Articles extends Activity {
	Button menu1, menu2, menu3, menu4, menu5;
	Context con;
	/**
	 * Filled by parseJson on the background thread and read on the UI thread. It is null until a
	 * response with msg "success" has been parsed.
	 */
	public ArrayList<Detist_Article_Data> dentist;
	ProgressDialog progressDialog;
	ListView articleslist;
	Detist_Article_Adapter custom;
	/**
	 * The response's "msg" field; it stays null if parsing fails before it is read.
	 */
	String msg;
	ImageView article_icon, back, home;
	ImageView share;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con = Dentist_Articles.this;
		// Stored before the fetch, because both the request URL and the bottom menu read the user
		// type.
		Util.setUser_Type(con, "doctor");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_article_list);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		article_icon = (ImageView) findViewById(R.id.articles_icon);
		articleslist = (ListView) findViewById(R.id.listView_article);
		article_icon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					// The list is null before loading finishes or after a failed fetch, and empty
					// when the server sent no items; in either case the click is ignored.
					if (dentist == null || dentist.isEmpty()) {
						return;
					}
					Intent i = new Intent(Dentist_Articles.this,
							Dentist_Previous_Article.class);
					// Passes the id of the final element; for example, with ids 12, 9, 5 loaded it
					// passes 5.
					i.putExtra("last_id",
							dentist.get(dentist.size() - 1).id
									);
					startActivity(i);
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Dentist_Articles.this).activityStop(
						Dentist_Articles.this);
				finish();

			}
		});
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Articles.this,
						"Colget::Dentist_Articles", "Home", "Click");
				Intent loginIntent = new Intent(Dentist_Articles.this,
						DentistMenuScreen.class);
				// CLEAR_TOP removes the activities above an existing DentistMenuScreen in the back
				// stack rather than stacking another copy on top.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Dentist_Articles.this).activityStop(
						Dentist_Articles.this);
				finish();
			}
		});
		Bottom_menu();
		new URLAsyncTask().execute();
	}

	public void Bottom_menu() {

		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// The second button's artwork depends on whether the stored type is "patient".
		if (Util.getUser_Type(Dentist_Articles.this).equalsIgnoreCase("patient")) {
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		// Buttons 1, 2, 3 and 5 check connectivity, open the patient or doctor screen based on the
		// stored type, then finish this screen so it doesn't stay under the new one.
		menu1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Articles.this,
						"Colget::Dentist_Articles", "BottomMenu Appointment",
						"Click");
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					if (Util.getUser_Type(Dentist_Articles.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Articles.this,
								AppointmentList.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Articles.this,
								Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});
		menu2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					if (Util.getUser_Type(Dentist_Articles.this).equalsIgnoreCase(
							"patient")) {
						Util.GA_Trackin(Dentist_Articles.this,
								"Colget::Dentist_Articles", "BottomMenu My Dr",
								"Click");
						Intent i = new Intent(Dentist_Articles.this, My_Dr.class);
						startActivity(i);
					} else {
						Util.GA_Trackin(Dentist_Articles.this,
								"Colget::Dentist_Articles",
								"BottomMenu My Patient", "Click");
						Intent i = new Intent(Dentist_Articles.this,
								My_favorite.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Util.GA_Trackin(Dentist_Articles.this,
						"Colget::Dentist_Articles", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					if (Util.getUser_Type(Dentist_Articles.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Articles.this,
								Patient_Notifications.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Articles.this,
								Doctor_Notifications.class);
						startActivity(i);

					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Dentist_Articles.this,
						"Colget::Dentist_Articles", "BottomMenu Dentist Locator",
						"Click");
				// Unlike the other bottom buttons, the locator opens without a connectivity check
				// and with no patient/doctor branch.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Dentist_Articles.this)) {
					if (Util.getUser_Type(Dentist_Articles.this).equalsIgnoreCase(
							"patient")) {
						Intent i = new Intent(Dentist_Articles.this,
								com.app.colgate.Patient.More_Screen.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Dentist_Articles.this,
								More_Screen.class);
						startActivity(i);

					}

					finish();
				} else {
					Util.ShowNetworkError(Dentist_Articles.this);
				}
			}
		});
	}

	/**
	 * Takes the response text. Only a msg of "success" builds a fresh list, mapping article_desc,
	 * article_name, article_image, id and articles_pdf onto each item. If a key is missing, the
	 * JSONException is caught, and the list keeps the items parsed before the failing one.
	 */
	private void parseJson(String url) {
		try {
			JSONObject jobj = new JSONObject(url);
			msg = jobj.getString("msg");
			if (msg.equals("success")) {
				JSONArray jArray = jobj.getJSONArray("data");
				dentist = new ArrayList<Detist_Article_Data>();
				for (int i = 0; i < jArray.length(); i++) {
					Detist_Article_Data detist = new Detist_Article_Data();
					JSONObject jobject = jArray.getJSONObject(i);

					detist.description = jobject.getString("article_desc");
					detist.header = jobject.getString("article_name");
					detist.preview = jobject.getString("article_image");
					detist.id = jobject.getInt("id");
					detist.pdf = jobject.getString("articles_pdf");
					dentist.add(detist);
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private class URLAsyncTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Indeterminate dialog shown on the UI thread while the request runs.
			progressDialog = ProgressDialog.show(Dentist_Articles.this, "",
					"Please Wait...", true);
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			// Runs off the UI thread; the stored user type is appended as the type query
			// parameter.
			String url = JSONfunctions
					.getJSONfromURL("https://www.dental-portal.example/app/appservice_v5/get_articles.php?type="
							+ Util.getUser_Type(con), null);
			parseJson(url);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Dismissed before either outcome so the screen is never left blocked.
			progressDialog.dismiss();
			super.onPostExecute(result);
			// msg stays null when the response could not be parsed
			if ("success".equals(msg)) {
				// Built from whatever parseJson put in the list; this can be partial if parsing
				// stopped midway.
				custom = new Detist_Article_Adapter(con, Dentist_Articles.this,
						dentist);
				articleslist.setAdapter(custom);
			} else {
				Util.showAlert(con, "Colgate Oral Care Center",
						"No articles", false, null, true, "Ok", 0);
			}

		}
	}

	/**
	 * Same plain-text chooser share as the menu screen, with the same message.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. "
						+ "Prospective patients can locate your clinic & "
						+ "immediately schedule an appointment.  Download the application http://share.example/app "
						+ "and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
