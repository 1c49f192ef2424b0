/*
 * Lets a patient pick a booking date on a month grid. onCreate reads the working weekday names
 * into working, gives them to CalendarAdapter for marking, and wires the previous and next buttons
 * to changeMonth. A tap reads the tapped cell's date from CalendarAdapter.dayString and rejects
 * past days and days whose weekday is not in working. Otherwise it stores the date and closes.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.Doctor.Adaptor.CalendarAdapter;
import com.app.colgate.R;
import com.app.colgate.util.Asset;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;

/**
 * Month calendar for booking: the clinic's working days (extra "day", a JSON array of weekday
 * names) are marked, and tapping one of them from today on hands the date ("yyyy-MM-dd") back
 * through SetRescheduleAppointment.Date_.
 */
public class Calender_for_Patient extends Activity {

	GregorianCalendar month;
	CalendarAdapter adapter;
	ArrayList<String> working = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		EasyTracker.getInstance(this).activityStart(this);
		setContentView(R.layout.calender_for_patient);
		((TextView) findViewById(R.id.title)).setTypeface(Asset.ColgateReady_Regular);
		try {
			// A missing or malformed extra is caught here and leaves working empty or partly
			// filled, so every tap on an affected day then shows the not-available message.
			JSONArray days = new JSONArray(getIntent().getStringExtra("day"));
			for (int i = 0; i < days.length(); i++) {
				working.add(days.getString(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		month = new GregorianCalendar();
		// One empty list fills all four of the adapter's other list slots.
		ArrayList<String> none = new ArrayList<String>();
		adapter = new CalendarAdapter(this, month, none, working, none, none, none);
		GridView grid = (GridView) findViewById(R.id.gridview);
		grid.setAdapter(adapter);
		showMonth();

		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		findViewById(R.id.previous).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(-1);
			}
		});
		findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				changeMonth(1);
			}
		});
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				String date = CalendarAdapter.dayString.get(position);
				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
				// The strings are zero-padded yyyy-MM-dd, so string order is date order (month 09
				// sorts before 10), and a date equal to today passes.
				if (date.compareTo(df.format(new Date())) < 0) {
					Toast.makeText(Calender_for_Patient.this, "Please select today or a later date", Toast.LENGTH_SHORT).show();
					return;
				}
				try {
					// EEEE in Locale.US gives the English weekday name, which is matched against
					// working without regard to case.
					String weekday = new SimpleDateFormat("EEEE", Locale.US).format(df.parse(date));
					for (String w : working) {
						if (w.equalsIgnoreCase(weekday)) {
							SetRescheduleAppointment.Date_ = date;
							finish();
							return;
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// Also reached when the date cannot be parsed.
				Toast.makeText(Calender_for_Patient.this, "Dr is not available in clinic on this day", Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
	}

	void changeMonth(int by) {
		// Moving to day 1 first keeps month on the first of the newly shown month, whatever day it
		// held before.
		month.set(GregorianCalendar.DAY_OF_MONTH, 1);
		month.add(GregorianCalendar.MONTH, by);
		adapter.refreshDays();
		adapter.notifyDataSetChanged();
		showMonth();
	}

	void showMonth() {
		((TextView) findViewById(R.id.title_month)).setText(android.text.format.DateFormat.format("MMMM yyyy", month));
	}
}
