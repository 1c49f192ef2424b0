/*
 * Runs the dentist search screen: the user enters an area, a name or a six-digit pin, or picks
 * advanced filters, and the screen sends those terms to the locator service. When matches come
 * back it opens the results screen. Each search handler appends its terms and default filter
 * values to the shared nameValuePairs list, saves area, name and pin through Util, and starts the
 * Result_data task. That task fetches and parses the response on a background thread into the
 * static result array. Back on the main thread it either moves on to the results or shows an
 * alert. An OHM checkbox adds its own flag to the request, and the bottom menu and help overlays
 * depend on login status and user type.
 */
package com.app.colgate.DentistLocator;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Help.Help;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.More_Screen;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.R;
import com.app.colgate.SelectUserScreen;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Result_Data;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every search path ends in Result_data, and the fields below carry state between the UI handlers
 * and that task.
 */
public class DentistLocator_HomeScreen extends Activity {

	/**
	 * Set to the activity itself in onCreate and used by the connectivity checks inside the field
	 * handlers.
	 */
	Context con;
	TextView header2;
	Typeface font1;
	/**
	 * The background task writes data and msg_txt and onPostExecute reads them. data holds the raw
	 * response text, or null when the fetch gives nothing back.
	 */
	String msg_txt,data;
	/**
	 * Set when parsing throws, and cleared again when the no-response alert is shown.
	 */
	boolean error;
	//Progressbar
	ProgressDialog progressDialog;	
	/**
	 * Request parameters posted by Result_data. Every search handler, the OHM checkbox and the
	 * advanced-filter reply append pairs to this one list, and the task sends its whole contents.
	 */
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	/**
	 * Parsed matches from the last successful request. It is static, so the array outlives this
	 * activity, which finishes right after starting the results screen.
	 */
	public static Result_Data result[];
	JSONObject object;
	/**
	 * Records which search started the request: 1 for name, 2 for area, 3 for pin.
	 */
	public static int result_type;
	Typeface font3;
	EditText txt_area,txt_name,txt_pin;
	ImageView search_by_area,search_by_name,search_by_pin;
	InputMethodManager imm;
	/**
	 * Request code for the advanced-search activity; onActivityResult only acts on replies
	 * carrying this value.
	 */
	final int REQUEST_CODE = 100;
	Button btn_adv_search;
	ImageView img_dialog;
	/**
	 * Advanced filter values. Every basic search resets them to "0" for yrs_exp and empty strings
	 * for the rest before appending them, and onActivityResult overwrites them with the filter
	 * screen's extras.
	 */
	public static String yrs_exp,open_time,gender,speciality,special_offers,ratings;
	CheckBox chk_ohm;
	ImageView back,home,share;
	/**
	 * OHM flag value: "yes" while the checkbox is ticked and "" after it is unticked. It goes back
	 * to "0" after every finished request through clear_Edittext.
	 */
	String ohm="0";
	/**
	 * Page number stored and sent together with the OHM flag; it stays 1 on this screen.
	 */
	int page_no=1;
	
	Button menu1,menu2,menu3,menu4,menu5;
	
	//Help
	Help help,help1;
	/**
	 * Read only in onCreate, so a change takes effect the next time this screen is created.
	 */
	public static int show_schedule_help=0; // 0 no show, 1 show
	/**
	 * Image sequence handed to the schedule help overlay.
	 */
	int help_img1[]={R.drawable.hsa1,R.drawable.hsa2};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Fonts and the input method manager are loaded before BindView, because the listeners it
		// installs use font3 and imm.
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		con=this;
		setContentView(R.layout.main_view);
		font1 = Typeface.createFromAsset(getAssets(),"fonts/ColgateReady-Regular.ttf");
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		font3 = Typeface.createFromAsset(getAssets(),"fonts/ColgateReady-Regular.ttf");	
		
