/*
 * Feeds FcmMessageHandler data-only RemoteMessages built from a Bundle and inspects the
 * notifications recorded by the shadow notification manager. The custom string carries the object
 * type after "ot=" and an id after "oid=", separated by "?". The tap intent's OBJECT_TYPE and
 * OBJECT_ID extras must reflect those values, and a message without a body posts nothing.
 */
package com.dratarel.vplidl.model.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratarel.modelmodule.domain.content.ContentType;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How a push message's data become a notification and the object its tap opens. */
@RunWith(RobolectricTestRunner.class)
public class FcmMessageHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void customStringNamesTheObjectAndOnlyMessagesWithABodyAreShown() {
        FcmMessageHandler handler = new FcmMessageHandler();
        handler.handleMessage(context, message("Offers", null, "app?ot=COUPON?oid=7"));
        // A null body leads to no notification at all.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        handler.handleMessage(context, message("Offers", "New coupon", "app?ot=COUPON?oid=7"));
        // Every later check reads get(0), so each one relies on that entry being the notification
        // just posted.
        Intent tap = tapOf(shadowOf(notifications).getAllNotifications().get(0));
        // The type arrives as the ContentType enum in a serializable extra, while the id stays a
        // string.
        assertEquals(ContentType.COUPON, tap.getSerializableExtra("OBJECT_TYPE"));
        assertEquals("7", tap.getStringExtra("OBJECT_ID"));

        // the type alone, without an object id
        handler.handleMessage(context, message("Offers", "All coupons", "app?ot=COUPON_LIST"));
        tap = tapOf(shadowOf(notifications).getAllNotifications().get(0));
        assertEquals(ContentType.COUPON_LIST, tap.getSerializableExtra("OBJECT_TYPE"));
        assertNull(tap.getStringExtra("OBJECT_ID"));

        // a type the app does not know
        handler.handleMessage(context, message("Offers", "Something", "app?ot=LOTTERY?oid=3"));
        tap = tapOf(shadowOf(notifications).getAllNotifications().get(0));
        // An unknown type yields no OBJECT_TYPE extra, but its id is still passed on.
        assertNull(tap.getSerializableExtra("OBJECT_TYPE"));
        assertEquals("3", tap.getStringExtra("OBJECT_ID"));
    }

    /**
     * The keys are the handler's own constants, and RemoteMessage(Bundle) builds the message
     * straight from that data.
     */
    private static RemoteMessage message(String title, String body, String customString) {
        Bundle data = new Bundle();
        data.putString(FcmMessageHandler.TITLE_KEY, title);
        data.putString(FcmMessageHandler.MESSAGE_KEY, body);
        data.putString(FcmMessageHandler.CUSTOM_STRING_KEY, customString);
        return new RemoteMessage(data);
    }

    private static Intent tapOf(Notification notification) {
        // The shadow of the PendingIntent keeps the intent it was made from, which is what a tap
        // would send.
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
