/*
 * Runs one file transfer at a time for the whole process, either a copy, move or extract of
 * FileEntry items or an arbitrary TransferJob. start or startJob records the request, and begin
 * marks it running and launches TransferService. runPending then does the work, and reportFinished
 * tears the state down. Worker threads reach the UI only through reportProgress and setState,
 * which post to the main looper, where Events fan out to listeners. cancel, pause, resume and
 * network wake-ups share one ReentrantLock and its condition, and the control object's awaitRetry
 * blocks on that condition.
 */
package de.dalbevik.needafile.transfer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.ArchiveSessions
import de.dalbevik.needafile.archive.archiveLocation
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.errors.LocalizedException
import de.dalbevik.needafile.files.getVirtualInnerPath
import de.dalbevik.needafile.files.isSameVirtualRoot
import de.dalbevik.needafile.files.isVirtualPath
import de.dalbevik.needafile.files.isWritableVirtualPath
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteFileSystem
import de.dalbevik.needafile.remote.ServerFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.remoteServerId
import de.dalbevik.needafile.remote.isRemotePath
import de.dalbevik.needafile.remote.joinRemotePath
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.vaultLocation
import de.dalbevik.needafile.vault.isVaultPath
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.math.min
import unnamed.failWith

/**
 * Only the application context is stored, taken in begin, so no activity is held by this
 * singleton.
 */
@SuppressLint("StaticFieldLeak")
object TransferManager {

    /**
     * Progress(null) is sent when a transfer begins. Finished carries the totals that
     * reportFinished read at the end.
     */
    sealed class Event {
        data class Progress(val progress: TransferProgress?) : Event()
        data object StateChanged : Event()
        data object SpeedChanged : Event()
        data class Finished(
            val targetPath: String,
            val itemCount: Int,
            val kind: TransferKind,
            val error: Throwable?,
            val bytes: Long = 0L,
        ) : Event()
    }

    /**
     * Worker threads post UI-facing state changes through this handler, so listeners and the speed
     * meter are touched on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * dispatch iterates over a copy, so a listener may add or remove listeners while an event is
     * delivered.
     */
    private val listeners = mutableSetOf<(Event) -> Unit>()
    private const val JOB_PROGRESS_INTERVAL_MS = 200L

    // Latest progress pushed by a running copy.
    var currentProgress: TransferProgress? = null
        private set
    private lateinit var appContext: Context

    private const val SPEED_TICK_MS = 250L
    private val speedMeter = TransferSpeedMeter()
    /**
     * Re-posts itself every SPEED_TICK_MS while a transfer runs. After isRunning turns false, its
     * next run ends the loop, and reportFinished also removes pending posts.
     */
    private val speedTicker = object : Runnable {
        override fun run() {
            if (!isRunning) return
            if (speedMeter.tick(SystemClock.elapsedRealtime())) dispatch(Event.SpeedChanged)
            mainHandler.postDelayed(this, SPEED_TICK_MS)
        }
    }

    enum class TransferState { RUNNING, WAITING, PAUSED }

    /**
     * One hour. An outage longer than this turns the automatic waiting into a pause that carries
     * the error.
     */
    private val MAX_OUTAGE_MS = 60 * 60 * 1000L

    /**
     * Backoff per retry, indexed by retryCount and capped at the last entry. Retries 0 to 4 wait
     * 3, 6, 12, 24 and 30 s, and every later retry waits 30 s.
     */
    private val RETRY_DELAYS_MS = longArrayOf(3_000L, 6_000L, 12_000L, 24_000L, 30_000L)
    @Volatile var isRunning = false
        private set
    @Volatile var isCancelled = false
        private set
    var canPause = false
        private set
    private var retryCount = 0
    @Volatile var state: TransferState = TransferState.RUNNING
        private set
    var targetPath: String = ""
        private set
    var sourcePaths: List<String> = emptyList()
        private set
    var kind: TransferKind = TransferKind.COPY
        private set
    @Volatile var problem: Throwable? = null
        private set
    /**
     * Wall-clock millis at which waiting gives up. It is set only while WAITING and is 0
     * otherwise.
     */
    @Volatile var waitingUntil = 0L
        private set

    private val lock = ReentrantLock()
    private val changed = lock.newCondition()
    /**
     * Set by pause and cleared by resume. Checked both by checkpoint and by the waits in
     * awaitRetry.
     */
    @Volatile private var isPauseRequested = false
    /**
     * Lets resume or onNetworkAvailable cut a backoff wait short. It is only read and written
     * under lock.
     */
    private var isWakeUpRequested = false

