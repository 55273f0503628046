package de.dalbevik.design.myzel

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R
import de.dalbevik.design.components.DeviceKey
import de.dalbevik.design.components.KeyStyle
import de.dalbevik.design.components.SteadyDeleteInput
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.design.theme.LocalDesignColors

/**
 * Dialogs in the device language: a card with a title (and an optional
 * icon above it) plus one key per action.
 */

private val DialogKeyHeight = 52.dp

/** Maximum total label length of two keys that still stand side by side. */
private const val SIDE_BY_SIDE_CHARS = 26

@Composable
fun InfoDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    /** Label of the close key. */
    okLabel: String = stringResource(R.string.nd_ok),
) {
    DeviceDialog(
        title = title,
        onDismiss = onDismiss,
        buttons = listOf(DialogKey(okLabel, KeyStyle.SIGNAL, onClick = onDismiss)),
    ) {
        Text(text)
    }
}

/**
 * Yes/no query. The confirm key runs [onConfirm] and then [onDismiss];
 * a destructive request uses the danger style, the safe path is a
 * graphite key.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String?,
    requestLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    /** Destructive request → danger key, default off. */
    destructive: Boolean = false,
    /** Label of the safe key. */
    cancelLabel: String = stringResource(R.string.nd_cancel),
) {
    DeviceDialog(
        title = title,
        onDismiss = onDismiss,
        buttons = listOf(
            DialogKey(cancelLabel, KeyStyle.GRAPHITE, onClick = onDismiss),
            DialogKey(requestLabel, if (destructive) KeyStyle.DANGER else KeyStyle.SIGNAL,
                onClick = { onConfirm(); onDismiss() }),
        ),
        content = if (text != null) { { Text(text) } } else null,
    )
}

/**
 * Dialog with own content below the title. Keys: optional cancel,
 * optional neutral key, and the confirm key.
 */
@Composable
fun ContentDialog(
    title: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    /** Enables the confirm key. */
    dismissable: Boolean = true,
    /** Destructive confirmation → danger key. */
    destructive: Boolean = false,
    /** Label of the cancel key; null hides it. */
    cancelLabel: String? = stringResource(R.string.nd_cancel),
    /** Optional key between cancel and confirm. */
    neutralLabel: String? = null,
    onNeutral: () -> Unit = {},
    /** Optional icon above the title. */
    icon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    DeviceDialog(
        title = title,
        onDismiss = onDismiss,
        buttons = buildList {
            // Passing null for cancelLabel leaves a dialog that can only be closed by confirm,
            // neutral or the outside dismiss request.
            if (cancelLabel != null) {
                add(DialogKey(cancelLabel, KeyStyle.GRAPHITE, onClick = onDismiss))
            }
            if (neutralLabel != null) {
                add(DialogKey(neutralLabel, KeyStyle.ALU, onClick = onNeutral))
            }
            // The confirm key is always present and always last in the list, after optional cancel
            // and neutral keys.
            add(
                DialogKey(
                    confirmLabel,
                    if (destructive) KeyStyle.DANGER else KeyStyle.SIGNAL,
                    dismissable,
                    onConfirm,
                )
            )
        },
        icon = icon,
        content = content,
    )
}

/**
 * Dialog with a title and any number of keys. [content] is shown below
 * the title in a scrollable area with a muted content colour.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceDialog(
    title: String,
    onDismiss: () -> Unit,
    buttons: List<DialogKey>,
    /** Optional icon above the title. */
    icon: ImageVector? = null,
    content: (@Composable ColumnScope.() -> Unit)? = null,
) {
    val design = LocalDesignColors.current
    BasicAlertDialog(onDismissRequest = onDismiss) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(30.dp),
            color = design.card,
            border = BorderStroke(1.dp, design.cardBorder),
        ) {
            Column(Modifier.padding(start = 22.dp, top = 22.dp, end = 22.dp, bottom = 18.dp)) {
                if (icon != null) {
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.size(26.dp),
                        tint = MaterialTheme.colorScheme.onSurface,
                    )
                    Spacer(Modifier.height(14.dp))
                }
                Text(
                    title,
                    modifier = Modifier.semantics { heading() },
                    style = MaterialTheme.typography.titleLarge,
                )
                if (content != null) {
                    Spacer(Modifier.height(10.dp))
                    // Only content inherits the muted colour and body style; the title above keeps
                    // the full onSurface colour.
                    CompositionLocalProvider(
                        LocalContentColor provides MaterialTheme.colorScheme.onSurface.copy(alpha = 0.86f),
                        LocalTextStyle provides MaterialTheme.typography.bodyMedium,
                    ) {
                        // Weight without fill lets the content shrink and scroll when the dialog
                        // is short on space, so the title and keys stay visible; without it long
                        // content pushes the keys off screen.
                        Column(Modifier.weight(1f, fill = false).verticalScrollWithBar()) {
                            content()
                        }
                    }
                }
                Spacer(Modifier.height(20.dp))
                DialogKeys(buttons)
            }
        }
    }
}

