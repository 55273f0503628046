/*
 * The file changes of FileChanges.kt in the Context-extension form that FileOperations calls.
 */
@file:JvmName("FileChangesFaces")

package de.dalbevik.needafile.core

import android.content.Context

fun Context.deleteFiles(files: List<FileEntry>, callback: (Boolean) -> Unit) = deleteFiles(this, files, callback)

fun Context.renameFile(oldPath: String, newPath: String, callback: (Boolean) -> Unit) = renameFile(this, oldPath, newPath, callback)
