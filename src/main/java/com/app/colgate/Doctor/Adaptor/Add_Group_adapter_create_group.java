/*
 * Shows a list of names, each with a check box, and records which rows are checked in
 * mCheckStates, keyed by row position. Rows are built once per position, alternating between two
 * layouts, and kept in arrays. The adapter itself listens to every box and updates the stored
 * state on each change. With select true, every row starts checked.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.My_dr_favarite_data;

import java.util.ArrayList;

public class Add_Group_adapter_create_group extends ArrayAdapter<My_dr_favarite_data>
implements CompoundButton.OnCheckedChangeListener
{
	private final Context context;
	public CheckBox[] chk;
	public SparseBooleanArray mCheckStates;
	 TextView[] txt_acc1;
	private ArrayList<My_dr_favarite_data> result_data;
	boolean select;
	private String[] temp;
	View[] view;
	public Add_Group_adapter_create_group(Context context,
			ArrayList<My_dr_favarite_data> result, boolean select) {
		super(context, R.layout.group_list_check, result);
		this.context = context;
		temp = temp;
		this.select = select;
		result_data = result;
		mCheckStates = new SparseBooleanArray(result_data.size());
		// With select true, positions 0 to size-1 are marked true up front; for three rows the
		// stored states become 0, 1 and 2 all true.
		if (select)
			for (int i = 0; i < result_data.size(); i++)
				mCheckStates.put(i, true);
		chk = new CheckBox[result_data.size()];
		view = new View[result_data.size()];
		txt_acc1 = new TextView[result_data.size()];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (view[position] == null)
			{
				// Even positions use group_list_check_1 and odd positions use group_list_chk1.
				if (position % 2 == 0)
				{
					view[position] = inflater.inflate(
							R.layout.group_list_check_1, parent, false);
				}
				else
				{
					view[position] = inflater.inflate(R.layout.group_list_chk1,
							parent, false);
				}
				txt_acc1[position] = (TextView) view[position]
						.findViewById(R.id.content);
				chk[position] = (CheckBox) view[position]
						.findViewById(R.id.content1);
				// The id becomes the position, so onCheckedChanged stores the state under the
				// right row.
				chk[position].setId(position);
				// This runs before the listener is attached, so restoring the state does not
				// trigger onCheckedChanged.
				chk[position].setChecked(mCheckStates.get(position, false));
				chk[position]
						.setOnCheckedChangeListener(Add_Group_adapter_create_group.this);
				txt_acc1[position].setText(result_data.get(position).NAME);
				if (select == true)
				{
					// The stored value wins whenever one exists, so this matches the call above
					// unless setChecked changed a row before that row was built.
					chk[position].setChecked(mCheckStates.get(position, true));
				}
			}

        return view[position];
	}

	public boolean isChecked(int position) {
		System.out.println("is Checked");
	    return mCheckStates.get(position, false);
	}

	public void setChecked(int position, boolean isChecked) {
		System.out.println("set Checked");
	    mCheckStates.put(position, isChecked);
	}

public void toggle(int position) {
    setChecked(position, !isChecked(position));
}

@Override
public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	System.out.println("on Checked Changed");
	// Each user click updates mCheckStates through the box id, which is the row position.
	mCheckStates.put(buttonView.getId(), isChecked);
}
}
