/*
 * Takes a new patient through sign-up from the launcher. enterMobile sends a mobile number, and
 * the test types the code that Backend.lastCode reports for that number. It then fills the profile
 * form, checks that a password mismatch keeps the form open, saves, and checks what the back end
 * stored before signing out and in again. A second test types a code that cannot match and expects
 * a refusal.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.Spinner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import com.app.colgate.Patient.Create_Patient_Profile;
import com.app.colgate.Patient.PatientMenuScreen;

import backend.Backend;

@RunWith(RobolectricTestRunner.class)
public class PatientSignUpTest {

	/** From the launcher: patient button, mobile number entered and sent; returns the verification screen. */
	private static Activity enterMobile(String mobile) {
		Activity select = AppHost.launch();
		select.findViewById(R.id.menu_btn_2).performClick();
		type(select, R.id.mobile_number, mobile);
		select.findViewById(R.id.verify_btn).performClick();
		AppHost.idle();
		return select;
	}

	@Test
	public void newPatientSignsUpAndSignsInAgain() {
		String mobile = "9713000001";
		Activity select = enterMobile(mobile);
		// Reads the code the back end generated for this mobile, standing in for the one the user
		// would read from the SMS.
		type(select, R.id.verify_code, Backend.lastCode(mobile));
		select.findViewById(R.id.verify_btn).performClick();
		Activity profile = AppHost.follow(select);
		assertEquals(Create_Patient_Profile.class, profile.getClass());

		type(profile, R.id.Fname, "Asha Rao");
		type(profile, R.id.email1, "asha@example.com");
		type(profile, R.id.pass, "tooth42");
		type(profile, R.id.confirm_pass, "tooth42");
		profile.findViewById(R.id.dob_select).performClick();
		DatePickerDialog dob = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, so 4 is May; the stored dob below is therefore
		// "12/05/1990".
		dob.updateDate(1990, 4, 12);
		dob.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHost.idle();
		((Spinner) profile.findViewById(R.id.gender)).setSelection(2);
		type(profile, R.id.address, "12 Lake Road");
		type(profile, R.id.pincode, "560001");
		type(profile, R.id.occupation, "Teacher");
		// Deliberately differs from the password (tooth24 vs tooth42); click returning the same
		// activity shows the save did not navigate away.
		type(profile, R.id.confirm_pass, "tooth24");
		assertEquals(profile, click(profile, R.id.save_btn));
		assertEquals("Password and confirm password do not match", alert());
		type(profile, R.id.confirm_pass, "tooth42");
		profile.findViewById(R.id.save_btn).performClick();
		Activity menu = AppHost.follow(profile);
		assertEquals(PatientMenuScreen.class, menu.getClass());
		JSONObject stored = AppHost.BACKEND.state().patients.get(mobile);
		assertEquals("12/05/1990", stored.optString("dob"));
		// The spinner position 2 chosen above is expected to be stored as "Female".
		assertEquals("Female", stored.optString("gender"));

		menu.findViewById(R.id.exit).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Signing out returns to the launcher screen; signing in there with "tooth42" proves the
		// saved profile kept the password.
		select = AppHost.follow(menu);
		select.findViewById(R.id.menu_btn_2).performClick();
		type(select, R.id.mob_num, mobile);
		type(select, R.id.pass, "tooth42");
		select.findViewById(R.id.sign_in_btn).performClick();
		assertEquals(PatientMenuScreen.class, AppHost.follow(select).getClass());
	}

	@Test
	public void wrongCodeIsRefused() {
		String mobile = "9713000002";
		Activity select = enterMobile(mobile);
		String code = Backend.lastCode(mobile);
		// Picks whichever of "0000" and "1111" differs from the real four-digit code, so the wrong
		// code can never be right by chance.
		type(select, R.id.verify_code, code.equals("0000") ? "1111" : "0000");
		select.findViewById(R.id.verify_btn).performClick();
		// follow returning the same activity means no new screen was started.
		assertEquals(select, AppHost.follow(select));
		assertEquals("Incorrect verification code", alert());
		// The code field stays visible, so the user can try again.
		assertTrue(select.findViewById(R.id.verify_code).isShown());
	}
}
