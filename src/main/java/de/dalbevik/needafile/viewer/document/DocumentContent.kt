package de.dalbevik.needafile.viewer.document

/** What a document resolves to: a PDF document, an HTML page, or a list of sheets. */
sealed interface DocumentContent {
    /**
     * Each variant holds one rendering form; only PDF keeps the document itself.
     */
    data class Pdf(val document: ViewerDocument) : DocumentContent
    data class Web(val html: String) : DocumentContent
    data class Table(val sheets: List<Sheet>) : DocumentContent
}
