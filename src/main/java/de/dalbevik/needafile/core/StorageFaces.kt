/*
 * The storage helpers of Storage.kt in the extension forms that the Kotlin files call on a Context.
 */
@file:JvmName("StorageFaces")

package de.dalbevik.needafile.core

import android.content.Context

/**
 * Each extension forwards to the plain function of the same name with the Context as its first
 * argument. The call resolves to that two-parameter function, not back to the extension itself.
 */
fun Context.needsRoot(path: String): Boolean = needsRoot(this, path)

fun Context.isRestrictedFolder(path: String): Boolean = isRestrictedFolder(this, path)

fun Context.mediaStoreModifiedTimes(folder: String): Map<String, Long> = mediaStoreModifiedTimes(this, folder)

fun Context.displayPath(path: String): String = displayPath(this, path)

fun Context.volumeName(path: String): String = volumeName(this, path)

fun Context.copyTargetStart(copying: Boolean, currentPath: String): String = copyTargetStart(this, copying, currentPath)

/**
 * onScanned defaults to null when not given.
 */
fun Context.rescanPaths(paths: List<String>, onScanned: (() -> Unit)? = null) = rescanPaths(this, paths, onScanned)

/**
 * Calls the getter on every read, so the value is not cached here.
 */
val Context.removableStorage: String get() = getRemovableStorage(this)

val Context.internalStorage: String get() = getInternalStorage(this)
