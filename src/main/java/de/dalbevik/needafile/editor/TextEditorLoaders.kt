/*
 * Thin BaseActivity extensions that pass the activity as Context to resolve, read, sizeOf and
 * fileFacts, so callers need no context argument.
 */
package de.dalbevik.needafile.editor

import android.net.Uri
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.viewer.fileFacts

internal fun BaseActivity.resolveOpened(uri: Uri) = resolve(this, uri)

internal suspend fun BaseActivity.readContent(opened: TextSource) = read(this, opened)

internal suspend fun BaseActivity.sizeOfOpened(opened: TextSource) = sizeOf(this, opened)

/** Facts about the opened file. */
internal suspend fun BaseActivity.factsOf(opened: TextSource) = fileFacts(opened.path, opened.uri)
