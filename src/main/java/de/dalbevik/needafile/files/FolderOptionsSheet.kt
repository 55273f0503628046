/*
 * Builds the folder options sheet as a stack of tile cards that read settings from the activity's
 * config and the browser model and write every change straight back. FolderOptionsSheet keeps the
 * sorting and hidden-files state locally and passes the sorting to SortingCard, which reports
 * edits through saveSorting. It then adds ViewCard, a home-folder card for real folders, and
 * VaultOptions when a vault location is found. Sorting is a single Int of bit flags: one kind flag
 * plus the direction and numeric bits, which SortingCard edits without disturbing each other.
 * Sorting, hidden-file and display changes are followed by model.refresh, while view type, zoom
 * and grouping go through model.changeView.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ViewList
import androidx.compose.material.icons.outlined.Abc
import androidx.compose.material.icons.outlined.ArrowDownward
import androidx.compose.material.icons.outlined.Block
import androidx.compose.material.icons.outlined.DensityLarge
import androidx.compose.material.icons.outlined.DensityMedium
import androidx.compose.material.icons.outlined.DensitySmall
import androidx.compose.material.icons.outlined.GridView
import androidx.compose.material.icons.outlined.Pin
import androidx.compose.material.icons.outlined.SortByAlpha
import androidx.compose.material.icons.outlined.TableRows
import androidx.compose.material.icons.outlined.Title
import androidx.compose.material.icons.outlined.ViewAgenda
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.ActionTile
import de.dalbevik.design.components.ChoiceTile
import de.dalbevik.design.components.OptionsSheet
import de.dalbevik.design.components.StepperTile
import de.dalbevik.design.components.SwitchTile
import de.dalbevik.design.components.TileCardLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.components.verticalScrollWithBar
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultBiometrics
import de.dalbevik.needafile.vault.VaultStore
import de.dalbevik.needafile.vault.getVaultLocation
import de.dalbevik.needafile.vault.isVaultPath
import de.dalbevik.needafile.vault.vaultKeyLines
import unnamed.db3
import unnamed.dw4
import unnamed.h64
import unnamed.ho1
import unnamed.hp1
import unnamed.ip1
import unnamed.kw6
import unnamed.rm1
import unnamed.vd6
import unnamed.xr1

/** Options sheet for the current folder: sorting, view, hidden files, home folder and vault. */
@Composable
fun FolderOptionsSheet(model: FileBrowserModel, onDismiss: () -> Unit, onVaultKey: (FileDialog) -> Unit) {
    // If the value is not a BaseActivity the function returns before drawing anything, because
    // both the config and the home-folder toast come from the activity.
    val activity = db3.a.current as? BaseActivity ?: return
    val config = activity.config
    val currentPath = model.currentPath
    // These values are seeded once from config for this path, and remember has no key, so they are
    // not reread if currentPath changes while the sheet stays composed. They let the tiles update
    // as soon as they are clicked.
    var sorting by remember { mutableIntStateOf(config.getFolderSorting(currentPath)) }
    var customSorting by remember { mutableStateOf(config.hasCustomSorting(currentPath)) }
    var showHidden by remember { mutableStateOf(config.showHidden) }

    // Local state is updated first so the tiles redraw. Then the value is persisted: a custom sort
    // is saved for this path only, and turning custom off removes the path's entry and stores the
    // value through setSorting instead.
    fun saveSorting(value: Int, custom: Boolean) {
        sorting = value
        customSorting = custom
        if (custom) {
            config.saveCustomSorting(currentPath, value)
        } else {
            config.removeCustomSorting(currentPath)
            config.setSorting(value)
        }
        // The refresh runs after the config writes, so anything it reads from config sees the new
        // sorting.
        model.refresh()
    }

    OptionsSheet(onDismiss, stringResource(R.string.folder_options), true) {
        Column(Modifier.verticalScrollWithBar()) {
            Column(
                Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // SortingCard holds no state of its own. It only reports new values, and
                // saveSorting is where they are stored.
                SortingCard(sorting, customSorting, ::saveSorting)
                // ViewCard keeps its own local state and writes to config and the model itself.
                ViewCard(model)

                TileCardLayout(null, Modifier, TileCardScope().apply {
                    line({ modifier, placement ->
                        SwitchTile(stringResource(R.string.show_hidden_files), showHidden, {
                            // Local state, config and the listing are updated together so the
                            // switch, the stored setting and the shown files stay in step.
                            showHidden = it
                            config.showHidden = it
                            model.refresh()
                        }, placement, modifier, vd6.f())
                    })
                }, null)

                // Real folders that aren't the home folder yet can be made the home folder.
                if (!isVirtualPath(currentPath) && config.homeFolder != currentPath) {
                    TileCardLayout(stringResource(R.string.this_folder), Modifier, TileCardScope().apply {
                        line({ modifier, placement ->
                            ActionTile(stringResource(R.string.set_as_home_folder), {
                                config.homeFolder = currentPath
                                activity.toast(R.string.home_folder_updated)
                                // The sheet closes right after the home folder is stored and the
                                // toast is shown.
                                onDismiss()
                            }, placement, modifier, ip1.s(), prominent = true)
                        })
                    }, null)
                }

                // Inside a vault its location comes from the path; elsewhere the model's locked vault, if any.
                val vaultLocation = when {
                    isVaultPath(currentPath) -> getVaultLocation(currentPath)
                    else -> model.lockedVault
                }
                // The vault card is skipped while the model is picking, and whenever neither the
                // path nor the model yields a location.
                if (vaultLocation != null && !model.isPicking) {
                    // The second argument decides whether VaultOptions offers lock (the path is
                    // inside the vault) or unlock.
                    VaultOptions(vaultLocation, isVaultPath(currentPath), model, onDismiss, onVaultKey)
                }
            }
        }
    }
}

