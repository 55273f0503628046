/*
 * The formatting helpers of FormatsKt (lowered Java) in the forms that the Kotlin files call.
 */
@file:JvmName("FormatFaces")

package de.dalbevik.needafile.core

import android.content.Context

fun formatSize(size: Long): String = FormatsKt.formatSize(size)

@JvmName("formatSizeOf")
fun Long.formatSize(): String = FormatsKt.formatSize(this)

fun formatDate(time: Long, context: Context): String = FormatsKt.formatDate(time, context)

@JvmName("formatDateOf")
fun Long.formatDate(context: Context): String = FormatsKt.formatDate(this, context)

fun timePattern(context: Context): String = FormatsKt.timePattern(context)
