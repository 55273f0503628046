/*
 * The symbols ServerInfoCard.kt names by their Fluent names (arrow left, edit, label, dismiss, info,
 * add, at 24 dp), which exist nowhere in the tree: each is the Material outlined icon of that shape.
 */
package de.dalbevik.needafile.servers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.Label
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.vector.ImageVector

internal object FluentSymbols {
    val ArrowLeft24: ImageVector get() = Icons.AutoMirrored.Outlined.ArrowBack
    val Edit24: ImageVector get() = Icons.Outlined.Edit
    val Label24: ImageVector get() = Icons.AutoMirrored.Outlined.Label
    val Dismiss24: ImageVector get() = Icons.Outlined.Close
    val Info24: ImageVector get() = Icons.Outlined.Info
    val Add24: ImageVector get() = Icons.Outlined.Add
}
