package unnamed;

import android.app.Notification;
import android.app.Service;

/** ServiceCompat.startForeground: the framework call with the foreground service type (API 29+). */
public final class ForegroundCompat {
    private ForegroundCompat() {
    }

    public static void startForeground(Service service, int id, Notification notification, int type) {
        service.startForeground(id, notification, type);
    }
}
