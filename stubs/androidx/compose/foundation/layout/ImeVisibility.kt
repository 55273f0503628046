/*
 * Stand-in for Android's WindowInsets.isImeVisible, which the desktop Compose build lacks: the soft
 * keyboard counts as shown while the ime insets have a bottom edge. The host's scene has no soft
 * keyboard, so its ime insets are empty and this reads false there.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity

@ExperimentalLayoutApi
val WindowInsets.Companion.isImeVisible: Boolean
    @Composable get() = ime.getBottom(LocalDensity.current) > 0
