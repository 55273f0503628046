/*
 * Copies local files to a remote folder, or remote entries to a local folder, in laps that survive
 * interruptions. Each lap in run opens a connection. The first successful lap walks the tree
 * through the plan callback into folders and jobs and sums the total; later laps go straight to
 * making the folders, once, and to copying. copyAll splits the unfinished jobs by size into shared
 * queues, which the main connection and worker threads drain through take, while pump, report and
 * finish keep the progress counters under progressLock. The first failure of any copier is kept
 * and isStopping halts the rest; run then waits and retries through the control, or removes
 * partial targets and rethrows.
 */
package de.dalbevik.needafile.transfer;

import android.os.SystemClock;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.BrowserFile;
import de.dalbevik.needafile.remote.ServerErrorReply;
import de.dalbevik.needafile.remote.ServerFileSystem;
import de.dalbevik.needafile.remote.TransferConnection;
import de.dalbevik.needafile.remote.TransferTuning;
import de.dalbevik.needafile.remote.joinRemotePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Objects;

import kotlin.concurrent.thread;

import unnamed.RemoteErrors;
import unnamed.StreamErrors;

/**
 * The resume-capable copier shared by uploads and downloads.
 *
 * Files that were started before an interruption continue where they stopped
 * instead of starting over.
 *
 * Each copy is split into the files to copy and the folders that have to exist
 * first. The folders are made once; then the files follow. The main connection
 * takes the large files first and then helps with the small ones, while extra
 * worker connections share only the small files. When one copier fails, the
 * others stop too, and the whole copy is retried as far as the control allows.
 * Files that are done are not copied again on the next try.
 */
final class ResumableCopy {

    /** One file to copy, from the folder walk until it is done. */
    class FileJob(val source: String, val target: String, val name: String, var size: Long, val modified: Long) {

        /** Whole, as opposed to lying open in a partial file. */
        @Volatile var isDone = false

        /** Set once writing to the target has begun, which makes it resumable. */
        @Volatile var isStarted = false

        /** Bytes of this file copied so far, including a resumed part. */
        var doneInFile = 0L
    }

    /** Thrown by [checkpoint] once another copier has stopped, so that this one stops with it. */
    class StopCopying : IOException("Another copier stopped")

    /**
     * Every connection comes from here: run opens one per lap, each worker opens its own, and the
     * cleanup of an upload opens one more.
     */
    private val server: ServerFileSystem
    /**
     * Chooses the direction in makeFolders, copy, continueOffset and removePartial: when true the
     * source is local and the target remote, otherwise the reverse.
     */
    private val isUpload: Boolean
    private val control: TransferControl
    /**
     * Called under progressLock, from whichever copier thread happens to report.
     */
    private val onProgress: (TransferProgress) -> Unit

    /** Everything that has to exist before the files are written. Depth first. */
    private val folders = ArrayList<String>()

    /** The files themselves, in the order they were found. */
    private val jobs = ArrayList<FileJob>()

    /** Bytes of the finished files, and the bytes of all files. */
    private var doneBytes = 0L
    /**
     * Negative sizes count as zero here and in doneBytes; restart moves the total by the change of
     * a file's size.
     */
    private var totalBytes = 0L

    /** The files finished so far. */
    private var doneFiles = 0

    /**
     * The unfinished files, split by size on every lap and shared by all the
     * connections; only the main connection takes large files. Written and
     * read under the instance lock.
     */
    private var largeQueue: List<FileJob> = emptyList()
    private var smallQueue: List<FileJob> = emptyList()
    /**
     * Positions of the next job to hand out in each queue; take only moves them forward, so each
     * job goes to exactly one copier per lap.
     */
    private var nextLarge = 0
    private var nextSmall = 0

    /** Guards the progress counters, which all connections update. */
    private val progressLock = Object()
    /**
     * Time of the last report on the elapsed-realtime clock; 0 means none yet, so the first report
     * always goes out.
     */
    private var lastReport = 0L

    /** The files being copied right now. */
    private val active = LinkedHashSet<FileJob>()