		// Starts analytics tracking. The back key, onDestroy, the back icon and a successful
		// search each call activityStop.
		EasyTracker.getInstance(this).activityStart(this);
		BindView();
		if(show_schedule_help==1)
		{
			// The schedule help overlay is shown on top of the fully bound screen.
			show_schedulehelp();
		}
	}
	
	/**
	 * Builds the schedule help overlay on the first call and reuses the same instance on later
	 * calls.
	 */
	public void show_schedulehelp()
    {
        if(help1==null){
			help1=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img1);
		}
		help1.show();
    }
	
	@Override
	public void onBackPressed() {
		
		// Stops tracking and calls finish directly instead of super, which closes the screen the
		// same way.
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}
	
	@Override
	protected void onDestroy(){
		
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
		
	}
	
	/**
	 * Builds the help overlay lazily, so the image is chosen only at the first call. A later
	 * change of login or user type keeps that first choice. Patients and logged-out users get
	 * help17, and any other logged-in user gets help12.
	 */
	public void Show_Help()
	{
		if(help==null){
			
			if(Util.getLoginStatus(this))
			{
				if(Util.getUser_Type(this). equalsIgnoreCase("patient"))
				{
					//patient login
					int help_img[]={R.drawable.help17};
					help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
				}
				else{
					
					//doctor login
					int help_img[]={R.drawable.help12};
					help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
				}
			}
			else{
			int help_img[]={R.drawable.help17};
			help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
			}
		}
		help.show();
	}
	
	/**
	 * Binds every view and listener and runs once from onCreate. It starts by emptying the saved
	 * OHM area, name, pin and type, and the search handlers write them again.
	 */
	public void BindView(){
		
		TextView Header=(TextView)findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		
		//clear all cache of the visit
		
		Util.setOHM_Area(this, "");
		Util.setOHM_Name(this, "");
		Util.setOHM_Pin(this, "");
		Util.setOHM_Type(this, "");
		
		header2=(TextView)findViewById(R.id.header_text2);
		header2.setTypeface(Asset.ColgateReady_Regular);
		back=(ImageView)findViewById(R.id.back);
		share=(ImageView)findViewById(R.id.share);
		
		// Sharing needs connectivity, so a tap while offline shows the network error instead of
		// the chooser.
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this)==true){
					Share();	
				}
				else
				{
					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
				}
				
			}
		});
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// Hides the keyboard using the pin field's window token. All fields share one
					// window, so this works whichever field has focus.
					imm.hideSoftInputFromWindow(txt_pin.getWindowToken(), 0);
					EasyTracker.getInstance(DentistLocator_HomeScreen.this).activityStop(DentistLocator_HomeScreen.this);
					finish();
			}
		});
		
		home=(ImageView)findViewById(R.id.home);
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen", "Home", "Click");
				imm.hideSoftInputFromWindow(txt_pin.getWindowToken(), 0);
				
				// Home destination: logged-in patients go to the patient menu, other logged-in
				// users to the dentist menu, and logged-out users to user selection. CLEAR_TOP
				// reuses an existing instance and drops the activities above it.
				if(Util.getLoginStatus(DentistLocator_HomeScreen.this))
				{
					if(Util.getUser_Type(DentistLocator_HomeScreen.this).equalsIgnoreCase("patient")){
						Intent loginIntent = new Intent(DentistLocator_HomeScreen.this, PatientMenuScreen.class);
						loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(loginIntent);	
					}else{
						Intent loginIntent = new Intent(DentistLocator_HomeScreen.this, DentistMenuScreen.class);
						loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(loginIntent);	
					}
				}else{
					
					Intent loginIntent = new Intent(DentistLocator_HomeScreen.this, SelectUserScreen.class);
					loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(loginIntent);
					
					}
				// This screen closes in all three branches.
				finish();
			}
		});
		
		ImageView help=(ImageView)findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","Help","Click");
				Show_Help();
			}
		});
		
		search_by_area=(ImageView)findViewById(R.id.search_by_area);
		search_by_name=(ImageView)findViewById(R.id.search_by_name);
		search_by_pin=(ImageView)findViewById(R.id.search_by_pin);
		
		txt_area=(EditText)findViewById(R.id.txt_search_by_area);	
		txt_name=(EditText)findViewById(R.id.txt_search_by_name);	
		txt_pin=(EditText)findViewById(R.id.txt_search_by_pin);	
		
		chk_ohm =(CheckBox)findViewById(R.id.chk_ohm);
		btn_adv_search=(Button)findViewById(R.id.btn_adv_search);
		img_dialog=(ImageView)findViewById(R.id.img_dialog);
		
		// Doctors get neither the OHM checkbox, its info icon nor advanced search. Everyone else
		// sees the OHM help dialog on entry until Util reports the dentist help flag as "1".
		if(Util.getUser_Type(this).equalsIgnoreCase("doctor")){
			
		    chk_ohm.setVisibility(View.GONE);
			img_dialog.setVisibility(View.GONE);
			btn_adv_search.setVisibility(View.GONE);		
		}else{
			
			if(!Util.getDentist_help_screen(this).equalsIgnoreCase("1")){
				OHMHelpDialogFragment ohm = new OHMHelpDialogFragment();
				ohm.show(getFragmentManager(), "OHMHelpDialogFragment");
			}		
		}
		
		
		
		chk_ohm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Ticking stores type "yes" and page 1, appends ohm and page_no pairs, and hides
				// advanced search, so filters cannot be picked alongside OHM. Unticking appends an
				// empty ohm pair and shows the button again.
				if(isChecked){
					
					ohm="yes";
					Util.setOHM_Type(DentistLocator_HomeScreen.this, ohm);
					
					Util.setOHM_Page(DentistLocator_HomeScreen.this, String.valueOf(page_no));
					
					nameValuePairs.add(new BasicNameValuePair("ohm", ohm));
					nameValuePairs.add(new BasicNameValuePair("page_no",String.valueOf(page_no)));
					
					// Informs the user that results are limited to the OHM listing while the box
					// is ticked.
					Util.showAlert(DentistLocator_HomeScreen.this,"App Alert", "Result Shown by this search are specific to OHM 2016.", false, null, true, "Ok", 0);
					btn_adv_search.setVisibility(View.GONE);
				}else{
					ohm="";
					btn_adv_search.setVisibility(View.VISIBLE);
					nameValuePairs.add(new BasicNameValuePair("ohm", ohm));
					Util.setOHM_Type(DentistLocator_HomeScreen.this, "");
				}
				
				System.out.println("nameValuePairs1234 "+ohm);
			}
		});
		
		btn_adv_search.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Advanced filters refine a basic term, so at least one of area, name or pin must
				// be non-empty before the filter screen opens. Its reply arrives in
				// onActivityResult.
				if(txt_area.getText().toString().length()>0 || txt_name.getText().toString().length()>0 || txt_pin.getText().toString().length()>0)
				{
					Intent contactPicker = new Intent(DentistLocator_HomeScreen.this,AdvanceSearchActivity.class);
					startActivityForResult(contactPicker, REQUEST_CODE);
				}else{
					showAlert("Select atleast one Name, Area or Pin code to apply Advance Filter.");
				}
			}
		});	
		
		img_dialog.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				OHMDetailsDialogFragment ohm = new OHMDetailsDialogFragment();
				ohm.show(getFragmentManager(), "OHMDetailsDialogFragment");
			}
		});
		
		// In an InputFilter, returning null keeps the typed text and returning "" drops it. This
		// one allows letters and spaces only and rejects any edit whose end position in the field
		// is 25 or more. For example, with 25 characters typed, appending at dstart=dend=25 is
		// dropped. One bad character rejects the whole insertion, so pasting "A.B" is refused
		// because of the period.
		InputFilter filter1 = new InputFilter() { 
            public CharSequence filter(CharSequence source, int start, int end, 
                    Spanned dest, int dstart, int dend) { 
                if(dend<25){
                    for (int i = start; i < end; i++) { 
                        if (!Character.isLetter(source.charAt(i)) && !Character.isSpace(source.charAt(i))) { 
                            return ""; 
                        } 
                    } 
                    return null; 
                }
				else{
				return "";
				}
            } 
        }; 
        txt_name.setFilters(new InputFilter[]{filter1}); 
		
		txt_area.setTypeface(font3);
		
		// Same 25-position rule for the area field, but digits are also allowed: "Sector 21"
		// passes, while "Sector-21" is dropped whole because of the hyphen.
		InputFilter filter = new InputFilter() { 
            public CharSequence filter(CharSequence source, int start, int end, 
                    Spanned dest, int dstart, int dend) { 
				System.out.println("End  "+ dend);
                if(dend<25){
                    for (int i = start; i < end; i++) { 
                        if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isSpace(source.charAt(i))) { 
                            return ""; 
                        } 
                    } 
                    return null; 
                }
				else{
				return "";
				}
            } 
        }; 
		
		txt_area.setFilters(new InputFilter[]{filter});
		
		txt_name.setTypeface(font3);
		txt_pin.setTypeface(font3);
		
		
		// Pressing Done in the area field runs the same area search as the area icon. Returning
		// false leaves the keyboard's default Done handling in place.
		txt_area.setOnEditorActionListener(new OnEditorActionListener() {        

	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	                
	            	if(txt_area.getText().toString().length()>0)
	        		{
	        			if(Util.isConnectingToInternet(con)==true){
	        				// All three fields are sent even for an area search, so text left in
	        				// name or pin narrows the query as well.
	        				result_type=2;
	        				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","ScanToFind","Area");
	        				nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));
	        				nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
	        				nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));	        				
	        				
	        				// A basic search resets the advanced filters to their defaults, so
	        				// values from an earlier filter run do not carry over through the
	        				// static fields.
	        				yrs_exp="0";
	        				gender="";
	        				open_time="";
	        				speciality="";
	        				special_offers="";
	        				ratings="";
	        				
	        				nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
	        				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
	        				nameValuePairs.add(new BasicNameValuePair("gender", gender));
	        				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
	        				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
	        				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
	        				
	        				// Persists the current terms through Util; BindView empties them again
	        				// the next time this screen is created.
	        				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
	        		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
	        				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
	        				
	        				
	        				
	        				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
	        				{
	        					// The string argument is never read by doInBackground.
	        					new Result_data().execute("hello"); 
	        				}
	        				else
	        				{
	        					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
	        				}
	        				
	        			
	        			}
	        			else
	        			{showAlert("No Internet Connection");}
	        		}
	        		else
	        		{showAlert("Please Enter Area");}
	            }
	            return false;
	        }
	        
	    });
		
		// Done in the name field mirrors the name icon and marks result_type as 1.
		txt_name.setOnEditorActionListener(new OnEditorActionListener() {        

	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	                
	            	
	            	if(txt_name.getText().toString().length()>0)
	        		{
	        			if(Util.isConnectingToInternet(con)==true){
	        				result_type=1;
	        				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","ScanToFind","Name");	        				
	        				nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));
	        				nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
	        				nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));
	        				
	        				yrs_exp="0";
	        				gender="";
	        				open_time="";
	        				speciality="";
	        				special_offers="";
	        				ratings="";
	        				
	        				nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
	        				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
	        				nameValuePairs.add(new BasicNameValuePair("gender", gender));
	        				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
	        				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
	        				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
	        				
	        				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
	        		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
	        				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
	        				
	        				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
	        				{
	        					new Result_data().execute("hello"); 
	        				}
	        				else
	        				{
	        					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
	        				}
	        			}
	        			else
	        			{showAlert("No Internet Connection");}
	        		}
	        		else
	        		{showAlert("Please Enter Name");}
	            }
	            return false;
	        }
	        
	    });
		
		// Done in the pin field mirrors the pin icon, including the six-character check.
		txt_pin.setOnEditorActionListener(new OnEditorActionListener() {        

	        @Override
	        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
	            if (actionId == EditorInfo.IME_ACTION_DONE) {
	                
	            	
	            	if(txt_pin.getText().toString().length()>0)
	        		{
	        			if(Util.isConnectingToInternet(con)==true){
	        				
	        				// The pin must be exactly six characters. For example, "40001" has
	        				// five, so only the invalid-pincode alert appears and no request is
	        				// made.
	        				if(txt_pin.getText().toString().length()==6)
	        				{
	            				result_type=3;
	            				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::HomeScreen","ScanToFind","Pin");
	            				
	            				nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));
	            				nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
	            				nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));
	            				
	            				yrs_exp="0";
	            				gender="";
	            				open_time="";
	            				speciality="";
	            				special_offers="";
	            				ratings="";
	            				
	            				nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
	            				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
	            				nameValuePairs.add(new BasicNameValuePair("gender", gender));
	            				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
	            				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
	            				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
	            				
	            				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
	            		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
	            				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
	            				
	        				
	            				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
	            				{
	            					new Result_data().execute("hello"); 
	            				}
	            				else
	            				{
	            					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
	            				}
	        				}
	        				else
	        				{
	        					showAlert("Please Enter Valid Pincode");
	        				}
	        			}
	        			else
	        			{showAlert("No Internet Connection");}
	        		}
	        		else
	        		{showAlert("Please Enter Pincode");}
	            }
	            return false;
	        }
	        
	    });
		
		
		// The area icon sends the same request as pressing Done in the area field. The locals read
		// below only feed the debug log.
		search_by_area.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(txt_area.getText().toString().length()>0)
				{
					if(Util.isConnectingToInternet(con)==true){
						result_type=2;
						Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::HomeScreen","Search","Area");
						
						nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));						
						nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
						nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));
						
						yrs_exp="0";
        				gender="";
        				open_time="";
        				speciality="";
        				special_offers="";
        				ratings="";
        				
						nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
        				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
        				nameValuePairs.add(new BasicNameValuePair("gender", gender));
        				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
        				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
        				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
        				
        				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
        		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
        				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
						
						
						
						String area = txt_area.getText().toString();
						String pin = txt_pin.getText().toString();
						String name = txt_name.getText().toString();
						
						yrs_exp="0";
        				gender="";
        				open_time="";
        				speciality="";
        				special_offers="";
        				ratings="";
						
						Log.d("OHM", ohm);
						Log.d("OHM", name);
						Log.d("OHM", area);
						Log.d("OHM", pin);
						
												
						if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
						{
							new Result_data().execute("hello"); 
						}
						else
						{
							Util.ShowNetworkError(DentistLocator_HomeScreen.this);
						}
					}
					else
					{showAlert("No Internet Connection");}
				}
				else
				{showAlert("Please Enter Area");}
			}
		});
		
		// The name icon follows the same steps as Done in the name field.
		search_by_name.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(txt_name.getText().toString().length()>0)
				{
					if(Util.isConnectingToInternet(con)==true){
						result_type=1;
						Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::HomeScreen","Search","Name");
						
						nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));						
						nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
						nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));
						
						yrs_exp="0";
        				gender="";
        				open_time="";
        				speciality="";
        				special_offers="";
        				ratings="";
        				
						nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
        				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
        				nameValuePairs.add(new BasicNameValuePair("gender", gender));
        				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
        				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
        				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
        				
        				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
        		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
        				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
								
						if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
						{
							new Result_data().execute("hello"); 
						}
						else
						{
							Util.ShowNetworkError(DentistLocator_HomeScreen.this);
						}
					}
					else
					{showAlert("No Internet Connection");}
				}
				else
				{showAlert("Please Enter Name");}
			}
		});
		
		// The pin icon checks for text and then for exactly six characters before building the
		// request.
		search_by_pin.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(txt_pin.getText().toString().length()>0)
				{
					if(Util.isConnectingToInternet(con)==true){
						
						
						
	    				if(txt_pin.getText().toString().length()==6)
	    				{
	    					result_type=3;
	    					Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::HomeScreen","Search","Pin");
	    					
	    					nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));						
	    					nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
	    					nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));	    					
	    					
	    					yrs_exp="0";
			gender="";
			open_time="";
			speciality="";
			special_offers="";
			ratings="";
			
				nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
			nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
			nameValuePairs.add(new BasicNameValuePair("gender", gender));
			nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
			nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
			nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
			
			Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
	    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
			Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
	    					
	    					
	    				
	    					// Starts the pin search once the six-character check has passed.
	    					new Result_data().execute("hello"); 
	    				}
	    				else
	    				{
	    					showAlert("Please Enter Valid Pincode");
	    				}
					} 
					else 
					{
						showAlert("No Internet Connection");
					}
				}
				else
				{showAlert("Please Enter PIN code");}
				
			}
		});
		
		// The bottom menu exists only for logged-in users. When logged out it is hidden and
		// Bottom_menu is never called, so menu1 to menu5 stay unbound.
		LinearLayout bottom_view=(LinearLayout)findViewById(R.id.bottom_view);
		
		if(Util.getLoginStatus(this))
		{
			bottom_view.setVisibility(View.VISIBLE);
			Bottom_menu();
		}
		else
		{
			bottom_view.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Wires the five bottom buttons. Each target depends on user type, requires connectivity, and
	 * closes this screen after starting.
	 */
	public void Bottom_menu()
	{
		menu1=(Button)findViewById(R.id.menu1);
		menu2=(Button)findViewById(R.id.menu2);
		menu3=(Button)findViewById(R.id.menu3);
		menu4=(Button)findViewById(R.id.menu4);
		menu5=(Button)findViewById(R.id.menu5);
		// Patients and doctors get different menu2 artwork, matching its different target.
		if(Util.getUser_Type(this).equalsIgnoreCase("patient"))
		{
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		}
		else
		{
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
	
		
    	// Appointments button: patients go to AppointmentList and other users to
    	// Doctor_Appointments.
    	menu1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","BottomMenu Appointment","Click");
				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))						
				{	
					if(Util.getUser_Type(DentistLocator_HomeScreen.this).equalsIgnoreCase("patient"))
					{				
						
						Intent i=new Intent(DentistLocator_HomeScreen.this,AppointmentList.class);
						startActivity(i);
						finish();
					}
					else
					{
						Intent i=new Intent(DentistLocator_HomeScreen.this,Doctor_Appointments.class);
						startActivity(i);
						finish();
					}
				
				}
				else
				{
					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
				}
			}
		});
        	
        // menu2 opens My_Dr for patients and My_favorite for other users, each with its own
        // analytics label.
        menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				
				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this)) 
				{
					if(Util.getUser_Type(DentistLocator_HomeScreen.this).equalsIgnoreCase("patient"))
					{
						Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","BottomMenu My Dr","Click");
						Intent i=new Intent(DentistLocator_HomeScreen.this,My_Dr.class);					
						startActivity(i);		
						finish();
					}
					else
					{
						Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","BottomMenu My Patient","Click");
						Intent i=new Intent(DentistLocator_HomeScreen.this,My_favorite.class);					
						startActivity(i);
						finish();						
					}
				}
				else
				{
					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
				}
			}
		});
        	
        // Notifications button: Patient_Notifications for patients, Doctor_Notifications for other
        // users.
        menu3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))
				{
					Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","BottomMenu Notification","Click");
					
					
					if(Util.getUser_Type(DentistLocator_HomeScreen.this).equalsIgnoreCase("patient"))
					{
						Intent i=new Intent(DentistLocator_HomeScreen.this,Patient_Notifications.class);					
						startActivity(i);		
						finish();
					}
					else
					{
						Intent i=new Intent(DentistLocator_HomeScreen.this,Doctor_Notifications.class);					
						startActivity(i);		
						finish();
					}
				}
				else
				{
					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
				}
			}
		});
       
        menu4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			}
		});

        
        // More button: the patient More_Screen or the Doctor package's More_Screen, chosen by user
        // type.
        menu5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::DentistLocator_HomeScreen","BottomMenu More","Click");
				if(Util.isConnectingToInternet(DentistLocator_HomeScreen.this))						
				{
					if(Util.getUser_Type(DentistLocator_HomeScreen.this).equalsIgnoreCase("patient"))
					{
						Intent i=new Intent(DentistLocator_HomeScreen.this,More_Screen.class);					
						startActivity(i);
						finish();
						
					}
					else
					{
						Intent i=new Intent(DentistLocator_HomeScreen.this,com.app.colgate.Doctor.More_Screen.class);					
						startActivity(i);
						finish();
						
					}
				
				}
				
			
				else
				{
					Util.ShowNetworkError(DentistLocator_HomeScreen.this);
				}
			}
		});
        
          // menu4 represents this screen, so it gets the highlighted background and is disabled,
          // which keeps its click listener from firing.
          menu4.setBackgroundResource(R.drawable.dentist_locator_hover);
        
        menu4.setEnabled(false);
	}
	
	/**
	 * Called after every request finishes. It resets only the OHM flag value; the text fields and
	 * the checkbox keep their state.
	 */
	public void clear_Edittext(){
            
            ohm="0";
	}
	
	/**
	 * Posts the dialog to the UI thread, so it can be called from listeners or the task alike. The
	 * Ok button only dismisses it.
	 */
	public void showAlert(final String msgshow){
		runOnUiThread(new Runnable() {			
			public void run() {
				final AlertDialog.Builder alert;   
				alert = new AlertDialog.Builder(DentistLocator_HomeScreen.this);
				alert.setMessage(msgshow);			
				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
					}
				});	
				alert.show();
			}
		});
	}
	
	
	/**
	 * Handles the filter screen's reply. Only REQUEST_CODE together with RESULT_OK starts a
	 * search; any other combination is just logged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == REQUEST_CODE) {
			if (resultCode == RESULT_OK) {

				

				// The six filter values arrive as string extras and overwrite the static defaults.
				yrs_exp=data.getStringExtra("yrs_exp");
				open_time=data.getStringExtra("open_time");
				gender=data.getStringExtra("gender");
				speciality=data.getStringExtra("speciality");
				special_offers=data.getStringExtra("special_offers");
				ratings=data.getStringExtra("ratings");
				
				Log.d("YEARS EXP",yrs_exp);
				
				
			
				
				
				// Appends the same area, name and pin pairs as a basic search, followed by the
				// chosen filters instead of defaults.
				nameValuePairs.add(new BasicNameValuePair("area", txt_area.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("name", txt_name.getText().toString()));
				nameValuePairs.add(new BasicNameValuePair("pin", txt_pin.getText().toString()));
				
				Util.setOHM_Area(DentistLocator_HomeScreen.this, txt_area.getText().toString());
		    	Util.setOHM_Name(DentistLocator_HomeScreen.this, txt_name.getText().toString());
				Util.setOHM_Pin(DentistLocator_HomeScreen.this, txt_pin.getText().toString());
				
				nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
				nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
				nameValuePairs.add(new BasicNameValuePair("gender", gender));
				nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
				nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
				nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
				
				new Result_data().execute("hello"); 
				
			}else{
			Log.d("RESULT OK","RESULT OK");
			}
		}else{
		Log.d("REQUEST CODE","REQUEST CODE");
		}
	}
	
	/**
	 * Runs the search off the main thread. onPreExecute shows a blocking progress dialog,
	 * doInBackground downloads and parses into result, and onPostExecute chooses between the
	 * results screen and an alert.
	 */
	public class Result_data extends AsyncTask<String, Void, Void>{
		
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Failures while showing the dialog or hiding the keyboard are swallowed, so the
			// request still runs.
			try {
				progressDialog = ProgressDialog.show(DentistLocator_HomeScreen.this, "", "Please Wait...", true);
				imm.hideSoftInputFromWindow(txt_pin.getWindowToken(), 0);
			} catch (Exception e) {
			}
			
		}
		
		@Override
		protected Void doInBackground(String... params) {
			
			// Posts the current nameValuePairs list. A null reply leaves data null, which
			// onPostExecute reports as a time-out.
			data = JSONfunctions.getJSONfromURL("https://www.colgatefutureprofessionals.co.in/app/appservice_v5/locator_api.php?",nameValuePairs);
			System.out.println("nameValuePairs " + nameValuePairs);
			try {
				if(data!=null){
					
				
					object = new JSONObject(data);

					// The status may come under "message" or "msg". If neither key exists,
					// getString throws and the catch marks the run as failed.
					if (object.has("message")) {
						msg_txt = object.getString("message");
					} else {
						msg_txt = object.getString("msg");
					}
					
					if(msg_txt.equalsIgnoreCase("success"))
					{
						// result is replaced only on "success"; any other status leaves the
						// previous array in place.
						if(result!=null){result=null;}
						
						JSONArray jsonArray = object.getJSONArray("data");
						System.out.println("Lengh  "+jsonArray.length());		
						
						// result is sized to the data array and each entry is copied field by
						// field. A missing key throws and stops parsing, which leaves the later
						// slots null.
						result=new Result_Data[jsonArray.length()];
						
						for (int i=0;i<result.length;i++) 
						{
							JSONObject jsonObject = jsonArray.getJSONObject(i);
							if(jsonObject!=null){
								
							result[i]=new Result_Data();	
							result[i].id=jsonObject.getString("id");
							result[i].MAILNO=jsonObject.getString("MAILNO");
							result[i].TITLE=jsonObject.getString("TITLE");
							result[i].NAME=jsonObject.getString("NAME");
							result[i].STATUS=jsonObject.getString("STATUS");
							result[i].PREFSTATE=jsonObject.getString("PREFSTATE");
							result[i].MEM_TYP=jsonObject.getString("MEM_TYP");
							String mbweb=jsonObject.getString("MOBILE_WEB");
							String mb1=jsonObject.getString("MOBILE1");
							// Mobile number preference: MOBILE_WEB when it is non-empty, otherwise
							// MOBILE1 when it is non-empty. When both are empty the field keeps
							// its default.
							if(!mbweb.equals(""))
							{
							result[i].MOBILE1=jsonObject.getString("MOBILE_WEB");
							}else if(!mb1.equals("")){
							result[i].MOBILE1=jsonObject.getString("MOBILE1");
							}
							result[i].MOBILE2=jsonObject.getString("MOBILE2");
							result[i].TEL1=jsonObject.getString("TEL1");
							result[i].TEL2=jsonObject.getString("TEL2");
							result[i].EMAIL1=jsonObject.getString("EMAIL1");
							result[i].BRANCH=jsonObject.getString("BRANCH");
							result[i].REGION=jsonObject.getString("REGION");
							result[i].SMS_CODE=jsonObject.getString("SMS_CODE");
							// APP_USER is read as an int, so a non-numeric value throws and fails
							// the whole parse.
							result[i].APP_USER=jsonObject.getInt("APP_USER");
							result[i].OHM=jsonObject.getString("ohm");
							result[i].RATING=jsonObject.getString("RATING");
							result[i].GENDER=jsonObject.getString("GENDER");
							result[i].specialization=jsonObject.getString("specialization");
							result[i].CADDRESS1=jsonObject.getString("CADDRESS1");
							result[i].CADDRESS2=jsonObject.getString("CADDRESS2");
							result[i].CADDRESS3=jsonObject.getString("CADDRESS3");
							result[i].CADDRESS4=jsonObject.getString("CADDRESS4");
							result[i].CCITY=jsonObject.getString("CCITY");
							result[i].CPINCODE=jsonObject.getString("CPINCODE");
							result[i].additional_qualification="";
							String bds=jsonObject.getString("bds_flag");
							
							// Education is "MDS" when mds_flag is non-empty, otherwise "BDS" when
							// bds_flag is non-empty, otherwise left unset. PRACTICE_FOCUS becomes
							// empty in all three cases.
							if(!jsonObject.getString("mds_flag").equals(""))
							{
									result[i].EDUCATION="MDS";
									result[i].PRACTICE_FOCUS="";
							}
							else{
								if(!bds.equals(""))
								{
									result[i].EDUCATION="BDS";
									result[i].PRACTICE_FOCUS="";
								}else{
									result[i].PRACTICE_FOCUS="";
								}
							}
							
							
							
							String spoffer=jsonObject.getString("SPECIAL_OFFER");
							result[i].SPECIAL_OFFER=jsonObject.getString("SPECIAL_OFFER");
							
							// The offer description and dates are read only when SPECIAL_OFFER is
							// exactly "1", so other records need not carry those keys.
							if(spoffer.equals("1"))
							{
								result[i].SPECIAL_OFFER_DESC=jsonObject.getString("SPECIAL_OFFER_DESC");
								result[i].SPECIAL_OFFER_START_DATE=jsonObject.getString("SPECIAL_OFFER_START_DATE");
								result[i].SPECIAL_OFFER_END_DATE=jsonObject.getString("SPECIAL_OFFER_END_DATE");
							}
							
							
							result[i].FULLTIME=jsonObject.getString("FULLTIME");
							result[i].START_YEAR=jsonObject.getString("START_YEAR");
							
						}
							
						}
					}
				}
			} catch (Exception exception) {
				// Any exception lands here, from malformed JSON to a missing key. msg_txt becomes
				// "error", so onPostExecute takes the time-out alert branch.
				error=true;
				msg_txt="error";
				System.out.println("Error  "+exception.getMessage());
			}
			
			return null;
			
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			// A failure while dismissing is swallowed so the result handling below still runs.
			try {
				if(progressDialog!=null)
				{
					progressDialog.dismiss();
				}
			} catch (Exception e) {
			}
			
			if(data!=null)
			{
				
				// Success requires both the status and a non-null result. The results screen
				// starts with CLEAR_TOP and NEW_TASK, and this screen then stops tracking and
				// closes.
				if(msg_txt.equalsIgnoreCase("success") && DentistLocator_HomeScreen.result!=null)
				{
					Util.GA_Trackin(DentistLocator_HomeScreen.this,"Colget::HomeScreen","ScanToFind","ResultShow");
					
					Intent intent=new Intent(DentistLocator_HomeScreen.this,Result_Screen.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					EasyTracker.getInstance(DentistLocator_HomeScreen.this).activityStop(DentistLocator_HomeScreen.this);
					finish();
				}
				else if(msg_txt.equalsIgnoreCase("No Data"))
				{
					// A "No Data" status keeps the user on this screen. It resets the advanced
					// filters to their defaults and appends those defaults for the next request.
					showAlert("Sorry, there is no data availble, please modify your search");
					yrs_exp="0";
					gender="";
					open_time="";
					speciality="";
					special_offers="";
					ratings="";
					
					nameValuePairs.add(new BasicNameValuePair("yrs_exp", yrs_exp));
					nameValuePairs.add(new BasicNameValuePair("open_time", open_time));
					nameValuePairs.add(new BasicNameValuePair("gender", gender));
					nameValuePairs.add(new BasicNameValuePair("speciality", speciality));
					nameValuePairs.add(new BasicNameValuePair("special_offers", special_offers));
					nameValuePairs.add(new BasicNameValuePair("ratings", ratings));
					
				}else{ 			
				// Any other status, including "error" from a failed parse, gets the time-out
				// message.
				showAlert("Network Connection Time Out");
				}
				
			}
			else
			{
				// With no response the message is the same either way; this branch only clears
				// error for the next run.
				if(error)
				{
					error=false;
					showAlert("Network Connection Time Out");
				}else{
					showAlert("Network Connection Time Out");
				}
			}
			
			// Runs for every outcome, resetting the OHM flag value to "0".
			clear_Edittext();
		}
	}
	
	/**
	 * Opens the system chooser with a plain-text invitation; the share icon's handler checks
	 * connectivity before calling this.
	 */
	private void Share(){
		
		 Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(
            Intent.EXTRA_TEXT, "Hey! I’m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An" +
                " and start managing your appointment calendar");
        startActivity(Intent.createChooser(share, "Share"));
		
	}
}
