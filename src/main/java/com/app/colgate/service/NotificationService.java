/*
 * Runs a background polling loop that, once a minute, asks the server for notifications for the
 * signed-in patient or doctor and shows them as system notifications. A main-thread Handler drives
 * the loop: onStart schedules the sendUpdatesToUI runnable, which starts
 * GetGeneralizedNotification and reposts itself, and onDestroy cancels it.
 * GetGeneralizedNotification posts the user type and mobile number, and when the server answers
 * success 1 it stores and shows the general message. Its onPostExecute then always starts
 * getCurrentNotification, which fetches a list of texts and shows one notification per entry. The
 * tasks pass results through service fields written in doInBackground and read in onPostExecute.
 */
package com.app.colgate.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;

import com.app.colgate.Colgate;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.AppConstants;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NotificationService extends Service {
	
	public static final String BROADCAST_ACTION = "com.app.ixl.hooplakidzfinal";
	
	/**
	 * Created on the thread that builds the service, which is the main thread, so the runnable
	 * runs there; AsyncTask.execute must be called from the main thread.
	 */
	private final Handler handler = new Handler();

	/**
	 * Shared with both tasks: user_type goes into the POST body and txt is the query key prefix.
	 * sendUpdatesToUI fills both, and getCurrentNotification sets txt again.
	 */
	String user_type, txt;
	/**
	 * Poll interval of 1000 * 60 = 60000 ms, one minute, used both for the first delay and between
	 * runs.
	 */
	long duration = 1000 * 60;
	Context context;
	ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	JSONParser jsonParser = new JSONParser();
	
	
	/**
	 * Written in doInBackground and read in onPostExecute of GetGeneralizedNotification; AsyncTask
	 * makes those writes visible to the main thread.
	 */
	int success;
	String general_msg;
	
	private static final String TAG_SUCCESS = "success";
	private static final String TAG_PRODUCTS = "products";
	private static final String TAG_MSG = "msg";
	
	JSONArray products = null;
	ArrayList<HashMap<String, String>> productsList;

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
	}

	@Override
	public void onStart(Intent intent, int startId) {

		// Removing first means a repeated start of the service leaves only one pending run instead
		// of stacking parallel polling loops.
		handler.removeCallbacks(sendUpdatesToUI);
		handler.postDelayed(sendUpdatesToUI, duration);

	}

	@Override
	public void onDestroy() {
		// Stops the loop by dropping the pending run; a task that has already started still runs
		// to its end.
		handler.removeCallbacks(sendUpdatesToUI);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Works as a started service only, so a bind request gets no interface.
		return null;
	}

	// Polls the server for notifications and reschedules itself every "duration" ms
	private Runnable sendUpdatesToUI = new Runnable() {
		public void run() {
			
			System.out.println("Notification local");
			
			if (Util.isConnectingToInternet(NotificationService.this)) {
				// Any user type other than patient, compared ignoring case, is treated as doctor.
				if (Util.getUser_Type(context).equalsIgnoreCase("patient")) {
					user_type = "patient";
					txt = "patient_id=";
				} else {
					user_type = "doctor";
					txt = "doctor_id=";
				}
			}
			
			new GetGeneralizedNotification().execute();
			
			// Posted right after the task is started, not after it finishes, so a slow request can
			// still be running when the next run begins.
			handler.postDelayed(this, duration);
			
			
			
		}
	};
	
	
	/**
	 * First stage of a poll: sends user_type and the stored mobile number as POST form fields to
	 * colgate_noti and turns the JSON reply into a code in success.
	 */
	class GetGeneralizedNotification extends AsyncTask<String, String, String> {

		
		 @Override
	        protected void onPreExecute() {
			 super.onPreExecute();
		 }
		 
		@Override
		protected String doInBackground(String... args) {
			
			System.out.println("USER TYPE" +user_type);
			System.out.println("MOBILE NO" +Util.getMobile_number(NotificationService.this));


			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("user_type", user_type));
			params.add(new BasicNameValuePair("user_id", Util.getMobile_number(NotificationService.this)));
			
			
			// Blocking network call, allowed here because doInBackground runs on a worker thread.
			JSONObject json = jsonParser.makeHttpRequest(AppConstants.colgate_noti, "POST", params);
			
			// check log cat for response
			System.out.println("Create Response"+json.toString());
			
			try {
				// Codes 1, 2, 3, 4, 11 and 12 are kept as returned and any other value becomes 0.
				// On a JSONException success becomes 0.
				success = json.getInt(TAG_SUCCESS);			
				if (success == 1) {
					general_msg = json.getString(TAG_MSG);
					success = 1;
					// Only code 1 reads msg and products; a code 1 reply missing either key throws
					// and ends up as success 0.
					products = json.getJSONArray(TAG_PRODUCTS);
				} else if (success == 2) {
					success = 2;
				}
				else if (success == 11) {
					success = 11;
				}
				else if (success == 12) {
					success = 12;
				}
				else if (success == 3) {
					success = 3;
				}
				else if (success == 4) {
					success = 4;
				} else {
					success = 0;
				}

			} catch (JSONException e) {
				success = 0;
				e.printStackTrace();
			}
			
			return null;
		}

		@Override
        protected void onPostExecute(String file_url) {
			
			
			// Only code 1 shows a notification; every other code goes straight to the second stage
			// below.
			if (success == 1) {
				
			
				NotificationManager notificationMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
				
				// The message and a flag value of "1" are handed to Util before the notification
				// is shown.
				Util.setGeneralMessage(NotificationService.this, general_msg);
				Util.setGeneralNoti(NotificationService.this, "1");

				Notification notification = new Notification(R.drawable.ic_launcher, "", System.currentTimeMillis());
				Intent intent = new Intent(context, Colgate.class);
				// The "from" extra is 10 here and 1 in getCurrentNotification, so the two kinds of
				// notification open Colgate with different values.
				intent.putExtra("from", 10);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				// Request code 0 is also used below; FLAG_UPDATE_CURRENT puts these extras into a
				// matching existing PendingIntent, and FLAG_IMMUTABLE is required when targeting
				// Android 12 or later.
				PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context,0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

				notification.flags |= Notification.FLAG_AUTO_CANCEL;
				// Pattern in milliseconds, alternating off and on: wait 0, vibrate 100, pause 200,
				// vibrate 300.
				long[] vibrate = { 0, 100, 200, 300 };
				notification.vibrate = vibrate;

				// Creating a channel with an existing id keeps the user's settings for it, so
				// repeating this call changes nothing after the first time; channels need API 26
				// or later.
				notificationMgr.createNotificationChannel(new android.app.NotificationChannel("notification", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
				notification = new Notification.Builder(context, "notification").setSmallIcon(R.drawable.ic_launcher).setContentTitle("Notification").setContentText(general_msg).setContentIntent(pendingNotificationIntent).setAutoCancel(true).setVibrate(vibrate).build();
				notificationMgr.notify(1000, notification);
				
			} 
			
			
			// Runs after every first-stage result, success or not; the URL argument goes unread
			// because doInBackground builds its own URL.
			new getCurrentNotification().execute(AppConstants.current_notification);	
		}
	
		
	}
	
	/**
	 * Results of getCurrentNotification, passed from doInBackground to onPostExecute through these
	 * fields.
	 */
	String data, msg_txt;
	boolean error;
	JSONObject object;
	ArrayList<String> data_not;

	/**
	 * Second stage: fetches current notifications with a GET built from current_notification, the
	 * "patient_id=" or "doctor_id=" prefix and the mobile number, then shows one notification per
	 * show_text entry.
	 */
	public class getCurrentNotification extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			
			System.out.println("Notification  " +Util.getMobile_number(NotificationService.this));
			
			if (Util.getUser_Type(context).equalsIgnoreCase("patient")) {
				txt = "patient_id=";
			} else {
				txt = "doctor_id=";
			}
			
			error = false;
			// For a patient the query becomes patient_id= followed by the stored mobile number,
			// appended straight after the "?" that ends the constant.
			data = JSONfunctions.getJSONfromURL(AppConstants.current_notification+ txt+Util.getMobile_number(NotificationService.this), null);
			
			// A null reply skips parsing, and error stays false; onPostExecute then does nothing
			// because it also checks data.
			if (data != null) {
				try {
					object = new JSONObject(data);

					System.out.println("notification   " + data);
					
					msg_txt = object.getString("msg");
					
					// Only a msg equal to success, ignoring case, reads the data array;
					// getJSONArray throws when the key is absent, which sets error.
					if (msg_txt.equalsIgnoreCase("success")) {
						
					JSONArray jarray = object.getJSONArray("data");
							
					if (jarray != null) {
						
						JSONObject jobj;
						
						data_not = new ArrayList<String>();
							
						for (int i = 0; i < jarray.length(); i++) {
							
							jobj = jarray.getJSONObject(i);
							
							// Every element needs show_text; one missing key sends control to the
							// catch and sets error, so that poll shows nothing.
							data_not.add(jobj.getString("show_text"));
							
						}

						} 
					}
					

				} catch (Exception e) {
					// Catches any exception, not only JSONException, so any parse failure ends
					// here.
					error = true;
					System.out.println("Error  " + e.getMessage());
				}
			}
			
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			if (data != null) {
				
				// The constant is compared first, so a null msg_txt gives false instead of
				// throwing.
				if (!error && "success".equalsIgnoreCase(msg_txt)) {
					
					// An empty data array shows nothing.
					for (int i = 0; i < data_not.size(); i++) {
						
					NotificationManager notificationMgr = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
								
					Notification notification = new Notification(R.drawable.ic_launcher, "", System.currentTimeMillis());
					Intent intent = new Intent(context, Colgate.class);
					intent.putExtra("from", 1);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context,0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

					notification.flags |= Notification.FLAG_AUTO_CANCEL;
					long[] vibrate = { 0, 100, 200, 300 };
					notification.vibrate = vibrate;

					notificationMgr.createNotificationChannel(new android.app.NotificationChannel("notification", "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
					notification = new Notification.Builder(context, "notification").setSmallIcon(R.drawable.ic_launcher).setContentTitle("Notification").setContentText(data_not.get(i)).setContentIntent(pendingNotificationIntent).setAutoCancel(true).setVibrate(vibrate).build();
					notificationMgr.notify(1000, notification);
					}
					
				} 
				
			}
		}
		
	}

}
