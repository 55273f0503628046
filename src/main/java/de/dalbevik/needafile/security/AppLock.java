/*
 * Tracks whether the app is locked in one shared state object. start sets the first value from
 * whether an APP protection exists and registers lifecycle callbacks that may call lock later.
 * unlock clears the flag whatever protection is set.
 */
package de.dalbevik.needafile.security;

import android.app.Application;
import android.content.Context;

import unnamed.EditorConfig;
import unnamed.StateFactory;

/** Process-wide app lock; relocks when the app returns after more than RELOCK_AFTER_MS in the background. */
public final class AppLock {
    public static final int $stable = 0;
    public static final AppLock INSTANCE = new AppLock();
    private static final long RELOCK_AFTER_MS = 30_000;
    private static final EditorConfig isLocked$delegate = StateFactory.mutableStateOf(false);
    /**
     * Both of these are written by the lifecycle callbacks on every activity start and stop.
     */
    static int startedActivities;
    static long backgroundSince;

    private AppLock() {
    }

    private void setLocked(boolean value) {
        this.isLocked$delegate.setValue(value);
    }

    public final boolean isLocked() {
        return (Boolean) this.isLocked$delegate.getValue();
    }

    /**
     * Locks only when an APP protection is configured, so with none set this call changes nothing.
     */
    public final void lock(Context context) {
        context.getClass();
        if (Protections.INSTANCE.get(context, ProtectionKind.APP) != null) {
            setLocked(true);
        }
    }

    public final void start(Application application) {
        application.getClass();
        setLocked(Protections.INSTANCE.get(application, ProtectionKind.APP) != null);
        application.registerActivityLifecycleCallbacks(new AppLock$start$1(application));
    }

    public final void unlock() {
        setLocked(false);
    }
}
