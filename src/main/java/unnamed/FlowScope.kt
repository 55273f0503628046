package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope

/** A real FlowRowScope under the lowered code's name; its members go to the real one. */
@OptIn(ExperimentalLayoutApi::class)
class FlowScope(@JvmField val real: FlowRowScope) : FlowRowScope by real {
    companion object {
        /** The scope a flow row hands its content, under this name. */
        @JvmStatic
        fun of(scope: Any?): FlowScope = scope as? FlowScope ?: FlowScope(scope as FlowRowScope)
    }
}
