/*
 * Takes dentists through sign-up and sign-in from the launcher, across e-mail and SMS
 * verification, profile creation and the first clinic, and checks the screens reached and the
 * records in BACKEND.state(). A sign-up runs openSignUp, then openEmailLink to verify the e-mail,
 * then verify with the SMS code, then register to add a Monday clinic and save. Tests that change
 * shared records put them back: the directory test restores its entry and clears the static
 * prefill in a finally block, and register destroys the profile screen so the next sign-up starts
 * with an empty clinic list.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.Backend;
import backend.State;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.Doctor_Edit_Profile_Clinic;
import com.app.colgate.Doctor.Doctor_Profile_Create_Screen;
import com.app.colgate.util.Util;

@RunWith(RobolectricTestRunner.class)
public class DentistSignUpTest {

	/**
	 * A web member from the seed data, used as is and as the template for
	 * webMemberWithVerifiedMobile.
	 */
	private static final String MEMBER_EMAIL = "vikram.shah@dentist.example", MEMBER_MOBILE = "9800000002";

	@Test
	public void newDentistSignsUpWithAClinicAndSignsIn() throws Exception {
		// A mobile and e-mail not yet on file, so this test makes a new record.
		String mobile = "9700041001", email = "new.dentist@dentist.example";
		Activity screen = openSignUp(mobile, email);
		openEmailLink(email);
		Activity profile = verify(screen, mobile);
		assertEquals(Doctor_Profile_Create_Screen.class, profile.getClass());
		assertEquals(mobile, text(profile, R.id.mob_num1));
		assertEquals(email, text(profile, R.id.email1));

		type(profile, R.id.Fname, "Nita");
		type(profile, R.id.Lname, "Kapoor");
		((Spinner) profile.findViewById(R.id.gender)).setSelection(2);
		// Ticking MDS makes room for the practice focus typed next, which is stored as
		// mds_pratice_focus.
		profile.findViewById(R.id.MDS).performClick();
		type(profile, R.id.mds_txt, "Endodontics");
		((Spinner) profile.findViewById(R.id.spinner_speciality)).setSelection(1);
		Activity clinics = register(profile, "Kapoor Dental");
		assertEquals(Doctor_Edit_Profile_Clinic.class, clinics.getClass());
		JSONObject dentist = AppHost.BACKEND.state().dentists.get(mobile);
		assertEquals("Nita", dentist.getString("FNAME"));
		assertEquals("Endodontics", dentist.getString("mds_pratice_focus"));
		JSONObject clinic = dentist.getJSONArray("clinicInfo").getJSONObject(0);
		assertEquals("Kapoor Dental", clinic.getString("CLINIC_NAME"));
		assertEquals("Monday", clinic.getJSONArray("CLINIC_DAY").getString(0));

		// After a sign-up, Back from the clinic list leads to the sign-in screen.
		clinics.findViewById(R.id.back).performClick();
		Activity signIn = AppHost.follow(clinics);
		assertEquals(SelectUserScreen.class, signIn.getClass());
		type(signIn, R.id.mob_num, email);
		type(signIn, R.id.pass, Backend.lastSent("password", email)); // e-mailed by doc_register.php
		signIn.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(DentistMenuScreen.class, AppHost.follow(signIn).getClass());
	}

	@Test
	public void codeIsRefusedUntilTheEmailIsVerified() {
		String mobile = "9700041002", email = "unverified.dentist@dentist.example";
		Activity screen = openSignUp(mobile, email);
		// Without the e-mail link opened, the code is refused and verify stays on the same screen.
		assertEquals(screen, verify(screen, mobile));
		assertEquals("Please verify email id", alert());
	}

	@Test
	public void webMemberSigningInAfterADentistSignedOutVerifiesTheMobileAndGetsTheMembershipProfile() {
		// The seed dentist signs in and then out first, so the member's sign-in starts from the
		// screen left after sign-out.
		Activity menu = AppHost.follow(signIn(AppHost.launch(), DENTIST_EMAIL, DENTIST_PASSWORD));
		assertEquals(DentistMenuScreen.class, menu.getClass());
		menu.findViewById(R.id.exit).performClick();
		// Confirms the sign-out alert.
		pressOk();
		Activity screen = signIn(AppHost.follow(menu), MEMBER_EMAIL, "vikram1234");
		// The member's mobile comes prefilled from the back end and still has to be verified.
		assertEquals(MEMBER_MOBILE, text(screen, R.id.mobile_number));
		// This sends the SMS code that verify reads back.
		screen.findViewById(R.id.verify_btn).performClick();
		AppHost.idle();

		Activity profile = verify(screen, MEMBER_MOBILE);
		assertEquals(Doctor_Profile_Create_Screen.class, profile.getClass());
		assertEquals("Vikram", text(profile, R.id.Fname));
		assertEquals(MEMBER_EMAIL, text(profile, R.id.email1));
	}

	@Test
	public void webMemberWithAVerifiedMobileSignsUpAndKeepsTheMobileForTheClinicScreens() throws Exception {
		String mobile = "9700041004", email = "verified.member@dentist.example";
		// The back end already lists this member's mobile as verified, so the sign-in goes
		// straight to the profile.
		webMemberWithVerifiedMobile(mobile, email);
		Activity profile = AppHost.follow(signIn(AppHost.launch(), email, "member1234"));
		assertEquals(Doctor_Profile_Create_Screen.class, profile.getClass());
		assertEquals(mobile, text(profile, R.id.mob_num1));

		assertEquals(Doctor_Edit_Profile_Clinic.class, register(profile, "Shah Smile Clinic").getClass());
		// APP_USER turns from the member's "0" to "1" once the profile is registered.
		assertEquals("1", AppHost.BACKEND.state().dentists.get(mobile).getString("APP_USER"));
		// the clinic screens that follow send the stored mobile to edit_clinic.php
		assertEquals(mobile, Util.getMobile_number(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void directoryDentistSignsUpWithTheDirectoryClinicPrefilled() throws Exception {
		String mobile = "9800000101", email = "anil.kulkarni@dentist.example"; // seed directory entry
		// A deep copy through toString, so the entry is put back exactly as seeded even though the
		// sign-up writes over it.
		JSONObject entry = new JSONObject(AppHost.BACKEND.state().dentists.get(mobile).toString());
		try {
			Activity screen = openSignUp(mobile, email);
			openEmailLink(email);
			Activity profile = verify(screen, mobile);
			assertEquals(Doctor_Profile_Create_Screen.class, profile.getClass());
			assertEquals("Anil", text(profile, R.id.Fname));
			// the first clinic opens with the directory's clinic (new_service_doctor.php)
			Activity clinic = AppHost.click(profile, R.id.add_clinic);
			// The clinic screen is prefilled from the directory's record.
			assertEquals("Kulkarni Dental Clinic", text(clinic, R.id.clinic_name));
			assertEquals("422001", text(clinic, R.id.clinic_pin));
			// The prefilled clinic is closed unsaved, since register adds the clinic itself.
			clinic.finish();
			type(profile, R.id.email1, email); // the directory has no e-mail, and the prefill empties the field
			((Spinner) profile.findViewById(R.id.spinner_speciality)).setSelection(1);
			assertEquals(Doctor_Edit_Profile_Clinic.class, register(profile, "Kulkarni Dental Clinic").getClass());
			assertEquals("1", AppHost.BACKEND.state().dentists.get(mobile).getString("APP_USER"));
		} finally {
			Doctor_Profile_Create_Screen.result_data = null; // the prefill is static: not for the next sign-up
			AppHost.BACKEND.state().dentists.put(mobile, entry); // the locator tests search the directory
		}
	}

	/** From the launcher to the dentist's verification screen, through verify.php. */
	private static Activity openSignUp(String mobile, String email) {
		// Reaches the sign-up form from the dentist button, then sends the e-mail and mobile.
		Activity screen = AppHost.launch();
		screen.findViewById(R.id.menu_btn_1).performClick();
		screen.findViewById(R.id.reg_btn).performClick();
		type(screen, R.id.email, email);
		type(screen, R.id.mobile_number, mobile);
		screen.findViewById(R.id.verify_btn).performClick();
		AppHost.idle();
		// The code field must exist once verify.php has answered.
		assertNotNull(screen.findViewById(R.id.verify_code));
		return screen;
	}

	/** Signs in as a dentist from the menu of user types; returns that screen. */
	private static Activity signIn(Activity selectUser, String email, String password) {
		// Returns the same screen, so callers follow it to find the screen reached.
		selectUser.findViewById(R.id.menu_btn_1).performClick();
		type(selectUser, R.id.mob_num, email);
		type(selectUser, R.id.pass, password);
		selectUser.findViewById(R.id.sign_in_btn).performClick();
		AppHost.idle();
		return selectUser;
	}

	/** Opens the link of the verification e-mail, as the dentist would from their mail. */
	private static void openEmailLink(String email) throws Exception {
		// The link is fetched over HTTP, and the answer must contain "success".
		try (InputStream in = new URL(Backend.lastSent("link", email)).openStream()) {
			assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("success"));
		}
	}

	/** Enters the SMS code sent to the mobile and returns the screen reached. */
	private static Activity verify(Activity screen, String mobile) {
		// Enters the code last recorded for this mobile.
		type(screen, R.id.verify_code, Backend.lastCode(mobile));
		screen.findViewById(R.id.verify_btn).performClick();
		return AppHost.follow(screen);
	}

	/** Adds one clinic open on Monday, saves the profile, confirms, and returns the screen reached. */
	private static Activity register(Activity profile, String clinicName) {
		profile.findViewById(R.id.add_clinic).performClick();
		Activity clinic = AppHost.follow(profile);
		type(clinic, R.id.clinic_name, clinicName);
		type(clinic, R.id.clinic_address, "5 Park Street");
		type(clinic, R.id.clinic_city, "Kolkata");
		type(clinic, R.id.clinic_pin, "700016");
		// Monday's toggle adds its time spinners.
		clinic.findViewById(R.id.monday).performClick();
		AppHost.idle(); // lays the screen out: each time spinner's selection fills the next one
		clinic.findViewById(R.id.save_btn).performClick();
		// Saving the clinic hands it back to the profile and closes the clinic screen.
		assertTrue(clinic.isFinishing());

		// Saving the profile posts the sign-up and shows the confirmation alert.
		profile.findViewById(R.id.save_btn).performClick();
		AppHost.idle();
		assertEquals("Thank You! We\u2019ve sent your login information to your registered email address.",
				alert());
		pressOk();
		// Pressing OK leads on from the profile to the screen returned.
		Activity next = AppHost.follow(profile);
		assertTrue(profile.isFinishing());
		// as Android would: its onDestroy empties the clinic list that the next sign-up starts from
		ShadowInstrumentation.getInstrumentation().callActivityOnDestroy(profile);
		return next;
	}

	/** Puts on file a web member like the seed's one, whose mobile the back end already verified. */
	private static void webMemberWithVerifiedMobile(String mobile, String email) throws Exception {
		State state = AppHost.BACKEND.state();
		// The copy and insert happen under the state's lock, so both steps land as one.
		synchronized (state) {
			// Copies the seed member, then changes the mobile, e-mail and password, marks it not
			// yet an app user and marks the mobile verified.
			JSONObject member = new JSONObject(state.dentists.get(MEMBER_MOBILE).toString());
			member.put("MOBILE1", mobile).put("EMAIL1", email).put("APP_USER", "0").put("PASSWORD", "member1234")
					.put("mobileverified", "Y");
			state.dentists.put(mobile, member);
		}
	}


	private static String text(Activity screen, int id) {
		// Reads the text of a TextView or EditText on the screen.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void pressOk() {
		// Presses OK on the latest alert.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
	}

}
