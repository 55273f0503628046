/*
 * Kotlin faces of the lowered DevicePartsKt: the calls the source Kotlin makes (Cards.kt,
 * FloatingMenu.kt, the Myzel dialogs, bar and segment control), handed on to the lowered Java with
 * the current composer wrapped.
 */
@file:JvmName("DevicePartsFaces")

package de.dalbevik.design.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import unnamed.Action
import unnamed.Composer
import unnamed.Density
import unnamed.ModifierCompanion

/** A key's (body, content) colours for its style; a disabled key takes the one grey pair. */
@Composable
fun keyColors(style: KeyStyle, enabled: Boolean = true): Pair<Color, Color> {
    val pair = DevicePartsKt.keyColors(style, enabled, Composer.wrap(currentComposer), 0, 0)
    return (pair.first as Density).real() to (pair.second as Density).real()
}

/** The darker strip along a key's bottom edge (classic design only). */
@Composable
fun Modifier.keyEdge(style: KeyStyle = KeyStyle.SIGNAL, enabled: Boolean = true): Modifier =
    ModifierCompanion.unwrap(DevicePartsKt.keyEdge(ModifierCompanion.wrap(this), style, enabled, Composer.wrap(currentComposer), 0, 0))

/** A round LED of [diameter]; a null colour is an unlit one. */
@Composable
fun Led(color: Color?, modifier: Modifier = Modifier, diameter: Dp = 9.dp, blink: Boolean = false) {
    DevicePartsKt.Led_m9B5HAA(
        color?.let { Density(it.value.toLong()) }, ModifierCompanion.wrap(modifier), diameter.value, blink,
        Composer.wrap(currentComposer), 0, 0,
    )
}

/** A label in the label type, upper-cased by the design; colour and style fall back to the theme's. */
@Composable
fun MonoLabel(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: TextStyle? = null) {
    DevicePartsKt.MonoLabel_cf5BqRc(
        text, ModifierCompanion.wrap(modifier), color.value.toLong(), style, Composer.wrap(currentComposer), 0,
        (if (color == Color.Unspecified) 4 else 0) or (if (style == null) 8 else 0),
    )
}

/** A device key with its label (and an optional icon before it). */
@Composable
fun DeviceKey(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    style: KeyStyle = KeyStyle.SIGNAL,
    icon: ImageVector? = null,
    enabled: Boolean = true,
    height: Dp = 56.dp,
) {
    DevicePartsKt.DeviceKey_au3_HiA(
        label, Action<Any?> { onClick() }, ModifierCompanion.wrap(modifier), style, icon, enabled, height.value,
        Composer.wrap(currentComposer), 0, 0,
    )
}
