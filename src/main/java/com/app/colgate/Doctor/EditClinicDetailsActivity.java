/*
 * Loads a clinic's text details and up to five photos from a web service, lets the user edit the
 * text and replace photos through a crop-capable image picker, then posts everything back. On
 * create, GetClinicDetails fetches the fields into static strings and starts one LoadImage task
 * per non-empty image URL. Each picked photo is saved as a JPEG and recorded in selectedImagePathN
 * and clinicN. On update, text is posted at once, or, when any new photo exists, doFileUpload
 * sends the files on a background thread before UpdateClinicDetails runs. Slots fill in order,
 * because a slot's picker opens only after the previous slot's tag changes from its initial "imgN"
 * value.
 */
package com.app.colgate.Doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.util.LruCache;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Help.Help;
import com.app.colgate.R;
import com.app.colgate.img_compression.ImageLoadingUtils;
import com.app.colgate.json.JSONParser;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles every click itself through onClick, dispatching on the view id. Several screens share
 * state through the public static fields, so the caller sets clinic_id and clinic_name before
 * launching.
 */
public class EditClinicDetailsActivity extends Activity implements View.OnClickListener {
Context context;

TextView txt_clinic_name, txt_clinic_desc;
ImageView img_clinic1, img_clinic2, img_clinic3, img_clinic4, img_clinic5;
EditText et_mission, et_vission, et_treatment, et_facilities, et_technology, et_others, et_special;
private ProgressDialog pDialog;

ImageView question_icon;
ImageView back_btn;
ImageView  home; 
Button btn_update;

private ImageLoadingUtils utils;
private LruCache<String, Bitmap> memoryCache;

public static final String TAG_SUCCESS = "success";
public static final String TAG_PRODUCTS = "products";

/**
 * Written by GetClinicDetails on its worker thread and read in its onPostExecute; 1 means the
 * fetch returned clinic data.
 */
public int success;

//Available for other Activities
public static String doctor_id, clinic_id, clinic_name;
/**
 * Current text values. GetClinicDetails fills them from the server, and chk_details or
 * doFileUpload overwrite them from the edit fields just before an update is posted.
 */
public static String mission, vission, treatment, facilities, technology, others, special;
/**
 * File name (the part after the last '/') of the newly saved JPEG for each slot, used by
 * UpdateClinicDetails to build that slot's uploaded-image URL.
 */
public static String clinic1, clinic2, clinic3, clinic4, clinic5;
/**
 * Image URLs returned by GetClinicDetails for slots 1 to 5; an empty string means the slot has no
 * stored image.
 */
public static String clinic1_img1, clinic1_img2, clinic1_img3, clinic1_img4, clinic1_img5;
/**
 * Image URL actually posted for each slot, chosen in UpdateClinicDetails.doInBackground.
 */
public static String img_p1, img_p2, img_p3, img_p4, img_p5;
public static String img_name1, img_name2, img_name3, img_name4, img_name5;

/**
 * Absolute path of a JPEG picked in this visit for each slot; null means the slot keeps its server
 * image and gets no upload part.
 */
public static String selectedImagePath1 = null, selectedImagePath2 = null, selectedImagePath3 = null, selectedImagePath4 = null, selectedImagePath5 = null;

/**
 * Last bitmap decoded by any of the LoadImage tasks; all five write it, so it holds whichever
 * finished last.
 */
Bitmap bitmap = null;

// Service endpoints
private final String baseurl = "https://www.dental-portal.example/app/appservice_v5/new_smart/";
/**
 * Multipart target for doFileUpload.
 */
private final String url_upload_images = baseurl + "upload_media_test.php";
/**
 * Receives the final text fields and five image URLs.
 */
private final String url_update_clinic_details = baseurl + "update_clinic_details.php";  
/**
 * Returns the stored details used to pre-fill the form.
 */
private final String url_get_clinic_details = baseurl + "get_clinic_details.php";

public static final String TAG_CLINIC_IMG1 = "img_clinic1";
public static final String TAG_CLINIC_IMG2 = "img_clinic2";
public static final String TAG_CLINIC_IMG3 = "img_clinic3";
public static final String TAG_CLINIC_IMG4 = "img_clinic4";
public static final String TAG_CLINIC_IMG5 = "img_clinic5";
public static final String TAG_MISSION = "mission";
public static final String TAG_VISSION = "vission";
public static final String TAG_TREATMENT = "treatment";
public static final String TAG_FACILITIES = "facilities";
public static final String TAG_TECHNOLOGY = "technology";
public static final String TAG_OTHERS = "others";
public static final String TAG_SPECIAL = "special";

/**
 * Used by GetClinicDetails; jsonParser below is used by UpdateClinicDetails, so the two requests
 * do not share a parser.
 */
JSONParser jParser = new JSONParser();
JSONParser jsonParser = new JSONParser();
JSONArray products = null;
ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_edit_clinic_details);
	
    //Animation
	overridePendingTransition(R.anim.fadein, R.anim.fadeout);
	
	txt_clinic_name = (TextView) findViewById(R.id.clinic_name);
	// clinic_name is static and is expected to be set before this activity starts, so it is shown
	// before any fetch.
	txt_clinic_name.setText(clinic_name);
	
	//Sharedpreference
	doctor_id = Util.getMobile_number(this);
	// The path fields are static and outlive a previous instance, so they are cleared here;
	// otherwise an older pick would be uploaded again on the next update.
	selectedImagePath1 = selectedImagePath2 = selectedImagePath3 = selectedImagePath4 = selectedImagePath5 = null;
	
	utils = new ImageLoadingUtils(EditClinicDetailsActivity.this);
	// Cache size in megabytes
	final int memClass = 60;
	// 1024 * 1024 * 60 = 62,914,560, the byte limit that sizeOf entries are counted against.
	final int cacheSize = 1024 * 1024 * memClass;
	// Overriding sizeOf makes the LruCache evict by total bitmap bytes instead of by entry count.
	memoryCache = new LruCache<String, Bitmap>(cacheSize) {
		@SuppressLint("NewApi")
		@Override
		protected int sizeOf(String key, Bitmap value) {
			// The cache size will be measured in bytes rather than number
			// of items.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
				return value.getByteCount();
			} else {
				// Fallback byte count for older APIs; for example a 200x150 ARGB_8888 bitmap has
				// 800 row bytes, giving 800 * 150 = 120,000.
				return value.getRowBytes() * value.getHeight();
			}
		}
	};
	
	et_mission = (EditText) findViewById(R.id.et_mission);
	et_vission = (EditText) findViewById(R.id.et_vission);
	et_treatment = (EditText) findViewById(R.id.et_treatment);
	et_facilities = (EditText) findViewById(R.id.et_facilities);
	et_technology = (EditText) findViewById(R.id.et_technology);
	et_special = (EditText) findViewById(R.id.et_special);
	et_others = (EditText) findViewById(R.id.et_others);
	
	img_clinic1 = (ImageView) findViewById(R.id.img_clinic_1);
	img_clinic2 = (ImageView) findViewById(R.id.img_clinic_2);
	img_clinic3 = (ImageView) findViewById(R.id.img_clinic_3);
	img_clinic4 = (ImageView) findViewById(R.id.img_clinic_4);
	img_clinic5 = (ImageView) findViewById(R.id.img_clinic_5);
	
	// Tag "imgN" marks a slot as still unfilled. A picked or downloaded image replaces it with
	// "on", and onClick checks the previous slot's tag before opening a picker.
	img_clinic1.setTag("img1");
	img_clinic2.setTag("img2");
	img_clinic3.setTag("img3");
	img_clinic4.setTag("img4");
	img_clinic5.setTag("img5");
	
	btn_update = (Button) findViewById(R.id.btn_update);
	
    //Footer
    question_icon = (ImageView) findViewById(R.id.help);  
    back_btn = (ImageView) findViewById(R.id.back);    
    home = (ImageView)findViewById(R.id.home); 
    
    //Footer
    question_icon.setOnClickListener(this);
    back_btn.setOnClickListener(this);
    home.setOnClickListener(this);
	
    //Details
    btn_update.setOnClickListener(this);
	img_clinic1.setOnClickListener(this);
	img_clinic2.setOnClickListener(this);
	img_clinic3.setOnClickListener(this);
	img_clinic4.setOnClickListener(this);   
	img_clinic5.setOnClickListener(this);   
    
    // Load existing clinic details
    new GetClinicDetails().execute();
}

