/*
 * Renders the Settings tab in Compose. SettingsPage picks what to show from the nullable page
 * argument, so the caller owns navigation and changes it through onPage. SettingsList copies each
 * config flag into local Compose state and, on every change, writes both the state and the
 * activity's config so the screen and the stored value stay in step. The app lock and root access
 * go through helper functions that commit only from their callbacks. The date format sheet and the
 * backup export and import flows are opened by boolean flags that the list sets and that are read
 * after the list is built.
 */
@file:JvmName("SettingsPageKt")
@file:JvmMultifileClass

package de.dalbevik.needafile.settings

import android.content.Intent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Apps
import androidx.compose.material.icons.outlined.CalendarMonth
import androidx.compose.material.icons.outlined.DeleteForever
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.KeyboardDoubleArrowLeft
import androidx.compose.material.icons.outlined.Palette
import androidx.compose.material.icons.outlined.PhonelinkLock
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material.icons.outlined.Swipe
import androidx.compose.material.icons.outlined.Terminal
import androidx.compose.material.icons.outlined.TipsAndUpdates
import androidx.compose.material.icons.outlined.Upload
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ChoiceTile
import de.dalbevik.design.components.ListRow
import de.dalbevik.design.components.SettingsGroup
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.TileGridLayout
import de.dalbevik.design.components.ToggleTile
import de.dalbevik.design.components.scrollbar
import de.dalbevik.design.components.row
import de.dalbevik.design.settings.AppearanceSettings
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.about.AboutActivity
import de.dalbevik.needafile.backup.ExportBackupFlow
import de.dalbevik.needafile.backup.ImportBackupFlow
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.formatDate
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.files.BrowserLayout
import de.dalbevik.needafile.root.RootShell
import de.dalbevik.needafile.security.LockType
import de.dalbevik.needafile.security.ProtectionKind
import de.dalbevik.needafile.security.Protections
import de.dalbevik.needafile.security.setUpProtection
import de.dalbevik.needafile.security.withProtection
import de.dalbevik.needafile.system.AppIconColor
import de.dalbevik.needafile.system.LauncherIcon

/**
 * The Settings tab: the root settings list when no sub-page is open, otherwise
 * the Appearance or App icon page.
 */
@Composable
fun SettingsPage(
    settings: ThemeSettings,
    page: SettingsSubPage?,
    onPage: (SettingsSubPage) -> Unit,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    onConfigChanged: () -> Unit,
    onBackupImported: () -> Unit,
    onShowOnboarding: () -> Unit,
) {
    // A null page means no sub-page is open, so the root list is shown. Every branch gets the same
    // content padding and nested scroll connection, so scrolling and insets behave the same on
    // every page.
    when (page) {
        null -> SettingsList(
            settings = settings,
            onPage = onPage,
            contentPadding = contentPadding,
            nestedScrollConnection = nestedScrollConnection,
            onConfigChanged = onConfigChanged,
            onBackupImported = onBackupImported,
            onShowOnboarding = onShowOnboarding,
        )
        SettingsSubPage.APPEARANCE -> AppearanceSettings(
            settings,
            contentPadding = contentPadding,
            nestedScrollConnection = nestedScrollConnection,
        )
        // AppIconSettings takes all three arguments by position, unlike the named calls above.
        SettingsSubPage.APP_ICON -> AppIconSettings(settings, contentPadding, nestedScrollConnection)
    }
}

/**
 * The root settings list: tile groups for toggles and layout choice, then list rows for the date
 * format, backups, the sub-pages, onboarding and About, then any open sheet or flow.
 */
