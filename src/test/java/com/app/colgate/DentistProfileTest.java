/*
 * Drives the dentist's profile and clinic screens with Robolectric and checks toasts, alerts,
 * started intents and the records in BACKEND.state(). Most tests create a fresh dentist with
 * signUpAndSignIn, which posts the backend's sign-up scripts and then signs in through the app's
 * start screen. From the menu, openProfile, option and openClinics walk through More, My Profile
 * and its Edit popup to the screen under test. Each test uses its own mobile and email, so its
 * records in the dentists, clinicDetails and uploads maps don't mix with those of other tests.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Locale;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import com.app.colgate.Doctor.Add_Clinic_For_Edit_Profile;
import com.app.colgate.Doctor.ChangePasswordActivity;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Edit_Profile;
import com.app.colgate.Doctor.Doctor_Edit_Profile_Clinic;
import com.app.colgate.Doctor.Doctor_View_Profile;
import com.app.colgate.Doctor.EditClinicDetailsActivity;
import com.app.colgate.Doctor.More_Screen;
import com.app.colgate.Doctor.ShowMoreClinicDetailsActivity;
import com.app.colgate.Patient.ShowMoreClinicDetailsPatientsActivity;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

/** The dentist's profile (view, edit, password, web-site session) and clinics (add, edit, delete, details, photos). */
@RunWith(RobolectricTestRunner.class)
public class DentistProfileTest {

	// ---- profile

	@Test
	public void profileShowsTheDentistAndTheHoursOfEachClinic() {
		// the what's-new row opens My Profile with its popup, that once only
		Activity more = expect(More_Screen.class, click(signInDentist(), R.id.more));
		// The what's-new row opens its dialog fragment, and that dialog's Got it button leads on
		// to My Profile.
		more.findViewById(R.id.btn_wn).performClick();
		// The fragment's dialog only exists once the posted work has run.
		idle();
		((DialogFragment) more.getFragmentManager().findFragmentByTag("DentistWhatsNewDialogFragmentMoreScreen"))
				.getDialog().findViewById(R.id.ll2_btn_got_it).performClick();
		Activity first = expect(Doctor_View_Profile.class, follow(more));
		// The first visit to My Profile by this route shows a popup.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		first.findViewById(R.id.back).performClick();
		// A second visit shows no popup, so it appears only once.
		Activity profile = expect(Doctor_View_Profile.class, click(more, R.id.more1));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Joining the texts with "|" lets each check below require views that follow one another,
		// such as a weekday, "Timings:" and its hours.
		String shown = String.join("|", texts(profile));
		assertTrue(shown, shown.contains("Asha Rao|"));
		assertTrue(shown, shown.contains(DENTIST_MOBILE));
		assertTrue(shown, shown.contains("Rao Dental Care"));
		assertTrue(shown, shown.contains("Monday|Timings:|10:00 AM - 12:00 PM"));
		assertTrue(shown, shown.contains("Wednesday|Timings:|10:00 AM - 12:00 PM"));
	}

	@Test
	public void editedProfileIsStoredAndShownOnReturn() throws Exception {
		String mobile = "9723000001";
		Activity profile = openProfile(signUpAndSignIn(mobile, "ritu.sen.1@dentist.example", "Sen Dental"));
		Activity edit = expect(Doctor_Edit_Profile.class, option(profile, R.id.edit_pro));
		type(edit, R.id.Fname, "Ritika");
		// The toggle switches the mobile number off for patients, which the store keeps as
		// show_contact "0" while show_email stays "1".
		edit.findViewById(R.id.mobile_show).performClick(); // hide the mobile from patients
		edit.findViewById(R.id.save_btn).performClick();
		idle();
		assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());

