/*
 * Shows the patient's "more" menu, with buttons for the profile, time customisation, help,
 * sign-out, reminders, sharing and a what's-new dialog, plus a bottom bar that jumps to the other
 * patient screens. onCreate starts analytics tracking, marks registration as done and then calls
 * bindMoreMenu. bindMoreMenu inflates the layout and must run before Bottom_menu, because both
 * look up views in it. Clicks go either through this activity's own onClick, which tells views
 * apart by id, or through small anonymous listeners. Most network-backed choices check
 * connectivity first and show an error instead of navigating when offline.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;

import com.app.colgate.CustomizeTime.CustumizeTime;
import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.dialog.PatientWhatsNewDialogFragmentMoreScreen;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class More_Screen extends Activity 
									implements OnClickListener{
	/**
	 * Assigned in bindMoreMenu after setContentView, so they are null before that call and onClick
	 * can only fire once they are set.
	 */
	Button more1,more2,more3,more4;
	Button reminder;
	ImageView share;
	Button btn_wn;
	
	/**
	 * Bottom navigation bar; menu5 stands for this screen and is disabled in Bottom_menu, while
	 * the other four open their screens.
	 */
	Button menu1,menu2,menu3,menu4,menu5;
	/**
	 * Created lazily by Show_Help on the first tap and reused afterwards, so the help images are
	 * passed to Help only once per activity.
	 */
	Help help;
	ImageView home;
	Context con;
	
	//---------------------------help screen images-------------------------
			int help_img[]={R.drawable.help14,R.drawable.help15,R.drawable.help16,R.drawable.help18,R.drawable.help19,
					R.drawable.help20,R.drawable.help21,R.drawable.help22,R.drawable.help23,R.drawable.help24};
			//-------------help screen end------------------------------------
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);

		// The analytics session for this screen starts here and is stopped in onBackPressed or
		// onDestroy.
		EasyTracker.getInstance(this).activityStart(this);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		   con=this;
		   
		   
		   // Runs on every creation of this screen, not only the first, so the flag is set again
		   // each time the user reaches it.
		   Util.setRegister_Done(con, true);
		   
		   
		   
		   bindMoreMenu();
 }
		@Override
		protected void onDestroy() {
			super.onDestroy();
			EasyTracker.getInstance(this).activityStop(this); 
			finish();
		}
		@Override
		public void onBackPressed() {
			// Back stops analytics and finishes without calling super, so the default back
			// handling is never used; onDestroy stops the tracker as well.
			EasyTracker.getInstance(this).activityStop(this); 
			finish();
		}
		public void bindMoreMenu()
		{
			// The layout must be inflated before any findViewById below; otherwise every lookup
			// returns null and the setTypeface and setOnClickListener calls would throw.
			setContentView(R.layout.patient_more);
			
			home=(ImageView) findViewById(R.id.home);
			home.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {

					Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "Home", "Click");
					
						Intent loginIntent=new Intent(More_Screen.this,PatientMenuScreen.class);
				    	// FLAG_ACTIVITY_CLEAR_TOP reuses an existing PatientMenuScreen and drops
				    	// the activities above it, and finish() removes this screen in any case.
				    	loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        	startActivity(loginIntent);
			        	finish();
				}
			});
						
			
			
			more1=(Button) findViewById(R.id.more1);
			more2=(Button) findViewById(R.id.more2);
			more3=(Button) findViewById(R.id.more3);
			more4=(Button) findViewById(R.id.more4);
			share=(ImageView) findViewById(R.id.share);
			btn_wn=(Button) findViewById(R.id.btn_wn);
			
			reminder=(Button) findViewById(R.id.reminder);
			
			
			// All labelled buttons use the static typeface held in Asset; share is an ImageView
			// and gets none.
			more1.setTypeface(Asset.colgate_ready_web_regular);
			more2.setTypeface(Asset.colgate_ready_web_regular);
			more3.setTypeface(Asset.colgate_ready_web_regular);
			more4.setTypeface(Asset.colgate_ready_web_regular);
			
			btn_wn.setTypeface(Asset.colgate_ready_web_regular);
			reminder.setTypeface(Asset.colgate_ready_web_regular);
			// All seven views share this activity's onClick, so a new button here also needs a
			// matching id branch there.
			more1.setOnClickListener(this);
			more2.setOnClickListener(this);
			more3.setOnClickListener(this);
			more4.setOnClickListener(this);
			share.setOnClickListener(this);
			btn_wn.setOnClickListener(this);
			reminder.setOnClickListener(this);
			// Bottom_menu looks up views in the layout just set, so it has to come after
			// setContentView.
			Bottom_menu();
					
		}
		public void Bottom_menu()
		{
			menu1=(Button) findViewById(R.id.menu1);
			menu2=(Button) findViewById(R.id.menu2);
			menu3=(Button) findViewById(R.id.menu3);
			menu4=(Button) findViewById(R.id.menu4);
			menu5=(Button) findViewById(R.id.menu5);
			
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
			
		    // Each bottom-bar button logs an analytics event, then opens its screen and finishes
		    // this one only when online. When offline it stays here and shows the network error.
		    menu1.setOnClickListener(new OnClickListener() {
			
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "BottomMenu Appointments", "Click");
				
				if(Util.isConnectingToInternet(More_Screen.this)){
				Intent i = new Intent(More_Screen.this,AppointmentList.class);
				startActivity(i);
				finish();
				} else {
					
					Util.ShowNetworkError(More_Screen.this);
				}
			}
		});
			
		menu2.setOnClickListener(new OnClickListener() {
				@Override
			public void onClick(View v) {
				Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "BottomMenu My Dr", "Click");
				
				if(Util.isConnectingToInternet(More_Screen.this)){
				Intent i = new Intent(More_Screen.this,My_Dr.class);
				startActivity(i);
				finish();
				} else {
					
					Util.ShowNetworkError(More_Screen.this);
					
				}
			 }
		});
		menu3.setOnClickListener(new OnClickListener() {
				
	
				public void onClick(View v) {
					Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "BottomMenu Notifications", "Click");
					
					if(Util.isConnectingToInternet(More_Screen.this)){
					Intent i = new Intent(More_Screen.this,Patient_Notifications.class);
					startActivity(i);
					finish();
					} else {
					
						Util.ShowNetworkError(More_Screen.this);
					}

			}
		});	
		menu4.setOnClickListener(new OnClickListener() {
			
			
			public void onClick(View v) {
				Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "BottomMenu Dentist Locator", "Click");
				
				if(Util.isConnectingToInternet(More_Screen.this)){
				Intent i = new Intent(More_Screen.this,DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
				} else {
					
					Util.ShowNetworkError(More_Screen.this);
				}
			}
		});
	// menu5 leads to this same screen, so its listener does nothing and the button is given its
	// hover artwork and disabled below to mark the current tab.
	menu5.setOnClickListener(new OnClickListener() {
			
			@Override
		public void onClick(View v) {
				
			}
		});
	menu5.setBackgroundResource(R.drawable.more_hover);
	menu5.setEnabled(false);
	
	}
		
		
			/**
			 * Sign-out only asks for confirmation here. Yes sets Asset.back_work and returns to
			 * PatientMenuScreen, and No just closes the dialog.
			 */
			public void Logout_App()
			{
				AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
				alertbox.setIcon(R.drawable.ic_launcher);
			 	alertbox.setTitle("Sign out");
				alertbox.setMessage("Are you sure you want to sign out?");
				
				alertbox.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Set before the intent is started, so any code that reads Asset.back_work
						// from then on sees true.
						Asset.back_work=true;
						Intent	loginIntent=new Intent(More_Screen.this,PatientMenuScreen.class);
					 	loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        	startActivity(loginIntent);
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
			 * The help dialog is built once with the ten images in help_img and the translucent
			 * fullscreen theme, and the same instance is shown again on later taps.
			 */
			@SuppressWarnings("deprecation")
			public void Show_Help()
			 {
				 if(help==null)
				 {
					 help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
				 }
				 help.show();
			 } private void Share(){
				 // Builds a plain-text ACTION_SEND and wraps it in a chooser, so the user picks
				 // the sharing app each time.
				 Intent share = new Intent(Intent.ACTION_SEND);
	              share.setType("text/plain");
	              share.putExtra(Intent.EXTRA_TEXT, "Guys, I just checked out this new Colgate Oral Care Center App. Locating a dentist and also creating an appointment is so easy. Download the app http://goo.gl/YAb9An");
			        startActivity(Intent.createChooser(share, "Share"));
			    
			 }
			@Override
			public void onClick(View v) {
			
				// Only more1 (profile), more2 (time customisation) and share check connectivity;
				// help, sign-out, reminders and what's-new act at once. None of these branches
				// finishes this screen, so back returns here.
				if(v.getId()==R.id.more1)
				{
					if(Util.isConnectingToInternet(More_Screen.this)){
					// The analytics event is sent only when online here, whereas help and sign-out
					// log before acting.
					Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "Patient View profile", "Click");
					Intent intent=new Intent(More_Screen.this,Patient_View_Profile.class);
					startActivity(intent);
					} else {
						
						Util.ShowNetworkError(More_Screen.this);
					}
				}
				else if(v.getId()==R.id.more2)
				{
					if(Util.isConnectingToInternet(More_Screen.this)){
						
			    	Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "Custumize Set Time", "Click");
			    	Intent intent=new Intent(More_Screen.this,CustumizeTime.class);
		            startActivity(intent);
		           
				 } else {
						
						Util.ShowNetworkError(More_Screen.this);
					}	 
			    }
				else if(v.getId()==R.id.more3)
				{
					Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "Help Page", "Click");
					Show_Help();
				}
				else if(v.getId()==R.id.more4)
				{
					Util.GA_Trackin(More_Screen.this , "Colget::More_Screen", "Logout User dialog box", "Click");
					Logout_App();
					
				}
				 else if(v.getId()==R.id.reminder)
					{
					 // Opens reminders without a connectivity check or an analytics event.
					 Intent i = new Intent(More_Screen.this,MoreReminderActivity.class);
					 startActivity(i);
					 
					 
				}
				 else if (v.getId()==R.id.share)
				{
					 if(Util.isConnectingToInternet(More_Screen.this)){
						 Share();  
					 }
					 
					 else
					 {
						 Util.ShowNetworkError(More_Screen.this);
					 }
				}
				
				else if(v.getId()==R.id.btn_wn)
				{
					
					
					
					// A new dialog fragment is created on every tap, and the tag lets the fragment
					// manager identify it.
					PatientWhatsNewDialogFragmentMoreScreen ohm = new PatientWhatsNewDialogFragmentMoreScreen();
					
						ohm.show(getFragmentManager(), "PatientWhatsNewDialogFragmentMoreScreen");
					
					

					
				}
					}
		
}
