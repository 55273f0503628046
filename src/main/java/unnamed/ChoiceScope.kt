package unnamed

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope

/** The receiver of a FlowRow's content under the lowered code's name; its members go to the real one. */
@OptIn(ExperimentalLayoutApi::class)
class ChoiceScope(@JvmField val real: FlowRowScope) : FlowRowScope by real
