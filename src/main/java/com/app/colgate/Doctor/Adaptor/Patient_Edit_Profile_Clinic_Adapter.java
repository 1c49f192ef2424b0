/*
 * Shows each clinic in the list as a row with its name and show, edit and delete icons. The show
 * and edit icons pass the row's clinic id and name to a detail or edit activity through static
 * fields, then start that activity. The delete icon stores the row index in the shared pos field
 * and asks for confirmation. Confirming runs Remove_to_MyDR, which sends the delete request in the
 * background. On a success reply it drops the matching clinic from the owning
 * Doctor_Edit_Profile_Clinic's profile data and asks that screen to refresh its list.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.Doctor.Doctor_Edit_Profile_Clinic;
import com.app.colgate.Doctor.EditClinicDetailsActivity;
import com.app.colgate.Doctor.ShowMoreClinicDetailsActivity;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The row list is held as result_data, and the screen that owns the clinic profile data is kept so
 * a confirmed delete can update it.
 */
public class Patient_Edit_Profile_Clinic_Adapter extends ArrayAdapter<Clinic_Data> {
    private final Context context;
    private String[] temp;
    ProgressDialog progressDialog;
	private ArrayList<Clinic_Data> result_data;
	/**
	 * Row index of the last delete tap, read later by the confirm handler and by the task's
	 * onPostExecute; being one field, a second delete tap before confirming replaces it.
	 */
	int pos;
	String msg_txt, data1;
	Doctor_Edit_Profile_Clinic Doctor_Edit_Profile_Clinic;
	boolean error=false;
	
    public Patient_Edit_Profile_Clinic_Adapter(Context context,Doctor_Edit_Profile_Clinic Doctor_Edit_Profile_Clinic, ArrayList<Clinic_Data> result) {
        super(context, R.layout.edit_clinic_container, result);
        this.context = context;
		this.temp = temp;
		this.result_data = result;
		this.Doctor_Edit_Profile_Clinic = Doctor_Edit_Profile_Clinic;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    	// convertView is ignored, so a fresh row is inflated and wired on every call.
    	View view = inflater.inflate(R.layout.edit_clinic_container, parent, false);
        
		TextView txt_acc1 = (TextView) view.findViewById(R.id.content);
		ImageView delete = (ImageView) view.findViewById(R.id.delete);
		ImageView img_edit = (ImageView) view.findViewById(R.id.img_edit);
		ImageView img_show = (ImageView) view.findViewById(R.id.img_show);
		img_show.setId(position);
		
		// Doctors never see the show icon; any user type other than "doctor" sees it.
		if(Util.getUser_Type(context).equalsIgnoreCase("doctor")){
			img_show.setVisibility(View.GONE);
		} else {
			img_show.setVisibility(View.VISIBLE);
		}
		
		img_show.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The click only acts for "patient", so a visible icon for any other type does
				// nothing.
				if(Util.getUser_Type(context).equalsIgnoreCase("patient")){
					
					// Both static fields are set before startActivity so the values are in place
					// when the new activity is created.
					ShowMoreClinicDetailsActivity.clinic_id= result_data.get(position).clinic_id;
					ShowMoreClinicDetailsActivity.clinic_name = result_data.get(position).Clinic_name;
					
					context.startActivity(new Intent(context,ShowMoreClinicDetailsActivity.class));
				}
				
			}
		});
		img_edit.setId(position);
		img_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				EditClinicDetailsActivity.clinic_id= result_data.get(position).clinic_id;
				EditClinicDetailsActivity.clinic_name = result_data.get(position).Clinic_name;
				
				context.startActivity(new Intent(context,EditClinicDetailsActivity.class));
				
			}
		});
		
		// Setting the view id to the row index lets the click handler recover the row with
		// v.getId().
		delete.setId(position);
		delete.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				pos=v.getId();
				
				Log.i("close Button Clicked", "**********");
				showAlert(context, "Colgate Oral Care Center", "Are you sure you want to remove?",true, "No", true, "Yes", 0);
			}
		});
		
        txt_acc1.setText(result_data.get(position).Clinic_name);
        return view;
    }
    


	/**
	 * Only the Yes button does work: when online it starts the delete request for
	 * result_data.get(pos); No closes the dialog without action.
	 */
	public void showAlert(Context con, String Title, String Message,boolean negativ_show, String negative_txt, boolean positiveshow,String positive_txt, final int action) {
		AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow) {
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(
								DialogInterface arg0,
								int arg1) {
							
							if(Util.isConnectingToInternet(context)){
								// The query carries the user's mobile number as doctor_id and the
								// clinic id of the row saved in pos.
								new Remove_to_MyDR().execute("https://www.clinicapp.example/app/appservice_v5/delete_clinic.php?doctor_id="+ Util.getMobile_number(context)
										+"&clinic_id="+result_data.get(pos).clinic_id);
							} else {
								Util.ShowNetworkError(context);
							}
							
						}
					});
		}
		if (negativ_show) {
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface arg0,
								int arg1) {
						}
					});
		}

		alertbox.show();

	}
	
/**
 * Runs the delete request off the UI thread and keeps the raw reply in data1 and its "msg" value
 * in msg_txt, both adapter fields that onPostExecute reads after the background step finishes.
 */
public class Remove_to_MyDR extends AsyncTask<String, Void, Void>{
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// ProgressDialog.show can throw if the context can no longer show windows; the catch
			// lets the request run anyway.
			try{
			progressDialog = ProgressDialog.show(context, "", "Please Wait...",
					true);
			}catch(Exception e){}
		}

		@Override
		protected Void doInBackground(String... params) {
			
			String URL = params[0];
			
			data1 = JSONfunctions.getJSONfromURL(URL, null);

			if (data1 != null) {

				JSONObject jsonobject;
				try {
					// A reply that is not JSON or has no "msg" key throws here; the catch sets
					// error, so onPostExecute still runs.
					jsonobject = new JSONObject(data1);
					msg_txt= jsonobject.getString("msg");
					if(msg_txt.equalsIgnoreCase("success")){
						
					}

				} catch (Exception e) {
					error=true;
					System.out.println("Error  " + e.getMessage());
				}
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try{
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			}catch(Exception e){}

			// When no reply arrived, data1 is null and the only visible effect is the progress
			// dialog closing.
			if (data1 != null) {
				if("success".equalsIgnoreCase(msg_txt)){
					
					for(int i=0;i<result_data.size();i++){
						
						// Looks for the owning screen's clinic_added entry with the removed
						// clinic's id, removes it and calls update_List so the screen redraws.
						if(Doctor_Edit_Profile_Clinic.profile_Info_Data.clinic_added.get(i).clinic_id.equals(result_data.get(pos).clinic_id)){
							Doctor_Edit_Profile_Clinic.profile_Info_Data.clinic_added.remove(i);
							Doctor_Edit_Profile_Clinic.update_List();
						}
						
					}
					
					// Sets the shared Asset.delete_clinic flag after a successful delete.
					Asset.delete_clinic = true;
					Util.showAlert(context, "Colgate Oral Care Center",
						"Clinic removed successfully", false, null, true, "Ok", 0);
					
				} else {
					// On any reply other than success, the server's msg text is shown to the user.
					Util.showAlert(context, "Colgate Oral Care Center",
							msg_txt, false, null, true, "Ok", 0);
				}
				
			}
		}
	}

}
