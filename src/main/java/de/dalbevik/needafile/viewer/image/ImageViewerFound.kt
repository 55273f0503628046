package de.dalbevik.needafile.viewer.image

import de.dalbevik.needafile.base.BaseActivity

/** The sibling images of the file at [path]. */
internal suspend fun BaseActivity.imageViewerFound(path: String) =
    ViewerImages.INSTANCE.siblings(this, path)
