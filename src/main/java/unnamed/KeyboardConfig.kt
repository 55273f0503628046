package unnamed

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType

/** A real KeyboardOptions (a final class) under the lowered code's name; value classes cross as the ints they hold. */
open class KeyboardConfig(@JvmField val real: KeyboardOptions) {
    /** KeyboardOptions(capitalization, keyboardType, imeAction); bits 0, 2 and 3 of [defaults] leave one at its default. */
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) : this(
        KeyboardOptions(
            capitalization = if (defaults and 1 != 0) KeyboardCapitalization.Unspecified else capitalizationOf(capitalization),
            keyboardType = if (defaults and 4 != 0) KeyboardType.Unspecified else keyboardTypeOf(keyboardType),
            imeAction = if (defaults and 8 != 0) ImeAction.Unspecified else imeActionOf(imeAction),
        ),
    )

    override fun equals(other: Any?): Boolean = other is KeyboardConfig && other.real == real

    override fun hashCode(): Int = real.hashCode()

    companion object {
        /** The constant of a value class whose int is [value] (a value class hashes as the int it holds). */
        private fun <T> pick(value: Int, vararg constants: T): T = constants.first { it.hashCode() == value }

        private fun capitalizationOf(value: Int) = with(KeyboardCapitalization) { pick(value, Unspecified, None, Characters, Words, Sentences) }

        private fun keyboardTypeOf(value: Int) = with(KeyboardType) {
            pick(value, Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
        }

        private fun imeActionOf(value: Int) = with(ImeAction) { pick(value, Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }

        /** KeyboardOptions.Default. */
        @JvmField
        val standard: KeyboardConfig = KeyboardConfig(KeyboardOptions.Default)

        /** options.copy(autoCorrectEnabled = false, keyboardType), the one form the lowered code calls (mask 121). */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyWith(options: KeyboardConfig, keyboardType: Int, defaults: Int): KeyboardConfig =
            KeyboardConfig(options.real.copy(autoCorrectEnabled = false, keyboardType = keyboardTypeOf(keyboardType)))
    }
}
