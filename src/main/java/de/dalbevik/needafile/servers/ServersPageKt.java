/*
 * Shows the list of saved remote servers as a scrolling column of tile cards. `ServersPage` reads
 * the servers from `RemoteServersStore`, remembers them until `reloadKey` changes, and hands a
 * list-building lambda to a lazy column wrapped with a scrollbar and a nested-scroll connection.
 * That lambda adds, in order: an empty-state item when there are no servers, one card per server,
 * an import card when an import action is available, and a trailing spacer. Each card's tiles
 * capture the server and call back into `onOpen`, `onOpenLan` or `onEdit`. `protocolIcon` picks
 * and caches a vector icon per protocol string.
 */
package de.dalbevik.needafile.servers;

import android.content.Context;

import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;
import de.dalbevik.needafile.R;
import de.dalbevik.needafile.exchange.NeedaloadImportKt;
import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.remote.RemoteServersStore;

import java.util.ArrayList;

import unnamed.Action;
import unnamed.ActionButtonContent;
import unnamed.ActionContent;
import unnamed.ActionLine;
import unnamed.AndroidLocals;
import unnamed.Animations;
import unnamed.BaseModifier;
import unnamed.BodyBuilder;
import unnamed.ChangedFlags;
import unnamed.CloudIcon;
import unnamed.ComposableBlock;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda;
import unnamed.ContentPadding;
import unnamed.Density;
import unnamed.EditIcon;
import unnamed.FillModifier;
import unnamed.FillModifiers;
import unnamed.IconButtons;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.VectorBuilder;
import unnamed.ItemScope;
import unnamed.LanIcon;
import unnamed.LazyListState;
import unnamed.ListScope;
import unnamed.ListStates;
import unnamed.Modifier;
import unnamed.ModifierActionContent;
import unnamed.ModifierCompanion;
import unnamed.Motion;
import unnamed.Objects2;
import unnamed.OpenIcon;
import unnamed.PathDefaults;
import unnamed.PathDrawer;
import unnamed.PathShortcuts;
import unnamed.RestartScope;
import unnamed.ScrollConnection;
import unnamed.ServerActionLine;
import unnamed.ServerCallback;
import unnamed.ServerItemContent;
import unnamed.ServerTileLine;
import unnamed.ServerTrailingContent;
import unnamed.ServersPageRestart;
import unnamed.Slots;
import unnamed.StringResources;
import unnamed.SolidFill;
import unnamed.SwapVertIcon;
import unnamed.TerminalIcon;
import unnamed.TextDirection;
import unnamed.Unit;

