package de.dalbevik.needafile.archive

import de.dalbevik.needafile.base.BaseActivity
import java.io.File

internal suspend fun passwordMatches(activity: BaseActivity, opened: String, password: String): Boolean =
    try {
        // Scratch directory in the cache used for the password check.
        val probe = File(activity.cacheDir, "archive_probe").apply { mkdirs() }
        // Any exception, including an unreadable archive, is reported as a wrong password rather
        // than propagated.
        ArchiveSessions.get(activity, opened).isPasswordRight(password, probe)
    } catch (e: Throwable) {
        // Callers cannot tell a wrong password from a failed check.
        false
    }
