// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The account scripts: sign-in, patient and dentist sign-up with SMS / e-mail verification,
// the dentist's profile and clinics, forgotten passwords, feedback, the time format and the two
// notification scripts the background service polls. Replies carry the keys SelectUserScreen,
// Create_Patient_Profile, Doctor_Profile_Create_Screen, ExtraCLinicListActivity, the clinic
// screens, FeedBackToAPI, CustumizeTime and NotificationService read.
package backend;

import static backend.Backend.obj;
import static backend.State.put;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Accounts {

	/** Verification codes have as many digits as the app's code field expects. */
	static final int CODE_DIGITS = 4;

	/** doc_register.php parameter -> dentist record key. */
	static final String[][] PROFILE_PARAMS = { { "fname", "FNAME" }, { "lname", "LNAME" }, { "mobile2", "MOBILE2" },
			{ "email", "EMAIL1" }, { "email2", "EMAIL2" }, { "gender", "GENDER" }, { "bds_flag", "bds_flag" },
			{ "bds_practice", "bds_pratice_focus" }, { "mds_flag", "mds_flag" }, { "mds_focus", "mds_pratice_focus" },
			{ "add_qual", "additional_qualification" }, { "dci_no", "dci_number" }, { "spec", "specialities" },
			{ "ins_flag", "institution_flag" }, { "ins_name", "institution_name" }, { "designation", "designation" },
			{ "ins_flag2", "institution_flag2" }, { "ins_name2", "institution_name2" },
			{ "designation2", "designation2" }, { "ins_flag3", "institution_flag3" },
			{ "ins_name3", "institution_name3" }, { "designation3", "designation3" }, { "open_time", "open_time" },
			{ "start_month", "start_month" }, { "start_year", "start_year" } };

	/** Web-member login data key -> dentist record key (main_login_doctor.php, App_User 0). */
	static final String[][] MEMBER_DATA = { { "ACADQUALI", "additional_qualification" }, { "DCINO", "dci_number" },
			{ "DSGN1", "designation" }, { "DSGN2", "designation2" }, { "DSGN3", "designation3" },
			{ "EMAIL", "EMAIL1" }, { "GENDER", "GENDER" }, { "INST1", "institution_name" },
			{ "INST2", "institution_name2" }, { "INST3", "institution_name3" }, { "MEM_TYP", "MEM_TYP" },
			{ "MEMBNO", "MAILNO" }, { "MOBILE", "MOBILE1" }, { "LNAME", "LNAME" }, { "FNAME", "FNAME" },
			{ "SPECIALIZATION", "specialities" }, { "STATE", "PREFSTATE" }, { "TEL1", "TEL1" }, { "TEL2", "TEL2" },
			{ "TITLE", "TITLE" }, { "ADDRESS1", "ADDRESS1" }, { "ADDRESS2", "ADDRESS2" }, { "ADDRESS3", "ADDRESS3" },
			{ "ADDRESS4", "ADDRESS4" }, { "CITY", "CITY" }, { "PINCODE", "PINCODE" } };

	private final Backend b;
	private final State s;

	Accounts(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("main_login_doctor.php", this::loginDoctor);
		b.add("main_login.php", this::loginPatient);
		b.add("mobile_register.php", this::mobileRegister);
		b.add("check_sms_code.php", this::checkSmsCode);
		b.add("patient_profile_register.php", this::patientRegister);
		b.add("verify.php", this::verifyDentist);
		b.add("verification.php", this::verifyDentist);
		b.add("verify_email.php", this::verifyEmail);
		b.add("check_verification.php", this::checkVerification);
		b.add("new_service_doctor.php", this::directoryEntry);
		b.add("doc_register.php", this::dentistRegister);
		b.add("doctor_details.php", this::dentistDetails);
		b.add("edit_clinic.php", this::addClinics);
		b.add("delete_clinic.php", this::deleteClinic);
		b.add("forgot_password.php", this::forgotPassword);
		b.add("forgot_password_doctor.php", this::forgotPasswordDentist);
		b.add("feedback.php", this::feedback);
		b.add("send_format.php", this::timeFormat);
		b.add("colgate_notification.php", this::broadcast);
		b.add("current_notification.php", this::currentNotifications);
	}

	static String get(Map<String, String> p, String key) {
		String v = p.get(key);
		return v == null ? "" : v.trim();
	}

	static JSONObject msg(String m) {
		return obj("msg", m);
	}

	// ---- sign-in

	// type=doctor, email, password
	JSONObject loginDoctor(Map<String, String> p) throws Exception {
		JSONObject d = s.dentistByEmail(get(p, "email"));
		if (d == null || d.optString("PASSWORD").isEmpty() || !d.optString("PASSWORD").equals(p.get("password"))) {
			return msg("Incorrect Email ID or password");
		}
		String token = s.digits(16);
		put(d, "access_token", token);
		JSONObject r = obj("msg", "success", "access_token", token, "flag", d.optString("flag", "1"),
				"mobileverified", d.optString("mobileverified", "N"), "emailverified", d.optString("emailverified", "N"));
		if (State.isAppUser(d)) {
			r.put("App_User", 1);
			r.put("member_id", d.optString("MAILNO"));
			r.put("data", d.optString("MOBILE1"));
		} else {
			r.put("App_User", 0);
			r.put("data", memberData(d));
		}
		return r;
	}

	// the web member's data object; every key must be there, clinics 1-3 as C*, C*2*, C*3*
	JSONObject memberData(JSONObject d) throws Exception {
		JSONObject data = obj("id", d.optInt("id"));
		for (String[] k : MEMBER_DATA) {
			data.put(k[0], d.optString(k[1]));
		}
		JSONArray clinics = d.optJSONArray("clinicInfo");
		String[] n = { "", "2", "3" };
		for (int i = 0; i < 3; i++) {
			JSONObject c = clinics != null && i < clinics.length() ? clinics.getJSONObject(i) : new JSONObject();
			for (int a = 1; a <= 4; a++) {
				data.put("CADDRESS" + n[i] + a, c.optString("PREFADD" + a));
			}
			data.put("CCITY" + n[i], c.optString("PREFCITY"));
			data.put("CSTATE" + n[i], c.has("PREFADD1") ? d.optString("PREFSTATE") : "");
			data.put("CTEL" + n[i] + "1", c.optString("CLINIC_CONTACT"));
			data.put("CTEL" + n[i] + "2", "");
			data.put("CPINCODE" + n[i], c.optString("PINCODE"));
		}
		return data;
	}

	// type=patient, mobile, password
	JSONObject loginPatient(Map<String, String> p) {
		JSONObject pt = s.patients.get(get(p, "mobile"));
		if (pt == null || !pt.optString("password").equals(p.get("password"))) {
			return msg("Incorrect Mobile number or password");
		}
		return msg("success");
	}

	// ---- patient sign-up (also the dentist's "resend code")

	// ltype=patient|doctor, mobile, email
	JSONObject mobileRegister(Map<String, String> p) {
		String m = get(p, "mobile");
		String ltype = "doctor".equalsIgnoreCase(get(p, "ltype")) ? "doctor" : "patient";
		boolean patient = ltype.equals("patient");
		if (s.patients.containsKey(m)) {
			return msg(patient ? "mobile no already exists" : "Number already exists in Patient profile");
		}
		if (State.isAppUser(s.dentists.get(m))) {
			return msg(patient ? "Number already exists in Doctor profile" : "mobile no already exists");
		}
		JSONObject r = s.pending.get(m);
		if (r == null || !r.optString("ltype").equals(ltype)) {
			r = obj("ltype", ltype, "type", "new", "email", get(p, "email"));
			s.pending.put(m, r);
		}
		sendSmsCode(m, r);
		return msg("success");
	}

	void sendSmsCode(String mobile, JSONObject r) {
		String code = s.digits(CODE_DIGITS);
		put(r, "code", code);
		// In this stub the code is only written to the log, not sent by SMS, so a tester reads it
		// there; checkSmsCode and checkVerification accept no other code for this mobile.
		Backend.log("SMS code for " + mobile + ": " + code);
	}

	// type, mobile, code
	JSONObject checkSmsCode(Map<String, String> p) {
		JSONObject r = s.pending.get(get(p, "mobile"));
		if (r == null || !r.optString("code").equals(get(p, "code"))) {
			return msg("Incorrect verification code");
		}
		put(r, "verified", true);
		return msg("success");
	}

	// name, lname, mobile, email, password, gender, dob, ... (the questionnaire); stored as sent
	JSONObject patientRegister(Map<String, String> p) {
		String m = get(p, "mobile");
		if (s.patients.containsKey(m)) {
			return msg("patient profile exists");
		}
		JSONObject r = s.pending.get(m);
		if (r == null || !r.optBoolean("verified")) {
			return msg("mobile number not verified");
		}
		JSONObject pt = new JSONObject();
		for (Map.Entry<String, String> e : p.entrySet()) {
			put(pt, e.getKey(), e.getValue());
		}
		put(pt, "id", s.nextId());
		put(pt, "flag", "1");
		s.patients.put(m, pt);
		s.pending.remove(m);
		return msg("success");
	}

	// ---- dentist sign-up

	// verify.php (type=new) and verification.php (type=web, a web member): ltype=doctor, mobile, email.
	// "status" is always there; 1 sends the app to the dentist sign-in.
	JSONObject verifyDentist(Map<String, String> p) {
		String m = get(p, "mobile");
		String email = get(p, "email");
		boolean web = "web".equals(get(p, "type"));
		JSONObject byMobile = s.dentists.get(m);
		JSONObject byEmail = s.dentistByEmail(email);
		if (s.patients.containsKey(m)) {
			return obj("msg", "Number already exists in Patient profile", "status", 0);
		}
		if (web) {
			if (byEmail == null || !State.isMember(byEmail)) {
				return obj("msg", "Web member not found", "status", 0);
			}
			if (byMobile != null && byMobile != byEmail) {
				return obj("msg", "User Mobile Already Exist", "status", 0);
			}
		} else {
			if (State.isAppUser(byMobile)) {
				return obj("msg", "User Mobile Already Exist, please sign in", "status", 1);
			}
			if (State.isAppUser(byEmail)) {
				return obj("msg", "User Email Already Exist, please sign in", "status", 1);
			}
			if (State.isMember(byMobile)) {
				return obj("msg", "User Mobile Already Exist", "status", 0);
			}
			if (State.isMember(byEmail)) {
				return obj("msg", "User Email Already Exist", "status", 0);
			}
		}
		boolean emailVerified = web && "Y".equals(byEmail.optString("emailverified"));
		JSONObject r = obj("ltype", "doctor", "type", web ? "web" : "new", "email", email, "email_verified", emailVerified);
		s.pending.put(m, r);
		sendSmsCode(m, r);
		if (!emailVerified) {
			String code = s.digits(CODE_DIGITS);
			put(r, "email_code", code);
			// The verification link is only logged here, not e-mailed; opening it by hand is the
			// only way verifyEmail sets email_verified, which checkVerification needs before it
			// marks the mobile verified.
			Backend.log("EMAIL link for " + email + ": " + b.url() + "/app/appservice_v5/verify_email.php?email="
					+ URLEncoder.encode(email, StandardCharsets.UTF_8) + "&code=" + code);
		}
		return obj("msg", "success", "status", 0);
	}

	// the link in the verification e-mail (opened outside the app): email, code
	JSONObject verifyEmail(Map<String, String> p) {
		for (JSONObject r : s.pending.values()) {
			if (r.optString("email").equalsIgnoreCase(get(p, "email")) && r.has("email_code")
					&& r.optString("email_code").equals(get(p, "code"))) {
				put(r, "email_verified", true);
				return msg("success");
			}
		}
		return msg("failure");
	}

	// type, mobile, code, email
	JSONObject checkVerification(Map<String, String> p) {
		JSONObject r = s.pending.get(get(p, "mobile"));
		if (r == null || !r.optString("code").equals(get(p, "code"))) {
			return msg("Incorrect verification code");
		}
		if (!r.optBoolean("email_verified")) {
			return msg("email not verified");
		}
		put(r, "verified", true);
		return msg("success");
	}

	// ?doctor_id=mobile: prefill for a new sign-up from a directory entry with that mobile
	JSONObject directoryEntry(Map<String, String> p) throws Exception {
		JSONObject d = s.dentists.get(get(p, "doctor_id"));
		if (d == null || State.isAppUser(d) || State.isMember(d)) {
			return msg("failure");
		}
		JSONObject e = obj("NAME", (d.optString("FNAME") + " " + d.optString("LNAME")).trim());
		for (String k : new String[] { "FNAME", "LNAME", "EMAIL1", "MOBILE2", "EMAIL2", "GENDER", "clinicInfo" }) {
			e.put(k, d.get(k));
		}
		return obj("msg", "success", "data", new JSONArray().put(e));
	}

	// type=new|web, the profile fields, member_id (web), doctor_address={"address":[clinic...]}; the
	// password ("" from the app) is made here and e-mailed with the login information
	JSONObject dentistRegister(Map<String, String> p) throws Exception {
		String m = get(p, "mobile");
		JSONObject r = s.pending.get(m);
		boolean verified = r != null && r.optBoolean("verified");
		JSONObject d;
		if ("web".equals(get(p, "type"))) {
			// a member whose mobile is already verified comes here straight from the sign-in
			d = s.dentistByEmail(r != null ? r.optString("email") : get(p, "email"));
			if (!State.isMember(d)) {
				return msg("Web member not found");
			}
			if (!verified && !(m.equals(d.optString("MOBILE1")) && "Y".equals(d.optString("mobileverified")))) {
				return msg("Mobile number not verified");
			}
			s.dentists.remove(d.optString("MOBILE1"));
		} else {
			if (!verified) {
				return msg("Mobile number not verified");
			}
			d = s.dentists.get(m);
			if (State.isAppUser(d) || State.isMember(d)) {
				return msg("User Mobile Already Exist");
			}
			d = s.newDentist(d);
		}
		for (String[] k : PROFILE_PARAMS) {
			d.put(k[1], get(p, k[0]));
		}
		if (get(p, "password").length() > 0) {
			d.put("PASSWORD", get(p, "password"));
		} else if (d.optString("PASSWORD").isEmpty()) {
			d.put("PASSWORD", s.password());
		}
		d.put("MOBILE1", m);
		d.put("TITLE", "Dr.");
		d.put("STATUS", "Active");
		d.put("APP_USER", "1");
		d.put("show_email", "1");
		d.put("show_contact", "1");
		d.put("mobileverified", "Y");
		d.put("emailverified", "Y");
		d.put("clinicInfo", clinics(get(p, "doctor_address"), m, new JSONArray()));
		s.dentists.put(m, d);
		s.pending.remove(m);
		// The password, whether sent or made by s.password(), is only written to the log rather
		// than e-mailed, so signing in through loginDoctor needs the value from the log.
		Backend.log("EMAIL password for " + d.optString("EMAIL1") + ": " + d.optString("PASSWORD"));
		return msg("success");
	}

	// {"address":[{name,address,city,pincode,working_day:[days],working_hr1..7:[slots]}]} -> clinicInfo
	JSONArray clinics(String json, String mobile, JSONArray into) throws Exception {
		JSONArray a = json.isEmpty() ? new JSONArray() : new JSONObject(json).optJSONArray("address");
		for (int i = 0; a != null && i < a.length(); i++) {
			JSONObject c = a.getJSONObject(i);
			JSONObject ci = obj("clinic_id", String.valueOf(s.nextId()), "CLINIC_NAME", c.optString("name"),
					"CLINIC_CONTACT", mobile, "doctor_id", mobile, "PINCODE", c.optString("pincode"),
					"PREFADD1", c.optString("address"), "PREFADD2", "", "PREFADD3", "", "PREFADD4", "",
					"PREFCITY", c.optString("city"), "CLINIC_DAY",
					c.has("working_day") ? c.getJSONArray("working_day") : new JSONArray());
			for (int n = 1; n <= 7; n++) {
				ci.put("CLINIC_WORKING_HOUR" + n, c.has("working_hr" + n) ? c.get("working_hr" + n) : JSONObject.NULL);
			}
			into.put(ci);
		}
		return into;
	}

	// ?type=profile&doctor_id=mobile; type=notification lists the dentist's notification items
	JSONObject dentistDetails(Map<String, String> p) throws Exception {
		JSONObject d = s.dentists.get(get(p, "doctor_id"));
		if (d != null && "notification".equals(get(p, "type"))) {
			JSONArray n = s.noticesFor("doctor", d.optString("MOBILE1"));
			return n.length() == 0 ? msg("no notification") : obj("msg", "success", "data", n);
		}
		if (d == null || !"profile".equals(get(p, "type"))) {
			return msg("failure");
		}
		// the patient's screens read the specialities as a JSON array
		JSONObject r = new JSONObject(d.toString());
		String sp = d.optString("specialities");
		r.put("specialities", sp.isEmpty() || sp.startsWith("[") ? sp : new JSONArray().put(sp).toString());
		return obj("msg", "success", "data", new JSONArray().put(r));
	}

	// mobile, doctor_address with the new clinics only
	JSONObject addClinics(Map<String, String> p) throws Exception {
		JSONObject d = s.dentists.get(get(p, "mobile"));
		if (d == null) {
			return msg("failure");
		}
		clinics(get(p, "doctor_address"), d.optString("MOBILE1"), d.getJSONArray("clinicInfo"));
		return msg("success");
	}

	// ?doctor_id=mobile&clinic_id=
	JSONObject deleteClinic(Map<String, String> p) throws Exception {
		JSONObject d = s.dentists.get(get(p, "doctor_id"));
		JSONArray clinics = d == null ? new JSONArray() : d.getJSONArray("clinicInfo");
		for (int i = 0; i < clinics.length(); i++) {
			if (clinics.getJSONObject(i).optString("clinic_id").equals(get(p, "clinic_id"))) {
				clinics.remove(i);
				return msg("success");
			}
		}
		return msg("Clinic not found");
	}

	// ---- forgotten passwords: the stored password is sent again

	// type, mobile
	JSONObject forgotPassword(Map<String, String> p) {
		String m = get(p, "mobile");
		JSONObject u = "doctor".equals(get(p, "type")) ? s.dentists.get(m) : s.patients.get(m);
		String pw = u == null ? "" : u.optString(u.has("PASSWORD") ? "PASSWORD" : "password");
		if (pw.isEmpty()) {
			return msg("Mobile No. does not exist");
		}
		// The stored password is only logged in this stub; no SMS goes out, and the reply is
		// "success" whenever a non-empty password is found.
		Backend.log("SMS password for " + m + ": " + pw);
		return msg("success");
	}

	// email OR mobile; success is status "0"
	JSONObject forgotPasswordDentist(Map<String, String> p) {
		boolean byEmail = p.containsKey("email");
		String to = get(p, byEmail ? "email" : "mobile");
		JSONObject d = byEmail ? s.dentistByEmail(to) : s.dentists.get(to);
		if (d == null || d.optString("PASSWORD").isEmpty()) {
			return obj("status", "1", "msg", (byEmail ? "Email ID" : "Mobile No") + " does not exist");
		}
		// Whether the lookup was by e-mail or mobile, the password is only logged here and nothing
		// is delivered; status "0" is returned all the same.
		Backend.log((byEmail ? "EMAIL" : "SMS") + " password for " + to + ": " + d.optString("PASSWORD"));
		return obj("status", "0", "msg", "Password sent");
	}

	// ---- the rest of the account jobs

	// fname, lname, email, mobile, city, pincode, comments, platform
	JSONObject feedback(Map<String, String> p) {
		JSONObject f = new JSONObject();
		for (Map.Entry<String, String> e : p.entrySet()) {
			put(f, e.getKey(), e.getValue());
		}
		s.feedback.add(f);
		return msg("success");
	}

	// id (mobile), from (patient|doctor), format ("1" 12 h, "2" 24 h)
	JSONObject timeFormat(Map<String, String> p) {
		String id = get(p, "id");
		JSONObject u = "doctor".equals(get(p, "from")) ? s.dentists.get(id) : s.patients.get(id);
		String f = get(p, "format");
		if (u == null || !(f.equals("1") || f.equals("2"))) {
			return msg("failure");
		}
		put(u, "flag", f);
		return obj("msg", "success", "flag", f);
	}

	// user_type, user_id: the next general message not yet delivered to this user (success 1), once
	JSONObject broadcast(Map<String, String> p) {
		String type = get(p, "user_type");
		String user = type + "/" + get(p, "user_id");
		for (JSONObject m : s.broadcasts) {
			String to = m.optString("user_type", "all");
			if ((to.equals("all") || to.equals(type)) && s.broadcastsDelivered.add(m.optString("id") + "/" + user)) {
				return obj("success", 1, "msg", m.optString("msg"), "products", new JSONArray());
			}
		}
		return obj("success", 0, "msg", "No new message");
	}

	// ?patient_id=M or ?doctor_id=M: the undelivered items, then marked delivered
	JSONObject currentNotifications(Map<String, String> p) {
		String type = p.containsKey("patient_id") ? "patient" : "doctor";
		String id = get(p, type + "_id");
		JSONArray data = new JSONArray();
		for (JSONObject n : s.notifications) {
			if (!n.optBoolean("delivered") && type.equals(n.optString("user_type")) && id.equals(n.optString("user_id"))) {
				put(n, "delivered", true);
				data.put(obj("show_text", n.optString("show_text")));
			}
		}
		return data.length() == 0 ? msg("No new notification") : obj("msg", "success", "data", data);
	}
}
