package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults

/** material3's ButtonDefaults values under another name of the lowered code. */
object ButtonStyleDefaults {
    @JvmField
    val contentPadding: DefaultContentPadding = object : DefaultContentPadding, PaddingValues by ButtonDefaults.ContentPadding {}
}
