/*
 * Shows a doctor's notifications, building each row once and keeping it in per-position arrays,
 * with backgrounds that alternate by position. Tapping a cancelled or accepted notification sends
 * an update request through Update_notification, and a "success" reply makes the hosting
 * Doctor_Notifications screen reload. Any other status opens the appointment details along with
 * the weekday worked out from the notification's dd/MM/yyyy date. The click handler and the task
 * share state through the adapter's fields.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.Doctor.Data.NotificationData;
import com.app.colgate.Doctor.DoctorNotification_AppointmentDetails;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationsAdapter extends ArrayAdapter<NotificationData>
{
	
	/**
	 * Set by the background task when the reply is not "success" or cannot be parsed, and reset to
	 * false in onPostExecute.
	 */
	public boolean exception =false;
	
	Context con;
	View[] view;
	DateFormat df;
	/**
	 * df, d and day_of_week are reused across clicks, so if a date fails to parse, the weekday
	 * from an earlier click, or null, is sent.
	 */
	Date d;
	String day_of_week;
	Doctor_Notifications noti;
	private ArrayList<NotificationData> data = new ArrayList<NotificationData>();
	LayoutInflater inflater;
	ProgressDialog progressDialog;
	String response,msg_txt;
	TextView info[];
	LinearLayout ok_lay[];
	LinearLayout lay_bg[];
	ImageView ok[];
	public NotificationsAdapter(Context context, ArrayList<NotificationData> data,LayoutInflater inflater,Doctor_Notifications noti)
	{
		super(context,R.layout.doctor_notification_container,data);
		this.con = context;
		this.inflater = inflater;
		this.noti = noti;
		this.data=data;
		// The arrays are sized once here and indexed by position in getView.
		view= new View[data.size()];
		ok = new ImageView[data.size()];
		info = new TextView[data.size()];
		ok_lay = new LinearLayout[data.size()];
		lay_bg = new LinearLayout[data.size()];
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		
		// A row is built only on its first request; convertView is never used.
		if(view[position]==null)
		{
			view[position]= inflater.inflate(R.layout.doctor_notification_container,null,false);
			lay_bg[position] = (LinearLayout) view[position].findViewById(R.id.lay_bg);
			// Even rows use dental_history_bg and odd rows notification_list_bg_white.
			if (position%2==0) 
			{
				lay_bg[position].setBackgroundResource(R.drawable.dental_history_bg);
			}
			else
			{
				lay_bg[position].setBackgroundResource(R.drawable.notification_list_bg_white);	
			}
			lay_bg[position].setId(position);
			lay_bg[position].setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// The status is read through the captured position and the ids through
					// v.getId(); they match because the view id was set to the position.
					System.out.println(" data notification "+data.get(position));

					if (data.get(position).status.equalsIgnoreCase("cancelled")
							|| data.get(position).status.equalsIgnoreCase("accepted")) 
					{
						
						int id=v.getId();
						if (Util.isConnectingToInternet(con)) 
						{
							
							// type and from are fixed, and the patient's mobile, the doctor's
							// number and the appointment id come from this notification.
							new Update_notification().execute("https://www.dentalapp.example/app/appservice_v5/update_notification.php?type=appointment&patient_id="+data.get(id).patient_mobile+"&doctor_id="+Util.getMobile_number(con)+"&from=doctor&appointment_id="+data.get(id).appointment_id);
						}
						else
						{
							Util.ShowNetworkError(con);
						}
					}
					else{
					

			 		if (Util.isConnectingToInternet(con)) 
					{
						// The date is parsed, formatted as yyyy-MM-dd, parsed again, and then
						// printed as a full English weekday name such as "Monday" because of
						// Locale.US.
						df = new SimpleDateFormat("dd/MM/yyyy");
						try
						{
							d = df.parse(data.get(v.getId()).date);
							df = new SimpleDateFormat("yyyy-MM-dd");
							String date_=df.format(d);
					        d = df.parse(date_);
					        SimpleDateFormat date = new SimpleDateFormat("EEEE", Locale.US);
					        day_of_week = date.format(d);
					        System.out.println("Week Day :"+day_of_week);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						Intent intent = new Intent(con, DoctorNotification_AppointmentDetails.class);
						intent.putExtra("id", data.get(v.getId()).appointment_id);
						intent.putExtra("day", day_of_week);
						con.startActivity(intent);
					}
					else
					{
						Util.ShowNetworkError(con);
					}
					}
				}
			});
			info[position] = (TextView) view[position].findViewById(R.id.info);
			info[position].setTypeface(Asset.ColgateReady_Regular);
			ok_lay[position] = (LinearLayout) view[position].findViewById(R.id.ok_layout);
			ok[position] = (ImageView) view[position].findViewById(R.id.ok_btn);
			// Only appointment notifications get their text here, and the ok layout is shown only
			// when the status is cancelled.
			if (data.get(position).type.equalsIgnoreCase("appointment")) 
			{
				info[position].setText(data.get(position).show_text);
				if (data.get(position).status.equalsIgnoreCase("cancelled")) 
				{
					ok_lay[position].setVisibility(View.VISIBLE);
				}
				else
				{
					ok_lay[position].setVisibility(View.GONE);
				}
			}
		}

		return view[position];
	}
	private class Update_notification extends AsyncTask<String, Void, Void>
	{
            
        
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			progressDialog = ProgressDialog.show(con, "", "Please Wait...", true);
			}

		@Override
		protected Void doInBackground(String... params)
		{
			String url= params[0];
			response = JSONfunctions.getJSONfromURL(url, null);
			System.out.println("Response :"+response);
			// A null or empty reply skips parsing and leaves exception at its earlier value.
			if (response!=null && response.length()>0)
			{
				try
				{
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :"+msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) 
					{
						exception=false;
					}
					else
					{
						exception=true;
					}
				} 
				catch (JSONException e)
				{
					exception=true;
					 System.out.println("error catch "+e.toString());
					e.printStackTrace();
					
				}
			}

			return null;
		}

		 
               
               
		@Override
		protected void onPostExecute(Void result) 
		{
			
			// The dialog is dismissed before the list reloads.
			progressDialog.dismiss();
			super.onPostExecute(result);
			// The list reloads only after a non-empty "success" reply; every other result just
			// clears the flag and shows no message.
			if (response!=null && response.length()>0)
			{
				if (exception==false) 
				{
					System.out.println("Bind");
					// Reloading is left to the hosting screen; this adapter does not change its
					// own list.
					noti.update_List();
				}
				else
				{
					exception=false;
				}
			}
			else
			{
				exception=false;
			}  
		}

	}
}
