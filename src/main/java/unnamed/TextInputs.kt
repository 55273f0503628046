package unnamed

import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/** Lowered composable content (a Function2 of composer and flags). */
private typealias Content = kotlin.jvm.functions.Function2<Any?, Any?, Any?>

/** material3's OutlinedTextField as the lowered code calls it. */
object TextInputs {
    /**
     * OutlinedTextField(value, onValueChange, modifier, enabled, label, placeholder, leadingIcon,
     * trailingIcon, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions,
     * singleLine, maxLines, minLines, shape, colors). [defaults] marks the left-out ones at the field's
     * own positions (enabled 3, text style 5, keyboard actions 16, maxLines 18, minLines 19).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<Any?, Any?>, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Content?, placeholder: Content?, leadingIcon: Content?, trailingIcon: Content?, supportingText: Content?, isError: Boolean,
        visualTransformation: VisualTransformation, keyboardOptions: KeyboardConfig, keyboardActions: KeyboardActionSet?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape, colors: FieldColors,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun left(bit: Int) = defaults and (1 shl bit) != 0
        composer.compose {
            OutlinedTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = ModifierCompanion.unwrap(modifier),
                enabled = left(3) || enabled,
                label = label.composable(),
                placeholder = placeholder.composable(),
                leadingIcon = leadingIcon.composable(),
                trailingIcon = trailingIcon.composable(),
                supportingText = supportingText.composable(),
                isError = isError,
                visualTransformation = visualTransformation,
                keyboardOptions = keyboardOptions.real,
                keyboardActions = if (left(16) || keyboardActions == null) androidx.compose.foundation.text.KeyboardActions.Default else keyboardActions.real,
                singleLine = singleLine,
                maxLines = if (left(18)) (if (singleLine) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (left(19)) 1 else minLines,
                shape = RoundedShape.unwrap(shape),
                colors = colors.real,
            )
        }
    }

    /** Lowered composable content as a slot of the field. */
    private fun Content?.composable(): (@Composable () -> kotlin.Unit)? =
        this?.let { content -> { content.invoke(currentComposer, 0) } }
}
