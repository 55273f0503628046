/*
 * Renders the contents of one folder in a browser page, as a lazy grid or as a list, from a
 * FileBrowserModel and the entries or groups handed in. folderContent picks the layout and wires
 * shared behaviour into both: a scroll state remembered per folderKey, drag selection with edge
 * scrolling, a scroll connection and a FastScrollbar. The list layout also expands a lone
 * selection into a card, scrolls to that card or to a rename, and adds a back action that
 * collapses the card. listItems lays out the list items in a fixed order, and small item functions
 * wrap the tabs, vault banner, details header and group headers. Every stable item key comes from
 * a literal, a "group:" prefix or entryKey.
 */
package de.dalbevik.needafile.files

import de.dalbevik.design.components.FastScrollbar
import de.dalbevik.needafile.core.FileEntry
import java.util.WeakHashMap
import unnamed.FooterContent
import unnamed.GridDragScroll
import unnamed.ModelEffects
import unnamed.ap0
import unnamed.b92
import unnamed.bn0
import unnamed.cp2
import unnamed.dc2
import unnamed.e61
import unnamed.ec1
import unnamed.ft6
import unnamed.hn5
import unnamed.ho0
import unnamed.jo0
import unnamed.k74
import unnamed.l53
import unnamed.m92
import unnamed.n84
import unnamed.o86
import unnamed.oi0
import unnamed.q92
import unnamed.r92
import unnamed.s73
import unnamed.t53
import unnamed.u50
import unnamed.v50
import unnamed.v54
import unnamed.w53
import unnamed.x54
import unnamed.xd2
import unnamed.y21
import unnamed.yj6
import unnamed.ym3
import unnamed.yo1
import unnamed.z73
import unnamed.zo1
import unnamed.zt3

/**
 * Chooses the grid branch or the list branch and builds it. The embedded flag forces the list
 * branch, per-item zoom 1 and no tabs, banner or details header. In both branches, each callback
 * or content lambda is read from dc.N and is rebuilt and stored with dc.i0 when one of the key
 * checks just before it reports true, or when it still equals the ho0.a sentinel. Adding an input
 * to a lambda therefore means adding it to that lambda's check.
 */
