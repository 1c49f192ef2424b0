/*
 * Shows, for one day, every clinic where the signed-in doctor works, with its time slots, booked
 * appointments and scheduled appointments, and lets the user step one day forward or back. The
 * date arrives in the launching intent; each date change reformats it and starts an AsyncTask that
 * posts the doctor id and date to a web service. The task parses the JSON reply into the shared
 * data list and expands each "start - end" range into 15-minute slot start times. On the UI thread
 * it then either builds one AppointmentClinicDetails view per clinic or shows a single message. A
 * booked-only toggle and the past/future flag date_type decide which clinics are shown.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.data.BookedAppointments;
import com.app.colgate.data.Schedule_Appointment;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public  class DoctorAppointmentDetails extends Activity
{
	TextView date_text;
	LinearLayout clinic_details_view;
	ImageView right_arrow;
	ImageView left_arrow;
	/**
	 * One entry per item in data, at the same index; update_view leaves an entry null when it
	 * filters that clinic out.
	 */
	AppointmentClinicDetails[] clinic_views;
	LayoutInflater inflate; 
	String response;
	ProgressDialog progressDialog;
	/**
	 * Replaced by a new list in the background task only when the reply's msg is "success", so
	 * after a failed fetch the list from the previous day stays here.
	 */
	ArrayList<AppointmentDetailsData> data = new ArrayList<AppointmentDetailsData>();
	/**
	 * Compared against each clinic_id by the next button to find which clinic view should compute
	 * its slot.
	 */
	public String selected_clinic;
	public String selected_time;
	Button cancle;
	Button next;
	ImageView share;
	String msg_txt;
	/**
	 * When true, update_view shows only clinics that have at least one booked appointment.
	 */
	boolean booked_only;
	LinearLayout footer_menu;
	LinearLayout long_press_menu;
	Help help;
	Button menu1;
	/**
	 * True when the shown date is today or later, false for a past day; only future days show
	 * clinics without bookings and the booked-only toggle.
	 */
	boolean date_type;
	Button menu2;
	Button menu3;
	Button menu4;
	Button menu5;
	/**
	 * Set by the background task when the reply is unusable and reset by onPostExecute once the
	 * message has been shown.
	 */
	public boolean exception=false;
	/**
	 * Current day as yyyy-MM-dd; the source for each date step.
	 */
	public String date;
	Context con;
	/**
	 * Same day as dd/MM/yyyy; this is the form posted to the service and shown in the header.
	 */
	String show_date;
	public String day_of_week;
	int start_point;
	public ArrayList<String> appoint_dates=new ArrayList<String>();
	DateFormat df;
	Date d;
	ImageView booked_appointment;
	LinearLayout no_appoinment;
	/**
	 * True after a fetch that found no clinic for the day; while set, the booked-only toggle does
	 * nothing.
	 */
	boolean chk_appoinment;
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		con=this;
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		inflate=getLayoutInflater();

		setContentView(R.layout.doctor_appointment_details);
		TextView Header =(TextView)findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		// getExtras() must be non-null: the launching activity has to supply both the "date" and
		// "date_type" extras.
		date=this.getIntent().getExtras().getString("date");
		date_type=this.getIntent().getExtras().getBoolean("date_type");
		EasyTracker.getInstance(this).activityStart(this);
		
		
		show_date=null;
		// Converts the incoming yyyy-MM-dd date into the header forms, e.g. 2021-03-05 becomes
		// "05/03/2021" and a US weekday abbreviation such as "Fri". If parsing fails, show_date
		// and day_of_week stay null.
		df = new SimpleDateFormat("yyyy-MM-dd");
   	    try 
   	    {  
   	    	d=df.parse(date);
   	    	 df = new SimpleDateFormat("dd/MM/yyyy");
   	     	 show_date = df.format(d);
   	     	SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.US);
   	     	day_of_week = dayFormat.format(d);
   	     	System.out.println("Week Day :"+day_of_week);
   	    } 
   	    catch (ParseException e)
   	    {
			e.printStackTrace();	
   	    }
		
		
		ImageView back= (ImageView)findViewById(R.id.back);
		// Back stops analytics tracking before finishing; onDestroy stops it again.
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
		 {
			 EasyTracker.getInstance(DoctorAppointmentDetails.this).activityStop(DoctorAppointmentDetails.this);
			 finish();
			}
		});
		
		
		share=(ImageView)findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Util.isConnectingToInternet(DoctorAppointmentDetails.this))
				{
					Share();
				}
				else
				{
					Util.ShowNetworkError(DoctorAppointmentDetails.this);
				}
			}
		});
		ImageView home= (ImageView)findViewById(R.id.home);
		// CLEAR_TOP brings back an existing DentistMenuScreen above which this screen is removed,
		// instead of stacking a new copy.
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "Home", "Click");
		
					        Intent loginIntent = new Intent(DoctorAppointmentDetails.this,DentistMenuScreen.class);
					        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					        startActivity(loginIntent);
					        finish();
			}
		});
		
		
		ImageView help= (ImageView)findViewById(R.id.help);
		help.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
		 {
			 Show_Help();
			}
		});
		ImageView month_select= (ImageView)findViewById(R.id.month_select);
		// Closing this screen returns to the month view that opened it.
		month_select.setOnClickListener(new OnClickListener() {
		
			@Override
			public void onClick(View v)
		 {
			
			 finish();
			}
		});
		
		right_arrow=(ImageView)findViewById(R.id.right_arrow);
		left_arrow=(ImageView)findViewById(R.id.left_arrow);
		
		right_arrow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "Date Wise Appionment", "Click");
				
				increment_Date();
				
			}
		});
		left_arrow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "Date Wise Appoinment", "Click");
				
				dcrease_Date();
			}
		});
		
		
		booked_appointment=(ImageView)findViewById(R.id.booked_appointment);
		// Toggles between all clinics and clinics with bookings, swapping the icon to match, then
		// redraws from the data already loaded without a new fetch.
		booked_appointment.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v)
				{
					Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "Book Appoinment", "Click");
					if(!chk_appoinment)
				{
					if(!booked_only)
					{
						booked_only=true;
						booked_appointment.setImageResource(R.drawable.booked_appointment_hover);
					}
					else
					{
						booked_only=false;
						booked_appointment.setImageResource(R.drawable.booked_appointment);
					}
					update_view();
				}
				}
		});
		long_press_menu=(LinearLayout)findViewById(R.id.long_press_menu);
		
		cancle=(Button)findViewById(R.id.cancel); 
		next=(Button)findViewById(R.id.next);
		// Relies on clinic_views and data sharing indices, so the view at the matching data index
		// is the one asked to calculate its slot.
		next.setOnClickListener(new OnClickListener() {
			
			

			@Override
			public void onClick(View v) {
				for(int i=0;i<clinic_views.length;i++)
				{
					if(selected_clinic.equals(data.get(i).clinic_id))
				 {	
					clinic_views[i].calculate_Slot();
				 }
				}
				
			}
		});
		// Rebuilding all clinic views discards any slot selection, then the long-press menu is
		// swapped back for the footer.
		cancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				update_view();
				long_press_menu.setVisibility(View.GONE);
				footer_menu.setVisibility(View.VISIBLE);
			}
		});
		no_appoinment=(LinearLayout)findViewById(R.id.no_appoinment);
		Bottom_menu();
		
		date_text=(TextView)findViewById(R.id.date_text);
		date_text.setText(day_of_week+" "+show_date);
		
		// The first fetch starts only after every view is bound, because onPostExecute writes into
		// date_text, no_appoinment and the booked toggle.
		updateList();
	}
	protected void onDestroy() 
	{
		super.onDestroy();
		EasyTracker.getInstance(DoctorAppointmentDetails.this).activityStop(DoctorAppointmentDetails.this);
		finish();
	}
	protected void onResume()
	{
		super.onResume();
		// Asset.back_work is a shared static flag; clearing it before reloading means one reload
		// for each time it is set.
		if(Asset.back_work)
		{
			Asset.back_work=false;
			updateList();
		}
	}
	
	/**
	 * The footer's first tab is this screen, so it is highlighted and disabled at the end. The
	 * other tabs check connectivity, open their screen and finish this one.
	 */
	public void Bottom_menu()
	{
		footer_menu=(LinearLayout)findViewById(R.id.footer_menu);
		menu1=(Button)findViewById(R.id.menu1);
		menu2=(Button)findViewById(R.id.menu2);
		menu3=(Button)findViewById(R.id.menu3);
		menu4=(Button)findViewById(R.id.menu4);
		menu5=(Button)findViewById(R.id.menu5);
		
		menu1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
			}
		});

		menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "BottomMenu My Patient", "Click");
				
				if(Util.isConnectingToInternet(DoctorAppointmentDetails.this))
				{
					Intent i = new Intent(DoctorAppointmentDetails.this,My_favorite.class);
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(DoctorAppointmentDetails.this);
				}
			}
		});

		menu3.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "BottomMenu Notification", "Click");
				
				if(Util.isConnectingToInternet(DoctorAppointmentDetails.this))
				{
					Intent i = new Intent(DoctorAppointmentDetails.this,Doctor_Notifications.class);
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(DoctorAppointmentDetails.this);
				}
			}
		});

		menu4.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
			Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "BottomMenu Dentist Locator", "Click");
				
				if(Util.isConnectingToInternet(DoctorAppointmentDetails.this))
				{
					Intent i = new Intent(DoctorAppointmentDetails.this,DentistLocator_HomeScreen.class);
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(DoctorAppointmentDetails.this);
				}
			}
		});
		menu5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				
				Util.GA_Trackin(DoctorAppointmentDetails.this, "Colget::DoctorAppointmentDetails", "BottomMenu More", "Click");
				
				if(Util.isConnectingToInternet(DoctorAppointmentDetails.this))
				{
					Intent i = new Intent(DoctorAppointmentDetails.this,More_Screen.class);
					startActivity(i);
					finish();
				}
				else
				{
					Util.ShowNetworkError(DoctorAppointmentDetails.this);
				}
			}	
		});
		
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);
	}
	/**
	 * Clears both containers, then shows one centred bold message in no_appoinment instead of
	 * clinic views. The second clear of clinic_details_view has no further effect.
	 */
	private void update_null_list_appoinment(String msg)
	{
		if(clinic_details_view!=null)
		 clinic_details_view.removeAllViews();
		if(no_appoinment!=null)
		 no_appoinment.removeAllViews();
		if(clinic_details_view!=null)
		 clinic_details_view.removeAllViews();	
		
		no_appoinment.setVisibility(View.VISIBLE);
		TextView tv=new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(getResources().getColor(R.color.title_color));
		tv.setTypeface(Asset.ColgateReady_Regular,Typeface.BOLD);
		tv.setText(msg);
		no_appoinment.addView(tv);
	}
	/**
	 * Does nothing until bindView has created clinic_views and found the container. Only the two
	 * booking-based branches increment count. A future day without the toggle therefore shows
	 * every clinic, keeps count at 0, matches neither message case and just clears the message
	 * area.
	 */
	public void update_view()
	{
		if(clinic_views == null || clinic_details_view == null)
		 return;
		if(clinic_details_view != null)
		 clinic_details_view.removeAllViews();
		int count=0;
		for(int i=0; i<clinic_views.length; i++)
		{
			
			// Branch order matters: the booked-only filter is tested first, then a past day shows
			// only clinics with bookings, and finally a future day without the toggle shows every
			// clinic.
			if(booked_only && data.get(i).booked_appointments.size()>0)
			 {
				count++;
				clinic_views[i] = new AppointmentClinicDetails(inflate,DoctorAppointmentDetails.this,DoctorAppointmentDetails.this,data.get(i));
				clinic_details_view.addView(clinic_views[i].getView());
			 }
			 else if(!date_type && data.get(i).booked_appointments.size()>0)
			 {
			 count++;
			 clinic_views[i] = new AppointmentClinicDetails(inflate,DoctorAppointmentDetails.this,DoctorAppointmentDetails.this,data.get(i));
			 clinic_details_view.addView(clinic_views[i].getView());
			 }
			 else if(!booked_only && date_type)
				{
				   clinic_views[i] = new AppointmentClinicDetails(inflate,DoctorAppointmentDetails.this,DoctorAppointmentDetails.this,data.get(i));
			  	   clinic_details_view.addView(clinic_views[i].getView());
				}
		}
		clinic_details_view.invalidate();
		if(count==0 && booked_only)
		{
			update_null_list_appoinment("No booked appointments");
			
		}
		else if(count==0 && !date_type)
		{
			update_null_list_appoinment("No Appointments on this day");
		}
		else if(no_appoinment != null)
		{
			no_appoinment.removeAllViews();
		}
	}
	

	
