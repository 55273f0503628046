package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Stands for androidx.compose.ui.graphics.ColorKt (first obfuscated build). */
object nf6 {
    /** Color.toArgb(). */
    @JvmStatic
    fun R(color: Color): Int = color.toArgb()

    /** TypeIntrinsics.beforeCheckcastToFunctionOfArity: checks that a value is a function of the arity. */
    @JvmStatic
    fun o(arity: Int, function: Any?): Any? = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity)
}
