package de.dalbevik.needafile.viewer.document

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.filePathOf
import de.dalbevik.needafile.permissions.StorageAccess
import de.dalbevik.needafile.viewer.document.office.DocxReader
import de.dalbevik.needafile.viewer.document.office.OdsReader
import de.dalbevik.needafile.viewer.document.office.OdtReader
import de.dalbevik.needafile.viewer.document.office.XlsxReader
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipException
import org.xmlpull.v1.XmlPullParserException

/**
 * Resolves and loads documents for the viewer.
 *
 * [kindOf] decides purely from names and MIME types and never touches the disk.
 */
object Documents {

    /**
     * Largest text document the viewer will read into memory, in bytes.
     */
    private const val MAX_TEXT_BYTES = 16L * 1024 * 1024

    /**
     * Document kinds whose source is plain text read back into memory as a string.
     */
    private val textBased = setOf(
        ViewerDocumentKind.HTML,
        ViewerDocumentKind.MARKDOWN,
        ViewerDocumentKind.CSV,
        ViewerDocumentKind.TEXT,
    )

    /**
     * Lower-cased file extension mapped to the document kind it identifies.
     */
    private val kindsByExtension: Map<String, ViewerDocumentKind> = buildMap {
        put("pdf", ViewerDocumentKind.PDF)
        put("docx", ViewerDocumentKind.DOCX)
        put("odt", ViewerDocumentKind.ODT)
        put("xlsx", ViewerDocumentKind.XLSX)
        put("ods", ViewerDocumentKind.ODS)
        put("html", ViewerDocumentKind.HTML)
        put("htm", ViewerDocumentKind.HTML)
        put("xhtml", ViewerDocumentKind.HTML)
        put("md", ViewerDocumentKind.MARKDOWN)
        put("markdown", ViewerDocumentKind.MARKDOWN)
        put("mdown", ViewerDocumentKind.MARKDOWN)
        put("mkd", ViewerDocumentKind.MARKDOWN)
        put("mkdn", ViewerDocumentKind.MARKDOWN)
        put("csv", ViewerDocumentKind.CSV)
        put("tsv", ViewerDocumentKind.CSV)
        put("txt", ViewerDocumentKind.TEXT)
        put("text", ViewerDocumentKind.TEXT)
    }

    /**
     * MIME type mapped to the document kind it identifies.
     */
    private val kindsByType: Map<String, ViewerDocumentKind> = buildMap {
        put("application/pdf", ViewerDocumentKind.PDF)
        put(
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            ViewerDocumentKind.DOCX,
        )
        put("application/vnd.oasis.opendocument.text", ViewerDocumentKind.ODT)
        put("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", ViewerDocumentKind.XLSX)
        put("application/vnd.oasis.opendocument.spreadsheet", ViewerDocumentKind.ODS)
        put("text/html", ViewerDocumentKind.HTML)
        put("application/xhtml+xml", ViewerDocumentKind.HTML)
        put("text/markdown", ViewerDocumentKind.MARKDOWN)
        put("text/x-markdown", ViewerDocumentKind.MARKDOWN)
        put("text/csv", ViewerDocumentKind.CSV)
        put("text/comma-separated-values", ViewerDocumentKind.CSV)
        put("text/tab-separated-values", ViewerDocumentKind.CSV)
        put("text/plain", ViewerDocumentKind.TEXT)
    }

    /**
     * The kind named by [name], or by [mimeType] when the extension is unknown, or null when neither
     * identifies a document this viewer can open.
     */
    fun kindOf(name: String, mimeType: String = ""): ViewerDocumentKind? {
        // Extension wins over MIME type. An empty extension or a name without a dot maps to no
        // kind and falls through to the type, so "notes.md" sent as text/plain is MARKDOWN, while
        // "notes" sent as text/plain is TEXT.
        kindsByExtension[name.substringAfterLast('.', "").lowercase()]?.let { return it }
        // Parameters are stripped before lookup, so "Text/CSV; charset=utf-8" becomes "text/csv".
        // With no ';' the whole string is kept.
        val type = mimeType.substringBefore(';', mimeType).trim().lowercase()
        return kindsByType[type]
    }

