/*
 * Loads an OOXML ZIP package from a content URI into memory in two passes over separate streams.
 * checkLimits first reads every entry to its end. read then reopens the URI and keeps the bytes of
 * each non-directory entry that the filter accepts. Callers look parts up by entry path, either as
 * raw bytes or through a pull parser built fresh over those bytes, so parsers never share a read
 * position.
 */
package de.dalbevik.needafile.viewer.document.office

import android.content.ContentResolver
import android.net.Uri
import android.util.Xml
import de.dalbevik.needafile.viewer.document.DocumentDamagedException
import de.dalbevik.needafile.viewer.document.DocumentUnreadableException
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipInputStream
import org.xmlpull.v1.XmlPullParser

/**
 * Liest einen OOXML-Container (ZIP-Paket) in den Speicher. Vorher werden Teileanzahl,
 * entpackte Größe und DOCTYPE-Deklarationen in XML-Teilen geprüft.
 */
internal class OfficePackage private constructor(private val entries: Map<String, ByteArray>) {

    fun get(path: String): ByteArray? = entries[path]

    fun names(): Set<String> = entries.keys

    /**
     * Returns null for an unknown path, and a null input encoding lets the parser take the
     * encoding from the XML declaration.
     */
    fun parser(path: String, namespaceAware: Boolean = false): XmlPullParser? {
        val data = entries[path] ?: return null
        return Xml.newPullParser().apply {
            setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, namespaceAware)
            setInput(data.inputStream(), null)
        }
    }

    /**
     * A missing part is treated as a damaged document.
     */
    fun requireParser(path: String, namespaceAware: Boolean = false): XmlPullParser =
        parser(path, namespaceAware) ?: throw DocumentDamagedException()

    companion object {
        private const val MAX_PARTS = 10_000
        private const val MAX_UNPACKED_BYTES = 256L * 1024 * 1024
        private const val BUFFER_SIZE = 64 * 1024
        private const val DOCTYPE = "<!DOCTYPE"

        // A null stream from the resolver becomes an IOException carrying the URI text.
        private fun open(resolver: ContentResolver, uri: Uri): InputStream =
            resolver.openInputStream(uri) ?: throw IOException(uri.toString())

        fun checkLimits(stream: InputStream) {
            // Zu viele Teile oder zu viele entpackte Bytes gelten als unlesbar,
            // ein DOCTYPE in einem XML-Teil als beschädigt.
            ZipInputStream(stream.buffered()).use { zip ->
                var total = 0L
                var parts = 0
                val buffer = ByteArray(BUFFER_SIZE)
                while (true) {
                    val entry = zip.nextEntry ?: break
                    parts++
                    if (parts > MAX_PARTS) throw DocumentUnreadableException()
                    // Only parts whose names end in .xml or .rels, in any letter case, are
                    // scanned, but every part counts toward the byte total.
                    val scanForDtd = entry.name.endsWith(".xml", ignoreCase = true) || entry.name.endsWith(".rels", ignoreCase = true)
                    // Rest des vorigen Blocks, damit ein über die Blockgrenze geteiltes DOCTYPE erkannt wird
                    var dtdWindow = ""
                    while (true) {
                        val count = zip.read(buffer)
                        if (count < 0) break
                        total += count
                        // The total spans all parts, so 256 MiB (268,435,456 bytes) is the budget
                        // for the whole archive, not for each part.
                        if (total > MAX_UNPACKED_BYTES) throw DocumentUnreadableException()
                        if (scanForDtd) {
                            // Dropping NUL characters lets UTF-16 text, where each ASCII letter
                            // carries a zero byte, still match the marker.
                            val chunk = String(buffer, 0, count).replace("\u0000", "")
                            val window = dtdWindow + chunk
                            if (window.contains(DOCTYPE, ignoreCase = true)) throw DocumentDamagedException()
                            // Keeps the last 8 characters, one fewer than the marker's length, so
                            // a block ending in "<!DOC" followed by one starting with "TYPE" is
                            // still caught.
                            dtdWindow = window.takeLast(DOCTYPE.length - 1)
                        }
                    }
                }
                // A stream that yields no ZIP entries, such as a file that is not a ZIP, fails
                // here.
                if (parts == 0) throw DocumentDamagedException()
            }
        }

        @Throws(DocumentDamagedException::class)
        fun read(resolver: ContentResolver, uri: Uri, filter: (String) -> Boolean): OfficePackage {
            // The limit check consumes and closes its own stream, so the entries are read from a
            // second stream opened on the same URI.
            open(resolver, uri).use { checkLimits(it) }

            val entries = HashMap<String, ByteArray>()
            ZipInputStream(open(resolver, uri).buffered()).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    // If an entry name repeats, only the bytes of its last occurrence are kept.
                    if (!entry.isDirectory && filter(entry.name)) entries[entry.name] = zip.readBytes()
                    zip.closeEntry()
                }
            }
            // This is also thrown when the filter accepts no entry.
            if (entries.isEmpty()) throw DocumentDamagedException()
            return OfficePackage(entries)
        }
    }
}
