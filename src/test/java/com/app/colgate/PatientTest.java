/*
 * Tests the patient's own screens against the back end's state. Helpers sign a patient in, attach
 * dentists through add_doctor.php and open My Dr. They build list rows through the adapter and
 * collect a row's buttons by walking its view tree. The tests remove dentists until the list is
 * empty, open a dentist's details and rate them, and request an appointment by SMS from a dentist
 * without the app. They also open the details under a Tamil default locale, edit the profile and
 * check the stored record, and set a daily brushing alarm whose on or off state must hold after a
 * simulated boot.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

import com.app.colgate.Patient.Doctor_details_view;
import com.app.colgate.Patient.Edit_Patient_Profile;
import com.app.colgate.Patient.MoreReminderActivity;
import com.app.colgate.Patient.More_Screen;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_View_Profile;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.service.NotificationService;
import com.app.colgate.util.Util;

/** The patient's own jobs: my dentists (list, details, rate, remove), own profile, brushing reminder. */
@RunWith(RobolectricTestRunner.class)
public class PatientTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Signs the patient in with the dentists already added (as from the locator); opens My Dr. */
	static Activity myDentists(String patient, String... dentists) {
		Activity menu = signInPatient(patient);
		for (String d : dentists) {
			// Dentists are attached before My Dr opens, so the list loads with them; a reply
			// without "success" fails here.
			assertTrue(post("add_doctor.php", "doctor_id", d, "patient_id", patient).contains("success"));
		}
		return expect(My_Dr.class, click(menu, R.id.mydr));
	}

	static View row(Activity myDr, int i) {
		ListView list = (ListView) myDr.findViewById(R.id.listView1);
		// A null convertView makes the adapter build a fresh row on each call, so the tests call
		// row again after a change instead of reusing an old view.
		return list.getAdapter().getView(i, null, list);
	}

	/** A row's buttons in layout order: view details, book, remove. */
	static List<Button> buttons(View view) {
		// Collects depth-first in child order; the children of a Button are not searched.
		List<Button> out = new ArrayList<Button>();
		if (view instanceof Button) {
			out.add((Button) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				out.addAll(buttons(((ViewGroup) view).getChildAt(i)));
			}
		}
		return out;
	}

	static boolean shown(String message) {
		// Searches every dialog shown so far, not just the latest, so a message that another
		// dialog has since covered still counts.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && message.equals(shadowOf((AlertDialog) d).getMessage().toString())) {
				return true;
			}
		}
		return false;
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void myDentistsListsRemovesAndEmpties() {
		String patient = "9722000101";
		Activity myDr = myDentists(patient, DENTIST_MOBILE, "9800000003");
		ListView list = (ListView) myDr.findViewById(R.id.listView1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Dr. Meera Iyer", ((TextView) row(myDr, 1).findViewById(R.id.textView1)).getText().toString());

		// Index 2 is the row's remove button.
		buttons(row(myDr, 1)).get(2).performClick();
		answer(myDr, "Are you sure you want to remove?", DialogInterface.BUTTON_POSITIVE);
		assertTrue(shown("Doctor removed successfully"));
		// The back end now keeps only the other dentist for this patient.
		assertEquals(Arrays.asList(DENTIST_MOBILE), BACKEND.state().myDentists.get(patient));
		assertEquals(1, list.getAdapter().getCount());

		buttons(row(myDr, 0)).get(2).performClick();
		answer(myDr, "Are you sure you want to remove?", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Dr. List is empty", alert());
		// Removing the last dentist leaves the list with no adapter at all and shows the
		// empty-list alert instead of an empty list.
		assertEquals(null, list.getAdapter());
	}

	@Test
	public void dentistDetailsFromMyDentistsShowTheProfileAndTakeARating() {
		String patient = "9722000102";
		Activity myDr = myDentists(patient, DENTIST_MOBILE);
		buttons(row(myDr, 0)).get(0).performClick();
		Activity details = expect(Doctor_details_view.class, follow(myDr));
		assertEquals("Dr. Asha Rao", text(details, R.id.name1));
		assertEquals(DENTIST_EMAIL, text(details, R.id.emailid));
		assertEquals("Endodontics", text(details, R.id.speciality));
		assertTrue(texts(details).contains("Rao Dental Care"));

		details.findViewById(R.id.txt_click).performClick();
		// Lets the pending fragment transaction commit so the rating dialog can be found by its
		// tag.
		idle();
		DialogFragment rate = (DialogFragment) details.getFragmentManager().findFragmentByTag("AskRateDialogFragment");
		((RatingBar) rate.getDialog().findViewById(R.id.ratingBar)).setRating(5);
		rate.getDialog().findViewById(R.id.btn_rate).performClick();
		idle();
		assertEquals("5", text(details, R.id.txt_rating));
		// Ratings are stored per dentist and then per patient; a delta of 0 demands exactly 5.0.
		assertEquals(5.0, BACKEND.state().ratings.get(DENTIST_MOBILE).get(patient), 0);

		// rating again: the dialog shows the stored stars and asks before a revision
		details.findViewById(R.id.txt_click).performClick();
		idle();
		// A second rating attempt asks first, because this patient already has a stored rating.
		assertEquals("You have already rated this Dr. Would you like to revise your rating?", alert());
	}

	@Test
	public void smsRequestFromMyDentistsGoesToThatDentist() {
		String patient = "9722000103";
		Activity myDr = myDentists(patient, "9800000002");
		buttons(row(myDr, 0)).get(0).performClick();
		Activity details = expect(Doctor_details_view.class, follow(myDr));
		details.findViewById(R.id.add_appointment).performClick();
		answer(details, "Dr. Vikram Shah does not have the app installed, would you like to request an appointment through a SMS?",
				DialogInterface.BUTTON_NEGATIVE);
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();

		assertEquals("Appointment Request Send To Dr.", ShadowToast.getTextOfLatestToast());
		// The logged request ends with the requesting patient's mobile.
		assertTrue(Backend.lastSent("appointment request", "9800000002").endsWith("from " + patient));
	}

	@Test
	public void dentistDetailsAndClinicHoursOpenOnAPhoneInTamil() {
		Activity myDr = myDentists("9722000901", DENTIST_MOBILE);
		Locale locale = Locale.getDefault();
		// Locale.setDefault is JVM-wide, so the finally block below restores the previous locale
		// and later tests are unaffected.
		Locale.setDefault(new Locale("ta", "IN"));
		try {
			buttons(row(myDr, 0)).get(0).performClick();
			Activity details = expect(Doctor_details_view.class, follow(myDr));
			assertTrue(texts(details).contains("Rao Dental Care"));
			Activity book = expect(SetRescheduleAppointment.class, click(details, R.id.add_appointment));
			click(book, R.id.clinic_info);
			// Getting this far and showing the clinic-hours dialog shows that both screens open
			// under this locale.
			assertTrue(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Locale.setDefault(locale);
		}
	}

	@Test
	public void patientViewsAndEditsTheOwnProfile() {
		String patient = "9722000104";
		Activity more = expect(More_Screen.class, click(signInPatient(patient), R.id.more));
		Activity profile = expect(Patient_View_Profile.class, click(more, R.id.more1));
		assertEquals("Test", text(profile, R.id.txt_name));
		assertEquals(patient, text(profile, R.id.txt_mobile));

		// spinners report a selection once laid out, as on a device (the edit screen styles the shown row)
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		Activity edit;
		// The property only has to be set while the edit screen is being created; the finally
		// block clears it so other tests keep Robolectric's default spinner behaviour.
		try {
			edit = expect(Edit_Patient_Profile.class, click(profile, R.id.edit));
		} finally {
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
		type(edit, R.id.email1, "rohan@mail.example");
		// The date of birth is typed straight into the field rather than picked, and it is stored
		// as typed.
		type(edit, R.id.dob_select, "15/06/1990");
		type(edit, R.id.address, "5 Lake Road");
		type(edit, R.id.pincode, "411001");
		type(edit, R.id.occupation, "Teacher");
		click(edit, R.id.save_btn);
		assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(edit.isFinishing());
		JSONObject stored = BACKEND.state().patients.get(patient);
		assertEquals("5 Lake Road", stored.optString("address"));
		assertEquals("15/06/1990", stored.optString("dob"));
		// Editing leaves the stored password as it was.
		assertEquals("pat1234", stored.optString("password"));

		// Calls onResume by reflection to imitate returning from the edit screen; the assertions
		// below depend on that reload showing the new address and occupation.
		ReflectionHelpers.callInstanceMethod(profile, "onResume"); // back from the edit screen
		idle();
		assertEquals("5 Lake Road", text(profile, R.id.txt_address));
		assertEquals("Teacher", text(profile, R.id.txt_occupation));
		// Saving the profile must not sign the patient out.
		assertTrue("still signed in", Util.getLoginStatus(app));
	}

	/** Signs the patient in and sets the brushing reminder on, at 08:00 pm. */
	private static Activity reminderOnAt8pm(String patient) {
		Activity more = expect(More_Screen.class, click(signInPatient(patient), R.id.more));
		Activity reminder = expect(MoreReminderActivity.class, click(more, R.id.reminder));
		((Spinner) reminder.findViewById(R.id.time_spinner)).setSelection(5); // 08:00 pm
		// Lets the spinner's selection take effect before the reminder is switched on and set.
		idle();
		click(reminder, R.id.reminder_on);
		// set_reminder applies whatever on or off choice is current, so it comes after
		// reminder_on.
		click(reminder, R.id.set_reminder);
		return reminder;
	}

	@Test
	public void brushingReminderRingsAndComesBackAfterABoot() {
		Activity reminder = reminderOnAt8pm("9722000105");

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// Position 5 (08:00 pm) must give a first trigger at hour 20, repeating every day.
		assertEquals(20, hourOf(alarm));
		// Firing the alarm should post the reminder notification under id 0.
		alarms.fireAlarm(alarm);
		idle();
		Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(0);
		assertEquals("Its brushing time.", shown.extras.getString(Notification.EXTRA_TITLE));

		// a boot forgets the alarms; the receiver sets the reminder again and starts the polling
		((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).cancel(alarm.operation);
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		// Clears the recorded starts so the check below can only see a service the boot broadcast
		// started.
		shadowOf(app).clearStartedServices();
		// The broadcast is limited to this app's package.
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		idle();
		assertEquals(20, hourOf(alarms.peekNextScheduledAlarm()));
		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertFalse(alarms.getScheduledAlarms().isEmpty());
	}

	@Test
	public void brushingReminderSwitchedOffStaysOffAfterABoot() {
		Activity reminder = reminderOnAt8pm("9722000106");
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		assertFalse(alarms.getScheduledAlarms().isEmpty());

		click(reminder, R.id.reminder_off);
		click(reminder, R.id.set_reminder);
		assertEquals("Alarm is not active.", ShadowToast.getTextOfLatestToast());
		assertTrue(alarms.getScheduledAlarms().isEmpty());
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		idle();
		// The boot must not bring back a reminder that was switched off, so the off state has to
		// be remembered across the boot.
		assertTrue(alarms.getScheduledAlarms().isEmpty());
	}

	static int hourOf(ShadowAlarmManager.ScheduledAlarm alarm) {
		// Reads the trigger time in the default time zone; the minute must be 0, and the hour is
		// returned on the 24-hour clock, so 08:00 pm gives 20.
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(0, c.get(Calendar.MINUTE));
		return c.get(Calendar.HOUR_OF_DAY);
	}
}
