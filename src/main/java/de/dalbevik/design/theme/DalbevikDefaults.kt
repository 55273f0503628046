/*
 * The theme defaults as their Kotlin callers read them: the source form of the lowered
 * DalbevikDefaults.java, with the members its callers use and the same packed colours.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color

object DalbevikDefaults {
    @get:JvmName("getAccent_0d7_KjU")
    val accent = Color(0xFF3D63D8L)

    @get:JvmName("getMyzelAccent_0d7_KjU")
    val MyzelAccent = Color(0xFFFF5A1FL)
}
