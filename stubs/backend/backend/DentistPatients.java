// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The dentist's patients and what the dentist sends them: the patient list (a patient is the
// dentist's when State.myDentists links them), details, removal, adding by form or from contacts,
// groups, messages (each recipient gets a "message" notice, State.notices, and a push), leave
// announcements, special offers, diagnostics and treatment plans, and the general notifications
// of the seed file. Replies carry the keys My_favorite, PateintDetails, Add_Patient,
// ContactListActivity, Create_Group, Edit_group, Add_Group, Patient_Add_Group, Send_Message,
// Send_Message_From_My_Favorite, the notify screens, DoctorAnnouncementsActivity,
// SpecialOffersActivity, the diagnostics screens, their adapters and Doctor_Notifications read.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;
import static backend.State.put;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class DentistPatients {

	/** Dates the announcement and offer screens send (not zero-padded). */
	static final DateTimeFormatter DMY_SHORT = DateTimeFormatter.ofPattern("d-M-yyyy");
	/** Dates the diagnostics screens send (d/M/yyyy) and read (dd/MM/yyyy). */
	static final DateTimeFormatter DMY_SLASH = DateTimeFormatter.ofPattern("d/M/yyyy");
	static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
	static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("dd/MM/yyyy hh:mm a", Locale.US);
	/** Where the photos of the patients the dentists add are served (kept in State.uploads, as the clinic photos). */
	static final String PHOTOS = "/app/appservice_v5/upload_patient_image/";

	private final Backend b;
	private final State s;

	DentistPatients(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("my_patient.php", this::myPatients);
		b.add("my_patient_details.php", this::patientDetails);
		b.add("remove_my_patient.php", this::removePatient);
		b.add("patient_register_by_doctor.php", this::registerPatient);
		b.serve(PHOTOS, new DentistProfile(b, s)::image);
		b.add("contactv1.php", this::contact);
		b.add("group.php", this::group);
		b.add("group_details.php", this::groupDetails);
		b.add("add_patient_to_group.php", this::addToGroup);
		b.add("messages.php", this::messages);
		b.add("enter_announce.php", p -> enterDated(p, s.announcements, "message"));
		b.add("list_announce.php", p -> listDated(p, s.announcements, "message"));
		b.add("delete_announce.php", p -> delete(p, s.announcements));
		b.add("enter_spoffer.php", p -> enterDated(p, s.offers, "offers"));
		b.add("list_spoffer.php", p -> listDated(p, s.offers, "offers"));
		b.add("delete_spoffer.php", p -> delete(p, s.offers));
		b.add("enter_dnt.php", this::enterPlan);
		b.add("list_dnt.php", this::listPlans);
		b.add("delete_dnt.php", p -> delete(p, s.plans));
		b.add("get_general_notification.php", this::generalNotices);
		b.add("update_general_notifications.php", this::readGeneralNotice);
	}

	// ---- patients

	boolean linked(String patient, String doctor) {
		List<String> mine = s.myDentists.get(patient);
		return mine != null && mine.contains(doctor);
	}

	static String name(JSONObject pt) {
		return (pt.optString("name") + " " + pt.optString("lname")).trim();
	}

	String doctorName(String doctor) {
		JSONObject d = s.dentists.get(doctor);
		return d == null ? "" : ("Dr. " + d.optString("FNAME") + " " + d.optString("LNAME")).trim();
	}

	/**
	 * Makes the patient the dentist's, first registering a new patient (the password goes out by
	 * SMS); "added", or "exists" if the patient is the dentist's already.
	 */
	String addPatient(String doctor, String name, String mobile, String email, String dob) {
		JSONObject pt = s.patients.get(mobile);
		if (pt == null) {
			pt = obj("name", name, "lname", "", "mobile", mobile, "email", email, "dob", dob, "password", s.password(),
					"id", s.nextId(), "flag", "1");
			s.patients.put(mobile, pt);
			Backend.log("SMS password for " + mobile + ": " + pt.optString("password"));
		} else if (linked(mobile, doctor)) {
			return "exists";
		}
		s.myDentists.computeIfAbsent(mobile, k -> new ArrayList<String>()).add(doctor);
		return "added";
	}

	// doctor_id: the dentist's patients with their coming confirmed appointments
	JSONObject myPatients(Map<String, String> p) {
		String doctor = get(p, "doctor_id");
		String today = LocalDate.now().toString();
		JSONArray data = new JSONArray();
		for (JSONObject pt : s.patients.values()) {
			String mobile = pt.optString("mobile");
			if (!linked(mobile, doctor)) {
				continue;
			}
			int count = 0;
			String id = "";
			for (JSONObject a : s.appointments) {
				if (a.optString("doctor_id").equals(doctor) && a.optString("patient_id").equals(mobile)
						&& a.optString("status").equals("accepted") && a.optString("date").compareTo(today) >= 0) {
					count++;
					id = a.optString("id");
				}
			}
			data.put(obj("id", pt.optString("id"), "name", name(pt), "mobile", mobile, "appointment",
					count > 0 ? "yes" : "no", "count", count, "appointment_id", count == 1 ? id : ""));
		}
		return data.length() == 0 ? msg("No patients") : obj("msg", "success", "data", data);
	}

	// doctor_id, patient_id: the patient's profile, without the password
	JSONObject patientDetails(Map<String, String> p) throws Exception {
		JSONObject pt = s.patients.get(get(p, "patient_id"));
		if (pt == null) {
			return msg("Patient not found");
		}
		JSONObject d = new JSONObject(pt.toString());
		d.remove("password");
		d.put("name", name(pt));
		return obj("msg", "success", "data", new JSONArray().put(d));
	}

	// ?doctor_id=&patient_id=
	JSONObject removePatient(Map<String, String> p) {
		List<String> mine = s.myDentists.get(get(p, "patient_id"));
		return msg(mine != null && mine.remove(get(p, "doctor_id")) ? "success" : "Patient not found");
	}

	// multipart: doctor_id, name, mobile, email, dob, profile_pic (a photo: kept, and given as the
	// patient's profile_pic URL)
	JSONObject registerPatient(Map<String, String> p) {
		if (get(p, "name").isEmpty() || get(p, "mobile").isEmpty()) {
			return msg("Required fields missing");
		}
		String r = addPatient(get(p, "doctor_id"), get(p, "name"), get(p, "mobile"), get(p, "email"), get(p, "dob"));
		String photo = p.get("profile_pic"); // the bytes as sent, not trimmed
		if (r.equals("added") && photo != null && !photo.isEmpty()) {
			String name = "patient_" + get(p, "mobile");
			s.uploads.put(name, photo.getBytes(StandardCharsets.ISO_8859_1));
			put(s.patients.get(get(p, "mobile")), "profile_pic", b.url() + PHOTOS + name);
		}
		return msg(r.equals("added") ? "success" : "patient exists");
	}

	// name, mobile, doctor_id (one contact a request): success 1 added, 2 already a patient, 0 missing
	JSONObject contact(Map<String, String> p) {
		String name = get(p, "name");
		if (name.isEmpty() || get(p, "mobile").isEmpty()) {
			return obj("success", 0, "j_name", name + ": required fields missing");
		}
		String r = addPatient(get(p, "doctor_id"), name, get(p, "mobile"), "", "");
		return r.equals("added") ? obj("success", 1, "j_name", name + " added")
				: obj("success", 2, "j_name", name + " is already your patient");
	}

	// ---- groups

	JSONObject group(String doctor, String id) {
		for (JSONObject g : s.groups) {
			if (g.optString("doctor_id").equals(doctor) && g.optString("id").equals(id)) {
				return g;
			}
		}
		return null;
	}

	// type=show|add|edit|delete, doctor_id; add/edit: name, patient_id (JSON array of mobiles); edit/delete: group_id
	JSONObject group(Map<String, String> p) throws Exception {
		String doctor = get(p, "doctor_id");
		String type = get(p, "type");
		if (type.equals("show")) {
			JSONArray data = new JSONArray();
			for (JSONObject g : s.groups) {
				if (g.optString("doctor_id").equals(doctor)) {
					data.put(obj("id", g.optString("id"), "group_name", g.optString("group_name")));
				}
			}
			return data.length() == 0 ? msg("No Groups") : obj("msg", "success", "data", data);
		}
		if (type.equals("add")) {
			s.groups.add(obj("id", String.valueOf(s.nextId()), "doctor_id", doctor, "group_name", get(p, "name"),
					"members", new JSONArray(get(p, "patient_id"))));
			return msg("success");
		}
		JSONObject g = group(doctor, get(p, "group_id"));
		if (g == null) {
			return msg("Group not found");
		}
		if (type.equals("edit")) {
			g.put("group_name", get(p, "name"));
			g.put("members", new JSONArray(get(p, "patient_id")));
		} else if (type.equals("delete")) {
			s.groups.remove(g);
		} else {
			return msg("failure");
		}
		return msg("success");
	}

	// group_id, doctor_id: the members
	JSONObject groupDetails(Map<String, String> p) {
		JSONObject g = group(get(p, "doctor_id"), get(p, "group_id"));
		if (g == null) {
			return msg("Group not found");
		}
		JSONArray data = new JSONArray();
		JSONArray m = g.optJSONArray("members");
		for (int i = 0; i < m.length(); i++) {
			JSONObject pt = s.patients.get(m.optString(i));
			data.put(obj("mobile", m.optString(i), "name", pt == null ? m.optString(i) : name(pt)));
		}
		return obj("msg", "success", "data", data);
	}

	// doctor_id, group_id, patient_id (the app sends type=delete for this add)
	JSONObject addToGroup(Map<String, String> p) {
		JSONObject g = group(get(p, "doctor_id"), get(p, "group_id"));
		if (g == null) {
			return msg("Group not found");
		}
		JSONArray m = g.optJSONArray("members");
		for (int i = 0; i < m.length(); i++) {
			if (m.optString(i).equals(get(p, "patient_id"))) {
				return msg("Patient is already in this group");
			}
		}
		m.put(get(p, "patient_id"));
		return msg("success");
	}

	// ---- messages

	// type=send: message, doctor_id, patient_id (JSON array of mobiles), message_by, message_to;
	// type=show: doctor_id, the messages sent
	JSONObject messages(Map<String, String> p) throws Exception {
		String doctor = get(p, "doctor_id");
		if (get(p, "type").equals("show")) {
			JSONArray data = new JSONArray();
			for (int i = s.messages.size() - 1; i >= 0; i--) {
				JSONObject m = s.messages.get(i);
				if (m.optString("doctor_id").equals(doctor) && m.optString("show_by_doctor").equals("1")) {
					data.put(m);
				}
			}
			return data.length() == 0 ? msg("No Messages") : obj("msg", "success", "data", data);
		}
		if (!get(p, "type").equals("send")) {
			return msg("failure");
		}
		JSONArray to = get(p, "patient_id").isEmpty() ? new JSONArray() : new JSONArray(get(p, "patient_id"));
		if (to.length() == 0 || get(p, "message").isEmpty()) {
			return msg("Please select Patient to send message");
		}
		int id = s.nextId();
		String by = get(p, "message_by");
		JSONObject first = s.patients.get(to.optString(0));
		s.messages.add(obj("id", String.valueOf(id), "doctor_id", doctor, "patient_id", to.toString(), "sent_to",
				by.contains("Group") ? get(p, "message_to") : by, "message", get(p, "message"), "created_date",
				LocalDateTime.now().format(SENT), "name", first == null ? to.optString(0) : name(first),
				"sent_message_by", by, "show_by_doctor", "1"));
		String text = "Message from " + doctorName(doctor) + ": " + get(p, "message");
		for (int i = 0; i < to.length(); i++) {
			s.notices.add(obj("to", "patient", "user_id", to.optString(i), "read", false, "type", "message", "id", id,
					"show_text", text, "doctor_name", doctorName(doctor), "doctor_mobile", doctor, "patient_mobile",
					to.optString(i)));
			s.notify("patient", to.optString(i), text);
		}
		return msg("success");
	}

	// ---- announcements and special offers

	// doctor_id, start_date, end_date (d-M-yyyy), the text under `key`, notify: success 1, 2 bad dates
	JSONObject enterDated(Map<String, String> p, List<JSONObject> into, String key) {
		LocalDate from, till;
		try {
			from = LocalDate.parse(get(p, "start_date"), DMY_SHORT);
			till = LocalDate.parse(get(p, "end_date"), DMY_SHORT);
		} catch (Exception e) {
			return obj("success", 2);
		}
		if (till.isBefore(from) || get(p, key).isEmpty()) {
			return obj("success", 2);
		}
		into.add(obj("id", String.valueOf(s.nextId()), "doctor_id", get(p, "doctor_id"), key, get(p, key),
				"start_date", from.toString(), "end_date", till.toString(), "notify", get(p, "notify")));
		return obj("success", 1);
	}

	// doctor_id: status 1 with the items, 2 when there are none
	JSONObject listDated(Map<String, String> p, List<JSONObject> from, String key) {
		JSONArray data = new JSONArray();
		for (JSONObject o : from) {
			if (o.optString("doctor_id").equals(get(p, "doctor_id"))) {
				data.put(obj("id", o.optString("id"), key, o.optString(key), "start_date", o.optString("start_date"),
						"end_date", o.optString("end_date")));
			}
		}
		return data.length() == 0 ? obj("status", 2) : obj("status", 1, "data", data);
	}

	// ?id= (delete_spoffer also sends doctor_id): success 1, 2 not found
	JSONObject delete(Map<String, String> p, List<JSONObject> from) {
		for (Iterator<JSONObject> i = from.iterator(); i.hasNext();) {
			JSONObject o = i.next();
			if (o.optString("id").equals(get(p, "id"))
					&& (!p.containsKey("doctor_id") || o.optString("doctor_id").equals(get(p, "doctor_id")))) {
				i.remove();
				return obj("success", 1);
			}
		}
		return obj("success", 2);
	}

	// ---- diagnostics and treatment plans

	// patient_id, doctor_id, d_date (d/M/yyyy), d_time, diagnosis, patient_cc, treatment_done, treatment_plan
	JSONObject enterPlan(Map<String, String> p) {
		LocalDate date;
		try {
			date = LocalDate.parse(get(p, "d_date"), DMY_SLASH);
		} catch (Exception e) {
			return obj("success", 2);
		}
		s.plans.add(obj("id", String.valueOf(s.nextId()), "doctor_id", get(p, "doctor_id"), "patient_id",
				get(p, "patient_id"), "dt", date.format(DMY), "tym", get(p, "d_time"), "comp", get(p, "patient_cc"),
				"diag", get(p, "diagnosis"), "treatdone", get(p, "treatment_done"), "treatplan", get(p, "treatment_plan")));
		return obj("success", 1);
	}

	// patient_id, doctor_id: status 1 with the plans, 2 when there are none
	JSONObject listPlans(Map<String, String> p) {
		JSONArray data = new JSONArray();
		for (JSONObject o : s.plans) {
			if (o.optString("doctor_id").equals(get(p, "doctor_id")) && o.optString("patient_id").equals(get(p, "patient_id"))) {
				data.put(o);
			}
		}
		return data.length() == 0 ? obj("status", 2) : obj("status", 1, "data", data);
	}

	// ---- general notifications

	// member_id: the seed's general notifications this member has not dismissed
	JSONObject generalNotices(Map<String, String> p) {
		String member = get(p, "member_id");
		JSONArray seed = s.seed.optJSONArray("general_notifications");
		for (int i = 0; seed != null && i < seed.length(); i++) {
			JSONObject n = seed.optJSONObject(i);
			boolean have = false;
			for (JSONObject g : s.generalNotices) {
				have |= g.optString("user_id").equals(member) && g.optString("seed_id").equals(n.optString("id"));
			}
			if (!have && !member.isEmpty()) {
				s.generalNotices.add(obj("id", String.valueOf(s.nextId()), "seed_id", n.optString("id"), "user_id", member,
						"title", n.optString("title"), "description", n.optString("description"), "target_url",
						n.optString("target_url"), "status", "0"));
			}
		}
		JSONArray data = new JSONArray();
		for (JSONObject g : s.generalNotices) {
			if (g.optString("user_id").equals(member) && g.optString("status").equals("0")) {
				data.put(g);
			}
		}
		return data.length() == 0 ? msg("no data") : obj("msg", "success", "data", data);
	}

	// ?id=: dismissed
	JSONObject readGeneralNotice(Map<String, String> p) {
		for (JSONObject g : s.generalNotices) {
			if (g.optString("id").equals(get(p, "id"))) {
				put(g, "status", "1");
				return msg("success");
			}
		}
		return msg("Notification not found");
	}
}
