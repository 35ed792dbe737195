package crazy.app.livecricket;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Helpers for the app's entries in the notification area.
 */
public class NotificationUtils {

    /**
     * Cancels every notification the app has shown.
     */
    public static void clearNotifications(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }
}
