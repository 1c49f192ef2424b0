/*
 * Makes the app's HTTP calls: getJSONfromURL builds a POST or a GET, sends each URL through
 * toServer first and returns the body as a string, with any failure reduced to "".
 */
package com.app.colgate.util;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import java.util.List;

public class JSONfunctions {

	/**
	 * With the JVM system property app.server set (e.g. "http://127.0.0.1:8123"), the scheme and
	 * host(:port) of url are replaced by it, keeping path and query. Unset, url is returned as is.
	 */
	public static String toServer(String url) {
		String server = System.getProperty("app.server");
		if (server == null || server.length() == 0 || url == null)
			return url;
		int host = url.indexOf("://");
		int path = host < 0 ? -1 : url.indexOf('/', host + 3);
		return server.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
	}

	/**
	 * POSTs params form-encoded when they are given, otherwise GETs url. Returns the reply body,
	 * or "" if the request fails.
	 */
	public static String getJSONfromURL(String url, List<NameValuePair> params) {
		try {
			HttpUriRequest request;
			// An empty list still makes a POST, with an empty form.
			if (params != null) {
				HttpPost post = new HttpPost(toServer(url));
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = post;
			} else {
				request = new HttpGet(toServer(url));
			}
			// A new DefaultHttpClient is made for every call, and the body is decoded as UTF-8.
			return EntityUtils.toString(new DefaultHttpClient().execute(request).getEntity(), "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
