/*
 * Runs the whole sign-in and registration flow inside one activity by swapping layouts with
 * setContentView instead of starting new activities. It covers the main menu, dentist and patient
 * sign-in, forgot-password, new-registration and code-verification screens. Each bind method
 * inflates its layout, rebinds the shared widget fields and sets view-state flags, which
 * onBackPressed reads to choose the screen to return to. Button handlers validate input, copy it
 * into shared String fields and start an AsyncTask that posts those fields to the server and
 * records the outcome in the shared response, msg_txt and exception fields. On the UI thread,
 * onPostExecute reads those fields, saves account data through Util, and then either opens the
 * next activity or binds another screen.
 */
package com.app.colgate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Profile_Create_Screen;
import com.app.colgate.Doctor.FeedBackToAPI;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.Create_Patient_Profile;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.data.WebClinicData;
import com.app.colgate.data.WebUser_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Cont_Data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen content is never fixed: each bind method replaces the whole layout, so widget fields
 * always point at the views of the most recently bound screen.
 */
public class SelectUserScreen extends Activity {
	// TextView Object
	TextView disclamire_txt, message, verify_txt_msg, email_verify, mobile_verify;
	// ImageView Object
	ImageView status_email, status_mobile;
	ImageView about_btn;
	ImageView exit;
	ImageView reg_new;
	ImageView sign_in_btn;
	ImageView forget_pass;
	ImageView back;
	ImageView send_pass_btn;
	ImageView verify_btn, resend_rv_code_btn;
	// Menu buttons
	Button menu_btn_1, menu_btn_2, menu_btn_3;
	// Response
	String status, login_type, response, msg_txt, email_txt, mob_no_txt, pass_txt, member_id,verify_code_txt;
	/**
	 * Rebound by every bind method to the current layout. On the dentist sign-in layout, mob_num
	 * is the email field, so email_txt is read from it there.
	 */
	EditText mob_num, email, verify_code, pass;
	// Dialog
	ProgressDialog progressDialog;
	// Validation type
	String mobile_verified, email_verified;
	// Context
	Context con;
	// boolean
	boolean home, mobile_hit, status_mobile_bool, status_email_bool, resend;
	/**
	 * Overwritten by Send_Mobile_Email_Number with the server's numeric status. Only the value 1
	 * is tested, so the starting 100 takes the not-already-registered path until a reply is read.
	 */
	int success = 100;
	/**
	 * Set to 1 when registration is opened from the dentist sign-in screen, and reset to 0 after
	 * any dentist login response. The dentist registration verify button picks its endpoint by
	 * whether this is 1.
	 */
	public  int signup = 0;
	/**
	 * Used to hide the soft keyboard before each screen switch or request, so it does not stay
	 * over the next layout.
	 */
	InputMethodManager imm;

	/**
	 * Help dialogs are built lazily on first use and then reused, one for the dentist FAQ and one
	 * for the patient FAQ.
	 */
	Help help, help1;
	
	/**
	 * Image set handed to the dentist FAQ Help dialog, shown in array order.
	 */
	int[] help_img = { R.drawable.d1, R.drawable.d2, R.drawable.d3, R.drawable.d4, R.drawable.d5,R.drawable.d6,R.drawable.d7};
	/**
	 * Image set handed to the patient FAQ Help dialog.
	 */
	int[] help_img1= {R.drawable.p1,R.drawable.p2,R.drawable.p3,R.drawable.p4};
	// Register state
	boolean singView = false, forget_pass_view = false, new_user_view = false, verifivation_view = false,
            about=	false;
	/**
	 * Mode last passed to bindNewRegister_Doctor: 1 is prefilled from a web-member login, 0 is a
	 * blank form. It is kept so that back from the dentist verification screen rebuilds the
	 * registration form in the same mode.
	 */
	int check;

	/**
	 * Failure flag shared by every task. doInBackground sets it true on a non-success reply or a
	 * JSON error. onPostExecute resets it to false once handled, so the next task starts from
	 * false.
	 */
	public boolean exception=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the fade animation for entering this activity.
		this.overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		// Input Manager
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		con = this;

		// Starts the analytics session. It is stopped in onDestroy and also just before finish()
		// on every successful hand-off to another activity.
		EasyTracker.getInstance(this).activityStart(this);
		String from = null;
		// When the intent has no extras, getExtras returns null and the call throws. The empty
		// catch then leaves from as null, which leads to the menu.
		try {
			from = getIntent().getExtras().getString("from");
		} catch (Exception e) {

		}
		// Only an explicit from=login opens dentist sign-in directly; any other or missing value
		// shows the main menu.
		if (from != null && from.equals("login")) {
			bindDentist_SignView();
		} else {
			bindMenuView();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the analytics session begun in onCreate.
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}

	// Overriding Back Key
	@Override
	public void onBackPressed() {
		// Back is resolved from the view-state flags in priority order. The menu asks to exit and
		// about returns to the menu. Verification returns to the registration screen for
		// login_type, with dentists getting the saved check mode. Registration returns to sign-in
		// when one was shown earlier, otherwise to the menu. Forgot-password returns to sign-in,
		// and anything else goes to the menu.
		if (home) {
			Exit_App();
		} else if (about) {
			bindMenuView();
		} else if (verifivation_view) {
			// Cleared here because the registration bind methods do not reset it; without this, a
			// second back press would keep reopening registration.
			verifivation_view = false;
			if (login_type.equalsIgnoreCase("patient")) {
				bindNewRegister_Patient();
			} else {
				bindNewRegister_Doctor(check);
			}
		} else if (forget_pass_view || new_user_view) {
			if (new_user_view) {
				// singView stays true after leaving a sign-in screen, so here it records whether
				// registration was reached from sign-in or straight from the menu.
				if (singView) {
					if (login_type.equalsIgnoreCase("patient")) {
						bindPatient_SignView();
					} else {
						bindDentist_SignView();
					}
				} else {
					bindMenuView();
				}
			} else {
				if (login_type.equalsIgnoreCase("patient")) {
					bindPatient_SignView();
				} else {
					bindDentist_SignView();
				}
			}
		} else {
			bindMenuView();
		}
	}

