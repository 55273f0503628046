package de.dalbevik.needafile.transfer;

import android.os.SystemClock;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.remote.BrowserFile;
import de.dalbevik.needafile.remote.RemoteFileSystemKt;
import de.dalbevik.needafile.remote.ServerErrorReply;
import de.dalbevik.needafile.remote.ServerFileSystem;
import de.dalbevik.needafile.remote.TransferConnection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import unnamed.BodyBuilder;
import unnamed.CollectionUtils;
import unnamed.ConstructorMarker;
import unnamed.EasingFunctions;
import unnamed.IterableHelpers;
import unnamed.SequencesKt;
import unnamed.StreamErrors;
import unnamed.Unit;

/**
 * Runs a copy as a sequence of per-file {@link FileJob}s instead of one bulk operation. Each job carries its
 * own running byte count, so a transient failure only resumes the <em>current</em> file from its last written
 * offset, never the whole selection.
 *
 * <p>Each attempt runs over one connection, and each file is streamed between file and connection without
 * being held in memory. After a failure the copy waits through its {@link TransferControl}, opens a fresh
 * connection, re-syncs the progress of the file in hand and carries on.
 */
public final class ResumableCopy {

    /** Size of the buffer used to stream between the file and the connection. */
    private static final int BUFFER_SIZE = 64 * 1024;
    /** Deepest folder level that is collected for a download. */
    private static final int MAX_FOLDER_DEPTH = 100;
    /**
     * Minimum interval between progress callbacks while <em>streaming</em>; forced reports, such as the start
     * of a file, ignore it.
     */
    private static final long PROGRESS_INTERVAL_MS = 150L;

    public static final Companion Companion = new Companion(null);

    /** One source file and the full path it lands at on the target side. */
    public static final class FileJob {
        private final String source;
        private final String target;
        private final String name;
        private final long modified;
        /**
         * The file size. It is replaced by {@link #restart(FileJob, long) restart} when the source turns out
         * to have a different size, which is why it is mutable.
         */
        private long size;
        /** Whether the target was written to yet; only then is the job resumed or cleaned up. */
        private boolean isStarted = false;

        public FileJob(String source, String target, String name, long size, long modified) {
            this.source = source;
            this.target = target;
            this.name = name;
            this.size = size;
            this.modified = modified;
        }

        public final long getModified() {
            return modified;
        }

        public final String getName() {
            return name;
        }

        public final long getSize() {
            return size;
        }

        public final String getSource() {
            return source;
        }

        public final String getTarget() {
            return target;
        }

        public final boolean isStarted() {
            return isStarted;
        }

        public final void setSize(long size) {
            this.size = size;
        }

        public final void setStarted(boolean isStarted) {
            this.isStarted = isStarted;
        }
    }

    private final ServerFileSystem server;
    private final boolean isUpload;

    /** Checkpoints, pauses and retry waits of the transfer. */
    private final TransferControl control;
    private final BodyBuilder onProgress;
    /** Folders to create on the target, in order - an empty folder creates no job at all. */
    private final ArrayList<String> folders = new ArrayList<>();
    private final ArrayList<FileJob> jobs = new ArrayList<>();

    /** How many bytes the jobs before the current one comprise - to also report the overall total. */
    private long bytesBefore = 0L;
    private long totalBytes = 0L;

    /** Index of the current job; {@link #removePartial} cleans it up after a failure. */
    private int nextJob = 0;

    /**
     * Whether progress was made on the <em>current</em> connection. If so, the retry wait after the next
     * failure starts counting from then.
     */
    private boolean hasProgressed = false;

    private long lastReport = 0L;

    /** Whether the jobs were collected once before, so a retry does not collect them again. */
    private boolean isPlanned = false;
    /** Whether the folders were created once before. */
    private boolean areFoldersMade = false;

    private ResumableCopy(ServerFileSystem server, boolean isUpload, TransferControl control,
                          BodyBuilder onProgress) {
        this.server = server;
        this.isUpload = isUpload;
        this.control = control;
        this.onProgress = onProgress;
    }

