package unnamed

import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.unit.dp

/** A merged holder of the second obfuscated build: ui's shadow, foundation's SelectionContainer, runtime's mutableStateOf and listSaver. */
object bn1 {
    /** shadow(elevation, shape, ambientColor, spotColor), colours as longs; bits 3 and 4 of [defaults] leave them at the default. */
    @JvmStatic
    fun c0(modifier: Modifier, elevation: Float, shape: Shape, ambientColor: Long, spotColor: Long, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(
            ModifierCompanion.unwrap(modifier).shadow(
                elevation.dp,
                shape,
                ambientColor = if (defaults and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
                spotColor = if (defaults and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
            ),
        )

    /** SelectionContainer(modifier, content); a null modifier is the default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun g(modifier: Modifier?, content: @Composable () -> kotlin.Unit, composer: Composer, changed: Int) {
        composer.compose { SelectionContainer(ModifierCompanion.unwrap(modifier ?: Modifier), content) }
    }

    /** mutableStateOf(value) (structural equality). */
    @JvmStatic
    fun <T> V(value: T): MutableState<T> = MutableState(androidx.compose.runtime.mutableStateOf(value))

    /** listSaver(save, restore): [save] gets the saver scope under its build-B name. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> R(save: kotlin.jvm.functions.Function2<in z65, in T, Any?>, restore: kotlin.jvm.functions.Function1<in List<Any?>, Any?>): y65<T, Any> =
        y65.of(listSaver({ value -> save.invoke(z65.of(this), value) as List<Any?> }, { restore.invoke(it) as T? }))
}
