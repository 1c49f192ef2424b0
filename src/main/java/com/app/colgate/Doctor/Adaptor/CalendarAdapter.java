/*
 * Builds the list of dates for a month grid and colours each cell from the date lists given at
 * construction. refreshDays fills dayString from the shared month calendar; getView reads
 * dayString and asks colorOf for each fill; setSelected relies on the fill colour that getView
 * stores in each cell's tag. When the caller moves month, it must call refreshDays and then notify
 * the list itself, because refreshDays does not redraw anything.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.colgate.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * Month grid, Sunday first, in whole weeks: the padding days of the neighbouring months are grey.
 * Days are marked: announcement (between a start and end date) orange, fully booked red, booked
 * green, other days on a working weekday blue. Dates are "yyyy-MM-dd"; working days are weekday
 * names ("Monday").
 */
public class CalendarAdapter extends BaseAdapter {

	/** One "yyyy-MM-dd" per grid cell. */
	public static List<String> dayString = new ArrayList<String>();

	private final Context context;
	private final GregorianCalendar month;
	/**
	 * The lists are kept by reference, so changes the caller makes to them show on the next
	 * redraw.
	 */
	private final ArrayList<String> booked, working, allBooked, annStart, annEnd;
	private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	private final SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.US);
	private View selectedView;

	public CalendarAdapter(Context context, GregorianCalendar month, ArrayList<String> booked,
			ArrayList<String> working, ArrayList<String> allBooked, ArrayList<String> annStart,
			ArrayList<String> annEnd) {
		this.context = context;
		this.month = month;
		this.booked = booked;
		this.working = working;
		this.allBooked = allBooked;
		this.annStart = annStart;
		this.annEnd = annEnd;
		refreshDays();
	}

	/** Rebuilds dayString for the month the calendar now shows. */
	public void refreshDays() {
		// A fresh list replaces the static one, and the old selection is dropped because its cell
		// will be redrawn.
		dayString = new ArrayList<String>();
		selectedView = null;
		GregorianCalendar day = (GregorianCalendar) month.clone();
		day.set(Calendar.DAY_OF_MONTH, 1);
		// lead counts the padding cells before day 1. For example, a 31-day month starting on
		// Wednesday gives lead 3 and (3 + 31 + 6) / 7 * 7 = 35 cells, which is five full weeks.
		int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
		int cells = (lead + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
		day.add(Calendar.DAY_OF_MONTH, -lead);
		for (int i = 0; i < cells; i++) {
			dayString.add(df.format(day.getTime()));
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}

	public int getCount() {
		return dayString.size();
	}

	public Object getItem(int position) {
		return dayString.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = (TextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.calendar_item, parent, false));
		String date = dayString.get(position);
		String[] parts = date.split("-");
		cell.setText(String.valueOf(Integer.parseInt(parts[2])));
		// Only the month part is compared, which is enough because the grid spans at most the
		// months just before and after the shown one.
		boolean inMonth = Integer.parseInt(parts[1]) == month.get(Calendar.MONTH) + 1;
		int fill = inMonth ? colorOf(date) : Color.WHITE;
		cell.setTextColor(!inMonth ? Color.LTGRAY : fill == Color.WHITE ? Color.DKGRAY : Color.WHITE);
		cell.setTypeface(null, date.equals(df.format(new Date())) ? Typeface.BOLD : Typeface.NORMAL);
		cell.setBackgroundColor(fill);
		// The fill is kept in the tag so that setSelected can draw an outline in it and later
		// restore it.
		cell.setTag(fill);
		return cell;
	}

	private int colorOf(String date) {
		// Announcement ranges take priority over every other mark. The yyyy-MM-dd strings compare
		// correctly as text because each part has a fixed width with leading zeros. Start and end
		// dates are paired by index, and extra entries in the longer list are ignored.
		for (int i = 0; i < annStart.size() && i < annEnd.size(); i++) {
			if (date.compareTo(annStart.get(i)) >= 0 && date.compareTo(annEnd.get(i)) <= 0) {
				return Color.rgb(0xF5, 0x7C, 0x00);
			}
		}
		if (allBooked.contains(date)) {
			return Color.rgb(0xD3, 0x2F, 0x2F);
		}
		if (booked.contains(date)) {
			return Color.rgb(0x38, 0x8E, 0x3C);
		}
		try {
			// A date that cannot be parsed is left white.
			String name = weekday.format(df.parse(date));
			for (String w : working) {
				if (w.equalsIgnoreCase(name)) {
					return Color.rgb(0x19, 0x76, 0xD2);
				}
			}
		} catch (ParseException e) {
		}
		return Color.WHITE;
	}

	/** Outlines the tapped cell and restores the one tapped before. */
	public void setSelected(View view) {
		if (selectedView != null && selectedView != view) {
			selectedView.setBackgroundColor((Integer) selectedView.getTag());
		}
		GradientDrawable outline = new GradientDrawable();
		outline.setColor((Integer) view.getTag());
		outline.setStroke(4, Color.BLACK);
		view.setBackground(outline);
		selectedView = view;
	}
}
