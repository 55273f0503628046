package de.dalbevik.needafile.servers

import com.sun.net.httpserver.HttpServer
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
import kotlin.concurrent.thread

/** Issue 18: a computer that a WS-Discovery responder on this machine announces is listed by its name in the editor's "Servers nearby" and fills it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class NearbyComputersTest {
    @Test
    fun announcedComputerIsListedAndFillsTheEditor() {
        TestKeyStore.install()
        ShadowEnvironment.addExternalDir("emulated")
        // soTimeout makes the responder thread's receive give up after WAIT_MILLIS, throwing
        // instead of blocking forever if no probe arrives.
        val responder = DatagramSocket(0, InetAddress.getLoopbackAddress()).apply { soTimeout = WAIT_MILLIS.toInt() }
        // The probe target is redirected before the editor is opened, so its probes reach this
        // socket.
        WsDiscovery.probeTarget = InetSocketAddress(InetAddress.getLoopbackAddress(), responder.localPort)
        // Its endpoint answers the name request as a Windows computer does: NAME/Workgroup:GROUP.
        val endpoint = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // The context path /7 must match the path in the XAddrs URL that the responder sends
            // below.
            createContext("/7") { exchange ->
                val body = """<s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope" xmlns:p="http://schemas.microsoft.com/windows/pub/2005/07">
                    <s:Body><p:Computer>STUDIO/Workgroup:HOME</p:Computer></s:Body></s:Envelope>""".toByteArray()
                // The request body is drained before replying; its content is not checked.
                exchange.requestBody.readBytes()
                // The exact body length is declared, so the client reads a fixed-size response.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // The thread answers one probe and then ends, so any later probe goes unanswered.
        thread {
            val packet = DatagramPacket(ByteArray(65536), 65536)
            responder.receive(packet)
            val match = """<?xml version="1.0"?><s:Envelope xmlns:s="http://www.w3.org/2003/05/soap-envelope"
                xmlns:a="http://schemas.xmlsoap.org/ws/2004/08/addressing" xmlns:d="http://schemas.xmlsoap.org/ws/2005/04/discovery"
                xmlns:p="http://schemas.microsoft.com/windows/pub/2005/07"><s:Body><d:ProbeMatches><d:ProbeMatch>
                <a:EndpointReference><a:Address>urn:uuid:7</a:Address></a:EndpointReference><d:Types>wsdp:Device p:Computer</d:Types>
                <d:XAddrs>http://127.0.0.1:${endpoint.address.port}/7</d:XAddrs></d:ProbeMatch></d:ProbeMatches></s:Body></s:Envelope>""".toByteArray()
            // The match goes back to the address and port the probe came from, which is the app's
            // own socket.
            responder.send(DatagramPacket(match, match.size, packet.socketAddress))
        }
        try {
            val harness = StartHarness()
            // The home screen starts in a Start folder under internal storage, created first if
            // missing.
            val activity = harness.startHome(File(StorageVolumes.INSTANCE.internalPath, "Start").apply { mkdirs() })
            // Three settle-and-pause rounds give the home screen time to come up before the first
            // tap.
            repeat(3) { harness.settle(activity); harness.pause(50) }
            harness.tap(activity, "Servers")
            harness.tap(activity, "Add server")
            harness.tap(activity, "Servers nearby")
            // The reply and the name request are handled off the test thread, so the screen is
            // settled repeatedly until STUDIO is shown.
            awaitUntil({ harness.settle(activity) }) { "STUDIO" in harness.texts(activity) }
            harness.png(activity, "nearby")
            harness.tap(activity, "STUDIO")
            harness.tap(activity, "Save")
            val server = RemoteServersStore.getServers(activity).single()
            // The announced computer becomes an SMB entry on the responder's host with port 445.
            assertEquals(listOf("smb", "127.0.0.1", 445), listOf(server.type, server.host, server.port))
        } finally {
            // Closing here releases the UDP port even when an assertion above failed.
            responder.close()
            endpoint.stop(0)
        }
    }
}
