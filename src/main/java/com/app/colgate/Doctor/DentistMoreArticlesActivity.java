/*
 * Fetches the article list for the signed-in user's type when the screen opens, shows the titles,
 * and opens the pager on a tapped title. The fetched list is kept in articles and shared through
 * Util.data, which the pager reads. The list rows and articles are in the same order, so a row
 * position is also an index into articles.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The library's further articles, by title; a title opens the article pager on it.
 */
public class DentistMoreArticlesActivity extends Activity {

	ArrayList<Detist_Article_Data> articles;
	ListView list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// Tracking starts here and stops in onDestroy, so the two calls pair over the activity's
		// life.
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.more_articles);
		((TextView) findViewById(R.id.title)).setTypeface(Asset.ColgateReady_Regular);
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		list = (ListView) findViewById(R.id.listView_article);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Before the fetch ends articles is null, but the list has no rows then, so no
				// click can reach it.
				if (Util.isConnectingToInternet(DentistMoreArticlesActivity.this)) {
					// The pager walks Util.data.
					Util.data = articles;
					Intent i = new Intent(DentistMoreArticlesActivity.this, pagerClass());
					i.putExtra("atrilce", articles.get(position).header);
					i.putExtra("id", articles.get(position).id);
					// The position doubles as the article's index in Util.data.
					i.putExtra("current", position);
					i.putExtra("link", articles.get(position).pdf);
					startActivity(i);
				} else {
					Util.ShowNetworkError(DentistMoreArticlesActivity.this);
				}
			}
		});
		new ArticlesTask().execute();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/** The pager that shows one article. */
	protected Class<?> pagerClass() {
		return Articles_Pager.class;
	}

	/** get_more_articles.php?type=doctor|patient; the reply has the shape of get_articles.php. */
	class ArticlesTask extends AsyncTask<Void, Void, ArrayList<Detist_Article_Data>> {
		ProgressDialog progressDialog;

		@Override
		protected void onPreExecute() {
			progressDialog = ProgressDialog.show(DentistMoreArticlesActivity.this, "", "Please Wait...", true);
		}

		@Override
		protected ArrayList<Detist_Article_Data> doInBackground(Void... v) {
			try {
				// The user type from Util is appended as the value of the type query parameter.
				JSONObject reply = new JSONObject(JSONfunctions.getJSONfromURL(
						"https://www.appservice.example/app/appservice_v5/get_more_articles.php?type="
								+ Util.getUser_Type(DentistMoreArticlesActivity.this), null));
				// Any msg other than "success" ends the fetch with null.
				if (!reply.getString("msg").equals("success"))
					return null;
				JSONArray data = reply.getJSONArray("data");
				ArrayList<Detist_Article_Data> result = new ArrayList<Detist_Article_Data>();
				for (int i = 0; i < data.length(); i++) {
					JSONObject o = data.getJSONObject(i);
					Detist_Article_Data article = new Detist_Article_Data();
					// A missing or mistyped field in any entry throws, and the whole list is
					// dropped, not just that entry.
					article.id = o.getInt("id");
					article.header = o.getString("article_name");
					article.description = o.getString("article_desc");
					article.preview = o.getString("article_image");
					article.pdf = o.getString("articles_pdf");
					result.add(article);
				}
				return result;
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}

		@Override
		protected void onPostExecute(ArrayList<Detist_Article_Data> result) {
			progressDialog.dismiss();
			// Null and an empty list are treated alike: an alert is shown and the list stays
			// empty.
			if (result == null || result.size() == 0) {
				Util.showAlert(DentistMoreArticlesActivity.this, "Colgate Oral Care Center", "No articles", false, null, true, "Ok", 0);
				return;
			}
			articles = result;
			ArrayList<String> titles = new ArrayList<String>();
			for (Detist_Article_Data article : result) {
				titles.add(article.header);
			}
			// Each title goes into the patient_name text view of the more_p row layout.
			list.setAdapter(new ArrayAdapter<String>(DentistMoreArticlesActivity.this,
					R.layout.more_p, R.id.patient_name, titles));
		}
	}
}
