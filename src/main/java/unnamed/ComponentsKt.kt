/*
 * Supplies the outlined TableChart icon and runs SelectionContainer around content given as a
 * plain (Composer, Int) function, so selection covers whatever that content emits.
 */
package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** SelectionContainer as the lowered code calls it, and the table symbol. */
object ComponentsKt {
    @JvmStatic
    fun tableIcon(): ImageVector = Icons.Outlined.TableChart

    /**
     * A null modifier becomes the empty Modifier.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun SelectionContainer(modifier: androidx.compose.ui.Modifier?, content: kotlin.jvm.functions.Function2<*, *, *>, composer: Composer, changed: Int) {
        val body = content as (Composer, Int) -> Any?
        val block: @Composable () -> kotlin.Unit = {
            SelectionContainer(ModifierCompanion.unwrap(modifier ?: androidx.compose.ui.Modifier)) {
                // body gets the composer current inside SelectionContainer, not the outer composer
                // argument, and 0 as its changed bits.
                body(androidx.compose.runtime.currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> kotlin.Unit)(composer, 0)
    }
}
