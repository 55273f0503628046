/*
 * The design's font families as their Kotlin callers read them: the source form of the lowered
 * DesignFonts.java, with the same resource fonts and variation settings.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.FontWeight
import de.dalbevik.design.R

object DesignFonts {
    // Each weight becomes its own resource entry with a matching wght variation, so the font
    // family can resolve the weights 400 through 700.
    val geist: FontFamily = FontFamily(listOf(400, 500, 600, 700).map { geist(R.font.geist, it) })
    val geistMono: FontFamily = FontFamily(listOf(400, 500, 600).map { geist(R.font.geist_mono, it) })
    // Doto is pinned to weight 900 with the ROND axis at 0.
    val doto: FontFamily = FontFamily(
        Font(
            R.font.doto,
            FontWeight.Black,
            variationSettings = FontVariation.Settings(FontVariation.weight(900), FontVariation.Setting("ROND", 0f)),
        ),
    )

    private fun geist(fontRes: Int, weight: Int): Font =
        Font(fontRes, FontWeight(weight), variationSettings = FontVariation.Settings(FontVariation.weight(weight)))
}
