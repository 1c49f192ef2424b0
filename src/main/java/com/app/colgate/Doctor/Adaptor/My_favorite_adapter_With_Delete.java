/*
 * Backs a doctor's list of saved patients, building each row once and keeping it in per-position
 * arrays, with even and odd rows using different layouts. Tapping a row opens the patient's
 * details, the row's spinner sends the user to one of several screens chosen by the selected
 * label, and the appointment button opens either a list or a single appointment. The delete button
 * saves the row position in the shared field pos and shows a confirmation dialog. Its positive
 * button starts Remove_to_MyDR, which calls the server, and on a "success" reply asks the hosting
 * My_favorite screen to reload the list.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.colgate.Doctor.AppointmentDetails;
import com.app.colgate.Doctor.Appointment_History;
import com.app.colgate.Doctor.DiagnosticsListActivity;
import com.app.colgate.Doctor.Doctor_Paient_Appointment_List;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Doctor.PateintDetails;
import com.app.colgate.Doctor.Patient_Add_Group;
import com.app.colgate.Doctor.Send_Message_From_My_Favorite;
import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

public class My_favorite_adapter_With_Delete extends ArrayAdapter<My_dr_favarite_data>{
	private final Context context;
	/**
	 * getView indexes this and the other per-row arrays by position, and they are sized once in
	 * the constructor, so the list passed in must not grow while this adapter is in use.
	 */
	View[] view;
	private Spinner[] take_action;
	private Button[] delete;
	private Button[] appointment;
	private ArrayList<My_dr_favarite_data> result_data;
	ProgressDialog progressDialog ;
	My_favorite my_favorite;
	/**
	 * Holds the position of the last delete or appointment click; the dialog's positive button
	 * reads it later, which is what ties a confirmation to the right patient.
	 */
	int pos;
	/**
	 * data and msg_txt are written by Remove_to_MyDR on its background thread and read back in
	 * onPostExecute.
	 */
	String data,msg_txt;boolean error;
	public My_favorite_adapter_With_Delete(Context context,
			My_favorite my_favorite,ArrayList<My_dr_favarite_data> data) 
	{
		// Passing the list to ArrayAdapter makes the row count follow its size.
		super(context, R.layout.my_fav_delete, data);
		this.context = context;
		this.my_favorite = my_favorite;
		delete = new Button[data.size()];
		view= new View[data.size()];
		appointment = new Button[data.size()];
		take_action = new Spinner[data.size()];
	this.result_data = data;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A row is built only on its first request; later calls return the cached view, and
		// convertView is never used.
		if(view[position]==null)
		{
			

        	 // Even positions use my_fav_delete and odd ones my_fav_delete1, so position 3 gets
        	 // my_fav_delete1.
        	 if(position%2==0){
        		 view[position] = inflater.inflate(R.layout.my_fav_delete, parent, false);
        	}
        	else
        	{
        		view[position] = inflater.inflate(R.layout.my_fav_delete1, parent, false);
        	}
        	// The position is stored as the view id so that the listeners can find the row again
        	// through v.getId().
        	view[position].setId(position);
        	view[position].setOnClickListener(new View.OnClickListener()
        	{

				@Override
				public void onClick(View v) 
				{
					
					if (Util.isConnectingToInternet(context)) 
	     			{
						 int pos = v.getId();
	     				
	     				Util.GA_Trackin(context, "Colget::My_favorite", "Patient List Click", "Click");
				 		Intent intent = new Intent(my_favorite,PateintDetails.class);
				 		intent.putExtra("TitleName", result_data.get(pos).NAME);
						intent.putExtra("patient_id", result_data.get(pos).MOBILE1);
						intent.putExtra("from", 1);
						context.startActivity(intent);
	     			}
	     			else
	     			{
	     				Util.ShowNetworkError(context);
	     			}
				
				}
        	});
        	
			TextView txt_acc1 = (TextView) view[position].findViewById(R.id.content);
			txt_acc1.setText(result_data.get(position).NAME);
			delete[position] = (Button) view[position].findViewById(R.id.close);
			// The id carries the row position into the click handler below.
			delete[position].setId(position);
			delete[position].setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v)
				{
					// Only records the row here; removal happens if the user confirms in the
					// dialog from showAlert.
					pos = v.getId();
		            showAlert(context, "Colgate Oral Care Center", "Are you sure you want to remove the patient ?", true, "No", true, "Yes",0);
				}
			});
			
			take_action[position] = (Spinner) view[position].findViewById(R.id.take_action);
			// onItemSelected reads this id back as select_id to index take_action and result_data.
			take_action[position].setId(position);
			take_action[position].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() 
			{

				@Override
				public void onItemSelected(AdapterView<?> arg0, View arg1,
						int arg2, long arg3)
				{
					int select_id = arg0.getId();
					// Restyling the shown item is best effort; any failure is ignored so the
					// action dispatch below still runs.
					try 
					{
						
						((TextView) arg0.getChildAt(0)).setTextColor(Color.WHITE);
						((TextView) arg0.getChildAt(0)).setTextSize(15);
						((TextView) arg0.getChildAt(0)).setTypeface(Asset.colgate_ready_web_regular);
							
							
					} 
					catch (Exception e) 
					{
					
					}
										
					// The action is chosen by the selected item's display text, so these strings
					// must match the spinner entries exactly, and a label that matches none does
					// nothing; a Spinner also reports its initial selection after layout, so the
					// first entry goes through this chain too.
					if (take_action[select_id].getSelectedItem().toString().equals("Appointment History")) 
		        	{
		
		        		Util.GA_Trackin(context, "Colget::PateintDetails", "Check Appointment History", "Click");
		        		
		        		if (Util.isConnectingToInternet(context)) 
		     			{
		
		        			Intent intent = new Intent(context, Appointment_History.class);
		        			intent.putExtra("patient_id", result_data.get(select_id).MOBILE1);
		        			context.startActivity(intent);
		     			}
		     			else
		     			{
		     				Util.ShowNetworkError(context);
		     			}
		        	}
		        
		        else if (take_action[select_id].getSelectedItem().toString().equals("Send Message")) 
		        	{
		
		        		Util.GA_Trackin(context, "Colget::PateintDetails", "Message Click", "Click");
		        		
		        		if (Util.isConnectingToInternet(context)) 
		     			{
		
		        			Intent intent = new Intent(context, Send_Message_From_My_Favorite.class);
		        			intent.putExtra("mobile", result_data.get(select_id).MOBILE1);
		        			intent.putExtra("name", result_data.get(select_id).NAME);
		        			context.startActivity(intent);
		     			}
		     			else
		     			{
		     				Util.ShowNetworkError(context);
		     			}
		        	}
		        	
		        else if (take_action[select_id].getSelectedItem().toString().equals("Add to Group")) 
		        	{
		
		        		Util.GA_Trackin(context, "Colget::My_favorite", "Add To Group","Click" );
		        		
		        		if (Util.isConnectingToInternet(context)) 
		     			{
		
		        			Intent intent = new Intent(context, Patient_Add_Group.class);
		        			intent.putExtra("patient_id", result_data.get(select_id).MOBILE1);
		        			context.startActivity(intent);
		     			}
		     			else
		     			{
		     				Util.ShowNetworkError(context);
		     			}
		        	}
		        else if (take_action[select_id].getSelectedItem().toString().equals("Appointment")) 
		        	{
		
		        		Util.GA_Trackin(context, "Colget::PateintDetails", "Appointment", "Click");
		        		
		        		// More than one appointment opens the list screen and exactly one opens
		        		// its details; zero does nothing, and this branch makes no connectivity
		        		// check.
		        		if (result_data.get(select_id).appointment_count > 1) 
		        		{

		        			Intent intent = new Intent(context, Doctor_Paient_Appointment_List.class);
		        			intent.putExtra("patient_id", result_data.get(select_id).MOBILE1);
		        			intent.putExtra("headername", "Next Apppointments");
		        			context.startActivity(intent);
						}
						else if (result_data.get(select_id).appointment_count == 1) 
						{
							
							Intent intent = new Intent(context, AppointmentDetails.class);
							// parseInt throws NumberFormatException if appointment_id is not a
							// whole number.
							intent.putExtra("id", Integer.parseInt(result_data.get(select_id).appointment_id));
							context.startActivity(intent);
						}
		        	}
		        else if (take_action[select_id].getSelectedItem().toString().equals("Diagnostics & Treatment Plan")) 
		        	{
		        		Util.GA_Trackin(context, "Colget::My_favorite", "Patient Diagnostics", "Click");
		        		
		        		if (Util.isConnectingToInternet(context)) 
		     			{
	        			    // The patient is handed over through static fields on
	        			    // DiagnosticsListActivity, so they are set before the activity starts.
	        			    DiagnosticsListActivity.patient_name=result_data.get(select_id).NAME;
	        			    DiagnosticsListActivity.patient_id=result_data.get(select_id).MOBILE1;
	        				Intent intent = new Intent(context, DiagnosticsListActivity.class);
		     				context.startActivity(intent);
		     			}
		     			else
		     			{		     				
		     				Util.ShowNetworkError(context);
		     			}
		        	}

					
					
				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {
					
				}
			});
			appointment[position] = (Button) view[position].findViewById(R.id.appintment_list);
			// The button shows only when appointment equals "yes" ignoring case, and null counts
			// as no; INVISIBLE keeps the space it takes in the row.
			if (result_data.get(position).appointment !=null && result_data.get(position).appointment.equalsIgnoreCase("yes")) {
				appointment[position].setVisibility(View.VISIBLE);
			}
			else
			{
				appointment[position].setVisibility(View.INVISIBLE);
			}
			appointment[position].setId(position);
			appointment[position].setOnClickListener(new View.OnClickListener() 
			{
				
				@Override
				public void onClick(View v) 
				{
					// Uses the same count rule as the "Appointment" spinner action.
					pos = v.getId();
					if (result_data.get(pos).appointment_count > 1) 
	        		{
						
	        			Intent intent = new Intent(context, Doctor_Paient_Appointment_List.class);
	        			intent.putExtra("patient_id", result_data.get(pos).MOBILE1);
	        			intent.putExtra("headername", "Next Apppointments");
	        			context.startActivity(intent);
					}
					else if (result_data.get(pos).appointment_count == 1) 
					{
						Intent intent = new Intent(context, AppointmentDetails.class);
						intent.putExtra("id", Integer.parseInt(result_data.get(pos).appointment_id));
						context.startActivity(intent);
					}
				}
			});

    	}
