/*
 * The thumbnail loaders of ThumbnailsKt (lowered Java) as the Context extensions that the Kotlin
 * files call.
 */
@file:JvmName("ThumbnailFaces")

package de.dalbevik.needafile.files

import android.content.Context
import android.graphics.Bitmap
import de.dalbevik.needafile.core.FileEntry

fun Context.loadThumbnailBitmap(path: String, size: Int): Bitmap? = ThumbnailsKt.loadThumbnailBitmap(this, path, size)

fun Context.loadVaultThumbnailBitmap(entry: FileEntry, size: Int): Bitmap? = ThumbnailsKt.loadVaultThumbnailBitmap(this, entry, size)
