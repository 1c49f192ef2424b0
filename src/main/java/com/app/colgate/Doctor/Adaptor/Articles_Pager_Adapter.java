/*
 * Supplies article pages to a ViewPager, one page per position up to the count passed in. Each
 * page shows the article's HTML description and its first image with a counter, and tapping the
 * image opens an Artical_Image dialog of all its images. The owning Articles_Pager's header is set
 * to the article name both when a page is built and when it becomes the primary page, so the
 * header follows the page in view.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.colgate.Doctor.Articles_Pager;
import com.app.colgate.R;
import com.app.colgate.data.Dentist_Pager_Data;
import com.app.colgate.lazyload.ImageLoader;
import com.app.colgate.util.Artical_Image;
import com.app.colgate.util.Asset;

import java.util.ArrayList;

public class Articles_Pager_Adapter extends PagerAdapter
{
	Context context;
	LayoutInflater inflator;
	View  layout;
	Articles_Pager act;
	int pages;
	ImageLoader[] image;
	ArrayList<Dentist_Pager_Data> pagerdata;
	 Artical_Image ai;
	public  static   boolean pager;
	public Articles_Pager_Adapter(Articles_Pager Article, ArrayList<Dentist_Pager_Data> pagerdata_, int count) 
	{
		act = Article;
		// The count must not exceed pagerdata_.size(), because page positions index both pagerdata
		// and image.
		pages = count;
		context = Article;
		image =new ImageLoader[pagerdata_.size()];
			pagerdata=pagerdata_;
		inflator = (LayoutInflater) Article
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return pages;

	}

	@Override
	public Object instantiateItem(View container, final int position) 
	{
			 LayoutInflater inflater = (LayoutInflater) act
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				 layout = inflater.inflate(R.layout.article_pager_subpager,
						null);
		image[position] = new ImageLoader(context);
		// The pager builds neighbouring pages ahead of time, so this can briefly name a page that
		// is not shown; setPrimaryItem corrects it for the current page.
		act.artical_header.setText(pagerdata.get(position).article_name);
		TextView tv=(TextView)layout.findViewById(R.id.article_text);
		 tv.setText(Html.fromHtml(pagerdata.get(position).article_desc));
		 ProgressBar pb=(ProgressBar)layout.findViewById(R.id.progress_image_bg);
		 TextView cout=(TextView)layout.findViewById(R.id.img_count);
		 cout.setTypeface(Asset.ColgateReady_Bold);
		 if(pagerdata.get(position).article_image.size()>0)
		 {
		 // An article with three images shows "1/3"; with none, the counter is hidden.
		 cout.setText("1/" + pagerdata.get(position).article_image.size());
		 }
		 else
		 {
			cout.setVisibility(View.GONE); 
		 }
		 ImageView iv=(ImageView)layout.findViewById(R.id.article_image);
		 iv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(pagerdata.get(position).article_image.size()>0)
				{
					// The dialog gets the article's whole image list and the full-screen
					// translucent theme.
					ai=new Artical_Image(act,android.R.style.Theme_Translucent_NoTitleBar_Fullscreen,pagerdata.get(position).article_image);
					ai.show();
				}
			}
		});
		 // This static flag is set to true once any page is built and is not cleared here.
		 pager=true;
		 if(pagerdata.get(position).article_image.size()>0)
		 {
			 // Each page gets its own ImageLoader, stored by position, and the progress bar is
			 // passed along while the first image loads.
			 image[position].DisplayImage(pagerdata.get(position).article_image.get(0), iv, null, pb, 0, 0, null);
		 }
		 else
		 {
			
			 iv.setImageResource(R.drawable.pager_default);
		 }
		((ViewPager) container).addView(layout, 0);
		return layout;

	}

	@Override
	public void setPrimaryItem(View container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
		act.artical_header.setText(pagerdata.get(position).article_name);
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);

	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// instantiateItem returns the page view itself, so the view and its key object are the
		// same.
		return (arg0 == (View) arg1);
	}

}
