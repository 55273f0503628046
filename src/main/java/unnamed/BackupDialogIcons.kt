@file:JvmName("BackupDialogIcons")

package unnamed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Password
import androidx.compose.material.icons.outlined.SettingsBackupRestore
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the backup dialogs (export, restore), as BackupDialogs fetches it: Material's SettingsBackupRestore. */
fun backupDialogIcon(): ImageVector = Icons.Outlined.SettingsBackupRestore

/** The icon of the backup password dialog: Material's Password. */
fun passwordDialogIcon(): ImageVector = Icons.Outlined.Password
