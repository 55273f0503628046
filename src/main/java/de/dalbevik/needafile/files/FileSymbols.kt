/*
 * The type symbols that FileIcon and typeIcon (FileVisuals.kt) show, which the tree names but holds
 * nowhere: one Material symbol each.
 */
@file:JvmName("FileSymbols")

package de.dalbevik.needafile.files

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Android
import androidx.compose.material.icons.outlined.AudioFile
import androidx.compose.material.icons.outlined.Code
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.material.icons.outlined.FolderZip
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.TableChart
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Ten top-level properties each hand back one outlined Material icon vector. They are getters with
 * no backing field, so every read goes to Icons.Outlined. Swapping a symbol only means changing
 * the right-hand side here.
 */
val FolderIcon: ImageVector get() = Icons.Outlined.Folder
/**
 * FileIcon is the plain page icon, with nothing specific to a file type.
 */
val FileIcon: ImageVector get() = Icons.Outlined.InsertDriveFile
val ApkIcon: ImageVector get() = Icons.Outlined.Android
/**
 * Spreadsheets get the table-chart icon.
 */
val SpreadsheetIcon: ImageVector get() = Icons.Outlined.TableChart
val CodeIcon: ImageVector get() = Icons.Outlined.Code
/**
 * Archives get the zipped-folder icon, not a plain folder.
 */
val ArchiveIcon: ImageVector get() = Icons.Outlined.FolderZip
val ImageIcon: ImageVector get() = Icons.Outlined.Image
val VideoIcon: ImageVector get() = Icons.Outlined.Movie
val AudioIcon: ImageVector get() = Icons.Outlined.AudioFile
/**
 * Text files get Description, the lined-page icon.
 */
val TextIcon: ImageVector get() = Icons.Outlined.Description
