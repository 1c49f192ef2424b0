/*
 * Shows a hint dialog once and records, when it is dismissed, that it has been seen.
 */
package com.app.colgate.DentistLocator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.app.colgate.util.Util;

/**
 * Explains the OHM filter to a patient on the locator. Once dismissed it is not shown again
 * (Util.getDentist_help_screen then reads "1").
 */
public class OHMHelpDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle("OHM 2016")
				.setMessage("Tick the OHM box to see only the dentists taking part in OHM 2016. "
						+ "Tap the info icon beside it to know more.")
				.setPositiveButton("Ok", null)
				.create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// Runs on every dismissal, whether by Ok, the back key or a tap outside, so any way of
		// closing marks the hint as seen; the flag is stored through the dialog's own context.
		Util.setOHM_help(((Dialog) dialog).getContext(), "1");
	}
}
