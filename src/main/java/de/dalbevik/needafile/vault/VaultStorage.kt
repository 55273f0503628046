package de.dalbevik.needafile.vault

import de.dalbevik.needafile.R
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException

const val BUFFER_SIZE = 65536
/**
 * With the default limit equal to BUFFER_SIZE, a file fits in at most one full buffer read.
 */
private const val SMALL_FILE_LIMIT = 65536

/** Reads the whole file at [path]; a file larger than [limit] counts as damaged. */
@Throws(VaultException::class, FileNotFoundException::class)
fun VaultStorage.readBytes(path: String, limit: Int = SMALL_FILE_LIMIT): ByteArray {
    val output = ByteArrayOutputStream()
    var tooLarge = false
    read(path) { input ->
        val buffer = ByteArray(BUFFER_SIZE)
        while (true) {
            val read = input.read(buffer)
            if (read < 0) break
            // A read that would cross the limit is dropped whole, so the output never exceeds
            // limit bytes.
            if (output.size() + read > limit) {
                // keep draining the stream, but drop what exceeds the limit
                tooLarge = true
                continue
            }
            output.write(buffer, 0, read)
        }
    }
    // Thrown only after the stream is fully drained and read has returned.
    if (tooLarge) throw VaultException(R.string.vault_damaged)
    return output.toByteArray()
}

/** Writes [bytes] as the file at [path], stamped with the current time. */
fun VaultStorage.writeBytes(path: String, bytes: ByteArray) {
    write(path, bytes.size.toLong(), System.currentTimeMillis()) { it.write(bytes) }
}
