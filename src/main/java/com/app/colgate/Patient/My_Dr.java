/*
 * Lists the patient's dentists fetched from a web service and offers help, sharing, home and
 * bottom-bar navigation. onCreate builds a request with patient_id taken from
 * Util.getMobile_number and runs Get_to_MyDR when online. The task's background step fills the
 * activity fields data, msg_txt, userArray and error, and its post step reads them on the UI
 * thread. A success reply binds MyDrCustomAdapter to the list; any other non-null reply posts a
 * message to con_handler, which shows an empty-list alert, and the list is cleared. update_List
 * repeats the same fetch with a fresh request.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.Adaptor.MyDrCustomAdapter;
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

public class My_Dr extends Activity {
	ListView userList;
	MyDrCustomAdapter userAdapter;
	/**
	 * Replaced by a new list on each success reply whose data array is reached; otherwise it keeps
	 * the rows from an earlier fetch.
	 */
	ArrayList<My_dr_favarite_data> userArray;
	Button menu1,menu2,menu3,menu4,menu5;
	ImageView share;
	ImageView home,back;
	Help help;
	Context con;
	ProgressDialog progressDialog;
	/**
	 * Request parameters for Get_to_MyDR, replaced by a new list before each fetch so patient_id
	 * is never sent twice.
	 */
	ArrayList<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
	JSONObject object;
	/**
	 * msg_txt, data and error are written in doInBackground and read in onPostExecute, and
	 * AsyncTask makes the background writes visible to the post step.
	 */
	String msg_txt;
	String data;
	/**
	 * Set when parsing throws; onPostExecute clears it while taking the alert branch, so the next
	 * fetch starts clean.
	 */
	boolean error;
	/**
	 * Created during construction on the main thread, so handleMessage runs there. It ignores the
	 * message contents and always shows the same alert.
	 */
	Handler con_handler=new Handler()
	{
		@Override
		public void handleMessage(Message msg) {

			
			
			Util.showAlert(con,"Colgate Oral Care Center", "Dr. List is empty", false, null, true, "Ok", 0);
		}
	};


	
	
	//---------------------------help screen images-------------------------
		int help_img[]={R.drawable.help20};
		//-------------help screen end------------------------------------
			
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        
        setContentView(R.layout.my_dr);
        EasyTracker.getInstance(this).activityStart(this);
        TextView Header=(TextView) findViewById(R.id.title);
        Header.setTypeface(Asset.ColgateReady_Regular);
        con=this;
        
        back=(ImageView) findViewById(R.id.back);
        home=(ImageView) findViewById(R.id.home);
        // Back stops analytics and finishes; onDestroy stops the tracker too.
        back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EasyTracker.getInstance(My_Dr.this).activityStop(My_Dr.this); 
				finish();
			}
		});
        share=(ImageView) findViewById(R.id.share);
        share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(My_Dr.this)){
				Share();
				} else {
					
					Util.ShowNetworkError(My_Dr.this);
				}
				
			}
		});
       
        home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "Home", "Click");

				Intent loginIntent=new Intent(My_Dr.this,PatientMenuScreen.class);
			    	loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        	startActivity(loginIntent);
		        	finish();
				
			}
		});
        // This local view hides the help field inside onCreate, but Show_Help still uses the
        // field.
        ImageView help=(ImageView) findViewById(R.id.help);
        help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				
				Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "Help", "Click");
				Show_Help();
				
			}
		});
        // Bottom_menu needs the layout set above.
        Bottom_menu();
    	
        nameValuePairs=new ArrayList<NameValuePair>();
		// The request is keyed by the number returned from Util.getMobile_number, sent as
		// patient_id.
		nameValuePairs.add(new BasicNameValuePair("patient_id",Util.getMobile_number(this)));
		
		if(Util.isConnectingToInternet(this))
		{
	        // Runs the fetch off the UI thread. When offline only the network error appears, and
	        // the list and con_handler are not touched.
	        new Get_to_MyDR().execute();
		}
		else
		{
			Util.ShowNetworkError(this);
		}
    }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	
	}
    public void Bottom_menu()
	{
				
		menu1=(Button) findViewById(R.id.menu1);
		menu2=(Button) findViewById(R.id.menu2);
		menu3=(Button) findViewById(R.id.menu3);
		menu4=(Button) findViewById(R.id.menu4);
		menu5=(Button) findViewById(R.id.menu5);
		
		// menu2 first gets the selector, but its listener does nothing and it is switched to the
		// hover image and disabled at the end, marking this as the current tab.
		menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		
	    menu1.setOnClickListener(new OnClickListener() {
		
		
		@Override
		public void onClick(View v) {
			Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "BottomMenu Appointments", "Click");
			if(Util.isConnectingToInternet(My_Dr.this)){
			Intent i = new Intent(My_Dr.this,AppointmentList.class);
			startActivity(i);
			finish();
		} else {
			
			Util.ShowNetworkError(My_Dr.this);
			
		}
		}
	});
		
	menu2.setOnClickListener(new OnClickListener() {
			@Override
		public void onClick(View v) {
	
		 }
	});
	menu3.setOnClickListener(new OnClickListener() {
			

			public void onClick(View v) {
				Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "BottomMenu Notifications", "Click");
				
				if(Util.isConnectingToInternet(My_Dr.this)){
				Intent i = new Intent(My_Dr.this,Patient_Notifications.class);
				startActivity(i);
				finish();
				} else {
					
					Util.ShowNetworkError(My_Dr.this);
					
				}
		}
	});	
	menu4.setOnClickListener(new OnClickListener() {
		
		
		public void onClick(View v) {
			Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "BottomMenu Dentist Locator", "Click");
			if(Util.isConnectingToInternet(My_Dr.this)){
			Intent i = new Intent(My_Dr.this,DentistLocator_HomeScreen.class);
			startActivity(i);
			finish();
			} else {
				
				Util.ShowNetworkError(My_Dr.this);
				
			}
		}
	});