/**
 * The service receives the doctor id and the dd/MM/yyyy date as POST pairs. Without a connection
 * only a network error is shown and the current views stay.
 */
public void updateList() 
{
	if(Util.isConnectingToInternet(con)==true)
	 {
		 
	 	 new AppointmentsDetailsAsyncTask().execute("https://www.appservice.example/app/appservice_v5/appointments_slot_details.php?");	
	 }
	 else
	 {
	 	Util.ShowNetworkError(con);
	 }
}
/**
 * Runs on the UI thread after a successful fetch. It sizes clinic_views to the freshly parsed data
 * before update_view fills it.
 */
public void bindView() 
{
	if(date_type)
	{
	booked_appointment.setVisibility(View.VISIBLE);
	
	}
	else
	{
		booked_appointment.setVisibility(View.INVISIBLE);
	}
	no_appoinment.setVisibility(View.GONE);
	clinic_views =new AppointmentClinicDetails[data.size()];
	clinic_details_view = (LinearLayout)findViewById(R.id.clinic_details_view);
	update_view();
	clinic_details_view.invalidate();
}

/**
 * Records whether the last date step went forward (true) or backward (false).
 */
boolean inc;
/**
 * Adds one day to date and sets date_type by comparing the new day with today at midnight. Today
 * is formatted to yyyy-MM-dd and parsed back to drop the time of day. Stepping from today to
 * tomorrow gives a later time, so date_type is true; stepping to yesterday from today gives an
 * earlier one, so it is false.
 */
