/*
 * Activity screen where a doctor adds clinics: name, address, city, pin code, and up to four
 * opening ranges for each weekday, which it then sends to a server. onCreate takes the clinic list
 * from the intent's DataWrapper_Doctor. get_Array_list turns the ranges already in that list into
 * per-day lists of still-free times. bindview wires checkboxes, spinners and add/close links,
 * which draw their choices from those lists through remove_frist, remove_array and checkCong.
 * Those helpers share one scratch list, monday_aList, and each refills it just before a new
 * spinner adapter is built from it. Get_data checks the form and appends a new Clinic_Data to the
 * static clinic_added; create_Json packs every new clinic into JSON, and send_clinic_details
 * uploads it and removes the last clinic again when the upload fails.
 */
package com.app.colgate.Doctor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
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
import com.app.colgate.Doctor.extra.ExtraCLinicListActivity;
import com.app.colgate.R;
import com.app.colgate.data.Clinic_Data;
import com.app.colgate.data.Time;
import com.app.colgate.data.Working;
import com.app.colgate.util.Asset;
import com.app.colgate.util.DataWrapper_Doctor;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each weekday has a checkbox, a hidden panel and four from/till spinner pairs. The first pair
 * counts as soon as the day is ticked, and pairs two to four are opened one at a time by the day's
 * add-time link. Pair k is named form1/till1, then from2/till2 to from4/till4, with a day suffix.
 * Monday's spinners carry no suffix, and its first start spinner is form11.
 */
public class Add_Clinic_For_Edit_Profile extends Activity {
	/**
	 * Spinner pairs for Wednesday (_wend), Thursday (_thus), Friday (_frid), Sunday (_sundy) and
	 * Saturday (_sat). In each pair the from spinner offers start times. The till spinner after it
	 * offers only the end times reachable from that start without crossing an hour that is already
	 * taken. till4 of each day ends the chain and drives nothing further.
	 */
	Spinner till1_wend, from2_wend, till2_wend, from3_wend, till3_wend,from4_wend, till4_wend;
	Spinner till1_thus, from2_thus, till2_thus, from3_thus, till3_thus,from4_thus, till4_thus;
	Spinner till1_frid, from2_frid, till2_frid, from3_frid, till3_frid,from4_frid, till4_frid;
	Spinner till1_sundy, from2_sundy, till2_sundy, from3_sundy, till3_sundy, from4_sundy, till4_sundy;
	Spinner till1_sat, from2_sat, till2_sat, from3_sat, till3_sat, from4_sat, till4_sat;
	/**
	 * First start spinner of each day from Tuesday to Sunday. Their adapters are filled once, at
	 * the end of bindview, from remove_frist; every later spinner is reloaded by the listener of
	 * the spinner before it.
	 */
	Spinner form1_sundy, form1_sat, form1_frid,form1_thus,form1_wend,form1_tue;
	static String calculate_date;
	/**
	 * Static, so every instance of this activity shares it. onCreate points it at the wrapper's
	 * list, get_Array_list reads the taken times from it, and Get_data appends to it. create_Json
	 * and send_clinic_details remove its last entry when an upload cannot go ahead or fails.
	 */
	static ArrayList<Clinic_Data> clinic_added;
	/**
	 * Cursor that create_Json moves forward in 15-minute steps while listing a range's times. It
	 * is static and keeps the last time written after the loop ends.
	 */
	static Date session_expiry;
	/**
	 * Request body built by create_Json, in the form {"address":[...]}. It stays null until
	 * create_Json has walked a non-empty clinic_added, and send_clinic_details reads it on its
	 * background thread.
	 */
	String json_value;
	ImageView Add_clinic;
	ImageView Save;
	/**
	 * Save_button_value holds "Save" or "Add_clinic", and Get_data uses it to decide whether the
	 * clinic is uploaded at once. Message carries the upload outcome from send_clinic_details'
	 * background step to its onPostExecute.
	 */
	String From_t, Till_t, Message, Save_button_value;
	String am_pm, am_pm1;
	String time_from, time_till;
	int time_flag;

	EditText clinic_address, clinic_city, clinic_name, clinic_pin;
	TextView clinic_message, clinic_number;
	
	/**
	 * Tuesday's pairs after the first one, and Monday's spinners, which have no day suffix.
	 * Monday's first start spinner is form11.
	 */
	Spinner  till1_tue, from2_tue, till2_tue, from3_tue, till3_tue, from4_tue, till4_tue;
	Spinner till1, from2, till2, from3, till3, form11, from4, till4;
	
