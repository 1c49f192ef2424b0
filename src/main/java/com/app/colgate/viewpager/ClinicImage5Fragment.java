/*
 * Pager page whose photo URL is whatever static img_clinic5 holds.
 */
package com.app.colgate.viewpager;

public class ClinicImage5Fragment extends ClinicImageFragment {

	public static String img_clinic5;

	@Override
	String url() {
		return img_clinic5;
	}
}
