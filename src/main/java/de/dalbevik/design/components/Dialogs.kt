/*
 * Shared dialogs and a pull-to-refresh box that first check isMyzelDesign() and, when it holds,
 * hand every argument on to the same-named composable in de.dalbevik.design.myzel and return.
 * Otherwise each dialog builds a list of DialogKey entries and passes it, together with a title,
 * an icon, a DialogTone and its onDismiss, to DialogFrame. Keys are always listed cancel first,
 * then any secondary key, then the confirm key. cancelKey at the end of the file builds the
 * close-icon key that most dialogs share.
 */
package de.dalbevik.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.HelpOutline
import androidx.compose.material.icons.outlined.Check
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.WarningAmber
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.R
import de.dalbevik.design.theme.isMyzelDesign

/**
 * A yes/no dialog. Confirming closes the dialog and then runs [onConfirm]; the frame icon
 * defaults to a warning for destructive actions and a question mark otherwise.
 */
@Composable
fun ConfirmDialog(
    title: String,
    text: String?,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    destructive: Boolean = false,
    cancelText: String = stringResource(R.string.nd_cancel),
    icon: ImageVector? = null,
) {
    if (isMyzelDesign()) {
        de.dalbevik.design.myzel.ConfirmDialog(
            title,
            text,
            confirmText,
            onConfirm,
            onDismiss,
            destructive,
            cancelText,
        )
        return
    }
    // remember is keyed on both callbacks, so a new onDismiss or onConfirm rebuilds the combined
    // lambda instead of leaving a stale one that would call the old callbacks.
    val confirmAndDismiss = remember(onDismiss, onConfirm) {
        {
            onDismiss()
            onConfirm()
        }
    }
    // An explicit icon is used both as the frame icon and as the confirm key's icon. With icon
    // null and destructive true, the frame shows WarningAmber and the confirm key shows Check.
    val frameIcon = icon
        ?: if (destructive) Icons.Outlined.WarningAmber else Icons.AutoMirrored.Outlined.HelpOutline
    val tone = if (destructive) DialogTone.DESTRUCTIVE else DialogTone.ACCENT
    // The confirm key gets confirmAndDismiss rather than onConfirm, so it always calls onDismiss
    // before onConfirm.
    val keys = listOf(
        cancelKey(cancelText, onDismiss),
        DialogKey(confirmText, icon ?: Icons.Outlined.Check, confirmAndDismiss, true),
    )
    // When text is null, no content lambda is passed at all, rather than one that shows an empty
    // Text.
    DialogFrame(
        title,
        frameIcon,
        tone,
        onDismiss,
        keys,
        if (text != null) { { Text(text) } } else null,
    )
}

/**
 * A wait dialog without actions, e.g. while something is loading. The Myzel design shows it
 * as a Material alert dialog.
 */
@Composable
fun BusyDialog(
    title: String,
    onDismiss: () -> Unit = {},
    icon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    // confirmButton is an empty lambda, so this alert dialog has no buttons, and the icon slot is
    // filled only when an icon was given.
    if (isMyzelDesign()) {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = {},
            icon = if (icon != null) { { Icon(icon, contentDescription = null) } } else null,
            title = { Text(title) },
            text = { Column { content() } },
            shape = MaterialTheme.shapes.extraLarge,
        )
        return
    }
    // An empty key list gives the frame no keys, so onDismiss is the only way this dialog reacts
    // to the user.
    DialogFrame(title, icon, DialogTone.ACCENT, onDismiss, emptyList(), content)
}

/**
 * A dialog around free content with a confirm key, an optional cancel key and an optional
 * secondary key.
 */
@Composable
fun ContentDialog(
    title: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    confirmEnabled: Boolean = true,
    destructive: Boolean = false,
    cancelText: String? = stringResource(R.string.nd_cancel),
    secondaryText: String? = null,
    onSecondary: () -> Unit = {},
    icon: ImageVector? = null,
    confirmIcon: ImageVector = Icons.Outlined.Check,
    secondaryIcon: ImageVector? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (isMyzelDesign()) {
        de.dalbevik.design.myzel.ContentDialog(
            title,
            confirmText,
            onConfirm,
            onDismiss,
            confirmEnabled,
            destructive,
            cancelText,
            secondaryText,
            onSecondary,
            icon,
            content,
        )
        return
    }
    // listOfNotNull drops the cancel and secondary keys whose text is null. For example,
    // cancelText null and secondaryText "Reset" gives [Reset, confirm]. Unlike ConfirmDialog,
    // onConfirm is passed on unwrapped and does not call onDismiss.
    DialogFrame(
        title,
        icon,
        if (destructive) DialogTone.DESTRUCTIVE else DialogTone.ACCENT,
        onDismiss,
        listOfNotNull(
            if (cancelText != null) cancelKey(cancelText, onDismiss) else null,
            if (secondaryText != null) DialogKey(secondaryText, secondaryIcon, onSecondary) else null,
            DialogKey(confirmText, confirmIcon, onConfirm, true, confirmEnabled),
        ),
        content,
    )
}

