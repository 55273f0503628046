/*
 * Turns the tables in an OpenDocument spreadsheet's content.xml into Sheet objects in one forward
 * pass of a pull parser. read opens the package through OfficePackage, with isContentFile as the
 * entry filter, and then walks the events. Start tags of table, row and cell reset their state.
 * Text events and the text:s, text:tab and text:line-break elements fill the current cell's
 * StringBuilder. End tags move cells into the current row, rows into the table, and tables into
 * the result. Empty cells and rows are only counted and are written out as padding when a later
 * non-empty one arrives, so trailing blanks are dropped.
 */
package de.dalbevik.needafile.viewer.document.office;

import android.content.ContentResolver;
import android.net.Uri;

import de.dalbevik.needafile.viewer.document.DocumentDamagedException;
import de.dalbevik.needafile.viewer.document.Sheet;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ConstructorMarker;
import unnamed.EmptyList;
import unnamed.Objects2;
import unnamed.Strings;

/**
 * Extracts the cell texts of spreadsheet tables from `content.xml` with a streaming
 * {@link XmlPullParser}.
 */
public final class OdsReader {
    public static final int $stable = 0;
    @Deprecated
    public static final String CONTENT = "content.xml";
    /** Caps for `table:number-columns-repeated` / `number-rows-repeated` (columns also cap `text:c`). */
    @Deprecated
    public static final int MAX_COLUMNS = 500;
    /**
     * Caps each sheet's row list, counting padding rows written for empty stretches as well as
     * repeated rows.
     */
    @Deprecated
    public static final int MAX_ROWS = 100000;
    @Deprecated
    public static final String OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    @Deprecated
    public static final String TABLE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
    @Deprecated
    public static final String TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    private static final Companion Companion = new Companion(null);

    /**
     * Entry filter handed to OfficePackage: it matches only an entry named exactly content.xml,
     * with a case-sensitive comparison.
     */
    public static boolean isContentFile(String entryName) {
        return read$lambda$0(entryName);
    }

    /**
     * Both the namespace URI and the local name must match, so an element with the same local name
     * in another namespace is ignored.
     */
    private final boolean isTable(XmlPullParser parser, String name) {
        return Objects2.areEqual(parser.getNamespace(), TABLE)
                && Objects2.areEqual(parser.getName(), name);
    }

    private final boolean isText(XmlPullParser parser, String name) {
        return Objects2.areEqual(parser.getNamespace(), TEXT)
                && Objects2.areEqual(parser.getName(), name);
    }