/** Sorting card: sort kind, direction, numeric name sorting (name sort only) and "use for this folder". */
@Composable
private fun SortingCard(sorting: Int, customSorting: Boolean, onChange: (Int, Boolean) -> Unit) {
    // The kind is the first entry whose flag bit is set in sorting, so list order decides if
    // several kind bits are set, and name is used if none is. Example: 0x402 matches the date kind
    // (flag 2) and is descending.
    val currentKind = SORT_KINDS.firstOrNull { (it.flag and sorting) != 0 } ?: SORT_KINDS.first()
    // 0x400 marks descending order, 0x8000 numeric name sorting.
    val descending = (sorting and 0x400) != 0
    val numericSort = (sorting and 0x8000) != 0
    TileCardLayout(stringResource(R.string.sort_by), Modifier, TileCardScope().apply {
        // One row holds a choice tile per sort kind. A click ORs the kind's flag with only the
        // 0x8400 bits of the old value, so any other bits are dropped. Example: 0x8402 with size
        // picked gives 4 or 0x8400 = 0x8404.
        line(SORT_KINDS.map { kind ->
            @Composable { modifier: Modifier, placement: Shape ->
                ChoiceTile(stringResource(kind.label), kind === currentKind, {
                    // Keep the direction and numeric flags, replace the kind.
                    onChange(kind.flag or (sorting and 0x8400), customSorting)
                }, placement, modifier, kind.icon, true, compact = true)
            }
        })
        // Ascending clears bit 0x400 and descending sets it, and the kind and numeric bits pass
        // through unchanged. Clicking the direction that is already selected sends the same value
        // again, which still saves and refreshes.
        line(
            { modifier, placement ->
                ChoiceTile(stringResource(R.string.ascending), !descending, {
                    onChange(sorting and 0x400.inv(), customSorting)
                }, placement, modifier, dw4.H())
            },
            { modifier, placement ->
                ChoiceTile(stringResource(R.string.descending), descending, {
                    onChange(sorting or 0x400, customSorting)
                }, placement, modifier, Icons.Outlined.ArrowDownward)
            },
        )
        // The numeric switch appears only for the name kind (flag 1). Picking another kind hides
        // it but keeps the 0x8000 bit, because the kind change carries it over.
        if (currentKind.flag == 1) {
            line({ modifier, placement ->
                SwitchTile(stringResource(R.string.sort_numeric), numericSort, {
                    onChange(if (it) sorting or 0x8000 else sorting and 0x8000.inv(), customSorting)
                }, placement, modifier, Icons.Outlined.Pin, stringResource(R.string.sort_numeric_summary))
            })
        }
        // This keeps the value and only changes where saveSorting stores it: per path when on,
        // through setSorting when off.
        line({ modifier, placement ->
            SwitchTile(stringResource(R.string.use_for_this_folder), customSorting, {
                onChange(sorting, it)
            }, placement, modifier, ip1.q())
        })
    }, null)
}