menu5.setOnClickListener(new OnClickListener() {
		
		@Override
	public void onClick(View v) {
			Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "BottomMenu More", "Click");
			
			if(Util.isConnectingToInternet(My_Dr.this)){
			Intent i = new Intent(My_Dr.this,More_Screen.class);
			startActivity(i);
			finish();
			} else {
				
				Util.ShowNetworkError(My_Dr.this);
			}
			
		}
	});
menu2.setBackgroundResource(R.drawable.my_dr_btn_hover);
menu2.setEnabled(false);
}
	   
	/**
	 * Takes no parameters and returns nothing; results pass through the activity's fields instead
	 * of the AsyncTask result.
	 */
	public class Get_to_MyDR extends AsyncTask<String, Void, Void>
	{
		@Override
	    protected void onPreExecute() {
			super.onPreExecute();
			// A failure to show the progress dialog is swallowed so the fetch still runs, and
			// progressDialog then keeps its earlier value.
			try{
								progressDialog= ProgressDialog.show(My_Dr.this, "", "Please Wait...", true);
				}
			catch(Exception e)
			{
				
			}
			}
		@Override
		protected void onPostExecute(Void result) {

			try

            {
				// Dismissed before the result is handled, whether or not the fetch succeeded.
				if(progressDialog!=null)
				{
                    progressDialog.dismiss();
				}
            }
			catch(Exception e)
			{}

			// When data is null nothing more happens: no alert, and the list keeps whatever it
			// showed.
			if(data!=null)
			{
			
				// All four conditions must hold. For example, a "success" reply whose third row
				// lacks MOBILE1 sets error and falls through to the alert branch.
				if(msg_txt!=null&&msg_txt.equalsIgnoreCase("success")&&userArray!=null&&!error)
				{
					bindView();
					
					
				}
				else
				{
					// Cleared before the alert is posted, so a later successful fetch is not
					// treated as failed.
					error=false;
					Message msg=Message.obtain();
					// Posted with a 1 ms delay, so the alert appears from a later main-thread
					// message after onPostExecute returns.
					con_handler.sendMessageDelayed(msg, 1);
					// userList is only assigned in bindView, so it is null here unless an earlier
					// fetch succeeded; clearing the adapter removes those stale rows.
					if(userList!=null)
					{
						userList.setAdapter(null);
						userList.invalidate();
						
					}
				}
			}
			
			

			}
		@Override
		protected Void doInBackground(String... arg0) {

			// A null return skips all parsing and leaves msg_txt, userArray and error as they were
			// from any earlier run.
			data =JSONfunctions.getJSONfromURL("https://www.dental-portal.example/app/appservice_v5/my_dentist.php?", nameValuePairs);
			try
			{
				if(data != null)
				{
					object = new JSONObject(data);
					System.out.println("data   "+data);
					// getString throws if "msg" is missing; the catch below then sets error.
					msg_txt=object.getString("msg");
					
					if(msg_txt!=null&&msg_txt.equalsIgnoreCase("success"))
					{

						// getJSONArray throws when "data" is missing or not an array, which also
						// ends in the catch.
						JSONArray dataArray = object.getJSONArray("data"); 
						if(dataArray != null)
						{
							// If a row fails part-way, userArray keeps the rows parsed so far, but
							// error makes onPostExecute skip them.
							userArray=new ArrayList<My_dr_favarite_data>();
	  
							for (int i = 0; i < dataArray.length(); i++)
							{
								JSONObject jsonObject=dataArray.getJSONObject(i);
								
									
									My_dr_favarite_data My_dr_favarite_data=new My_dr_favarite_data();
									
								
								
									// Each row needs id, NAME and MOBILE1; a missing key throws
									// and stops the rest of the parse.
									My_dr_favarite_data.id=jsonObject.getString("id");
									My_dr_favarite_data.NAME=jsonObject.getString("NAME");
									My_dr_favarite_data.MOBILE1=jsonObject.getString("MOBILE1");
									
									userArray.add(	My_dr_favarite_data);
							
								
							}
						}
					}
				}
			 
		}
			catch(Exception ex)
			{
				error=true;
				System.out.println("Error  "+ex.getMessage());
				}
			return null;
		}}
	private void bindView(){
		// A new adapter wraps the current userArray on every successful fetch, and the activity is
		// passed as its last argument as well as its context.
		userAdapter = new MyDrCustomAdapter(My_Dr.this, R.layout.my_dr_row,userArray,this);
		userList = (ListView) findViewById(R.id.listView1);
		userList.setItemsCanFocus(false);
		userList.setAdapter(userAdapter);
	
		userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			 // Row taps only log and show the position in a toast; no screen is opened.
			 public void onItemClick(AdapterView<?> parent, final View view,int position, long id) {
				Util.GA_Trackin(My_Dr.this , "Colget::My_Dr", "List View", "Click");
				
	        	 Log.i("List View Clicked","**********");
	        	 Toast.makeText(My_Dr.this, "List View Clicked:" +position, Toast.LENGTH_LONG)
					.show();
	    	 }
		});
	}
	
	
	/**
	 * Refetches with a fresh patient_id request; unlike onCreate, it does not check connectivity
	 * before starting the task.
	 */
	public void update_List()
	{
	 	 
		nameValuePairs=new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("patient_id",Util.getMobile_number(this)));
		new Get_to_MyDR().execute();
		
	}


 /**
  * Builds the help dialog once with the single image in help_img and reuses it on later taps.
  */
 public void Show_Help()
 {
	 if(help==null)
	 {
		 help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
	 }
	 help.show();
 }
  
    private void Share(){
  // Plain-text share through a chooser, whose message speaks to clinics instead of using the text
  // from the more screen.
  Intent share = new Intent(Intent.ACTION_SEND);
  share.setType("text/plain");
  share.putExtra(Intent.EXTRA_TEXT, "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar");
        startActivity(Intent.createChooser(share, "Share"));
}
	
}
