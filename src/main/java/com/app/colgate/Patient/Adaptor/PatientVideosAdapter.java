/*
 * Supplies list rows for video entries, each showing a title and a thumbnail loaded through
 * ImageLoader. Tapping a row sends an ACTION_VIEW intent for that entry's mp4 link, typed
 * video/mp4, through the Patient_Videos activity. Each position's row is inflated once and kept in
 * the view array, so later getView calls return that same View and ignore the convertView
 * argument.
 */
package com.app.colgate.Patient.Adaptor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.colgate.Doctor.Adaptor.VideosAdapter;
import com.app.colgate.Patient.Patient_Videos;
import com.app.colgate.R;
import com.app.colgate.data.VideoData;
import com.app.colgate.lazyload.ImageLoader;

import java.util.ArrayList;

public class PatientVideosAdapter extends BaseAdapter {

	Context context;
	 Patient_Videos pv;
	ArrayList<VideoData>videodata;
	ImageLoader[] image;
	View[] view;
	 LayoutInflater inflator;
	
	 public PatientVideosAdapter(Context context, Patient_Videos videosData, ArrayList<VideoData> videodata) {
		 this.pv = videosData;
		this.context = context;
		this.videodata = videodata;
		// Both arrays are indexed by position and sized once here, so the list must keep this
		// length for as long as the adapter is in use.
		image = new ImageLoader[videodata.size()];
		view = new View[videodata.size()];
		// The inflater is taken from the activity passed as pv rather than from context.
		inflator = (LayoutInflater) pv.getSystemService("layout_inflater");
	}




	@Override
	public int getCount() {
		
		return videodata.size();
	}

	@Override
	public Object getItem(int arg0) {
		
		return null;
	}

	@Override
	public long getItemId(int i) {
		
		return videodata.size();
	}

	@Override
	public View getView(final int position, View arg1, ViewGroup arg2) {
		
		 // A null slot means this position has not been built yet; after that the cached row, with
		 // its text, image and listener, is returned untouched.
		 if (view[position] == null) {
			 
			 view[position] = inflator.inflate(R.layout.video_sublist, null);
			 TextView tv  = (TextView) view[position].findViewById(R.id.textView1);
        	
        	image[position] = new ImageLoader(context);
        	tv.setText(videodata.get(position).title);
        	 ImageView view_play = (ImageView) view[position].findViewById(R.id.play);
        	ImageView iv = (ImageView) view[position].findViewById(R.id.video_bg);
        	ProgressBar pb = (ProgressBar) view[position].findViewById(R.id.progress_image_bg);
        	// Sets the shared static flag on VideosAdapter to true before each image load.
        	VideosAdapter.videosadapter=true;
        	
        	// Spaces in the image URL are encoded by removeSpace before it is handed to the
        	// loader.
        	image[position].DisplayImage(removeSpace(videodata.get(position).images), iv,null, pb,0,0,null);
        	
        	view[position].setId(position);
        	view[position].setOnClickListener (new View.OnClickListener() {

        		@Override
        		public void onClick(View v) {
        			// position is final, so each listener reads its own row's entry;
        			// setDataAndType sets data and type together because setType alone would clear
        			// the data URI.
        			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(videodata.get(position).mp4_link));
        			i.setDataAndType(Uri.parse(videodata.get(position).mp4_link), "video/mp4");
        			pv.startActivity(i);
        				
        	
    			
    		}
    	});
		 }
		 return view[position];
	}
	/**
	 * Replaces only literal spaces, e.g. "my thumb.jpg" becomes "my%20thumb.jpg"; other characters
	 * are left as they are, and a null str throws NullPointerException.
	 */
	public String removeSpace(String str) {
		str = str.replaceAll(" ", "%20");
		return str;
	}

}
