/*
 * Runs one SMB manager against a real samba server on loopback through a whole round: listing
 * shares, browsing, creating, uploading, renaming, downloading, a ranged read and deleting. Each
 * step works on what the step before it left behind. Server paths start with the share name, so
 * "/data/..." maps to the server's shared root folder on disk, and the assertions read that folder
 * directly to check what the manager did.
 */
package de.dalbevik.needafile.remote

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class SmbManagerTest {
    @get:Rule val temp = TemporaryFolder()

    @Test
    fun listsSharesThenBrowsesAndTransfers() {
        // use stops the server process and removes its folder even when an assertion fails.
        TestServers.smb().use { smb ->
            File(smb.root, "hello.txt").writeText("hello")
            val manager = SmbManager(TestServers.smbServer(smb.port))
            try {
                // At "/" the listing holds the shares rather than files, and the configured share
                // "data" shows up as a directory.
                assertTrue(manager.listFiles("/").any { it.name == "data" && it.isDirectory })
                assertEquals(listOf("hello.txt"), manager.listFiles("/data").map { it.name })
                assertEquals("/data/docs", manager.createFolder("/data", "docs"))
                val local = File(temp.newFolder(), "notes.txt").apply { writeText("remote notes") }
                manager.upload(listOf(local), "/data/docs", { false }) {}
                assertEquals("remote notes", File(smb.root, "docs/notes.txt").readText())
                assertEquals("/data/docs/renamed.txt", manager.rename("/data/docs/notes.txt", "renamed.txt"))
                val entry = manager.listFiles("/data/docs").single()
                // 12 is the byte length of "remote notes", the text uploaded under the old name.
                assertEquals(12L, entry.size)
                val down = temp.newFolder()
                manager.download(listOf(entry), down, { false }) {}
                assertEquals("remote notes", File(down, "renamed.txt").readText())
                // The read starts at offset 2, so "hello" yields "llo", and a path that does not
                // exist gives null for its size.
                manager.openTransfer().use { transfer ->
                    transfer.read("/data/hello.txt", 2) { assertEquals("llo", it.readBytes().decodeToString()) }
                    assertNull(transfer.sizeOf("/data/missing"))
                }
                // Deleting the folder also removes the renamed file inside it, which the next line
                // checks on disk.
                manager.delete(listOf("/data/docs"))
                assertTrue(!File(smb.root, "docs").exists())
            } finally {
                // Closed in finally, so the connection is released before the server stops at the
                // end of use.
                manager.close()
            }
        }
    }
}
