package unnamed

import androidx.compose.ui.layout.AlignmentLine

/** Kotlin's empty map under the lowered code's name ([c]): a layout result with no alignment lines. */
class sl1 private constructor() : Map<AlignmentLine, Int> by emptyMap() {
    companion object {
        @JvmField
        val c = sl1()
    }
}
