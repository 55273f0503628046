/*
 * Lets WsDiscovery report each found computer through a two-string callback, which forwards the
 * name and host to ServerDiscovery together with the bound discovery instance.
 */
package unnamed;

import de.dalbevik.needafile.discovery.ServerDiscovery;

/** The app's lambda handed to WsDiscovery: kind 4 reports a found computer (ServerDiscovery.reportWindowsComputer). */
public final class WsCallback implements kotlin.jvm.functions.Function2<String, String, kotlin.Unit> {
    private final ServerDiscovery discovery;
    private final byte kind;

    public WsCallback(ServerDiscovery discovery, byte kind) {
        this.discovery = discovery;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(String name, String host) {
        ServerDiscovery.reportWindowsComputer(discovery, name, host);
        // Returns Unit.INSTANCE because a Kotlin Function2 returning Unit still has to return an
        // object on the JVM.
        return kotlin.Unit.INSTANCE;
    }
}
