package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/** staticCompositionLocalOf(defaultFactory) under the lowered code's name; ProvidableLocal holds the real local. */
class StaticLocal(real: ProvidableCompositionLocal<*>) : ProvidableLocal(real) {
    @Suppress("UNUSED_PARAMETER")
    constructor(defaultFactory: () -> Any?, kind: Byte) : this(staticCompositionLocalOf { defaultFactory() })
}
