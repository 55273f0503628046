@file:JvmName("ChecksumIcons")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Calculate
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.ContentPaste
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.ui.graphics.vector.ImageVector

/** The icons of the checksum lines (Checksums.kt): Material's outlined icons (material-icons-extended). */
fun calculateIcon(): ImageVector = Icons.Outlined.Calculate

/** The compare-with-clipboard action and the status when the clipboard holds no checksum. */
fun clipboardIcon(): ImageVector = Icons.Outlined.ContentPaste

/** The status when a calculated checksum matches the clipboard. */
fun matchIcon(): ImageVector = Icons.Outlined.CheckCircle

/** The status when none matches, a failed calculation, and an archive the info card could not read. */
fun mismatchIcon(): ImageVector = Icons.Outlined.ErrorOutline