private fun folderContent(
    embedded: Boolean,
    view: FolderView,
    model: FileBrowserModel,
    folderKey: String,
    topPadding: Float,
    bottomPadding: Float,
    selection: DragSelection,
    selectableEntries: List<FileEntry>,
    dragEdge: Float,
    scrollConnection: zt3,
    onAction: q92,
    groups: List<EntryGroup>?,
    entries: List<FileEntry>,
    marks: DeletionMarks,
    onEntryClick: m92,
    onEntryLongClick: m92,
    onScrollbarDrag: m92,
    cardContent: q92?,
    leadingContent: q92,
    trailingContent: q92,
    sortOrder: Int,
    insets: v54,
    boxScope: u50,
    composer: jo0,
    changed: Int,
): yj6 {
    // If neither bit 2 nor bit 4 of changed is set, one of them is filled in from dc.g(boxScope).
    // It is 4 when that check is true and 2 otherwise.
    var dirty = changed
    if ((dirty and 6) == 0) {
        dirty = dirty or if ((composer as dc2).g(boxScope)) 4 else 2
    }
    // This is false only when bits 2 and 16 are set and bit 1 is clear. For example, dirty 18
    // gives 18 and 19 = 18, so false, while dirty 20 gives 16, so true.
    val shouldRender = (dirty and 0x13) != 18
    val dc = composer as dc2
    if (dc.Q(dirty and 1, shouldRender)) {
        val constraints = boxScope as v50
        // The layout counts as wide when ec1.a, comparing constraints.d() with WIDE_LAYOUT,
        // returns zero or more. The wide flag only reaches list rows and the details header.
        val wide = ec1.a(constraints.d(), WIDE_LAYOUT) >= 0
        val empty = ho0.a
        // Grid views (types 1 and 4) use a lazy grid; every other view is a list.
        if (!embedded && (view.type == 1 || view.type == 4)) {
            dc.Z(1269886516)
            // View type 4 is the compact grid, and it halves the spacing from 12 to 6.
            val compact = view.type == 4
            var restore = dc.N()
            if (restore === empty) {
                restore = `FileBrowserPageKt$FileBrowserPage$4$2$2$gridState$1$1`.INSTANCE
                dc.i0(restore)
            }
            val restoreState = restore as q92
            var save = dc.N()
            if (save === empty) {
                save = { state: Any? -> gridScrollPosition(state as t53) } as m92
                dc.i0(save)
            }
            val saveState = save as m92
            val stable = FileBrowserModel.`$stable`
            // The grid scroll state is tied to both model and folderKey. restoreState and
            // saveState are created once and reused, so the saved value always has the shape
            // produced by gridScrollPosition.
            val gridState = rememberFolderScroll<t53>(model, folderKey, restoreState, saveState, dc, stable or 0xd80)
            val spacing = if (compact) 6.0f else 12.0f
            // The same spacing is used as the grid padding on both sides and, converted here, as
            // the step size for drag scrolling.
            val spacingPx = (dc.k(ap0.h) as e61).A0(spacing)
            val columns = xd2(gridColumns(view.type, view.zoom, constraints.d()))
            val padding = x54(spacing, topPadding, spacing, bottomPadding)
            val base = hn5.c
            // The drag-scroll action holds gridState and spacingPx, so it must be rebuilt whenever
            // either changes.
            val scrollChanged = dc.g(gridState) or dc.e(spacingPx)
            var scrollBy = dc.N()
            if (scrollChanged || scrollBy === empty) {
                scrollBy = GridDragScroll(gridState, spacingPx, 0.toByte())
                dc.i0(scrollBy)
            }
            val onDragScroll = scrollBy as m92
            // Drag selection is layered onto the base modifier first, then the scroll connection
            // is added. It uses the same gridState that the grid and the scrollbar use, so all
            // three follow one scroll position.
            val modifier = n84.S(
                base.dragSelection(
                    selection, model, selectableEntries, gridState, onDragScroll, topPadding, dragEdge, dc,
                    stable shl 6 or 0x36,
                ),
                scrollConnection,
                null,
            )
            // This key list must name every value that gridItems captures. Otherwise the grid
            // keeps showing items built from stale values.
            val contentChanged = dc.i(model) or dc.g(onAction) or dc.i(groups) or dc.i(entries) or dc.i(marks) or
                dc.h(compact) or dc.g(onEntryClick) or dc.g(onEntryLongClick) or dc.h(embedded)
            var content = dc.N()
            if (contentChanged || content === empty) {
                content = { gridScope: Any? ->
                    gridItems(
                        model, groups, entries, onAction, marks, compact, onEntryClick, onEntryLongClick, embedded,
                        gridScope as l53,
                    )
                } as m92
                dc.i0(content)
            }
            zo1.d(columns, modifier, gridState, padding, null, null, null, false, null, content as m92, dc, 0)
            // The scrollbar shares gridState and gets only top and bottom padding, so its track
            // lines up with the grid's vertical padding.
            FastScrollbar(gridState, constraints.b(), y21.d(topPadding, bottomPadding, 5), onScrollbarDrag, dc, 0, 0)
            dc.q(false)
        } else {
            dc.Z(1273016834)
            val stable = FileBrowserModel.`$stable`
            val scrollState = rememberScrollState(model, folderKey, embedded, dc, stable)
            // The details view exists only in the list branch, for view type 3 when not embedded.
            val detailsView = !embedded && view.type == 3
            val zoom = if (embedded) 1 else view.zoom
            val listAsCards = model.listAsCards
            // A single selected entry is shown as an expandable card while no drag is in progress.
            val expandedPath: String? =
                if (cardContent != null && listAsCards && model.selection.size == 1 && !selection.hasMoved) {
                    oi0.F0(model.selection.e) as String
                } else {
                    null
                }
            val revealChanged = dc.g(expandedPath) or dc.g(scrollState) or dc.i(model)
            var reveal = dc.N()
            if (revealChanged || reveal === empty) {
                reveal = `FileBrowserPageKt$FileBrowserPage$4$2$2$3$1`(expandedPath, scrollState, model, null)
                dc.i0(reveal)
            }
            // cp2.f gets scrollState, expandedPath and the reveal action, which holds the same
            // path, scroll state and model.
            cp2.f(scrollState, expandedPath, reveal as q92, dc)
            val modelChanged = dc.i(model)
            var modelEffect = dc.N()
            if (modelChanged || modelEffect === empty) {
                modelEffect = ModelEffects(model, 2.toByte())
                dc.i0(modelEffect)
            }
            // ModelEffects is rebuilt only when model changes, so it always acts on the current
            // model instance.
            cp2.b(model, modelEffect as m92, dc)
            val density = ap0.h
            val localDensity = dc.k(density) as e61
            val insetTop = insets.a()
            val cardMargin = CARD_MARGIN
            // revealOffset is insetTop plus CARD_MARGIN, passed through localDensity.A0. It
            // changes with the top inset, which is why it is a key for scrollToCard.
            val revealOffset = localDensity.A0(insetTop + cardMargin)
            val cardExpanded = model.cardExpanded
            val cardScrollChanged = dc.g(expandedPath) or dc.g(scrollState) or dc.e(revealOffset)
            var scrollToCard = dc.N()
            if (cardScrollChanged || scrollToCard === empty) {
                scrollToCard =
                    `FileBrowserPageKt$FileBrowserPage$4$2$2$5$1`(expandedPath, scrollState, revealOffset, selection, null)
                dc.i0(scrollToCard)
            }
            cp2.g(scrollState, expandedPath, cardExpanded, scrollToCard as q92, dc)
            val expandChanged = dc.i(model) or dc.g(expandedPath)
            var syncExpanded = dc.N()
            if (expandChanged || syncExpanded === empty) {
                // syncExpanded holds model and expandedPath. It is rebuilt when either changes, so
                // a new single selection gets a fresh action.
                syncExpanded = `FileBrowserPageKt$FileBrowserPage$4$2$2$6$1`(model, expandedPath, null)
                dc.i0(syncExpanded)
            }
            cp2.e(dc, syncExpanded as q92, expandedPath)
            // The back action, which only sets cardExpanded to false, is set up only while a card
            // is open and no rename is in progress. In every other state nothing is registered
            // here.
            if (expandedPath != null && model.cardExpanded && model.renaming == null) {
                dc.Z(1275104870)
                val backChanged = dc.i(model)
                var onBack = dc.N()
                if (backChanged || onBack === empty) {
                    onBack = { collapseCard(model) } as b92
                    dc.i0(onBack)
                }
                n84.c(false, onBack as b92, 0, dc, 1)
                dc.q(false)
            } else {
                dc.Z(1275191360)
                dc.q(false)
            }
            val currentDensity = dc.k(density) as e61
            val insetsCache: WeakHashMap<*, *> = ft6.w
            val systemBars = o86.f(dc).c
            // barHeight is read from systemBars through currentDensity.V. It feeds only the
            // bottom-padding minimum below.
            val barHeight = currentDensity.V(systemBars.e().d)
            val renaming = model.renaming
            val renameChanged = dc.i(model) or dc.g(currentDensity) or dc.g(systemBars) or dc.g(scrollState)
            var scrollToRename = dc.N()
            if (renameChanged || scrollToRename === empty) {
                // The rename scroll action holds the model, density, system bars and scroll state.
                // It is handed to cp2.f with renaming, in the same way as the card reveal.
                scrollToRename =
                    `FileBrowserPageKt$FileBrowserPage$4$2$2$8$1`(model, currentDensity, systemBars, scrollState, null)
                dc.i0(scrollToRename)
            }
            cp2.f(scrollState, renaming, scrollToRename as q92, dc)
            // The bottom padding never drops below the system bar height plus the card margin.
            val bottom = ec1(bottomPadding)
            // For example, with bottomPadding 8, a bar height of 24 and a margin of 16, the
            // minimum of 40 wins. A bottomPadding of 56 is kept as it is.
            val minBottom = ec1(barHeight + cardMargin)
            val listPadding = y21.d(topPadding, (if (bottom.compareTo(minBottom) < 0) minBottom else bottom).c, 5)
            val base = hn5.c
            val stateChanged = dc.g(scrollState)
            var scrollBy = dc.N()
            if (stateChanged || scrollBy === empty) {
                scrollBy = `FileBrowserPageKt$FileBrowserPage$4$2$2$9$1`(scrollState)
                dc.i0(scrollBy)
            }
            val modifier = n84.S(
                base.dragSelection(
                    selection, model, selectableEntries, scrollState, scrollBy as m92, topPadding, dragEdge, dc,
                    stable shl 6 or 0x36,
                ),
                scrollConnection,
                null,
            )
            // Every value that listItems captures appears in this check. sortOrder, zoom, wide and
            // detailsView matter because they reach the details header and the rows.
            val contentChanged = dc.h(embedded) or dc.i(model) or dc.g(onAction) or dc.h(detailsView) or
                dc.i(entries) or dc.e(sortOrder) or dc.e(zoom) or dc.h(wide) or dc.h(listAsCards) or dc.i(groups) or
                dc.g(expandedPath) or dc.g(cardContent) or dc.g(onEntryClick) or dc.g(onEntryLongClick) or
                dc.g(leadingContent) or dc.g(trailingContent) or dc.i(marks)
            var content = dc.N()
            if (contentChanged || content === empty) {
                content = { listScope: Any? ->
                    listItems(
                        embedded, model, detailsView, entries, groups, onAction, sortOrder, zoom, wide, listAsCards,
                        expandedPath, cardContent, onEntryClick, onEntryLongClick, leadingContent, trailingContent,
                        marks, listScope as z73,
                    )
                } as m92
                dc.i0(content)
            }
            yo1.b(modifier, scrollState, listPadding, null, null, null, false, null, content as m92, dc, 0, 504)
            // The scrollbar reuses listPadding, including the raised bottom value, so its extent
            // matches the list's padded content.
            FastScrollbar(scrollState, constraints.b(), listPadding, onScrollbarDrag, dc, 0, 0)
            dc.q(false)
        }
    } else {
        dc.T()
    }
    return yj6.a
}

