/*
 * Shows the sub-pages of one article in a ViewPager and lets the user step to neighbouring
 * articles held in Util.data. onCreate reads the start index, article id and PDF link from the
 * launching Intent, wires every button, then runs URLAsyncTask. That task fetches JSON on a worker
 * thread, parseJson fills pagerdata and pages, and onPostExecute rebuilds the indicator dots and
 * installs a new adapter. The field click, the field pages and the arrow visibility are shared by
 * the arrow handlers and onPageSelected, which keeps them aligned when the user swipes. Switching
 * article refreshes Id, link, name and file before the task runs again, because the task reads Id
 * only when it runs.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Patient.Adaptor.Patient_Pager_Adapter;
import com.app.colgate.R;
import com.app.colgate.data.Dentist_Pager_Data;
import com.app.colgate.service.DownloadService;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Patient_Pager extends Activity implements OnPageChangeListener{
	ViewPager viewpager;
	Patient_Pager_Adapter pageadapter;
	ImageView pageindc_normal;
	ArrayList<Dentist_Pager_Data> pagerdata=null;
    /**
     * Index of the page on screen; the next and previous arrows step it, and onPageSelected
     * overwrites it after a swipe.
     */
    int click=0;
    /**
     * Number of sub-pages from the last parse; it is reset to 0 before each fetch and on a JSON
     * error.
     */
    int pages=0;
    LayoutInflater inflator;
    LinearLayout paginationlayout;
    ImageView next,previous,article_change_right,article_change_left,share,back,home,download;
    String msg,link,name;
    /**
     * current_selected indexes Util.data for the article shown; Id is the article id sent in the
     * fetch query.
     */
    Integer current_selected,Id;
	Context con;
	/**
	 * Local copy of the article PDF in the Colgate folder of external storage; the download button
	 * checks it to avoid fetching the file twice.
	 */
	File file;
	public TextView artical_header;
	ProgressDialog progressDialog;
	
	/**
	 * An invalid URL, including an empty link, yields an empty string; otherwise URLUtil guesses a
	 * name from the URL (for example ".../guide.pdf" gives "guide.pdf"), with a fixed pdf name as
	 * the fallback if guessing returns nothing.
	 */
	public String getFileNameFromURL(String url) {
		String extension = "";
		if (URLUtil.isValidUrl(url)) {
			extension = URLUtil.guessFileName(url,null,null);
			System.out.println("Artical  Name   "+extension);
			if(extension == null || extension.isEmpty()){
				extension = "Colgate_.pdf";
			}
		}
		return extension;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		
			setContentView(R.layout.article_pager);
			TextView Header=(TextView)findViewById(R.id.title);
			Header.setTypeface(Asset.ColgateReady_Regular);
		
			
			inflator=getLayoutInflater();
			viewpager=(ViewPager)findViewById(R.id.pager);
			artical_header=(TextView)findViewById(R.id.Best_dental_p);
			paginationlayout=(LinearLayout)findViewById(R.id.paginationlayout);
			// Missing extras default to index 0 and id 0.
			current_selected=getIntent().getIntExtra("current", 0);
			System.out.println("current_selected"+current_selected);
			Id=getIntent().getIntExtra("id", 0);
			link=getIntent().getStringExtra("link");
			System.out.println("Oncreate link"+link);
			con=this;
			next=(ImageView)findViewById(R.id.arrow_right);
			previous=(ImageView)findViewById(R.id.arrow_left);
			article_change_right=(ImageView)findViewById(R.id.artcl_chng_rt);
			article_change_left=(ImageView)findViewById(R.id.artcl_chng_lft);
			back=(ImageView)findViewById(R.id.back);
			home=(ImageView)findViewById(R.id.home);
			download=(ImageView)findViewById(R.id.download);
			// Without a PDF link there is nothing to download, so the button is hidden rather than
			// disabled.
			if(link.length()<=0)
				download.setVisibility(View.INVISIBLE);
			name=getFileNameFromURL(link);
			// The target path is built before any click so the download handler can test for an
			// existing copy at once.
			file=new File(Environment.getExternalStorageDirectory() + "/Colgate/"+name);
			download.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Requires connectivity first; only a file not yet on disk is handed to
					// DownloadService, which gets the name and URL inside a nested Bundle.
					if(Util.isConnectingToInternet(Patient_Pager.this))
					{	if (file.exists()) 
						{
							Toast.makeText(con, "File Alredy Exists", Toast.LENGTH_LONG).show();
							System.out.println("file.getName();"+file.getName());
						}else
						{
							
							Intent intent = new Intent(Patient_Pager.this,DownloadService.class);
				    		Bundle download_details = new Bundle();
							download_details.putString("name", name);
							download_details.putString("download_url", link);
							Toast.makeText(con, "Download Started", Toast.LENGTH_LONG).show();
							intent.putExtra("download_details", download_details);
							startService(intent);
						}
					}else
					{
						Util.ShowNetworkError(Patient_Pager.this);
					}
				}
			});
			back.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Analytics tracking for this screen is stopped before finishing, just as in
					// the home handler.
					EasyTracker.getInstance(Patient_Pager.this).activityStop(Patient_Pager.this);
					finish();
				}
			});
			share = (ImageView) findViewById(R.id.share);
			share.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (Util.isConnectingToInternet(
							Patient_Pager.this)) {
						Share();
					} else {
						Util.ShowNetworkError(
								Patient_Pager.this);
					}
				}
			});
			home.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "Home", "Click");
					Intent loginIntent = new Intent(
							Patient_Pager.this,
							PatientMenuScreen.class);

					// CLEAR_TOP returns to an existing menu screen by removing the activities
					// above it, instead of stacking another copy.
					loginIntent
							.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(loginIntent);
					EasyTracker.getInstance(Patient_Pager.this).activityStop(Patient_Pager.this);
					finish();
				}
			});
			
			
			
			// The article-switch arrows are hidden at either end of Util.data; with 3 articles and
			// index 2, only the right arrow disappears.
			if(current_selected==0)
			{
				article_change_left.setVisibility(View.INVISIBLE);
			}
			if(current_selected==Util.data.size()-1)
			{
				article_change_right.setVisibility(View.INVISIBLE);
			}
			article_change_right.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					article_change_right();
					
				}
			});
			
			article_change_left.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					article_change_left();
					
				}
			});
			
			next.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					System.out.println("next");
					// click is incremented first and rolled back when it passes the last page;
					// with pages 3 and click 2, it becomes 3, fails 3<3, and returns to 2.
					click++;
					if(click<pages)
					{
						viewpager.setCurrentItem(click);
						previous.setVisibility(View.VISIBLE);
						if(click==pages-1)
						{
							next.setVisibility(View.INVISIBLE);
						}
					}else
					{
						click--;
					}
					
					
					
				}
			});
			previous.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					System.out.println("previous");
					// Mirror of the next handler: the decrement is undone if it would go below
					// page 0.
					click--;
					if(click>=0)
					{
						viewpager.setCurrentItem(click);
						next.setVisibility(View.VISIBLE);
						if(click==0)
						{
							previous.setVisibility(View.INVISIBLE);
						}
					}else
					{
						click++;
					}
				}
			});
			
			// Every load starts on page 0, so the previous arrow begins hidden.
			previous.setVisibility(View.INVISIBLE);
			System.out.println("onCreate");
			// Registered before the fetch, so swipes on the adapter installed later update the
			// dots and arrows.
			viewpager.setOnPageChangeListener(this);
			
			Bottom_menu();
			// Started last, so every view field that onPostExecute touches is already assigned.
			new URLAsyncTask().execute();
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	void article_change_right()
	{
		// The index is advanced and then checked against Util.data; past the end it is restored,
		// leaving the current article unchanged.
		current_selected++;
		if(current_selected<Util.data.size()){
		Id=Util.data.get(current_selected).id;
		System.out.println("current_selected"+Id);
		link=Util.data.get(current_selected).pdf;
		System.out.println("next link"+link);
		// Each article may or may not have a PDF, so the button's visibility is reset for every
		// switch, not only hidden.
		if(link.length()<=0)
			download.setVisibility(View.INVISIBLE);
		else
			download.setVisibility(View.VISIBLE);
		name=getFileNameFromURL(link);
		file=new File(Environment.getExternalStorageDirectory() + "/Colgate/"+name);
		System.out.println("next name"+name);
		article_change_left.setVisibility(View.VISIBLE);
		// Id was updated above, so this fetch loads the new article's sub-pages.
		new URLAsyncTask().execute();
		if(current_selected==Util.data.size()-1)
		{
			article_change_right.setVisibility(View.INVISIBLE);
		}
		}else
		{
			current_selected--;
		}
	}
	
	void article_change_left()
	{
		// Mirror of article_change_right: stepping below index 0 is undone, and reaching index 0
		// hides the left arrow.
		current_selected--;
		if(current_selected>=0)
		{
			Id=Util.data.get(current_selected).id;
			System.out.println("current_selected"+Id);
			link=Util.data.get(current_selected).pdf;
			System.out.println("previous link"+link);
			if(link.length()<=0)
				download.setVisibility(View.INVISIBLE);
			else
				download.setVisibility(View.VISIBLE);
			name=getFileNameFromURL(link);
			file=new File(Environment.getExternalStorageDirectory() + "/Colgate/"+name);
			article_change_right.setVisibility(View.VISIBLE);
			new URLAsyncTask().execute();
			if(current_selected==0)
			{
				article_change_left.setVisibility(View.INVISIBLE);
			}
		}else
		{
			current_selected++;
		}
		
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		// The dots are rebuilt on every page change: one per page, with the selected layout only
		// at position.
		paginationlayout.removeAllViews();
		
		for(int i=0;i<pages;i++)
		{
			View layout;
			if (i==position) {
				layout = inflator.inflate(R.layout.indicator_selcted, null);
			}else
			{
				layout = inflator.inflate(R.layout.indicator, null);
			}
			paginationlayout.addView(layout);
			System.out.println("pages");
		}
		// Keeps the arrow counter in step with swipes, so the next arrow press continues from the
		// swiped-to page.
		click=position;
		// With pages 3 and position 2, next is first shown, then the block below shows previous
		// and hides next because 2 equals pages-1.
		if(position>=0)
		{
			next.setVisibility(View.VISIBLE);
			if(position==0)
			{
				previous.setVisibility(View.INVISIBLE);
			}
		}
		if(position<pages && position!=0)
		{
			previous.setVisibility(View.VISIBLE);
			if(position==pages-1)
			{
				next.setVisibility(View.INVISIBLE);
			}
		}
		
	}
	
	private class URLAsyncTask extends AsyncTask<String, Void, Void>
	{

		
		@Override
		    	 protected void onPreExecute() {
		    	      super.onPreExecute();
		    	      // The dialog is kept in a field so that onPostExecute, on the UI thread, can
		    	      // dismiss it.
		    	      progressDialog = ProgressDialog.show(Patient_Pager.this, "", "Please Wait...", true);
		    	      progressDialog.show();
		    	      }
			@Override
			protected Void doInBackground(String... params) {
			
				// The article id goes in the article_id query parameter; a null response skips
				// parsing, leaving msg null and pages 0, which ends in the "No articles" alert.
				String string=JSONfunctions.getJSONfromURL("https://www.app-backend.example/app/appservice_v5/get_sub_articles.php?article_id="+Id,null);
                System.out.println("string "+string);
                // Reset before parsing so values from the previous article cannot carry over into
                // this result.
                msg=null;
                pages=0;
                
                if (string != null) {
                	parseJson(string);
                }
			return null;
		}
		/**
		 * Runs on the UI thread after the fetch and puts the arrows and dots back to the first
		 * page before the adapter changes.
		 */
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
		
				System.out.println("pages"+pages);
				paginationlayout.removeAllViews();
				previous.setVisibility(View.INVISIBLE);
				// A single page has nowhere to go forward, so next is hidden.
				if(pages==1)
				{
					next.setVisibility(View.INVISIBLE);
				}else
				{
					next.setVisibility(View.VISIBLE);
				}
				for(int i=0;i<pages;i++)
				{
					View layout;
					if (i==0) {
						layout = inflator.inflate(R.layout.indicator_selcted, null);
					}else
					{
						layout = inflator.inflate(R.layout.indicator, null);
					}
					paginationlayout.addView(layout);
					System.out.println("pages");
				}
				// Only a "success" reply replaces the adapter; any other result shows an alert and
				// leaves the adapter as it was.
				if("success".equals(msg))
				{
					pageadapter=new Patient_Pager_Adapter(Patient_Pager.this, pagerdata,pages);
					viewpager.setAdapter(pageadapter);
					// Matches the counter to the new adapter's first page.
					click=0;
				}else
				{	
					Util.showAlert(con, "Colgate Oral Care Center", "No articles", false, null, true, "Ok", 0);
				}
		}
	}
	/**
	 * Builds a fresh list on each call and sets pages to the length of the data array. Each entry
	 * must have article_name, article_desc, the four image keys and id, because getString throws
	 * JSONException on a missing key, and the catch then sets pages to 0.
	 */
	private void parseJson(String string) {
		pagerdata=new ArrayList<Dentist_Pager_Data>();
		pages=0;
		try {
			
			JSONObject jsonObject=new JSONObject(string);
			msg=jsonObject.getString("msg");
			if(msg.equals("success"))
			{
				JSONArray jsonarray=jsonObject.getJSONArray("data");
				// pages is taken from the array length before the loop, so it counts entries, not
				// the images inside them.
				pages=jsonarray.length();
				for(int i=0;i<jsonarray.length();i++)
				{
					Dentist_Pager_Data pagdata = new Dentist_Pager_Data();
					
					JSONObject jsonobject=jsonarray.getJSONObject(i);
						
						pagdata.article_name = jsonobject.getString("article_name");
						pagdata.article_desc = jsonobject.getString("article_desc");
						
						// only non-empty image URLs are added
						if(jsonobject.getString("articles_images").length()>0)
							pagdata.article_image.add(jsonobject.getString("articles_images"));
						
						if(jsonobject.getString("articles_images2").length()>0)
							pagdata.article_image.add(jsonobject.getString("articles_images2"));
						
						if(jsonobject.getString("articles_images3").length()>0)
							pagdata.article_image.add(jsonobject.getString("articles_images3"));
						
						if(jsonobject.getString("articles_images4").length()>0)
							pagdata.article_image.add(jsonobject.getString("articles_images4"));
						
						// The id is kept as a string, as the server sent it.
						pagdata.id = jsonobject.getString("id");
						
						pagerdata.add(pagdata);
					}
			}
		}catch (JSONException e) {
			pages=0;
			e.printStackTrace();
		}

		
	}
	Button menu1, menu2, menu3, menu4, menu5;
	/**
	 * The user type from Util picks both the background of menu2 and the screen each button opens
	 * for patients or for doctors.
	 */
	public void Bottom_menu() {
		menu1 = (Button) findViewById(R.id.menu1);
		menu2 = (Button) findViewById(R.id.menu2);
		menu3 = (Button) findViewById(R.id.menu3);
		menu4 = (Button) findViewById(R.id.menu4);
		menu5 = (Button) findViewById(R.id.menu5);
		if (Util.getUser_Type(this).equalsIgnoreCase("patient")) {
			menu2.setBackgroundResource(R.drawable.selector_menu2_1);
		} else {
			menu2.setBackgroundResource(R.drawable.selector_menu2);
		}
		// Every handler here except menu4's needs connectivity; each one finishes this screen
		// after starting the next, so it is not left on the back stack.
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "BottomMenu Appointment", "Click");
				if (Util.isConnectingToInternet(Patient_Pager.this)) {
					if (Util.getUser_Type(Patient_Pager.this).equalsIgnoreCase("patient")) {
						Intent i = new Intent(Patient_Pager.this, AppointmentList.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Patient_Pager.this, Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Patient_Pager.this);
				}
			}
		});
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Patient_Pager.this)) {
					if (Util.getUser_Type(Patient_Pager.this).equalsIgnoreCase("patient")) {
						Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "BottomMenu My Dr", "Click");
						Intent i = new Intent(Patient_Pager.this, My_Dr.class);
						startActivity(i);
					} else {
						Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "BottomMenu My Patient", "Click");
						Intent i = new Intent(Patient_Pager.this, My_favorite.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Patient_Pager.this);
				}
			}
		});
		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "BottomMenu Notification", "Click");
				if (Util.isConnectingToInternet(Patient_Pager.this)) {
					if (Util.getUser_Type(Patient_Pager.this).equalsIgnoreCase("patient")) {
						Intent i = new Intent(Patient_Pager.this, Patient_Notifications.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Patient_Pager.this, Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Patient_Pager.this);
				}
			}
		});
		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Util.GA_Trackin(Patient_Pager.this, "Colget::Patient_Pager", "BottomMenu Dentist Locator", "Click");
				// Unlike the other bottom-menu buttons, this one opens the dentist locator with no
				// connectivity check.
				Intent i = new Intent(con, DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});
		menu5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (Util.isConnectingToInternet(Patient_Pager.this)) {
					if (Util.getUser_Type(Patient_Pager.this).equalsIgnoreCase("patient")) {
						Intent i = new Intent(Patient_Pager.this, More_Screen.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Patient_Pager.this, com.app.colgate.Doctor.More_Screen.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Patient_Pager.this);
				}
			}
		});
	}
	
	/**
	 * Sends fixed plain text through the system chooser; the text does not depend on the article
	 * being shown.
	 */
	private void Share() {
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		String shareBody = "Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://goo.gl/YAb9An and start managing your appointment calendar";
		sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		startActivity(Intent.createChooser(sharingIntent, "Share"));

	}
}
