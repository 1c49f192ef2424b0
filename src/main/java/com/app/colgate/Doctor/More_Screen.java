/*
 * Shows the dentist's "More" screen: buttons for profile, time settings, help, sign out, mobile
 * site, sharing and what's new, plus a bottom menu to the other sections. onCreate starts
 * analytics tracking, marks registration as done and calls bindMoreMenu. bindMoreMenu sets the
 * layout and then calls Bottom_menu, and both need the layout set before their findViewById calls.
 * Most buttons route through the single onClick, which checks connectivity before any network
 * feature. The mobile-site button runs Redirect_URL, which asks the server to validate the stored
 * session and, when the reply says success, opens the returned address in a browser.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.app.colgate.CustomizeTime.CustumizeTime;
import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.dialog.DentistWhatsNewDialogFragmentMoreScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click listener itself so the top buttons and the share icon share one dispatch by
 * view id; the home and bottom-menu buttons use their own listeners.
 */
public class More_Screen extends Activity implements View.OnClickListener {

	Button more1, more2, more3, more4, mobilesite, menu1, menu2, menu3, menu4, menu5, btn_wn;
	Context con;
	Help help;
	ImageView home;
	ImageView share;
	/**
	 * Filled by Redirect_URL in the background and read in onPostExecute; RedirectUrl is set only
	 * when msg is "success".
	 */
	String msg_txt, RedirectUrl;
	/**
	 * True when the session check failed or its JSON could not be read. Every Redirect_URL run
	 * leaves it false once onPostExecute finishes.
	 */
	boolean exception;
	ProgressDialog progressDialog;
	/**
	 * Sent to the session check as its url parameter.
	 */
	String url = "http://www.mobilesite.example";
	String response;
	
	/**
	 * Help images passed to Help when Show_Help first builds the dialog.
	 */
	int[] help_img = {
			R.drawable.help1,
			R.drawable.help2,
			R.drawable.help3,
			R.drawable.help4,
			R.drawable.help5,  //5
			R.drawable.help6,
			R.drawable.help7,
			R.drawable.help8,
			R.drawable.help9,
			R.drawable.help12, //10
			R.drawable.help13,
			R.drawable.help25,
			R.drawable.help26, 
			R.drawable.help27,
			R.drawable.help30
	};
					
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		con = this;
		EasyTracker.getInstance(this).activityStart(this);
		// Records that registration is complete as soon as this screen opens.
		Util.setRegister_Done(con, true);
		
