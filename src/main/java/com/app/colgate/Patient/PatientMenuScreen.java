/*
 * Shows the patient home menu and routes each menu button to its feature screen, but only while a
 * network connection is available. onCreate starts the notification service, builds the menu and
 * shows the one-time help overlay. When the activity was launched with a "from" extra of 1, it
 * also opens the notifications screen straight away. Sign-out clears the stored user type, mobile
 * number, password, verification and login state, stops the service and returns to
 * SelectUserScreen. That happens either from the logout dialog or on resume when the static
 * Asset.back_work flag has been set.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.dialog.PatientWhatsNewDialogFragment;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.service.NotificationService;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class PatientMenuScreen extends Activity implements OnClickListener{
	Button appointment,dentistlocator,notification,mydr,teethcare,more;
	Context con;
	ImageView exit,share;
	Intent service_;
	/**
	 * Static, so every instance shares it; hideHelp dismisses the help dialog only while this is
	 * true, then resets it.
	 */
	public static boolean  help_screen;
	/**
	 * Holds the stored what's-new value read in onCreate.
	 */
	public static String wn_count;
	
	
	/**
	 * Launch extra: 1 opens Patient_Notifications right after the menu is built; stays 0 when the
	 * extra is missing.
	 */
	int from ;

	
	/**
	 * Help pages, passed to Help in this order.
	 */
	int []help_img={R.drawable.help14,R.drawable.help15,R.drawable.help16,
			R.drawable.help18,R.drawable.help19,R.drawable.help20,
			R.drawable.help21,R.drawable.help22,R.drawable.help23,
			R.drawable.help24,R.drawable.ratinghelp};
	Help help;
	TextView txt_appver;
	
	
	@Override
	protected void onResume() {
		// The stored flag is reset to "0" before the alert is shown, so a pending general message
		// appears only once.
		if(Util.getGeneralNoti(this).toString().equals("1")){
			Util.setGeneralNoti(this, "0");
			Util.showAlert (this, getResources().getString(R.string.app_name), Util.getGeneralMessage(this).toString(), false, null, true, "Ok", 0);
		}

		super.onResume();
		if(help_screen){hideHelp();}	
		// Another screen can request sign-out by setting this static flag; it is cleared first so
		// the sign-out below runs once, then it repeats the same steps as Logout_App's Yes button.
		if(Asset.back_work==true){
			Asset.back_work=false;
			Util.setUser_Type(this,"");
			Util.setMobile_number(this,"");
			Util.setPassword(this,"");
			
			Util.setStatus_Verification(this,false);
			Util.setLoginStatus(this,false);
			 Intent i = new Intent(this, SelectUserScreen.class);
			 startActivity(i);
			 stopService(service_);
			 Util.GA_Trackin(con,"Colgate::PatientMenuScreen", "Sign Out", "Exit");
				EasyTracker.getInstance(this).activityStop(this); 
			 finish();
		 }
	    }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);	
		wn_count=Util.getPatient_wn(this);
		
		try{
			// getExtras() is null when no extras were sent; the empty catch then leaves from at 0.
			from=getIntent().getExtras().getInt("from");
		}catch (Exception e) {
		}
		con=this;
		
		Util.setRegister_Done(con,true);
		
		// Kept in a field so both sign-out paths can pass the same intent to stopService.
		service_ = new Intent(this, NotificationService.class);
		startService(service_);
		bindPatientMenu();
		if(from==1){
			 Intent i = new Intent(this, Patient_Notifications.class);
			 startActivity(i);
		
		}
		
		
		
		// The overlay shows at most once: only when the shown-flag is false and the stored status
		// is not "1", after which the flag is stored as true.
		if(!Util.getHelpShowPait(this))
		{		
			if(Util.get_helpscreen_patient_status(this).toString().equals("1")){help_screen=false;}
			else{
					Show_Help();
					Util.setHelpShowPait(this, true);
				}
		}
	}

	public void Show_Help()
	{
		// Created lazily and reused, so repeated calls show the same dialog.
		if(help==null)
		{
			help=new Help(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
		}
		help.show();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}
	
	@Override
	public void onBackPressed() {
		// Back asks to exit the whole app instead of just closing this screen.
		Exit_App();
	}
	
	
	   
	public void bindPatientMenu(){
		setContentView(R.layout.patient_menu_screen);
		
		
		// The what's-new dialog appears each time the menu is built until the stored value becomes
		// "1".
		if(!Util.getPatient_wn(this).toString().equals("1"))
		{
			PatientWhatsNewDialogFragment whatsNewDialog = new PatientWhatsNewDialogFragment();
	        whatsNewDialog.show(getFragmentManager(), "PatientWhatsNewDialogFragment");
		}
		
		
		exit=(ImageView)findViewById(R.id.exit);
		exit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(PatientMenuScreen.this,"Colgate::PatientMenuScreen", "Logout", "Click");
				Logout_App();			
				}
		});
		appointment=(Button)findViewById(R.id.appointment);
		mydr=(Button)findViewById(R.id.mydr);
		notification=(Button)findViewById(R.id.notification);
		dentistlocator=(Button)findViewById(R.id.dentistlocator);
		teethcare=(Button)findViewById(R.id.teethcare);
		more=(Button)findViewById(R.id.more);
		share=(ImageView)findViewById(R.id.share);
		
		
		txt_appver=(TextView)findViewById(R.id.txt_appver);
		
		appointment.setTypeface(Asset.colgate_ready_web_regular);
		mydr.setTypeface(Asset.colgate_ready_web_regular);
		notification.setTypeface(Asset.colgate_ready_web_regular);
		dentistlocator.setTypeface(Asset.colgate_ready_web_regular);
		teethcare.setTypeface(Asset.colgate_ready_web_regular);
		more.setTypeface(Asset.colgate_ready_web_regular);
		// The installed package's versionName fills the "App Version" label.
		PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
				String version = pInfo.versionName;
				txt_appver.setText("App Version "+version);
		
		
		
		share.setOnClickListener(this);
		appointment.setOnClickListener(this);
		mydr.setOnClickListener(this);
		notification.setOnClickListener(this);
		dentistlocator.setOnClickListener(this);
		teethcare.setOnClickListener(this);
		more.setOnClickListener(this);
	}

	/**
	 * Asks for confirmation; Yes wipes the stored login details, opens SelectUserScreen, stops the
	 * notification service and finishes this screen, while No only closes the dialog.
	 */
	public void Logout_App(){

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox
		.setIcon(R.drawable.ic_launcher)
		.setTitle("Sign out")
		
		
		.setMessage("Are you sure you want to sign out?")
		
		
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface arg0, int arg1) {
				 Util.setUser_Type(PatientMenuScreen.this,"");
				 Util.setMobile_number(PatientMenuScreen.this,"");
				 Util.setPassword(PatientMenuScreen.this,"");
				 Util.setStatus_Verification(PatientMenuScreen.this,false);
				 Util.setLoginStatus(PatientMenuScreen.this,false);
				 Intent i = new Intent(PatientMenuScreen.this, SelectUserScreen.class);
				 startActivity(i);
				 stopService(service_);
					EasyTracker.getInstance(PatientMenuScreen.this).activityStop(PatientMenuScreen.this);
				 finish();
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		alertbox.show();
	}
	

	public void Exit_App(){

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		alertbox
		.setIcon(R.drawable.ic_launcher)
		.setTitle("Exit")
		
		.setMessage("Are you sure you want to exit?")
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				 // Finishes any activity started with request code 4, then ends the process with
				 // System.exit(0).
				 finishActivity(4);
				 System.exit(0);
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}
		});
		alertbox.show();
	}
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.appointment){
			if(Util.isConnectingToInternet(this)){
				Intent i = new Intent(this, AppointmentList.class);
				startActivity(i);
				
			}else{Util.ShowNetworkError(this);}
			}else if(v.getId()==R.id.mydr){
				if(Util.isConnectingToInternet(this)){
					Intent i = new Intent(this, My_Dr.class);
					startActivity(i);
				}else{Util.ShowNetworkError(this);}
			}else if(v.getId()==R.id.notification){
				if(Util.isConnectingToInternet(this))
				{
					Intent i = new Intent(this,Patient_Notifications.class);
					startActivity(i);
				}else{Util.ShowNetworkError(this);}
			}else if(v.getId()==R.id.dentistlocator){
				
				if(Util.isConnectingToInternet(this)){
					Intent i = new Intent(this,DentistLocator_HomeScreen.class);
					startActivity(i);
				}else{Util.ShowNetworkError(this);}
			}else if(v.getId()==R.id.teethcare){
				if(Util.isConnectingToInternet(this)){
				
				if(Util.isConnectingToInternet(this)){
					Intent i = new Intent(this, Patient_Libary.class);
					startActivity(i);
				}else{Util.ShowNetworkError(this);}
				}else{Util.ShowNetworkError(this);}
			}else if(v.getId()==R.id.more){
				if(Util.isConnectingToInternet(this)){
					Intent i = new Intent(this, More_Screen.class);
					startActivity(i);
				}else{Util.ShowNetworkError(this);}
		}else if(v.getId()==R.id.share){
			if(Util.isConnectingToInternet(this)){
			Share();
			}else{Util.ShowNetworkError(this);}
		}
	}
	private void Share() {
		// Sends the fixed invitation text as a plain-text ACTION_SEND through the system chooser.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,"Guys, I just checked out this new Colgate Oral Care Center App. Locating a dentist and also creating an appointment is so easy. Download the app http://goo.gl/YAb9An");
		startActivity(Intent.createChooser(share, "Share"));
	}
	
	
	
	public void hideHelp(){
		if(help_screen){help_screen=false;if(help!=null){help.dismiss();}}	
		
	}
	
}
