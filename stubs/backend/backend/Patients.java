// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The patient's own scripts: my dentists (State.myDentists: add from the locator, list, remove),
// the patient's profile (read back and edit, over the record patient_profile_register.php stored)
// and the patient's notification items (State.notices, left by the appointment and message
// scripts). Replies carry the keys Result_Screen, My_Dr, MyDrCustomAdapter, Patient_View_Profile,
// Edit_Patient_Profile and Patient_Notifications read.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;
import static backend.State.put;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Patients {

	private final Backend b;
	private final State s;

	Patients(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("add_doctor.php", this::addDentist);
		b.add("my_dentist.php", this::myDentists);
		b.add("remove_my_dentists.php", this::removeDentist);
		b.add("patient_details.php", this::details);
		b.add("edit_profile.php", this::editProfile);
		new Locator(b, s).register();
	}

	// ---- my dentists

	// doctor_id, patient_id (mobiles)
	JSONObject addDentist(Map<String, String> p) {
		String doctor = get(p, "doctor_id");
		String patient = get(p, "patient_id");
		if (!s.dentists.containsKey(doctor) || !s.patients.containsKey(patient)) {
			return msg("failure");
		}
		List<String> mine = s.myDentists.computeIfAbsent(patient, k -> new ArrayList<String>());
		if (!mine.contains(doctor)) {
			mine.add(doctor);
		}
		return msg("success");
	}

	// patient_id: data [{id, NAME, MOBILE1}]
	JSONObject myDentists(Map<String, String> p) {
		JSONArray data = new JSONArray();
		List<String> mine = s.myDentists.get(get(p, "patient_id"));
		for (int i = 0; mine != null && i < mine.size(); i++) {
			JSONObject d = s.dentists.get(mine.get(i));
			if (d != null) {
				data.put(obj("id", d.optString("id"), "NAME", Locator.fullName(d), "MOBILE1", d.optString("MOBILE1")));
			}
		}
		return data.length() == 0 ? msg("No dentist") : obj("msg", "success", "data", data);
	}

	// patient_id, doctor_id
	JSONObject removeDentist(Map<String, String> p) {
		List<String> mine = s.myDentists.get(get(p, "patient_id"));
		return mine != null && mine.remove(get(p, "doctor_id")) ? msg("success") : msg("failure");
	}

	// ---- the patient's details

	// type=profile&patient_id: data [the stored record, keys as patient_profile_register.php and
	// edit_profile.php take them]; type=notification&patient_id: the patient's unread notices
	JSONObject details(Map<String, String> p) throws Exception {
		JSONObject pt = s.patients.get(get(p, "patient_id"));
		if (pt == null) {
			return msg("failure");
		}
		if ("notification".equals(get(p, "type"))) {
			JSONArray n = s.noticesFor("patient", get(p, "patient_id"));
			return n.length() == 0 ? msg("no notification") : obj("msg", "success", "data", n);
		}
		if (!"profile".equals(get(p, "type"))) {
			return msg("failure");
		}
		return obj("msg", "success", "data", new JSONArray().put(new JSONObject(pt.toString())));
	}

	// type=patient, mobile and the profile fields: stored over the old ones; the optional second
	// mobile and e-mail are cleared when not sent
	JSONObject editProfile(Map<String, String> p) {
		JSONObject pt = s.patients.get(get(p, "mobile"));
		if (pt == null || !"patient".equals(get(p, "type"))) {
			return msg("failure");
		}
		put(pt, "mobile2", "");
		put(pt, "email2", "");
		for (Map.Entry<String, String> e : p.entrySet()) {
			if (!e.getKey().equals("type")) {
				put(pt, e.getKey(), e.getValue());
			}
		}
		return msg("success");
	}
}