	// Binding View Method Disclamier
	public void bindViewDesclamier() {
		// Clears home so back from the disclaimer does not prompt to exit. The caller sets about,
		// which sends back to the menu.
		home = false;
		setContentView(R.layout.disclaimer_screen);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		disclamire_txt = (TextView) findViewById(R.id.dis_txt);
		disclamire_txt.setTypeface(Asset.ColgateReady_Light, 0);

		back = (ImageView) findViewById(R.id.back);
		// The on-screen back button returns to the menu directly, matching what hardware back does
		// while about is set.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				bindMenuView();
			}
		});
	}

	// Binding View Method Main Menu
	public void bindMenuView() {
		// The menu is the root screen, and every path that gives up on sign-in or registration
		// ends here.
		setContentView(R.layout.select_user);
		// Showing the menu always stores the user as logged out.
		Util.setLoginStatus(SelectUserScreen.this, false);
		// home makes back ask to exit. Clearing singView and about means a registration screen
		// opened later from here returns to the menu.
		home = true;
		singView = false;
		about=false;
		exit = (ImageView) findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Exit_App();
			}
		});
		menu_btn_1 = (Button) findViewById(R.id.menu_btn_1);
		menu_btn_1.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Dentist Menu", "Click");
				// Dentists always go to sign-in first; registration is reached from there.
				login_type = "doctor";
				home = false;
				bindDentist_SignView();
			}
		});
		menu_btn_2 = (Button) findViewById(R.id.menu_btn_2);// patient
		menu_btn_2.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Patient Menu", "Click");
				login_type = "patient";
				home = false;

				// A patient with a stored completed registration goes to sign-in. Otherwise the
				// patient goes straight to mobile registration, with singView still false, so back
				// returns to the menu.
				if (Util.getRegister_Done(con)) {
					bindPatient_SignView();
				} else {
					bindNewRegister_Patient();
				}
			}
		});
		menu_btn_3 = (Button) findViewById(R.id.menu_btn_3);
		menu_btn_3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "DetistLocator", "Click");
				// The locator opens as a separate activity on top of this one, so returning lands
				// back on the menu.
				Intent intent = new Intent(SelectUserScreen.this, DentistLocator_HomeScreen.class);
				startActivity(intent);
			}
		});
		about_btn = (ImageView) findViewById(R.id.about);
		about_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				about=true;
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "About", "Click");
				bindViewDesclamier();
			}
		});
		menu_btn_1.setTypeface(Asset.colgate_ready_web_regular);
		menu_btn_2.setTypeface(Asset.colgate_ready_web_regular);
		menu_btn_3.setTypeface(Asset.colgate_ready_web_regular);
		TextView Header = (TextView) findViewById(R.id.menu_header_1);
		Header.setTypeface(Asset.ColgateReady_Regular);
	}

	// Binding Doctor SignIn View
	public void bindDentist_SignView() {
		setContentView(R.layout.dentist_sign_in);
		// Entering sign-in clears the other view flags and sets singView, so registration screens
		// opened from here come back here on back.
		singView = true;
		forget_pass_view = false;
		new_user_view = false;
		verifivation_view = false;
		login_type = "doctor";
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		// mob_num, pass
		mob_num = (EditText) findViewById(R.id.mob_num);
		pass = (EditText) findViewById(R.id.pass);
		ImageView share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends a plain-text invitation through the system share chooser.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT,
						"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can"
						+" locate your clinic & immediately schedule an appointment.  Download the application "
								+ "http://download.example/app and start managing your appointment calendar");
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
		sign_in_btn = (ImageView) findViewById(R.id.sign_in_btn);
		sign_in_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the keyboard before any alert or request so it does not cover the result.
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				email_txt = mob_num.getText().toString();
				pass_txt = pass.getText().toString();
				// Checks run in order (empty email, empty password, email format), so only the
				// first problem is reported. An empty email never reaches the format check.
				if (email_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter email id", false, null, true, "Ok", 0);
				} else if (pass_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter password", false, null, true, "Ok", 0);
				} else if (!isValidEmail(email_txt)) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter valid email id", false, null, true, "Ok", 0);
				} else {
					Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Loggin Click Dentist", "Click");
					if (Util.isConnectingToInternet(con)) {
						// The task posts login_type, email_txt and pass_txt as read just above.
						new LoginAsyncTaskDoctor().execute("https://www.app-service.example/app/appservice_v5/main_login_doctor.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		forget_pass = (ImageView) findViewById(R.id.forget_pass_btn);
		forget_pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				bindForgetPassView_Doctor();
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Forget Password", "Click");
			}
		});
		reg_new = (ImageView) findViewById(R.id.reg_btn);
		reg_new.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Marks this as a first-time sign-up, so the registration verify button uses the
                // first of its two endpoints.
                signup=1;
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Register New", "Click");
				// Mode 0 opens a blank registration form and sets Cont_Data.type to new.
				bindNewRegister_Doctor(0);
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				bindMenuView();
			}
		});

		TextView contact_us = (TextView) findViewById(R.id.contactus);
		TextView faq = (TextView) findViewById(R.id.faq);
		// Underlines the FAQ text so it reads as a link; contact us below gets the same flag.
		faq.setPaintFlags(faq.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		faq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Show_Help();
			}
		});

		contact_us.setPaintFlags(contact_us.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		contact_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens the feedback screen as a separate activity on top of this one.
				Intent i=new Intent(SelectUserScreen.this,FeedBackToAPI.class);
				startActivity(i);
			}
		});

		// This informational alert appears every time the dentist sign-in screen is bound,
		// including returns from back navigation or after a failed request.
		Util.showAlert(
				SelectUserScreen.this,
				"",
				"If you are already a member of http://www.member-site.example \nplease use your same log in details here",
				false, "", true, "OK", 0);

	}

	/**
	 * Reuses one dialog built on the first call, so its image set and theme are fixed from then
	 * on.
	 */
	public void Show_Help(){
		if (help == null) {
			help = new Help(SelectUserScreen.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	/**
	 * Patient counterpart of Show_Help, built once from help_img1 and reshown afterwards.
	 */
	protected void Show_Help1() {
		if (help1 == null) {
			help1 = new Help(SelectUserScreen.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img1);
		}
		help1.show();

	}

	// Binding Patient SignIn View
	public void bindPatient_SignView() {
		setContentView(R.layout.patient_sign_in);
		// Same flag reset as dentist sign-in. singView lets later registration screens return
		// here.
		singView = true;
		forget_pass_view = false;
		new_user_view = false;
		verifivation_view = false;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		login_type = "patient";
		mob_num = (EditText) findViewById(R.id.mob_num);
		pass = (EditText) findViewById(R.id.pass);

		TextView faq = (TextView) findViewById(R.id.faq);
		faq.setPaintFlags(faq.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		faq.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Patients get their own FAQ images through the second Help dialog.
				Show_Help1();
			}
		});
		
		ImageView share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the patient invitation text through the system chooser.
				Intent share = new Intent(android.content.Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT,
						"Guys, I just checked out this new Colgate Oral Care Center App. Locating a dentist and also "
								+"creating an appointment is so easy. Download the app http://download.example/app");
				startActivity(Intent.createChooser(share, "Share"));
			}
		});
		sign_in_btn = (ImageView) findViewById(R.id.sign_in_btn);
		sign_in_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				// Patients sign in by mobile number, not email, so mob_no_txt is what the task
				// sends.
				mob_no_txt = mob_num.getText().toString();
				pass_txt = pass.getText().toString();
				if (mob_no_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter mobile number", false, null, true, "Ok", 0);
				} else if (pass_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter password", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() < 10) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter 10 digit mobile number", false, null, true, "Ok", 0);
				} else {
					Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Loggin Click Patient", "Click");
					// When there is no connection, this branch starts no task and shows no
					// message.
					if (Util.isConnectingToInternet(con)) {
						// Posts login_type, mob_no_txt and pass_txt; the reply's msg alone decides
						// success.
						new LoginAsyncTask().execute("https://www.app-service.example/app/appservice_v5/main_login.php?");
					}
				}
			}
		});
		forget_pass = (ImageView) findViewById(R.id.forget_pass_btn);
		forget_pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				// Opens the patient reset screen, which asks only for a mobile number.
				bindForgetPassView_Patient();
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Forget Password ", "Click");
			}
		});
		reg_new = (ImageView) findViewById(R.id.reg_btn);
		reg_new.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Register new ", "Click");
				bindNewRegister_Patient();
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				bindMenuView();
			}
		});
	}

	// Forget Password Screen
	public void bindForgetPassView_Doctor() {
		setContentView(R.layout.forgot_password_doctor);
		// Only forget_pass_view is set. singView keeps the value sign-in gave it, and back from
		// here returns to the sign-in screen for login_type.
		forget_pass_view = true;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		// On this layout mob_num is the mobile field, and email is bound separately.
		mob_num = (EditText) findViewById(R.id.mob_txt);
		email = (EditText) findViewById(R.id.email_txt);
		send_pass_btn = (ImageView) findViewById(R.id.send_pass_btn);
		send_pass_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				mob_no_txt = mob_num.getText().toString();
				email_txt = email.getText().toString();
				// Either field may be filled, and each filled field is validated on its own. For
				// example, an empty email with a 10-digit mobile passes straight to the request.
				if (email_txt.length() == 0 && mob_no_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter email id OR mobile number", false, null, true, "Ok", 0);
				} else if (email_txt.length() > 0 && !isValidEmail(email_txt)) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter valid email id", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() > 0 && mob_no_txt.length() < 10) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter 10 digit mobile number", false, null,
							true, "Ok", 0);
				} else {
					// When both fields are filled, email wins: mobile_hit false makes the task
					// send only the email. A failure then reports that the email ID does not
					// exist.
					if (email_txt.length() > 0) {
						mobile_hit = false;
					} else {
						mobile_hit = true;
					}
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						new Send_Forgot_Passward_Doctor().execute("https://www.app-service.example/app/appservice_v5/forgot_password_doctor.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				// Returns to whichever sign-in screen matches the current login_type.
				if (login_type.equalsIgnoreCase("patient")) {
					bindPatient_SignView();
				} else {
					bindDentist_SignView();
				}
			}
		});
	}

	public void bindForgetPassView_Patient() {
		setContentView(R.layout.forgot_password);
		// Patient reset keeps the same flag handling as the dentist version but has no email
		// field.
		forget_pass_view = true;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		mob_num = (EditText) findViewById(R.id.mob_txt);
		send_pass_btn = (ImageView) findViewById(R.id.send_pass_btn);
		send_pass_btn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				mob_no_txt = mob_num.getText().toString();
				// Empty, then shorter than 10 characters, are the only checks before sending.
				if (mob_no_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter mobile number", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() < 10) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter 10 digit mobile number", false, null,
							true, "Ok", 0);
				} else {
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						// Posts login_type and the mobile number; success shows a toast and
						// returns to sign-in.
						new Send_Forgot_Passward().execute("https://www.app-service.example/app/appservice_v5/forgot_password.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				if (login_type.equalsIgnoreCase("patient")) {
					bindPatient_SignView();
				} else {
					bindDentist_SignView();
				}
			}
		});
	}

	// Binding New Rgister Mobile
	public void bindNewRegister_Patient() {
		setContentView(R.layout.mobile_enter_screen);
		// Marks registration as open. singView is left untouched, so back knows whether sign-in
		// preceded this screen.
		new_user_view = true;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		mob_num = (EditText) findViewById(R.id.mobile_number);
		verify_btn = (ImageView) findViewById(R.id.verify_btn);
		verify_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				// Trimmed here, unlike on the sign-in screens, so surrounding spaces do not count
				// toward the 10-character minimum.
				mob_no_txt = mob_num.getText().toString().trim();
				if (mob_no_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter mobile number", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() < 10) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter 10 digit mobile number",
							false, null, true, "Ok", 0);
				} else {
					Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Verify Number", "Click");
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						// On success the task stores the number, marks verification pending and
						// opens the patient code screen.
						new Send_Mobile_Number().execute("https://www.app-service.example/app/appservice_v5/mobile_register.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				// Goes back to sign-in only if one was shown before registration; otherwise it
				// goes to the menu.
				if (singView) {
					if (login_type.equalsIgnoreCase("patient")) {
						bindPatient_SignView();
					} else {
						bindDentist_SignView();
					}
				} else {
					bindMenuView();
				}
			}
		});
	}

	// Binding New Register Doctor
	public void bindNewRegister_Doctor(int check) {
		setContentView(R.layout.mobile_enter_screen_doctor);
		new_user_view = true;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		// Both fields are rebound on every call, because this layout is inflated afresh each time.
		email = (EditText) findViewById(R.id.email);
		mob_num = (EditText) findViewById(R.id.mobile_number);
		// Saved so back navigation from the verification screen can rebuild this form in the same
		// mode.
		this.check = check;

		// Mode 1 follows a web-member login whose mobile is unverified. The email counts as
		// verified, both fields are prefilled from the login reply, and the email is locked. Mode
		// 0 clears the email status and marks the account new.
		if (check == 1) {
			status_email_bool=true;
			// Requires email_verified to have been set by the dentist login task. It is only read
			// in mode 1, which only that task passes.
			if(email_verified.equalsIgnoreCase("Y")){
				email.setVisibility(View.GONE);
			}
			email.setText(email_txt);
			mob_num.setText(mob_no_txt);
			email.setEnabled(false);
		} else{
			status_email_bool=false;
			// Cont_Data.type is shared program-wide and is sent as the type parameter by the
			// registration and verification tasks.
			Cont_Data.type="new";
		}
		verify_btn = (ImageView) findViewById(R.id.verify_btn);
		verify_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				mob_no_txt = mob_num.getText().toString().trim();
				email_txt = email.getText().toString().trim();
				// Validation order is empty email, empty mobile, email format, then mobile length;
				// only the first failure is shown.
				if (email_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter email id", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter mobile number", false, null, true, "Ok", 0);
				} else if (!isValidEmail(email_txt)) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter valid email id", false, null, true, "Ok", 0);
				} else if (mob_no_txt.length() < 10) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter 10 digit mobile number",
							false, null, true, "Ok", 0);
				} else {
					Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Verify Number", "Click");
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						// A sign-up started from the sign-in button uses the first endpoint. Any
						// other entry, such as mode 1 from a web login, uses the second.
						if(signup==1){
							new Send_Mobile_Email_Number().execute("https://www.app-service.example/app/appservice_v5/verify.php?");
						} else{
							new Send_Mobile_Email_Number().execute("https://www.app-service.example/app/appservice_v5/verification.php?");
						}
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
				if (singView) {
					if (login_type.equalsIgnoreCase("patient")) {
						bindPatient_SignView();
					} else {
						bindDentist_SignView();
					}
				} else {
					bindMenuView();
				}
			}
		});
	}

	// Binding Verification Patient
	public void bindVerificationPateint() {
		setContentView(R.layout.mobile_verification);
		// Lets hardware back return to patient registration.
		verifivation_view = true;
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);

		verify_code = (EditText) findViewById(R.id.verify_code);
		message = (TextView) findViewById(R.id.message);
		verify_btn = (ImageView) findViewById(R.id.verify_btn);
		verify_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(verify_code.getWindowToken(), 0);
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Verify Number ", "Click");
				// Any non-empty code is sent; its format is left to the server.
				verify_code_txt = verify_code.getText().toString();
				if (verify_code_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter verification code",
							false, null, true, "Ok", 0);
				} else {
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						// Posts login_type, the registered mobile and the typed code. Success
						// opens patient profile creation.
						new Send_Mobile_Verification_Code().execute("https://www.app-service.example/app/appservice_v5/check_sms_code.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		resend_rv_code_btn = (ImageView) findViewById(R.id.resend_veri_btn);
		resend_rv_code_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Resend ", "Click");
				// With resend set, the registration task only writes a confirmation into message
				// instead of rebinding this screen, then clears the flag.
				resend = true;
				new Send_Mobile_Number().execute("https://www.app-service.example/app/appservice_v5/mobile_register.php?");
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(verify_code.getWindowToken(), 0);
				// Rebuilds the patient mobile-entry screen, where the number can be changed and
				// sent again.
				bindNewRegister_Patient();
			}
		});
	}

	public void bindVerificationDoctor() {
		setContentView(R.layout.mobile_email_verification);
		// Lets hardware back return to dentist registration in the saved mode.
		verifivation_view = true;

		verify_txt_msg = (TextView) findViewById(R.id.message);
		email_verify = (TextView) findViewById(R.id.email_verify);
		mobile_verify = (TextView) findViewById(R.id.mobile_verify);
		// Echoes the email and mobile being verified, taken from the fields the registration task
		// just stored.
		email_verify.setText(email_txt);
		mobile_verify.setText(mob_no_txt);
		status_email = (ImageView) findViewById(R.id.status_email);
		status_mobile = (ImageView) findViewById(R.id.status_mobile);
		String msg="";
		// Builds the instruction text from two flags, each unverified item adding a line and a
		// cross icon. For example, a new account with both false gets two lines joined by a
		// newline, while mode 1 with the mobile unverified gets only the mobile line.
		if(status_email_bool){
			status_email.setImageResource(R.drawable.check_icon);
		} else{
			msg="Please verify your email id by clicking on the link send to your email is";
			status_email.setImageResource(R.drawable.close_icon);
		}
		
		if(status_mobile_bool){
			status_mobile.setImageResource(R.drawable.check_icon);
		} else{
			if (msg.length()>0) {
				msg+="\n";
			}					
			msg+="Please verify your mobile number by inserting the code sent to your mobile number";
			status_mobile.setImageResource(R.drawable.close_icon);
		}
		verify_txt_msg.setText(msg);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		verify_code = (EditText) findViewById(R.id.verify_code);
		// Binds the same view id as verify_txt_msg, so a resend confirmation replaces the
		// instruction text.
		message = (TextView) findViewById(R.id.message);
		verify_btn = (ImageView) findViewById(R.id.verify_btn);
		verify_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The keyboard is hidden using email_verify's window token; any view on the
				// current screen shares that window.
				imm.hideSoftInputFromWindow(email_verify.getWindowToken(), 0);
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Verify Number ", "Click");
				verify_code_txt = verify_code.getText().toString();
				if (verify_code_txt.length() == 0) {
					Util.showAlert(SelectUserScreen.this, "Alert", "Please enter verification code",
							false, null, true, "Ok", 0);
				} else {
					if (Util.isConnectingToInternet(SelectUserScreen.this)) {
						// Posts Cont_Data.type, the mobile, the code and the email. The server can
						// also reject because the email link has not been followed yet.
						new Send_Email_Mobile_Verification_Code().execute("https://www.app-service.example/app/appservice_v5/check_verification.php?");
					} else {
						Util.ShowNetworkError(SelectUserScreen.this);
					}
				}
			}
		});
		resend_rv_code_btn = (ImageView) findViewById(R.id.resend_veri_btn);
		resend_rv_code_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(email_verify.getWindowToken(), 0);
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUserScreen", "Resend ", "Click");
				resend = true;
				// Resend goes through the mobile registration task. With resend set, that task
				// only shows a green confirmation here and leaves the screen as it is.
				new Send_Mobile_Number().execute("https://www.app-service.example/app/appservice_v5/mobile_register.php?");
			}
		});
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				imm.hideSoftInputFromWindow(email_verify.getWindowToken(), 0);
				// Returns to the registration form in the mode saved when it was last opened.
				bindNewRegister_Doctor(check);
			}
		});
	}

	// Exit App
	public void Exit_App() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(SelectUserScreen.this);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Exit");
		alertbox.setMessage("Are you sure you want to exit?");
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				Util.GA_Trackin(SelectUserScreen.this, "Colget::SelectUser", "AppExit", "Exit");
				EasyTracker.getInstance(SelectUserScreen.this).activityStop(SelectUserScreen.this);
				// Stops analytics before ending the whole process; choosing No simply closes the
				// dialog.
				System.exit(0);
			}
		});
		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		alertbox.show();
	}

	// Validation of Email
	public final static boolean isValidEmail(String target) {
		if (target == null) {
			return false;
		} else {
			return Patterns.EMAIL_ADDRESS.matcher(target).matches();
		}
	}

	// Login Doctor
	private class LoginAsyncTaskDoctor extends AsyncTask<String, Void, Void> {
		String res = "";
		/**
		 * Read from the reply. doInBackground treats 0 as a web member and any other value as an
		 * app account, while onPostExecute treats only 1 as an app account.
		 */
		int App_User;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Stored in the shared progressDialog field; each task shows its own and dismisses it
			// first thing in onPostExecute.
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", login_type));
			nameValuePairs.add(new BasicNameValuePair("email", email_txt));
			nameValuePairs.add(new BasicNameValuePair("password", pass_txt));
			// A null or empty response means the request failed. onPostExecute then only dismisses
			// the dialog and resets the flag, with no message.
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);

			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
						// The token and flag are saved as soon as msg is success, before the
						// account type is inspected.
						Util.setAccess_Token(con, jsonobj.getString("access_token"));
						Util.setTimeFormat(con, jsonobj.getString("flag"));

						App_User = jsonobj.getInt("App_User");
						// These two values decide, after the task, whether a web member goes
						// straight to profile creation or must verify the mobile.
						mobile_verified = jsonobj.getString("mobileverified");
						email_verified = jsonobj.getString("emailverified");
						if (App_User == 0) {
							// Replaces any earlier web-user object, so the clinic entries below
							// are added to a fresh object.
							Cont_Data.webUser_Data = new WebUser_Data();
							JSONObject webUserObject = jsonobj.getJSONObject("data");
							if (webUserObject != null) {
								// org.json getString throws JSONException for a missing key, so
								// any absent profile field lands in the catch and the login is
								// reported as incorrect.
								if (webUserObject.getString("ACADQUALI") != null) {
									Cont_Data.webUser_Data.ACADQUALI = webUserObject.getString("ACADQUALI");
								}
								Cont_Data.webUser_Data.ADDRESS1 = webUserObject.getString("ADDRESS1");
								Cont_Data.webUser_Data.ADDRESS2 = webUserObject.getString("ADDRESS2");
								Cont_Data.webUser_Data.ADDRESS3 = webUserObject.getString("ADDRESS3");
								Cont_Data.webUser_Data.ADDRESS4 = webUserObject.getString("ADDRESS4");
								Cont_Data.webUser_Data.CITY = webUserObject.getString("CITY");
								Cont_Data.webUser_Data.DCINO = webUserObject.getString("DCINO");
								Cont_Data.webUser_Data.DSGN1 = webUserObject.getString("DSGN1");
								Cont_Data.webUser_Data.DSGN2 = webUserObject.getString("DSGN2");
								Cont_Data.webUser_Data.DSGN3 = webUserObject.getString("DSGN3");
								// These chained assignments also refresh email_txt, member_id and
								// mob_no_txt, which onPostExecute and the registration screen use
								// next.
								Cont_Data.webUser_Data.EMAIL = email_txt = webUserObject.getString("EMAIL");
								Cont_Data.webUser_Data.GENDER = webUserObject.getString("GENDER");
								Cont_Data.webUser_Data.id = webUserObject.getInt("id");
								Cont_Data.webUser_Data.INST1 = webUserObject.getString("INST1");
								Cont_Data.webUser_Data.INST2 = webUserObject.getString("INST2");
								Cont_Data.webUser_Data.INST3 = webUserObject.getString("INST3");
								Cont_Data.webUser_Data.MEM_TYP = webUserObject.getString("MEM_TYP");
								Cont_Data.webUser_Data.MEMBNO = member_id = webUserObject.getString("MEMBNO");
								Cont_Data.webUser_Data.MOBILE = mob_no_txt = webUserObject.getString("MOBILE");
								Cont_Data.webUser_Data.LNAME = webUserObject.getString("LNAME");
								Cont_Data.webUser_Data.FNAME = webUserObject.getString("FNAME");
								Cont_Data.webUser_Data.PINCODE = webUserObject.getString("PINCODE");
								Cont_Data.webUser_Data.SPECIALIZATION = webUserObject.getString("SPECIALIZATION");
								Cont_Data.webUser_Data.STATE = webUserObject.getString("STATE");
								Cont_Data.webUser_Data.TEL1 = webUserObject.getString("TEL1");
								Cont_Data.webUser_Data.TEL2 = webUserObject.getString("TEL2");
								Cont_Data.webUser_Data.TITLE = webUserObject.getString("TITLE");
								WebClinicData webClinicData= new WebClinicData();
								// Up to three clinics are read from keys with the prefixes C, C2x
								// and C3x. Each is added only when its first address line is
								// non-empty. For example, with the first and third set and the
								// second blank, the list holds two entries.
								if (webUserObject.getString("CADDRESS1") != null && webUserObject.getString("CADDRESS1").length()>0) {
									webClinicData.CADDRESS1 =webUserObject.getString("CADDRESS1");
									webClinicData.CADDRESS2 = webUserObject.getString("CADDRESS2");
									webClinicData.CADDRESS3 = webUserObject.getString("CADDRESS3");
									webClinicData.CADDRESS4 = webUserObject.getString("CADDRESS4");
									webClinicData.CCITY = webUserObject.getString("CCITY") ;
									webClinicData.CSTATE = webUserObject.getString("CSTATE");
									webClinicData.CTEL1 = webUserObject.getString("CTEL1");
									webClinicData.CTEL2 =webUserObject.getString("CTEL2");
									webClinicData.CPINCODE = webUserObject.getString("CPINCODE");
									Cont_Data.webUser_Data.webClinicDatas.add(webClinicData);
								}
								if (webUserObject.getString("CADDRESS21") != null && webUserObject.getString("CADDRESS21").length()>0) {
									webClinicData= new WebClinicData();
									webClinicData.CADDRESS1 =webUserObject.getString("CADDRESS21");
									webClinicData.CADDRESS2 = webUserObject.getString("CADDRESS22");
									webClinicData.CADDRESS3 = webUserObject.getString("CADDRESS23");
									webClinicData.CADDRESS4 = webUserObject.getString("CADDRESS24");
									webClinicData.CCITY = webUserObject.getString("CCITY2") ;
									webClinicData.CSTATE = webUserObject.getString("CSTATE2");
									webClinicData.CTEL1 = webUserObject.getString("CTEL21");
									webClinicData.CTEL2 =webUserObject.getString("CTEL22");
									webClinicData.CPINCODE = webUserObject.getString("CPINCODE2");
									Cont_Data.webUser_Data.webClinicDatas.add(webClinicData);
								}
								if (webUserObject.getString("CADDRESS31") != null && webUserObject.getString("CADDRESS31").length()>0) {
									webClinicData= new WebClinicData();
									webClinicData.CADDRESS1 =webUserObject.getString("CADDRESS31");
									webClinicData.CADDRESS2 = webUserObject.getString("CADDRESS32");
									webClinicData.CADDRESS3 = webUserObject.getString("CADDRESS33");
									webClinicData.CADDRESS4 = webUserObject.getString("CADDRESS34");
									webClinicData.CCITY = webUserObject.getString("CCITY3") ;
									webClinicData.CSTATE = webUserObject.getString("CSTATE3");
									webClinicData.CTEL1 = webUserObject.getString("CTEL31");
									webClinicData.CTEL2 =webUserObject.getString("CTEL32");
									webClinicData.CPINCODE = webUserObject.getString("CPINCODE3");
									Cont_Data.webUser_Data.webClinicDatas.add(webClinicData);
								}
							}
						} else {
							// For app accounts, the reply carries the member id and the stored
							// mobile number under data.
							member_id = jsonobj.getString("member_id");
							mob_no_txt = jsonobj.getString("data");
							System.out.println("New mobile" + member_id);
						}
					} else{
						exception= true;
					}

				} catch (JSONException e) {
					exception=true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Dismissed before any branching, so the dialog closes on every outcome.
			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {
                // Any reply ends a sign-up attempt, so later registration opened from mode 1 uses
                // the second endpoint.
                signup=0;
				if (!exception) {
					// The member id is stored for both account types before choosing where to go.
					Util.setMemberID(SelectUserScreen.this, member_id);
					if (App_User == 1) {
						Intent menu_screen = new Intent(SelectUserScreen.this, DentistMenuScreen.class);
						Util.setUser_Type(con, login_type);
						Util.setPassword(con, pass_txt);
						Util.setMobile_number(con, mob_no_txt);
						Util.setEmail_Address(con, email_txt);
						Util.setLoginStatus(SelectUserScreen.this, true);
						startActivity(menu_screen);
						EasyTracker.getInstance(SelectUserScreen.this).activityStop(SelectUserScreen.this);
						finish();
					} else {
						Cont_Data.type = "web";
						// A web member with a verified mobile goes straight to dentist profile
						// creation. Otherwise the prefilled registration form opens in mode 1 to
						// verify the mobile.
						if (mobile_verified.equalsIgnoreCase("Y")) {
							Util.setStatus_Verification(con, false);
							Util.setUser_Type(con, login_type);
							Intent menu_screen = new Intent(SelectUserScreen.this, Doctor_Profile_Create_Screen.class);
							Util.setLoginStatus(SelectUserScreen.this, true);
							startActivity(menu_screen);
							EasyTracker.getInstance(SelectUserScreen.this).activityStop(SelectUserScreen.this);
							finish();
						} else {
							bindNewRegister_Doctor(1);
							
						}
					}
				} else {
					// Wrong credentials and unparseable replies get the same alert, and both input
					// fields are cleared.
					Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect Email ID or password", false, null, true, "Ok", 0);
					exception=false;
					mob_num.setText("");
					pass.setText("");
				}
			} else{
				// No reply at all: only the flag is reset and the user sees no message.
				exception=false;
			}
		}
	}

	/**
	 * Patient login. It posts type, mobile and password, treats msg success as the only success,
	 * then stores the credentials and opens the menu for login_type.
	 */
	private class LoginAsyncTask extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", login_type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			nameValuePairs.add(new BasicNameValuePair("password", pass_txt));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					// Only the msg value is inspected; the reply carries no other data that this
					// task uses.
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
					} else{
						exception= true;
					}

				} catch (JSONException e) {
					exception=true;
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					Intent menu_screen;
					// Picks the next activity by login_type, with any value other than patient
					// going to the dentist menu.
					if (login_type.equalsIgnoreCase("patient")) {
						menu_screen = new Intent(SelectUserScreen.this, PatientMenuScreen.class);
					} else {
						menu_screen = new Intent(SelectUserScreen.this, DentistMenuScreen.class);
					}
					Util.setUser_Type(con, login_type);
					Util.setPassword(con, pass_txt);
					// email_txt is stored as it stands, holding whatever an earlier screen or task
					// last set.
					Util.setEmail_Address(con, email_txt);
					Util.setMobile_number(con, mob_no_txt);
					Util.setLoginStatus(SelectUserScreen.this, true);
					startActivity(menu_screen);
					EasyTracker.getInstance(SelectUserScreen.this).activityStop(SelectUserScreen.this);
					finish();
				} else {
					// Any failure, including a JSON error, is shown as wrong credentials, and the
					// fields are cleared for retry.
					Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect Mobile number or password", false, null, true, "Ok", 0);
					exception=false;
					mob_num.setText("");
					pass.setText("");
				}
			} else{
				exception=false;
			}
		}
	}

	/**
	 * Checks the patient's SMS code. Success clears the pending-verification mark and opens
	 * profile creation for login_type.
	 */
	private class Send_Mobile_Verification_Code extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", login_type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			nameValuePairs.add(new BasicNameValuePair("code", verify_code_txt));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
					} else{
						exception=true;
					}
				} catch (JSONException e) {
					exception=true;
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					// Clears the pending mark that the registration task set, now that the code is
					// accepted.
					Util.setStatus_Verification(con, false);
					Util.setUser_Type(con, login_type);
					Intent menu_screen;
					if (login_type.equalsIgnoreCase("patient")) {
						menu_screen = new Intent(SelectUserScreen.this, Create_Patient_Profile.class);
					} else {
						menu_screen = new Intent(SelectUserScreen.this, Doctor_Profile_Create_Screen.class);
					}
					Util.setLoginStatus(SelectUserScreen.this, true);
					startActivity(menu_screen);
					EasyTracker.getInstance(SelectUserScreen.this).activityStop(SelectUserScreen.this);
					finish();
				} else {
					exception=false;
					Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect verification code", false,
							null, true, "Ok", 0);
				}
			} else{
				// An empty or missing reply is reported the same way as a wrong code.
				exception=false;
				Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect verification code", false, null,
						true, "Ok", 0);
			}
		}
	}

	/**
	 * Registers the mobile number and triggers an SMS code. It is used both for the first request
	 * and for resends from either verification screen, with the resend flag choosing between
	 * opening the code screen and showing a confirmation.
	 */
	private class Send_Mobile_Number extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
			// Hides the keyboard from mob_num when one is bound, falling back to the code field.
			if (mob_num != null) {
				imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
			} else {
				imm.hideSoftInputFromWindow(verify_code.getWindowToken(), 0);
			}
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// This endpoint takes the user kind under ltype rather than type.
			nameValuePairs.add(new BasicNameValuePair("ltype", login_type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			// email_txt is sent as it stands; the patient path does not set it on the registration
			// screen.
			nameValuePairs.add(new BasicNameValuePair("email", email_txt));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);

			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
					}  else{
						exception= true;
					}
				} catch (JSONException e) {
					exception=true;
					// Sets a non-null message so the contains checks in onPostExecute can run
					// after a parse failure.
					msg_txt = "error";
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					Util.setMobile_number(con, mob_no_txt);
                    Util.setEmail_Address(con, email_txt);
					// Marks verification as pending; the code-check tasks clear it on success.
					Util.setStatus_Verification(con, true);
					Util.setUser_Type(con, login_type);
					System.out.println("Alex  " + Util.getMobile_number(con));
					// A first request opens the patient code screen. A resend only turns the
					// existing message green with a confirmation and clears resend.
					if (resend == false) {
						bindVerificationPateint();
					} else {
						resend = false;
						message.setText("Verification Code Resent Successfully ");
						message.setTextColor(Color.GREEN);
					}
				} else{
					// Server messages are matched by substring. An existing mobile returns to
					// sign-in for login_type. A number already used by the other profile kind
					// returns to the menu with the server text. Anything else gets a generic retry
					// alert.
					if (msg_txt.contains("mobile no already exists")) {
						if (login_type.equalsIgnoreCase("patient")) {
							bindPatient_SignView();
						} else {
							bindDentist_SignView();
						}
						Util.showAlert(SelectUserScreen.this, "Alert", "User Already Exists", false, null, true, "Ok", 0);
					} else {
						if(msg_txt.contains("Number already exists in Patient profile") || msg_txt.contains("Number already exists in Doctor profile")) {
							bindMenuView();
							Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
						} else{
							exception=false;
							Util.showAlert(SelectUserScreen.this, "Alert", "Please try again later", false, null, true, "Ok", 0);
						}
					}						
				} 
			} else{
				exception=false;
				Util.showAlert(SelectUserScreen.this, "Alert", "Please try again later", false, null, true, "Ok", 0);
			}
		}
	}

	// Email AND Mobile Number

	private class Send_Mobile_Email_Number extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			Log.d("TYPE", Cont_Data.type);
			Log.d("L-TYPE", login_type);
			Log.d("EMAIL", email_txt);
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Cont_Data.type is new for a blank form and web after a web-member login, so the
			// server can tell the two apart.
			nameValuePairs.add(new BasicNameValuePair("type", Cont_Data.type));
			nameValuePairs.add(new BasicNameValuePair("ltype", login_type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			nameValuePairs.add(new BasicNameValuePair("email", email_txt));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);

			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					// Read before msg is tested. If status is missing, the JSON error sets msg_txt
					// to error and success keeps its previous value.
					success = jsonobj.getInt("status");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
					} else{
						exception= true;
					}
				} catch (JSONException e) {
					exception=true;
					msg_txt = "error";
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					Util.setMobile_number(con, mob_no_txt);
					Util.setEmail_Address(con, email_txt);
					Util.setStatus_Verification(con, true);
					Util.setUser_Type(con, login_type);
					System.out.println("Alex  " + Util.getMobile_number(con));
					if (resend == false) {
						// A first request opens the combined email-and-mobile status screen. A
						// resend only updates the message text.
						bindVerificationDoctor();
					} else {
						resend = false;
						message.setText("Verification Code Resent Successfully ");
						message.setTextColor(Color.GREEN);
					}
				} else{
					// Status 1 returns to sign-in with the server's text. Otherwise substring
					// matches on duplicate number, mobile or email go to the menu, and any other
					// rejection stays on this screen with the server's text.
					if (success == 1) {
						if (login_type.equalsIgnoreCase("patient")) {
							bindPatient_SignView();
						} else {
							bindDentist_SignView();
						}
						Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
					} else {
						if(msg_txt.contains("Number already exists in Patient profile") || msg_txt.contains("Number already exists in Doctor profile")) {
							bindMenuView();
							Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
						} else{
							if (msg_txt.contains("User Mobile Already Exist")) {
								bindMenuView();
								Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
							} else if (msg_txt.contains("User Email Already Exist")) {
								bindMenuView();
								Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
							} else {
								exception=false;
								Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
							}
						}
					}
				}
			} else{
				exception=false;
				// With no reply, the alert shows msg_txt as last stored by any task.
				Util.showAlert(SelectUserScreen.this, "Alert", msg_txt, false, null, true, "Ok", 0);
			}
		}
	}

	// Verify email and mobile code for doctor
	private class Send_Email_Mobile_Verification_Code extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Sends the shared Cont_Data.type with the mobile, code and email, so the server
			// checks the same account the registration request named.
			nameValuePairs.add(new BasicNameValuePair("type", Cont_Data.type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			nameValuePairs.add(new BasicNameValuePair("code", verify_code_txt));
            nameValuePairs.add(new BasicNameValuePair("email", email_txt));
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception=false;
					} else{
						exception=true;
					}

				} catch (JSONException e) {
					exception=true;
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					// Clears the pending-verification mark, then stores the user kind and login
					// status before handing over.
					Util.setStatus_Verification(con, false);
					Util.setUser_Type(con, login_type);
					Intent menu_screen = new Intent(SelectUserScreen.this, Doctor_Profile_Create_Screen.class);
					Util.setLoginStatus(SelectUserScreen.this, true);
					startActivity(menu_screen);
					EasyTracker.getInstance(SelectUserScreen.this).activityStop(
							SelectUserScreen.this);
					finish();
				} else {
					exception=false;
					// Matched case-insensitively against the whole message. Any other rejection
					// reads as a wrong code.
					if (msg_txt.equalsIgnoreCase("email not verified")) {
						Util.showAlert(SelectUserScreen.this, "Alert", "Please verify email id", false, null, true, "Ok", 0);
					} else {
						Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect verification code",
								false, null, true, "Ok", 0);
					}
				}
			} else{
				exception=false;
				Util.showAlert(SelectUserScreen.this, "Alert", "Incorrect verification code", false, null, true, "Ok", 0);
			}
		}
	}

	// Forget Password
	private class Send_Forgot_Passward extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
			// Keyboard is hidden from mob_num, which this reset screen binds to its mobile field.
			imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", login_type));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));

			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception= false;
					} else{
						exception= true;
					}
				} catch (JSONException e) {
					exception= true;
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					// Both branches show the same toast and differ only in which sign-in screen
					// they rebuild.
					if (login_type.equalsIgnoreCase("patient")) {
						Toast.makeText(con, "Password Sent Successfully", Toast.LENGTH_LONG).show();
						bindPatient_SignView();
					} else {
						Toast.makeText(con, "Password Sent Successfully", Toast.LENGTH_LONG).show();
						bindDentist_SignView();
					}
				} else {
					exception=false;
                    // Every rejection, including a JSON error, is reported as an unknown mobile
                    // number.
                    Util.showAlert(SelectUserScreen.this, "Alert", "Mobile No. does not exist", false, null, true, "Ok", 0);
				}
			} else{
				// With no reply, only the flag is reset and no message is shown.
				exception=false;
			}
		}
	}

	// Doctor Forget Password
	private class Send_Forgot_Passward_Doctor extends AsyncTask<String, Void, Void> {
		String res = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(SelectUserScreen.this, "", "Please Wait...", true);
			imm.hideSoftInputFromWindow(mob_num.getWindowToken(), 0);
		}

		@Override
		protected Void doInBackground(String... params) {
			String url = params[0];
			Log.d("EMAIL", email_txt);
			Log.d("MOBILE", mob_no_txt);
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			// Only one parameter is sent. For example, with both fields filled, mobile_hit is
			// false and just the email goes out.
			if (!mobile_hit) {
				nameValuePairs.add(new BasicNameValuePair("email", email_txt));
			} else {
				nameValuePairs.add(new BasicNameValuePair("mobile", mob_no_txt));
			}
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);

			if (response != null && response.length() > 0) {
				try {
					JSONObject jsonobj = new JSONObject(response);
					status = jsonobj.getString("status");
					msg_txt = jsonobj.getString("msg");
					System.out.println("Msg :" + msg_txt);

					// Status 0 is success. Any other value, or a JSON error, is treated as an
					// unknown identifier.
					if (status.equalsIgnoreCase("0")) {
						exception= false;
					} else{
						exception= true;
					}

				} catch (JSONException e) {
					exception= true;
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
			if (response != null && response.length() > 0) {
				if (!exception) {
					// Success always returns to dentist sign-in, whatever login_type holds.
					Toast.makeText(con, "Password Sent Successfully", Toast.LENGTH_LONG).show();
					bindDentist_SignView();
				} else {
					exception=false;
					// The alert names the identifier that was actually sent, chosen by the same
					// mobile_hit flag.
					if (!mobile_hit) {
						Util.showAlert(SelectUserScreen.this, "Alert", "Email ID does not exist", false, null, true, "Ok", 0);
					} else {
						Util.showAlert(SelectUserScreen.this, "Alert", "Mobile No does not exist", false, null, true, "Ok", 0);
					}
				}
			} else{
				// With no reply, only the flag is reset and the reset screen stays as it is.
				exception=false;
			}
		}
	}

}
