package unnamed

import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation

/** Lowered composable content (a Function2 of composer and flags). */
private typealias FieldContent = kotlin.jvm.functions.Function2<Any?, Any?, Any?>

/** material3's TextField as the lowered code calls it. */
object TextFieldViews {
    /**
     * TextField(value, onValueChange, modifier, enabled, label, placeholder, leadingIcon, trailingIcon,
     * supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
     * maxLines, minLines, shape, colors). [defaults] marks the left-out ones at the field's own
     * positions (enabled 3, keyboard actions 16, maxLines 18, minLines 19, shape 21, colors 22).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textField(
        value: String, onValueChange: kotlin.jvm.functions.Function1<Any?, Any?>, modifier: Modifier, enabled: Boolean, textStyle: Any?,
        label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: VisualTransformation, keyboardOptions: KeyboardConfig, keyboardActions: KeyboardActionSet?,
        singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: FieldColors?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        fun left(bit: Int) = defaults and (1 shl bit) != 0
        composer.compose {
            TextField(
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
                shape = if (left(21) || shape == null) TextFieldDefaults.shape else RoundedShape.unwrap(shape),
                colors = if (left(22) || colors == null) TextFieldDefaults.colors() else colors.real,
            )
        }
    }

    /** Lowered composable content as a slot of the field. */
    @Suppress("UNCHECKED_CAST")
    private fun Any?.composable(): (@Composable () -> kotlin.Unit)? =
        (this as FieldContent?)?.let { content -> { content.invoke(currentComposer, 0) } }
}
