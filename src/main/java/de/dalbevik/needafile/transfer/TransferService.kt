/*
 * The foreground service that carries a transfer while the app may be in the background.
 * TransferManager.begin records the request and starts it; onStartCommand enters the foreground
 * with the progress notification and defers the work (runDeferred, TaskRunner's opcode 22) to a
 * worker thread, which runs TransferManager.runPending, media-scans the files that changed and
 * reports the end. The progress notification follows TransferManager's events; at the end it gives
 * way to one with the result, and the service stops. While it runs, a network that comes back wakes
 * a transfer that waits to retry.
 */
package de.dalbevik.needafile.transfer

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FormatsKt
import de.dalbevik.needafile.core.rescanPaths
import kotlin.concurrent.thread

class TransferService : Service() {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** The thread of the transfer this service runs, while it runs. */
    @Volatile private var worker: Thread? = null

    private val listener: (TransferManager.Event) -> Unit = { event ->
        when (event) {
            is TransferManager.Event.Progress -> notificationManager.notify(NOTIFICATION_ID, progressNotification(event.progress))
            is TransferManager.Event.Finished -> finish(event)
            else -> {}
        }
    }

    /** A transfer waiting out a broken connection retries as soon as a network comes back. */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = TransferManager.onNetworkAvailable()
    }

    private val notificationManager get() = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        TransferManager.addListener(listener)
        getSystemService(ConnectivityManager::class.java)?.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onDestroy() {
        TransferManager.removeListener(listener)
        getSystemService(ConnectivityManager::class.java)?.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.transfer_channel_name), NotificationManager.IMPORTANCE_LOW)
        )
        // A service started with startForegroundService has to enter the foreground at once.
        startForeground(NOTIFICATION_ID, progressNotification(TransferManager.currentProgress),
            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        mainHandler.post { runDeferred(this) }
        return START_NOT_STICKY
    }

    private fun progressNotification(progress: TransferProgress?): Notification {
        val kind = TransferManager.kind
        val builder = Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setShowWhen(false)
        if (progress == null) return builder.setContentTitle(getString(R.string.transfer_preparing)).build()
        // Entries are counted for a delete, bytes for everything else.
        val amount = kind.amount(progress)
        val total = kind.total(progress)
        val title = if (kind.countsEntries) getString(kind.progress, amount.toString(), total.toString())
            else getString(kind.progress, FormatsKt.formatSize(amount), FormatsKt.formatSize(total))
        val fraction = kind.fraction(progress)
        return builder.setContentTitle(title)
            .setContentText(progress.fileName)
            .setProgress(PROGRESS_MAX, ((fraction ?: 0f) * PROGRESS_MAX).toInt(), fraction == null)
            .build()
    }

    private fun runTransfer() {
        var error: Throwable? = null
        try {
            val changed = TransferManager.runPending(applicationContext, TransferManager::reportProgress)
            rescanPaths(applicationContext, changed.map { it.absolutePath })
        } catch (e: Throwable) {
            error = e
        }
        TransferManager.reportFinished(error)
    }

    /** The result replaces the progress; nothing is left behind for a transfer without one. */
    private fun finish(event: TransferManager.Event.Finished) {
        val text = TransferServiceKt.describeTransferResult(this, event.itemCount, event.kind, event.error)
        stopForeground(STOP_FOREGROUND_REMOVE)
        if (text != null) {
            notificationManager.notify(RESULT_NOTIFICATION_ID, Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(text)
                .setAutoCancel(true)
                .build())
        }
        // A transfer that began in the meantime keeps the service.
        if (!TransferManager.isRunning) stopSelf()
    }

    companion object {
        private const val CHANNEL_ID = "transfers"
        private const val NOTIFICATION_ID = 7402
        private const val RESULT_NOTIFICATION_ID = 7403
        private const val PROGRESS_MAX = 1000

        /** Starts the recorded transfer on a worker thread, unless one is running already. */
        @JvmStatic
        fun runDeferred(service: TransferService) {
            if (service.worker?.isAlive == true || !TransferManager.hasWork) return
            service.worker = thread(name = "transfer") { service.runTransfer() }
        }
    }
}
