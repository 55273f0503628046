/*
 * Opens a vault session at the location with the given password value.
 */
package de.dalbevik.needafile.vault

import de.dalbevik.needafile.base.BaseActivity

private fun vaultUnlockPromptUnlock(activity: BaseActivity, location: String, value: String) = VaultSessions.unlock(activity, location, value)
