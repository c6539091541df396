/*
 * Tests how push messages are handled, using a Robolectric-built service, an in-memory Room
 * database and a shadowed NotificationManager. Each test wires a fresh repository into the service
 * through its setter and feeds it RemoteMessage objects with the custom type. It then reads back
 * what was stored in the inbox and what the system posted as notifications. The first test checks
 * that a title-only message is dropped and that an HTML description is stored raw but shown as
 * plain text. The second test checks that consecutive messages do not replace each other's
 * notification.
 */
package com.garsanor.subx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.room.Room;

import app.repository.CloudNotificationRepository;

import com.garsanor.subx.db.SubXDatabase;
import com.garsanor.subx.vo.CloudNotification;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A custom push message lands in the in-app inbox and shows a system notification; one without a text shows nothing; two in a row keep a notification each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubXFirebaseMessagingServiceTest {

    @Test
    public void customMessageIsStoredAndShown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Being in memory, the database starts empty for each test; main-thread queries are
        // allowed because the test reads the inbox directly on its own thread.
        SubXDatabase database = Room.inMemoryDatabaseBuilder(context, SubXDatabase.class).allowMainThreadQueries().build();
        // The injector hands the service its repositories when the app runs.
        SubXFirebaseMessagingService service = Robolectric.buildService(SubXFirebaseMessagingService.class).get();
        CloudNotificationRepository inbox = new CloudNotificationRepository(database, database.getSubscriptionRepository());
        // Without this call the service has no repository to store incoming messages into.
        service.setUserRepository(inbox);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // This message has a title but no description, so the assertions expect it to be neither
        // stored nor shown.
        service.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
                .addData("customNotificationTitle", "Hello").build());
        service.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
                .addData("customNotificationTitle", "News").addData("customNotificationDescription", "<b>New</b> prices").build());

        List<CloudNotification> stored = inbox.getAll();
        // Polls up to 50 times at 100 ms, about 5 seconds, because storing may finish off the test
        // thread; the loop stops as soon as a row appears.
        for (int wait = 0; wait < 50 && stored.isEmpty(); wait++) {
            Thread.sleep(100);
            stored = inbox.getAll();
        }
        // Exactly one row means only the second message was kept, and its description is stored
        // with its HTML tags as received.
        assertEquals(1, stored.size());
        assertEquals("News", stored.get(0).getCustomNotificationTitle());
        assertEquals("<b>New</b> prices", stored.get(0).getCustomNotificationDescription());
        List<String> shown = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // EXTRA_TEXT may be styled text; string concatenation keeps only its characters, so
            // "<b>New</b> prices" shown bold compares as "News: New prices".
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertTrue(shown.toString(), shown.contains("News: New prices"));
        // Searching the whole list's text means the title-only message must not appear anywhere,
        // in any form.
        assertFalse(shown.toString(), shown.toString().contains("Hello"));
    }

    @Test
    public void twoMessagesInARowEachKeepTheirNotification() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SubXDatabase database = Room.inMemoryDatabaseBuilder(context, SubXDatabase.class).allowMainThreadQueries().build();
        SubXFirebaseMessagingService service = Robolectric.buildService(SubXFirebaseMessagingService.class).get();
        service.setUserRepository(new CloudNotificationRepository(database, database.getSubscriptionRepository()));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The two messages have different titles, so each one's text must still be present. A
        // later notification posted under the same id would replace the earlier one and fail one
        // of the two checks.
        service.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
                .addData("customNotificationTitle", "Offer").addData("customNotificationDescription", "Two for one").build());
        service.onMessageReceived(new RemoteMessage.Builder("subx@fcm.googleapis.com").addData("cloudNotificationType", "3")
                .addData("customNotificationTitle", "News").addData("customNotificationDescription", "New prices").build());

        List<String> shown = new ArrayList<>();
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown.add(notification.extras.getString(Notification.EXTRA_TITLE) + ": " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        assertTrue(shown.toString(), shown.contains("Offer: Two for one"));
        assertTrue(shown.toString(), shown.contains("News: New prices"));
    }
}
