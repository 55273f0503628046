/*
 * Keeps a foreground service running while any vault is unlocked, with one ongoing notification
 * showing the vault names, a lock action and the auto-lock countdown. update is the single refresh
 * point: it runs on each start command, on every session or auto-lock change through the
 * listeners, and on each tick posted to the main-thread handler, and it stops the service once
 * nothing is unlocked. The lock action comes back into onStartCommand as ACTION_LOCK. The
 * remaining time is measured on SystemClock.elapsedRealtime, so wall-clock changes do not shift
 * the countdown.
 */
package de.dalbevik.needafile.vault;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.settings.ConfigKt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import unnamed.ForegroundCompat;
import unnamed.NotificationBuilder;
import unnamed.UnitCallback;
import unnamed.UnitValue;
import unnamed.ValueCallback;

/**
 * Servicio en primer plano que muestra las bóvedas desbloqueadas con la cuenta atrás del
 * auto-bloqueo. Al no quedar ninguna bóveda desbloqueada se detiene (stopSelf). El tick (Handler)
 * refresca la cuenta atrás y bloquea al vencer el cronómetro.
 */
public final class VaultService
        extends Service {

    /**
     * createChannel and every notification build use this channel id.
     */
    private static final String CHANNEL_ID = "unlocked_vaults";
    private static final String ACTION_LOCK = "de.dalbevik.needafile.action.LOCK_VAULTS";
    /**
     * With one fixed id, each notify replaces the same notification instead of adding another one.
     */
    private static final int NOTIFICATION_ID = 7401;
    private static final long SECOND = 1000L;
    /**
     * This is the progress bar resolution: the remaining time is scaled to 0..1000 of the
     * configured lock period.
     */
    private static final int PROGRESS_MAX = 1000;

    /**
     * The open and lock PendingIntents use different request codes.
     */
    private static final int REQUEST_OPEN = 10;
    private static final int REQUEST_LOCK = 11;

    public static final Companion Companion = new Companion();

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A tick only reruns update, which schedules the next tick itself; removing tick from the
     * handler ends the chain.
     */
    private final Runnable tick = () -> update();
    // Los listeners se quitan en onDestroy.
    private final ValueCallback vaultListener = location -> {
        update();
        return UnitValue.INSTANCE;
    };
    private final UnitCallback lockListener = () -> {
        update();
        return UnitValue.INSTANCE;
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The channel must exist before startForeground posts a notification on it.
        createChannel();
        // startForeground runs first on every start, including the lock action, because a service
        // started with startForegroundService must enter the foreground promptly.
        ForegroundCompat.startForeground(this, NOTIFICATION_ID, buildNotification(), 1073741824);
        if (Objects.equals(intent != null ? intent.getAction() : null, ACTION_LOCK)) {
            VaultAutoLock.INSTANCE.lockNow();
        }
        // After a lock, update refreshes the notification or stops the service, depending on what
        // is still unlocked.
        update();
        // Not sticky: if the process is killed, the system does not restart the service by itself.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Listeners are registered once per service instance here, not once per start command.
        VaultSessions.INSTANCE.addListener(vaultListener);
        VaultAutoLock.INSTANCE.addListener(lockListener);
    }

    @Override
    public void onDestroy() {
        // The pending tick is removed first, so no update runs on a destroyed service.
        handler.removeCallbacks(tick);
        VaultSessions.INSTANCE.removeListener(vaultListener);
        VaultAutoLock.INSTANCE.removeListener(lockListener);
        super.onDestroy();
    }

    public static final class Companion {

        private Companion() {}

        /** Inicia el servicio en primer plano; no hace nada si no hay ninguna bóveda desbloqueada. */
        public final void show(Context context) {
            if (!VaultSessions.INSTANCE.hasUnlocked()) {
                return;
            }
            // Los fallos al iniciar el servicio se ignoran.
            try {
                // startForegroundService obliges the service to call startForeground, which
                // onStartCommand does before anything else.
                context.startForegroundService(new Intent(context, VaultService.class));
            } catch (Throwable ignored) {
            }
        }
    }

    /** Cancela el tick y se detiene a sí mismo si ya no hay ninguna bóveda desbloqueada. */
    private void update() {
        // Cancelling first keeps at most one tick pending, even when listeners call update between
        // ticks.
        handler.removeCallbacks(tick);
        VaultSessions sessions = VaultSessions.INSTANCE;
        if (!sessions.hasUnlocked()) {
            // STOP_FOREGROUND_REMOVE also removes the notification before the service stops.
            stopForeground(STOP_FOREGROUND_REMOVE);
            stopSelf();
            return;
        }
        Long remainingMillis = remainingMillis();
        // Al vencer: bloquear y, si ya no queda ninguna desbloqueada, no volver a notificar.
        if (remainingMillis != null && remainingMillis == 0L) {
            VaultAutoLock.INSTANCE.lockNow();
            if (!sessions.hasUnlocked()) {
                return;
            }
        }
        // Calling notify again with the same id updates the notification in place.
        getNotificationManager().notify(NOTIFICATION_ID, buildNotification());
        // El siguiente tick se alinea con el cambio de segundo de la cuenta atrás.
        if (remainingMillis != null && remainingMillis > 0L) {
            // The delay runs to the next whole second: 4300 ms left gives 4299 % 1000 + 1 = 300
            // ms, leaving 4000; 4000 ms left gives 1000 ms. The delay is always 1 to 1000 ms.
            handler.postDelayed(tick, (remainingMillis - 1L) % SECOND + 1L);
        }
    }

    /**
     * Notificación permanente que indica las bóvedas desbloqueadas y, si hay cronómetro, la
     * cuenta atrás para el auto-bloqueo.
     */
    private Notification buildNotification() {
        Iterable<String> locations = VaultSessions.INSTANCE.unlockedLocations();
        List<String> names = new ArrayList<>();
        for (String location : locations) {
            names.add(VaultPathsKt.vaultName(location));
        }
        NotificationBuilder builder = new NotificationBuilder(this, CHANNEL_ID);
        builder.notification.icon = R.drawable.ic_notification_vault;
        // FLAG_ONGOING_EVENT y FLAG_ONLY_ALERT_ONCE.
        builder.addFlag(2);
        builder.addFlag(8);
        builder.showWhen = false;
        builder.category = Notification.CATEGORY_STATUS;
        builder.visibility = Notification.VISIBILITY_PUBLIC;
        builder.contentIntent = openAppIntent();
        // Varias bóvedas: sus nombres van separados por comas.
        if (names.size() > 1) {
            builder.contentInfo = NotificationBuilder.limitLength(String.join(", ", names));
        }
        builder.addAction(getString(names.size() == 1 ? R.string.vault_lock : R.string.vault_lock_all), lockIntent());
        int minutes = ConfigKt.getConfig(this).getVaultLockMinutes();
        long totalMillis = TimeUnit.MINUTES.toMillis(minutes);
        // The value is read once, so the title, lock time and progress bar of this build agree.
        Long remainingMillis = remainingMillis();
        String text;
        if (remainingMillis != null) {
            // Segundos redondeados hacia arriba.
            String time = DateUtils.formatElapsedTime((remainingMillis + (SECOND - 1)) / SECOND);
            text = names.size() == 1
                    ? getString(R.string.vault_notification_countdown_one, names.get(0), time)
                    : getResources().getQuantityString(R.plurals.vault_notification_countdown_several, names.size(),
                            names.size(), time);
        } else {
            text = names.size() == 1
                    ? getString(R.string.vault_notification_one, names.get(0))
                    : getResources().getQuantityString(R.plurals.vault_notification_several, names.size(),
                            names.size());
        }
        builder.contentTitle = NotificationBuilder.limitLength(text);
        // Waiting for a transfer comes first; remainingMillis is null then, so no countdown or bar
        // is shown.
        if (VaultAutoLock.INSTANCE.isWaitingForTransfer()) {
            builder.setContentText(getString(R.string.vault_notification_after_transfer));
        } else if (remainingMillis != null) {
            // Hora a la que se bloquea.
            long lockAt = remainingMillis + System.currentTimeMillis();
            // Wall-clock time is used only for display; the countdown comes from elapsedRealtime.
            builder.setContentText(getString(R.string.vault_notification_lock_time,
                    DateFormat.getTimeFormat(this).format(new Date(lockAt))));
            // This guards the division when the period is 0. For example, 90000 ms left of a
            // 5-minute period (300000 ms) gives 90000 * 1000 / 300000 = 300, and the clamp keeps
            // the value within 0..1000.
            if (totalMillis > 0L) {
                int progress = Math.min(Math.max((int) (remainingMillis * PROGRESS_MAX / totalMillis), 0), PROGRESS_MAX);
                builder.progressMax = PROGRESS_MAX;
                builder.progress = progress;
                builder.progressIndeterminate = false;
            }
        } else if (minutes > 0) {
            // The plural string takes minutes both as its quantity and as its format argument.
            builder.setContentText(getResources().getQuantityString(R.plurals.vault_notification_after_leaving,
                    minutes, minutes));
            // Barra completa y fija mientras la cuenta atrás no ha arrancado.
            builder.progressMax = PROGRESS_MAX;
            builder.progress = PROGRESS_MAX;
            builder.progressIndeterminate = false;
        } else if (minutes == 0) {
            builder.setContentText(getString(R.string.vault_notification_on_leaving));
        } else if (ConfigKt.getConfig(this).getVaultLockOnScreenOff()) {
            builder.setContentText(getString(R.string.vault_notification_on_screen_off));
        } else {
            builder.setContentText(getString(R.string.vault_notification_by_hand));
        }
        return builder.build();
    }

    private void createChannel() {
        // Sin sonido ni vibración: la notificación se actualiza cada segundo.
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, getString(R.string.vault_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setSound(null, null);
        channel.enableVibration(false);
        getNotificationManager().createNotificationChannel(channel);
    }

    private NotificationManager getNotificationManager() {
        return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    // Tiempo hasta el auto-bloqueo, o null si no hay cronómetro activo (auto-bloqueo sin hora
    // fijada o esperando a la transferencia).
    private Long remainingMillis() {
        VaultAutoLock lock = VaultAutoLock.INSTANCE;
        // Waiting for a transfer suspends the countdown, so no remaining time is reported even
        // when a lock time is set.
        if (lock.isWaitingForTransfer()) {
            return null;
        }
        Long lockAt = lock.getLockAt();
        if (lockAt != null) {
            // lockAt is on the elapsedRealtime clock, and a passed deadline becomes 0, which
            // update treats as expiry.
            long remaining = lockAt - SystemClock.elapsedRealtime();
            return remaining < 0L ? 0L : remaining;
        }
        return null;
    }

    /** Toque en la notificación: reabrir la app. */
    private PendingIntent openAppIntent() {
        // SINGLE_TOP reuses HomeActivity when it is already on top instead of stacking another
        // copy.
        Intent intent = new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(this, REQUEST_OPEN, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** Acción de la notificación: bloquear todas las bóvedas. */
    private PendingIntent lockIntent() {
        // The lock action targets this same service and arrives in onStartCommand with
        // ACTION_LOCK.
        Intent intent = new Intent(this, VaultService.class).setAction(ACTION_LOCK);
        return PendingIntent.getService(this, REQUEST_LOCK, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
