/*
 * Applies foundation's aspectRatio and ui's pointerInput to the real modifier behind a wrapper,
 * then wraps the result again so that callers keep ModifierCompanion chains.
 */
package unnamed

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

/** foundation's and ui's modifiers under another name of the lowered code. */
object ModifierExtras {
    /**
     * foundation's aspectRatio requires a positive ratio and rejects zero or negative values.
     */
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).aspectRatio(ratio))

    /** Modifier.pointerInput(key1, key2, handler). */
    @JvmStatic
    fun pointerInput(modifier: Modifier, key1: Any?, key2: Any?, handler: PointerInputEventHandler): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).pointerInput(key1, key2, handler))
}