    /**
     * Skips the update when state, cause identity and deadline are all unchanged. The fields
     * change at once on the calling thread, while the BusyWork flag, the speed meter and the event
     * follow later on the main thread.
     */
    private fun setState(next: TransferState, cause: Throwable?, until: Long = 0L) {
        if (state == next && problem === cause && waitingUntil == until) return
        state = next
        problem = cause
        waitingUntil = until
        mainHandler.post {
            work?.setPaused(next == TransferState.PAUSED)
            if (next == TransferState.RUNNING) speedMeter.resume(SystemClock.elapsedRealtime())
            else speedMeter.stop()
            dispatch(Event.StateChanged)
        }
    }
    private var resultCount = 0

    private var resultBytes = 0L
    private var work: BusyWork.Work? = null
    private var pendingJob: TransferJob? = null

    internal var pendingItems: List<FileEntry> = emptyList()
        private set

    private var onJobFinished: ((Throwable?) -> Unit)? = null

    private var clipboardAtStart: List<FileEntry>? = null

    fun addListener(listener: (Event) -> Unit) { listeners.add(listener) }
    fun removeListener(listener: (Event) -> Unit) { listeners.remove(listener) }

    var isUiVisible: Boolean = false

    /**
     * With no ConnectivityManager, the network is assumed present. With no active network, or no
     * capabilities for it, it counts as absent.
     */
    private fun hasNetwork(): Boolean {
        val cm = appContext.getSystemService(ConnectivityManager::class.java) ?: return true
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    val isMove: Boolean get() = kind == TransferKind.MOVE

    internal val finishedBytes: Long get() = resultBytes

    internal val finishedCount: Int get() = resultCount

    /**
     * True from start or startJob until reportFinished clears both fields on the main thread.
     */
    internal val hasWork: Boolean get() = pendingJob != null || pendingItems.isNotEmpty()

    val speed: TransferSpeed get() = speedMeter.speed

    private var isMoveOnServer = false
    private const val TRANSFER_STAGING_FOLDER = "transfer_staging"

    /**
     * All fields are reset before the foreground service starts, so the service never sees the
     * previous transfer's flags. The first speed tick comes SPEED_TICK_MS after the start.
     */
    private fun begin(context: Context, kind: TransferKind, sources: List<String>, target: String) {
        appContext = context.applicationContext
        work = BusyWork.begin(sources + target)
        this.isRunning = true
        this.isCancelled = false
        this.isPauseRequested = false
        this.isWakeUpRequested = false
        this.retryCount = 0
        this.state = TransferState.RUNNING
        this.problem = null
        this.currentProgress = null
        this.targetPath = target
        this.sourcePaths = sources
        this.kind = kind
        speedMeter.reset()
        mainHandler.removeCallbacks(speedTicker)
        mainHandler.postDelayed(speedTicker, SPEED_TICK_MS)
        dispatch(Event.Progress(null))
        context.startForegroundService(Intent(context, TransferService::class.java))
    }

    private val control = object : TransferControl {
        // Called by copy loops between steps. A pause surfaces as TransferPausedException so the
        // caller can unwind and call awaitRetry.
        override fun checkpoint() {
            if (isCancelled) throw TransferCancelledException()
            if (isPauseRequested) throw TransferPausedException()
        }
        // A plain IOException counts as a network wait only when no network is available.
        // LocalizedException is excluded because it already carries a user-facing reason.
        override fun shouldWaitFor(e: Throwable): Boolean =
            isConnectionProblem(e) || (e is IOException && e !is LocalizedException && !hasNetwork())
        override fun onRunning() = setState(TransferState.RUNNING, null)
        // With a cause and no pause requested, it backs off and then returns so the caller
        // retries. With a null cause, or after a pause, it blocks until resume or cancel.
        // Cancellation always ends in TransferCancelledException.
        override fun awaitRetry(cause: Throwable?, outageStart: Long) {
            lock.withLock {
                // Error shown while paused; only set when the outage lasted too long.
                var pauseProblem: Throwable? = null
                if (cause != null && !isPauseRequested) {
                    val outageEnd = outageStart + MAX_OUTAGE_MS
                    val now = SystemClock.elapsedRealtime()
                    // Example: on the third failure retryCount is 2, so wakeAt is now + 12 000 ms,
                    // and the next call uses 24 000 ms.
                    val wakeAt = now + RETRY_DELAYS_MS[retryCount.coerceAtMost(RETRY_DELAYS_MS.size - 1)]
                    retryCount++
                    isWakeUpRequested = false
                    // The outage deadline is converted from elapsedRealtime to wall-clock time by
                    // adding the remaining milliseconds to currentTimeMillis, so the UI can show
                    // it.
                    setState(TransferState.WAITING, cause, outageEnd - SystemClock.elapsedRealtime() + System.currentTimeMillis())
                    while (!isCancelled && !isPauseRequested && !isWakeUpRequested) {
                        val current = SystemClock.elapsedRealtime()
                        if (current >= outageEnd) {
                            // Give up waiting and pause with the error.
                            isPauseRequested = true
                            pauseProblem = cause
                            break
                        }
                        if (current >= wakeAt) break
                        // Sleeps until the earlier of the backoff end and the outage end, but
                        // signalAll from cancel, pause, resume or a network callback wakes it
                        // sooner.
                        changed.await(min(wakeAt, outageEnd) - current, TimeUnit.MILLISECONDS)
                    }
                    if (isCancelled) throw TransferCancelledException()
                    // A normal backoff end or an explicit wake-up both return here, and the caller
                    // retries.
                    if (!isPauseRequested) { isWakeUpRequested = false; return }
                }
                setState(TransferState.PAUSED, pauseProblem)
                // If the loop above broke because the outage ran out, pauseProblem is set here, so
                // the pause shows the error that caused it.
                while (!isCancelled && isPauseRequested) changed.await()
                if (isCancelled) throw TransferCancelledException()
                isWakeUpRequested = false
                // A manual resume starts the backoff sequence again from 3 s.
                retryCount = 0
            }
        }
    }

    /**
     * items must be non-empty, since the route is chosen from the first item only. Returns the
     * local files that were created or deleted, and an empty list for purely remote results.
     */
    private fun copyItems(context: Context, items: List<FileEntry>, target: String,
        onProgress: (TransferProgress) -> Unit
    ): List<File> {
        val source = items.first().path
        if (!isVirtualPath(source) && !isVirtualPath(target)) {
            return LocalCopier.run(
                items.map { File(it.path) }, File(target), isMove, control, onProgress,
            ).orEmpty()
        }
        val changed: List<File> = when {
            isMoveOnServer -> {
                ServerMove.run(
                    getRemoteFileSystem(context, target),
                    items.map { it.toBrowserFile() },
                    getVirtualInnerPath(target),
                    { isCancelled },
                    onProgress,
                )
                // Returns from copyItems directly, because a server-side move changes no local
                // file.
                return emptyList()
            }
            !isVirtualPath(target) -> {
                val system = getRemoteFileSystem(context, source)
                val copied = download(
                    system,
                    items.map { it.toBrowserFile() },
                    File(target),
                    onProgress,
                )
                // Remote originals are deleted only after the whole download has returned, so an
                // interrupted move keeps its sources.
                if (isMove) deleteOriginals(system, items)
                return copied
            }
            !isVirtualPath(source) -> {
                upload(
                    getRemoteFileSystem(context, target),
                    items.map { File(it.path) },
                    getVirtualInnerPath(target),
                    onProgress,
                )
                // For a move, the deleted local files are the result.
                return if (isMove) deleteOriginals(items) else emptyList()
            }
            else -> {
                // Remote to remote: download into a local staging folder, then upload from there.
                val staging =
                    File(context.cacheDir, TRANSFER_STAGING_FOLDER).apply { deleteRecursively(); mkdirs() }
                val sourceSystem = getRemoteFileSystem(context, source)
                try {
                    download(
                        sourceSystem,
                        items.map { it.toBrowserFile() },
                        staging,
                        onProgress,
                    )
                    upload(
                        getRemoteFileSystem(context, target),
                        staging.listFiles()?.toList() ?: emptyList(),
                        getVirtualInnerPath(target),
                        onProgress,
                    )
                } finally {
                    // Runs on success, failure and cancellation alike, so staged copies never
                    // outlive the transfer.
                    staging.deleteRecursively()
                }
                if (isMove) deleteOriginals(sourceSystem, items)
                emptyList()
            }
        }
        return changed
    }

    /**
     * The reset runs on the main thread after any pending progress posts. targetPath, kind,
     * resultCount and resultBytes are left intact so the Finished event can still report them.
     */
    internal fun reportFinished(error: Throwable?) {
        mainHandler.post {
            val wasPending = pendingJob == null
            val afterJob = onJobFinished
            isRunning = false
            state = TransferState.RUNNING
            problem = null
            currentProgress = null
            pendingItems = emptyList()
            pendingJob = null
            onJobFinished = null
            mainHandler.removeCallbacks(speedTicker)
            speedMeter.reset()
            work?.let(BusyWork::end)
            work = null
            val before = clipboardAtStart
            // The clipboard is cleared only for a successful item transfer started from the
            // clipboard, and only while the clipboard still holds that same list instance. A
            // clipboard replaced during the transfer stays.
            if (wasPending && error == null && before != null && TransferClipboard.items === before)
                TransferClipboard.clear()
            dispatch(Event.Finished(targetPath, resultCount, kind, error, resultBytes))
            // The job callback runs after listeners have seen Finished.
            afterJob?.invoke(error)
        }
    }

    private fun upload(
        system: RemoteFileSystem,
        files: List<File>,
        remoteDir: String,
        onProgress: (TransferProgress) -> Unit,
    ) {
        // Only ServerFileSystem gets the control object, so waiting and pausing apply only there.
        // Other systems react to cancellation alone.
        if (system is ServerFileSystem)
            ResumableCopy.upload(system, files, remoteDir, control, onProgress)
        else
            system.upload(files, remoteDir, { isCancelled }, onProgress)
    }

    /**
     * The item path keeps resultCount from start. A job's result overwrites both totals, and only
     * job progress is throttled here.
     */
    internal fun runPending(context: Context, onProgress: (TransferProgress) -> Unit): List<File> {
        val job = pendingJob
        if (job == null) return copyItems(context, pendingItems, targetPath, onProgress)
        val r = job.run({ isCancelled }, throttled(onProgress))
        resultCount = r.itemCount
        resultBytes = r.bytes
        return r.changed
    }

    internal fun reportProgress(progress: TransferProgress) {
        mainHandler.post {
            // Progress posted after reportFinished has run is dropped, because isRunning is false
            // by then.
            if (isRunning) {
                currentProgress = progress
                speedMeter.onProgress(kind.amount(progress), kind.fraction(progress), SystemClock.elapsedRealtime())
                dispatch(Event.Progress(progress))
            }
        }
    }

    private fun dispatch(event: Event) { listeners.toList().forEach { it(event) } }

    // Forwards progress at most every JOB_PROGRESS_INTERVAL_MS, or whenever another item is done.
    private fun throttled(onProgress: (TransferProgress) -> Unit): (TransferProgress) -> Unit {
        var lastReport = 0L
        var lastItemsDone = 0
        return { progress: TransferProgress ->
            val now = SystemClock.elapsedRealtime()
            if (now - lastReport >= JOB_PROGRESS_INTERVAL_MS || progress.itemsDone != lastItemsDone) {
                lastReport = now
                lastItemsDone = progress.itemsDone
                onProgress(progress)
            }
        }
    }

    fun cancel() {
        // Setting the flag is enough for copy loops, and signalAll also releases a thread blocked
        // in awaitRetry.
        lock.withLock { if (isRunning) { isCancelled = true; changed.signalAll() } }
    }
    fun pause() {
        // Ignored for transfers that cannot pause, and for one that is already paused.
        lock.withLock { if (isRunning && canPause && state != TransferState.PAUSED) { isPauseRequested = true; changed.signalAll() } }
    }
    fun resume() {
        // Also sets isWakeUpRequested, so a transfer in backoff retries at once instead of waiting
        // out its delay.
        lock.withLock { if (isRunning) { isPauseRequested = false; isWakeUpRequested = true; changed.signalAll() } }
    }
    internal fun onNetworkAvailable() {
        // Only a transfer in WAITING is woken. Paused or running transfers ignore network changes.
        lock.withLock { if (isRunning && state == TransferState.WAITING) { isWakeUpRequested = true; changed.signalAll() } }
    }

    fun start(
        context: Context,
        items: List<FileEntry>,
        target: String,
        move: Boolean = false,
        fromClipboard: Boolean = false,
    ): Boolean {
        // Returns false and changes nothing while another transfer is running.
        if (isRunning) return false
        val kind = when {
            move -> TransferKind.MOVE
            // A move wins over extraction. Otherwise an archive as the first source makes the
            // whole transfer an extraction.
            items.first().path.isArchivePath -> TransferKind.EXTRACT
            else -> TransferKind.COPY
        }
        pendingItems = items
        pendingJob = null
        onJobFinished = null
        // Counts the top-level entries. resultBytes stays 0 on this path because runPending never
        // sets it.
        resultCount = items.size
        resultBytes = 0L
        clipboardAtStart = if (fromClipboard) TransferClipboard.items else null
        // Checked only for moves. When it holds, copyItems hands everything to ServerMove.
        isMoveOnServer = move && movesOnServer(context, items, target)
        // Pausing is offered only when a remote path is involved and the work is not a server-side
        // move.
        canPause = (items.first().path.isRemotePath || target.isRemotePath) && !isMoveOnServer
        val sources = items.map { it.path }
        begin(context, kind, sources, target)
        return true
    }

    fun startJob(
        context: Context,
        kind: TransferKind,
        sources: List<String>,
        target: String,
        job: TransferJob,
        onFinished: ((Throwable?) -> Unit)? = null,
    ): Boolean {
        if (isRunning) return false
        pendingItems = emptyList()
        pendingJob = job
        onJobFinished = onFinished
        resultCount = 0
        resultBytes = 0L
        clipboardAtStart = null
        isMoveOnServer = false
        // Jobs run through their own run method, which gets only the cancel flag, so they can
        // never pause.
        canPause = false
        begin(context, kind, sources, target)
        return true
    }

    /**
     * Archive and vault paths resolve to sessions, and everything else to a configured server. An
     * unknown server id fails with R.string.unknown_server.
     */
    fun getRemoteFileSystem(context: Context, path: String): RemoteFileSystem = when {
        path.isArchivePath -> ArchiveSessions.get(context, path.archiveLocation)
        path.isVaultPath -> VaultSessions.get(path.vaultLocation)

        else -> RemoteConnections.get(context, path.remoteServerId)
            ?: R.string.unknown_server.failWith()
    }

    /** The same, called with the entry as its argument. */
    @JvmName("browserFileOf")
    fun toBrowserFile(entry: FileEntry) = entry.toBrowserFile()

    fun FileEntry.toBrowserFile() = BrowserFile(
        name,
        getVirtualInnerPath(path),
        isDirectory,
        size,
        modified,
    )

    private fun download(
        system: RemoteFileSystem,
        items: List<BrowserFile>,
        destination: File,
        onProgress: (TransferProgress) -> Unit,
    ): List<File> = if (system is ServerFileSystem)
        ResumableCopy.download(system, items, destination, control, onProgress)
    else
        system.download(items, destination, { isCancelled }, onProgress)

    /**
     * Stops at the first entry that cannot be deleted and fails with transfer_move_source_left
     * naming it. Entries deleted before that stay deleted.
     */
    private fun deleteOriginals(items: List<FileEntry>): List<File> {
        val done = mutableListOf<File>()
        for (entry in items) {
            if (isCancelled) throw TransferCancelledException()
            val file = File(entry.path)
            if (file.deleteRecursively()) done += file else
                R.string.transfer_move_source_left.failWith(entry.name)
        }
        return done
    }

    /**
     * Deletes one entry per call, so a failure names the exact entry and keeps the original
     * exception as its cause.
     */
    private fun deleteOriginals(system: RemoteFileSystem, items: List<FileEntry>) {
        for (entry in items) {
            if (isCancelled) throw TransferCancelledException()
            try {
                system.delete(listOf(getVirtualInnerPath(entry.path)))
            } catch (e: Exception) {
                throw LocalizedException(R.string.transfer_move_source_left, arrayOf<Any>(entry.name), e)
            }
        }
    }

    /**
     * Returns false when the source is not writable, the roots differ or the file system cannot be
     * looked up. Every item must be movable, otherwise the whole move goes the copy-and-delete
     * way.
     */
    private fun movesOnServer(context: Context, items: List<FileEntry>, target: String): Boolean {
        val source = items.first().path
        if (!isWritableVirtualPath(source) || !isSameVirtualRoot(source, target)) return false
        val system = runCatching {
            getRemoteFileSystem(context, target)
        }.getOrNull() ?: return false
        val directory = getVirtualInnerPath(target)
        return items.all {
            system.canMove(getVirtualInnerPath(it.path), joinRemotePath(directory, it.name))
        }
    }

}
