package unnamed;

import de.dalbevik.needafile.discovery.DiscoveredServer;
import de.dalbevik.needafile.discovery.ServerDiscovery;

/** The app's runnable lambda: kind 13 delivers a found server on the main thread (ServerDiscovery.deliverReport). */
public final class ReportRunnable implements Runnable {
    private final ServerDiscovery discovery;
    private final DiscoveredServer server;
    private final byte kind;

    public ReportRunnable(ServerDiscovery discovery, DiscoveredServer server, byte kind) {
        this.discovery = discovery;
        this.server = server;
        this.kind = kind;
    }

    @Override
    public void run() {
        ServerDiscovery.deliverReport(discovery, server);
    }
}
