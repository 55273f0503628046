/*
 * One connection to a server that a transfer or a server vault uses on its own, file by file:
 * list, make folders, read from an offset and write, continuing a broken upload where the server
 * can.
 */
package de.dalbevik.needafile.remote

import java.io.Closeable
import java.io.InputStream
import java.io.OutputStream

interface TransferConnection : Closeable {

    /** Whether [write] can continue a partial file at an offset. */
    val canContinueWrite: Boolean

    /** Bytes before the end of a partial upload that are written again when it continues. */
    val rewriteMargin: Long get() = 0L

    /** Fails when [path] can't take uploads. */
    fun checkTarget(path: String) {}

    /** A key that is the same for every path of one folder, or null when the server can't tell. */
    fun folderKey(path: String): String? = null

    fun list(path: String): List<BrowserFile>

    /** Creates the folder unless it exists. */
    fun makeFolder(path: String)

    fun deleteFile(path: String)

    /** The size of the file at [path], or null when there is none. */
    fun sizeOf(path: String): Long?

    fun read(path: String, offset: Long, consume: (InputStream) -> Unit)

    fun write(path: String, offset: Long, length: Long, lastModified: Long, writeBody: (OutputStream) -> Unit)

    override fun close()
}
