/*
 * Builds and posts the app's notifications, all on channel "111": custom RemoteViews layouts for
 * message and clock notifications, and a plain one for a foreground service. Posting goes through
 * postNotification, which on Android O and later creates the channel and notifies through
 * NotificationManager, and on older versions uses NotificationManagerCompat. A post with an id
 * already showing replaces that notification. showNotification and showTimeNotification both use
 * id 0, while cancelNotification removes only id 1.
 */
package abs.workout.coach.exercise.losebellyfat.util;

import abs.workout.coach.exercise.losebellyfat.R;
import abs.workout.coach.exercise.losebellyfat.splash.StartActivity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.RemoteViews;

import java.util.Calendar;

public final class NotificationHelper {
    public static void cancelNotification(Context context) {
        // On O and later, a missing NotificationManager makes the call do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Only the notification posted with id 1 is removed.
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.cancel(1);
                return;
            }
            return;
        }
        NotificationManagerCompat.from(context).cancel(1);
    }

    public static void showNotification(Context context, PendingIntent intent, String title, String text) {
        // Type 1 selects the common block of the layout, and the notification is posted under id
        // 0.
        showNotificationWithType(context, intent, title, text, 1, 0);
    }

    /**
     * type 2 shows the restore block and hides the common one. Any other type does the reverse.
     */
    public static void showNotificationWithType(Context context, PendingIntent intent, String title, String text, int type, int id) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_base_notification);
        if (type == 2) {
            views.setViewVisibility(R.id.notify_type_restore, View.VISIBLE);
            views.setViewVisibility(R.id.notify_type_common, View.GONE);
        } else {
            views.setViewVisibility(R.id.notify_type_common, View.VISIBLE);
            views.setViewVisibility(R.id.notify_type_restore, View.GONE);
        }
        views.setTextViewText(R.id.notify_title, title);
        views.setTextViewText(R.id.notify_text, text);
        // Ongoing keeps the notification from being swiped away, while auto-cancel removes it when
        // the user taps it and the content intent fires.
        postNotification(context, "111", id,
                new NotificationCompat.Builder(context, "111").setContentIntent(intent).setOngoing(true).setContent(views).setAutoCancel(true).setDefaults(19).setSmallIcon(R.mipmap.icon_notify_statusbar).build());
    }

    public static void showTimeNotification(Context context, String text) {
        // An earlier intent with request code 1 is replaced.
        PendingIntent intent = PendingIntent.getActivity(context, 1, new Intent(context, StartActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
        // Uses the simpler layout, which holds only the title text and the current time, with no
        // type blocks.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_base_simple_notification);
        views.setTextViewText(R.id.notify_title, text);
        // The time is read in the device's default time zone when the notification is built, so
        // the shown clock stays fixed at posting time.
        Calendar cal = Calendar.getInstance();
        // 24-hour, zero-padded text, e.g. 9 and 5 become "09:05".
        int h = cal.get(Calendar.HOUR_OF_DAY);
        int m = cal.get(Calendar.MINUTE);
        String hourText = String.valueOf(h);
        String minuteText = String.valueOf(m);
        if (hourText.length() < 2) {
            hourText = "0".concat(hourText);
        }
        if (minuteText.length() < 2) {
            minuteText = "0".concat(minuteText);
        }
        views.setTextViewText(R.id.notify_time, hourText.concat(":").concat(minuteText));
        postNotification(context, "111", 0,
                new NotificationCompat.Builder(context, "111").setContentIntent(intent).setOngoing(true).setContent(views).setAutoCancel(true).setDefaults(19).setSmallIcon(R.mipmap.icon_notify_statusbar).build());
    }

    /**
     * The plain notification a foreground service shows while it runs (channel "111").
     */
    public static Notification foregroundNotification(Context context) {
        // On O and later the channel must exist before a notification built for it can be shown,
        // so it is created here. This method only builds the notification and does not post it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(
                        new NotificationChannel("111", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        // Unlike the other notifications it has no content intent, custom layout or ongoing flag;
        // it shows only the small icon and the app name.
        return new NotificationCompat.Builder(context, "111").setSmallIcon(R.mipmap.icon_notify_statusbar)
                .setContentTitle(context.getString(R.string.app_name)).build();
    }

    private static void postNotification(Context context, String channelId, int id, Notification notification) {
        // When the manager is unavailable on O and later, the notification is dropped without any
        // error.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // The channel is created on every post. Creating an existing channel does not
                // reset a user's changes to it.
                notificationManager.createNotificationChannel(
                        new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT));
                notificationManager.notify(id, notification);
                return;
            }
            return;
        }
        NotificationManagerCompat.from(context).notify(id, notification);
    }
}
