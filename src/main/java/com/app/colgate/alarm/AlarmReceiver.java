/*
 * Handles alarm broadcasts by posting a brushing reminder when reminders are switched on and the
 * stored user type is patient. The texts and id placed in the intent by AlarmHelper are not read;
 * title, message, channel and notification id 0 are fixed, so each reminder replaces the one
 * before. Tapping it opens MoreReminderActivity with extra from set to 2.
 */
package com.app.colgate.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.app.colgate.Patient.MoreReminderActivity;
import com.app.colgate.R;
import com.app.colgate.util.Util;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Extra keys that AlarmHelper writes into the alarm intent.
     */
    public static final String TITLE = "ALARM_TITLE";
    public static final String SUBTITLE = "ALARM_SUBTITLE";
    public static final String TICKER_TEXT = "ALARM_TICKER";
    public static final String NOTIFICATION_ID = "NOTIFICATION_ID";
    public static final String HOUR_OF_DAY = "HOUR_OF_DAY";
    public static final String MINUTE = "MINUTES";

    private  NotificationManager mManager;

    @Override
    public void onReceive(Context ctx, Intent intent) {

        Log.d("AlarmReceiver", "AlarmReceiver invoked!");
        // Both settings are checked on each broadcast, so switching reminders off stops
        // notifications without cancelling the alarm itself.
        if( Util.getReminderONOFF(ctx.getApplicationContext()) &&
                Util.getUser_Type(ctx).equalsIgnoreCase("patient")) {
            mManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            int icon = R.drawable.ic_launcher;
            CharSequence tickerText = "Its brushing time.";

            Intent mNotificationIntent = new Intent(ctx, MoreReminderActivity.class);
            mNotificationIntent.putExtra("from", 2);

            long when = System.currentTimeMillis();

            Notification notification = new Notification(icon, tickerText, when);
            // CLEAR_TOP with SINGLE_TOP brings an existing MoreReminderActivity to the front
            // instead of stacking a new copy.
            mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingNotificationIntent = PendingIntent.getActivity(ctx, 0, mNotificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            notification.flags |= Notification.FLAG_AUTO_CANCEL;

            String title = "Its brushing time.";
            String message = "Brush your teeth";
            // Creating a channel whose id already exists leaves it in place, so this runs on every
            // alarm; the builder below posts to this channel id.
            mManager.createNotificationChannel(new android.app.NotificationChannel("reminder", "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
            notification = new Notification.Builder(ctx, "reminder").setSmallIcon(icon).setTicker(tickerText).setWhen(when).setContentTitle(title).setContentText(message).setContentIntent(pendingNotificationIntent).setAutoCancel(true).build();
            // Id 0 is always used, so a reminder still on screen is replaced.
            mManager.notify(0, notification);
        }
    }

}
