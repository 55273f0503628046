/*
 * Creates a vault under the parent path from the dialog's state, trimming the name but passing the
 * password unchanged.
 */
package de.dalbevik.needafile.vault

import androidx.compose.runtime.MutableState
import de.dalbevik.needafile.base.BaseActivity

private fun createVaultDialogCreate(activity: BaseActivity, parentPath: String, name: MutableState<String>, password: MutableState<String>) = activity.createVault(parentPath, name.value.trim(), password.value)
