/*
 * Turns an `.xlsx` package into a list of `Sheet` objects whose cells are ready-to-show strings.
 * `read` loads the matching parts under `xl/` and builds four lookup tables: the shared strings, a
 * number kind for each cell style, the relationship targets, and the workbook's ordered sheet list
 * with its 1904-date flag. It then streams each sheet's XML with a pull parser. Each cell is
 * converted by its type: a shared-string index, inline text, a boolean label, or a number. Numbers
 * are formatted as plain, percent or localized date/time text according to their style. All tables
 * are built before any sheet is parsed, and `readSheet` only reads them.
 */
package de.dalbevik.needafile.viewer.document.office

import android.content.ContentResolver
import android.net.Uri
import de.dalbevik.needafile.viewer.document.Sheet
import java.math.BigDecimal
import java.math.MathContext
import java.text.NumberFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.regex.Pattern
import kotlin.math.floor
import org.xmlpull.v1.XmlPullParser

/**
 * Reads OOXML spreadsheets (`.xlsx`).
 *
 * Supported: multiple sheets, shared strings, inline strings, booleans,
 * number formats, locale-formatted dates/times, sparse column references.
 * Formulas show their cached values.
 *
 * Rows are capped at [MAX_ROWS] and at [MAX_COLUMNS] per row; only `xl/` XML and
 * relationship parts are read from the package.
 */
