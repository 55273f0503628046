package de.dalbevik.needafile.pick

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import de.dalbevik.design.components.ConfirmDialog
import de.dalbevik.design.components.TextInputDialog
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.isAValidFilename
import de.dalbevik.needafile.core.isAudioFast
import de.dalbevik.needafile.core.toast
import java.io.File
import unnamed.SaveHereIcon
import unnamed.UsePickedIcon

/** Shows the given pick dialog, if there is one. */
@Composable
fun PickDialogHost(
    dialog: PickDialog?,
    directory: String,
    onDismiss: () -> Unit,
    onResult: (PickDialog?) -> Unit,
) {
    // Without a hosting activity nothing can be shown or returned, so no dialog is drawn.
    val activity = LocalActivity.current ?: return
    when (dialog) {
        null -> Unit

        PickDialog.FileName -> TextInputDialog(
            title = stringResource(R.string.save_as),
            label = stringResource(R.string.filename),
            value = "",
            onConfirm = { name -> onFileNameConfirmed(directory, onResult, activity, name) },
            onDismiss = onDismiss,
            confirmText = stringResource(R.string.save_here),
            validate = { name -> fileNameError(activity, name) },
        )

        is PickDialog.Replace -> {
            val file = File(dialog.path)
            ConfirmDialog(
                title = stringResource(R.string.replace_file_title),
                text = stringResource(R.string.replace_file_question, file.name),
                confirmText = stringResource(R.string.replace),
                onConfirm = { returnNewDocumentFromFile(activity, file, directory) },
                onDismiss = onDismiss,
                destructive = true,
            )
        }
    }
}

/** The problem to show for a name, or null if it can be used. */
private fun fileNameError(activity: Activity, name: String): String? {
    // Blank is checked first so whitespace-only input gets the empty-name message, not the invalid
    // one.
    if (name.isBlank()) return activity.getString(R.string.empty_name)
    // Trimmed before validation, so leading or trailing spaces alone never make a name invalid.
    if (!name.trim().isAValidFilename()) return activity.getString(R.string.invalid_name)
    return null
}

/** Whether a name names a single entry directly inside a directory. */
private fun isPlainFileName(name: String): Boolean =
    name.isAValidFilename() && File(name).name == name && name != "." && name != ".."

/** Returns a new document under the existing file's name, in its parent directory or else the given one. */
private fun returnNewDocumentFromFile(activity: Activity, existing: File, directory: String) {
    // A bare file name has no parent, so the shown directory is used instead.
    val dir = existing.parent ?: directory
    returnNewDocument(activity, dir, existing.name)
}

/** Resolves a typed filename in the current directory: a fresh document, or asks to replace the existing one. */
private fun onFileNameConfirmed(
    directory: String,
    onResult: (PickDialog?) -> Unit,
    activity: Activity,
    name: String,
) {
    // An existing target is never overwritten silently; it goes through the replace dialog first.
    val target = File(directory, name)
    if (target.exists()) {
        onResult(PickDialog.Replace(target.path))
    } else {
        returnNewDocument(activity, directory, name)
    }
}

/** Taps a file in the browse list: a picked file or audio ringtone returns it, a save asks to replace it. */
fun onFileTapped(
    activity: Activity,
    request: PickRequest,
    path: String,
    onResult: (PickDialog?) -> Unit,
) {
    when (request.kind) {
        PickRequest.Kind.FILE -> returnPickedFile(activity, path)
        // Ringtone picks accept only paths that look like audio; anything else just shows a hint
        // and stays open.
        PickRequest.Kind.RINGTONE -> if (path.isAudioFast()) {
            returnPickedRingtone(activity, path)
        } else {
            activity.toast(R.string.select_audio_file)
        }

        // In a save, tapping an existing file means reusing its name, which always needs replace
        // confirmation.
        PickRequest.Kind.CREATE_DOCUMENT -> onResult(PickDialog.Replace(path))
    }
}

/**
 * What the confirm pill says right now: which copy, which icon is shown, and
 * whether pressing it does anything.
 */
@Composable
fun pickPillContent(request: PickRequest, selectionCount: Int): PickPillContent = when {
    // Order matters: the request kind is checked before the selection count, so save and ringtone
    // pills ignore any selection.
    request.kind == PickRequest.Kind.CREATE_DOCUMENT -> PickPillContent(
        label = stringResource(R.string.save_here),
        icon = SaveHereIcon.get(),
        isAction = true,
    )

    request.kind == PickRequest.Kind.RINGTONE -> PickPillContent(
        label = stringResource(R.string.pick_sound),
        icon = null,
        isAction = false,
    )

    // Selection count is passed twice: once to choose the plural form, once as the format
    // argument.
    selectionCount > 0 -> PickPillContent(
        label = pluralStringResource(
            R.plurals.use_picked_files,
            selectionCount,
            selectionCount,
        ),
        icon = UsePickedIcon.get(),
        isAction = true,
    )

    // With nothing selected the pill only states what to pick and does nothing when pressed.
    request.allowMultiple -> PickPillContent(
        label = stringResource(R.string.pick_files),
        icon = null,
        isAction = false,
    )

    else -> PickPillContent(
        label = stringResource(R.string.pick_file),
        icon = null,
        isAction = false,
    )
}

/** Saves the document in the displayed directory: asks for a name if none, asks to replace an existing file, or returns it. */
fun saveHere(
    activity: Activity,
    request: PickRequest,
    directory: String,
    onResult: (PickDialog?) -> Unit,
) {
    val target = File(directory, request.fileName)
    when {
        // An empty or unusable suggested name falls back to asking the user rather than failing.
        request.fileName.isEmpty() -> onResult(PickDialog.FileName)
        !isPlainFileName(request.fileName) -> onResult(PickDialog.FileName)
        // An existing file of the suggested name needs confirmation before being replaced.
        target.exists() -> onResult(PickDialog.Replace(target.path))
        else -> returnNewDocument(activity, directory, request.fileName)
    }
}