public void increment_Date() 
{
	inc=true;
	 SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	 Calendar c = Calendar.getInstance();
	 try 
	 {
		c.setTime(sdf.parse(date));
		c.add(Calendar.DATE, 1);  // number of days to add
		String s=sdf.format(c.getTime());
		
		df = new SimpleDateFormat("yyyy-MM-dd");
		Date orig= df.parse(s);
   	    Calendar calendar = new GregorianCalendar(2008, Calendar.FEBRUARY, 1);
   	    calendar.setTime(orig);
   	   
   	    Calendar c1 = Calendar.getInstance(); 
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df1.format(c1.getTime());
        Date dta = df.parse(formattedDate);
        // Equal values, meaning the new day is today, count as future, so today keeps every clinic
        // and the booked-only toggle.
        if(orig.getTime()<dta.getTime())
        {	
        		date_type=false;
        		System.out.println("date "+" sdfd "+dta.getTime()+" date2   "+orig.getTime());
         }
        else
        {
        	 date_type=true;
        }
		// The header and the fetch use the new date only after date_type is set, because the
		// redraw after the fetch reads it.
		date=sdf.format(c.getTime());
		
		df = new SimpleDateFormat("yyyy-MM-dd");
		    try 
		    {  
		    	d=df.parse(date);
		    	 df = new SimpleDateFormat("dd/MM/yyyy");
		     	 show_date = df.format(d);
		     	SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.US);
		     	day_of_week = dayFormat.format(d);
		     	System.out.println("Week Day :"+day_of_week);
		     	date_text.setText(day_of_week+" "+show_date);
		     	
		     	updateList();
		    } 
		    catch (ParseException e)
		    {
				e.printStackTrace();
		    }
		
		 
		
      } 
	  catch (ParseException e)
      {
		e.printStackTrace();
      }
}

