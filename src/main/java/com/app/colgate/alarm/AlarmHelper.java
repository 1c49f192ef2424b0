/*
 * Schedules and cancels alarms that broadcast to AlarmReceiver, keyed by a notification id placed
 * in the intent action. addAlarm packs texts, id and time of day into the intent and registers it
 * once or daily; cancelAlarm rebuilds an intent with the same component and action so the system
 * matches it; cancelAll runs cancelAlarm for each key of a preferences store.
 */
package com.app.colgate.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public class AlarmHelper {

    private Context ctx;

    public AlarmHelper(Context ctx) {
        this.ctx = ctx;
    }


    public boolean addAlarm(boolean repeatDaily,String alarmTitle, String alarmSubTitle, String alarmTicker, String notificationId, Calendar cal) {

        long triggerTime = cal.getTimeInMillis();

        Intent intent = new Intent(ctx, AlarmReceiver.class);

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);
        // Extras are ignored when intents are compared, so the action is what keeps alarms with
        // different ids apart; the request code is always 0.
        intent.setAction(""+notificationId);
        intent.putExtra(AlarmReceiver.TITLE, alarmTitle);
        intent.putExtra(AlarmReceiver.SUBTITLE, alarmSubTitle);
        intent.putExtra(AlarmReceiver.TICKER_TEXT, alarmTicker);
        intent.putExtra(AlarmReceiver.NOTIFICATION_ID, notificationId);
        intent.putExtra(AlarmReceiver.HOUR_OF_DAY, hour);
        intent.putExtra(AlarmReceiver.MINUTE, min);


        // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this action before the new
        // one is made, so a second call for one id replaces the first.
        PendingIntent sender = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        AlarmManager am = getAlarmManager();
        // RTC_WAKEUP fires at the wall-clock triggerTime even if the device sleeps; daily alarms
        // then repeat every INTERVAL_DAY from it.
        if(repeatDaily){
            am.setRepeating(AlarmManager.RTC_WAKEUP, triggerTime, AlarmManager.INTERVAL_DAY, sender);
        }else{
            am.set(AlarmManager.RTC_WAKEUP, triggerTime, sender);
        }

        return true;
    }


    public boolean cancelAlarm(String notificationId) {

        boolean result = false;
        Intent intent = new Intent(ctx, AlarmReceiver.class);
        intent.setAction(""+notificationId);

        // Same component and action as in addAlarm, so am.cancel matches the alarm registered
        // there.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = getAlarmManager();
        try {
            // Returns false only when cancel throws; the exception is swallowed.
            am.cancel(pi);
            result = true;
        } catch (Exception ex) {
        }

        return result;
    }

    public boolean cancelAll(SharedPreferences alarmSettings) {
        // Every key is treated as an alarm id; the stored values are not read.
        Map<String,?> allAlarms = alarmSettings.getAll();
        Set alarmIds = allAlarms.keySet();
        for (Object alarmId : alarmIds) {
            String alarmInt = (String) alarmId;
            cancelAlarm(alarmInt);
        }
        return true;
    }


    private AlarmManager getAlarmManager() {
        AlarmManager am = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        return am;
    }

}
