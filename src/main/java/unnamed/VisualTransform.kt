package unnamed

import androidx.compose.ui.text.input.VisualTransformation

/** A name of androidx.compose.ui.text.input.VisualTransformation. */
interface VisualTransform : VisualTransformation
