/*
 * Shows general notifications as a list, building each row once and caching it by position. Rows
 * alternate between two layouts. Tapping a row starts Redirect_URL, which asks the server to check
 * the session for that notification; on a "success" msg it opens the returned redirect_url in a
 * browser. Tapping a row's ok image starts Update_notification; on success it asks the owning
 * Doctor_Notifications screen to rebuild its list. Both tasks write the same adapter fields
 * (progressDialog, response, msg_txt, exception), so they assume only one request is in flight at
 * a time.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.R;
import com.app.colgate.data.GeneralNotification_Data;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class General_Notification_Adapater extends ArrayAdapter<GeneralNotification_Data> {
	private final Context context;
	private ArrayList<GeneralNotification_Data> result_data;
	LayoutInflater inflater;
	View[] view;
	ImageView[] ok;
	boolean exception;
	ProgressDialog progressDialog;
	Doctor_Notifications noti;
	String response;
    String msg_txt;
	String RedirectUrl="";

	public General_Notification_Adapater(Context context,
			ArrayList<GeneralNotification_Data> result, Doctor_Notifications noti) {
		super(context, R.layout.general_notification_container, result);
		this.context = context;
		// Both arrays are sized to the list as it is at construction, and getView indexes them by
		// position, so the list must not grow while this adapter is in use.
		view = new View[result.size()];
		ok = new ImageView[result.size()];
		this.result_data = result;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.noti = noti;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// convertView is ignored, and a cached row is returned as is on later calls. Even
		// positions use general_notification_container and odd ones use container1, so position 3
		// gets container1.
		if (view[position] == null) {
			if (position % 2 == 0)
				view[position] = inflater.inflate(
						R.layout.general_notification_container, parent, false);

			else
				view[position] = inflater.inflate(
						R.layout.general_notification_container1, parent,
						false);

			// The position is stored as the view id so the click listener can recover the list
			// index through v.getId().
			view[position].setId(position);
			view[position].setOnClickListener(new View.OnClickListener() {

				public void onClick(View v) {

					int id = v.getId();
					if (Util.isConnectingToInternet(context)) {
						// The request carries the notification id, the stored email, password,
						// token and member id, and the item's target_url, all joined straight into
						// the query string.
						new Redirect_URL()
								.execute("https://www.service-host.example/app/appservice_v5/"
										+ "check_session_validity.php?id="
										+ result_data.get(id).id
										+ "&email="
										+ Util.getEmail_Address(context)
										+ "&password="
										+ Util.getPassword(context)
										+ "&token="
										+ Util.getAccess_Token(context)
										+ "&member_id="
										+Util.getMemberID(context)
										+ "&url="
										+ result_data.get(id).target_url);
					} else {
						Util.ShowNetworkError(context);
					}

				}
			});
			TextView txt_acc1 = ((TextView) view[position]
					.findViewById(R.id.title));
			TextView txt_acc2 = ((TextView) view[position]
					.findViewById(R.id.description));

			txt_acc1.setText(result_data.get(position).title);
			txt_acc2.setText(result_data.get(position).description);
			
			ok[position] =((ImageView) view[position]
					.findViewById(R.id.ok_btn)); 
			// The ok image gets the same position id as its row, so its own listener resolves to
			// the same notification.
			ok[position].setId(position);
			ok[position].setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					int id=v.getId();
					if (Util.isConnectingToInternet(context)) {
						new Update_notification()
						.execute("https://www.service-host.example/app/appservice_v5/"
								+ "update_general_notifications.php?id="
								+ result_data.get(id).id);
				} else {
					Util.ShowNetworkError(context);
				}
				}
			});
			
		}

		return view[position];
	}
	
	private class Redirect_URL extends AsyncTask<String, Void, Void>
	{

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog is kept in the shared field so onPostExecute can dismiss it.
			progressDialog = ProgressDialog.show(context, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... arg0) {
			String url=arg0[0];
			response = JSONfunctions
					.getJSONfromURL(url, null);
			System.out.println("Response :"+response);
			// A null or empty response skips parsing, which leaves exception and RedirectUrl as
			// the previous request left them.
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");

					System.out.println("Msg :" + msg_txt);

					// Any msg other than a case-insensitive "success" marks a failure. A missing
					// "msg" or "redirect_url" key throws JSONException, which also lands in the
					// failure branch.
					if (msg_txt.equalsIgnoreCase("success")) {
						RedirectUrl= object.getString("redirect_url");
						exception = false;
					} else {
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

			progressDialog.dismiss();
			super.onPostExecute(result);
			// Every failure path resets exception to false so the next request starts from a clean
			// flag.
			if (response != null && response.length() > 0) {
				if (exception == false) {
					// An empty redirect_url string from the server shows a toast instead of
					// starting a browser.
					if(RedirectUrl.length()!=0)
				{
					Intent browserIntent = new Intent(Intent.ACTION_VIEW,
							Uri.parse(RedirectUrl));
					context.startActivity(browserIntent);
					}
					else
					{
						Toast.makeText(context, "No Url found", Toast.LENGTH_SHORT).show();
					}
					
				} else {
					exception = false;
				}
			} else {
				exception = false;
			}

		}
		
	}
	
	private class Update_notification extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(context, "",
					"Please Wait...", true);
		}

		@Override
		protected Void doInBackground(String... arg0) {
			String url=arg0[0];
			response = JSONfunctions
					.getJSONfromURL(url, null);
			System.out.println("Response :"+response);
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");

					System.out.println("Msg :" + msg_txt);

					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
					} else {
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

			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {
				if (exception == false) {
					System.out.println("Bind");
							// This only runs after a successful reply, and it has the
							// notifications screen reload its list.
							noti.update_List_General();
				} else {
					exception = false;
				}
			} else {
				exception = false;
			}

		} 
		
	}

	

}
