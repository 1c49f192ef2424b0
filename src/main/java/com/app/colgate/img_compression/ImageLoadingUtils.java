/*
 * Keeps no state; constructing it ignores the Context and has no effect.
 */
package com.app.colgate.img_compression;

import android.content.Context;

/** Only constructed (EditClinicDetailsActivity); no method of it is called. */
public class ImageLoadingUtils {

	public ImageLoadingUtils(Context context) {
	}
}
