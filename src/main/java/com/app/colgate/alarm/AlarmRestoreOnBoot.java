/*
 * Handles a broadcast by starting NotificationService when a non-empty password is stored, then,
 * for patients with reminders on, rescheduling the daily reminder from the saved time string. The
 * time is written into a Calendar that keeps today's date, moved to tomorrow if already past, and
 * passed to AlarmHelper under id 100.
 */
package com.app.colgate.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.app.colgate.service.NotificationService;
import com.app.colgate.util.Util;

import java.util.Calendar;

public class AlarmRestoreOnBoot extends BroadcastReceiver {

    /**
     * Created with the receiver, so the alarm keeps today's date and only the time of day is
     * changed; a time already passed today moves to the next day.
     */
    Calendar calendar = Calendar.getInstance();

    @Override
    public void onReceive(Context context, Intent intent) {

        if(Util.getPassword(context).length() > 0){
            Intent in = new Intent(context,NotificationService.class);
            context.startService(in);

            if( Util.getUser_Type(context).equalsIgnoreCase("patient") && Util.getReminderONOFF(context)) {
                String selectedTime = Util.getReminderTime(context.getApplicationContext());
                System.out.println("selectedTime" + selectedTime);

                if(selectedTime.length()>0)
                {
                    // Expects a form like "07:30 PM": characters 0-1 are the hour, 3-4 the minutes
                    // and the last two the AM/PM marker; a shorter or non-numeric string throws.
                    int hour=Integer.parseInt(selectedTime.substring(0, 2));
                    int min=Integer.parseInt(selectedTime.substring(3, 5));
                    // HOUR takes 0 to 11, so 12 becomes 0; with AM_PM below, "12:15 AM" gives
                    // 00:15 and "07:30 PM" gives 19:30.
                    calendar.set(Calendar.HOUR,hour % 12);
                    calendar.set(Calendar.MINUTE,min);
                    calendar.set(Calendar.SECOND,0);

                    if(selectedTime!=null &&  selectedTime.length()>0){
                        if(selectedTime.substring(selectedTime.length()-2,selectedTime.length()).equalsIgnoreCase("am")){
                            calendar.set(Calendar.AM_PM,Calendar.AM);
                        }else{
                            calendar.set(Calendar.AM_PM,Calendar.PM);
                        }
                    }

                    // For example 07:30 AM read at 09:00 moves to tomorrow, so the repeating alarm
                    // does not start with a time already gone.
                    if (calendar.before(Calendar.getInstance())) {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                    }
                    AlarmHelper alarm = new AlarmHelper(context);
                    // The same id on every run lets FLAG_CANCEL_CURRENT replace the earlier
                    // reminder; texts are empty because AlarmReceiver does not read them.
                    alarm.addAlarm(true, "", "", "", "100", calendar);
                }
            }
        }

    }
}