    private static final boolean read$lambda$0(String entryName) {
        return entryName.equals(CONTENT);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public final List<Sheet> read(ContentResolver resolver, Uri uri) throws DocumentDamagedException,
            XmlPullParserException {
        try {
            // The parser is taken from the content.xml entry of the package opened with the
            // isContentFile filter.
            XmlPullParser parser = OfficePackage.Companion.read(resolver, uri, OdsReader::isContentFile)
                    .requireParser(CONTENT, true);

            ArrayList<Sheet> sheets = new ArrayList<>();
            // A fresh list is created at each table start, so each Sheet keeps its own list and
            // later tables never add to it.
            ArrayList rows = new ArrayList<>();
            // currentRow and cell are null outside a row or cell; the null checks below ignore
            // cell content that appears outside them.
            List currentRow = null;
            StringBuilder cell = null;

            // Repeats, pending empty rows/cells, and paragraph bookkeeping.
            int rowRepeat = 1;
            int cellRepeat = 1;
            int emptyRows = 0;
            int emptyCells = 0;
            int paragraphs = 0;
            // textDepth counts open text:p elements, so whitespace text between table elements is
            // not taken as cell content. annotationDepth counts open office:annotation elements,
            // so comment text stays out of the cell.
            int textDepth = 0;
            int annotationDepth = 0;
            int maxColumns = 0;
            String sheetName = "";

            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    // A missing table:name gives an empty sheet name. Pending empty rows and the
                    // column width restart for each table.
                    if (isTable(parser, "table")) {
                        String name = parser.getAttributeValue(TABLE, "name");
                        sheetName = name != null ? name : "";
                        rows = new ArrayList<>();
                        emptyRows = 0;
                        maxColumns = 0;
                    } else if (isTable(parser, "table-row")) {
                        currentRow = new ArrayList<>();
                        String repeated = parser.getAttributeValue(TABLE, "number-rows-repeated");
                        Integer count;
                        // number-rows-repeated="3" makes this row count three times when it ends;
                        // a missing or non-numeric value counts it once.
                        if (repeated != null && (count = Strings.toIntOrNull(repeated)) != null) {
                            rowRepeat = count;
                        } else {
                            rowRepeat = 1;
                        }
                        emptyCells = 0;
                    } else if (isTable(parser, "table-cell") || isTable(parser, "covered-table-cell")) {
                        cell = new StringBuilder();
                        String repeated = parser.getAttributeValue(TABLE, "number-columns-repeated");
                        Integer count;
                        if (repeated != null && (count = Strings.toIntOrNull(repeated)) != null) {
                            cellRepeat = count;
                        } else {
                            cellRepeat = 1;
                        }
                        paragraphs = 0;
                    } else if (Objects2.areEqual(parser.getNamespace(), OFFICE)
                            && Objects2.areEqual(parser.getName(), "annotation")) {
                        annotationDepth++;
                    } else if (isText(parser, "p")) {
                        textDepth++;
                        if (cell != null && annotationDepth == 0) {
                            // Paragraphs after the first are joined with a newline, so paragraphs
                            // "a" and "b" give "a\nb".
                            if (paragraphs > 0) {
                                cell.append('\n');
                            }
                            paragraphs++;
                        }
                    } else if (cell != null && annotationDepth == 0 && isText(parser, "s")) {
                        String spaces = parser.getAttributeValue(TEXT, "c");
                        Integer parsed;
                        int count;
                        if (spaces != null && (parsed = Strings.toIntOrNull(spaces)) != null) {
                            // text:c="3" appends three spaces; a missing or non-numeric value
                            // appends one, and large values are capped at MAX_COLUMNS.
                            count = Math.min(parsed, MAX_COLUMNS);
                        } else {
                            count = 1;
                        }
                        cell.append(Strings.repeat(count, " "));
                    } else if (cell != null && annotationDepth == 0 && isText(parser, "tab")) {
                        cell.append('\t');
                    } else if (cell != null && annotationDepth == 0 && isText(parser, "line-break")) {
                        cell.append('\n');
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    if (Objects2.areEqual(parser.getNamespace(), OFFICE)
                            && Objects2.areEqual(parser.getName(), "annotation")) {
                        annotationDepth--;
                    } else if (isText(parser, "p")) {
                        textDepth--;
                    } else if (isTable(parser, "table-cell") || isTable(parser, "covered-table-cell")) {
                        String rendered = cell != null ? cell.toString() : null;
                        if (rendered == null) {
                            rendered = "";
                        }
                        if (currentRow != null) {
                            // An empty cell only adds its repeat count to the pending gap. For
                            // example, one empty cell and then an empty cell repeated 3 times
                            // leave emptyCells at 4.
                            if (rendered.length() == 0) {
                                emptyCells += cellRepeat;
                            } else {
                                // The pending gap is written as empty strings, limited by the room
                                // left under MAX_COLUMNS. With 498 cells already in the row and a
                                // gap of 5, only 2 are added, and repeatCount below becomes 0.
                                int gap = Math.max(0, Math.min(emptyCells, MAX_COLUMNS - currentRow.size()));
                                for (int index = 0; index < gap; index++) {
                                    currentRow.add("");
                                }

                                int repeatCount = Math.max(0, Math.min(cellRepeat, MAX_COLUMNS - currentRow.size()));
                                for (int index = 0; index < repeatCount; index++) {
                                    currentRow.add(rendered);
                                }

                                // maxColumns keeps the widest row of the current table, measured
                                // after padding; it is passed to the Sheet.
                                maxColumns = Math.max(maxColumns, currentRow.size());
                                emptyCells = 0;
                            }
                        }
                        cell = null;
                    } else if (isTable(parser, "table-row")) {
                        // The shared empty list stands in both for a row end with no row start and
                        // for the padding rows written for empty stretches.
                        List emptyRow = EmptyList.INSTANCE;
                        if (currentRow == null) {
                            currentRow = emptyRow;
                        }
                        if (currentRow.isEmpty()) {
                            emptyRows += rowRepeat;
                        } else {
                            // Empty rows are handled the same way as empty cells: they are counted
                            // first and written only before a non-empty row, within MAX_ROWS. A
                            // repeated non-empty row is added as the same list object several
                            // times.
                            int leadingEmpty = Math.max(0, Math.min(emptyRows, MAX_ROWS - rows.size()));
                            for (int index = 0; index < leadingEmpty; index++) {
                                rows.add(emptyRow);
                            }

                            int rowCount = Math.max(0, Math.min(rowRepeat, MAX_ROWS - rows.size()));
                            for (int index = 0; index < rowCount; index++) {
                                rows.add(currentRow);
                            }
                            emptyRows = 0;
                        }
                        currentRow = null;
                    } else if (isTable(parser, "table")) {
                        // The sheet is emitted when its table ends; rows and maxColumns are
                        // replaced at the next table start.
                        sheets.add(new Sheet(sheetName, rows, maxColumns));
                    }
                } else if (event == XmlPullParser.TEXT) {
                    // Character data is kept only inside a paragraph, outside any annotation, and
                    // while a cell is open.
                    if (textDepth > 0 && annotationDepth == 0 && cell != null) {
                        cell.append(parser.getText());
                    }
                }
                event = parser.next();
            }
            return sheets;
        } catch (Throwable thrown) {
            // Every Throwable, checked or not, is rethrown as it is, without wrapping.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds no state. The constructor taking a ConstructorMarker simply delegates to the private
     * no-argument constructor.
     */
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }
}
