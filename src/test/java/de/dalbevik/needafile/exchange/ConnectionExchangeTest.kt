/*
 * Checks that encoding and then decoding shared connections drops incomplete ones, and that an
 * import plan adds only connections not already saved while counting the ones it skips.
 */
package de.dalbevik.needafile.exchange

import de.dalbevik.needafile.remote.RemoteServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class) // org.json is Android's
class ConnectionExchangeTest {
    private val alice = SharedConnection("Box", "box.lan", 22, "alice", SharedConnection.Auth.PASSWORD, password = "pw")

    @Test
    fun sharedConnectionsComeBackAndImportOnlyNewCompleteOnes() {
        // The same login on another host but with an empty password, so it counts as incomplete.
        val incomplete = alice.copy(host = "other.lan", password = "")
        val decoded = ConnectionExchange.decode(ConnectionExchange.encode(listOf(alice, incomplete))) as ConnectionExchange.Decoded.Connections
        assertEquals(listOf(alice), decoded.connections) // incomplete connections are not shared

        // BOX.lan matches box.lan despite case, so alice counts as existing. Bob is added with the
        // root path, and the incomplete connection is only counted.
        val plan = ConnectionImport.plan(
            existing = listOf(RemoteServer(host = "BOX.lan", port = 22, username = "alice")),
            incoming = listOf(alice, alice.copy(username = "bob"), incomplete),
            pinned = { _, _ -> null },
        )
        assertEquals(listOf("bob"), plan.added.map { it.username })
        assertEquals("/", plan.added.single().initialPath)
        assertEquals(1, plan.existing)
        assertEquals(1, plan.incomplete)
    }
}