/** Vault card: lock when inside the vault, unlock from outside, plus the vault's key lines. */
@Composable
private fun VaultOptions(
    location: String,
    inside: Boolean,
    model: FileBrowserModel,
    onDismiss: () -> Unit,
    onVaultKey: (FileDialog) -> Unit,
) {
    val context = LocalContext.current
    // The lookup runs again only when location changes. hasFingerprint is false when VaultStore
    // returns no vault for the location.
    val hasFingerprint = remember(location) {
        val vault = VaultStore.get(context, location)
        vault != null && vault.hasFingerprint
    }
    TileCardLayout(stringResource(R.string.vault), Modifier, TileCardScope().apply {
        // Exactly one of lock or unlock is offered, depending on whether the current path is
        // inside the vault.
        if (inside) {
            line({ modifier, placement ->
                ActionTile(stringResource(R.string.vault_lock), {
                    // onDismiss is called before the model acts, so the sheet is closed before
                    // lockVault runs.
                    onDismiss()
                    model.lockVault(location)
                    context.toast(R.string.vault_locked_toast)
                }, placement, modifier, ho1.s(), prominent = true)
            })
        } else {
            line({ modifier, placement ->
                ActionTile(stringResource(R.string.vault_unlock), {
                    onDismiss()
                    // Here too the sheet is dismissed before requestVaultUnlock is called.
                    model.requestVaultUnlock(location)
                }, placement, modifier, hp1.r(), prominent = true)
            })
        }
        // vaultKeyLines adds the key rows. The trailing lambda is the forget action: it calls
        // VaultBiometrics.forget for this location, shows a toast and closes the sheet.
        vaultKeyLines(location, hasFingerprint, onVaultKey) {
            VaultBiometrics.forget(context, location)
            context.toast(R.string.vault_fingerprint_forgotten)
            onDismiss()
        }
    }, null)
}

