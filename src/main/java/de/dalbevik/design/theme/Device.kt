/*
 * The device palette as its Kotlin callers (DesignColors.kt) read it: the source form of the lowered
 * Device.java, with the members those callers use and the same packed colours.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color

object Device {
    val alu = Color(0xFFE4E4E0L)
    val aluBorder = Color(0xFFC9C9C3L)
    val aluDivider = Color(0xFFD6D6D0L)
    val aluKeyBorder = Color(0xFFC3C3BCL)
    val aluKeyEdge = Color(0xFFCFCFC9L)
    val aluPanel = Color(0xFFF3F3F0L)
    val display = Color(0xFF141414L)
    val displayOff = Color(0xFF3A3A36L)
    val graphite = Color(0xFF151515L)
    val graphiteKey = Color(0xFF2A2A2AL)
    val green = Color(0xFF2F9E5BL)
    val ink = Color(0xFF151515L)
    val label = Color(0xFF55554FL)
    val muted = Color(0xFF9A9A93L)
    val night = Color(0xFF111111L)
    val nightBorder = Color(0xFF2E2E2CL)
    val nightDisplay = Color(0xFF050505L)
    val nightDisplayDim = Color(0xFF7A7A74L)
    val nightDisplayOff = Color(0xFF2A2A28L)
    val nightInk = Color(0xFFEDEDEAL)
    val nightKey = Color(0xFF262624L)
    val nightLabel = Color(0xFFA3A39CL)
    val nightPanel = Color(0xFF1C1C1BL)
    val onPositive = Color(0xFF0F3D22L)
    val positive = Color(0xFFCDEBD8L)
}
