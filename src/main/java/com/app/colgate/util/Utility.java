/*
 * Two parallel static lists shared across the process; index i of one belongs with index i of the
 * other, so they must change together.
 */
package com.app.colgate.util;

import java.util.ArrayList;

/**
 * Calendar events shown under a selected day of the dentist's calendar: startDates[i]
 * ("yyyy-MM-dd") is the day of the event named nameOfEvent[i]. Empty until something fills them.
 */
public class Utility {
	public static ArrayList<String> startDates = new ArrayList<String>();
	public static ArrayList<String> nameOfEvent = new ArrayList<String>();
}
