/*
 * Mutable box for one RemoteServer; it starts null, and getServer returns whatever setServer last
 * stored, null included.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.needafile.remote.RemoteServer;

final class LastServer {
    private RemoteServer server;

    public LastServer() {
    }

    public final RemoteServer getServer() {
        return this.server;
    }

    public final void setServer(RemoteServer remoteServer) {
        this.server = remoteServer;
    }
}
