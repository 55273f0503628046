/*
 * Stand-in for androidx.core.graphics.BitmapKt (androidx.core, served only as an Android library):
 * the Bitmap extensions the app calls.
 */
@file:JvmName("BitmapKt")

package androidx.core.graphics

import android.graphics.Bitmap

fun Bitmap.scale(width: Int, height: Int, filter: Boolean = true): Bitmap =
    Bitmap.createScaledBitmap(this, width, height, filter)
