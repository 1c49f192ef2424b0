/*
 * Pre-ticks the rows of patients who are already in the group being edited, and leaves everything
 * else to the parent adapter.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.colgate.Doctor.Edit_group;
import com.app.colgate.data.My_dr_favarite_data;

import java.util.ArrayList;

/**
 * Patient list of Edit_group: rows of the patients already in the group
 * (Edit_group.Gruop_list_data, matched on id) start checked.
 */
public class Edit_Group_adapter_create_group extends Add_Group_adapter_create_group {

	public Edit_Group_adapter_create_group(Context context,
			ArrayList<My_dr_favarite_data> result) {
		super(context, result, false);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Checked before calling super.getView, so the pre-tick runs only for a row not yet cached
		// in view. A box the dentist later unticks therefore stays unticked when the row is shown
		// again.
		boolean created = view[position] == null;
		View row = super.getView(position, convertView, parent);
		if (created && Edit_group.Gruop_list_data != null) {
			for (My_dr_favarite_data member : Edit_group.Gruop_list_data) {
				if (member.id != null && member.id.equals(getItem(position).id)) {
					chk[position].setChecked(true);
					break;
				}
			}
		}
		return row;
	}
}
