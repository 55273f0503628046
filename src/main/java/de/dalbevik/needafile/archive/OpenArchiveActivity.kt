package de.dalbevik.needafile.archive

import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent

/**
 * Opens an archive passed in the intent's data; finishes with an error toast when there is none.
 */
class OpenArchiveActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        // Without a data URI there is nothing to open, so the activity closes right away.
        if (uri == null) {
            toast(R.string.unknown_error_occurred)
            finish()
            return
        }
        setThemedContent {
            // The type may be null; it is passed on unchanged.
            val mimeType = intent.type
            OpenArchiveScreen(
                context = this,
                uri = uri,
                mimeType = mimeType,
                onFinish = this::finish,
            )
        }
    }
}
