/*
 * When the activity is finishing, closes the session for the current archive's root location and
 * deletes the file if it is a temporary copy.
 */
package de.dalbevik.needafile.archive

import de.dalbevik.needafile.base.BaseActivity
import java.io.File
import unnamed.mo3
import unnamed.r91

class ArchiveDisposeEffect(
    private val activity: BaseActivity,
    private val archiveDelegate: mo3<*>,
) : r91 {

    override fun dispose() {
        // Disposal while the activity stays alive keeps the session and file.
        if (!activity.isFinishing) return
        val current = currentArchive(archiveDelegate) ?: return
        val arc = getArchiveLocation(archiveRootPath(current.path))
        ArchiveSessions.close(arc)
        // Only temporary copies are deleted; files opened in place are kept.
        if (current.isCopy) File(current.path).delete()
    }
}
