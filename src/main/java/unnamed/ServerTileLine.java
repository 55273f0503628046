/*
 * Keeps a server and its two open callbacks. On invoke it passes them, with the modifier and shape
 * it receives, to ServersPageKt.serverTile, first wrapping the raw Compose modifier in
 * ModifierCompanion.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.servers.ServersPageKt;

/** The servers page's tile of one server (its modifier and tile shape come from the card's line). */
@SuppressWarnings("rawtypes")
public final class ServerTileLine implements TileItem {
    private final RemoteServer server;
    private final BodyBuilder onOpen;
    private final BodyBuilder onOpenLan;

    public ServerTileLine(RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, byte kind) {
        this.server = server;
        this.onOpen = onOpen;
        this.onOpenLan = onOpenLan;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        return ServersPageKt.serverTile(server, onOpen, onOpenLan, ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier),
                (TextDirection) shape, (Composer) composer, (Integer) changed);
    }
}
