/*
 * The folder helpers of FileEntryKt (lowered Java) as the extensions that the Kotlin files call.
 */
@file:JvmName("FileEntryFaces")

package de.dalbevik.needafile.core

import java.io.File

fun File.entryCount(showHidden: Boolean): Int = FileEntryKt.entryCount(this, showHidden)

fun File.totalSize(showHidden: Boolean): Long = FileEntryKt.totalSize(this, showHidden)
