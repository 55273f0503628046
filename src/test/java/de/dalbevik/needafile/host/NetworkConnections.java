/*
 * Host part (Robolectric): stands in for Network.openConnection, whose framework code resolves
 * names through libcore's InetAddress.getAllByNameOnNet, which the JVM lacks (NoSuchMethodError).
 * The connection is the JVM's own, as the device opens it on that network. The rest of
 * Robolectric's ShadowNetwork (bound sockets) stays. Registered in robolectric.properties.
 */
package de.dalbevik.needafile.host;

import android.net.Network;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;

@Implements(Network.class)
public class NetworkConnections extends ShadowNetwork {
    @Implementation
    protected URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
