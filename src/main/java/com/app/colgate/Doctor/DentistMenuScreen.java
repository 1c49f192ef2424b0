/*
 * Main menu for a signed-in dentist. On creation it clears the cached web user data, starts
 * analytics tracking, records that registration is done, starts NotificationService and builds the
 * menu layout. It can then open notifications straight away and show the help overlay once. Each
 * button routes through onClick to a feature screen, and most of them first check connectivity.
 * Sign-out and exit both ask for confirmation. Sign-out clears the stored credentials, stops the
 * service and returns to user selection. The shared flags Asset.back_work and help_Screen are
 * checked in onResume, so they can trigger a sign-out or close the help overlay when this screen
 * comes back.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.dialog.DentistWhatsNewDialogFragment;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.service.NotificationService;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Cont_Data;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class DentistMenuScreen extends Activity implements View.OnClickListener {
	Button appointment, myfavourite, notification, dentistlocator, library, more;
	public static String general_msg;
	/**
	 * Read from the launching intent's "from" extra; 1 means open notifications on top of the
	 * menu. It stays 0 when the extra is absent.
	 */
	int from;
	TextView txt_appver;
	ImageView exit, share;
	Context con;
	/**
	 * Kept so sign-out can stop the same service that onCreate started.
	 */
	Intent service_;
	public static String wn_count = "0";
	/**
	 * Static so it is shared; when true, onResume and hideHelp dismiss the help overlay and reset
	 * it to false.
	 */
	public static boolean help_Screen;
	/**
	 * Drawable ids handed to Help in this order.
	 */
	int help_img[] = { R.drawable.help1,  R.drawable.help2,  R.drawable.help3,
			R.drawable.help4,  R.drawable.help5,  R.drawable.help6,
			R.drawable.help7,  R.drawable.help8,  R.drawable.help9,
			R.drawable.help12,  R.drawable.help13,
			R.drawable.help25,  R.drawable.help26,
			R.drawable.help27,  R.drawable.addpatient_help 	};
	/**
	 * Created lazily in Show_Help and then reused, so repeated calls don't build a second overlay.
	 */
	Help help;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Cont_Data.webUser_Data != null) {
			Cont_Data.webUser_Data = null;
		}
		EasyTracker.getInstance(this).activityStart(this);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// getExtras() returns null when the intent carries no extras; the exception is swallowed
		// and from keeps its default of 0.
		try {
			Intent int_ex = getIntent();
			from = int_ex.getExtras().getInt("from");
		} catch (Exception e) {

		}
		con = DentistMenuScreen.this;
		Util.setRegister_Done(con, true);
		service_ = new Intent(DentistMenuScreen.this,
				NotificationService.class);
		startService(service_);
		// Sets the content view and wires the buttons; it must run before anything that touches
		// the menu views.
		bindDentistMenu();
		// Notifications open on top of the menu, so pressing back returns here.
		if (from == 1) {
			Intent i = new Intent(DentistMenuScreen.this, Doctor_Notifications.class);
			startActivity(i);
		}
		// Help is shown at most once: when the DOC flag is unset and the status isn't "1", it is
		// shown and the flag is saved. When the status is "1", help_Screen is cleared but the flag
		// isn't saved, so this check repeats on the next launch.
		if (!Util.getHelpShowDOC(DentistMenuScreen.this)) {
			if (Util.get_helpscreen_status(DentistMenuScreen.this).toString()
					.equals("1")) {
				help_Screen = false;
			} else {
				Show_Help();
				Util.setHelpShowDOC(DentistMenuScreen.this, true);
			}
		}
	}

	public void Show_Help() {

		
		if(help==null)
		{
			help = new Help(DentistMenuScreen.this,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	@Override
	public void onBackPressed() {
		Exit_App();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A stored "1" means a general message is waiting; it is reset to "0" before the alert so
		// the message appears only once.
		if(Util.getGeneralNoti(DentistMenuScreen.this).toString().equals("1"))
		{
			Util.setGeneralNoti(DentistMenuScreen.this, "0");
			Util.showAlert(DentistMenuScreen.this, getResources().getString(R.string.app_name), Util.getGeneralMessage(DentistMenuScreen.this).toString(), false, null, true, "Ok", 0);
		}
		if (help_Screen) {
			hideHelp();
		}
		System.out.println("Mand");
		// When the shared flag is set, this performs the same sign-out as the Yes branch of
		// Logout_App and clears the flag first so it runs once.
		if (Asset.back_work) {
			Asset.back_work = false;
			Util.setUser_Type(DentistMenuScreen.this, "");
			Util.setMobile_number(DentistMenuScreen.this, "");
			Util.setPassword(DentistMenuScreen.this, "");
			Util.setStatus_Verification(DentistMenuScreen.this, false);
			Util.setLoginStatus(DentistMenuScreen.this, false);
			Intent i = new Intent(DentistMenuScreen.this,
					SelectUserScreen.class);
			startActivity(i);
			stopService(service_);
			Util.GA_Trackin(con, "Colget::DentistMenuScreen", "Sign Out",
					"Exit");
			EasyTracker.getInstance(this).activityStop(this);
			finish();
		}
	}

	public void bindDentistMenu() {
		setContentView(R.layout.dentist_menu_screen);
		// The what's-new dialog is shown on every bind while the stored flag is not "1".
		if (!Util.getDentist_wn(DentistMenuScreen.this).toString().equals("1")) {				
		DentistWhatsNewDialogFragment ohm = new DentistWhatsNewDialogFragment();
		ohm.show(getFragmentManager(), "DentistWhatsNewDialogFragment");
		}
		exit = (ImageView) findViewById(R.id.exit);
		exit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Logout_App();
			}
		});
		appointment = (Button) findViewById(R.id.appointment);
		myfavourite = (Button) findViewById(R.id.myfavourite);
		notification = (Button) findViewById(R.id.notification);
		dentistlocator = (Button) findViewById(R.id.dentistlocator);
		library = (Button) findViewById(R.id.library);
		more = (Button) findViewById(R.id.more);
		txt_appver = (TextView) findViewById(R.id.txt_appver);
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(this);

		appointment.setTypeface(Asset.colgate_ready_web_regular);
		myfavourite.setTypeface(Asset.colgate_ready_web_regular);
		notification.setTypeface(Asset.colgate_ready_web_regular);
		dentistlocator.setTypeface(Asset.colgate_ready_web_regular);
		library.setTypeface(Asset.colgate_ready_web_regular);
		more.setTypeface(Asset.colgate_ready_web_regular);
		// The installed versionName is shown as "App Version x" under the menu.
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		String version = pInfo.versionName;
		txt_appver.setText("App Version " + version);
		appointment.setOnClickListener(this);
		myfavourite.setOnClickListener(this);
		notification.setOnClickListener(this);
		dentistlocator.setOnClickListener(this);
		library.setOnClickListener(this);
		more.setOnClickListener(this);
	}

	/**
	 * Yes wipes user type, mobile number, password, verification and login status, then opens
	 * SelectUserScreen before finishing, so the user lands on user selection. It also stops the
	 * notification service. No leaves everything unchanged.
	 */
	public void Logout_App() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(
				DentistMenuScreen.this);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Sign out");
		alertbox.setMessage("Are you sure you want to sign out?");
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Util.setUser_Type(DentistMenuScreen.this, "");
				Util.setMobile_number(DentistMenuScreen.this, "");
				Util.setPassword(DentistMenuScreen.this, "");
				Util.setStatus_Verification(DentistMenuScreen.this, false);
				Util.setLoginStatus(DentistMenuScreen.this, false);
				Intent i = new Intent(DentistMenuScreen.this,
						SelectUserScreen.class);
				startActivity(i);
				stopService(service_);
				Util.GA_Trackin(con, "Colget::DentistMenuScreen", "Sign Out",
						"Exit");
				EasyTracker.getInstance(DentistMenuScreen.this).activityStop(
						DentistMenuScreen.this);
				finish();
			}

		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		alertbox.show();
	}

	/**
	 * Yes logs the exit event and stops tracking. finishActivity(4) finishes any activity this one
	 * started with request code 4, and System.exit(0) then ends the whole process.
	 */
	public void Exit_App() {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(
				DentistMenuScreen.this);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle("Exit");
		alertbox.setMessage("Are you sure you want to exit?");
		alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				Util.GA_Trackin(con, "Colget::DentistMenuScreen", "AppExit",
						"Exit");

				EasyTracker.getInstance(DentistMenuScreen.this).activityStop(
						DentistMenuScreen.this);
				finishActivity(4);
				System.exit(0);
			}

		});

		alertbox.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		alertbox.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(DentistMenuScreen.this).activityStop(
				DentistMenuScreen.this);
		finish();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.appointment) {
			Util.GA_Trackin(DentistMenuScreen.this,
					"Colget::DentistMenuScreen", "Doctor Appoinment", "Click");
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Intent i = new Intent(DentistMenuScreen.this,
						Doctor_Appointments.class);
				startActivity(i);
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		} else if (v.getId() == R.id.myfavourite) {
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Util.GA_Trackin(DentistMenuScreen.this,
						"Colget::DentistMenuScreen", "My Favourite", "Click");
				Intent i = new Intent(DentistMenuScreen.this, My_favorite.class);
				startActivity(i);
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		} else if (v.getId() == R.id.notification) {
			Util.GA_Trackin(DentistMenuScreen.this,
					"Colget::DentistMenuScreen", "Notification", "Click");
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Intent i = new Intent(DentistMenuScreen.this,
						Doctor_Notifications.class);
				startActivity(i);
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		} else if (v.getId() == R.id.dentistlocator) {
			Util.GA_Trackin(DentistMenuScreen.this,
					"Colget::DentistMenuScreen", "Dentist Locator", "Click");
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Intent i = new Intent(DentistMenuScreen.this,
						DentistLocator_HomeScreen.class);
				startActivity(i);
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		} else if (v.getId() == R.id.library) {
			Util.GA_Trackin(DentistMenuScreen.this,
					"Colget::DentistMenuScreen", "Library", "Click");
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Intent i = new Intent(DentistMenuScreen.this,
						Dentist_Library.class);
				startActivity(i);
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		} else if (v.getId() == R.id.more) {
			Util.GA_Trackin(DentistMenuScreen.this,
					"Colget::DentistMenuScreen", "More", "Click");
			Intent i = new Intent(DentistMenuScreen.this, More_Screen.class);
			startActivity(i);
		} else if (v.getId() == R.id.share) {
			if (Util.isConnectingToInternet(DentistMenuScreen.this)) {
				Share();
			} else {
				Util.ShowNetworkError(DentistMenuScreen.this);
			}
		}
	}

	/**
	 * Builds a plain-text send intent and wraps it in a chooser so the user picks the sharing app.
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

	/**
	 * Does nothing unless help_Screen is set. help can still be null when the overlay was never
	 * created, so it is checked before dismissing.
	 */
	public void hideHelp() {
		if (help_Screen) {
			help_Screen = false;
			if (help != null) {
				help.dismiss();
			}
		}
	}
}