/**
 * Mirror of increment_Date with a one-day step back; the same midnight comparison decides
 * date_type, and the header and list are refreshed the same way.
 */
public void dcrease_Date() 
{
	inc=false;
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	 Calendar c = Calendar.getInstance();
	 try 
	 {
		c.setTime(sdf.parse(date));
		c.add(Calendar.DATE, -1);  // number of days to add
		
		String s=sdf.format(c.getTime());
		
		df = new SimpleDateFormat("yyyy-MM-dd");
		Date orig= df.parse(s);
   	    Calendar calendar = new GregorianCalendar(2008, Calendar.FEBRUARY, 1);
   	    calendar.setTime(orig);
   	   
   	    Calendar c1 = Calendar.getInstance(); 
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df1.format(c1.getTime());
        Date dta = df.parse(formattedDate);
        if(orig.getTime()<dta.getTime())
        {	
        		date_type=false;
        		System.out.println("date "+" sdfd "+dta.getTime()+" date2   "+orig.getTime());
         }
        else
        {
        	 date_type=true;
        }
		 date=sdf.format(c.getTime());
		
		df = new SimpleDateFormat("yyyy-MM-dd");
		    try 
		    {  
		    	d=df.parse(date);
		    	 df = new SimpleDateFormat("dd/MM/yyyy");
		     	 show_date = df.format(d);
		     	SimpleDateFormat dayFormat = new SimpleDateFormat("EEE", Locale.US);
		     	day_of_week = dayFormat.format(d);
		     	System.out.println("Week Day :"+day_of_week);
		     	date_text.setText(day_of_week+" "+show_date);
		     	
		     	updateList();
		    } 
		    catch (ParseException e)
		    {
				e.printStackTrace();
		    }
      } 
	  catch (ParseException e)
      {
		e.printStackTrace();
      }
}
/**
 * Returns the slot start 15 minutes after time, in upper case. For example "10:45 am" becomes
 * "11:00 AM" and "11:45 AM" becomes "12:00 PM". Parsing gives the time on a fixed base day, so
 * only hour, minute and AM/PM matter.
 */
