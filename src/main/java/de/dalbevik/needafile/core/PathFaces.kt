/*
 * The path helpers of PathsKt (lowered Java) as the extensions that the Kotlin files call.
 */
@file:JvmName("PathFaces")

package de.dalbevik.needafile.core

fun String.getFilenameFromPath(): String = PathsKt.getFilenameFromPath(this)

fun String.getParentPath(): String = PathsKt.getParentPath(this)
