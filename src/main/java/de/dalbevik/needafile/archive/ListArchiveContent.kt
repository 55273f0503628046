package de.dalbevik.needafile.archive

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.errors.describeError

/** Lists the archive's folder held by [innerPathDelegate]. A missing or wrong
 *  password surfaces as [ArchivePasswordException] and becomes the matching
 *  [ArchiveContent] state rather than an error. */
internal suspend fun listArchiveContent(activity: BaseActivity, opened: String, innerPathDelegate: MutableState<String>): ArchiveContent = try {
    // The folder is read at call time, so a later change to innerPathDelegate needs a new listing.
    val files = ArchiveSessions.get(activity, opened).listFiles(innerPathDelegate.value)
    ArchiveContent.Entries(files.map { file ->
        FileEntry(
            buildArchivePath(opened, file.path),
            file.name, file.isDirectory, 0, file.size, file.lastModified
        )
    })
} catch (e: ArchivePasswordException) {
    // isWrong tells a rejected password from a missing one, so the prompt can say which.
    ArchiveContent.Hidden(e.isWrong)
} catch (e: Exception) {
    // Any other failure is shown as text inside the listing instead of being thrown.
    ArchiveContent.Failed(describeError(activity, e))
}
