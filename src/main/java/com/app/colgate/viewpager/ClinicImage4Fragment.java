/*
 * Pager page whose photo URL is whatever static img_clinic4 holds.
 */
package com.app.colgate.viewpager;

public class ClinicImage4Fragment extends ClinicImageFragment {

	public static String img_clinic4;

	@Override
	String url() {
		return img_clinic4;
	}
}
