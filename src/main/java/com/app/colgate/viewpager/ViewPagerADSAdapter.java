/*
 * Feeds a ViewPager a fixed page class per position, while the caller supplies the page count and
 * the titles.
 */
package com.app.colgate.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/** Pages 1..count of a clinic's photos: page i shows ClinicImage(i+1)Fragment. */
public class ViewPagerADSAdapter extends FragmentStatePagerAdapter {

	CharSequence titles[];
	int count;

	public ViewPagerADSAdapter(FragmentManager fm, CharSequence titles[], int count) {
		super(fm);
		this.titles = titles;
		this.count = count;
	}

	@Override
	public Fragment getItem(int position) {
		// Positions 0 to 3 map one-to-one, and every position from 4 up gets a
		// ClinicImage5Fragment.
		switch (position) {
		case 0:
			return new ClinicImage1Fragment();
		case 1:
			return new ClinicImage2Fragment();
		case 2:
			return new ClinicImage3Fragment();
		case 3:
			return new ClinicImage4Fragment();
		default:
			return new ClinicImage5Fragment();
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// titles must hold at least count entries, or paging past its end throws.
		return titles[position];
	}

	@Override
	public int getCount() {
		return count;
	}
}
