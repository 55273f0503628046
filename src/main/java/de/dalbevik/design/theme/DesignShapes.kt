/*
 * Bundles three Dp sizes, group, inner and rowGap, as one comparable, copyable value.
 */
package de.dalbevik.design.theme

import androidx.compose.ui.unit.Dp as db1

data class DesignShapes(
    @get:JvmName("getGroup_D9Ej5fM") val group: db1,
    @get:JvmName("getInner_D9Ej5fM") val inner: db1,
    @get:JvmName("getRowGap_D9Ej5fM") val rowGap: db1,
)
