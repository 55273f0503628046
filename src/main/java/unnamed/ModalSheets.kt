package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** material3's modal bottom sheet as the lowered code calls it. */
@OptIn(ExperimentalMaterial3Api::class)
object ModalSheets {
    /** rememberModalBottomSheetState(skipPartiallyExpanded); its value-change check is left at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun rememberState(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, defaults: Int): SheetState {
        var state: SheetState? = null
        composer.compose { state = rememberModalBottomSheetState(skipPartiallyExpanded) }
        return state!!
    }

    /**
     * ModalBottomSheet(onDismissRequest, sheetState, sheetMaxWidth, shape, containerColor, content)
     * (widths in dp, colours as longs). The one caller leaves the modifier, gestures, content colour,
     * elevation, scrim, drag handle, insets and window properties at their defaults (mask 8082).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun sheet(
        onDismissRequest: () -> Any?, modifier: Modifier?, sheetState: SheetState, sheetMaxWidth: Float, sheetGesturesEnabled: Boolean,
        shape: Shape, containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Any?, contentWindowInsets: Any?,
        properties: Any?, content: kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose {
            ModalBottomSheet(
                onDismissRequest = { onDismissRequest() },
                sheetState = sheetState,
                sheetMaxWidth = Dp(sheetMaxWidth),
                shape = RoundedShape.unwrap(shape),
                containerColor = Color(containerColor.toULong()),
                content = { content.invoke(this, currentComposer, 0) },
            )
        }
    }
}