/** View card: view type, zoom, file name and card toggles, grouping and "use for this folder". */
@Composable
private fun ViewCard(model: FileBrowserModel) {
    val config = LocalContext.current.config
    val view = model.view
    // The screen width in dp feeds gridColumns, so the column count shown in the stepper depends
    // on the current width.
    val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    // These two mirror config the same way showHidden does above. Type, zoom, grouping and
    // isCustom instead live in model.view.
    var displayFilenames by remember { mutableStateOf(config.displayFilenames) }
    var listAsCards by remember { mutableStateOf(config.listAsCards) }

    TileCardLayout(stringResource(R.string.view), Modifier, TileCardScope().apply {
        line(VIEW_TYPES.map { type ->
            @Composable { modifier: Modifier, placement: Shape ->
                ChoiceTile(stringResource(viewTypeLabel(type)), view.type == type, {
                    // Clicking the type that is already selected does nothing, so its current zoom
                    // is not replaced by the general zoom.
                    if (type != view.type) {
                        // Switching types applies that type's general zoom.
                        model.changeView(view.copy(type = type, zoom = generalZoom(config, type)))
                    }
                }, placement, modifier, viewTypeIcon(type), true, compact = true)
            }
        })
        if (model.isAutoGallery) {
            label(stringResource(R.string.auto_gallery_active))
        }
        label(stringResource(R.string.view_zoom))

        // Types 1 and 4 step through their zoom levels by column count; the others pick a fixed zoom.
        if (view.type == 1 || view.type == 4) {
            // zoomLevels is the count of levels, so valid zoom values run from 0 to zoomLevels -
            // 1. The stepper label shows the column count, not the zoom index.
            val zoomLevels = zoomLevels(view.type)
            val columns = gridColumns(view.type, view.zoom, widthDp)
            line({ modifier, placement ->
                val label = pluralStringResource(R.plurals.grid_columns, columns, columns)
                // A null action is passed for a step outside the range. Example: with 3 levels and
                // zoom 2, smaller sets zoom 1 and larger is null. At zoom 0, smaller is null.
                val smaller: (() -> Unit)? = if (view.zoom > 0) {
                    { model.changeView(view.copy(zoom = view.zoom - 1)) }
                } else {
                    null
                }
                val larger: (() -> Unit)? = if (view.zoom < zoomLevels - 1) {
                    { model.changeView(view.copy(zoom = view.zoom + 1)) }
                } else {
                    null
                }
                StepperTile(
                    label, smaller, larger,
                    stringResource(R.string.view_zoom_smaller), stringResource(R.string.view_zoom_larger),
                    placement, modifier,
                )
            })
        } else {
            // Each ROW_ZOOMS triple is destructured into zoom, label and icon, and the tile whose
            // zoom equals view.zoom is selected. If view.zoom is outside 0 to 2, no tile is
            // selected.
            line(ROW_ZOOMS.map { (zoom, labelRes, icon) ->
                @Composable { modifier: Modifier, placement: Shape ->
                    ChoiceTile(stringResource(labelRes), view.zoom == zoom, {
                        model.changeView(view.copy(zoom = zoom))
                    }, placement, modifier, icon, true, compact = true)
                }
            })
        }

        // Only view type 1 gets the file-name switch.
        if (view.type == 1) {
            line({ modifier, placement ->
                SwitchTile(stringResource(R.string.show_file_names), displayFilenames, {
                    displayFilenames = it
                    config.displayFilenames = it
                    model.refresh()
                }, placement, modifier, Icons.Outlined.Title)
            })
        }

        line({ modifier, placement ->
            SwitchTile(stringResource(R.string.list_as_cards), listAsCards, {
                listAsCards = it
                config.listAsCards = it
                model.refresh()
            }, placement, modifier, Icons.Outlined.ViewAgenda)
        })

        label(stringResource(R.string.group_by))
        // There is one tile per GroupBy entry, in declaration order, and each tile takes its icon
        // from icon(by) below.
        line(GroupBy.entries.map { by ->
            @Composable { modifier: Modifier, placement: Shape ->
                ChoiceTile(stringResource(by.label), view.groupBy == by, {
                    model.changeView(view.copy(groupBy = by))
                }, placement, modifier, icon(by), true, compact = true)
            }
        })

        // isCustom is changed through changeView together with the rest of the view, unlike the
        // sorting switch, which goes through config.
        line({ modifier, placement ->
            SwitchTile(stringResource(R.string.use_for_this_folder), view.isCustom, {
                model.changeView(view.copy(isCustom = it))
            }, placement, modifier, ip1.q(), stringResource(R.string.use_for_this_folder_view_summary))
        })
    }, null)
}

/**
 * This when has no else branch, so adding a GroupBy entry will not compile until the entry gets an
 * icon here.
 */
private fun icon(by: GroupBy): ImageVector = when (by) {
    GroupBy.NONE -> Icons.Outlined.Block
    GroupBy.DATE -> h64.E()
    GroupBy.TYPE -> kw6.s()
    GroupBy.SIZE -> xr1.y()
    GroupBy.NAME -> Icons.Outlined.Abc
}

/**
 * Types 1, 3 and 4 have their own icons, and any other value falls back to the list icon.
 */
private fun viewTypeIcon(type: Int): ImageVector = when (type) {
    1 -> Icons.Outlined.GridView
    3 -> Icons.Outlined.TableRows
    4 -> rm1.M()
    else -> Icons.AutoMirrored.Outlined.ViewList
}

/** Sort kinds: sorting flag, label and icon. */
private val SORT_KINDS =
    listOf(
        SortKind(1, R.string.name, Icons.Outlined.SortByAlpha),
        SortKind(2, R.string.sort_date, h64.E()),
        SortKind(4, R.string.size, xr1.y()),
        SortKind(16, R.string.sort_type, kw6.s()),
    )

/** (zoom, label, icon) choices for the view types without a column stepper. */
private val ROW_ZOOMS =
    listOf(
        Triple(0, R.string.zoom_compact, Icons.Outlined.DensitySmall),
        Triple(1, R.string.zoom_normal, Icons.Outlined.DensityMedium),
        Triple(2, R.string.zoom_large, Icons.Outlined.DensityLarge),
    )