public final class ServersPageKt {
    /**
     * Composable entry point; every reference argument must be non-null, and `$changed` carries
     * the caller's per-parameter change bits, which are merged into `$dirty1` before deciding
     * whether the body runs.
     */
    public static final void ServersPage(int reloadKey, ContentPadding pagePadding, ScrollConnection listScroll,
                                         BodyBuilder onOpen, BodyBuilder onEdit, BodyBuilder onOpenLan,
                                         Action onAddServer, Action onImportNeedaload,
                                         Composer composer, int $changed) {
        // These calls throw a NullPointerException right away for any null reference argument,
        // before the composer group is opened.
        pagePadding.getClass();
        listScroll.getClass();
        onOpen.getClass();
        onEdit.getClass();
        onOpenLan.getClass();
        onAddServer.getClass();
        onImportNeedaload.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2128168329);
        // Each parameter owns a small bit slot in `$changed`; when the caller left the slot empty,
        // the composer is asked directly and the slot is set to the "changed" value (4 for
        // `reloadKey`, 32 for `pagePadding`, and so on) or the "same" value (2, 16, ...).
        int $dirty1 = ($changed & 6) == 0 ? $changed | (composerImpl.changed(reloadKey) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            $dirty1 |= composerImpl.changed(pagePadding) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            // For `listScroll` the 512 bit decides whether change is judged by equality
            // (`changed`) or by instance identity (`changedInstance`).
            $dirty1 |= (($changed & 512) == 0 ? composerImpl.changed(listScroll) : composerImpl.changedInstance(listScroll)) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            $dirty1 |= composerImpl.changedInstance(onOpen) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            $dirty1 |= composerImpl.changedInstance(onEdit) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            $dirty1 |= composerImpl.changedInstance(onOpenLan) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            $dirty1 |= composerImpl.changedInstance(onAddServer) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            $dirty1 |= composerImpl.changedInstance(onImportNeedaload) ? 8388608 : 4194304;
        }
        // The body runs unless the masked flags show every parameter slot as "same" and bit 0 is
        // clear; otherwise the previous output is kept via `skipToGroupEnd`.
        if (composerImpl.shouldExecute($dirty1 & 1, ($dirty1 & 4793491) != 4793490)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.LOCAL_CONTEXT);
            // A new reload key forces the stored servers to be read again
            boolean changedEntries = (14 & $dirty1) == 4;
            // The first remembered slot holds the server list; `Slots.EMPTY` marks a first
            // composition with nothing stored yet.
            Object storedServers = composerImpl.rememberedValue();
            Object empty = Slots.EMPTY;
            if (changedEntries || storedServers == empty) {
                storedServers = RemoteServersStore.INSTANCE.getServers(context);
                composerImpl.updateRememberedValue(storedServers);
            }
            // The store's result is cast to `ArrayList`, so `getServers` must return one or this
            // throws a ClassCastException.
            ArrayList servers = (ArrayList) storedServers;
            // `($dirty1 >> 21) & 14` moves the change bits of `onImportNeedaload` down into the
            // first-parameter slot expected by `rememberNeedaloadImport`.
            kotlin.jvm.functions.Function0 imports = NeedaloadImportKt.rememberNeedaloadImport(onImportNeedaload, composerImpl, ($dirty1 >> 21) & 14);
            // A null result means no import is offered, and the list then omits the import card;
            // otherwise the function is adapted to an `Action`.
            Action onImport = imports == null ? null : imports::invoke;
            // Shared padding for every card: 16 and 4 units, passed down to each item's tile
            // layout.
            Modifier listModifier = Motion.padding(BaseModifier.INSTANCE, 16.0f, 4.0f);
            LazyListState lazyListState = ListStates.rememberListState(0, composerImpl, 3);
            FillModifier fillModifier = FillModifiers.fillMaxSize;
            // Shifting by 3 moves `pagePadding`'s bits into the third-parameter slot (mask 896)
            // used by `scrollbar` and `lazyColumn`; for example a "changed" 32 becomes 256.
            int i = $dirty1 << 3;
            // The scrollbar reads the same list state the column scrolls, so both stay in step;
            // `pagePadding` is passed so it can account for the page insets.
            Modifier scrollbar = ModifierCompanion.wrap(ScrollbarsKt.scrollbar(fillModifier, lazyListState.real, pagePadding, composerImpl, (i & 896) | 6, 0));
            // Nested scrolling is attached on top of the scrollbar modifier, so `listScroll` sees
            // scroll deltas from the column.
            Modifier modifier = Objects2.nestedScroll(scrollbar, listScroll, null);
            // The list lambda is rebuilt when the server list instance changes, when
            // `onAddServer`, `onOpen`, `onOpenLan` or `onEdit` report a change in their slots, or
            // when `onImport` changes; otherwise the remembered lambda is reused.
            boolean changed = composerImpl.changedInstance(servers) | ((3670016 & $dirty1) == 1048576) | (($dirty1 & 7168) == 2048) | ((458752 & $dirty1) == 131072) | ((57344 & $dirty1) == 16384) | composerImpl.changed(onImport);
            Object listContent = composerImpl.rememberedValue();
            if (changed || listContent == empty) {
                // The lambda captures the current server list and callbacks; it runs when the
                // column builds its items.
                BodyBuilder screenLambda = scope -> listContent(servers, onImport, onAddServer, listModifier, onOpen, onOpenLan, onEdit, (ListScope) scope);
                composerImpl.updateRememberedValue(screenLambda);
                listContent = screenLambda;
            }
            // `pagePadding` is passed again here as the column's content padding, with the same
            // shifted change bits.
            Animations.lazyColumn(modifier, lazyListState, pagePadding, null, null, null, false, null, (BodyBuilder) listContent, composerImpl, i & 896, 504);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null restart scope means this group can be recomposed alone, so it is given a
        // block that replays `ServersPage` with the same arguments.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ServersPageRestart(reloadKey, pagePadding, listScroll, onOpen, onEdit, onOpenLan, onAddServer, onImportNeedaload, $changed);
        }
    }

    /**
     * Builds the column's items. With an empty list only the empty-state item, the optional import
     * card and the spacer appear; with N servers, N keyed cards come before them.
     */
    private static final Unit ServersPage$lambda$1$0(ArrayList servers, Action importAction, Action onAddServer, Modifier listModifier, BodyBuilder onOpen, BodyBuilder onOpenLan, BodyBuilder onEdit, ListScope listScope) {
        listScope.getClass();
        // The empty-state item is added ahead of the loop, so the empty state and the import card
        // can show together.
        if (servers.isEmpty()) {
            ContentLambda contentLambda = new ComposableBlock(-147562681, true, new ActionContent(onAddServer, (byte) 2));
            ListScope.item(listScope, null, contentLambda, 3);
        }
        int size = servers.size();
        int i = 0;
        // The index is advanced before the element is used, so `i` already points to the next
        // server inside the loop body.
        while (i < size) {
            Object element = servers.get(i);
            i++;
            RemoteServer server = (RemoteServer) element;
            String id = server.getId();
            // Each card captures its own `RemoteServer`, so tapping a card reports that server and
            // not the loop's last one.
            ContentLambda contentLambda2 = new ComposableBlock(2103020924, true, new ServerItemContent(listModifier, server, onOpen, onOpenLan, onEdit, (byte) 4));
            // The server id is passed as the item key, so a card keeps its identity when the list
            // order changes between rebuilds.
            ListScope.item(listScope, id, contentLambda2, 2);
        }
        // `importAction` is null when `rememberNeedaloadImport` returned null, and then no import
        // card is added.
        if (importAction != null) {
            ContentLambda contentLambda3 = new ComposableBlock(2036509807, true, new ModifierActionContent(listModifier, importAction, (byte) 17));
            ListScope.item(listScope, null, contentLambda3, 3);
        }
        // A shared spacer lambda always closes the list, whether or not any servers exist.
        ListScope.item(listScope, null, ComposableSingletons$ServersPageKt.INSTANCE.getTrailingSpacerLambda(), 3);
        return Unit.INSTANCE;
    }

    /**
     * Empty-state item: shows the servers icon, title and placeholder text, plus a button that
     * runs `onAddServer`.
     */
    private static final Unit ServersPage$lambda$1$0$0(Action onAddServer, ItemScope $this$item, Composer composer, int $changed) {
        $this$item.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // `($changed & 17) != 16` lets the content run unless the item scope slot reports "same"
        // and bit 0 is clear.
        if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            SheetsKt.EmptyState(ComposableLambda2.serversIcon(), StringResources.string(composerImpl, R.string.servers_empty_title), null, StringResources.string(composerImpl, R.string.servers_empty_placeholder), ComposableLambda2.rememberLambda(-133582638, new ActionButtonContent(onAddServer, (byte) 2), composerImpl), (Composer) composerImpl, 24576, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the add-server button of the empty state; a tap calls `onAddServer` directly and the
     * button label comes from a shared lambda.
     */
    private static final Unit ServersPage$lambda$1$0$0$0(Action onAddServer, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            Motion.button(onAddServer, null, false, null, null, null, null, null, ComposableSingletons$ServersPageKt.INSTANCE.getAddServerLambda(), composerImpl, 805306368, 510);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * One server card: a first line with the server tile and a second line holding the open and
     * edit tiles.
     */
    private static final Unit ServersPage$lambda$1$0$1$0(Modifier modifier, RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, BodyBuilder onEdit, ItemScope $this$item, Composer composer, int $changed) {
        $this$item.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            // The scope collects lines in call order, and `TileCardLayout` lays them out in that
            // order.
            TileCardScope $this$TileCardLayout = new TileCardScope();
            $this$TileCardLayout.line(ComposableLambda2.rememberLambda(255470264, new ServerTileLine(server, onOpen, onOpenLan, (byte) 9), composerImpl));
            // The open and edit line lambdas both capture the same `server`, each paired with its
            // own callback.
            $this$TileCardLayout.line(ComposableLambda2.rememberLambda(1065512687, new ServerActionLine(onOpen, server, (byte) 0), composerImpl), ComposableLambda2.rememberLambda(-225139122, new ServerActionLine(onEdit, server, (byte) 1), composerImpl));
            TilesKt.TileCardLayout(null, ModifierCompanion.wrap(modifier), $this$TileCardLayout, null, composerImpl, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Main server tile: display name as title, the protocol icon, a subtitle built from protocol
     * label and summary, and a trailing LAN button.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$0(RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        modifier.getClass();
        contentDirection.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Same slot pattern as `ServersPage`: bits 4/2 record whether `modifier` changed, bits
        // 32/16 record whether `contentDirection` changed.
        int $dirty = ($changed & 6) == 0 ? $changed | (composerImpl.changed(modifier) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(contentDirection) ? 32 : 16;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            String displayName = server.getDisplayName();
            // The tap callback is remembered and reused while both `onOpen` and the server
            // instance stay the same, so the tile is not handed a fresh action on every
            // recomposition.
            boolean changed = composerImpl.changed(onOpen) | composerImpl.changedInstance(server);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Slots.EMPTY) {
                remembered = new ServerCallback(onOpen, server, (byte) 2);
                composerImpl.updateRememberedValue(remembered);
            }
            // The subtitle fills `server_protocol_and_address` with the localized label from
            // `ServerEditorKt.protocolLabel` and `server.getSummary()`; the protocol string also
            // selects the icon via `protocolIcon`.
            TilesKt.ActionTile(displayName, (Action) remembered, contentDirection, ModifierCompanion.wrap(modifier), protocolIcon(server.getType()), null,
                    StringResources.formattedString(R.string.server_protocol_and_address,
                    new Object[]{StringResources.string(composerImpl, ServerEditorKt.protocolLabel(server.getType())), server.getSummary()}, composerImpl),
                    false, true, false, false, false, ComposableLambda2.rememberLambda(-1718703986, new ServerTrailingContent(onOpenLan, server, (byte) 4), composerImpl), null,
                    false, composerImpl, $dirty << 3 & 896 | 100663296 | $dirty << 9 & 7168, 384, 28320);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tap handler of the server tile: passes the captured server to `onOpen`.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$0$0$0(BodyBuilder onOpen, RemoteServer server) {
        onOpen.invoke(server);
        return Unit.INSTANCE;
    }

    /**
     * Trailing icon button on the server tile; the click callback is cached in the same way, keyed
     * on `onOpenLan` and the server.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$0$1(BodyBuilder onOpenLan, RemoteServer server, Composer composer, int $changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            boolean changed = composerImpl.changed(onOpenLan) | composerImpl.changedInstance(server);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Slots.EMPTY) {
                remembered = new ServerCallback(onOpenLan, server, (byte) 3);
                composerImpl.updateRememberedValue(remembered);
            }
            IconButtons.iconButton((Action) remembered, null, false, null, null, ComposableSingletons$ServersPageKt.INSTANCE.getOptionsLambda(), composerImpl, 1572864, 62);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Click handler of the trailing button: passes the captured server to `onOpenLan`.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$0$1$0$0(BodyBuilder onOpenLan, RemoteServer server) {
        onOpenLan.invoke(server);
        return Unit.INSTANCE;
    }

    /**
     * Open tile on the card's second line: a localized "open server" title and icon, and a tap
     * that calls `onOpen` with this server.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$1(BodyBuilder onOpen, RemoteServer server, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        modifier.getClass();
        contentDirection.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int $dirty = ($changed & 6) == 0 ? $changed | (composerImpl.changed(modifier) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(contentDirection) ? 32 : 16;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            String title = StringResources.string(composerImpl, R.string.open_server);
            // The callback is remembered per `onOpen` and server, so it is rebuilt only when one
            // of them changes.
            boolean changed = composerImpl.changed(onOpen) | composerImpl.changedInstance(server);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Slots.EMPTY) {
                remembered = new ServerCallback(onOpen, server, (byte) 1);
                composerImpl.updateRememberedValue(remembered);
            }
            TilesKt.ActionTile(title, (Action) remembered, contentDirection, ModifierCompanion.wrap(modifier), OpenIcon.get(), null, null, true, true, false, false, false, null, null,
                    false, composerImpl, $dirty << 3 & 896 | 113246208 | $dirty << 9 & 7168, 48, 30304);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tap handler of the open tile: passes the captured server to `onOpen`.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$1$0$0(BodyBuilder onOpen, RemoteServer server) {
        onOpen.invoke(server);
        return Unit.INSTANCE;
    }

    /**
     * Edit tile on the card's second line: a localized "edit" title and icon, and a tap that calls
     * `onEdit` with this server.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$2(BodyBuilder onEdit, RemoteServer server, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        modifier.getClass();
        contentDirection.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int $dirty = ($changed & 6) == 0 ? $changed | (composerImpl.changed(modifier) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(contentDirection) ? 32 : 16;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            String title = StringResources.string(composerImpl, R.string.edit);
            // The callback is remembered per `onEdit` and server, the same way as for the open
            // tile.
            boolean changed = composerImpl.changed(onEdit) | composerImpl.changedInstance(server);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == Slots.EMPTY) {
                remembered = new ServerCallback(onEdit, server, (byte) 0);
                composerImpl.updateRememberedValue(remembered);
            }
            TilesKt.ActionTile(title, (Action) remembered, contentDirection, ModifierCompanion.wrap(modifier), EditIcon.get(), null, null, true, true, false, false, false, null, null,
                    false, composerImpl, $dirty << 3 & 896 | 113246208 | $dirty << 9 & 7168, 48, 30304);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tap handler of the edit tile: passes the captured server to `onEdit`.
     */
    private static final Unit ServersPage$lambda$1$0$1$0$0$2$0$0(BodyBuilder onEdit, RemoteServer server) {
        onEdit.invoke(server);
        return Unit.INSTANCE;
    }

    /**
     * Import card: a single-line tile card whose only tile runs `importAction`; added only when
     * that action is non-null.
     */
    private static final Unit ServersPage$lambda$1$0$2$0(Modifier modifier, Action importAction, ItemScope $this$item, Composer composer, int $changed) {
        $this$item.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute($changed & 1, ($changed & 17) != 16)) {
            TileCardScope $this$TileCardLayout = new TileCardScope();
            $this$TileCardLayout.line(ComposableLambda2.rememberLambda(1660695987, new ActionLine(importAction, (byte) 1), composerImpl));
            TilesKt.TileCardLayout(null, ModifierCompanion.wrap(modifier), $this$TileCardLayout, null, composerImpl, 54, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The import tile itself: a localized title, summary and import icon, with `importAction`
     * passed straight through as the tap action.
     */
    private static final Unit ServersPage$lambda$1$0$2$0$0$0(Action importAction, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        modifier.getClass();
        contentDirection.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int $dirty = ($changed & 6) == 0 ? $changed | (composerImpl.changed(modifier) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            $dirty |= composerImpl.changed(contentDirection) ? 32 : 16;
        }
        if (composerImpl.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            TilesKt.ActionTile(StringResources.string(composerImpl, R.string.needaload_import), importAction, contentDirection, ModifierCompanion.wrap(modifier), Objects2.importIcon(), null,
                    StringResources.string(composerImpl, R.string.needaload_import_summary), false, true, false, false, false, null, null, false,
                    composerImpl, $dirty << 3 & 896 | 100663296 | $dirty << 9 & 7168, 0, 32416);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Replays `ServersPage` for the restart scope; `$changed | 1` sets bit 0 so the replayed call
     * is not skipped purely on its change flags.
     */
    private static final Unit ServersPage$lambda$2(int reloadKey, ContentPadding pagePadding, ScrollConnection listScroll, BodyBuilder onOpen, BodyBuilder onEdit, BodyBuilder onOpenLan, Action onAddServer, Action onImportNeedaload, int $changed,
            Composer composer, int $force) {
        ServersPage(reloadKey, pagePadding, listScroll, onOpen, onEdit, onOpenLan, onAddServer, onImportNeedaload, composer, ChangedFlags.update($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the import tile body so it can be referenced from outside this class.
     */
    public static Unit importTile(Action importAction, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$2$0$0$0(importAction, modifier, contentDirection, composer, $changed);
    }

    /**
     * Forwards to the trailing LAN button body.
     */
    public static Unit lanButton(BodyBuilder onOpenLan, RemoteServer server, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$1$0$0$0$1(onOpenLan, server, composer, $changed);
    }

    /**
     * Forwards to the restart replay; `$force` is accepted but not used by the target.
     */
    public static Unit restart(int reloadKey, ContentPadding pagePadding, ScrollConnection listScroll, BodyBuilder onOpen, BodyBuilder onEdit, BodyBuilder onOpenLan, Action onAddServer, Action onImportNeedaload, int $changed, Composer composer, int $force) {
        return ServersPage$lambda$2(reloadKey, pagePadding, listScroll, onOpen, onEdit, onOpenLan, onAddServer, onImportNeedaload, $changed, composer, $force);
    }

    /**
     * Forwards to the LAN button's click handler.
     */
    public static Unit openLan(BodyBuilder onOpenLan, RemoteServer server) {
        return ServersPage$lambda$1$0$1$0$0$0$1$0$0(onOpenLan, server);
    }

    /**
     * Forwards to the empty state's add-server button body.
     */
    public static Unit addServerButton(Action onAddServer, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$0$0(onAddServer, composer, $changed);
    }

    /**
     * Forwards to the open tile body.
     */
    public static Unit openTile(BodyBuilder onOpen, RemoteServer server, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$1$0$0$1(onOpen, server, modifier, contentDirection, composer, $changed);
    }

    /**
     * Forwards to the edit tile body.
     */
    public static Unit editTile(BodyBuilder onEdit, RemoteServer server, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$1$0$0$2(onEdit, server, modifier, contentDirection, composer, $changed);
    }

    /**
     * Forwards to the import card body.
     */
    public static Unit importItem(Modifier modifier, Action importAction, ItemScope $this$item, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$2$0(modifier, importAction, $this$item, composer, $changed);
    }

    /**
     * Forwards to the empty-state item body.
     */
    public static Unit emptyItem(Action onAddServer, ItemScope $this$item, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$0(onAddServer, $this$item, composer, $changed);
    }

    /**
     * Forwards to the main server tile body.
     */
    public static Unit serverTile(RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, Modifier modifier, TextDirection contentDirection, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$1$0$0$0(server, onOpen, onOpenLan, modifier, contentDirection, composer, $changed);
    }

    /**
     * Forwards to the list builder; `ServersPage` calls this from its remembered list lambda.
     */
    public static Unit listContent(ArrayList servers, Action importAction, Action onAddServer, Modifier listModifier, BodyBuilder onOpen, BodyBuilder onOpenLan, BodyBuilder onEdit, ListScope listScope) {
        return ServersPage$lambda$1$0(servers, importAction, onAddServer, listModifier, onOpen, onOpenLan, onEdit, listScope);
    }

    /**
     * Forwards to the per-server card body.
     */
    public static Unit serverItem(Modifier modifier, RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, BodyBuilder onEdit, ItemScope $this$item, Composer composer, int $changed) {
        return ServersPage$lambda$1$0$1$0(modifier, server, onOpen, onOpenLan, onEdit, $this$item, composer, $changed);
    }

    /**
     * Forwards to the open tile's tap handler.
     */
    public static Unit openFromTile(BodyBuilder onOpen, RemoteServer server) {
        return ServersPage$lambda$1$0$1$0$0$1$0$0(onOpen, server);
    }

    /**
     * Forwards to the edit tile's tap handler.
     */
    public static Unit editFromTile(BodyBuilder onEdit, RemoteServer server) {
        return ServersPage$lambda$1$0$1$0$0$2$0$0(onEdit, server);
    }

    /**
     * Forwards to the server tile's tap handler.
     */
    public static Unit openFromServerTile(BodyBuilder onOpen, RemoteServer server) {
        return ServersPage$lambda$1$0$1$0$0$0$0$0(onOpen, server);
    }

    // Icon for a server protocol, built once and cached; unknown protocols get the terminal icon
    public static final ImageVector protocolIcon(String type) {
        // A null protocol string throws here; any string other than the three matched ones gets
        // the terminal icon.
        type.getClass();
        // The hash picks a branch and `equals` confirms it. For example, "ftp" hashes to 102·31² +
        // 116·31 + 112 = 101730, which reaches the swap icon; a different string with a colliding
        // hash fails `equals` and falls through to the terminal icon.
        int hashCode = type.hashCode();
        if (hashCode != -791803963) {
            if (hashCode != 101730) {
                if (hashCode == 113992 && type.equals("smb")) {
                    // Each icon is built on its first request and stored in a static field, so
                    // later calls return the same `ImageVector` without rebuilding its path.
                    ImageVector cached = LanIcon.cached;
                    if (cached != null) {
                        return cached;
                    }
                    // All four icons use a 24 by 24 canvas, with a viewport of the same size, and
                    // a solid black fill.
                    VectorBuilder imageVectorBuilder = new VectorBuilder("Outlined.Lan", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int fillType = PathDefaults.FILL_TYPE;
                    SolidFill fill = new SolidFill(Density.BLACK);
                    PathDrawer path = new PathDrawer((byte) 3);
                    path.moveTo(13.0f, 22.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(-7.0f);
                    path.horizontalLineToRelative(-3.0f);
                    path.verticalLineToRelative(-4.0f);
                    path.horizontalLineToRelative(-5.0f);
                    path.verticalLineTo(9.0f);
                    path.horizontalLineToRelative(3.0f);
                    path.verticalLineTo(2.0f);
                    path.horizontalLineTo(8.0f);
                    path.verticalLineToRelative(7.0f);
                    path.horizontalLineToRelative(3.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineTo(6.0f);
                    path.verticalLineToRelative(4.0f);
                    path.horizontalLineTo(3.0f);
                    path.verticalLineToRelative(7.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(-7.0f);
                    path.horizontalLineTo(8.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineToRelative(8.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(-3.0f);
                    path.verticalLineTo(22.0f);
                    path.close();
                    path.moveTo(10.0f, 7.0f);
                    path.verticalLineTo(4.0f);
                    path.horizontalLineToRelative(4.0f);
                    path.verticalLineToRelative(3.0f);
                    path.horizontalLineTo(10.0f);
                    path.close();
                    path.moveTo(9.0f, 17.0f);
                    path.verticalLineToRelative(3.0f);
                    path.horizontalLineTo(5.0f);
                    path.verticalLineToRelative(-3.0f);
                    path.horizontalLineTo(9.0f);
                    path.close();
                    path.moveTo(19.0f, 17.0f);
                    path.verticalLineToRelative(3.0f);
                    path.horizontalLineToRelative(-4.0f);
                    path.verticalLineToRelative(-3.0f);
                    path.horizontalLineTo(19.0f);
                    path.close();
                    // The path's accumulated nodes become the icon's only path, filled with the
                    // black fill.
                    VectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
                    // The built vector is stored in the cache and returned in the same expression.
                    return LanIcon.cached = imageVectorBuilder.build();
                }
            } else if (type.equals("ftp")) {
                // Same lazy-cache pattern for the "ftp" icon.
                ImageVector cached2 = SwapVertIcon.cached;
                if (cached2 != null) {
                    return cached2;
                }
                VectorBuilder imageVectorBuilder = new VectorBuilder("Outlined.SwapVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = PathDefaults.FILL_TYPE;
                SolidFill fill = new SolidFill(Density.BLACK);
                PathDrawer path = new PathDrawer((byte) 3);
                path.moveTo(16.0f, 17.01f);
                path.lineTo(16.0f, 10.0f);
                path.horizontalLineToRelative(-2.0f);
                path.verticalLineToRelative(7.01f);
                path.horizontalLineToRelative(-3.0f);
                path.lineTo(15.0f, 21.0f);
                path.lineToRelative(4.0f, -3.99f);
                path.horizontalLineToRelative(-3.0f);
                path.close();
                path.moveTo(9.0f, 3.0f);
                path.lineTo(5.0f, 6.99f);
                path.horizontalLineToRelative(3.0f);
                path.lineTo(8.0f, 14.0f);
                path.horizontalLineToRelative(2.0f);
                path.lineTo(10.0f, 6.99f);
                path.horizontalLineToRelative(3.0f);
                path.lineTo(9.0f, 3.0f);
                path.close();
                path.moveTo(16.0f, 17.01f);
                path.lineTo(16.0f, 10.0f);
                path.horizontalLineToRelative(-2.0f);
                path.verticalLineToRelative(7.01f);
                path.horizontalLineToRelative(-3.0f);
                path.lineTo(15.0f, 21.0f);
                path.lineToRelative(4.0f, -3.99f);
                path.horizontalLineToRelative(-3.0f);
                path.close();
                path.moveTo(9.0f, 3.0f);
                path.lineTo(5.0f, 6.99f);
                path.horizontalLineToRelative(3.0f);
                path.lineTo(8.0f, 14.0f);
                path.horizontalLineToRelative(2.0f);
                path.lineTo(10.0f, 6.99f);
                path.horizontalLineToRelative(3.0f);
                path.lineTo(9.0f, 3.0f);
                path.close();
                VectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
                return SwapVertIcon.cached = imageVectorBuilder.build();
            }
        } else if (type.equals("webdav")) {
            // Same lazy-cache pattern for the "webdav" icon.
            ImageVector cached3 = CloudIcon.cached;
            if (cached3 != null) {
                return cached3;
            }
            VectorBuilder imageVectorBuilder = new VectorBuilder("Outlined.Cloud", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = PathDefaults.FILL_TYPE;
            SolidFill fill = new SolidFill(Density.BLACK);
            // Unlike the other icons, this path is started through `PathShortcuts.startAt` at its
            // first point.
            PathDrawer path = PathShortcuts.startAt(12.0f, 6.0f);
            path.curveToRelative(2.62f, 0.0f, 4.88f, 1.86f, 5.39f, 4.43f);
            path.lineToRelative(0.3f, 1.5f);
            path.lineToRelative(1.53f, 0.11f);
            path.curveToRelative(1.56f, 0.1f, 2.78f, 1.41f, 2.78f, 2.96f);
            path.curveToRelative(0.0f, 1.65f, -1.35f, 3.0f, -3.0f, 3.0f);
            path.horizontalLineTo(6.0f);
            path.curveToRelative(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
            path.curveToRelative(0.0f, -2.05f, 1.53f, -3.76f, 3.56f, -3.97f);
            path.lineToRelative(1.07f, -0.11f);
            path.lineToRelative(0.5f, -0.95f);
            path.curveTo(8.08f, 7.14f, 9.94f, 6.0f, 12.0f, 6.0f);
            path.moveToRelative(0.0f, -2.0f);
            path.curveTo(9.11f, 4.0f, 6.6f, 5.64f, 5.35f, 8.04f);
            path.curveTo(2.34f, 8.36f, 0.0f, 10.91f, 0.0f, 14.0f);
            path.curveToRelative(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
            path.horizontalLineToRelative(13.0f);
            path.curveToRelative(2.76f, 0.0f, 5.0f, -2.24f, 5.0f, -5.0f);
            path.curveToRelative(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
            path.curveTo(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
            path.close();
            VectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
            return CloudIcon.cached = imageVectorBuilder.build();
        }
        // Reached for any unmatched protocol string, including strings whose hash matched but
        // whose `equals` check failed.
        ImageVector cached4 = TerminalIcon.cached;
        if (cached4 != null) {
            return cached4;
        }
        VectorBuilder imageVectorBuilder = new VectorBuilder("Outlined.Terminal", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = PathDefaults.FILL_TYPE;
        SolidFill fill = new SolidFill(Density.BLACK);
        PathDrawer path = new PathDrawer((byte) 3);
        path.moveTo(20.0f, 4.0f);
        path.horizontalLineTo(4.0f);
        path.curveTo(2.89f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
        path.verticalLineToRelative(12.0f);
        path.curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
        path.horizontalLineToRelative(16.0f);
        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.verticalLineTo(6.0f);
        path.curveTo(22.0f, 4.9f, 21.11f, 4.0f, 20.0f, 4.0f);
        path.close();
        path.moveTo(20.0f, 18.0f);
        path.horizontalLineTo(4.0f);
        path.verticalLineTo(8.0f);
        path.horizontalLineToRelative(16.0f);
        path.verticalLineTo(18.0f);
        path.close();
        path.moveTo(18.0f, 17.0f);
        path.horizontalLineToRelative(-6.0f);
        path.verticalLineToRelative(-2.0f);
        path.horizontalLineToRelative(6.0f);
        path.verticalLineTo(17.0f);
        path.close();
        path.moveTo(7.5f, 17.0f);
        path.lineToRelative(-1.41f, -1.41f);
        path.lineTo(8.67f, 13.0f);
        path.lineToRelative(-2.59f, -2.59f);
        path.lineTo(7.5f, 9.0f);
        // Closes the last sub-path through `PathShortcuts.finishWithLines`, with no explicit
        // `close()` call here.
        PathShortcuts.finishWithLines(path, 4.0f, 4.0f, 7.5f, 17.0f);
        VectorBuilder.addPath(imageVectorBuilder, path.nodes, fill);
        return TerminalIcon.cached = imageVectorBuilder.build();
    }
}
