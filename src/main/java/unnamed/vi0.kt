package unnamed

import androidx.compose.material3.ColorScheme

/** The Material colour scheme under the second obfuscated build's name: the colours it reads, each as its long. */
class vi0(scheme: ColorScheme) {
    /** secondaryContainer. */
    @JvmField val h: Long = scheme.secondaryContainer.value.toLong()

    /** onSecondaryContainer. */
    @JvmField val i: Long = scheme.onSecondaryContainer.value.toLong()

    /** onSurface. */
    @JvmField val q: Long = scheme.onSurface.value.toLong()

    /** onSurfaceVariant. */
    @JvmField val s: Long = scheme.onSurfaceVariant.value.toLong()

    override fun equals(other: Any?): Boolean = other is vi0 && other.h == h && other.i == i && other.q == q && other.s == s

    override fun hashCode(): Int = (h * 31 + i).hashCode()
}
