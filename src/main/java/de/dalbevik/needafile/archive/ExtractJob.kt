package de.dalbevik.needafile.archive

import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.transfer.TransferJob
import de.dalbevik.needafile.transfer.TransferProgress
import java.io.File

/**
 * Extracts one or more archives as a single transfer job. Archives are deduplicated by their first
 * volume, so several parts of one multi-volume archive are extracted only once. An archive that
 * fails with a password error is recorded as [Locked] instead of failing the job; the first other
 * error is rethrown after all archives have been tried.
 */
class ExtractJob(private val cacheDir: File, archives: List<Pair<String, String?>>) :
    TransferJob {

    /**
     * Keeps only the first archive seen for each first volume, so selecting several parts of one
     * split archive extracts it once.
     */
    private val archives: List<Pair<String, String?>> = run {
        val seen = HashSet<String>()
        archives.filter { seen.add(ArchiveVolumes.firstVolume(File(it.first)).path) }
    }

    class Locked(val path: String, val isWrong: Boolean)

    val locked = ArrayList<Locked>()

    override fun run(
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): TransferJob.Result {
        val extractor = ArchiveExtractor(cacheDir)
        val results = ArrayList<File>()
        /**
         * Other errors are held until every archive has been tried, so one bad archive does not
         * stop the rest.
         */
        var firstError: Exception? = null
        for (archive in archives) {
            val path = archive.first
            val password = archive.second
            // Checked before each archive so a cancel between archives stops before the next one
            // starts.
            if (isCancelled()) throw TransferCancelledException()
            try {
                results.add(extractor.extract(path, password, isCancelled = isCancelled, onProgress = onProgress))
            } catch (ex: ArchivePasswordException) {
                // A password failure is recorded for the caller and does not count as an error for
                // the job.
                locked.add(Locked(path, ex.isWrong))
            } catch (ex: CancelledExtractionException) {
                throw TransferCancelledException()
            } catch (ex: Exception) {
                if (firstError == null) firstError = ex
            }
        }
        /**
         * Results from archives that succeeded are dropped when any archive failed with a
         * non-password error.
         */
        firstError?.let { throw it }
        return TransferJob.Result(results.size, results)
    }
}