@Composable
private fun SettingsList(
    settings: ThemeSettings,
    onPage: (SettingsSubPage) -> Unit,
    contentPadding: PaddingValues,
    nestedScrollConnection: NestedScrollConnection,
    onConfigChanged: () -> Unit,
    onBackupImported: () -> Unit,
    onShowOnboarding: () -> Unit,
) {
    // Without a BaseActivity nothing is drawn, because every later step needs its config, its
    // protection helpers or its UI thread.
    val activity = LocalContext.current as? BaseActivity ?: return
    val config = activity.config
    // These states are seeded from config only on first composition. The remember has no key, so
    // config changes made elsewhere show up only after this composable leaves and re-enters
    // composition.
    var pressBackTwiceState by remember { mutableStateOf(config.pressBackTwice) }
    var swipePagesState by remember { mutableStateOf(config.swipePages) }
    var browserLayout by remember { mutableStateOf(BrowserLayout.of(config.browserLayout)) }
    var autoGalleryState by remember { mutableStateOf(config.autoGallery) }
    var skipDeleteConfirmState by remember { mutableStateOf(config.skipDeleteConfirmation) }
    // The lock counts as on exactly when a stored protection for the APP kind is non-null.
    var protectApp by remember { mutableStateOf(Protections.get(activity, ProtectionKind.APP) != null) }
    var rootAccess by remember { mutableStateOf(config.enableRootAccess) }
    var changeDateFormat by remember { mutableStateOf(false) }
    // Holds the current time formatted with the active format, shown as a live sample in the date
    // row. It is recomputed when the format sheet reports a change.
    var dateFormat by remember { mutableStateOf(formatDate(System.currentTimeMillis(), activity)) }
    var exportBackup by remember { mutableStateOf(false) }
    // Only this flag is saveable, so an import in progress survives recreation, while the other
    // sheet flags reset to closed.
    var importBackup by rememberSaveable { mutableStateOf(false) }

    // Turns the app lock off after verifying it, or sets one up.
    fun toggleProtection() {
        // The new checked value from the tile is ignored. The direction comes from protectApp, and
        // the tile flips only when a callback below assigns it.
        if (protectApp) {
            // Turning it off verifies the existing protection first.
            withProtection(activity, ProtectionKind.APP) {
                // The clear and the state change sit inside the withProtection callback, so they
                // take effect only if that helper invokes it.
                Protections.set(activity, ProtectionKind.APP, null)
                protectApp = false
            }
            // Returning here keeps a turn-off from falling through into a new setup.
            return
        }
        setUpProtection(activity) { protection ->
            Protections.set(activity, ProtectionKind.APP, protection)
            protectApp = true
            // The toast depends on the chosen lock: BIOMETRIC gets the fingerprint message and
            // every other type gets the generic one.
            activity.toast(
                if (protection.type == LockType.BIOMETRIC) {
                    R.string.fingerprint_setup_successfully
                } else {
                    R.string.protection_setup_successfully
                },
            )
        }
    }

    // Switching on asks for root access off the main thread; switching off just clears it.
    fun toggleRoot(enabled: Boolean) {
        // Called with the tile's new checked value through the function reference on the root
        // tile.
        if (enabled) {
            // The access request runs through inBackground. Its result is posted back with
            // runOnUiThread before the Compose state and config are touched.
            inBackground {
                val granted = RootShell.INSTANCE.requestAccess()
                activity.runOnUiThread {
                    // Until the result arrives, the tile keeps its old unchecked value. A denied
                    // request writes false to both state and config, so the tile stays off.
                    rootAccess = granted
                    config.enableRootAccess = granted
                }
            }
            return
        }
        // Turning off never asks the shell and clears both values at once.
        rootAccess = false
        config.enableRootAccess = false
    }

    val listState = rememberLazyListState()
    // The same contentPadding goes to the scrollbar modifier and to the list, and the same list
    // state drives both.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .scrollbar(listState, contentPadding)
            .nestedScroll(nestedScrollConnection),
        state = listState,
        contentPadding = contentPadding,
    ) {
        item {
            // Each line lambda receives a modifier and a shape from the grid layout, and every
            // tile passes them on so that it sits correctly in its line.
            TileGridLayout(
                Modifier.padding(horizontal = 16.dp),
                TileCardScope().apply {
                    label(stringResource(R.string.general_settings))
                    // Each toggle assigns its local state first for immediate recomposition, then
                    // persists the value to config.
                    line({ modifier, shape ->
                        ToggleTile(
                            title = stringResource(R.string.tile_press_back_twice),
                            checked = pressBackTwiceState,
                            onCheckedChange = {
                                pressBackTwiceState = it
                                config.pressBackTwice = it
                            },
                            shape = shape,
                            modifier = modifier,
                            icon = Icons.Outlined.KeyboardDoubleArrowLeft,
                            fillHeight = true,
                            subtitle = stringResource(R.string.press_back_twice),
                        )
                    }, { modifier, shape ->
                        ToggleTile(
                            title = stringResource(R.string.tile_swipe_pages),
                            checked = swipePagesState,
                            onCheckedChange = {
                                swipePagesState = it
                                config.swipePages = it
                            },
                            shape = shape,
                            modifier = modifier,
                            icon = Icons.Outlined.Swipe,
                            fillHeight = true,
                            subtitle = stringResource(R.string.swipe_pages),
                        )
                    })
                    label(stringResource(R.string.settings_files))
                    // Only the auto-gallery toggle also calls onConfigChanged, so the caller hears
                    // about this change and not about the other toggles. The delete-confirmation
                    // tile beside it has no subtitle.
                    line({ modifier, shape ->
                        ToggleTile(
                            title = stringResource(R.string.tile_auto_gallery),
                            checked = autoGalleryState,
                            onCheckedChange = {
                                autoGalleryState = it
                                config.autoGallery = it
                                onConfigChanged()
                            },
                            shape = shape,
                            modifier = modifier,
                            icon = Icons.Outlined.PhotoLibrary,
                            fillHeight = true,
                            subtitle = stringResource(R.string.auto_gallery),
                        )
                    }, { modifier, shape ->
                        ToggleTile(
                            title = stringResource(R.string.delete_without_asking),
                            checked = skipDeleteConfirmState,
                            onCheckedChange = {
                                skipDeleteConfirmState = it
                                config.skipDeleteConfirmation = it
                            },
                            shape = shape,
                            modifier = modifier,
                            icon = Icons.Outlined.DeleteForever,
                            fillHeight = true,
                        )
                    })
                    label(stringResource(R.string.layout_title))
                    // Layouts are split into lines of two in entry order. For example, five
                    // entries would give lines of 2, 2 and 1 tiles. Selection compares with the
                    // browserLayout state, and config stores layout.id, which BrowserLayout.of
                    // maps back when the state is seeded.
                    BrowserLayout.entries.chunked(2).forEach { row ->
                        line(
                            row.map { layout ->
                                { modifier, shape ->
                                    ChoiceTile(
                                        title = stringResource(layout.label),
                                        selected = browserLayout == layout,
                                        onSelect = {
                                            browserLayout = layout
                                            config.browserLayout = layout.id
                                        },
                                        shape = shape,
                                        modifier = modifier,
                                        icon = layout.icon,
                                        showIndicator = true,
                                        fillHeight = true,
                                    )
                                }
                            },
                        )
                    }
                    label(stringResource(R.string.security))
                    // listOfNotNull drops the root tile when config.isRootAvailable is false,
                    // leaving a line with only the lock tile. Availability is read at composition,
                    // not when the tile is clicked.
                    line(
                        listOfNotNull(
                            { modifier, shape ->
                                ToggleTile(
                                    title = stringResource(R.string.tile_protect_app),
                                    checked = protectApp,
                                    onCheckedChange = { toggleProtection() },
                                    shape = shape,
                                    modifier = modifier,
                                    icon = Icons.Outlined.PhonelinkLock,
                                    fillHeight = true,
                                    subtitle = stringResource(R.string.protect_app),
                                )
                            },
                            if (config.isRootAvailable) {
                                { modifier, shape ->
                                    ToggleTile(
                                        title = stringResource(R.string.enable_root_access),
                                        checked = rootAccess,
                                        onCheckedChange = ::toggleRoot,
                                        shape = shape,
                                        modifier = modifier,
                                        icon = Icons.Outlined.Terminal,
                                        fillHeight = true,
                                    )
                                }
                            } else {
                                // A null entry here is removed by listOfNotNull, not drawn.
                                null
                            },
                        ),
                    )
                },
            )
        }
        item {
            // SettingsGroup hands each row a position, which ListRow takes, presumably for its
            // look within the group.
            SettingsGroup(header = stringResource(R.string.settings_more)) {
                // Clicking only raises the flag. The sheet itself is drawn after the list, and its
                // subtitle shows the sample held in dateFormat.
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(R.string.change_date_and_time_format),
                        subtitle = dateFormat,
                        icon = Icons.Outlined.CalendarMonth,
                        onClick = { changeDateFormat = true },
                    )
                })
                // Sets the flag that shows ExportBackupFlow below the list. The flow clears the
                // flag again through onDismiss.
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(R.string.backup_export),
                        subtitle = stringResource(R.string.backup_export_summary),
                        icon = Icons.Outlined.Upload,
                        onClick = { exportBackup = true },
                    )
                })
                // Sets the saveable flag that shows ImportBackupFlow below the list.
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(R.string.backup_import),
                        subtitle = stringResource(R.string.backup_import_summary),
                        icon = Icons.Outlined.Download,
                        onClick = { importBackup = true },
                    )
                })
            }
        }
        item {
            SettingsGroup(header = null) {
                // Opening the Appearance sub-page goes through onPage, so the caller decides when
                // SettingsPage receives the new page.
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(de.dalbevik.design.R.string.nd_appearance),
                        subtitle = stringResource(R.string.appearance_summary),
                        icon = Icons.Outlined.Palette,
                        onClick = { onPage(SettingsSubPage.APPEARANCE) },
                    )
                })
                // The launcher icon currently in use.
                row({ position ->
                    val appIcon = remember(settings) { LauncherIcon.selected(activity, settings) }
                    // The icon comes from a remember keyed on settings, so a change to the theme
                    // settings resolves it again. The accent case needs both a colour icon and the
                    // stored choice "accent".
                    val followsAccent = appIcon is AppIconColor && config.appIconChoice == "accent"
                    // Picks the subtitle in three cases. Accent gives "follow accent" plus the
                    // colour label. Any other colour icon gives "classic" plus its label. Every
                    // other icon shows only its own label.
                    val iconValue = when {
                        // The explicit cast is needed because the type check is hidden inside
                        // followsAccent, so no smart cast happens here. The next branch tests the
                        // type directly and smart-casts.
                        followsAccent -> stringResource(
                            R.string.label_value,
                            stringResource(R.string.app_icon_follow_accent),
                            stringResource((appIcon as AppIconColor).label),
                        )
                        appIcon is AppIconColor -> stringResource(
                            R.string.label_value,
                            stringResource(R.string.app_icon_classic),
                            stringResource(appIcon.label),
                        )
                        else -> stringResource(appIcon.label)
                    }
                    // The trailing slot previews the same resolved icon at 40 dp, so the preview
                    // and the subtitle always describe one value.
                    ListRow(
                        position = position,
                        title = stringResource(R.string.app_icon),
                        subtitle = iconValue,
                        icon = Icons.Outlined.Apps,
                        onClick = { onPage(SettingsSubPage.APP_ICON) },
                        trailing = {
                            AppIconImage(appIcon, size = 40.dp)
                        },
                    )
                })
            }
        }
        item {
            SettingsGroup(header = null) {
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(R.string.onboarding_show),
                        subtitle = stringResource(R.string.onboarding_show_summary),
                        icon = Icons.Outlined.TipsAndUpdates,
                        onClick = onShowOnboarding,
                    )
                })
                // About is a separate activity started with an explicit intent, not a sub-page
                // handled through onPage.
                row({ position ->
                    ListRow(
                        position = position,
                        title = stringResource(R.string.about),
                        icon = Icons.Outlined.Info,
                        onClick = { activity.startActivity(Intent(activity, AboutActivity::class.java)) },
                    )
                })
            }
        }
        // A final spacer with navigation bar padding keeps the last row from ending under the
        // system navigation bar.
        item { Spacer(Modifier.navigationBarsPadding()) }
    }
    // The sheet and the flows sit outside the LazyColumn and stay composed for as long as their
    // flags are true.
    if (changeDateFormat) {
        // The first callback recomputes the sample in dateFormat and tells the caller the config
        // changed. The second closes the sheet by clearing the flag.
        DateTimeFormatSheet(
            {
                dateFormat = formatDate(System.currentTimeMillis(), activity)
                onConfigChanged()
            },
            { changeDateFormat = false },
        )
    }
    if (exportBackup) {
        // Clearing the flag in onDismiss removes the flow from composition.
        ExportBackupFlow(onDismiss = { exportBackup = false })
    }
    if (importBackup) {
        // The first callback closes the flow. The second forwards completion to the caller as
        // onBackupImported.
        ImportBackupFlow({ importBackup = false }, onBackupImported)
    }
}
