/*
 * Turns a picked Uri into a path string. It asks the media store for the DATA column of content:
 * Uris and otherwise falls back to the Uri's own path.
 */
package com.app.colgate.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class FilePath {

	/**
	 * Returns the file path of a picked content: Uri from the media store, or uri.getPath() when
	 * there is none. Never null.
	 */
	public static String getPath(Context context, Uri uri) {
		if ("content".equalsIgnoreCase(uri.getScheme())) {
			Cursor cursor = null;
			try {
				cursor = context.getContentResolver().query(uri,
						new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
				// An empty cursor or a null DATA value falls through to the fallback. The finally
				// closes the cursor on every path, including the return.
				if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null)
					return cursor.getString(0);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return uri.getPath();
	}
}
