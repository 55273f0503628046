package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics

/** ui's SemanticsModifierKt under the first obfuscated build's name; the block is given its receiver as an lh5. */
object ah5 {
    /** clearAndSetSemantics(properties). */
    @JvmStatic
    fun a(modifier: Modifier, properties: kotlin.jvm.functions.Function1<lh5, *>): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clearAndSetSemantics { properties.invoke(lh5(this)) })
}
