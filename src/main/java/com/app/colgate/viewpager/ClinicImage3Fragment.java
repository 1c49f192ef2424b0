/*
 * Pager page whose photo URL is whatever static img_clinic3 holds.
 */
package com.app.colgate.viewpager;

public class ClinicImage3Fragment extends ClinicImageFragment {

	public static String img_clinic3;

	@Override
	String url() {
		return img_clinic3;
	}
}
