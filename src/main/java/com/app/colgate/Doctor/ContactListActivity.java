/*
 * Lets a doctor pick phone contacts, shows them as removable chips and posts each one to a web
 * service as a patient. onCreate shows a limit notice whose OK button opens ContactPickerActivity.
 * onActivityResult merges the returned contacts into the shared contactsShareDetail and
 * contactsSharePhone lists and adds one chip per contact to the FlowLayout. Tapping the post
 * button runs PostArray, which sends one POST per remaining contact off the UI thread and then
 * lists the returned names in success_list. The header icons, help overlay, share chooser and
 * bottom menu handle navigation around this flow.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContactListActivity extends Activity implements View.OnClickListener  {
	TextView title1;
	ImageView question_icon, back_btn, home, share;
	Button btn_add_contact, btn_ok;
	ArrayList<Contact> contacts;
	/**
	 * Parallel lists of the contacts to post and their numbers. Every add and every chip removal
	 * updates both, and the number list drives the duplicate check on later picks.
	 */
	ArrayList<Contact> contactsShareDetail;
	ArrayList<String> contactsSharePhone;
	/**
	 * Raw success codes and returned names, one entry per contact whose response parsed.
	 * doInBackground appends to them and onPostExecute reads them; they are never cleared, so a
	 * later post adds to the earlier results.
	 */
	ArrayList<String> j_success;
	ArrayList<String> j_name;
	FlowLayout chipsBoxLayout;
	View footerView, headerView;
	ListView success_list;
	Help help;
	ArrayList<HashMap<String, String>> productsList;
	private ProgressDialog pDialog;
	LinearLayout overlay;
	JSONObject jResult = null;
	JSONArray jsArray = null, jArray = null;
	Contact contact = null;
	int[] arr = null;
	JSONObject jGroup = null, obj = null;
	int success;
	public static String success_name;
	JSONParser jsonParser = new JSONParser();
	private final String baseurl="https://www.appservice.example/app/appservice_v5/new_smart/";
	private final String url_user_reg = baseurl+"contactv1.php";
	public static final String TAG_SUCCESS = "success";
	public static final String TAG_J_NAME = "j_name";
	public static final String TAG_PRODUCTS = "products";
	JSONArray products = null;
	final int REQUEST_CODE = 100;
	CheckBox cbCheckAll = null;
	// set once contacts have been picked a second time; duplicates are then skipped
	boolean repeatCheck = false;
	/**
	 * Counts picker results that carried a list. It is never reset, so repeatCheck turns on at the
	 * second such result and stays on for every pick after it.
	 */
	int i=0;
