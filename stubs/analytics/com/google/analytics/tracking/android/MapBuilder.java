/*
 * Stand-in for Google Analytics v3's MapBuilder, which no package registry serves.
 * It builds the event's parameter map that EasyTracker.send takes.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		MapBuilder builder = new MapBuilder();
		builder.map.put("&t", "event");
		builder.map.put("&ec", category);
		builder.map.put("&ea", action);
		builder.map.put("&el", label);
		builder.map.put("&ev", value == null ? null : value.toString());
		return builder;
	}

	public Map<String, String> build() {
		return map;
	}
}
