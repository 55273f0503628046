/*
 * Kotlin face of FileFactsKt.fileFacts: the facts of a file, in the extension form the text editor
 * calls it by.
 */
@file:JvmName("FileFactsFaces")

package de.dalbevik.needafile.viewer

import android.content.Context
import android.net.Uri

fun Context.fileFacts(path: String?, uri: Uri): FileFacts = FileFactsKt.fileFacts(this, path, uri)
