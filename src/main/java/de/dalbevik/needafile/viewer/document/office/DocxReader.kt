/*
 * Converts a Word package's main text, plus any footnotes and endnotes it references, into a
 * single HTML string. read loads the package entries under word/, turns the styles and numbering
 * parts into lookup objects, and then hands document.xml to a Part. The Part walks pull-parser
 * events and writes into a stack of containers (the root, table cells and notes), holding
 * paragraphs and runs in buffers until their end tags. The note references collected during the
 * body pass decide which notes are converted afterwards and appended in reference order.
 * Relationship files turn link and picture ids into targets, and pictures are inlined as base64
 * data URLs within size limits.
 */
package de.dalbevik.needafile.viewer.document.office

import android.content.ContentResolver
import android.net.Uri
import android.util.Base64
import java.util.Locale
import org.xmlpull.v1.XmlPullParser

/**
 * Wandelt das fließende Text-Gerüst der `word/document.xml` samt Fuß- und Endnoten in HTML um.
 * Auch die in Text gewickelten Word-Bilder finden darin ihren Platz. Erzeugte Zeilen­umbrüche
 * erkennen wir nicht, es kommen also nur Absätze und bewusste harte Brüche zusammen.
 */
class DocxReader {

    /**
     * The body has to be converted first, because that pass fills noteReferences. Each note part
     * gets its own Part so that its own relationship file is read. A note whose id has no text is
     * skipped, and a note referenced twice is emitted twice.
     */
    fun read(resolver: ContentResolver, uri: Uri): String {
        val pkg = OfficePackage.read(resolver, uri) { it.startsWith("word/") }
        // Without a styles part, formats come only from direct run markup, and headings come only
        // from a paragraph's own outline level.
        val styles = pkg.parser(STYLES)?.let { readStyles(it) } ?: Styles(emptyMap())
        val numbering = pkg.parser(NUMBERING)?.let { readNumbering(it) } ?: Numbering(
            emptyMap(),
            emptyMap(),
        )
        val part = Part(pkg, DOCUMENT, styles, numbering)
        val body = part.convert(pkg.requireParser(DOCUMENT))
        val notes = StringBuilder()
        for ((kind, path) in listOf(NoteKind.FOOTNOTE to FOOTNOTES, NoteKind.ENDNOTE to ENDNOTES)) {
            // A notes part is never parsed unless the body references at least one note of its
            // kind.
            val references = part.noteReferences.filter { it.kind == kind }
            if (references.isEmpty()) continue
            val parser = pkg.parser(path) ?: continue
            val texts = Part(pkg, path, styles, numbering).convertNotes(parser)
            for (reference in references) {
                val text = texts[reference.id] ?: continue
                // The id matches the anchor that the superscript link in the body points to, so
                // the link jumps to this note.
                notes.append(
                    "<p id=\"${escape(reference.anchor)}\">$text</p>",
                )
            }
        }
        return if (notes.isEmpty()) body else "$body$notes"
    }

    enum class NoteKind { FOOTNOTE, ENDNOTE }

    /**
     * The anchor is the lowercased kind plus the id, for example footnote 3 becomes "footnote-3".
     */
    class NoteReference(val kind: NoteKind, val id: String, val anchor: String)

    /** Was ein Stil ausmacht, mitsamt dem Stil auf dem er aufbaut. */
    class StyleInfo(
        val formats: Map<String, Boolean>,
        val headingLevel: Int?,
        val basedOn: String?,
    )