    /**
     * Resolves [uri] to a document this viewer understands, or null when its kind is unknown.
     */
    fun resolve(context: Context, uri: Uri, mimeType: String?): ViewerDocument? {
        // A direct file path is only used when it can be read. Otherwise the uri is kept, and
        // every later read goes through the content resolver.
        val path = when {
            uri.scheme == "file" -> uri.path
            // Path lookup can throw for uris it cannot map, and that failure just means no path.
            StorageAccess.INSTANCE.isGranted -> runCatching { filePathOf(context, uri) }.getOrNull()
            else -> null
        }?.takeIf { File(it).canRead() }

        // The on-disk name is preferred because its extension drives kindOf. A provider's display
        // name is the fallback.
        val name = path?.let { File(it).name } ?: displayName(context, uri)
        val type = mimeType ?: context.contentResolver.getType(uri).orEmpty()
        // An unknown kind ends resolution here, before any ViewerDocument is built.
        val kind = kindOf(name, type) ?: return null

        // When a readable path exists, the uri is rewritten to a file uri, so loaders read the
        // file directly rather than through the original provider.
        return ViewerDocument(
            path = path,
            uri = if (path != null) Uri.fromFile(File(path)) else uri,
            name = name,
            mimeType = type,
            kind = kind,
        )
    }

    /**
     * The human-readable name for [uri] as reported by its content provider, or else the last
     * segment of its path.
     */
    private fun displayName(context: Context, uri: Uri): String {
        // Providers may throw or return no row. Either case falls back to the uri's last segment,
        // and if that is missing too, to an empty name.
        val resolved = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
        }.getOrNull()
        return resolved ?: uri.lastPathSegment?.substringAfterLast('/').orEmpty()
    }

    /**
     * Loads [document] into content ready to render.
     */
    fun load(context: Context, document: ViewerDocument): DocumentContent {
        // Only text kinds are read whole into memory, so only they are size-checked. PDF and
        // office formats skip this.
        if (document.kind in textBased) checkSize(context, document)
        try {
            return when (document.kind) {
                ViewerDocumentKind.PDF -> DocumentContent.Pdf(document)
                ViewerDocumentKind.XLSX, ViewerDocumentKind.ODS, ViewerDocumentKind.ODT ->
                    loadOffice(context, document)
                ViewerDocumentKind.DOCX -> DocumentContent.Web(
                    HtmlCleaner.INSTANCE.clean(DocxReader().read(context.contentResolver, document.uri), true),
                )
                ViewerDocumentKind.HTML ->
                    DocumentContent.Web(HtmlCleaner.INSTANCE.clean(readText(context, document), false))
                ViewerDocumentKind.MARKDOWN, ViewerDocumentKind.TEXT ->
                    DocumentContent.Web(markdownToHtml(readText(context, document)))
                ViewerDocumentKind.CSV ->
                    DocumentContent.Table(listOf(readCsv(readText(context, document), document.name)))
            }
        } catch (cause: ZipException) {
            throw DocumentDamagedException(cause)
        } catch (cause: XmlPullParserException) {
            throw DocumentDamagedException(cause)
        }
    }

    /**
     * Loads a spreadsheet or an ODT text document.
     */
    private fun loadOffice(context: Context, document: ViewerDocument): DocumentContent {
        val resolver = context.contentResolver
        return when (document.kind) {
            ViewerDocumentKind.XLSX -> {
                // Labels are resolved here so boolean cells render in the device language.
                val trueLabel = context.getString(R.string.document_true)
                val falseLabel = context.getString(R.string.document_false)
                table(XlsxReader(trueLabel, falseLabel).read(resolver, document.uri))
            }
            ViewerDocumentKind.ODS -> table(OdsReader().read(resolver, document.uri))
            else -> DocumentContent.Web(
                HtmlCleaner.INSTANCE.clean(OdtReader().read(resolver, document.uri), true),
            )
        }
    }

    /**
     * Wraps [sheets] as table content, with one empty sheet when there are none.
     */
    private fun table(sheets: List<Sheet>): DocumentContent.Table =
        DocumentContent.Table(sheets.ifEmpty { listOf(Sheet("", emptyList(), 0)) })

    /**
     * Rejects [document] when it is too large for the viewer to read into memory.
     */
    private fun checkSize(context: Context, document: ViewerDocument) {
        // The size comes from the file when a path exists, otherwise from the provider's
        // descriptor. If neither is known, the check is skipped, which includes a descriptor
        // reporting an unknown length as a negative value.
        val size = document.path?.let { File(it).length() }
            ?: runCatching {
                context.contentResolver.openAssetFileDescriptor(document.uri, "r")?.use { it.length }
            }.getOrNull()
            ?: return
        // The limit is exclusive: exactly 16 MiB (16,777,216 bytes) is still accepted.
        if (size > MAX_TEXT_BYTES) throw DocumentUnreadableException()
    }

    /**
     * Opens [document] for reading, throwing when the content cannot be opened.
     */
    private fun open(context: Context, document: ViewerDocument): InputStream =
        context.contentResolver.openInputStream(document.uri) ?: throw IOException(document.name)

    /**
     * Reads [document] as text.
     */
    private fun readText(context: Context, document: ViewerDocument): String =
        open(context, document).use { it.readBytes() }.decodeText()
}
