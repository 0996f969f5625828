package com.dratarel.modelmodule.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;

import com.dratarel.modelmodule.notification.NotificationPreferences;

/**
 * Posts notifications whose tap opens an activity. The id-0 methods replace each other's
 * notification, while the Id methods add a new one on every call.
 */
public class NotificationHelper {
    /**
     * Picks a builder per API level. From O it uses the compat builder with channelId, from Jelly
     * Bean the platform builder, and below that the compat builder. Every variant is cancelled on
     * tap and stamped with the current time.
     */
    private static Notification buildNotification(Context context, String channelId, String contentTitle, String contentText, String tickerMessage, int smallIconResId, Bitmap largeIconBitmap, PendingIntent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(contentTitle)
                    .setTicker(tickerMessage)
                    .setContentText(contentText)
                    .setLargeIcon(largeIconBitmap)
                    .setSmallIcon(smallIconResId)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(contentText))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // This builder takes no channel id; channels only exist from O on.
            return new Notification.Builder(context)
                    .setContentTitle(contentTitle)
                    .setTicker(tickerMessage)
                    .setContentText(contentText)
                    .setLargeIcon(largeIconBitmap)
                    .setSmallIcon(smallIconResId)
                    .setStyle(new Notification.BigTextStyle().bigText(contentText))
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build();
        } else {
            // BigTextStyle is left out on this path, so long content text is not expanded.
            return new NotificationCompat.Builder(context)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setLargeIcon(largeIconBitmap)
                    .setSmallIcon(smallIconResId)
                    .setTicker(tickerMessage)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentIntent(intent)
                    .build();
        }
    }

    private static void createChannel(@NonNull NotificationManager notificationManager,
                                      String notificationChannelId,
                                      String notificationChannelName,
                                      String notificationChannelDescription) {
        // Below O this does nothing. Calling it before every notification does not duplicate a
        // channel whose id already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelId, notificationChannelName,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(notificationChannelDescription);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    @Deprecated
    public static void showNotification(Context context, String contentTitle, String contentText,
                                        String tickerMessage, int smallIconResId, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // setFlags replaces any flags the caller set on the intent. CLEAR_TOP with SINGLE_TOP
        // clears activities above an existing instance of the target and delivers the intent to it
        // through onNewIntent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes an equal intent reuse the same
        // PendingIntent and replaces its extras. An older notification from these methods then
        // opens with the newest extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Id 0 is shared by every fixed-id method here, so each call replaces the notification
        // shown before.
        mNotificationManager.notify(0,
                buildNotification(context, null, contentTitle, contentText, tickerMessage, smallIconResId,
                        null, pIntent));
    }

    @Deprecated
    public static void showNotificationWithBitmap(Context context, String contentTitle, String contentText,
                                                  String tickerMessage, int smallIconResId, Bitmap largeIconBitmap,
                                                  Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        // With a null manager nothing is posted and no error is raised.
        if (notificationManager != null) {
            notificationManager.notify(0,
                    buildNotification(context, null, contentTitle, contentText, tickerMessage, smallIconResId,
                            largeIconBitmap, pendingIntent));
        }
    }


    /**
     * Android 8.0 (API 26): the notification channel will appear in global
     * system settings where end-users can customize their behavior
     * Each channel is for a specific notification type that your app displays.
     * For example, you might create one notification channel for notifications
     * that indicate a new message and another notification channel for notifications for social updates.
     * This separation lets the user selectively disable the notification channels they don't want,
     * and lets the user retain the notifications they do want.
     */
    public static void showNotificationWithChannel(Context context, String notificationChannelId, String notificationChannelName,
                                                   String notificationChannelDescription, String contentTitle, String contentText,
                                                   String tickerMessage, int smallIconResId, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            // From O, a notification needs an existing channel, so the channel is created before
            // posting.
            createChannel(notificationManager, notificationChannelId, notificationChannelName, notificationChannelDescription);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationManager.notify(0,
                    buildNotification(context, notificationChannelId, contentTitle, contentText, tickerMessage, smallIconResId,
                            null, pendingIntent));
        }
    }

    /**
     * Android 8.0 (API 26): the notification channel will appear in global
     * system settings where end-users can customize their behavior
     * Each channel is for a specific notification type that your app displays.
     * For example, you might create one notification channel for notifications
     * that indicate a new message and another notification channel for notifications for social updates.
     * This separation lets the user selectively disable the notification channels they don't want,
     * and lets the user retain the notifications they do want.
     */
    public static void showNotificationWithChannelAndBitmap(Context context, String notificationChannelId, String notificationChannelName,
                                                            String notificationChannelDescription, String contentTitle,
                                                            String contentText, String tickerMessage, int smallIconResId,
                                                            Bitmap largeIconBitmap, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            createChannel(notificationManager, notificationChannelId, notificationChannelName, notificationChannelDescription);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            // Id 0 replaces a notification posted with id 0 by any other method here, with or
            // without a channel.
            notificationManager.notify(0,
                    buildNotification(context, notificationChannelId, contentTitle, contentText, tickerMessage, smallIconResId,
                            largeIconBitmap, pendingIntent));
        }
    }


    @Deprecated
    public static void showNotificationWithId(Context context, String contentTitle,
                                              String contentText, String tickerMessage, int smallIconResId,
                                              Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        NotificationPreferences preferences = NotificationPreferences.getInstance(context);
        int notificationCount = preferences.nextNotificationCount();
        // notificationCount serves as both the request code and the notification id. Each
        // notification therefore stays on screen separately and keeps its own intent extras.
        PendingIntent pIntent = PendingIntent.getActivity(context, notificationCount, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mNotificationManager.notify(notificationCount,
                buildNotification(context, null, contentTitle, contentText, tickerMessage, smallIconResId,
                        null, pIntent));
    }


    /**
     * Android 8.0 (API 26): the notification channel will appear in global
     * system settings where end-users can customize their behavior
     * Each channel is for a specific notification type that your app displays.
     * For example, you might create one notification channel for notifications
     * that indicate a new message and another notification channel for notifications for social updates.
     * This separation lets the user selectively disable the notification channels they don't want,
     * and lets the user retain the notifications they do want.
     */
    public static void showNotificationWithChannelAndId(Context context, String notificationChannelId, String notificationChannelName,
                                                        String notificationChannelDescription, String contentTitle,
                                                        String contentText, String tickerMessage, int smallIconResId,
                                                        Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            createChannel(notificationManager, notificationChannelId, notificationChannelName, notificationChannelDescription);


            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            NotificationPreferences preferences = NotificationPreferences.getInstance(context);
            int notificationCount = preferences.nextNotificationCount();
            // Uses the same count for request code and id as showNotificationWithId, so earlier
            // notifications are neither replaced nor given new extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationCount, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            notificationManager.notify(notificationCount,
                    buildNotification(context, notificationChannelId, contentTitle, contentText, tickerMessage, smallIconResId,
                            null, pendingIntent));
        }
    }
}
