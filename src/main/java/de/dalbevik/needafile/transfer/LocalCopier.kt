/*
 * Copies or moves local files and folders into one target folder. When moving, run first tries a
 * rename for each source. The rest become a flat list of Jobs from collectJobs, which copyFiles
 * streams; sources are deleted only after every copy is done. control.checkpoint is called between
 * steps and inside the copy loop. checkKinds is applied wherever a file could meet a folder of the
 * same name. The returned list mixes written targets and removed sources.
 */
package de.dalbevik.needafile.transfer

import android.os.SystemClock
import de.dalbevik.needafile.R
import unnamed.failTransfer
import java.io.File
import java.io.IOException

object LocalCopier {

    /**
     * A directory job appears only for an empty folder, since a file job creates its own parent
     * folders.
     */
    class Job(val source: File, val target: File)

    private const val PROGRESS_INTERVAL_MS = 250L
    /**
     * One buffer of this size is reused for every file in a copyFiles call.
     */
    private const val BUFFER_SIZE = 256 * 1024

    /**
     * Copies everything in [sources] into [targetDir] under the same name. With [move], a source
     * is renamed where possible; otherwise it is copied and removed once all copies are written.
     * A target that fails with an I/O error while being written is removed.
     *
     * Returns the targets written and the sources removed, or null when a moved source could
     * not be removed.
     */
    fun run(
        sources: List<File>,
        targetDir: File,
        move: Boolean,
        control: TransferControl,
        onProgress: (TransferProgress) -> Unit,
    ): List<File>? {
        // Holds both targets and removed sources; a renamed source adds its target first and then
        // itself.
        val moved = mutableListOf<File>()
        val toCopy = mutableListOf<File>()

        for (source in sources) {
            control.checkpoint()
            val target = File(targetDir, source.name)
            // An entry that is already at its destination needs no move or copy.
            if (target == source) continue
            // The kinds are checked before any rename or copy of this source.
            checkKinds(source, target)
            // If the rename fails the source falls back to copying, and with move false a rename
            // is never tried.
            if (move && moveByRenaming(source, target)) {
                moved += target
                moved += source
            } else toCopy += source
        }
        if (toCopy.isNotEmpty()) {
            val jobs = mutableListOf<Job>()
            for (source in toCopy) {
                collectJobs(source, File(targetDir, source.name), jobs, control)
            }
            // durable is move, so copies are synced to disk only when their sources will be
            // deleted.
            copyFiles(jobs, move, control, onProgress)
            for (source in toCopy) {
                // Targets are added by top-level name only, not once per copied file.
                moved += File(targetDir, source.name)
            }
            if (move) {
                // Sources are removed only once all of them have been copied.
                for (source in toCopy) {
                    control.checkpoint()
                    // The first source that cannot be removed ends the run with null, while
                    // earlier sources stay deleted and all copies remain.
                    if (source.deleteRecursively()) {
                        moved += source
                    } else {
                        failTransfer(R.string.transfer_move_source_left, source.name)
                        return null
                    }
                }
            }
        }
        return moved
    }

    /** A move within the same device is a rename — instant, and lossless even for folders. */
    private fun moveByRenaming(source: File, target: File): Boolean {
        if (source.isDirectory && target.isDirectory) {
            // Merge into the existing folder child by child, then drop the emptied source.
            val children = source.listFiles() ?: return false
            // all stops at the first child that cannot be merged.
            return children.all { child ->
                val dest = File(target, child.name)
                // A child whose kind differs from an existing entry of the same name stops the
                // merge.
                if (dest.exists() && dest.isDirectory != child.isDirectory) return@all false
                moveByRenaming(child, dest)
            } && source.delete()
        }
        // Replace an existing file rather than letting the rename fail.
        if (target.isFile && !target.delete()) return false
        return source.renameTo(target)
    }

    /** Copying over the top of a folder, or the other way round, would corrupt it. */
    private fun checkKinds(source: File, target: File) {
        if (target.exists() && target.isDirectory != source.isDirectory) {
            failTransfer(R.string.transfer_kind_conflict, source.name)
        }
    }

    private fun collectJobs(source: File, target: File, out: MutableList<Job>, control: TransferControl) {
        control.checkpoint()
        if (source.isDirectory) {
            checkKinds(source, target)
            source.listFiles()?.forEach { child ->
                collectJobs(child, File(target, child.name), out, control)
            }
            // An empty directory has no file inside it to create it, yet must still be added.
            if (source.list().orEmpty().isEmpty()) out.add(Job(source, target))
        } else {
            checkKinds(source, target)
            out.add(Job(source, target))
        }
    }

    private fun copyFiles(
        jobs: List<Job>,
        durable: Boolean,
        control: TransferControl,
        onProgress: (TransferProgress) -> Unit,
    ) {
        // Folder jobs add 0, so total is the sum of the file bytes only.
        val total = jobs.sumOf { if (it.source.isFile) it.source.length() else 0L }
        var copied = 0L
        var lastReport = 0L
        val buffer = ByteArray(BUFFER_SIZE)
        jobs.forEachIndexed { fileNumber, job ->
            // Reports at most every PROGRESS_INTERVAL_MS, unless [last] forces a report.
            fun reportCopyProgress(inFlight: Long, last: Boolean = false) {
                val now = SystemClock.elapsedRealtime()
                // lastReport is shared across all jobs, e.g. reports at 0 ms and 100 ms send only
                // the first unless forced, while one at 260 ms is sent.
                if (!last && now - lastReport < PROGRESS_INTERVAL_MS) return
                lastReport = now
                onProgress(
                    TransferProgress(
                        job.source.name,
                        fileNumber + 1,
                        jobs.size,
                        copied + inFlight,
                        total,
                    )
                )
            }

            // A forced report at the start of each job shows its name even for empty files or
            // folders.
            reportCopyProgress(0L, last = true)
            if (job.source.isDirectory) {
                // An existing folder is reused; the bare return leaves copyFiles entirely,
                // skipping all remaining jobs.
                if (!job.target.isDirectory && !job.target.mkdirs()) {
                    failTransfer(R.string.transfer_create_folder_failed, job.target.name)
                    return
                }
                return@forEachIndexed
            }
            // Create a missing parent folder first.
            job.target.parentFile?.let {
                if (!it.isDirectory && !it.mkdirs()) {
                    failTransfer(R.string.transfer_create_folder_failed, it.name)
                    return
                }
            }
            var wrote = 0L
            try {
                job.source.inputStream().use { input ->
                    job.target.outputStream().use { output ->
                        while (true) {
                            // Checked once per buffer, so a copy can be stopped partway through a
                            // large file.
                            control.checkpoint()
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            wrote += n
                            reportCopyProgress(wrote)
                        }
                        // Flush to disk before a moved original is deleted.
                        if (durable) output.fd.sync()
                    }
                }
            } catch (e: IOException) {
                // A partially written target is deleted before the I/O error propagates.
                job.target.delete()
                throw e
            }
            // The copy keeps the source's modification time.
            job.target.setLastModified(job.source.lastModified())
            // copied grows only after a whole file is written, while inFlight covers the part of
            // the current file already written.
            copied += wrote
            reportCopyProgress(0L, last = true)
        }
    }
}
