/*
 * Writes the content on the IO dispatcher, then reports through the caller's MutableState holders.
 * On success, source and original move to the target, a toast confirms, and the activity finishes
 * if closeAfterSave was set. On failure, closeAfterSave is cleared; a SecurityException shows a
 * read-only toast and opens Save As, and any other error goes to showError.
 */
package de.dalbevik.needafile.editor

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes the content back and updates the source, or explains why it could not. */
internal suspend fun BaseActivity.saveSource(
	target: TextSource,
	content: String,
	source: MutableState<TextSource>,
	original: MutableState<String>,
	closeAfterSave: MutableState<Boolean>,
	showSaveAs: MutableState<Boolean>
) {
	withContext(Dispatchers.IO) {
		runCatching { write(this@saveSource, target, content) }
	}.onSuccess {
			source.value = target
			original.value = content
			toast(R.string.file_saved)
			if (closeAfterSave.value) finish()
		}.onFailure { error ->
			closeAfterSave.value = false
			if (error is SecurityException) {
				toast(R.string.editor_read_only)
				showSaveAs.value = true
			} else {
				showError(describeError(error))
			}
		}
}
