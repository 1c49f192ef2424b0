/*
 * Shows one appointment to a dentist user. It loads the appointment by the integer "id" extra,
 * fills the screen from the reply, and lets the user save a note, cancel the appointment, or open
 * the reschedule, patient, group and history screens. Three AsyncTasks post form fields to a JSON
 * service. Each writes the shared response, msg_txt and exception fields on a background thread,
 * and its onPostExecute reads them on the UI thread. The details task must succeed before anything
 * else works: bindView, which wires the detail views and their action buttons, runs only after it,
 * and the save and cancel tasks send patient_no_txt and clinic_id_txt that it fills in.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class AppointmentDetails extends Activity{
	Context con;
	TextView  time,clinic_name,patient_name,patient_no,patient_email,date,complaint;
	ImageView save_btn,share;
	EditText note;
	/**
	 * Appointment values copied from the details reply, plus response and msg_txt, which hold
	 * whatever the most recently finished task received.
	 */
	String response ,msg_txt,date_txt,time_txt,complaint_txt,note_txt,patient_email_txt,clinic_id_txt,
	clinic_name_txt,patient_name_txt,patient_no_txt;
	Button reschedule_btn,cancel_btn,menu1,menu2,menu3,menu4,menu5;
	/**
	 * Appointment id from the launching intent. All three tasks send it as appointment_id, and it
	 * is forwarded to the reschedule screen.
	 */
	int id;
	ProgressDialog progressDialog;
	LayoutInflater inflate;
	/**
	 * Set in onDestroy and checked only by DetailsAsyncTask.onPostExecute, so bindView is not run
	 * for an activity that has already been torn down.
	 */
	boolean destroyed;
    /**
     * Weekday shown before the date. It comes from the optional "day" extra, or, when that is
     * absent, DetailsAsyncTask derives it from the appointment date.
     */
    String day;
    InputMethodManager imm ;
    /**
     * True when the last request's reply had a msg other than "success" or could not be parsed.
     * doInBackground leaves it untouched when the response is null or empty, so the onPostExecute
     * handlers clear it on their failure paths and the next task starts from false.
     */
    public boolean exception=false;

	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 con=this;
	 	 EasyTracker.getInstance(this).activityStart(this);
	 	 overridePendingTransition (R.anim.fadein , R.anim.fadeout);
	 	 inflate=getLayoutInflater();
	 	 imm =  (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

		 // The extras bundle and the "id" int are required; a missing id reads as 0.
		 id=getIntent().getExtras().getInt("id");
		 System.out.println("v.getId()  "+id);

		 // "day" is optional. Any failure is swallowed and leaves day null, and DetailsAsyncTask
		 // then computes it.
		 try{
			 day=getIntent().getExtras().getString("day");
		 }catch(Exception e){}
		 setContentView(R.layout.appointment_details);

		  TextView Header=(TextView)findViewById(R.id.title);
		  Header.setTypeface(Asset.ColgateReady_Regular); 

		  ImageView back=(ImageView)findViewById(R.id.back);
		  back.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(AppointmentDetails.this).activityStop(AppointmentDetails.this);
  			 	finish();
				
			}
		});
		  
		  share=(ImageView)findViewById(R.id.share);
		  share.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 if(Util.isConnectingToInternet(AppointmentDetails.this)){
					 Share();
				 }
				 else{
					 Util.ShowNetworkError(AppointmentDetails.this);
				 }
			}
		});
		  ImageView home=(ImageView)findViewById(R.id.home);
		  home.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Home", "Click");
				  Intent loginIntent = new Intent(AppointmentDetails.this, DentistMenuScreen.class);
					loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(loginIntent); 
			  		finish();
			}
		});
		 
		  ImageView help=(ImageView)findViewById(R.id.help);
		  help.setOnClickListener(new  OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Show_Help();
				 Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Help", "Click");
			}
		});
		 Bottom_menu();
		 
			 // The first load runs only when online. Otherwise bindView never runs, and only the
			 // header and bottom menu respond.
			 if(Util.isConnectingToInternet(con)){
				 new DetailsAsyncTask().execute("https://api.example/app/appservice_v5/appointments_details.php?");
			 }
			 else{
				 Util.ShowNetworkError(con);
			 }
	 }

		/**
		 * Public with a single View parameter, the shape a layout onClick attribute needs. It
		 * opens the appointments list without finishing this screen.
		 */
		public void Calender_Click(View view){
			Intent intent=new Intent(this,Doctor_Appointments.class);
			startActivity(intent);
		}
		 Help help;
		 /**
		  * The help dialog is built on first use and then reused, showing the images in help_img.
		  */
		 public void Show_Help(){
				 if(help==null){
					    help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
				 }
				 help.show();
		}
		 int[]help_img={
				 R.drawable.help3,
		 		 
		 };
 
		/**
		 * Called only from DetailsAsyncTask.onPostExecute after a successful load. A reload from
		 * onResume calls it again, which rebinds the texts and replaces the listeners.
		 */
		public void bindView(){
			date=(TextView)findViewById(R.id.date_text);
			date.setText(day+date_txt);
			
			time=(TextView)findViewById(R.id.appointment_time);
			// time_txt must contain " - ". The start is the text before " -" and the end is
			// everything from one character after the dash. For "10:00 - 10:30" that gives "10:00"
			// and " 10:30", and each part is formatted by Util.Display_Time. Without " -", indexOf
			// returns -1 and substring throws.
			time.setText(Util.Display_Time(time_txt.substring(0, time_txt.indexOf(" -")),this)+" - "+Util.Display_Time(time_txt.substring(time_txt.indexOf("- ")+1)	,this));
			
			clinic_name=(TextView)findViewById(R.id.clinictext);
			clinic_name.setText(clinic_name_txt);
			
			patient_name=(TextView)findViewById(R.id.patient_name);
			patient_name.setText(patient_name_txt);
			
			
			patient_no=(TextView)findViewById(R.id.patient_no);
			LinearLayout patient_deatils=(LinearLayout)findViewById(R.id.patient_deatils);
			// Tapping the patient block opens the patient screen, passing the patient mobile
			// number as patient_id and from=1.
			patient_deatils.setOnClickListener(new  OnClickListener() {
				
				@Override
				public void onClick(View v) {
                   Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Patient Name Click", "Click");
					Intent i=new Intent(AppointmentDetails.this,PateintDetails.class);
					i.putExtra("TitleName", patient_name_txt);
					i.putExtra("patient_id",patient_no_txt);
					i.putExtra("from", 1);
					startActivity(i);
				}
			});
			patient_no.setText(patient_no_txt);
			
			patient_email=(TextView)findViewById(R.id.patient_email);
			// The email row is hidden when the reply's email string is empty rather than showing a
			// blank line.
			if(patient_email_txt.length()>0){
				patient_email.setText(patient_email_txt);}
			else{
				patient_email.setVisibility(View.GONE);
			}
			
			
			complaint=(TextView)findViewById(R.id.complaints);
			complaint.setText(complaint_txt);
			
	        note=(EditText)findViewById(R.id.note);
	       
	        // The note is prefilled only when the server returned non-empty notes, so the field's
	        // hint stays visible otherwise.
	        if(note_txt!=null){
	        	if(note_txt.length()>0){
	        	    note.setText(note_txt);
	        }
	        }
			
	        reschedule_btn=(Button)findViewById(R.id.reschedule_btn);
			reschedule_btn.setOnClickListener(new  OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Reschedule Appoinment", "Click");
					if(Util.isConnectingToInternet(AppointmentDetails.this)){
						 // Rescheduling hands over the same appointment id and the weekday already
						 // resolved on this screen.
						 Intent  intent=new Intent(con,DoctorNotification_AppointmentDetails.class);
						 intent.putExtra("id", id);
						 intent.putExtra("day", day);
						 con.startActivity(intent);
				     }
					 else{
						 Util.ShowNetworkError(AppointmentDetails.this);
					 }
				}
			});
		  
			cancel_btn=(Button)findViewById(R.id.cancel_btn);
			cancel_btn.setOnClickListener(new  OnClickListener() {
				
				@Override
				public void onClick(View v) {
					   // Confirmation goes through this class's own showAlert: "Yes" starts the
					   // cancel request and "No" just closes the dialog.
					   showAlert(AppointmentDetails.this,"Colgate Oral Care Center", "Are you sure you want to cancel?", true,"No", true,"Yes",0);
				}
			});
			
			
			save_btn=(ImageView)findViewById(R.id.save_btn);
			save_btn.setOnClickListener(new  OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty note is rejected with an alert before any network call. On a valid
					// note the keyboard is hidden first so the progress dialog is not covered.
					if(note.getText().length()>0){
						Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Save", "Click");
						imm.hideSoftInputFromWindow(note.getWindowToken(),0);
				      if(Util.isConnectingToInternet(AppointmentDetails.this)){
						   new SaveNotesAsyncTask().execute("https://api.example/app/appservice_v5/update_notes.php?");
					    }
					    else{
					    	Util.ShowNetworkError(AppointmentDetails.this);
					    }  
					}
					else{
						Util.showAlert(AppointmentDetails.this,"Colgate Oral Care Center", "Please enter note",false, null, true, "Ok", 0);
					}
				}
			});

			Button Add_to_group=(Button)findViewById(R.id.Add_to_group);
			Add_to_group.setOnClickListener(new  OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Add to group", "Click");
					if(Util.isConnectingToInternet(AppointmentDetails.this)){
						   Intent intent=new Intent(AppointmentDetails.this,Patient_Add_Group.class);
						   System.out.println(patient_no_txt);
						   intent.putExtra("patient_id",patient_no_txt);
						   startActivity(intent);
					    }
					    else{
					    	Util.ShowNetworkError(AppointmentDetails.this);
					    }  
				}
			});

			Button appointment_history=(Button)findViewById(R.id.appointment_history);
			appointment_history.setOnClickListener(new  OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "Appoinment History", "Click");
				    if(Util.isConnectingToInternet(AppointmentDetails.this)){
					   Intent intent=new Intent(AppointmentDetails.this,Appointment_History.class);
					   intent.putExtra("patient_id",patient_no_txt);
					   startActivity(intent);
				    }
				    else{
				    	Util.ShowNetworkError(AppointmentDetails.this);
				    }  
				}
			});
		}

		/**
		 * Whatever texts are passed, the positive button always runs the cancellation request
		 * (after a connectivity check), and the negative button closes the dialog with no action.
		 */
		public  void showAlert(Context con,String Title,String Message,boolean negativ_show,String negative_txt,boolean positiveshow,String positive_txt,int action)
		{
				AlertDialog.Builder 	alertbox = new AlertDialog.Builder(con);
				alertbox.setIcon(R.drawable.ic_launcher);
				alertbox.setTitle(Title);
				alertbox.setMessage(Message);
		 	    if(positiveshow){
				    alertbox.setPositiveButton(positive_txt, new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) 
						 {
							   if(Util.isConnectingToInternet(AppointmentDetails.this)){
							    new AppointmentCancelAsyncTask().execute("https://api.example/app/appservice_v5/cancel_appointments.php?");
						    }
						    else{
						    	Util.ShowNetworkError(AppointmentDetails.this);
						    }  
						 }
				    });				
		 	    }

			    if(negativ_show){
				    alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() {
						 public void onClick(DialogInterface dialog, int which) 
						 {
						
						 }
					});
			    }
				
			    alertbox.show();
			
		}

	  @Override
		protected void onResume() {
		    super.onResume();
		    // When the static Asset.back_work flag is true, it is cleared before the details are
		    // reloaded, so later resumes do not fetch again until the flag is set anew.
		    if (Asset.back_work) {
		    	Asset.back_work = false;
		    	new DetailsAsyncTask().execute("https://api.example/app/appservice_v5/appointments_details.php?");
		    }
		}

	  @Override
		protected void onDestroy() {
		    // Marks the activity gone before dismissing the dialog, so a details task still
		    // running will skip bindView.
		    destroyed = true;
		    if (progressDialog != null && progressDialog.isShowing()) {
		    	progressDialog.dismiss();
		    }
		    super.onDestroy();
		 	EasyTracker.getInstance(this).activityStop(this);
		    finish();
		} 
	  
	 /**
	  * Wires the five bottom tabs. menu1 stands for the current section and is highlighted and
	  * disabled. The other tabs check connectivity, open their screen and finish this one.
	  */
	 public void Bottom_menu() {

		 // Bottom Menu
			menu1 = (Button) findViewById(R.id.menu1);
			menu2 = (Button) findViewById(R.id.menu2);
			menu3 = (Button) findViewById(R.id.menu3);
			menu4 = (Button) findViewById(R.id.menu4);
			menu5 = (Button) findViewById(R.id.menu5);
			

			// The empty listener does nothing, and the button is disabled below anyway.
			menu1.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
				}
			});
			menu2.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "BottomMenu My Patient", "Click");
					if (Util.isConnectingToInternet(AppointmentDetails.this)) {
						Intent i = new Intent(AppointmentDetails.this, My_favorite.class);
						 startActivity(i);
						 finish();
					} else {
						Util.ShowNetworkError(AppointmentDetails.this);
					} 
				}
			});
			menu3.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "BottomMenu Notification", "Click");
					if (Util.isConnectingToInternet(AppointmentDetails.this)) {
						Intent i = new Intent(AppointmentDetails.this, Doctor_Notifications.class);
						 startActivity(i);
						 finish();
					} else {
						Util.ShowNetworkError(AppointmentDetails.this);
					} 
				}
			});
			menu4.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "BottomMenu Dentist Locator", "Click");
					if (Util.isConnectingToInternet(AppointmentDetails.this)) {
						Intent i = new Intent(AppointmentDetails.this, DentistLocator_HomeScreen.class);
						 startActivity(i);
						 finish();
					} else {
						Util.ShowNetworkError(AppointmentDetails.this);
					} 
				}
			});
			menu5.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					Util.GA_Trackin(AppointmentDetails.this, "Colget::AppointmentDetails", "BottomMenu More", "Click");
					if (Util.isConnectingToInternet(AppointmentDetails.this)) {
						Intent i = new Intent(AppointmentDetails.this, More_Screen.class);
						startActivity(i);
						finish();
					} else {
						Util.ShowNetworkError(AppointmentDetails.this);
					} 
				}
			});


	    menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
     }
	 
	  /**
	   * Sends a fixed plain-text invitation through the system chooser. It is reached only when
	   * the share button finds a connection.
	   */
	  private void Share() {
			Intent sendIntent = new Intent();  
			sendIntent.setAction(Intent.ACTION_SEND);  
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar"); 
			startActivity(Intent.createChooser(sendIntent,"Share"));
		}
	  
  
	    /** Appointment Cancel Task */
		private class AppointmentCancelAsyncTask extends AsyncTask<String, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
			}
	  
			@Override
			protected Void doInBackground(String... params) {

				// Posts from="doctor", the appointment id, the patient mobile from the details
				// reply, and the user's stored mobile number as doctor_id.
				String url = params[0];
				ArrayList<NameValuePair> nameValuePairs;
				nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("from","doctor"));
				nameValuePairs.add(new BasicNameValuePair("appointment_id",""+id));
				nameValuePairs.add(new BasicNameValuePair("patient_id",patient_no_txt));
				nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(AppointmentDetails.this)));
				
				
				response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
				System.out.println("Response :"+response);
				
				// A reply whose msg is not "success", or one that fails to parse, marks failure. A
				// null or empty reply leaves the flag as it was, and onPostExecute clears it.
				if (response != null) {
					if (response.length() > 0) {
						try {
						   JSONObject object = new JSONObject(response);
						   msg_txt = object.getString("msg");
						   System.out.println("Msg :"+msg_txt);
						   if (msg_txt.equalsIgnoreCase("success")) {
							   exception = false;
						   }
						   else{
							  exception = true; 
						   }
					     } catch (Exception e) {
							  exception = true;
						} 
	
					}
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				progressDialog.dismiss();
				super.onPostExecute(result);
      			if (response != null) {
					if (response.length() > 0) {
				        // On success it shows a toast, returns to the dentist menu with CLEAR_TOP
				        // so screens above it are dropped, and finishes. On failure nothing is
				        // shown and the flag is only reset.
				        if (!exception) {
				        	Toast.makeText(AppointmentDetails.this, "Appointment cancelled successfully",Toast.LENGTH_LONG).show();
				        	Intent  loginIntent = new Intent(con, DentistMenuScreen.class);
							loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							startActivity(loginIntent); 
					  		finish();
				        } else {
				        	exception = false;
						}
					} else {
						exception=false;
					}
				} else {
					exception=false;
				}
			}
		}
		
		
	    /** Appointment Details  Task */
		private class DetailsAsyncTask extends AsyncTask<String, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = ProgressDialog.show(AppointmentDetails.this, "", "Please Wait...", true);
			}
	  
			@Override
			protected Void doInBackground(String... params) {

				String url = params[0];
				ArrayList<NameValuePair> nameValuePairs;
				nameValuePairs = new ArrayList<NameValuePair>();
				// Only the appointment id is sent; the reply carries every field bindView shows.
				nameValuePairs.add(new BasicNameValuePair("appointment_id",""+id));
				System.out.println("Mobile No :"+Util.getMobile_number(AppointmentDetails.this));
				
				response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
				System.out.println("Response :"+response+"   nameValuePairs"+nameValuePairs);
				
				if (response != null) {
					if (response.length() > 0) {
						try {
						   JSONObject object = new JSONObject(response);
						   msg_txt = object.getString("msg");
						   System.out.println("Msg :"+msg_txt);
						   if (msg_txt.equalsIgnoreCase("success")) {
							   JSONArray arr = object.getJSONArray("data");
							   // An empty data array counts as failure, so bindView is skipped.
							   // With several entries, the loop leaves the last entry's values in
							   // the fields.
							   exception = arr.length() == 0;
								if (arr!=null) {
									 for (int i = 0; i < arr.length(); i++) {
											JSONObject jobj = arr.getJSONObject(i);
											date_txt = jobj.getString("appointment_date");
											time_txt = jobj.getString("time");
										    note_txt = jobj.getString("notes");
										    clinic_name_txt = jobj.getString("clinic_name");
										    patient_name_txt  = jobj.getString("patient_name");
										    clinic_id_txt = jobj.getString("clinic_id");
										    patient_no_txt  = jobj.getString("patient_mobile");
										    patient_email_txt  = jobj.getString("email");
										    complaint_txt  = jobj.getString("complaints");
									 }
									 
									 // Derive the weekday from the appointment date when it was not passed in
									 if(day==null){
									       System.out.println("@@@@@  day  "+day);
										    DateFormat df = new SimpleDateFormat("dd/MM/yyyy");  
										    try {
											    Date d= df.parse(date_txt); 
											    DateFormat df1 = new SimpleDateFormat("dd/MM/yyyy");  
											 					 
											 	df1.format(d); 
											 	SimpleDateFormat dayFormat = new SimpleDateFormat("EEE",Locale.US);
											
											 	day = dayFormat.format(d); 							
											 	System.out.println("Week Day :"+day); 
											 	
										     } catch (ParseException e) {
											     e.printStackTrace();
										    } 
									 }
									 
							    }

						   }
						   else{
							  exception = true; 
						   }
					     } catch (Exception e) {
							  exception = true;
						} 
	
					}
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				// The dialog is dismissed before the destroyed check, so it is closed even when
				// binding is skipped.
				progressDialog.dismiss();
				super.onPostExecute(result);
				if (destroyed) {
					return;
				}
      			if (response != null) {
					if (response.length() > 0) {
				        if (!exception) {
				        	System.out.println("Bind");
				        	bindView();
				        } else {
				        	exception = false;
						}
					} else {
						exception=false;
					}
				} else {
					exception=false;
				}
			}
		}
	 	
	    /** Save Notes Async Task */
		private class SaveNotesAsyncTask extends AsyncTask<String, Void, Void> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
			}
	  
			@Override
			protected Void doInBackground(String... params) {

				String url = params[0];
				ArrayList<NameValuePair> nameValuePairs;
				nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("appointment_id",""+id));
				nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(AppointmentDetails.this)));
				// The note text is read from the EditText here, on the background thread.
				// clinic_id and patient_id come from the earlier details reply.
				nameValuePairs.add(new BasicNameValuePair("notes",note.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("patient_id",patient_no_txt));
				nameValuePairs.add(new BasicNameValuePair("clinic_id",clinic_id_txt));
				
				response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
				System.out.println("Response :"+response);
				
				if (response != null) {
					if (response.length() > 0) {
						try {
						   JSONObject object = new JSONObject(response);
						   msg_txt = object.getString("msg");
						   System.out.println("Msg :"+msg_txt);
						   if (msg_txt.equalsIgnoreCase("success")) {
							   exception = false;
						   }
						   else{
							  exception = true; 
						   }
					     } catch (Exception e) {
							  exception = true;
						} 
	
					}
				}
				
				return null;
			}

			@Override
			protected void onPostExecute(Void result) {
				progressDialog.dismiss();
				super.onPostExecute(result);
      			if (response != null) {
					if (response.length() > 0) {
				        // Success shows a toast and leaves the user on this screen. Failure shows
				        // nothing and only resets the flag.
				        if (!exception) {
				        	Toast.makeText(AppointmentDetails.this, "Notes saved successfully",Toast.LENGTH_LONG).show();
				        } else {
				        	exception = false;
						}
					} else {
						exception=false;
					}
				} else {
					exception=false;
				}
			}
		}
}
