/*
 * Asks the archive session at the entry's location whether a password is needed. Any thrown error
 * gives false.
 */
package de.dalbevik.needafile.archive

import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry

internal suspend fun needsPasswordCheck(activity: BaseActivity, item: FileEntry): Boolean =
    try {
        ArchiveSessions.get(activity, getArchiveLocation(item.path)).needsPassword
    } catch (e: Throwable) {
        false
    }
