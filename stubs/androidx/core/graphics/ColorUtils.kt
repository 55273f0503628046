/*
 * Stand-in for androidx.core.graphics.ColorUtils (AndroidX Core, an AAR only): colorToLAB turns an
 * sRGB colour int into CIE L*a*b* under the D65 white point.
 */
package androidx.core.graphics

import kotlin.math.cbrt
import kotlin.math.pow

object ColorUtils {
    @JvmStatic
    fun colorToLAB(color: Int, outLab: DoubleArray) {
        fun linear(channel: Int): Double {
            val c = channel / 255.0
            return if (c <= 0.04045) c / 12.92 else ((c + 0.055) / 1.055).pow(2.4)
        }
        val r = linear(color shr 16 and 0xff)
        val g = linear(color shr 8 and 0xff)
        val b = linear(color and 0xff)
        // XYZ relative to the D65 white (95.047, 100, 108.883).
        val x = (r * 0.4124 + g * 0.3576 + b * 0.1805) / 0.95047
        val y = r * 0.2126 + g * 0.7152 + b * 0.0722
        val z = (r * 0.0193 + g * 0.1192 + b * 0.9505) / 1.08883
        fun f(t: Double) = if (t > 0.008856) cbrt(t) else (903.3 * t + 16) / 116
        outLab[0] = (116 * f(y) - 16).coerceAtLeast(0.0)
        outLab[1] = 500 * (f(x) - f(y))
        outLab[2] = 200 * (f(y) - f(z))
    }
}
