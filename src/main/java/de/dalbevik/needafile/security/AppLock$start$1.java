/*
 * Counts started activities to tell when the whole app leaves the foreground and comes back. A
 * stop that brings the count to zero records the time in backgroundSince, and the next start from
 * zero compares that time with the clock and may call lock. Only start and stop change state; the
 * other callbacks only null-check their arguments.
 */
package de.dalbevik.needafile.security;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppLock$start$1 implements Application.ActivityLifecycleCallbacks {
    final Application application;

    public AppLock$start$1(Application application) {
        this.application = application;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        activity.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        activity.getClass();
        // backgroundSince is 0 until the first full stop, so the first start after launch never
        // relocks here. Example: stopped at 100000 ms and started at 135000 ms gives 35000 >
        // 30000, so lock runs.
        boolean fromBackground = AppLock.INSTANCE.startedActivities == 0 && AppLock.INSTANCE.backgroundSince > 0;
        AppLock.INSTANCE.startedActivities = AppLock.INSTANCE.startedActivities + 1;
        // Relock after more than 30 seconds in the background
        if (fromBackground && System.currentTimeMillis() - AppLock.INSTANCE.backgroundSince > 30000L) {
            AppLock.INSTANCE.lock(this.application);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        activity.getClass();
        // The count reaches zero only once every started activity has stopped.
        AppLock.INSTANCE.startedActivities = AppLock.INSTANCE.startedActivities - 1;
        if (AppLock.INSTANCE.startedActivities == 0) {
            AppLock.INSTANCE.backgroundSince = System.currentTimeMillis();
        }
    }
}