/**
 * Puts the two values read from state.d, the b and c parts named index and offset here, into a
 * k74. It is the save function that folderContent passes to rememberFolderScroll for a grid state.
 */
private fun gridScrollPosition(state: t53): k74 {
    val position = state.d
    val index = position.b.h()
    val offset = position.c.h()
    return k74(index, offset)
}

/**
 * This is the back action for an expanded card. It clears cardExpanded, and because the condition
 * at the back-action check then fails, the back action is no longer set up.
 */
private fun collapseCard(model: FileBrowserModel): yj6 {
    model.cardExpanded = false
    return yj6.a
}

/**
 * Lays out the list items in a fixed order. Tabs and an optional vault banner come first, but only
 * when not embedded. Next comes the details header, then the entries as one flat run or group by
 * group, and the footer last. Each item key is a literal, "group:" plus a group key, or entryKey,
 * which keeps keys apart from entry paths as long as no path collides with those literals.
 */
private fun listItems(
    embedded: Boolean,
    model: FileBrowserModel,
    detailsView: Boolean,
    entries: List<FileEntry>,
    groups: List<EntryGroup>?,
    onAction: q92,
    sortOrder: Int,
    zoom: Int,
    wide: Boolean,
    listAsCards: Boolean,
    expandedPath: String?,
    cardContent: q92?,
    onEntryClick: m92,
    onEntryLongClick: m92,
    leadingContent: q92,
    trailingContent: q92,
    marks: DeletionMarks,
    scope: z73,
): yj6 {
    if (!embedded) {
        val tabs = { itemScope: Any?, itemComposer: Any?, itemChanged: Any? ->
            tabsItem(model, onAction, itemScope as w53, itemComposer as jo0, itemChanged as Int)
        } as r92
        z73.a(scope, "tabs", bn0(1851158958, true, tabs), 2)
        val lockedVault = model.lockedVault
        // The banner appears only while model.lockedVault is non-null, and it carries that vault
        // value to the unlock action.
        if (lockedVault != null) {
            val banner = { itemScope: Any?, itemComposer: Any?, itemChanged: Any? ->
                vaultBannerItem(model, lockedVault, itemScope as w53, itemComposer as jo0, itemChanged as Int)
            } as r92
            z73.a(scope, "vault_banner", bn0(-1592343858, true, banner), 2)
        }
    }
    // With no entries, the header is left out even in details view, though the tabs and footer are
    // still emitted.
    if (detailsView && !entries.isEmpty()) {
        val header = { itemScope: Any?, itemComposer: Any?, itemChanged: Any? ->
            detailsHeaderItem(
                sortOrder, zoom, wide, listAsCards, model, itemScope as w53, itemComposer as jo0, itemChanged as Int,
            )
        } as r92
        z73.a(scope, "details_header", bn0(516870423, true, header), 2)
    }
    // A null groups value means a flat list. Each entry is keyed by entryKey so rows keep their
    // identity across reordering.
    if (groups == null) {
        val key = { entry: Any? -> entryKey(entry as FileEntry) } as m92
        val contentType =
            `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$1`.INSTANCE
        val size = entries.size
        val keys =
            `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$2`(key, entries)
        val types =
            `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$3`(
                contentType,
                entries,
            )
        val rows = `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$4`(
            entries, model, expandedPath, cardContent, onEntryClick, onEntryLongClick, zoom, listAsCards,
            leadingContent, trailingContent, detailsView, wide, marks,
        )
        (scope as s73).t0(size, keys, types, bn0(802480018, true, rows))
    } else {
        // Every group always gets its header item, even when collapsed, so it stays visible and
        // can be tapped to expand again.
        for (group in groups) {
            val groupKey = "group:${group.key}"
            val header = { itemScope: Any?, itemComposer: Any?, itemChanged: Any? ->
                groupHeaderItem(group, model, itemScope as w53, itemComposer as jo0, itemChanged as Int)
            } as r92
            z73.a(scope, groupKey, bn0(1331631711, true, header), 2)
            // A collapsed group emits no entry items. Its entries still reach the footer, which
            // receives the full entries list in both modes.
            if (!model.isGroupCollapsed(group.key)) {
                val groupItems: List<FileEntry> = group.items
                val key = { entry: Any? -> entryKey(entry as FileEntry) } as m92
                val contentType =
                    `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$1`.INSTANCE
                val size = groupItems.size
                val keys =
                    `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$2`(
                        key,
                        groupItems,
                    )
                val types =
                    `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$3`(
                        contentType,
                        groupItems,
                    )
                val rows = `FileBrowserPageKt$FileBrowserPage_7vwJh_E$lambda$15$1$1$14$0$4$$inlined$items$default$4`(
                    groupItems, model, expandedPath, cardContent, onEntryClick, onEntryLongClick, zoom, listAsCards,
                    leadingContent, trailingContent, detailsView, wide, marks,
                )
                (scope as s73).t0(size, keys, types, bn0(802480018, true, rows))
            }
        }
    }
    // The footer comes last in both branches and receives the full entries list whatever the
    // grouping.
    val footer = FooterContent(model, entries, embedded, 1.toByte())
    z73.a(scope, "footer", bn0(-362983767, true, footer), 2)
    return yj6.a
}