    /** Set by whichever copier gave up, so that the others stop too. */
    @Volatile private var isStopping = false

    /** Whether data moved on this lap; if so, the retry wait is measured afresh. */
    @Volatile private var hasProgressed = false

    /** Whether [folders] have been made. */
    private var areFoldersMade = false

    /** Whether the files and folders have been collected. */
    private var isPlanned = false

    /** The first error of a copier on this lap. */
    private var failure: Throwable? = null

    /** The file that was being copied when [failure] happened. */
    private var failedJob: FileJob? = null

    /**
     * Private: copies are made only by the upload and download functions of the companion.
     */
    private constructor(
        server: ServerFileSystem,
        isUpload: Boolean,
        control: TransferControl,
        onProgress: (TransferProgress) -> Unit
    ) {
        this.server = server
        this.isUpload = isUpload
        this.control = control
        this.onProgress = onProgress
    }

    /** Stops this copier if another one gave up, then asks the control. */
    private fun checkpoint() {
        if (isStopping) throw StopCopying()
        control.checkpoint()
    }

    /**
     * Any error from closing is swallowed, so a close during failure handling never replaces the
     * failure being handled.
     */
    private fun closeQuietly(connection: TransferConnection?) {
        if (connection != null) {
            try {
                connection.close()
            } catch (e: Throwable) {
            }
        }
    }

    /**
     * Runs the copy until everything has arrived, retrying as the control
     * allows. Each lap opens a new connection, into the plans that still stand:
     * the files that are found are not walked again, the folders that have been
     * made are not made again.
     */
    private fun run(plan: (TransferConnection) -> Unit) {
        // Stays false until a connection has opened; a failure before that is never waited for,
        // only thrown.
        var hasConnected = false
        // Start of the current stretch of failures, passed to awaitRetry; 0 means no stretch is
        // being timed.
        var failedSince = 0L
        while (true) {
            // Reset on every lap, so that only a lap that moved data restarts the wait clock on
            // its next failure.
            hasProgressed = false

            var connection: TransferConnection? = null
            try {
                // The control is asked directly rather than through checkpoint, because isStopping
                // may still be set from the last lap and is cleared only in copyAll.
                control.checkpoint()
                val fresh = server.openTransfer()
                connection = fresh
                hasConnected = true
                // A plan that throws leaves isPlanned false, so the next lap runs the plan again.
                if (!isPlanned) {
                    // What a failed walk left behind is dropped before the walk starts over.
                    jobs.clear()
                    folders.clear()
                    plan(fresh)
                    // Under the lock, so that the display never sees a total that is missing files.
                    synchronized(progressLock) {
                        // Example: job sizes 10, -1 and 5 give a total of 15.
                        totalBytes = jobs.sumOf { it.size.coerceAtLeast(0L) }
                    }
                    isPlanned = true
                }

                // The files need their folders.
                if (!areFoldersMade) {
                    makeFolders(fresh)
                    areFoldersMade = true
                }

                control.onRunning()
                // copyAll throws the first failure of any copier, which lands in the catch below
                // like any other error.
                copyAll(fresh)
                // Closed here rather than in a finally, because the catch closes the connection on
                // the failure path.
                closeQuietly(fresh)
                return
            } catch (failure: Throwable) {
                closeQuietly(connection)

                try {
                    // A pause waits without a failure and clears the failure clock, so the first
                    // failure after a resume starts a fresh wait.
                    if (failure is TransferPausedException) {
                        control.awaitRetry(null, 0)
                        failedSince = 0
                    } else if (hasConnected && control.shouldWaitFor(failure)) {
                        // The wait is measured from the first failure, unless data moved since.
                        if (failedSince == 0L || hasProgressed) failedSince = SystemClock.elapsedRealtime()

                        // Example: a failure at 10 s and another at 40 s on a lap that moved no
                        // data both pass 10 s; if data moved on the second lap, it passes 40 s.
                        control.awaitRetry(failure, failedSince)
                    } else throw failure
                } catch (failure: Throwable) {
                    // Giving up: the leftovers of unfinished files go.
                    removePartial(failure)
                    // This is whatever awaitRetry or the else branch threw, raised only after the
                    // partial files have been handled.
                    throw failure
                }
            }
        }
    }

