/*
 * The icon holders of FileAction's glyphs: lazy getters of Material's outlined icons
 * (material-icons-extended), one holder per action as the lowered FileAction calls them.
 */
@file:Suppress("DEPRECATION")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.*
import androidx.compose.ui.graphics.vector.ImageVector

object CopyIcons {
    @JvmStatic fun getCopy(): ImageVector = Icons.Outlined.ContentCopy
}

object RenameIcons {
    @JvmStatic fun getRenameIcon(): ImageVector = Icons.Outlined.DriveFileRenameOutline
}

object ShareIcons {
    @JvmStatic fun getShareIcon(): ImageVector = Icons.Outlined.Share
}

object DeleteIcons {
    @JvmStatic fun getDeleteIcon(): ImageVector = Icons.Outlined.Delete
}

object OpenWithIcons {
    @JvmStatic fun getOpenWithIcon(): ImageVector = Icons.Outlined.OpenInNew
}

object OpenAsIcons {
    @JvmStatic fun getOpenAsIcon(): ImageVector = Icons.Outlined.FileOpen
}

object MoveIcons {
    @JvmStatic fun getMoveIcon(): ImageVector = Icons.Outlined.DriveFileMove
}

object CompressIcons {
    @JvmStatic fun getCompressIcon(): ImageVector = Icons.Outlined.FolderZip
}

object ExtractIcons {
    @JvmStatic fun getExtractIcon(): ImageVector = Icons.Outlined.Unarchive
}

object ArchiveInfoIcons {
    @JvmStatic fun getArchiveInfoIcon(): ImageVector = Icons.Outlined.Inventory2
}

/**
 * Hide and unhide use the crossed-out eye and the open eye from the same outlined set.
 */
object HideIcons {
    @JvmStatic fun getHideIcon(): ImageVector = Icons.Outlined.VisibilityOff
}

object UnhideIcons {
    @JvmStatic fun getUnhideIcon(): ImageVector = Icons.Outlined.Visibility
}

/** FileAction builds this one itself and keeps it here. */
object CreateShortcutIcons {
    @JvmField var createShortcutIcon: ImageVector? = null
}

object SetAsIcons {
    @JvmStatic fun getSetAsIcon(): ImageVector = Icons.Outlined.Wallpaper
}

object CopyPathIcons {
    @JvmStatic fun getCopyPathIcon(): ImageVector = Icons.Outlined.Link
}

/**
 * Single select shows CheckCircle, while SelectAllIcons below uses the separate SelectAll glyph.
 */
object SelectIcons {
    @JvmStatic fun getSelectIcon(): ImageVector = Icons.Outlined.CheckCircle
}

object SelectAllIcons {
    @JvmStatic fun getSelectAllIcon(): ImageVector = Icons.Outlined.SelectAll
}