    public ResumableCopy(ServerFileSystem server, boolean isUpload, TransferControl control,
                         BodyBuilder onProgress, ConstructorMarker marker) {
        this(server, isUpload, control, onProgress);
    }

    /**
     * Collects the source tree once at the start of the run and then copies it job by job.
     */
    public static final class Companion {
        private Companion() {}

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final void upload(ServerFileSystem server, List<? extends File> sources, String remoteDir,
                                 TransferControl control, BodyBuilder onProgress) throws FileNotFoundException {
            ResumableCopy copy = new ResumableCopy(server, true, control, onProgress, null);
            copy.run(connection -> {
                Companion.collectUploads(remoteDir, sources, control, copy, (TransferConnection) connection);
                return Unit.INSTANCE;
            });
        }

        /**
         * Downloads and returns the local files behind the jobs, in the collected order.
         */
        public final List<File> download(ServerFileSystem server, List<BrowserFile> sources,
                                         File targetDir, TransferControl control, BodyBuilder onProgress) throws FileNotFoundException {
            ResumableCopy copy = new ResumableCopy(server, false, control, onProgress, null);
            copy.run(connection -> {
                Companion.collectDownloads(sources, targetDir, control, copy, (TransferConnection) connection);
                return Unit.INSTANCE;
            });
            ArrayList<FileJob> jobs = copy.jobs;
            ArrayList<File> files = new ArrayList<>(IterableHelpers.sizeOrDefault(jobs));
            for (FileJob job : jobs) {
                files.add(new File(job.getTarget()));
            }
            return files;
        }

        private final void collectUploads(String remoteDir, List<? extends File> sources, TransferControl control,
                                          ResumableCopy copy, TransferConnection connection) {
            // The target folder is checked once before any job is collected, so a missing folder
            // fails before anything is written.
            connection.checkTarget(remoteDir);
            for (File source : sources) {
                String name = source.getName();
                collectUpload(control, copy, source, RemoteFileSystemKt.joinRemotePath(remoteDir, name));
            }
        }

        private final void collectUpload(TransferControl control, ResumableCopy copy, File entry,
                                         String target) {
            control.checkpoint();
            if (!entry.isDirectory()) {
                copy.jobs.add(new FileJob(
                        Objects.requireNonNull(entry.getAbsolutePath()),
                        target,
                        Objects.requireNonNull(entry.getName()),
                        entry.length(),
                        entry.lastModified()));
                return;
            }
            copy.folders.add(target);
            File[] children = entry.listFiles();
            if (children != null) {
                for (File child : children) {
                    String name = child.getName();
                    collectUpload(control, copy, child, RemoteFileSystemKt.joinRemotePath(target, name));
                }
            }
        }

        private final void collectDownloads(List<? extends BrowserFile> sources, File targetDir,
                                            TransferControl control, ResumableCopy copy, TransferConnection connection) {
            Set<String> planned = new HashSet<>();
            for (BrowserFile source : sources) {
                collectDownload(control, copy, connection, planned, source,
                        childFile(targetDir, source.getName()), 0);
            }
        }

        private final void collectDownload(TransferControl control, ResumableCopy copy,
                                           TransferConnection connection, Set<String> planned, BrowserFile entry, File target, int depth) {
            control.checkpoint();
            if (!entry.isDirectory()) {
                copy.jobs.add(new FileJob(entry.getPath(),
                        Objects.requireNonNull(target.getAbsolutePath()),
                        entry.getName(),
                        entry.getSize(),
                        entry.getLastModified()));
                return;
            }
            String planKey = connection.folderKey(entry.getPath());
            // A folder whose key was seen already is skipped, so a folder reached twice, for
            // example through a link, is neither listed nor copied again; a null key is never
            // deduplicated.
            if (planKey != null && !planned.add(planKey)) {
                return;
            }
            // Depth counts from 0 for the selected entries, so folders below level 100 stop the
            // collection with an error.
            if (depth > MAX_FOLDER_DEPTH) {
                EasingFunctions.throwLocalized(R.string.remote_error_folders_too_deep, entry.getPath());
                return;
            }
            copy.folders.add(target.getAbsolutePath());
            for (BrowserFile child : connection.list(entry.getPath())) {
                collectDownload(control, copy, connection, planned, child, childFile(target, child.getName()),
                        depth + 1);
            }
        }

