/*
 * Shows a doctor's monthly appointment calendar. On creation the activity wires the header and
 * bottom-menu buttons. If the device is online it then runs AppointmentsListAsyncTask, which posts
 * the doctor id to the appointments service and sorts the JSON reply into date lists and parallel
 * announcement lists. Only after a parsed, non-error reply does onPostExecute call bindView, which
 * builds the CalendarAdapter over those lists and attaches month navigation and day-tap handling.
 * Tapping a day either toasts the announcements covering it or, when its weekday is a working day,
 * opens DoctorAppointmentDetails for that date.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Adaptor.CalendarAdapter;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.app.colgate.util.Utility;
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

public class Doctor_Appointments extends Activity {

	/**
	 * Reassigned to a yyyy-MM-dd format for each announcement checked in the grid click handler,
	 * where it parses the tapped date and the announcement bounds.
	 */
	DateFormat df;
	/**
	 * The calendar the grid displays. bindView sets it to now, and setNextMonth/setPreviousMonth
	 * change it in place, leaving it on day 1 of the new month.
	 */
	public GregorianCalendar month;// calendar instance.

	public CalendarAdapter adapter;// adapter instance
	
	public ArrayList<String> items;
	
	/**
	 * bindView assigns this the same instance as month, so it moves with every month change rather
	 * than keeping today's date.
	 */
	public GregorianCalendar current;
	
	/**
	 * The grid click handler declares local Date variables with these names, which shadow these
	 * fields inside that handler.
	 */
	public static String start_date;
	public static String end_date;

	ArrayList<String> event;
	LayoutInflater inflate;
	
	TextView month_txt;
	ProgressDialog progressDialog;
	/**
	 * Written by doInBackground and read by onPostExecute, which runs only after doInBackground
	 * has returned.
	 */
	String response;
	String msg_txt;
	String msg_txt1;
	Dialog share;
	Context con;
	
	
	
	ArrayList<String>desc;
	ArrayList<String>date;

	/**
	 * Created on the first help tap and reused afterwards.
	 */
	Help help;
	
	int help_img[]={R.drawable.help1};
	/**
	 * Dates of entries whose type is exactly "booked"; filled only by the background task, before
	 * bindView passes the list to the adapter.
	 */
	public ArrayList<String> appoint_dates=new ArrayList<String>();
	/**
	 * Set true when the reply's msg is neither "success" nor "no appointments", or when JSON
	 * parsing fails; onPostExecute then skips bindView and resets it to false.
	 */
	public boolean exception = false;
	
	/**
	 * Dates of entries whose type is "pending".
	 */
	public ArrayList<String>Schedul_date=new ArrayList<String>();
	/**
	 * Values of "working" entries. The click handler compares them case-insensitively with English
	 * weekday names, so an entry "monday" marks every Monday as bookable.
	 */
	public ArrayList<String>days_working=new ArrayList<String>();
	
	/**
	 * Entries whose type matches "All booked" ignoring case.
	 */
	public ArrayList<String>All_booked =new ArrayList<String>();
	
	/**
	 * These three lists are parallel: doInBackground appends to all three together, so index k in
	 * each describes the same announcement and their sizes stay equal.
	 */
	public ArrayList<String>start_ann_date=new ArrayList<String>();
	public ArrayList<String>end_ann_date=new ArrayList<String>();
	public ArrayList<String>ann_message=new ArrayList<String>();
	
	Button menu1,menu2,menu3,menu4,menu5;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);

		// Kept for the connectivity checks and the views built later inside click handlers, where
		// this would refer to the listener.
		con=this;
		inflate=getLayoutInflater();
		// Paired with activityStop in the back button and in onDestroy.
		EasyTracker easyTracker = EasyTracker.getInstance(this);
		easyTracker.activityStart(this);

		setContentView(R.layout.doctor_appointments);
		

		
		TextView Header=(TextView)findViewById(R.id.title);
		
		Header.setTypeface(Asset.ColgateReady_Regular);
		
		// Must run after setContentView, because it looks up the menu buttons by id.
		Bottom_menu();
		ImageView back=(ImageView)findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				EasyTracker easyTracker = EasyTracker.getInstance(Doctor_Appointments.this);
				easyTracker.activityStop(Doctor_Appointments.this);
				Doctor_Appointments.this.finish();
			}
		});
		ImageView home=(ImageView)findViewById(R.id.home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "Home","Click");
				Intent loginIntent = new Intent(Doctor_Appointments.this,DentistMenuScreen.class);
				// CLEAR_TOP brings an existing DentistMenuScreen to the front and removes the
				// activities above it; finish then closes this screen as well.
				loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(loginIntent);
				Doctor_Appointments.this.finish();

			}
		});
		

		
		ImageView help=(ImageView)findViewById(R.id.help);
		help.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "Help","Click");
				Show_Help();
			}
		});
		
		// Without a connection the task never runs, so bindView is never called and the grid gets
		// no adapter or navigation listeners.
		if (Util.isConnectingToInternet(con)){
			new AppointmentsListAsyncTask().execute("https://www.appservice.example/app/appservice_v5/appointments_lists.php?");
		}
		else{
			Util.ShowNetworkError(con);
		}
	}
	
	
	public void Show_Help(){
		
		if(help==null){
			help = new Help(Doctor_Appointments.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);
		}
		help.show();
	}

	/**
	 * Called only from onPostExecute after a successful parse, so the lists it hands to
	 * CalendarAdapter are already filled.
	 */
	public void bindView(){
		// Changes the default locale for the whole process, so the "MMMM yyyy" title and the
		// SimpleDateFormat objects created later use US conventions.
		Locale.setDefault(Locale.US);

		current=month = (GregorianCalendar) GregorianCalendar.getInstance();
		// Initialize Array List.
		items = new ArrayList<String>();

		adapter = new CalendarAdapter(this, month,appoint_dates,days_working,All_booked,start_ann_date,end_ann_date);
		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(adapter);

		TextView title = (TextView) findViewById(R.id.title_month);
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
		
		
		TextView bottom_title=(TextView)findViewById(R.id.infotxt);
		
		SpannableString content = new SpannableString("Dr can be visited in clinic on these Days");
		content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
		bottom_title.setText(content);

		
		

		ImageView previous = (ImageView) findViewById(R.id.previous);
		previous.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util. GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "Previouse Month","Click");
				setPreviousMonth();
				refreshCalendar();
			}
		});

		ImageView next = (ImageView) findViewById(R.id.next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Util. GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "Next month","Click");
				setNextMonth();
				refreshCalendar();

			}
		});
		// Tapping a day first checks announcements. If none covers the date, the handler moves the
		// calendar for overflow days, then opens the details screen when the weekday is a working
		// day.
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {
					String selected_Date = "";
					boolean hello = true;
					desc= new ArrayList<String>();
					date= new ArrayList<String>();
					SimpleDateFormat dateFormat;
					
					Log.d("This is the DAY selected", String.valueOf(date));
					((CalendarAdapter) parent.getAdapter()).setSelected(v);
					// dayString is read by grid position and is split and parsed as yyyy-MM-dd
					// below.
					selected_Date = CalendarAdapter.dayString.get(position);
					Log.d("This is the daygrid selected", selected_Date);
					
					String parts[] = selected_Date.split("-");
					String day = parts[2];
					String month = parts[1];
					String year = parts[0];
					
					
					// Every announcement is tested, so overlapping announcements each show their
					// own toast.
					for (int k=0;k<start_ann_date.size();k++) {
					
					
					String parts1[] = start_ann_date.get(k).split("-");
					String day1 = parts1[2];
					String month1 = parts1[1];
					String year1 = parts1[0];
					
					
					String parts2[] = end_ann_date.get(k).split("-");
					String day2 = parts2[2];
					String month2 = parts2[1];
					String year2 = parts2[0];
					
					
					df = new SimpleDateFormat("yyyy-MM-dd");
					
					Date selecteddate = null,start_date= null,end_date = null;

					try {
						selecteddate = df.parse(selected_Date);
						start_date = df.parse(start_ann_date.get(k));
						end_date =df.parse(end_ann_date.get(k));


					} catch (ParseException e1) {
						e1.printStackTrace();
					}
					
					// Date.compareTo gives a negative, zero or positive result. Inside the range
					// both cd and sd are at most zero, so their product is at least zero. Example:
					// start 2014-03-10, end 2014-03-15, tap 2014-03-12 gives -1 × -1 = 1 and the
					// announcement shows; tap 2014-03-20 gives -1 × 1 = -1 and it does not;
					// tapping the start day gives 0.
					int cd = start_date.compareTo(selecteddate);
					int sd=	 selecteddate.compareTo(end_date);
					
					int announcment_date = cd*sd;
					
					// Any covering announcement clears hello, which skips the whole booking flow
					// for this tap.
					if (announcment_date >= 0){
						hello = false;
					
									Toast.makeText(Doctor_Appointments.this,ann_message.get(k), 0).show();
									
									
							}
				
					}
					
					
					if(hello){
					// Strips leading zeros from the day part, so "05" becomes "5" before parsing
					// it as an int.
					String gridvalue = selected_Date.split("-")[2].replaceFirst(
							"^0*", "");// taking last part of date. ie; 2 from
						
					
					
					// 2012-02-02
					
					int gridvalueString = Integer.parseInt(gridvalue);
					// navigate to next or previous month on clicking offdays.
					if ((gridvalueString > 10) && (position < 8)) {

						// A day above 10 in the first row, such as 30 at position 2, is a trailing
						// day of the previous month. A day below 7 past position 28 belongs to the
						// next month. The grid jumps to that month, and the rest of the handler
						// still continues with the tapped date.
						setPreviousMonth();
						refreshCalendar();
					} else if ((gridvalueString < 7) && (position > 28)) {

						setNextMonth();
						refreshCalendar();

					}
					((CalendarAdapter) parent.getAdapter()).setSelected(v);
	
					
					// Utility.startDates and Utility.nameOfEvent are matched by index, so the name
					// at i belongs to the start date at i.
					for (int i = 0; i < Utility.startDates.size(); i++) {
					
						
						if (Utility.startDates.get(i).equals(selected_Date)) {
							
							desc.add(Utility.nameOfEvent.get(i));
							}
						}
					
					if(desc.size()>0) {
						for(int i=0;i<desc.size();i++) {
							TextView rowTextView = new TextView(con);

	

							// set some properties of rowTextView or something
							rowTextView.setText("Event:" + desc.get(i));
							rowTextView.setTextColor(Color.BLACK);

							
						

						}


					}
					desc = null;
					dateFormat = new SimpleDateFormat("dd/MM/yyyy");
					// Any exception from here to the end of the handler, including parse failures,
					// is caught and ignored, so the tap then does nothing more.
					try {
									
					
					SimpleDateFormat dateFormat_1 = new SimpleDateFormat("yyyy-MM-dd");
					Date date = null ,date2 = null;
						
							date = dateFormat_1.parse(selected_Date);

							Calendar calendar = new GregorianCalendar(2008,1,1);
							calendar.setTime(date);
							String dayOfWeek = "";
							
								
							
							// Formatting today as yyyy-MM-dd and parsing it back drops the time of
							// day. A tap on today's date therefore compares equal rather than
							// earlier: today 00:00 is not less than today 00:00, although it would
							// be less than 14:30.
							Calendar c = Calendar.getInstance();
			
		                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		                        String formattedDate = df.format(c.getTime());

		                        Date dta = dateFormat_1.parse( formattedDate);
		                        boolean date_check = false;
		                        // date_check is true only for days strictly before today.
		                        if (date.getTime()<dta.getTime()) {
									// In if the date is smaller thn current date
		                        	date_check = true;
		                        	System.out.println("date  sdfd "+dta.getTime()+" date2   "+date.getTime());
								}
		                        else{
		                        	// In else the date is today or later
		                        	
		                        }
							
						
							
							SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
							SimpleDateFormat dateFormat_2 = new SimpleDateFormat("yyyy-MM-dd");
							try {
							
									date2 = dateFormat_2.parse(selected_Date);
								
							} catch (ParseException e) {
								e.printStackTrace();
							}

							// The constructor's fixed date is overwritten at once by setTime; only
							// the tapped date matters.
							calendar = new GregorianCalendar(2008,1,1);
							
							calendar.setTime(date2);
							
							System.out.println("Day  "+calendar.get(Calendar.DAY_OF_WEEK));
							
							// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
							// giving the English names matched against days_working.
							switch(calendar.get(Calendar.DAY_OF_WEEK))
							{
							
								case 1:
									dayOfWeek = "Sunday";
									break;
									
								case 2:
									dayOfWeek = "Monday";
									break;
									
								case 3:
									dayOfWeek = "Tuesday";
									break;
									
								case 4:
									dayOfWeek = "Wednesday";
									break;
									
								case 5:
									dayOfWeek = "Thursday";
									break;
									
								case 6:
									dayOfWeek = "Friday";
									break;
									
								case 7:
									dayOfWeek = "Saturday";
									break;
									
								default:
									break;							
							}
							
							boolean check_days =false;
							
								// The first working-day match opens the details screen; the break
								// stops further matches from opening it again.
								for(int i =0;i<days_working.size();i++){
									
									if (dayOfWeek.equalsIgnoreCase(days_working.get(i))) {
										
										Calendar c1 = Calendar.getInstance();
						                 
					                        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
					                        String formattedDate1 = df1.format(c1.getTime());

					                        Date dta1 = dateFormat_2.parse( formattedDate1);
										
										
										
										check_days =true;
										if (Util.isConnectingToInternet(con)) {
											Intent adv_intent=new Intent(con,DoctorAppointmentDetails.class);
											adv_intent.putExtra("date", selected_Date);
											// date_type is true for today or a later date and
											// false for a past date.
											if (!date_check) {
												adv_intent.putExtra("date_type", true);
											}else{
												adv_intent.putExtra("date_type", false);
											}

											startActivity(adv_intent);
											
										}else{
											Util.ShowNetworkError(Doctor_Appointments.this);
										}							
											break;
									}
								}
							
								
								// Reached when the weekday matched no working entry, or when
								// days_working is empty.
								if(!check_days){
									Toast.makeText(Doctor_Appointments.this, "You are not available at any clinic on this day", 0).show();
								
								}

							
				
				} catch (Exception e) {
				}	

					}
	
			}
		});
	}
	
	/**
	 * Setting day 1 before adding a month keeps a lenient calendar from overflowing. On 31
	 * January, adding a month first would give 31 February, which rolls into March; setting day 1
	 * first gives 1 February. In December the year goes up and the month becomes January.
	 */
	protected void setNextMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMaximum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) + 1),
					month.getActualMinimum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.DAY_OF_MONTH, 1);
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) + 1);
		}

	}

	/**
	 * Mirror of setNextMonth. 31 March becomes 1 March and then 1 February; January wraps to
	 * December of the previous year.
	 */
	protected void setPreviousMonth() {
		if (month.get(GregorianCalendar.MONTH) == month
				.getActualMinimum(GregorianCalendar.MONTH)) {
			month.set((month.get(GregorianCalendar.YEAR) - 1),
					month.getActualMaximum(GregorianCalendar.MONTH), 1);
		} else {
			month.set(GregorianCalendar.DAY_OF_MONTH, 1);
			month.set(GregorianCalendar.MONTH,
					month.get(GregorianCalendar.MONTH) - 1);
		}

	}

	protected void showToast(String string) {
		Toast.makeText(this, string, Toast.LENGTH_SHORT).show();

	}

	/**
	 * Stops the analytics tracking started in onCreate.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker easyTracker = EasyTracker.getInstance(Doctor_Appointments.this);
		easyTracker.activityStop(Doctor_Appointments.this);
		
		Doctor_Appointments.this.finish();
	}


	/**
	 * Must follow every change to month so that the adapter's days and the title show the same
	 * month.
	 */
	public void refreshCalendar() {
		TextView title = (TextView) findViewById(R.id.title_month);

		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		title.setText(android.text.format.DateFormat.format("MMMM yyyy", month));
	

	}
	
	/**
	 * Fetches this doctor's calendar data off the main thread, fills the activity's lists and
	 * leaves its result in response, msg_txt and exception for onPostExecute.
	 */
	private class AppointmentsListAsyncTask extends AsyncTask<String, Void, Void>{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// An indeterminate dialog that blocks the screen until onPostExecute dismisses it.
			progressDialog= ProgressDialog.show(Doctor_Appointments.this, "", "Please Wait...",true);
		}
		
		@Override
		protected Void doInBackground(String... params) {

			String url=params[0];
		
			ArrayList<NameValuePair> nameValuePairs=new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "doctor"));
			// The stored mobile number is sent as the doctor id.
			nameValuePairs.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(Doctor_Appointments.this)));
			System.out.println("Mobile No :"+Util.getMobile_number(Doctor_Appointments.this));
			response = JSONfunctions.getJSONfromURL(url,nameValuePairs);
			System.out.println("Response :"+response);
			
			JSONObject jobj;
			
			// A null or empty reply skips parsing entirely and leaves exception unchanged.
			if (response!=null && response.length()>0) {
				
			
			try {
				
				
				JSONObject object;
				object = new JSONObject(response);
				// A reply without "msg" throws JSONException, which the catch turns into exception
				// = true.
				msg_txt = object.getString("msg");
				JSONObject obj = new JSONObject(response);
				System.out.println("Msg :"+msg_txt+"");

			if(msg_txt.equalsIgnoreCase("success")){
				exception = false;
				//getting the appointments list
				JSONArray arr = object.getJSONArray("data");
				if (arr!=null) {
				 for(int i =0;i<arr.length();i++){
					 jobj=arr.getJSONObject(i);
					 
					 
					 // Entries of any other type are ignored.
					 if (jobj.getString("type").equals("booked")) {
						 appoint_dates.add(jobj.getString("date"));
					} else if(jobj.getString("type").equals("pending")){
						Schedul_date.add(jobj.getString("date"));

					}
					else if(jobj.getString("type").equals("working")){
						days_working.add(jobj.getString("date"));

					}
					
					 else if(jobj.getString("type").equalsIgnoreCase("All booked")){
						
						 All_booked.add(jobj.getString("date"));
					 }
						 
						 
					 }
                     
                         
                     }
				
				
				// On success the "announce" array is required. If it is missing, getJSONArray
				// throws, exception becomes true and bindView is skipped, even though the data
				// lists were already filled.
				JSONArray arr1 = object.getJSONArray("announce");
				for (int i = 0; i < arr1.length(); i++) {
					jobj = arr1.getJSONObject(i);
					start_ann_date.add(jobj.getString("start_date"));
					end_ann_date.add(jobj.getString("end_date"));
					ann_message.add(jobj.getString("message"));
				}
			}else if(msg_txt.equalsIgnoreCase("no appointments")){
				exception = false;
				
			}
			else{
				exception = true;
			}
			
			}
			catch (JSONException e) {
				exception = true;
				System.out.println("error catch "+e.toString());
				e.printStackTrace();
			}	
			}
			
			return null;
			
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Dismissed first, so the dialog closes whatever the outcome.
			progressDialog.dismiss();
			
			super.onPostExecute(result);
			// Only a non-empty, parsed reply binds the calendar. On every other path the screen
			// stays unbound and exception is reset to false.
			if (response!=null&&response.length()>0) {
			if(!exception){
				
				System.out.println("Bind");
				
				bindView();
				// "no appointments" still binds the calendar, with empty lists, and then shows the
				// alert.
				if (msg_txt.equalsIgnoreCase("no appointments")) {
					Util.showAlert(Doctor_Appointments.this, "Colgate Oral Care Center", "No Appointments set", false, null, true, "Ok", 0);
				}
			}else{
				
				exception = false;
			}
		}else{
			exception = false;
		}
		}
		}
	/**
	 * Wires the five bottom tabs. The other tabs check connectivity, open their screen and finish
	 * this one, so only one tab screen stays on the stack.
	 */
	public void Bottom_menu(){
		menu1 = (Button)findViewById(R.id.menu1);
		menu2 = (Button)findViewById(R.id.menu2);
		menu3 = (Button)findViewById(R.id.menu3);
		menu4 = (Button)findViewById(R.id.menu4);
		menu5 = (Button)findViewById(R.id.menu5);
		
	
		// A deliberate no-op; the button is also disabled at the end of this method.
		menu1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// this screen is already the appointments screen
			}
		});
		
		menu2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "BottomMenu My Patient","Click");

				if(Util.isConnectingToInternet(Doctor_Appointments.this)){
					
					Intent i = new Intent(Doctor_Appointments.this,My_favorite.class);
					startActivity(i);
					Doctor_Appointments.this.finish();
				}else {
					Util.ShowNetworkError(Doctor_Appointments.this);
				}
			}
		});
		
		menu3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "BottomMenu Notification","Click");

				
				if(Util.isConnectingToInternet(Doctor_Appointments.this)){
					
					Intent i = new Intent(Doctor_Appointments.this,Doctor_Notifications.class);
					startActivity(i);
					Doctor_Appointments.this.finish();
				}else {
					Util.ShowNetworkError(Doctor_Appointments.this);
				}
			}
		});
		
		menu4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "BottomMenu Dentist Locator","Click");

				
				if(Util.isConnectingToInternet(Doctor_Appointments.this)){
					
					Intent i = new Intent(Doctor_Appointments.this,DentistLocator_HomeScreen.class);
					startActivity(i);
					Doctor_Appointments.this.finish();
				}else {
					Util.ShowNetworkError(Doctor_Appointments.this);
				}
			}
		});
		
		menu5.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Doctor_Appointments.this, "Colget::Doctor_Appointments", "BottomMenu More","Click");

				
				
				if(Util.isConnectingToInternet(Doctor_Appointments.this)){
					
					Intent i = new Intent(Doctor_Appointments.this,More_Screen.class);
					startActivity(i);
					Doctor_Appointments.this.finish();
				}else {
					Util.ShowNetworkError(Doctor_Appointments.this);
				}
			}
		});
		// Highlights the appointments tab as the current screen and disables it so it cannot be
		// tapped again.
		menu1.setBackgroundResource(R.drawable.appointment_hover);
		menu1.setEnabled(false);

		
	}

	
	}
