/*
 * Runs TransferManager end to end against a local SFTP server from TestServers, and runs its
 * TransferService under Robolectric. Before each test an SFTP listener is set up to record every
 * read and to drop the session once at breakAt, the server is registered with its host key
 * trusted, and a Finished listener is added. After each test the transfer is ended, the listener
 * removed and the server stopped. A test calls TransferManager.start, then runService to run the
 * service it started, then pause, resume or cancel, waiting with idleUntil. reads, breakAt and
 * readsBeforeBreak are written on the server's threads and read by the assertions.
 */
package de.dalbevik.needafile.transfer

import android.app.Application
import android.app.NotificationManager
import android.net.ConnectivityManager
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestServers
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.buildRemotePath
import de.dalbevik.needafile.security.KnownHosts
import org.apache.sshd.server.SshServer
import org.apache.sshd.server.session.ServerSession
import org.apache.sshd.sftp.server.FileHandle
import org.apache.sshd.sftp.server.SftpEventListener
import org.apache.sshd.sftp.server.SftpSubsystemFactory
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet
class TransferManagerTest {
    @get:Rule val temp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var root: File
    private lateinit var sshd: SshServer
    private lateinit var serverId: String
    private val finished = mutableListOf<TransferManager.Event.Finished>()
    /**
     * Keeps only Finished events. TransferManager is called through its type name, so the listener
     * is removed after each test.
     */
    private val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }

    /** The files and offsets the server was asked to read; at [breakAt] of big.bin it drops the connection, once. */
    private val reads = Collections.synchronizedList(mutableListOf<Pair<String, Long>>())
    /**
     * Long.MAX_VALUE means no break. A test lowers it before starting a transfer.
     */
    @Volatile private var breakAt = Long.MAX_VALUE
    /**
     * The size of reads at the moment of the break, including the read that caused it; it stays -1
     * if no break happened.
     */
    @Volatile private var readsBeforeBreak = -1

    @Before
    fun startServer() {
        de.dalbevik.needafile.remote.TestKeyStore.install()
        root = temp.newFolder("server")
        sshd = TestServers.sftp(root)
        (sshd.subsystemFactories.single() as SftpSubsystemFactory).addSftpEventListener(object : SftpEventListener {
            override fun reading(session: ServerSession, remoteHandle: String, localHandle: FileHandle, offset: Long,
                data: ByteArray, dataOffset: Int, dataLen: Int) {
                val name = localHandle.file.fileName.toString()
                reads += name to offset
                // Resetting breakAt first makes the drop happen once. The session is then closed
                // at once, as a network break would be.
                if (name == "big.bin" && offset >= breakAt) { breakAt = Long.MAX_VALUE; readsBeforeBreak = reads.size; session.close(true) }
            }
        })
        val server = TestServers.sftpServer(sshd.port)
        RemoteServersStore.add(context, listOf(server))
        serverId = server.id
        val key = sshd.keyPairProvider.loadKeys(null).first().public
        KnownHosts(context).trust("127.0.0.1", sshd.port, KnownHosts.HostKey.of(key))
        TransferManager.addListener(listener)
    }

    @After
    fun stopServer() {
        endTransfer()
        TransferManager.removeListener(listener)
        sshd.stop(true)
    }

    /** Runs the service that TransferManager started and the main looper until [done]. */
    private fun runService(done: () -> Boolean = { finished.isNotEmpty() }): TransferService {
        // Takes the start intent that TransferManager.start sent, which the shadow application
        // recorded, and checks that it targets TransferService.
        val started = shadowOf(context).nextStartedService
        assertEquals(TransferService::class.java.name, started.component!!.className)
        // Creates the service and delivers that intent with start id 1.
        val service = Robolectric.buildService(TransferService::class.java, started).create().startCommand(0, 1).get()
        idleUntil(done)
        return service
    }

    /**
     * Fails with an IllegalStateException and this message if awaitUntil does not see done become
     * true.
     */
    private fun idleUntil(done: () -> Boolean) = check(awaitUntil(done = done)) { "the transfer did not get there" }

    private fun remoteFolder(name: String) = FileEntry(buildRemotePath(serverId, "/$name"), isDirectory = true)

    @Test
    fun aDownloadPausesResumesAndContinuesFromItsByteOffsetAfterABreak() {
        // A repeating byte pattern over 1.5 MB, so that bytes landing at the wrong offset make the
        // final comparison fail.
        val data = ByteArray(1_500_000) { (it % 253).toByte() }
        File(root, "photos").mkdirs()
        File(root, "photos/big.bin").writeBytes(data)
        File(root, "photos/note.txt").writeText("note")
        val local = temp.newFolder("local")
        // Drops the connection at the first read of big.bin at or past 512 KiB.
        breakAt = 512 * 1024

        assertTrue(TransferManager.start(context, listOf(remoteFolder("photos")), local.path))
        assertTrue(TransferManager.canPause)
        // Paused before the service has run, so the service starts in the paused state.
        TransferManager.pause()
        val service = runService { TransferManager.state == TransferManager.TransferState.PAUSED }
        // Nothing has been read yet: the pause held before the first byte.
        assertTrue(reads.isEmpty())

        // Resumed, it copies until the server drops the connection, then waits to retry.
        TransferManager.resume()
        idleUntil { TransferManager.state == TransferManager.TransferState.WAITING }
        assertNotNull(TransferManager.problem)
        // A network that comes back ends the wait at once.
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        // Calls onAvailable with the active network on every registered network callback.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        idleUntil { finished.isNotEmpty() }

        assertNull(finished.single().error)
        assertArrayEquals(data, File(local, "photos/big.bin").readBytes())
        assertEquals("note", File(local, "photos/note.txt").readText())
        // The second connection went on from the bytes that had arrived, not from the start.
        assertTrue(reads.drop(readsBeforeBreak).first { it.first == "big.bin" }.second > 0)
        // The progress notification gives way to the result, and the service stops.
        assertNotNull(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.singleOrNull())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun aCancelledUploadEndsWithoutItsPartialFile() {
        val local = temp.newFolder("music")
        // 300000 bytes of zeros to upload into /inbox on the server.
        File(local, "song.mp3").writeBytes(ByteArray(300_000))
        File(root, "inbox").mkdirs()

        assertTrue(TransferManager.start(context, listOf(FileEntry(local.path, isDirectory = true)), buildRemotePath(serverId, "/inbox")))
        TransferManager.pause()
        runService { TransferManager.state == TransferManager.TransferState.PAUSED }
        // Cancelled while paused, before any data has been sent.
        TransferManager.cancel()
        idleUntil { finished.isNotEmpty() }

        assertTrue(finished.single().error is TransferCancelledException)
        // No partial file is left on the server.
        assertFalse(File(root, "inbox/music/song.mp3").exists())
        assertFalse(TransferManager.isRunning)
    }
}
