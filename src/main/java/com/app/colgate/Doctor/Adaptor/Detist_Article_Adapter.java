/*
 * Each row is built once per position, with its title, its preview image and a click that opens
 * the pager on that article. The shared Util.data is pointed at this list so that the pager can
 * walk it.
 */
package com.app.colgate.Doctor.Adaptor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.colgate.Doctor.Articles_Pager;
import com.app.colgate.R;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.lazyload.ImageLoader;
import com.app.colgate.util.Util;

import java.util.ArrayList;

/**
 * Article list of the dentist's library (newest or older articles); a row opens Articles_Pager on that article. Rows are
 * inflated once and cached in arrays sized at construction, so the list must not grow.
 */
public class Detist_Article_Adapter extends BaseAdapter {

	/** Set once an article row has been shown. */
	public static boolean articles;

	Context context;
	ArrayList<Detist_Article_Data> articleList;
	/**
	 * Index-aligned with articleList; a slot stays null until its row is first shown.
	 */
	View[] view;
	Activity activity;
	ImageLoader image[];
	LayoutInflater inflator;

	public Detist_Article_Adapter(Context context, Activity activity, ArrayList<Detist_Article_Data> articleList) {
		this.activity = activity;
		this.articleList = articleList;
		this.context = context;
		view = new View[articleList.size()];
		image = new ImageLoader[articleList.size()];
		inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return articleList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return articleList.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored: each position keeps its own row for the adapter's life, so rows
		// are never recycled between positions.
		if (view[position] == null) {
			view[position] = inflator.inflate(R.layout.dentist_articles_sublist, null);

			image[position] = new ImageLoader(context);
			TextView tv = (TextView) view[position].findViewById(R.id.Best_dental_Practices);
			tv.setText(articleList.get(position).header);
			ImageView iv = (ImageView) view[position].findViewById(R.id.image_bg);
			ProgressBar pb = (ProgressBar) view[position].findViewById(R.id.progress_image_bg);
			articles = true;
			image[position].DisplayImage(articleList.get(position).preview, iv, null, pb, 0, 0, null);
			// Also set at first display, so Util.data points at the list whose rows were shown
			// last, even before any tap.
			Util.data = articleList;

			view[position].setId(position);
			view[position].setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Without a connection the pager is not opened and a network error is shown
					// instead.
					if (Util.isConnectingToInternet(context)) {
						// Articles_Pager walks Util.data, so it must hold this list.
						Util.data = articleList;
						Intent i = new Intent(activity.getApplicationContext(), Articles_Pager.class);
						Bundle bundle = new Bundle();
						// The extras carry the title under the key "atrilce", the article id, the
						// article's index in Util.data as "current", and the PDF link.
						bundle.putString("atrilce", articleList.get(position).header);
						bundle.putInt("id", articleList.get(position).id);
						bundle.putInt("current", position);
						bundle.putString("link", articleList.get(position).pdf);
						i.putExtras(bundle);
						activity.startActivity(i);
					} else {
						Util.ShowNetworkError(context);
					}
				}
			});
		}
		return view[position];
	}
}
