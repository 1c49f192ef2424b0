/*
 * Shows a full-screen dialog that pages through an array of image resources, one page per image,
 * with next and previous buttons and an "N out of M" counter. The constructor sizes the page cache
 * from the array, and onCreate wires the buttons and attaches the adapter, which inflates pages on
 * demand. The field pos is moved by the buttons and then set to the real selected page by the page
 * listener, which also shows or hides the buttons and refreshes the counter.
 */
package com.app.colgate.Help;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager.SimpleOnPageChangeListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.util.Util;

public class Help extends Dialog{

	HomePagerAdapter adapter;
	ViewPager pager;
	RelativeLayout pagination;
	/**
	 * Zero-based index of the page on screen.
	 */
	int pos=0;
	TextView text;
	int size;
	String coins;
	Button next,pre;
	Context context;
	int NUM_VIEWS;
	 /**
	  * One slot per image, filled lazily by instantiateItem and kept after destroyItem, so a
	  * revisited page is not inflated again.
	  */
	 View []pager_content;
	int [] image_resource;
	
	
	public  Help(Context context,int theme, int[] image_resource ) {

		super(context,theme);
		this.context=context;
		this.image_resource=image_resource;
		// The page count drives the adapter, the counter text and whether the paging controls are
		// shown at all.
		NUM_VIEWS= image_resource.length;
		pager_content= new View[image_resource.length];
		adapter = new HomePagerAdapter();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		pos=0;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		dismiss();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.help);
		pagination=(RelativeLayout)findViewById(R.id.pagination);
		// a single page needs no paging controls
		if(NUM_VIEWS==1)pagination.setVisibility(View.GONE);
		else
		{
		
		next = (Button) findViewById(R.id.next);
		pre=(Button)findViewById(R.id.prev);
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "Colget::Help", "Next page of help", "Click");

				// Step first and then check the bound: with 3 images, pos 2 becomes 3, fails the
				// check and goes back to 2, so the pager never gets an index past the last page.
				pos++;
				if(pos<NUM_VIEWS)pager.setCurrentItem(pos);
				else pos=pos-1;
				
			}
		});
		
		// The dialog opens on page 0, where there is nothing to go back to; the page listener
		// shows this button once a later page is selected.
		pre.setVisibility(View.INVISIBLE);
		pre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "Colget::Help", "Previouse page of help", "Click");

				// Mirrors the next button: on page 0, pos becomes -1 and is restored to 0.
				pos--;
				if(pos>=0)pager.setCurrentItem(pos);
				else pos=pos+1;
				
			}
		});
		

		text=(TextView)findViewById(R.id.text);
		text.setTextColor(Color.RED);
		update_Text();
		}
		
		ImageView close= (ImageView)findViewById(R.id.close);
		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Util.GA_Trackin(context, "Colget::Help", "Close help page", "Click");

				dismiss();
			}
		});
			
		pager = (ViewPager)findViewById(R.id.pager_view);
		
		OnPageChangeListener listener = new HomePageListener();
		
		pager.setOnPageChangeListener(listener);
		pager.setAdapter(adapter);
	
	}
	private class HomePagerAdapter extends PagerAdapter {
		public int getCount() {
			return NUM_VIEWS;
		}

		public Object instantiateItem(View collection, final int position) {

			// pages are inflated once and reused
			if(pager_content[position]==null)
			{				
			pager_content[position]=getLayoutInflater().inflate(R.layout.help_temp, null);
			ImageView img=(ImageView)pager_content[position].findViewById(R.id.help_img);
			img.setImageResource(image_resource[position]);
			}
			((ViewPager) collection).addView(pager_content[position], 0);
			return pager_content[position];
		}

		/**
		 * Only detaches the view from the pager; the instance stays cached in pager_content.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView((View) arg2);

		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// instantiateItem returns the page view itself as its key, so an identity comparison
			// matches a page to its view.
			return arg0 == ((View) arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is saved, and restoreState does nothing with what it receives.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}
	 public void update_Text()
	 {
		 // Shown one-based: pos 0 with 3 images reads "1 out of 3".
		 text.setText((pos + 1) + " out of " + NUM_VIEWS);
	 }
	
	private class HomePageListener extends SimpleOnPageChangeListener 
	{
		public void onPageSelected(int position) 
		{
			pos=position;
			if(pos==0)pre.setVisibility(View.INVISIBLE);
			else pre.setVisibility(View.VISIBLE);
			// With 3 images, position 2 is the last page, so next is hidden there.
			if(pos ==NUM_VIEWS -1)next.setVisibility(View.INVISIBLE);
			else next.setVisibility(View.VISIBLE);
			update_Text();
			
		}
	}
	
	
}
