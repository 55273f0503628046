/*
 * Checks ServerDiscovery against Robolectric's shadow NsdManager and a loopback UDP socket set as
 * WsDiscovery.probeTarget. The first test feeds services to the shadow's listeners and callbacks,
 * and expects each server reported once with its protocol name. It also expects everything to be
 * unregistered on stop. The second test marks only the last network as Wi-Fi and reads the
 * WS-Discovery probe. It then answers with a ProbeMatch and expects a Resolve in return. Reports
 * are collected in found, and tearDown stops discovery and closes the socket.
 */
package de.dalbevik.needafile.discovery

import de.dalbevik.needafile.WAIT_MILLIS
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNsdManager

@RunWith(RobolectricTestRunner::class)
class ServerDiscoveryTest {
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Port 0 picks a free port; the timeout makes a missing packet fail receive instead of hanging
     * the test.
     */
    private val responder = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = WAIT_MILLIS.toInt() }
    private val found = mutableListOf<DiscoveredServer>()
    /**
     * Lazy, so it is built on first use, after init has pointed WsDiscovery at the responder.
     */
    private val discovery by lazy { ServerDiscovery(context) { found += it } }

    init {
        // JUnit builds a new instance per test, so the target is set before each test's discovery
        // starts.
        WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), responder.localPort)
    }

    @After
    fun tearDown() {
        discovery.stop()
        responder.close()
    }

    private fun nsd() = Shadow.extract<ShadowNsdManager>(context.getSystemService(Context.NSD_SERVICE))

    private fun service(name: String, port: Int, path: String?) = NsdServiceInfo().apply {
        serviceName = name
        serviceType = "_ssh._tcp"
        this.port = port
        // Both an IPv6 and an IPv4 loopback are given; the expected reports carry 127.0.0.1.
        hostAddresses = listOf(InetAddress.getByName("::1"), InetAddress.getByName("127.0.0.1"))
        // The path is padded with spaces, and the report below carries it trimmed to "/home".
        if (path != null) setAttribute("path", " $path ")
    }

    @Test
    fun browsesEveryServiceTypeAndReportsEachServerOnce() {
        discovery.start()
        val types = listOf("_smb._tcp", "_sftp-ssh._tcp", "_ssh._tcp", "_webdavs._tcp", "_webdav._tcp", "_ftp._tcp")
        // Each of the six types has exactly one discovery listener.
        types.forEach { assertEquals(it, 1, nsd().getDiscoveryListeners(it)!!.size) }

        val box = service("Box", 2222, "/home")
        nsd().getDiscoveryListeners("_ssh._tcp")!!.single().onServiceFound(box)
        val callback = nsd().getServiceInfoCallbacks(box)!!.single()
        callback.onServiceUpdated(box)
        // A second update for the same service must not add Box to found again.
        callback.onServiceUpdated(box)
        val dav = service("Dav", 80, null)
        nsd().getDiscoveryListeners("_webdav._tcp")!!.single().onServiceFound(dav)
        nsd().getServiceInfoCallbacks(dav)!!.single().onServiceUpdated(dav)
        // Idling the main looper delivers reports posted to it before found is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf(
                DiscoveredServer("Box", "sftp", "127.0.0.1", 2222, "/home", true),
                DiscoveredServer("Dav", "webdav", "127.0.0.1", 80, "", false),
            ),
            found,
        )
        discovery.stop()
        types.forEach { assertTrue(nsd().getDiscoveryListeners(it).isNullOrEmpty()) }
        // stop also drops the service info callback registered for Box.
        assertTrue(nsd().getServiceInfoCallbacks(box).isNullOrEmpty())
    }

    @Test
    fun probesForComputersOnTheLocalNetworkAndResolvesThem() {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val networks = connectivity.allNetworks
        networks.forEachIndexed { index, network ->
            val transport = if (index == networks.lastIndex) NetworkCapabilities.TRANSPORT_WIFI else NetworkCapabilities.TRANSPORT_CELLULAR
            shadowOf(connectivity).setNetworkCapabilities(network, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
        }
        discovery.start()
        val packet = DatagramPacket(ByteArray(65536), 65536)
        // Blocks until the probe arrives or the socket timeout fails the test.
        responder.receive(packet)
        val probe = String(packet.data, 0, packet.length)
        assertTrue(probe, probe.contains("<wsa:To>urn:schemas-xmlsoap-org:ws:2005:04:discovery</wsa:To>"))
        assertTrue(probe, probe.contains("<wsa:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</wsa:Action>"))
        assertTrue(probe, Regex("<wsa:MessageID>urn:uuid:[0-9a-f-]{36}</wsa:MessageID>").containsMatchIn(probe))
        // The probe socket was bound to the Wi-Fi network once.
        assertEquals(1, shadowOf(networks.last()).boundSocketCount())

        // A computer answers without an address this app takes: it is asked to resolve itself.
        val match = """<?xml version="1.0"?><s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope"
            xmlns:a="http://schemas.xmlsoap.org/ws/2004/08/addressing" xmlns:d="http://schemas.xmlsoap.org/ws/2005/04/discovery"
            xmlns:p="http://schemas.microsoft.com/windows/pub/2005/07"><s:Body><d:ProbeMatches><d:ProbeMatch>
            <a:EndpointReference><a:Address>urn:uuid:1&lt;2</a:Address></a:EndpointReference>
            <d:Types>wsdp:Device${"\n"}p:Computer</d:Types><d:XAddrs>ftp://127.0.0.1/</d:XAddrs>
            </d:ProbeMatch></d:ProbeMatches></s:Body></s:Envelope>""".toByteArray()
        // The reply goes to the address and port the probe came from.
        responder.send(DatagramPacket(match, match.size, packet.socketAddress))
        var resolve: String
        // Repeated probes are skipped until the first other message, which must be the Resolve.
        do {
            responder.receive(packet)
            resolve = String(packet.data, 0, packet.length)
        } while (resolve.contains("/Probe<"))
        assertTrue(resolve, resolve.contains("<wsa:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/Resolve</wsa:Action>"))
        // The endpoint address comes back with the same escaping it had in the match.
        assertTrue(resolve, resolve.contains("<wsa:Address>urn:uuid:1&lt;2</wsa:Address>"))
    }
}
