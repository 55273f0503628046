/*
 * The parent folder of a listed entry, as LocalCopy and FileOperations read it.
 */
@file:JvmName("EntryPaths")

package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

val FileEntry.parentPath: String get() = getParentPath()
