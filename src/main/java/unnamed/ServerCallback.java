package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.servers.ServersPageKt;

/** A click of the servers page with its server, picked by kind: 0 edit, 1 the Open tile, 2 the server tile, 3 the network button. */
@SuppressWarnings("rawtypes")
public final class ServerCallback implements Action {
    private final BodyBuilder callback;
    private final RemoteServer server;
    private final byte kind;

    public ServerCallback(BodyBuilder callback, RemoteServer server, byte kind) {
        this.callback = callback;
        this.server = server;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: return ServersPageKt.editFromTile(callback, server);
            case 1: return ServersPageKt.openFromTile(callback, server);
            case 2: return ServersPageKt.openFromServerTile(callback, server);
            default: return ServersPageKt.openLan(callback, server);
        }
    }
}
