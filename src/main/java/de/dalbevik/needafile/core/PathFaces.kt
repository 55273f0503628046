/*
 * The path helpers of PathsKt (lowered Java) as the extensions that the Kotlin files call.
 */
@file:JvmName("PathFaces")

package de.dalbevik.needafile.core

fun String.getFilenameFromPath(): String = PathsKt.getFilenameFromPath(this)

@get:JvmName("filenameFromPathOf")
val String.filenameFromPath: String get() = PathsKt.getFilenameFromPath(this)

fun String.getParentPath(): String = PathsKt.getParentPath(this)

fun String.getMimeType(): String = PathsKt.getMimeType(this)

@get:JvmName("mimeTypeOf")
val String.mimeType: String get() = PathsKt.getMimeType(this)

/**
 * A plain function of one String clashes with both the extension function and the property getter
 * of the same name, so it gets its own JVM name.
 */
@JvmName("getMimeTypeOf")
fun getMimeType(path: String): String = PathsKt.getMimeType(path)

fun String.withoutAccents(): String = PathsKt.withoutAccents(this)

val String.isImageFast: Boolean get() = PathsKt.isImageFast(this)

@JvmName("isImageFastOf")
fun isImageFast(path: String): Boolean = PathsKt.isImageFast(path)

val String.isVideoFast: Boolean get() = PathsKt.isVideoFast(this)

@JvmName("isVideoFastOf")
fun isVideoFast(path: String): Boolean = PathsKt.isVideoFast(path)

fun String.isAudioFast(): Boolean = PathsKt.isAudioFast(this)

fun String.isAValidFilename(): Boolean = PathsKt.isAValidFilename(this)

@JvmName("isAValidFilenameOf")
fun isAValidFilename(name: String): Boolean = PathsKt.isAValidFilename(name)

fun isPathInHiddenFolder(path: String): Boolean = PathsKt.isPathInHiddenFolder(path)

@JvmName("getParentPathOf")
fun getParentPath(path: String): String = PathsKt.getParentPath(path)

/**
 * The getter is renamed because getParentPath already exists as an extension function and as a
 * plain function.
 */
@get:JvmName("parentPathOf")
val String.parentPath: String get() = PathsKt.getParentPath(this)

fun getAvailableStorageB(path: String): Long = PathsKt.getAvailableStorageB(path)

fun getCommonMimeType(paths: List<String>): String = PathsKt.getCommonMimeType(paths)
