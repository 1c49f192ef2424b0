/*
 * Runs each download on the IntentService worker thread, one intent at a time, so requests queue
 * rather than overlap. The bundle's download_url is rewritten by toServer and streamed into the
 * target file in 8 KB chunks.
 */
package com.app.colgate.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.app.colgate.util.JSONfunctions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads "download_url" of the "download_details" bundle to
 * getExternalStorageDirectory()/Colgate/"name", the file the article screens check for.
 */
public class DownloadService extends IntentService {

	public DownloadService() {
		super("DownloadService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle details = intent.getBundleExtra("download_details");
		File file = new File(Environment.getExternalStorageDirectory() + "/Colgate/"
				+ details.getString("name"));
		try {
			// Creates the Colgate folder on first use; an existing folder is left as it is.
			file.getParentFile().mkdirs();
			InputStream in = new URL(JSONfunctions.toServer(details.getString("download_url"))).openStream();
			// FileOutputStream truncates an existing file of the same name, so a new download
			// replaces it.
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
			// A partial file would pass the screens' exists() check and block a retry.
			file.delete();
		}
	}
}
