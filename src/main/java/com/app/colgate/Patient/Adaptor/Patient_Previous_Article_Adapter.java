/*
 * Supplies list rows for earlier articles, each showing a header and a preview image, with each
 * position's row inflated once and cached in the view array. Tapping a row while connected stores
 * the list in the static Util.data and opens Patient_Pager with the header, id, list position and
 * pdf link as extras. Otherwise the tap shows Util's network error. Unlike the current-articles
 * adapter, Util.data is assigned only on tap and no static flag is set.
 */
package com.app.colgate.Patient.Adaptor;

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

import com.app.colgate.Patient.Patient_Pager;
import com.app.colgate.Patient.Patient_Previous_Article;
import com.app.colgate.R;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.lazyload.ImageLoader;
import com.app.colgate.util.Util;

import java.util.ArrayList;

public class Patient_Previous_Article_Adapter extends BaseAdapter {

	Context context;
	ArrayList<Detist_Article_Data> dentist;
	View[]view;
	Patient_Previous_Article Pa;
	ImageLoader image[];
	LayoutInflater inflator;
	public Patient_Previous_Article_Adapter(Context context, Patient_Previous_Article dentistArticle,ArrayList<Detist_Article_Data> dentist) {

		this.Pa = dentistArticle;
		this.dentist = dentist;
		this.context=context;
		// Arrays are sized once from the list, so the list must keep this length while the adapter
		// is in use.
		view = new View[dentist.size()];
		image=new ImageLoader[dentist.size()];
		inflator = (LayoutInflater) dentistArticle.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {

		return dentist.size();
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return dentist.size();
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		// A null slot means the row is built here; afterwards the stored View is returned for this
		// position.
		if (view[position] == null) {
			view[position] = inflator.inflate(R.layout.dentist_articles_sublist, null);

			image[position] = new ImageLoader(context);
			TextView tv  = (TextView) view[position].findViewById(R.id.Best_dental_Practices);
			tv.setText(dentist.get(position).header);
			ImageView iv = (ImageView) view[position].findViewById(R.id.image_bg);
			ProgressBar pb = (ProgressBar) view[position].findViewById(R.id.progress_image_bg);
			// The preview URL is passed as stored, without the space encoding the video adapter
			// applies.
			image[position].DisplayImage(dentist.get(position).preview, iv,null, pb,0,0,null);
			ImageView i = (ImageView) view[position].findViewById(R.id.articles_arrow);
			
			view[position].setId(position);
			view[position].setOnClickListener (new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Connectivity is checked at each tap.
					if(Util.isConnectingToInternet(context)){
						// Util.data is assigned only here, so it refers to this list from the
						// moment a row is tapped.
						Util.data=dentist; 
						Intent i = new Intent(Pa.getApplicationContext(), Patient_Pager.class);
						Bundle bundle = new Bundle();
						// The receiving activity has to read the key string exactly as written
						// here.
						bundle.putString("atrilce", dentist.get(position).header);
						bundle.putInt("id", dentist.get(position).id);
						System.out.println("dentist.get(position).id"+dentist.get(position).id);
						// "current" carries the tapped row's index, e.g. 0 for the first row.
						bundle.putInt("current", position);
						bundle.putString("link", dentist.get(position).pdf);
						i.putExtras(bundle);
						Pa.startActivity(i);
					}else{
						Util.ShowNetworkError(context);

					}

				}
			});

		}
		return view[position];
	}
}