    /** Makes the collected folders, on the server for an upload or locally for a download. */
    private fun makeFolders(connection: TransferConnection) {
        // Folders are stored parent first, because the walk adds a folder before its children, so
        // each one is made after its parent.
        for (folder in folders) {
            control.checkpoint()
            // On the server every folder is made without a check; locally, folders that already
            // exist are skipped.
            if (isUpload) {
                connection.makeFolder(folder)
                continue
            }

            val local = File(folder)
            if (local.isDirectory) continue

            if (!local.mkdirs()) {
                RemoteErrors.fail(R.string.remote_error_create_local_folder, folder)
                break
            }
        }
    }

    /**
     * Copies the unfinished jobs on this connection and on extra worker
     * connections, then throws the first failure of any of them.
     */
    private fun copyAll(connection: TransferConnection) {
        // Resuming left the finished files in the list. They are not written
        // again, and are not reported either: they are already in the total.
        val todo = jobs.filter { !it.isDone }
        val large = ArrayList<FileJob>()
        val small = ArrayList<FileJob>()
        // Example: with the limit of 8 MiB, a file of exactly 8 MiB goes to the large queue and
        // one a byte smaller goes to the small queue.
        for (job in todo) (if (job.size >= LARGE_FILE_BYTES) large else small).add(job)

        // Progress of files from the previous lap is dropped.
        synchronized(progressLock) { active.clear() }

        synchronized(this) {
            largeQueue = large
            smallQueue = small
            nextLarge = 0
            nextSmall = 0
            failure = null
            failedJob = null
        }
        // Cleared only after the new queues are in place and before any worker starts, so no
        // copier stops at once on the previous lap's flag.
        isStopping = false

        // Our own connection already works on one file. That is why the pool holds back one slot.
        val workers = TransferTuning.INSTANCE.parallelFiles.coerceAtMost(smallQueue.size).coerceAtLeast(1)
        // Example: parallelFiles 4 and 2 small files give 2 workers, so one extra thread; with no
        // small files workers is 1 and no thread starts.
        val threads = (1 until workers).map { pos ->
            thread(isDaemon = true, name = "copy-$pos") {
                // A worker that cannot connect leaves its share to the others.
                val fresh = runCatching { server.openTransfer() }.getOrNull() ?: return@thread
                try {
                    copyFiles(fresh, takeLarge = false)
                } finally {
                    closeQuietly(fresh)
                }
            }
        }

        // This connection takes the large files first, then helps with the small ones.
        copyFiles(connection, takeLarge = true)

        // Waits for every worker, so the failure read below is final and no worker is still
        // writing when run closes the connection or retries.
        for (thread in threads) thread.join()

        // A StopCopying on its own is never recorded, so any failure found here is the error that
        // started the stop.
        val failure = synchronized(this) { this.failure }
        if (failure != null) throw failure
    }

    /** Takes jobs out of the shared queues, the large ones first when [takeLarge] is set. */
    private fun copyFiles(connection: TransferConnection, takeLarge: Boolean) {
        while (true) {
            var current: FileJob? = null
            try {
                checkpoint()
                // A null from take ends this copier.
                current = take(takeLarge) ?: return

                copy(connection, current)

                // finish runs only after copy returns, so a file that failed keeps isDone false
                // and is copied again on the next lap.
                finish(current)
                hasProgressed = true
            } catch (error: Throwable) {
                synchronized(this) {
                    // Only the first real error is kept; the StopCopying thrown in the other
                    // copiers' checkpoints never overwrites it.
                    if (failure == null && error !is StopCopying) {
                        failure = error
                        failedJob = current
                    }
                }

                // Tells the other copiers to stop too.
                isStopping = true
                return
            }
        }
    }

    /** The next thing to write, if there is more to do. */
    private fun take(takeLarge: Boolean): FileJob? = synchronized(this) {
        when {
            // Once the large queue is used up, the main copier falls through to the small one;
            // workers never take large jobs.
            takeLarge && nextLarge < largeQueue.size -> largeQueue[nextLarge++]
            else -> smallQueue.getOrNull(nextSmall)?.also { nextSmall++ }
        }
    }

