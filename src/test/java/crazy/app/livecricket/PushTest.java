/*
 * Checks how MyFirebaseMessagingService and the home screen MainActivity work together: a received
 * message becomes a toast only while the home screen is resumed, a new token subscribes to
 * "global", and opening the home screen cancels posted notifications. Each test sets up
 * MainActivity first, then calls the service directly, since nothing binds to the stub service.
 */
package crazy.app.livecricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class PushTest extends HostTest {

    /**
     * The only data pair is "message"; the toast test expects its text after the "Push
     * notification: " prefix.
     */
    private static RemoteMessage message(String text) {
        return new RemoteMessage(Collections.singletonMap("message", text));
    }

    @Test
    public void aMessageReachesTheHomeScreenInFrontAsAToast() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message("Toss won by India"));
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Push notification: Toss won by India", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aNewRegistrationSubscribesToTheGlobalTopic() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // FirebaseMessaging keeps its topics in one static instance for the whole process, so this
        // check proves the subscription comes from onNewToken and not from MainActivity's setup.
        assertFalse(FirebaseMessaging.getInstance().getTopics().contains("global"));

        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("token-1");
        waitFor(() -> FirebaseMessaging.getInstance().getTopics().contains("global"));
    }

    @Test
    public void aPausedHomeScreenShowsNoMessage() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        home.pause();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message("Rain stops play"));
        // There is no condition to wait for here, so settle gives any pending work a chance to
        // post a toast before the null check.
        settle();

        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingTheHomeScreenClearsTheAppsNotifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts notification 1 so that MainActivity's setup has something to clear.
        manager.notify(1, new Notification());
        assertEquals(1, shadowOf(manager).size());

        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(0, shadowOf(manager).size());
    }
}
