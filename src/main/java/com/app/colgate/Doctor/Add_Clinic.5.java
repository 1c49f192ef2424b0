package com.app.colgate.Doctor;

import android.app.Activity;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.Spinner;
import com.app.colgate.util.Asset;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Add_Clinic extends Activity {
	Spinner from2, from3, from4;
	CheckBox monday, tuesday;
	ArrayList<String> main_monday = new ArrayList<String>();
	ArrayList<String> main_tuesday = new ArrayList<String>();
	ArrayList<String> main_wednsday = new ArrayList<String>();
	ArrayList<String> main_thursday = new ArrayList<String>();
	ArrayList<String> main_friday = new ArrayList<String>();
	ArrayList<String> main_saturday = new ArrayList<String>();
	ArrayList<String> main_sunday = new ArrayList<String>();

	public void check_time_array_validation() {
	}

	/**
	 * Rebuilds monday_aList from the slots after outtime in list, where "consecutive" means the
	 * next entry equals nextTime of the previous one. For example, take the list [09:00 AM, 10:00
	 * AM, 11:00 AM, 01:00 PM] with outtime 09:00 AM. With till_from set, the result is [10:00 AM,
	 * 11:00 AM]. With it unset, the result is [10:00 AM].
	 */
	void remove_array(String outtime, ArrayList<String> list, boolean till_from) {
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		// If outtime is not in list, position stays 0, so both branches still start scanning at
		// index 1.
		int position = 0;
		for (int i = 0; i < list.size(); i++) {
			if (outtime.equals(list.get(i))) {
				position = i;
				break;
			}
		}
		if (till_from) {
			// With till_from, the run must start right after outtime. Otherwise the method returns
			// with monday_aList left empty.
			if ((position + 1) < list.size() && nextTime(list.get(position)).equals(list.get((position + 1)))) {
				for (int i = position + 1; i < list.size(); i++) {
					// The entry is added before its successor is checked, so the last slot of the
					// run is kept.
					monday_aList.add(list.get(i));
					if ((i + 1) < list.size() && nextTime(list.get(i)).equals(
							list.get((i + 1)))) {
						continue;
					} else {
						return;
					}

				}
			} else {
				return;
			}
		} else
			for (int i = position + 1; i < list.size(); i++) {
				boolean check = false;
				if ((i + 1) < list.size()) {
					// In this branch an entry is kept only if its successor is one hour later. The
					// last entry of each run and the final element are never added.
					if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
						check = true;
					} else {
						check = false;
					}
				} else {
					check = false;
				}
				if (check) {
					monday_aList.add(list.get(i));
				}
			}
	}

	/**
	 * This keeps every entry whose next entry is exactly one hour later. For example, [09:00 AM,
	 * 10:00 AM, 11:00 AM, 01:00 PM] gives [09:00 AM, 10:00 AM].
	 */
	void remove_frist(ArrayList<String> list) {
		System.out.println("Here");
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int position = 0;
		for (int i = position; i < list.size(); i++) {
			boolean check = false;
			if ((i + 1) < list.size()) {
				if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
					check = true;
				} else {
					check = false;
				}
			} else {
				check = false;
			}
			if (check) {

				monday_aList.add(list.get(i));
				System.out.println("Here" + list.get(i));
			}
		}
	}

	ArrayList<String> monday_aList = new ArrayList<String>();

	/**
	 * This appends all of list to monday_aList without clearing it first, so repeated calls
	 * accumulate entries. It returns true if any adjacent pair is one hour apart, and false for an
	 * empty or single-entry list.
	 */
	public boolean checkCong(ArrayList<String> list) {
		boolean check = false;
		String lenth = String.valueOf(list.size());
		for (int i = 0; i < list.size(); i++) {
			monday_aList.add(list.get(i));
			Log.d("i:" + i, String.valueOf(list.get(i)));
			if ((i + 1) < list.size()) {
				Log.d(nextTime(list.get(i)) + " equals ", String.valueOf(list.get((i + 1))));
				if (nextTime(list.get(i)).equals(list.get((i + 1)))) {
					check = true;
					continue;
				}
			}
		}
		Log.d("Length", lenth+" - "+check);
		return check;
	}

	/**
	 * This returns true only when From is strictly earlier than Till, so equal times give false.
	 * Both are parsed as times of day, so "12:00 AM" counts as the start of the day and a range
	 * ending at it returns false. Unparseable input throws ParseException.
	 */
	public Boolean gettime_validate_after(String From, String Till)
			throws ParseException {
		System.out.println("Till  " + Till);
		DateFormat formatter = null;

		formatter = new SimpleDateFormat("hh:mm aa");

		Date from = (Date) formatter.parse(From);
		Date to = (Date) formatter.parse(Till);

		if (from.before(to)) {
			System.out.println(from);
			return true;
		} else {
			System.out.println(from);
			System.out.println(to);
			return false;
		}
	}

	/**
	 * A null array gives null and an empty array is returned as is. Removing an item present once
	 * gives a copy one element shorter.
	 */
	public static String[] removeItemFromArray(String[] input, String item) {
		if (input == null) {
			return null;
		} else if (input.length > 0) {
			String[] output = new String[input.length - 1];
			int count = 0;
			for (String i : input) {
				if (!i.equals(item)) {
					// item not present: nothing to remove
					if (count == output.length) {
						return input;
					}
					output[count] = i;
					count++;
				}
			}
			return output;
		}
		return input;
	}

	// Returns the time one hour after the given "hh:mm a" time
	public String nextTime(String time) {
		DateFormat formatter;
		formatter = new SimpleDateFormat("hh:mm a");
		Date from = null;
		try {
			// If parsing fails, from stays null and the format call below throws instead of
			// returning.
			from = (Date) formatter.parse(time);
			// This adds one hour and wraps past midnight, so "11:00 PM" gives "12:00 AM".
			from = new Date(from.getTime() + (60 * 60 * 1000));
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
		// The result is upper-cased because callers compare it with list entries using equals().
		return (sdf.format(from)).toUpperCase();
	}

	// Fills the main_* lists with the slots of Asset.time_array not yet taken by an added clinic
	public void get_Array_list() {
		ArrayList<String> to1 = new ArrayList<String>();
		ArrayList<String> to2 = new ArrayList<String>();
		ArrayList<String> to3 = new ArrayList<String>();
		ArrayList<String> to4 = new ArrayList<String>();
		ArrayList<String> to5 = new ArrayList<String>();
		ArrayList<String> to6 = new ArrayList<String>();
		ArrayList<String> to7 = new ArrayList<String>();

		ArrayList<String> from1 = new ArrayList<String>();
		// Inside this method these locals hide the Spinner fields from2, from3 and from4.
		ArrayList<String> from2 = new ArrayList<String>();
		ArrayList<String> from3 = new ArrayList<String>();
		ArrayList<String> from4 = new ArrayList<String>();
		ArrayList<String> from5 = new ArrayList<String>();
		ArrayList<String> from6 = new ArrayList<String>();
		ArrayList<String> from7 = new ArrayList<String>();

		ArrayList<String> monday = new ArrayList<String>();
		ArrayList<String> tuesday = new ArrayList<String>();
		ArrayList<String> wednsday = new ArrayList<String>();
		ArrayList<String> thursday = new ArrayList<String>();
		ArrayList<String> friday = new ArrayList<String>();
		ArrayList<String> saturday = new ArrayList<String>();
		ArrayList<String> sunday = new ArrayList<String>();

		// The main lists are replaced on each call, so calling this again does not append to old
		// results.
		main_monday = new ArrayList<String>();
		main_tuesday = new ArrayList<String>();
		main_wednsday = new ArrayList<String>();
		main_thursday = new ArrayList<String>();
		main_friday = new ArrayList<String>();
		main_saturday = new ArrayList<String>();
		main_sunday = new ArrayList<String>();
		// This reads the static clinic_added list of Doctor_Profile_Create_Screen. Day names must
		// match the English names exactly, and any other value is ignored. Index k of a day's from
		// list pairs with index k of its to list.
		for (int i = 0; i < Doctor_Profile_Create_Screen.clinic_added.size(); i++) {
			for (int j = 0; j < Doctor_Profile_Create_Screen.clinic_added.get(i).working_details.size(); j++) {
				String day = Doctor_Profile_Create_Screen.clinic_added.get(i).working_details
						.get(j).day;
				if (day.equals("Monday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to1.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from1.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Tuesday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to2.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from2.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Wednesday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to3.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from3.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Thursday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to4.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from4.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Friday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to5.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from5.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Saturday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to6.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from6.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				} else if (day.equals("Sunday")) {
					for (int k = 0; k < Doctor_Profile_Create_Screen.clinic_added
							.get(i).working_details.get(j).Working_time.size(); k++) {

						to7.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).till);

						from7.add(Doctor_Profile_Create_Screen.clinic_added
								.get(i).working_details.get(j).Working_time
								.get(k).from);

					}
				}
			}
		}

		int k;
		DateFormat formatter = new SimpleDateFormat("hh:mm aa");
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
		// Each from/till range expands into hourly slots, including both ends. For example, 09:00
		// AM to 12:00 PM books 09:00 AM, 10:00 AM, 11:00 AM and 12:00 PM. A till off the hourly
		// step still books the first slot past it. A till at or before from books only from.
		for (k = 0; k < to1.size(); k++) {
			try {
				// A range that fails to parse adds no slots and is skipped. The other ranges still
				// run.
				Date from = (Date) formatter.parse(from1.get(k));
				Date to = (Date) formatter.parse(to1.get(k));
				// The from slot is stored as given, while the later slots come from sdf. Both must
				// be spelled exactly like the Asset.time_array entries for the equals() matches
				// below to work.
				monday.add(from1.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					monday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		for (k = 0; k < to2.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from2.get(k));
				Date to = (Date) formatter.parse(to2.get(k));
				tuesday.add(from2.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					tuesday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to3.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from3.get(k));
				Date to = (Date) formatter.parse(to3.get(k));
				wednsday.add(from3.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					wednsday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to4.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from4.get(k));
				Date to = (Date) formatter.parse(to4.get(k));
				thursday.add(from4.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					thursday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to5.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from5.get(k));
				Date to = (Date) formatter.parse(to5.get(k));
				friday.add(from5.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					friday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to6.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from6.get(k));
				Date to = (Date) formatter.parse(to6.get(k));
				saturday.add(from6.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					saturday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		for (k = 0; k < to7.size(); k++) {
			try {
				Date from = (Date) formatter.parse(from7.get(k));
				Date to = (Date) formatter.parse(to7.get(k));
				sunday.add(from7.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + (60 * 60 * 1000));
					String time1 = sdf.format(from);
					sunday.add(time1);
				}

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// Each main list keeps the Asset.time_array entries in their original order, minus every
		// slot booked by an added clinic on that day.
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < monday.size(); l++) {
				if (monday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_monday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < tuesday.size(); l++) {
				if (tuesday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_tuesday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < wednsday.size(); l++) {
				if (wednsday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_wednsday.add(Asset.time_array[k]);
			}
		}

		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < thursday.size(); l++) {
				if (thursday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_thursday.add(Asset.time_array[k]);
			}
		}

		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < friday.size(); l++) {
				if (friday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_friday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < saturday.size(); l++) {
				if (saturday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_saturday.add(Asset.time_array[k]);
			}
		}
		for (k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < sunday.size(); l++) {
				if (sunday.get(l).equals(Asset.time_array[k])) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_sunday.add(Asset.time_array[k]);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EasyTracker.getInstance(this).activityStop(this);
		finish();
	}
}
