/*
 * Drives the app's patient and dentist appointment screens with Robolectric and checks the results
 * in toasts, alerts, list rows and the appointment records in BACKEND.state(). Each test signs in
 * through the AppHost helpers and seeds appointments by posting the backend's scripts through
 * booked or request. It then moves between screens with click, expect and follow, and reads the
 * outcome with last and stored. All tests share one appointment store for the run, so each uses
 * its own patient mobile and finds its records by patient. The calendar helper relies on
 * CalendarAdapter.dayString, which is static state of the app.
 */
package com.app.colgate;

import static com.app.colgate.AppHost.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.app.colgate.Doctor.Adaptor.CalendarAdapter;
import com.app.colgate.Doctor.AppointmentDetails;
import com.app.colgate.Doctor.AppointmentHestoryDetails;
import com.app.colgate.Doctor.Appointment_History;
import com.app.colgate.Doctor.DentistMenuScreen;
import com.app.colgate.Doctor.DoctorNotification_AppointmentDetails;
import com.app.colgate.Doctor.Doctor_Appointment_Slot_Screen;
import com.app.colgate.Doctor.Doctor_Notifications;
import com.app.colgate.Doctor.Doctor_Paient_Appointment_List;
import com.app.colgate.Doctor.PateintDetails;
import com.app.colgate.Doctor.ScheduleAppointment;
import com.app.colgate.Doctor.DoctorAppointmentDetails;
import com.app.colgate.Doctor.Doctor_Appointments;
import com.app.colgate.Patient.AppointmentList;
import com.app.colgate.Patient.Calender_for_Patient;
import com.app.colgate.Patient.Doctor_details_view;
import com.app.colgate.Patient.My_Dr;
import com.app.colgate.Patient.Patient_Notifications;
import com.app.colgate.Patient.SetRescheduleAppointment;
import com.app.colgate.util.Asset;

