package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** mutableFloatStateOf(initial) as the lowered code makes and reads it (getFloat/setFloat). */
open class MutableFloatValue(initial: kotlin.Float) : FloatValue, MutableFloatState by mutableFloatStateOf(initial) {
    fun getFloat(): kotlin.Float = floatValue

    fun setFloat(value: kotlin.Float) {
        floatValue = value
    }
}