    /** Copies one file, continuing a started one where [continueOffset] says. */
    private fun copy(connection: TransferConnection, job: FileJob) {
        // A file that has not started yet begins at 0 with no size check.
        val existing = if (job.isStarted) continueOffset(connection, job) else 0L

        // A resume shows its earlier part at once.
        report(job, existing)

        if (isUpload) upload(connection, job, existing) else download(connection, job, existing)
    }

    private fun upload(connection: TransferConnection, job: FileJob, continueAt: Long) {
        FileInputStream(job.source).use { input ->
            input.skipFully(continueAt)
            // The length sent is what remains after the offset: a size of 100 and an offset of 40
            // send 60.
            connection.write(job.target, continueAt, job.size - continueAt, job.modified) { out ->
                job.isStarted = true
                pump(input, out, job, continueAt)
            }
        }
    }

    /**
     * Where copying of a started file has to pick up again - or 0, if it has to
     * start over.
     *
     * A source whose size changed starts over with the new size. A download
     * continues after the local part, as long as that is not larger than the
     * file. An upload continues a little before the end of the part on the
     * server, by the connection's rewrite margin, but only if the connection
     * can continue a write at all.
     */
    private fun continueOffset(connection: TransferConnection, job: FileJob): Long {
        if (!isUpload) {
            // A download compares the remote size now with the size recorded during the walk.
            val remoteSize = connection.sizeOf(job.source)
            if (remoteSize == null) {
                RemoteErrors.fail(R.string.remote_error_not_found)
                return 0L
            }
            if (remoteSize != job.size) return restart(job, remoteSize)

            val local = File(job.target)
            // Example: a size of 100 and a local part of 60 continue at 60; a local part of 120,
            // or a target that is not a file, starts over at 0.
            return local.length().takeIf { local.isFile && it <= job.size } ?: 0L
        }

        val localSize = File(job.source).length()
        if (localSize != job.size) return restart(job, localSize)
        // Without the ability to continue a write, a started upload always begins again at 0.
        if (!connection.canContinueWrite) return 0L

        val serverSize = connection.sizeOf(job.target) ?: return 0L
        // A part on the server that is larger than the file cannot be a prefix of it, so the copy
        // starts over.
        if (serverSize > job.size) return 0L
        // Example: a server part of 1000 and a margin of 64 continue at 936; a part of 30 with the
        // same margin continues at 0.
        return (serverSize - connection.rewriteMargin).coerceAtLeast(0L)
    }

    /** The file starts over and the total is corrected, or the gauge would never add up. */
    private fun restart(job: FileJob, newSize: Long): Long {
        synchronized(progressLock) {
            // Example: a total of 500 and a file that grew from 100 to 150 give 550. A negative
            // old size counts as 0, matching how the total was summed.
            totalBytes = newSize - job.size.coerceAtLeast(0L) + totalBytes
            job.size = newSize
        }
        return 0
    }

    private fun download(connection: TransferConnection, job: FileJob, continueAt: Long) {
        val local = File(job.target)
        connection.read(job.source, continueAt) { input ->
            // Cuts off whatever lies past the offset, so that appending continues exactly there.
            if (continueAt > 0) {
                RandomAccessFile(local, "rw").use { it.setLength(continueAt) }
            }

            // Appends only when continuing; at offset 0 the file is truncated when it is opened.
            FileOutputStream(local, continueAt > 0).use { out ->
                job.isStarted = true
                pump(input, out, job, continueAt)
            }
        }

        // A time of 0 or less is not applied, and the file keeps its own time.
        if (job.modified > 0) {
            local.setLastModified(job.modified)
        }
    }

