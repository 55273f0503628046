/*
 * Renders the vaults screen as one scrolling list of tile cards: the saved vaults, split into an
 * unlocked card and a locked card, then auto-lock options, then actions to lock all or create a
 * vault. VaultsPage owns the shared Compose state: a refresh counter, the selected vault and the
 * two auto-lock settings. It passes these down to the private builders, which change them only
 * through small helper functions. Tapping a vault row stores it as the selection, which shows
 * VaultSheet. Swiping a row, or the forget lambda handed to the sheet, runs forgetVault, which
 * removes the vault and then bumps the counter so the list is read again.
 */
package de.dalbevik.needafile.vault

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.LockOpen
import androidx.compose.material.icons.outlined.ScreenLockPortrait
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.ChoiceTile
import de.dalbevik.design.components.EmptyState
import de.dalbevik.design.components.RowPosition
import de.dalbevik.design.components.SwipeActionRow
import de.dalbevik.design.components.SwitchTile
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.scrollbar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileDialog
import de.dalbevik.needafile.settings.Config
import de.dalbevik.needafile.settings.config

/**
 * The six auto-lock choices chunked by three give two rows of three choice tiles.
 */
private const val LOCK_CHOICES_PER_LINE = 3

// Minutes until a vault locks itself; 0 locks at once, -1 only locks by hand.
private val VAULT_LOCK_CHOICES = listOf(0, 1, 5, 15, 60, -1)

@Composable
fun VaultsPage(
    model: FileBrowserModel,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    onOpen: (String) -> Unit,
    onCreateVault: () -> Unit,
    onUnlock: (FileDialog) -> Unit
) {
    // Without a BaseActivity in the context the page draws nothing, since the activity supplies
    // config, storage access and toasts.
    val activity = LocalContext.current as? BaseActivity ?: return
    val config = activity.config
    // Used as a remember key below, so a different version on recomposition reloads the vault list
    // and splits it again.
    val version = VaultSessions.version
    // Bumped after a vault is forgotten so the stored list is read again.
    val refresh = remember { mutableIntStateOf(0) }
    // Keyed on both the session version and the refresh counter, so either an unlock change or a
    // forget reloads the stored vaults.
    val vaults = remember(version, refresh.intValue) { VaultStore.all(activity) }
    // partition puts vaults whose location is unlocked in the first list and the rest in the
    // second. It is keyed on version as well, because lock state can change while the stored list
    // stays the same.
    val (unlocked, locked) = remember(vaults, version) {
        vaults.partition { VaultSessions.isUnlocked(it.location) }
    }
    // The vault whose sheet is open; null shows no sheet.
    val selected = remember { mutableStateOf<SavedVault?>(null) }
    // Seeded from Config only when first remembered. The setters further down write both this
    // state and Config, so the selected tile and the stored setting change together.
    val lockMinutes = remember { mutableIntStateOf(config.vaultLockMinutes) }
    val lockOnScreenOff = remember { mutableStateOf(config.vaultLockOnScreenOff) }
    val cardModifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .scrollbar(listState, contentPadding)
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = contentPadding
    ) {
        // The items appear in this order: the empty state (only with no vaults), unlocked card,
        // locked card, auto-lock options, actions, bottom spacer.
        if (vaults.isEmpty()) {
            item { emptyStateContent(onCreateVault) }
        }
        if (unlocked.isNotEmpty()) {
            item { unlockedVaultsSection(unlocked, cardModifier, model, activity, refresh, selected) }
        }
        if (locked.isNotEmpty()) {
            item { lockedVaultsSection(locked, cardModifier, model, activity, refresh, selected) }
        }
        // The auto-lock options show even when no vault exists.
        item { autoLockSection(cardModifier, config, lockMinutes, lockOnScreenOff) }
        if (vaults.isNotEmpty()) {
            // The unlocked list is passed here, so the lock-all tile depends on the unlocked
            // count, not on the total count.
            item { vaultActionsSection(cardModifier, unlocked, model, activity, onCreateVault) }
        }
        item { Spacer(Modifier.height(16.dp)) }
    }
    // The sheet gets three callbacks: forget this vault, bump the refresh counter, and clear the
    // selection to dismiss it.
    selected.value?.let { vault ->
        VaultSheet(
            vault,
            model,
            onOpen,
            onUnlock,
            { forgetVault(vault, model, activity, refresh) },
            { bumpRefreshCounter(refresh) },
            { clearSelection(selected) }
        )
    }
}

/**
 * Used by the trailing lock button on unlocked rows to lock a single vault by its location.
 */
private fun lockVault(model: FileBrowserModel, vault: SavedVault) {
    model.lockVault(vault.location)
}

