/*
 * Lists articles for the patient. onCreate stores "patient" as the user type, wires the header
 * icons and the bottom menu, then starts URLAsyncTask. That task shows a progress dialog, fetches
 * the article JSON for the stored user type on a background thread and lets parseJson fill msg and
 * the dentist list. onPostExecute then binds Patient_Articles_Adapter, or alerts "No articles"
 * when msg is not "success". Because the user type was just set to patient, the bottom menu takes
 * its patient branches unless the stored type changes later.
 */
package com.app.colgate.Patient;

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
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Patient.Adaptor.Patient_Articles_Adapter;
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

public class Patient_Articles extends Activity {
	ListView articleslist;
	/**
	 * Server status read by parseJson; stays null if the response could not be parsed.
	 */
	String msg;
	/**
	 * Parsed articles, null until a successful response; the articles icon reads its last element.
	 */
	ArrayList<Detist_Article_Data> dentist;
	Patient_Articles_Adapter custom;
	ProgressDialog progressDialog;
	ImageView back,share,home,article_icon;
	Button menu1,menu2,menu3,menu4,menu5;
	Context con;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		con=this;
		// Stored before anything else, so the fetch query and every bottom-menu branch see
		// "patient".
		Util.setUser_Type(con, "patient");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.dentist_article_list);
		TextView Header=(TextView)findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		back=(ImageView)findViewById(R.id.back);
		home=(ImageView)findViewById(R.id.home);
		article_icon=(ImageView)findViewById(R.id.articles_icon);
		articleslist=(ListView)findViewById(R.id.listView_article);
		
		article_icon.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ignores taps before loading finishes or when no articles came back, so
				// get(size()-1) never runs on a null or empty list.
				if(dentist == null || dentist.isEmpty())
				{
					return;
				}
				if(Util.isConnectingToInternet(Patient_Articles.this))
				{
					Intent i = new Intent(Patient_Articles.this,Patient_Previous_Article.class);
					// Passes the id of the last listed article; for example, ids 10, 11 and 12
					// give last_id 12.
					i.putExtra("last_id",dentist.get(dentist.size()-1).id);
					startActivity(i);
				}else{Util.ShowNetworkError(Patient_Articles.this);}

				}
		});
		
		share=(ImageView)findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Patient_Articles.this))
				{
					Share();
				}else{Util.ShowNetworkError(Patient_Articles.this);}

			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(Patient_Articles.this).activityStop(Patient_Articles.this); 
				finish();
			}
		});
		
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {

				Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "Home", "Click");
				Intent loginIntent = new Intent(Patient_Articles.this, PatientMenuScreen.class);
				// CLEAR_TOP returns to an existing PatientMenuScreen and removes the activities
				// stacked above it instead of adding a new copy.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				EasyTracker.getInstance(Patient_Articles.this).activityStop(Patient_Articles.this); 
				finish();
			}						
		});
		
		
		Bottom_menu();
		
		new URLAsyncTask().execute();
		
	}
	
	/**
	 * Wires the five bottom buttons; each one finishes this screen after starting its target.
	 * Buttons 1, 2, 3 and 5 require a connection and pick the patient or doctor screen from the
	 * stored user type, while button 4 opens the dentist locator without checking the connection.
	 */
	public void Bottom_menu(){
		
		
		menu1=(Button)findViewById(R.id.menu1);
		menu2=(Button)findViewById(R.id.menu2);
		menu3=(Button)findViewById(R.id.menu3);
		menu4=(Button)findViewById(R.id.menu4);
		menu5=(Button)findViewById(R.id.menu5);
		
		
		// Button 2 gets a different background for patients than for doctors.
		if(Util.getUser_Type(this).equalsIgnoreCase("patient")){
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		}else{
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		
		menu1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "BottomMenu Appointment", "Click");
				if(Util.isConnectingToInternet(Patient_Articles.this))
				{
					if(Util.getUser_Type(Patient_Articles.this).equalsIgnoreCase("patient")){
						Intent i = new Intent(Patient_Articles.this, AppointmentList.class);
						startActivity(i);
					}else{
						Intent i = new Intent(Patient_Articles.this, Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
					
				}else{Util.ShowNetworkError(Patient_Articles.this);}
			}
		});
		
		menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Util.isConnectingToInternet(Patient_Articles.this)){
					if(Util.getUser_Type(Patient_Articles.this).equalsIgnoreCase("patient")){
						Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "BottomMenu My Dr" , "Click");
						Intent i = new Intent(Patient_Articles.this, My_Dr.class);
						startActivity(i);
					}else{
						Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "BottomMenu My Patient" , "Click");
						Intent i = new Intent(Patient_Articles.this, My_favorite.class);
						startActivity(i);
					}
					finish();
				}else{
					Util.ShowNetworkError(Patient_Articles.this);
				}
				
				}
		});
				
		menu3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "BottomMenu Notification", "Click");
				if(Util.isConnectingToInternet(Patient_Articles.this)){
					if(Util.getUser_Type(Patient_Articles.this).equalsIgnoreCase("patient")){
						Intent i = new Intent(Patient_Articles.this, Patient_Notifications.class);
						startActivity(i);
					}else{
						Intent i = new Intent(Patient_Articles.this, Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				}else{Util.ShowNetworkError(Patient_Articles.this);}
			}
		});
		
		menu4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Patient_Articles.this,"Colget::Patient_Articles", "BottomMenu Dentist Locator", "Click");
				Intent i = new Intent(con,DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
				
			}
		});
		
		menu5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(Patient_Articles.this)){
					if(Util.getUser_Type(Patient_Articles.this).equalsIgnoreCase("patient")){
						Intent i = new Intent(Patient_Articles.this, More_Screen.class);
						startActivity(i);
					}else{
						Intent i = new Intent(Patient_Articles.this, com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
					}
					finish();
				}else{Util.ShowNetworkError(Patient_Articles.this);}
				
				
			}
		});
	}
	
	/**
	 * Runs the request off the UI thread. The dialog is created in onPreExecute on the UI thread,
	 * and the adapter is bound in onPostExecute after doInBackground has set msg and dentist.
	 */
	private class URLAsyncTask extends AsyncTask<String, Void, Void>
	{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Patient_Articles.this, "", "Please Wait...", true);
			progressDialog.show();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			// The type query parameter comes from the stored user type, "patient" here.
			String json = JSONfunctions.getJSONfromURL("https://www.articles-service.example/app/appservice_v5/get_articles.php?type="+Util.getUser_Type(con), null);
			parseJson(json);
			return null;
		}
		
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			// Writing the literal first keeps this false, not throwing, when msg is still null.
			if("success".equals(msg)){
				custom = new Patient_Articles_Adapter(con,Patient_Articles.this,dentist);
				articleslist.setAdapter(custom);
			}else{Util.showAlert(con,"Colgate Oral Care Center","No articles",false , null, true, "Ok",0);}
			
		}
	}
	
	/**
	 * Expects an object with "msg" and, on "success", a "data" array. A missing key throws
	 * JSONException, which is only printed, so a failure partway through the loop leaves msg as
	 * "success" with only the articles read before it.
	 */
	private void parseJson(String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);

			msg = jsonObject.getString("msg");
			
			if (msg.equals("success")) {
				JSONArray array = jsonObject.getJSONArray("data");
				
				dentist = new ArrayList<Detist_Article_Data>();
				// Each element must carry article_desc, article_name, article_image, an integer id
				// and articles_pdf.
				for (int i = 0; i < array.length(); i++) {
					Detist_Article_Data dentistarticledata = new Detist_Article_Data();
					JSONObject jsonObject1 = array.getJSONObject(i);
					dentistarticledata.description = jsonObject1.getString("article_desc");
					dentistarticledata.header = jsonObject1.getString("article_name");
					dentistarticledata.preview = jsonObject1.getString("article_image");
					dentistarticledata.id = jsonObject1.getInt("id");
					dentistarticledata.pdf=jsonObject1.getString("articles_pdf");
					dentist.add(dentistarticledata);
					
									
				}

				
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}
	
	private void Share() {
		// Same chooser-based plain-text share as the menu screen, with a different message.
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,"Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