Button menu1,menu2,menu3,menu4,menu5;
	public static String doctor_id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_list);
		// The picker is opened only from this dialog's OK button, so the first pick starts here.
		showAlert("You can import only 10 contacts at a time");
		
		initUi();
		setUi();
		contactsShareDetail = new ArrayList<Contact>();
		contactsSharePhone = new ArrayList<String>();
		j_success = new ArrayList<String>();
		j_name = new ArrayList<String>();
		
    	title1 = (TextView)findViewById(R.id.title1);
		title1.setTypeface(Asset.ColgateReady_Regular);
  	    question_icon = (ImageView)findViewById(R.id.help);
		back_btn= (ImageView)findViewById(R.id.back);
		home = (ImageView)findViewById(R.id.home);
		btn_add_contact = (Button)findViewById(R.id.btn_post_contact);
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(this);

		overlay = (LinearLayout) findViewById(R.id.overlay);
		success_list = (ListView) findViewById(R.id.success_list);

		// Header and footer are attached now, before onPostExecute sets an adapter; the footer's
		// OK button closes the screen.
		headerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.success_header, null);
		success_list.addHeaderView(headerView);
		
		footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.success_footer, null);
		btn_ok = (Button) footerView.findViewById(R.id.btn_ok);
		btn_ok.setOnClickListener(this);
		success_list.addFooterView(footerView);
		
		
		
		btn_add_contact.setOnClickListener(this);
		home.setOnClickListener(this);
		
		question_icon.setOnClickListener(this);
		back_btn.setOnClickListener(this);
		Bottom_menu();

	}
	 
	public void initUi() {
		chipsBoxLayout = (FlowLayout) findViewById(R.id.chips_box_layout);
	}
	  public void onFlowLayoutClick(View v) {
	    }
	    public void setUi() {
	    	
	    }
	    
	    
	    @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    	jResult = new JSONObject();
	    	// Only OK results of the picker request are handled; any other result leaves the chips
	    	// and lists unchanged.
	    	if(requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
	    		if (data.hasExtra("CONTACTS_DATA") ) {
	    			final FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
	    			params.setMargins(2,2,2,2);
	    			contacts = data.getParcelableArrayListExtra("CONTACTS_DATA");
	    			// A result that has the extra but holds a null list closes the screen instead.
	    			if(contacts != null) {
	    				i++;
	    				if(i==2)
	    				{
	    					repeatCheck = true;
	    				}
	    	    		jArray = new JSONArray();
	        			for (Iterator<Contact> iterContacts = contacts.iterator(); iterContacts.hasNext(); ) {
				        			contact = (Contact) iterContacts.next();
				        				// First pick: every returned contact becomes a chip, with
				        				// no duplicate check.
				        				if(!repeatCheck)
				        				{
					        				contactsShareDetail.add(contact);
					    	    			contactsSharePhone.add(contact.getContactNumber());
					    	    			final TextView t = new TextView(this);
					    	    			t.setLayoutParams(params);
					    	    			t.setTextSize(16);
					    	    			t.setPadding(2, 2, 2, 2);
					    	    			t.setText(contact.getContactName());
					    	    			t.setTextColor(Color.WHITE);
					    	    			// The trailing delete icon marks the chip as
					    	    			// removable, and the tag keeps the Contact for the
					    	    			// click handler.
					    	    			t.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_delete_light), null);
					    	    			t.setBackgroundResource(R.drawable.chips_bg);
					    	    			t.setTag(contact);
					    	    			chipsBoxLayout.addView(t);
					    	    			t.setOnClickListener(new View.OnClickListener() {
					    	    				
					    	    				@Override
					    	    				public void onClick(View v) {
					    	    					// Removing a chip drops the contact and the first
					    	    					// matching number, so a later pick may add that
					    	    					// number again.
					    	    					try {
					    	    						Contact tagged = (Contact) v.getTag();
					    	    						contactsShareDetail.remove(tagged);
					    	    						contactsSharePhone.remove(tagged.getContactNumber());
					    	    						chipsBoxLayout.removeView(v);
					    	    					} catch (Exception e) {
					    							Log.e("Remove Chips", e.toString());
					    						}
												}
					    	    			});
			    				}
			        			
				        				// From the second pick on, a contact is added only when
				        				// its number is not already listed. For example, if 555 is
				        				// shown and a pick returns 555 and 777, only 777 gets a
				        				// chip.
				        				if(repeatCheck && !contactsSharePhone.contains(contact.getContactNumber()))
				        				{
					        				contactsShareDetail.add(contact);
					    	    			contactsSharePhone.add(contact.getContactNumber());
					    	    			final TextView t = new TextView(this);
					    	    			t.setLayoutParams(params);
					    	    			t.setTextSize(16);
					    	    			t.setPadding(2, 2, 2, 2);
					    	    			t.setText(contact.getContactName());
					    	    			t.setTextColor(Color.WHITE);
					    	    			t.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_delete_light), null);
					    	    			t.setBackgroundResource(R.drawable.chips_bg);
					    	    			chipsBoxLayout.addView(t);
					    	    			t.setTag(contact);
					    	    			t.setOnClickListener(new View.OnClickListener() {
					    	    				
					    	    				@Override
					    	    				public void onClick(View v) {
					    	    					try {
					    	    						Contact tagged = (Contact) v.getTag();
					    	    						contactsShareDetail.remove(tagged);
					    	    						contactsSharePhone.remove(tagged.getContactNumber());
					    	    						chipsBoxLayout.removeView(v);
					    	    					} catch (Exception e) {
					    							Log.e("Remove Chips", e.toString());
					    						}
												}
					    	    			});
				        	}
			        	}			        			
			    			// jResult is rebuilt from this pick's full list, skipped duplicates
			    			// included, as a patients array of name and mobile objects. The local
			    			// jArray and jGroup hide the fields of the same name.
			    			jResult = new JSONObject();
			    			JSONArray jArray = new JSONArray();
			    			for (int i = 0; i < contacts.size(); i++) {

				    			JSONObject jGroup = new JSONObject();

				    		    try {

				    		        jGroup.put("name", contacts.get(i).getContactName());

				    		        jGroup.put("mobile", contacts.get(i).getContactNumber());

				    		    } catch (JSONException e) {

				    		        // On a JSONException the object is still appended below with
				    		        // whatever keys were set.
				    		        e.printStackTrace();

				    		    }

				    		    jArray.put(jGroup);

				    		}

				    		try {

				    		    jResult.put("patients", jArray);

				    		} catch (JSONException e) {

				    		    e.printStackTrace();

				    		}
	    			} else {
	    				finish();
	    			}
		}
	    	}
	    	super.onActivityResult(requestCode, resultCode, data);
	    }



