/*
 * Tests resumable copying through FolderServer, a ServerFileSystem backed by a local folder whose
 * transfer connection can break once partway through a read. Each test builds a server tree in a
 * TemporaryFolder and runs ResumableCopy with the retrying control, or ServerMove. It then checks
 * the files on disk, the retry count and, for downloads, the offsets the server was asked to read.
 * breakAfter and reads are shared between the transfer and the assertions, so breakAfter has to be
 * set before a transfer starts. The last test checks which exceptions isConnectionProblem treats
 * as retryable.
 */
package de.dalbevik.needafile.transfer

import android.app.Application
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.remote.ServerFileSystem
import de.dalbevik.needafile.remote.TransferConnection
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile

/** A server whose files lie in a local folder; its connections can break after a number of bytes. */
class FolderServer(private val root: File) : ServerFileSystem {
    /** Bytes a read of a larger file hands out before the connection breaks, once; null: it never breaks. */
    @Volatile var breakAfter: Long? = null
    /** The offsets asked of each path read. */
    val reads = java.util.Collections.synchronizedList(mutableListOf<Pair<String, Long>>())

    /**
     * Server paths start with '/', so the slash is trimmed before resolving them under root.
     */
    private fun file(path: String) = File(root, path.trimStart('/'))
    /**
     * The inverse of file: the entry's path is root-relative with a leading '/', so for example
     * root/docs/big.bin becomes "/docs/big.bin".
     */
    private fun entry(f: File) = BrowserFile(f.name, "/" + f.relativeTo(root).path, f.isDirectory, f.length(), f.lastModified())

    override fun testConnection() {}
    /**
     * A missing folder yields an empty list. Sorting by name makes the order of the walk, and of
     * reads, fixed.
     */
    override fun listFiles(path: String) = file(path).listFiles().orEmpty().sortedBy { it.name }.map(::entry)
    override fun createFolder(parentPath: String, name: String) = entry(File(file(parentPath), name).apply { mkdirs() }).path
    override fun delete(paths: List<String>, onDeleted: (String) -> Unit) =
        paths.forEach { file(it).deleteRecursively(); onDeleted(it) }
    /**
     * A failed rename throws here instead of passing unnoticed.
     */
    override fun move(fromPath: String, toPath: String) { check(file(fromPath).renameTo(file(toPath))) }
    /**
     * The whole-list upload and download fail if called; the resumable paths go through
     * openTransfer.
     */
    override fun upload(localFiles: List<File>, remoteFolder: String, isCancelled: () -> Boolean, onProgress: (TransferProgress) -> Unit) =
        throw UnsupportedOperationException()
    override fun download(files: List<BrowserFile>, localFolder: File, isCancelled: () -> Boolean, onProgress: (TransferProgress) -> Unit) =
        throw UnsupportedOperationException()
    override fun close() {}

