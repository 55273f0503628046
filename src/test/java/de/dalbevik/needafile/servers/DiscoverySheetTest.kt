package de.dalbevik.needafile.servers

import android.app.Application
import android.content.Context
import android.net.nsd.NsdServiceInfo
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNsdManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class DiscoverySheetTest {
    /** A server found on the network while the sheet is open is listed, and tapping it hands it on. */
    @Test
    fun foundServerIsListedAndPicked() {
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { responder ->
            WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), responder.localPort)
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val harness = StartHarness()
            val picked = mutableListOf<DiscoveredServer>()
            activity.setContent { DalbevikTheme(ThemeSettings()) { DiscoverySheet({ picked += it }, {}) } }
            harness.settle(activity)
            val nsd = Shadow.extract<ShadowNsdManager>(activity.getSystemService(Context.NSD_SERVICE))
            val box = NsdServiceInfo().apply {
                serviceName = "Box"
                serviceType = "_sftp-ssh._tcp"
                port = 2222
                hostAddresses = listOf(InetAddress.getByName("127.0.0.1"))
            }
            nsd.getDiscoveryListeners("_sftp-ssh._tcp")!!.single().onServiceFound(box)
            nsd.getServiceInfoCallbacks(box)!!.single().onServiceUpdated(box)
            harness.settle(activity)
            harness.png(activity, "discovery")
            harness.tap(activity, "Box")
            assertEquals(listOf("Box sftp 127.0.0.1 2222"), picked.map { "${it.name} ${it.type} ${it.host} ${it.port}" })
        }
    }
}
