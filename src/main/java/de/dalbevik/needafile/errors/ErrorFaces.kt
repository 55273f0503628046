/*
 * describeError of ErrorsKt (lowered Java) in the forms that the Kotlin files call.
 */
@file:JvmName("ErrorFaces")

package de.dalbevik.needafile.errors

import android.content.Context

@JvmName("describeErrorOf")
fun describeError(context: Context, throwable: Throwable): String = ErrorsKt.describeError(context, throwable)

fun Context.describeError(throwable: Throwable): String = ErrorsKt.describeError(this, throwable)
