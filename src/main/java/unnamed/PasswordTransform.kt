package unnamed

import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation

/** PasswordVisualTransformation (its bullet mask) under the lowered code's name. */
class PasswordTransform : VisualTransform, VisualTransformation by PasswordVisualTransformation()
