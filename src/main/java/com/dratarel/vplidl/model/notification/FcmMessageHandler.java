/*
 * Turns an incoming Firebase data message into a system notification that opens MainActivity on
 * the referenced content. onMessageReceived passes the app context to handleMessage, which reads
 * the message, title and customString fields and parses an object type and id out of customString.
 * If a message text exists, it shows the notification on the general channel. Token events are
 * ignored.
 */
package com.dratarel.vplidl.model.notification;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.google.firebase.messaging.RemoteMessage;
import com.dratarel.modelmodule.domain.content.ContentType;
import com.dratarel.modelmodule.fcm.PushManager;
import com.dratarel.modelmodule.util.NotificationHelper;
import com.dratarel.modelmodule.util.StringUtils;
import com.dratarel.vplidl.LidlApplication;
import com.dratarel.vplidl.R;
import com.dratarel.vplidl.view.activities.MainActivity;
import com.dratarel.wsmodule.core.Log;

public class FcmMessageHandler implements PushManager.PushListener {
    private static final String GENERAL_NOTIFICATIONS_CHANNEL_ID = "GENERAL_NOTIFICATIONS_CHANNEL_ID";

    public static final String MESSAGE_KEY = "message";
    public static final String CUSTOM_STRING_KEY = "customString";
    public static final String TITLE_KEY = "title";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        handleMessage(LidlApplication.getAppContext(), remoteMessage);
    }

    public void handleMessage(Context context, RemoteMessage remoteMessage) {
        Log.i(getClass().getSimpleName(), "FCM Message Received");

        // A message without a data map produces no notification.
        if (remoteMessage.getData() == null) return;

        final String message = remoteMessage.getData().get(MESSAGE_KEY);
        final String title = remoteMessage.getData().get(TITLE_KEY);
        final String customString = remoteMessage.getData().get(CUSTOM_STRING_KEY);

        final String oid = parseOid(customString);
        final ContentType contentType = parseOrderType(customString);

        // A null or empty title falls back to the app name.
        String notificationTitle = StringUtils.isNullOrEmpty(title) ? context.getResources().getString(R.string.app_name) : title;

        // Without a message text nothing is shown, even when title and customString are set.
        if (message != null) {
            showNotification(context, notificationTitle, message, contentType, oid);
        }
    }

    @Override
    public void onTokenReceived(String token) {
        // noop
    }

    @Override
    public void onTokenRefreshed() {
        // noop
    }

    private void showNotification(
            Context context,
            String title,
            String message,
            ContentType contentType,
            String oid
    ) {
        // The type and id parsed from customString may be null; they are passed unchanged to the
        // intent.
        Intent intent = MainActivity.createObjectIntent(context, contentType, oid);

        NotificationHelper.showNotificationWithChannel(
                context,
                GENERAL_NOTIFICATIONS_CHANNEL_ID,
                context.getString(R.string.lidl_general_channel_name),
                context.getString(R.string.lidl_general_channel_description),
                title,
                message,
                context.getString(R.string.gcm_msg_received),
                R.drawable.push_icon,
                intent
        );
    }

    // Reads the object type that follows "?ot=", up to "?oid" if present
    @Nullable
    private static ContentType parseOrderType(String customStringValue) {
        ContentType type = null;
        if (StringUtils.hasText(customStringValue)) {
            int otIndex = customStringValue.indexOf("?ot=");
            int oidIndex = customStringValue.indexOf("?oid");

            String typeStringValue;

            // For "x?ot=NEWS?oid=42", otIndex is 1 and oidIndex 9, so the type text is "NEWS".
            // Without "?oid" everything after "?ot=" is used, and without "?ot=" null is passed to
            // fromValue.
            if (oidIndex == -1 && otIndex != -1) {
                typeStringValue = customStringValue.substring(otIndex + 4);
            } else if (otIndex != -1) {
                typeStringValue = customStringValue.substring(otIndex + 4, oidIndex);
            } else {
                typeStringValue = null;
            }

            type = ContentType.fromValue(typeStringValue);
        }

        return type;
    }

    /**
     * Returns everything after "?oid=", so for "x?ot=NEWS?oid=42" the id is "42"; input without
     * text or without that marker gives null.
     */
    private static String parseOid(String customStringValue) {
        String oid = null;
        if (StringUtils.hasText(customStringValue)) {
            int idIndex = customStringValue.indexOf("?oid=");

            if (idIndex == -1) return null;

            oid = customStringValue.substring(idIndex + 5);
        }

        return oid;
    }
}
