/*
 * Shows one article's pages in a ViewPager and lets the user move through the pages with arrow
 * buttons or swipes, and to neighbouring articles in the shared Util.data list. onCreate reads the
 * article position, id and PDF link from the launching Intent, wires every button, then starts
 * URLAsyncTask. article_change_right and article_change_left refresh the same fields in the same
 * way before they restart the task. The task fills pagerdata, pages and msg through parseJson, and
 * onPostExecute rebuilds the indicator dots and installs a new adapter. The arrow handlers,
 * onPageSelected and onPostExecute share click, pages and the arrow visibility, and keep them in
 * step.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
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
import com.app.colgate.Doctor.Adaptor.Articles_Pager_Adapter;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_Notifications;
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

public class Articles_Pager extends Activity implements
		ViewPager.OnPageChangeListener {
	ViewPager viewpager;
	Articles_Pager_Adapter pageadapter;
	Context con;
	Button menu1, menu2, menu3, menu4, menu5;
	ImageView share, back, home, download;
	ImageView article_change_left, article_change_right;
	ProgressDialog progressDialog;
	/**
	 * Page count of the loaded article, set by parseJson or by the null-response branch; 0 means
	 * nothing was loaded.
	 */
	int pages = 0;
	/**
	 * Index of the page on screen. onPageSelected keeps it equal to the ViewPager position, and
	 * each load resets it to 0.
	 */
	int click = 0;
	ArrayList<Dentist_Pager_Data> pagerdata;
	String msg;
	/**
	 * Position of the shown article in Util.data; it decides which article arrows are visible.
	 */
	Integer current_selected;
	String header, link, name;
	ImageView next, previous;
	Integer Id;
	LinearLayout paginationlayout;
	LayoutInflater inflator;
	/**
	 * Download target for the current link. It is rebuilt whenever link changes, so the exists
	 * check in the download handler matches the shown article.
	 */
	File file;
	public TextView artical_header;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		inflator = getLayoutInflater();
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		setContentView(R.layout.article_pager);
		TextView Header = (TextView) findViewById(R.id.title);
		Header.setTypeface(Asset.ColgateReady_Regular);
		viewpager = (ViewPager) findViewById(R.id.pager);
		artical_header = (TextView) findViewById(R.id.Best_dental_p);
		download = (ImageView) findViewById(R.id.download);
		current_selected = getIntent().getIntExtra("current", 0);
		paginationlayout = (LinearLayout) findViewById(R.id.paginationlayout);
		System.out.println("current_selected" + current_selected);
		Id = getIntent().getIntExtra("id", 0);
		header = getIntent().getStringExtra("atrilce");
		System.out.println("getIntent().getIntExtra" + Id);
		System.out.println("header" + header);
		link = getIntent().getStringExtra("link");
		System.out.println("Oncreate link" + link);
		// An empty link hides the download button for the first article; the article-change
		// methods repeat this check and also show the button again.
		if (link.length() <= 0) {
			download.setVisibility(View.INVISIBLE);

		}
		con = this;
		next = (ImageView) findViewById(R.id.arrow_right);
		previous = (ImageView) findViewById(R.id.arrow_left);
		article_change_right = (ImageView) findViewById(R.id.artcl_chng_rt);
		article_change_left = (ImageView) findViewById(R.id.artcl_chng_lft);
		back = (ImageView) findViewById(R.id.back);
		home = (ImageView) findViewById(R.id.home);
		name = getFileNameFromURL(link);
		System.out.println("Artical  Name " + name);
		file = new File(Environment.getExternalStorageDirectory() + "/Colgate/"
				+ name);
		download.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Connectivity is checked first. A file already in the folder stops the request,
				// so the same PDF is not downloaded twice. DownloadService gets the name and URL
				// in a Bundle under "download_details".
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					
					if (file.exists()) {

						Toast.makeText(con, "File Alredy Exists",
								Toast.LENGTH_LONG).show();
						System.out.println("file.getName();"+file.getName());
					} else {
						
						Intent i = new Intent(Articles_Pager.this,
								DownloadService.class);
						Bundle b = new Bundle();
						b.putString("name", name);
						System.out.println("URL Download  "+link);
						b.putString("download_url", link);
						i.putExtra("download_details", b);
						Toast.makeText(con, "Download Started",
								Toast.LENGTH_LONG).show();
						startService(i);
					}

				} else {
					Util.ShowNetworkError(Articles_Pager.this);
				}

			}
		});
		share = (ImageView) findViewById(R.id.share);
		share.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					Share();
				} else {
					Util.ShowNetworkError(Articles_Pager.this);

				}
			}
		});

		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Reports the activity stop to the analytics tracker before finishing, because
				// finishing from here skips the normal stop path for the tracker.
				EasyTracker.getInstance(Articles_Pager.this).activityStop(
						Articles_Pager.this);
				Articles_Pager.this.finish();

			}
		});
		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Articles_Pager.this,
						"Colget::Articles_Pager", "Home","Click");
				Intent login_intent = new Intent(Articles_Pager.this,
						DentistMenuScreen.class);
				// CLEAR_TOP brings an existing menu screen to the front and removes the activities
				// stacked above it.
				login_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(login_intent);
				EasyTracker.getInstance(Articles_Pager.this).activityStop(
						Articles_Pager.this);
				Articles_Pager.this.finish();

			}
		});

		// Hides the article arrows at the ends of Util.data; for example, with 3 articles and
		// current_selected 2, only the left arrow stays visible.
		if (current_selected == 0) {
			article_change_left.setVisibility(View.INVISIBLE);
		}
		if (current_selected == Util.data.size() - 1) {
			article_change_right.setVisibility(View.INVISIBLE);
		}
		article_change_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				article_change_right();
			}
		});
		article_change_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				article_change_left();
			}
		});
		next.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("next");
				// Increments first and undoes it if it would pass the last page. With pages 3,
				// click going from 1 to 2 shows the last page and hides next; another press gives
				// 3, which is not below 3, so click returns to 2.
				click++;
				if (click < pages) {
					viewpager.setCurrentItem(click);
					previous.setVisibility(View.VISIBLE);

					if (click == pages - 1) {
						next.setVisibility(View.INVISIBLE);
					}
				} else {
					click--;
				}
			}
		});
		previous.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				System.out.println("previous");
				// Mirror of next: decrements, and undoes it if the result is below 0, so click
				// never goes negative.
				click--;
				if (click >= 0) {
					viewpager.setCurrentItem(click);
					next.setVisibility(View.VISIBLE);

					if (click == 0) {
						previous.setVisibility(View.INVISIBLE);
					}
				} else {
					click++;
				}
			}
		});
		// Starts hidden because the first page is shown first.
		previous.setVisibility(View.INVISIBLE);
		System.out.println("onCreate");
		viewpager.setOnPageChangeListener(this);
		Bottom_menu();
		// The task reads the Id field when it runs, so Id must be set before execute; the
		// article-change methods keep that order.
		new URLAsyncTask().execute();
	}

	/**
	 * Returns an empty string for anything URLUtil rejects, including an empty link. Otherwise it
	 * returns the file name guessed from the URL, or a fixed .pdf name when the guess is empty.
	 */
	public String getFileNameFromURL(String url) {
		String name = "";
		if (URLUtil.isValidUrl(url)) {
			name = URLUtil.guessFileName(url, null, null);
			System.out.println("Artical  Name   "+name);
			if(name==null || name.isEmpty()){
				name = "Colgate_.pdf";
			}
		}
		return name;
	}

	/**
	 * Increments before checking and rolls back if the index passes the end of Util.data. For a
	 * valid index it updates Id, link, download visibility, name and file from the new entry, then
	 * starts a new page load.
	 */
	void article_change_right() {
		current_selected++;
		if (current_selected < Util.data.size()) {

			Id = Util.data.get(current_selected).id;
			System.out.println("current_selected" + Id);

			link = Util.data.get(current_selected).pdf;
			System.out.println("next link" + link);

			if (link.length() <= 0) {
				download.setVisibility(View.INVISIBLE);
			} else {
				download.setVisibility(View.VISIBLE);
			}
			name = getFileNameFromURL(link);
			file = new File(Environment.getExternalStorageDirectory()
					+ "/Colgate/" + name);
			System.out.println("next name" + name);
			article_change_left.setVisibility(View.VISIBLE);
			new URLAsyncTask().execute();
			if (current_selected == Util.data.size() - 1) {
				article_change_right.setVisibility(View.INVISIBLE);
			}
		} else {
			current_selected--;
		}

	}

	/**
	 * Mirror of article_change_right: decrements, rolls back below 0, refreshes the same fields
	 * and reloads.
	 */
	void article_change_left() {
		current_selected--;
		if (current_selected >= 0) {
			Id = Util.data.get(current_selected).id;
			System.out.println("current_selected" + Id);

			link = Util.data.get(current_selected).pdf;
			System.out.println("previous link" + link);

			if (link.length() <= 0) {
				download.setVisibility(View.INVISIBLE);

			} else {
				download.setVisibility(View.VISIBLE);
			}
			name = getFileNameFromURL(link);
			file = new File(Environment.getExternalStorageDirectory()
					+ "/Colgate/" + name);
			article_change_right.setVisibility(View.VISIBLE);
			new URLAsyncTask().execute();
			if (current_selected == 0) {
				article_change_left.setVisibility(View.INVISIBLE);
			}

		} else {
			current_selected++;
		}

	}

	/**
	 * Shows a modal progress dialog, fetches the article's pages off the UI thread, then rebuilds
	 * the pager on the UI thread.
	 */
	private class URLAsyncTask extends AsyncTask<String, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = ProgressDialog.show(Articles_Pager.this, "",
					"Please Wait...", true);
			progressDialog.show();

		}

		@Override
		protected Void doInBackground(String... params) {
			// The request uses the Id field as it is at run time. A null response leaves an empty
			// list, zero pages and a null msg, so no "no data" alert appears.
			String string = JSONfunctions
					.getJSONfromURL(
							"https://www.api.example"
									+ "/app/appservice_v5/get_sub_articles.php?article_id="
									+ Id, null);
			System.out.println("string  string" + string);
			if (string != null) {
				parseJson(string);
			} else {
				pagerdata = new ArrayList<Dentist_Pager_Data>();
				pages = 0;
				msg = null;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			progressDialog.dismiss();
			super.onPostExecute(result);
			System.out.println("pages" + pages);
			// The new adapter starts at page 0, so click, the previous arrow and the dots are
			// reset here. A single page also hides next; any other count shows it.
			paginationlayout.removeAllViews();
			click = 0;
			previous.setVisibility(View.INVISIBLE);
			if (pages == 1) {
				next.setVisibility(View.INVISIBLE);
			} else {
				next.setVisibility(View.VISIBLE);
			}
			// The first dot uses the selected layout to match page 0.
			for (int i = 0; i < pages; i++) {
				View eventView;
				if (i == 0) {
					eventView = inflator.inflate(R.layout.indicator_selcted,
							null);
				} else {
					eventView = inflator.inflate(R.layout.indicator, null);
				}
				paginationlayout.addView(eventView);
				System.out.println("pages");
			}
			// The alert appears only for the exact server message "no data"; any other non-success
			// message leaves the pager empty without notice.
			if ("no data".equals(msg)) {
				Util.showAlert(con, "Colgate Oral Care Center", "No data",
						false, null, true, "Ok", 0);
			}
			// A fresh adapter on each load replaces the previous article's pages.
			pageadapter = new Articles_Pager_Adapter(Articles_Pager.this,
					pagerdata, pages);
			viewpager.setAdapter(pageadapter);
		}
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	/**
	 * Runs for swipes and for setCurrentItem calls from the arrows. It redraws every dot with the
	 * selected one at arg0 and copies arg0 into click, so the arrow buttons continue from a swiped
	 * position. For example, with pages 4 and arg0 3, previous is shown and next is hidden.
	 */
	@Override
	public void onPageSelected(int arg0) {
		System.out.println("onpagelistner");
		paginationlayout.removeAllViews();
		for (int i = 0; i < pages; i++) {
			View eventView;
			if (i == arg0) {
				eventView = inflator.inflate(R.layout.indicator_selcted, null);
			} else {
				eventView = inflator.inflate(R.layout.indicator, null);
			}
			paginationlayout.addView(eventView);
			System.out.println("pages");
		}
		System.out.println("arg0" + arg0);
		click = arg0;
		if (arg0 >= 0) {
			next.setVisibility(View.VISIBLE);
			if (arg0 == 0) {
				previous.setVisibility(View.INVISIBLE);
			}
		}
		if (arg0 < pages && arg0 != 0) {
			previous.setVisibility(View.VISIBLE);
			if (arg0 == pages - 1) {
				next.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
	}

	/**
	 * Resets pagerdata and pages before parsing, so a failed parse leaves empty state instead of
	 * the previous article's state. Item data is read only when msg is "success". If "msg" is
	 * missing, getString throws before the assignment, and msg keeps its earlier value.
	 */
	private void parseJson(String object) {

		pagerdata = new ArrayList<Dentist_Pager_Data>();
		JSONObject artical;
		pages = 0;
		try {
			artical = new JSONObject(object);
			msg = artical.getString("msg");
			if (msg.equals("success")) {
				JSONArray jdata = artical.getJSONArray("data");
				// pages is set before the loop, so a JSONException partway through resets it to 0
				// while pagerdata may still hold the items already parsed.
				pages = jdata.length();
				String article_image_urls;
				for (int i = 0; i < jdata.length(); i++) {
					Dentist_Pager_Data data = new Dentist_Pager_Data();
					JSONObject content = jdata.getJSONObject(i);
					data.article_name = content.getString("article_name");
					data.article_desc = content.getString("article_desc");
					article_image_urls = content.getString("articles_images");
					// Empty image fields are skipped, so each item keeps up to four image URLs in
					// field order.
					if (article_image_urls.length() > 0) {
						data.article_image.add(article_image_urls);
					}
					article_image_urls = content.getString("articles_images2");
					if (article_image_urls.length() > 0) {
						data.article_image.add(article_image_urls);
					}
					article_image_urls = content.getString("articles_images3");
					if (article_image_urls.length() > 0) {
						data.article_image.add(article_image_urls);
					}
					article_image_urls = content.getString("articles_images4");
					if (article_image_urls.length() > 0) {
						data.article_image.add(article_image_urls);
					}
					data.id = content.getString("id");
					pagerdata.add(data);
				}
			}
		} catch (JSONException e) {
			pages = 0;
			e.printStackTrace();
		}
	}

	/**
	 * Bottom Menu Bar
	 */
	public void Bottom_menu() {
		// Wires the five bottom buttons. Util.getUser_Type equal to "patient", ignoring case,
		// leads to patient screens; any other value leads to doctor screens. Each button finishes
		// this activity after starting its target.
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
		menu1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Articles_Pager.this,
						"Colget::Articles_Pager", "BottomMenu Appointment",
						"Click");
				// menu1, menu2, menu3 and menu5 require connectivity; menu4 starts the dentist
				// locator without that check.
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					if (Util.getUser_Type(Articles_Pager.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Articles_Pager.this,
								AppointmentList.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Articles_Pager.this,
								Doctor_Appointments.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Articles_Pager.this);
				}
			}
		});
		menu2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					if (Util.getUser_Type(Articles_Pager.this)
							.equalsIgnoreCase("patient")) {
						Util.GA_Trackin(Articles_Pager.this,
								"Colget::Articles_Pager", "BottomMenu My Dr",
								"Click");
						Intent i = new Intent(Articles_Pager.this,
								My_Dr.class);
						startActivity(i);
					} else {
						Util.GA_Trackin(Articles_Pager.this,
								"Colget::Articles_Pager",
								"BottomMenu My Patient", "Click");
						Intent i = new Intent(Articles_Pager.this,
								My_favorite.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Articles_Pager.this);
				}
			}
		});
		menu3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Articles_Pager.this,
						"Colget::Articles_Pager", "BottomMenu Notification",
						"Click");
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					if (Util.getUser_Type(Articles_Pager.this)
							.equalsIgnoreCase("patient")) {
						Intent i = new Intent(Articles_Pager.this,
								Patient_Notifications.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Articles_Pager.this,
								Doctor_Notifications.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Articles_Pager.this);
				}
			}
		});
		menu4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Util.GA_Trackin(Articles_Pager.this,
						"Colget::Articles_Pager",
						"BottomMenu Dentist Locator", "Click");
				Intent i = new Intent(Articles_Pager.this.con,
						DentistLocator_HomeScreen.class);
				startActivity(i);
				finish();
			}
		});
		menu5.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (Util.isConnectingToInternet(Articles_Pager.this)) {
					if (Util.getUser_Type(Articles_Pager.this)
							.equalsIgnoreCase("patient")) {
						// Fully qualified because the patient More_Screen has the same simple name
						// as the More_Screen in this package, which the doctor branch uses.
						Intent i = new Intent(Articles_Pager.this,
								com.app.colgate.Patient.More_Screen.class);
						startActivity(i);
					} else {
						Intent i = new Intent(Articles_Pager.this,
								More_Screen.class);
						startActivity(i);
					}
					finish();
				} else {
					Util.ShowNetworkError(Articles_Pager.this);
				}
			}
		});
	}

	/**
	 * Opens a chooser to send a fixed plain-text message; both callers check connectivity first.
	 */
	private void Share() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT,
				"Hey! I\u2019m on Colgate Oral Care Center, an amazing free dental application. Prospective patients can locate your clinic & immediately schedule an appointment.  Download the application http://app.example/download and start managing your appointment calendar");
		startActivity(Intent.createChooser(share, "Share"));
	}
}
