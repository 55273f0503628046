package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** The Material typography under the second obfuscated build's name: the styles it reads. */
class ag6(typography: Typography) {
    /** bodyLarge. */
    @JvmField val j: TextStyle = typography.bodyLarge

    /** bodySmall. */
    @JvmField val l: TextStyle = typography.bodySmall

    /** labelLarge. */
    @JvmField val m: TextStyle = typography.labelLarge

    override fun equals(other: Any?): Boolean = other is ag6 && other.j == j && other.l == l && other.m == m

    override fun hashCode(): Int = j.hashCode()
}
