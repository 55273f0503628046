package unnamed

import androidx.compose.runtime.mutableIntStateOf

/** mutableIntStateOf(value): a real snapshot int state under the lowered code's name. */
open class MutableIntState(value: Int) : IntState, androidx.compose.runtime.MutableIntState by mutableIntStateOf(value)