    /**
     * Passes input to output in blocks, counts what goes through and may stop
     * before every block.
     */
    private fun pump(input: InputStream, out: OutputStream, job: FileJob, donePermanently: Long) {
        // Starts at the offset, so every report carries the progress of the whole file and not
        // only the bytes of this lap.
        var done = donePermanently
        val buffer = ByteArray(BUFFER_SIZE)

        while (true) {
            // Checked before every block, so a stop or pause takes effect within one buffer of 64
            // KiB.
            checkpoint()

            val count = input.read(buffer)
            if (count < 0) break

            out.write(buffer, 0, count)

            done += count
            hasProgressed = true
            report(job, done)
        }
    }

    /**
     * Records the progress of a file on every call, but reports the sum at most
     * once every [PROGRESS_INTERVAL_MS].
     */
    private fun report(job: FileJob, doneInFile: Long) {
        synchronized(progressLock) {
            job.doneInFile = doneInFile
            // active is a set, so repeated reports of one file count it once; its doneInFile is
            // replaced, not added to.
            active.add(job)

            val now = SystemClock.elapsedRealtime()
            // Example: reports at 0, 100 and 160 ms send the first and the last; the one at 100
            // only updates the counters above.
            if (lastReport != 0L && now - lastReport < PROGRESS_INTERVAL_MS) return
            lastReport = now

            // The file number is the one in progress, doneFiles + 1 capped at the number of jobs;
            // the bytes are the finished files plus the copied parts of the files in flight.
            onProgress(
                TransferProgress(
                    job.name,
                    (doneFiles + 1).coerceAtMost(jobs.size),
                    jobs.size,
                    doneBytes + active.sumOf { it.doneInFile },
                    totalBytes
                )
            )
        }
    }

    /** Marks a file as done and returns the number of files that were done before it. */
    private fun finish(job: FileJob) = synchronized(progressLock) {
        job.isDone = true
        // The file moves from active into doneBytes under a single lock, so the sum in report
        // never counts it twice or drops it.
        active.remove(job)

        doneBytes += job.size.coerceAtLeast(0L)
        doneFiles++
    }

    /** Deletes the partial targets of started, unfinished files once the copy gives up. */
    private fun removePartial(failure: Throwable) {
        // A pause keeps the partial files, so that the next try can resume them.
        if (failure is TransferPausedException) return

        // Only files whose writing began can have left a partial target.
        val partial = jobs.filter { it.isStarted && !it.isDone }
        if (partial.isEmpty()) return

        if (isUpload) {
            // Searches the first eight links of the cause chain for a ServerErrorReply.
            val answered = generateSequence(failure) { it.cause }.take(8).any { it is ServerErrorReply }

            // When the server answered with an error, the file that failed is
            // left alone, and every file if that one is not known.
            val unsettled = synchronized(this) { failedJob }
            // Example: with partial files A and B, where A failed, a server answer deletes only B,
            // while any other failure deletes both.
            val lost = partial.filter { !answered || (it !== unsettled && unsettled !== null) }
            if (lost.isEmpty()) return

            // Failures of the cleanup are ignored; the original failure is the one thrown.
            runCatching {
                // A fresh connection is needed, because run has already closed the one that
                // failed.
                server.openTransfer().use { fresh ->
                    for (job in lost) runCatching { fresh.deleteFile(job.target) }
                }
            }
        } else {
            // Download leftovers are local, so they are deleted without a connection.
            for (job in partial) File(job.target).delete()
        }
    }

