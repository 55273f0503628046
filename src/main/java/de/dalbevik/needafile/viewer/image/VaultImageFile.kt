package de.dalbevik.needafile.viewer.image

import android.content.Context
import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.vault.VaultSessions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/** Decrypts a vault image for viewing and reports the progress; aborts once [scope] is no longer active. */
internal suspend fun vaultImageFile(
    context: Context,
    entry: VaultGallery.Entry,
    progress: MutableState<Float>,
    scope: CoroutineScope,
) =
    VaultSessions.decryptForViewing(context, entry.vaultPath, entry.file, cancelled = { !scope.isActive }) {
        // A zero or unknown total leaves progress unchanged; e.g. 512 of 2048 bytes shows 0.25,
        // and overshoot is capped at 1.
        if (it.bytesTotal > 0) progress.value = (it.bytesDone.toFloat() / it.bytesTotal).coerceIn(0f, 1f)
    }
