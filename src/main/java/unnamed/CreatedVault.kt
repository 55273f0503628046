package unnamed

import de.dalbevik.needafile.vault.OpenedVault

/** A vault just created: opened, with its recovery key. */
data class CreatedVault(val vault: OpenedVault, val recoveryKey: String)
