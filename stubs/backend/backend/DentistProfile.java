// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The dentist's own profile and clinics: profile edit, password change, the web-site session
// check, and the clinic write-ups with their photos. Replies carry the keys Doctor_Edit_Profile,
// ChangePasswordActivity, More_Screen, EditClinicDetailsActivity and the ShowMoreClinicDetails
// screens read. Uploaded photos are kept in memory and served back under upload_clinic_image/.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;
import static backend.State.put;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class DentistProfile {

	/** Where the app puts and looks for the clinic photos (its host is swapped for ours). */
	static final String IMAGES = "/app/appservice_v5/new_smart/upload_clinic_image/";

	/** The write-up keys of a clinic, as update_clinic_details.php takes and get_clinic_details.php gives them. */
	static final String[] DETAILS = { "mission", "vission", "treatment", "facilities", "technology", "others" };

	private final Backend b;
	private final State s;

	DentistProfile(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("edit_doc_profile.php", this::editProfile);
		b.add("changepass.php", this::changePassword);
		b.add("check_session_validity.php", this::checkSession);
		b.add("get_clinic_details.php", this::clinicDetails);
		b.add("update_clinic_details.php", this::updateClinicDetails);
		b.serve("/app/appservice_v5/new_smart/upload_media_test.php", this::upload);
		b.serve(IMAGES, this::image);
	}

	// type=doctor, mobile, the doc_register.php profile fields, show_contacts, show_email; the
	// empty password is left alone
	JSONObject editProfile(Map<String, String> p) throws Exception {
		JSONObject d = s.dentists.get(get(p, "mobile"));
		if (!State.isAppUser(d)) {
			return msg("failure");
		}
		for (String[] k : Accounts.PROFILE_PARAMS) {
			d.put(k[1], get(p, k[0]));
		}
		d.put("show_contact", get(p, "show_contacts"));
		d.put("show_email", get(p, "show_email"));
		// the profile screens tick 24/7 for any value but "" (or "null")
		d.put("open_time", "1".equals(get(p, "open_time")) ? "1" : "");
		return msg("success");
	}

	// doctor_id (mobile), old_password, new_password; "success" is the string "true" or "false"
	JSONObject changePassword(Map<String, String> p) {
		JSONObject d = s.dentists.get(get(p, "doctor_id"));
		if (d == null || d.optString("PASSWORD").isEmpty()) {
			return obj("success", "false", "msg", "Dentist not found");
		}
		if (!d.optString("PASSWORD").equals(p.get("old_password"))) {
			return obj("success", "false", "msg", "Old password is incorrect");
		}
		put(d, "PASSWORD", p.get("new_password"));
		return obj("success", "true", "msg", "Password changed successfully");
	}

	// email, password, token, member_id, url (the web-site page to open; id too from the general
	// notices): the session of the last sign-in, with the current password, is good for the page
	JSONObject checkSession(Map<String, String> p) {
		JSONObject d = s.dentistByEmail(get(p, "email"));
		String token = d == null ? "" : d.optString("access_token");
		if (token.isEmpty() || !token.equals(get(p, "token")) || !d.optString("PASSWORD").equals(get(p, "password"))) {
			return msg("Session expired, please sign in again");
		}
		return obj("msg", "success", "redirect_url", get(p, "url"));
	}

	// doctor_id, clinic_id, clinic_name: any clinic's write-up, "" for what was never entered;
	// success 2 for no such clinic
	JSONObject clinicDetails(Map<String, String> p) throws Exception {
		String id = get(p, "clinic_id");
		boolean found = false;
		for (JSONObject d : s.dentists.values()) {
			found |= clinic(d, id) != null;
		}
		if (!found) {
			return obj("success", 2);
		}
		JSONObject stored = s.clinicDetails.get(id);
		JSONObject c = new JSONObject();
		for (String k : DETAILS) {
			c.put(k, stored == null ? "" : stored.optString(k));
		}
		for (int n = 1; n <= 5; n++) {
			c.put("img_clinic" + n, stored == null ? "" : served(stored.optString("img_clinic" + n)));
		}
		return obj("success", 1, "products", new JSONArray().put(c));
	}

	// doctor_id, clinic_id, clinic_name, clinic_img1..5 (URLs), the write-up: stored over the old one;
	// success 2 when the clinic is not the dentist's
	JSONObject updateClinicDetails(Map<String, String> p) throws Exception {
		String id = get(p, "clinic_id");
		if (clinic(s.dentists.get(get(p, "doctor_id")), id) == null) {
			return obj("success", 2);
		}
		JSONObject c = new JSONObject();
		for (String k : DETAILS) {
			c.put(k, get(p, k));
		}
		for (int n = 1; n <= 5; n++) {
			c.put("img_clinic" + n, get(p, "clinic_img" + n));
		}
		s.clinicDetails.put(id, c);
		return obj("success", 1);
	}

	static JSONObject clinic(JSONObject dentist, String clinicId) {
		JSONArray clinics = dentist == null ? null : dentist.optJSONArray("clinicInfo");
		for (int i = 0; clinics != null && i < clinics.length(); i++) {
			if (clinics.optJSONObject(i).optString("clinic_id").equals(clinicId)) {
				return clinics.optJSONObject(i);
			}
		}
		return null;
	}

	// a photo we hold is given under our own address; any other URL as stored
	String served(String url) {
		String name = url.substring(url.lastIndexOf('/') + 1);
		return url.contains("/upload_clinic_image/") && s.uploads.containsKey(name) ? b.url() + IMAGES + name : url;
	}

	// multipart file parts uploadedfile1..5, each kept under its file name; the app only logs the reply
	void upload(HttpExchange ex) throws IOException {
		String type = ex.getRequestHeaders().getFirst("Content-Type");
		String all = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		JSONArray saved = new JSONArray();
		if (type != null && type.contains("boundary=")) {
			String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].trim().replace("\"", "");
			for (String part : all.split("--" + boundary)) {
				int head = part.indexOf("\r\n\r\n");
				int file = part.indexOf("filename=\"");
				if (head < 0 || file < 0 || file > head) {
					continue;
				}
				String name = part.substring(file + 10, part.indexOf('"', file + 10));
				name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
				String content = part.substring(head + 4);
				if (content.endsWith("\r\n")) {
					content = content.substring(0, content.length() - 2);
				}
				synchronized (s) {
					s.uploads.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
				}
				saved.put(name);
			}
		}
		Backend.log("Uploaded clinic photos " + saved);
		reply(ex, 200, "application/json; charset=utf-8",
				obj("msg", saved.length() > 0 ? "success" : "failure", "files", saved).toString()
						.getBytes(StandardCharsets.UTF_8));
	}

	// GET upload_clinic_image/<name>; plain bytes, as the app reads them from URL.getContent()
	void image(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] data;
		synchronized (s) {
			data = s.uploads.get(path.substring(path.lastIndexOf('/') + 1));
		}
		if (data == null) {
			reply(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
		} else {
			reply(ex, 200, "application/octet-stream", data);
		}
	}

	static void reply(HttpExchange ex, int status, String type, byte[] out) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(out);
		}
	}
}
