/*
 * Builds a plain alert with a fixed title and text. Its one button has no listener, so tapping it
 * only closes the dialog, and nothing is stored, so the dialog can be shown any number of times.
 */
package com.app.colgate.DentistLocator;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

/**
 * Details of the OHM filter, opened from the info icon beside the OHM box.
 */
public class OHMDetailsDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle("OHM 2016")
				.setMessage("With the OHM box ticked, a search by name, area or pin code lists only the "
						+ "dentists taking part in OHM 2016. Untick it to search all dentists and to "
						+ "use the advanced filters.")
				.setPositiveButton("Ok", null)
				.create();
	}
}
