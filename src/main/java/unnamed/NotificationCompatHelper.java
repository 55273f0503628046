package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** androidx.core's NotificationManagerCompat.from(context) under the lowered code's name: the platform manager it wraps. */
public final class NotificationCompatHelper {
    public final NotificationManager manager;

    public NotificationCompatHelper(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
