package de.dalbevik.needafile.viewer.image

import android.net.Uri
import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity

/** Resolves the currently focused image. */
internal fun BaseActivity.imageViewerStart(
    focus: MutableState<String?>,
) = focus.value?.let { ViewerImages.INSTANCE.resolve(this, Uri.parse(it)) }
