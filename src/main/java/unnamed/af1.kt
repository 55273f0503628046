package unnamed

import com.materialkolor.dynamiccolor.DynamicColor
import java.util.function.Function

/**
 * Stands for Material's DynamicColor as the view theme reads it: b the palette and c the tone of
 * the colour in a scheme, h its opacity (if any) and i the cache of its colour per scheme.
 */
class af1(color: DynamicColor) {
    @JvmField
    val b: Function<s75, ya6> = Function { s -> color.palette(s.scheme).let { ya6(it.hue, it.chroma) } }

    @JvmField
    val h: Function<s75, Double?>? = color.opacity?.let { opacity -> Function { s -> opacity(s.scheme) } }

    @JvmField
    val i: HashMap<Any, Any> = HashMap()

    private val color = color

    fun c(scheme: s75): Double = color.getTone(scheme.scheme)
}
