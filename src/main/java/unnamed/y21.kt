package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/** An R8-merged holder of the first obfuscated build; B is an icon getter, the rename symbol (Material's outlined DriveFileRenameOutline); o and S are RectangleShape and padding. */
object y21 {
    /** RectangleShape. */
    @JvmField
    val o: androidx.compose.ui.graphics.Shape = androidx.compose.ui.graphics.RectangleShape

    /** padding(horizontal, vertical), in dp; bit 0/1 of [defaults] leaves horizontal/vertical at 0. */
    @JvmStatic
    fun S(modifier: androidx.compose.ui.Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(
            if (defaults and 1 != 0) 0.dp else horizontal.dp, if (defaults and 2 != 0) 0.dp else vertical.dp,
        ))

    @JvmStatic
    fun B(): ImageVector = Icons.Outlined.DriveFileRenameOutline
}
