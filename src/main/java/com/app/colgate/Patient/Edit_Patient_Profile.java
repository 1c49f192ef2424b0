/*
 * Edits an existing patient profile by filling a long form from a `Patient_Profile_Data` passed in
 * the launching intent, then posting the edited values to a web service. `onCreate` reads the
 * profile, then `bindView` finds every view, prefills it from the profile, and attaches listeners
 * that keep checkbox and radio groups consistent. The save button calls `SendData`, which
 * validates the fields in a fixed order, reformats the date of birth and turns each answer group
 * into a string through the `*_json` methods. Those strings are stored in fields that
 * `ProfileAsyncTask` reads when it builds the request. `onPostExecute` decides between a success
 * toast with stored credentials and an error alert, based on flags set from the server's `msg`
 * value.
 */
package com.app.colgate.Patient;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.app.colgate.R;
import com.app.colgate.data.Patient_Profile_Data;
import com.app.colgate.util.Asset;
import com.app.colgate.util.CustomeCheckBox;
import com.app.colgate.util.CustomeEditText;
import com.app.colgate.util.CustomeTextViewFontBold;
import com.app.colgate.util.CustomeTextViewFontLight;
import com.app.colgate.util.DataWrapper_Patient;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;
import com.google.analytics.tracking.android.EasyTracker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Edit_Patient_Profile extends Activity {
	/**
	 * Id passed to `showDialog` by `DatePicker()` and matched in `onCreateDialog`; the two must
	 * stay equal or no picker is built.
	 */
	static final int DATE_PICKER_ID = 1111;
	/**
	 * Parafunctional habit boxes, prefilled from the `parafunctional_habits` JSON array and
	 * serialised back by `parafunctional_habits_json`.
	 */
	CheckBox Habits_opt1, Habits_opt2, Habits_opt3, Habits_opt4;

	// General Habits
	RadioButton YouSmokeYes, YouSmokeNo, OftenOpt1, OftenOpt2;
	/**
	 * Tobacco type boxes; `YouSmokeOpt4` acts as an exclusive "other" choice that clears the first
	 * three and reveals `other_specify`.
	 */
	CheckBox YouSmokeOpt1, YouSmokeOpt2, YouSmokeOpt3, YouSmokeOpt4;

	// Medical History
	CheckBox Medical_opt1, Medical_opt2, Medical_opt3, Medical_opt4,
			Medical_opt5, Medical_opt6, Medical_opt7, Medical_opt8,
			Medical_opt9, Medical_opt10, Medical_opt11;
	/**
	 * Allergy boxes; `allergic_opt7` is exclusive, and checking it clears and disables the other
	 * six.
	 */
	CheckBox allergic_opt1, allergic_opt2, allergic_opt3, allergic_opt4,
			allergic_opt5, allergic_opt6, allergic_opt7;
	/**
	 * Yes/no radio pairs for physician care and medication; checking `pills_opt1` reveals
	 * `pills_yes_container`.
	 */
	RadioButton care_opt1, care_opt2, pills_opt1, pills_opt2;

	// Dental History
	RadioButton appear_opt1, appear_opt2, clench_opt1, clench_opt2,
			splint_opt1, splint_opt2, breath_opt1, breath_opt2, gums_opt1,
			gums_opt2, teeth_loose_opt1, teeth_loose_opt2, food_stuck_opt1,
			food_stuck_opt2, regular_opt1, regular_opt2, prev_treatment_opt1,
			prev_treatment_opt2, anesthetic_opt1, anesthetic_opt2;
	/**
	 * Sensitivity boxes; several may be checked, and they are sent as a JSON array by
	 * `sensitive_flag_json`.
	 */
	CheckBox sensitive_opt1, sensitive_opt2, sensitive_opt3, sensitive_opt4;

	// Headings
	ImageView arrow1, arrow2, arrow3, arrow4, arrow5, save_btn;
	/**
	 * Collapsible sections, each toggled by the click listener of one `heading` layout.
	 */
	LinearLayout personal_info_container, general_habits_container,
			medical_history_container, dental_history_container,
			chief_complaint_container, pills_yes_container;
	RelativeLayout heading1, heading2, heading3, heading4, heading5;

	/**
	 * Free-text inputs. Most are prefilled from `profile_Data` in `bindView` and read again when
	 * the request is built.
	 */
	EditText Fname, complaint, mob_num1, mob_num2, email1, email2, password,
			confirm_password, address, pincode, occupation, pill_name,
			why_content, other_specify, name, city, state, reason, treatment,
			describe;
	/**
	 * `add_number` and `add_more_email` toggle the optional second phone and email. `dob_select`
	 * both shows the date of birth and is the text that `SendData` validates and parses.
	 */
	TextView add_number, add_more_email, dob_select;
	Spinner gender_selection;
	/**
	 * Seeded with today's date in `onCreate` and overwritten by `pickerListener`. `month` is
	 * zero-based, as in `Calendar`.
	 */
	private int year, month, day;
	/**
	 * Date of birth rewritten to day/month/year form in `SendData`; it is sent as the `dob`
	 * parameter.
	 */
	String dob;
	/**
	 * Parsed date of birth that `SendData` compares against today's date.
	 */
	Date d;
	DateFormat df;

	/**
	 * Request values computed on the main thread in `SendData` before the task starts;
	 * `doInBackground` reads them, so they must be set before `execute`.
	 */
	String habits_json, if_smoke_json, often_json, visit_json,
			diseases_json, allergic_json, if_care_json, if_taking_pills_json,
			if_appear_json, if_clench_json, if_splint_json, if_bleed_json,
			if_sensitive_json, if_teeth_loose_json, if_food_stuck_json,
			if_bad_breath_json, if_local_json, if_treatment_json,
			if_regular_json, msg_txt, response,smoke_json;

	String Message, Message_value;
	/**
	 * Profile being edited, taken from the intent extra in `onCreate`. `bindView` reads it and
	 * assumes it is non-null.
	 */
	Patient_Profile_Data profile_Data;
	/**
	 * Created in `onPreExecute` and dismissed first thing in `onPostExecute`.
	 */
	ProgressDialog progressDialog;
	/**
	 * Set by `doInBackground` from the server message and read in `onPostExecute`. Both are reset
	 * after a failure alert so the next save starts clean.
	 */
	public boolean exception = false, already_exist = false;

	/**
	 * Writes the picked date into the fields and into `dob_select`. One is added to the month
	 * because the picker reports January as 0: picking 5 March 1990 gives month 2 and the text
	 * "3-5-1990 ", trailing space included.
	 */
	public DatePickerDialog.OnDateSetListener pickerListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int selectedYear,
				int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;
			// shown as M-d-yyyy
			dob_select.setText(new StringBuilder().append(month + 1).append("-")
					.append(day).append("-").append(year).append(" "));

		}
	};
	/**
	 * Order matters here. `profile_Data` must be read and the layout set before `bindView`,
	 * because `bindView` both calls `findViewById` and dereferences the profile.
	 */
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(R.anim.fadein,R.anim.fadeout);
		// The launching intent must carry a `DataWrapper_Patient` under "data"; its profile
		// becomes the source for every prefilled field.
		DataWrapper_Patient dw = (DataWrapper_Patient) getIntent().getSerializableExtra("data");
		profile_Data = dw.getParliaments();
		final Calendar c = Calendar.getInstance();
		// Starts the analytics session for this screen.
		EasyTracker.getInstance(this).activityStart(this);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		day = c.get(Calendar.DAY_OF_MONTH);
		setContentView(R.layout.create_patient_profile);
		bindView();

	}

	/**
	 * Builds the date picker, seeded from the text currently in `dob_select`. The managed dialog
	 * API calls this only the first time the id is shown and reuses that dialog afterwards, so the
	 * seed is read once per dialog.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		DatePickerDialog d = null;
		switch (id) {
		case DATE_PICKER_ID:

			// The current text is parsed as day/month/year: "05/03/1990" opens the picker on 5
			// March 1990. The local `year`, `month` and `day` below shadow the fields of the same
			// names.
			SimpleDateFormat sdfg = new SimpleDateFormat("dd/MM/yyyy");
			Date d1 = null;
			try {
				d1 = sdfg.parse(dob_select.getText().toString());
			} catch (ParseException e) {
				e.printStackTrace();
			}
			Calendar tdy1 = Calendar.getInstance();
			
			System.out.println("tdy mnthhhhhhhhhhh "+tdy1.get(Calendar.MONTH));

			tdy1.setTime(d1);

			int year = tdy1.get(Calendar.YEAR);
			int month = tdy1.get(Calendar.MONTH);
			int day = tdy1.get(Calendar.DAY_OF_MONTH);
	
			
			// This local `d` shadows the `Date` field `d`; only the dialog is returned.
			d = new DatePickerDialog(this, pickerListener, year, month, day);
			DatePicker dp = d.getDatePicker();

			// latest selectable date is yesterday
			Calendar now2 = Calendar.getInstance();
			// `SendData` applies the matching rule on save, rejecting any date of birth today or
			// later.
			now2.add(Calendar.DATE, -1);
			
			dp.setMaxDate(now2.getTimeInMillis());
			break;
		}
		return d;
	}

	/**
	 * Entry point used by the `dob_select` click listener to open the picker through the managed
	 * dialog mechanism.
	 */
	public void DatePicker() {
		showDialog(DATE_PICKER_ID);
	}

	/**
	 * Looks up every view, fills it from `profile_Data` and attaches the listeners that enforce
	 * the form's rules. Listeners are attached before the prefill calls `setChecked`, so loading
	 * saved answers goes through the same exclusivity logic as user taps.
	 */
	public void bindView() {
		TextView Header = (TextView) findViewById(R.id.title1);
		// Applies the shared header typeface held in `Asset`.
		Header.setTypeface(Asset.ColgateReady_Regular);
		Header.setText("Edit Profile");

		personal_info_container = (LinearLayout) findViewById(R.id.personal_info_container);
		general_habits_container = (LinearLayout) findViewById(R.id.general_habits_container);
		medical_history_container = (LinearLayout) findViewById(R.id.medical_history_container);
		dental_history_container = (LinearLayout) findViewById(R.id.dental_history_container);
		chief_complaint_container = (LinearLayout) findViewById(R.id.chief_complaint_container);
		complaint = (CustomeEditText) findViewById(R.id.chief_complaint);

		// Personal Info
		Fname = (CustomeEditText) findViewById(R.id.Fname);
		Fname.setText(profile_Data.name);
		// letters and spaces only, up to 25 characters
		InputFilter filter = new InputFilter() {
			// Returning "" drops the whole insertion and returning null accepts it unchanged.
			// `dend` is the end of the replaced range, so once 25 characters precede the cursor
			// any typing there is refused. A pasted "Ann2" is refused outright, because one
			// non-letter rejects the entire chunk.
			public CharSequence filter(CharSequence source, int start, int end,
					Spanned dest, int dstart, int dend) {
				if (dend < 25) {
					for (int i = start; i < end; i++) {
						if (!Character.isLetter(source.charAt(i))
								&& !Character.isSpace(source.charAt(i))) {
							return "";

						}
					}
				} else {
					return "";
				}
				return null;

			}
		};
		// `setFilters` replaces any filters already on the view, so this filter is the only one
		// applied to the name.
		Fname.setFilters(new InputFilter[] { filter });
		mob_num1 = (EditText) findViewById(R.id.mob_num1);
		// The primary number comes from the locally stored value and is disabled, so it is sent
		// unchanged.
		mob_num1.setText(Util.getMobile_number(this));
		mob_num1.setEnabled(false);
		mob_num2 = (EditText) findViewById(R.id.mob_num2);
		// The optional number is shown only when it is non-null, is not the literal text "null"
		// and has at least 10 characters. A stored "98765" therefore stays hidden and is not
		// resent.
		if(profile_Data.mobile2!=null && !profile_Data.mobile2.equals("null")&&(profile_Data.mobile2.length()>9))
		{
		mob_num2.setText(profile_Data.mobile2);
		mob_num2.setVisibility(View.VISIBLE);
		}
		email1 = (CustomeEditText) findViewById(R.id.email1);
		email1.setText(profile_Data.email);
		email2 = (CustomeEditText) findViewById(R.id.email2);
		// The second email is shown when it is non-empty and is not the text "null" in any letter
		// case.
		if(profile_Data.email2!=null && !profile_Data.email2.equalsIgnoreCase("null") && profile_Data.email2.length()>0)
		{
		email2.setText(profile_Data.email2);
		email2.setVisibility(View.VISIBLE);
		}
		dob_select = (CustomeTextViewFontBold) findViewById(R.id.dob_select);
		dob_select.setTypeface(Asset.colgate_ready_web_bold);
		// This text seeds the date picker and is what `SendData` checks and parses, so its format
		// affects both.
		dob_select.setText(profile_Data.dob);
		dob_select.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				DatePicker();
			}
		});
		password = (CustomeEditText) findViewById(R.id.pass);
		password.setText(profile_Data.password);
		confirm_password = (CustomeEditText) findViewById(R.id.confirm_pass);
		confirm_password.setText(profile_Data.password);
		address = (CustomeEditText) findViewById(R.id.address);
		address.setText(profile_Data.address);
		pincode = (CustomeEditText) findViewById(R.id.pincode);
		pincode.setText(profile_Data.pincode);
		occupation = (CustomeEditText) findViewById(R.id.occupation);
		occupation.setText(profile_Data.occupation);
		add_number = (CustomeTextViewFontLight) findViewById(R.id.add_number);
		// The label is matched to the visibility chosen just above so the toggle starts in the
		// right state.
		if (mob_num2.getVisibility() == View.VISIBLE) {
			add_number.setText("Remove Optional Number");
		}
		// Hiding the second number keeps its text, but `SendData` and `doInBackground` skip hidden
		// fields, so a hidden number is neither validated nor sent.
		add_number.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mob_num2.getVisibility() == View.VISIBLE) {
					add_number.setText("Add Optional Number");
					mob_num2.setVisibility(View.GONE);

				} else {
					add_number.setText("Remove Optional Number");
					mob_num2.setVisibility(View.VISIBLE);

				}
			}
		});

		add_more_email = (CustomeTextViewFontLight) findViewById(R.id.add_more_email);

		if (email2.getVisibility() == View.VISIBLE) {

			add_more_email.setText("Remove Optional Email ID");

		}
		// Same toggle for the second email; a hidden email skips validation and is left out of the
		// request.
		add_more_email.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (email2.getVisibility() == View.VISIBLE) {
					add_more_email.setText("Add Optional Email ID");
					email2.setVisibility(View.GONE);
				} else {

					add_more_email.setText("Remove Optional Email ID");
					email2.setVisibility(View.VISIBLE);

				}
			}
		});

		// Medication
		pills_yes_container = (LinearLayout) findViewById(R.id.if_yes_container);
		pills_opt1 = (RadioButton) findViewById(R.id.pills_opt1);
		// Checking the "yes" medication option reveals the pill name and reason inputs; unchecking
		// it hides them.
		pills_opt1.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pills_yes_container.setVisibility(View.VISIBLE);
				} else {
					pills_yes_container.setVisibility(View.GONE);
				}
			}
		});

		pills_opt2 = (RadioButton) findViewById(R.id.pills_opt2);
		// Mirror of the listener above, so checking the "no" option hides the medication details.
		pills_opt2.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					pills_yes_container.setVisibility(View.GONE);
				} else {
					pills_yes_container.setVisibility(View.VISIBLE);
				}
			}
		});

		Habits_opt1 = (CustomeCheckBox) findViewById(R.id.Habits_opt1);
		Habits_opt2 = (CustomeCheckBox) findViewById(R.id.Habits_opt2);
		Habits_opt3 = (CustomeCheckBox) findViewById(R.id.Habits_opt3);
		Habits_opt4 = (CustomeCheckBox) findViewById(R.id.Habits_opt4);

		// Each stored entry is matched by substring, and the `else if` chain lets one entry check
		// only one box. Entries matching no label are ignored: ["Grinding"] checks only
		// `Habits_opt3`. If the JSON is malformed, the exception is logged and boxes checked
		// before the failure stay checked.
		if(profile_Data.parafunctional_habits!=null && !profile_Data.parafunctional_habits.equals("null"))
		{
		try {
			JSONArray temp_arr = new JSONArray(profile_Data.parafunctional_habits);
			if(temp_arr!=null)
			{
				System.out.println("temp_arr  "+temp_arr);
				for(int i=0;i<temp_arr.length();i++)
				{
					if(temp_arr.getString(i).contains("Thumbsucking"))
					{
						Habits_opt1.setChecked(true);
					}
					else if(temp_arr.getString(i).contains("Mouthbreathing"))
					{
						Habits_opt2.setChecked(true);
					}
					else if(temp_arr.getString(i).contains("Grinding"))
					{
						Habits_opt3.setChecked(true);
					}
					else if(temp_arr.getString(i).contains("Tongue Thrusting"))
					{
						Habits_opt4.setChecked(true);
					}
				}
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}

		// General Habits
		YouSmokeOpt1 = (CustomeCheckBox) findViewById(R.id.YouSmokeOpt1);
		YouSmokeOpt2 = (CustomeCheckBox) findViewById(R.id.YouSmokeOpt2);
		YouSmokeOpt3 = (CustomeCheckBox) findViewById(R.id.YouSmokeOpt3);
		YouSmokeOpt4 = (CustomeCheckBox) findViewById(R.id.YouSmokeOpt4);
		// This option is exclusive. Checking it clears and disables the three named types and
		// shows `other_specify`; unchecking re-enables them. `other_specify` is looked up a few
		// lines below, before any prefill checks this box, so it is set by the time the listener
		// runs.
		YouSmokeOpt4
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {

						if (isChecked) {
							YouSmokeOpt1.setEnabled(false);
							YouSmokeOpt1.setChecked(false);
							YouSmokeOpt2.setEnabled(false);
							YouSmokeOpt2.setChecked(false);
							YouSmokeOpt3.setEnabled(false);
							YouSmokeOpt3.setChecked(false);
							other_specify.setVisibility(View.VISIBLE);
						} else {
							YouSmokeOpt1.setEnabled(true);
							YouSmokeOpt2.setEnabled(true);
							YouSmokeOpt3.setEnabled(true);
							other_specify.setVisibility(View.GONE);
						}
					}
				});
		other_specify = (CustomeEditText) findViewById(R.id.other_specify);

		OftenOpt1 = (RadioButton) findViewById(R.id.OftenOpt1);
		OftenOpt2 = (RadioButton) findViewById(R.id.OftenOpt2);

		// Answering yes only enables the type and frequency controls; it checks nothing.
		YouSmokeYes = (RadioButton) findViewById(R.id.YouSmokeYes);
		YouSmokeYes.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					YouSmokeOpt1.setEnabled(true);
					YouSmokeOpt2.setEnabled(true);
					YouSmokeOpt3.setEnabled(true);
					YouSmokeOpt4.setEnabled(true);

					OftenOpt1.setEnabled(true);
					OftenOpt2.setEnabled(true);
				}
			}
		});
		YouSmokeNo = (RadioButton) findViewById(R.id.YouSmokeNo);
		// Answering no clears and disables every type box and both frequency options. With those
		// options disabled, `often_json` sends "No".
		YouSmokeNo.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) 
				{
					YouSmokeOpt1.setEnabled(false);
					YouSmokeOpt1.setChecked(false);
					YouSmokeOpt2.setEnabled(false);
					YouSmokeOpt2.setChecked(false);
					YouSmokeOpt3.setEnabled(false);
					YouSmokeOpt3.setChecked(false);
					YouSmokeOpt4.setEnabled(false);
					YouSmokeOpt4.setChecked(false);

					OftenOpt1.setEnabled(false);
					OftenOpt2.setEnabled(false);
					
					if(other_specify.getVisibility()==View.VISIBLE)
					{
						other_specify.setVisibility(View.GONE);
					}
				}

			}
		});

		//General Habbits
		
		if(profile_Data.smoke_flag!=null && !profile_Data.smoke_flag.equals("null"))
		{
			// The smoke flag is matched by substring, so any stored value containing "Yes" selects
			// the yes branch.
			if(profile_Data.smoke_flag.contains("Yes"))
			{
				YouSmokeYes.setChecked(true);
				
				YouSmokeOpt1.setEnabled(true);
				YouSmokeOpt2.setEnabled(true);
				YouSmokeOpt3.setEnabled(true);
				YouSmokeOpt4.setEnabled(true);

				OftenOpt1.setEnabled(true);
				OftenOpt2.setEnabled(true);
				
				try {
					// Any entry that is not one of the three known labels is treated as the
					// free-text "other" answer. For ["Bidi", "Pan"], Bidi is checked first, then
					// "Pan" checks `YouSmokeOpt4`, whose listener clears Bidi and fills
					// `other_specify` with "Pan". Every exception is caught silently.
					JSONArray array = new JSONArray(profile_Data.smoke);
					if(array!=null)
					{
						for(int i=0;i<array.length();i++)
						{
							if(array.getString(i).toString().contains("Bidi"))
							{
								YouSmokeOpt1.setChecked(true);
							}
							else if(array.getString(i).toString().contains("Cigarettes"))
							{
								YouSmokeOpt2.setChecked(true);
							}
							else if(array.getString(i).toString().contains("Hookah"))
							{
								YouSmokeOpt3.setChecked(true);
							}
							else
							{
								YouSmokeOpt4.setChecked(true);
								
								other_specify.setVisibility(View.VISIBLE);
								other_specify.setText(array.getString(i));
							}
						}
					}
				} catch (Exception e) {
				}
				
				
			}
			else if(profile_Data.smoke_flag.contains("No"))
			{
				// Loading a stored "No" repeats what the `YouSmokeNo` listener does, leaving every
				// smoking control cleared and disabled.
				YouSmokeNo.setChecked(true);
				
				YouSmokeOpt1.setEnabled(false);
				YouSmokeOpt1.setChecked(false);
				YouSmokeOpt2.setEnabled(false);
				YouSmokeOpt2.setChecked(false);
				YouSmokeOpt3.setEnabled(false);
				YouSmokeOpt3.setChecked(false);
				YouSmokeOpt4.setEnabled(false);
				YouSmokeOpt4.setChecked(false);

				OftenOpt1.setEnabled(false);
				OftenOpt2.setEnabled(false);
				
				if(other_specify.getVisibility()==View.VISIBLE)
				{
					other_specify.setVisibility(View.GONE);
				}
			}
		}
		// Any non-empty frequency containing "Regular" checks `OftenOpt1`; every other value
		// checks `OftenOpt2`. A stored "No", which `often_json` sends for non-smokers, therefore
		// checks `OftenOpt2`.
		if(profile_Data.how_often!=null && !profile_Data.how_often.equals("null") && profile_Data.how_often.length()>0)
		{
			if(profile_Data.how_often.contains("Regular"))
			{
				OftenOpt1.setChecked(true);
			}
			else
			{
				OftenOpt2.setChecked(true);
			}
		}
		// This pass runs whenever `smoke` is present, regardless of `smoke_flag`, and only adds
		// checks. `setChecked` also works on disabled boxes. Unlike the first pass, unknown
		// entries are ignored and only an entry containing "Other" checks the fourth box.
		if(profile_Data.smoke!=null && !profile_Data.smoke.equals("null"))
		{
			try {
				
				JSONArray temp_arr = new JSONArray(profile_Data.smoke);
				if(temp_arr!=null)
				{
					for(int i=0;i<temp_arr.length();i++)
					{
						if(temp_arr.getString(i).contains("Bidi"))
						{
							YouSmokeOpt1.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Cigarettes"))
						{
							YouSmokeOpt2.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Hookah"))
						{
							YouSmokeOpt3.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Other"))
						{
							YouSmokeOpt4.setChecked(true);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		// Medical History
		Medical_opt1 = (CustomeCheckBox) findViewById(R.id.Medical_opt1);
		Medical_opt2 = (CustomeCheckBox) findViewById(R.id.Medical_opt2);
		Medical_opt3 = (CustomeCheckBox) findViewById(R.id.Medical_opt3);
		Medical_opt4 = (CustomeCheckBox) findViewById(R.id.Medical_opt4);
		Medical_opt5 = (CustomeCheckBox) findViewById(R.id.Medical_opt5);
		Medical_opt6 = (CustomeCheckBox) findViewById(R.id.Medical_opt6);
		Medical_opt7 = (CustomeCheckBox) findViewById(R.id.Medical_opt7);
		Medical_opt8 = (CustomeCheckBox) findViewById(R.id.Medical_opt8);
		Medical_opt9 = (CustomeCheckBox) findViewById(R.id.Medical_opt9);
		Medical_opt10 = (CustomeCheckBox) findViewById(R.id.Medical_opt10);
		Medical_opt11 = (CustomeCheckBox) findViewById(R.id.Medical_opt11);
		// The eleventh option is exclusive. Checking it clears and disables the other ten;
		// unchecking re-enables them without restoring earlier choices.
		Medical_opt11
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							Medical_opt1.setEnabled(false);
							Medical_opt1.setChecked(false);
							Medical_opt2.setEnabled(false);
							Medical_opt2.setChecked(false);
							Medical_opt3.setEnabled(false);
							Medical_opt3.setChecked(false);
							Medical_opt4.setEnabled(false);
							Medical_opt4.setChecked(false);
							Medical_opt5.setEnabled(false);
							Medical_opt5.setChecked(false);
							Medical_opt6.setEnabled(false);
							Medical_opt6.setChecked(false);
							Medical_opt7.setEnabled(false);
							Medical_opt7.setChecked(false);
							Medical_opt8.setEnabled(false);
							Medical_opt8.setChecked(false);
							Medical_opt9.setEnabled(false);
							Medical_opt9.setChecked(false);
							Medical_opt10.setEnabled(false);
							Medical_opt10.setChecked(false);
						} else {
							Medical_opt1.setEnabled(true);
							Medical_opt2.setEnabled(true);
							Medical_opt3.setEnabled(true);
							Medical_opt4.setEnabled(true);
							Medical_opt5.setEnabled(true);
							Medical_opt6.setEnabled(true);
							Medical_opt7.setEnabled(true);
							Medical_opt8.setEnabled(true);
							Medical_opt9.setEnabled(true);
							Medical_opt10.setEnabled(true);
						}
					}
				});
		
		// Substring matching in a fixed order; an entry containing "None" checks the exclusive
		// option, whose listener then clears any disease checked earlier.
		if(profile_Data.following_diseases!=null && !profile_Data.following_diseases.equals("null"))
		{
			try {
				JSONArray temp_arr = new JSONArray(profile_Data.following_diseases);
				if(temp_arr!=null)
				{
					for(int i=0;i<temp_arr.length();i++)
					{
						if(temp_arr.getString(i).contains("Diabetes"))
						{
							Medical_opt1.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Tuberculosis"))
						{
							Medical_opt2.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Hepatitis"))
						{
							Medical_opt3.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Bleeding disorder"))
						{
							Medical_opt4.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Cardiac Problem"))
						{
							Medical_opt5.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("HIV/AIDS"))
						{
							Medical_opt6.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Malignancy"))
						{
							Medical_opt7.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Kidney Problem"))
						{
							Medical_opt8.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Chemotherapy"))
						{
							Medical_opt9.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Hypertension"))
						{
							Medical_opt10.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("None"))
						{
							Medical_opt11.setChecked(true);
						}
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		allergic_opt1 = (CustomeCheckBox) findViewById(R.id.allergic_opt1);
		allergic_opt2 = (CustomeCheckBox) findViewById(R.id.allergic_opt2);
		allergic_opt3 = (CustomeCheckBox) findViewById(R.id.allergic_opt3);
		allergic_opt4 = (CustomeCheckBox) findViewById(R.id.allergic_opt4);
		allergic_opt5 = (CustomeCheckBox) findViewById(R.id.allergic_opt5);
		allergic_opt6 = (CustomeCheckBox) findViewById(R.id.allergic_opt6);
		allergic_opt7 = (CustomeCheckBox) findViewById(R.id.allergic_opt7);
		// Exclusive option for allergies, same behaviour as the disease group.
		allergic_opt7
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							allergic_opt1.setEnabled(false);
							allergic_opt1.setChecked(false);
							allergic_opt2.setEnabled(false);
							allergic_opt2.setChecked(false);
							allergic_opt3.setEnabled(false);
							allergic_opt3.setChecked(false);
							allergic_opt4.setEnabled(false);
							allergic_opt4.setChecked(false);
							allergic_opt5.setEnabled(false);
							allergic_opt5.setChecked(false);
							allergic_opt6.setEnabled(false);
							allergic_opt6.setChecked(false);

						} else {
							allergic_opt1.setEnabled(true);
							allergic_opt2.setEnabled(true);
							allergic_opt3.setEnabled(true);
							allergic_opt4.setEnabled(true);
							allergic_opt5.setEnabled(true);
							allergic_opt6.setEnabled(true);
						}
					}
				});	
		
		// Entries are matched against the labels exactly as spelled here. A saved label that
		// differs from these strings leaves its box unchecked.
		if(profile_Data.following_allergic!=null && !profile_Data.following_allergic.equals("null"))
		{
			try {
				JSONArray temp_arr = new JSONArray(profile_Data.following_allergic);
				if(temp_arr!=null)
				{
					for(int i=0;i<temp_arr.length();i++)
					{
						if(temp_arr.getString(i).contains("Penicillin"))
						{
							allergic_opt1.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Sulpha Drug"))
						{
							allergic_opt2.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Lodine"))
						{
							allergic_opt3.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Barbabutes"))
						{
							allergic_opt4.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Sedatives"))
						{
							allergic_opt5.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Aspirine"))
						{
							allergic_opt6.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("None"))
						{
							allergic_opt7.setChecked(true);
						}
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		care_opt1 = (RadioButton) findViewById(R.id.care_opt1);
		care_opt2 = (RadioButton) findViewById(R.id.care_opt2);

		pill_name = (CustomeEditText) findViewById(R.id.pill_name);
		why_content = (CustomeEditText) findViewById(R.id.why_content);
		
		// "Yes" checks the first option and keeps the pair enabled. "No" checks the second and
		// disables both, so a stored "No" cannot be changed on this screen.
		if(profile_Data.physician_care!=null && !profile_Data.physician_care.equals("null"))
		{
			if(profile_Data.physician_care.contains("Yes"))
			{
				care_opt1.setChecked(true);
				care_opt1.setEnabled(true);
				care_opt2.setEnabled(true);
			}
			else if(profile_Data.physician_care.contains("No"))
			{
				care_opt2.setChecked(true);
				care_opt1.setEnabled(false);
				care_opt2.setEnabled(false);
			}
		}
		
		// For "Yes" the pill name and reason fields are filled from the profile, and the
		// `pills_opt1` listener shows their container.
		if(profile_Data.medication_flag!=null && !profile_Data.medication_flag.equals("null"))
		{
			if(profile_Data.medication_flag.contains("Yes"))
			{
				pills_opt1.setChecked(true);
				pills_opt1.setEnabled(true);
				pills_opt2.setEnabled(true);
				
				pill_name.setText(profile_Data.medication_which);
				why_content.setText(profile_Data.medication_why);
			}
			else if(profile_Data.medication_flag.contains("No"))
			{
				pills_opt2.setChecked(true);
				pills_opt1.setEnabled(false);
				pills_opt2.setEnabled(false);
			}
			
		}
		

		// Dental History Radio Buttons
		appear_opt1 = (RadioButton) findViewById(R.id.appear_opt1);
		appear_opt2 = (RadioButton) findViewById(R.id.appear_opt2);
		clench_opt1 = (RadioButton) findViewById(R.id.clench_opt1);
		clench_opt2 = (RadioButton) findViewById(R.id.clench_opt2);
		splint_opt1 = (RadioButton) findViewById(R.id.splint_opt1);
		splint_opt2 = (RadioButton) findViewById(R.id.splint_opt2);
		gums_opt1 = (RadioButton) findViewById(R.id.gums_opt1);
		gums_opt2 = (RadioButton) findViewById(R.id.gums_opt2);
		teeth_loose_opt1 = (RadioButton) findViewById(R.id.teeth_loose_opt1);
		teeth_loose_opt2 = (RadioButton) findViewById(R.id.teeth_loose_opt2);
		food_stuck_opt1 = (RadioButton) findViewById(R.id.food_stuck_opt1);
		food_stuck_opt2 = (RadioButton) findViewById(R.id.food_stuck_opt2);
		breath_opt1 = (RadioButton) findViewById(R.id.breath_opt1);
		breath_opt2 = (RadioButton) findViewById(R.id.breath_opt2);
		anesthetic_opt1 = (RadioButton) findViewById(R.id.anesthetic_opt1);
		anesthetic_opt2 = (RadioButton) findViewById(R.id.anesthetic_opt2);
		prev_treatment_opt1 = (RadioButton) findViewById(R.id.prev_treatment_opt1);
		prev_treatment_opt2 = (RadioButton) findViewById(R.id.prev_treatment_opt2);
		regular_opt1 = (RadioButton) findViewById(R.id.regular_opt1);
		regular_opt2 = (RadioButton) findViewById(R.id.regular_opt2);
		
		//Dental Habits
		
		if(profile_Data.appear!=null && !profile_Data.appear.equals("null"))
		{
			// This yes/no prefill rule repeats for each dental question below: "Yes" checks `opt1`
			// and leaves the pair editable, while "No" checks `opt2` and disables both.
			if(profile_Data.appear.contains("Yes"))
			{
				appear_opt1.setChecked(true);
				appear_opt1.setEnabled(true);
				appear_opt2.setEnabled(true);
			}
			else if(profile_Data.appear.contains("No"))
			{
				appear_opt2.setChecked(true);
				appear_opt1.setEnabled(false);
				appear_opt2.setEnabled(false);
			}
		}
		
		if(profile_Data.clench!=null && !profile_Data.clench.equals("null"))
		{
			if(profile_Data.clench.contains("Yes"))
			{
				clench_opt1.setChecked(true);
				clench_opt1.setEnabled(true);
				clench_opt2.setEnabled(true);
			}
			else if(profile_Data.clench.contains("No"))
			{
				clench_opt2.setChecked(true);
				clench_opt1.setEnabled(false);
				clench_opt2.setEnabled(false);
			}
		}
		
		if(profile_Data.splint!=null && !profile_Data.splint.equals("null"))
		{
			if(profile_Data.splint.contains("Yes"))
			{
				splint_opt1.setChecked(true);
				splint_opt1.setEnabled(true);
				splint_opt2.setEnabled(true);
			}
			else if(profile_Data.splint.contains("No"))
			{
				splint_opt2.setChecked(true);
				splint_opt1.setEnabled(false);
				splint_opt2.setEnabled(false);
			}
		}
		
		if(profile_Data.gums_bleed_when_u_brush!=null && !profile_Data.gums_bleed_when_u_brush.equals("null"))
		{
			if(profile_Data.gums_bleed_when_u_brush.contains("Yes"))
			{
				gums_opt1.setChecked(true);
				gums_opt1.setEnabled(true);
				gums_opt2.setEnabled(true);
			}
			else if(profile_Data.gums_bleed_when_u_brush.contains("No"))
			{
				gums_opt2.setChecked(true);
				gums_opt1.setEnabled(false);
				gums_opt2.setEnabled(false);
			}
		}
		
		// Tooth sensitivity boxes; unlike the yes/no pairs they allow several answers at once.
		sensitive_opt1 = (CustomeCheckBox) findViewById(R.id.sensitive_opt1);
		sensitive_opt2 = (CustomeCheckBox) findViewById(R.id.sensitive_opt2);
		sensitive_opt3 = (CustomeCheckBox) findViewById(R.id.sensitive_opt3);
		sensitive_opt4 = (CustomeCheckBox) findViewById(R.id.sensitive_opt4);
		
		// Entries are matched by substring against the words exactly as written here, and one
		// entry checks at most one box.
		if(profile_Data.teeth_sensitive!=null && !profile_Data.teeth_sensitive.equals("null"))
		{
			try {
				JSONArray temp_arr = new JSONArray(profile_Data.teeth_sensitive);
				if(temp_arr!=null)
				{
					for(int i=0;i<temp_arr.length();i++)
					{
						if(temp_arr.getString(i).contains("Hot"))
						{
							sensitive_opt1.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Clod"))
						{
							sensitive_opt2.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Sweet"))
						{
							sensitive_opt3.setChecked(true);
						}
						else if(temp_arr.getString(i).contains("Pressure"))
						{
							sensitive_opt4.setChecked(true);
						}
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		if(profile_Data.loose_teeth!=null && !profile_Data.loose_teeth.equals("null"))
		{
			if(profile_Data.loose_teeth.contains("Yes"))
			{
				teeth_loose_opt1.setChecked(true);
				teeth_loose_opt1.setEnabled(true);
				teeth_loose_opt2.setEnabled(true);
			}
			else if(profile_Data.loose_teeth.contains("No"))
			{
				teeth_loose_opt2.setChecked(true);
				teeth_loose_opt1.setEnabled(false);
				teeth_loose_opt2.setEnabled(false);
			}
		}
		if(profile_Data.food_stuck_in_teeth!=null && !profile_Data.food_stuck_in_teeth.equals("null"))
		{
			if(profile_Data.food_stuck_in_teeth.contains("Yes"))
			{
				food_stuck_opt1.setChecked(true);
				food_stuck_opt1.setEnabled(true);
				food_stuck_opt2.setEnabled(true);
			}
			else if(profile_Data.food_stuck_in_teeth.contains("No"))
			{
				food_stuck_opt2.setChecked(true);
				food_stuck_opt1.setEnabled(false);
				food_stuck_opt2.setEnabled(false);
			}
		}
		
		if(profile_Data.bad_breath!=null && !profile_Data.bad_breath.equals("null"))
		{
			if(profile_Data.bad_breath.contains("Yes"))
			{
				breath_opt1.setChecked(true);
				breath_opt1.setEnabled(true);
				breath_opt2.setEnabled(true);
			}
			else if(profile_Data.bad_breath.contains("No"))
			{
				breath_opt2.setChecked(true);
				breath_opt1.setEnabled(false);
				breath_opt2.setEnabled(false);
			}
		}
		
		// The listener restyles the selected item each time the selection changes, including the
		// `setSelection` call made further down.
		gender_selection = (Spinner) findViewById(R.id.gender);
		gender_selection.setOnItemSelectedListener(OnCatSpinnerCL);
		name = (CustomeEditText) findViewById(R.id.name);
		// Previous dentist details are copied as stored; nothing here checks them for the text
		// "null".
		name.setText(profile_Data.prev_dentist_name);
		city = (CustomeEditText) findViewById(R.id.city);
		city.setText(profile_Data.prev_dentist_city);
		state = (CustomeEditText) findViewById(R.id.state);
		state.setText(profile_Data.prev_dentist_state);
		reason = (CustomeEditText) findViewById(R.id.reason);
		reason.setText(profile_Data.reason_for_changing);
		treatment = (CustomeEditText) findViewById(R.id.treatment);
		treatment.setText(profile_Data.type_of_treatment);
		
		if(profile_Data.local_anathestic!=null && !profile_Data.local_anathestic.equals("null"))
		{
			if(profile_Data.local_anathestic.contains("Yes"))
			{
				anesthetic_opt1.setChecked(true);
				anesthetic_opt1.setEnabled(true);
				anesthetic_opt2.setEnabled(true);
				
			}
			else if(profile_Data.local_anathestic.contains("No"))
			{
				anesthetic_opt2.setChecked(true);
				anesthetic_opt1.setEnabled(false);
				anesthetic_opt2.setEnabled(false);
				
			}
		}
		
		if(profile_Data.prev_dental_treatment!=null && !profile_Data.prev_dental_treatment.equals("null"))
		{
			if(profile_Data.prev_dental_treatment.contains("Yes"))
			{
				prev_treatment_opt1.setChecked(true);
				prev_treatment_opt1.setEnabled(true);
				prev_treatment_opt2.setEnabled(true);
				
			}
			else if(profile_Data.prev_dental_treatment.contains("No"))
			{
				prev_treatment_opt2.setChecked(true);
				prev_treatment_opt1.setEnabled(false);
				prev_treatment_opt2.setEnabled(false);
			}
		}
		
		describe = (CustomeEditText) findViewById(R.id.describe);
		describe.setText(profile_Data.describe);
		if(profile_Data.regular_practice!=null && !profile_Data.regular_practice.equals("null"))
		{
			if(profile_Data.regular_practice.contains("Yes"))
			{
				regular_opt1.setChecked(true);
				regular_opt1.setEnabled(true);
				regular_opt2.setEnabled(true);
			}
			else if(profile_Data.regular_practice.contains("No"))
			{
				regular_opt2.setChecked(true);
				regular_opt1.setEnabled(false);
				regular_opt2.setEnabled(false);
			}
		}
		
		// `gender` must be non-null here. "Male" selects index 1 and every other value selects
		// index 2, so the prompt at index 0 is never selected when the form loads.
		if(profile_Data.gender.equals("Male"))
		{
			gender_selection.setSelection(1);
		}
		else
		{
			gender_selection.setSelection(2);
		}
		
		//Complaints
		complaint.setText(profile_Data.complaints);
		
		arrow1 = (ImageView) findViewById(R.id.arrow1);
		arrow2 = (ImageView) findViewById(R.id.arrow2);
		arrow3 = (ImageView) findViewById(R.id.arrow3);
		arrow4 = (ImageView) findViewById(R.id.arrow4);
		arrow5 = (ImageView) findViewById(R.id.arrow5);

		heading1 = (RelativeLayout) findViewById(R.id.heading1);
		// Each heading toggles its section between visible and gone and swaps the arrow. A section
		// that is merely invisible would be treated as open and collapsed on the first tap.
		heading1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (personal_info_container.getVisibility() == View.GONE) {
					personal_info_container.setVisibility(View.VISIBLE);
					arrow1.setImageResource(R.drawable.down_arrow);

				} else {
					personal_info_container.setVisibility(View.GONE);
					arrow1.setImageResource(R.drawable.close_arrow);
				}

			}
		});

		heading2 = (RelativeLayout) findViewById(R.id.heading2);
		heading2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (general_habits_container.getVisibility() == View.GONE) {
					general_habits_container.setVisibility(View.VISIBLE);
					arrow2.setImageResource(R.drawable.down_arrow);

				} else {
					general_habits_container.setVisibility(View.GONE);
					arrow2.setImageResource(R.drawable.close_arrow);
				}
			}
		});

		heading3 = (RelativeLayout) findViewById(R.id.heading3);
		heading3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (medical_history_container.getVisibility() == View.GONE) {
					medical_history_container.setVisibility(View.VISIBLE);
					arrow3.setImageResource(R.drawable.down_arrow);

				} else {
					medical_history_container.setVisibility(View.GONE);
					arrow3.setImageResource(R.drawable.close_arrow);
				}
			}
		});

		heading4 = (RelativeLayout) findViewById(R.id.heading4);
		heading4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (dental_history_container.getVisibility() == View.GONE) {
					dental_history_container.setVisibility(View.VISIBLE);
					arrow4.setImageResource(R.drawable.down_arrow);

				} else {
					dental_history_container.setVisibility(View.GONE);
					arrow4.setImageResource(R.drawable.close_arrow);
				}
			}
		});

		heading5 = (RelativeLayout) findViewById(R.id.heading5);
		heading5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (chief_complaint_container.getVisibility() == View.GONE) {
					chief_complaint_container.setVisibility(View.VISIBLE);
					arrow5.setImageResource(R.drawable.down_arrow);
					// Opening the complaint section moves focus into its text field.
					complaint.requestFocus();
				} else {
					chief_complaint_container.setVisibility(View.GONE);
					arrow5.setImageResource(R.drawable.close_arrow);
				}
			}
		});
		
		save_btn=(ImageView)findViewById(R.id.save_btn);
		// Logs an analytics event, then runs validation and, if it passes, the upload.
		save_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Util.GA_Trackin(Edit_Patient_Profile.this,"Colget::Patient_Edit_Profile","Save Patient Details","Click");
				SendData();
			}
		});
		
		
	}

	/**
	 * Validates the form, prepares the request values and starts the upload. Checks run in order
	 * and stop at the first failure with one alert, so the user fixes one problem per save. The
	 * task is started only when every check passes and `Util` reports a connection.
	 */
	public void SendData()
	{
		// Required fields are checked for emptiness only; spaces alone count as filled.
		if(Fname.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter name", false,
					null, true, "Ok", 0);
		}
		else if(email1.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter email id", false,
					null, true, "Ok", 0);
		}
		else if(password.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter password", false,
					null, true, "Ok", 0);
		}
		else if(confirm_password.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter confirm password", false,
					null, true, "Ok", 0);
		}
		else if(!confirm_password.getText().toString().equals(password.getText().toString()))
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Password and confirm password do not match", false,
					null, true, "Ok", 0);
		}
		else if(dob_select.getText().toString().equalsIgnoreCase("*Select Date of Birth"))
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please select DOB", false,
					null, true, "Ok", 0);
		}
		else if(gender_selection.getSelectedItem().toString().equals("*Select Gender"))
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please select Gender", false,
					null, true, "Ok", 0);
		}
		else if(address.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter address", false,
					null, true, "Ok", 0);
		}
		else if(pincode.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter pincode", false,
					null, true, "Ok", 0);
		}
		else if(occupation.getText().toString().length()==0)
		{
			Util.showAlert(Edit_Patient_Profile.this,
					"Colgate Oral Care Center", "Please enter occupation", false,
					null, true, "Ok", 0);
		}
		else
		{
			// Set to true only when the parsed date of birth is today or later; stays false when
			// parsing fails.
			boolean date_check = false;
			if(!isEmailValid(email1.getText().toString()))
			{
				Util.showAlert(Edit_Patient_Profile.this,
						"Colgate Oral Care Center", "Please enter valid email id", false,
						null, true, "Ok", 0);
			}
			else
			{
				// The second email is validated only when shown, so hidden text never blocks
				// saving.
				if(email2.getVisibility()==View.VISIBLE && (!isEmailValid(email2.getText().toString())))
				{
					Util.showAlert(Edit_Patient_Profile.this,
							"Colgate Oral Care Center", "Please enter valid email id", false,
							null, true, "Ok", 0);
				}
				else
				{
					// An empty second number is allowed, and 1 to 9 characters are rejected:
					// "12345" fails and "" passes. Ten or more characters pass, since there is no
					// upper bound.
					if(mob_num2.getVisibility()==View.VISIBLE && mob_num2.getText().toString().length()<10 && mob_num2.getText().toString().length()>0)
					{
						Util.showAlert(Edit_Patient_Profile.this,
								"Colgate Oral Care Center", "Please enter valid mobile no", false,
								null, true, "Ok", 0);
					}
					else
					{
						// When "other" smoking is chosen its description is required, because
						// `smoke_json` sends that text in place of a label.
						if(other_specify.getVisibility()==View.VISIBLE && other_specify.getText().length()==0)
						{
							Util.showAlert(Edit_Patient_Profile.this,
									"Colgate Oral Care Center", "Please enter specification", false,
									null, true, "Ok", 0);
						}
						else
						{	
							// At least 6 characters are required; longer values are accepted here.
							if(pincode.getText().length()<6)
							{
								Util.showAlert(Edit_Patient_Profile.this,
										"Colgate Oral Care Center", "Please enter 6 digit Pincode", false,
										null, true, "Ok", 0);
							}
							else
							{
								// The text is read as month-day-year and rewritten as
								// day/month/year. The picker's "3-5-1990 " parses, because
								// single-digit fields and trailing text are accepted, and becomes
								// "05/03/1990". If parsing fails, `dob` keeps the raw text and
								// `date_check` stays false.
								dob = dob_select.getText().toString();
								System.out.println("date  "+dob);
								df = new SimpleDateFormat("MM-dd-yyyy");
								dob = dob_select.getText().toString();
								try {
									d = df.parse(dob);
									df = new SimpleDateFormat("dd/MM/yyyy");
									dob = df.format(d);
									System.out.println("date  "+dob);
									// a date of birth today or later is rejected
									Calendar c = Calendar.getInstance();
									// Formatting today as year-month-day and parsing it back drops
									// the time, giving midnight today. A date of birth equal to
									// today parses to that same instant and is rejected by the
									// `>=` test.
									SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-dd");
									String formattedDate = df2.format(c.getTime());
									Date dta= df2.parse(formattedDate);
									System.out.println ("date   "+dta.getDate()+" date2   "+d.getDate());
									if(d.getTime()>=dta.getTime())
									{
										date_check = true;
										System.out.println ("date  sdfd "+dta.getTime()+" date2   "+d.getTime());
									}

								} catch (ParseException e1) {
									e1.printStackTrace();
								} 
								// Every request value is computed here on the main thread before
								// the task starts, because `doInBackground` reads these fields
								// directly.
								if(date_check==false)
								{
									habits_json = parafunctional_habits_json();
								if_smoke_json = smoke_flag_json();
								smoke_json = smoke_json();
								often_json = often_json();
								
								diseases_json = diseases_json();
								allergic_json = allergic_json();
								if_care_json = care_flag_json();
								if_taking_pills_json = pills_flag_json();
								if_appear_json = appear_flag_json();
								if_clench_json = clench_flag_json();
								if_splint_json = splint_flag_json();
								if_bleed_json = bleed_flag_json();
								if_sensitive_json = sensitive_flag_json();
								if_teeth_loose_json = teeth_loose_flag_json();
								if_food_stuck_json = food_stuck_flag_json();
								if_bad_breath_json = breath_flag_json();
								if_local_json = local_flag_json();
								if_treatment_json = treatment_flag_json();
								if_regular_json = regular_flag_json();
								System.out.println("JSON :" + if_appear_json);
								// The endpoint is passed to the task as its only parameter and is
								// read as `params[0]`.
								if (Util.isConnectingToInternet(Edit_Patient_Profile.this)) 
								{
									new ProfileAsyncTask()
									.execute("https://app-service.example/app/appservice_v5/edit_profile.php?");
								}
								
								}
								else if(date_check==true)
								{
									Util.showAlert(Edit_Patient_Profile.this,
											"Colgate Oral Care Center", "Please enter valid DOB", false,
											null, true, "Ok", 0);
								}
								
							}
						}
					}
				}
			}
			
		}
	}
	/**
	 * Builds a JSON array of the labels of the checked boxes, in box order; with none checked it
	 * returns "[]". The prefill matches these labels by substring, so a label must contain its
	 * matching word for a saved answer to reload.
	 */
	public String parafunctional_habits_json() {
		JSONArray arr = new JSONArray();
		if (Habits_opt1.isChecked()) {
			arr.put(Habits_opt1.getText().toString());
		}
		if (Habits_opt2.isChecked()) {

			arr.put(Habits_opt2.getText().toString());
		}
		if (Habits_opt3.isChecked()) {
			arr.put(Habits_opt3.getText().toString());
		}
		if (Habits_opt4.isChecked()) {
			arr.put(Habits_opt4.getText().toString());
		}
		return arr.toString();
	}

	/**
	 * Returns the label of the checked option, or null when neither is checked; null is then sent
	 * as the parameter value.
	 */
	public String smoke_flag_json() {
		String selected = null;
		if (YouSmokeYes.isChecked()) {
			selected = YouSmokeYes.getText().toString();
		}
		if (YouSmokeNo.isChecked()) {
			selected = YouSmokeNo.getText().toString();
		}
		return selected;
	}
	
	/**
	 * The fourth option contributes the text of `other_specify` rather than its own label. On
	 * reload, that text matches no known type and is routed back into the "other" field.
	 */
	public String smoke_json() {
		JSONArray arr = new JSONArray();
		if (YouSmokeOpt1.isChecked()) {
			arr.put(YouSmokeOpt1.getText().toString());
		}
		if (YouSmokeOpt2.isChecked()) {
			arr.put(YouSmokeOpt2.getText().toString());
		}
		if (YouSmokeOpt3.isChecked()) {
			arr.put(YouSmokeOpt3.getText().toString());
		}
		if (YouSmokeOpt4.isChecked()) {
			arr.put(other_specify.getText().toString());
		}
		return arr.toString();
	}

	/**
	 * If both options are enabled it returns the checked label, or null when neither is checked.
	 * If either is disabled, as after answering no to smoking, it returns "No".
	 */
	public String often_json() {
		String selected = null;
		if (OftenOpt1.isEnabled() && OftenOpt2.isEnabled()) {
			if (OftenOpt1.isChecked()) {
				selected = OftenOpt1.getText().toString();
			}
			if (OftenOpt2.isChecked()) {
				selected = OftenOpt2.getText().toString();
			}
		} else {
			selected = "No";
		}
		return selected;
	}


	/**
	 * JSON array of checked disease labels in box order; the exclusive last option keeps it from
	 * mixing "none" with real diseases.
	 */
	public String diseases_json() {
		JSONArray arr = new JSONArray();
		if (Medical_opt1.isChecked()) {
			arr.put(Medical_opt1.getText().toString());
		}
		if (Medical_opt2.isChecked()) {
			arr.put(Medical_opt2.getText().toString());
		}
		if (Medical_opt3.isChecked()) {
			arr.put(Medical_opt3.getText().toString());
		}
		if (Medical_opt4.isChecked()) {
			arr.put(Medical_opt4.getText().toString());
		}
		if (Medical_opt5.isChecked()) {
			arr.put(Medical_opt5.getText().toString());
		}
		if (Medical_opt6.isChecked()) {
			arr.put(Medical_opt6.getText().toString());
		}
		if (Medical_opt7.isChecked()) {
			arr.put(Medical_opt7.getText().toString());
		}
		if (Medical_opt8.isChecked()) {
			arr.put(Medical_opt8.getText().toString());
		}
		if (Medical_opt9.isChecked()) {
			arr.put(Medical_opt9.getText().toString());
		}
		if (Medical_opt10.isChecked()) {
			arr.put(Medical_opt10.getText().toString());
		}
		if (Medical_opt11.isChecked()) {
			arr.put(Medical_opt11.getText().toString());
		}

		return arr.toString();
	}

	/**
	 * JSON array of checked allergy labels, built the same way as the disease list.
	 */
	public String allergic_json() {
		JSONArray arr = new JSONArray();
		if (allergic_opt1.isChecked()) {
			arr.put(allergic_opt1.getText().toString());
		}
		if (allergic_opt2.isChecked()) {
			arr.put(allergic_opt2.getText().toString());
		}
		if (allergic_opt3.isChecked()) {
			arr.put(allergic_opt3.getText().toString());
		}
		if (allergic_opt4.isChecked()) {
			arr.put(allergic_opt4.getText().toString());
		}
		if (allergic_opt5.isChecked()) {
			arr.put(allergic_opt5.getText().toString());
		}
		if (allergic_opt6.isChecked()) {
			arr.put(allergic_opt6.getText().toString());
		}
		if (allergic_opt7.isChecked()) {
			arr.put(allergic_opt7.getText().toString());
		}
		return arr.toString();
	}

	/**
	 * Each of these yes/no helpers returns the checked option's label or null. The second option
	 * is tested last, so it would win if both were checked.
	 */
	public String care_flag_json() {
		String selected = null;
		if (care_opt1.isChecked()) {
			selected = care_opt1.getText().toString();
		}
		if (care_opt2.isChecked()) {
			selected = care_opt2.getText().toString();
		}
		return selected;
	}

	/**
	 * Medication answer; the pill name and reason are sent separately, whatever this value is.
	 */
	public String pills_flag_json() {
		String selected = null;
		if (pills_opt1.isChecked()) {
			selected = pills_opt1.getText().toString();
		}
		if (pills_opt2.isChecked()) {
			selected = pills_opt2.getText().toString();
		}
		return selected;
	}

	public String appear_flag_json() {
		String selected = null;
		if (appear_opt1.isChecked()) {
			selected = appear_opt1.getText().toString();
		}
		if (appear_opt2.isChecked()) {
			selected = appear_opt2.getText().toString();
		}
		return selected;
	}

	public String clench_flag_json() {
		String selected = null;
		if (clench_opt1.isChecked()) {
			selected = clench_opt1.getText().toString();
		}
		if (clench_opt2.isChecked()) {
			selected = clench_opt2.getText().toString();
		}
		return selected;
	}

	public String splint_flag_json() {
		String selected = null;
		if (splint_opt1.isChecked()) {
			selected = splint_opt1.getText().toString();
		}
		if (splint_opt2.isChecked()) {
			selected = splint_opt2.getText().toString();
		}
		return selected;
	}

	public String bleed_flag_json() {
		String selected = null;
		if (gums_opt1.isChecked()) {
			selected = gums_opt1.getText().toString();
		}
		if (gums_opt2.isChecked()) {
			selected = gums_opt2.getText().toString();
		}
		return selected;
	}

	/**
	 * JSON array of checked sensitivity labels, "[]" when none is checked.
	 */
	public String sensitive_flag_json() {
		JSONArray arr = new JSONArray();
		if (sensitive_opt1.isChecked()) {
			arr.put(sensitive_opt1.getText().toString());
		}
		if (sensitive_opt2.isChecked()) {
			arr.put(sensitive_opt2.getText().toString());
		}
		if (sensitive_opt3.isChecked()) {
			arr.put(sensitive_opt3.getText().toString());
		}
		if (sensitive_opt4.isChecked()) {
			arr.put(sensitive_opt4.getText().toString());
		}

		return arr.toString();
	}

	public String teeth_loose_flag_json() {
		String selected = null;
		if (teeth_loose_opt1.isChecked()) {
			selected = teeth_loose_opt1.getText().toString();
		}
		if (teeth_loose_opt2.isChecked()) {
			selected = teeth_loose_opt2.getText().toString();
		}
		return selected;
	}

	public String food_stuck_flag_json() {
		String selected = null;
		if (food_stuck_opt1.isChecked()) {
			selected = food_stuck_opt1.getText().toString();
		}
		if (food_stuck_opt2.isChecked()) {
			selected = food_stuck_opt2.getText().toString();
		}
		return selected;
	}

	public String breath_flag_json() {
		String selected = null;
		if (breath_opt1.isChecked()) {
			selected = breath_opt1.getText().toString();
		}
		if (breath_opt2.isChecked()) {
			selected = breath_opt2.getText().toString();
		}

		return selected;
	}

	public String local_flag_json() {
		String selected = null;
		if (anesthetic_opt1.isChecked()) {
			selected = anesthetic_opt1.getText().toString();
		}
		if (anesthetic_opt2.isChecked()) {
			selected = anesthetic_opt2.getText().toString();
		}
		return selected;
	}

	public String treatment_flag_json() {
		String selected = null;
		if (prev_treatment_opt1.isChecked()) {
			selected = prev_treatment_opt1.getText().toString();
		}
		if (prev_treatment_opt2.isChecked()) {
			selected = prev_treatment_opt2.getText().toString();
		}
		return selected;
	}

	public String regular_flag_json() {
		String selected = null;
		if (regular_opt1.isChecked()) {
			selected = regular_opt1.getText().toString();
		}
		if (regular_opt2.isChecked()) {
			selected = regular_opt2.getText().toString();
		}
		return selected;
	}

	/**
	 * Posts the edited profile off the main thread. Results come back through the outer fields
	 * `response`, `exception` and `already_exist` rather than through the task's result type.
	 */
	private class ProfileAsyncTask extends AsyncTask<String, Void, Void> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Indeterminate dialog with no title; `onPostExecute` must dismiss it on every path.
			progressDialog = ProgressDialog.show(Edit_Patient_Profile.this, "",
					"Please Wait...", true);
		}

		/**
		 * Reads the remaining text inputs, builds the form parameters in a fixed order, posts them
		 * through `JSONfunctions` and maps the server's `msg` value onto the flags. A null or
		 * empty response leaves the flags untouched, and `onPostExecute` reports that as a
		 * failure.
		 */
		protected Void doInBackground(String... params) {
			String url = params[0];
			String pillname = pill_name.getText().toString();
			String why_ = why_content.getText().toString();
			String complint_deatils = complaint.getText().toString();
			ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("type", "patient"));
			nameValuePairs.add(new BasicNameValuePair("name", Fname.getText()
					.toString()));
			// The last name is always sent empty; the full name travels in `name`.
			nameValuePairs.add(new BasicNameValuePair("lname", ""));
			nameValuePairs.add(new BasicNameValuePair("mobile", mob_num1
					.getText().toString()));
			// Optional contact fields are included only when shown, matching what `SendData`
			// validated.
			if(mob_num2.getVisibility()==View.VISIBLE)
			{
			nameValuePairs.add(new BasicNameValuePair("mobile2", mob_num2.getText()
					.toString()));
			}
			nameValuePairs.add(new BasicNameValuePair("email", email1.getText()
					.toString()));
			if(email2.getVisibility()==View.VISIBLE)
			{
				nameValuePairs.add(new BasicNameValuePair("email2", email2.getText()
						.toString()));
			}
			nameValuePairs.add(new BasicNameValuePair("password", password
					.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("gender",
					gender_selection.getSelectedItem().toString()));
			// Sends the day/month/year string prepared in `SendData`, not the raw text of
			// `dob_select`.
			nameValuePairs.add(new BasicNameValuePair("dob",
					dob));
			nameValuePairs.add(new BasicNameValuePair("address", address.getText()
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("pincode", pincode.getText()
					.toString()));
			nameValuePairs.add(new BasicNameValuePair("occupation", occupation
					.getText().toString()));
			nameValuePairs
					.add(new BasicNameValuePair("para_habits", habits_json));
			nameValuePairs.add(new BasicNameValuePair("smoke_flag",
					if_smoke_json));
			nameValuePairs.add(new BasicNameValuePair("smoke",
					smoke_json));
			nameValuePairs
					.add(new BasicNameValuePair("how_often", often_json));
			nameValuePairs.add(new BasicNameValuePair("gum_bleed",
					if_bleed_json));
			nameValuePairs.add(new BasicNameValuePair("teeth_sensitive",
					if_sensitive_json));
			nameValuePairs.add(new BasicNameValuePair("food_stuck",
					if_food_stuck_json));
			nameValuePairs
					.add(new BasicNameValuePair("diseases", diseases_json));
			nameValuePairs
					.add(new BasicNameValuePair("allergies", allergic_json));
			nameValuePairs.add(new BasicNameValuePair("physician_care",
					if_care_json));
			nameValuePairs.add(new BasicNameValuePair("medication_flag",
					if_taking_pills_json));
			nameValuePairs
					.add(new BasicNameValuePair("medication_which", pillname));
			nameValuePairs
					.add(new BasicNameValuePair("medication_why", why_));
			nameValuePairs
					.add(new BasicNameValuePair("complaints", complint_deatils));
			nameValuePairs.add(new BasicNameValuePair("concern_teeth",
					if_appear_json));
			nameValuePairs.add(new BasicNameValuePair("clench_teeth",
					if_clench_json));
			nameValuePairs.add(new BasicNameValuePair("night_guard",
					if_splint_json));
			nameValuePairs.add(new BasicNameValuePair("teeth_loose",
					if_teeth_loose_json));
			nameValuePairs.add(new BasicNameValuePair("bad_breath",
					if_bad_breath_json));
			nameValuePairs.add(new BasicNameValuePair("prev_dentist_name", name
					.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("prev_dentist_city", city
					.getText().toString()));
			nameValuePairs
					.add(new BasicNameValuePair("prev_dentist_state", state
							.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("reason_for_changing",
					reason.getText().toString()));
			// The `last_dental_visit` parameter takes the text of the `treatment` field.
			nameValuePairs.add(new BasicNameValuePair("last_dental_visit",
					treatment.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair(
					"problem_with_anesthetic", if_local_json));
			nameValuePairs.add(new BasicNameValuePair(
					"prev_dental_treatment", if_treatment_json));
			nameValuePairs.add(new BasicNameValuePair(
					"treatment_make_nervous", describe.getText().toString()));
			nameValuePairs.add(new BasicNameValuePair("regular_practice",
					if_regular_json));
			nameValuePairs.add(new BasicNameValuePair("complaints",
					complint_deatils));
			// `response` is an outer field, so `onPostExecute` reads the same value to tell no
			// answer apart from a parsed one.
			response = JSONfunctions.getJSONfromURL(url, nameValuePairs);
			System.out.println("Response :" + response);
			if (response != null && response.length() > 0) {
				try {

					JSONObject object = new JSONObject(response);
					msg_txt = object.getString("msg");
					System.out.println("Msg :" + msg_txt);
					// "success" clears both flags, "patient profile exists" marks a duplicate, and
					// any other message counts as an error. Matching ignores letter case.
					if (msg_txt.equalsIgnoreCase("success")) {
						exception = false;
						already_exist = false;
					} else if (msg_txt.equalsIgnoreCase("patient profile exists")) {
						exception = false;
						already_exist = true;
					} else {
						exception = true;
					}

				} catch (JSONException e) {
					exception = true;
					System.out.println("error catch " + e.toString());
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The dialog is dismissed before any alert so the two never overlap.
			progressDialog.dismiss();
			super.onPostExecute(result);
			if (response != null && response.length() > 0) {
				if (exception == false) {
					if (already_exist) {
						Util.showAlert(Edit_Patient_Profile.this,
								"Colgate Oral Care Center",
								"Patient profile already exist", false, null,
								true, "Ok", 0);
					}
					else
					{
						// On success the login state, registration flag, mobile number and new
						// password are stored, and `Asset.back_work` is set before the screen
						// closes. The stored mobile is the value already held by `Util`, which is
						// also what `mob_num1` showed.
						Util.setLoginStatus(Edit_Patient_Profile.this, true);
						Toast.makeText(Edit_Patient_Profile.this, "Profile updated successfully",
								Toast.LENGTH_SHORT).show();
						Util.setRegister_Done(getApplicationContext(), true);
						Util.setMobile_number(getApplicationContext(),
								Util.getMobile_number(Edit_Patient_Profile.this));
						Util.setPassword(getApplicationContext(),
								password.getText().toString());
						Asset.back_work=true;
								finish();
					}
				}
				else
				{
					Util.showAlert(Edit_Patient_Profile.this,
							"Colgate Oral Care Center", "Profile update failed, please try again", false,
							null, true, "Ok", 0);
					// Flags are cleared so the next save starts from a known state.
					exception = false;
					already_exist = false;
				}
			}
			else
			{
				Util.showAlert(Edit_Patient_Profile.this,
						"Colgate Oral Care Center", "Profile update failed, please try again", false,
						null, true, "Ok", 0);
				exception = false;
				already_exist = false;
			}
		}

	}

	/**
	 * Restyles the spinner's first child, the view showing the current selection, with the title
	 * colour, a 20 pixel left inset and the bold typeface. The cast assumes that item view is a
	 * `TextView`.
	 */
	private AdapterView.OnItemSelectedListener OnCatSpinnerCL = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			((TextView) parent.getChildAt(0)).setTextColor(getResources()
					.getColor(R.color.title_color));

			((TextView) parent.getChildAt(0)).setPadding(20, 0, 0, 0);
			((TextView) parent.getChildAt(0))
					.setTypeface(Asset.colgate_ready_web_bold);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// Do nothing.
		}
	};
	/* Validate Email */
	public static boolean isEmailValid(CharSequence email) {
		// Uses the platform's email pattern on the whole string, so an empty string or text with
		// surrounding spaces fails.
		return Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}
}
