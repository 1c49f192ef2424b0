/*
 * Gives ClinicImageFragment the first clinic image URL, read from img_clinic1 each time url() is
 * called.
 */
package com.app.colgate.viewpager;

public class ClinicImage1Fragment extends ClinicImageFragment {

	public static String img_clinic1;

	@Override
	String url() {
		return img_clinic1;
	}
}