/**
 * Draws the tab row as the first list item. It follows the same rule as the other items: rendering
 * is skipped only when changed has bit 16 set and bit 1 clear, for example changed 16 but not 17.
 */
private fun tabsItem(model: FileBrowserModel, onAction: q92, itemScope: w53, composer: jo0, changed: Int): yj6 {
    val shouldRender = (changed and 0x11) != 16
    val dc = composer as dc2
    if (dc.Q(changed and 1, shouldRender)) {
        TabsRow(
            model,
            onAction,
            y21.U(ym3.c, 0.0f, 0.0f, 0.0f, 4.0f, 7),
            dc,
            FileBrowserModel.`$stable` or 0x180,
            0,
        )
    } else {
        dc.T()
    }
    return yj6.a
}

/**
 * Shows the locked-vault banner. Its unlock callback is rebuilt when model or vault changes, so it
 * always targets the vault currently shown.
 */
private fun vaultBannerItem(
    model: FileBrowserModel,
    vault: String,
    itemScope: w53,
    composer: jo0,
    changed: Int,
): yj6 {
    val shouldRender = (changed and 0x11) != 16
    val dc = composer as dc2
    if (dc.Q(changed and 1, shouldRender)) {
        val keysChanged = dc.i(model) or dc.g(vault)
        var onUnlock = dc.N()
        if (keysChanged || onUnlock === ho0.a) {
            onUnlock = { unlockVault(model, vault) } as b92
            dc.i0(onUnlock)
        }
        LockedVaultBanner(onUnlock as b92, dc, 0)
    } else {
        dc.T()
    }
    return yj6.a
}

