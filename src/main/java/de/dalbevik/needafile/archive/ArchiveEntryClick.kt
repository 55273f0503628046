/*
 * Builds the tap handler for one archive listing entry. It returns a lambda, so nothing runs until
 * the tap, and the states it writes are shared with the listing and its dialogs.
 */
package de.dalbevik.needafile.archive

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FetchProgress
import kotlinx.coroutines.CoroutineScope

/** Handles a tap in an archive listing: folders are entered, files are opened. */
internal fun archiveEntryClick(item: FileEntry, innerPathDelegate: MutableState<String>, scope: CoroutineScope, activity: BaseActivity, askPasswordDelegate: MutableState<PasswordRequest?>, fetchingDelegate: MutableState<FetchProgress?>): () -> Unit = {
    if (item.isDirectory) {
        // Entries hold the full path built by buildArchivePath, but only the part inside the
        // archive goes into the state that listArchiveContent reads.
        innerPathDelegate.value = getArchiveInnerPath(item.path)
    } else {
        openFile(scope, activity, askPasswordDelegate, fetchingDelegate, item)
    }
}
