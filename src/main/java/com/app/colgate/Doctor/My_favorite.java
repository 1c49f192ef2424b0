/*
 * Shows the signed-in doctor's patient list, fetched from a remote service, with name search, an
 * expandable options panel, a bottom navigation bar, a help overlay and a share action. onCreate
 * builds the request parameters and wires the header buttons, and sets the static update flag.
 * onResume then starts the getMyPatient task, which parses the reply into two lists: the full set
 * and the currently shown subset. When it finishes, onPostExecute calls bindview, which looks up
 * the list and search views, reapplies the panel state and renders through update_List. Search
 * filtering works on the stored full list and never calls the service again.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.My_favorite_adapter_With_Delete;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

public class My_favorite extends Activity{

	EditText txt_search;
	ListView listview;
	My_favorite_adapter_With_Delete adapter;
	/**
	 * userArray is what the adapter shows; final_userArreay keeps every patient from the last
	 * fetch so filtering can start again from the full set.
	 */
	ArrayList<My_dr_favarite_data> userArray,final_userArreay;
	ImageView back,search,share;
	JSONObject object;
	/**
	 * Kept on the activity so the options panel keeps its open or closed state when bindview runs
	 * again after a later fetch.
	 */
	int visibility=View.GONE;
	String msg_txt,data;
	/**
	 * Sent with every fetch; it must hold the doctor_id pair before getMyPatient runs.
	 */
	ArrayList<NameValuePair> nameValuePairs =new ArrayList<NameValuePair>();
	boolean error;
	ProgressDialog progressDialog;
	
	ImageView more_opt1,more_opt2,more_opt3;
	
	Button menu1,menu2,menu3,menu4,menu5;
	
	Help help;
	LinearLayout more;
	public static boolean update;
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	overridePendingTransition( R.anim.fadein, R.anim.fadeout);
	setContentView(R.layout.my_favorite_view);
	TextView Header=(TextView)findViewById(R.id.title);
	Header.setTypeface(Asset.ColgateReady_Regular);
	
	 // Built here because onResume, which always follows onCreate, starts the fetch that reads
	 // this list.
	 nameValuePairs = new ArrayList<NameValuePair>();
	 nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(My_favorite.this)));
	
	
	Bottom_menu();
	
	back=(ImageView)findViewById(R.id.back);
	// Analytics start is paired with the stop in the back button and in onDestroy.
	EasyTracker.getInstance(My_favorite.this).activityStart(My_favorite.this);
	back.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			EasyTracker.getInstance(My_favorite.this).activityStop(My_favorite.this);
			finish();
		}
	});
	
	
	ImageView home=(ImageView)findViewById(R.id.home);
	home.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","Home" ,"Click");
			Intent loginIntent = new Intent(My_favorite.this,DentistMenuScreen.class);
			// CLEAR_TOP removes activities above the menu screen if it is already on the back
			// stack, so home does not stack a second copy.
			loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(loginIntent);
        	finish();
		}
	});
	
	share=(ImageView)findViewById(R.id.share);
	share.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(Util.isConnectingToInternet(My_favorite.this)){
				Share();
			}else{
				Util.ShowNetworkError(My_favorite.this);
			}
		}
	});
	
	
	ImageView help=(ImageView)findViewById(R.id.help);
	help.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Show_Help();
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","Help" ,"Click");
		}
	});
	
	// Makes the next onResume take the first branch: clear the search box and check connectivity
	// before fetching.
	update=true;
	
	
}

@Override
protected void onDestroy() {
	super.onDestroy();
	EasyTracker.getInstance(My_favorite.this).activityStop(My_favorite.this);
	finish();
}

@Override
protected void onResume() {
	super.onResume();
	
  // The flag is cleared before fetching, so only one resume takes this branch per time it is set.
  // Every other resume refetches without the connectivity check.
  if(update){
	  update=false;
	  if (Util.isConnectingToInternet(My_favorite.this)) {
			if(txt_search!=null)
			txt_search.setText("");
			new getMyPatient().execute();
		} else {
			Util.ShowNetworkError(My_favorite.this);
		}
  }else{
 new getMyPatient().execute();
  }
	
}

