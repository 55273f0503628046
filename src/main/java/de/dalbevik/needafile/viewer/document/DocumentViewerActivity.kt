package de.dalbevik.needafile.viewer.document

import android.net.Uri
import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import java.io.File

/**
 * Shows a document file, given either as a file path extra or as the intent's data.
 *
 * The screen is closed when the vault locks.
 */
class DocumentViewerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val path = intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
        // A file path extra takes precedence over the intent's data; the data is used only when no
        // path extra is given.
        val intentData = path?.let { Uri.fromFile(File(path)) } ?: intent.data

        if (intentData != null) {
            // Both the path and the raw data are passed, so locking the vault closes the screen
            // whichever source was used.
            closeWhenVaultLocks(path, intent.data)
            // Registering may already have finished the activity, so no content is set then.
            if (isFinishing) return

            setThemedContent {
                DocumentViewerScreen(intentData, intent.type)
            }
        } else {
            // Without a path or data there is nothing to show.
            toast(R.string.unknown_error_occurred)
            finish()
            return
        }
    }
}
