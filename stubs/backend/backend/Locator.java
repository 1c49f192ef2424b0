// Stand-in for the app's PHP back end, for tests and the start command; not the real service.
// The dentist locator: search of the directory (State.dentists: the seed's entries and web members
// plus the dentists who signed up in the app) by name, area or pin code with the advanced and
// campaign filters, a page at a time; the SMS appointment request; and the ratings patients give.
// Replies carry the keys DentistLocator_HomeScreen, Result_Screen, AskRateDialogFragment and
// Doctor_details_view read.
package backend;

import static backend.Accounts.get;
import static backend.Accounts.msg;
import static backend.Backend.obj;

import java.time.LocalDate;
import java.time.Year;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

final class Locator {

	/** Results a page; longer than a screen, so the list can scroll to its end. */
	static final int PAGE = 10;

	private final Backend b;
	private final State s;

	Locator(Backend b, State s) {
		this.b = b;
		this.s = s;
	}

	void register() {
		b.add("locator_api.php", this::search);
		b.add("sendsms.php", this::smsRequest);
		b.add("insert_doctor_rating.php", this::rate);
		b.add("check_doctor_rating.php", this::checkRating);
		b.add("get_doctor_rating.php", this::rating);
	}

	// ---- search

	// name, area, pin (the ones given must all match), yrs_exp ("0" any, "3", "5", "7", "10",
	// "above"), open_time ("1" 24x7), gender ("Any"/"" any), speciality, special_offers ("1"),
	// ratings (minimum, e.g. "4.0"), ohm ("yes" campaign dentists only), page_no (from 1)
	JSONObject search(Map<String, String> p) throws Exception {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject d : s.dentists.values()) {
			if (matches(d, p)) {
				found.add(d);
			}
		}
		int page = 1;
		try {
			page = Math.max(1, Integer.parseInt(get(p, "page_no")));
		} catch (NumberFormatException e) {
		}
		JSONArray data = new JSONArray();
		for (int i = (page - 1) * PAGE; i < found.size() && i < page * PAGE; i++) {
			data.put(entry(found.get(i)));
		}
		return data.length() == 0 ? obj("message", "No Data") : obj("message", "success", "data", data);
	}

	boolean matches(JSONObject d, Map<String, String> p) throws Exception {
		String name = get(p, "name").toLowerCase(Locale.ROOT);
		String area = get(p, "area").toLowerCase(Locale.ROOT);
		String pin = get(p, "pin");
		if (name.isEmpty() && area.isEmpty() && pin.isEmpty()) {
			return false;
		}
		if (!name.isEmpty() && !fullName(d).toLowerCase(Locale.ROOT).contains(name)) {
			return false;
		}
		StringBuilder places = new StringBuilder(d.optString("PREFSTATE") + " " + d.optString("CITY"));
		boolean pinFound = pin.equals(d.optString("PINCODE"));
		JSONArray clinics = d.optJSONArray("clinicInfo");
		for (int i = 0; clinics != null && i < clinics.length(); i++) {
			JSONObject c = clinics.getJSONObject(i);
			for (String k : new String[] { "PREFADD1", "PREFADD2", "PREFADD3", "PREFADD4", "PREFCITY" }) {
				places.append(' ').append(c.optString(k));
			}
			pinFound |= pin.equals(c.optString("PINCODE"));
		}
		if (!area.isEmpty() && !places.toString().toLowerCase(Locale.ROOT).contains(area)) {
			return false;
		}
		if (!pin.isEmpty() && !pinFound) {
			return false;
		}
		if (get(p, "ohm").equals("yes") && !"1".equals(d.optString("ohm"))) {
			return false;
		}
		String gender = get(p, "gender");
		if (!gender.isEmpty() && !gender.equalsIgnoreCase("Any") && !gender.equalsIgnoreCase(d.optString("GENDER"))) {
			return false;
		}
		String speciality = get(p, "speciality").toLowerCase(Locale.ROOT);
		if (!speciality.isEmpty() && !d.optString("specialities").toLowerCase(Locale.ROOT).contains(speciality)) {
			return false;
		}
		if (get(p, "open_time").equals("1") && !"1".equals(d.optString("open_time"))) {
			return false;
		}
		if (get(p, "special_offers").equals("1") && offer(d) == null) {
			return false;
		}
		if (!get(p, "ratings").isEmpty() && Double.parseDouble(get(p, "ratings")) > 0) {
			Double avg = average(d.optString("MOBILE1"));
			if (avg == null || avg < Double.parseDouble(get(p, "ratings"))) {
				return false;
			}
		}
		String yrs = get(p, "yrs_exp");
		if (!yrs.isEmpty() && !yrs.equals("0")) {
			int start;
			try {
				start = Integer.parseInt(d.optString("start_year"));
			} catch (NumberFormatException e) {
				return false;
			}
			int exp = Year.now().getValue() - start;
			int[] range = yrs.equals("3") ? new int[] { 0, 3 } : yrs.equals("5") ? new int[] { 4, 5 }
					: yrs.equals("7") ? new int[] { 6, 7 } : yrs.equals("10") ? new int[] { 8, 10 }
							: new int[] { 11, Integer.MAX_VALUE };
			if (exp < range[0] || exp > range[1]) {
				return false;
			}
		}
		return true;
	}

	static String fullName(JSONObject d) {
		return (d.optString("FNAME") + " " + d.optString("LNAME")).trim();
	}

	/** The dentist's offer running today, if any (State.offers). */
	JSONObject offer(JSONObject d) {
		String today = LocalDate.now().toString();
		for (JSONObject o : s.offers) {
			if (o.optString("doctor_id").equals(d.optString("MOBILE1")) && o.optString("start_date").compareTo(today) <= 0
					&& o.optString("end_date").compareTo(today) >= 0) {
				return o;
			}
		}
		return null;
	}

	/** One result as the locator screens read it; the address is the first clinic's. */
	JSONObject entry(JSONObject d) throws Exception {
		JSONArray clinics = d.optJSONArray("clinicInfo");
		JSONObject c = clinics != null && clinics.length() > 0 ? clinics.getJSONObject(0) : null;
		String specialities = d.optString("specialities");
		if (specialities.startsWith("[")) {
			JSONArray a = new JSONArray(specialities);
			List<String> names = new ArrayList<String>();
			for (int i = 0; i < a.length(); i++) {
				names.add(a.getString(i));
			}
			specialities = String.join(", ", names);
		}
		Double avg = average(d.optString("MOBILE1"));
		JSONObject e = obj("id", d.optString("id"), "MAILNO", d.optString("MAILNO"),
				"TITLE", d.optString("TITLE").isEmpty() ? "Dr." : d.optString("TITLE"), "NAME", fullName(d),
				"STATUS", d.optString("STATUS"), "PREFSTATE", d.optString("PREFSTATE"), "MEM_TYP", d.optString("MEM_TYP"),
				"MOBILE_WEB", "", "MOBILE1", d.optString("MOBILE1"), "MOBILE2", d.optString("MOBILE2"),
				"TEL1", d.optString("TEL1"), "TEL2", d.optString("TEL2"),
				"EMAIL1", "0".equals(d.optString("show_email")) ? "" : d.optString("EMAIL1"),
				"BRANCH", d.optString("BRANCH"), "REGION", d.optString("REGION"), "SMS_CODE", d.optString("SMS_CODE"),
				"APP_USER", State.isAppUser(d) ? 1 : 0, "ohm", "1".equals(d.optString("ohm")) ? "1" : "0",
				"RATING", avg == null ? "" : String.format(Locale.US, "%.1f", avg), "GENDER", d.optString("GENDER"),
				"specialization", specialities,
				"CADDRESS1", c != null ? c.optString("PREFADD1") : d.optString("ADDRESS1"),
				"CADDRESS2", c != null ? c.optString("PREFADD2") : d.optString("ADDRESS2"),
				"CADDRESS3", c != null ? c.optString("PREFADD3") : d.optString("ADDRESS3"),
				"CADDRESS4", c != null ? c.optString("PREFADD4") : d.optString("ADDRESS4"),
				"CCITY", c != null ? c.optString("PREFCITY") : d.optString("CITY"),
				"CPINCODE", c != null ? c.optString("PINCODE") : d.optString("PINCODE"),
				"bds_flag", "YES".equalsIgnoreCase(d.optString("bds_flag")) ? "YES" : "",
				"mds_flag", "YES".equalsIgnoreCase(d.optString("mds_flag")) ? "YES" : "",
				"bds_pratice_focus", d.optString("bds_pratice_focus"), "mds_pratice_focus", d.optString("mds_pratice_focus"),
				"additional_qualification", d.optString("additional_qualification"),
				"FULLTIME", "1".equals(d.optString("open_time")) ? "1" : "0", "START_YEAR", d.optString("start_year"));
		JSONObject o = offer(d);
		e.put("SPECIAL_OFFER", o == null ? "0" : "1");
		if (o != null) {
			e.put("SPECIAL_OFFER_DESC", o.optString("offers"));
			e.put("SPECIAL_OFFER_START_DATE", o.optString("start_date"));
			e.put("SPECIAL_OFFER_END_DATE", o.optString("end_date"));
		}
		return e;
	}

	// ---- SMS request to a dentist without the app's calendar

	// patient_id, doctor_id, appo_date (d-M-yyyy), appo_time (h:mm am/pm): the request goes by SMS
	JSONObject smsRequest(Map<String, String> p) {
		String doctor = get(p, "doctor_id");
		if (!s.dentists.containsKey(doctor) || get(p, "appo_date").isEmpty() || get(p, "appo_time").isEmpty()) {
			return msg("failure");
		}
		Backend.log("SMS appointment request for " + doctor + ": " + get(p, "appo_date") + " " + get(p, "appo_time")
				+ " from " + get(p, "patient_id"));
		return msg("success");
	}

	// ---- ratings

	Double average(String doctor) {
		Map<String, Double> r = s.ratings.get(doctor);
		if (r == null || r.isEmpty()) {
			return null;
		}
		double sum = 0;
		for (double v : r.values()) {
			sum += v;
		}
		return sum / r.size();
	}

	// patient_id, doctor_id, user_rating (1 to 5): success 1 rated, 11 revised; 2 / 12 refused
	JSONObject rate(Map<String, String> p) {
		String doctor = get(p, "doctor_id");
		String patient = get(p, "patient_id");
		Map<String, Double> r = s.ratings.get(doctor);
		boolean revise = r != null && r.containsKey(patient);
		double stars;
		try {
			stars = Double.parseDouble(get(p, "user_rating"));
		} catch (NumberFormatException e) {
			stars = 0;
		}
		if (!s.dentists.containsKey(doctor) || !s.patients.containsKey(patient) || stars < 1 || stars > 5) {
			return obj("success", revise ? 12 : 2);
		}
		s.ratings.computeIfAbsent(doctor, k -> new HashMap<String, Double>()).put(patient, stars);
		return obj("success", revise ? 11 : 1);
	}

	// patient_id, doctor_id: success 1 with the patient's rating, 2 when not rated yet
	JSONObject checkRating(Map<String, String> p) {
		Map<String, Double> r = s.ratings.get(get(p, "doctor_id"));
		Double stars = r == null ? null : r.get(get(p, "patient_id"));
		return stars == null ? obj("success", 2) : obj("success", 1, "rating", String.valueOf(stars));
	}

	// doctor_id: success 1 with the count and sum of the ratings, 2 when nobody rated yet
	JSONObject rating(Map<String, String> p) {
		Map<String, Double> r = s.ratings.get(get(p, "doctor_id"));
		if (r == null || r.isEmpty()) {
			return obj("success", 2);
		}
		double sum = 0;
		for (double v : r.values()) {
			sum += v;
		}
		return obj("success", 1, "products",
				new JSONArray().put(obj("rate_cnt", String.valueOf(r.size()), "sum_rate", String.valueOf(sum))));
	}
}
