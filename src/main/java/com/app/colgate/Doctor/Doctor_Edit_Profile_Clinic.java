/*
 * Shows the clinics in a doctor's profile as a list and lets the doctor open a separate screen to
 * add one, with a bottom menu leading to other doctor screens. onCreate reads the profile from the
 * "data" extra and wires the header, help, back, home and add-clinic controls, then bindview fills
 * the list through update_List. onResume either closes the screen when shared Asset flags are set
 * or refreshes the clinic count. The static registration flag decides whether leaving opens
 * SelectUserScreen or just finishes. The clinic list in profile_Info_Data.clinic_added is shared
 * by the adapter and passed on to the add screen.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.Doctor_Edit_Profile_Clinic_Adapter;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.data.Doctor_profile_Info_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper_Doctor;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Doctor_Edit_Profile_Clinic extends Activity{
	ProgressDialog progressDialog;
	/**
	 * Gets a single doctor_id pair in onCreate, taken from Util.getMobile_number.
	 */
	ArrayList<NameValuePair> nameValuePairs;
	boolean error;
	String data,msg_txt;
	JSONObject object;
	Doctor_Edit_Profile_Clinic_Adapter adapter;
	ListView listview;
	TextView add_clinic,clinic_message;
	/**
	 * Static, so a value stored here carries over to every later instance; when true, both back
	 * paths open SelectUserScreen with "from" set to "login" instead of only closing.
	 */
	public	static boolean registration=false;
	Button menu1,menu2,menu3,menu4,menu5;
	ImageView back,quest;
	Help help;
	/**
	 * One image, handed to the Help dialog built in Show_Help.
	 */
	int[] help_img={R.drawable.clinic_help};
	 public Doctor_profile_Info_Data profile_Info_Data;
	 
	 @Override
	public void onBackPressed() {
		// super already starts finishing this activity; when registration is set, the
		// SelectUserScreen intent is still started after it.
		super.onBackPressed();
		if (registration) {
			Intent intent=new Intent(Doctor_Edit_Profile_Clinic.this,SelectUserScreen.class);
			intent.putExtra("from", "login");
			startActivity(intent);	
			finish();
		}
		else{
			finish();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		 // The caller must put a DataWrapper_Doctor under "data"; without it dw is null and the
		 // next line throws.
		 DataWrapper_Doctor dw=(DataWrapper_Doctor)getIntent().getSerializableExtra("data");
		 profile_Info_Data=  dw.getParliaments();
	     // Must come before every findViewById below, including those in Bottom_menu and bindview.
	     setContentView(R.layout.doctor_edit_profile_clinic_info);
	     TextView Header = (TextView)findViewById(R.id.title);
	     Header.setTypeface(Asset.ColgateReady_Regular);
	     nameValuePairs=new ArrayList<NameValuePair>();
	     nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(Doctor_Edit_Profile_Clinic.this)));
	     Bottom_menu();
	    back=(ImageView)findViewById(R.id.back);
	    quest=(ImageView)findViewById(R.id.quest);
	    
	    quest.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			 
				Show_Help();	
			}
		});
	     
	    back.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		// Reports the stop to EasyTracker, then takes the same route as onBackPressed, but
	    		// without calling super.
	    		EasyTracker.getInstance(Doctor_Edit_Profile_Clinic.this).activityStop(Doctor_Edit_Profile_Clinic.this);
	    		if (registration) {
	    			Intent intent=new Intent(Doctor_Edit_Profile_Clinic.this,SelectUserScreen.class);
	    			intent.putExtra("from", "login");
	    			startActivity(intent);	
	    			finish();
				}
				else{
					finish();
				}
	    		
	    	}
	    });
	    ImageView home=(ImageView)findViewById(R.id.home);
		   home.setOnClickListener(new OnClickListener() {
		     	
		     	@Override
		     	public void onClick(View v) {
		     		Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_Edit_Profile_Clinic", "Home", "Click");
		     		Intent loginIntent=new Intent(Doctor_Edit_Profile_Clinic.this,DentistMenuScreen.class);
		     		// If DentistMenuScreen is already in the back stack, the activities above it
		     		// are cleared instead of a new copy being stacked.
		     		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     		startActivity(loginIntent);
		     		finish();
		     		
		     	}
		     });
	     
	    add_clinic=(TextView)findViewById(R.id.add_clinic);
	 	clinic_message=(TextView)findViewById(R.id.clinic_message);
	     add_clinic.setOnClickListener(new OnClickListener() {
	    	@Override
	    	public void onClick(View v) {
	    		Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_Edit_Profile_Clinic", "Add Clinic", "Click");
	    		// Three outcomes: no slot when Util.check_Avalibility rejects the list, a network
	    		// error when offline, otherwise the size check below.
	    		if(Util.check_Avalibility(profile_Info_Data.clinic_added))
	    		{
	    		if(Util.isConnectingToInternet(Doctor_Edit_Profile_Clinic.this))    	
		    	{
	    		
	    			// Caps the list at ten: with 9 clinics the add screen opens, with 10 the alert
	    			// shows. The wrapped profile goes along and this screen finishes.
	    			if (profile_Info_Data.clinic_added.size()<10) {
		    			Intent intent=new Intent(Doctor_Edit_Profile_Clinic.this,Add_Clinic_For_Edit_Profile.class);
		    			intent.putExtra("data",new DataWrapper_Doctor(profile_Info_Data));
		    			startActivity(intent);	
		    			finish();
		    		}
		    		else{
		    			Util.showAlert(Doctor_Edit_Profile_Clinic.this, "Colgate Oral Care Center", "Only 10 clinic can add", false, null, true, "Ok", 0);
		    		}
		    	
		    	}
		    	else
		    	{
		    		Util.ShowNetworkError(Doctor_Edit_Profile_Clinic.this);
		    	} 
	    		}
	    		else{
	    			
	    		    	
	    			Util.showAlert(Doctor_Edit_Profile_Clinic.this, "Colgate Oral Care Center", "No Slot Available", false, null, true, "Ok", 0);
	    				
	    			
	    		    
	    			
	    		}
	    		
	    		
	    		
	    	}
	    });
	     // ORing keeps the existing paint flags and adds the underline.
	     add_clinic.setPaintFlags(add_clinic.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
	     bindview();
	
	}

	/**
	 * Builds the Help dialog on first use and reuses the same instance after that.
	 */
	public void Show_Help() {
		if(help==null)
		{
			help=new Help(Doctor_Edit_Profile_Clinic.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		System.out.println("Resume");
		// Either static Asset flag makes the screen close on resume instead of refreshing.
		if(Asset.back_work || Asset.delete_clinic)
		{
			System.out.println(" Resume finish");
			finish();
		}
		else
		{
			// Picks the singular only for exactly one: 1 gives "1 clinic Added", 0 or 3 give "0
			// clinics Added". Only the label is refreshed here; the adapter is not rebuilt.
			if (profile_Info_Data.clinic_added.size()==1) {
    			clinic_message.setText(profile_Info_Data.clinic_added.size()+" clinic Added");
			}
			else{
    			clinic_message.setText(profile_Info_Data.clinic_added.size()+" clinics Added");
			}
			
		}
	}
	 private void bindview() {
		listview=(ListView)findViewById(R.id.clinic_list);
		// Needs clinic_message, so bindview must run after onCreate has found that view.
		update_List();
		// Accepts only letters and spaces, up to 25 characters; never attached to a view
		InputFilter filter = new InputFilter() { 
		    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) { 
		    	// dend is where the replaced range ends in the existing text, so once edits reach
		    	// position 25 every insert returns "" (rejected); returning null keeps the input
		    	// unchanged.
		    	if(dend < 25){
		            for (int i = start; i < end; i++) { 
		                if(!Character.isLetter(source.charAt(i))  && !Character.isSpace(source.charAt(i))){
		                    return "";   
		                } 
		            } 
		            return null; 
		        }
		        else
		            return "";   
		    } 
		};
		
	 }
	 /**
	  * Public so other code can refresh the screen; each call makes a new adapter over the same
	  * clinic_added list, so changes to that list appear after the next call.
	  */
	 public void update_List() {
		  adapter= new Doctor_Edit_Profile_Clinic_Adapter(Doctor_Edit_Profile_Clinic.this,Doctor_Edit_Profile_Clinic.this,profile_Info_Data.clinic_added);
			if (profile_Info_Data.clinic_added.size()==1) {
    			clinic_message.setText(profile_Info_Data.clinic_added.size()+" clinic Added");
			}
			else{
    			clinic_message.setText(profile_Info_Data.clinic_added.size()+" clinics Added");
			}
			listview.setAdapter(adapter);
	     // Runs right after setAdapter; the adapter already has the current data at that point.
	     adapter.notifyDataSetChanged();	
	     listview.invalidate();
	 }
		/**
		 * The first four buttons each check connectivity, open their screen and finish this one;
		 * offline they show the network error. menu5 marks the current section: it gets the hover
		 * background, is disabled and has an empty listener.
		 */
		public void Bottom_menu() {
			menu1=(Button)findViewById(R.id.menu1);
			menu2=(Button)findViewById(R.id.menu2);
			menu3=(Button)findViewById(R.id.menu3);
			menu4=(Button)findViewById(R.id.menu4);
			menu5=(Button)findViewById(R.id.menu5);
			
			menu1.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_View_Profile", "BottomMenu Appointment", "Click");
					if(Util.isConnectingToInternet(Doctor_Edit_Profile_Clinic.this))
			    	{
					Intent i=new Intent(Doctor_Edit_Profile_Clinic.this, Doctor_Appointments.class);
					startActivity(i);
					finish();
					}
			    	else
			    	{
			    		Util.ShowNetworkError(Doctor_Edit_Profile_Clinic.this);
		    		} 	
				}
			});
			
			menu2.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_View_Profile", "BottomMenu My Patient", "Click");
					if(Util.isConnectingToInternet(Doctor_Edit_Profile_Clinic.this))
			    	{
						Intent i=new Intent(Doctor_Edit_Profile_Clinic.this, My_favorite.class);
						startActivity(i);
						finish();
			    	}
			    	else
			    	{
			    		Util.ShowNetworkError(Doctor_Edit_Profile_Clinic.this);
		    		} 	
				}
			});
			menu3.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_View_Profile", "BottomMenu Notification", "Click");
					if(Util.isConnectingToInternet(Doctor_Edit_Profile_Clinic.this))
			    	{
					Intent i=new Intent(Doctor_Edit_Profile_Clinic.this, Doctor_Notifications.class);
					startActivity(i);
					finish();
					}
			    	else
			    	{
			    		Util.ShowNetworkError(Doctor_Edit_Profile_Clinic.this);
		    		} 	
				}
			});
			menu4.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
					Util.GA_Trackin(Doctor_Edit_Profile_Clinic.this, "Colget::Doctor_View_Profile", "BottomMenu Dentist Locator", "Click");
					if(Util.isConnectingToInternet(Doctor_Edit_Profile_Clinic.this))
			    	{
					Intent i=new Intent(Doctor_Edit_Profile_Clinic.this, DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
					}
			    	else
			    	{
			    		Util.ShowNetworkError(Doctor_Edit_Profile_Clinic.this);
		    		} 	
				}
			});
			menu5.setOnClickListener(new OnClickListener() {
				
				
				public void onClick(View v) {
						
				}
			});
			menu5.setBackgroundResource(R.drawable.more_hover);
			menu5.setEnabled(false);
		}
	 
}
