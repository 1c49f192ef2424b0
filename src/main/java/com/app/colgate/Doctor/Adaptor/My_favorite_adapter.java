/*
 * Fills the more_p row layout with each patient's NAME in a single text view, reusing convertView
 * when the list passes one in.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;
import com.app.colgate.util.Asset;

import java.util.ArrayList;

/**
 * Patient names for ScheduleAppointment. The rows take no clicks of their own: the screen's
 * ListView item click opens the patient.
 */
public class My_favorite_adapter extends ArrayAdapter<My_dr_favarite_data> {

	public My_favorite_adapter(Context context, ArrayList<My_dr_favarite_data> result) {
		super(context, R.layout.more_p, result);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.more_p, parent, false);
		TextView name = (TextView) view.findViewById(R.id.patient_name);
		// The typeface comes from Asset, which the launcher loads at start; it is set again on
		// every call, so recycled rows keep the same font.
		name.setTypeface(Asset.ColgateReady_Regular);
		name.setText(getItem(position).NAME);
		return view;
	}
}
