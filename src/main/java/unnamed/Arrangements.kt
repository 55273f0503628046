/*
 * Exposes foundation Arrangement values as static fields. TOP delegates to Arrangement.Top so that
 * it also implements VerticalArrangement, and the lowercase fields alias the uppercase ones.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement

/** Arrangement's members under the lowered code's names. */
object Arrangements {
    @JvmField
    val TOP: VerticalArrangement = object : VerticalArrangement, Arrangement.Vertical by Arrangement.Top {}

    @JvmField
    val START: Arrangement.Horizontal = Arrangement.Start

    @JvmField
    val CENTER: Arrangement.Horizontal = Arrangement.Center

    @JvmField
    val top: VerticalArrangement = TOP

    @JvmField
    val start: Arrangement.Horizontal = START
}