@Override
public void onClick(View v) {
	switch (v.getId()) {
	case R.id.home:
		Util.GA_Trackin(ContactListActivity.this,"Colget::My_favorite","Home","Click");
		Intent loginIntent = new Intent(ContactListActivity.this,DentistMenuScreen.class);
		loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(loginIntent);
		finish();
		break;
	case R.id.back:
		EasyTracker.getInstance(ContactListActivity.this).activityStop(ContactListActivity.this);
		finish();
		break;

	case R.id.help:
		Show_Help();
		break;
	case R.id.share:
		// Without a connection the share chooser is not opened, and a network error shows instead.
		if (Util.isConnectingToInternet(ContactListActivity.this)) {
		Share();
		break;
		}
		Util.ShowNetworkError(ContactListActivity.this);
		break;

	case R.id.btn_post_contact:
		// contacts stays non-null once any pick has returned a list, even if every chip was
		// removed since; in that case PostArray sends nothing.
		if((contacts )== null)
		{
			Toast.makeText(ContactListActivity.this, "Atleast One contact to be selected", Toast.LENGTH_SHORT).show();
			finish();
		}
		else
		{
			new PostArray().execute();
		}
		break;
		
	case R.id.btn_ok:
		finish();
		break;
	default:
		break;
	}
}


/**
 * The single help image passed to the Help overlay.
 */
int[] help_img = new int[] { R.drawable.help30 };
private String[] lv_arr = new String[0];

public void Show_Help() {
	// The Help dialog is built on first use and reused afterwards.
	if (help == null) {

		help = new Help(ContactListActivity.this,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, help_img);

	}
	help.show();
}

/**
 * Each bottom button logs a click, then opens its screen and finishes this one, but only when
 * online.
 */
