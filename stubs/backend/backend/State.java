// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// Its in-memory data. Records are JSON objects carrying the keys the app reads, so a reply can
// hand them out as they are. Operator content (the dentist directory, general broadcasts) comes
// from seed.json: first from the class path, else from stubs/backend/seed.json.
package backend;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class State {

	/** Keys of a dentist record, as doctor_details.php hands it out (plus clinicInfo). */
	static final String[] DENTIST_KEYS = { "id", "MAILNO", "TITLE", "FNAME", "LNAME", "STATUS", "PREFSTATE",
			"MEM_TYP", "MOBILE1", "MOBILE2", "TEL1", "TEL2", "EMAIL1", "BRANCH", "REGION", "SMS_CODE", "APP_USER",
			"EMAIL2", "PASSWORD", "GENDER", "bds_flag", "bds_pratice_focus", "mds_flag", "mds_pratice_focus",
			"specialities", "additional_qualification", "dci_number", "institution_flag", "institution_name",
			"designation", "institution_flag2", "institution_name2", "designation2", "institution_flag3",
			"institution_name3", "designation3", "show_email", "show_contact", "open_time", "start_month",
			"start_year" };

	/** Patients by mobile: the sign-up parameters as sent, plus "flag" (time format). */
	public final Map<String, JSONObject> patients = new LinkedHashMap<String, JSONObject>();
	/**
	 * Dentists by mobile (the app's doctor_id): app users (APP_USER "1"), web members (APP_USER "0"
	 * with a PASSWORD) and directory entries (APP_USER "0", no password). Internal keys: flag,
	 * mobileverified, emailverified.
	 */
	public final Map<String, JSONObject> dentists = new LinkedHashMap<String, JSONObject>();
	/** Sign-ups in progress by mobile: ltype, type, email, code, email_code, email_verified, verified. */
	public final Map<String, JSONObject> pending = new HashMap<String, JSONObject>();
	/** Items for current_notification.php: user_type, user_id, show_text, delivered. */
	public final List<JSONObject> notifications = new ArrayList<JSONObject>();
	/** General messages for colgate_notification.php: id, user_type ("all", "patient", "doctor"), msg. */
	public final List<JSONObject> broadcasts = new ArrayList<JSONObject>();
	/** "broadcast id/user type/user id" for each broadcast already delivered. */
	public final Set<String> broadcastsDelivered = new HashSet<String>();
	public final List<JSONObject> feedback = new ArrayList<JSONObject>();
	/**
	 * Clinic write-ups by clinic_id (update_clinic_details.php): mission, vission, treatment,
	 * facilities, technology, others, img_clinic1..5 (the URLs as sent).
	 */
	public final Map<String, JSONObject> clinicDetails = new HashMap<String, JSONObject>();
	/** Clinic photos uploaded through upload_media_test.php, by file name. */
	public final Map<String, byte[]> uploads = new HashMap<String, byte[]>();
	/**
	 * Appointments, one store for both sides (Appointments.java): id, patient_id, doctor_id,
	 * clinic_id, date (yyyy-MM-dd), time ("hh:mm AM - hh:mm AM"), status (requested, accepted,
	 * cancelled), request_from (patient|doctor), complaint, notes.
	 */
	public final List<JSONObject> appointments = new ArrayList<JSONObject>();
	/**
	 * Items of the notification screens (patient_details.php / doctor_details.php with
	 * type=notification): "to" (patient|doctor), "user_id" (mobile), "read", and the keys the
	 * NotificationsAdapters read (type, show_text, doctor_name, doctor_mobile, patient_mobile; for
	 * appointments also status, appointment_date, appointment_id, date, time, clinic_name, clinic_id).
	 */
	public final List<JSONObject> notices = new ArrayList<JSONObject>();
	/** My dentists: patient mobile -> dentist mobiles. */
	public final Map<String, List<String>> myDentists = new HashMap<String, List<String>>();
	/** Ratings of dentists (Patients.java): dentist mobile -> patient mobile -> stars (1 to 5). */
	public final Map<String, Map<String, Double>> ratings = new HashMap<String, Map<String, Double>>();
	/** The dentist's patient groups (DentistPatients.java): id, doctor_id, group_name, members (mobiles). */
	public final List<JSONObject> groups = new ArrayList<JSONObject>();
	/**
	 * Messages a dentist sent (messages.php): id, doctor_id, patient_id (mobiles), sent_to, message,
	 * created_date, name, sent_message_by, show_by_doctor. Each patient also gets a "message" notice.
	 */
	public final List<JSONObject> messages = new ArrayList<JSONObject>();
	/** Leave notices of dentists (enter_announce.php): id, doctor_id, start_date, end_date (yyyy-MM-dd), message, notify. */
	public final List<JSONObject> announcements = new ArrayList<JSONObject>();
	/** Special offers of dentists (enter_spoffer.php): id, doctor_id, offers, start_date, end_date (yyyy-MM-dd), notify. */
	public final List<JSONObject> offers = new ArrayList<JSONObject>();
	/** Diagnostics and treatment plans (enter_dnt.php): id, doctor_id, patient_id, dt (dd/MM/yyyy), tym, comp, diag, treatdone, treatplan. */
	public final List<JSONObject> plans = new ArrayList<JSONObject>();
	/** General notifications, one per seed item and member: id, seed_id, user_id (member id), title, description, target_url, status ("1" read). */
	public final List<JSONObject> generalNotices = new ArrayList<JSONObject>();
	/** The whole seed file, for the operator content other scripts read. */
	public final JSONObject seed;

	private final Random random = new Random();
	private int lastId = 100;

	State() {
		seed = loadSeed();
		JSONArray d = seed.optJSONArray("dentists");
		for (int i = 0; d != null && i < d.length(); i++) {
			JSONObject rec = newDentist(d.optJSONObject(i));
			JSONArray clinics = rec.optJSONArray("clinicInfo");
			for (int j = 0; j < clinics.length(); j++) {
				JSONObject c = clinics.optJSONObject(j);
				if (!c.has("clinic_id")) {
					put(c, "clinic_id", String.valueOf(nextId()));
				}
				put(c, "doctor_id", rec.optString("MOBILE1"));
				// every clinic column, as edit_clinic.php stores them (Accounts.clinics): no days, no hours
				if (!c.has("CLINIC_DAY")) {
					put(c, "CLINIC_DAY", new JSONArray());
				}
				for (int n = 1; n <= 7; n++) {
					if (!c.has("CLINIC_WORKING_HOUR" + n)) {
						put(c, "CLINIC_WORKING_HOUR" + n, JSONObject.NULL);
					}
				}
			}
			dentists.put(rec.optString("MOBILE1"), rec);
		}
		JSONArray b = seed.optJSONArray("broadcasts");
		for (int i = 0; b != null && i < b.length(); i++) {
			broadcasts.add(b.optJSONObject(i));
		}
	}

	private static JSONObject loadSeed() {
		try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
			if (in != null) {
				return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			}
			Path file = Paths.get("stubs", "backend", "seed.json");
			if (Files.exists(file)) {
				return new JSONObject(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
			}
		} catch (Exception e) {
			Backend.log("Cannot read seed.json: " + e);
		}
		return new JSONObject();
	}

	public int nextId() {
		return ++lastId;
	}

	public String digits(int n) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < n; i++) {
			s.append(random.nextInt(10));
		}
		return s.toString();
	}

	public String password() {
		return "pw" + digits(6);
	}

	/** A dentist record with every key present ("" when not given). */
	JSONObject newDentist(JSONObject from) {
		JSONObject rec = from != null ? from : new JSONObject();
		for (String k : DENTIST_KEYS) {
			if (!rec.has(k)) {
				put(rec, k, "");
			}
		}
		if (rec.optString("id").isEmpty()) {
			put(rec, "id", nextId());
		}
		if (rec.optString("MAILNO").isEmpty()) {
			put(rec, "MAILNO", "M" + rec.optString("id"));
		}
		if (!rec.has("clinicInfo")) {
			put(rec, "clinicInfo", new JSONArray());
		}
		return rec;
	}

	public JSONObject dentistByEmail(String email) {
		for (JSONObject d : dentists.values()) {
			if (email != null && email.length() > 0 && email.equalsIgnoreCase(d.optString("EMAIL1"))) {
				return d;
			}
		}
		return null;
	}

	static boolean isAppUser(JSONObject d) {
		return d != null && "1".equals(d.optString("APP_USER"));
	}

	/** A web-site member: on file with a password, not yet an app user. */
	static boolean isMember(JSONObject d) {
		return d != null && !isAppUser(d) && d.optString("PASSWORD").length() > 0;
	}

	/** Queues a notification for current_notification.php (userType "patient" or "doctor"). */
	public void notify(String userType, String userId, String text) {
		notifications.add(Backend.obj("user_type", userType, "user_id", userId, "show_text", text, "delivered", false));
	}

	/** The unread notices of a user ("patient" or "doctor"), newest first, for type=notification replies. */
	public JSONArray noticesFor(String to, String userId) {
		JSONArray a = new JSONArray();
		for (int i = notices.size() - 1; i >= 0; i--) {
			JSONObject n = notices.get(i);
			if (to.equals(n.optString("to")) && userId.equals(n.optString("user_id")) && !n.optBoolean("read")) {
				a.put(n);
			}
		}
		return a;
	}

	static void put(JSONObject o, String k, Object v) {
		try {
			o.put(k, v);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}
}