    /**
     * Works in a single pass. The state is reset at each w:style start and stored at its end, so
     * markup between styles (id null) is ignored. Heading level example: a name "Heading 2" gives
     * 2, "Title" gives 1, and otherwise outlineLvl 0 gives 1. outlineLvl 9 or higher gives no
     * heading, and "heading 8" is clamped to 6.
     */
    private fun readStyles(parser: XmlPullParser): Styles {
        val styles = HashMap<String, StyleInfo>()
        val formats = HashMap<String, Boolean>()
        var id: String? = null
        var name: String? = null
        var outline: Int? = null
        var basedOn: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "w:name" -> name = parser.attribute("val")
                    "w:style" -> {
                        id = parser.attribute("styleId")
                        formats.clear()
                        name = null
                        outline = null
                        basedOn = null
                    }
                    "w:outlineLvl" -> outline = parser.attribute("val")?.toIntOrNull()
                    "w:basedOn" -> basedOn = parser.attribute("val")
                    else -> formatOf(parser)?.let { (format, on) -> if (id != null) formats[format] = on }
                }
            } else if (event == XmlPullParser.END_TAG && parser.name == "w:style" && id != null) {
                // Stufe aus dem Stilnamen, sonst aus der Gliederungsebene.
                val level = name?.lowercase(Locale.ROOT)?.let { HEADING_NAME.matchEntire(it) }?.groupValues?.get(1)
                    ?.toIntOrNull()
                    ?: (if (name.equals("title", ignoreCase = true)) 1 else null)
                    ?: outline?.takeIf { it < MAX_OUTLINE_LEVEL }?.let { it + 1 }
                // toMap copies the formats, because the same map is cleared and refilled for the
                // next style.
                styles[id] = StyleInfo(formats.toMap(), level?.coerceIn(1, MAX_HEADING), basedOn)
                id = null
            }
            event = parser.next()
        }
        return Styles(styles)
    }

    /**
     * The lookup goes in two steps: numId leads to its abstract entry, and that entry's level
     * leads to an ordered flag. Anything unknown counts as unordered, so it renders as ul.
     */
    class Numbering(
        /** Nummern­kreis → Muster­eintrag. */
        private val abstractOf: Map<String, String>,
        /** Stufe in Muster­eintrag → wird nummeriert. */
        private val ordered: Map<Pair<String, Int>, Boolean>,
    ) {
        fun isOrdered(numId: String, level: Int): Boolean =
            abstractOf[numId]?.let { ordered[it to level] } ?: false
    }

    /**
     * w:num resets abstractId, so lvl and numFmt inside a num element do not overwrite the
     * abstract entries. level holds the last w:lvl seen. For example, numFmt "decimal" under ilvl
     * 1 of abstract "3" stores (3,1) as true. A missing val is not in UNORDERED_FORMATS, so it
     * counts as ordered.
     */
    private fun readNumbering(parser: XmlPullParser): Numbering {
        val abstractOf = HashMap<String, String>()
        val ordered = HashMap<Pair<String, Int>, Boolean>()
        var abstractId: String? = null
        var numId: String? = null
        var level = 0
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.name) {
                    "w:abstractNum" -> abstractId = parser.attribute("abstractNumId")
                    "w:num" -> {
                        numId = parser.attribute("numId")
                        abstractId = null
                    }
                    "w:abstractNumId" -> numId?.let { n -> parser.attribute("val")?.let { abstractOf[n] = it } }
                    "w:lvl" -> level = parser.attribute("ilvl")?.toIntOrNull() ?: 0
                    "w:numFmt" -> abstractId?.let { a ->
                        ordered[a to level] = parser.attribute("val") !in UNORDERED_FORMATS
                    }
                }
            }
            event = parser.next()
        }
        return Numbering(abstractOf, ordered)
    }

    /**
     * Collects escaped text, tabs, breaks and note marks. Formatting tags are wrapped around them
     * only in finishRun.
     */
    class Run {
        val html = StringBuilder()

        /** Was die Form unmittelbar ändert, etwa ein Hochstellen. */
        val direct = HashMap<String, Boolean>()
        var styleId: String? = null
    }

    /**
     * Buffers the paragraph's content until its end tag. A non-null numId makes it a list item.
     */
    class Paragraph {
        var styleId: String? = null
        var numId: String? = null
        var listLevel = 0
        var outlineLevel: Int? = null
        val html = StringBuilder()
    }

    /**
     * Ein flaches Gefäß. Eine Zelle darf erst enden wenn alle ihre Listen zu sind.
     */
    class Container {
        val html = StringBuilder()
        val openLists = ArrayList<String>()
        var listId: String? = null

        /**
         * Closes the innermost lists first until keep remain. For example, with [ul, ol] open and
         * keep 1, it appends </ol>. listId is cleared only when no list is left open.
         */
        fun closeLists(keep: Int = 0) {
            while (openLists.size > keep) html.append("</${openLists.removeAt(openLists.lastIndex)}>")
            if (openLists.isEmpty()) listId = null
        }
    }

    /**
     * Ein Link aus der Beziehungs­liste. Verweise auf innere Teile sind schon aufgelöst.
     */
    class Link(val target: String, val external: Boolean)

    /**
     * A state machine fed with start, text and end events. Finished paragraphs go into the top
     * container. Paragraphs form a stack, so a paragraph opened inside another one is finished and
     * emitted before the outer one resumes.
     */
    internal class Part(
        private val pkg: OfficePackage,
        path: String,
        private val styles: Styles,
        private val numbering: Numbering,
    ) {
        val noteReferences = ArrayList<NoteReference>()
        private val links = readRelationships(pkg, path)
        private val containers = ArrayList<Container>()
        private val paragraphs = ArrayList<Paragraph>()

        /** Spaltenbreite je offener Zelle. */
        private val cellSpans = ArrayList<Int>()

        /**
         * Only one run is tracked at a time. It is null outside w:r, so tabs, breaks and text
         * outside a run are dropped.
         */
        private var run: Run? = null
        private var inText = false

        /** Wie tief wir in einem übersprungenen Element stecken. */
        private var skipDepth = 0

        /** Wie viel Bild schon übernommen ist. */
        private var pictureBytes = 0L

        private fun container(): Container = containers.last()

        private fun start(parser: XmlPullParser) {
            val tag = parser.name
            if (skipDepth > 0 || tag in SKIPPED) {
                skipDepth++
                return
            }
            // Captures the innermost paragraph and run as they were when this tag opened.
            val paragraph = paragraphs.lastOrNull()
            val run = run
            when (tag) {
                "w:p" -> paragraphs.add(Paragraph())
                "w:r" -> this.run = Run()
                "w:t" -> inText = true
                "w:tab" -> run?.html?.append("&emsp;")
                "w:br", "w:cr" -> {
                    // Seiten­umbrüche bleiben fort.
                    if (run != null && parser.attribute("type") != "page") run.html.append("<br>")
                }
                "w:noBreakHyphen" -> run?.html?.append("-")
                "w:bookmarkStart" -> {
                    // Lesezeichen, die mit `_` beginnen, bleiben fort.
                    val name = parser.attribute("name")?.takeUnless { it.startsWith("_") }
                    // The anchor is written straight into the paragraph, ahead of the run that is
                    // still buffered, so it lands before that run's text.
                    if (name != null && paragraph != null) {
                        paragraph.html.append("<a id=\"${escape(anchorId(name))}\"></a>")
                    }
                }
                "w:hyperlink" -> {
                    // An internal anchor takes precedence. Otherwise the relationship id counts
                    // only if its target is external.
                    val href = parser.attribute("anchor")?.let { "#${anchorId(it)}" }
                        ?: parser.attribute("id")?.let { id ->
                            links[id]?.takeIf { it.external }?.target
                        }
                    paragraph?.html?.append(if (href != null) "<a href=\"${escape(href)}\">" else "")
                }
                "w:pStyle" -> paragraph?.styleId = parser.attribute("val")
                "w:rStyle" -> run?.styleId = parser.attribute("val")
                "w:outlineLvl" -> paragraph?.outlineLevel = parser.attribute("val")?.toIntOrNull()
                "w:numId" -> paragraph?.let {
                    val v = parser.attribute("val")
                    // A numId of "0" removes numbering, so the paragraph is treated as a non-list
                    // paragraph.
                    it.numId = if (v != null && v != "0") v else null
                }
                "w:ilvl" -> paragraph?.let {
                    it.listLevel = parser.attribute("val")?.toIntOrNull() ?: 0
                }
                "w:footnoteReference", "w:endnoteReference" -> {
                    parser.attribute("id")?.let { id ->
                        val kind =
                            if (tag == "w:footnoteReference") NoteKind.FOOTNOTE else NoteKind.ENDNOTE
                        // Anker, über den die Note wiedergefunden wird.
                        val anchor = "${kind.name.lowercase(Locale.ROOT)}-$id"
                        // The mark is the count of references so far in this Part, with footnotes
                        // and endnotes counted together. For example, a footnote followed by an
                        // endnote shows 1, then 2.
                        noteReferences.add(NoteReference(kind, id, anchor))
                        val number = noteReferences.size
                        run?.html?.append(
                            "<sup><a href=\"#${escape(anchor)}\">$number</a></sup>",
                        )
                    }
                }
                "w:tbl" -> {
                    // Open lists in the current container are closed before the table starts, so
                    // the list tags do not wrap the table.
                    container().closeLists()
                    container().html.append("<table>")
                }
                "w:tr" -> container().html.append("<tr>")
                "w:tc" -> {
                    // Each cell gets its own container, so its paragraphs and lists are built
                    // apart from the parent. The cell is written into the parent when it ends.
                    containers.add(Container())
                    cellSpans.add(1)
                }
                "w:gridSpan" -> if (cellSpans.isNotEmpty()) {
                    // Sets the span of the innermost open cell. A missing or non-numeric value
                    // falls back to 1.
                    cellSpans[cellSpans.lastIndex] = parser.attribute("val")?.toIntOrNull() ?: 1
                }
                "v:imagedata", "a:blip" -> picture(parser.attribute(if (tag == "a:blip") "embed" else "id"))
                else -> {
                    // Formatting toggles go only to the open run's direct map. Toggles in
                    // paragraph properties come while no run is open, so they have no effect.
                    formatOf(parser)?.let { (format, on) -> run?.direct?.put(format, on) }
                }
            }
        }

        /**
         * Bringt ein eingebettetes Bild an seine Stelle im Text­fluss, als Daten-URL.
         */
        private fun picture(id: String?) {
            // Internal relationships only. Unknown ids, missing package entries and unlisted file
            // extensions are skipped.
            id ?: return
            val link = links[id]?.takeIf { it.external.not() } ?: return
            val data = pkg.get(link.target) ?: return
            val type = PICTURE_TYPES[link.target.substringAfterLast('.').lowercase(Locale.ROOT)] ?: return
            // A single picture over 5 MiB is dropped, and so is any picture that would push this
            // Part's running total past 20 MiB. For example, five 4 MiB pictures fit, and a sixth
            // is skipped. Each note Part has its own budget.
            if (data.size > MAX_PICTURE_BYTES || pictureBytes + data.size > MAX_PICTURES_BYTES) return
            pictureBytes += data.size
            // The image goes into the innermost open buffer: the run, else the paragraph, else the
            // container.
            val html = run?.html ?: paragraphs.lastOrNull()?.html ?: container().html
            html.append(
                "<img src=\"data:$type;base64,${Base64.encodeToString(data, Base64.NO_WRAP)}\">",
            )
        }

        private fun text(parser: XmlPullParser) {
            // Only character data inside w:t counts. Whitespace between other tags is ignored.
            if (skipDepth > 0 || !inText) return
            run?.html?.append(escape(parser.text))
        }

        private fun end(parser: XmlPullParser) {
            if (skipDepth > 0) {
                skipDepth--
                return
            }
            when (parser.name) {
                "w:t" -> inText = false
                "w:r" -> run?.let { finishRun(it) }.also { run = null }
                "w:hyperlink" -> paragraphs.lastOrNull()?.html?.append("</a>")
                "w:p" -> paragraphs.removeLastOrNull()?.let { finishParagraph(it) }
                "w:tc" -> if (containers.size >= 2) {
                    val cell = containers.removeAt(containers.lastIndex)
                    cell.closeLists()
                    val span = cellSpans.removeLastOrNull() ?: 1
                    container().html.append(if (span > 1) "<td colspan=\"$span\">" else "<td>")
                        .append(cell.html).append("</td>")
                }
                "w:tr" -> container().html.append("</tr>")
                "w:tbl" -> container().html.append("</table>")
            }
        }

        /**
         * Empty runs leave nothing behind. Style formats start as on, and direct markup then
         * overrides them either way. For example, a bold style with w:b val="0" on the run
         * produces no <b>.
         */
        private fun finishRun(run: Run) {
            if (run.html.isEmpty()) return
            val formats = HashMap<String, Boolean>()
            for (f in styles.formats(run.styleId)) formats[f] = true
            formats.putAll(run.direct)
            // Schachtelung in **fester** Reihenfolge, sonst bekämen zwei Teile desselben
            // Abschnitts unterschiedliche Verschachtelung.
            val ordered = FORMAT_ORDER.filter { formats[it] == true }
            val target = paragraphs.lastOrNull()?.html ?: container().html
            ordered.forEach { target.append("<$it>") }
            target.append(run.html)
            ordered.asReversed().forEach { target.append("</$it>") }
        }

        /**
         * A non-list paragraph closes any open lists. Its heading level comes from the style chain
         * first, then from its own outline level; outlineLvl 2, for instance, gives h3. Paragraphs
         * with blank content are dropped.
         */
        private fun finishParagraph(paragraph: Paragraph) {
            val cell = container()
            if (paragraph.numId == null) {
                cell.closeLists()
                val level = styles.headingLevel(paragraph.styleId)
                    ?: paragraph.outlineLevel
                        ?.takeIf { it < MAX_OUTLINE_LEVEL }
                        ?.let { it + 1 }
                val tag = level?.let { "h${it.coerceIn(1, MAX_HEADING)}" } ?: "p"
                if (!paragraph.html.isBlank()) {
                    cell.html.append("<$tag>").append(paragraph.html).append("</$tag>")
                }
                return
            }
            // Eine andere Liste als die laufende schließt deren offene Ebenen.
            if (cell.listId != null && cell.listId != paragraph.numId) cell.closeLists()
            cell.listId = paragraph.numId
            // depth is ilvl + 1, clamped to the range 1 to 9. Going from three open levels to ilvl
            // 0 closes two of them. Going from [ul] to ilvl 1 opens one more list.
            val depth = paragraph.listLevel.coerceIn(0, MAX_LIST_DEPTH) + 1
            cell.closeLists(keep = depth)
            while (cell.openLists.size < depth) {
                // The level being opened equals the current number of open lists. That level picks
                // ol or ul.
                val ordered = numbering.isOrdered(paragraph.numId!!, cell.openLists.size)
                val tag = if (ordered) "ol" else "ul"
                cell.openLists.add(tag)
                cell.html.append("<$tag>")
            }
            cell.html.append("<li>").append(paragraph.html).append("</li>")
        }

        /** Wandelt Fuß- oder Endnoten um: Kennziffer → Inhalt. */
        fun convertNotes(parser: XmlPullParser): Map<String, String> {
            // Every note element opens its own container. Child events are forwarded only while
            // noteId is set, and notes that carry a type attribute are not collected.
            val result = HashMap<String, String>()
            var noteId: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG ->
                        if (parser.name == "w:footnote" || parser.name == "w:endnote") {
                            noteId = parser.attribute("id")?.takeIf { parser.attribute("type") == null }
                            containers.add(Container())
                        } else if (noteId != null) {
                            start(parser)
                        }
                    XmlPullParser.END_TAG ->
                        if (parser.name == "w:footnote" || parser.name == "w:endnote") {
                            // The container is popped even for notes that are not collected, which
                            // keeps the stack balanced for the next note.
                            val container = containers.removeAt(containers.lastIndex).apply { closeLists() }
                            noteId?.let { result[it] = container.html.toString() }
                            noteId = null
                        } else if (noteId != null) {
                            end(parser)
                        }
                    XmlPullParser.TEXT -> if (noteId != null) text(parser)
                }
                event = parser.next()
            }
            return result
        }

        /**
         * Zu einem fertigen Inhalts­stück zusammenführen.
         */
        fun convert(parser: XmlPullParser): String {
            // The root container is the only one left after the walk. Table cell containers are
            // popped and merged at each w:tc end.
            containers.add(Container())
            walk(parser)
            val root = containers.first()
            root.closeLists()
            return root.html.toString()
        }

        private fun walk(parser: XmlPullParser) {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> start(parser)
                    XmlPullParser.TEXT -> text(parser)
                    XmlPullParser.END_TAG -> end(parser)
                }
                event = parser.next()
            }
        }
    }

    class Styles(private val styles: Map<String, StyleInfo>) {
        /**
         * Follows basedOn links from the style to its ancestors. It stops at an unknown id or
         * after 20 entries, which also bounds cycles.
         */
        private fun chain(id: String?): List<StyleInfo> {
            val chain = ArrayList<StyleInfo>()
            var current = id
            while (current != null && chain.size < MAX_STYLE_DEPTH) {
                val style = styles[current] ?: break
                chain.add(style)
                current = style.basedOn
            }
            return chain
        }

        /** Alle Formate, die der Stil samt seinen Vorlagen einschaltet. */
        fun formats(id: String?): Set<String> {
            val effective = HashMap<String, Boolean>()
            // Applies the chain from the farthest ancestor to the style itself, so nearer styles
            // win. For example, a base style with bold on and a derived style with w:b val="0" end
            // up not bold.
            chain(id).asReversed().forEach { effective.putAll(it.formats) }
            return effective.filterValues { it }.keys
        }

        /**
         * The nearest style in the chain that defines a level decides the heading.
         */
        fun headingLevel(id: String?): Int? = chain(id).firstNotNullOfOrNull { it.headingLevel }
    }

    private companion object {
        const val DOCUMENT = "word/document.xml"
        const val STYLES = "word/styles.xml"
        const val NUMBERING = "word/numbering.xml"
        const val FOOTNOTES = "word/footnotes.xml"
        const val ENDNOTES = "word/endnotes.xml"

        /**
         * Outline values 0 to 8 map to levels 1 to 9, and those levels are then clamped to at most
         * 6.
         */
        const val MAX_HEADING = 6
        const val MAX_LIST_DEPTH = 8
        const val MAX_OUTLINE_LEVEL = 9
        const val MAX_PICTURE_BYTES = 5 * 1024 * 1024L
        const val MAX_PICTURES_BYTES = 20 * 1024 * 1024L
        const val MAX_STYLE_DEPTH = 20

        val PICTURE_TYPES = mapOf(
            "png" to "image/png",
            "jpg" to "image/jpeg",
            "jpeg" to "image/jpeg",
            "gif" to "image/gif",
            "bmp" to "image/bmp",
            "" to "",
        )

        /**
         * Formats are listed from outermost to innermost wrapper.
         */
        val FORMAT_ORDER = listOf("b", "i", "u", "s", "sup", "sub")

        /**
         * numFmt values that produce an unordered list.
         */
        val UNORDERED_FORMATS = setOf("bullet", "none")

        /**
         * Matches lowercased style names with exactly one digit, so "heading 10" does not match.
         */
        val HEADING_NAME = Regex("heading (\\d)")

        /** Welche Inhalts­teile nicht mit hinein gehören. */
        val SKIPPED = setOf(
            "w:del", "w:moveFrom",
            "w:instrText", "w:delText",
            "w:commentReference", "",
            "mc:Fallback",
        )

        /** Werte, mit denen OOXML einen Schalter ausschaltet. */
        val OFF_VALUES = setOf("0", "false", "off")

        /** Eine Form-Auszeichnung ein (fehlt `val`, gilt sie als an) oder aus. */
        fun formatOf(parser: XmlPullParser): Pair<String, Boolean>? {
            // A missing val means on. For underline, "none" also means off, and a vertAlign value
            // other than superscript or subscript changes nothing.
            val value = parser.attribute("val")
            val on = !(value != null && value in OFF_VALUES)
            return when (parser.name) {
                "w:b" -> "b" to on
                "w:i" -> "i" to on
                "w:u" -> "u" to !(value == "none" || value in OFF_VALUES)
                "w:strike", "w:dstrike" -> "s" to on
                "w:vertAlign" -> when (value) {
                    "superscript" -> "sup" to true
                    "subscript" -> "sub" to true
                    else -> null
                }
                else -> null
            }
        }

        /** Macht aus einem Lese­zeichen­namen eine HTML-Kennung. */
        fun anchorId(name: String): String = "bookmark-" + name.replace(Regex(""), "_")

        /**
         * & is replaced first, so the entities added by the later replacements are not escaped a
         * second time.
         */
        fun escape(text: String): String = text
            .replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

        /** Löst ein Beziehungsziel relativ zum Ordner des Teils auf. */
        fun resolvePart(base: String, target: String): String {
            // Example: base "word" with "media/image1.png" gives "word/media/image1.png",
            // "../customXml/item1.xml" gives "customXml/item1.xml", and "/word/media/a.png"
            // ignores the base. A ".." at the top level removes nothing.
            val parts = ArrayList<String>()
            if (!target.startsWith("/")) parts.addAll(base.split(*charArrayOf('/')).filter { it.isNotEmpty() })
            target.split(*charArrayOf('/')).filter { it.isNotEmpty() && it != "." }.forEach {
                if (it == "..") {
                    parts.removeLastOrNull()
                } else {
                    parts.add(it)
                }
            }
            return parts.joinToString("/")
        }

        fun readRelationships(pkg: OfficePackage, path: String): Map<String, Link> {
            // Example: "word/document.xml" reads "word/_rels/document.xml.rels". Without that
            // entry there are no links and no pictures.
            val folder = path.substringBeforeLast('/')
            val rels = folder + "/_rels/" + path.substringAfterLast('/') + ".rels"
            val parser = pkg.parser(rels)
                ?: return emptyMap()
            val result = HashMap<String, Link>()
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG && parser.localName == "Relationship") {
                    val id = parser.attribute("Id")
                    val target = parser.attribute("Target")
                    if (id != null && target != null) {
                        // External targets are kept verbatim. Internal targets are resolved
                        // against the folder of the part.
                        val external = parser.attribute("TargetMode") == "External"
                        result[id] = Link(
                            if (external) target else resolvePart(folder, target),
                            external,
                        )
                    }
                }
                event = parser.next()
            }
            return result
        }
    }
}
