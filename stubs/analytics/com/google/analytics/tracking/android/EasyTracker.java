/*
 * Stand-in for Google Analytics v3's EasyTracker, which no package registry serves.
 * It keeps only the members the app calls and sends nothing anywhere.
 */
package com.google.analytics.tracking.android;

import java.util.Map;

import android.app.Activity;
import android.content.Context;

public class EasyTracker {

	private static EasyTracker instance;

	/**
	 * The context is ignored; the library's EasyTracker loads its settings through it.
	 */
	public static EasyTracker getInstance(Context context) {
		if (instance == null) {
			instance = new EasyTracker();
		}
		return instance;
	}

	public void activityStart(Activity activity) {
	}

	public void activityStop(Activity activity) {
	}

	public void send(Map<String, String> params) {
	}
}