@Composable
private fun VaultCard(
    modifier: Modifier,
    model: FileBrowserModel,
    activity: BaseActivity,
    refresh: MutableIntState,
    selected: MutableState<SavedVault?>,
    title: String,
    list: List<SavedVault>,
    unlocked: Boolean
) {
    // A fresh scope is built on each composition, with one line per vault in list order.
    val tileCardScope = TileCardScope()
    for (vault in list) {
        tileCardScope.line { rowModifier, shape ->
            vaultNameTile(vault, model, activity, refresh, unlocked, selected, rowModifier, shape)
        }
    }
    TileCardLayout(
        title = title,
        modifier = modifier,
        scope = tileCardScope,
        action = null
    )
}

@Composable
private fun vaultNameTile(
    vault: SavedVault,
    model: FileBrowserModel,
    activity: BaseActivity,
    refresh: MutableIntState,
    unlocked: Boolean,
    selected: MutableState<SavedVault?>,
    modifier: Modifier,
    shape: Shape
) {
    // Keying by location ties each row's composition state, such as swipe progress, to its vault
    // rather than to its position in the list.
    key(vault.location) {
        val position = RowPosition.SINGLE
        val removeLabel = stringResource(R.string.vault_remove)
        // A completed swipe forgets the vault at once, the same as the forget path used by the
        // sheet.
        SwipeActionRow(
            pos = position,
            label = removeLabel,
            onAction = { forgetVault(vault, model, activity, refresh) },
            m = modifier,
            title = stringResource(R.string.vault_forget),
            kh = shape
        ) {
            ActionTile(
                title = vault.name,
                onClick = { selectVault(vault, selected) },
                shape = shape,
                modifier = Modifier.fillMaxWidth(),
                icon = if (unlocked) Icons.Outlined.LockOpen else Icons.Outlined.Lock,
                summary = model.displayPath(vault.location),
                // The in-card row form: only it draws the trailing lock button or chevron.
                compact = true,
                trailing = { vaultTileTrailing(unlocked, model, vault) }
            )
        }
    }
}

/**
 * Locking comes first so an open session is closed before the vault's biometric data and saved
 * entry are removed. The counter bump then makes VaultsPage read VaultStore again.
 */
private fun forgetVault(vault: SavedVault, model: FileBrowserModel, activity: BaseActivity, refresh: MutableIntState) {
    if (VaultSessions.isUnlocked(vault.location)) {
        model.lockVault(vault.location)
    }
    VaultBiometrics.forget(activity, vault.location)
    VaultStore.forget(activity, vault.location)
    bumpRefreshCounter(refresh)
}

private fun clearSelection(selected: MutableState<SavedVault?>) {
    selected.value = null
}

private fun selectVault(vault: SavedVault, selected: MutableState<SavedVault?>) {
    selected.value = vault
}

/**
 * Any change in value is enough; the counter is only used as a remember key.
 */
private fun bumpRefreshCounter(refresh: MutableIntState) {
    refresh.intValue = refresh.intValue + 1
}

@Composable
private fun emptyStateContent(r: () -> Unit) {
    EmptyState(
        icon = Icons.Default.Lock,
        title = stringResource(R.string.vaults_empty_title),
        subtitle = stringResource(R.string.vaults_empty_message),
        action = { emptyStateButton(r) }
    )
}

@Composable
private fun emptyStateButton(r: () -> Unit) {
    Button(onClick = r) {
        Text(stringResource(R.string.vault_create_title))
    }
}

@Composable
private fun lockedVaultsSection(
    list: List<SavedVault>,
    modifier: Modifier,
    model: FileBrowserModel,
    activity: BaseActivity,
    refresh: MutableIntState,
    selected: MutableState<SavedVault?>
) {
    VaultCard(
        modifier = modifier,
        model = model,
        activity = activity,
        refresh = refresh,
        selected = selected,
        title = stringResource(R.string.vault_locked_state),
        list = list,
        unlocked = false
    )
}

@Composable
private fun unlockedVaultsSection(
    list: List<SavedVault>,
    modifier: Modifier,
    model: FileBrowserModel,
    activity: BaseActivity,
    refresh: MutableIntState,
    selected: MutableState<SavedVault?>
) {
    VaultCard(
        modifier = modifier,
        model = model,
        activity = activity,
        refresh = refresh,
        selected = selected,
        title = stringResource(R.string.vault_unlocked_state),
        list = list,
        unlocked = true
    )
}

