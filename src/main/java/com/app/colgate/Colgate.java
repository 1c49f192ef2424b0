/*
 * Routes app start to the right first screen and then closes itself, so it never stays on the back
 * stack.
 */
package com.app.colgate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;

/**
 * Launcher. Loads the shared typefaces, then opens the menu of a signed-in user (passing the int
 * extra "from" on) or SelectUserScreen, and finishes. A password is stored only by a completed
 * sign-in or sign-up, so a half-finished registration starts again at SelectUserScreen.
 */
public class Colgate extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Typefaces are loaded here, before any later screen reads them from Asset.
		Asset.init(this);
		Intent next;
		// Both the login flag and a non-empty stored password are needed to skip straight to a
		// menu.
		if (Util.getLoginStatus(this) && Util.getPassword(this).length() > 0) {
			// Any user type other than "doctor", in any case, opens the patient menu.
			if (Util.getUser_Type(this).equalsIgnoreCase("doctor"))
				next = new Intent(this, DentistMenuScreen.class);
			else
				next = new Intent(this, PatientMenuScreen.class);
			next.putExtra("from", getIntent().getIntExtra("from", 0));
		} else {
			next = new Intent(this, SelectUserScreen.class);
		}
		startActivity(next);
		finish();
	}
}
