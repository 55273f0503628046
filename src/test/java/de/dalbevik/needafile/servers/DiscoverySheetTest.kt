/*
 * Renders the discovery sheet alone in a bare activity, feeds it one service as if network service
 * discovery had found it, and checks that tapping its row passes exactly that server to the pick
 * callback. The WS-Discovery probe target is first pointed at a loopback socket that never
 * answers, so no WS-Discovery reply can add entries.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.discovery.DiscoveredServer
import de.dalbevik.needafile.discovery.WsDiscovery
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class DiscoverySheetTest {
    /** A server found on the network while the sheet is open is listed, and tapping it hands it on. */
    @Test
    fun foundServerIsListedAndPicked() {
        // The socket takes a free loopback port and is closed by use when the block ends, whether
        // the test passes or fails.
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { responder ->
            WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), responder.localPort)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val harness = StartHarness()
            val picked = mutableListOf<DiscoveredServer>()
            // The first lambda records each pick; the second callback is left empty.
            activity.setContent { DalbevikTheme(ThemeSettings()) { DiscoverySheet({ picked += it }, {}) } }
            harness.settle(activity)
            // The announced service type _sftp-ssh._tcp must come out as type sftp in the pick, as
            // the assertion below expects.
            harness.nsd("_sftp-ssh._tcp/Box/127.0.0.1/2222")
            // Settling again lets the new entry reach the list before it is photographed and
            // tapped.
            harness.settle(activity)
            harness.png(activity, "discovery")
            harness.tap(activity, "Box")
            // Exactly one pick is expected, carrying the announced name, the mapped type, the host
            // and the port.
            assertEquals(listOf("Box sftp 127.0.0.1 2222"), picked.map { "${it.name} ${it.type} ${it.host} ${it.port}" })
        }
    }
}
