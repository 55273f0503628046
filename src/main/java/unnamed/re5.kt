package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics

/** ui's SemanticsModifierKt under the second obfuscated build's name; the block is given its receiver as a cf5. */
object re5 {
    /** clearAndSetSemantics(properties). */
    @JvmStatic
    fun a(modifier: Modifier, properties: kotlin.jvm.functions.Function1<cf5, *>): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).clearAndSetSemantics { properties.invoke(cf5(this)) })

    /** semantics(mergeDescendants, properties). */
    @JvmStatic
    fun b(modifier: Modifier, mergeDescendants: Boolean, properties: kotlin.jvm.functions.Function1<cf5, *>): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).semantics(mergeDescendants) { properties.invoke(cf5(this)) })
}
