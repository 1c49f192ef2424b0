/*
 * Holds a Context so callers can later ask Util.isConnectingToInternet without passing one again.
 */
package com.app.colgate.network;

import android.content.Context;

import com.app.colgate.util.Util;

public class CheckInterNetConnection {

	Context context;

	public CheckInterNetConnection(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		return Util.isConnectingToInternet(context);
	}
}
