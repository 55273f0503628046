package de.dalbevik.needafile.viewer.image

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity

/** Resolves the currently focused image. */
internal fun BaseActivity.imageViewerStart(
    focus: MutableState<String?>,
) = ViewerImages.INSTANCE.resolve(this, focus.value)
