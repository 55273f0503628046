/*
 * Kotlin faces of the lowered ThemeSettingsKt.java (the top-level functions of ThemeSettings.kt),
 * in the form its Kotlin callers use: extension properties and Color values.
 */
@file:JvmName("ThemeSettingsFaces")

package de.dalbevik.design.theme

import androidx.compose.ui.graphics.Color

val ThemeSettings.activeDarkWorld: DarkWorld get() = ThemeSettingsKt.getActiveDarkWorld(this)

val ThemeSettings.activeLightWorld: LightWorld get() = ThemeSettingsKt.getActiveLightWorld(this)

fun styleAccent(settings: ThemeSettings, accent: Color): Color =
    Color(ThemeSettingsKt.styleAccent_4WTKRHQ(settings, accent.value.toLong()).toULong())