public void Bottom_menu(){
menu1=(Button)findViewById(R.id.menu1);
menu2=(Button)findViewById(R.id.menu2);
menu3=(Button)findViewById(R.id.menu3);
menu4=(Button)findViewById(R.id.menu4);
menu5=(Button)findViewById(R.id.menu5);
menu1.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Util.GA_Trackin(ContactListActivity.this, "Colget::My_favorite", "BottomMenu Appointment", "Click");
		if (Util.isConnectingToInternet(ContactListActivity.this)) {
		Intent i=new Intent(ContactListActivity.this,Doctor_Appointments.class);
		 startActivity(i);
		 finish();
		}
		else{
			Util.ShowNetworkError(ContactListActivity.this);
		}
	}
});
menu2.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		
	}
});
menu3.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Util.GA_Trackin(ContactListActivity.this, "Colget::My_favorite", "BottomMenu Notification", "Click");
		if (Util.isConnectingToInternet(ContactListActivity.this)) {
		Intent i=new Intent(ContactListActivity.this,Doctor_Notifications.class);
		 startActivity(i);
		 finish();
		}
		else{
			Util.ShowNetworkError(ContactListActivity.this);
		}
	}
});
menu4.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Util.GA_Trackin(ContactListActivity.this, "Colget::My_favorite", "BottomMenu Dentist Locator", "Click");
		if (Util.isConnectingToInternet(ContactListActivity.this)) {
		Intent i=new Intent(ContactListActivity.this,DentistLocator_HomeScreen.class);
		 startActivity(i);
		 finish();
		}
		else{
			Util.ShowNetworkError(ContactListActivity.this);
		}
	}
});
menu5.setOnClickListener(new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		Util.GA_Trackin(ContactListActivity.this, "Colget::My_favorite", "BottomMenu More", "Click");
		if (Util.isConnectingToInternet(ContactListActivity.this)) {
		Intent i=new Intent(ContactListActivity.this,More_Screen.class);
		 startActivity(i);
		 finish();
		}
		else{
			Util.ShowNetworkError(ContactListActivity.this);
		}
	}
});
// menu2 stands for this screen, so it is shown highlighted and disabled rather than navigating
// anywhere.
menu2.setBackgroundResource(R.drawable.mypatients_hover);
menu2.setEnabled(false);
}
class PostArray extends AsyncTask<String, String, String> {
	JSONObject json;
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// A cancelable progress dialog is shown while the posts run; onPostExecute dismisses it.
		pDialog = new ProgressDialog(ContactListActivity.this);
		pDialog.setMessage("Registering user..");
		pDialog.setIndeterminate(false);
		pDialog.setCancelable(true);
		pDialog.show();
	}

	@Override
	protected void onPostExecute(String file_url) {
		pDialog.dismiss();
		My_favorite.update = true;
		// Re-parses each stored code, and every 0 gives its own toast. For example, codes 1, 0, 0
		// give two toasts.
		for (int i = 0; i < j_success.size(); i++) {
			success = Integer.parseInt(j_success.get(i));
			Log.d("SUCCESSS", String.valueOf(success));
				if (success == 0)
				{
					Toast.makeText(ContactListActivity.this, "Required fields missing",Toast.LENGTH_SHORT).show();
					Log.d("Colgate", "Required fields missing");
				}
			}
		// 0 is View.VISIBLE, so the list and overlay, hidden until now, appear once all posts have
		// ended.
		success_list.setVisibility(0);
		overlay.setVisibility(0);
		// Lists the returned names in reply order between the header and the footer.
		success_list.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.success_item, j_name));
			
	}

	@Override
	protected String doInBackground(String... params) {
		List<NameValuePair> params1 = new ArrayList<NameValuePair>();
		// This logs the size of the last pick, while the loop below posts every contact still in
		// contactsShareDetail.
		Log.d("ARRAY LENGTH", String.valueOf(contacts.size()));
		for (int i = 0; i < contactsShareDetail.size(); i++) {
			 // The same parameter list is cleared and refilled for each contact. Each POST carries
			 // name, mobile and doctor_id, the last taken from Util.getMobile_number.
			 params1.clear();
			 params1.add(new BasicNameValuePair("name", contactsShareDetail.get(i).getContactName()));
	    	 params1.add(new BasicNameValuePair("mobile", contactsShareDetail.get(i).getContactNumber()));
	    	 params1.add(new BasicNameValuePair("doctor_id", Util.getMobile_number(ContactListActivity.this)));
			json = jsonParser.makeHttpRequest(url_user_reg,"POST", params1);
			Log.d("Array Sent", String.valueOf(params1));

			try {
				// Code and name are stored before the mapping below, so the lists keep the raw
				// code. A response lacking either key is only printed and adds nothing to either
				// list.
				success = json.getInt(TAG_SUCCESS);
				success_name = json.getString(TAG_J_NAME);
				j_success.add(String.valueOf(success));
				j_name.add(success_name);
				// Codes 1 to 5 keep their value and any other becomes 0. Only the success field
				// changes, not the strings already stored.
				if (success==1) {
					success = 1;
				}
				else if (success == 2) {
					success = 2;
				}
				else
				{
					if(success ==3)
					{
						success = 3;
					}
					else if(success ==4)
					{
						success = 4;
					}
					else if(success ==5)
					{
						success = 5;
					}
					else
					{
						success = 0;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return null;
	}
}

public void showAlert(final String msgshow) {
	// The dialog is built on the UI thread, so this may be called from any thread.
	runOnUiThread(new Runnable() {
		public void run() {
			AlertDialog.Builder alert = new AlertDialog.Builder(ContactListActivity.this);
			alert.setMessage(msgshow);
			alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface arg0,
						int arg1) {
					// The picker's reply comes back to onActivityResult under REQUEST_CODE.
					Intent contactPicker = new Intent(ContactListActivity.this, ContactPickerActivity.class);
					startActivityForResult(contactPicker, REQUEST_CODE);	

				}
			});
			alert.show();
		}

	});
}
private void Share() {
	// A plain-text share intent is wrapped in a chooser so the user picks the target app.
	Intent share = new Intent(Intent.ACTION_SEND);

	share.setType("text/plain");

	share.putExtra(Intent.EXTRA_TEXT,"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://share.example/app and start managing your appointment calendar");


	startActivity(Intent.createChooser(share, "Share"));


}
}
