package de.dalbevik.needafile.servers

import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.WAIT_MILLIS
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.discovery.WsDiscovery
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlin.concurrent.thread

/** Issue 18: a computer that a WS-Discovery responder on this machine announces is listed in the editor's "Servers nearby" and fills it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NearbyComputersTest {
    @Test
    fun announcedComputerIsListedAndFillsTheEditor() {
        TestKeyStore.install()
        ShadowEnvironment.addExternalDir("emulated")
        val responder = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = WAIT_MILLIS.toInt() }
        WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), responder.localPort)
        // Its name can't be asked for: nothing listens on the port it gives, so the list shows its address.
        val closedPort = ServerSocket(0).use { it.localPort }
        thread {
            val packet = DatagramPacket(ByteArray(65536), 65536)
            responder.receive(packet)
            val match = """<?xml version="1.0"?><s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope"
                xmlns:a="http://schemas.xmlsoap.org/ws/2004/08/addressing" xmlns:d="http://schemas.xmlsoap.org/ws/2005/04/discovery"
                xmlns:p="http://schemas.microsoft.com/windows/pub/2005/07"><s:Body><d:ProbeMatches><d:ProbeMatch>
                <a:EndpointReference><a:Address>urn:uuid:7</a:Address></a:EndpointReference><d:Types>wsdp:Device p:Computer</d:Types>
                <d:XAddrs>http://127.0.0.1:$closedPort/7</d:XAddrs></d:ProbeMatch></d:ProbeMatches></s:Body></s:Envelope>""".toByteArray()
            responder.send(DatagramPacket(match, match.size, packet.socketAddress))
        }
        try {
            val harness = StartHarness()
            val activity = harness.startHome(File(StorageVolumes.INSTANCE.internalPath, "Start").apply { mkdirs() })
            repeat(3) { harness.settle(activity); harness.pause(50) }
            harness.tap(activity, "Servers")
            harness.tap(activity, "Add server")
            harness.tap(activity, "Servers nearby")
            awaitUntil({ harness.settle(activity) }) { "127.0.0.1" in harness.texts(activity) }
            harness.png(activity, "nearby")
            harness.tap(activity, "127.0.0.1")
            harness.tap(activity, "Save")
            val server = RemoteServersStore.getServers(activity).single()
            assertEquals(listOf("smb", "127.0.0.1", 445), listOf(server.type, server.host, server.port))
        } finally {
            responder.close()
        }
    }
}
