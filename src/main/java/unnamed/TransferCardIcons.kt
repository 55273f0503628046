/*
 * The icon getters of the transfer card (files/TransferCardKt): Material's outlined icons
 * (material-icons-extended), one holder per getter as the lowered card calls them.
 */
@file:Suppress("DEPRECATION")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.InsertDriveFile
import androidx.compose.material.icons.outlined.Pause
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

object CloseIcons {
    @JvmStatic fun closeIcon(): ImageVector = Icons.Outlined.Close
}

object PauseIcons {
    @JvmStatic fun pauseIcon(): ImageVector = Icons.Outlined.Pause
}

object ResumeIcons {
    @JvmStatic fun resumeIcon(): ImageVector = Icons.Outlined.PlayArrow
}

object RetryIcons {
    @JvmStatic fun retryIcon(): ImageVector = Icons.Outlined.Refresh
}

object CurrentFileIcons {
    @JvmStatic fun currentFileIcon(): ImageVector = Icons.Outlined.InsertDriveFile
}