private Cursor cursor;
Help help;
HttpEntity resEntity;
@Override
public void onClick(View v) {
    switch (v.getId()) {

	    case R.id.back:
	            // Analytics tracking for this activity is stopped before finishing because the
	            // back button bypasses the normal exit path.
	            EasyTracker.getInstance(this).activityStop(this);
	            finish();
	        break;
	    
	        
	    case R.id.help:
			Show_Help();
			break;	
			
	       
	    // Opens an image picker that requests a crop to 200x150 and returns the bitmap inline
	    // ("return-data"), read back under request code 1 in onActivityResult.
	    case R.id.img_clinic_1:
            //Select Images for Clinic
            Intent intent1 = new Intent();
            intent1.setType("image/*");
            intent1.setAction(Intent.ACTION_PICK);
            intent1.putExtra("crop", "true");
            intent1.putExtra("aspectX", 0);
            intent1.putExtra("aspectY", 0);
            intent1.putExtra("outputX", 200);
            intent1.putExtra("outputY", 150);

            try {
                intent1.putExtra("return-data", true);
                // The request code equals the slot number, and onActivityResult uses it to pick
                // which ImageView and path field to fill.
                startActivityForResult(Intent.createChooser(intent1,
                        "Complete action using"), 1);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cropping feature is not supported in this device", Toast.LENGTH_SHORT).show();
            }
	    
	    break;
	    
	    
	    case R.id.img_clinic_2:
	//Select Images for Clinic
	    
	    Log.d("TAG", img_clinic1.getTag().toString());
            // While slot 1 still carries its initial tag, a tap on slot 2 disables slot 2 instead
            // of opening the picker. A successful pick for slot 1 (request code 1) re-enables it.
            if(img_clinic1.getTag().toString().equals("img1")) {
            	
            	
            	img_clinic2.setEnabled(false);
                
            }
            else {
            Intent intent2 = new Intent();
            intent2.setType("image/*");
            intent2.setAction(Intent.ACTION_PICK);
            intent2.putExtra("crop", "true");
            intent2.putExtra("aspectX", 0);
            intent2.putExtra("aspectY", 0);
            intent2.putExtra("outputX", 200);
            intent2.putExtra("outputY", 150);

            try {
                intent2.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(intent2,
                        "Complete action using"), 2);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cropping feature is not supported in this device", Toast.LENGTH_SHORT).show();
            }
            }
	    
	    break;
	    
	    case R.id.img_clinic_3:
            // Same ordering rule: slot 3 is disabled while slot 2 has no image; a result for
            // request code 2 re-enables it.
            if(img_clinic2.getTag().toString().equals("img2")) {
            	img_clinic3.setEnabled(false);
               }
            
            else {
            //Select Images for Clinic
            Intent intent3 = new Intent();
            intent3.setType("image/*");
            intent3.setAction(Intent.ACTION_PICK);
            intent3.putExtra("crop", "true");
            intent3.putExtra("aspectX", 0);
            intent3.putExtra("aspectY", 0);
            intent3.putExtra("outputX", 200);
            intent3.putExtra("outputY", 150);

            try {
                intent3.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(intent3,
                        "Complete action using"), 3);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cropping feature is not supported in this device", Toast.LENGTH_SHORT).show();
            }
            }
	    
	    break;
	    
	    case R.id.img_clinic_4:
            // Slot 4 waits on slot 3 the same way; a result for request code 3 re-enables it.
            if(img_clinic3.getTag().toString().equals("img3")) {
            	img_clinic4.setEnabled(false);
               }
            
            else {
            //Select Images for Clinic
            Intent intent4 = new Intent();
            intent4.setType("image/*");
            intent4.setAction(Intent.ACTION_PICK);
            intent4.putExtra("crop", "true");
            intent4.putExtra("aspectX", 0);
            intent4.putExtra("aspectY", 0);
            intent4.putExtra("outputX", 200);
            intent4.putExtra("outputY", 150);

            try {
                intent4.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(intent4,
                        "Complete action using"), 4);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cropping feature is not supported in this device", Toast.LENGTH_SHORT).show();
            }
            }
	    
	    break;
	    
	    case R.id.img_clinic_5:
            // Slot 5 waits on slot 4; a result for request code 4 re-enables it.
            if(img_clinic4.getTag().toString().equals("img4")) {
            	img_clinic5.setEnabled(false);
               }
            
            else {
            //Select Images for Clinic
            Intent intent5 = new Intent();
            intent5.setType("image/*");
            intent5.setAction(Intent.ACTION_PICK);
            intent5.putExtra("crop", "true");
            intent5.putExtra("aspectX", 0);
            intent5.putExtra("aspectY", 0);
            intent5.putExtra("outputX", 200);
            intent5.putExtra("outputY", 150);

            try {
                intent5.putExtra("return-data", true);
                startActivityForResult(Intent.createChooser(intent5,
                        "Complete action using"), 5);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "Cropping feature is not supported in this device", Toast.LENGTH_SHORT).show();
            }
            }
	    
	    break;
	    
	    
	    case R.id.btn_update:
		// Starts the save path, which runs chk_details.
		chk_internet();
		break; 
	    
	    
	    case R.id.home:
	    // Both ids return to DentistMenuScreen; FLAG_ACTIVITY_CLEAR_TOP removes activities above
	    // an existing menu instance instead of stacking a new one.
	    case R.id.question:
		Util.GA_Trackin(EditClinicDetailsActivity.this, "Colget::My_favorite", "Home", "Click");
        Intent loginIntent = new Intent(EditClinicDetailsActivity.this, DentistMenuScreen.class);
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        EditClinicDetailsActivity.this.startActivity(loginIntent);	
        break;
	    
    }
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {

    // Cancelled picks are ignored, so the slot keeps its current image and path.
    if (resultCode == RESULT_OK) {
    	if (requestCode == 1 ) {
    		if (data != null){
    	        Bundle extras2 = data.getExtras();
    	        // get cropped bitmap
    	        if (extras2 != null) {
    	        	// The "data" extra holds the cropped bitmap produced by the picker's
    	        	// "return-data" request.
    	        	Bitmap photo = extras2.getParcelable("data");
    	        	img_clinic1.setImageBitmap(photo);
    	        	
    	        	//CREATE A MEDIA FILE
    	        	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
					// mkdirs creates the folder on the first save and does nothing when it already
					// exists.
					File myDir = new File(root + "/colgate");
					myDir.mkdirs();
					String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
					// Names follow "col_" + yyyyMMdd_HHmmss + ".jpg" at one-second resolution. Two
					// picks in the same second get the same name, and the delete below replaces
					// the earlier file.
					String fname = "col"+  "_" + timeStamp + ".jpg";
    	            File file = new File(myDir, fname);
    	            if (file.exists()) file.delete();
    	            try{
    	                FileOutputStream out = new FileOutputStream(file);
    	                // JPEG at quality 70 keeps the upload smaller than the bitmap's raw size.
    	                photo.compress(Bitmap.CompressFormat.JPEG, 70, out);
    	                out.flush();
    	                out.close();
    	            } catch(Exception e) {
    	                    e.printStackTrace();
    	                }
    	            // Rebuilt from root and fname, so it names the same file written above; a
    	            // non-null value here is what makes chk_details choose the upload path.
    	            selectedImagePath1 = root + "/colgate/" + fname;
    	            Log.d("NEW PATH", selectedImagePath1);
    	            
    	            // For a path ending in "/col_X.jpg" this yields "col_X.jpg", the name the
    	            // server is expected to store the upload under.
    	            clinic1 = selectedImagePath1.substring(selectedImagePath1.lastIndexOf("/") + 1);
					// Marks slot 1 as filled, so the ordering check in onClick lets slot 2 open
					// its picker.
					img_clinic1.setTag("on");
    	        img_clinic2.setEnabled(true);
    	        Log.d("PATH 1", clinic1);
    	        }
    	        
    	}
    	}
    	
    	// Same flow as slot 1 for slot 2, which afterwards unlocks slot 3.
    	if (requestCode == 2) {
    	if (data != null){
    		//SINGLE IMAGE SELECTION
    		Bundle extras3 = data.getExtras();
    		if (extras3 != null) {
            	Bitmap photo = extras3.getParcelable("data");
            	img_clinic2.setImageBitmap(photo);
            	//CREATE A MEDIA FILE
            	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
				File myDir = new File(root + "/colgate");
				myDir.mkdirs();
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String fname = "col"+  "_" + timeStamp + ".jpg";
	            File file = new File(myDir, fname);
	            if (file.exists()) file.delete();
	            try{
	                FileOutputStream out = new FileOutputStream(file);
	                photo.compress(Bitmap.CompressFormat.JPEG, 70, out);
	                out.flush();
	                out.close();
	            } catch(Exception e) {
	                    e.printStackTrace();
	                }
	            selectedImagePath2 = root + "/colgate/" + fname;
	            Log.d("NEW PATH 2", selectedImagePath2);
	            clinic2 = selectedImagePath2.substring(selectedImagePath2.lastIndexOf("/") + 1);
	            img_clinic2.setTag("on");
	            img_clinic3.setEnabled(true);
	            Log.d("PATH 2", clinic2);
	        }
    	}
    	}
    	
    	// Slot 3 result; afterwards slot 4 is enabled.
    	if (requestCode == 3) {
    	if (data != null){
    		Bundle extras4 = data.getExtras();
    		// get cropped bitmap
    		if (extras4 != null) {
            	Bitmap photo = extras4.getParcelable("data");
            	img_clinic3.setImageBitmap(photo);
            	
            	//CREATE A MEDIA FILE
            	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
				File myDir = new File(root + "/colgate");
				myDir.mkdirs();
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String fname = "col"+  "_" + timeStamp + ".jpg";
	            File file = new File(myDir, fname);
	            if (file.exists()) file.delete();
	            try{
	                FileOutputStream out = new FileOutputStream(file);
	                photo.compress(Bitmap.CompressFormat.JPEG, 70, out);
	                out.flush();
	                out.close();
	            } catch(Exception e) {
	                    e.printStackTrace();
	                }
	            selectedImagePath3 = root + "/colgate/" + fname;
	            Log.d("NEW PATH 3", selectedImagePath3);
	            
	            clinic3 = selectedImagePath3.substring(selectedImagePath3.lastIndexOf("/") + 1);
				img_clinic3.setTag("on");
				img_clinic4.setEnabled(true);
				Log.d("PATH 3", clinic3);
	        }
		}
            
    	}
    	
    	// Slot 4 result; afterwards slot 5 is enabled.
    	if (requestCode == 4) {
    	if (data != null){
    		Bundle extras5 = data.getExtras();
    		// get cropped bitmap
    		if (extras5 != null) {
            	Bitmap photo = extras5.getParcelable("data");
            	img_clinic4.setImageBitmap(photo);
            	
            	//CREATE A MEDIA FILE
            	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
				File myDir = new File(root + "/colgate");
				myDir.mkdirs();
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String fname = "col"+  "_" + timeStamp + ".jpg";
	            File file = new File(myDir, fname);
	            if (file.exists()) file.delete();
	            try{
	                FileOutputStream out = new FileOutputStream(file);
	                photo.compress(Bitmap.CompressFormat.JPEG, 70, out);
	                out.flush();
	                out.close();
	            } catch(Exception e) {
	                    e.printStackTrace();
	                }
	            selectedImagePath4 = root + "/colgate/" + fname;
	            Log.d("NEW PATH 4", selectedImagePath4);
	            
	            clinic4 = selectedImagePath4.substring(selectedImagePath4.lastIndexOf("/") + 1);
				img_clinic4.setTag("on");
				img_clinic5.setEnabled(true);
				Log.d("PATH 4", clinic4);
	        }
		}
            
    	}
    	
    	// Slot 5 result. No later slot depends on its tag, so nothing is enabled afterwards.
    	if (requestCode == 5) {
    	if (data != null){
    		Bundle extras6 = data.getExtras();
    		// get cropped bitmap
    		if (extras6 != null) {
            	Bitmap photo = extras6.getParcelable("data");
            	img_clinic5.setImageBitmap(photo);
            	
            	//CREATE A MEDIA FILE
            	String root = Environment.getExternalStorageDirectory().getAbsolutePath();
				File myDir = new File(root + "/colgate");
				myDir.mkdirs();
				String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
				String fname = "col"+  "_" + timeStamp + ".jpg";
	            File file = new File(myDir, fname);
	            if (file.exists()) file.delete();
	            try{
	                FileOutputStream out = new FileOutputStream(file);
	                photo.compress(Bitmap.CompressFormat.JPEG, 70, out);
	                out.flush();
	                out.close();
	            } catch(Exception e) {
	                    e.printStackTrace();
	                }
	            selectedImagePath5 = root + "/colgate/" + fname;
	            Log.d("NEW PATH 5", selectedImagePath5);
	            
	            clinic5 = selectedImagePath5.substring(selectedImagePath5.lastIndexOf("/") + 1);
				img_clinic5.setTag("img5");
				Log.d("PATH 5", clinic5);
	        }
		}
            
    	}
    }
}

