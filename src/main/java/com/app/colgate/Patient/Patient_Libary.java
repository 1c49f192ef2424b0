/*
 * Shows a library hub whose buttons open article, video and more-article screens, with a header
 * bar (back, home, share) and a five-button bottom menu. onCreate inflates the layout, applies
 * fonts from Asset, wires every click listener, then calls Bottom_menu to wire the menu row. Most
 * navigation first calls Util.isConnectingToInternet and shows Util.ShowNetworkError instead when
 * offline. The bottom menu branches on the stored user type, so this one screen serves both
 * patient and non-patient users.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

public class Patient_Libary extends Activity {
	Button articles,videos,btn_morearticles;
	ImageView back,home,share;
	/**
	 * Holds this activity; the menu4 listener reads it at click time as the Intent context.
	 */
	Context con;
	Button menu1,menu2,menu3,menu4,menu5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fade animation is requested before the layout is set, so it applies to this screen's
		// entry.
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.patient_library);
		TextView Header=(TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back=(ImageView) findViewById(R.id.back);
		home=(ImageView) findViewById(R.id.home);
		con=this;
		articles=(Button) findViewById(R.id.articles);
		videos=(Button) findViewById(R.id.videos);
		btn_morearticles=(Button) findViewById(R.id.btn_morearticles);
		articles.setTypeface(Asset.colgate_ready_web_regular);
		videos.setTypeface(Asset.colgate_ready_web_regular);
		btn_morearticles.setTypeface(Asset.colgate_ready_web_regular);
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ends analytics tracking for this activity, then closes it and returns to
				// whatever is beneath it on the back stack.
				EasyTracker.getInstance(Patient_Libary.this).activityStop(Patient_Libary.this); 
				finish();
			}
		});
		share=(ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {
			
			public void onClick(View v) {
				// Sharing needs a connection; Share opens a system chooser rather than sending
				// anything itself.
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					Share();
				}else{
					Util.ShowNetworkError(Patient_Libary.this);
				}
			}
		});
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "Home", "Click");
				Intent loginIntent = new Intent(Patient_Libary.this, PatientMenuScreen.class);
				// FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
				// PatientMenuScreen in the task instead of stacking a new copy; this screen then
				// finishes as well.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Patient_Libary.this).activityStop(Patient_Libary.this); 
				finish();
			}
		});
		articles.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			// The articles, videos and more-articles screens open without finish(), so pressing
			// back in them returns here, unlike the bottom menu targets.
			if(Util.isConnectingToInternet(Patient_Libary.this))	{
				Intent i=new Intent(Patient_Libary.this,Patient_Articles.class);
				startActivity(i);
			}else{
				Util.ShowNetworkError(Patient_Libary.this);
			}
			}
		});
		videos.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					Intent i=new Intent(Patient_Libary.this,Patient_Videos.class);
					startActivity(i);
				}else{
 					Util.ShowNetworkError(Patient_Libary.this);
				}
			}
		});
		btn_morearticles.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					Intent i=new Intent(Patient_Libary.this,PatientMoreArticlesActivity.class);
					startActivity(i);
				}else{
 					Util.ShowNetworkError(Patient_Libary.this);
				}
			}
		});
		
		Bottom_menu();
	}
	/**
	 * Looks up the five menu buttons and attaches their listeners; it must run after
	 * setContentView, or findViewById returns nothing to attach to.
	 */
	public void Bottom_menu(){
		menu1=(Button) findViewById(R.id.menu1);
		menu2=(Button) findViewById(R.id.menu2);
		menu3=(Button) findViewById(R.id.menu3);
		menu4=(Button) findViewById(R.id.menu4);
		menu5=(Button) findViewById(R.id.menu5);
		// Any value other than "patient" (case-insensitive) takes the doctor path, both for the
		// menu2 icon here and in each listener below.
		if(Util.getUser_Type(Patient_Libary.this).equalsIgnoreCase("patient")){
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		}else{
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		
		// item clicks..
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				// The analytics event is sent before the connectivity check, so it is logged even
				// when the user is offline.
				Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "BottomMenu Appointment", "Click");
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					if(Util.getUser_Type(Patient_Libary.this).equalsIgnoreCase("patient")){
					// Appointment list screen..
					Intent i=new Intent(Patient_Libary.this,AppointmentList.class);
					startActivity(i);}
					else{
						Intent i=new Intent(Patient_Libary.this,com.app.colgate.Doctor.Doctor_Appointments.class);
						startActivity(i);
					}
					// Bottom menu navigation finishes this screen, so the target replaces it
					// rather than stacking on top.
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Libary.this);
				}
			}
		});

		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					if(Util.getUser_Type(Patient_Libary.this).equalsIgnoreCase("patient")){
						// For menu2 the event is logged only when online, and its label depends on
						// the user type.
						Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "BottomMenu My Dr", "Click");
					Intent i=new Intent(Patient_Libary.this,com.app.colgate.Patient.My_Dr.class);
					startActivity(i);
					}else{
						Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "BottomMenu My Patient", "Click");
						Intent i = new Intent(Patient_Libary.this, My_favorite.class);
						startActivity(i);
					}
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Libary.this);
				}
				
			}
		});

		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "BottomMenu Notification", "Click");
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					if(Util.getUser_Type(Patient_Libary.this).equalsIgnoreCase("patient")){
					Intent i=new Intent(Patient_Libary.this,Patient_Notifications.class);
					startActivity(i);}else{
						Intent i = new Intent(Patient_Libary.this, Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Libary.this);
				}
				
			}
		});

		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				Util.GA_Trackin(Patient_Libary.this, "Colget::"+"Dentist_Library", "BottomMenu Dentist Locator", "Click");
				// The dentist locator opens without a connectivity check, unlike the other menu
				// entries.
				Intent i=new Intent(con,DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});

		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) { 
				if(Util.isConnectingToInternet(Patient_Libary.this)){
					if(Util.getUser_Type(Patient_Libary.this).equalsIgnoreCase("patient")){
					Intent i=new Intent(Patient_Libary.this,com.app.colgate.Patient.More_Screen.class);
					startActivity(i);}
					else{
						Intent i = new Intent(Patient_Libary.this,
								com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
					}
					finish();
				}else{
					// network error..
					Util.ShowNetworkError(Patient_Libary.this);
				}
				
			}
		});
	
}
/**
 * Builds a plain-text ACTION_SEND intent carrying a fixed message and wraps it in a chooser, so
 * the user picks which app sends it.
 */
private void Share(){
	Intent share = new Intent(Intent.ACTION_SEND);  
	share.setType("text/plain");
	share.putExtra(Intent.EXTRA_TEXT, "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
	startActivity(Intent.createChooser(share, "Share"));	
}
}