		bindMoreMenu();

	}
	
	/**
	 * Replaces the default back action without calling super: it stops analytics tracking, then
	 * finishes.
	 */
	public void onBackPressed() {

		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}


	/**
	 * More screen layout
	 */
	public void bindMoreMenu() {

		// Sets the layout before any findViewById below, including those in Bottom_menu, which
		// would otherwise return null.
		setContentView(R.layout.doctor_more);

		home = (ImageView) findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				Intent loginIntent = new Intent(More_Screen.this,
						DentistMenuScreen.class);
				// With CLEAR_TOP, an existing DentistMenuScreen in the back stack is brought
				// forward and the activities above it are closed, instead of a new copy being
				// stacked.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				finish();

			}
		});

		more1 = (Button) findViewById(R.id.more1);
		more2 = (Button) findViewById(R.id.more2);
		mobilesite = (Button) findViewById(R.id.mobilesite);
		share = (ImageView) findViewById(R.id.share);

		
		btn_wn = (Button) findViewById(R.id.btn_wn);

		more3 = (Button) findViewById(R.id.more3);
		more4 = (Button) findViewById(R.id.more4);

		mobilesite.setTypeface(Asset.colgate_ready_web_regular);
		more1.setTypeface(Asset.colgate_ready_web_regular);
		more2.setTypeface(Asset.colgate_ready_web_regular);
		more3.setTypeface(Asset.colgate_ready_web_regular);
		more4.setTypeface(Asset.colgate_ready_web_regular);
		btn_wn.setTypeface(Asset.colgate_ready_web_regular);

		more1.setOnClickListener(this);
		more2.setOnClickListener(this);
		more3.setOnClickListener(this);
		more4.setOnClickListener(this);
		btn_wn.setOnClickListener(this);
		mobilesite.setOnClickListener(this);
		share.setOnClickListener(this);
		Bottom_menu();
		
	}
	
	/**
	 * Bind the bottom menu for the more screen
	 */
	public void Bottom_menu() {
		
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		// Each bottom-menu entry logs an analytics click. Only when online does it open its
		// section and finish this screen, so the More screen is not left behind it.
		menu1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(con)) {
					Intent i = new Intent(con, Doctor_Appointments.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(con);
				}

			}
		});

		menu2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "BottomMenu My Patient", "Click");
				if (Util.isConnectingToInternet(con)) {
					Intent i = new Intent(con, My_favorite.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(con);
				}
			}
		});

		menu3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(con)) {
					Intent i = new Intent(con, Doctor_Notifications.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(con);
				}
			}
		});

		menu4.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "BottomMenu Dentist Locator", "Click");
				if (Util.isConnectingToInternet(con)) {
					Intent i = new Intent(con, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				} else {
					Util.ShowNetworkError(con);
				}
			}
		});

		menu5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

			}
		});

		// menu5 is this screen's own entry, so it is shown highlighted and disabled, and its empty
		// listener does nothing.
		menu5.setBackgroundResource(R.drawable.more_hover);
		menu5.setEnabled(false);
	}
	
	
	/**
	 * Logout of the Application
	 */
	public void Logout_App() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Sign out");
		alertbox.setMessage("Are you sure you want to sign out?");
		alertbox.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						// Sets the shared Asset.back_work flag, then returns to DentistMenuScreen,
						// clearing the activities above it, and stops tracking.
						Asset.back_work = true;

						Intent loginIntent = new Intent(More_Screen.this,
								DentistMenuScreen.class);
						loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(loginIntent);
						finish();
						EasyTracker.getInstance(More_Screen.this)
								.activityStop(More_Screen.this);

					}
				});

		alertbox.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
		alertbox.show();
	}
	
	
	/**
	 * Show Help screen layout of the application
	 */
	public void Show_Help(){
		// Built once on first use and reused on later taps, so the same dialog instance is shown
		// again.
		if (help == null) {
			help = new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}
	
	/*
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {


		// Dispatches by view id. Network features check connectivity first and show the network
		// error otherwise.
		if (v.getId() == R.id.more1) {
			if (Util.isConnectingToInternet(this)) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "Doctor Profile", "Click");
				// Stores "0" through Util.setDentistwn_ll2 before opening the profile.
				Util.setDentistwn_ll2(this, "0");
				Intent intent = new Intent(this, Doctor_View_Profile.class);
				startActivity(intent);
			} else {
				Util.ShowNetworkError(this);
			}

		}

		else if (v.getId() == R.id.more2) {
			if (Util.isConnectingToInternet(this)) {
				Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "Time set", "Click");
				Intent intent = new Intent(this, CustumizeTime.class);
				startActivity(intent);
			} else {
				Util.ShowNetworkError(this);
			}
		}else if (v.getId() == R.id.more3) {
			Show_Help();
			Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "Help", "Click");
		}else if (v.getId() == R.id.more4) {
			Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "App Logout", "Click");
			Logout_App();
		}else if (v.getId() == R.id.mobilesite) {

			if (Util.isConnectingToInternet(this)) {
				if (Util.isConnectingToInternet(this)) {
					// The request carries the stored account details and the url field. Uri.encode
					// keeps characters such as "&" or "+" in the email or password from breaking
					// the query string. Redirect_URL receives it as params[0].
					new Redirect_URL()
					.execute("https://www.appservice.example/app/appservice_v5/"
							+ "check_session_validity.php?email=" + Uri.encode(Util.getEmail_Address(this)) + "&password=" + Uri.encode(Util.getPassword(this)) + "&token=" + Util.getAccess_Token(this) + "&member_id=" + Util.getMemberID(this)
							+ "&url=" + url);
				}else {
					Util.ShowNetworkError(this);
				}
			} else {
				Util.ShowNetworkError(this);
			}

		}else if (v.getId() == R.id.share) {
			if (Util.isConnectingToInternet(this)) {
				Share();
			}else {
				Util.ShowNetworkError(this);
			}
		} else if (v.getId() == R.id.more3) {
			Show_Help();
			Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "Help", "Click");
		} else if (v.getId() == R.id.more4) {
			Util.GA_Trackin(More_Screen.this, "Colget::More_Screen", "App Logout", "Click");
			Logout_App();

		} else if (v.getId() == R.id.btn_wn) {
			// Creates a new dialog fragment on each tap and shows it through the fragment manager
			// under a fixed tag.
			DentistWhatsNewDialogFragmentMoreScreen ohm = new DentistWhatsNewDialogFragmentMoreScreen();
			ohm.show(getFragmentManager(),
					"DentistWhatsNewDialogFragmentMoreScreen");
		}
	}
	
	/**
	 * Sharing the App with messages
	 */
	private void Share() {

		// A plain-text share sent through a chooser, so the user picks the target app each time.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(Intent.EXTRA_TEXT,
				"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");

		startActivity(Intent.createChooser(share, "Share"));
	}
	
	
	/**
	 * AsyncTask for Redirect the user according to that url
	 */
	private class Redirect_URL extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			progressDialog = ProgressDialog.show(More_Screen.this,
					"", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {

			String url = params[0];

			// log only the path, the query holds the user's credentials
			System.out.println("@@@@@@@@@@@@ URL  " + url.split("\\?")[0]);
			// Passes no parameter list because the whole request is in the URL. The body is stored
			// in the outer response field so onPostExecute can test it too.
			response = JSONfunctions.getJSONfromURL(url, null);

			System.out.println("Response :" + response);

			// A null or empty reply leaves exception and RedirectUrl untouched, and onPostExecute
			// then only dismisses the dialog and resets the flag.
			if (response != null && response.length() > 0) {

				try {

					JSONObject jsonObject = new JSONObject(response);
					msg_txt = jsonObject.getString("msg");

					System.out.println("Msg :" + msg_txt);

					// Only a "success" msg, in any case, reads redirect_url; any other msg sets
					// exception so no browser opens.
					if (msg_txt.equalsIgnoreCase("success")) {
						RedirectUrl = jsonObject.getString("redirect_url");

						exception = false;
					} else {
						exception = true;
					}

				} catch (JSONException e) {
					// A reply that is not JSON, or has no msg, or has a success msg but no
					// redirect_url, ends up here and is handled like a failed check.
					exception = true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			progressDialog.dismiss();

			super.onPostExecute(result);

			// For example, a reply with msg "success" and a non-empty redirect_url opens that
			// address in the browser. An empty redirect_url shows "No Url found". A failed check
			// only resets exception, with no message to the user.
			if (response != null && response.length() > 0) {

				if (!exception) {
					if (RedirectUrl.length() != 0) {
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri
								.parse(RedirectUrl));
						startActivity(browserIntent);
					} else {
						Toast.makeText(More_Screen.this,
								"No Url found", Toast.LENGTH_SHORT).show();
					}

				} else {
					exception = false;
					
				}
			} else {
				exception = false;
			}

		}

	}
	
}