/**
 * Up to two keys whose labels have at most [SIDE_BY_SIDE_CHARS] characters
 * in total stand side by side, signal and danger keys wider. Longer or
 * more keys are stacked, graphite keys last.
 */
@Composable
private fun DialogKeys(buttons: List<DialogKey>) {
    // Side by side only for at most two keys with a combined label length up to 26, e.g. "Cancel"
    // (6) plus "Delete" (6) is 12 and fits in one row.
    if (buttons.size <= 2 && buttons.sumOf { it.label.length } <= SIDE_BY_SIDE_CHARS) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            buttons.forEach { button ->
                val weight = if (button.style == KeyStyle.SIGNAL || button.style == KeyStyle.DANGER) 3f else 2f
                DeviceKey(
                    label = button.label,
                    onClick = button.onClick,
                    modifier = Modifier.weight(weight),
                    style = button.style,
                    enabled = button.enabled,
                    height = DialogKeyHeight,
                )
            }
        }
    } else {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // sortedBy is stable and false sorts before true, so graphite keys move to the bottom
            // while the others keep their order.
            buttons.sortedBy { it.style == KeyStyle.GRAPHITE }.forEach { button ->
                DeviceKey(
                    label = button.label,
                    onClick = button.onClick,
                    modifier = Modifier.fillMaxWidth(),
                    style = button.style,
                    enabled = button.enabled,
                    height = DialogKeyHeight,
                )
            }
        }
    }
}

/**
 * Pull-to-refresh wrapper over Material3. Without [enabled] the content
 * is shown in a plain box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    /** Top padding of the refresh indicator. */
    indicatorTopPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Disabled mode skips the pull state entirely; the early return keeps
    // rememberPullToRefreshState out of composition for that branch.
    if (!enabled) {
        Box(modifier) { content() }
        return
    }
    val state = rememberPullToRefreshState()
    PullToRefreshBox(
        isRefreshing = refreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        state = state,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = refreshing,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = indicatorTopPadding),
                containerColor = LocalDesignColors.current.bar,
                color = MaterialTheme.colorScheme.primary,
            )
        },
    ) { content() }
}

/**
 * Input dialog: a focused single-line field with [validate]'s message as
 * supporting text. The confirm key is enabled for non-blank input without
 * an error and passes the trimmed text to [onConfirm] after [onDismiss].
 */
@Composable
fun TextInputDialog(
    title: String,
    fieldLabel: String,
    initialText: String,
    /** Label of the confirm key. */
    confirmLabel: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    /** Error message for the current input; null means valid. */
    validate: (String) -> String? = { null },
    /** End of the initial selection, which starts at 0. */
    selectionEnd: Int = initialText.length,
) {
    val state = rememberTextFieldState(
        initialText,
        TextRange(0, selectionEnd.coerceIn(0, initialText.length)),
    )
    // Read on every recomposition, so error and canConfirm always match the current field content.
    val text = state.text.toString()
    val error = validate(text)
    // Blank input is rejected even when validate accepts it, e.g. "   " with the default
    // validator.
    val canConfirm = !text.isBlank() && error == null
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the dialog enters composition, not after each
    // keystroke.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    fun confirm() {
        // Both the confirm key and the keyboard Done action call this, so the same guard applies
        // to each; Done on blank or invalid input does nothing.
        if (canConfirm) {
            // Close first, then deliver the text: onConfirm may open another dialog or change
            // state, and the dismissal must not undo that.
            onDismiss()
            onConfirm(text.trim())
        }
    }

    DeviceDialog(
        title = title,
        onDismiss = onDismiss,
        buttons = listOf(
            DialogKey(stringResource(R.string.nd_cancel), KeyStyle.GRAPHITE, onClick = onDismiss),
            DialogKey(confirmLabel, KeyStyle.SIGNAL, canConfirm, ::confirm),
        ),
    ) {
        SteadyDeleteInput {
            // An error is only shown once something is typed, so an empty field is not marked red
            // on opening, yet confirm stays disabled through canConfirm.
            val showError = error != null && text.isNotEmpty()
            val errorText = if (error != null && text.isNotEmpty()) error else null
            OutlinedTextField(
                state = state,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                label = { Text(fieldLabel) },
                supportingText = if (errorText != null) { { Text(errorText) } } else null,
                isError = showError,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onKeyboardAction = { confirm() },
                lineLimits = TextFieldLineLimits.SingleLine,
                shape = RoundedCornerShape(14.dp),
                colors = deviceTextFieldColors(),
            )
        }
    }
}
