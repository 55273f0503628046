/*
 * Captures every argument of one ServersPage call so the composition can be run again later. Each
 * invoke replays ServersPageKt.restart with the same reload key, padding, scroll connection,
 * callbacks and change mask, adding only the composer and force value it is given.
 */
package unnamed;

import de.dalbevik.needafile.servers.ServersPageKt;

/** The restart block of ServersPage (ServersPageKt.restart). */
@SuppressWarnings("rawtypes")
public final class ServersPageRestart implements kotlin.jvm.functions.Function2 {
    private final int reloadKey;
    private final ContentPadding pagePadding;
    private final ScrollConnection listScroll;
    private final BodyBuilder onOpen;
    private final BodyBuilder onEdit;
    private final BodyBuilder onOpenLan;
    private final Action onAddServer;
    private final Action onImportNeedaload;
    /**
     * The change mask from the original call, kept so that every replay passes the same mask; the
     * value for the current call arrives separately as force.
     */
    private final int changed;

    public ServersPageRestart(int reloadKey, ContentPadding pagePadding, ScrollConnection listScroll, BodyBuilder onOpen, BodyBuilder onEdit,
            BodyBuilder onOpenLan, Action onAddServer, Action onImportNeedaload, int changed) {
        this.reloadKey = reloadKey;
        this.pagePadding = pagePadding;
        this.listScroll = listScroll;
        this.onOpen = onOpen;
        this.onEdit = onEdit;
        this.onOpenLan = onOpenLan;
        this.onAddServer = onAddServer;
        this.onImportNeedaload = onImportNeedaload;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        return ServersPageKt.restart(reloadKey, pagePadding, listScroll, onOpen, onEdit, onOpenLan, onAddServer, onImportNeedaload, changed,
                (Composer) composer, (Integer) force);
    }
}
