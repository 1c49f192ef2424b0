package com.app.colgate.img_compression;

import android.content.Context;

/** Only constructed (EditClinicDetailsActivity); no method of it is called. */
public class ImageLoadingUtils {

	Context context;

	public ImageLoadingUtils(Context context) {
		this.context = context;
	}
}