return view[position];
		
	}
	
	/**
	 * Builds a dialog whose buttons appear only when their flags are true; only the positive
	 * button acts, and it removes the patient at the current pos.
	 */
	public void showAlert(Context con,String Title,String Message,boolean negativ_show,String negative_txt,boolean positiveshow,String positive_txt,final int action)
    {
			
			AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
	     
	    alertbox.setIcon(R.drawable.ic_launcher);
	     alertbox.setTitle(Title);
	     alertbox.setMessage(Message);
	     if(positiveshow)
	     {
	         alertbox.setPositiveButton(positive_txt, new DialogInterface.OnClickListener() {
	 			
	 			@Override
	 			public void onClick(DialogInterface arg0, int arg1) 
	 			{
	 				if (Util.isConnectingToInternet(context)) 
	     			{
	 					System.out.println(Util.getMobile_number(context)+"  "+result_data.get(pos).MOBILE1);        			    
	        			// The request carries the doctor's number from Util.getMobile_number and
	        			// the chosen patient's MOBILE1 as query parameters.
	        			new Remove_to_MyDR().execute("https://www.dentalapp.example/app/appservice_v5/remove_my_patient.php?doctor_id="+Util.getMobile_number(context)+"&patient_id="+result_data.get(pos).MOBILE1);
					}
					else
					{
						Util.ShowNetworkError(context);
					}
	 				
	 			}});
	     }
	     if(negativ_show)
	     {
	         // The negative button only closes the dialog.
	         alertbox.setNegativeButton(negative_txt, new DialogInterface.OnClickListener() {
	 			
	 			@Override
	 			public void onClick(DialogInterface arg0, int arg1) {
	 				
	 			}});
	     }
	     alertbox.show();
	     
    }
	
	/**
	 * Runs the removal request off the UI thread and passes its result through the outer fields
	 * data and msg_txt.
	 */
	public class Remove_to_MyDR extends AsyncTask< String, Void, Void>
	{
		protected void onPreExecute() 
		{
			
			super.onPreExecute();
			try 
			{
				// Showing the dialog can fail if the context is gone; the error is swallowed so
				// the request still runs.
				progressDialog= ProgressDialog.show(context, "", "Please Wait...", true);
			} 
			catch (Exception e) {
			}

			
		}
		@Override
		protected Void doInBackground(String... params) 
		{
			String URL= params[0];
			// A null reply skips parsing, and onPostExecute then shows nothing.
			data = JSONfunctions.getJSONfromURL(URL,null);
			if (data!=null)
			{
				try
				{
					JSONObject object = new JSONObject(data);
					// getString throws if the reply has no "msg" key; the catch below handles that
					// and bad JSON.
					msg_txt = object.getString("msg");
					if (msg_txt.equalsIgnoreCase("success")) 
					{
						
					}
				}
				catch (Exception e) 
				{
					error=true;
					System.out.println("Error  "+e.getMessage());
				}
			}
			
			return null;
		}
		@Override
		protected void onPostExecute(Void result) 
		{
			try
			{
				// The dialog may be null if showing it failed in onPreExecute.
				if (progressDialog != null) 
				{
					progressDialog.dismiss();
				}
			}
			catch (Exception e) 
			{
			}
      
			    if (data != null) 
				{
			      // Only a "success" reply, ignoring case, gives feedback; any other reply ends
			      // without a message.
			      if(msg_txt != null && msg_txt.equalsIgnoreCase("success"))
			      {
					Util.showAlert(context,"Colgate Oral Care Center", "Patient removed successfully", false, null, true, "Ok",0);
			    	  // The adapter never removes the item from result_data itself; the row
			    	  // disappears only because the hosting screen reloads the list.
			    	  my_favorite.update_List_API();
			      }
				}
		}
	}
	
}
