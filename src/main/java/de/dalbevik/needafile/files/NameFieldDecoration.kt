/*
 * Wraps the field's inner content in a Box that is clipped to 8 dp rounded corners, filled with
 * the scheme's surface color and padded inside.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

/** Draws the name field on a rounded, tinted surface. */
internal class NameFieldDecoration(private val colors: ColorScheme) : TextFieldDecorator {

    @Composable
    override fun Decoration(content: @Composable () -> Unit) {
        // Clip precedes background so the fill takes the rounded shape, and padding comes last so
        // it insets the text without shrinking the surface.
        Box(
            Modifier.clip(RoundedCornerShape(8.dp))
                .background(colors.surface)
                .padding(horizontal = 8.dp, vertical = 6.dp),
        ) { content() }
    }
}
