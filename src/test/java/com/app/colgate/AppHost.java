package com.app.colgate;

import static org.robolectric.Shadows.shadowOf;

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

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import backend.Backend;

/**
 * Does the host's part for the tests and the start command: starts the back-end stand-in and points
 * the app at it, launches the manifest's launcher activity as Android would, and opens each activity
 * that the app starts. AsyncTasks run on the calling thread, so a click finishes its request before
 * the test goes on.
 */
public final class AppHost {

	public static final Backend BACKEND = Backend.start();

	static {
		System.setProperty("app.server", BACKEND.url());
	}

	private AppHost() {
	}

	/** Starts the app from its MAIN/LAUNCHER activity and returns the screen it reaches. */
	public static Activity launch() {
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Context context = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ResolveInfo info = context.getPackageManager().resolveActivity(main, 0);
		main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		return open(main);
	}

	/** Opens the activity of the intent, then each activity it starts in turn; returns the last. */
	@SuppressWarnings("unchecked")
	public static Activity open(Intent intent) {
		try {
			Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			return follow(Robolectric.buildActivity(type, intent).setup().get());
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what is due on the main thread and opens the activity the app started, if any. */
	public static Activity follow(Activity current) {
		idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next == null || next.getComponent() == null) {
			return current;
		}
		return open(next);
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits, running the main thread, until the condition holds (for work done on other threads). */
	public static void waitUntil(BooleanSupplier condition) {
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
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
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
}
