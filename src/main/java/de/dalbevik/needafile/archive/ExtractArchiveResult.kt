/*
 * Runs one extraction inside runCatching, so any thrown error, cancellation included, comes back
 * as a failed Result. Its cancel check and progress callback share one Extraction.
 */
package de.dalbevik.needafile.archive

import de.dalbevik.needafile.base.BaseActivity
import java.io.File

/** Extracts the archive into [target], reporting the progress in percent to [running]. */
internal fun extractArchiveResult(activity: BaseActivity, opened: ReceivedArchive, password: String?, target: String, running: Extraction) = runCatching { ArchiveExtractor(activity.cacheDir).extract(
    opened.path,
    password,
    File(target),
    { running.isCancelled },
    { progress ->
        val percent = if (progress.bytesTotal > 0L) (progress.bytesDone * 100L / progress.bytesTotal).toInt() else 0
        // The percent is computed on the IO thread, for example 50 of 200 bytes gives 25, or 0
        // when the total is unknown. Only this assignment moves to the UI thread.
        activity.runOnUiThread { running.percent = percent }
    }
) }