        /**
         * The local file for an entry name, which must name a single entry directly inside {@code dir}.
         */
        private final File childFile(File dir, String name) {
            File child = new File(dir, name);
            // Rejects names that would leave dir or reach deeper than one level, such as "..", or
            // names containing a separator, since then the child's name differs from the given
            // one.
            if (name.equals(".") || name.equals("..") || !child.getName().equals(name)) {
                throw sneakyThrow(new IOException("Invalid file name: " + name));
            }
            return child;
        }

        /**
         * Skips {@code count} bytes; a single skip may skip fewer bytes than asked for, so it loops.
         */
        private final void skipFully(InputStream stream, long count) throws IOException {
            long remaining = count;
            while (remaining > 0) {
                long skipped = stream.skip(remaining);
                // A skip that makes no progress means the file ended early; it is reported instead
                // of looping forever.
                if (skipped <= 0) {
                    StreamErrors.skipFailed();
                    return;
                }
                remaining -= skipped;
            }
        }
    }

    /** Runs the copy, reconnecting and resuming after each failure that the control agrees to wait out. */
    private final void run(BodyBuilder attempt) throws FileNotFoundException {
        long waitingSince = 0L;
        // Once any connection was opened, later failures, even to reconnect, may be waited out.
        boolean hasConnected = false;
        while (true) {
            TransferConnection current = null;
            this.hasProgressed = false;
            try {
                this.control.checkpoint();
                current = this.server.openTransfer();
                hasConnected = true;
                // Collecting runs inside the first successful attempt because it needs a
                // connection; a retry reuses the collected jobs, so the job indices stay valid for
                // resuming.
                if (!this.isPlanned) {
                    this.jobs.clear();
                    this.folders.clear();
                    attempt.invoke(current);
                    long total = 0;
                    for (FileJob job : this.jobs) {
                        // Negative sizes count as 0, so an entry with an unknown size never lowers
                        // the total.
                        total += Math.max(job.getSize(), 0L);
                    }
                    this.totalBytes = total;
                    this.isPlanned = true;
                }
                if (!this.areFoldersMade) {
                    makeFolders(current);
                    this.areFoldersMade = true;
                }
                this.control.onRunning();
                // nextJob survives failures, so a new attempt continues with the job that failed
                // rather than with the first one.
                while (this.nextJob < this.jobs.size()) {
                    FileJob job = this.jobs.get(this.nextJob);
                    copy(current, job);
                    // The size is read again after the copy because restart may have replaced it
                    // during continueOffset, so the overall byte count follows the size actually
                    // copied.
                    this.bytesBefore += Math.max(this.jobs.get(this.nextJob).getSize(), 0L);
                    this.nextJob++;
                    this.hasProgressed = true;
                }
                closeQuietly(current);
                return;
            } catch (Throwable problem) {
                closeQuietly(current);
                try {
                    // A pause never reaches removePartial here, so the partly written target is
                    // kept for when the copy resumes.
                    if (problem instanceof TransferPausedException) {
                        // A pause waits without a failure and starts the wait time anew.
                        this.control.awaitRetry(null, 0L);
                        waitingSince = 0L;
                    } else {
                        // A failure before any connection was ever opened is never waited out; it
                        // propagates at once.
                        boolean waitingPermitted = hasConnected && this.control.shouldWaitFor(problem);
                        if (!waitingPermitted) {
                            throw problem;
                        }
                        // The wait time starts anew on the first failure or when this connection
                        // made progress; otherwise repeated failures keep the first start, so the
                        // control sees how long the copy has been stuck.
                        boolean gracePeriod = waitingSince == 0 || this.hasProgressed;
                        waitingSince = gracePeriod ? SystemClock.elapsedRealtime() : waitingSince;
                        this.control.awaitRetry(problem, waitingSince);
                    }
                } catch (Throwable failure) {
                    // Cleanup runs only once the failure is final, that is when waiting is refused
                    // or the wait itself throws.
                    removePartial(failure);
                    throw failure;
                }
            }
        }
    }

