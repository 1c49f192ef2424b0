/*
 * Every test reaches the app through these statics. BACKEND starts once when the class loads, and
 * the static block then publishes its URL in the app.server system property before any helper
 * runs. launch resolves the launcher activity and hands its intent to open, which builds the
 * activity and calls follow. follow idles the main looper and, when an explicit activity was
 * started, recurses into open, so a single call walks a whole chain of screens; click and answer
 * end with follow for the same reason. The sign-in helpers combine these steps, and post seeds
 * server data through the app's own JSONfunctions.
 */
package com.app.colgate;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.Backend;

import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.util.JSONfunctions;
import com.app.colgate.util.Util;

/**
 * Does the host's part for the tests and the start command: starts the back-end stand-in and points
 * the app at it, launches the manifest's launcher activity as Android would, and opens each activity
 * that the app starts. AsyncTasks run on the calling thread, so a click finishes its request before
 * the test goes on. Also the steps that many tests share: typing, clicking, alerts, signing in.
 */
public final class AppHost {

	/**
	 * One back end per JVM: its state is shared by every test that runs in that JVM, so tests use
	 * distinct mobile numbers.
	 */
	public static final Backend BACKEND = Backend.start();

	static {
		// Static initialisers run in text order, so BACKEND already exists when its URL is read
		// here.
		System.setProperty("app.server", BACKEND.url());
	}

	private AppHost() {
	}

	/** Starts the app from its MAIN/LAUNCHER activity and returns the screen it reaches. */
	public static Activity launch() {
		// Set on every launch so the executor override is in place for whichever test starts
		// first.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
		// Making the intent explicit gives open a component to load the class from.
		main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return open(main);
	}

	/** Opens the activity of the intent, then each activity it starts in turn; returns the last. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) {
		// Reports an activity missing from the manifest instead of building it anyway.
		if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
			throw new AssertionError("not in the manifest: " + intent.getComponent().getClassName());
		}
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() drives the activity through creation to a visible, resumed state before
			// follow looks for the next screen.
			return follow(Robolectric.buildActivity(type, intent).setup().get());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what is due on the main thread and opens the activity the app started, if any. */
	public static Activity follow(Activity current) {
		// Idling first lets posted work or finished AsyncTask callbacks start their activity
		// before the started-activity queue is read.
		idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// An implicit intent, such as a chooser, has no component and cannot be built, so the
		// current screen is returned and the intent stays consumed.
		if (next == null || next.getComponent() == null) {
			return current;
		}
		// Each screen opened may start another, so the chain continues until no explicit start is
		// pending.
		return open(next);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, running the main thread, until the condition holds (for work done on other threads). */
	public static void waitUntil(BooleanSupplier condition) {
		// Allows ten seconds, polling every 20 milliseconds and idling the looper each time so
		// main-thread callbacks can make the condition true.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** The texts that the screen shows, in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		// A view that is INVISIBLE or GONE hides its whole subtree, so none of its children are
		// read either.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Text is taken in depth-first, pre-order order, and empty TextViews are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/**
	 * Sets the text directly, without key events or focus changes.
	 */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Clicks the view and returns the screen reached. */
	public static Activity click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		return follow(activity);
	}

	public static Activity expect(Class<?> type, Activity reached) {
		assertEquals(type, reached.getClass());
		return reached;
	}

	/** The message of the latest alert. */
	public static String alert() {
		// Reads the most recent alert dialog, whether or not it is still showing.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Checks the latest alert's message, presses its button and returns the screen reached. */
	public static Activity answer(Activity activity, String message, int button) {
		assertEquals(message, alert());
		// button is one of DialogInterface's BUTTON_ constants.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		return follow(activity);
	}

	/** Sends a script's parameters to the stand-in through the app's own HTTP helper; returns the reply. */
	public static String post(String script, String... kv) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// kv alternates names and values, so an odd count throws on the last name.
		for (int i = 0; i < kv.length; i += 2) {
			params.add(new BasicNameValuePair(kv[i], kv[i + 1]));
		}
		// The app's own HTTP helper sends the request, so its request format and response parsing
		// are exercised as well.
		return JSONfunctions.getJSONfromURL("http://localhost/app/appservice_v5/" + script, params);
	}

	/** The seed dentist who uses the app (stubs/backend/seed.json). */
	public static final String DENTIST_EMAIL = "asha.rao@dentist.example", DENTIST_MOBILE = "9800000001",
			DENTIST_PASSWORD = "asha1234";

	/** Signs the seed dentist in through the app's screens; returns the dentist menu. */
	public static Activity signInDentist() {
		// The dentist signs in with the email in the mobile field.
		Activity start = launch();
		start.findViewById(R.id.menu_btn_1).performClick();
		type(start, R.id.mob_num, DENTIST_EMAIL);
		type(start, R.id.pass, DENTIST_PASSWORD);
		return expect(DentistMenuScreen.class, click(start, R.id.sign_in_btn));
	}

	/**
	 * Signs a new patient up at the stand-in through the scripts of the app's sign-up, then in through
	 * the app's screens (on a device that has signed up before); returns the patient menu.
	 */
	public static Activity signInPatient(String mobile) {
		// Sign-up takes three calls: register the mobile, confirm the SMS code the back end last
		// issued for it, then save a profile whose password is the one typed later.
		post("mobile_register.php", "ltype", "patient", "mobile", mobile, "email", "");
		post("check_sms_code.php", "type", "patient", "mobile", mobile, "code", Backend.lastCode(mobile));
		post("patient_profile_register.php", "name", "Test", "mobile", mobile, "password", "pat1234");
		Util.setRegister_Done(RuntimeEnvironment.getApplication(), true);
		Activity start = launch();
		start.findViewById(R.id.menu_btn_2).performClick();
		type(start, R.id.mob_num, mobile);
		type(start, R.id.pass, "pat1234");
		return expect(PatientMenuScreen.class, click(start, R.id.sign_in_btn));
	}
}
