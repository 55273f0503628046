@file:JvmName("DrawnLines")

package de.dalbevik.needafile.viewer.image.edit

import androidx.compose.ui.graphics.Color

/** Kotlin face of the lowered [DrawnLine]: its colour as the Compose value its packed long holds. */
val DrawnLine.color: Color get() = Color(getColor_0d7_KjU().toULong())

/** A new stroke in [color], [width] pixels wide, with no points yet. */
fun DrawnLine(color: Color, width: Float): DrawnLine = DrawnLine(color.value.toLong(), width, null)
