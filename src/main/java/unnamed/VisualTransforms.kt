package unnamed

import androidx.compose.ui.text.input.VisualTransformation

/** VisualTransformation's members under the lowered code's name. */
object VisualTransforms {
    /** VisualTransformation.None. */
    @JvmField
    val none: VisualTransform = object : VisualTransform, VisualTransformation by VisualTransformation.None {}

    @JvmField
    val NONE: VisualTransform = none
}
