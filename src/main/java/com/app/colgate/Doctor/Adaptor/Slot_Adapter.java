/*
 * Renders each time-slot string as a list row, reformatting its start and end through
 * Util.Display_Time and showing a marker on slots that contain a time 15 minutes after any
 * scheduled time in schedule_for_select_clinic. getView inflates a fresh row on every call, with
 * no view reuse. For each schedule entry it calls nextTime and tests the result against the slot
 * text. The row whose index equals selected is drawn bold and red.
 */
package com.app.colgate.Doctor.Adaptor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.colgate.R;
import com.app.colgate.data.Schedule_Appointment;
import com.app.colgate.util.Asset;
import com.app.colgate.util.Util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class Slot_Adapter extends ArrayAdapter<String> {
    private final Context context;
    /**
     * Index of the row drawn bold and red; defaults to the first row.
     */
    public int selected = 0;
    private ArrayList<String> result_data;
    ArrayList<Schedule_Appointment> schedule_for_select_clinic;

    public Slot_Adapter(Context context, ArrayList<String> result,
                        ArrayList<Schedule_Appointment> schedule_for_select_clinic) {
        super(context, R.layout.new_slot_list, result);
        this.context = context;
        this.schedule_for_select_clinic = schedule_for_select_clinic;
        this.result_data = result;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = inflater.inflate(R.layout.new_slot_list, parent, false);

        TextView txt_acc1 = (TextView) rowView.findViewById(R.id.slot_txt);
        // Slot strings must have the form "start - end": the start is the text before " -" and the
        // end is the text after "- ". For "10:00 AM - 10:15 AM" the parts are "10:00 AM" and "
        // 10:15 AM", with a leading space because the +1 skips only the dash. A string without "
        // -" makes indexOf return -1 and substring throw.
        txt_acc1.setText(Util.Display_Time((result_data.get(position).substring(0, result_data.get(position).indexOf(" -"))), context) + " - "
                + Util.Display_Time(result_data.get(position).substring(result_data.get(position).indexOf("- ") + 1), context));

        ImageView process = (ImageView) rowView.findViewById(R.id.process);
        boolean tested = false;
        // Mark the slot when it starts 15 minutes after an already scheduled time
        loop1:
        for (int j = 0; j < schedule_for_select_clinic.size(); j++) {
            for (int k = 0; k < schedule_for_select_clinic.get(j).schedule_time.size(); k++) {
                String next = nextTime(schedule_for_select_clinic.get(j).schedule_time.get(k));
                // The match is a plain substring test, so a scheduled "10:00 AM" becomes "10:15
                // AM" and marks both "10:15 AM - 10:30 AM" and "10:00 AM - 10:15 AM". A null from
                // nextTime is skipped.
                if (next != null && result_data.get(position).contains(next)) {
                    process.setVisibility(View.VISIBLE);
                    tested = true;
                    // One match is enough, so the labelled break leaves both loops at once.
                    break loop1;
                }
            }
        }
        txt_acc1.setTypeface(Asset.ColgateReady_Regular);
        // The regular typeface is set first, so every row has it and only the selected row gets
        // the bold variant and red text.
        if (selected == position) {
            txt_acc1.setTypeface(Asset.ColgateReady_Regular, Typeface.BOLD);
            txt_acc1.setTextColor(Color.RED);
        }


        return rowView;
    }

    /**
     * Parses a "hh:mm a" time in the US locale, adds 15 minutes (15 * 60000 ms) and formats it
     * back. For example, "11:50 AM" becomes "12:05 PM", and "11:50 PM" wraps to "12:05 AM".
     * Unparseable input logs the stack trace and returns null.
     */
    public String nextTime(String time_string) {
        DateFormat formatter = new SimpleDateFormat("hh:mm a", Locale.US);
        Date dt = null;
        try {
            dt = formatter.parse(time_string);
            dt = new Date(dt.getTime() + 15 * 60000);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.US);
        // Upper-casing keeps the AM/PM marker in capitals, because the caller's case-sensitive
        // contains test needs it to match the slot text.
        String toDisplay = sdf.format(dt).toUpperCase();
        return toDisplay;
    }

}
