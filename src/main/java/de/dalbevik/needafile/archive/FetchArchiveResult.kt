package de.dalbevik.needafile.archive

import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FetchProgress
import de.dalbevik.needafile.transfer.TransferManager
import java.io.File

/** Downloads an archived file to the cache for opening. */
internal fun fetchArchiveResult(activity: BaseActivity, item: FileEntry, progress: FetchProgress) = runCatching { val short = File(activity.externalCacheDir ?: activity.cacheDir, "archive_files").apply { mkdirs() }; ArchiveSessions.get(activity, getArchiveLocation(item.path)).download(listOf(TransferManager.toBrowserFile(item)), short,
    { progress.isCancelled },
    { transferred -> activity.runOnUiThread { progress.update(transferred) } }).single() }
