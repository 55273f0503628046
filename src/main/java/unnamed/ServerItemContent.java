/*
 * Holds the five values one server's card needs. When Compose calls it with an item scope,
 * composer and change mask, it casts those three untyped arguments to their real types and hands
 * everything to ServersPageKt.serverItem.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteServer;
import de.dalbevik.needafile.servers.ServersPageKt;

/** The servers page's item of one server: its card. */
@SuppressWarnings("rawtypes")
public final class ServerItemContent implements kotlin.jvm.functions.Function3 {
    private final Modifier modifier;
    private final RemoteServer server;
    private final BodyBuilder onOpen;
    private final BodyBuilder onOpenLan;
    private final BodyBuilder onEdit;

    public ServerItemContent(Modifier modifier, RemoteServer server, BodyBuilder onOpen, BodyBuilder onOpenLan, BodyBuilder onEdit, byte kind) {
        this.modifier = modifier;
        this.server = server;
        this.onOpen = onOpen;
        this.onOpenLan = onOpenLan;
        this.onEdit = onEdit;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return ServersPageKt.serverItem(modifier, server, onOpen, onOpenLan, onEdit, (ItemScope) scope, (Composer) composer, (Integer) changed);
    }
}
