/*
 * Shows a modal progress view for a running fetch, reading name, title, byte counts and the
 * finished flag from a FetchProgress on each recomposition. Both the Cancel button and dismissing
 * the dialog call fetch.cancel() first and then onDismiss, while finishing calls only onDismiss.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.HourglassTop
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ContentDialog
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.SignalLinearProgressIndicator
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.formatSize

/**
 * Scales the 0..1 fraction to a whole percentage; toInt truncates, so 0.999 shows as 99.
 */
private const val PERCENT = 100

/**
 * Fetch progress sheet with a determinate bar (% and bytes) when the total size is known,
 * an indeterminate bar otherwise. Shown in the content position of `ContentDialog`.
 * Cancel cancels the in-flight fetch. Auto-dismisses once the fetch is finished.
 */
@Composable
fun FetchDialog(fetch: FetchProgress, onDismiss: () -> Unit) {
    // Keyed on isFinished, so the effect reruns only when that flag changes and calls onDismiss
    // once it becomes true, without calling cancel.
    LaunchedEffect(fetch.isFinished) { if (fetch.isFinished) onDismiss() }
    ContentDialog(
        title = stringResource(fetch.title),
        confirmText = stringResource(R.string.cancel),
        onConfirm = { fetch.cancel(); onDismiss() },
        onDismiss = { fetch.cancel(); onDismiss() },
        cancelText = null,
        icon = Icons.Outlined.HourglassTop,
    ) {
        MarqueeText(fetch.name, style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        val total = fetch.bytesTotal
        // A total of zero or less means the size is unknown, so the indeterminate branch is taken
        // and the division below never divides by zero.
        if (total > 0L) {
            // Clamped so that a bytesDone above the total still gives a full bar; for example, 512
            // of 2048 bytes gives 0.25, shown as 25%.
            val fraction = (fetch.bytesDone / total.toFloat()).coerceIn(0f, 1f)
            SignalLinearProgressIndicator(
                modifier = Modifier.fillMaxWidth().clip(CircleShape),
                progress = { fraction },
            )
            Spacer(Modifier.height(8.dp))
            Text(
                stringResource(
                    R.string.fetch_progress,
                    (fraction * PERCENT).toInt(),
                    formatSize(fetch.bytesDone),
                    formatSize(total),
                ),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        } else {
            // No progress lambda is passed, so the bar animates without showing any value.
            SignalLinearProgressIndicator(modifier = Modifier.fillMaxWidth().clip(CircleShape))
        }
    }
}