public String nextTime(String time) 
{
	DateFormat formatter =  new SimpleDateFormat("hh:mm a", Locale.US); 
	Date from = null;
	try 
	{
		from = formatter.parse(time);
	 	
	 	 from = new Date(from.getTime() + 15 * 60000); 
	 	
	} catch (ParseException e1) 
	{
		e1.printStackTrace();
	}
    SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US); 
    return sdf.format(from).toUpperCase();
}
/**
 * Both strings are parsed onto the same base day, so this is a pure time-of-day comparison. A
 * parse failure returns false, which ends the slot-expansion loops below.
 */
private boolean isBeforeTime(String time, String end) 
{
	DateFormat formatter =  new SimpleDateFormat("hh:mm a", Locale.US); 
	try 
	{
		return formatter.parse(time).before(formatter.parse(end));
	} catch (ParseException e1) 
	{
		e1.printStackTrace();
		return false;
	}
}
/**
 * The Help dialog is built once with help_img and reused for each later tap.
 */
public void Show_Help()
{
	if(help==null)
	{
		help=new Help(this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,help_img);
	}
	help.show();
}
int[] help_img ={R.drawable.help2 };

/**
 * Fetches and parses one day's clinics off the UI thread. The progress dialog spans the whole
 * call, and onPostExecute reads response and exception only after doInBackground has finished.
 */
