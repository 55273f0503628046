/*
 * Captures the LAN callback and its server. When composed, it passes both, along with the composer
 * and the change mask, to ServersPageKt.lanButton, which draws the button for that one server.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.servers.ServersPageKt;

/** The trailing network button of a server's tile on the servers page. */
@SuppressWarnings("rawtypes")
public final class ServerTrailingContent implements kotlin.jvm.functions.Function2 {
    private final BodyBuilder onOpenLan;
    private final RemoteServer server;

    public ServerTrailingContent(BodyBuilder onOpenLan, RemoteServer server, byte kind) {
        this.onOpenLan = onOpenLan;
        this.server = server;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ServersPageKt.lanButton(onOpenLan, server, (Composer) composer, (Integer) changed);
    }
}