/**
 * A notice with a title, a body text and a single key that closes it.
 */
@Composable
fun InfoDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit,
    confirmText: String = stringResource(R.string.nd_ok),
    icon: ImageVector = Icons.Outlined.Info,
) {
    if (isMyzelDesign()) {
        de.dalbevik.design.myzel.InfoDialog(title, body, onDismiss, confirmText)
        return
    }
    // The single key calls onDismiss, so confirming and dismissing this notice run the same
    // callback.
    DialogFrame(
        title,
        icon,
        DialogTone.QUIET,
        onDismiss,
        listOf(DialogKey(confirmText, Icons.Outlined.Check, onDismiss, true)),
    ) {
        Text(body)
    }
}

/**
 * Pull-to-refresh container. The indicator is shown while pulling is enabled or a refresh
 * is still running.
 */
@Composable
fun RefreshBox(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    indicatorTopPadding: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    if (isMyzelDesign()) {
        de.dalbevik.design.myzel.RefreshBox(
            refreshing,
            onRefresh,
            modifier,
            enabled,
            indicatorTopPadding,
            content,
        )
        return
    }
    // The pull state is remembered across recompositions, so one state drives both the
    // pullToRefresh modifier and the indicator.
    val state = rememberPullToRefreshState()
    Box(modifier = modifier.pullToRefresh(refreshing, state, enabled, onRefresh = onRefresh)) {
        // Content is added to the Box before the indicator, so the indicator is drawn on top of
        // it.
        content()
        // Because of the OR, turning enabled off while refreshing is still true keeps the
        // indicator visible until the refresh ends.
        if (enabled || refreshing) {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = refreshing,
                modifier = Modifier.align(Alignment.TopCenter).padding(top = indicatorTopPadding),
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
            )
        }
    }
}

/**
 * Single-line text-input dialog. [validate] returns an error message for invalid input or
 * null; the text is preselected from the start up to [selectionEnd], and confirming hands
 * the trimmed text to [onConfirm].
 */
@Composable
fun TextInputDialog(
    title: String,
    label: String,
    value: String,
    confirmText: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    validate: (String) -> String? = { null },
    selectionEnd: Int = value.length,
    icon: ImageVector = Icons.Outlined.Edit,
) {
    if (isMyzelDesign()) {
        de.dalbevik.design.myzel.TextInputDialog(
            title,
            label,
            value,
            confirmText,
            onConfirm,
            onDismiss,
            validate,
            selectionEnd,
        )
        return
    }
    // The initial selection end is clamped to 0..value.length. With value "photo.jpg", a
    // selectionEnd of 5 selects "photo", 99 selects all 9 characters, and -1 gives a collapsed
    // cursor at 0. The state keeps its text after the first composition, so later changes to value
    // are not picked up.
    val state = rememberTextFieldState(value, TextRange(0, selectionEnd.coerceIn(0, value.length)))
    // Text, error and canConfirm are recomputed on every recomposition from the current field
    // text, not from value.
    val text = state.text.toString()
    val error = validate(text)
    // Blank input cannot be confirmed even when validate returns null. For example, "   " gives
    // canConfirm false.
    val canConfirm = !text.isBlank() && error == null
    val focusRequester = remember { FocusRequester() }
    // With Unit as its key, this effect runs once when the dialog enters composition and puts
    // focus on the text field.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // The confirm key and the keyboard Done action both call this, so the canConfirm check also
    // stops Done from submitting invalid or blank input.
    fun confirm() {
        if (canConfirm) {
            onDismiss()
            // validate sees the untrimmed text while onConfirm gets the trimmed text. For example,
            // " a " is validated as " a " and handed on as "a".
            onConfirm(text.trim())
        }
    }

    DialogFrame(
        title,
        icon,
        DialogTone.ACCENT,
        onDismiss,
        listOf(
            cancelKey(stringResource(R.string.nd_cancel), onDismiss),
            DialogKey(confirmText, Icons.Outlined.Check, ::confirm, true, canConfirm),
        ),
    ) {
        SteadyDeleteInput {
            // The error is only shown once something has been typed.
            val shownError = if (error != null && text.isNotEmpty()) error else null
            OutlinedTextField(
                state = state,
                modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
                label = { Text(label) },
                supportingText = if (shownError != null) { { Text(shownError) } } else null,
                isError = shownError != null,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                onKeyboardAction = { confirm() },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }
    }
}

/**
 * The cancel key sets only a label, the Close icon and a callback, leaving every other DialogKey
 * parameter at its default.
 */
private fun cancelKey(label: String, onDismiss: () -> Unit): DialogKey =
    DialogKey(label, Icons.Outlined.Close, onDismiss)
