// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The appointment scripts, patient and dentist side, over one store (State.appointments): slots
// from the dentist's clinics (clinicInfo, kept by Accounts), booking, rescheduling, accepting and
// cancelling, the lists, calendar and day view, details, notes, history, and the notification
// items (State.notices) each change leaves for the other side. Replies carry the keys
// SetRescheduleAppointment, AppointmentList, the patient's and dentist's NotificationsAdapter,
// Doctor_Appointments, DoctorAppointmentDetails, DoctorNotification_AppointmentDetails,
// Doctor_Appointment_Slot_Screen, AppointmentDetails, Appointment_History and
// Doctor_Paient_Appointment_List read.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;
import static backend.State.put;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class Appointments {

	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
	/** The dentist's screens send and read dates as dd/MM/yyyy; the patient's as yyyy-MM-dd. */
	static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");

	private final Backend b;
	private final State s;

	Appointments(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("get_clinic_address.php", this::clinicAddress);
		b.add("fetch_details_for_appointments.php", this::fetchDetails);
		b.add("set_appointments.php", this::set);
		b.add("update_appointments.php", this::update);
		b.add("accept_appointments.php", this::accept);
		b.add("cancel_appointments.php", this::cancel);
		b.add("appointments_lists.php", this::lists);
		b.add("appointments_slot_details.php", this::slotDetails);
		b.add("appointments_details.php", this::details);
		b.add("update_notes.php", this::notes);
		b.add("appointments_history.php", this::history);
		b.add("confirmed_appointment.php", this::confirmed);
		b.add("update_notification.php", this::updateNotification);
		b.add("cancel_message.php", this::cancelMessage);
	}

	// ---- helpers

	static LocalDate date(String d) {
		return d.contains("/") ? LocalDate.parse(d, DMY) : LocalDate.parse(d);
	}

	/** "10:00 AM - 10:30 AM" -> the 15-minute slot starts it covers: 10:00 AM, 10:15 AM. */
	static List<String> starts(String time) {
		List<String> out = new ArrayList<String>();
		String[] t = time.split(" - ");
		LocalTime from = LocalTime.parse(t[0].trim().toUpperCase(), TIME);
		LocalTime to = LocalTime.parse(t[1].trim().toUpperCase(), TIME);
		do {
			out.add(from.format(TIME).toUpperCase());
			from = from.plusMinutes(15);
		} while (from.isBefore(to));
		return out;
	}

	static boolean overlap(JSONObject a, String date, String time) {
		if (!a.optString("date").equals(date)) {
			return false;
		}
		for (String t : starts(time)) {
			if (starts(a.optString("time")).contains(t)) {
				return true;
			}
		}
		return false;
	}

	JSONArray clinics(String doctor) {
		JSONObject d = s.dentists.get(doctor);
		JSONArray c = d == null ? null : d.optJSONArray("clinicInfo");
		return c == null ? new JSONArray() : c;
	}

	JSONObject clinic(String doctor, String id) {
		JSONArray c = clinics(doctor);
		for (int i = 0; i < c.length(); i++) {
			if (c.optJSONObject(i).optString("clinic_id").equals(id)) {
				return c.optJSONObject(i);
			}
		}
		return null;
	}

	static JSONArray array(Object o) throws Exception {
		if (o instanceof JSONArray) {
			return (JSONArray) o;
		}
		String v = o == null ? "" : o.toString();
		return v.isEmpty() || v.equals("null") ? new JSONArray() : new JSONArray(v);
	}

	/** The clinic's working slots on that day, end time included (CLINIC_WORKING_HOUR1 = Monday). */
	static List<String> hours(JSONObject clinic, LocalDate day) throws Exception {
		List<String> out = new ArrayList<String>();
		String name = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
		JSONArray days = array(clinic.opt("CLINIC_DAY"));
		boolean works = false;
		for (int i = 0; i < days.length(); i++) {
			works |= days.optString(i).equalsIgnoreCase(name);
		}
		JSONArray h = array(clinic.opt("CLINIC_WORKING_HOUR" + day.getDayOfWeek().getValue()));
		for (int i = 0; works && i < h.length(); i++) {
			out.add(h.optString(i).toUpperCase());
		}
		return out;
	}

	List<JSONObject> of(String doctor, String date, String status) {
		List<JSONObject> out = new ArrayList<JSONObject>();
		for (JSONObject a : s.appointments) {
			if (a.optString("doctor_id").equals(doctor) && (date == null || a.optString("date").equals(date))
					&& (status == null ? !a.optString("status").equals("cancelled") : a.optString("status").equals(status))) {
				out.add(a);
			}
		}
		return out;
	}

	/** The clinic's slots on that day that no accepted appointment takes. */
	List<String> free(String doctor, JSONObject clinic, LocalDate day) throws Exception {
		List<String> out = hours(clinic, day);
		for (JSONObject a : of(doctor, day.toString(), "accepted")) {
			if (a.optString("clinic_id").equals(clinic.optString("clinic_id"))) {
				out.removeAll(starts(a.optString("time")));
			}
		}
		return out;
	}

	JSONObject appointment(String id) {
		for (JSONObject a : s.appointments) {
			if (a.optString("id").equals(id)) {
				return a;
			}
		}
		return null;
	}

	String doctorName(String mobile) {
		JSONObject d = s.dentists.get(mobile);
		return d == null ? mobile : (d.optString("FNAME") + " " + d.optString("LNAME")).trim();
	}

	JSONObject patient(String mobile) {
		JSONObject p = s.patients.get(mobile);
		return p == null ? new JSONObject() : p;
	}

	String patientName(String mobile) {
		JSONObject p = patient(mobile);
		String n = (p.optString("name") + " " + p.optString("lname")).trim();
		return n.isEmpty() ? mobile : n;
	}

	static String address(JSONObject c) {
		StringBuilder out = new StringBuilder();
		for (String k : new String[] { "PREFADD1", "PREFADD2", "PREFADD3", "PREFADD4", "PREFCITY", "PINCODE" }) {
			String v = c == null ? "" : c.optString(k);
			if (v.length() > 0) {
				out.append(out.length() > 0 ? ", " : "").append(v);
			}
		}
		return out.toString();
	}

	/** A clash: an accepted appointment of the dentist, or one of the patient's own, on that slot. */
	boolean taken(String doctor, String patient, String date, String time, String except) {
		for (JSONObject a : s.appointments) {
			if (a.optString("id").equals(except) || a.optString("status").equals("cancelled")) {
				continue;
			}
			boolean mine = a.optString("patient_id").equals(patient);
			boolean booked = a.optString("doctor_id").equals(doctor) && a.optString("status").equals("accepted");
			if ((mine || booked) && overlap(a, date, time)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Leaves a notification item about the appointment for the other side (earlier items about it
	 * are done with), and queues the push notification.
	 */
	void notice(JSONObject a, String to, String status, String text) {
		for (JSONObject n : s.notices) {
			if ("appointment".equals(n.optString("type")) && n.optString("appointment_id").equals(a.optString("id"))) {
				put(n, "read", true);
			}
		}
		LocalDate d = LocalDate.parse(a.optString("date"));
		JSONObject c = clinic(a.optString("doctor_id"), a.optString("clinic_id"));
		boolean doctor = to.equals("doctor");
		s.notices.add(obj("to", to, "user_id", a.optString(doctor ? "doctor_id" : "patient_id"), "read", false,
				"type", "appointment", "show_text", text, "doctor_name", doctorName(a.optString("doctor_id")),
				"doctor_mobile", a.optString("doctor_id"), "patient_mobile", a.optString("patient_id"), "status", status,
				"appointment_date", d.format(DMY) + " " + a.optString("time"), "appointment_id", a.optInt("id"),
				"date", doctor ? d.format(DMY) : d.toString(), "time", a.optString("time"),
				"clinic_name", c == null ? "" : c.optString("CLINIC_NAME"), "clinic_id", a.optString("clinic_id")));
		s.notify(to, a.optString(doctor ? "doctor_id" : "patient_id"), text);
	}

	String when(JSONObject a) {
		JSONObject c = clinic(a.optString("doctor_id"), a.optString("clinic_id"));
		return LocalDate.parse(a.optString("date")).format(DMY) + " " + a.optString("time").split(" - ")[0]
				+ (c == null ? "" : " at " + c.optString("CLINIC_NAME"));
	}

	// ---- clinics and slots

	// mobile (the dentist), id, patient_id: the clinics of a dentist who uses the app; flag = in My Dr
	JSONObject clinicAddress(Map<String, String> p) throws Exception {
		String m = get(p, "mobile");
		JSONArray data = new JSONArray();
		JSONArray c = State.isAppUser(s.dentists.get(m)) ? clinics(m) : new JSONArray();
		for (int i = 0; i < c.length(); i++) {
			JSONObject o = new JSONObject(c.getJSONObject(i).toString());
			o.put("id", o.optString("clinic_id"));
			data.put(o);
		}
		List<String> mine = s.myDentists.get(get(p, "patient_id"));
		boolean flag = mine != null && mine.contains(m);
		return data.length() == 0 ? obj("msg", "No Data", "flag", flag) : obj("msg", "success", "flag", flag, "data", data);
	}

	// doctor_id: the clinics of a dentist who uses the app (as get_clinic_address.php); doctor_id,
	// date, clinic_id: that day's free slots
	JSONObject fetchDetails(Map<String, String> p) throws Exception {
		String doctor = get(p, "doctor_id");
		if (!p.containsKey("date")) {
			JSONArray c = State.isAppUser(s.dentists.get(doctor)) ? clinics(doctor) : new JSONArray();
			if (c.length() == 0) {
				return msg("No Data");
			}
			return obj("msg", "success", "data", new JSONArray().put(obj("clinicInfo", c)));
		}
		JSONObject c = clinic(doctor, get(p, "clinic_id"));
		if (c == null) {
			return msg("No Data");
		}
		return obj("msg", "success", "data", new JSONArray(free(doctor, c, date(get(p, "date")))));
	}

	// ---- booking

	// from=patient|doctor, patient_id, doctor_id, date, clinic_id, time ("a - b"), complaint
	JSONObject set(Map<String, String> p) throws Exception {
		String from = get(p, "from"), doctor = get(p, "doctor_id"), patient = get(p, "patient_id");
		String date = date(get(p, "date")).toString(), time = get(p, "time");
		if (clinic(doctor, get(p, "clinic_id")) == null || patient.isEmpty()) {
			return msg("failure");
		}
		if (taken(doctor, patient, date, time, null)) {
			return msg("Appointment on same date and time exists");
		}
		JSONObject a = obj("id", String.valueOf(s.nextId()), "patient_id", patient, "doctor_id", doctor,
				"clinic_id", get(p, "clinic_id"), "date", date, "time", time, "status", "requested",
				"request_from", from.equals("doctor") ? "doctor" : "patient", "complaint", get(p, "complaint"),
				"notes", "");
		s.appointments.add(a);
		if (from.equals("doctor")) {
			notice(a, "patient", "requested", "Dr. " + doctorName(doctor) + " has scheduled an appointment for you on "
					+ when(a));
		} else {
			notice(a, "doctor", "requested", patientName(patient) + " has requested an appointment on " + when(a));
		}
		return msg("success");
	}

	// set's parameters plus appointment_id (and notes from the patient)
	JSONObject update(Map<String, String> p) throws Exception {
		JSONObject a = appointment(get(p, "appointment_id"));
		String from = get(p, "from"), date = date(get(p, "date")).toString(), time = get(p, "time");
		if (a == null || a.optString("status").equals("cancelled") || clinic(a.optString("doctor_id"), get(p, "clinic_id")) == null) {
			return msg("failure");
		}
		if (taken(a.optString("doctor_id"), a.optString("patient_id"), date, time, a.optString("id"))) {
			return msg("Appointment on same date and time exists");
		}
		put(a, "date", date);
		put(a, "time", time);
		put(a, "clinic_id", get(p, "clinic_id"));
		if (from.equals("doctor")) {
			put(a, "status", "reschedule");
			put(a, "request_from", "doctor");
			notice(a, "patient", "reschedule", "Dr. " + doctorName(a.optString("doctor_id"))
					+ " has rescheduled your appointment to " + when(a));
		} else {
			put(a, "status", "requested");
			put(a, "request_from", "patient");
			if (p.containsKey("complaint")) {
				put(a, "complaint", get(p, "complaint"));
			}
			if (get(p, "notes").length() > 0) {
				put(a, "notes", get(p, "notes"));
			}
			notice(a, "doctor", "requested", patientName(a.optString("patient_id"))
					+ " has requested to reschedule the appointment to " + when(a));
		}
		return msg("success");
	}

	// from=patient|doctor, doctor_id, patient_id, appointment_id, clinic_id, date, time
	JSONObject accept(Map<String, String> p) throws Exception {
		JSONObject a = appointment(get(p, "appointment_id"));
		if (a == null || a.optString("status").equals("cancelled") || a.optString("status").equals("accepted")) {
			return msg("Appointment not available");
		}
		String date = p.containsKey("date") ? date(get(p, "date")).toString() : a.optString("date");
		String time = p.containsKey("time") ? get(p, "time") : a.optString("time");
		String clinic = p.containsKey("clinic_id") ? get(p, "clinic_id") : a.optString("clinic_id");
		if (clinic(a.optString("doctor_id"), clinic) == null
				|| taken(a.optString("doctor_id"), a.optString("patient_id"), date, time, a.optString("id"))) {
			return msg("Appointment not available");
		}
		put(a, "date", date);
		put(a, "time", time);
		put(a, "clinic_id", clinic);
		put(a, "status", "accepted");
		if (get(p, "from").equals("doctor")) {
			notice(a, "patient", "accepted", "Dr. " + doctorName(a.optString("doctor_id"))
					+ " has confirmed your appointment on " + when(a));
		} else {
			notice(a, "doctor", "accepted", patientName(a.optString("patient_id")) + " has accepted the appointment on "
					+ when(a));
		}
		return msg("success");
	}

	// from=patient|doctor, appointment_id, patient_id, doctor_id
	JSONObject cancel(Map<String, String> p) throws Exception {
		JSONObject a = appointment(get(p, "appointment_id"));
		if (a == null || a.optString("status").equals("cancelled")) {
			return msg("Appointment not found");
		}
		put(a, "status", "cancelled");
		if (get(p, "from").equals("doctor")) {
			notice(a, "patient", "cancelled", "Dr. " + doctorName(a.optString("doctor_id"))
					+ " has cancelled your appointment on " + when(a));
		} else {
			notice(a, "doctor", "cancelled", patientName(a.optString("patient_id")) + " has cancelled the appointment on "
					+ when(a));
		}
		return msg("success");
	}

	// ---- lists

	// type=patient, patient_id: the patient's coming appointments; type=doctor, doctor_id: the calendar
	// (working weekdays, days with booked or pending appointments, leave notices)
	JSONObject lists(Map<String, String> p) throws Exception {
		String today = LocalDate.now().toString();
		if ("doctor".equals(get(p, "type"))) {
			String doctor = get(p, "doctor_id");
			JSONArray data = new JSONArray();
			Set<String> working = new LinkedHashSet<String>();
			JSONArray c = clinics(doctor);
			for (int i = 0; i < c.length(); i++) {
				JSONArray days = array(c.getJSONObject(i).opt("CLINIC_DAY"));
				for (int j = 0; j < days.length(); j++) {
					working.add(days.getString(j));
				}
			}
			for (String w : working) {
				data.put(obj("type", "working", "date", w));
			}
			Set<String> dates = new LinkedHashSet<String>();
			for (JSONObject a : of(doctor, null, null)) {
				dates.add(a.optString("date"));
			}
			for (String d : dates) {
				boolean booked = !of(doctor, d, "accepted").isEmpty();
				boolean full = booked;
				for (int i = 0; full && i < c.length(); i++) {
					List<String> left = free(doctor, c.getJSONObject(i), LocalDate.parse(d));
					full = left.size() < 2 || hours(c.getJSONObject(i), LocalDate.parse(d)).isEmpty();
				}
				data.put(obj("type", full ? "All booked" : booked ? "booked" : "pending", "date", d));
			}
			JSONArray announce = new JSONArray();
			for (JSONObject n : s.announcements) {
				if (n.optString("doctor_id").equals(doctor)) {
					announce.put(obj("start_date", n.optString("start_date"), "end_date", n.optString("end_date"),
							"message", n.optString("message")));
				}
			}
			if (data.length() == 0) {
				return msg("no appointments");
			}
			return obj("msg", "success", "data", data, "announce", announce);
		}
		String patient = get(p, "patient_id");
		JSONArray data = new JSONArray();
		for (JSONObject a : s.appointments) {
			if (!a.optString("patient_id").equals(patient) || a.optString("status").equals("cancelled")
					|| a.optString("date").compareTo(today) < 0) {
				continue;
			}
			JSONObject c = clinic(a.optString("doctor_id"), a.optString("clinic_id"));
			data.put(obj("request_from", a.optString("request_from"), "doctor_name", doctorName(a.optString("doctor_id")),
					"doctor_mobile", a.optString("doctor_id"), "appointment_id", a.optInt("id"),
					"appointment_date", LocalDate.parse(a.optString("date")).format(DMY) + ", " + a.optString("time"),
					"clinic_id", a.optInt("clinic_id"), "clinic_name", c == null ? "" : c.optString("CLINIC_NAME"),
					"clinic_address", address(c), "status", a.optString("status"), "date", a.optString("date"),
					"time", a.optString("time")));
		}
		return data.length() == 0 ? msg("no appointments") : obj("msg", "success", "data", data);
	}

	// doctor_id, date (dd/MM/yyyy): each clinic working that day, its slots, booked and pending appointments
	JSONObject slotDetails(Map<String, String> p) throws Exception {
		String doctor = get(p, "doctor_id");
		LocalDate day = date(get(p, "date"));
		JSONArray data = new JSONArray();
		JSONArray c = clinics(doctor);
		for (int i = 0; i < c.length(); i++) {
			JSONObject clinic = c.getJSONObject(i);
			List<String> hours = hours(clinic, day);
			if (hours.isEmpty()) {
				continue;
			}
			JSONArray booked = new JSONArray(), pending = new JSONArray();
			for (JSONObject a : of(doctor, day.toString(), null)) {
				if (!a.optString("clinic_id").equals(clinic.optString("clinic_id"))) {
					continue;
				}
				String m = a.optString("patient_id");
				if (a.optString("status").equals("accepted")) {
					booked.put(obj("name", patientName(m), "appointment_date", day.format(DMY), "appointment_id",
							a.optInt("id"), "mobile", m, "appointment_time", a.optString("time")));
				} else {
					pending.put(obj("clinic_id", a.optString("clinic_id"), "appointment_time", a.optString("time"),
							"name", patientName(m), "mobile", m));
				}
			}
			data.put(obj("clinic_name", clinic.optString("CLINIC_NAME"), "doctor_clinic_id", clinic.optString("clinic_id"),
					"time_slot", new JSONArray(hours), "booked_appointment", booked, "schedule_appointment", pending));
		}
		return data.length() == 0 ? msg("Doctor Not present on this day") : obj("msg", "success", "data", data);
	}

	// appointment_id
	JSONObject details(Map<String, String> p) throws Exception {
		JSONObject a = appointment(get(p, "appointment_id"));
		if (a == null) {
			return msg("failure");
		}
		JSONObject c = clinic(a.optString("doctor_id"), a.optString("clinic_id"));
		String m = a.optString("patient_id");
		return obj("msg", "success", "data", new JSONArray().put(obj("appointment_date",
				LocalDate.parse(a.optString("date")).format(DMY), "time", a.optString("time"), "notes", a.optString("notes"),
				"clinic_name", c == null ? "" : c.optString("CLINIC_NAME"), "patient_name", patientName(m), "clinic_id",
				a.optString("clinic_id"), "patient_mobile", m, "email", patient(m).optString("email"), "complaints",
				a.optString("complaint"))));
	}

	// appointment_id, doctor_id, notes, patient_id, clinic_id
	JSONObject notes(Map<String, String> p) {
		JSONObject a = appointment(get(p, "appointment_id"));
		if (a == null || !a.optString("doctor_id").equals(get(p, "doctor_id"))) {
			return msg("failure");
		}
		put(a, "notes", get(p, "notes"));
		return msg("success");
	}

	JSONObject dated(String patient, String doctor, boolean past) {
		String today = LocalDate.now().toString();
		JSONArray data = new JSONArray();
		for (JSONObject a : of(doctor, null, past ? null : "accepted")) {
			if (a.optString("patient_id").equals(patient) && (a.optString("date").compareTo(today) < 0) == past) {
				data.put(obj("show_date", LocalDate.parse(a.optString("date")).format(DMY) + ", " + a.optString("time"),
						"appointment_id", a.optString("id")));
			}
		}
		return data.length() == 0 ? msg("no appointments") : obj("msg", "success", "data", data);
	}

	// patient_id, doctor_id: the patient's past appointments with the dentist
	JSONObject history(Map<String, String> p) {
		return dated(get(p, "patient_id"), get(p, "doctor_id"), true);
	}

	// patient_id, doctor_id: the patient's coming confirmed appointments with the dentist
	JSONObject confirmed(Map<String, String> p) {
		return dated(get(p, "patient_id"), get(p, "doctor_id"), false);
	}

	// ---- notification items

	// type=appointment, from, doctor_id, patient_id, appointment_id; or type=patient_list, doctor_id, patient_id
	JSONObject updateNotification(Map<String, String> p) {
		String type = get(p, "type");
		String to = "doctor".equals(get(p, "from")) ? "doctor" : "patient";
		boolean done = false;
		for (JSONObject n : s.notices) {
			if (n.optString("to").equals(to) && n.optString("type").equals(type)
					&& n.optString("user_id").equals(get(p, to + "_id"))
					&& n.optString(to.equals("doctor") ? "patient_mobile" : "doctor_mobile").equals(get(p, to.equals("doctor") ? "patient_id" : "doctor_id"))
					&& (!type.equals("appointment") || n.optString("appointment_id").equals(get(p, "appointment_id")))) {
				put(n, "read", true);
				done = true;
			}
		}
		return msg(done ? "success" : "Notification not found");
	}

	// msg_id, from=patient, patient_id: closes a message item; from=doctor, doctor_id, code (the
	// message's show_by_doctor): takes the message off the dentist's history
	JSONObject cancelMessage(Map<String, String> p) {
		for (JSONObject m : s.messages) {
			if (get(p, "from").equals("doctor") && m.optString("id").equals(get(p, "msg_id"))
					&& m.optString("doctor_id").equals(get(p, "doctor_id"))) {
				put(m, "show_by_doctor", "0");
				return msg("success");
			}
		}
		for (JSONObject n : s.notices) {
			if (n.optString("type").equals("message") && n.optString("id").equals(get(p, "msg_id"))
					&& n.optString("user_id").equals(get(p, "patient_id"))) {
				put(n, "read", true);
				return msg("success");
			}
		}
		return msg("Message not found");
	}
}