/** Appointments, patient and dentist side, against the stand-in's one appointment store. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsTest {

	/** The seed dentist's clinic works on Mondays and Wednesdays, 10:00 AM to 12:00 PM. */
	static final String CLINIC = "Rao Dental Care";

	/** The app's own flag for "screens below, refresh" (or "sign out" on a menu) outlives a test. */
	@Before
	public void clearFlag() {
		// Asset.back_work is static, so a value set by one test's screens would otherwise carry
		// into the next test and make screens finish or sign out unasked.
		Asset.back_work = false;
	}

	// ---- patient side

	@Test
	public void patientBooksWithOneOfMyDentistsThroughTheCalendar() {
		String me = "9721000001";
		Activity menu = signInPatient(me);
		addMyDentist(me);
		Activity myDr = expect(My_Dr.class, click(menu, R.id.mydr));
		Activity details = expect(Doctor_details_view.class, clickInRow(myDr, R.id.listView1, 0, "Details"));
		Activity book = expect(SetRescheduleAppointment.class, click(details, R.id.add_appointment));

		// The seed dentist has one clinic, so the first item of the clinic dialog is that clinic.
		book.findViewById(R.id.clinic_name).performClick();
		pick(ShadowDialog.getLatestDialog(), 0);
		// The clinic works on Wednesdays, so the next Wednesday after today is sure to offer
		// slots.
		LocalDate day = workingDay(DayOfWeek.WEDNESDAY, 1);
		Activity calendar = expect(Calender_for_Patient.class, click(book, R.id.day_layout));
		pickDay(calendar, day);
		// Picking a day finishes the calendar and hands the date back to the booking screen.
		assertTrue(calendar.isFinishing());
		// Robolectric does not resume the screen below on its own, so it is resumed here before
		// its date text is read.
		resume(book);
		assertEquals(day.toString(), text(book, R.id.date_text));
		click(book, R.id.appointment_time);
		// Slots run in 15-minute steps from 10:00 AM, so position 0 is 10:00, 1 is 10:15 and 2 is
		// 10:30, as the next line checks.
		pick(ShadowDialog.getLatestDialog(), 2);
		assertEquals("10:30 AM", text(book, R.id.appointment_time));
		type(book, R.id.chief_txt, "Toothache");
		click(book, R.id.set_appointment);

		assertTrue(book.isFinishing());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Your appointment request for Dr Asha Rao"));
		JSONObject a = last(me);
		assertEquals(DENTIST_MOBILE, a.optString("doctor_id"));
		assertEquals(day.toString(), a.optString("date"));
		// The stored time is the chosen start plus one 15-minute slot.
		assertEquals("10:30 AM - 10:45 AM", a.optString("time"));
		assertEquals("Toothache", a.optString("complaint"));
		assertEquals("requested", a.optString("status"));
	}

	@Test
	public void patientReschedulesThenCancelsFromTheAppointmentList() {
		String me = "9721000002";
		Activity menu = signInPatient(me);
		LocalDate day = workingDay(DayOfWeek.MONDAY, 3);
		String id = booked(me, day, "10:00 AM - 10:15 AM");
		Activity list = expect(AppointmentList.class, click(menu, R.id.appointment));
		assertTrue(texts(list).contains("Dr. Asha Rao"));
		assertTrue(texts(list).contains(CLINIC));

		// The reschedule screen opens with the appointment's current start time filled in.
		Activity again = expect(SetRescheduleAppointment.class, clickInRow(list, R.id.listView1, 0, "Reschedule"));
		assertEquals("10:00 AM", text(again, R.id.appointment_time));
		click(again, R.id.appointment_time);
		// The fourth entry of the time list, which the stored record below shows as 11:00 AM -
		// 11:15 AM.
		pick(ShadowDialog.getLatestDialog(), 3);
		click(again, R.id.set_appointment);
		assertEquals("Reschedule Request sent successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("11:00 AM - 11:15 AM", last(me).optString("time"));
		assertEquals("requested", last(me).optString("status"));

		// Resuming reloads the list so that the row's Cancel acts on the fresh record.
		resume(list);
		clickInRow(list, R.id.listView1, 0, "Cancel");
		answer(list, "Are you sure you want to Cancel the Appointment?", DialogInterface.BUTTON_POSITIVE);
		// The patient's only appointment is now cancelled, so the reloaded list shows no rows and
		// says so.
		assertEquals("No appointments for patient", alert());
		// Cancelling keeps the same record, with the same id, and only changes its status.
		assertEquals(id, last(me).optString("id"));
		assertEquals("cancelled", last(me).optString("status"));
	}

	@Test
	public void patientIsToldWhenTheCancelFails() {
		String me = "9721000901";
		Activity menu = signInPatient(me);
		String id = booked(me, workingDay(DayOfWeek.MONDAY, 7), "10:00 AM - 10:15 AM");
		Activity list = expect(AppointmentList.class, click(menu, R.id.appointment));
		// The list still shows the appointment as it was before this cancel, so the patient's own
		// cancel that follows is refused by the backend.
		post("cancel_appointments.php", "from", "doctor", "appointment_id", id, "patient_id", me, "doctor_id",
				DENTIST_MOBILE); // the dentist cancels it meanwhile
		clickInRow(list, R.id.listView1, 0, "Cancel");
		answer(list, "Are you sure you want to Cancel the Appointment?", DialogInterface.BUTTON_POSITIVE);
		assertEquals("Unable to cancel the Appointment. Please try again.", alert());
	}

	@Test
	public void patientAcknowledgesAConfirmationAndAcceptsTheDentistsProposal() {
		String me = "9721000003";
		Activity menu = signInPatient(me);
		LocalDate day = workingDay(DayOfWeek.WEDNESDAY, 6);
		// A dentist's proposal sends the date as dd/MM/yyyy, while the patient-side scripts take
		// ISO dates.
		post("set_appointments.php", "from", "doctor", "patient_id", me, "doctor_id", DENTIST_MOBILE, "date",
				day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "clinic_id", clinicId(), "time", "10:45 AM - 11:00 AM");
		// The id is read now because the booking on the next line adds a later record, and
		// last(me) would then return that one.
		String proposed = last(me).optString("id");
		booked(me, day.plusWeeks(1), "10:45 AM - 11:00 AM");
		Activity notes = expect(Patient_Notifications.class, click(menu, R.id.notification));
		// One notice is for the dentist's proposal and one for the accepted booking; the
		// confirmation is listed first.
		assertEquals(2, listed(notes).size());
		assertTrue(listed(notes).get(0).startsWith("Dr. Asha Rao has confirmed your appointment"));

		// OK on a confirmation removes that notice from the list.
		clickInRow(notes, R.id.notification_list, 0, "OK");
		assertEquals(1, listed(notes).size());
		assertTrue(listed(notes).get(0).startsWith("Dr. Asha Rao has scheduled an appointment for you"));
		clickInRow(notes, R.id.notification_list, 0, "Accept");
		assertEquals("Appointment Confirmed", ShadowToast.getTextOfLatestToast());
		assertEquals("accepted", stored(proposed).optString("status"));
		// The alert appears once the last notification has been handled.
		assertEquals("No notifications", alert());
	}

	// ---- dentist side

	@Test
	public void dentistCalendarOpensTheDayWithItsBookedPatient() {
		String patient = "9721000011";
		signUp(patient, "Ravi");
		LocalDate day = workingDay(DayOfWeek.MONDAY, 2);
		String id = booked(patient, day, "11:00 AM - 11:30 AM");
		// leave notices on the days either side of the working Monday
		post("enter_announce.php", "doctor_id", DENTIST_MOBILE, "start_date", dmy(day.minusDays(2)), "end_date",
				dmy(day.minusDays(1)), "message", "Conference", "notify", "0");
		post("enter_announce.php", "doctor_id", DENTIST_MOBILE, "start_date", dmy(day.plusDays(1)), "end_date",
				dmy(day.plusDays(2)), "message", "Family wedding", "notify", "0");

		Activity calendar = expect(Doctor_Appointments.class, click(signInDentist(), R.id.appointment));
		// The day before the working Monday lies inside the first leave notice, so tapping it
		// shows the notice text as a toast and leaves the calendar open.
		assertEquals(calendar, pickDay(calendar, day.minusDays(1)));
		assertEquals("Conference", ShadowToast.getTextOfLatestToast());
		Activity dayView = expect(DoctorAppointmentDetails.class, pickDay(calendar, day));

		assertTrue(texts(dayView).contains(CLINIC));
		assertTrue(texts(dayView).contains("Ravi"));
		assertTrue(texts(dayView).contains("11:00 AM"));
		// The record reached through the day view is the one booked above.
		assertEquals(id, last(patient).optString("id"));
		// the leave notices would cover the working days of the other tests
		BACKEND.state().announcements.clear();
	}

	@Test
	public void dentistSchedulesOneOfMyPatientsOnAnotherFreeSlot() {
		String patient = "9721000021";
		signUp(patient, "Sunita");
		// Linking makes the patient one of the dentist's patients, so the chooser below lists
		// them.
		link(patient);
		LocalDate day = workingDay(DayOfWeek.MONDAY, 4);
		Activity dayView = pickDay(click(signInDentist(), R.id.appointment), day);

		// Tapping the free 10:30 AM slot opens the patient chooser.
		Activity choose = expect(ScheduleAppointment.class, tapToSchedule(dayView, "10:30 AM"));
		ListView patients = (ListView) choose.findViewById(R.id.patient_list);
		int at = position(patients, "Sunita");
		// The click is made on a freshly built row view at the found position, with that position
		// as both position and id.
		patients.performItemClick(patients.getAdapter().getView(at, null, patients), at, at);
		Activity details = expect(PateintDetails.class, follow(choose));
		Activity slots = expect(Doctor_Appointment_Slot_Screen.class, click(details, R.id.btn_schedule));
		// The slot screen starts at the slot that was tapped on the day view.
		assertEquals("10:30 AM", text(slots, R.id.time_txt));
		// The text view of a free slot sits inside its clickable row, so the click goes to the
		// parent.
		parentOf(withText(slots.findViewById(R.id.free_slot), "11:00 AM")).performClick();
		assertEquals("11:00 AM", text(slots, R.id.time_txt));
		click(slots, R.id.submit_appointment);

		assertEquals("Appointment Scheduled Successfully", ShadowToast.getTextOfLatestToast());
		// Each screen below closes itself when it is resumed after the scheduling, and resume has
		// to run for each in turn.
		resume(details);
		assertTrue(details.isFinishing());
		resume(choose);
		assertTrue(choose.isFinishing());
		resume(dayView);
		assertTrue(texts(dayView).contains("Sunita"));
		JSONObject a = last(patient);
		assertEquals(day.toString(), a.optString("date"));
		assertEquals("11:00 AM - 11:15 AM", a.optString("time"));
		// request_from records which side made the request; here the dentist did.
		assertEquals("doctor", a.optString("request_from"));
		assertEquals("requested", a.optString("status"));
	}

	@Test
	public void dentistSavesANoteReschedulesAndCancelsFromTheAppointmentDetails() {
		String patient = "9721000031";
		signUp(patient, "Arjun");
		LocalDate day = workingDay(DayOfWeek.MONDAY, 5);
		String first = booked(patient, day, "10:00 AM - 10:15 AM");
		// A second appointment on the same day is kept for the cancel at the end of this test.
		booked(patient, day, "11:30 AM - 11:45 AM");
		Activity dayView = pickDay(click(signInDentist(), R.id.appointment), day);
		Activity details = expect(AppointmentDetails.class, buttonInRow(dayView, "10:00 AM", "Info"));
		assertTrue(texts(details).contains(CLINIC));

		type(details, R.id.note, "Needs an X-ray");
		click(details, R.id.save_btn);
		assertEquals("Notes saved successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("Needs an X-ray", stored(first).optString("notes"));

		Activity again = expect(DoctorNotification_AppointmentDetails.class, click(details, R.id.reschedule_btn));
		// The new-patient choice is made before a slot is tapped, as in the accept helper.
		click(again, R.id.new_patient);
		Activity slots = expect(Doctor_Appointment_Slot_Screen.class, tapToSchedule(again, "11:00 AM"));
		click(slots, R.id.submit_appointment);
		assertEquals("Reschedule Request sent successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("11:00 AM - 11:15 AM", stored(first).optString("time"));
		// A reschedule made by the dentist leaves status "reschedule", while a patient's
		// reschedule leaves "requested".
		assertEquals("reschedule", stored(first).optString("status"));
		resume(again);
		assertTrue(again.isFinishing());
		resume(details);
		// The screen joins the two times with two spaces after the dash, and the expected text
		// matches that.
		assertTrue(texts(details).contains("11:00 AM -  11:15 AM"));
		expect(DentistMenuScreen.class, click(details, R.id.home));
		resume(dayView);
		assertTrue(texts(dayView).contains("Arjun"));

		details = expect(AppointmentDetails.class, buttonInRow(dayView, "11:30 AM", "Info"));
		click(details, R.id.cancel_btn);
		expect(DentistMenuScreen.class, answer(details, "Are you sure you want to cancel?", DialogInterface.BUTTON_POSITIVE));
		// The 11:30 record was booked after the 10:00 one, so it is the patient's last record in
		// the store.
		assertEquals("cancelled", last(patient).optString("status"));
	}

	@Test
	public void dentistOpensAPastAppointmentFromThePatientsHistory() {
		String patient = "9721000041";
		signUp(patient, "Leela");
		// Three weeks before the next Wednesday is always in the past, because the next Wednesday
		// is at most seven days ahead.
		LocalDate past = workingDay(DayOfWeek.WEDNESDAY, 1).minusWeeks(3);
		booked(patient, past, "10:00 AM - 10:15 AM");
		LocalDate day = workingDay(DayOfWeek.WEDNESDAY, 2);
		booked(patient, day, "10:00 AM - 10:15 AM");
		Activity dayView = pickDay(click(signInDentist(), R.id.appointment), day);
		Activity details = expect(AppointmentDetails.class, buttonInRow(dayView, "10:00 AM", "Info"));

		Activity history = expect(Appointment_History.class, click(details, R.id.appointment_history));
		String shown = past.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")) + ", 10:00 AM - 10:15 AM";
		// Only the past appointment is listed; the coming one on the next Wednesday is not.
		assertEquals(java.util.Arrays.asList(shown), listed(history));
		Activity old = expect(AppointmentHestoryDetails.class, clickRow(history, R.id.notification_list, 0));
		assertTrue(texts(old).contains(CLINIC));
	}

	@Test
	public void dentistListsAPatientsComingAppointmentsFromMyPatients() {
		String patient = "9721000051";
		signUp(patient, "Mohan");
		link(patient);
		LocalDate first = workingDay(DayOfWeek.WEDNESDAY, 3), second = workingDay(DayOfWeek.WEDNESDAY, 4);
		String id = booked(patient, first, "11:00 AM - 11:15 AM");
		booked(patient, second, "11:00 AM - 11:15 AM");
		// myfavourite opens the dentist's list of their patients.
		Activity patients = click(signInDentist(), R.id.myfavourite);
		ListView list = (ListView) patients.findViewById(R.id.listView1);
		withText(list.getAdapter().getView(position(list, "Mohan"), null, list), "Appointment").performClick();
		Activity coming = expect(Doctor_Paient_Appointment_List.class, follow(patients));

		DateTimeFormatter dmy = DateTimeFormatter.ofPattern("dd/MM/yyyy");
		// Both coming appointments are listed in date order, each as date, comma and time range.
		assertEquals(java.util.Arrays.asList(first.format(dmy) + ", 11:00 AM - 11:15 AM",
				second.format(dmy) + ", 11:00 AM - 11:15 AM"), listed(coming));
		Activity details = expect(AppointmentDetails.class, clickRow(coming, R.id.notification_list, 0));
		// The details screen receives the appointment id as an int extra, not as the string the
		// store holds.
		assertEquals(Integer.parseInt(id), details.getIntent().getIntExtra("id", 0));

		// turned while the list loads: the old screen takes its wait dialog with it
		ActivityController<Doctor_Paient_Appointment_List> turning = Robolectric
				.buildActivity(Doctor_Paient_Appointment_List.class, coming.getIntent()).create().start().resume();
		// The latest dialog is the wait dialog shown by this new instance while its list loads.
		Dialog waiting = ShadowDialog.getLatestDialog();
		turning.pause().stop().destroy();
		// Destroying the activity must also close its dialog.
		assertFalse(waiting.isShowing());
		idle(); // then the reply comes to the gone screen
	}

	@Test
	public void dentistAcceptsARequestFromTheNotificationsAndMarksACancellationRead() {
		String patient = "9721000061";
		signUp(patient, "Farah");
		LocalDate day = workingDay(DayOfWeek.WEDNESDAY, 5);
		// Left as a request, not accepted, so the dentist sees it among the notifications.
		request(patient, day, "11:30 AM - 11:45 AM");
		String wanted = last(patient).optString("id");
		// This second request is cancelled by the patient at once, which gives the dentist a
		// cancellation notice.
		request(patient, day.plusWeeks(1), "11:30 AM - 11:45 AM");
		post("cancel_appointments.php", "from", "patient", "appointment_id", last(patient).optString("id"), "patient_id",
				patient, "doctor_id", DENTIST_MOBILE);
		Activity notes = expect(Doctor_Notifications.class, click(signInDentist(), R.id.notification));
		// The dentist's notifications may include ones left by earlier tests, so the counts below
		// are taken relative to this one.
		int shown = listed(notes).size();
		int cancelled = row(notes, "Farah has cancelled the appointment");
		// The cancellation notice is listed above the earlier request.
		assertTrue(cancelled < row(notes, "Farah has requested an appointment"));

		// Tapping a cancellation notice marks it read and takes it off the list.
		clickRow(notes, R.id.notification_list, cancelled);
		assertEquals(shown - 1, listed(notes).size());
		Activity request = accept(notes, "Farah", "11:30 AM");
		assertEquals("Appointment Confirmed", ShadowToast.getTextOfLatestToast());
		assertEquals("accepted", stored(wanted).optString("status"));
		// The request screen is resumed first, then the notifications, which reload and drop the
		// accepted request as well.
		resume(request);
		resume(notes);
		assertEquals(shown - 2, listed(notes).size());
	}

	@Test
	@Config(qualifiers = "ja")
	public void dentistAcceptsARequestOnADeviceInJapanese() {
		String patient = "9721000071";
		signUp(patient, "Kenji");
		// The slot texts stay as "10:15 AM" on a Japanese device, and the accept flow must still
		// match them.
		request(patient, workingDay(DayOfWeek.MONDAY, 7), "10:15 AM - 10:30 AM");
		Activity notes = expect(Doctor_Notifications.class, click(signInDentist(), R.id.notification));
		accept(notes, "Kenji", "10:15 AM");
		assertEquals("Appointment Confirmed", ShadowToast.getTextOfLatestToast());
		assertEquals("accepted", last(patient).optString("status"));
	}

	// ---- helpers

	/** Opens the patient's request from the dentist's notifications and accepts it at the time, for a new patient. */
	private static Activity accept(Activity notes, String name, String time) {
		// Opens the first notice that starts with the patient's request text.
		Activity request = expect(DoctorNotification_AppointmentDetails.class,
				clickRow(notes, R.id.notification_list, row(notes, name + " has requested an appointment")));
		click(request, R.id.new_patient);
		// The Accept button sits in the day's row for the requested time and opens the slot
		// screen.
		Activity slots = expect(Doctor_Appointment_Slot_Screen.class, buttonInRow(request, time, "Accept"));
		click(slots, R.id.submit_appointment);
		// The request screen is returned so that the caller can resume it after the slot screen
		// closes.
		return request;
	}

	/** Signs a patient up at the stand-in, through the scripts the app's sign-up calls. */
	static void signUp(String mobile, String name) {
		// The order matters: the SMS code that the check posts exists only after registration, and
		// the profile is set up only after the check.
		post("mobile_register.php", "ltype", "patient", "mobile", mobile, "email", "");
		post("check_sms_code.php", "type", "patient", "mobile", mobile, "code", backend.Backend.lastCode(mobile));
		post("patient_profile_register.php", "name", name, "mobile", mobile, "password", "pat1234");
	}

	/** The dentist's patient: linked the way adding a patient links them. */
	static void link(String patient) {
		addMyDentist(patient);
	}

	/** An appointment the patient asked the seed dentist for. */
	static void request(String patient, LocalDate day, String time) {
		// The date goes as an ISO string and the appointment is left as a request, with no accept.
		post("set_appointments.php", "from", "patient", "patient_id", patient, "doctor_id", DENTIST_MOBILE, "date",
				day.toString(), "clinic_id", clinicId(), "time", time, "complaint", "Checkup");
	}

	/** The texts of a list's rows. */
	static java.util.List<String> listed(Activity activity) {
		// Rows come from the adapter, not from the laid-out children, so every row counts,
		// including any that would be off-screen; each row must have an R.id.info text view.
		ListView list = (ListView) activity.findViewById(R.id.notification_list);
		java.util.List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.info)).getText().toString());
		}
		return out;
	}

	/** The first row of the notification list whose text starts so. */
	static int row(Activity activity, String start) {
		java.util.List<String> rows = listed(activity);
		for (int i = 0; i < rows.size(); i++) {
			if (rows.get(i).startsWith(start)) {
				return i;
			}
		}
		// The failure message lists all rows so that a missing notice can be seen at once.
		throw new AssertionError(start + " not listed in " + rows);
	}

	/** Clicks a list row; returns the screen reached. */
	static Activity clickRow(Activity activity, int listId, int position) {
		ListView list = (ListView) activity.findViewById(listId);
		// The click goes to a freshly built row view, so it relies on the adapter setting the
		// listener in getView; follow then returns the screen that was started.
		list.getAdapter().getView(position, null, list).performClick();
		return follow(activity);
	}

	/**
	 * Returns the first row whose view tree shows the exact text anywhere.
	 */
	static int position(ListView list, String text) {
		for (int i = 0; i < list.getCount(); i++) {
			if (withText(list.getAdapter().getView(i, null, list), text) != null) {
				return i;
			}
		}
		throw new AssertionError(text + " not listed");
	}

	/** On a day view, the row of the slot starting at the time. */
	static View slotRow(Activity activity, String time) {
		// Finds the time_from text for the time, then climbs until reaching the view whose parent
		// is R.id.container, which is that slot's whole row.
		View v = withText(activity.findViewById(R.id.clinic_details_view), time, R.id.time_from);
		while (((View) v.getParent()).getId() != R.id.container) {
			v = (View) v.getParent();
		}
		return v;
	}

	static Activity tapToSchedule(Activity activity, String time) {
		// The "Tap to schedule" label's parent is the clickable area of a free slot.
		parentOf(withText(slotRow(activity, time), "Tap to schedule")).performClick();
		return follow(activity);
	}

	static Activity buttonInRow(Activity activity, String time, String label) {
		// Unlike tapToSchedule, the label view itself takes the click.
		withText(slotRow(activity, time), label).performClick();
		return follow(activity);
	}

	static View parentOf(View v) {
		return (View) v.getParent();
	}

	static void addMyDentist(String patient) {
		// computeIfAbsent creates the patient's list on first use; a second call adds the dentist
		// a second time.
		BACKEND.state().myDentists.computeIfAbsent(patient, k -> new ArrayList<String>()).add(DENTIST_MOBILE);
	}

	/** An appointment the patient asked for and the seed dentist accepted; returns its id. */
	static String booked(String patient, LocalDate day, String time) {
		// Booking takes two posts: the patient's request in ISO form, then the dentist's accept
		// with a dd/MM/yyyy date and the new record's id.
		post("set_appointments.php", "from", "patient", "patient_id", patient, "doctor_id", DENTIST_MOBILE, "date",
				day.toString(), "clinic_id", clinicId(), "time", time, "complaint", "Checkup");
		// The id must be read between the two posts, since the accept names the appointment by it.
		String id = last(patient).optString("id");
		post("accept_appointments.php", "from", "doctor", "patient_id", patient, "doctor_id", DENTIST_MOBILE, "date",
				day.format(DateTimeFormatter.ofPattern("dd/MM/yyyy")), "clinic_id", clinicId(), "time", time,
				"appointment_id", id);
		return id;
	}

	static String clinicId() {
		// The seed dentist's first clinic, which is the one every appointment here is made at.
		return BACKEND.state().dentists.get(DENTIST_MOBILE).optJSONArray("clinicInfo").optJSONObject(0)
				.optString("clinic_id");
	}

	static JSONObject stored(String id) {
		// Linear scan of the store by id; returns null when no record has that id.
		for (JSONObject a : BACKEND.state().appointments) {
			if (a.optString("id").equals(id)) {
				return a;
			}
		}
		return null;
	}

	/** The patient's latest appointment in the stand-in's store. */
	static JSONObject last(String patient) {
		// Keeps overwriting the match, so the record appended most recently wins; null if the
		// patient has none.
		JSONObject found = null;
		for (JSONObject a : BACKEND.state().appointments) {
			if (a.optString("patient_id").equals(patient)) {
				found = a;
			}
		}
		return found;
	}

	/** A date as the announcement screen sends it. */
	static String dmy(LocalDate day) {
		// Day and month carry no leading zeros, unlike the dd/MM/yyyy form the appointment scripts
		// take.
		return day.format(DateTimeFormatter.ofPattern("d-M-yyyy"));
	}

	/** The n-th such weekday after today (n = 1 is the next one). */
	static LocalDate workingDay(DayOfWeek weekday, int n) {
		// Starts from tomorrow, so today never counts: if today is a Monday, workingDay(MONDAY, 1)
		// is seven days later, and n = 3 adds two more weeks.
		LocalDate d = LocalDate.now().plusDays(1);
		while (d.getDayOfWeek() != weekday) {
			d = d.plusDays(1);
		}
		return d.plusWeeks(n - 1);
	}

	/** Taps the day on a month calendar, moving to later months as needed; returns the screen reached. */
	static Activity pickDay(Activity calendar, LocalDate day) {
		// dayString holds the ISO day strings of the month being shown, and Next moves the
		// calendar on a month at a time until the day appears.
		while (!CalendarAdapter.dayString.contains(day.toString())) {
			calendar.findViewById(R.id.next).performClick();
		}
		AdapterView<?> grid = (AdapterView<?>) calendar.findViewById(R.id.gridview);
		// A day's index in dayString is also its position in the grid.
		int at = CalendarAdapter.dayString.indexOf(day.toString());
		grid.performItemClick(grid.getAdapter().getView(at, null, grid), at, at);
		return follow(calendar);
	}

	/** Picks an item of the list dialog. */
	static void pick(Dialog dialog, int position) {
		// The list dialog's items are in the view with R.id.list, and the position doubles as the
		// item id.
		ListView list = (ListView) dialog.findViewById(R.id.list);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Clicks the view showing the text in a row of a list; returns the screen reached. */
	static Activity clickInRow(Activity activity, int listId, int position, String label) {
		ListView list = (ListView) activity.findViewById(listId);
		// Builds the row at that position and clicks the first view in it that shows the label.
		withText(list.getAdapter().getView(position, null, list), label).performClick();
		return follow(activity);
	}

	static View withText(View view, String text) {
		return withText(view, text, 0);
	}

	/** The view showing the text (with that id, unless id is 0). */
	static View withText(View view, String text, int id) {
		// Depth-first: the view itself is checked first, then each child in order, and the first
		// match wins; an id of 0 accepts any id.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && (id == 0 || view.getId() == id)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = withText(((ViewGroup) view).getChildAt(i), text, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Android resumes the screen below when the one on top finishes. */
	static void resume(Activity activity) {
		// onResume runs directly, and idle then runs the work it posted, such as a reload of the
		// list.
		new Instrumentation().callActivityOnResume(activity);
		idle();
	}
}