/**
 * Runs after every fetch, not once, so it must cope with being called again. setOnClickListener
 * and setFilters replace the earlier handlers, but a TextWatcher would be added a second time,
 * hence first_bind.
 */
private void bindview(){
	
	more_opt1=(ImageView)findViewById(R.id.send_msg_btn);
	more_opt2=(ImageView)findViewById(R.id.group_btn);
	more_opt3=(ImageView)findViewById(R.id.msg_history_btn);
	search=(ImageView)findViewById(R.id.search);
     more=(LinearLayout)findViewById(R.id.more);
	// txt_search is null only before the first bind, so this records whether the TextWatcher still
	// has to be attached.
	boolean first_bind=txt_search==null;
	txt_search=(EditText)findViewById(R.id.txt_search);
	final LinearLayout more_layout_option=(LinearLayout)findViewById(R.id.more_layout_option);
	more_layout_option.setVisibility(visibility);
	
	
	listview=(ListView)findViewById(R.id.listView1);
	// userArray is null only if no fetch has built the lists yet.
	if(userArray!=null){
	update_List();
	}
	
	more.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(visibility==View.GONE)
				visibility=2;
			else
				visibility=View.GONE;
			
			more_layout_option.setVisibility(visibility);
		}
	});
	
	more_opt1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
			if(Util.isConnectingToInternet(My_favorite.this)){
				Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","Send Message" ,"Click");
				Intent intent=new Intent(My_favorite.this,Send_Message.class);
				intent.putExtra("page", "send message");
				startActivity(intent);
			}else{
			    Util.ShowNetworkError(My_favorite.this);
				}
		}
	});
	
	more_opt2.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(Util.isConnectingToInternet(My_favorite.this)){
				Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","Add Group" ,"Click");
				Intent intent=new Intent(My_favorite.this,Add_Group.class);
				startActivity(intent);
			}else{
			    Util.ShowNetworkError(My_favorite.this);
				}
		}
	});
	
	more_opt3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(Util.isConnectingToInternet(My_favorite.this)){
				Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","Add Patient" ,"Click");
				Intent intent=new Intent(My_favorite.this,AddPatientOptionsActivity.class);
				startActivity(intent);
			}else{
			    Util.ShowNetworkError(My_favorite.this);
				}
		}
	});
	
	// letters and spaces only, up to 25 characters
	InputFilter filter = new InputFilter() {
		   
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			 
			// dend is where the edit ends in the current text, so once the edit reaches index 25
			// it is dropped. Example: with 25 characters typed, a new letter at the end has dend
			// 25 and is rejected. Otherwise the whole inserted chunk is rejected if any character
			// in it is not a letter or space, so pasting "Ann2" inserts nothing. Returning null
			// keeps the input as typed.
			if(dend < 25){
				   for (int i = start; i < end; i++) {
						if(!Character.isLetter(source.charAt(i))&&!Character.isSpace(source.charAt(i))){
						      return "";
						   }
					  }
						return null;

				   }else{
				    return "";
				   }
		}
	};
	txt_search.setFilters(new InputFilter[] { filter });
	
	
	// Attached only on the first bind so each keystroke filters once.
	if(first_bind)
	 txt_search.addTextChangedListener(new TextWatcher() {  
		   @Override  
		   public void onTextChanged(CharSequence s, int start, int before, int count) {
		    // Clearing the box points userArray back at the full list itself, not at a copy.
		    if(s.length()==0&&userArray!=null){
		    	userArray=new ArrayList<My_dr_favarite_data>();
		    	userArray=final_userArreay;
		    	update_List();
		    }else{
		    	if(final_userArreay!=null){
		    		String Search_Txt=txt_search.getText().toString();
		    		 userArray=new ArrayList<My_dr_favarite_data>();
		    		for(int i=0;i<final_userArreay.size();i++){
		    			
		    			// Case-insensitive substring match on NAME: typing "an" keeps "Anand" and
		    			// "Joan".
		    			if(final_userArreay.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase())){
		    				userArray.add(final_userArreay.get(i));
		    			}
		    		}
		    		
		    		 // An empty result still goes through update_List, so the list shows blank
		    		 // behind the alert.
		    		 if(userArray.size()<=0)	
				         Util.showAlert(My_favorite.this, "Colgate Oral Care Center", "No result found", false, null, true, "Ok", 0);
				    
				     update_List();
		    	}
		    }
		   }  
		         @Override  
		   public void beforeTextChanged(CharSequence s, int start, int count, int after) {  
		         }  
		         @Override  
		   public void afterTextChanged(Editable s) {
		   }  
		  }); 
	
	search.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Does nothing while no patients are loaded. Otherwise it runs the same filter as the
			// TextWatcher, or asks for a name when the box is empty.
			if(final_userArreay!=null&&final_userArreay.size()>0){
				
				if(txt_search.getText().toString().length()!=0){
					String Search_Txt=txt_search.getText().toString();
		            userArray=new ArrayList<My_dr_favarite_data>();
				    for(int i=0;i<final_userArreay.size();i++){
				    	
				    	if(final_userArreay.get(i).NAME.toLowerCase().contains(Search_Txt.toLowerCase())){
				    		userArray.add(final_userArreay.get(i));
				    	}
				    }
				    
				    if(userArray.size()<=0)	
				     Util.showAlert(My_favorite.this, "Colgate Oral Care Center", "No result found", false, null, true, "Ok", 0);
				    
				     update_List();
				}else{
					Util.showAlert(My_favorite.this, "Colgate Oral Care Center", "Please enter Name", false, null, true, "Ok", 0);
				}
			}
		}
	});
	
}

