// Stand-in for androidx.core's NotificationManagerCompat: the platform NotificationManager.
package notification;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper {
    public final NotificationManager manager;

    /**
     * Public constructor here; androidx uses from(context).
     */
    public NotificationHelper(Context context) {
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