		JSONObject stored = BACKEND.state().dentists.get(mobile);
		assertEquals("Ritika", stored.getString("FNAME"));
		assertEquals("0", stored.getString("show_contact"));
		assertEquals("1", stored.getString("show_email"));
		// Resuming My Profile reloads it, so the edited first name is shown with the last name.
		ShadowInstrumentation.getInstrumentation().callActivityOnResume(profile);
		idle();
		assertEquals("Ritika Sen", ((TextView) profile.findViewById(R.id.name)).getText().toString());
	}

	@Test
	public void passwordChangesOnlyWithTheRightOldPassword() throws Exception {
		String mobile = "9723000002", email = "ritu.sen.2@dentist.example";
		Activity menu = signUpAndSignIn(mobile, email, "Sen Dental");
		Activity profile = openProfile(menu);
		// The sign-up password comes from the backend, so the old password is read from the store.
		String old = BACKEND.state().dentists.get(mobile).getString("PASSWORD");
		Activity change = expect(ChangePasswordActivity.class, option(profile, R.id.change_password));

		changePassword(change, "wrong1", "newpass1");
		assertEquals("Old password is incorrect", alert());
		// A wrong old password must leave the stored password unchanged.
		assertEquals(old, BACKEND.state().dentists.get(mobile).getString("PASSWORD"));

		changePassword(change, old, "newpass1");
		answer(change, "Password changed successfully", DialogInterface.BUTTON_POSITIVE);
		assertTrue(change.isFinishing());
		assertEquals("newpass1", BACKEND.state().dentists.get(mobile).getString("PASSWORD"));

		// the web-site session check then goes with the new password
		Activity more = expect(More_Screen.class, click(menu, R.id.more));
		more.findViewById(R.id.mobilesite).performClick();
		idle();
		// A browser intent being started shows that the session check passed with the new
		// password.
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertNotNull(browser);
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
	}

	@Test
	public void mobileSiteOpensInTheBrowserWhileTheSessionHolds() {
		Activity more = expect(More_Screen.class, click(signInDentist(), R.id.more));
		more.findViewById(R.id.mobilesite).performClick();
		idle();
		Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The browser opens the mobile site address from the app's settings.
		assertEquals(Uri.parse("http://www.mobilesite.example"), browser.getData());

		Util.setAccess_Token(more, "0000"); // signed in since on another device
		more.findViewById(R.id.mobilesite).performClick();
		idle();
		// With the access token replaced, the click starts nothing.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	// ---- clinics

	/** Opens the add-clinic screen and fills in a clinic open on Tuesdays, not yet saved. */
	private static Activity tuesdayClinic(Activity clinics) {
		Activity add = expect(Add_Clinic_For_Edit_Profile.class, click(clinics, R.id.add_clinic));
		type(add, R.id.clinic_name, "Sen Dental Annexe");
		type(add, R.id.clinic_address, "9 Lake Road");
		type(add, R.id.clinic_city, "Kolkata");
		type(add, R.id.clinic_pin, "700029");
		// A clinic needs a working day, here Tuesday; idle runs whatever the toggle posts.
		add.findViewById(R.id.tuesday).performClick();
		idle();
		return add;
	}

	@Test
	public void addedClinicJoinsTheList() throws Exception {
		String mobile = "9723000003";
		Activity clinics = openClinics(signUpAndSignIn(mobile, "ritu.sen.3@dentist.example", "Sen Dental"));
		Activity add = tuesdayClinic(clinics);
		network(add, NetworkInfo.State.DISCONNECTED); // a save that can't be sent may be tried again
		add.findViewById(R.id.save_btn).performClick();
		// With every network marked disconnected, the save stops at an alert and nothing is sent.
		assertEquals("No Internet Connection", alert());
		network(add, NetworkInfo.State.CONNECTED);
		add.findViewById(R.id.save_btn).performClick();
		idle();
		// answer confirms the dialog and returns the screen that is reached next.
		Activity list = answer(add, "Now you can click on icon and add photos and more details about your clinic",
				DialogInterface.BUTTON_POSITIVE);

		assertEquals(Doctor_Edit_Profile_Clinic.class, list.getClass());
		// One clinic came from the sign-up and this one is the second, so the message uses the
		// plural.
		assertEquals("2 clinics Added", ((TextView) list.findViewById(R.id.clinic_message)).getText().toString());
		JSONArray stored = BACKEND.state().dentists.get(mobile).getJSONArray("clinicInfo");
		assertEquals(2, stored.length());
		// The new clinic is appended after the sign-up clinic, at index 1.
		assertEquals("Sen Dental Annexe", stored.getJSONObject(1).getString("CLINIC_NAME"));
		assertEquals("Tuesday", stored.getJSONObject(1).getJSONArray("CLINIC_DAY").getString(0));
	}

	@Test
	public void clinicIsAddedOnADeviceInAnotherLanguage() throws Exception {
		String mobile = "9723000008";
		Activity menu = signUpAndSignIn(mobile, "ritu.sen.8@dentist.example", "Sen Dental");
		// The device locale is saved so that the finally block can restore it for later tests.
		Locale device = Locale.getDefault();
		Locale.setDefault(Locale.SIMPLIFIED_CHINESE); // its AM/PM markers are not the slots' AM/PM
		try {
			Activity add = tuesdayClinic(openClinics(menu));
			add.findViewById(R.id.save_btn).performClick();
			idle();
			Activity list = answer(add, "Now you can click on icon and add photos and more details about your clinic",
					DialogInterface.BUTTON_POSITIVE);
			assertEquals("2 clinics Added", ((TextView) list.findViewById(R.id.clinic_message)).getText().toString());
			JSONObject stored = BACKEND.state().dentists.get(mobile).getJSONArray("clinicInfo").getJSONObject(1);
			assertEquals("Tuesday", stored.getJSONArray("CLINIC_DAY").getString(0));
			// The stored working hours must not be empty, even though the device's AM/PM markers
			// differ from those in the slot times.
			assertTrue(stored.toString(), new JSONArray(stored.getString("CLINIC_WORKING_HOUR2")).length() > 0);
		} finally {
			Locale.setDefault(device);
		}
	}

	@Test
	public void deletedClinicLeavesTheListAndTheProfile() throws Exception {
		String mobile = "9723000004";
		Activity menu = signUpAndSignIn(mobile, "ritu.sen.4@dentist.example", "Sen Dental", "Sen Dental Annexe");
		Doctor_Edit_Profile_Clinic.registration = true; // as a dentist's sign-up earlier in the run leaves it
		Activity clinics = openClinics(menu);
		// Row 0 is the first clinic from the sign-up, "Sen Dental".
		described(row(clinics, 0), "Delete").performClick();
		answer(clinics, "Are you sure you want to remove?", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Clinic removed successfully", alert());

		// With one clinic left, the message is singular.
		assertEquals("1 clinic Added", ((TextView) clinics.findViewById(R.id.clinic_message)).getText().toString());
		JSONArray stored = BACKEND.state().dentists.get(mobile).getJSONArray("clinicInfo");
		assertEquals(1, stored.length());
		assertEquals("Sen Dental Annexe", stored.getJSONObject(0).getString("CLINIC_NAME"));

		// Back returns to My Profile, not to the sign-in of a sign-up
		clinics.findViewById(R.id.back).performClick();
		assertTrue(clinics.isFinishing());
		// Back only finishes the list and starts no other screen.
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void editedClinicDetailsAreStoredAndShown() throws Exception {
		String mobile = "9723000005";
		Activity edit = openClinicDetails(signUpAndSignIn(mobile, "ritu.sen.5@dentist.example", "Sen Dental"));
		assertEquals("Sen Dental", ((TextView) edit.findViewById(R.id.clinic_name)).getText().toString());
		// the clinic details carry no specialities: no field takes input that is never sent
		assertFalse(edit.findViewById(R.id.et_special).isShown());
		type(edit, R.id.et_mission, "Painless care for all");
		type(edit, R.id.et_facilities, "Parking");
		Activity details = expect(ShowMoreClinicDetailsActivity.class, click(edit, R.id.btn_update));

		assertEquals("Clinic Details Updated", ShadowToast.getTextOfLatestToast());
		// Clinic details are kept per clinic id, not per dentist.
		String clinicId = clinicId(mobile, 0);
		assertEquals("Painless care for all", BACKEND.state().clinicDetails.get(clinicId).getString("mission"));
		assertEquals("Painless care for all", ((TextView) details.findViewById(R.id.txt_mission)).getText().toString());
		// No vision text was entered, so that part of the screen stays hidden.
		assertFalse(details.findViewById(R.id.txt_vission).isShown());
		// without photos there is nothing for the pager: the screen says so and closes
		answer(details, "No data to display", DialogInterface.BUTTON_POSITIVE);
		assertTrue(details.isFinishing());
	}

	@Test
	public void uploadedPhotoIsShownWithTheClinicDetails() throws Exception {
		String mobile = "9723000006";
		Activity menu = signUpAndSignIn(mobile, "ritu.sen.6@dentist.example", "Sen Dental");
		Activity edit = openClinicDetails(menu);
		// Each photo button starts a chooser for a result, and pickPhoto hands back a bitmap.
		pickPhoto(edit, R.id.img_clinic_1);
		Thread.sleep(1000); // the app names a photo by the second it was taken
		pickPhoto(edit, R.id.img_clinic_2);
		type(edit, R.id.et_mission, "Bright rooms");
		edit.findViewById(R.id.btn_update).performClick();
		// waitUntil keeps polling until the edit screen has finished, since the upload runs off
		// the main thread.
		waitUntil(edit::isFinishing); // the upload runs on its own thread, then the update

		JSONObject stored = BACKEND.state().clinicDetails.get(clinicId(mobile, 0));
		for (int n = 1; n <= 2; n++) { // both photos of the one upload are kept
			// The stored value is a path, and only the file name after its last '/' is checked.
			String name = stored.getString("img_clinic" + n).substring(stored.getString("img_clinic" + n).lastIndexOf('/') + 1);
			// Names have the form col_, eight digits, an underscore, six digits and .jpg.
			assertTrue(name, name.matches("col_\\d{8}_\\d{6}\\.jpg"));
			// The backend keeps uploaded files by name, so both files must be found there.
			assertNotNull(name, BACKEND.state().uploads.get(name));
		}

		Activity details = expect(ShowMoreClinicDetailsActivity.class, follow(edit));
		ViewPager pager = (ViewPager) details.findViewById(R.id.viewpager);
		// One pager page for each of the two photos.
		assertEquals(2, pager.getAdapter().getCount());
		ImageView photo = firstImage(pager);
		// The image is loaded in the background, so the check waits until it has a drawable.
		waitUntil(() -> photo.getDrawable() != null);
		expect(DentistMenuScreen.class, click(details, R.id.home));

		// the edit screen loads them again from the stand-in
		Activity again = openClinicDetails(menu);
		// The tag "on" marks a photo button that holds a loaded photo.
		assertEquals("on", again.findViewById(R.id.img_clinic_1).getTag());
		assertEquals("on", again.findViewById(R.id.img_clinic_2).getTag());
		expect(DentistMenuScreen.class, click(again, R.id.home));
	}

	@Test
	public void detailsButtonOfTheOwnProfileShowsTheClinic() throws Exception {
		String mobile = "9723000007";
		Activity profile = openProfile(signUpAndSignIn(mobile, "ritu.sen.7@dentist.example", "Sen Dental"));
		// The mission is posted straight to the backend, so the screen's text can only come from
		// there.
		post("update_clinic_details.php", "doctor_id", mobile, "clinic_id", clinicId(mobile, 0), "mission", "Gentle hands");
		View clinic = ((ViewGroup) profile.findViewById(R.id.clinic_info_con)).getChildAt(0);
		clinic.findViewById(R.id.img_show).performClick();
		Activity details = expect(ShowMoreClinicDetailsPatientsActivity.class, follow(profile));
		// The details screen loads the clinic from the backend and shows the posted mission.
		assertEquals("Gentle hands", ((TextView) details.findViewById(R.id.txt_mission)).getText().toString());
	}

	// ---- helpers

	/** Signs a dentist up at the stand-in through the scripts of the app's sign-up, with one clinic a name (open Mondays), then in through the app's screens. */
	private static Activity signUpAndSignIn(String mobile, String email, String... clinics) throws Exception {
		post("verify.php", "type", "new", "ltype", "doctor", "mobile", mobile, "email", email);
		// The verification link recorded as sent to the email is fetched, as opening the email
		// link would do.
		JSONfunctions.getJSONfromURL(Backend.lastSent("link", email), null);
		// The check needs both the SMS code and the verified email, so it must follow the two
		// steps above.
		post("check_verification.php", "type", "new", "mobile", mobile, "code", Backend.lastCode(mobile), "email", email);
		JSONArray address = new JSONArray();
		for (String c : clinics) {
			// Each named clinic opens on Mondays with three slot times.
			address.put(new JSONObject().put("name", c).put("address", "1 Park Street").put("city", "Kolkata")
					.put("pincode", "700016").put("working_day", new JSONArray().put("Monday"))
					.put("working_hr1", new JSONArray().put("10:00 AM").put("10:15 AM").put("10:30 AM")));
		}
		// The password is sent empty; sign-in below uses the one the backend recorded as sent to
		// the email.
		post("doc_register.php", "type", "new", "mobile", mobile, "email", email, "fname", "Ritu", "lname", "Sen",
				"gender", "Female", "bds_flag", "YES", "mds_flag", "NO", "password", "",
				"doctor_address", new JSONObject().put("address", address).toString());
		Activity start = launch();
		start.findViewById(R.id.menu_btn_1).performClick();
		// The email goes into the mobile field, which the sign-in also accepts.
		type(start, R.id.mob_num, email);
		type(start, R.id.pass, Backend.lastSent("password", email));
		// click returns the screen reached, the dentist menu.
		return click(start, R.id.sign_in_btn);
	}

	/** From the dentist menu to My Profile through the More screen. */
	private static Activity openProfile(Activity menu) {
		// More, then its My Profile entry.
		return expect(Doctor_View_Profile.class, click(click(menu, R.id.more), R.id.more1));
	}

	/** Presses a button of the profile's Edit popup; returns the screen reached. */
	private static Activity option(Activity profile, int id) {
		profile.findViewById(R.id.edit).performClick();
		// The Edit popup is the latest dialog, and the id picks one of its buttons.
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		return follow(profile);
	}

	private static Activity openClinics(Activity menu) {
		// The popup's clinic button opens the clinic list.
		return expect(Doctor_Edit_Profile_Clinic.class, option(openProfile(menu), R.id.btn_edit_clinic_photo));
	}

	/** The Edit button of the first clinic in the clinic list. */
	private static Activity openClinicDetails(Activity menu) {
		Activity clinics = openClinics(menu);
		described(row(clinics, 0), "Edit").performClick(); // the adapter renumbers the row's views
		return expect(EditClinicDetailsActivity.class, follow(clinics));
	}

	/**
	 * Unlike the list helpers in AppointmentsTest, this reads a laid-out child, so idle must first
	 * let the list lay out its rows.
	 */
	private static View row(Activity clinics, int i) {
		ListView list = (ListView) clinics.findViewById(R.id.clinic_list);
		idle();
		View row = list.getChildAt(i);
		assertNotNull(row);
		return row;
	}

	/** Picks a photo for the clinic photo button, as the gallery's crop would hand it back. */
	private static void pickPhoto(Activity edit, int id) {
		edit.findViewById(id).performClick();
		// The click must have started a chooser for a result, or the result below would go to
		// nothing.
		ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
		// A crop hands back its bitmap in the "data" extra, here a blank 200 by 150 image.
		shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)));
	}

	private static ImageView firstImage(View v) {
		// Depth-first search that stops going down as soon as the view is itself an ImageView.
		for (int i = 0; !(v instanceof ImageView) && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			ImageView found = firstImage(((ViewGroup) v).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return v instanceof ImageView ? (ImageView) v : null;
	}

	private static View described(View row, String description) {
		ArrayList<View> found = new ArrayList<View>();
		// Matches on content description, not shown text; get(0) throws if no view in the row has
		// that description.
		row.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.get(0);
	}

	private static void changePassword(Activity change, String old, String now) {
		type(change, R.id.et_old_pwd, old);
		type(change, R.id.et_new_pwd, now);
		type(change, R.id.et_verify_pwd, now);
		// The search starts at the window's root view and matches only a clickable view, so a
		// heading with the same text is skipped.
		button(change.getWindow().getDecorView(), "Change Password").performClick();
		idle();
	}

	private static View button(View v, String text) {
		if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isClickable()) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = button(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void network(Activity activity, NetworkInfo.State state) {
		// Every network reported by the ConnectivityManager gets the state, so any connectivity
		// check the app makes sees it.
		for (NetworkInfo n : ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(n).setConnectionStatus(state);
		}
	}

	private static String clinicId(String mobile, int i) throws Exception {
		// Reads the i-th clinic's id from the dentist's stored clinic list, in the order the
		// clinics were added.
		return BACKEND.state().dentists.get(mobile).getJSONArray("clinicInfo").getJSONObject(i).getString("clinic_id");
	}
}
