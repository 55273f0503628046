package de.dalbevik.needafile.archive

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.files.FetchProgress
import kotlinx.coroutines.delay

/**
 * Delays showing progress so quick fetches never flash a dialog.
 */
internal suspend fun fetchArchiveDialog(progress: FetchProgress, fetchingDelegate: MutableState<FetchProgress?>) {
    // Cancelling this coroutine before then keeps the dialog hidden.
    delay(300L) // the progress dialog is shown only after a short delay
    fetchingDelegate.value = progress
}
