/*
 * Builds one clinic's block for the doctor's appointment-notification screen, with one row for
 * each interval between consecutive entries of the clinic's time_slot list, and handles selecting
 * a range of those rows. getView must run first, because it fills the per-interval view arrays and
 * the checked flags that getAllCongTime, calculate_Slot and Uncheck read. Booked intervals get a
 * details row. Free 15-minute intervals get an accept or reschedule row whose time area can start
 * a range selection. Selection state is split between this object (selected, check_img) and the
 * owning screen (start_point, selected_clinic, selected_time and the two menus), where a visible
 * footer_menu means no selection is in progress.
 */
package com.app.colgate.Doctor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.R;
import com.app.colgate.data.AppointmentDetailsData;
import com.app.colgate.util.DataWrapper;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class NotificationAppointmentClinicDetails {
	public boolean exception =false;
	String mob_no,msg_txt;
	int app_id;
	LayoutInflater inflater;
	TextView clinic_name;
	LinearLayout container;
	Context context;
	DoctorNotification_AppointmentDetails appointment_Screen;
	AppointmentDetailsData appointment_Data;
	/**
	 * Each array is indexed by interval number i, the span from time_slot[i] to time_slot[i+1].
	 * Entries stay null for intervals that got no row of that kind.
	 */
	TextView time_from[],time_to[],patient_name[];ImageView patient_btn;Button accept_btn[],details_btn[];RelativeLayout time_con[];
	ImageView check_img[];
	 /**
	  * checked[i] is true only for free intervals that received a selectable row. selected[i]
	  * holds the current range selection.
	  */
	 boolean checked[];boolean selected[];
	 String response;
	 ProgressDialog progressDialog;
	public NotificationAppointmentClinicDetails(LayoutInflater inflater,
			 Context context,
			DoctorNotification_AppointmentDetails appointment_Screen,
			AppointmentDetailsData appointment_Data) {
		this.inflater = inflater;
		this.context = context;
		this.appointment_Screen = appointment_Screen;		
		this.appointment_Data = appointment_Data;
		
		// There is one interval fewer than slot times, so slots 09:00, 09:15 and 09:30 AM give two
		// intervals. The list needs at least one entry, or the size is -1 and array creation
		// throws.
		time_from=new TextView[appointment_Data.time_slot.size()-1];
		System.out.println("Size :"+appointment_Data.time_slot.size());
		time_to=new TextView[appointment_Data.time_slot.size()-1];
		patient_name=new TextView[appointment_Data.time_slot.size()-1];
		accept_btn=new Button[appointment_Data.time_slot.size()-1];
		details_btn=new Button[appointment_Data.time_slot.size()-1];
		time_con=new RelativeLayout[appointment_Data.time_slot.size()-1];
		check_img=new ImageView[appointment_Data.time_slot.size()-1];
		checked=new boolean[appointment_Data.time_slot.size()-1];
		selected=new boolean[appointment_Data.time_slot.size()-1];
	}
	public View getView() {
		View v = inflater.inflate(R.layout.appointment_datails_clinic_container, null);
		container = (LinearLayout)v.findViewById(R.id.container);
		
		clinic_name=(TextView)v.findViewById(R.id.date_text);
		clinic_name.setText(appointment_Data.clinic_name);
		for(int i=0;i<time_from.length;i++){
			boolean booked=false;
			for(int j=0;j<appointment_Data.booked_appointments.size();j++){
				for(int k=0;k<appointment_Data.booked_appointments.get(j).appointment_time.size();k++){
				// A booked time counts as occupying this interval when it begins with the slot
				// string, so the comparison is on text, not parsed times.
				if(appointment_Data.booked_appointments.get(j).appointment_time.get(k).startsWith(appointment_Data.time_slot.get(i))){
				boolean check =false;
				 // check is true when this match is not the appointment's last time, so a
				 // multi-slot booking is drawn once, at its final interval.
				 if(k+1<appointment_Data.booked_appointments.get(j).appointment_time.size()){
					 check=true;
				 }
				
				 if(!check){
				View content_view = inflater.inflate(R.layout.notification_appointment_details_list1, null);
				container.addView(content_view);
				time_from[i] = (TextView) content_view
						.findViewById(R.id.time_from);
				// The row spans from the appointment's first time to the end of the current
				// interval. Booked times 10:00 and 10:15 AM, matched at slot 10:15, show 10:00 to
				// 10:30 AM.
				time_from[i].setText(Util.Display_Time(appointment_Data.booked_appointments.get(j).appointment_time.get(0),context));
				
				time_to[i] = (TextView) content_view.findViewById(R.id.time_to);
				time_to[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i+1),context));
				
				patient_name[i]=(TextView)content_view.findViewById(R.id.patient_name);
				patient_name[i].setText(appointment_Data.booked_appointments.get(j).name);
				
				details_btn[i]=(Button)content_view.findViewById(R.id.details_btn);
				// The interval index is stored as the view id so the shared listener can recover
				// it. The accept, tap and time_con views use the same trick.
				details_btn[i].setId(i);
				details_btn[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(Util.isConnectingToInternet(context)){
							int pos=v.getId();	
							Intent intent = new Intent(context,AppointmentDetails.class);
							intent.putExtra("day", appointment_Screen.day);
							// break leaves only the k loop, so if several appointments match, the
							// last one's id is sent. If none match, no id extra is added.
							for(int j=0;j<appointment_Data.booked_appointments.size();j++){
								System.out.println("Appointment id:"+pos);
								for(int k=0;k<appointment_Data.booked_appointments.get(j).appointment_time.size();k++){
									if(appointment_Data.booked_appointments.get(j).appointment_time.get(k).startsWith(appointment_Data.time_slot.get(pos))){
									
									System.out.println("Appointment id:"+appointment_Data.booked_appointments.get(j).appointment_id);
									intent.putExtra("id", appointment_Data.booked_appointments.get(j).appointment_id);
									break;
								}		
							}
						}
							context.startActivity(intent);								 													     
						}else{
							Util.ShowNetworkError(context);
						}
					}
				});
				 booked=true;
				 // This break exits only the k loop. Later appointments are still scanned, but the
				 // interval stays booked.
				 break;
				 }					
				
				 // A match that is not the appointment's last time still marks the interval
				 // booked, so no free row is drawn for it.
				 booked=true;
				}				
				}
			}
			if(!booked){
				
			System.out.println("Time :"+appointment_Data.time_slot.get(i)+" "+appointment_Screen.time_slot);
			// A free row is drawn only when the next slot is exactly 15 minutes later. Across a
			// gap no row appears and checked[i] stays false, which blocks range selection over the
			// gap.
			if(nextTime(appointment_Data.time_slot.get(i)).equals(appointment_Data.time_slot.get(i+1))){

			checked[i]=true;
			// Only the slot the patient asked for, on the requested date, gets the accept layout.
			// Other free slots get the reschedule layout.
			if(appointment_Screen.appoint_date &&
					appointment_Data.time_slot.get(i).equals(appointment_Screen.time_slot)){	
				System.out.println("Time Equal");
			    View content_view = inflater.inflate(R.layout.notification_appointment_details_list2, null);
			                container.addView(content_view);
						time_from[i] = (TextView) content_view.findViewById(R.id.time_from);
						time_from[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i),context));
						
						time_to[i] = (TextView) content_view.findViewById(R.id.time_to);
						time_to[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i+1),context));
						
						accept_btn[i]=(Button)content_view.findViewById(R.id.accept_btn);
						accept_btn[i].setId(i);
						accept_btn[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v1) {
								if(Util.isConnectingToInternet(context)){
									int id=v1.getId();
								Intent intent = new Intent(context,Doctor_Appointment_Slot_Screen.class);
								intent.putExtra("TitleName",
										appointment_Screen.patient_name_txt);
								intent.putExtra("patient_id",
										appointment_Screen.patient_no_txt);
								intent.putExtra("task", "Accept_schedule");
								
								// The screen date is dd/MM/yyyy and is sent as yyyy-MM-dd. If
								// parsing fails, the date extra is left out but the activity still
								// starts.
								SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		   						Date str;
		   						try {
		   							str = sdf.parse(appointment_Screen.date_txt);
		   							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		   					        String s = df.format(str);
		   					        intent.putExtra("date",s );
								} catch (ParseException e) {
									e.printStackTrace();
								}
		   						// id is the interval index stored by setId, so from_time is that
		   						// interval's start.
		   						intent.putExtra("from_time", appointment_Data.time_slot.get(id));
								
								intent.putExtra("clinic_name", appointment_Data.clinic_name);
								intent.putExtra("clinic_id", appointment_Data.clinic_id);
								intent.putExtra("appo_id", ""+appointment_Screen.id);
								System.out.println("appointment_Screen.id  "+appointment_Screen.id);
								intent.putExtra("data",
										new DataWrapper(appointment_Screen.data));
								intent.putExtra("from", 2);
								context.startActivity(intent);			
								}else{
									Util.ShowNetworkError(context);
								}
						}
					});
						time_con[i]=(RelativeLayout)content_view.findViewById(R.id.time_con);
						time_con[i].setId(i);
						checked[i]=true;
						check_img[i]=(ImageView)content_view.findViewById(R.id.check_img);	
						time_con[i].setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								int pos=v.getId();
								boolean test_not=false;
								
								// With the footer showing there is no selection yet. This tap
								// enters selection mode and anchors the range at pos.
								if(appointment_Screen.footer_menu.getVisibility()==View.VISIBLE){
									test_not=true;
									appointment_Screen.long_press_menu.setVisibility(View.VISIBLE);
									appointment_Screen.footer_menu.setVisibility(View.INVISIBLE);
									
									appointment_Screen.selected_clinic=appointment_Data.clinic_id;
									appointment_Screen.selected_time=appointment_Data.time_slot.get(pos);
									appointment_Screen.start_point=pos;
									
									selected[pos]=true;
									check_img[pos].setImageResource(R.drawable.small_checked);
									
									 }
								
								// test_not stops the tap that started selection from also being
								// treated as a toggle.
								if(!test_not){
									// A range can only grow within the clinic whose slot began it.
									if(appointment_Screen.selected_clinic.equals(appointment_Data.clinic_id)){
									System.out.println("Check Mul  value "+selected[pos]);
									// Tapping an unselected row extends the range to it. Tapping a
									// selected row truncates the range from that row onward.
									if(!selected[pos]){
									getAllCongTime(pos);
								    }else{
								    	Uncheck(pos);
								    }}else{
								    	Toast.makeText(context, "Can't Select this slot", 1000).show();
								    }
								}
							}
						});
			}else{
				// Free slots other than the requested one offer rescheduling through the tap area
				// instead of an accept button.
				View content_view = inflater.inflate(R.layout.notification_appointment_details_list3, null);
				container.addView(content_view);
				time_from[i] = (TextView) content_view.findViewById(R.id.time_from);
				time_from[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i),context));
				
				time_to[i] = (TextView) content_view.findViewById(R.id.time_to);
				time_to[i].setText(Util.Display_Time(appointment_Data.time_slot.get(i+1),context));
				
				LinearLayout tab_btn=(LinearLayout)content_view.findViewById(R.id.tap);
				tab_btn.setId(i);
				tab_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v2) {
						if(Util.isConnectingToInternet(context)){
						int id=v2.getId();
						Intent intent = new Intent(context,Doctor_Appointment_Slot_Screen.class);
						intent.putExtra("TitleName",
								appointment_Screen.patient_name_txt);
						intent.putExtra("patient_id",
								appointment_Screen.patient_no_txt);
						intent.putExtra("task", "reschedule");
						
						SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
   						Date str;
   						try {
   							str = sdf.parse(appointment_Screen.date_txt);
   							SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
   					        String s = df.format(str);
   					        intent.putExtra("date",s );
						} catch (ParseException e) {
							e.printStackTrace();
						}
						intent.putExtra("from_time", appointment_Data.time_slot.get(id));
						
						intent.putExtra("clinic_name", appointment_Data.clinic_name);
						intent.putExtra("clinic_id", appointment_Data.clinic_id);
						intent.putExtra("appo_id", ""+appointment_Screen.id);
						intent.putExtra("data",
								new DataWrapper(appointment_Screen.data));
						intent.putExtra("from", 2);
						context.startActivity(intent);
						}else{
							Util.ShowNetworkError(context);
						}
					}
				});
				time_con[i]=(RelativeLayout)content_view.findViewById(R.id.time_con);
				time_con[i].setId(i);
				checked[i]=true;
				check_img[i]=(ImageView)content_view.findViewById(R.id.check_img);	
				// Same selection handling as the accept-row listener above, applied to reschedule
				// rows.
				time_con[i].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {				
						int pos=v.getId();
						boolean test_not=false;
						
						if(appointment_Screen.footer_menu.getVisibility()==View.VISIBLE){
							test_not=true;
							appointment_Screen.long_press_menu.setVisibility(View.VISIBLE);
							appointment_Screen.footer_menu.setVisibility(View.INVISIBLE);
							
							appointment_Screen.selected_clinic=appointment_Data.clinic_id;
							appointment_Screen.selected_time=appointment_Data.time_slot.get(pos);
							appointment_Screen.start_point=pos;
							
							selected[pos]=true;
							check_img[pos].setImageResource(R.drawable.small_checked);
							
							 }
						
						if(!test_not){
							if(appointment_Screen.selected_clinic.equals(appointment_Data.clinic_id)){
							System.out.println("Check Mul  value "+selected[pos]);
							if(!selected[pos]){
							getAllCongTime(pos);
						    }else{
						    	Uncheck(pos);
						    }}else{
						    	Toast.makeText(context, "Can't Select this slot", 1000).show();
						    }
						}
					}
				});
		      }
			}
		   }
		
		}
	  return v;
	}
	/**
	 * Extends the selection from start_point to pos in either direction, but only if every
	 * interval in between, ends included, has checked set. Otherwise it shows a toast and changes
	 * nothing.
	 */
	public void getAllCongTime(int pos) {
		System.out.println("Check Mul  pos strat"+appointment_Screen.start_point+" click "+pos );
		boolean TEST=false;
		// Going backwards moves start_point down to pos, so start_point stays the lowest selected
		// index. With start 3 and a tap on 1, intervals 3, 2 and 1 are selected and start_point
		// becomes 1.
		if(appointment_Screen.start_point>pos){
			int asign=appointment_Screen.start_point;
			for(int i=appointment_Screen.start_point;i>=pos;i--){
				if(checked[i]==false){
					TEST=true;}		
				}
			if(!TEST){
				for(int i=appointment_Screen.start_point;i>=pos;i--){
					selected[i]=true;					
					check_img[i].setImageResource(R.drawable.small_checked);
				}
				appointment_Screen.start_point=pos;
			}else{
				Toast.makeText(context,"Can't Select this slot", 1000).show();
			}
			
		}else{
		     // Going forwards leaves start_point unchanged. With start 3 and a tap on 6, intervals
		     // 3 to 6 are selected.
		     for(int i=appointment_Screen.start_point;i<=pos;i++){
			   if(checked[i]==false){
				TEST=true;}
		     } 
		     System.out.println("Check Mul  pos "+pos+"  "+TEST+" "+appointment_Screen.start_point);
		     if(!TEST ){
		     for(int i=appointment_Screen.start_point;i<=pos;i++){
				 selected[i]=true;
				 check_img[i].setImageResource(R.drawable.small_checked);
				}
		     }else{
		    	    Toast.makeText(context,"Can't Select this slot", 1000).show();
				}}
		
	}
	/**
	 * Sends the contiguous run starting at start_point to Doctor_Appointment_Slot_Screen as one
	 * booking from the run's start time to its end time.
	 */
	public void calculate_Slot() {		
		String time = appointment_Data.time_slot.get(appointment_Screen.start_point);
		System.out.println("Time 1"+time);
		int last=0;
		// last becomes the first unselected index at or after start_point, or selected.length if
		// the run reaches the end. With 2, 3 and 4 selected and 5 not, last is 5.
		for(int i=appointment_Screen.start_point;i<selected.length;i++){
			if(selected[i]==false){last=i;break;}
			last=i+1;
		}
		// time_slot[last] is the end time of the run's final interval. last can equal
		// selected.length because time_slot holds one more entry than the arrays.
		String time2 = appointment_Data.time_slot.get(last);
		System.out.println("Time 2"+time2);
		if(Util.isConnectingToInternet(context)){
		Intent intent2=new Intent(context,Doctor_Appointment_Slot_Screen.class);
		intent2.putExtra("TitleName",appointment_Screen.patient_name_txt);
		intent2.putExtra("patient_id",appointment_Screen.patient_no_txt);
		// The request is an acceptance only when the run starts at the patient's requested slot on
		// the requested date. Otherwise it is a reschedule.
		if(appointment_Screen.appoint_date && time.equals(appointment_Screen.time_slot)){
			System.out.println("Accept");
		  intent2.putExtra("task","Accept_schedule");}
		else{
			System.out.println("Accept not");
			intent2.putExtra("task","reschedule");}
		
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		Date str;
		try {
			str = sdf.parse(appointment_Screen.date_txt);
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
	        String s = df.format(str);
	        intent2.putExtra("date",s );
		} catch (ParseException e) {
			e.printStackTrace();
		}
			intent2.putExtra("from_time",time);
			intent2.putExtra("clinic_name",appointment_Data.clinic_name);
			intent2.putExtra("clinic_id",appointment_Data.clinic_id);
			intent2.putExtra("appo_id",""+appointment_Screen.id);
			System.out.println("appointment_Screen.id  "+appointment_Screen.id);
			intent2.putExtra("data",new DataWrapper(appointment_Screen.data));
			intent2.putExtra("from",2);
			// Unlike the single-row buttons, this sends the whole range as "start - end".
			intent2.putExtra("multipul_slot",time+" - "+time2);
			context.startActivity(intent2);  
			// Selection mode is left only after the new activity has been launched, and the owning
			// screen's list is refreshed.
			if(appointment_Screen.long_press_menu.getVisibility()==View.VISIBLE){
				appointment_Screen.long_press_menu.setVisibility(View.INVISIBLE);
				appointment_Screen.footer_menu.setVisibility(View.VISIBLE);
				appointment_Screen.updateList();
			}
			  
		}else{
			Util.ShowNetworkError(context);
		}
	}

	/**
	 * Clears pos and every selected interval after it. Selected 2 to 6 and tapping 4 leaves 2 and
	 * 3 selected.
	 */
	public void Uncheck(int pos) {		
		for(int i=pos;i<selected.length;i++){
			if(selected[i]==true){
				selected[i]=false;
				check_img[i].setImageResource(R.drawable.small_checkbox_nomal);
			}
		}
		System.out.println("Check Mul  pos click uncheck "+appointment_Screen.start_point);
		int count=0;
		for(int i=0;i<selected.length;i++){
			if(selected[i]==true){
				count=count+1;
			}
		}
		
		// When nothing is left selected, the owning screen refreshes its view and the normal
		// footer returns, which ends selection mode.
		if(count==0){
			appointment_Screen.update_view();
			appointment_Screen.long_press_menu.setVisibility(View.GONE);
			appointment_Screen.footer_menu.setVisibility(View.VISIBLE);
		}		
	}
	// Returns the time 15 minutes after the given "hh:mm a" time
	public String nextTime(String Time) {
		// The input has no date part, so the parsed Date falls on the epoch day. Only its clock
		// time matters here.
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
		Date from = null;
		try {
			   from = formatter.parse(Time);
			   // Adding 15 minutes wraps within the 12-hour text, so 11:45 AM gives 12:00 PM and
			   // 11:45 PM gives 12:00 AM.
			   from= new Date(from.getTime()+15*60*1000);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
       SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
     
       // The result is uppercased because getView compares it with time_slot entries using equals,
       // which is case-sensitive.
       return sdf.format(from).toUpperCase();
	}
}
