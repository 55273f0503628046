package unnamed;

import android.net.nsd.NsdManager;

/** The outlined cast of a stored object to NsdManager.ServiceInfoCallback (API 34). */
public final class CallbackCompat {
    private CallbackCompat() {
    }

    public static NsdManager.ServiceInfoCallback asServiceInfoCallback(Object callback) {
        return (NsdManager.ServiceInfoCallback) callback;
    }
}
