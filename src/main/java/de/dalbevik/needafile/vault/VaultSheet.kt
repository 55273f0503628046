/*
 * Builds the options sheet for one saved vault. VaultSheet reads from VaultSessions whether the
 * vault is unlocked and passes that one value to both VaultHeader and the open/lock card. It then
 * lays out three tile cards: open and lock, key management filled in by vaultKeyLines, and forget.
 * Every tile action in the sheet goes through the local pick helper, which dismisses the sheet
 * before the action runs. vaultKeyLines shows no dialogs itself; it only hands FileDialog values
 * to a callback, so the caller decides how each one is handled.
 */
package de.dalbevik.needafile.vault

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Fingerprint
import androidx.compose.material.icons.outlined.FolderOpen
import androidx.compose.material.icons.outlined.Key
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material.icons.outlined.LockReset
import androidx.compose.material.icons.outlined.Password
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.settings.getConfig

// Alpha of the primary color filling the circle behind the header's
// status icon.
private const val HEADER_CIRCLE_ALPHA = 0.16f

/**
 * The status header at the top of the sheet: a lock/unlock icon in a
 * tinted circle, and beside it the vault name, its state and path, when
 * it locks again and whether a fingerprint is set up.
 */
@Composable
private fun VaultHeader(
    vault: SavedVault,
    unlocked: Boolean,
    model: FileBrowserModel,
) {
    val colors = MaterialTheme.colorScheme
    // The lock delay is read from the config on every composition, and it only affects the text
    // shown while the vault is unlocked.
    val vaultLockMinutes = getConfig(LocalContext.current).vaultLockMinutes
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The modifier clips before it paints the background, so the tint fills only the 48 dp
        // circle and not its square bounds.
        Box(
            modifier =
                Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(colors.primary.copy(alpha = HEADER_CIRCLE_ALPHA)),
            contentAlignment = Alignment.Center,
        ) {
            // The icon has no content description because the locked or unlocked state is spelled
            // out in the text beside it.
            Icon(
                if (unlocked) Icons.Outlined.LockOpen else Icons.Outlined.Lock,
                contentDescription = null,
                tint = colors.primary,
            )
        }
        Spacer(Modifier.width(16.dp))
        // Weight 1 gives the text column the rest of the row's width after the 48 dp circle and
        // the 16 dp spacer.
        Column(Modifier.weight(1f)) {
            // Marking the name as a heading lets screen readers jump to it.
            Text(
                vault.name,
                modifier = Modifier.semantics { heading() },
                style = MaterialTheme.typography.titleLarge,
            )
            // The state word and the displayed path are both filled into one formatted string, so
            // translations control their order.
            val stateRes = if (unlocked) R.string.vault_unlocked_state else R.string.vault_locked_state
            Text(
                stringResource(
                    R.string.vault_state_and_path,
                    stringResource(stateRes),
                    model.displayPath(vault.location),
                ),
                color = colors.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The auto-lock line only makes sense for an open vault, so it is shown only while
            // unlocked.
            if (unlocked) {
                // Negative minutes: locks only by hand; zero: locks right away.
                val lockText =
                    if (vaultLockMinutes < 0) {
                        stringResource(R.string.vault_status_locks_manual)
                    } else if (vaultLockMinutes == 0) {
                        stringResource(R.string.vault_status_locks_now)
                    } else {
                        // The count is passed twice: once to choose the plural form and once as
                        // the format argument. For example, 5 picks the "other" form and fills in
                        // 5.
                        pluralStringResource(R.plurals.vault_status_locks_after, vaultLockMinutes, vaultLockMinutes)
                    }
                Text(
                    lockText,
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // The fingerprint line depends only on the saved vault, so it shows whether the vault
            // is locked or unlocked.
            if (vault.hasFingerprint) {
                Text(
                    stringResource(R.string.vault_status_fingerprint),
                    color = colors.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
    }
}

/** Options sheet for a vault row: status, open and lock, key
 *  management (change/reset password, recovery key, fingerprint), and
 *  forgetting the vault — all from one place. */
@Composable
fun VaultSheet(
    vault: SavedVault,
    model: FileBrowserModel,
    onOpen: (String) -> Unit,
    onDialog: (FileDialog) -> Unit,
    onForget: () -> Unit,
    onFingerprintForgotten: () -> Unit,
    onClose: () -> Unit,
) {
    // Closes the sheet first, then runs the chosen action.
    fun pick(action: () -> Unit) {
        // Every tile below routes through this helper, so no action runs while the sheet is still
        // showing.
        onClose()
        action()
    }

    // The context is captured during composition because the fingerprint click lambda runs later,
    // outside composition, where LocalContext cannot be read.
    val context = LocalContext.current
    // This is read once per composition. The header and the lock tile share this single value, so
    // they cannot disagree within one frame.
    val unlocked = VaultSessions.isUnlocked(vault.location)
    OptionsSheet(
        onDismiss = onClose,
    ) {
        Column(
            modifier =
                Modifier
                    .verticalScrollWithBar()
                    .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            VaultHeader(vault, unlocked, model)
            TileCardLayout(null, Modifier, TileCardScope().apply {
                // The open tile is always present, whether the vault is locked or not.
                val openTile: @Composable (Modifier, Shape) -> Unit = { modifier, shape ->
                    ActionTile(
                        stringResource(R.string.vault_open),
                        { pick { onOpen(vault.location) } },
                        shape,
                        modifier,
                        Icons.Outlined.FolderOpen,
                        prominent = true,
                    )
                }
                // When the vault is locked this is null. listOfNotNull below then drops it, so the
                // line holds only the open tile; when unlocked it holds open and lock.
                val lockTile: (@Composable (Modifier, Shape) -> Unit)? =
                    if (unlocked) {
                        { modifier, shape ->
                            ActionTile(
                                stringResource(R.string.vault_lock),
                                { pick { model.lockVault(vault.location) } },
                                shape,
                                modifier,
                                Icons.Outlined.Lock,
                                prominent = true,
                            )
                        }
                    } else {
                        null
                    }
                line(listOfNotNull(openTile, lockTile))
            }, null)
            // The key card's lines come from vaultKeyLines. Here each emitted dialog is wrapped in
            // pick, so the sheet closes before the dialog is requested.
            TileCardLayout(stringResource(R.string.vault_keys), Modifier, TileCardScope().apply {
                vaultKeyLines(
                    vault.location,
                    vault.hasFingerprint,
                    { dialog -> pick { onDialog(dialog) } },
                    {
                        pick {
                            // The stored fingerprint data is removed first, then the toast is
                            // shown, and only then is the caller told, so the caller sees the
                            // vault after the removal.
                            VaultBiometrics.forget(context, vault.location)
                            context.toast(R.string.vault_fingerprint_forgotten)
                            onFingerprintForgotten()
                        }
                    },
                )
            }, null)
            // Forget sits in its own untitled card, apart from the other actions, and is marked
            // destructive.
            TileCardLayout(null, Modifier, TileCardScope().apply {
                line { modifier, shape ->
                    ActionTile(
                        stringResource(R.string.vault_forget),
                        { pick(onForget) },
                        shape,
                        modifier,
                        Icons.Outlined.Delete,
                        summary = stringResource(R.string.vault_forget_summary),
                        destructive = true,
                    )
                }
            }, null)
        }
    }
}

/** Key management lines: change password, show recovery key, reset
 *  password, and forgetting the fingerprint when one is set up. */
fun TileCardScope.vaultKeyLines(
    location: String,
    hasFingerprint: Boolean,
    onDialog: (FileDialog) -> Unit,
    onForgetFingerprint: () -> Unit,
) {
    // Each of the three fixed lines only emits a FileDialog carrying the vault location. Whoever
    // supplies onDialog is the one who opens the dialog.
    line { modifier, shape ->
        ActionTile(
            stringResource(R.string.vault_change_password),
            { onDialog(FileDialog.ChangeVaultPassword(location)) },
            shape,
            modifier,
            Icons.Outlined.Password,
        )
    }
    line { modifier, shape ->
        ActionTile(
            stringResource(R.string.vault_show_recovery_key),
            { onDialog(FileDialog.ShowRecoveryKey(location)) },
            shape,
            modifier,
            Icons.Outlined.Key,
        )
    }
    line { modifier, shape ->
        ActionTile(
            stringResource(R.string.vault_reset_password),
            { onDialog(FileDialog.ResetVaultPassword(location)) },
            shape,
            modifier,
            Icons.Outlined.LockReset,
        )
    }
    // Without a fingerprint this scope gets three lines; with one it gets four.
    if (hasFingerprint) {
        // onForgetFingerprint is passed through unchanged. Any closing of the sheet or user
        // feedback is left to the caller, as VaultSheet does through pick.
        line { modifier, shape ->
            ActionTile(
                stringResource(R.string.vault_fingerprint_forget),
                onForgetFingerprint,
                shape,
                modifier,
                Icons.Outlined.Fingerprint,
            )
        }
    }
}
