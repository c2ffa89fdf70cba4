/*
 * Posts and cancels app notifications that use a custom message layout. showNotification wraps the
 * caller's intent in a PendingIntent keyed by reqID and shows the date, title and content under
 * the given id; cancelNotification removes the notification with that id.
 */
package com.telbefen.yaoxiansheng.system.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.telbefen.yaoxiansheng.R;

public class NotificationHelper {
    private NotificationManager notificationManager;
    private Notification notification;

    public void cancelNotification(Context context, int notificationId) {
        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public void showNotification(Context context, int notificationId,
                                 String tickerText, String title, String content, Intent intent, int reqID) {
        // Needed to start an activity from a non-activity context; this changes the caller's own
        // intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same reqID
        // and intent, so distinct reqIDs keep separate click targets.
        PendingIntent contentIntent = PendingIntent
                .getActivity(context, reqID, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notification = new Notification();
        notification.icon = R.mipmap.ic_notify_message;
        notification.defaults = Notification.DEFAULT_SOUND;
        notification.tickerText = tickerText;
        notification.when = System.currentTimeMillis();
        notification.contentView = new RemoteViews(context.getPackageName(),
                R.layout.notification_message);
        notification.contentView
                .setTextViewText(R.id.date, TimeUtils.formatNow("MM-dd HH:mm"));
        notification.contentView.setTextViewText(R.id.title, title);
        notification.contentView.setTextViewText(R.id.content, content);

        notification.contentIntent = contentIntent;

        // Tapping clears it, and showing again with the same id replaces the earlier one.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(notificationId, notification);
    }
}
