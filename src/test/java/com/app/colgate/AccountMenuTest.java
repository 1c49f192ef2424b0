/*
 * Drives the account menu screens through Robolectric, starting from AppHost.launch or its sign-in
 * helpers and checking both the screen reached and the test back end's state. Each test clicks
 * real views, answers alerts through AppHost.answer, and then inspects application shadows
 * (started activities, stopped services, toasts, dialogs) and the preferences Util stores.
 * Sign-out tests share assertSignedOut. The clock tests go through openClock and setClock, which
 * need the menu activity returned by a sign-in helper.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.security.Permission;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import com.app.colgate.CustomizeTime.CustumizeTime;
import com.app.colgate.Doctor.FeedBackToAPI;
import com.app.colgate.service.NotificationService;
import com.app.colgate.util.Util;

/** Sign-out, help, disclaimer, contact us, share, exit; the 12/24-hour clock. */
@RunWith(RobolectricTestRunner.class)
public class AccountMenuTest {

	/**
	 * The Robolectric application that each test's activities and preferences belong to, also used
	 * to read started activities and stopped services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	// ---- sign-out, help, disclaimer, contact us, share, exit

	@Test
	public void dentistSignsOutFromTheMenu() {
		Activity menu = signInDentist();
		menu.findViewById(R.id.exit).performClick();
		// The positive answer must both finish the menu and lead to SelectUserScreen, which expect
		// checks on the screen that answer reaches.
		expect(SelectUserScreen.class, answer(menu, "Are you sure you want to sign out?", DialogInterface.BUTTON_POSITIVE));

		assertTrue(menu.isFinishing());
		assertSignedOut();
	}

	@Test
	public void patientSignsOutFromTheMoreScreen() {
		// The patient's sign-out sits on the More screen, so click first follows to it.
		Activity more = click(signInPatient("9700000601"), R.id.more);
		more.findViewById(R.id.more4).performClick();
		expect(SelectUserScreen.class, answer(more, "Are you sure you want to sign out?", DialogInterface.BUTTON_POSITIVE));

		assertSignedOut();
	}

	@Test
	public void helpShowsTheDentistPagesThenThePatientPages() {
		// Marks the device as already registered before launch, as signInPatient does.
		Util.setRegister_Done(app, true);
		Activity start = AppHost.launch();
		start.findViewById(R.id.menu_btn_1).performClick();
		start.findViewById(R.id.faq).performClick();
		Dialog help = ShadowDialog.getLatestDialog();
		// The dentist help dialog has seven pages and the patient one four, so the page label
		// tells which set is shown.
		assertEquals("1 out of 7", pageOf(help));
		help.findViewById(R.id.next).performClick();
		assertEquals("2 out of 7", pageOf(help));
		help.findViewById(R.id.prev).performClick();
		assertEquals("1 out of 7", pageOf(help));
		help.findViewById(R.id.close).performClick();
		assertFalse(help.isShowing());

		// Back returns to the user choice, so the second help dialog is the patient one.
		start.findViewById(R.id.back).performClick();
		start.findViewById(R.id.menu_btn_2).performClick();
		start.findViewById(R.id.faq).performClick();
		assertEquals("1 out of 4", pageOf(ShadowDialog.getLatestDialog()));
	}

	@Test
	public void disclaimerOpensFromTheMenuAndBackReturns() {
		Activity start = AppHost.launch();
		start.findViewById(R.id.about).performClick();
		assertTrue(((TextView) start.findViewById(R.id.dis_txt)).getText().toString().contains("Disclaimer"));

		start.findViewById(R.id.back).performClick();
		assertTrue(start.findViewById(R.id.menu_btn_1).isShown());
	}

	@Test
	public void contactUsSendsTheMessageOnceTheFormIsComplete() {
		Activity start = AppHost.launch();
		start.findViewById(R.id.menu_btn_1).performClick();
		start.findViewById(R.id.contactus).performClick();
		Activity form = AppHost.follow(start);
		assertEquals(FeedBackToAPI.class, form.getClass());
		type(form, R.id.firstname_feedback, "Kiran");
		type(form, R.id.last_name_feedback, "Das");
		type(form, R.id.email_feedback, "kiran.das@mail.example");
		type(form, R.id.mobile_feedback, "9700000605");
		type(form, R.id.city_feedback, "Pune");
		type(form, R.id.pincode_feedback, "41100");
		type(form, R.id.feedback_feedback, "Please add Saturday slots");
		// Taking the feedback count first makes it the index the new message will get, and shows
		// that a rejected submit adds nothing.
		int stored = AppHost.BACKEND.state().feedback.size();

		form.findViewById(R.id.submit_feedback).performClick();
		// A five-digit pincode is refused with an alert before anything reaches the back end.
		assertEquals("Please Enter Proper Pincode", alert());
		assertEquals(stored, AppHost.BACKEND.state().feedback.size());

		type(form, R.id.pincode_feedback, "411001");
		form.findViewById(R.id.submit_feedback).performClick();
		// Runs the main-thread work queued by the submit so the response handling, toast and
		// finish have happened.
		AppHost.idle();
		JSONObject sent = AppHost.BACKEND.state().feedback.get(stored);
		assertEquals("Please add Saturday slots", sent.optString("comments"));
		assertEquals("9700000605", sent.optString("mobile"));
		// The expected text is the app's exact toast string.
		assertEquals("Thank you for your feedbak", ShadowToast.getTextOfLatestToast());
		assertTrue(form.isFinishing());
	}

	@Test
	public void shareOffersTheAppThroughTheChooser() {
		Activity menu = signInDentist();
		menu.findViewById(R.id.share).performClick();
		// Sharing starts a chooser wrapping the real ACTION_SEND intent, which is read back from
		// EXTRA_INTENT.
		Intent chooser = shadowOf(app).getNextStartedActivity();

		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download the application"));
	}

	@Test
	public void exitAsksFirstAndYesEndsTheProcess() {
		Activity start = AppHost.launch();
		start.findViewById(R.id.exit).performClick();
		// Answering no leaves the start screen running.
		answer(start, "Are you sure you want to exit?", DialogInterface.BUTTON_NEGATIVE);
		assertFalse(start.isFinishing());

		start.findViewById(R.id.exit).performClick();
		// The handler for the positive answer calls System.exit, which would end the test JVM.
		// This manager allows every permission except exit, whose check throws instead, turning
		// the exit into a catchable exception that carries its status.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			answer(start, "Are you sure you want to exit?", DialogInterface.BUTTON_POSITIVE);
			// Reached only if answer returns without any exit being attempted.
			fail("Yes should end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restoring the previous manager in finally keeps later tests free to exit normally.
			System.setSecurityManager(before);
		}
	}

	// ---- 12/24-hour clock

	@Test
	public void patientChoosesThe24HourClock() {
		String mobile = "9700000701";
		Activity clock = openClock(signInPatient(mobile));
		// A new patient starts on the 12-hour setting.
		assertTrue(((RadioButton) clock.findViewById(R.id.hrs12)).isChecked());

		setClock(clock, R.id.hrs24);
		// The 24-hour choice is stored locally as "2" and also sent as the patient's flag, and
		// Display_Time then converts, for example, 05:30 PM to 17:30.
		assertEquals("2", Util.getTimeFormat(app));
		assertEquals("2", AppHost.BACKEND.state().patients.get(mobile).optString("flag"));
		assertEquals("17:30", Util.Display_Time("05:30 PM", app));
	}

	@Test
	public void dentistClockShowsTheStoredFormatAndGoesBackTo12Hours() {
		Activity menu = signInDentist();
		setClock(openClock(menu), R.id.hrs24);
		assertEquals("2", AppHost.BACKEND.state().dentists.get(DENTIST_MOBILE).optString("flag"));

		Activity clock = openClock(menu);
		assertTrue(((RadioButton) clock.findViewById(R.id.hrs24)).isChecked());
		setClock(clock, R.id.hrs12);
		assertEquals("1", Util.getTimeFormat(app));
		assertEquals("1", AppHost.BACKEND.state().dentists.get(DENTIST_MOBILE).optString("flag"));
		// Back on 12 hours (stored as "1"), Display_Time gives 05:30 PM even for input with a
		// lower-case pm.
		assertEquals("05:30 PM", Util.Display_Time("05:30 pm", app));
	}

	// ---- helpers

	/** Opens the 12/24-hour clock screen from the menu's More screen. */
	private static Activity openClock(Activity menu) {
		// The clock screen is the second item of the More screen, opened from the menu.
		return expect(CustumizeTime.class, click(click(menu, R.id.more), R.id.more2));
	}

	private static void setClock(Activity clock, int radio) {
		clock.findViewById(radio).performClick();
		clock.findViewById(R.id.set_btn).performClick();
		// Lets the set button's queued work finish before checking that the clock screen closed.
		AppHost.idle();
		assertTrue(clock.isFinishing());
	}

	private void assertSignedOut() {
		// Sign-out must stop NotificationService and clear the stored login, user type, mobile and
		// password to empty strings.
		Intent stopped = shadowOf(app).getNextStoppedService();
		assertEquals(NotificationService.class.getName(), stopped.getComponent().getClassName());
		assertFalse(Util.getLoginStatus(app));
		assertEquals("", Util.getUser_Type(app));
		assertEquals("", Util.getMobile_number(app));
		assertEquals("", Util.getPassword(app));
	}

	/**
	 * The help dialog's page label, in the form "n out of total".
	 */
	private static String pageOf(Dialog help) {
		return ((TextView) help.findViewById(R.id.text)).getText().toString();
	}

}
