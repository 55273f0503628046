package de.dalbevik.needafile.share

import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent

class SaveSharedActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result means the intent was neither a send action nor carried a stream or
        // non-blank text; the activity closes at once with a toast.
        val content = SharedContent.from(intent)
        if (content == null) {
            toast(this, R.string.unknown_error_occurred)
            finish()
            return
        }
        setThemedContent {
            SaveSharedScreen(
                this@SaveSharedActivity,
                content = content,
                onDiscard = ::finish,
            )
        }
    }
}
