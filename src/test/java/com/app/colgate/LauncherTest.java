/*
 * Checks which first screen AppHost.launch opens from the stored sign-in state: with nothing
 * stored it is the user-type menu, and with a stored patient or doctor login it is that user's
 * menu.
 */
package com.app.colgate;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.util.Util;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Stores the user type, a mobile number, a password and the logged-in flag through Util before
	 * launch, so the launcher finds a signed-in user of the given type.
	 */
	private void signedIn(String type) {
		Util.setUser_Type(context, type);
		Util.setMobile_number(context, AppHost.DENTIST_MOBILE);
		Util.setPassword(context, "secret");
		Util.setLoginStatus(context, true);
	}

	@Test
	public void newUserReachesTheMenuOfUserTypes() {
		assertEquals(SelectUserScreen.class, AppHost.launch().getClass());
	}

	@Test
	public void signedInPatientReachesThePatientMenu() {
		signedIn("patient");
		assertEquals(PatientMenuScreen.class, AppHost.launch().getClass());
	}

	@Test
	public void signedInDentistReachesTheDentistMenu() {
		signedIn("doctor");
		assertEquals(DentistMenuScreen.class, AppHost.launch().getClass());
	}
}
