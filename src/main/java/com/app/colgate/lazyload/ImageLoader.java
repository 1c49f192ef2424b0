/*
 * Keeps the cache, the thread pool and the main-thread handler in static fields, so every
 * ImageLoader instance shares them. DisplayImage shows a cached bitmap at once. Otherwise it
 * downloads on the pool and posts the result back to the UI thread.
 */
package com.app.colgate.lazyload;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.app.colgate.util.JSONfunctions;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images from URLs off the UI thread into ImageViews, keeping the last ones in memory.
 * The Context is not needed (one adapter passes null).
 */
public class ImageLoader {

	/**
	 * LruCache's default size counts each entry as 1, so this keeps the 30 most recently used
	 * bitmaps whatever their byte size.
	 */
	static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(30);
	/**
	 * At most three downloads run at once; further requests wait in the pool's queue.
	 */
	static final ExecutorService executor = Executors.newFixedThreadPool(3);
	static final Handler handler = new Handler(Looper.getMainLooper());

	public ImageLoader(Context context) {
	}

	/**
	 * Shows the image at url in imageView. progressBar (may be null) is shown while loading and
	 * hidden after, whether the load worked or not. stub, width, height and tag are not used.
	 */
	public void DisplayImage(final String url, final ImageView imageView, Bitmap stub,
			final ProgressBar progressBar, int width, int height, Object tag) {
		// A null url skips the cache, since LruCache rejects null keys. The download then fails to
		// build a URL, and only the progress bar is hidden.
		Bitmap cached = url == null ? null : cache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			if (progressBar != null)
				progressBar.setVisibility(View.GONE);
			return;
		}
		if (progressBar != null)
			progressBar.setVisibility(View.VISIBLE);
		executor.execute(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(JSONfunctions.toServer(url)).openStream();
					bitmap = BitmapFactory.decodeStream(in);
					in.close();
					// Entries are keyed by the url as passed in, not by the rewritten server
					// address, and only images that decoded successfully are stored.
					if (bitmap != null)
						cache.put(url, bitmap);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Bitmap loaded = bitmap;
				// Views may only be touched on the UI thread, so both updates are posted through
				// the main-looper handler.
				handler.post(new Runnable() {
					public void run() {
						if (loaded != null)
							imageView.setImageBitmap(loaded);
						if (progressBar != null)
							progressBar.setVisibility(View.GONE);
					}
				});
			}
		});
	}
}
