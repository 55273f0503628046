package de.dalbevik.needafile.editor

import android.net.Uri
import android.os.Bundle
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.theme.setThemedContent
import de.dalbevik.needafile.vault.closeWhenVaultLocks
import java.io.File

class TextEditorActivity : BaseActivity() {
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A file path passed as extra takes precedence over the intent's data URI.
		val filePath = intent.getStringExtra("de.dalbevik.needafile.FILE_PATH")
		// A path extra becomes a file URI, so the editor always has a URI even when the intent
		// carries no data.
		val uri = filePath?.let { Uri.fromFile(File(it)) } ?: intent.data
		if (uri == null) {
			toast(R.string.unknown_error_occurred)
			finish()
			return
		}
		
		// This gets the raw intent data rather than the resolved uri; with a path extra that data
		// may be null.
		closeWhenVaultLocks(this, filePath = filePath, uri = intent.data)
		// The call may already have finished the activity, and then no content is set.
		if (isFinishing) return
		
		setThemedContent {
			TextEditorScreen(this@TextEditorActivity, uri, intent.type)
		}
	}
}
