/*
 * Drives the dentist's patient screens end to end under Robolectric, against an in-process backend
 * whose State the tests read back to check what each screen posted. Most tests seed data by
 * posting straight to the backend's scripts through addPatient, addGroup or post, then walk the
 * screens from the signed-in dentist's menu with the AppHost helpers, and finally assert on both
 * the views shown and the backend state. Rows are found by walking view trees for their shown text
 * rather than by id. Alert checks read Robolectric's record of every dialog shown, so alerts from
 * earlier steps of a test stay visible to later asserts.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;
import backend.State;

import com.app.colgate.Doctor.AddNewDiagnosticsActivity;
import com.app.colgate.Doctor.AddNewPatient;
import com.app.colgate.Doctor.AddPatientOptionsActivity;
import com.app.colgate.Doctor.Add_Group;
import com.app.colgate.Doctor.ContactListActivity;
import com.app.colgate.Doctor.ContactPickerActivity;
import com.app.colgate.Doctor.Create_Group;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.DiagnosticsListActivity;
import com.app.colgate.Doctor.DoctorAnnouncementsActivity;
import com.app.colgate.Doctor.Edit_group;
import com.app.colgate.Doctor.My_favorite;
import com.app.colgate.Doctor.PateintDetails;
import com.app.colgate.Doctor.Patient_Add_Group;
import com.app.colgate.Doctor.Send_Message;
import com.app.colgate.Doctor.Send_Message_From_My_Favorite;
import com.app.colgate.Doctor.SpecialOffersActivity;
import com.app.colgate.Doctor.notify.AnnouncementUserOptions;
import com.app.colgate.Doctor.notify.SpecialNotifyUserOptions;
import com.app.colgate.Patient.PatientMenuScreen;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.util.Util;

/**
 * The dentist's patients: list, details, removal, adding by form or from contacts; groups, messages,
 * leave announcements, special offers, diagnostics and treatment plans, general notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class DentistPatientsTest {

	/**
	 * Backend state changed by the flows and read by the asserts; for example myDentists maps a
	 * patient's mobile to the list of their dentists' mobiles.
	 */
	private final State state = BACKEND.state();

	/** Makes the patient one of the seed dentist's patients through the form's script. */
	private static void addPatient(String name, String mobile) {
		// Email and date of birth go as empty strings, so only the name and mobile are filled in
		// on the new record.
		post("patient_register_by_doctor.php", "doctor_id", DENTIST_MOBILE, "name", name, "mobile", mobile, "email",
				"", "dob", "");
	}

	private boolean isMine(String mobile) {
		// A mobile that was never registered has no entry, which gives null here and so false.
		List<String> mine = state.myDentists.get(mobile);
		return mine != null && mine.contains(DENTIST_MOBILE);
	}

	/** The messages of the alerts shown, oldest first. */
	private static List<String> alerts() {
		List<String> out = new ArrayList<String>();
		// Dialogs without a message, such as date pickers and list popups, are skipped; repeats
		// are kept, which lets a test count how often one alert was shown.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage() != null) {
				out.add(shadowOf((AlertDialog) d).getMessage().toString());
			}
		}
		return out;
	}

	/** The row of the screen's list (listView1) that shows the name. */
	private static View row(Activity patients, String name) {
		// Each row is built fresh from the adapter with no recycled view, so a click on the
		// returned row reaches whatever listeners getView set on it. The first row whose texts
		// include the name wins, and a missing name fails the test instead of returning null.
		ListView list = (ListView) patients.findViewById(R.id.listView1);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(name)) {
				return row;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	/** The view in the row that shows the text (the adapter renumbers the rows' view ids). */
	private static View labelled(View view, String text) {
		// A view matches by its exact text or by its content description, so views with no text
		// can be found too; && binds tighter than ||, so the instanceof check guards only the text
		// test.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
				|| text.equals(view.getContentDescription())) {
			return view;
		}
		// Depth-first in child order, so the first match in layout order is returned; null means
		// there is no match anywhere below.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = labelled(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Every text in the subtree in depth-first order, blank ones included; buttons count too,
	 * since they extend TextView.
	 */
	private static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view instanceof TextView) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/**
	 * Signs in again on every call and opens the patient list from the menu's favourite button.
	 */
	private static Activity myPatients() {
		return expect(My_favorite.class, click(signInDentist(), R.id.myfavourite));
	}

	// ---- my patients

	@Test
	public void myPatientsListsThePatientAndOpensTheDetails() {
		addPatient("Ravi Kumar", "9724000001");
		Activity patients = myPatients();
		// The details screen is the one the list screen started when the row was tapped.
		row(patients, "Ravi Kumar").performClick();
		Activity details = expect(PateintDetails.class, follow(patients));

		// AppHost.texts over the whole screen, not the row helper of this class, since the details
		// are not held in a list.
		assertTrue(AppHost.texts(details).contains("9724000001"));
		assertTrue(AppHost.texts(details).contains("Ravi Kumar"));
	}

	@Test
	public void removingAPatientAsksThenTakesThePatientOffTheList() {
		// Removing every known patient first is what lets the final check expect zero rows once
		// the two added below are removed.
		for (String mobile : state.myDentists.keySet()) { // Sunil Joshi and Kiran Rao will be the only ones
			post("remove_my_patient.php", "doctor_id", DENTIST_MOBILE, "patient_id", mobile);
		}
		addPatient("Sunil Joshi", "9724000002");
		addPatient("Kiran Rao", "9724000004");
		Activity patients = myPatients();
		// The Remove control is found by its text inside the row, and the confirmation alert must
		// be answered yes.
		labelled(row(patients, "Sunil Joshi"), "Remove").performClick();
		answer(patients, "Are you sure you want to remove the patient ?", DialogInterface.BUTTON_POSITIVE);

		assertTrue(alerts().contains("Patient removed successfully"));
		assertFalse(isMine("9724000002"));
		ListView list = (ListView) patients.findViewById(R.id.listView1);
		// Every remaining row is checked, since the list is reloaded after the removal.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			assertFalse(texts(list.getAdapter().getView(i, null, list)).contains("Sunil Joshi"));
		}

		// after the reload a search with no match alerts once; the last patient removed leaves the list empty
		type(patients, R.id.txt_search, "Zed");
		// The count runs over every alert shown in this test, so 1 also proves no earlier step
		// showed the same alert.
		assertEquals(1, Collections.frequency(alerts(), "No result found"));
		// Clearing the search brings back the full list so the remaining patient's row can be
		// found.
		type(patients, R.id.txt_search, "");
		labelled(row(patients, "Kiran Rao"), "Remove").performClick();
		answer(patients, "Are you sure you want to remove the patient ?", DialogInterface.BUTTON_POSITIVE);
		// Zero rows, not just the name gone, which holds only because of the clearing loop at the
		// start.
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void aPatientAddedByTheFormBecomesTheDentistsPatient() throws Exception {
		// The menu is kept so the patient list can be opened a second time after the form has
		// finished.
		Activity menu = signInDentist();
		Activity patients = expect(My_favorite.class, click(menu, R.id.myfavourite));
		patients.findViewById(R.id.more).performClick();
		// The more button opens a popup, so the entry is searched through the whole window's view
		// tree by its text rather than the screen's own layout.
		labelled(patients.getWindow().getDecorView(), "Add Patient").performClick();
		Activity options = expect(AddPatientOptionsActivity.class, follow(patients));
		Activity form = expect(AddNewPatient.class, click(options, R.id.btn_enter_details));
		type(form, R.id.patient_name, "Meena Pillai");
		type(form, R.id.patient_mobile, "9724000003");
		type(form, R.id.patient_email, "meena@mail.example");
		// The photo button starts an activity for a result; the test answers that request directly
		// instead of running a picker.
		form.findViewById(R.id.add_photo).performClick();
		// A real 20 by 20 PNG in the cache dir, so the form gets a readable image from the
		// returned file URI.
		File photo = new File(form.getCacheDir(), "meena.png");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// The result is handed back against the exact intent that was started, which is how
		// Robolectric matches it to its request code.
		shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(photo)));
		form.findViewById(R.id.save_btn).performClick();
		// Idling lets the save's queued work and its callbacks finish before the asserts run.
		idle();

		assertEquals("Patient added successfully", ShadowToast.getTextOfLatestToast());
		// On success the form closes itself.
		assertTrue(form.isFinishing());
		assertTrue(isMine("9724000003"));
		// The email typed on the form reached the stored record.
		assertEquals("meena@mail.example", state.patients.get("9724000003").optString("email"));
		// the patient's details show the photo sent with the form
		Activity again = expect(My_favorite.class, click(menu, R.id.myfavourite));
		row(again, "Meena Pillai").performClick();
		// The profile picture loads asynchronously, so the drawable is polled rather than checked
		// once.
		ImageView shown = (ImageView) expect(PateintDetails.class, follow(again)).findViewById(R.id.profile_pic);
		waitUntil(() -> { // the image loader hands its results over in batches, 200 ms apart
			// Each pass moves the main looper's clock on by 200 ms so delayed posts run; the
			// condition holds once the view has a drawable.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return shown.getDrawable() != null;
		});
	}

	/** The phone's contacts: name and number rows for the picker's query. */
	public static class Contacts extends ContentProvider {
		/**
		 * Returning true marks the provider as loaded; it keeps no state to set up.
		 */
		@Override
		public boolean onCreate() {
			return true;
		}

		/** mimetype, contact_id, display_name, data1 (number or e-mail) */
		static final Object[][] ROWS = { { "vnd.android.cursor.item/phone_v2", 1L, "Anil Mehta", "+91 97240 00005" },
				{ "vnd.android.cursor.item/email_v2", 1L, "Anil Mehta", "anil@mail.example" },
				{ "vnd.android.cursor.item/phone_v2", 2L, "Short Number", "12345" } };

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Columns follow the caller's projection, so any query shape gets a matching cursor.
			MatrixCursor c = new MatrixCursor(projection);
			List<String> columns = Arrays.asList("mimetype", "contact_id", "display_name", "data1");
			for (Object[] row : ROWS) {
				// A path holding "phones", as in the phone-number table's URI, gets only the phone
				// rows; any other URI gets every row, email rows included.
				if (uri.getPath().contains("phones") && !row[0].toString().endsWith("phone_v2")) {
					continue;
				}
				Object[] values = new Object[projection.length];
				for (int i = 0; i < projection.length; i++) {
					// Asked columns the table lacks, such as an id, are filled with 0 instead of
					// failing; a projection of _id and display_name gives 0 and the name.
					int at = columns.indexOf(projection[i]);
					values[i] = at < 0 ? 0 : row[at];
				}
				c.addRow(values);
			}
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * The provider only answers reads; the write methods change nothing and report no rows
		 * touched.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void contactsPickedFromThePhoneBecomeTheDentistsPatients() {
		// Registers the test provider under the contacts authority so the app's content resolver
		// queries reach it.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		// The import flow needs this permission granted; the form-fill test below runs without the
		// grant.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
		Activity patients = myPatients();
		patients.findViewById(R.id.more).performClick();
		Activity options = expect(AddPatientOptionsActivity.class, click(patients, R.id.msg_history_btn));
		Activity contacts = expect(ContactListActivity.class, click(options, R.id.btn_contact_picker));
		// The import screen first shows a limit notice, and its positive button leads on to the
		// picker.
		assertEquals("You can import only 10 contacts at a time", alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		ShadowActivity.IntentForResult pick = shadowOf(contacts).getNextStartedActivityForResult();
		// A negative request code marks a plain startActivity rather than one for a result; the
		// loop skips those to reach the picker's request.
		while (pick.requestCode < 0) {
			pick = shadowOf(contacts).getNextStartedActivityForResult();
		}
		Activity picker = expect(ContactPickerActivity.class, follow(contacts));
		ListView list = (ListView) picker.findViewById(R.id.kmk_friends);
		// One entry shows although the provider holds two phone rows.
		assertEquals(1, list.getAdapter().getCount());
		// Clicks by position with no view, so only the list's item listener runs.
		list.performItemClick(null, 0, 0);
		picker.findViewById(R.id.done).performClick();
		// Hands the picker's own result code and data back to the import screen, since Robolectric
		// does not deliver results between the two activities by itself.
		shadowOf(contacts).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		contacts.findViewById(R.id.btn_post_contact).performClick();
		idle();

		// The import screen reports each contact it added by name.
		assertTrue(AppHost.texts(contacts).contains("Anil Mehta added"));
		// The stored mobile is the picked number with the +91 prefix and the spaces dropped,
		// leaving ten digits.
		assertTrue(isMine("9724000005"));
	}

	@Test
	public void theNewPatientFormIsFilledFromAPhoneContact() {
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		Activity patients = myPatients();
		patients.findViewById(R.id.more).performClick();
		Activity options = expect(AddPatientOptionsActivity.class, click(patients, R.id.msg_history_btn));
		Activity form = expect(AddNewPatient.class, click(options, R.id.btn_enter_details));
		// The form opens its own contact popup rather than a new screen, so the list is taken from
		// the latest dialog.
		form.findViewById(R.id.add_from_contacts).performClick();
		Dialog popup = ShadowDialog.getLatestDialog();
		ListView list = (ListView) popup.findViewById(R.id.kmk_friends);
		assertEquals(1, list.getAdapter().getCount());
		list.performItemClick(null, 0, 0);

		// Picking closes the popup and fills all three fields from the same contact, the email
		// from its email_v2 row.
		assertFalse(popup.isShowing());
		assertEquals("Anil Mehta", ((TextView) form.findViewById(R.id.patient_name)).getText().toString());
		// The same normalisation as the import: prefix and spaces gone.
		assertEquals("9724000005", ((TextView) form.findViewById(R.id.patient_mobile)).getText().toString());
		assertEquals("anil@mail.example", ((TextView) form.findViewById(R.id.patient_email)).getText().toString());
	}

	// ---- groups

	/** Ticks the check box or radio button of the list row that shows the name. */
	private static void tick(Activity screen, String name) {
		((CompoundButton) checkable(row(screen, name))).setChecked(true);
	}

	/**
	 * The first compound button in depth-first order; null when there is none, which makes tick
	 * throw a NullPointerException.
	 */
	private static View checkable(View view) {
		if (view instanceof CompoundButton) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = checkable(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The first stored group with that name, or null when none exists, which the deletion test
	 * asserts.
	 */
	private JSONObject group(String name) {
		for (JSONObject g : state.groups) {
			if (g.optString("group_name").equals(name)) {
				return g;
			}
		}
		return null;
	}

	private static void addGroup(String name, String... mobiles) {
		// Members go as the JSON text of an array of mobiles, for example ["a","b"], which is the
		// form the group script reads.
		post("group.php", "type", "add", "doctor_id", DENTIST_MOBILE, "name", name, "patient_id",
				new JSONArray(Arrays.asList(mobiles)).toString());
	}

	private static Activity groups() {
		Activity patients = myPatients();
		// The group button sits in the list screen's more popup, so more is clicked first.
		patients.findViewById(R.id.more).performClick();
		return expect(Add_Group.class, click(patients, R.id.group_btn));
	}

	@Test
	public void aGroupCreatedFromTheTickedPatientsIsListed() {
		addPatient("Lata Desai", "9724000006");
		Activity create = expect(Create_Group.class, click(groups(), R.id.Create_grp));
		tick(create, "Lata Desai");
		type(create, R.id.group_name, "Braces");
		Activity reached = expect(Add_Group.class, click(create, R.id.Save_group));

		// The stored members are exactly the one ticked patient, compared as the array's JSON
		// text.
		assertEquals("[\"9724000006\"]", group("Braces").optJSONArray("members").toString());
		// row throws when the group is absent, so this call is itself the listing check.
		row(reached, "Braces");
	}

	@Test
	public void editingAGroupRenamesItAndSetsTheTickedMembers() {
		addPatient("Farah Khan", "9724000007");
		addPatient("Gopal Nair", "9724000008");
		addGroup("Implants", "9724000007");
		addGroup("Sealants", "9724000001");
		Activity groups = groups();
		tick(groups, "Sealants");
		// Both groups are ticked; the checks below look for the second one renamed, so the editor
		// is expected to open the one ticked last.
		tick(groups, "Implants");
		Activity edit = expect(Edit_group.class, click(groups, R.id.Edt_grp));
		// Ticking adds to the existing member, so both the old and the new mobile are expected
		// afterwards.
		tick(edit, "Gopal Nair");
		type(edit, R.id.group_name, "Implant care");
		expect(Add_Group.class, click(edit, R.id.Save_group));

		JSONObject g = group("Implant care");
		assertTrue(g.optJSONArray("members").toString().contains("9724000007"));
		assertTrue(g.optJSONArray("members").toString().contains("9724000008"));
	}

	@Test
	public void tappingAPatientsRowInTheGroupEditorTicksThem() {
		addPatient("Uma Verma", "9724000021");
		addGroup("Retainers", "9724000001");
		Activity groups = groups();
		tick(groups, "Retainers");
		Activity edit = expect(Edit_group.class, click(groups, R.id.Edt_grp));
		ListView list = (ListView) edit.findViewById(R.id.listView1);
		// Here the patient is ticked through the list's item click rather than its check box, with
		// the fresh row passed in.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains("Uma Verma")) {
				list.performItemClick(row, i, i);
			}
		}
		expect(Add_Group.class, click(edit, R.id.Save_group));

		assertTrue(group("Retainers").optJSONArray("members").toString().contains("9724000021"));
	}

	@Test
	public void deletingAGroupAsksFirst() {
		addGroup("Whitening", "9724000001");
		Activity groups = groups();
		tick(groups, "Whitening");
		groups.findViewById(R.id.Delete_grp).performClick();
		answer(groups, "Do you want to delete the group?", DialogInterface.BUTTON_POSITIVE);

		// The group is gone from the backend, not just from the screen.
		assertEquals(null, group("Whitening"));
	}

	@Test
	public void aPatientIsAddedToAGroupFromTheirRow() {
		addPatient("Hari Menon", "9724000010");
		addGroup("Check-ups", "9724000001");
		Activity patients = myPatients();
		// The row's spinner chooses the action, and its selection starts the screen.
		Activity add = expect(Patient_Add_Group.class, action(patients, "Hari Menon", "Add to Group"));
		tick(add, "Check-ups");
		// On this screen the Delete_grp id is the button that saves the chosen groups.
		add.findViewById(R.id.Delete_grp).performClick();
		idle();

		assertTrue(group("Check-ups").optJSONArray("members").toString().contains("9724000010"));
	}

	/** Picks the action in the patient's row and returns the screen reached. */
	private static Activity action(Activity patients, String name, String action) {
		// Every item equal to the action is selected; the screen that selection started is then
		// taken from the list screen.
		Spinner spinner = spinnerOf(row(patients, name));
		for (int i = 0; i < spinner.getCount(); i++) {
			if (spinner.getItemAtPosition(i).toString().equals(action)) {
				spinner.setSelection(i);
			}
		}
		return follow(patients);
	}

	/**
	 * Same depth-first search as checkable, returning the first Spinner or null.
	 */
	private static Spinner spinnerOf(View view) {
		if (view instanceof Spinner) {
			return (Spinner) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Spinner found = spinnerOf(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	// ---- messages

	/** The texts of the patient's message notices. */
	private List<String> messagesTo(String mobile) {
		List<String> out = new ArrayList<String>();
		// Only message-type notices addressed to the mobile count, in stored order; show_text is
		// the text as the patient sees it.
		for (JSONObject n : state.notices) {
			if (n.optString("type").equals("message") && n.optString("user_id").equals(mobile)) {
				out.add(n.optString("show_text"));
			}
		}
		return out;
	}

	/** The row of a plain list (not an adapter view) that shows the name. */
	private static View listed(View list, String name) {
		// Only direct children are taken as rows, for a layout filled in by code; row() is for
		// lists backed by an adapter.
		for (int i = 0; i < ((ViewGroup) list).getChildCount(); i++) {
			View row = ((ViewGroup) list).getChildAt(i);
			if (texts(row).contains(name)) {
				return row;
			}
		}
		throw new AssertionError(name + " not listed");
	}

	@Test
	public void aMessageToTickedPatientsReachesThemAndShowsInTheHistory() {
		addPatient("Nisha Verma", "9724000011");
		addPatient("Uma Sen", "9724000018");
		Activity patients = myPatients();
		patients.findViewById(R.id.more).performClick();
		Activity send = expect(Send_Message.class, click(patients, R.id.send_msg_btn));
		// By_Patient switches recipients to single patients, listed in Add_list.
		send.findViewById(R.id.By_Patient).performClick();
		idle();
		((CompoundButton) checkable(listed(send.findViewById(R.id.Add_list), "Nisha Verma"))).setChecked(true);
		type(send, R.id.Message, "Clinic closed on Friday");
		send.findViewById(R.id.send_btn).performClick();
		idle();
		press("Message sent successfully", DialogInterface.BUTTON_POSITIVE);

		// The stored text carries the sender prefix, and only the ticked patient received it.
		assertEquals(Arrays.asList("Message from Dr. Asha Rao: Clinic closed on Friday"), messagesTo("9724000011"));
		ListView history = (ListView) send.findViewById(R.id.listView1);
		// The history's first row is the message just sent.
		assertTrue(texts(history.getAdapter().getView(0, null, history)).contains("Clinic closed on Friday"));

		// a second send on the same screen goes to its own patient alone
		send.findViewById(R.id.Message_send).performClick();
		send.findViewById(R.id.By_Patient).performClick();
		idle();
		((CompoundButton) checkable(listed(send.findViewById(R.id.Add_list), "Uma Sen"))).setChecked(true);
		type(send, R.id.Message, "Your aligners are ready");
		send.findViewById(R.id.send_btn).performClick();
		idle();
		assertEquals(Arrays.asList("Message from Dr. Asha Rao: Your aligners are ready"), messagesTo("9724000018"));
		// The first patient still has one message, so the second send went only to its own tick.
		assertEquals(1, messagesTo("9724000011").size());

		Activity notes = expect(Patient_Notifications.class, click(signInAddedPatient("9724000011"), R.id.notification));
		ListView list = (ListView) notes.findViewById(R.id.notification_list);
		View item = list.getAdapter().getView(0, null, list);
		assertTrue(texts(item).contains("Message from Dr. Asha Rao: Clinic closed on Friday"));
		// Dismissing the only notification empties the list, and the screen alerts that none are
		// left.
		labelled(item, "OK").performClick();
		idle();
		assertEquals("No notifications", alert());
	}

	/** Signs the dentist out, then in the patient the dentist added, with the password the SMS brought. */
	private static Activity signInAddedPatient(String mobile) {
		// Marks registration done so the launch opens the dentist's menu directly.
		Util.setRegister_Done(RuntimeEnvironment.getApplication(), true);
		Activity menu = expect(DentistMenuScreen.class, launch());
		menu.findViewById(R.id.exit).performClick();
		// Confirming the sign-out lands on the start screen that answer returns.
		Activity start = answer(menu, "Are you sure you want to sign out?", DialogInterface.BUTTON_POSITIVE);
		start.findViewById(R.id.menu_btn_2).performClick();
		type(start, R.id.mob_num, mobile);
		// The password is the one the backend recorded as sent to that mobile when the dentist
		// added the patient.
		type(start, R.id.pass, Backend.lastSent("password", mobile));
		return expect(PatientMenuScreen.class, click(start, R.id.sign_in_btn));
	}

	@Test
	public void aMessageDeletedFromTheHistoryIsNoLongerListed() {
		addPatient("Tara Bose", "9724000017");
		// Seeded straight through the script so the history holds the message before the screen
		// opens.
		post("messages.php", "type", "send", "doctor_id", DENTIST_MOBILE, "patient_id", "[\"9724000017\"]", "message",
				"Bring your reports", "message_by", "Patients", "message_to", "");
		Activity patients = myPatients();
		patients.findViewById(R.id.more).performClick();
		Activity send = expect(Send_Message.class, click(patients, R.id.send_msg_btn));
		send.findViewById(R.id.Mesage_history).performClick();
		idle();
		ListView history = (ListView) send.findViewById(R.id.listView1);
		labelled(history.getAdapter().getView(0, null, history), "Delete").performClick();
		// Answering yes reopens the send screen, and the check runs on that new instance.
		Activity reached = expect(Send_Message.class,
				answer(send, "Are you sure you want to delete the message?", DialogInterface.BUTTON_POSITIVE));

		ListView after = (ListView) reached.findViewById(R.id.listView1);
		// The adapter can be null when nothing is left, so the loop checks for it before counting.
		for (int i = 0; after.getAdapter() != null && i < after.getAdapter().getCount(); i++) {
			assertFalse(texts(after.getAdapter().getView(i, null, after)).contains("Bring your reports"));
		}
	}

	@Test
	public void aMessageFromAPatientsRowReachesThatPatient() {
		addPatient("Omkar Patil", "9724000012");
		Activity patients = myPatients();
		Activity send = expect(Send_Message_From_My_Favorite.class, action(patients, "Omkar Patil", "Send Message"));
		type(send, R.id.Message, "Please bring your X-rays");
		send.findViewById(R.id.send_btn).performClick();
		idle();
		press("Message sent successfully", DialogInterface.BUTTON_POSITIVE);

		// This screen closes itself once the success alert is confirmed.
		assertTrue(send.isFinishing());
		assertEquals(Arrays.asList("Message from Dr. Asha Rao: Please bring your X-rays"), messagesTo("9724000012"));
	}

	@Test
	public void openingAGroupAfterASendDoesNotSendTheNextMessage() {
		addPatient("Vikram Joshi", "9724000031");
		addPatient("Zoya Khan", "9724000032");
		addGroup("Retainers", "9724000031");
		addGroup("Crowns", "9724000032");
		Activity patients = myPatients();
		patients.findViewById(R.id.more).performClick();
		Activity send = expect(Send_Message.class, click(patients, R.id.send_msg_btn));
		((ViewGroup) listed(send.findViewById(R.id.Add_list), "Retainers")).getChildAt(0).performClick();
		idle();
		type(send, R.id.Message, "Retainer check this week");
		send.findViewById(R.id.send_btn).performClick();
		idle();
		press("Message sent successfully", DialogInterface.BUTTON_POSITIVE);

		// the next message is typed, then a group is opened to see its members
		send.findViewById(R.id.Message_send).performClick();
		idle();
		type(send, R.id.Message, "Crown fitting next week");
		((ViewGroup) listed(send.findViewById(R.id.Add_list), "Crowns")).getChildAt(0).performClick();
		idle();
		// Opening the group alone must not post the typed text, so the second group's patient
		// still has no message.
		assertTrue(messagesTo("9724000032").isEmpty());
	}

	/** Finds the shown alert with the message and presses the button. */
	private static void press(String message, int button) {
		// Only the first matching alert is pressed, even if the same message was shown more than
		// once; idling afterwards lets the button's work finish.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof AlertDialog && shadowOf((AlertDialog) d).getMessage() != null
					&& message.equals(shadowOf((AlertDialog) d).getMessage().toString())) {
				((AlertDialog) d).getButton(button).performClick();
				idle();
				return;
			}
		}
		// The failure lists every alert seen, to show what did come up instead.
		throw new AssertionError("no alert: " + message + " in " + alerts());
	}

	// ---- announcements and special offers

	/** Picks the date in the date picker the click opened. */
	private static void pickDate(Activity screen, int id, int year, int month, int day) {
		// Months are zero-based as in DatePicker, so 4 is May and 2 is March, which the dates
		// shown later confirm as May 01, 2030 and Mar 05, 2030.
		screen.findViewById(id).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
	}

	/** Opens the screen the profile popup's button leads to. */
	private static Activity fromProfile(int button) {
		// The profile is reached through two menus before its edit popup offers the announcement
		// and offer buttons.
		Activity more = click(signInDentist(), R.id.more);
		Activity profile = click(more, R.id.more1);
		profile.findViewById(R.id.edit).performClick();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		return follow(profile);
	}

	/** Submits a notice for days of a month in 2030 and, asked, chooses to inform the patients now. */
	private static void submit(Activity screen, int month, int from, int to, int field, String text) {
		pickDate(screen, R.id.btn_from, 2030, month, from);
		pickDate(screen, R.id.btn_to, 2030, month, to);
		type(screen, field, text);
		labelled(screen.getWindow().getDecorView(), "Submit").performClick();
		idle();
		// The negative answer to the inform question is followed by a second alert whose OK leads
		// on to the options screen.
		press("Do you want to inform your patients", DialogInterface.BUTTON_NEGATIVE);
		press("Please use any of the options to inform your patients.", DialogInterface.BUTTON_POSITIVE);
	}

	/** Sends the message on the options screen to all the patients. */
	private static void sendToAll(Activity inform) {
		// All_Patient sends to every patient of the dentist rather than chosen ones.
		inform.findViewById(R.id.All_Patient).performClick();
		idle();
		inform.findViewById(R.id.send_btn).performClick();
		idle();
	}

	@Test
	public void aLeaveAnnouncementIsListedAndSentToThePatients() {
		addPatient("Pooja Shah", "9724000013");
		Activity notices = expect(DoctorAnnouncementsActivity.class, fromProfile(R.id.btn_announcements));
		// Month 4 with days 1 to 7 covers May 1 to 7, 2030.
		submit(notices, 4, 1, 7, R.id.et_msg, "On leave in May");
		Activity inform = expect(AnnouncementUserOptions.class, follow(notices));
		sendToAll(inform);

		assertTrue(alerts().contains("Announcement notification sent successfully"));
		assertTrue(messagesTo("9724000013").contains("Message from Dr. Asha Rao: Announcement: On leave in May"));
		ListView list = (ListView) notices.findViewById(R.id.list);
		// The newest entry is the last row, shown with its formatted start date.
		assertTrue(texts(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).contains("May 01, 2030"));
	}

	@Test
	public void aSpecialOfferIsListedAndSentToThePatients() {
		addPatient("Qasim Ali", "9724000014");
		Activity offers = expect(SpecialOffersActivity.class, fromProfile(R.id.btn_special_offers));
		// Month 5 with days 1 to 30 covers June 2030.
		submit(offers, 5, 1, 30, R.id.et_offers, "Free check-up in June");
		Activity inform = expect(SpecialNotifyUserOptions.class, follow(offers));
		sendToAll(inform);

		assertTrue(messagesTo("9724000014").contains("Message from Dr. Asha Rao: Offer: Free check-up in June"));
		ListView list = (ListView) offers.findViewById(R.id.list);
		assertTrue(texts(list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list)).contains("Offer: Free check-up in June"));

		// a second offer without dates of its own is held back
		type(offers, R.id.et_offers, "Free cleaning");
		labelled(offers.getWindow().getDecorView(), "Submit").performClick();
		// The typed text alone is not accepted; the alert asks for the dates.
		assertEquals("Please Select both the dates.", alert());
	}

	@Test
	public void anAnnouncementEditedBeforeSendingIsSentAsEdited() {
		addPatient("Ravi Menon", "9724000033");
		Activity notices = expect(DoctorAnnouncementsActivity.class, fromProfile(R.id.btn_announcements));
		submit(notices, 4, 1, 7, R.id.et_msg, "On leave in May");
		Activity inform = expect(AnnouncementUserOptions.class, follow(notices));
		TextView box = (TextView) inform.findViewById(R.id.Message);
		// The options screen prefills the box with the prefixed text, and the edit made here is
		// what must be sent.
		box.setText(box.getText().toString().replace("May", "the first week of May"));
		sendToAll(inform);

		assertEquals(Arrays.asList("Message from Dr. Asha Rao: Announcement: On leave in the first week of May"),
				messagesTo("9724000033"));
	}

	@Test
	public void anOfferEditedBeforeSendingIsSentAsEdited() {
		addPatient("Sana Mirza", "9724000034");
		Activity offers = expect(SpecialOffersActivity.class, fromProfile(R.id.btn_special_offers));
		submit(offers, 5, 1, 30, R.id.et_offers, "Free check-up in June");
		Activity inform = expect(SpecialNotifyUserOptions.class, follow(offers));
		TextView box = (TextView) inform.findViewById(R.id.Message);
		box.setText(box.getText().toString().replace("check-up", "check-up and cleaning"));
		sendToAll(inform);

		assertEquals(Arrays.asList("Message from Dr. Asha Rao: Offer: Free check-up and cleaning in June"),
				messagesTo("9724000034"));
	}

	@Test
	public void theBottomMenuOfTheAnnouncementsScreenWorksBeforeASubmit() {
		Activity notices = expect(DoctorAnnouncementsActivity.class, fromProfile(R.id.btn_announcements));
		// The bottom menu's item opens the dentist notification screen without any submit made
		// first.
		expect(com.app.colgate.Doctor.Doctor_Notifications.class, click(notices, R.id.menu3));
	}

	// ---- diagnostics and treatment plans

	@Test
	public void aTreatmentPlanIsRecordedForThePatient() {
		addPatient("Rekha Iyer", "9724000015");
		Activity patients = myPatients();
		Activity plans = expect(DiagnosticsListActivity.class, action(patients, "Rekha Iyer", "Diagnostics & Treatment Plan"));
		labelled(plans.getWindow().getDecorView(), "Add New Plan").performClick();
		Activity add = expect(AddNewDiagnosticsActivity.class, follow(plans));
		// Month 2 is March, shown on the list as Mar 05, 2030.
		pickDate(add, R.id.txt_date, 2030, 2, 5);
		type(add, R.id.et_patient_cc, "Pain in lower molar");
		type(add, R.id.et_diagnosis, "Caries");
		type(add, R.id.et_treatment_done, "Filling");
		type(add, R.id.et_treatment_plan, "Review in 6 months");
		labelled(add.getWindow().getDecorView(), "Save").performClick();
		idle();
		assertEquals("Patient Diagnostics recorded successfully", ShadowToast.getTextOfLatestToast());
		assertTrue(add.isFinishing());
		((DiagnosticsListActivity) plans).onResume(); // back on the list
		idle();

		ListView list = (ListView) plans.findViewById(R.id.list);
		List<String> shown = texts(list.getAdapter().getView(0, null, list));
		assertTrue(shown.contains("Mar 05, 2030"));
		assertTrue(shown.contains("Caries"));
	}

	@Test
	public void removingTheLastPlanEmptiesTheList() {
		addPatient("Sameer Das", "9724000016");
		// Seeded straight through the script with only a date and a diagnosis filled in.
		post("enter_dnt.php", "patient_id", "9724000016", "doctor_id", DENTIST_MOBILE, "d_date", "5/3/2030", "d_time",
				"", "diagnosis", "Gingivitis", "patient_cc", "", "treatment_done", "", "treatment_plan", "");
		Activity plans = expect(DiagnosticsListActivity.class, action(myPatients(), "Sameer Das", "Diagnostics & Treatment Plan"));
		ListView list = (ListView) plans.findViewById(R.id.list);
		labelled(list.getAdapter().getView(0, null, list), "Delete").performClick();
		press("Are you sure you want to remove?", DialogInterface.BUTTON_POSITIVE);

		assertTrue(alerts().contains("Patient Record removed successfully"));
		// The same adapter reports zero rows once the last plan is removed.
		assertEquals(0, list.getAdapter().getCount());
	}

	// ---- general notifications

	@Test
	public void aGeneralNotificationIsShownUntilDismissed() {
		// The seed data is expected to hold one general notification, whose OK dismisses it.
		Activity notifications = click(signInDentist(), R.id.notification);
		notifications.findViewById(R.id.general_notification).performClick();
		idle();
		ListView list = (ListView) notifications.findViewById(R.id.notification_list);
		View item = list.getAdapter().getView(0, null, list);
		assertTrue(texts(item).contains("Continuing education"));
		labelled(item, "OK").performClick();
		idle();

		assertTrue(alerts().contains("No general notifications"));
		// With nothing left the screen drops the adapter instead of keeping an empty one.
		assertEquals(null, list.getAdapter());
	}
}
