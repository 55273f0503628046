/*
 * Deletes, renames and hides files on disk. Each change runs through inBackground, and its result
 * goes to the callback through runOnMainThread, so callers on the main thread don't wait on file
 * I/O. Paths that changed are passed to rescanPaths, and toggleItemVisibility builds on
 * renameFile.
 */
package de.dalbevik.needafile.core

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

fun deleteFiles(context: Context, files: List<FileEntry>, callback: (Boolean) -> Unit) {
    inBackground {
        var fileDeleted = true
        val deletedFiles = ArrayList<String>()
        files.forEach {
            val file = File(it.path)
            // A path that doesn't exist counts as deleted and is still rescanned; the result turns
            // false once any existing entry can't be removed, but the loop goes on with the rest.
            if (file.exists() && !file.deleteRecursively()) {
                fileDeleted = false
            } else {
                deletedFiles.add(it.path)
            }
        }
        context.rescanPaths(deletedFiles)
        runOnMainThread { callback(fileDeleted) }
    }
}

fun openFileForWriting(path: String): OutputStream {
    val file = File(path)
    file.parentFile?.mkdirs()
    return FileOutputStream(file)
}

fun renameFile(
    context: Context,
    oldPath: String,
    newPath: String,
    callback: (Boolean) -> Unit
) {
    inBackground {
        val oldFile = File(oldPath)
        val newFile = File(newPath)
        var isSuccess = false
        if (oldFile.exists()) {
            // a rename that only changes letter case goes through a temporary file
            if (oldPath.equals(newPath, ignoreCase = true) && oldPath != newPath) {
                // The nanoTime suffix keeps the temporary name apart from existing files; if the
                // second step fails, the file is moved back to its old name.
                val tempFile = File(oldFile.parentFile, "${oldFile.name}.${System.nanoTime()}.tmp")
                if (oldFile.renameTo(tempFile)) {
                    if (tempFile.renameTo(newFile)) {
                        isSuccess = true
                    } else {
                        tempFile.renameTo(oldFile)
                    }
                }
            } else if (!newFile.exists()) {
                // An ordinary rename never overwrites: it fails when newPath already exists.
                isSuccess = oldFile.renameTo(newFile)
            }
        }

        if (isSuccess) {
            context.rescanPaths(arrayOf(oldPath, newPath).toList())
        }
        runOnMainThread { callback(isSuccess) }
    }
}

fun Context.toggleItemVisibility(path: String, hide: Boolean, callback: (String) -> Unit = {}) {
    val filename = path.getFilenameFromPath()
    if (hide == filename.startsWith('.')) {
        callback(path)
        return
    }
    // Hiding strips trailing dots and adds a leading dot, so "notes." becomes ".notes"; unhiding
    // drops the first character, so ".notes" becomes "notes".
    val newFilename = if (hide) ".${filename.trimEnd('.')}" else filename.substring(1)
    val newPath = "${path.getParentPath()}/$newFilename"
    renameFile(this, path, newPath) { success ->
        callback(if (success) newPath else path)
    }
}
