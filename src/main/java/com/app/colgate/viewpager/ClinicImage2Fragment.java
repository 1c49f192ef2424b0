/*
 * Gives ClinicImageFragment the second clinic image URL, read from img_clinic2 each time url() is
 * called.
 */
package com.app.colgate.viewpager;

public class ClinicImage2Fragment extends ClinicImageFragment {

	public static String img_clinic2;

	@Override
	String url() {
		return img_clinic2;
	}
}
