/*
 * A dialog that shows a list of image URLs in a ViewPager through ImageView_Pager_Adapter. It uses
 * a full-screen window without a title bar, and the close button dismisses it.
 */
package com.app.colgate.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.app.colgate.R;

import java.util.ArrayList;

/**
 * Full-screen dialog that pages through an article's images. It reuses the help layout: the
 * pager and the close button, with the help page controls hidden (the pages are swiped).
 */
public class Artical_Image extends Dialog {

	Activity act;
	ArrayList<String> url;

	public Artical_Image(Activity act, int theme, ArrayList<String> url) {
		super(act, theme);
		this.act = act;
		this.url = url;
		// A window feature must be requested before any content is set, so it is done here rather
		// than after setContentView in onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.help);
		findViewById(R.id.pagination).setVisibility(View.GONE);
		findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		ViewPager pager = (ViewPager) findViewById(R.id.pager_view);
		// The adapter gets both the dialog and the owning activity along with the URL list.
		pager.setAdapter(new ImageView_Pager_Adapter(this, url, act));
	}
}