@Composable
private fun autoLockSection(
    modifier: Modifier,
    config: Config,
    lockMinutes: MutableIntState,
    lockOnScreenOff: MutableState<Boolean>
) {
    val headline = stringResource(R.string.options)
    val tileCardScope = TileCardScope()
    tileCardScope.label(stringResource(R.string.vault_auto_lock))
    // For example, [0, 1, 5, 15, 60, -1] chunked by 3 gives [0, 1, 5] and [15, 60, -1], each drawn
    // as one line of choice tiles.
    val chunked = VAULT_LOCK_CHOICES.chunked(LOCK_CHOICES_PER_LINE)
    for (choices in chunked) {
        tileCardScope.line(
            choices.map { minutes ->
                @Composable { rowModifier: Modifier, shape: Shape ->
                    lockChoiceTile(minutes, config, lockMinutes, rowModifier, shape)
                }
            }
        )
    }
    // The screen-off switch takes a full line below the choice rows.
    tileCardScope.line { rowModifier, shape -> screenOffSwitchTile(config, lockOnScreenOff, rowModifier, shape) }
    TileCardLayout(
        title = headline,
        modifier = modifier,
        scope = tileCardScope,
        action = null
    )
}

/**
 * Updating the state redraws which tile is selected; writing Config keeps the choice for later.
 */
private fun selectLockMinutes(minutes: Int, config: Config, lockMinutes: MutableIntState) {
    lockMinutes.intValue = minutes
    config.vaultLockMinutes = minutes
}

@Composable
private fun lockChoiceTile(
    minutes: Int,
    config: Config,
    lockMinutes: MutableIntState,
    modifier: Modifier,
    shape: Shape
) {
    ChoiceTile(
        title = vaultLockTileLabel(minutes),
        selected = lockMinutes.intValue == minutes,
        onSelect = { selectLockMinutes(minutes, config, lockMinutes) },
        shape = shape,
        modifier = modifier,
        showIndicator = true
    )
}

@Composable
private fun screenOffSwitchTile(
    config: Config,
    lockOnScreenOff: MutableState<Boolean>,
    modifier: Modifier,
    shape: Shape
) {
    SwitchTile(
        title = stringResource(R.string.vault_lock_screen_off),
        checked = lockOnScreenOff.value,
        onCheckedChange = { setLockOnScreenOff(config, lockOnScreenOff, it) },
        shape = shape,
        modifier = modifier,
        icon = Icons.Outlined.ScreenLockPortrait,
        summary = stringResource(R.string.vault_lock_summary)
    )
}

private fun setLockOnScreenOff(config: Config, lockOnScreenOff: MutableState<Boolean>, enabled: Boolean) {
    lockOnScreenOff.value = enabled
    config.vaultLockOnScreenOff = enabled
}

@Composable
private fun vaultTileTrailing(unlocked: Boolean, model: FileBrowserModel, vault: SavedVault) {
    if (unlocked) {
        TextButton(
            onClick = { lockVault(model, vault) },
            contentPadding = ButtonDefaults.TextButtonContentPadding
        ) {
            Icon(Icons.Outlined.Lock, contentDescription = null)
        }
    } else {
        Icon(
            Icons.Outlined.ChevronRight,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }
}

@Composable
private fun vaultLockTileLabel(minutes: Int): String {
    if (minutes < 0) {
        return stringResource(R.string.vault_lock_tile_manual)
    }
    if (minutes == 0) {
        return stringResource(R.string.vault_lock_tile_now)
    }
    return pluralStringResource(R.plurals.vault_lock_tile_minutes, minutes, minutes)
}

@Composable
private fun vaultActionsSection(
    modifier: Modifier,
    list: List<SavedVault>,
    model: FileBrowserModel,
    activity: BaseActivity,
    r: () -> Unit
) {
    val tileCardScope = TileCardScope()
    // Lock-all appears only with two or more unlocked vaults; a single unlocked vault is locked
    // from its own row button.
    if (list.size > 1) {
        tileCardScope.line { rowModifier, shape -> lockAllTile(model, activity, rowModifier, shape) }
    }
    tileCardScope.line { rowModifier, shape -> createVaultTile(r, rowModifier, shape) }
    TileCardLayout(
        title = null,
        modifier = modifier,
        scope = tileCardScope,
        action = null
    )
}

@Composable
private fun lockAllTile(model: FileBrowserModel, activity: BaseActivity, modifier: Modifier, shape: Shape) {
    ActionTile(
        title = stringResource(R.string.vault_lock_all),
        onClick = { lockAllAndToast(model, activity) },
        shape = shape,
        modifier = modifier,
        icon = Icons.Outlined.Lock,
    )
}

/**
 * The toast is shown after lockAllVaults returns, whatever the lock state was before.
 */
private fun lockAllAndToast(model: FileBrowserModel, activity: BaseActivity) {
    model.lockAllVaults()
    activity.toast(R.string.vaults_locked_toast)
}

@Composable
private fun createVaultTile(r: () -> Unit, modifier: Modifier, shape: Shape) {
    ActionTile(
        title = stringResource(R.string.vault_create_title),
        onClick = r,
        shape = shape,
        modifier = modifier,
        icon = Icons.Default.Add,
    )
}
