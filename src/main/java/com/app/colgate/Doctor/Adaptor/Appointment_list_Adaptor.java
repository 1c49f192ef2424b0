/*
 * Lists appointment history entries, each row showing the entry's show_date on a background that
 * alternates by position. Rows are inflated once per position with the LayoutInflater passed in
 * and cached in arrays, so later calls return the same view. Tapping a row opens
 * AppointmentDetails with the row's appointment_id as an int, or shows a network error when
 * offline. Update_notification fetches a URL, sets the shared exception flag from the reply's msg,
 * and on success asks the owning Doctor_Paient_Appointment_List to refresh its list.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.colgate.Doctor.AppointmentDetails;
import com.app.colgate.Doctor.Doctor_Paient_Appointment_List;
import com.app.colgate.R;
import com.app.colgate.data.History;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class Appointment_list_Adaptor extends ArrayAdapter<History> {
	Context con;
	LayoutInflater inflater;
	  View[] view;
	private ArrayList<History> data = new ArrayList<History>();
	TextView[] info;
	LinearLayout[] lay_bg;
	ProgressDialog progressDialog;
	/**
	 * Set to true when the reply's msg is not "success" or the reply fails to parse; onPostExecute
	 * resets it to false afterwards.
	 */
	public boolean exception = false;
	String response, msg_txt,day_of_week ;
	DateFormat df;
	Date d;
	Doctor_Paient_Appointment_List noti;
	public Appointment_list_Adaptor(Context resource,
			ArrayList<History> notification,
			LayoutInflater user_accept_list_item, Doctor_Paient_Appointment_List notification1)
	{
		super(resource, R.layout.appointment_history_list,notification);
		con = resource;
		inflater = user_accept_list_item;
	noti=notification1;
		data = notification;
		// The arrays are sized to the initial list, so positions must stay below that size.
		view=new View[notification.size()];
		info=new TextView[notification.size()];
		lay_bg=new LinearLayout[notification.size()];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
        {
        	if (view[position] == null)
			{
        		// Because the parent is null, the layout parameters of the layout's root are not
        		// applied.
        		view[position] = inflater.inflate(R.layout.appointment_history_list,
						null, false);
				lay_bg[position]=(LinearLayout)view[position].findViewById(R.id.lay_bg);
				// Even rows get dental_history_bg and odd rows get notification_list_bg_white.
				if(position%2==0)
				{
					lay_bg[position].setBackgroundResource(R.drawable.dental_history_bg);
				}
				else
				{
					lay_bg[position].setBackgroundResource(R.drawable.notification_list_bg_white);
				}
		        	// The id becomes the position, so the click handler finds its entry through
		        	// v.getId().
		        	lay_bg[position].setId(position);
		        	lay_bg[position].setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							System.out
							.println(" data notification "
									+ data.get(position).appointment_id);
							if (Util.isConnectingToInternet(con))
							{
								Intent i=new Intent(con,AppointmentDetails.class);
								// parseInt needs appointment_id to be a plain integer string;
								// anything else throws NumberFormatException here.
								i.putExtra("id",Integer.parseInt(data.get(v.getId()).appointment_id));
								con.startActivity(i);
							}
							else
							{
								Util.ShowNetworkError(con);
							}
						}
					});
				info[position] =(TextView)view[position].findViewById(R.id.info);
				info[position].setTypeface(Asset.ColgateReady_Regular);
				info[position].setText(data.get(position).show_date);
			}
        }
        
        return view[position];
	}

	private class Update_notification extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog = ProgressDialog.show(
					con, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... params)
		{
			 // The URL is the only parameter. A null or empty reply leaves exception unchanged.
			 String url = params[0];

			response = JSONfunctions.getJSONfromURL(url, null);
			System.out.println("Response :" + response);

			if (response != null && response.length() > 0) {
				try {
					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
					}else
					{
						exception = true;
					}
				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}
				return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed before the list refresh, whatever the outcome.
			progressDialog.dismiss();
			super.onPostExecute(result);

			// Only a non-empty reply whose msg was "success" triggers update_List; every other
			// case just clears the flag for the next run.
			if (response != null && response.length() > 0) {
				if (!exception) {
					System.out.println("Bind");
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
