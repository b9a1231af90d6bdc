/*
 * Posts one notification per alarm broadcast. On Android O and later it first registers the
 * channel the notification needs. It then attaches a PendingIntent that launches MainActivity, and
 * the notification clears itself when tapped.
 */
package com.veltetia.pregicare.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.veltetia.pregicare.R;
import com.veltetia.pregicare.activities.MainActivity;

/**
 * Receives the daily alarm set by MainActivity.startAlarm and posts the reminder, which opens
 * the app when tapped.
 */
public class AlarmNotificationReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "daily_reminder";
    private static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating one again with the same id leaves the user's
        // settings for it unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.main_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        Intent openIntent = new Intent(context, MainActivity.class);
        // FLAG_UPDATE_CURRENT reuses any matching pending intent with this request code and
        // refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.main_reminder_text))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        // A fixed id replaces the previous reminder instead of stacking a new one.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
