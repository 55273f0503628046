package de.dalbevik.needafile.viewer.document

import de.dalbevik.needafile.base.BaseActivity

/** Load the content of [document]. */
suspend fun BaseActivity.loadDocument(document: ViewerDocument) = Documents.load(this, document)
