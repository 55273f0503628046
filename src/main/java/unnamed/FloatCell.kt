package unnamed

/** mutableFloatStateOf(initial) under another name of the lowered code, read and written as get/set (MutableFloatValue holds it). */
class FloatCell(initial: kotlin.Float) : MutableFloatValue(initial) {
    fun get(): kotlin.Float = floatValue

    fun set(value: kotlin.Float) {
        floatValue = value
    }
}