class XlsxReader(
    private val trueText: String,
    private val falseText: String
) {

    /**
     * Sheets whose relationship id has no target, or whose part yields no parser, are dropped by
     * `mapNotNull`. The result can therefore be shorter than the workbook's sheet list, but it
     * keeps that list's order.
     */
    fun read(resolver: ContentResolver, uri: Uri): List<Sheet> {
        // Only the workbook parts below xl/ are needed.
        val pkg = OfficePackage.read(resolver, uri) {
            it.startsWith("xl/") && (it.endsWith(".xml") || it.endsWith(".rels"))
        }
        val shared = sharedStrings(pkg)
        val styles = cellStyles(pkg)
        val rels = relationships(pkg)
        val (sheetRefs, date1904) = workbook(pkg)

        return sheetRefs.mapNotNull { (name, rId) ->
            val target = rels[rId] ?: return@mapNotNull null
            // A target starting with "/" is package-absolute; any other target is relative to
            // `xl/`, so "worksheets/sheet1.xml" becomes "xl/worksheets/sheet1.xml".
            val path = if (target.startsWith("/")) target.removePrefix("/") else "xl/$target"
            val parser = pkg.parser(path) ?: return@mapNotNull null
            readSheet(name, parser, shared, styles, date1904)
        }
    }

    private fun readSheet(
        name: String,
        parser: XmlPullParser,
        shared: List<String>,
        styles: List<NumberKind>,
        date1904: Boolean
    ): Sheet {
        // Gaps in the row numbers are filled with empty lists, so a row's list index equals its
        // 1-based number minus one.
        val rows = ArrayList<List<String>>()
        var current: MutableList<String>? = null
        var type: String? = null
        var styleIndex = 0
        var text: StringBuilder? = null
        var inlineText: StringBuilder? = null
        var capture = false
        var captureInline = false
        // Zero-based column of the current cell. It comes from the cell's `r` attribute when that
        // parses, otherwise it is one past the previous cell.
        var refColumn = 0
        // Count of columns up to the rightmost non-empty cell seen in any row.
        var width = 0

        fun value(): String = text?.toString() ?: ""

        // Ignores cells outside a row, at or beyond `MAX_COLUMNS`, or with empty text. Otherwise
        // it pads the row with "", so a value in column D after one in A leaves B and C blank.
        // Only non-empty cells widen `width`.
        fun setCell(col: Int, v: String) {
            val row = current ?: return
            if (col >= MAX_COLUMNS) return
            if (v.isEmpty()) return
            while (row.size <= col) row.add("")
            row[col] = v
            width = maxOf(width, col + 1)
        }

        fun number(v: String, kind: NumberKind): String = formatNumber(v, kind, date1904)

        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.localName) {
                    "row" -> {
                        // Before row r=5, when two rows exist, two empty rows are added so the new
                        // row lands at index 4. Rows without a usable `r` are simply appended, and
                        // padding stops at `MAX_ROWS`.
                        val rowIndex = parser.attribute("r")?.toIntOrNull()
                        if (rowIndex != null) {
                            while (rows.size < rowIndex - 1 && rows.size < MAX_ROWS) rows.add(emptyList())
                        }
                        current = mutableListOf()
                        refColumn = 0
                    }
                    "c" -> {
                        val ref = parser.attribute("r")
                        // A reference like "C7" sets column 2. A reference with no leading
                        // uppercase letters keeps the running counter.
                        refColumn = ref?.let { columnIndex(it) } ?: refColumn
                        type = parser.attribute("t")
                        styleIndex = parser.attribute("s")?.toIntOrNull() ?: 0
                        // Reset per cell so a previous cell's value cannot leak into one that has
                        // no `<v>`. `inlineText` is cleared so only an `<is>` inside this cell
                        // enables inline capture.
                        text = StringBuilder()
                        inlineText = null
                    }
                    "v" -> {
                        capture = true
                    }
                    "t" -> {
                        // A `<t>` is captured only after an `<is>` has started in the current
                        // cell.
                        captureInline = inlineText != null
                    }
                    "is" -> {
                        inlineText = StringBuilder()
                    }
                }
                XmlPullParser.TEXT -> {
                    if (capture) text?.append(parser.text)
                    if (captureInline) inlineText?.append(parser.text)
                }
                XmlPullParser.END_TAG -> when (parser.localName) {
                    "row" -> {
                        // Rows past `MAX_ROWS` are still parsed but then discarded.
                        if (rows.size < MAX_ROWS) rows.add(current ?: emptyList())
                        current = null
                    }
                    "c" -> {
                        val raw = value()
                        // A shared index that is out of range or non-numeric shows "". A boolean
                        // is true only for "1". The types "str" and "e" show their raw text. Any
                        // other type, including a missing one, is formatted as a number, falling
                        // back to PLAIN when the style index is outside the style table.
                        val display = when (type) {
                            "s" -> raw.toIntOrNull()?.let { shared.getOrNull(it) } ?: ""
                            "inlineStr" -> inlineText?.toString() ?: ""
                            "b" -> if (raw == "1") trueText else falseText
                            "str", "e" -> raw
                            else -> number(raw, styles.getOrNull(styleIndex) ?: NumberKind.PLAIN)
                        }
                        setCell(refColumn, display)
                        // Advances the counter so the next cell without `r` goes to the following
                        // column.
                        refColumn += 1
                    }
                    "v" -> capture = false
                    "t" -> captureInline = false
                }
            }
            event = parser.next()
        }
        // Trims trailing rows in which every cell is empty, including padded rows. Blank rows in
        // the middle stay.
        while (rows.isNotEmpty() && rows.last().all { it.isEmpty() }) rows.removeAt(rows.size - 1)
        return Sheet(name, rows, width)
    }

    // region Shared strings

    private fun sharedStrings(pkg: OfficePackage): List<String> {
        // Each `<si>` becomes one entry that concatenates all its `<t>` runs, so list positions
        // match the 0-based indexes in "s" cells. A missing part makes every shared cell show "".
        val parser = pkg.parser("xl/sharedStrings.xml") ?: return emptyList()
        val out = mutableListOf<String>()
        val item = StringBuilder()
        var capture = false
        // Text inside `<rPh>` phonetic runs is excluded from the entry.
        var phonetic = false
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.localName) {
                    "si" -> item.clear()
                    "rPh" -> phonetic = true
                    "t" -> capture = !phonetic
                }
                XmlPullParser.TEXT -> {
                    if (capture) item.append(parser.text)
                }
                XmlPullParser.END_TAG -> when (parser.localName) {
                    "si" -> out += item.toString()
                    "t" -> capture = false
                    "rPh" -> phonetic = false
                }
            }
            event = parser.next()
        }
        return out
    }

    // endregion

    // region Workbook + relationships

    private fun relationships(pkg: OfficePackage): Map<String, String> {
        // Maps each relationship Id to its Target. A repeated Id keeps the last Target.
        val parser = pkg.parser("xl/_rels/workbook.xml.rels") ?: return emptyMap()
        val out = HashMap<String, String>()
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && parser.localName == "Relationship") {
                val id = parser.attribute("Id")
                val target = parser.attribute("Target")
                if (id != null && target != null) out[id] = target
            }
            event = parser.next()
        }
        return out
    }

    private fun workbook(pkg: OfficePackage): Pair<List<Pair<String, String>>, Boolean> {
        val parser = pkg.requireParser("xl/workbook.xml")
        val sheetRefs = mutableListOf<Pair<String, String>>()
        var date1904 = false
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                when (parser.localName) {
                    "sheet" -> {
                        val rId = parser.attribute("id")
                        // A sheet without an id is skipped; a sheet with an id but no name gets
                        // "".
                        if (rId != null) {
                            val name = parser.attribute("name") ?: ""
                            sheetRefs += name to rId
                        }
                    }
                    "workbookPr" -> {
                        // Only "1" or "true" selects the 1904 date system; an absent or other
                        // value keeps the 1900 system.
                        date1904 = parser.attribute("date1904").let { it == "1" || it == "true" }
                    }
                }
            }
            event = parser.next()
        }
        return sheetRefs to date1904
    }

    // endregion

    // region Styles + number formats

    enum class NumberKind { PLAIN, DATE, DATE_TIME, TIME, PERCENT }

    private fun cellStyles(pkg: OfficePackage): List<NumberKind> {
        val parser = pkg.parser("xl/styles.xml") ?: return emptyList()
        val customFormats = HashMap<Int, String>()
        val cellXfs = mutableListOf<NumberKind>()
        // `xf` elements count only inside `cellXfs`, so list positions line up with the cells' `s`
        // attribute. A custom format is found only if its `numFmt` appears before the `xf` that
        // uses it.
        var state = 0 // 0: idle, 1: in cellXfs
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> when (parser.localName) {
                    "numFmt" -> {
                        val id = parser.attribute("numFmtId")?.toIntOrNull()
                        val code = parser.attribute("formatCode")
                        if (id != null && code != null) customFormats[id] = code
                    }
                    "cellXfs" -> state = 1
                    "xf" -> if (state == 1) {
                        val id = parser.attribute("numFmtId")?.toIntOrNull() ?: 0
                        cellXfs += numberKind(id, customFormats[id])
                    }
                }
                XmlPullParser.END_TAG -> if (parser.localName == "cellXfs") state = 0
            }
            event = parser.next()
        }
        return cellXfs
    }

    private fun numberKind(id: Int, pattern: String?): NumberKind {
        return when {
            // Built-in format ids are classified by id alone; their pattern is never consulted.
            id in 14..17 || id == 36 || id in 50..58 -> NumberKind.DATE
            id == 22 -> NumberKind.DATE_TIME
            id in 18..21 || id in 45..47 -> NumberKind.TIME
            id == 9 || id == 10 -> NumberKind.PERCENT
            pattern == null -> NumberKind.PLAIN
            else -> {
                // Quoted literals, bracketed sections and escaped characters carry no format letters.
                val s = Pattern.compile("\"[^\"]*\"|\\[[^]]*]|\\\\.").matcher(pattern).replaceAll("")
                val lower = s.lowercase()
                // The `&&` operator binds tighter than `||`, so 'm' counts as a date only without
                // a colon, because "hh:mm" means minutes. For example, "dd/mm/yyyy hh:mm" is
                // DATE_TIME, "mm:ss" is TIME (an 's' with a colon), and "0.00%" is PERCENT.
                val date = lower.any { it == 'd' || it == 'y' } || 'm' in lower && ':' !in lower
                val time = 'h' in lower || 's' in lower && ':' in lower
                when {
                    date && time -> NumberKind.DATE_TIME
                    date -> NumberKind.DATE
                    time -> NumberKind.TIME
                    '%' in lower -> NumberKind.PERCENT
                    else -> NumberKind.PLAIN
                }
            }
        }
    }

    // endregion

    // region Values

    private fun formatNumber(raw: String, kind: NumberKind, date1904: Boolean): String {
        // Non-numeric text, including an empty value, is returned unchanged, and `setCell` then
        // drops it if it is empty.
        val decimal = raw.toBigDecimalOrNull() ?: return raw
        return when (kind) {
            NumberKind.DATE, NumberKind.DATE_TIME, NumberKind.TIME ->
                formatDate(decimal.toDouble(), kind, date1904) ?: plain(decimal)
            // The percent format multiplies by 100, so 0.125 shows as 12.5% with the locale's
            // symbols.
            NumberKind.PERCENT -> NumberFormat.getPercentInstance().apply { maximumFractionDigits = 2 }.format(decimal)
            NumberKind.PLAIN -> plain(decimal)
        }
    }

    /**
     * Rounds to 15 significant digits first, so a stored 0.30000000000000004 shows as 0.3. It then
     * keeps at most 10 fraction digits, with no grouping and the locale's decimal separator.
     */
    private fun plain(value: BigDecimal): String = NumberFormat.getInstance().apply {
        maximumFractionDigits = MAX_FRACTION_DIGITS
        isGroupingUsed = false
    }.format(value.round(MathContext(SIGNIFICANT_DIGITS)))

    private fun formatDate(serial: Double, kind: NumberKind, date1904: Boolean): String? {
        // Negative serials and those above `MAX_SERIAL` are not shown as dates.
        if (serial < 0.0 || serial > MAX_SERIAL) return null
        // The whole part of the serial counts days from this epoch, and the fraction is the time
        // of day.
        val epoch = if (date1904) LocalDate.of(1904, 1, 1) else LocalDate.of(1899, 12, 30)
        val days = floor(serial).toLong()
        // A fraction of 0.5 rounds to 43200 seconds, which is 12:00. A fraction that rounds up to
        // 86400 rolls over into the next day.
        val seconds = Math.round((serial - days) * SECONDS_PER_DAY)
        val pattern = when {
            // A serial with no whole days but some time shows time only (0.25 gives 06:00). A time
            // part on any other serial forces date-time. A whole-day serial that is not DATE_TIME
            // or TIME shows the date only.
            kind == NumberKind.TIME || days == 0L && seconds > 0 ->
                DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT)
            kind == NumberKind.DATE_TIME || seconds > 0 ->
                DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT)
            else -> DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
        }
        return LocalDateTime.of(epoch, LocalTime.MIDNIGHT).plusDays(days).plusSeconds(seconds).format(pattern)
    }

    /**
     * Reads the letters as base 26 with A=1, then converts to zero-based: "AB12" gives 1*26+2=28,
     * so 27. Parsing stops at the first non-uppercase character, and a reference with no leading
     * letter gives null.
     */
    private fun columnIndex(reference: String): Int? {
        var index = 0
        var letters = 0
        for (c in reference) {
            val code = c.code
            if (code !in 'A'.code..'Z'.code) break
            index = index * ALPHABET + (code - 'A'.code + 1)
            letters++
        }
        return if (letters == 0) null else index - 1
    }

    private companion object {
        const val MAX_FRACTION_DIGITS = 10
        const val SIGNIFICANT_DIGITS = 15
        const val SECONDS_PER_DAY = 86_400
        /**
         * Cells at this zero-based column or beyond are ignored.
         */
        const val MAX_COLUMNS = 500
        /**
         * Row cap that applies to both padding rows and real rows.
         */
        const val MAX_ROWS = 100_000
        const val ALPHABET = 26
        const val MAX_SERIAL = 2_958_465.0
    }

    // endregion
}
