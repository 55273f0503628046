/*
 * Stand-in for material3's expressive LoadingIndicator, which the desktop build material3 1.9.0
 * lacks: the indeterminate CircularProgressIndicator in the primary colour.
 */
@file:JvmName("LoadingIndicatorKt")

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier)
}
