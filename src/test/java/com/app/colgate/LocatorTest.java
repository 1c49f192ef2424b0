/*
 * Exercises the dentist locator: searches by name, area or pin code from the start screen and from
 * signed-in menus, result names, paging on scroll, the advanced and campaign filters, the details
 * screen, adding a dentist to a patient's list, booking, SMS appointment requests and ratings.
 * Static helpers type into a search field, click its button and read the Result_Screen list
 * through its adapter, while openRow and scrollToTheEnd drive the list the way a user would.
 * Outcomes are checked both on screen through alerts, toasts and text views, and in what the
 * backend recorded through BACKEND.state() and Backend.lastSent.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

import com.app.colgate.DentistLocator.AdvanceSearchActivity;
import com.app.colgate.DentistLocator.DentistLocator_HomeScreen;
import com.app.colgate.DentistLocator.Result_Screen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.SetRescheduleAppointment;

/** The dentist locator: search, filters, paging, details, add to my dentists, book, SMS request, rate. */
@RunWith(RobolectricTestRunner.class)
public class LocatorTest {

	/** The twelve seed dentists in Nashik, in directory order. */
	static final List<String> NASHIK = Arrays.asList("Dr. Anil Kulkarni", "Dr. Bina Desai", "Dr. Chetan Joshi",
			"Dr. Deepa Patil", "Dr. Eshan Gokhale", "Dr. Farah Shaikh", "Dr. Ganesh More", "Dr. Hema Pawar",
			"Dr. Irfan Khan", "Dr. Jaya Bhosale", "Dr. Kiran Jadhav", "Dr. Lata Wagh");

	/**
	 * Each search field has its own button; expect fails unless the tap reached Result_Screen.
	 */
	static Activity search(Activity locator, int field, int button, String text) {
		type(locator, field, text);
		return expect(Result_Screen.class, click(locator, button));
	}

	static ListView list(Activity results) {
		return (ListView) results.findViewById(R.id.result);
	}

