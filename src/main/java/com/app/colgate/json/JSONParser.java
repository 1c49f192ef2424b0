/*
 * Wraps JSONfunctions.getJSONfromURL so callers get a parsed JSONObject instead of the raw reply
 * text.
 */
package com.app.colgate.json;

import com.app.colgate.util.JSONfunctions;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

import java.util.List;

public class JSONParser {

	/**
	 * Sends params as a form POST (every caller passes "POST") and parses the reply. Never returns
	 * null: a failed request or a reply that is not a JSON object gives an empty JSONObject.
	 */
	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		// method is never read; the non-null params are what make this a POST.
		String reply = JSONfunctions.getJSONfromURL(url, params);
		try {
			return new JSONObject(reply);
		} catch (Exception e) {
			e.printStackTrace();
			// A failed request also reaches here, since getJSONfromURL then returns "" and parsing
			// "" throws.
			return new JSONObject();
		}
	}
}
