/*
 * Implements VaultStorage on a ServerFileSystem, mapping vault paths below root with full. Most
 * operations run in withConnection. It takes a permit, reuses an idle connection or opens a fresh
 * one, and on success hands it back through release. knownFolders caches the levels makeFolder
 * created and is pruned by deleteTree and move. close marks the storage closed and closes idle
 * connections, after which withConnection fails its check.
 */
package de.dalbevik.needafile.vault

import de.dalbevik.needafile.errors.LocalizedException
import de.dalbevik.needafile.remote.ServerFileSystem
import de.dalbevik.needafile.remote.TransferCancelledException
import de.dalbevik.needafile.remote.TransferConnection
import de.dalbevik.needafile.remote.joinRemotePath

import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashSet
import java.util.concurrent.Semaphore

/**
 * A vault reached over the existing file transfer: listing a directory to
 * learn what an entry is, and reading or writing the file itself.
 *
 * Safe to use from several threads at once: operations run on pooled
 * transfer connections, and [withConnection] keeps at most [MAX_CONNECTIONS]
 * in flight.
 *
 * @param root the server path of the vault itself; every vault path is taken
 *   as relative to it.
 */
internal class ServerVaultStorage(private val server: () -> ServerFileSystem, private val root: String) : VaultStorage {

    /** Connections kept open between operations, at most [MAX_CONNECTIONS]. */
    private val idle = ArrayDeque<TransferConnection>()

    /**
     * How many operations may run at once, and therefore how many connections
     * may be open: a thread holds a permit for the whole operation.
     */
    private val permits = Semaphore(MAX_CONNECTIONS)

    /** Set by [close]: connections given back afterwards are closed, and new operations fail. */
    @Volatile
    private var closed = false

    /** The folders this session has already created, so [makeFolder] can skip them. */
    private val knownFolders = HashSet<String>()

    /** The server path of [relativePath] below [root]. */
    private fun full(relativePath: String): String = if (relativePath.isEmpty()) root else joinRemotePath(root, relativePath)

    override fun entry(path: String): StoredEntry? {
        // The root needs no lookup; anything else is found in its parent's listing.
        if (path.isEmpty()) return StoredEntry("", isDirectory = true, size = 0, modified = 0)
        // Example: "a/b/c" lists "a/b" and looks for "c", while "c" lists the root. A parent that
        // lists as null makes the lookup null.
        val name = path.substringAfterLast('/')
        return list(path.substringBeforeLast('/', "")).orEmpty().find { it.name == name }
    }

    override fun list(path: String): List<StoredEntry>? = try {
        withConnection { connection ->
            connection.list(full(path)).map {
                StoredEntry(it.name, it.isDirectory, it.size, it.lastModified)
            }
        }
    } catch (e: TransferCancelledException) {
        // Cancellation propagates unchanged and is never turned into null by the fallback below.
        throw e
    } catch (e: IOException) {
        // A path that is missing or not a folder lists as null; a folder that
        // fails to list is a real error.
        if (path.isNotEmpty() && entry(path)?.isDirectory != true) null else throw e
    }

    override fun makeFolder(path: String) {
        // All levels are made on one connection under one permit.
        withConnection { connection ->
            // Every missing level is created on its own, from the top; levels
            // this session already made are skipped.
            var made = ""
            for (name in path.split('/').filter { it.isNotEmpty() }) {
                made = if (made.isEmpty()) name else "$made/$name"
                val known = synchronized(knownFolders) { made in knownFolders }
                if (!known) {
                    connection.makeFolder(full(made))
                    // A level is recorded only after the server call returns, so a failed creation
                    // is tried again next time.
                    synchronized(knownFolders) { knownFolders.add(made) }
                }
            }
        }
    }

