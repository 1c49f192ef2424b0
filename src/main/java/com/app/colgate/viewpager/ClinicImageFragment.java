/*
 * Builds each photo page in code rather than from a layout. A FrameLayout stacks the ImageView
 * under a centred ProgressBar, and the subclass's url() is handed to ImageLoader along with both
 * views, so subclasses only choose the URL.
 */
package com.app.colgate.viewpager;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.colgate.lazyload.ImageLoader;

/** A pager page showing one clinic photo, with a progress bar while it loads. */
public abstract class ClinicImageFragment extends Fragment {

	/** The URL of the photo this page shows. */
	abstract String url();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		FrameLayout layout = new FrameLayout(getActivity());
		ImageView image = new ImageView(getActivity());
		ProgressBar progress = new ProgressBar(getActivity());
		layout.addView(image);
		// FrameLayout draws children in the order they were added, so the spinner sits centred on
		// top of the image.
		layout.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// url() is read only when the view is created, so a static URL changed afterwards is not
		// picked up until the page is rebuilt.
		new ImageLoader(getActivity()).DisplayImage(url(), image, null, progress, 0, 0, null);
		return layout;
	}
}
