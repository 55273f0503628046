/*
 * Appends semantics modifiers to a wrapped modifier. Each block gets the receiver wrapped in a
 * SemanticsReceiver, so it can use the setters that expect one.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/** Modifier.semantics and clearAndSetSemantics; the block gets the receiver as a SemanticsReceiver. */
object SemanticsModifiers {
    @JvmStatic
    fun semantics(modifier: Modifier, mergeDescendants: Boolean, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).semantics(mergeDescendants) { block(SemanticsReceiver(this)) })

    /**
     * Unlike semantics, this drops the semantics of descendants and keeps only what the block
     * sets.
     */
    @JvmStatic
    fun clearAndSetSemantics(modifier: Modifier, block: (Any?) -> Any?): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clearAndSetSemantics { block(SemanticsReceiver(this)) })
}