/**
 * Only entry point for saving; it delegates straight to chk_details.
 */
void chk_internet() {
		chk_details();
}

private void chk_details() {
	// No new images selected
	if (selectedImagePath1 == null && selectedImagePath2 == null && selectedImagePath3 == null && selectedImagePath4 == null && selectedImagePath5 == null){
		//DETAILS TO SEND
		mission = et_mission.getText().toString();
		vission = et_vission.getText().toString();
		treatment = et_treatment.getText().toString();
		facilities = et_facilities.getText().toString();
		technology = et_technology.getText().toString();
		others = et_others.getText().toString();
		
        new UpdateClinicDetails().execute();
	}
	
	else {
	mission = et_mission.getText().toString();
	vission = et_vission.getText().toString();
	treatment = et_treatment.getText().toString();
	facilities = et_facilities.getText().toString();
	technology = et_technology.getText().toString();
	others = et_others.getText().toString();
	
	//UPLOAD IMAGES FIRST, THEN UPDATE DETAILS
	pDialog = ProgressDialog.show(this, "", "Please wait.", true);
	
	// Network I/O must stay off the main thread, so the multipart upload runs on a plain worker
	// thread rather than an AsyncTask.
	new Thread(new Runnable() {
        public void run() {
        	doFileUpload();
        }
	  }).start();
	}
}