    /**
     * Creates the collected folders on the target side, leaving existing local ones alone.
     */
    private final void makeFolders(TransferConnection connection) {
        for (String folder : this.folders) {
            this.control.checkpoint();
            if (this.isUpload) {
                connection.makeFolder(folder);
            } else {
                File local = new File(folder);
                // An existing local folder is kept; only a folder that is missing and cannot be
                // created stops the copy.
                if (!local.isDirectory() && !local.mkdirs()) {
                    EasingFunctions.throwLocalized(R.string.remote_error_create_local_folder, folder);
                    return;
                }
            }
        }
    }

    /**
     * Works out the offset a started job resumes at, or restarts it at 0 when its source changed size.
     */
    private final long continueOffset(TransferConnection connection, FileJob job) {
        if (!this.isUpload) {
            // Download: the remote source must still have the planned size, and the local part is kept only
            // if it is not longer than the file.
            Long serverSize = connection.sizeOf(job.getSource());
            if (serverSize == null) {
                EasingFunctions.throwLocalized(R.string.remote_error_not_found);
                return 0L;
            }
            // A source that changed size since it was collected is copied from 0, and the total is
            // corrected by restart.
            if (serverSize != job.getSize()) {
                return restart(job, serverSize);
            }
            File local = new File(job.getTarget());
            long localSize = local.length();
            // A local part longer than the file cannot belong to it and is written anew from 0.
            return local.isFile() && localSize <= job.getSize() ? localSize : 0L;
        }
        // Upload: the local source must still have the planned size.
        long localSize = new File(job.getSource()).length();
        if (localSize != job.getSize()) {
            return restart(job, localSize);
        }
        if (!connection.getCanContinueWrite()) {
            // The connection cannot continue a write, so the file is written anew.
            return 0L;
        }
        Long remoteSize = connection.sizeOf(job.getTarget());
        if (remoteSize == null || remoteSize > job.getSize()) {
            // No target, or one larger than the file: write it anew.
            return 0L;
        }
        // Step back by the connection's rewrite margin, so the last bytes are written again.
        long resume = remoteSize - connection.getRewriteMargin();
        return resume < 0 ? 0L : resume;
    }

    /**
     * Copies one job, resuming a started one at its continue offset.
     */
    private final void copy(TransferConnection con, FileJob job) throws FileNotFoundException {
        long continueOffset = 0L;
        // Only a job whose target was already written to can resume; a fresh job always starts at
        // 0.
        if (job.isStarted()) {
            continueOffset = continueOffset(con, job);
        }
        // The forced report announces the new file even inside the progress interval.
        report(job, continueOffset, true);
        if (this.isUpload) {
            upload(con, job, continueOffset);
        } else {
            download(con, job, continueOffset);
        }
    }

