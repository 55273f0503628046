package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color

/**
 * A real ProvidableCompositionLocal under the lowered code's name. provides takes the value in the
 * lowered code's form: a boxed colour (ColorDefaults, ColorValue) is handed on as a real Color.
 */
open class ProvidableLocal(@JvmField val real: ProvidableCompositionLocal<*>) {
    @Suppress("UNCHECKED_CAST")
    fun provides(value: Any?): ProvidedValue<*> {
        val given = when (value) {
            is ColorDefaults -> Color(value.value.toULong())
            is ColorValue -> Color(value.value.toULong())
            else -> value
        }
        return (real as ProvidableCompositionLocal<Any?>).provides(given)
    }
}
