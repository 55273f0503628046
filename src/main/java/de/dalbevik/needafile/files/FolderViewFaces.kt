/*
 * The folder view helpers of FolderViewKt and RecentFoldersKt (lowered Java) in the forms that the
 * Kotlin files call.
 */
@file:JvmName("FolderViewFaces")

package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.settings.Config

/**
 * Every member forwards straight to a static method of FolderViewKt or RecentFoldersKt, restoring
 * Kotlin property, extension and plain-function forms. VIEW_TYPES is a getter, so each read calls
 * getVIEW_TYPES again.
 */
val VIEW_TYPES: List<Int> get() = FolderViewKt.getVIEW_TYPES()

fun viewTypeLabel(viewType: Int): Int = FolderViewKt.viewTypeLabel(viewType)

fun zoomLevels(viewType: Int): Int = FolderViewKt.zoomLevels(viewType)

fun gridColumns(viewType: Int, zoom: Int, widthDp: Float): Int = FolderViewKt.gridColumns(viewType, zoom, widthDp)

/**
 * The receiver becomes the first argument of the static call.
 */
fun Config.folderView(location: String): FolderView = FolderViewKt.folderView(this, location)

fun Config.generalZoom(viewType: Int): Int = FolderViewKt.generalZoom(this, viewType)

/**
 * The JVM name is required. Without it, this function and the Config.generalZoom extension both
 * compile to generalZoom(Config, int) in FolderViewFaces, and the two declarations clash.
 */
@JvmName("generalZoomOf")
fun generalZoom(config: Config, viewType: Int): Int = FolderViewKt.generalZoom(config, viewType)

fun Config.saveFolderView(location: String, view: FolderView) = FolderViewKt.saveFolderView(this, location, view)

fun List<FileEntry>.isMediaFolder(): Boolean = FolderViewKt.isMediaFolder(this)

fun recordRecentFolder(list: List<RecentFolder>, path: String, now: Long): List<RecentFolder> =
    RecentFoldersKt.recordRecentFolder(list, path, now)
