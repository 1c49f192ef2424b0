package com.app.colgate.Doctor;

import android.app.Activity;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import java.util.ArrayList;

/**
 * Screen for entering one more clinic while editing a profile. It takes name, address, pin and
 * city. Each weekday has a checkbox that opens that day's timing layout. The first from/till pair
 * of a day is always inside that layout. Pairs two to four are shown one at a time by the day's
 * add link through addtime1, addtime2 and addtime3, which feed from2, from3 and from4 (or the
 * day-suffixed spinners).
 */
public class Add_Clinic_For_Edit_Profile extends Activity {
	/**
	 * Naming: fromN/tillN is pair N of a day. The first "from" is form11 for Monday and
	 * form1_<day> for the other days. Each till list is rebuilt from its from choice, and each
	 * later from list is rebuilt from the till before it.
	 */
	Spinner form11, till1, from2, till2, from3, till3, from4, till4, form1_tue,till1_tue,from2_tue,till2_tue,from3_tue,till3_tue,from4_tue,form1_wend,till1_wend,from2_wend,till2_wend,from3_wend,till3_wend,from4_wend,form1_thus,till1_thus,from2_thus,till2_thus,from3_thus,till3_thus,from4_thus,form1_frid,till1_frid,from2_frid,till2_frid,from3_frid,till3_frid,from4_frid,till4_frid,form1_sat,till1_sat,from2_sat,till2_sat,from3_sat,till3_sat,from4_sat,form1_sundy,till1_sundy,from2_sundy,till2_sundy,from3_sundy,till3_sundy,from4_sundy;


	LinearLayout addtime1, addtime2, addtime3,addtime1__tue, addtime2__tue, addtime3__tue,addtime1_wnds, addtime2_wnds, addtime3_wnds,addtime1__thus, addtime2__thus, addtime3__thus,addtime1__frid, addtime2__frid, addtime3__frid,addtime1__sat, addtime2__sat, addtime3__sat,addtime1__sundy, addtime2__sundy, addtime3__sundy;
	TextView add_time, add_time_tue, add_time_wnds, add_time_thus, add_time_frid, add_time_sat, add_time_sundy,clinic_message,clinic_number;
	/**
	 * spinnerArrayAdapter1 is overwritten by every handler below, so it only ever holds the
	 * adapter built last, whichever spinner that was for.
	 */
	ArrayAdapter<String> spinnerArrayAdapter1,spinnerArrayAdapter2;
	EditText clinic_name, clinic_address, clinic_pin, clinic_city;
	/**
	 * These are boxed Booleans, so each is null, not false, until a listener first sets it.
	 * Unboxing one before then throws NullPointerException.
	 */
	Boolean monday_flag, monday_flag1, monday_flag2, monday_flag3,thusdy_flag, thusdy_flag1, thusdy_flag2, thusdy_flag3,
			fridy_flag, fridy_flag1, fridy_flag2, fridy_flag3,satdy_flag, satdy_flag1, satdy_flag2, satdy_flag3,sundy_flag, sundy_flag1, sundy_flag2, sundy_flag3;
	CheckBox monday, thusdy, fridy, satdy, sundy;
	ImageView close_addtime1, close_addtime2, close_addtime3,close_addtime1__tue, close_addtime2__tue, close_addtime3__tue,close_addtime1_wnds, close_addtime2_wnds, close_addtime3_wnds,close_addtime1__thus, close_addtime2__thus, close_addtime3__thus,close_addtime1__frid, close_addtime2__frid, close_addtime3__frid,close_addtime1__sat, close_addtime2__sat, close_addtime3__sat,close_addtime1__sundy, close_addtime2__sundy, close_addtime3__sundy,
			Add_clinic, Save;
	LinearLayout monday_layout, thusdy_layout, fridy_layout, satdy_layout, sundy_layout;
	TextView monday_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt;
	String Save_button_value;
	/**
	 * Static, so it is shared by every instance of this screen and outlives it. bindview calls
	 * size() on it, so it must be non-null before the screen is built.
	 */
	static ArrayList<Clinic_Data> clinic_added;

