/*
 * Stand-in for Android Compose Material 3's dynamic colour schemes (DynamicTonalPalette.android):
 * the platform builds them from the wallpaper's tonal palettes, whose seed is the system accent
 * colour; here the scheme is generated from that accent (system_accent1_500) with material-kolor's
 * tonal-spot scheme, the style the platform uses.
 */
@file:JvmName("DynamicTonalPaletteKt")

package androidx.compose.material3

import android.content.Context
import androidx.compose.ui.graphics.Color
import com.materialkolor.dynamicColorScheme

fun dynamicLightColorScheme(context: Context): ColorScheme = systemScheme(context, false)

fun dynamicDarkColorScheme(context: Context): ColorScheme = systemScheme(context, true)

private fun systemScheme(context: Context, dark: Boolean): ColorScheme =
    dynamicColorScheme(seedColor = Color(context.getColor(android.R.color.system_accent1_500)), isDark = dark, isAmoled = false)
