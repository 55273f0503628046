/*
 * Draws a floating bottom bar that has two modes: a clipboard prompt with the item count, the
 * paste target and buttons to clear or paste, and a transfer status view built from
 * host.transferUi, host.transferError and model.transferProgress. Tapping the bar during a
 * transfer sets model.transferDetailsShown, and TransferCard then takes over the whole bar until
 * its dismiss callback clears that flag again. Apart from that flag, every action goes out through
 * the callbacks the caller passes in. Two small private helpers draw a right-aligned cancel/OK row
 * and a clickable title showing an entry's name.
 */
package de.dalbevik.needafile.files

import android.text.format.DateFormat
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.MarqueeText
import de.dalbevik.design.components.PillDefaults
import de.dalbevik.design.components.SignalButton
import de.dalbevik.design.theme.LocalDesignColors
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.transfer.TransferManager
import java.util.Date
import unnamed.PasteBarHost

@Composable
fun PasteBar(
    model: FileBrowserModel,
    host: PasteBarHost,
    onCancel: () -> Unit,
    onPause: () -> Unit,
    onResume: () -> Unit,
    onClearClipboard: () -> Unit,
    onPaste: () -> Unit,
    archiveReadOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // A null transferUi gives a null state, which is not treated as busy, so the bar shows the
    // clipboard prompt.
    val transferState = host.transferUi?.state
    // Every state other than IDLE counts as busy, including WAITING and PAUSED, so those states
    // also get the status view.
    val transferBusy = transferState != null && transferState != TransferManager.TransferState.IDLE
    val detailsShown = model.transferDetailsShown
    val hasTransferProgress = transferBusy || detailsShown
    val transferError = host.transferError
    val transferKind = host.kind
    // The same shape is used for the shadow, the clip and the Surface. Because shadow runs with
    // clip = false before clip, the shadow is drawn outside the rounded outline while the content
    // is cut to it.
    val barShape = RoundedCornerShape(24.dp)
    val context = LocalContext.current
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .padding(bottom = 8.dp)
            .shadow(8.dp, barShape, clip = false)
            .clip(barShape),
        color = LocalDesignColors.current.pill,
        contentColor = LocalDesignColors.current.onPill,
        shape = barShape,
        tonalElevation = 0.dp,
    ) {
        // The detail card replaces everything in the bar, and return@Surface skips the compact
        // layout below it.
        if (detailsShown) {
            TransferCard(model, { model.transferDetailsShown = false }, onCancel, onPause, onResume)
            return@Surface
        }
        val showDetailsLabel = stringResource(R.string.transfer_details_show)
        Column(
            Modifier
                .fillMaxWidth()
                .then(if (hasTransferProgress) Modifier.clickable(onClickLabel = showDetailsLabel) { model.transferDetailsShown = true } else Modifier)
                .padding(start = 20.dp, top = 10.dp, end = 8.dp, bottom = 10.dp),
        ) {
            Row(
                Modifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(Modifier.weight(1f)) {
                    val progress = model.transferProgress
                    // Status lines stay at one line while a transfer runs; other states may wrap.
                    val maxLines = if (hasTransferProgress && transferState != TransferManager.TransferState.RUNNING) 2 else 1
                    Text(
                        when {
                            // Branch order matters here. The clipboard text wins first, then
                            // WAITING, and PAUSED with an error is checked before plain PAUSED.
                            // For example, a PAUSED state with a non-null error shows the
                            // no-connection text. A RUNNING transfer with a progress of, say, file
                            // 3 of 10 passes 3 and 10 into transferKind's progress string.
                            !hasTransferProgress -> pluralStringResource(
                                if (model.clipboardIsCut) R.plurals.cut_items else R.plurals.clipboard_items,
                                model.clipboard.size, model.clipboard.size,
                            )
                            transferState == TransferManager.TransferState.WAITING -> stringResource(R.string.transfer_waiting)
                            transferState == TransferManager.TransferState.PAUSED && transferError != null ->
                                stringResource(R.string.transfer_paused_no_connection)
                            transferState == TransferManager.TransferState.PAUSED -> stringResource(R.string.transfer_paused)
                            // A null progress means no report has arrived yet, so the preparing
                            // text is shown instead of index and name.
                            progress == null -> stringResource(R.string.transfer_preparing)
                            else -> stringResource(
                                transferKind.progress,
                                progress.fileIndex, progress.fileCount,
                            )
                        },
                        style = MaterialTheme.typography.titleSmall,
                        maxLines = maxLines,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // The detail line follows the same branch order as the title. In clipboard
                    // mode, a read-only archive replaces the paste target text.
                    val detail = when {
                        !hasTransferProgress && archiveReadOnly -> stringResource(R.string.archive_read_only)
                        !hasTransferProgress ->
                            stringResource(R.string.paste_target, model.displayPath(model.currentPath))
                        transferState == TransferManager.TransferState.WAITING -> stringResource(
                            R.string.transfer_waiting_until,
                            DateFormat.getTimeFormat(context).format(Date(model.transferWaitingUntil)),
                        )
                        transferState == TransferManager.TransferState.PAUSED && transferError != null ->
                            describeError(context, transferError)
                        progress == null -> ""
                        // Name of the file in transit.
                        else -> progress.fileName
                    }
                    // When maxLines is 1 the detail goes to MarqueeText; otherwise it is a Text
                    // clipped with an ellipsis at two lines.
                    if (detail.isNotEmpty() && maxLines == 1) MarqueeText(detail, style = MaterialTheme.typography.bodySmall, color = LocalDesignColors.current.onPillVariant)
                    else if (detail.isNotEmpty()) Text(detail, style = MaterialTheme.typography.bodySmall, color = LocalDesignColors.current.onPillVariant, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
                }
                // In clipboard mode, Close clears the clipboard through the callback, and Paste is
                // disabled while the archive is read-only.
                if (!hasTransferProgress) {
                    IconButton(onClick = onClearClipboard) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                    FilledTonalButton(
                        onClick = onPaste, enabled = !archiveReadOnly,
                        shape = PillDefaults.buttonShape, colors = PillDefaults.tonalButtonColors(),
                    ) { Text(stringResource(R.string.paste)) }
                } else when (transferState) {
                    // RUNNING offers pause (when supported) and a labelled Cancel button.
                    TransferManager.TransferState.RUNNING -> {
                        // Pause is offered only when the transfer manager supports it.
                        if (TransferManager.canPause) {
                            IconButton(onClick = onPause) { Icon(Icons.Default.Pause, stringResource(R.string.pause)) }
                        }
                        FilledTonalButton(
                            onClick = onCancel,
                            shape = PillDefaults.buttonShape, colors = PillDefaults.tonalButtonColors(),
                        ) { Text(stringResource(R.string.cancel)) }
                    }
                    // While WAITING, the Replay icon calls onResume, which is labelled as
                    // transferring now rather than waiting for the scheduled time.
                    TransferManager.TransferState.WAITING -> {
                        IconButton(onClick = onCancel) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                        IconButton(
                            onClick = onResume,
                            colors = PillDefaults.tonalIconButtonColors(),
                            shape = PillDefaults.buttonShape,
                        ) { Icon(Icons.Default.Replay, stringResource(R.string.transfer_now)) }
                    }
                    else -> {
                        // This branch covers PAUSED and any other non-IDLE state that is not
                        // RUNNING or WAITING. The Paste-labelled button resumes the transfer
                        // through onResume.
                        IconButton(onClick = onCancel) { Icon(Icons.Default.Close, stringResource(R.string.cancel)) }
                        FilledTonalButton(
                            onClick = onResume,
                            shape = PillDefaults.buttonShape, colors = PillDefaults.tonalButtonColors(),
                        ) { Text(stringResource(R.string.paste)) }
                    }
                }
            }
        }
    }
}
