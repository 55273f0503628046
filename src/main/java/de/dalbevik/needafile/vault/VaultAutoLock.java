/*
 * Locks unlocked vault sessions when the app stays in the background past a configured number of
 * minutes, when the screen turns off (if enabled) and on demand. start must be called first: it
 * stores the Application, counts started activities through lifecycle callbacks, schedules or
 * cancels a delayed lock on a main-thread Handler, and registers a screen-off receiver. lockNow
 * defers locking while BusyWork reports vault work and sets a flag that checkPendingLock later
 * acts on. Listeners are told through changed whenever the scheduled lock time or the deferred
 * state may have changed.
 */
package de.dalbevik.needafile.vault;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.core.BusyWork;
import de.dalbevik.needafile.settings.ConfigKt;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import unnamed.VaultAutoLockCallback;
import unnamed.CollectionUtils;
import unnamed.Failures;
import unnamed.ObjectEquality;
import unnamed.SelfPermissions;
import unnamed.SimpleRunnable;
import unnamed.UnitCallback;
import unnamed.UnitValue;

public final class VaultAutoLock {

    public static final VaultAutoLock INSTANCE = new VaultAutoLock();

    /**
     * Set by start; lockNow and isOverdue read the config and lock sessions through it, so they
     * rely on start having run.
     */
    private static Application application;
    /**
     * Keeps insertion order and ignores a listener that is added twice.
     */
    private static final LinkedHashSet<UnitCallback> listeners = new LinkedHashSet<>();

    /**
     * The elapsedRealtime time at which the scheduled lock is due; null while in the foreground or
     * when the timeout is negative.
     */
    static Long lockAt;

    /**
     * Weak, so the current activity can be garbage-collected after it is paused or destroyed.
     */
    static WeakReference<Activity> resumedActivity;

    static int startedActivities;

    /**
     * Stays 0 until all activities have stopped at least once, which lets onActivityStarted tell a
     * first launch from a return.
     */
    static long backgroundSince;

    private static boolean lockAfterTransfer;

    static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The same Runnable instance is used both to post and to remove, so removeCallbacks cancels
     * exactly the scheduled lock.
     */
    static final Runnable lockLater = new SimpleRunnable((byte) 1);

    private VaultAutoLock() {
    }

    /**
     * Invokes listeners
     */
    final void changed() {
        Iterator iterator = CollectionUtils.toList(listeners).iterator();

        while (iterator.hasNext()) {
            UnitCallback listener = (UnitCallback) iterator.next();
            listener.invoke();
        }
    }

    public final void addListener(UnitCallback listener) {
        listeners.add(listener);
    }

    public static UnitValue checkPendingLock() {
        // Acts only once vault work has ended; the flag is cleared before lockNow, so lockNow
        // locks directly instead of deferring again.
        if (lockAfterTransfer &&
            !BusyWork.INSTANCE.involvesVault()
        ) {
            lockAfterTransfer = false;
            INSTANCE.lockNow();
            INSTANCE.changed();
        }
        return UnitValue.INSTANCE;
    }

    public static void runLockLater() {
        INSTANCE.lockNow();
    }

    public final Long getLockAt() {
        return lockAt;
    }

    public final boolean isWaitingForTransfer() {
        return lockAfterTransfer;
    }

    final boolean isOverdue() {
        // A negative setting disables the timeout. Example: 5 minutes is 300000 ms, so the lock is
        // overdue once 300000 ms have passed since backgroundSince.
        int _lockMinutes = ConfigKt.getConfig(application).getVaultLockMinutes();
        return _lockMinutes >= 0 &&
            SystemClock.elapsedRealtime() - backgroundSince >=
            TimeUnit.MINUTES.toMillis((long) _lockMinutes);
    }


    public final void lockNow() {
        VaultSessions sessions = VaultSessions.INSTANCE;
        // Nothing to lock, so the deferred flag is not touched.
        if (!sessions.hasUnlocked()) {
            return;
        }

        // While BusyWork reports vault work, locking is postponed and listeners are told that the
        // vault is waiting for a transfer.
        if (BusyWork.INSTANCE.involvesVault()) {
            lockAfterTransfer = true;
            changed();
        } else {
            sessions.lockAll(application);
        }
    }

    public final void removeListener(UnitCallback listener) {
        listeners.remove(listener);
    }

