package de.dalbevik.needafile.archive

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.BusyWork
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.viewer.ViewerActions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Extracts the archive, then reveals the extracted folder and closes the archive
 *  screen. Prompts for a password when the archive turns out to be encrypted,
 *  otherwise shows what went wrong. Cancelling is always quiet.
 */
internal suspend fun extractArchiveTask(work: BusyWork.Work, activity: BaseActivity, opened: ReceivedArchive, password: String?, target: String, running: Extraction, extractionDelegate: MutableState<Extraction?>, askPasswordDelegate: MutableState<PasswordRequest?>) {
    // The busy marker must end whether extraction succeeds, fails or throws.
    val outcome = try {
        withContext(Dispatchers.IO) { extractArchiveResult(activity, opened, password, target, running) }
    } finally {
        BusyWork.end(work)
    }
    // The progress dialog closes before any result is shown or a password is asked.
    extractionDelegate.value = null
    outcome.onSuccess { extractedTo ->
        activity.toast(R.string.decompression_successful)
        // Falls back to the chosen target when the extractor reports no folder.
        ViewerActions.showInFolder(activity, if (extractedTo.isDirectory) extractedTo.path else target)
        // The archive screen closes only after a successful extraction.
        activity.finish()
    }.onFailure { error ->
        if (error !is CancelledExtractionException && !running.isCancelled) {
            // A cancelled run reports nothing, even when it ended with some other error.
            when (error) {
                // An encrypted archive needs asking for a password.
                is ArchivePasswordException -> {
                    // Reopens the prompt for extracting, marking a rejected password.
                    askPasswordDelegate.value = PasswordRequest(PasswordUse.Extract.INSTANCE, error.isWrong)
                }
                else -> activity.showError(activity.getString(R.string.archive_extract_failed, describeError(activity, error)))
            }
        }
    }
}