    private final void upload(TransferConnection connection, FileJob job, long offset) throws FileNotFoundException {
        try (FileInputStream stream = new FileInputStream(job.getSource())) {
            // Skip the part the target already holds.
            Companion.skipFully(stream, offset);
            // The data is streamed straight from the file into the connection.
            connection.write(job.getTarget(), offset, job.getSize() - offset,
                    job.getModified(), it -> {
                        // The job counts as started only once the write has opened its stream, so
                        // a failure before that leaves no target to resume or remove.
                        job.setStarted(true);
                        pump(stream, (OutputStream) it, job, offset);
                        return Unit.INSTANCE;
                    });
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private final void download(TransferConnection connection, FileJob job, long offset) {
        File local = new File(job.getTarget());
        connection.read(job.getSource(), offset, it -> {
            try {
                if (offset > 0) {
                    try (RandomAccessFile raf = new RandomAccessFile(local, "rw")) {
                        // Cut off whatever was written past the resume offset.
                        raf.setLength(offset);
                    }
                }
                // Append mode only when resuming; at offset 0 the file is truncated.
                try (FileOutputStream output = new FileOutputStream(local, offset > 0)) {
                    // From here on the target holds data of this job.
                    job.setStarted(true);
                    pump((InputStream) it, output, job, offset);
                }
                return Unit.INSTANCE;
            } catch (IOException e) {
                throw sneakyThrow(e);
            }
        });
        // A modification time of 0 or less is treated as unknown and not set.
        if (job.getModified() > 0) {
            local.setLastModified(job.getModified());
        }
    }

    /**
     * Streams between the connection and the file; a failure propagates to {@link #run}.
     */
    private final void pump(InputStream source, OutputStream target, FileJob job, long offset) {
        long transferred = offset;
        byte[] buffer = new byte[BUFFER_SIZE];
        try {
            while (true) {
                // The checkpoint before each read lets a pause or cancel take effect between
                // buffers.
                this.control.checkpoint();
                int count = source.read(buffer);
                if (count < 0) {
                    return;
                }
                target.write(buffer, 0, count);
                transferred += count;
                // Marks progress on this connection, so the retry wait after the next failure
                // starts anew.
                this.hasProgressed = true;
                report(job, transferred, false);
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    private final void report(FileJob job, long processedInFile, boolean force) {
        long now = SystemClock.elapsedRealtime();
        if (!force && now - this.lastReport < PROGRESS_INTERVAL_MS) {
            return;
        }
        this.lastReport = now;
        this.onProgress.invoke(new TransferProgress(job.getName(), this.nextJob + 1, this.jobs.size(),
                this.bytesBefore + processedInFile, this.totalBytes));
    }

    private final long restart(FileJob job, long newSize) {
        // For example, a job planned at 500 bytes that now has 800 raises the total by 300.
        this.totalBytes += newSize - Math.max(job.getSize(), 0L);
        job.setSize(newSize);
        return 0L;
    }

    /**
     * Removes the partly written target of the current job once the copy failed for good. Nothing is removed
     * after a pause, and an upload target stays when a reply of the server is among the causes.
     */
    private final void removePartial(Throwable reason) {
        if (reason instanceof TransferPausedException) {
            return;
        }
        // nextJob may be past the last job when the failure came after all copies, so there may be
        // no job to clean up.
        FileJob active = (FileJob) CollectionUtils.getOrNull(this.nextJob, this.jobs);
        if (active == null || !active.isStarted()) {
            return;
        }
        if (!this.isUpload) {
            new File(active.getTarget()).delete();
            return;
        }
        boolean serverReplied = false;
        // At most eight causes are examined, so a cyclic cause chain cannot loop forever.
        Iterator it = SequencesKt.take(SequencesKt.generate(ResumableCopy::causeOf, reason), 8)
                .iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // A server reply means the server was reachable and refused; the upload target is then
            // left as it is.
            if ((Throwable) next instanceof ServerErrorReply) {
                serverReplied = true;
                break;
            }
        }
        if (serverReplied) {
            return;
        }
        try {
            // Cleanup uses a fresh connection because the one that failed was already closed; any
            // failure here is swallowed so the original failure is the one thrown.
            TransferConnection cleanup = this.server.openTransfer();
            try {
                cleanup.deleteFile(active.getTarget());
                cleanup.close();
            } catch (Throwable th) {
                try {
                    cleanup.close();
                } catch (Throwable th2) {
                }
                throw th;
            }
        } catch (Throwable ignored) {
        }
    }

    private final void closeQuietly(TransferConnection con) {
        if (con != null) {
            try {
                con.close();
            } catch (Throwable th) {
            }
        }
    }

    /** The next link of a cause chain. */
    private static final Throwable causeOf(Throwable it) {
        return it.getCause();
    }

    /** Throws a checked exception without declaring it, the way Kotlin code throws it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
