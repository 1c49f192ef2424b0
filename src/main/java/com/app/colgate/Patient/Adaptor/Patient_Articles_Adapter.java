/*
 * Supplies list rows for articles, each showing a header and a preview image loaded through
 * ImageLoader. Each position's row is inflated once and cached in the view array, so later getView
 * calls return the stored View. Tapping a row while the device is connected stores the whole list
 * in the static Util.data and opens Patient_Pager with the header, id, list position and pdf link
 * as extras. Without a connection, the tap only shows Util's network error instead.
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

import com.app.colgate.Doctor.Adaptor.Detist_Article_Adapter;
import com.app.colgate.Patient.Patient_Articles;
import com.app.colgate.Patient.Patient_Pager;
import com.app.colgate.R;
import com.app.colgate.data.Detist_Article_Data;
import com.app.colgate.lazyload.ImageLoader;
import com.app.colgate.util.Util;

import java.util.ArrayList;

public class Patient_Articles_Adapter extends BaseAdapter {

	Context context;
	ArrayList<Detist_Article_Data> dentist;
	View[]view;
	/**
	 * Shared field overwritten by every row built, so after a getView call it holds the image view
	 * of the most recently inflated row.
	 */
	ImageView iv;
	Patient_Articles Pa;
	ImageLoader image[];
	LayoutInflater inflator;
	public Patient_Articles_Adapter(Context context, Patient_Articles dentistArticle,ArrayList<Detist_Article_Data> dentist) {
	
		this.Pa = dentistArticle;
		this.dentist = dentist;
		this.context=context;
		// Arrays are sized from the list once, so positions beyond the constructor-time size have
		// no slot.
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
		if (view[position] == null) {
        	view[position] = inflator.inflate(R.layout.dentist_articles_sublist, null);
        	
        	image[position] = new ImageLoader(context);
        	TextView tv  = (TextView) view[position].findViewById(R.id.Best_dental_Practices);
        	tv.setText(dentist.get(position).header);
        	iv = (ImageView) view[position].findViewById(R.id.image_bg);
        	ProgressBar pb = (ProgressBar) view[position].findViewById(R.id.progress_image_bg);
        	// Sets the shared static flag on Detist_Article_Adapter to true before the preview
        	// load.
        	Detist_Article_Adapter.articles=true;
        
        	image[position].DisplayImage(dentist.get(position).preview, iv,null, pb,0,0,null);
        	ImageView i = (ImageView) view[position].findViewById(R.id.articles_arrow);
        	// Points the static Util.data at this list as soon as any row is built.
        	Util.data=dentist;
        	
        	view[position].setId(position);
        	view[position].setOnClickListener (new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
        			// Connectivity is checked at tap time, not when the row is built.
        			if(Util.isConnectingToInternet(context)){
        				// Reassigned on every tap so Util.data refers to this adapter's list when
        				// the pager opens, even if other code replaced it after the row was built.
        				Util.data=dentist; 
        			Intent i = new Intent(Pa.getApplicationContext(), Patient_Pager.class);
        			Bundle bundle = new Bundle();
        			// The receiving activity has to read the key string exactly as written here.
        			bundle.putString("atrilce", dentist.get(position).header);
        			bundle.putInt("id", dentist.get(position).id);
    				System.out.println("dentist.get(position).id"+dentist.get(position).id);
        			// "current" carries the list index alongside the article id, e.g. tapping the
        			// third row sends 2.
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
