/*
 * The Kotlin faces of the lowered TextFieldsKt: SecretTextField and TextFieldRow as the source Kotlin
 * calls them (vault and backup password prompts, the server editor, the rename sheet), handed on to
 * the lowered Java with the current composer wrapped.
 */
@file:JvmName("TextFieldsFaces")

package de.dalbevik.design.components

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import unnamed.BodyBuilder
import unnamed.Composer
import unnamed.InputOptions
import unnamed.ModifierCompanion
import unnamed.NullaryCallback

/**
 * A password field that starts masked, with a key to reveal it. [error] replaces [supportingText]
 * below the field and marks it; [onDone], when given, runs on the keyboard's done action.
 */
@Composable
fun SecretTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    modifier: Modifier = Modifier,
    error: String? = null,
    supportingText: String? = null,
    onDone: (() -> Unit)? = null,
) {
    TextFieldsKt.SecretTextField(
        value, BodyBuilder<Any?, Any?> { onValueChange(it as String) }, label, ModifierCompanion.wrap(modifier), error, supportingText,
        onDone?.let { done -> NullaryCallback<Any?> { done() } }, Composer.wrap(currentComposer), 0, 0,
    )
}

/**
 * A text field as a row of a grouped list at [position], labelled [placeholder]; [supporting] or
 * [errorText] shows below it, and [isSecret] masks it behind a reveal key.
 */
@Composable
fun TextFieldRow(
    position: RowPosition,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    modifier: Modifier = Modifier,
    prefix: String? = null,
    supporting: String? = null,
    errorText: String? = null,
    isSecret: Boolean = false,
    singleLine: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    leadingIcon: ImageVector? = null,
    enabled: Boolean = true,
) {
    TextFieldsKt.TextFieldRow(
        position, value, BodyBuilder<Any?, Any?> { onValueChange(it as String) }, placeholder, ModifierCompanion.wrap(modifier), prefix,
        supporting, errorText, isSecret, singleLine, minLines, maxLines, InputOptions(keyboardOptions), leadingIcon, enabled,
        Composer.wrap(currentComposer), 0, 0, 0,
    )
}