/**
 * Rebuilds the doctor_id parameter and starts a fresh fetch. The result reaches the screen through
 * onPostExecute and bindview.
 */
public void update_List_API(){
	
	 nameValuePairs = new ArrayList<NameValuePair>();
	 nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(My_favorite.this)));
	
	 new getMyPatient().execute();
}

/**
 * Builds a new adapter on the current userArray each time, so after filtering the list shows only
 * the subset.
 */
public void update_List() {
	
	adapter=new My_favorite_adapter_With_Delete(My_favorite.this,My_favorite.this,userArray);
	listview.setAdapter(adapter);
	adapter.notifyDataSetChanged();
	listview.invalidate();
}



public void Bottom_menu(){
	
	menu1=(Button)findViewById(R.id.menu1);
	menu2=(Button)findViewById(R.id.menu2);
	menu3=(Button)findViewById(R.id.menu3);
	menu4=(Button)findViewById(R.id.menu4);
	menu5=(Button)findViewById(R.id.menu5);
	
	menu1.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","BottomMenu Appointment" ,"Click");
			// Each navigation item needs connectivity and finishes this screen, so the back stack
			// does not grow while switching tabs.
			if (Util.isConnectingToInternet(My_favorite.this)) {
				Intent i=new Intent(My_favorite.this, Doctor_Appointments.class);
		    	startActivity(i);
		    	finish();
			} else {
				Util.ShowNetworkError(My_favorite.this);
			}
		}
	});
	
	menu2.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			
		}
	});
	
	menu3.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","BottomMenu Notification" ,"Click");
			if (Util.isConnectingToInternet(My_favorite.this)) {
				Intent i=new Intent(My_favorite.this, Doctor_Notifications.class);
		    	startActivity(i);
		    	finish();
			} else {
				Util.ShowNetworkError(My_favorite.this);
			}
		}
	});
	
	menu4.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","BottomMenu Dentist Locator" ,"Click");
			if (Util.isConnectingToInternet(My_favorite.this)) {
				Intent i=new Intent(My_favorite.this, DentistLocator_HomeScreen.class);
		    	startActivity(i);
		    	finish();
			} else {
				Util.ShowNetworkError(My_favorite.this);
			}
		}
	});
	
	menu5.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_favorite.this, "Colget::My_favorite","BottomMenu More" ,"Click");
			if (Util.isConnectingToInternet(My_favorite.this)) {
				Intent i=new Intent(My_favorite.this, More_Screen.class);
		    	startActivity(i);
		    	finish();
			} else {
				Util.ShowNetworkError(My_favorite.this);
			}
		}
	});
	
	// menu2 stands for this screen, so it is shown highlighted and disabled, and its empty
	// listener is never reached.
	menu2.setBackgroundResource(R.drawable.mypatients_hover);
	menu2.setEnabled(false);
	
}