/**
 * Forwards the unlock tap to model.requestVaultUnlock with the vault value taken from lockedVault.
 */
private fun unlockVault(model: FileBrowserModel, vault: String): yj6 {
    model.requestVaultUnlock(vault)
    return yj6.a
}

/**
 * Draws the details column header from the current sort and layout settings. The onSort callback
 * is keyed only on model, because the column number arrives as an argument on each tap.
 */
private fun detailsHeaderItem(
    sortOrder: Int,
    zoom: Int,
    wide: Boolean,
    listAsCards: Boolean,
    model: FileBrowserModel,
    itemScope: w53,
    composer: jo0,
    changed: Int,
): yj6 {
    val shouldRender = (changed and 0x11) != 16
    val dc = composer as dc2
    if (dc.Q(changed and 1, shouldRender)) {
        val modelChanged = dc.i(model)
        var onSort = dc.N()
        if (modelChanged || onSort === ho0.a) {
            onSort = { column: Any? -> sortEntries(model, column as Int) } as m92
            dc.i0(onSort)
        }
        DetailsHeader(sortOrder, zoom, wide, listAsCards, onSort as m92, dc, 0)
    } else {
        dc.T()
    }
    return yj6.a
}

/**
 * The column number from DetailsHeader goes straight to model.sortBy, and there is no check here
 * on its range.
 */
private fun sortEntries(model: FileBrowserModel, column: Int): yj6 {
    model.sortBy(column)
    return yj6.a
}

/**
 * Draws one group's header item and passes both the group and the model to GroupHeader.
 */
private fun groupHeaderItem(group: EntryGroup, model: FileBrowserModel, itemScope: w53, composer: jo0, changed: Int): yj6 {
    val shouldRender = (changed and 0x11) != 16
    val dc = composer as dc2
    if (dc.Q(changed and 1, shouldRender)) {
        GroupHeader(group, model, dc, EntryGroup.`$stable` or (FileBrowserModel.`$stable` shl 3))
    } else {
        dc.T()
    }
    return yj6.a
}

// Section titles share their path with a real entry, so their keys get a prefix.
private fun entryKey(entry: FileEntry): Any {
    // For example, a section title at "/docs" gets the key "section:/docs", while a normal entry
    // at "/docs" keeps "/docs".
    val sectionTitle = entry.isSectionTitle
    val path = entry.path
    return if (sectionTitle) "section:$path" else path
}