/**
 * Builds one multipart request with a part named uploadedfileN for each slot that has a new path.
 * For example, new photos in slots 2 and 4 send only uploadedfile2 and uploadedfile4.
 */
private void doFileUpload() {
	
	
	File file1 = null;
	File file2 = null;
	File file3 = null;
	File file4 = null;
	File file5 = null;
	    FileBody bin1 = null;
	    FileBody bin2 = null;
	    FileBody bin3 = null;
	    FileBody bin4 = null;
	    FileBody bin5 = null;
	    if (selectedImagePath1 != null) {
	    	Log.d("UPLOAD PATH", selectedImagePath1);
	    	file1 = new File(selectedImagePath1);
	    }
	    if (selectedImagePath2 != null)
	        file2 = new File(selectedImagePath2);
	    if (selectedImagePath3 != null)
	        file3 = new File(selectedImagePath3);
	    if (selectedImagePath4 != null)
	        file4 = new File(selectedImagePath4);
	    if (selectedImagePath5 != null)
	        file5 = new File(selectedImagePath5);
        String urlString = url_upload_images;
        
        try
        {
            HttpClient client = new DefaultHttpClient();

            // The endpoint string goes through JSONfunctions.toServer before the POST is built.
            HttpPost post = new HttpPost(com.app.colgate.util.JSONfunctions.toServer(urlString));
            if (file1!=null) {
            	Log.d("BIN", String.valueOf(file1));
            	bin1 = new FileBody(file1);
            }
            if (file2!=null)
	            bin2 = new FileBody(file2);
            if (file3!=null)
	            bin3 = new FileBody(file3);
            if (file4!=null)
	            bin4 = new FileBody(file4);
            if (file5!=null)
	            bin5 = new FileBody(file5);

            MultipartEntity reqEntity = new MultipartEntity();
            if (bin1!=null)
                reqEntity.addPart("uploadedfile1", bin1);
            if (bin2!=null)
                reqEntity.addPart("uploadedfile2", bin2);
            if (bin3!=null)
                reqEntity.addPart("uploadedfile3", bin3);
            if (bin4!=null)
                reqEntity.addPart("uploadedfile4", bin4);
            if (bin5!=null)
                reqEntity.addPart("uploadedfile5", bin5);
            post.setEntity(reqEntity);

            // The response body is read only for logging; its content is not checked before the
            // details update proceeds.
            resEntity = client.execute(post).getEntity();  
            final String response_str = EntityUtils.toString(resEntity);
            // A missing entity already makes EntityUtils.toString throw, so that case reaches the
            // catch block and shows the failure toast.
            if (resEntity != null) {
                Log.i("RESPONSE",response_str);
                
                // The dialog, the edit fields and AsyncTask.execute must be used on the main
                // thread, hence the hop back.
                runOnUiThread(new Runnable(){
                    public void run() {
                        try {
                        	pDialog.dismiss();
                        	//DETAILS TO SEND
                		    mission = et_mission.getText().toString();
                		    vission = et_vission.getText().toString();
                		    treatment = et_treatment.getText().toString();
                		    facilities = et_facilities.getText().toString();
                		    technology = et_technology.getText().toString();
                		    others = et_others.getText().toString();
                		    
                            // The update starts only after the upload response arrives, so the
                            // image URLs it posts point to files already sent.
                            new UpdateClinicDetails().execute();
                        	
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });    
            }


        }
        catch (Exception ex){
            // On any upload failure the dialog is closed and a toast shown; the text details are
            // not posted in that case.
            Log.e("Debug", "error: " + ex.getMessage(), ex);
            runOnUiThread(new Runnable(){
                public void run() {
                    pDialog.dismiss();
                    Toast.makeText(EditClinicDetailsActivity.this, "Images could not be uploaded", Toast.LENGTH_SHORT).show();
                }
            });
        }
    
}

/**
 * Fetches the stored details for doctor_id, clinic_id and clinic_name, then fills the form and
 * starts the image downloads.
 */
class GetClinicDetails extends AsyncTask<String, String, String> {
	@Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Reuses the shared pDialog field, so only one progress dialog is tracked at a time.
        pDialog = new ProgressDialog(EditClinicDetailsActivity.this);
        pDialog.setMessage("Loading");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.show();
    }

    protected String doInBackground(String... args) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("doctor_id", doctor_id));
        params.add(new BasicNameValuePair("clinic_id", clinic_id));
        params.add(new BasicNameValuePair("clinic_name", clinic_name));
		
        JSONObject json = jParser.makeHttpRequest(url_get_clinic_details, "POST", params);
        try {
            success = json.getInt(TAG_SUCCESS);
            // The nested assignment leaves success unchanged; any other server code skips parsing.
            if (success == 1) {
                success = 1; 
                products = json.getJSONArray(TAG_PRODUCTS);
                // Every product entry overwrites the same fields, so the last entry in the array
                // wins.
                for (int i = 0; i < products.length(); i++) {
                JSONObject c = products.getJSONObject(i);
                mission = c.getString(TAG_MISSION);
                vission = c.getString(TAG_VISSION);
                treatment = c.getString(TAG_TREATMENT);
                facilities = c.getString(TAG_FACILITIES);
                technology = c.getString(TAG_TECHNOLOGY);
                others = c.getString(TAG_OTHERS);
                
                clinic1_img1 = c.getString(TAG_CLINIC_IMG1);
                clinic1_img2 = c.getString(TAG_CLINIC_IMG2);
                clinic1_img3 = c.getString(TAG_CLINIC_IMG3);
                clinic1_img4 = c.getString(TAG_CLINIC_IMG4);
                clinic1_img5 = c.getString(TAG_CLINIC_IMG5);
            }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
		return null;
    }
    
    @Override
    protected void onPostExecute(String file_url) {
	
	// dismiss the dialog once done
	pDialog.dismiss();
	// Only code 1 fills the form; code 2 and any other value are logged, and the fields stay
	// blank.
	if (success == 1) {
		
		// Empty URLs are skipped, leaving the slot with its layout image and its initial "imgN"
		// tag.
		if (!clinic1_img1.equals("")) {
			new LoadImage().execute(clinic1_img1);
		}
		
		if (!clinic1_img2.equals("")) {
			new LoadImage2().execute(clinic1_img2);
		}
		
		if (!clinic1_img3.equals("")) {
			new LoadImage3().execute(clinic1_img3);
		}
		
		if (!clinic1_img4.equals("")) {
			new LoadImage4().execute(clinic1_img4);
		}
		
		if (!clinic1_img5.equals("")) {
			new LoadImage5().execute(clinic1_img5);
		}
		
		et_mission.setText(mission);
		et_vission.setText(vission);
		et_treatment.setText(treatment);
		et_facilities.setText(facilities);
		et_technology.setText(technology);
		et_others.setText(others);
	    
	} else if (success == 2) {
	    Log.d("SELECTION", "FAILED");
	}
	
	else {
	    Log.d("PARAMETERS", "MISSING");
	}
	
    }
}

    /**
     * Downloads and decodes slot 1's server image off the main thread, returning null on any
     * error.
     */
    private class LoadImage extends AsyncTask<String, String, Bitmap> {
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	protected Bitmap doInBackground(String... args) {
	    Bitmap loaded = null;
	    try {
			// URL.getContent is cast to InputStream and decoded directly; a failed decode yields
			// null and falls through to the placeholder.
			loaded = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
			bitmap = loaded;
		
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return loaded;
	}
	
	protected void onPostExecute(Bitmap image) {
	    if(image != null){
	    	img_clinic1.setImageBitmap(image);	
	    	// Tagging "on" marks the slot filled, so slot 2's picker can open.
	    	img_clinic1.setTag("on"); 
	    }else{
	    	// On failure the slot shows the add-image placeholder and keeps its unfilled tag.
	    	img_clinic1.setImageResource(R.drawable.img_plus);
	    }
	}
    }
    
    /**
     * Same download flow as LoadImage, for slot 2.
     */
    private class LoadImage2 extends AsyncTask<String, String, Bitmap> {
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	protected Bitmap doInBackground(String... args) {
	    Bitmap loaded = null;
	    try {
			loaded = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
			bitmap = loaded;
		
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return loaded;
	}
	
	protected void onPostExecute(Bitmap image) {
	    if(image != null){
	    	img_clinic2.setImageBitmap(image);	
	    	img_clinic2.setTag("on");
	    }else{
	    	img_clinic2.setImageResource(R.drawable.img_plus);
	    }
	}
    }
    
    /**
     * Same download flow as LoadImage, for slot 3.
     */
    private class LoadImage3 extends AsyncTask<String, String, Bitmap> {
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	protected Bitmap doInBackground(String... args) {
	    Bitmap loaded = null;
	    try {
			loaded = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
			bitmap = loaded;
		
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return loaded;
	}
	
	protected void onPostExecute(Bitmap image) {
	    if(image != null){
	    	img_clinic3.setImageBitmap(image);	
	    	img_clinic3.setTag("on");
	    }else{
	    	img_clinic3.setImageResource(R.drawable.img_plus);
	    }
	}
    }
    
    /**
     * Same download flow as LoadImage, for slot 4.
     */
    private class LoadImage4 extends AsyncTask<String, String, Bitmap> {
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	protected Bitmap doInBackground(String... args) {
	    Bitmap loaded = null;
	    try {
			loaded = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
			bitmap = loaded;
		
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return loaded;
	}
	
	protected void onPostExecute(Bitmap image) {
	    if(image != null){
	    	img_clinic4.setImageBitmap(image);	
	    	img_clinic4.setTag("on");
	    }else{
	    	img_clinic4.setImageResource(R.drawable.img_plus);
	    }
	}
    }
    
    /**
     * Same download flow as LoadImage, for slot 5.
     */
    private class LoadImage5 extends AsyncTask<String, String, Bitmap> {
	@Override
	protected void onPreExecute() {
	    super.onPreExecute();
	}
	
	protected Bitmap doInBackground(String... args) {
	    Bitmap loaded = null;
	    try {
			loaded = BitmapFactory.decodeStream((InputStream) new URL(args[0]).getContent());
			bitmap = loaded;
		
	    } catch (Exception e) {
			e.printStackTrace();
	    }
	    return loaded;
	}
	
	protected void onPostExecute(Bitmap image) {
	    if(image != null){
	    	img_clinic5.setImageBitmap(image);	
	    	img_clinic5.setTag("on");
	    }else{
	    	img_clinic5.setImageResource(R.drawable.img_plus);
	    }
	}
    }


/**
 * Posts the text fields and the five chosen image URLs, then opens the details screen on success.
 */
class UpdateClinicDetails extends AsyncTask<String, String, String> {

/**
 * Shadows the activity's success field, so the fetch result never leaks in. It starts at 0, so a
 * reply that fails to parse ends in the "Cannot access to server" toast.
 */
int success;

@Override
protected void onPreExecute() {
    super.onPreExecute();
}

@Override
protected void onPostExecute(String file_url) {
    if (success == 1) {
	Toast.makeText(EditClinicDetailsActivity.this, "Clinic Details Updated", Toast.LENGTH_SHORT).show();
	// The target screen reads its ids from static fields, so they are set before it starts; finish
	// keeps back navigation from returning to the editor.
	ShowMoreClinicDetailsActivity.clinic_id = clinic_id;
	ShowMoreClinicDetailsActivity.clinic_name = clinic_name;
	startActivity(new Intent(EditClinicDetailsActivity.this, ShowMoreClinicDetailsActivity.class));
	EditClinicDetailsActivity.this.finish();
	
    } else if (success == 2) {
    	Toast.makeText(EditClinicDetailsActivity.this, "Clinic Details not Updated", Toast.LENGTH_SHORT).show();
	Log.d("Signup Failed", "Log not updated");
    } else if (success == 3) {
	Log.d("Signup Failed", "Data not inserted into UserDetails Table");
    } else if (success == 0) {
		Toast.makeText(EditClinicDetailsActivity.this, "Cannot access to server", Toast.LENGTH_SHORT).show();
	}
}

@Override
protected String doInBackground(String... params) {
	// A slot with a new pick points to the upload folder plus its file name, for example
	// "upload_clinic_image/col_X.jpg" after the base URL. Otherwise the URL fetched earlier is
	// sent unchanged.
	if (selectedImagePath1 != null) {
		img_p1 = "https://www.dental-portal.example/app/appservice_v5/new_smart/upload_clinic_image/"+clinic1;
	}
	else {
		img_p1 = clinic1_img1;
	}
	
	if (selectedImagePath2 != null) {
		img_p2 = "https://www.dental-portal.example/app/appservice_v5/new_smart/upload_clinic_image/"+clinic2;
	}
	else {
		img_p2 = clinic1_img2;
	}
	
	if (selectedImagePath3 != null) {
		img_p3 = "https://www.dental-portal.example/app/appservice_v5/new_smart/upload_clinic_image/"+clinic3;
	}
	else {
		img_p3 = clinic1_img3;
	}
	
	if (selectedImagePath4 != null) {
		img_p4 = "https://www.dental-portal.example/app/appservice_v5/new_smart/upload_clinic_image/"+clinic4;
	}
	
	else {
		img_p4 = clinic1_img4;
	}
	
	if (selectedImagePath5 != null) {
		img_p5 = "https://www.dental-portal.example/app/appservice_v5/new_smart/upload_clinic_image/"+clinic5;
	}
	
	else {
		img_p5 = clinic1_img5;
	}
	
    List<NameValuePair> params1 = new ArrayList<NameValuePair>();
    
    //DETAILS TO SEND
    params1.add(new BasicNameValuePair("doctor_id", doctor_id));
    params1.add(new BasicNameValuePair("clinic_id", clinic_id));
    params1.add(new BasicNameValuePair("clinic_name", clinic_name));
    // All five image params are always sent, so unchanged slots resend their previous URL and keep
    // their stored image.
    params1.add(new BasicNameValuePair("clinic_img1", img_p1));
    params1.add(new BasicNameValuePair("clinic_img2", img_p2));
    params1.add(new BasicNameValuePair("clinic_img3", img_p3));
    params1.add(new BasicNameValuePair("clinic_img4", img_p4));
    params1.add(new BasicNameValuePair("clinic_img5", img_p5));
    
    params1.add(new BasicNameValuePair("mission", mission));
    params1.add(new BasicNameValuePair("vission", vission));
    params1.add(new BasicNameValuePair("treatment", treatment));
    params1.add(new BasicNameValuePair("facilities", facilities));
    params1.add(new BasicNameValuePair("technology", technology));
    params1.add(new BasicNameValuePair("others", others));
    JSONObject json = jsonParser.makeHttpRequest(url_update_clinic_details, "POST", params1);
    Log.d("Create Response", json.toString());
       
    try {
        success = json.getInt(TAG_SUCCESS);
        // Codes 1 to 5 are kept as they are and any other value is mapped to 0, which
        // onPostExecute reports as a server access failure.
        if (success == 1)
	    {
	    	success = 1;
	    }else if(success == 2){
	        success = 2;
	    } else  if (success == 3)
	    {
	        success = 3;
	    } else if (success == 4)
	    {
	        success = 4;
	    } else if (success == 5)
	    {
	        success = 5;
	    }else{
	        success = 0;
	    }
    } catch (JSONException e) {
        e.printStackTrace();
    }
    return null;
}
 }

/**
 * Creates the Help dialog on the first call only and reuses the same instance on later calls.
 */
public void Show_Help() {
	
	if (help == null) {

		help = new Help(EditClinicDetailsActivity.this,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
				help_img);
	}
	help.show();
}

/**
 * Field initializers run at construction, so this array is ready before Show_Help can be called;
 * its single drawable is the page Help shows.
 */
int[] help_img = { R.drawable.addclinicpictures};

}