private class AppointmentsDetailsAsyncTask extends AsyncTask<String,Void,Void>
{
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		progressDialog=ProgressDialog.show(DoctorAppointmentDetails.this,"","Please Wait...",true);
	}
	@Override
	protected Void doInBackground(String... params)
	{
		String url=params[0];
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("doctor_id",Util.getMobile_number(DoctorAppointmentDetails.this)));		
		nameValuePairs.add(new BasicNameValuePair("date",show_date));
		
		System.out.println("Mobile No :"+Util.getMobile_number(DoctorAppointmentDetails.this)+"  "+show_date);
		response=JSONfunctions.getJSONfromURL(url,nameValuePairs);
		System.out.println("Response :"+response);
		
		// An empty or null reply leaves data and exception untouched, so onPostExecute then
		// changes nothing on screen unless exception was already set.
		if(response!=null && response.length()>0)
	    {
				try 
				{
					JSONObject object=new JSONObject(response);
					msg_txt=object.getString("msg");
					System.out.println("Msg :"+msg_txt);
					if(msg_txt.equalsIgnoreCase("success"))
					{
						exception=false;
						JSONArray arr =object.getJSONArray("data");
						System.out.println("Json Array :"+arr.toString());
						if(arr!=null)
						{
							// The old list is replaced only after the reply reports success and
							// carries a data array.
							data=null;
							 data = new ArrayList<AppointmentDetailsData>();
							
							for(int i=0;i<arr.length();i++)
							{
								JSONObject jobj=arr.getJSONObject(i);
								System.out.println("Json Object :"+jobj.toString());
								AppointmentDetailsData appointment_data = new AppointmentDetailsData();
								appointment_data.clinic_name = jobj.getString("clinic_name");
								appointment_data.clinic_id = jobj.getString("doctor_clinic_id");
								// time_slot is read as a string and parsed again as a JSON array;
								// each slot is stored upper-cased so it matches the AM/PM form
								// produced by nextTime.
								JSONArray time_arr = new JSONArray(jobj.getString("time_slot"));
								
								if(time_arr != null && time_arr.length()>0 )
								{
									for(int j=0;j<time_arr.length();j++)
									{
										appointment_data.time_slot.add(time_arr.getString(j).toUpperCase());							
									}
								}
								
								JSONArray booked_arr = jobj.getJSONArray("booked_appointment");
								if(booked_arr != null && booked_arr.length()>0)
								{
										for(int k=0;k<booked_arr.length();k++)
										{
											JSONObject obj = booked_arr.getJSONObject(k);
											BookedAppointments booked = new BookedAppointments();
											
											booked.name=obj.getString("name");
											
										
											booked.appointment_date = obj.getString("appointment_date");
											
				                            booked.appointment_id = obj.getInt("appointment_id");
											
											booked.mobile = obj.getString("mobile");
											
											// appointment_time must look like "start - end" with
											// spaces around the dash. The start is the text before
											// " -" and the end is the text after "- ".
											String str = obj.getString("appointment_time");
											String start=str.substring(0, str.indexOf(" -"));
											String end=str.substring(str.indexOf("- ")+2);
											
											System.out.println("start "+start+" end"+end);
											booked.appointment_time.add(start);
											
										// Expands the range into 15-minute start times, excluding
										// the end. For "10:00 AM - 10:45 AM" the list gets 10:00;
										// then 10:15 and 10:30 pass isBeforeTime; then 10:45 is
										// not before the end, so the loop stops. A single
										// 15-minute range yields only its start.
										if(!nextTime(start).equals(end))
										{
											while(isBeforeTime(nextTime(start), end))
											{
												start=nextTime(start);
												booked.appointment_time.add(start);
											}
										}
											
										
										for(int j=0;j<booked.appointment_time.size();j++)
										{
											System.out.println("start "+booked.appointment_time.get(j));
										}
										appointment_data.booked_appointments.add(booked);
									}
								}
								
								
							//---------------------Schedule_Appointments------------------------//	
								
								JSONArray booked_arr1 = jobj.getJSONArray("schedule_appointment");
								if(booked_arr1 != null && booked_arr1.length()>0)
								{
										for(int k=0;k<booked_arr1.length();k++)
										{
											JSONObject obj = booked_arr1.getJSONObject(k);
											Schedule_Appointment booked = new Schedule_Appointment();
											
											booked.clinic_id=obj.getString("clinic_id");
											
											String str = obj.getString("appointment_time");
											String start=str.substring(0, str.indexOf(" -"));
											String end=str.substring(str.indexOf("- ")+2);
											
											System.out.println("start "+start+" end"+end);
											booked.schedule_time.add(start);
											booked.name.add(obj.getString("name"));
											booked.mobile_no.add(obj.getString("mobile"));
											
										if(!nextTime(start).equals(end))
										{
											while(isBeforeTime(nextTime(start), end))
											{
												start=nextTime(start);
												booked.schedule_time.add(start);
												booked.name.add(obj.getString("name"));
												booked.mobile_no.add(obj.getString("mobile"));
											}
										}
										
										for(int j=0;j<booked.schedule_time.size();j++)
										{
											System.out.println("start schedule_time "+booked.schedule_time.get(j));
										
											System.out.println("start schedule_time "+booked.name.get(j));
										}
										appointment_data.schedule_appointments.add(booked);
									}
								}
								
								
								
							data.add(appointment_data);
							
							}
						}
					}
					else if(msg_txt.equalsIgnoreCase("Doctor Not present on this day"))
					{
						exception=true;
					}
					else
					{
						exception = true;
					}
					
				} 
				catch (JSONException e) {
					
					exception=true;
					System.out.println("error catch "+e.toString());
					e.printStackTrace();
				}
		}
		return null;
	}
	/**
	 * On a good reply, clearing chk_appoinment re-enables the booked toggle before bindView
	 * redraws. Otherwise the message is shown, the toggle is blocked, and exception is reset for
	 * the next fetch.
	 */
	protected void onPostExecute(Void result) 
	{
		progressDialog.dismiss();
		super.onPostExecute(result);
		if(response!=null && response.length()>0)
		 {
			if(!exception)
			{
				System.out.println("Bind");
				chk_appoinment=false;
				bindView();
			}
			else
			{
				update_null_list_appoinment("You are not available at any clinic on this day"); 
				chk_appoinment=true;
				exception=false;
			}
		 }
	   else if(exception)
	   {
		   exception=false;
		   update_null_list_appoinment("You are not available at any clinic on this day");
		   chk_appoinment=true;
	   }
		// cancel after dismiss affects nothing further; both calls leave the dialog closed.
		progressDialog.cancel();
	}
}
	
	
	/**
	 * Sends the fixed invitation text through the system chooser as plain text; the share button
	 * calls it only when a connection is available.
	 */
	private void Share()
     {
	     Intent share = new Intent(android.content.Intent.ACTION_SEND);
	     share.setType("text/plain");
	     share.putExtra(Intent.EXTRA_TEXT, "Hey! I’m on SmileDesk, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://app.example/download and start managing your appointment calendar");
	    
	     startActivity(Intent.createChooser(share, "Share"));
     }
	
 }