	/** The names on the result list. */
	static List<String> names(Activity results) {
		ListView list = list(results);
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Names are read from the content view of the row view the adapter gives for each
			// position.
			View row = list.getAdapter().getView(i, null, list);
			out.add(((TextView) row.findViewById(R.id.content)).getText().toString());
		}
		return out;
	}

	static Activity openRow(Activity results, int row) {
		ListView list = list(results);
		// Selects the row through the list's item-click listener and returns the screen it
		// started, which may be none when an alert is shown instead.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		return follow(results);
	}

	/**
	 * setSelection moves the list to its last row without reporting a scroll-state change, so the
	 * test reads AbsListView's private scroll listener and calls it with SCROLL_STATE_IDLE, which
	 * is when the screen asks for the next page; idling before and after lets layout and then the
	 * load finish.
	 */
	static void scrollToTheEnd(Activity results) {
		ListView list = list(results);
		list.setSelection(list.getCount() - 1);
		idle();
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		idle();
	}

	static Activity patientLocator(String mobile) {
		// A patient signs in with the given mobile and opens the locator from the patient menu.
		return expect(DentistLocator_HomeScreen.class, click(signInPatient(mobile), R.id.dentistlocator));
	}

	@Test
	public void searchesByNameAreaOrPinFromTheStartScreen() {
		// The start screen's third menu button opens the locator without anyone signed in.
		Activity locator = expect(DentistLocator_HomeScreen.class, click(AppHost.launch(), R.id.menu_btn_3));

		Activity results = search(locator, R.id.txt_search_by_area, R.id.search_by_area, "nashik");
		// Twelve dentists match, but a page holds ten, so only the first ten names show.
		assertEquals(NASHIK.subList(0, 10), names(results));
		openRow(results, 0);
		// Without a sign-in, a row shows a log-in alert instead of opening the dentist's details.
		assertEquals("You need to Log-in to view the details", alert());

		locator = expect(DentistLocator_HomeScreen.class, click(results, R.id.back));
		assertEquals(Arrays.asList("Dr. Eshan Gokhale"), names(search(locator, R.id.txt_search_by_pin, R.id.search_by_pin, "422005")));

		locator = expect(DentistLocator_HomeScreen.class, click(AppHost.launch(), R.id.menu_btn_3));
		assertEquals(Arrays.asList("Dr. Asha Rao"), names(search(locator, R.id.txt_search_by_name, R.id.search_by_name, "asha")));
	}

	@Test
	public void searchRefusesAShortPinAndSaysWhenNothingIsFound() {
		Activity locator = expect(DentistLocator_HomeScreen.class, click(AppHost.launch(), R.id.menu_btn_3));
		// A four-digit pin is refused: the click returns the same locator, so no result screen was
		// started.
		type(locator, R.id.txt_search_by_pin, "4220");
		assertEquals(locator, click(locator, R.id.search_by_pin));
		assertEquals("Please Enter Valid Pincode", alert());

		type(locator, R.id.txt_search_by_name, "Nobody");
		assertEquals(locator, click(locator, R.id.search_by_name));
		// An unknown name also stays on the locator and shows the no-data alert.
		assertEquals("Sorry, there is no data availble, please modify your search", alert());
	}

	@Test
	public void dentistOpensTheLocatorWithoutThePatientFilters() {
		Activity locator = expect(DentistLocator_HomeScreen.class, click(signInDentist(), R.id.dentistlocator));
		// A signed-in dentist gets neither the campaign checkbox nor the advanced search button.
		assertEquals(View.GONE, locator.findViewById(R.id.chk_ohm).getVisibility());
		assertEquals(View.GONE, locator.findViewById(R.id.btn_adv_search).getVisibility());
		assertEquals(Arrays.asList("Dr. Meera Iyer"),
				names(search(locator, R.id.txt_search_by_area, R.id.search_by_area, "Chennai")));
	}

	@Test
	public void advancedFilterNarrowsTheSearch() {
		Activity locator = patientLocator("9722000001");
		locator.findViewById(R.id.btn_adv_search).performClick();
		// Advanced search with every field empty is refused with an alert rather than opening the
		// filters.
		assertEquals("Select atleast one Name, Area or Pin code to apply Advance Filter.", alert());

		type(locator, R.id.txt_search_by_area, "Nashik");
		locator.findViewById(R.id.btn_adv_search).performClick();
		// The filters are started for a result, so the test opens that intent itself and later
		// hands the result back.
		Intent started = shadowOf(locator).getNextStartedActivityForResult().intent;
		Activity filters = open(started);
		assertEquals(AdvanceSearchActivity.class, filters.getClass());
		((Spinner) filters.findViewById(R.id.spinner_speciality)).setSelection(1); // Orthodontics
		RadioGroup gender = (RadioGroup) filters.findViewById(R.id.radioSex);
		gender.check(gender.getChildAt(2).getId()); // Female
		idle();
		filters.findViewById(R.id.btn_search).performClick();
		// Searching finishes the filters activity with its chosen speciality and gender in the
		// result.
		assertTrue(filters.isFinishing());

		// receiveResult passes the filters' result code and intent to the locator, which then
		// starts the result screen.
		shadowOf(locator).receiveResult(started, shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
		Activity results = expect(Result_Screen.class, follow(locator));
		assertEquals(Arrays.asList("Dr. Deepa Patil", "Dr. Hema Pawar"), names(results));

		scrollToTheEnd(results);
		assertEquals("the next page keeps the filters", Arrays.asList("Dr. Deepa Patil", "Dr. Hema Pawar"), names(results));

		locator.findViewById(R.id.btn_adv_search).performClick();
		filters = open(shadowOf(locator).getNextStartedActivityForResult().intent);
		// The home button on the filters screen goes to the patient menu.
		expect(PatientMenuScreen.class, click(filters, R.id.home));
	}

	@Test
	public void campaignFilterListsOnlyCampaignDentistsAndUntickingDropsIt() {
		Activity locator = patientLocator("9722000002");
		CheckBox ohm = (CheckBox) locator.findViewById(R.id.chk_ohm);
		ohm.setChecked(true);
		// Ticking the campaign box shows an alert before any search is made.
		assertEquals("Result Shown by this search are specific to OHM 2016.", alert());
		Activity results = search(locator, R.id.txt_search_by_area, R.id.search_by_area, "Nashik");
		assertEquals(Arrays.asList("Dr. Anil Kulkarni", "Dr. Deepa Patil"), names(results));

		locator = expect(DentistLocator_HomeScreen.class, click(results, R.id.back));
		ohm = (CheckBox) locator.findViewById(R.id.chk_ohm);
		ohm.setChecked(true);
		// Ticking then unticking leaves the filter off, so the search gives the same first ten as
		// the unfiltered one.
		ohm.setChecked(false);
		assertEquals(NASHIK.subList(0, 10), names(search(locator, R.id.txt_search_by_area, R.id.search_by_area, "Nashik")));
	}

	@Test
	public void scrollingToTheEndLoadsTheNextPageWhoseRowsOpenTheirDentist() {
		Activity results = search(patientLocator("9722000003"), R.id.txt_search_by_area, R.id.search_by_area, "Nashik");
		scrollToTheEnd(results);
		// After scrolling, the list holds only the next page: names 10 and 11 of the twelve, not
		// all twelve.
		assertEquals(NASHIK.subList(10, 12), names(results));

		// Row 1 of that second page is the twelfth dentist, so its details show that name.
		Activity details = openRow(results, 1);
		assertEquals("Dr. Lata Wagh", ((TextView) details.findViewById(R.id.name1)).getText().toString());
	}

	@Test
	public void patientOpensDetailsAddsTheDentistToMyDentistsAndBooks() {
		String patient = "9722000004";
		// The short name search matches several dentists, and row 0 is the one with a clinic
		// listed.
		Activity results = search(patientLocator(patient), R.id.txt_search_by_name, R.id.search_by_name, "Ra");
		Activity details = openRow(results, 0);
		assertEquals("Dr. Asha Rao", ((TextView) details.findViewById(R.id.name1)).getText().toString());
		assertTrue(texts(details).contains("Rao Dental Care"));

		click(details, R.id.add_mydr);
		assertEquals("Doctor successfully added", alert());
		// The backend keeps each patient's dentists as mobile numbers in the order they were
		// added.
		assertEquals(Arrays.asList(DENTIST_MOBILE), BACKEND.state().myDentists.get(patient));

		Activity booking = expect(SetRescheduleAppointment.class, click(details, R.id.add_appointment));
		// The booking screen gets the chosen dentist's mobile in the doc_id extra.
		assertEquals(DENTIST_MOBILE, booking.getIntent().getStringExtra("doc_id"));

		// the next dentist on the list, with no clinics in the app, is added too
		click(details, R.id.back);
		// Row 2 of the same search is the dentist without clinics; the details screen was left
		// with back, so the results list is still there.
		assertEquals("Dr. Meera Iyer", names(results).get(2));
		click(openRow(results, 2), R.id.add_mydr);
		assertEquals(Arrays.asList(DENTIST_MOBILE, "9800000003"), BACKEND.state().myDentists.get(patient));
	}

	@Test
	public void detailsOpenOnAPhoneInTamil() {
		Activity results = search(patientLocator("9722000902"), R.id.txt_search_by_name, R.id.search_by_name, "Asha");
		// The default locale is switched to Tamil for India only while the details open, and
		// restored in finally so later tests keep theirs.
		Locale locale = Locale.getDefault();
		Locale.setDefault(new Locale("ta", "IN"));
		try {
			assertTrue(texts(openRow(results, 0)).contains("Rao Dental Care"));
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void patientRequestsAnAppointmentBySmsFromADentistWithoutTheApp() {
		String patient = "9722000005";
		Activity results = search(patientLocator(patient), R.id.txt_search_by_name, R.id.search_by_name, "Meera");
		Activity details = openRow(results, 0);
		details.findViewById(R.id.add_appointment).performClick();
		// The alert offers an SMS request, and here its negative button is the one that goes on to
		// the date picker.
		answer(details, "Dr. Meera Iyer does not have the app installed, would you like to request an appointment through a SMS?",
				DialogInterface.BUTTON_NEGATIVE);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // date
		idle();
		TimePickerDialog time = (TimePickerDialog) ShadowAlertDialog.getLatestDialog();
		// A time of 12:30 is shown in the message as 12:30 pm, followed by the patient's mobile.
		time.updateTime(12, 30);
		time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(alert(), alert().contains(", Time 12:30 pm, Mob " + patient));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // SEND
		idle();

		assertEquals("Appointment Request Send To Dr.", ShadowToast.getTextOfLatestToast());
		// Backend.lastSent gives the latest appointment-request text sent to that dentist's
		// mobile.
		assertTrue(Backend.lastSent("appointment request", "9800000003").endsWith(" 12:30 pm from " + patient));

		// asked again while the server cannot be reached: no word that it went
		details.findViewById(R.id.add_appointment).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // date
		idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // time
		idle();
		// app.server points the request at port 1 on the loopback address, so it cannot connect;
		// finally restores the backend's url for later tests.
		System.setProperty("app.server", "http://127.0.0.1:1");
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			idle();
		} finally {
			System.setProperty("app.server", BACKEND.url());
		}
		assertEquals("Cannot access to server", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void patientRatesADentistAndTheAverageShows() {
		String patient = "9722000006";
		String other = "9722000007";
		// A second patient is registered and verified through the backend's own endpoints and
		// rates the dentist 2.0 before the test patient rates.
		post("mobile_register.php", "ltype", "patient", "mobile", other, "email", "");
		post("check_sms_code.php", "type", "patient", "mobile", other, "code", Backend.lastCode(other));
		post("patient_profile_register.php", "name", "Uma", "mobile", other, "password", "pat1234");
		post("insert_doctor_rating.php", "patient_id", other, "doctor_id", "9800000102", "user_rating", "2.0");
		Activity results = search(patientLocator(patient), R.id.txt_search_by_area, R.id.search_by_area, "Nashik");
		Activity details = openRow(results, 1); // Bina Desai

		details.findViewById(R.id.txt_rating).performClick();
		idle();
		// The rating dialog fragment is found by its tag after idling lets it show.
		DialogFragment rate = (DialogFragment) details.getFragmentManager().findFragmentByTag("AskRateDialogFragment");
		((RatingBar) rate.getDialog().findViewById(R.id.ratingBar)).setRating(4);
		rate.getDialog().findViewById(R.id.btn_rate).performClick();
		idle();

		assertEquals("Rating given to doctor", ShadowToast.getTextOfLatestToast());
		assertEquals(4.0, BACKEND.state().ratings.get("9800000102").get(patient), 0);
		// The shown average is the two ratings together: 2 and 4 give 3.
		assertEquals("3", ((TextView) details.findViewById(R.id.txt_rating)).getText().toString());
		// After a successful rating the fragment is removed.
		assertFalse(rate.isAdded());

		// the next dentist's dialog starts without stars: Rate untouched stores nothing
		details.onBackPressed();
		// Back closes the details, and row 2 opens the next dentist, whose dialog starts with no
		// stars.
		openRow(results, 2).findViewById(R.id.txt_rating).performClick();
		idle();
		rate = (DialogFragment) details.getFragmentManager().findFragmentByTag("AskRateDialogFragment");
		rate.getDialog().findViewById(R.id.btn_rate).performClick();
		idle();
		assertEquals("Failed to give rating", ShadowToast.getTextOfLatestToast());
		// A rejected rating leaves no entry at all for that dentist, not an empty one.
		assertEquals(null, BACKEND.state().ratings.get("9800000103"));
	}
}
