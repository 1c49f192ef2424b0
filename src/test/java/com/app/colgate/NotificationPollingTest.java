/*
 * Drives the background polling service on Robolectric's clock. Each test signs a user in, then
 * startPolling builds and starts the service from the start intent the menu recorded. Messages are
 * queued in BACKEND.state() before a poll. nextPoll moves the main looper on one minute and
 * returns what was posted under id 1000. tap checks that the notification's pending intent targets
 * the launcher activity Colgate with the expected "from" code, then opens it. The dentist test
 * also signs out and destroys the service to show that no further poll follows.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.service.NotificationService;

/** The background service the menus start: every 60 s it polls for general messages and notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPollingTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void patientGetsTheGeneralMessageThenANotificationAndEachTapLeadsToItsScreen() {
		signInPatient("9725000301");
		startPolling();
		Notification n = nextPoll();
		// The expected text is read from the first stored broadcast rather than written as a
		// literal, so the test does not depend on that message's wording.
		String welcome = BACKEND.state().broadcasts.get(0).optString("msg");
		assertEquals(welcome, n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// A general message carries from=10 and leads to PatientMenuScreen, which then shows the
		// message in an alert.
		expect(PatientMenuScreen.class, tap(n, 10));
		assertEquals(welcome, alert());

		// the next poll, a minute later, brings what was queued for the patient meanwhile
		BACKEND.state().notify("patient", "9725000301", "Dr. Asha Rao accepted your appointment");
		n = nextPoll();
		assertEquals("Dr. Asha Rao accepted your appointment", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// A personal notification carries from=1 and opens the patient's notification list
		// instead.
		assertEquals(Patient_Notifications.class, tap(n, 1).getClass());
	}

	@Test
	public void dentistGetsANotificationAndItsTapOpensTheNotifications() {
		Activity menu = signInDentist();
		ServiceController<NotificationService> polling = startPolling();
		BACKEND.state().notify("doctor", DENTIST_MOBILE, "Ravi asked for an appointment on 12/01/2027");
		Notification n = nextPoll();
		assertEquals("Ravi asked for an appointment on 12/01/2027", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Doctor_Notifications.class, tap(n, 1).getClass());

		// signing out stops the service; once it is destroyed no poll follows
		menu.findViewById(R.id.exit).performClick();
		answer(menu, "Are you sure you want to sign out?", DialogInterface.BUTTON_POSITIVE);
		// Robolectric only records the stop request, so the test destroys the service controller
		// itself on the next line, as the system would.
		assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		polling.destroy();
		// nextPoll cancels id 1000 first, so null here means nothing new was posted during a full
		// minute.
		assertEquals(null, nextPoll());
	}

	/** Runs the service the menu started, as Android would. */
	private ServiceController<NotificationService> startPolling() {
		Intent start;
		// Skips any other services the app started before the polling one; if none is recorded,
		// getNextStartedService gives null and the test fails on getComponent.
		do {
			start = shadowOf(app).getNextStartedService();
		} while (!start.getComponent().getClassName().equals(NotificationService.class.getName()));
		// Runs onCreate and then onStartCommand (flags 0, startId 1) with the recorded intent, as
		// for a first start.
		return Robolectric.buildService(NotificationService.class, start).create().startCommand(0, 1);
	}

	/** Lets the next 60 s pass; returns the notification then posted (id 1000), none before. */
	private Notification nextPoll() {
		NotificationManager manager = app.getSystemService(NotificationManager.class);
		// Removes the previous poll's notification so the lookups below can only see what this
		// poll posts.
		manager.cancel(1000);
		// Checking at 59 s and then again at 60 s pins the interval: a service that polled every
		// 30 s would fail the null check below.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertEquals(null, shadowOf(manager).getNotification(1000));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		idle();
		return shadowOf(manager).getNotification(1000);
	}

	/** Taps the notification: its intent opens the launcher activity with "from", which opens the rest. */
	private static Activity tap(Notification n, int from) {
		// getSavedIntent gives the intent the PendingIntent wraps; getIntExtra defaults to 0, so a
		// missing "from" extra fails for both codes used here (10 and 1).
		Intent intent = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(Colgate.class.getName(), intent.getComponent().getClassName());
		assertEquals(from, intent.getIntExtra("from", 0));
		return open(intent);
	}
}