    companion object {
        /**
         * Each copier's pump allocates its own buffer of this size.
         */
        private const val BUFFER_SIZE = 64 * 1024

        /** Files of at least this size are copied by the main connection only. */
        private const val LARGE_FILE_BYTES = 8L * 1024 * 1024

        /** Folder nesting deeper than this is rejected. */
        private const val MAX_FOLDER_DEPTH = 100

        /** The shortest time between two progress reports. */
        private const val PROGRESS_INTERVAL_MS = 150L

        /**
         * Runs on the caller's thread until every file has arrived, and throws once the control
         * gives up. The plan checks the target folder, then maps each file to the remote folder
         * joined with its name.
         */
        fun upload(
            server: ServerFileSystem,
            files: List<File>,
            remoteFolder: String,
            control: TransferControl,
            onProgress: (TransferProgress) -> Unit
        ) {
            val copy = ResumableCopy(server, isUpload = true, control, onProgress)
            copy.run { connection ->
                connection.checkTarget(remoteFolder)

                for (file in files) {
                    copy.collectUpload(file, joinRemotePath(remoteFolder, file.name))
                }
            }
        }

        /**
         * Returns the local target of every collected file; since run returns only after a lap
         * without failure, all of them are finished by then.
         */
        fun download(
            server: ServerFileSystem,
            names: List<BrowserFile>,
            localFolder: File,
            control: TransferControl,
            onProgress: (TransferProgress) -> Unit
        ): List<File> {
            val copy = ResumableCopy(server, isUpload = false, control, onProgress)
            copy.run { connection ->
                val seen = HashSet<String>()

                for (name in names) {
                    // seen is shared by all the selected entries, so a folder reachable from two
                    // of them is walked only once.
                    copy.collectDownload(connection, seen, name, File(localFolder, name.name), depth = 0)
                }
            }

            return copy.jobs.map { File(it.target) }
        }

        /** Walks the local tree and collects the folders and files to upload. */
        private fun ResumableCopy.collectUpload(file: File, remotePath: String) {
            control.checkpoint()

            if (file.isDirectory) {
                // The folder is added before its children, which gives makeFolders its
                // parent-first order.
                folders.add(remotePath)

                // listFiles returns null when the folder can't be listed, and such a folder is
                // walked as empty.
                for (child in file.listFiles().orEmpty()) {
                    collectUpload(child, joinRemotePath(remotePath, child.name))
                }
                return
            }

            // Size and time are read during the walk; continueOffset compares the size again when
            // the file is resumed.
            jobs.add(
                FileJob(
                    source = Objects.requireNonNull(file.absolutePath),
                    target = remotePath,
                    name = Objects.requireNonNull(file.name),
                    size = file.length(),
                    modified = file.lastModified()
                )
            )
        }

        /** Walks the remote tree and collects everything that still needs to land locally. */
        private fun ResumableCopy.collectDownload(
            connection: TransferConnection,
            seen: HashSet<String>,
            node: BrowserFile,
            localTarget: File,
            depth: Int
        ) {
            control.checkpoint()

            // Only a plain name can land inside the local folder.
            if (!isPlainName(node.name)) return

            // The size and time of a file come from the listing, not from a fresh query.
            if (!node.isDirectory) {
                jobs.add(
                    FileJob(
                        source = node.path,
                        target = Objects.requireNonNull(localTarget.absolutePath),
                        name = node.name,
                        size = node.size,
                        modified = node.lastModified
                    )
                )
                return
            }

            // A folder reached twice, for example through a link, is walked only once.
            val key = connection.folderKey(node.path)
            // A folder without a key can't be matched, so it is walked every time it is reached.
            if (key != null && !seen.add(key)) return
            // Depth is 0 for the selected entries, so the first folder rejected is at depth 101;
            // the check comes after the folder is added to seen.
            if (depth > MAX_FOLDER_DEPTH) {
                RemoteErrors.fail(R.string.remote_error_folders_too_deep, node.path)
                return
            }

            folders.add(localTarget.absolutePath)

            for (child in connection.list(node.path)) {
                collectDownload(connection, seen, child, File(localTarget, child.name), depth + 1)
            }
        }

        /** Whether [name] names an entry of its folder, not the folder itself, its parent or a deeper path. */
        private fun isPlainName(name: String): Boolean =
            name.isNotEmpty() && name != "." && name != ".." &&
                name.indexOf('/') < 0 && name.indexOf(File.separatorChar) < 0 && name.indexOf('\u0000') < 0

        /**
         * skip may return fewer bytes than asked, so it is called again until the whole length is
         * skipped; a result of 0 or less is treated as a premature end of the stream.
         */
        private fun InputStream.skipFully(length: Long) {
            var remaining = length
            while (remaining > 0) {
                val skipped = skip(remaining)
                if (skipped <= 0) {
                    StreamErrors.prematureEnd()
                    break
                }
                remaining -= skipped
            }
        }
    }
}
