/*
 * Builds the Compose pieces of the file browser: a banner for a locked vault, a single-line name
 * field that takes focus on its own, and a floating paste bar. PasteBar reads the clipboard and
 * transfer fields of FileBrowserModel on each recomposition. From them it works out whether the
 * bar is visible, which progress to show, which colors to use and whether back is intercepted,
 * then passes everything to PasteBarLabelContent. Small private helpers only forward a single
 * change to the model, so callbacks can be written as plain function calls.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.FloatingSurface
import de.dalbevik.design.components.PillDefaults
import de.dalbevik.design.components.SteadyDeleteInput
import de.dalbevik.design.components.SurfaceProgress
import de.dalbevik.needafile.R
import de.dalbevik.needafile.archive.isArchivePath
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import unnamed.SurfaceBackdrop

/** Reads the animated value held by GroupHeader's delegated state. */
private fun groupHeaderAlpha(ct: State<Float>): Float = ct.value

/**
 * Passes only the group's key to the model's toggle, not the group object itself.
 */
private fun groupToggleAction(model: FileBrowserModel, group: EntryGroup) {
    model.toggleGroup(group.key)
}

/**
 * Banner shown while the vault is locked: an icon, a title and a message,
 * followed by a single action button that runs [onSwitch].
 */
@Composable
fun LockedVaultBanner(
    onSwitch: () -> Unit,
) {
    val theme = MaterialTheme.colorScheme
    // The first padding sits outside the clip and background and forms the banner's outer margin;
    // the second sits inside and insets the content. Swapping their order would move the colored
    // area.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(theme.secondaryContainer)
                .padding(start = 16.dp, top = 12.dp, end = 8.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Has no content description because the title and message text beside it already say what
        // the icon means.
        Icon(
            imageVector = Icons.Default.Lock,
            contentDescription = null,
            tint = theme.onSecondaryContainer,
        )
        Spacer(Modifier.width(12.dp))
        // Weight 1f lets the text column take all width left over after the icon and spacers,
        // which keeps the button at the end of the row.
        Column(Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.vault_locked_banner),
                color = theme.onSecondaryContainer,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                text = stringResource(R.string.vault_locked_banner_message),
                color = theme.onSecondaryContainer,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        Spacer(Modifier.width(8.dp))
        TextButton(onClick = onSwitch) {
            Text(stringResource(R.string.unlock))
        }
    }
}

/**
 * Once the flag is false, PasteBar computes transferDetailsOpen as false on its next
 * recomposition, and that turns off its back handler.
 */
private fun hideTransferDetailsAction(model: FileBrowserModel) {
    model.transferDetailsShown = false
}

/**
 * Single-line name input wrapped in [SteadyDeleteInput]. It requests focus
 * once when first shown and runs [onDone] on the keyboard's Done action.
 */
@Composable
private fun NameField(
    state: TextFieldState,
    onDone: () -> Unit,
) {
    val theme = MaterialTheme.colorScheme
    // Remembered so the same requester stays attached to the text field across recompositions.
    val focusRequester = remember { FocusRequester() }
    // With Unit as its key, the effect runs once when the field enters composition, not again as
    // the text changes.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }
    SteadyDeleteInput {
        // Any keyboard action calls onDone; the options only offer Done, so that is in effect the
        // only trigger.
        BasicTextField(
            state = state,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = theme.onSurface),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onKeyboardAction = { onDone() },
            lineLimits = TextFieldLineLimits.SingleLine,
            cursorBrush = SolidColor(theme.primary),
            decorator = { innerTextField ->
                Column {
                    // Puts a primary-colored divider under the text as an underline.
                    innerTextField()
                    HorizontalDivider(color = theme.primary)
                }
            },
        )
    }
}

/**
 * Floating bottom bar, visible while the clipboard holds entries or a
 * transfer is shown, unless [hidden] is set. Back closes the transfer details.
 */
@Suppress("LongParameterList")
@Composable
fun PasteBar(
    model: FileBrowserModel,
    backdrop: SurfaceBackdrop,
    onPaste: () -> Unit,
    onPasteCopy: () -> Unit,
    onPasteMove: () -> Unit,
    onPasteUnfiled: () -> Unit,
    onCancelClipboard: () -> Unit,
    hidden: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val transferVisible = model.showsTransfer
    // The bar is shown while either a transfer or clipboard entries exist, and hidden always wins.
    // For example, an empty clipboard with a visible transfer shows the bar, unless hidden is
    // true.
    val showBar = (transferVisible || model.clipboard.isNotEmpty()) && !hidden
    val inArchive = isArchivePath(model.currentPath)
    val transferState = model.transferState
    val transferProblem = model.transferProblem
    val transferKind = model.transferKind
    // If the transfer kind turns the raw progress into a fraction, a determinate bar is used. If
    // there is no fraction but the state is RUNNING, an indeterminate bar is used. Otherwise there
    // is no progress. A fraction of 0.5 gives Fraction(0.5); a null fraction while RUNNING gives
    // Unknown.
    val transferProgress =
        if (transferVisible) {
            transferKind
                .fraction(model.transferProgress)
                ?.let { SurfaceProgress.Fraction(it) }
                ?: if (transferState == TransferManager.TransferState.RUNNING) {
                    SurfaceProgress.Unknown
                } else {
                    null
                }
        } else {
            null
        }
    // Only visible delete transfers switch the surface to the error container colors below.
    val statusCanDelete = transferVisible && transferKind == TransferKind.DELETE
    // The model's flag counts only while a transfer is visible, so a flag still set after the
    // transfer is gone never opens the details.
    val transferDetailsOpen = transferVisible && model.transferDetailsShown
    val theme = MaterialTheme.colorScheme
    // Back is intercepted only while details are open and the bar is shown; in every other case
    // back goes on to other handlers.
    BackHandler(enabled = transferDetailsOpen && showBar) {
        hideTransferDetailsAction(model)
    }
    AnimatedVisibility(
        visible = showBar,
        modifier = modifier,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
    ) {
        // The progress indicator is left out while details are open. Color.Unspecified is passed
        // for both colors unless the transfer is a delete.
        FloatingSurface(
            PillDefaults.shape,
            backdrop,
            Modifier.padding(horizontal = 16.dp).fillMaxWidth().animateContentSize(),
            if (!transferDetailsOpen) transferProgress else null,
            if (statusCanDelete) theme.errorContainer else Color.Unspecified,
            if (statusCanDelete) theme.onErrorContainer else Color.Unspecified,
        ) {
            // Receives every derived value together with the raw transfer fields, so it can choose
            // between transfer details and paste actions without reading the model state again.
            PasteBarLabelContent(
                detailsOpen = transferDetailsOpen,
                model = model,
                onPasteCopy = onPasteCopy,
                onPasteMove = onPasteMove,
                onPasteUnfiled = onPasteUnfiled,
                transferVisible = transferVisible,
                onCancelClipboard = onCancelClipboard,
                inArchive = inArchive,
                onPaste = onPaste,
                transferState = transferState,
                transferProblem = transferProblem,
                transferKind = transferKind,
                context = context,
            )
        }
    }
}