    override fun openTransfer() = object : TransferConnection {
        // Tells the caller that a write may carry on at an offset, which the write below supports.
        override val canContinueWrite = true
        override fun list(path: String) = listFiles(path)
        override fun makeFolder(path: String) { file(path).mkdirs() }
        override fun deleteFile(path: String) { file(path).delete() }
        // Null for a missing path or a folder, and the length for a file.
        override fun sizeOf(path: String) = file(path).takeIf { it.isFile }?.length()
        override fun read(path: String, offset: Long, consume: (InputStream) -> Unit) {
            reads += path to offset
            // Taken under the server lock, so only one read claims the break, and only when the
            // file is longer than breakAfter. For example, with breakAfter at 131072, big.bin
            // (300000 bytes) breaks, while small.txt (5 bytes) does not and leaves breakAfter set.
            val limit = synchronized(this@FolderServer) {
                breakAfter?.takeIf { file(path).length() > it }?.also { breakAfter = null }
            }
            // The stream skips to the offset, so a later read delivers only the rest of the file.
            file(path).inputStream().use { input ->
                input.skip(offset)
                var given = 0L
                consume(object : FilterInputStream(input) {
                    override fun read(b: ByteArray, off: Int, len: Int): Int {
                        // Throws on the first read call after limit bytes have been handed out, so
                        // the consumer keeps at least limit bytes before the break.
                        if (limit != null && given >= limit) throw IOException("connection lost")
                        return super.read(b, off, len).also { if (it > 0) given += it }
                    }
                })
            }
        }
        override fun write(path: String, offset: Long, length: Long, lastModified: Long, writeBody: (OutputStream) -> Unit) {
            // Cuts the file to offset, creating it if missing, so bytes past a resume point are
            // dropped; offset 0 empties it.
            RandomAccessFile(file(path), "rw").use { it.setLength(offset) }
            // Opened in append mode, so the body is written starting at offset.
            java.io.FileOutputStream(file(path), true).use(writeBody)
        }
        override fun close() {}
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet
class ResumableCopyTest {
    @get:Rule val temp = TemporaryFolder()

    /** Waits out every I/O error at once, as TransferManager does once its backoff has passed. */
    private val retrying = object : TransferControl {
        // Counts the calls to awaitRetry, one for each lap that had to be repeated.
        var retries = 0
        override fun checkpoint() {}
        override fun shouldWaitFor(th: Throwable) = th is IOException
        // Returns at once, so a retry starts without waiting.
        override fun awaitRetry(th: Throwable?, j: Long) { retries++ }
    }

    @Test
    fun aBrokenDownloadContinuesFromTheBytesItHas() {
        val serverRoot = temp.newFolder("server")
        // A repeating byte pattern: a chunk written at the wrong offset changes the content, and
        // assertArrayEquals catches it.
        val data = ByteArray(300_000) { (it % 251).toByte() }
        File(serverRoot, "docs").mkdirs()
        File(serverRoot, "docs/big.bin").writeBytes(data)
        File(serverRoot, "docs/small.txt").writeText("small")
        // Breaks the first read of big.bin after 128 KiB.
        val server = FolderServer(serverRoot).apply { breakAfter = 128 * 1024 }
        val local = temp.newFolder("local")

        // The root listing holds only "docs"; the copy descends from there.
        val files = ResumableCopy.download(server, server.listFiles("/"), local, retrying) {}

        assertEquals(1, retrying.retries)
        assertArrayEquals(data, File(local, "docs/big.bin").readBytes())
        assertEquals("small", File(local, "docs/small.txt").readText())
        // Two entries come back, one for each file, and the folder itself is not among them.
        assertEquals(2, files.size)
        // The second lap asked the server for the rest only.
        assertEquals(listOf(0L, 128L * 1024), server.reads.filter { it.first == "/docs/big.bin" }.map { it.second })
    }

    @Test
    fun uploadsATreeAndServerMoveMergesFolders() {
        val serverRoot = temp.newFolder("server")
        val local = temp.newFolder("photos")
        File(local, "2024").mkdirs()
        File(local, "2024/a.jpg").writeText("a")
        val server = FolderServer(serverRoot)
        File(serverRoot, "inbox").mkdirs()

        // The local folder arrives under /inbox by its own name, keeping its subfolders.
        ResumableCopy.upload(server, listOf(local), "/inbox", retrying) {}
        assertEquals("a", File(serverRoot, "inbox/photos/2024/a.jpg").readText())

        File(serverRoot, "archive/photos/2023").mkdirs()
        File(serverRoot, "archive/photos/2024").mkdirs()
        File(serverRoot, "archive/photos/2024/a.jpg").writeText("old")
        // Moving "photos" into /archive, where a "photos" folder already exists, merges the two.
        // The file of the same name is replaced, the folder only in the archive stays, and /inbox
        // is left empty.
        ServerMove.run(server, server.listFiles("/inbox"), "/archive", { false }) {}
        assertEquals("a", File(serverRoot, "archive/photos/2024/a.jpg").readText())
        assertTrue(File(serverRoot, "archive/photos/2023").isDirectory)
        assertTrue(File(serverRoot, "inbox").list()!!.isEmpty())
        // Moving entries into the folder they already lie in leaves them there.
        ServerMove.run(server, server.listFiles("/archive"), "/archive", { false }) {}
        assertEquals("a", File(serverRoot, "archive/photos/2024/a.jpg").readText())
    }

    @Test
    fun aWalkThatBreaksIsWalkedAfreshOnTheNextLap() {
        val serverRoot = temp.newFolder("server")
        File(serverRoot, "a").mkdirs()
        File(serverRoot, "a/x.txt").writeText("x")
        File(serverRoot, "b").mkdirs()
        File(serverRoot, "b/y.txt").writeText("y")
        val folders = FolderServer(serverRoot)
        var breaks = 1
        // Delegates everything to folders except the transfer connection's list, which fails once
        // for "/b".
        val server = object : ServerFileSystem by folders {
            override fun openTransfer() = object : TransferConnection by folders.openTransfer() {
                override fun list(path: String) =
                    if (path == "/b" && breaks-- > 0) throw IOException("connection lost") else folders.listFiles(path)
            }
        }

        val files = ResumableCopy.download(server, folders.listFiles("/"), temp.newFolder("local"), retrying) {}

        // One retry, and two files rather than three, so x.txt from "/a" was not counted twice
        // after the walk started again.
        assertEquals(1, retrying.retries)
        assertEquals(2, files.size)
    }

    @Test
    fun retriesBrokenConnectionsAndSmbSessionsOnly() {
        // Builds the converted exception for an SMB read that failed with the given status.
        fun smb(status: com.hierynomus.mserref.NtStatus) = unnamed.SmbStatusException.convert(
            com.hierynomus.mssmb2.SMBApiException(status.value, com.hierynomus.mssmb2.SMB2MessageCommandCode.SMB2_READ, "read", null))
        // The socket error is found as the cause of a plain IOException.
        assertTrue(isConnectionProblem(IOException("read", java.net.SocketException("reset"))))
        assertTrue(isConnectionProblem(smb(com.hierynomus.mserref.NtStatus.STATUS_NETWORK_SESSION_EXPIRED)))
        assertFalse(isConnectionProblem(smb(com.hierynomus.mserref.NtStatus.STATUS_ACCESS_DENIED)))
        // Cancellation is not a connection problem, even with a socket error as its cause.
        assertFalse(isConnectionProblem(de.dalbevik.needafile.remote.TransferCancelledException().apply { initCause(java.net.SocketException()) }))
        // A plain IOException without a connection cause is not retried.
        assertFalse(isConnectionProblem(IOException("disk full")))
    }
}