    public static UnitValue showVaultIfUnlocked(Application application, String vaultId) {
        // The notification permission is requested only when this vault is unlocked and the
        // resumed activity is a BaseActivity; the service is shown in every case.
        if (VaultSessions.INSTANCE.isUnlocked(vaultId)) {
            Activity activity =
                resumedActivity != null ? resumedActivity.get() : null;

            BaseActivity baseActivity = null;
            if (activity instanceof BaseActivity)
                baseActivity = (BaseActivity) activity;

            if (baseActivity != null)
                baseActivity.withNotificationPermission(new VaultAutoLockCallback(application, (byte) 0));
        }
        VaultService.Companion.show(application);
        return UnitValue.INSTANCE;
    }

    public static UnitValue showVaultServiceIf(Application application, boolean active) {
        if (active) {
            VaultService.Companion.show(application);
        }
        return UnitValue.INSTANCE;
    }

    public final void start(Application application) {
        VaultAutoLock.application = application;

        VaultSessions sessions = VaultSessions.INSTANCE;
        sessions.cleanCache(application);

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                WeakReference<Activity> reference = VaultAutoLock.resumedActivity;
                // Cleared only if the paused activity is still the stored one, so a late pause of
                // the previous activity does not clear the newer one.
                if (ObjectEquality.areEqual(reference != null ? reference.get() : null, activity)) {
                    VaultAutoLock.resumedActivity = null;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                VaultAutoLock.resumedActivity = new WeakReference<>(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // A return from the background means no activities were started and at least one
                // stop has been recorded.
                boolean wasInBackground = VaultAutoLock.startedActivities == 0 && VaultAutoLock.backgroundSince > 0L;
                VaultAutoLock.startedActivities = VaultAutoLock.startedActivities + 1;
                // Cancels the delayed lock on every start; if the delay has already passed, the
                // isOverdue check below locks at once instead.
                VaultAutoLock.handler.removeCallbacks(VaultAutoLock.lockLater);
                if (wasInBackground && VaultAutoLock.INSTANCE.isOverdue()) {
                    VaultAutoLock.INSTANCE.lockNow();
                }

                VaultAutoLock.lockAt = null;
                VaultService.Companion.show(application);

                VaultAutoLock.INSTANCE.changed();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Reaching 0 means the app has gone to the background; stops that leave other
                // activities running change nothing.
                VaultAutoLock.startedActivities = VaultAutoLock.startedActivities - 1;
                if (VaultAutoLock.startedActivities == 0) {
                    VaultAutoLock.backgroundSince = SystemClock.elapsedRealtime();
                    int minutes = ConfigKt.getConfig(application).getVaultLockMinutes();
                    if (minutes >= 0) {
                        long lockAfterMillis = TimeUnit.MINUTES.toMillis((long) minutes);
                        // Example: going to the background at 1000000 ms with 2 minutes set gives
                        // lockAt = 1120000 and a post delayed by 120000 ms.
                        VaultAutoLock.lockAt = VaultAutoLock.backgroundSince + lockAfterMillis;
                        VaultAutoLock.handler.postDelayed(VaultAutoLock.lockLater, lockAfterMillis);
                    }

                    VaultAutoLock.INSTANCE.changed();
                }
            }
        });

        BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent receivedIntent) {
                // The setting is read on each broadcast, so turning it on or off takes effect
                // without registering the receiver again.
                if (ConfigKt.getConfig(application).getVaultLockOnScreenOff()) {
                    VaultAutoLock.INSTANCE.lockNow();
                }

            }
        };
        IntentFilter f = new IntentFilter("android.intent.action.SCREEN_OFF");
        if (Build.VERSION.SDK_INT >= 33) {
            // The flag value 4 is Context.RECEIVER_NOT_EXPORTED, so other apps cannot send this
            // broadcast to the receiver.
            application.registerReceiver(screenOffReceiver, f, (String) null, (Handler) null, 4);
        } else {
            Context context = application
                .getApplicationContext();
            String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

            // If neither permission name passes the check, Failures.raise is called and start
            // returns early, so the BusyWork and session listeners below are not registered.
            if (SelfPermissions.check(application, permission) != 0) {
                permission = application.getOpPackageName() +
                    ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (SelfPermissions.check(application, permission) != 0) {
                    Failures.raise("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
                    return;
                }
            }
            application.registerReceiver(screenOffReceiver, f, permission, (Handler) null);

        }

        BusyWork.INSTANCE.addEndListener(VaultAutoLock::checkPendingLock);

        sessions.addListener(new VaultAutoLockCallback(
            application, (byte) 1));

    }
}
