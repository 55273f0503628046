package de.dalbevik.needafile.viewer.document

import de.dalbevik.needafile.base.BaseActivity

/** Compile the facts for [document]. */
suspend fun BaseActivity.loadFileFacts(document: ViewerDocument) =
    de.dalbevik.needafile.viewer.FileFactsKt.fileFacts(this, document.path, document.uri)