	/**
	 * Builds the whole screen: inflates clinic_add, looks up every view and wires every listener.
	 * It calls setContentView itself, so it has to run before any view lookup. Running it again
	 * inflates a fresh layout and rebinds everything.
	 */
	private void bindview() {
		setContentView(R.layout.clinic_add);
		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Reports the stop to analytics from the back button itself, before finish().
				EasyTracker.getInstance(Add_Clinic_For_Edit_Profile.this).activityStop(Add_Clinic_For_Edit_Profile.this);
				finish();
			}
		});
		clinic_message = (TextView) findViewById(R.id.clinic_message);
		clinic_number = (TextView) findViewById(R.id.clinic_number);
		// Only exactly one clinic takes the singular. Zero reads "0 clinics Added", and two reads
		// "2 clinics Added".
		if (clinic_added.size() == 1) {
			clinic_message.setText(clinic_added.size() + " clinic Added");
		} else {
			clinic_message.setText(clinic_added.size() + " clinics Added");
		}
		// The clinic being entered is numbered one past those already held. With two added it
		// reads "Clinic 3".
		clinic_number.setText("Clinic " + (clinic_added.size() + 1));
		monday = (CheckBox) findViewById(R.id.monday);
		tuesday = (CheckBox) findViewById(R.id.tuesday);
		wensdy = (CheckBox) findViewById(R.id.wednesday);
		thusdy = (CheckBox) findViewById(R.id.thursday);
		fridy = (CheckBox) findViewById(R.id.Friday);
		satdy = (CheckBox) findViewById(R.id.saturday);
		sundy = (CheckBox) findViewById(R.id.sunday);
		monday_txt = (TextView) findViewById(R.id.monday_txt);
		tuesday_txt = (TextView) findViewById(R.id.tuesday_txt);
		wensdy_txt = (TextView) findViewById(R.id.wednesday_txt);
		thusdy_txt = (TextView) findViewById(R.id.thursday_txt);
		fridy_txt = (TextView) findViewById(R.id.Friday_txt);
		satdy_txt = (TextView) findViewById(R.id.saturday_txt);
		sundy_txt = (TextView) findViewById(R.id.sunday_txt);
		Add_clinic = (ImageView) findViewById(R.id.add_clinic_btn);
		Save = (ImageView) findViewById(R.id.save_btn);
		clinic_name = (EditText) findViewById(R.id.clinic_name);
		clinic_address = (EditText) findViewById(R.id.clinic_address);
		clinic_pin = (EditText) findViewById(R.id.clinic_pin);
		clinic_city = (EditText) findViewById(R.id.clinic_city);

		// Accepts only letters, digits and spaces, and nothing beyond 25 characters
		final InputFilter filter = new InputFilter() {

			// Returning null keeps the input as typed. Returning "" drops the whole inserted
			// chunk, so pasting "ab-c" inserts nothing rather than "abc". A deletion has an empty
			// source, and its replacement is empty either way, so deleting still works past the
			// bound.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				System.out.println("End  " + dend);
				// The bound is on dend, where the replaced range ends in the current text. Typing
				// at the end of 24 characters gives dend 24 and is accepted, making 25. The next
				// keystroke there has dend 25 and is refused.
				if (dend < 25) {

					for (int i = start; i < end; i++) {
						// Character.isSpace accepts only the ASCII space, tab, line feed, form
						// feed and carriage return. Any other Unicode space is refused like
						// punctuation.
						if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.isSpace(source.charAt(i))) {
								return "";
							}
						}

					return null;

				} else {
					return "";
				}
			}
		};

		// One filter instance serves both fields because it keeps no state. setFilters replaces
		// any filters the layout gave these fields, such as a maxLength. Address and pin get no
		// filter.
		clinic_city.setFilters(new InputFilter[] { filter });
		clinic_name.setFilters(new InputFilter[] { filter });
		add_time = (TextView) findViewById(R.id.addnew);
		addtime1 = (LinearLayout) findViewById(R.id.add_time_2);
		addtime2 = (LinearLayout) findViewById(R.id.add_time_3);
		addtime3 = (LinearLayout) findViewById(R.id.add_time_4);
		// ORing keeps the paint flags already set and only adds the underline.
		add_time.setPaintFlags(add_time.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		add_time_wnds = (TextView) findViewById(R.id.add_time_wend);
		addtime1_wnds = (LinearLayout) findViewById(R.id.addtime2_wend);
		addtime2_wnds = (LinearLayout) findViewById(R.id.addtime3_wend);
		addtime3_wnds = (LinearLayout) findViewById(R.id.addtime4_wend);
		add_time_wnds.setPaintFlags(add_time_wnds.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		add_time_tue = (TextView) findViewById(R.id.addnew_tue);
		addtime1__tue = (LinearLayout) findViewById(R.id.add_time_2_tue);
		addtime2__tue = (LinearLayout) findViewById(R.id.add_time_3_tue);
		addtime3__tue = (LinearLayout) findViewById(R.id.add_time_4_tue);
		add_time_tue.setPaintFlags(add_time_tue.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		add_time_thus = (TextView) findViewById(R.id.addnew_thus);
		addtime1__thus = (LinearLayout) findViewById(R.id.add_time_2_thus);
		addtime2__thus = (LinearLayout) findViewById(R.id.add_time_3_thus);
		addtime3__thus = (LinearLayout) findViewById(R.id.add_time_4_thus);

		add_time_frid = (TextView) findViewById(R.id.addnew_frid);
		addtime1__frid = (LinearLayout) findViewById(R.id.add_time_2_frid);
		addtime2__frid = (LinearLayout) findViewById(R.id.add_time_3_frid);
		addtime3__frid = (LinearLayout) findViewById(R.id.add_time_4_frid);

		add_time_sat = (TextView) findViewById(R.id.addnew_sat);
		addtime1__sat = (LinearLayout) findViewById(R.id.add_time_2_sat);
		addtime2__sat = (LinearLayout) findViewById(R.id.add_time_3_sat);
		addtime3__sat = (LinearLayout) findViewById(R.id.add_time_4_sat);

		add_time_sundy = (TextView) findViewById(R.id.addnew_sundy);
		addtime1__sundy = (LinearLayout) findViewById(R.id.add_time_2_sundy);
		addtime2__sundy = (LinearLayout) findViewById(R.id.add_time_3_sundy);
		addtime3__sundy = (LinearLayout) findViewById(R.id.add_time_4_sundy);
		add_time_thus.setPaintFlags(add_time_thus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		add_time_frid.setPaintFlags(add_time_frid.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		add_time_sat.setPaintFlags(add_time_sat.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		add_time_sundy.setPaintFlags(add_time_sundy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// Every day's timing layout starts hidden. Only a checkbox click that passes checkCong
		// shows it.
		monday_layout = (LinearLayout) findViewById(R.id.layout_add_timing1);
		monday_layout.setVisibility(View.GONE);
		tuesday_layout = (LinearLayout) findViewById(R.id.layout_add_timing2);
		tuesday_layout.setVisibility(View.GONE);
		wensdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing3);
		wensdy_layout.setVisibility(View.GONE);
		thusdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing4);
		thusdy_layout.setVisibility(View.GONE);
		fridy_layout = (LinearLayout) findViewById(R.id.layout_add_timing5);
		fridy_layout.setVisibility(View.GONE);
		satdy_layout = (LinearLayout) findViewById(R.id.layout_add_timing6);
		satdy_layout.setVisibility(View.GONE);

		form11 = (Spinner) findViewById(R.id.form1);
		till1 = (Spinner) findViewById(R.id.till1);
		from2 = (Spinner) findViewById(R.id.from2);
		till2 = (Spinner) findViewById(R.id.till2);
		from3 = (Spinner) findViewById(R.id.from3);
		till3 = (Spinner) findViewById(R.id.till3);
		from4 = (Spinner) findViewById(R.id.from4);
		till4 = (Spinner) findViewById(R.id.till4);

		form1_tue = (Spinner) findViewById(R.id.form1_tue);
		till1_tue = (Spinner) findViewById(R.id.till1_tue);
		from2_tue = (Spinner) findViewById(R.id.from2_tue);
		till2_tue = (Spinner) findViewById(R.id.till2_tue);
		from3_tue = (Spinner) findViewById(R.id.from3_tue);
		till3_tue = (Spinner) findViewById(R.id.till3_tue);
		from4_tue = (Spinner) findViewById(R.id.from4_tue);
		till4_tue = (Spinner) findViewById(R.id.till4_tue);

		form1_wend = (Spinner) findViewById(R.id.form1_wend);
		till1_wend = (Spinner) findViewById(R.id.till1_wend);
		from2_wend = (Spinner) findViewById(R.id.from2_wend);
		till2_wend = (Spinner) findViewById(R.id.till2_wend);
		from3_wend = (Spinner) findViewById(R.id.from3_wend);
		till3_wend = (Spinner) findViewById(R.id.till3_wend);
		from4_wend = (Spinner) findViewById(R.id.from4_wend);
		till4_wend = (Spinner) findViewById(R.id.till4_wend);

		form1_thus = (Spinner) findViewById(R.id.form1_thus);
		till1_thus = (Spinner) findViewById(R.id.till1_thus);
		from2_thus = (Spinner) findViewById(R.id.from2_thus);
		till2_thus = (Spinner) findViewById(R.id.till2_thus);
		from3_thus = (Spinner) findViewById(R.id.from3_thus);
		till3_thus = (Spinner) findViewById(R.id.till3_thus);
		from4_thus = (Spinner) findViewById(R.id.from4_thus);
		till4_thus = (Spinner) findViewById(R.id.till4_thus);

		form1_frid = (Spinner) findViewById(R.id.form1_frid);
		till1_frid = (Spinner) findViewById(R.id.till1_frid);
		from2_frid = (Spinner) findViewById(R.id.from2_frid);
		till2_frid = (Spinner) findViewById(R.id.till2_frid);
		from3_frid = (Spinner) findViewById(R.id.from3_frid);
		till3_frid = (Spinner) findViewById(R.id.till3_frid);
		from4_frid = (Spinner) findViewById(R.id.from4_frid);
		till4_frid = (Spinner) findViewById(R.id.till4_frid);

		form1_sat = (Spinner) findViewById(R.id.form1_sat);
		till1_sat = (Spinner) findViewById(R.id.till1_sat);
		from2_sat = (Spinner) findViewById(R.id.from2_sat);
		till2_sat = (Spinner) findViewById(R.id.till2_sat);
		from3_sat = (Spinner) findViewById(R.id.from3_sat);
		till3_sat = (Spinner) findViewById(R.id.till3_sat);
		from4_sat = (Spinner) findViewById(R.id.from4_sat);
		till4_sat = (Spinner) findViewById(R.id.till4_sat);

		form1_sundy = (Spinner) findViewById(R.id.form1_sundy);
		till1_sundy = (Spinner) findViewById(R.id.till1_sundy);
		from2_sundy = (Spinner) findViewById(R.id.from2_sundy);
		till2_sundy = (Spinner) findViewById(R.id.till2_sundy);
		from3_sundy = (Spinner) findViewById(R.id.from3_sundy);
		till3_sundy = (Spinner) findViewById(R.id.till3_sundy);
		from4_sundy = (Spinner) findViewById(R.id.from4_sundy);
		till4_sundy = (Spinner) findViewById(R.id.till4_sundy);

		close_addtime1 = (ImageView) findViewById(R.id.close_add_time_2);
		close_addtime2 = (ImageView) findViewById(R.id.close_add_time_3);
		close_addtime3 = (ImageView) findViewById(R.id.close_add_time_4);

		close_addtime1_wnds = (ImageView) findViewById(R.id.close_addtime2_wend);
		close_addtime2_wnds = (ImageView) findViewById(R.id.close_addtime3_wend);
		close_addtime3_wnds = (ImageView) findViewById(R.id.close_addtime4_wend);

		close_addtime1__tue = (ImageView) findViewById(R.id.close_add_time_2_tue);
		close_addtime2__tue = (ImageView) findViewById(R.id.close_add_time_3_tue);
		close_addtime3__tue = (ImageView) findViewById(R.id.close_add_time_4_tue);

		close_addtime1__thus = (ImageView) findViewById(R.id.close_add_time_2_thus);
		close_addtime2__thus = (ImageView) findViewById(R.id.close_add_time_3_thus);
		close_addtime3__thus = (ImageView) findViewById(R.id.close_add_time_4_thus);

		close_addtime1__frid = (ImageView) findViewById(R.id.close_add_time_2_frid);
		close_addtime2__frid = (ImageView) findViewById(R.id.close_add_time_3_frid);
		close_addtime3__frid = (ImageView) findViewById(R.id.close_add_time_4_frid);

		close_addtime1__sat = (ImageView) findViewById(R.id.close_add_time_2_sat);
		close_addtime2__sat = (ImageView) findViewById(R.id.close_add_time_3_sat);
		close_addtime3__sat = (ImageView) findViewById(R.id.close_add_time_4_sat);

		close_addtime1__sundy = (ImageView) findViewById(R.id.close_add_time_2_sundy);
		close_addtime2__sundy = (ImageView) findViewById(R.id.close_add_time_3_sundy);
		close_addtime3__sundy = (ImageView) findViewById(R.id.close_add_time_4_sundy);

		close_addtime1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Removing pair two. It is then the only extra pair gone, so no close button stays
				// visible and the add link comes back.
				addtime1.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				// The flag follows whether the slot is shown. The slot's spinners keep whatever
				// they last held.
				monday_flag1 = false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
			}
		});

		close_addtime2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Removing pair three hands the close button back to pair two. Because only the
				// newest pair ever shows a close button, pairs are always removed last-added
				// first.
				addtime2.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag2 = false;
				close_addtime1.setVisibility(View.VISIBLE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
			}
		});
		close_addtime3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Removing pair four brings back the add link, which was hidden while four pairs
				// showed. The close button moves to pair three.
				addtime3.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag3 = false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.VISIBLE);
				close_addtime3.setVisibility(View.GONE);
			}
		});

		close_addtime1_wnds.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Wednesday. The _wnds views go with the
				// _wend spinners and the wensdy flags.
				addtime1_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag1 = false;
				close_addtime1_wnds.setVisibility(View.GONE);
				close_addtime2_wnds.setVisibility(View.GONE);
				close_addtime3_wnds.setVisibility(View.GONE);
			}
		});

		close_addtime2_wnds.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag2 = false;
				close_addtime1_wnds.setVisibility(View.VISIBLE);
				close_addtime2_wnds.setVisibility(View.GONE);
				close_addtime3_wnds.setVisibility(View.GONE);
			}
		});
		close_addtime3_wnds.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3_wnds.setVisibility(View.GONE);
				add_time_wnds.setVisibility(View.VISIBLE);
				wensdy_flag3 = false;
				close_addtime1_wnds.setVisibility(View.GONE);
				close_addtime2_wnds.setVisibility(View.VISIBLE);
				close_addtime3_wnds.setVisibility(View.GONE);
			}
		});

		close_addtime1__tue.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Tuesday's slots and flags.
				addtime1__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag1 = false;
				close_addtime1__tue.setVisibility(View.GONE);
				close_addtime2__tue.setVisibility(View.GONE);
				close_addtime3__tue.setVisibility(View.GONE);
			}
		});

		close_addtime2__tue.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag2 = false;
				close_addtime1__tue.setVisibility(View.VISIBLE);
				close_addtime2__tue.setVisibility(View.GONE);
				close_addtime3__tue.setVisibility(View.GONE);
			}
		});
		close_addtime3__tue.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3__tue.setVisibility(View.GONE);
				add_time_tue.setVisibility(View.VISIBLE);
				tuesday_flag3 = false;
				close_addtime1__tue.setVisibility(View.GONE);
				close_addtime2__tue.setVisibility(View.VISIBLE);
				close_addtime3__tue.setVisibility(View.GONE);
			}
		});

		close_addtime1__sat.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Saturday's slots and flags.
				addtime1__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag1 = false;
				close_addtime1__sat.setVisibility(View.GONE);
				close_addtime2__sat.setVisibility(View.GONE);
				close_addtime3__sat.setVisibility(View.GONE);
			}
		});

		close_addtime2__sat.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag2 = false;
				close_addtime1__sat.setVisibility(View.VISIBLE);
				close_addtime2__sat.setVisibility(View.GONE);
				close_addtime3__sat.setVisibility(View.GONE);
			}
		});
		close_addtime3__sat.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3__sat.setVisibility(View.GONE);
				add_time_sat.setVisibility(View.VISIBLE);
				satdy_flag3 = false;
				close_addtime1__sat.setVisibility(View.GONE);
				close_addtime2__sat.setVisibility(View.VISIBLE);
				close_addtime3__sat.setVisibility(View.GONE);
			}
		});

		close_addtime1__thus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Thursday's slots and flags.
				addtime1__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag1 = false;
				close_addtime1__thus.setVisibility(View.GONE);
				close_addtime2__thus.setVisibility(View.GONE);
				close_addtime3__thus.setVisibility(View.GONE);
			}
		});
		close_addtime2__thus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag2 = false;
				close_addtime1__thus.setVisibility(View.VISIBLE);
				close_addtime2__thus.setVisibility(View.GONE);
				close_addtime3__thus.setVisibility(View.GONE);
			}
		});
		close_addtime3__thus.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3__thus.setVisibility(View.GONE);
				add_time_thus.setVisibility(View.VISIBLE);
				thusdy_flag3 = false;
				close_addtime1__thus.setVisibility(View.GONE);
				close_addtime2__thus.setVisibility(View.VISIBLE);
				close_addtime3__thus.setVisibility(View.GONE);
			}
		});

		close_addtime1__frid.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Friday's slots and flags.
				addtime1__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag1 = false;
				close_addtime1__frid.setVisibility(View.GONE);
				close_addtime2__frid.setVisibility(View.GONE);
				close_addtime3__frid.setVisibility(View.GONE);
			}
		});
		close_addtime2__frid.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag2 = false;
				close_addtime1__frid.setVisibility(View.VISIBLE);
				close_addtime2__frid.setVisibility(View.GONE);
				close_addtime3__frid.setVisibility(View.GONE);
			}
		});
		close_addtime3__frid.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3__frid.setVisibility(View.GONE);
				add_time_frid.setVisibility(View.VISIBLE);
				fridy_flag3 = false;
				close_addtime1__frid.setVisibility(View.GONE);
				close_addtime2__frid.setVisibility(View.VISIBLE);
				close_addtime3__frid.setVisibility(View.GONE);
			}
		});

		close_addtime1__sundy.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Same last-first removal as Monday's, for Sunday's slots and flags.
				addtime1__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag1 = false;
				close_addtime1__sundy.setVisibility(View.GONE);
				close_addtime2__sundy.setVisibility(View.GONE);
				close_addtime3__sundy.setVisibility(View.GONE);
			}
		});
		close_addtime2__sundy.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag2 = false;
				close_addtime1__sundy.setVisibility(View.VISIBLE);
				close_addtime2__sundy.setVisibility(View.GONE);
				close_addtime3__sundy.setVisibility(View.GONE);
			}
		});
		close_addtime3__sundy.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3__sundy.setVisibility(View.GONE);
				add_time_sundy.setVisibility(View.VISIBLE);
				sundy_flag3 = false;
				close_addtime1__sundy.setVisibility(View.GONE);
				close_addtime2__sundy.setVisibility(View.VISIBLE);
				close_addtime3__sundy.setVisibility(View.GONE);
			}
		});

		// Sunday's layout is looked up here, after the close buttons are wired. Like the other
		// days, it starts hidden.
		sundy_layout = (LinearLayout) findViewById(R.id.layout_add_timing7);
		sundy_layout.setVisibility(View.GONE);

		satdy_layout.setVisibility(View.GONE);
		fridy_layout.setVisibility(View.GONE);
		thusdy_layout.setVisibility(View.GONE);

		/* MONDAY */
		monday.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// This also runs when the click handler below unchecks the box after a refused
				// check, so the flag drops to false there too.
				monday_flag = isChecked;
				
			}
		});

		// A click is handled after the checked state has already toggled, so this runs after the
		// listener above. The flag set here replaces that one, and it follows the layout's
		// visibility, not isChecked.
		monday.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// checkCong decides whether Monday may be opened. When it refuses, the box is
				// unchecked again, ERROR_LIST is shown, and the layout stays as it was.
				if(checkCong(main_monday)){
					System.out.println("clicked");
					if (monday_layout.getVisibility() == View.VISIBLE) {
						monday_layout.setVisibility(View.GONE);
						monday_flag = false;
					} else {
						monday_layout.setVisibility(View.VISIBLE);
						monday_flag = true;
					}	
				}else{
					System.out.println("toast");
					monday.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});
		// Shows the first hidden extra pair, in the order two, three, four. Each new from spinner
		// is filled from monday_aList as remove_array leaves it for the previous pair's till
		// value. That call passes false, as a till spinner does. When addtime3 is already shown,
		// nothing happens; by then the link is hidden anyway.
		add_time.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {


				if(checkCong(main_monday)){
					if (addtime1.getVisibility() == View.GONE) {
						// The list is recomputed here rather than taken from till1's own listener,
						// because monday_aList is shared by every day and may hold another day's
						// list by now.
						remove_array(till1.getSelectedItem().toString(), main_monday, false);
						
						
						// An empty list means nothing remains to offer after till1. In that case
						// the pair is not added and the alert is shown instead.
						if (monday_aList.size() >= 1) {
	
							monday_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2.setAdapter(spinnerArrayAdapter1);
							addtime1.setVisibility(View.VISIBLE);
							// Only the newest pair's close button is visible, which keeps removal
							// in last-first order.
							close_addtime1.setVisibility(View.VISIBLE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {

						if (addtime2.getVisibility() == View.GONE) {
							remove_array(till2.getSelectedItem().toString(), main_monday, false);
							if (monday_aList.size() >= 1) {

								monday_flag2 = true;
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3.setAdapter(spinnerArrayAdapter1);
								addtime2.setVisibility(View.VISIBLE);
								close_addtime1.setVisibility(View.GONE);
								close_addtime2.setVisibility(View.VISIBLE);
								close_addtime3.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
							if (addtime3.getVisibility() == View.GONE) {
								remove_array(till3.getSelectedItem().toString(), main_monday, false);
								if (monday_aList.size() >= 1) {

									monday_flag3 = true;
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4.setAdapter(spinnerArrayAdapter1);
									addtime3.setVisibility(View.VISIBLE);
									// With all four pairs shown, the add link is hidden. INVISIBLE
									// keeps its space, so the row does not shift.
									add_time.setVisibility(View.INVISIBLE);
									close_addtime1.setVisibility(View.GONE);
									close_addtime2.setVisibility(View.GONE);
									close_addtime3.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}

					}	
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		/* TUESDAY */
		tuesday.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Tuesday mirrors Monday: this flag is replaced by the click handler just below.
				tuesday_flag = isChecked;
			}
		});
		tuesday.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_tuesday. A refused check unchecks the box,
				// which also clears tuesday_flag through the listener above.
				if(checkCong(main_tuesday)){
					System.out.println("clicked");
					if (tuesday_layout.getVisibility() == View.VISIBLE) {
						tuesday_layout.setVisibility(View.GONE);
						tuesday_flag = false;
					} else {
						tuesday_layout.setVisibility(View.VISIBLE);
						tuesday_flag = true;
					}	
				}else{
					System.out.println("toast");
					tuesday.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
				
			}
		});

		add_time_tue.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, reading Tuesday's till spinners and
				// filling Tuesday's from spinners. The working list is still monday_aList.
				if(checkCong(main_tuesday)){
					if (addtime1__tue.getVisibility() == View.GONE) {
						remove_array(till1_tue.getSelectedItem().toString(), main_tuesday, false);
						if (monday_aList.size() >= 1) {
	
							tuesday_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_tue.setAdapter(spinnerArrayAdapter1);
							addtime1__tue.setVisibility(View.VISIBLE);
							close_addtime1__tue.setVisibility(View.VISIBLE);
							close_addtime2__tue.setVisibility(View.GONE);
							close_addtime3__tue.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2__tue.getVisibility() == View.GONE) {
							remove_array(till2_tue.getSelectedItem().toString(), main_tuesday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2__tue.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_tue.setAdapter(spinnerArrayAdapter1);
	
								tuesday_flag2 = true;
								close_addtime1__tue.setVisibility(View.GONE);
								close_addtime2__tue.setVisibility(View.VISIBLE);
								close_addtime3__tue.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
							if (addtime3__tue.getVisibility() == View.GONE) {
								remove_array(till3_tue.getSelectedItem().toString(), main_tuesday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3__tue.setVisibility(View.VISIBLE);
									add_time_tue.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_tue.setAdapter(spinnerArrayAdapter1);
	
									tuesday_flag3 = true;
									close_addtime1__tue.setVisibility(View.GONE);
									close_addtime2__tue.setVisibility(View.GONE);
									close_addtime3__tue.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}	
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		/* WEDNESDAY */
		wensdy.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				wensdy_flag = isChecked;
			}
		});
		wensdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_wednsday.
				if(checkCong(main_wednsday)){
					System.out.println("clicked");
					if (wensdy_layout.getVisibility() == View.VISIBLE) {
						wensdy_layout.setVisibility(View.GONE);
						wensdy_flag = false;
					} else {
						wensdy_layout.setVisibility(View.VISIBLE);
						wensdy_flag = true;
					}	
				}else{
					System.out.println("toast");
					wensdy.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		add_time_wnds.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, for Wednesday's _wend spinners and
				// _wnds slots.
				if(checkCong(main_wednsday)){
					if (addtime1_wnds.getVisibility() == View.GONE) {
						remove_array(till1_wend.getSelectedItem().toString(), main_wednsday, false);
						if (monday_aList.size() >= 1) {
	
							wensdy_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_wend.setAdapter(spinnerArrayAdapter1);
							addtime1_wnds.setVisibility(View.VISIBLE);
							close_addtime1_wnds.setVisibility(View.VISIBLE);
							close_addtime2_wnds.setVisibility(View.GONE);
							close_addtime3_wnds.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2_wnds.getVisibility() == View.GONE) {
							remove_array(till2_wend.getSelectedItem().toString(), main_wednsday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2_wnds.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_wend.setAdapter(spinnerArrayAdapter1);
	
								wensdy_flag2 = true;
								close_addtime1_wnds.setVisibility(View.GONE);
								close_addtime2_wnds.setVisibility(View.VISIBLE);
								close_addtime3_wnds.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
	
							if (addtime3_wnds.getVisibility() == View.GONE) {
								remove_array(till3_wend.getSelectedItem().toString(), main_wednsday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3_wnds.setVisibility(View.VISIBLE);
									add_time_wnds.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_wend.setAdapter(spinnerArrayAdapter1);
	
									wensdy_flag3 = true;
									close_addtime1_wnds.setVisibility(View.GONE);
									close_addtime2_wnds.setVisibility(View.GONE);
									close_addtime3_wnds.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		/* THURSDAY */
		thusdy.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				thusdy_flag = isChecked;
			}
		});
		thusdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_thursday.
				if(checkCong(main_thursday)){
					System.out.println("clicked");
					if (thusdy_layout.getVisibility() == View.VISIBLE) {

						thusdy_layout.setVisibility(View.GONE);
						thusdy_flag = false;
					} else {
						thusdy_layout.setVisibility(View.VISIBLE);
						thusdy_flag = true;
					}	
				}else{
					System.out.println("toast");
					thusdy.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
				
			}
		});

		/* FRIDAY */
		fridy.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				fridy_flag = isChecked;
			}
		});
		fridy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_friday.
				if(checkCong(main_friday)){
					System.out.println("clicked");
					if (fridy_layout.getVisibility() == View.VISIBLE) {
						fridy_layout.setVisibility(View.GONE);
						fridy_flag = false;
					} else {
						fridy_layout.setVisibility(View.VISIBLE);
						fridy_flag = true;
					}	
				}else{
					System.out.println("toast");
					fridy.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		/* SATURDAY */
		satdy.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				satdy_flag = isChecked;
			}
		});
		satdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_saturday.
				if(checkCong(main_saturday)){
					System.out.println("clicked");
					if (satdy_layout.getVisibility() == View.VISIBLE) {
						satdy_layout.setVisibility(View.GONE);
						satdy_flag = false;
					} else {
						satdy_layout.setVisibility(View.VISIBLE);
						satdy_flag = true;
					}	
				}else{
					System.out.println("toast");
					satdy.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		/* SUNDAY */
		sundy.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sundy_flag = isChecked;
			}
		});
		sundy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same gate as Monday's, with main_sunday.
				if(checkCong(main_sunday)){
					System.out.println("clicked");
					if (sundy_layout.getVisibility() == View.VISIBLE) {
						sundy_layout.setVisibility(View.GONE);
						sundy_flag = false;
					} else {
						sundy_layout.setVisibility(View.VISIBLE);
						sundy_flag = true;
					}	
				}else{
					System.out.println("toast");
					sundy.setChecked(false);
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		add_time_thus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, for Thursday's spinners and slots.
				if(checkCong(main_thursday)){
					if (addtime1__thus.getVisibility() == View.GONE) {
						remove_array(till1_thus.getSelectedItem().toString(), main_thursday, false);
						if (monday_aList.size() >= 1) {
	
							addtime1__thus.setVisibility(View.VISIBLE);
	
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_thus.setAdapter(spinnerArrayAdapter1);
	
							thusdy_flag1 = true;
							close_addtime1__thus.setVisibility(View.VISIBLE);
							close_addtime2__thus.setVisibility(View.GONE);
							close_addtime3__thus.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2__thus.getVisibility() == View.GONE) {
							remove_array(till2_thus.getSelectedItem().toString(), main_thursday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2__thus.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_thus.setAdapter(spinnerArrayAdapter1);
	
								thusdy_flag2 = true;
								close_addtime1__thus.setVisibility(View.GONE);
								close_addtime2__thus.setVisibility(View.VISIBLE);
								close_addtime3__thus.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
							if (addtime3__thus.getVisibility() == View.GONE) {
								remove_array(till3_thus.getSelectedItem().toString(), main_thursday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3__thus.setVisibility(View.VISIBLE);
									add_time_thus.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_thus.setAdapter(spinnerArrayAdapter1);
	
									thusdy_flag3 = true;
									close_addtime1__thus.setVisibility(View.GONE);
									close_addtime2__thus.setVisibility(View.GONE);
									close_addtime3__thus.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		add_time_frid.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, for Friday's spinners and slots.
				if(checkCong(main_friday)){
					if (addtime1__frid.getVisibility() == View.GONE) {
						remove_array(till1_frid.getSelectedItem().toString(), main_friday, false);
						if (monday_aList.size() >= 1) {
	
							fridy_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_frid.setAdapter(spinnerArrayAdapter1);
							addtime1__frid.setVisibility(View.VISIBLE);
							close_addtime1__frid.setVisibility(View.VISIBLE);
							close_addtime2__frid.setVisibility(View.GONE);
							close_addtime3__frid.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2__frid.getVisibility() == View.GONE) {
							remove_array(till2_frid.getSelectedItem().toString(), main_friday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2__frid.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_frid.setAdapter(spinnerArrayAdapter1);
	
								fridy_flag2 = true;
								close_addtime1__frid.setVisibility(View.GONE);
								close_addtime2__frid.setVisibility(View.VISIBLE);
								close_addtime3__frid.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
	
							if (addtime3__frid.getVisibility() == View.GONE) {
								remove_array(till3_frid.getSelectedItem().toString(), main_friday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3__frid.setVisibility(View.VISIBLE);
									add_time_frid.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_frid.setAdapter(spinnerArrayAdapter1);
	
									fridy_flag3 = true;
									close_addtime1__frid.setVisibility(View.GONE);
									close_addtime2__frid.setVisibility(View.GONE);
									close_addtime3__frid.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}	
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		add_time_sat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, for Saturday's spinners and slots.
				if(checkCong(main_saturday)){
					if (addtime1__sat.getVisibility() == View.GONE) {
						remove_array(till1_sat.getSelectedItem().toString(), main_saturday, false);
						if (monday_aList.size() >= 1) {
	
							satdy_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_sat.setAdapter(spinnerArrayAdapter1);
							addtime1__sat.setVisibility(View.VISIBLE);
							close_addtime1__sat.setVisibility(View.VISIBLE);
							close_addtime2__sat.setVisibility(View.GONE);
							close_addtime3__sat.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2__sat.getVisibility() == View.GONE) {
							remove_array(till2_sat.getSelectedItem().toString(), main_saturday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2__sat.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_sat.setAdapter(spinnerArrayAdapter1);
	
								satdy_flag2 = true;
								close_addtime1__sat.setVisibility(View.GONE);
								close_addtime2__sat.setVisibility(View.VISIBLE);
								close_addtime3__sat.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
	
							if (addtime3__sat.getVisibility() == View.GONE) {
								remove_array(till3_sat.getSelectedItem().toString(), main_saturday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3__sat.setVisibility(View.VISIBLE);
									add_time_sat.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_sat.setAdapter(spinnerArrayAdapter1);
	
									satdy_flag3 = true;
									close_addtime1__sat.setVisibility(View.GONE);
									close_addtime2__sat.setVisibility(View.GONE);
									close_addtime3__sat.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}	
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		add_time_sundy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Same three-step reveal as Monday's add link, for Sunday's spinners and slots.
				if(checkCong(main_sunday)){
					if (addtime1__sundy.getVisibility() == View.GONE) {
						remove_array(till1_sundy.getSelectedItem().toString(), main_sunday, false);
						if (monday_aList.size() >= 1) {
	
							sundy_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2_sundy.setAdapter(spinnerArrayAdapter1);
							addtime1__sundy.setVisibility(View.VISIBLE);
							close_addtime1__sundy.setVisibility(View.VISIBLE);
							close_addtime2__sundy.setVisibility(View.GONE);
							close_addtime3__sundy.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {
						if (addtime2__sundy.getVisibility() == View.GONE) {
							remove_array(till2_sundy.getSelectedItem().toString(), main_sunday, false);
							if (monday_aList.size() >= 1) {
	
								addtime2__sundy.setVisibility(View.VISIBLE);
	
								spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
								from3_sundy.setAdapter(spinnerArrayAdapter1);
	
								sundy_flag2 = true;
								close_addtime1__sundy.setVisibility(View.GONE);
								close_addtime2__sundy.setVisibility(View.VISIBLE);
								close_addtime3__sundy.setVisibility(View.GONE);
							} else {
								Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
							}
						} else {
	
							if (addtime3__sundy.getVisibility() == View.GONE) {
								remove_array(till3_sundy.getSelectedItem().toString(), main_sunday, false);
								if (monday_aList.size() >= 1) {
	
									addtime3__sundy.setVisibility(View.VISIBLE);
									add_time_sundy.setVisibility(View.INVISIBLE);
	
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4_sundy.setAdapter(spinnerArrayAdapter1);
	
									sundy_flag3 = true;
									close_addtime1__sundy.setVisibility(View.GONE);
									close_addtime2__sundy.setVisibility(View.GONE);
									close_addtime3__sundy.setVisibility(View.VISIBLE);
								} else {
									Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
								}
							}
						}
	
					}	
				}else{
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
				}
				
			}
		});

		/* Spinners: MONDAY */
		remove_frist(main_monday);

		// Prints Monday's starting list to the console. It does not touch the spinners.
		for (int i = 0; i < monday_aList.size(); i++) {
			System.out.println("out  " + monday_aList.get(i));

		}
		// The first Monday list is monday_aList as remove_frist(main_monday) just left it, so that
		// call has to come first.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form11.setAdapter(spinnerArrayAdapter);
		// Setting an adapter on a Spinner makes it report its first item as selected. So this
		// chain runs from form11 down to till4 once at start-up, and again from any spinner the
		// user changes, rebuilding every list after it.
		form11.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// From spinners pass true and till spinners pass false. The result is read back
				// from monday_aList on the next line, so nothing may run between the two.
				remove_array(form11.getSelectedItem().toString(), main_monday, true);

				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				// Replacing till1's adapter resets its selection to the first item, which drops
				// any earlier choice there.
				till1.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till1.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		from2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("from2.getSelectedItem().toString(  " + from2.getSelectedItem().toString());
				remove_array(from2.getSelectedItem().toString(), main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3.getSelectedItem().toString(), main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4.getSelectedItem().toString(), main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// The last till has no later spinner to feed, so selecting in it does nothing.
		till4.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: TUESDAY */
		remove_frist(main_tuesday);

		// This local hides the field of the same name, so the field is not set here. monday_aList
		// now holds the list remove_frist built for Tuesday, and the same chain runs from
		// form1_tue to till4_tue.
		ArrayAdapter<String> spinnerArrayAdapter2 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_tue.setAdapter(spinnerArrayAdapter2);
		form1_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_tue.getSelectedItem().toString(), main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_tue.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_tue.getSelectedItem().toString(), main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_tue.getSelectedItem().toString(), main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_tue.getSelectedItem().toString(), main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_tue.getSelectedItem().toString(), main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_tue.getSelectedItem().toString(), main_tuesday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_tue.getSelectedItem().toString(), main_tuesday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_tue.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Tuesday till: nothing follows it.
		till4_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: WEDNESDAY */
		remove_frist(main_wednsday);

		// remove_frist(main_wednsday) has just refilled monday_aList, replacing Tuesday's list.
		// The same chain runs from form1_wend to till4_wend.
		spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_wend.setAdapter(spinnerArrayAdapter);
		form1_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_wend.getSelectedItem().toString(), main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_wend.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_wend.getSelectedItem().toString(), main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_wend.getSelectedItem().toString(), main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_wend.getSelectedItem().toString(), main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_wend.getSelectedItem().toString(), main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_wend.getSelectedItem().toString(), main_wednsday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_wend.getSelectedItem().toString(), main_wednsday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_wend.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Wednesday till: nothing follows it.
		till4_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: THURSDAY */
		remove_frist(main_thursday);

		// The list is refilled for Thursday first; the chain runs from form1_thus to till4_thus.
		spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_thus.setAdapter(spinnerArrayAdapter);
		form1_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_thus.getSelectedItem().toString(), main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_thus.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_thus.getSelectedItem().toString(), main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_thus.getSelectedItem().toString(), main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_thus.getSelectedItem().toString(), main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_thus.getSelectedItem().toString(), main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_thus.getSelectedItem().toString(), main_thursday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_thus.getSelectedItem().toString(), main_thursday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_thus.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Thursday till: nothing follows it.
		till4_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: FRIDAY */
		remove_frist(main_friday);

		// The list is refilled for Friday first; the chain runs from form1_frid to till4_frid.
		spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_frid.setAdapter(spinnerArrayAdapter);
		form1_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_frid.getSelectedItem().toString(), main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_frid.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_frid.getSelectedItem().toString(), main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_frid.getSelectedItem().toString(), main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_frid.getSelectedItem().toString(), main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_frid.getSelectedItem().toString(), main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_frid.getSelectedItem().toString(), main_friday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_frid.getSelectedItem().toString(), main_friday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_frid.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Friday till: nothing follows it.
		till4_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: SATURDAY */
		remove_frist(main_saturday);

		// The list is refilled for Saturday first; the chain runs from form1_sat to till4_sat.
		spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_sat.setAdapter(spinnerArrayAdapter);
		form1_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_sat.getSelectedItem().toString(), main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_sat.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_sat.getSelectedItem().toString(), main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_sat.getSelectedItem().toString(), main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_sat.getSelectedItem().toString(), main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_sat.getSelectedItem().toString(), main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_sat.getSelectedItem().toString(), main_saturday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_sat.getSelectedItem().toString(), main_saturday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_sat.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Saturday till: nothing follows it.
		till4_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: SUNDAY */
		remove_frist(main_sunday);

		// The list is refilled for Sunday first; the chain runs from form1_sundy to till4_sundy.
		spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form1_sundy.setAdapter(spinnerArrayAdapter);
		form1_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("here");

				remove_array(form1_sundy.getSelectedItem().toString(), main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till1_sundy.setAdapter(spinnerArrayAdapter1);

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till1_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

				remove_array(till1_sundy.getSelectedItem().toString(), main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from2_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from2_sundy.getSelectedItem().toString(), main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till2_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till2_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2_sundy.getSelectedItem().toString(), main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from3_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3_sundy.getSelectedItem().toString(), main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		till3_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3_sundy.getSelectedItem().toString(), main_sunday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		from4_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("fro0m2");
				remove_array(from4_sundy.getSelectedItem().toString(), main_sunday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till4_sundy.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Last Sunday till: nothing follows it.
		till4_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		Add_clinic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Set before Get_data, so the value telling "add another clinic" from "save" is in
				// place during that call.
				Save_button_value = "Add_clinic";
				Get_data();
				Util.GA_Trackin(Add_Clinic_For_Edit_Profile.this, "Colget::ADD CLINIC", "Add new Clinic", "Addnew click");
				
			}
		});

		Save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same as Add_clinic, except the analytics event is sent before Get_data here
				// rather than after it.
				Save_button_value = "Save";
				Util.GA_Trackin(Add_Clinic_For_Edit_Profile.this, "Colget::ADD CLINIC","SAVE Data ", "Save");

				Get_data();
				
			
			}
		});

	}

}
