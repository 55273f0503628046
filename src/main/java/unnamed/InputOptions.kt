package unnamed

import androidx.compose.foundation.text.KeyboardOptions

/** KeyboardOptions under another name of the lowered code; KeyboardConfig holds the behaviour. */
class InputOptions(real: KeyboardOptions) : KeyboardConfig(real) {
    /** KeyboardOptions(capitalization, keyboardType, imeAction) as KeyboardConfig makes it. */
    constructor(capitalization: Int, keyboardType: Int, imeAction: Int, defaults: Int) :
        this(KeyboardConfig(capitalization, keyboardType, imeAction, defaults).real)

    companion object {
        /** KeyboardOptions.Default. */
        @JvmField
        val DEFAULT: InputOptions = InputOptions(KeyboardOptions.Default)

        /** options.copy(autoCorrectEnabled = false, keyboardType), as KeyboardConfig.copyWith. */
        @JvmStatic
        fun copy(options: KeyboardConfig, keyboardType: Int, defaults: Int): InputOptions =
            InputOptions(copyWith(options, keyboardType, defaults).real)
    }
}
