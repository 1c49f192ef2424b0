/*
 * Holds process-wide mutable state in static fields, including one WebUser_Data created when the
 * class loads.
 */
package com.app.colgate.util;

import com.app.colgate.data.WebUser_Data;

public class Cont_Data {
	
	public static String type;

	public static WebUser_Data webUser_Data = new WebUser_Data();
	
}
