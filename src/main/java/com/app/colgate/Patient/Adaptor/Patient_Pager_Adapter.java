/*
 * Builds ViewPager pages for articles: each page renders the HTML description and loads the first
 * article image, or a default drawable when the article has no images. The counter shows "1/N" for
 * N images and is hidden when there are none. Tapping the image opens an Artical_Image dialog with
 * all of that article's images. The header TextView owned by the Patient_Pager activity is written
 * both when a page is created and when it becomes primary, so the header follows the page actually
 * shown. The page count comes from the constructor argument pages, which must not exceed
 * pagerdata's size.
 */
package com.app.colgate.Patient.Adaptor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.colgate.Doctor.Adaptor.Articles_Pager_Adapter;
import com.app.colgate.Patient.Patient_Pager;
import com.app.colgate.R;
import com.app.colgate.data.Dentist_Pager_Data;
import com.app.colgate.lazyload.ImageLoader;
import com.app.colgate.util.Artical_Image;
import com.app.colgate.util.Asset;

import java.util.ArrayList;

public class Patient_Pager_Adapter extends  PagerAdapter{

	Context context;
ArrayList<Dentist_Pager_Data>pagerdata;
	LayoutInflater inflator;
	int  pages;
	Patient_Pager act;
	/**
	 * Holds the most recently inflated page; each instantiateItem call overwrites it before
	 * returning it.
	 */
	View layout;
	ImageLoader image[];
	Artical_Image ai;
	
	public Patient_Pager_Adapter(Patient_Pager pagerArticle,ArrayList<Dentist_Pager_Data> pagerdata,int pages) {
		this.act = pagerArticle;
		this.pages = pages;
		this.context = pagerArticle;
		// Sized from pagerdata, so any position the pager asks for must be below its size.
		image=new ImageLoader[pagerdata.size()];
		this.pagerdata=pagerdata;
		inflator = (LayoutInflater) pagerArticle.getSystemService("layout_inflater");
	}

	@Override
	public int getCount() {
		// Taken from the constructor argument rather than from pagerdata.size().
		return pages;
	}
	@Override
	public Object instantiateItem(View containers, final int position) {
		LayoutInflater inf = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout = inf.inflate(R.layout.article_pager_subpager, null);
		image[position] = new ImageLoader(context);
		TextView tv  = (TextView) layout.findViewById(R.id.article_text);
			// Html.fromHtml turns the markup in article_desc into styled text.
			tv.setText(Html.fromHtml(pagerdata.get(position).article_desc));
			// Runs for every page created, including neighbours the pager builds ahead of time, so
			// the header can briefly show an adjacent article until setPrimaryItem runs.
			act.artical_header.setText(pagerdata.get(position).article_name);
			ProgressBar pb    = (ProgressBar) layout.findViewById(R.id.progress_image_bg);
			TextView cout     = (TextView) layout.findViewById(R.id.img_count);
			
			cout.setTypeface(Asset.ColgateReady_Bold);
			
			if (pagerdata.get(position).article_image.size() > 0) {
				// For example, three images give "1/3"; this adapter sets the text once and does
				// not change it afterwards.
				cout.setText("1/" + pagerdata.get(position).article_image.size());
			} else {
				cout.setVisibility(View.GONE);
			}
			ImageView iv = (ImageView) layout.findViewById(R.id.article_image);
		   
		    iv.setOnClickListener (new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The size is checked again at click time; only a non-empty image list opens
					// the fullscreen translucent dialog.
					if (pagerdata.get(position).article_image.size() > 0) {
						ai = new Artical_Image(act,
								android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,
								pagerdata.get(position).article_image);
						ai.show();
					}
					
				}
			});
			
			// Sets the shared static flag on Articles_Pager_Adapter to true before the image load.
			Articles_Pager_Adapter.pager=true;
			
			if (pagerdata.get(position).article_image.size()>0){
					image[position].DisplayImage(pagerdata.get(position).article_image.get(0), iv,
								null, pb,0,0,null);
				
		     } else{
		    	 iv.setImageResource(R.drawable.pager_default);
		    	
		     }
			((ViewPager) containers).addView(layout, 0);
			// The page View itself is the key object that isViewFromObject compares and
			// destroyItem removes.
			return layout;
	}
	@Override
	public void setPrimaryItem(View containers, int position, Object object) {
		super.setPrimaryItem(containers, position, object);
		// The pager calls this for the page in view, so the header is reset to that article after
		// neighbour instantiation has overwritten it.
		act.artical_header.setText(pagerdata.get(position).article_name);
	}
			@Override
				public void destroyItem(View containers, int position, Object object) {
					
					((ViewPager) containers).removeView((View) object);
				}

				@Override
				public boolean isViewFromObject(View v, Object object) {
					
					// An identity check is enough because instantiateItem returns the page View as
					// its key.
					return v == (View) object;
					}

}
