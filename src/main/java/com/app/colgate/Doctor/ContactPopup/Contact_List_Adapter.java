/*
 * Draws contact rows from data and ticks each one from the checked set, which the owning screen
 * may replace with a set it shares. Selection state lives only in that set, never in the row
 * views.
 */
package com.app.colgate.Doctor.ContactPopup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.colgate.R;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Rows of phone contacts: name, number and a check mark. The check box takes no clicks, so the
 * list's item click gets the tap.
 */
public class Contact_List_Adapter extends BaseAdapter {

    /** The contacts shown, in order. */
    public ArrayList<PhoneContact> data;

    /** The checked contacts; a screen may share one set between the adapters it makes. */
    public HashSet<PhoneContact> checked = new HashSet<PhoneContact>();

    LayoutInflater inflater;

    public Contact_List_Adapter(Context context, LayoutInflater inflater, ArrayList<PhoneContact> data) {
        this.inflater = inflater;
        this.data = data;
    }

    /** Checks or unchecks every contact shown. */
    public void setcheckAll(boolean check) {
        if (check) {
            // Only the shown contacts are added or removed; ticks on contacts hidden by a search
            // stay as they were.
            checked.addAll(data);
        } else {
            checked.removeAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the check box is set from the set on every call and a reused row
        // never keeps an old tick.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.contact_list_row, parent, false);
        PhoneContact contact = data.get(position);
        ((TextView) view.findViewById(R.id.contact_name)).setText(contact.name_);
        ((TextView) view.findViewById(R.id.contact_number)).setText(contact.phone_number);
        ((CheckBox) view.findViewById(R.id.contact_check)).setChecked(checked.contains(contact));
        return view;
    }
}