/**
 * Fetches and parses the patient list off the UI thread and writes the results into the activity's
 * fields. onPostExecute reads those fields on the UI thread.
 */
public class getMyPatient extends AsyncTask<String, Void, Void> {

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		try{
			// Shown before the request; onPostExecute dismisses it on every outcome, including a
			// null reply.
			progressDialog = ProgressDialog.show(My_favorite.this, "", "Please Wait...", true);
		}catch(Exception e){
			
		}
	}

	@Override
	protected Void doInBackground(String... params) {

		// Returns null when there is no reply; the null check below and in onPostExecute then skip
		// parsing and rebinding.
		data = JSONfunctions.getJSONfromURL("https://www.dental-care.example/app/appservice_v5/my_patient.php?", nameValuePairs);

		try {

			if (data != null) {
				object = new JSONObject(data);
				System.out.println("data   "+data);
				msg_txt = object.getString("msg");
				// Both lists are replaced before the status check, so a reply that is not
				// "success" leaves both empty rather than keeping old data.
				userArray=new ArrayList<My_dr_favarite_data>();
			    final_userArreay=new ArrayList<My_dr_favarite_data>();

				if (msg_txt.equalsIgnoreCase("success")) {
					JSONArray array = object.getJSONArray("data");
					
					if(array!=null){
					for(int i=0;i<array.length();i++){
						   JSONObject object=array.getJSONObject(i);
						   
						   My_dr_favarite_data dr_data=new My_dr_favarite_data();
						   
						   dr_data.id=object.getString("id");
						   dr_data.NAME=object.getString("name");
						   dr_data.appointment=object.getString("appointment");
						   // Every record must have all six keys, and count must be a number;
						   // otherwise the catch below ends parsing with only the earlier records
						   // in the lists.
						   dr_data.appointment_count=object.getInt("count");
						   dr_data.appointment_id=object.getString("appointment_id");
						   dr_data.MOBILE1=object.getString("mobile");
						   userArray.add(dr_data);
						   // Both lists hold the same record objects; filtering only chooses which
						   // of them userArray references.
						   final_userArreay.add(dr_data);
					}
					
				}
				}
			}

		} catch (Exception e) {
			// Set on any parse failure, including a reply that is not JSON or has no msg key.
			error = true;
			System.out.println("Error  "+e.getMessage());
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void t) {
		try{
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}catch(Exception e){
			
		}
		
		// With no reply at all the screen is left as it was; no alert and no rebind.
		if(data!=null){
			
			if("success".equalsIgnoreCase(msg_txt)&&userArray!=null)
				bindview();
			else{
				// The empty-list alert goes through the handler with a 1 ms delay, so it is shown
				// after bindview has rendered the empty list.
				Message error_msg=Message.obtain(); 
				con_handler.sendMessageDelayed(error_msg,1);
			    bindview();
			}	
			
		}
	}
	
}

/**
 * Handles only the message posted by onPostExecute when the reply is not "success", and shows the
 * empty-list alert.
 */
Handler con_handler = new Handler() {
	@Override
	public void handleMessage(Message msg) {
		Util.showAlert(My_favorite.this, "Colgate Oral Care Center", "Patient List is empty", false, null, true, "Ok", 0);
   }
};


int help_img[] = { R.drawable.help7 };

public void Show_Help() {
	
	// The help dialog is built on first use and reused, so its image array is read only once.
	if(help==null)
		help = new Help(My_favorite.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);

	help.show();

}

/**
 * Opens the system chooser with a plain-text invitation message for the user to send through any
 * app.
 */
private void Share() {
	Intent share = new Intent(Intent.ACTION_SEND);
	share.setType("text/plain");
	share.putExtra(Intent.EXTRA_TEXT,"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
	startActivity(Intent.createChooser(share, "Share"));
}


	
	
}
