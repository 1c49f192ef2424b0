/*
 * Five distinct int constants from 1 to 5, so code comparing against them can tell each apart.
 */
package com.app.colgate.util;

public class AppConst {
	public static final int SELECT_PICTURE = 1;
	public static final int SELECT_PICTURE2 = 2;
	public static final int SELECT_PICTURE3 = 3;
	public static final int SELECT_PICTURE4 = 4;
	public static final int SELECT_PICTURE5 = 5;
}
