/*
 * Draws one tile of a server's action line. invoke wraps the given modifier and passes the
 * callback, server, shape and composer to ServersPageKt: kind 0 draws the Open tile, and any other
 * kind the Edit tile.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.servers.ServersPageKt;

/** A tile of the servers page's action line, picked by kind: 0 Open, 1 Edit. */
@SuppressWarnings("rawtypes")
public final class ServerActionLine implements TileItem {
    private final BodyBuilder callback;
    private final RemoteServer server;
    private final byte kind;

    public ServerActionLine(BodyBuilder callback, RemoteServer server, byte kind) {
        this.callback = callback;
        this.server = server;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        // The incoming modifier is a plain Compose one, so it is wrapped before either
        // ServersPageKt call.
        Modifier tileModifier = ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier);
        // The shape argument is cast to TextDirection, and any other type fails with
        // ClassCastException.
        return kind == 0
                ? ServersPageKt.openTile(callback, server, tileModifier, (TextDirection) shape, (Composer) composer, (Integer) changed)
                : ServersPageKt.editTile(callback, server, tileModifier, (TextDirection) shape, (Composer) composer, (Integer) changed);
    }
}