    /**
     * Runs [block] on one of the cached connections, opening a new one only when none is idle. Once [streamed] is
     * true, the block has handed data to or from its caller and is not run again.
     */
    private fun <T> withConnection(streamed: () -> Boolean = { false }, block: (TransferConnection) -> T): T {
        check(!closed) { "Vault closed" }
        // Blocks until a permit is free. The finally below returns it on every path.
        permits.acquire()
        try {
            // Takes the most recently returned connection.
            val cached = synchronized(idle) { idle.removeLastOrNull() }
            if (cached != null) {
                try {
                    // Only a successful block returns the connection to the pool. One that threw
                    // is closed below.
                    return block(cached).also { release(cached) }
                } catch (e: Exception) {
                    // An idle connection may have gone stale. Only a plain
                    // IOException before any data streamed is retried, once, on a
                    // fresh connection; anything else is the server's answer.
                    try {
                        cached.close()
                    } catch (closeError: Throwable) {
                        // already failed; nothing more to do
                    }
                    // A retriable failure falls through, and block then runs again from the start
                    // on a fresh connection.
                    if (e !is IOException || e is TransferCancelledException || e is LocalizedException || streamed()) throw e
                }
            }
            val fresh = server().openTransfer()
            try {
                return block(fresh).also { release(fresh) }
            } catch (e: Exception) {
                try {
                    fresh.close()
                } catch (closeError: Throwable) {
                    // already failed; nothing more to do
                }
                // A failure on a fresh connection is never retried.
                throw e
            }
        } finally {
            permits.release()
        }
    }

    /** Returns [connection] to the idle pool, or closes it when the storage is closed or the pool is full. */
    private fun release(connection: TransferConnection) {
        val kept = synchronized(idle) {
            // The permits cap concurrency at MAX_CONNECTIONS, and this caps the pool the same way.
            // Any surplus is closed.
            if (closed || idle.size >= MAX_CONNECTIONS) {
                false
            } else {
                idle.addLast(connection)
                true
            }
        }
        if (!kept) {
            try {
                connection.close()
            } catch (e: Throwable) {
                // closing is best effort
            }
        }
    }

    override fun close() {
        // Set before draining, so a connection released concurrently is closed by release rather
        // than pooled.
        closed = true
        val connections = synchronized(idle) {
            idle.toList().also { idle.clear() }
        }
        for (connection in connections) {
            try {
                connection.close()
            } catch (e: Throwable) {
                // closing is best effort
            }
        }
    }

    /** Deletes [path] and everything below it. */
    override fun deleteTree(path: String) {
        // The folder is gone on the server from here on, so a re-created
        // folder of the same name must not be skipped by makeFolder.
        synchronized(knownFolders) { knownFolders.removeAll { it == path || it.startsWith("$path/") } }
        // This call and move use server() directly, outside the pool and its permits.
        server().delete(listOf(full(path)))
    }

    /**
     * Touches no knownFolders entry.
     */
    override fun deleteFile(path: String) = withConnection { it.deleteFile(full(path)) }

    override fun read(path: String, transfer: (InputStream) -> Unit) {
        // Reads from offset 0. readFrom passes the caller's offset instead.
        readFrom(path, 0, transfer)
    }

    override fun readFrom(path: String, offset: Long, transfer: (InputStream) -> Unit) {
        var streamed = false
        withConnection({ streamed }) { it.read(full(path), offset) { input -> streamed = true; transfer(input) } }
    }

    override fun write(path: String, truncateAt: Long, offset: Long, content: (OutputStream) -> Unit) {
        // truncateAt and offset pass through unchanged. What they do to the file is up to the
        // connection.
        var streamed = false
        withConnection({ streamed }) { it.write(full(path), 0, truncateAt, offset) { output -> streamed = true; content(output) } }
    }

    override fun move(from: String, to: String) {
        // Folders under the source no longer exist where this session made them.
        synchronized(knownFolders) { knownFolders.removeAll { it == from || it.startsWith("$from/") } }
        // The destination's folders are not added, so makeFolder will ask the server for them
        // again.
        server().move(full(from), full(to))
    }

    private companion object {
        /**
         * Bounds both the permits and the idle pool.
         */
        const val MAX_CONNECTIONS = 3
    }
}
