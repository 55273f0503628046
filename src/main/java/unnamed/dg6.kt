package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Stands for material3's TypographyTokens (internal there): the baseline type scale, one field a
 * role in the order of the obfuscated build (body, display, headline, label, title; large to small).
 */
object dg6 {
    private val base = Typography()
    @JvmField val a: TextStyle = base.bodyLarge
    @JvmField val b: TextStyle = base.bodyMedium
    @JvmField val c: TextStyle = base.bodySmall
    @JvmField val d: TextStyle = base.displayLarge
    @JvmField val e: TextStyle = base.displayMedium
    @JvmField val f: TextStyle = base.displaySmall
    @JvmField val g: TextStyle = base.headlineLarge
    @JvmField val h: TextStyle = base.headlineMedium
    @JvmField val i: TextStyle = base.headlineSmall
    @JvmField val j: TextStyle = base.labelLarge
    @JvmField val k: TextStyle = base.labelMedium
    @JvmField val l: TextStyle = base.labelSmall
    @JvmField val m: TextStyle = base.titleLarge
    @JvmField val n: TextStyle = base.titleMedium
    @JvmField val o: TextStyle = base.titleSmall
}
