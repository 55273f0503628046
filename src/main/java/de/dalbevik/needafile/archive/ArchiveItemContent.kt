/*
 * Renders the archive entry at an index as a FileRow. It builds one click handler through
 * archiveEntryClick and passes it to all three handler slots. The card and wide layout flags come
 * from the constructor.
 */
package de.dalbevik.needafile.archive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FetchProgress
import de.dalbevik.needafile.files.FileRow
import unnamed.i43
import unnamed.mo3
import unnamed.rt0

internal class ArchiveItemContent(
    private val items: List<FileEntry>,
    private val innerPathDelegate: mo3<String>,
    private val scope: rt0,
    private val activity: BaseActivity,
    private val asCards: Boolean,
    private val isWide: Boolean,
    private val askPasswordDelegate: mo3<PasswordRequest?>,
    private val fetchingDelegate: mo3<FetchProgress?>,
) {
    @Composable
    fun invoke(itemScope: i43, index: Int) {
        val entry = items[index]
        // The handler is cached on the entry, path delegate, scope and activity only. A change to
        // just the password or fetching delegate reuses the old handler.
        val onClick = remember(entry, innerPathDelegate, scope, activity) {
            archiveEntryClick(
                entry,
                innerPathDelegate,
                scope,
                activity,
                askPasswordDelegate,
                fetchingDelegate,
            )
        }
        FileRow(
            entry,
            false,
            onClick,
            onClick,
            onClick,
            0,
            asCards,
            null,
            null,
            null,
            true,
            isWide
        )
    }
}
