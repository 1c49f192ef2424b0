/*
 * Static state shared across screens: five typefaces filled by init, the hourly slot labels, and
 * two flags that one activity sets and another reads later.
 */
package com.app.colgate.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

/**
 * Values the screens share: the typefaces (loaded by init before the first layout is inflated),
 * the hourly clinic slots and two flags that screens leave for the screens below them.
 */
public class Asset {

	/**
	 * Each stays null until init has run.
	 */
	public static Typeface ColgateReady_Regular, ColgateReady_Light, ColgateReady_Bold,
			colgate_ready_web_regular, colgate_ready_web_bold;

	/** One-shot signal a closing screen leaves for the screen it returns to (the menus read it as sign-out). */
	public static boolean back_work;
	/** Set after a clinic is deleted, so the profile reloads. */
	public static boolean delete_clinic;

	/** The hourly slots of a day, spelled as SimpleDateFormat("hh:mm aa") writes them. */
	public static final String[] time_array = { "12:00 AM", "01:00 AM", "02:00 AM", "03:00 AM",
			"04:00 AM", "05:00 AM", "06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM", "10:00 AM",
			"11:00 AM", "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM", "04:00 PM", "05:00 PM",
			"06:00 PM", "07:00 PM", "08:00 PM", "09:00 PM", "10:00 PM", "11:00 PM" };

	/** Loads the typefaces once; later calls do nothing. */
	public static void init(Context context) {
		// ColgateReady_Regular is assigned last, so if loading a font throws partway, it stays
		// null and the next call loads all of them again.
		if (ColgateReady_Regular != null)
			return;
		AssetManager assets = context.getAssets();
		ColgateReady_Light = Typeface.createFromAsset(assets, "fonts/ColgateReady-Light.ttf");
		ColgateReady_Bold = Typeface.createFromAsset(assets, "fonts/ColgateReady-Bold.ttf");
		colgate_ready_web_regular = Typeface.createFromAsset(assets, "fonts/colgate_ready_web_regular.ttf");
		colgate_ready_web_bold = Typeface.createFromAsset(assets, "fonts/colgate_ready_web_bold.ttf");
		ColgateReady_Regular = Typeface.createFromAsset(assets, "fonts/ColgateReady-Regular.ttf");
	}
}
