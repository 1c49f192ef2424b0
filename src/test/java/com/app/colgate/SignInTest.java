/*
 * Signs dentists and patients in through the launcher screen. Each test checks the screen reached
 * and what Util stored: mobile number, user type and login status. patientSignedUpElsewhere
 * creates patients by calling the back end's sign-up scripts directly. The forgotten-password
 * tests check what the back end logged as sent through Backend.lastSent. The dentist ones also
 * compare log line counts, so an entry from an earlier test cannot satisfy the check.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.nio.file.Files;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.util.Util;

import backend.Backend;

/** Dentist sign-in, patient sign-in and forgotten passwords. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Signs a patient up on another device, through the scripts the app's sign-up calls. */
	private static void patientSignedUpElsewhere(String mobile, String password) {
		// The order matters: mobile_register.php creates the pending record and its code, and
		// check_sms_code.php marks it verified. Without both, patient_profile_register.php answers
		// "mobile number not verified".
		post("mobile_register.php", "ltype", "patient", "mobile", mobile, "email", "");
		post("check_sms_code.php", "type", "patient", "mobile", mobile, "code", Backend.lastCode(mobile));
		String reply = post("patient_profile_register.php", "name", "Ravi", "lname", "", "mobile", mobile, "password", password);
		// The reply is passed as the assertion message, so a failure shows the back end's msg.
		assertTrue(reply, reply.contains("success"));
	}

	@Test
	public void dentistSignsInToTheDentistMenu() {
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_1);
		// The dentist signs in with the e-mail address typed into the mob_num field.
		type(screen, R.id.mob_num, DENTIST_EMAIL);
		type(screen, R.id.pass, DENTIST_PASSWORD);
		screen.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(DentistMenuScreen.class, AppHost.follow(screen).getClass());
		// The mobile number is stored even though the sign-in used the e-mail: for an app user,
		// loginDoctor returns MOBILE1 as "data".
		assertEquals(DENTIST_MOBILE, Util.getMobile_number(context));
		assertEquals("doctor", Util.getUser_Type(context));
		assertTrue(Util.getLoginStatus(context));
	}

	@Test
	public void dentistWithAWrongPasswordIsRefused() {
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_1);
		type(screen, R.id.mob_num, DENTIST_EMAIL);
		type(screen, R.id.pass, "wrong");
		screen.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(screen, AppHost.follow(screen));
		assertEquals("Incorrect Email ID or password", alert());
		// A refused sign-in also empties the password field.
		assertEquals("", ((TextView) screen.findViewById(R.id.pass)).getText().toString());
		assertFalse(Util.getLoginStatus(context));
	}

	@Test
	public void patientWhoSignedUpElsewhereSignsInFromTheMobileScreen() {
		patientSignedUpElsewhere("9611000001", "ravi1234");
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_2);
		type(screen, R.id.mobile_number, "9611000001");
		click(screen, R.id.verify_btn);
		// For a known mobile, mobileRegister replies "mobile no already exists"; the app shows its
		// own text in its place.
		assertEquals("User Already Exists", alert());
		type(screen, R.id.mob_num, "9611000001");
		type(screen, R.id.pass, "ravi1234");
		screen.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(PatientMenuScreen.class, AppHost.follow(screen).getClass());
		assertEquals("9611000001", Util.getMobile_number(context));
		assertEquals("patient", Util.getUser_Type(context));
	}

	@Test
	public void patientSignInWithoutAPasswordIsCaughtByTheApp() {
		// Marks registration as done so the patient path shows the sign-in fields (mob_num, pass)
		// used below.
		Util.setRegister_Done(context, true);
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_2);
		type(screen, R.id.mob_num, "9611000002");
		screen.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(screen, AppHost.follow(screen));
		// No password was typed, and the app refuses before signing in, so the login status stays
		// false.
		assertEquals("Please enter password", alert());
		assertFalse(Util.getLoginStatus(context));
	}

	@Test
	public void patientForgotPasswordSendsTheStoredPassword() {
		patientSignedUpElsewhere("9611000003", "ravi5678");
		Util.setRegister_Done(context, true);
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_2);
		click(screen, R.id.forget_pass_btn);
		type(screen, R.id.mob_txt, "9611000003");
		click(screen, R.id.send_pass_btn);
		assertEquals("Password Sent Successfully", ShadowToast.getTextOfLatestToast());
		// lastSent gives the password the back end logged as sent to this mobile.
		assertEquals("ravi5678", Backend.lastSent("password", "9611000003"));
		assertNotNull("back on the patient sign-in", screen.findViewById(R.id.sign_in_btn));
	}

	@Test
	public void dentistForgotPasswordByEmailSendsThePassword() {
		// The count is taken before anything runs, so only lines written by this test raise it.
		int mark = logLines();
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_1);
		click(screen, R.id.forget_pass_btn);
		type(screen, R.id.email_txt, DENTIST_EMAIL);
		click(screen, R.id.send_pass_btn);
		assertEquals("Password Sent Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(DENTIST_PASSWORD, Backend.lastSent("password", DENTIST_EMAIL));
		// A new log line proves the send happened in this test; lastSent alone could match an
		// earlier test's line for the same e-mail.
		assertTrue(logLines() > mark);
		assertNotNull("back on the dentist sign-in", screen.findViewById(R.id.sign_in_btn));
	}

	@Test
	public void dentistForgotPasswordByMobileSendsThePassword() {
		int mark = logLines();
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_1);
		click(screen, R.id.forget_pass_btn);
		type(screen, R.id.mob_txt, DENTIST_MOBILE);
		click(screen, R.id.send_pass_btn);
		assertEquals("Password Sent Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(DENTIST_PASSWORD, Backend.lastSent("password", DENTIST_MOBILE));
		assertTrue(logLines() > mark);
	}

	@Test
	public void forgotPasswordOfAnUnknownDentistMobileIsReported() {
		Activity screen = AppHost.launch();
		click(screen, R.id.menu_btn_1);
		click(screen, R.id.forget_pass_btn);
		type(screen, R.id.mob_txt, "9611000004");
		click(screen, R.id.send_pass_btn);
		// For an unknown mobile, forgotPasswordDentist answers status "1" with this message and
		// logs nothing, so lastSent is null.
		assertEquals("Mobile No does not exist", alert());
		assertNull(Backend.lastSent("password", "9611000004"));
		assertNotNull("still on the form", screen.findViewById(R.id.send_pass_btn));
	}

	/** Lines in the stand-in's log, to tell a password sent now from one sent by an earlier test. */
	private static int logLines() {
		try {
			// A missing log counts as 0 lines, and an IOException is turned into an AssertionError
			// so the test fails instead of the helper having to declare it.
			return Files.exists(Backend.LOG) ? Files.readAllLines(Backend.LOG).size() : 0;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}
}