	/**
	 * addtime1, addtime2 and addtime3, each with a day suffix, hold a day's second, third and
	 * fourth from/till pairs. The add-time listeners check the visibility of these rows, not the
	 * flags, to decide which row to open next.
	 */
	LinearLayout addtime3_wnds, addtime3__tue, addtime3, addtime3__thus,addtime3__frid, addtime3__sat, addtime3__sundy;
	LinearLayout addtime2_wnds,addtime2__thus, addtime2__tue, addtime2,addtime2__frid, addtime2__sat, addtime2__sundy,addtime1_wnds;
	LinearLayout addtime1__thus, addtime1__tue, addtime1, addtime1__frid, addtime1__sat, addtime1__sundy;
	/**
	 * Close buttons for the extra rows. The listeners leave only the close button of the newest
	 * open row visible, so rows can only be removed from the bottom up.
	 */
	ImageView close_addtime1, close_addtime1__tue, close_addtime1_wnds, close_addtime1__thus, close_addtime1__frid, close_addtime1__sat, close_addtime1__sundy;
	ImageView close_addtime2, close_addtime2__tue, close_addtime2_wnds, close_addtime2__thus, close_addtime2__frid, close_addtime2__sat, close_addtime2__sundy;
	ImageView close_addtime3, close_addtime3__tue, close_addtime3_wnds, close_addtime3__thus, close_addtime3__frid, close_addtime3__sat, close_addtime3__sundy;
	/**
	 * Add-time links, one per day. Each opens the next closed extra row of its day and is made
	 * invisible once the fourth row is open.
	 */
	TextView add_time, add_time_tue, add_time_wnds, add_time_thus, add_time_frid, add_time_sat, add_time_sundy;
	/**
	 * Day checkboxes. Get_data stores each label as Working.day, and get_Array_list and
	 * create_Json match that text against "Monday" to "Sunday", so the labels must be exactly
	 * those English day names.
	 */
	CheckBox monday, wensdy, tuesday, thusdy, fridy, satdy,sundy;
	/**
	 * Panels holding each day's spinners. bindview hides them, and only the day's checkbox click
	 * listener shows them.
	 */
	LinearLayout monday_layout, tuesday_layout, wensdy_layout, thusdy_layout, fridy_layout, satdy_layout, sundy_layout;
	TextView monday_txt, tuesday_txt, wensdy_txt, thusdy_txt, fridy_txt, satdy_txt, sundy_txt;
	/**
	 * Boxed flags. The plain day flag is true while that day is ticked, and flag1 to flag3 are
	 * true while its second to fourth rows are open. They are null until Flag_Reset runs, and
	 * Get_data unboxes them, so Flag_Reset must run before any validation.
	 */
	Boolean monday_flag, monday_flag1, monday_flag2, monday_flag3;
	Boolean tuesday_flag, tuesday_flag1, tuesday_flag2, tuesday_flag3;
	Boolean wensdy_flag, wensdy_flag1, wensdy_flag2, wensdy_flag3;
	Boolean thusdy_flag, thusdy_flag1, thusdy_flag2, thusdy_flag3;
	Boolean fridy_flag, fridy_flag1, fridy_flag2, fridy_flag3;
	Boolean satdy_flag, satdy_flag1, satdy_flag2, satdy_flag3;
	Boolean sundy_flag, sundy_flag1, sundy_flag2, sundy_flag3;
	/**
	 * Scratch list shared by every day, not only Monday. remove_frist and remove_array replace it
	 * with a new list holding the next spinner's options, and each caller builds an ArrayAdapter
	 * from it straight away. Because it is replaced rather than cleared, a list already handed to
	 * an earlier adapter is left as it was.
	 */
	ArrayList<String> monday_aList = new ArrayList<String>();
	/**
	 * Holders for the most recently built adapter. Each listener overwrites spinnerArrayAdapter1
	 * just before giving it to a spinner.
	 */
	ArrayAdapter<String> spinnerArrayAdapter1, spinnerArrayAdapter2;

	
	int hour1;
	int min1;
	/**
	 * Reads the DataWrapper_Doctor passed under the "data" extra and adopts its clinic_added list.
	 * It then resets the flags, computes the free times per day and binds the views, in that
	 * order. bindview's first spinners read the main_* lists, and Get_data reads the flags.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("Oncreate");
		overridePendingTransition(R.anim.fadein, R.anim.fadeout);
		// Starts analytics tracking for this screen; the on-screen back arrow stops it again
		// before finishing.
		EasyTracker.getInstance(this).activityStart(this);
		// The "data" extra is required, and getParliaments() on it provides the clinic list that
		// this screen extends.
		DataWrapper_Doctor dw = (DataWrapper_Doctor) getIntent().getSerializableExtra("data");
		clinic_added = dw.getParliaments().clinic_added;
		setContentView(R.layout.clinic_add);
		
		// Flags come first because the Boolean fields are null until this call.
		Flag_Reset();
		//---------------Spinner Arrays-------------//
		get_Array_list();
		//-------------Calling View Method-------------//
		bindview();
		}


	/**
	 * Sets every day flag and every extra-row flag to false. Called from onCreate, from the Add
	 * clinic path before the layout is rebuilt, and after a successful upload. Views are not
	 * touched here: rows disappear only when bindview inflates the layout again.
	 */
	public void Flag_Reset(){
		monday_flag = false;
		wensdy_flag = false;
		tuesday_flag = false;
		thusdy_flag = false;
		fridy_flag = false;
		satdy_flag = false;
		sundy_flag = false;
		monday_flag1 = false;
		monday_flag2 = false;
		monday_flag3 = false;
		monday_flag = false;
		wensdy_flag = false;
		tuesday_flag = false;
		thusdy_flag = false;
		fridy_flag = false;
		satdy_flag = false;
		sundy_flag = false;
		monday_flag1 = false;
		monday_flag2 = false;
		monday_flag3 = false;
		// Extra-row flags for Tuesday to Sunday; the day flags themselves were cleared above.
		tuesday_flag3 = tuesday_flag2 =tuesday_flag1 =false;
		sundy_flag3 = sundy_flag2 = sundy_flag1 = satdy_flag3= satdy_flag2= satdy_flag1=fridy_flag3=fridy_flag2= fridy_flag1 =thusdy_flag3= thusdy_flag2= thusdy_flag1= wensdy_flag3= wensdy_flag2= wensdy_flag1=false;
	}
	/**
	 * Free times per weekday, filled by get_Array_list: Asset.time_array minus every time a clinic
	 * in clinic_added already covers on that day. They keep Asset.time_array's order, and the
	 * one-hour neighbour checks in remove_frist, remove_array and checkCong rely on that order.
	 */
	ArrayList<String> main_monday = new ArrayList<String>();
	ArrayList<String> main_tuesday = new ArrayList<String>();
	ArrayList<String> main_wednsday = new ArrayList<String>();
	ArrayList<String> main_thursday = new ArrayList<String>();
	ArrayList<String> main_friday = new ArrayList<String>();
	ArrayList<String> main_saturday = new ArrayList<String>();
	ArrayList<String> main_sunday = new ArrayList<String>();
	/**
	 * Alert text shown whenever a day has no pair of free times one hour apart, or no further
	 * start time to offer.
	 */
	String ERROR_LIST = "No Slot Available for the day";

	
	/**
	 * Inflates the layout afresh, looks up every view and installs all listeners. It runs from
	 * onCreate and again after Add clinic stores a clinic locally, so each call starts from the
	 * layout's default visibilities. get_Array_list must have filled the main_* lists first,
	 * because the first start spinner of each day is loaded from them at the end of this method.
	 */
	private void bindview() {
		setContentView(R.layout.clinic_add);
		// The on-screen back arrow stops tracking and just finishes. Unlike the system back key in
		// onBackPressed, it does not open the clinic list.
		ImageView back_btn = (ImageView) findViewById(R.id.back_btn);
		back_btn.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				EasyTracker.getInstance(Add_Clinic_For_Edit_Profile.this).activityStop(Add_Clinic_For_Edit_Profile.this);
				finish();
			}
		});
		clinic_message = (TextView) findViewById(R.id.clinic_message);
		clinic_number = (TextView) findViewById(R.id.clinic_number);
		// Header text counts the clinics already in clinic_added. For example, 2 shows "2 clinics
		// Added" and labels the form "Clinic 3"; exactly 1 uses the singular.
		if (clinic_added.size() == 1) {
			clinic_message.setText(clinic_added.size() + " clinic Added");
		} else {
			clinic_message.setText(clinic_added.size() + " clinics Added");
		}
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

			// Returning null keeps the typed text, and returning "" discards it. dend is where the
			// edit ends in the current text, so any insertion at position 25 or later is refused
			// outright. Below that, a single character that is neither a letter, a digit nor a
			// blank rejects the whole inserted chunk: pasting "Main St." inserts nothing because
			// of the dot. isSpace accepts only ASCII blanks such as space, tab and newline.
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				System.out.println("End  " + dend);
				if (dend < 25) {

					for (int i = start; i < end; i++) {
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

		// Only city and name get the filter. Address and pin accept any input here; the pin length
		// is checked later in Get_data.
		clinic_city.setFilters(new InputFilter[] { filter });
		clinic_name.setFilters(new InputFilter[] { filter });
		add_time = (TextView) findViewById(R.id.addnew);
		addtime1 = (LinearLayout) findViewById(R.id.add_time_2);
		addtime2 = (LinearLayout) findViewById(R.id.add_time_3);
		addtime3 = (LinearLayout) findViewById(R.id.add_time_4);
		// Or-ing UNDERLINE_TEXT_FLAG into the current paint flags underlines the link and keeps
		// any flags already set.
		add_time.setPaintFlags(add_time.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		// Wednesday's fields use the _wnds suffix while its layout ids use _wend; the row logic is
		// the same as Monday's.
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

		// The day panels start hidden whatever the layout says. Sunday's panel is looked up and
		// hidden further down.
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

		// Monday's spinners: form11/till1 make the first pair, and from2/till2 to from4/till4 sit
		// in addtime1 to addtime3.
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

		// Close buttons for Monday's three extra rows, matched by position to addtime1, addtime2
		// and addtime3.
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

		// Closing the second row clears monday_flag1, so Get_data neither checks nor saves that
		// pair. It shows the add-time link again and hides every close button, since no extra row
		// stays open. The spinners keep their values, and from2 is reloaded when the row is opened
		// again.
		close_addtime1.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime1.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag1 = false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
			}
		});

		// Closing the third row hands the close button back to the second row, which is now the
		// newest open one.
		close_addtime2.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime2.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag2 = false;
				close_addtime1.setVisibility(View.VISIBLE);
				close_addtime2.setVisibility(View.GONE);
				close_addtime3.setVisibility(View.GONE);
			}
		});
		// Closing the fourth row also brings back the add-time link, which was made invisible when
		// this row opened because no fifth pair exists.
		close_addtime3.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				addtime3.setVisibility(View.GONE);
				add_time.setVisibility(View.VISIBLE);
				monday_flag3 = false;
				close_addtime1.setVisibility(View.GONE);
				close_addtime2.setVisibility(View.VISIBLE);
				close_addtime3.setVisibility(View.GONE);
			}
		});

		// The Wednesday, Tuesday, Saturday, Thursday, Friday and Sunday close buttons below follow
		// the same three-step pattern with that day's rows, flags and link.
		close_addtime1_wnds.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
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

		// Tuesday's second row: clearing tuesday_flag1 takes from2_tue and till2_tue out of both
		// the checks and the saved times in Get_data.
		close_addtime1__tue.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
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

		// Saturday's second row. After this no Saturday close button is shown until the link opens
		// a row again.
		close_addtime1__sat.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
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
		// Sunday's last row: closing it brings back the link hidden when the fourth row opened,
		// and leaves the third row's close button as the only one shown.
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

		// Sunday's panel is looked up here, later than the other days', and hidden the same way.
		sundy_layout = (LinearLayout) findViewById(R.id.layout_add_timing7);
		sundy_layout.setVisibility(View.GONE);

		satdy_layout.setVisibility(View.GONE);
		fridy_layout.setVisibility(View.GONE);
		thusdy_layout.setVisibility(View.GONE);

		/* MONDAY */
		monday.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Keeps monday_flag equal to the checked state. A CompoundButton reports the toggle
			// before its click listener runs, so the click listener below can still override this
			// flag.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				monday_flag = isChecked;
				
			}
		});

		// By the time this runs the box is already toggled. If checkCong finds at least one pair
		// of free times an hour apart, the panel's visibility flips and the flag is set to match.
		// Otherwise the box is unticked again, which clears monday_flag through the listener
		// above, and the no-slot alert appears. The panel follows its own visibility, not the
		// checked state; the two stay in step because both flip on each accepted click.
		monday.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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
		// Opens the next closed extra row: second, then third, then fourth. First, remove_array
		// with till_from false turns the till choice of the row above into the new row's start
		// times. If none are left, the row stays closed and the alert appears. Example: with free
		// Monday times 09:00 AM, 10:00 AM, 11:00 AM, 02:00 PM and 03:00 PM, and till1 at 11:00 AM,
		// from2 gets only 02:00 PM.
		add_time.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {


				if(checkCong(main_monday)){
					if (addtime1.getVisibility() == View.GONE) {
						remove_array(till1.getSelectedItem().toString(), main_monday, false);
						
						
						// Only an empty list of starts blocks the row. Otherwise the flag, adapter
						// and visibility change together, so Get_data checks and saves this pair
						// only while the row is open.
						if (monday_aList.size() >= 1) {
	
							monday_flag1 = true;
							spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
							from2.setAdapter(spinnerArrayAdapter1);
							addtime1.setVisibility(View.VISIBLE);
							// Only the newest row's close button is shown, which forces rows to
							// close from the bottom up.
							close_addtime1.setVisibility(View.VISIBLE);
							close_addtime2.setVisibility(View.GONE);
							close_addtime3.setVisibility(View.GONE);
						} else {
							Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false, null, true, "Ok", 0);
						}
					} else {

						// The second row is already open, so the third row draws its starts from
						// till2's current value.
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
							// Fourth row: once it opens, the add-time link is made INVISIBLE,
							// keeping its space in the layout, since no fifth pair exists. With
							// all three rows open this branch finds nothing to do.
							if (addtime3.getVisibility() == View.GONE) {
								remove_array(till3.getSelectedItem().toString(), main_monday, false);
								if (monday_aList.size() >= 1) {

									monday_flag3 = true;
									spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
									from4.setAdapter(spinnerArrayAdapter1);
									addtime3.setVisibility(View.VISIBLE);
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
					// checkCong found no two free Monday times an hour apart, so no row could hold
					// a range.
					System.out.println("toast");
					Util.showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", ERROR_LIST, false,
							null, true, "Ok", 0);
				}
				
			}
		});

		/* TUESDAY */
		tuesday.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Same flag tracking as Monday: tuesday_flag follows the box, and Get_data checks
			// form1_tue/till1_tue only while it is true.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				tuesday_flag = isChecked;
			}
		});
		// Tuesday's box is judged against main_tuesday. If the day has no free hour pair, the
		// click is undone at once and the panel stays as it was.
		tuesday.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Same row sequence as Monday's link, using main_tuesday and the _tue spinners. Here the
		// second and third branches set their flag after showing the row rather than before;
		// nothing reads the flag in between, so the order makes no difference.
		add_time_tue.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

			// wensdy_flag follows the Wednesday box, which gates both the Wednesday checks and the
			// Wednesday entry that Get_data builds.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				wensdy_flag = isChecked;
			}
		});
		// Wednesday's box is checked against main_wednsday with the same accept-or-undo rule as
		// Monday.
		wensdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Wednesday's link reads main_wednsday, while its rows and spinners are the _wnds fields
		// and _wend spinners. The three branches match Monday's, including hiding the link when
		// the fourth row opens.
		add_time_wnds.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

			// thusdy_flag follows the Thursday box; as with the other days, the click listener
			// below may reset it straight after.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				thusdy_flag = isChecked;
			}
		});
		// Thursday's box uses main_thursday. A day fully taken by earlier clinics, or left with
		// only isolated free hours, fails checkCong and snaps back to unticked.
		thusdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

			// fridy_flag follows the Friday box.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				fridy_flag = isChecked;
			}
		});
		// Friday's box uses main_friday with the same accept-or-undo rule.
		fridy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

			// satdy_flag follows the Saturday box.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				satdy_flag = isChecked;
			}
		});
		// Saturday's box uses main_saturday; an accepted click flips the panel and sets the flag
		// to match the new visibility.
		satdy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

			// sundy_flag follows the Sunday box.
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				sundy_flag = isChecked;
			}
		});
		// Sunday's box uses main_sunday. Its panel was looked up separately above, but it toggles
		// the same way.
		sundy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Thursday's add-time link is wired here, after every day's checkbox listeners. All
		// listeners are installed during bindview on the main thread, before any tap can be
		// handled, so the position has no effect.
		add_time_thus.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Friday's link follows Monday's sequence with main_friday and the _frid rows.
		add_time_frid.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Saturday's link follows Monday's sequence with main_saturday and the _sat rows.
		add_time_sat.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// Sunday's link follows Monday's sequence with main_sunday and the _sundy rows.
		add_time_sundy.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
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

		// remove_frist has just filled monday_aList with Monday's possible first starts: each free
		// time whose next hour is also free. Example: free 09:00 AM, 10:00 AM, 11:00 AM, 02:00 PM
		// and 03:00 PM give 09:00 AM, 10:00 AM and 02:00 PM. The last free time can never start a
		// range. This loop only logs them.
		for (int i = 0; i < monday_aList.size(); i++) {
			System.out.println("out  " + monday_aList.get(i));

		}
		// form11's adapter wraps monday_aList as it is now; the next remove_* call replaces that
		// field with a new list, so this adapter keeps Monday's starts.
		ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
		form11.setAdapter(spinnerArrayAdapter);
		// Choosing a start rebuilds monday_aList with till_from true: the unbroken run of hourly
		// times after the start. For example, 09:00 AM gives 10:00 AM and 11:00 AM and stops at
		// the gap before 02:00 PM. till1 is reloaded from it, so an end time cannot jump over an
		// hour already taken by another clinic.
		form11.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(form11.getSelectedItem().toString(), main_monday, true);

				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				// A Spinner normally reports its first entry as selected after a new adapter is
				// laid out. That fires till1's listener, so one change here ripples down through
				// from2 to till4.
				till1.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// Choosing an end refreshes from2 with every later free time that has its next hour free.
		// from2's adapter is rebuilt even while its row is closed, and the add-time link rebuilds
		// it again when it opens the row.
		till1.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till1.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from2.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// Same start-to-end step for the second row: till2 keeps only the contiguous hours after
		// the chosen start.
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

		// till2 feeds the third row's starts the same way till1 feeds the second.
		till2.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till2.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from3.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// The third row's start narrows till3 to its contiguous run.
		from3.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(from3.getSelectedItem().toString(), main_monday, true);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				till3.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// till3 feeds the fourth row's starts.
		till3.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				remove_array(till3.getSelectedItem().toString(), main_monday, false);
				spinnerArrayAdapter1 = new ArrayAdapter<String>(Add_Clinic_For_Edit_Profile.this, android.R.layout.simple_spinner_dropdown_item, monday_aList);
				from4.setAdapter(spinnerArrayAdapter1);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		// The last start spinner narrows till4, the end of Monday's chain.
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

		// The last end spinner has no row after it, so selecting in it changes nothing else.
		till4.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: TUESDAY */
		remove_frist(main_tuesday);

		// Tuesday repeats Monday's chain with main_tuesday: remove_frist just above filled
		// monday_aList with Tuesday's first starts. This local adapter variable has the same name
		// as the spinnerArrayAdapter2 field but is separate from it.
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

		// till1_tue turns its end time into from2_tue's start choices through remove_array with
		// till_from false.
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

		till4_tue.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: WEDNESDAY */
		remove_frist(main_wednsday);

		// Wednesday's chain. Example: free 08:00 AM, 09:00 AM, 01:00 PM, 02:00 PM and 03:00 PM
		// give form1_wend 08:00 AM, 01:00 PM and 02:00 PM. Picking 01:00 PM offers till1_wend
		// 02:00 PM and 03:00 PM. With till at 02:00 PM, from2_wend gets nothing, because 03:00 PM
		// is the last free time.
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

		till4_wend.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: THURSDAY */
		remove_frist(main_thursday);

		// Thursday's chain. A free 10:00 AM followed directly by 12:00 PM is not offered as a
		// start, because nextTime of 10:00 AM is 11:00 AM.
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

		till4_thus.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: FRIDAY */
		remove_frist(main_friday);

		// Friday's chain, same steps with main_friday and the _frid spinners.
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

		till4_frid.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: SATURDAY */
		remove_frist(main_saturday);

		// Saturday's chain, same steps with main_saturday and the _sat spinners.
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

		till4_sat.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* Spinners: SUNDAY */
		remove_frist(main_sunday);

		// Sunday's chain, same steps with main_sunday and the _sundy spinners; till4_sundy ends
		// it.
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

		till4_sundy.setOnItemSelectedListener(new OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// Stores this clinic locally and, when Util.check_Avalibility allows, clears the form for
		// another clinic. Nothing is uploaded on this path unless the user accepts the later
		// prompt. Save_button_value is set before Get_data because Get_data branches on it, and
		// the analytics event is sent whatever the validation result.
		Add_clinic.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value = "Add_clinic";
				Get_data();
				Util.GA_Trackin(Add_Clinic_For_Edit_Profile.this, "Colget::ADD CLINIC", "Add new Clinic", "Addnew click");
				
			}
		});

		// Validates, stores and uploads. Here the analytics event is sent before Get_data, and
		// also whatever the validation result.
		Save.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Save_button_value = "Save";
				Util.GA_Trackin(Add_Clinic_For_Edit_Profile.this, "Colget::ADD CLINIC","SAVE Data ", "Save");

				Get_data();
				
			
			}
		});

	}

	/**
	 * Builds json_value from every clinic in clinic_added with new_added true, then starts the
	 * upload. For each such clinic, name, address, city and pincode are copied from its
	 * Clinic_Data fields. working_day gets its day names, and working_hrN (1 for Monday through 7
	 * for Sunday) gets each quarter-hour time from every range's start to its end.
	 */
	public void create_Json(){

		JSONArray jsonArray = new JSONArray(); 
		// With an empty clinic_added nothing is built, and json_value keeps whatever an earlier
		// call left in it.
		if(clinic_added.size()!=0){


			for(int i=0; i<clinic_added.size(); i++){

				JSONObject json = new JSONObject ();
				JSONObject new_dumy_json = new JSONObject ();
				JSONObject new_dumy_json1 = new JSONObject ();
				// Only clinics with new_added set are sent; Get_data sets it on every clinic it
				// creates.
				if(clinic_added.get(i).new_added){

					try{
						// org.json removes a key whose value is put as null, so these calls leave
						// new_dumy_json with no keys. In the merge below, only the day keys in
						// new_dumy_json1 reach json.
						new_dumy_json.put ("working_hr1", null);
						new_dumy_json.put ("working_hr2", null);
						new_dumy_json.put ("working_hr3", null);
						new_dumy_json.put ("working_hr4", null);
						new_dumy_json.put ("working_hr5", null);
						new_dumy_json.put ("working_hr6", null);
						new_dumy_json.put ("working_hr7", null);

					json.put("name", clinic_added.get(i).Clinic_name) ;
					json.put("address", clinic_added.get(i).Clinic_address) ;
					json.put("city", clinic_added.get(i).Clinic_city);
					json.put("pincode", clinic_added.get(i).Clinic_pin_code);

					// Working Days
					JSONArray jsonObject = new JSONArray ();
					// One entry per ticked day, in the Monday-to-Sunday order in which Get_data
					// adds them.
					for(int j=0; j<clinic_added.get(i).working_details.size(); j++){
						jsonObject.put (clinic_added.get(i).working_details.get(j).day);
						System.out.println("Day"+ clinic_added.get(i).working_details.get(j).day);

						// time_array is created once per day, so all of that day's ranges end up
						// in the same array, one after another.
						JSONArray time_array = new JSONArray();
						for(int j2=0; j2< clinic_added.get(i).working_details.get(j).Working_time.size(); j2++){


							time_from = time_from+clinic_added.get(i).working_details.get(j).Working_time.get(j2).from.toUpperCase()+","+ 
									clinic_added.get(i).working_details.get(j).Working_time.get(j2).till.toUpperCase()+",";


							String Intime = clinic_added.get(i).working_details.get(j).Working_time.get(j2).from.toUpperCase();
							String outtime = clinic_added.get(i).working_details.get(j).Working_time.get(j2).till.toUpperCase();
							System.out.println("outtime"+outtime);
							System.out.println("Intime"+Intime);
							// Parses with the US AM/PM pattern the spinners use. A value that
							// fails throws ParseException, which is caught at the end of this
							// clinic's block and leaves the clinic out of jsonArray.
							DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
							Date date_in_time = formatter.parse(Intime); 
							Date date_out_time = formatter.parse(outtime);


							SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
							System.out.println();
						    // The start goes in first, then the loop adds each later quarter hour
						    // until it reaches the end. For 09:00 AM to 10:00 AM that gives 09:00
						    // AM, 09:15 AM, 09:30 AM, 09:45 AM and 10:00 AM: five entries. An end
						    // that is not a whole number of quarter hours after the start is
						    // overshot by up to 14 minutes, and an end not later than the start
						    // adds only the start.
						    time_array.put(sdf.format(date_in_time));
							// Emit a slot every 15 minutes until the closing time
							session_expiry = date_in_time;
							while (session_expiry.getTime() < date_out_time.getTime())
							{ 
								// 15 * 60 * 1000 is fifteen minutes in milliseconds, the step
								// between listed times.
								session_expiry = new Date(session_expiry.getTime() + (15 * 60 * 1000));
								String time = sdf.format(session_expiry);
								time_array.put(time);
							     System.out.println(time);
							}
							
					        System.out.println("Time array:- "+time_array);
							System.out.println("Time From "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).from);
							System.out.println("Time till "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).till+ "Time till "+ clinic_added.get(i).working_details.get(j).Working_time.get(j2).from);


							// The day name picks the key: Monday is working_hr1 and Sunday is
							// working_hr7, and any other text adds no key. The same array object
							// is stored again after each range, so the key ends up holding all of
							// that day's times.
							if(clinic_added.get(i).working_details.get(j).day.equals("Monday")){
								new_dumy_json1.put("working_hr1", time_array) ;
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Tuesday")){
								new_dumy_json1.put("working_hr2", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Wednesday")){
								new_dumy_json1.put("working_hr3", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Thursday")){
								new_dumy_json1.put("working_hr4", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Friday")){
								new_dumy_json1.put("working_hr5", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Saturday")){
								new_dumy_json1.put("working_hr6", time_array);
							}else if(clinic_added.get(i).working_details.get(j).day.equals("Sunday")){
								new_dumy_json1.put("working_hr7", time_array);
							}

							System.out.println(clinic_added.get(i).working_details.get(j).day);
							// Merge the default (null) hours and the filled-in hours into the clinic object
							for (JSONObject obj : new JSONObject[] { new_dumy_json,
									new_dumy_json1})
							{
								// Copies every key of both helper objects into json. It runs after
								// each range, so later runs just write the same keys again with
								// the same arrays.
								Iterator<String> it = obj.keys();
								while(it.hasNext())
								{
									String key = it.next();
									try
									{
										json.put(key, obj.get(key));
									}
									catch (JSONException e) 
									{
										e.printStackTrace();
									}
								}
							}
						}
					}
					// working_day lists the day names in Get_data's order, Monday first.
					json.put("working_day", jsonObject);


					System.out.println("json value "+ clinic_added.get(i).Clinic_name); 
					// A clinic reaches jsonArray only when every one of its ranges parsed and no
					// JSONException was thrown.
					jsonArray.put(json);

	
					} catch (JSONException e) {
						// A failure skips the rest of this clinic only; the loop goes on with the
						// next clinic.
						e.printStackTrace();
					} catch (ParseException e) {
						e.printStackTrace();
					}

				}

				System.out.println("VALUES"+jsonArray);
				// This runs for every clinic, new or not, and wraps the whole jsonArray again each
				// time. After the loop, json_value therefore holds {"address":[...]} with every
				// new clinic in list order.
				JSONObject send = new JSONObject();
				try {
					send.put("address",jsonArray);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				json_value = String.valueOf(send);
				System.out.println("json_value........."+json_value);
			}

		}


		

		// Uploads only when JSON was built. Without a connection, the clinic Get_data just
		// appended is removed again, so pressing Save after reconnecting adds it afresh from the
		// form and does not send it twice.
		if(json_value!=null){
			if(!Util.isConnectingToInternet(this)){
					
					Util.showAlert(this, "Sample Dental Hub",
							"No Internet Connection", false, null, true, "Ok", 0);
					clinic_added.remove(clinic_added.size() - 1);
			}else{
				// The task posts json_value and reports back on the main thread in onPostExecute.
				new send_clinic_details().execute();
		}
		}
	}

    /**
     * Method Name : Get_data
     * Description : get data from field for sending data;
     */
    private void Get_data() {
        //getting value of monday  and checking,every text fild from from empty
        if (clinic_name.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Name", false, null, true, "Ok", 0);
        else if (clinic_address.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Address", false, null, true, "Ok", 0);
        else if (clinic_pin.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic Pin Code", false, null, true, "Ok", 0);
        else if (clinic_city.getText().toString().length() == 0)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter Clinic City", false, null, true, "Ok", 0);
        else if (monday_flag && ((form11.getSelectedItem() == null || form11.getSelectedItem().toString().length() == 0) || till1.getSelectedItem() == null || till1.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag1 && monday_flag && ((from2.getSelectedItem() == null || from2.getSelectedItem().toString().length() == 0) || till2.getSelectedItem() == null || till2.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag2 && monday_flag && ((from3.getSelectedItem() == null || from3.getSelectedItem().toString().length() == 0) || till3.getSelectedItem() == null || till3.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
        else if (monday_flag3 && monday_flag && ((from4.getSelectedItem() == null || from4.getSelectedItem().toString().length() == 0) || till4.getSelectedItem() == null || till4.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Monday Time", false, null, true, "Ok", 0);
            //end of monday flag
            //getting value of tuesday and checking,every text field from empty
        else if (tuesday_flag && ((form1_tue.getSelectedItem() == null || form1_tue.getSelectedItem().toString().length() == 0) || till1_tue.getSelectedItem() == null || till1_tue.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag1 && tuesday_flag && ((from2_tue.getSelectedItem() == null || from2_tue.getSelectedItem().toString().length() == 0) || till2_tue.getSelectedItem() == null || till2_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag2 && tuesday_flag && ((from3_tue.getSelectedItem() == null || from3_tue.getSelectedItem().toString().length() == 0) || till3_tue.getSelectedItem() == null || till3_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);
        else if (tuesday_flag3 && tuesday_flag && ((from4_tue.getSelectedItem() == null || from4_tue.getSelectedItem().toString().length() == 0) || till4_tue.getSelectedItem() == null || till4_tue.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Tuesday Time", false, null, true, "Ok", 0);

            //end of checking tuesday field
            //checking of wednesday field with empty value
        else if (wensdy_flag && ((form1_wend.getSelectedItem() == null || form1_wend.getSelectedItem().toString().length() == 0) || till1_wend.getSelectedItem() == null || till1_wend.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag1 && wensdy_flag && ((from2_wend.getSelectedItem() == null || from2_wend.getSelectedItem().toString().length() == 0) || till2_wend.getSelectedItem() == null || till2_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag2 && wensdy_flag && ((from3_wend.getSelectedItem() == null || from3_wend.getSelectedItem().toString().length() == 0) || till3_wend.getSelectedItem() == null || till3_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);
        else if (wensdy_flag3 && wensdy_flag && ((from4_wend.getSelectedItem() == null || from4_wend.getSelectedItem().toString().length() == 0) || till4_wend.getSelectedItem() == null || till4_wend.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Wednsday Time", false, null, true, "Ok", 0);

            //end of wednesday field checking with empty value
            //checking of thursday field with empty value
        else if (thusdy_flag && ((form1_thus.getSelectedItem() == null || form1_thus.getSelectedItem().toString().length() == 0) || till1_thus.getSelectedItem() == null || till1_thus.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag1 && thusdy_flag && ((from2_thus.getSelectedItem() == null || from2_thus.getSelectedItem().toString().length() == 0) || till2_thus.getSelectedItem() == null || till2_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag2 && thusdy_flag && ((from3_thus.getSelectedItem() == null || from3_thus.getSelectedItem().toString().length() == 0) || till3_thus.getSelectedItem() == null || till3_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);
        else if (thusdy_flag3 && thusdy_flag && ((from4_thus.getSelectedItem() == null || from4_thus.getSelectedItem().toString().length() == 0) || till4_thus.getSelectedItem() == null || till4_thus.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Thursday Time", false, null, true, "Ok", 0);

            //end of thursday field checking with empty value
            //checking of friday field with empty value
        else if (fridy_flag && ((form1_frid.getSelectedItem() == null || form1_frid.getSelectedItem().toString().length() == 0) || till1_frid.getSelectedItem() == null || till1_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag1 && fridy_flag && ((from2_frid.getSelectedItem() == null || from2_frid.getSelectedItem().toString().length() == 0) || till2_frid.getSelectedItem() == null || till2_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag2 && fridy_flag && ((from3_frid.getSelectedItem() == null || from3_frid.getSelectedItem().toString().length() == 0) || till3_frid.getSelectedItem() == null || till3_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        else if (fridy_flag3 && fridy_flag && ((from4_frid.getSelectedItem() == null || from4_frid.getSelectedItem().toString().length() == 0) || till4_frid.getSelectedItem() == null || till4_frid.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Friday Time", false, null, true, "Ok", 0);
        //end of friday field checking

        //checking of saturday field with empty value
        else if (satdy_flag && ((form1_sat.getSelectedItem() == null || form1_sat.getSelectedItem().toString().length() == 0) || till1_sat.getSelectedItem() == null || till1_sat.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag1 && satdy_flag && ((from2_sat.getSelectedItem() == null || from2_sat.getSelectedItem().toString().length() == 0) || till2_sat.getSelectedItem() == null || till2_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag2 && satdy_flag && ((from3_sat.getSelectedItem() == null || from3_sat.getSelectedItem().toString().length() == 0) || till3_sat.getSelectedItem() == null || till3_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);
        else if (satdy_flag3 && satdy_flag && ((from4_sat.getSelectedItem() == null || from4_sat.getSelectedItem().toString().length() == 0) || till4_sat.getSelectedItem() == null || till4_sat.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Saturday Time", false, null, true, "Ok", 0);

        //end of checking of satday field with empty value
        //checking of sundy field with empty value
        else if (sundy_flag && ((form1_sundy.getSelectedItem() == null || form1_sundy.getSelectedItem().toString().length() == 0) || till1_sundy.getSelectedItem() == null || till1_sundy.getSelectedItem().toString().length() == 0))

            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag1 && sundy_flag && ((from2_sundy.getSelectedItem() == null || from2_sundy.getSelectedItem().toString().length() == 0) || till2_sundy.getSelectedItem() == null || till2_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag2 && sundy_flag && ((from3_sundy.getSelectedItem() == null || from3_sundy.getSelectedItem().toString().length() == 0) || till3_sundy.getSelectedItem() == null || till3_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        else if (sundy_flag3 && sundy_flag && ((from4_sundy.getSelectedItem() == null || from4_sundy.getSelectedItem().toString().length() == 0) || till4_sundy.getSelectedItem() == null || till4_sundy.getSelectedItem().toString().length() == 0))
            Util.showAlert(this, "Colgate Oral Care Center", "Please Select Sunday Time", false, null, true, "Ok", 0);
        //end of checking of sunday
        else if (clinic_pin.getText().toString().length() < 6)
            Util.showAlert(this, "Colgate Oral Care Center", "Please enter 6 digit Pincode", false, null, true, "Ok", 0);

        else if (!monday_flag && !tuesday_flag && !wensdy_flag && !thusdy_flag && !satdy_flag && !fridy_flag && !sundy_flag)
            Util.showAlert(this, "Colgate Oral Care Center", "Atleast One working day should be selected", false, null, true, "Ok", 0);
        else {
            // Reached only when every check above passed: the four text fields are filled, every
            // open pair on a ticked day has both spinners set, the pin has at least six
            // characters, and at least one day is ticked. A short pin is reported only after all
            // time checks pass, and pairs on unticked days are never checked because each
            // condition also requires the day flag.
            Clinic_Data clinic_data = new Clinic_Data();
            clinic_data.Clinic_name = clinic_name.getText().toString();
            clinic_data.Clinic_address = clinic_address.getText().toString();
            clinic_data.Clinic_pin_code = clinic_pin.getText().toString();
            clinic_data.Clinic_city = clinic_city.getText().toString();
            clinic_data.new_added = true;
            // Each ticked day becomes one Working whose day is the checkbox label and whose
            // Working_time holds the first pair and then each open extra pair in row order. The
            // flags drive this, so a row closed with its close button is left out even though its
            // spinners still show values.
            if (monday_flag) {

                Working working = new Working();

                working.day = monday.getText().toString();

                if (monday_flag) {
                    Time time = new Time();
                    time.from = form11.getSelectedItem().toString();
                    time.till = till1.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (monday_flag1) {
                    Time time = new Time();
                    time.from = from2.getSelectedItem().toString();
                    time.till = till2.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (monday_flag2) {
                    Time time = new Time();
                    time.from = from3.getSelectedItem().toString();
                    time.till = till3.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (monday_flag3) {
                    Time time = new Time();
                    time.from = from4.getSelectedItem().toString();
                    time.till = till4.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            // Tuesday to Sunday repeat the Monday block with their own spinners and flags. Days
            // are appended Monday first, the order create_Json later writes to working_day.
            if (tuesday_flag) {

                Working working = new Working();

                working.day = tuesday.getText().toString();

                if (tuesday_flag) {
                    Time time = new Time();
                    time.from = form1_tue.getSelectedItem().toString();
                    time.till = till1_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag1) {
                    Time time = new Time();
                    time.from = from2_tue.getSelectedItem().toString();
                    time.till = till2_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag2) {
                    Time time = new Time();
                    time.from = from3_tue.getSelectedItem().toString();
                    time.till = till3_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (tuesday_flag3) {
                    Time time = new Time();
                    time.from = from4_tue.getSelectedItem().toString();
                    time.till = till4_tue.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (wensdy_flag) {

                Working working = new Working();

                working.day = wensdy.getText().toString();

                if (wensdy_flag) {
                    Time time = new Time();
                    time.from = form1_wend.getSelectedItem().toString();
                    time.till = till1_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag1) {
                    Time time = new Time();
                    time.from = from2_wend.getSelectedItem().toString();
                    time.till = till2_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag2) {
                    Time time = new Time();
                    time.from = from3_wend.getSelectedItem().toString();
                    time.till = till3_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (wensdy_flag3) {
                    Time time = new Time();
                    time.from = from4_wend.getSelectedItem().toString();
                    time.till = till4_wend.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (thusdy_flag) {

                Working working = new Working();

                working.day = thusdy.getText().toString();

                if (thusdy_flag) {
                    Time time = new Time();
                    time.from = form1_thus.getSelectedItem().toString();
                    time.till = till1_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag1) {
                    Time time = new Time();
                    time.from = from2_thus.getSelectedItem().toString();
                    time.till = till2_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag2) {
                    Time time = new Time();
                    time.from = from3_thus.getSelectedItem().toString();
                    time.till = till3_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (thusdy_flag3) {
                    Time time = new Time();
                    time.from = from4_thus.getSelectedItem().toString();
                    time.till = till4_thus.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (fridy_flag) {

                Working working = new Working();

                working.day = (fridy.getText().toString());

                if (fridy_flag) {
                    Time time = new Time();
                    time.from = form1_frid.getSelectedItem().toString();
                    time.till = till1_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag1) {
                    Time time = new Time();
                    time.from = from2_frid.getSelectedItem().toString();
                    time.till = till2_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag2) {
                    Time time = new Time();
                    time.from = from3_frid.getSelectedItem().toString();
                    time.till = till3_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (fridy_flag3) {
                    Time time = new Time();
                    time.from = from4_frid.getSelectedItem().toString();
                    time.till = till4_frid.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (satdy_flag) {

                Working working = new Working();

                working.day = satdy.getText().toString();

                if (satdy_flag) {
                    Time time = new Time();
                    time.from = form1_sat.getSelectedItem().toString();
                    time.till = till1_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag1) {
                    Time time = new Time();
                    time.from = from2_sat.getSelectedItem().toString();
                    time.till = till2_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag2) {
                    Time time = new Time();
                    time.from = from3_sat.getSelectedItem().toString();
                    time.till = till3_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (satdy_flag3) {
                    Time time = new Time();
                    time.from = from4_sat.getSelectedItem().toString();
                    time.till = till4_sat.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            if (sundy_flag) {

                Working working = new Working();

                working.day = sundy.getText().toString();

                if (sundy_flag) {
                    Time time = new Time();
                    time.from = form1_sundy.getSelectedItem().toString();
                    time.till = till1_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag1) {
                    Time time = new Time();
                    time.from = from2_sundy.getSelectedItem().toString();
                    time.till = till2_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag2) {
                    Time time = new Time();
                    time.from = from3_sundy.getSelectedItem().toString();
                    time.till = till3_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                if (sundy_flag3) {
                    Time time = new Time();
                    time.from = from4_sundy.getSelectedItem().toString();
                    time.till = till4_sundy.getSelectedItem().toString();
                    working.Working_time.add(time);
                }
                clinic_data.working_details.add(working);
            }
            clinic_data.new_added = true;
            System.out.println("clinic data" + clinic_data);
            // The clinic joins clinic_added before any upload. A blocked or failed upload removes
            // the last entry again, which relies on this clinic still being last.
            clinic_added.add(clinic_data);

            /**
             * checking button variable
             */
            if (Save_button_value.equals("Save")) {
                // Flags are reset only once the upload succeeds, so a failed save can be retried
                // while the flags still describe the clinic just entered.
                create_Json();
            } else {


                // Add clinic path. When Util.check_Avalibility accepts the updated list, the
                // fields are cleared, the flags reset, and the free times recomputed so the stored
                // clinic's hours are no longer offered; then the layout is rebuilt. Otherwise the
                // user is asked whether to save now: Yes calls create_Json through showAlert, and
                // No leaves the clinic in clinic_added without uploading.
                if (Util.check_Avalibility(clinic_added)) {
                    clinic_name.setText("");
                    clinic_address.setText("");
                    clinic_pin.setText("");
                    clinic_city.setText("");
                    Flag_Reset();
                    get_Array_list();
                    bindview();

                } else
                    showAlert(Add_Clinic_For_Edit_Profile.this, "Colgate Oral Care Center", "No More Slot Availabe You want To Save Clinic?", true, "No", true, "Yes", 0);
            }
        }
    }

	/**
	 * Refills monday_aList with the choices for the spinner after the one showing outtime. list is
	 * a day's free times in Asset.time_array order. outtime's index is found first; if outtime is
	 * absent, pos stays 0, as if the first free time were chosen. till_from true treats outtime as
	 * a start and yields its end times; false treats it as an end and yields the next range's
	 * start times.
	 */
	void remove_array(String outtime, ArrayList<String> list, boolean till_from) {
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int pos = 0;
		for (int i = 0; i < list.size(); i++) {
			if (outtime.equals(list.get(i))) {
				pos = i;
				break;
			}
		}
		// End times: unless the very next free time is exactly one hour later, no end is possible
		// and the list stays empty. Otherwise times are taken one by one, stopping after the first
		// time whose successor breaks the hourly chain, or after the last entry. Example: 09:00
		// AM, 10:00 AM, 11:00 AM, 02:00 PM with start 09:00 AM gives 10:00 AM and 11:00 AM.
		if (till_from) {
			if ((pos + 1 < list.size())
					&& (nextTime(list.get(pos)).equals(list.get(pos + 1)))) {

			} else {
				return;
			}
			// collect the consecutive hourly slots following pos
			for (int i = pos + 1; i < list.size(); i++) {
				monday_aList.add(list.get(i));
				if ((i + 1 < list.size())) {
					if (nextTime(list.get(i)).equals(list.get(i + 1))) {

					} else {
						return;
					}
				} else {
					return;
				}

			}
		} else {
			// Start times: any later free time whose next hour is also free qualifies, even across
			// gaps, because a new range need not touch the previous one. The last entry never
			// qualifies. Example: 09:00 AM, 10:00 AM, 11:00 AM, 02:00 PM, 03:00 PM with end 10:00
			// AM gives 02:00 PM; 11:00 AM is left out because 12:00 PM is not free.
			for (int i = pos + 1; i < list.size(); i++) {
				boolean b = false;
				if ((i + 1 < list.size())) {
					if (nextTime(list.get(i)).equals(list.get(i + 1))) {
						b = true;
					} else {
						b = false;
					}
				}
				if (b) {
					monday_aList.add(list.get(i));
				}
			}
		}

	}

	/**
	 * Refills monday_aList with a day's first-start choices: every free time in list whose
	 * following entry is exactly one hour later, so a one-hour range beginning there is still
	 * free. An empty or single-entry list gives no choices.
	 */
	void remove_frist(ArrayList<String> list) {
		System.out.println("Here");
		monday_aList = null;
		monday_aList = new ArrayList<String>();
		int pos = 0;
		for (int i = pos; i < list.size(); i++) {
			boolean b;
			if ((i + 1 < list.size())) {
				if (nextTime(list.get(i)).equals(list.get(i + 1))) {
					b = true;
				} else {
					b = false;
				}
			} else {
				b = false;
			}
			if (b) {
				monday_aList.add(list.get(i));
				System.out.println("Here" + list.get(i));

			}
		}
	}

	/**
	 * True when at least one entry in list is directly followed by the time one hour later, which
	 * means remove_frist would offer at least one start. Empty and single-entry lists give false.
	 * The loop keeps running after a match, but the answer cannot change.
	 */
	public boolean checkCong(ArrayList<String> list) {
		boolean check = false;
		for (int i = 0; i < list.size(); i++) {

			if ((i + 1 < list.size())) {
				if (nextTime(list.get(i)).equals(list.get(i + 1))) {
					check = true;
				}
			}

		}
		return check;
	}

	/**
	 * Parses both strings as US 12-hour times on the same base day and returns whether From is
	 * strictly earlier than Till. Equal times give false, and a string that does not parse throws
	 * ParseException to the caller. Because no date is involved, 11:00 PM is not before 01:00 AM.
	 */
	public Boolean gettime_validate_after(String From, String Till)
			throws ParseException {
		System.out.println("Till" + "  " + Till);
		DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
		Date from = formatter.parse(From);
		Date to = formatter.parse(Till);
		Boolean b = false;
		if (from.before(to)) {
			System.out.println(from);
			b = true;
		} else {
			System.out.println(from);
			System.out.println(to);
			b = false;
		}
		return b;
	}

	/**
	 * Returns null for a null array, and the same array when it is empty or has no entry equal to
	 * item. Otherwise it copies the entries that differ from item, in order, into a new array one
	 * shorter than input. For example, {"a","b","c"} without "b" gives {"a","c"}.
	 */
	public static String[] removeItemFromArray(String[] input, String item) {
		if (input == null) {
			return null;
		}
		if (input.length > 0) {
			boolean found = false;
			for (String current : input) {
				if (current.equals(item)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return input;
			}
			String[] output = new String[input.length - 1];
			int count = 0;
			for (String current : input) {
				if (!current.equals(item)) {
					output[count++] = current;
				}
			}
			input = output;
			return input;
		} else {
			return input;
		}
	}

	/**
	 * Adds one hour to a US 12-hour time string and returns it upper-cased in the same zero-padded
	 * hh:mm AM/PM form. For example, 09:00 AM gives 10:00 AM, 11:00 AM gives 12:00 PM, and 11:00
	 * PM wraps to 12:00 AM. The neighbour checks compare this result with list entries by string
	 * equality, so free-time strings must use the same format.
	 */
	public String nextTime(String time) {
		DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
		Date from = null;
		try {
			from = formatter.parse(time);
			from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		return sdf.format(from).toUpperCase();
	}

	/**
	 * Rebuilds the seven main_* free-time lists from clinic_added. For each day it gathers every
	 * range's from and till into parallel lists, expands each range into the hours it covers, and
	 * keeps only the Asset.time_array entries not among them. A clinic's till hour counts as taken
	 * as well, so a new range can neither start nor end at another clinic's boundary hour.
	 */
	public void get_Array_list() {
		ArrayList<String> to1 = new ArrayList<String>();
		ArrayList<String> to2 = new ArrayList<String>();
		ArrayList<String> to3 = new ArrayList<String>();
		ArrayList<String> to4 = new ArrayList<String>();
		ArrayList<String> to5 = new ArrayList<String>();
		ArrayList<String> to6 = new ArrayList<String>();
		ArrayList<String> to7 = new ArrayList<String>();

		ArrayList<String> from1 = new ArrayList<String>();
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

		// Fresh lists on each call, so running this again after Add clinic starts from nothing
		// instead of adding to the earlier results.
		main_monday = new ArrayList<String>();
		main_tuesday = new ArrayList<String>();
		main_wednsday = new ArrayList<String>();
		main_thursday = new ArrayList<String>();
		main_friday = new ArrayList<String>();
		main_saturday = new ArrayList<String>();
		main_sunday = new ArrayList<String>();

		// Ranges from every clinic, whether loaded or newly added, are pooled per day by exact day
		// name; a Working with any other day text is ignored.
		for (int i = 0; i < clinic_added.size(); i++) {
			for (int j = 0; j < clinic_added.get(i).working_details.size(); j++) {
				String day = clinic_added.get(i).working_details.get(j).day;
				if (day.equals("Monday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to1.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from1.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Tuesday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to2.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from2.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Wednesday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to3.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from3.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Thursday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to4.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from4.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Friday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to5.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from5.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Saturday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to6.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from6.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				} else if (day.equals("Sunday")) {
					for (int k = 0; k < clinic_added.get(i).working_details
							.get(j).Working_time.size(); k++) {
						to7.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).till);
						from7.add(clinic_added.get(i).working_details.get(j).Working_time
								.get(k).from);
					}
				}
			}
		}
		// Parsing and formatting use the same US AM/PM pattern, so generated hours match the
		// spelling used in Asset.time_array comparisons only if that array uses this pattern too.
		DateFormat formatter = new SimpleDateFormat("hh:mm aa", Locale.US);
		SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
		// expand each from/till range into its hourly slots
		for (int k = 0; k < to1.size(); k++) {
			try {
				Date from = formatter.parse(from1.get(k));
				Date to = formatter.parse(to1.get(k));
				monday.add(from1.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					monday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		// Tuesday to Sunday repeat the same expansion, each with its own from/to lists and
		// taken-times list.
		for (int k = 0; k < to2.size(); k++) {
			try {
				Date from = formatter.parse(from2.get(k));
				Date to = formatter.parse(to2.get(k));
				tuesday.add(from2.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					tuesday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to3.size(); k++) {
			try {
				Date from = formatter.parse(from3.get(k));
				Date to = formatter.parse(to3.get(k));
				wednsday.add(from3.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					wednsday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to4.size(); k++) {
			try {
				Date from = formatter.parse(from4.get(k));
				Date to = formatter.parse(to4.get(k));
				thursday.add(from4.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					thursday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to5.size(); k++) {
			try {
				Date from = formatter.parse(from5.get(k));
				Date to = formatter.parse(to5.get(k));
				friday.add(from5.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					friday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to6.size(); k++) {
			try {
				Date from = formatter.parse(from6.get(k));
				Date to = formatter.parse(to6.get(k));
				saturday.add(from6.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					saturday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		for (int k = 0; k < to7.size(); k++) {
			try {

				Date from = formatter.parse(from7.get(k));
				Date to = formatter.parse(to7.get(k));
				sunday.add(from7.get(k));
				while (from.getTime() < to.getTime()) {
					from = new Date(from.getTime() + 1 * 60 * 60 * 1000);
					String time1 = sdf.format(from);
					sunday.add(time1);
				}
			} catch (final ParseException e) {
				e.printStackTrace();
			}
		}
		// /// for monday add

		for (int k = 0; k < Asset.time_array.length; k++) {
			// Keeps Asset.time_array's order and drops each time found among Monday's taken times;
			// a time no clinic covers stays free. The comparison is exact string equality.
			boolean check = false;
			for (int l = 0; l < monday.size(); l++) {
				if (monday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_monday.add(Asset.time_array[k]);
			}
		}

		// ////for tuesday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			// Same filter for Tuesday, and below for each remaining day.
			boolean check = false;
			for (int l = 0; l < tuesday.size(); l++) {
				if (tuesday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_tuesday.add(Asset.time_array[k]);
			}
		}

		// ////for wednsday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < wednsday.size(); l++) {
				if (wednsday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_wednsday.add(Asset.time_array[k]);
			}
		}
		// ////for thursday array
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < thursday.size(); l++) {
				if (thursday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_thursday.add(Asset.time_array[k]);
			}
		}
		// ///for friday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < friday.size(); l++) {
				if (friday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_friday.add(Asset.time_array[k]);
			}
		}
		// //for saturday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < saturday.size(); l++) {
				if (saturday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_saturday.add(Asset.time_array[k]);
			}
		}
		// ///for sunday
		for (int k = 0; k < Asset.time_array.length; k++) {
			boolean check = false;
			for (int l = 0; l < sunday.size(); l++) {
				if (sunday.get(l).equals(Asset.time_array[k]) == true) {
					check = true;
					break;
				}
			}
			if (!check) {
				main_sunday.add(Asset.time_array[k]);
			}
		}
	}

	/**
	 * Uploads json_value together with the doctor's mobile number from Util.getMobile_number,
	 * showing a progress dialog meanwhile. doInBackground only sets Message; onPostExecute, back
	 * on the main thread, acts on it.
	 */
	class send_clinic_details extends AsyncTask<Void, Void, Void> {

		private ProgressDialog progressDialog;

		@Override
		protected Void doInBackground(Void... params) {

			// Two form fields: mobile, and doctor_address holding the whole JSON text built by
			// create_Json.
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			System.out.println("value:- " + json_value);
			nameValuePairs.add(new BasicNameValuePair("mobile", Util.getMobile_number(Add_Clinic_For_Edit_Profile.this)));
			nameValuePairs.add(new BasicNameValuePair("doctor_address",
					json_value));
			// JSONfunctions.getJSONfromURL returns the reply as text; a null or empty reply is
			// treated as failure below.
			String Reply = JSONfunctions.getJSONfromURL("https://www.dentapp.example/app/appservice_v5/edit_clinic.php?",
					nameValuePairs);

			System.out.println("Reply from server :- " + Reply);
			System.out.println("Name pair values" + nameValuePairs);

			if (Reply != null && Reply.length() > 0) {
				try {
					System.out.println("Reply from server...... :- " + Reply);
					System.out.println("Name pair values......" + nameValuePairs);

					// The reply is classified by substring. One containing both "msg" and
					// "success" counts as success even if "failure" also appears. Any other
					// non-empty reply is kept verbatim in Message, which onPostExecute then treats
					// as failure because it is not "success".
					if (Reply.contains("msg") && Reply.contains("success")) {
						Message = "success";
					} else if (Reply.contains("msg")
							&& Reply.contains("failure")) {
						Message = "failure";
					} else {
						System.out.println("Reply from server :- " + Reply);
						Message = Reply;
					}

				} catch (Exception e) {
				}
			} else {
				// No reply at all, or an empty one.
				Message = "failure";
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog shown in onPreExecute is dismissed first, whatever the outcome.
			progressDialog.dismiss();
			super.onPostExecute(result);
			// On success the flags are cleared and a dialog leads on to the clinic list; the
			// uploaded clinics stay in clinic_added.
			if (Message.equals("success")) {
				System.out.println("success");
				Flag_Reset();
				showAlertDialog(Add_Clinic_For_Edit_Profile.this, "App Alert",
						"Now you can click on icon and add photos and more details about your clinic", false);

			} else {
				System.out.println("failure");
				// On failure, the clinic Get_data added last is removed, so the next Save rebuilds
				// it from the form and does not send it twice.
				clinic_added.remove(clinic_added.size() - 1);
				Util.showAlert(Add_Clinic_For_Edit_Profile.this,
						"Bright Smile Network",
						"Some error occured Please try again!!!", false, null,
						true, "Ok", 0);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// This four-argument overload makes the dialog indeterminate and not cancelable, so it
			// stays up until onPostExecute dismisses it.
			progressDialog = ProgressDialog.show(Add_Clinic_For_Edit_Profile.this,
					"", "Please Wait...", true);
		}

	}

	/**
	 * Builds a dialog whose positive button always calls create_Json, whatever its label, and
	 * whose negative button only closes it. Get_data uses it for the no-more-slots question, where
	 * Yes uploads every new clinic.
	 */
	public void showAlert(Context con, String Title, String Message,
			boolean negativ_show, String negative_txt, boolean positiveshow,
			String positive_txt, int action) {

		final AlertDialog.Builder alertbox = new AlertDialog.Builder(con);
		alertbox.setIcon(R.drawable.ic_launcher);
		alertbox.setTitle(Title);
		alertbox.setMessage(Message);
		if (positiveshow)
			alertbox.setPositiveButton(positive_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
							create_Json();
						}
					});
		if (negativ_show)
			alertbox.setNegativeButton(negative_txt,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface arg0, int arg1) {
						}
					});
		alertbox.show();

	}

	/**
	 * Success dialog. Its OK button opens the clinic list and closes this screen.
	 */
	private void showAlertDialog(Activity activity, String title,
			String message, boolean status) {
		AlertDialog alertDialog = new AlertDialog.Builder(activity).create();

		alertDialog.setTitle(title);

		alertDialog.setMessage(message);

		alertDialog.setIcon(R.drawable.ic_launcher);

		alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// These static fields are set before startActivity so the list screen finds them
				// when it starts: not in registration mode, and the doctor's mobile number as
				// doctor_id.
				ExtraCLinicListActivity.registration = false;
				ExtraCLinicListActivity.doctor_id = Util.getMobile_number(Add_Clinic_For_Edit_Profile.this);
				Add_Clinic_For_Edit_Profile.this.startActivity(new Intent(
						Add_Clinic_For_Edit_Profile.this, ExtraCLinicListActivity.class));
				Add_Clinic_For_Edit_Profile.this.finish();
			}
		});
		alertDialog.show();
	}

	/**
	 * The system back key, unlike the on-screen back arrow, also opens the clinic list with the
	 * same static setup as the success dialog.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ExtraCLinicListActivity.registration = false;
		ExtraCLinicListActivity.doctor_id = Util.getMobile_number(this);
		startActivity(new Intent(Add_Clinic_For_Edit_Profile.this, ExtraCLinicListActivity.class));
		finish();
		finish();
	}
}
