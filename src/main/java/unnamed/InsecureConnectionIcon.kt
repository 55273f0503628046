package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.NoEncryption
import androidx.compose.ui.graphics.vector.ImageVector

/** An icon getter of the trust prompts: the insecure-connection icon (plain FTP), material's outlined NoEncryption. */
object InsecureConnectionIcon {
    @JvmStatic
    fun icon(): ImageVector = Icons.Outlined.NoEncryption
}
