/*
 * Converts an OpenDocument text package into one HTML string. read loads the package, fills a
 * single style map from styles.xml and then from content.xml, and then runs a Converter over a new
 * parser for content.xml. Converter follows pull-parser events and writes output only between the
 * start and end of office:text. For each start tag it handles there, it pushes one closing string
 * onto a stack, and each end tag pops one, so the HTML nests the same way the XML does.
 * Annotations and a few text elements are left out with a depth counter, and images are inlined as
 * base64 data URIs within byte limits.
 */
package de.dalbevik.needafile.viewer.document.office;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Base64;

import de.dalbevik.needafile.viewer.document.DocumentDamagedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.Checks;
import unnamed.CollectionAppend;
import unnamed.CollectionUtils;
import unnamed.EmptySets;
import unnamed.GroupValues;
import unnamed.ListFactory;
import unnamed.NumberText;
import unnamed.RangeUtils;
import unnamed.RegexMatch;
import unnamed.RegexPattern;
import unnamed.SetFactory;
import unnamed.StackList;
import unnamed.StringExtensions;
import unnamed.StringFormatter;
import unnamed.StringSearch;

public final class OdtReader {

    /**
     * Names of the package entries that are read; isReadableEntry also accepts them.
     */
    @Deprecated
    public static final String CONTENT = "content.xml";
    @Deprecated
    public static final String STYLES = "styles.xml";

    /**
     * Namespace URIs are compared with parser.getNamespace() to pick out elements and attributes.
     */
    @Deprecated
    public static final String OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
    @Deprecated
    public static final String TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
    @Deprecated
    public static final String TABLE = "urn:oasis:names:tc:opendocument:xmlns:table:1.0";
    @Deprecated
    public static final String DRAW = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
    @Deprecated
    public static final String STYLE_NS = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";
    @Deprecated
    public static final String FO = "urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0";
    @Deprecated
    public static final String XLINK = "http://www.w3.org/1999/xlink";

    /**
     * Limit on the bytes of all images embedded in one conversion: 20 * 1024 * 1024 = 20,971,520.
     */
    @Deprecated
    public static final long MAX_PICTURES_BYTES = 20L * 1024 * 1024;
    /**
     * Limit on one image: 5 * 1024 * 1024 = 5,242,880 bytes; a larger image is left out entirely.
     */
    @Deprecated
    public static final long MAX_PICTURE_BYTES = 5L * 1024 * 1024;
    /**
     * Heading and outline levels are clamped to 1..6 before they become a heading tag.
     */
    @Deprecated
    public static final int MAX_HEADING = 6;
    /**
     * Upper clamp for the repeat count of text:s, so c="250" gives 100 non-breaking spaces.
     */
    @Deprecated
    public static final int MAX_SPACES = 100;
    /**
     * Stops the walk up parent styles after 20 entries, so a style that names itself as an
     * ancestor cannot loop forever.
     */
    @Deprecated
    public static final int MAX_STYLE_DEPTH = 20;

    /**
     * Holds the direct properties of one named style: format letters from b, i, u and s, an
     * optional outline level, and a parent name that may be null.
     */
    public static final class StyleInfo {
        private final Set<String> formats;
        private final Integer outlineLevel;
        private final String parent;

        public StyleInfo(Set<String> formats, Integer outlineLevel, String parent) {
            this.formats = formats;
            this.outlineLevel = outlineLevel;
            this.parent = parent;
        }

        public final Set<String> getFormats() { return this.formats; }
        public final Integer getOutlineLevel() { return this.outlineLevel; }
        public final String getParent() { return this.parent; }
    }

    /**
     * Resolves inherited properties by walking parent links through the name-to-style map that
     * read builds.
     */
    public static final class Styles {
        private final Map<String, StyleInfo> styles;

        public Styles(Map<String, StyleInfo> styles) {
            this.styles = styles;
        }

        /**
         * Follows parent names starting from styleName and stops at a null name, an unknown name
         * or MAX_STYLE_DEPTH entries. A null or unknown styleName gives an empty list. For A with
         * parent B and B with parent A, it gives A, B, A, B and so on up to 20 entries.
         */
        private final List<StyleInfo> chain(String styleName) {
            List<StyleInfo> chain = new ArrayList<StyleInfo>();
            String current = styleName;
            while (current != null && chain.size() < MAX_STYLE_DEPTH) {
                StyleInfo info = styles.get(current);
                if (info == null) break;
                chain.add(info);
                current = info.getParent();
            }
            return chain;
        }

        /**
         * Takes the union over the whole chain, so a format set on any ancestor applies and a
         * child can only add formats, never remove them.
         */
        public final Set<String> formats(String styleName) {
            Iterable<StyleInfo> chain = chain(styleName);
            Set<String> formats = new HashSet<String>();
            for (StyleInfo info : chain) {
                Iterable<String> values = info.getFormats();
                CollectionAppend.addAll(formats, values);
            }
            return formats;
        }

        /**
         * The nearest style in the chain that has a level decides; null when none has one.
         */
        public final Integer outlineLevel(String styleName) {
            Iterable<StyleInfo> chain = chain(styleName);
            for (StyleInfo info : chain) {
                Integer level = info.getOutlineLevel();
                if (level != null) return level;
            }
            return null;
        }
    }

    /**
     * Holds conversion state that keeps growing, so each instance serves one parser and one
     * convert call.
     */
    public static final class Converter {
        private final XmlPullParser parser;
        private final Styles styles;
        private final OfficePackage pkg;

        private final StringBuilder html;
        /**
         * Holds one closing string per start tag seen inside the body; an empty string means the
         * end tag writes nothing.
         */
        private final StackList<String> closers;
        /**
         * Counts the elements that are open inside a left-out subtree; output resumes when it
         * returns to zero.
         */
        private int skipDepth;
        private boolean inBody;
        /**
         * Running total checked against MAX_PICTURES_BYTES.
         */
        private long pictureBytes;

        public Converter(XmlPullParser parser, Styles styles, OfficePackage pkg) {
            this.parser = parser;
            this.styles = styles;
            this.pkg = pkg;
            this.html = new StringBuilder();
            this.closers = new StackList<String>();
        }

        public static CharSequence closeTag(String s) {
            return "</" + s + ">";
        }

        /**
         * The office:text end tag only clears inBody and pops nothing. Start tags outside the body
         * push nothing and end tags there return early, so the stack stays balanced. While
         * skipDepth is positive, the popped closer is dropped and the count goes down by one.
         */
        private final void end() {
            if (!inBody) return;
            if (Checks.areEqual(parser.getNamespace(), OFFICE) && Checks.areEqual(parser.getName(), "text")) {
                inBody = false;
                return;
            }

            StackList<String> pending = closers;
            String closer = (String) (pending.isEmpty() ? null : pending.removeLast());
            if (closer == null) return;

            if (skipDepth > 0) {
                skipDepth = skipDepth - 1;
            } else {
                html.append(closer);
            }
        }

        /**
         * The ampersand must be replaced first. Otherwise the "&lt;" produced for "<" would turn
         * into "&amp;lt;".
         */
        private final String escape(String s) {
            String v0 = StringExtensions.replace(s, "&", "&amp;");
            String v1 = StringExtensions.replace(v0, "<", "&lt;");
            String v2 = StringExtensions.replace(v1, ">", "&gt;");
            // Escaping quotes as well lets the result sit inside a double-quoted attribute, as in
            // the href of links.
            return StringExtensions.replace(v2, "\"", "&quot;");
        }

        /**
         * Writes the opening tag if there is one, then the inline format tags in the fixed order
         * b, i, u, s. It returns the matching closing string for the caller to push. For tag "p"
         * with formats {i, b}, it writes "<p><b><i>" and returns "</i></b></p>". rawAttr is placed
         * right after the tag name, so it must be empty or begin with a space.
         */
        private final String open(String tag, Set<String> styled, String rawAttr) {
            String attr = rawAttr;
            Iterable<String> knownFormats = ListFactory.listOf("b", "i", "u", "s");
            ArrayList<String> wrap = new ArrayList<String>();
            for (Object element : knownFormats) {
                String it = (String) element;
                if (styled.contains(it)) {
                    wrap.add(it);
                }
            }

            if (tag != null) {
                html.append("<" + tag + attr + ">");
            }

            for (String f : wrap) {
                html.append("<" + f + ">");
            }

            // Inline format tags are closed in reverse order of opening.
            List<String> tail;
            if (wrap.size() <= 1) {
                tail = CollectionUtils.toList(wrap);
            } else {
                tail = CollectionUtils.toMutableList(wrap);
                Collections.reverse(tail);
            }
            // Each format name becomes its closing tag, with nothing between them.
            String inner = CollectionUtils.joinToString(tail, (CharSequence) "", null, null, new CloseTagFunction(), 30);
            // For a null tag (a span), only the format closers are returned, so an unstyled span
            // returns "".
            return inner.concat((tag != null) ? StringFormatter.join3("</", tag, ">") : "");
        }

        /**
         * Embeds an image from the package as a data URI. Paths outside Pictures/, entries the
         * package does not return, and extensions not listed below are skipped silently.
         */
        private final void picture(String zipPath) {
            if (zipPath == null || !zipPath.startsWith("Pictures/")) return;
            byte[] data = pkg.get(zipPath);
            if (data == null) return;

            String dot = StringSearch.substringAfterLast(zipPath, '.', zipPath);
            String mime;
            Locale locale = Locale.ROOT;
            String key = dot.toLowerCase(locale);
            switch (key) {
                case "png":
                    mime = "image/png";
                    break;
                case "jpg":
                case "jpeg":
                    mime = "image/jpeg";
                    break;
                case "gif":
                    mime = "image/gif";
                    break;
                case "svg":
                    mime = "image/svg+xml";
                    break;
                case "webp":
                    mime = "image/webp";
                    break;
                default:
                    return;
            }

            // The size checks come after the type check. An image that would push the total past
            // the limit is skipped, but a smaller one after it may still fit: with 18 MiB used, a
            // 3 MiB image is dropped and a 1 MiB image is accepted.
            if (data.length > MAX_PICTURE_BYTES) return;
            if (pictureBytes + data.length > MAX_PICTURES_BYTES) return;
            pictureBytes += data.length;

            // NO_WRAP keeps the base64 text free of line breaks inside the src attribute.
            String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
            html.append(StringFormatter.join5("<img src=\"data:", mime, ";base64,", encoded, "\">"));
        }

        /**
         * Sets inBody before the check, so the office:text element itself is handled; it matches
         * no branch and pushes "".
         */
        private final void start() {
            String ns = parser.getNamespace();
            String name = parser.getName();

            if (Checks.areEqual(ns, OFFICE) && Checks.areEqual(name, "text")) {
                inBody = true;
            }
            if (!inBody) return;

            // Once inside a left-out subtree, every child also raises skipDepth and pushes "", so
            // end() pops the same number of entries. text() writes nothing while skipDepth is
            // above zero.
            if (skipDepth > 0 || (
                        Checks.areEqual(ns, OFFICE) && Checks.areEqual(name, "annotation")
                    ) || (
                        Checks.areEqual(ns, TEXT) && Companion.getSkipped().contains(name)
                    )
            ) {
                skipDepth += 1;
                closers.addLast("");
                return;
            }

            String value;
            // A missing or non-numeric outline-level counts as 1. The level is clamped to
            // 1..MAX_HEADING before it forms the heading tag, so "9" gives level 6 and "0" gives
            // level 1.
            if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "h")) {
                String attr = parser.getAttributeValue(TEXT, "outline-level");
                Integer parsed;
                int level = (attr != null && (parsed = StringExtensions.toIntOrNull(attr)) != null) ? parsed : 1;

                String heading = NumberText.prefix(RangeUtils.coerceIn(level, 1, MAX_HEADING), "h");
                value = open(heading, styled(), "");
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "p")) {
                // A paragraph whose style chain has an outline level is written as a heading. For
                // example, a style named "Heading_20_2" with no default-outline-level gets level 2
                // from readStyles.
                String style = styleName();
                Integer outlineLevel = styles.outlineLevel(style);
                String tag = outlineLevel != null ? NumberText.prefix(RangeUtils.coerceIn(outlineLevel, 1, MAX_HEADING), "h") : "p";
                value = open(tag, styled(), "");
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "span")) {
                value = open(null, styled(), "");
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "list")) {
                // Every list becomes ul, and list headers share li with list items.
                value = open("ul", EmptySets.INSTANCE, "");
            } else if (Checks.areEqual(ns, TEXT) && (Checks.areEqual(name, "list-item") || Checks.areEqual(name, "list-header"))) {
                value = open("li", EmptySets.INSTANCE, "");
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "a")) {
                // A missing href, or one that isScriptLink flags, becomes an empty href. The value
                // is escaped so it stays inside the quoted attribute.
                String href = parser.getAttributeValue(XLINK, "href");
                if (href == null || isScriptLink(href)) href = "";
                String hrefAttr = StringFormatter.join3(" href=\"", escape(href), "\"");

                value = open("a", EmptySets.INSTANCE, hrefAttr);
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "s")) {
                // Empty elements such as text:s, tab and line-break write their output now and
                // push "", so their end tag has something to pop.
                String c = parser.getAttributeValue(TEXT, "c");
                Integer parsed;
                int count = (c != null && (parsed = StringExtensions.toIntOrNull(c)) != null) ? parsed : 1;
                html.append(StringExtensions.repeat(RangeUtils.coerceIn(count, 1, MAX_SPACES), "&nbsp;"));
                value = "";
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "tab")) {
                html.append("&emsp;");
                value = "";
            } else if (Checks.areEqual(ns, TEXT) && Checks.areEqual(name, "line-break")) {
                html.append("<br>");
                value = "";
            } else if (Checks.areEqual(ns, TABLE) && Checks.areEqual(name, "table")) {
                value = open("table", EmptySets.INSTANCE, "");
            } else if (Checks.areEqual(ns, TABLE) && Checks.areEqual(name, "table-row")) {
                value = open("tr", EmptySets.INSTANCE, "");
            } else if (Checks.areEqual(ns, TABLE) && Checks.areEqual(name, "table-cell")) {
                // Only spans above 1 produce an attribute. A missing, non-numeric, zero or
                // negative span produces none, so columns "3" with no rows value gives `
                // colspan="3"`.
                String spannedColumnsString = parser.getAttributeValue(TABLE, "number-columns-spanned");
                Integer parsedColumns;
                int spannedColumns = (spannedColumnsString != null
                        && (parsedColumns = StringExtensions.toIntOrNull(spannedColumnsString)) != null) ? parsedColumns : 1;

                String spannedRowsString = parser.getAttributeValue(TABLE, "number-rows-spanned");
                Integer parsedRows;
                int spannedRows = (spannedRowsString != null
                        && (parsedRows = StringExtensions.toIntOrNull(spannedRowsString)) != null) ? parsedRows : 1;

                String colAttr = (spannedColumns > 1) ? StringFormatter.joinWithInt(" colspan=\"", spannedColumns, "\"") : "";
                String rowAttr = (spannedRows > 1) ? StringFormatter.joinWithInt(" rowspan=\"", spannedRows, "\"") : "";
                String attr = colAttr.concat(rowAttr);

                value = open("td", EmptySets.INSTANCE, attr);
            } else if (Checks.areEqual(ns, DRAW) && Checks.areEqual(name, "image")) {
                picture(parser.getAttributeValue(XLINK, "href"));
                value = "";
            } else {
                // Unknown elements push "", so their text still comes through without a wrapper.
                value = "";
            }

            // Every handled start tag pushes a closer so that end() stays balanced.
            closers.addLast(value);
        }

        /**
         * May be null; Styles then finds no chain and gives no formats or level.
         */
        private final String styleName() {
            return parser.getAttributeValue(TEXT, "style-name");
        }

        /**
         * Drops every character at or below the space character, which covers tabs, newlines and
         * control characters, and then compares in lower case. For example, " Java\tScript:x"
         * becomes "javascript:x" and returns true.
         */
        private static boolean isScriptLink(String href) {
            StringBuilder compact = new StringBuilder(href.length());
            for (int i = 0; i < href.length(); i++) {
                char ch = href.charAt(i);
                if (ch > ' ') compact.append(ch);
            }
            return compact.toString().toLowerCase(Locale.ROOT).startsWith("javascript:");
        }

        private final Set<String> styled() {
            return styles.formats(styleName());
        }

        /**
         * Text is written only inside the body, outside left-out subtrees, and after at least one
         * pushed closer. It is always escaped.
         */
        private final void text() {
            if (inBody && skipDepth == 0 && !closers.isEmpty()) {
                String t = parser.getText();
                html.append(escape(t));
            }
        }

        /**
         * Starts from the parser's current event. Codes 2, 4 and 3 are XmlPullParser's START_TAG,
         * TEXT and END_TAG; other events are passed over.
         */
        public final String convert() throws XmlPullParserException {
            try {
                XmlPullParser source = parser;
                int type = source.getEventType();
                while (type != XmlPullParser.END_DOCUMENT) {
                    switch (type) {
                        case 2:
                            start();
                            break;
                        case 4:
                            text();
                            break;
                        case 3:
                            end();
                            break;
                        default:
                            break;
                    }
                    type = source.next();
                }
                return html.toString();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows any exception, including undeclared checked ones, unchanged.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Both style passes are optional and skipped when no parser is returned. Because put
     * overwrites, a style name found in both files keeps the version from content.xml.
     */
    public final String read(ContentResolver resolver, Uri uri) throws DocumentDamagedException, XmlPullParserException {
        OfficePackage pkg = OfficePackage.Companion.read(resolver, uri, OdtReader::isReadableEntry);

        Map<String, StyleInfo> defaultStyles = new HashMap<String, StyleInfo>();
        XmlPullParser stylesParser = pkg.parser(STYLES, true);
        if (stylesParser != null) {
            XmlPullParser it = stylesParser;
            readStyles(it, defaultStyles);
        }

        XmlPullParser contentStylesParser = pkg.parser(CONTENT, true);
        if (contentStylesParser != null) {
            XmlPullParser it = contentStylesParser;
            readStyles(it, defaultStyles);
        }

        // A new parser over content.xml is needed, because the style pass above read its own
        // parser to the end of the document.
        XmlPullParser parser = pkg.requireParser(CONTENT, true);
        Styles styles = new Styles(defaultStyles);
        return new Converter(parser, styles, pkg).convert();
    }

    /**
     * Collects each named style:style element into the map. current, parent, outline and formats
     * describe the style that is open now; formats is reused and cleared at each style start.
     */
    private final void readStyles(XmlPullParser parser, Map<String, StyleInfo> map) throws XmlPullParserException {
        try {
            String current = null;
            String parent = null;
            Set<String> formats = new HashSet<String>();
            Integer outline = null;

            XmlPullParser source = parser;
            int type = source.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG) {
                    if (Checks.areEqual(parser.getNamespace(), STYLE_NS) && Checks.areEqual(parser.getName(), "style")) {
                        current = parser.getAttributeValue(STYLE_NS, "name");
                        parent = parser.getAttributeValue(STYLE_NS, "parent-style-name");

                        // style:default-outline-level comes first. When it is missing or
                        // non-numeric, the level is taken from a name that matches HEADING_STYLE,
                        // so "Heading_20_3" gives 3. Otherwise the level stays null.
                        String outlineAttr = parser.getAttributeValue(STYLE_NS, "default-outline-level");
                        outline = (outlineAttr != null) ? StringExtensions.toIntOrNull(outlineAttr) : null;
                        if (outline == null) {
                            String cur = current;
                            if (cur != null) {
                                RegexMatch mr = HEADING_STYLE.find(cur);
                                if (mr != null) {
                                    RegexMatch it = mr;
                                    String value = (String) ((GroupValues) it.getGroupValues()).get(1);
                                    outline = value != null ? StringExtensions.toIntOrNull(value) : null;
                                } else {
                                    outline = null;
                                }
                            } else {
                                outline = null;
                            }
                        }

                        formats.clear();
                    } else if (Checks.areEqual(parser.getNamespace(), STYLE_NS) && Checks.areEqual(parser.getName(), "text-properties") && current != null) {
                        String fontWeight = parser.getAttributeValue(FO, "font-weight");
                        // Only the exact value "bold" counts, so a numeric weight such as "700"
                        // adds nothing.
                        if (Checks.areEqual(fontWeight, "bold")) formats.add("b");

                        String fontStyle = parser.getAttributeValue(FO, "font-style");
                        if (Checks.areEqual(fontStyle, "italic")) formats.add("i");

                        String underline = parser.getAttributeValue(STYLE_NS, "text-underline-style");
                        // Any underline or line-through style other than "none" counts.
                        if (underline != null && !underline.equals("none")) formats.add("u");

                        String lineThrough = parser.getAttributeValue(STYLE_NS, "text-line-through-style");
                        if (lineThrough != null && !lineThrough.equals("none")) formats.add("s");
                    }
                } else if (type == XmlPullParser.END_TAG) {
                    if (Checks.areEqual(parser.getNamespace(), STYLE_NS) && Checks.areEqual(parser.getName(), "style")) {
                        String name = current;
                        if (name != null) {
                            // Unnamed styles are dropped, and a later style with the same name
                            // replaces the earlier one.
                            map.put(name, new StyleInfo(CollectionUtils.toSet(formats), outline, parent));
                        }
                        current = null;
                    }
                }
                type = source.next();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception, including undeclared checked ones, unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public final RegexPattern getHEADING_STYLE() {
            return HEADING_STYLE;
        }

        public final Set<String> getSkipped() {
            return skipped;
        }
    }

    private static final Companion Companion = new Companion();
    /**
     * Group 1 holds the digits that readStyles uses as the outline level.
     */
    private static final RegexPattern HEADING_STYLE = new RegexPattern("Heading_20_(\\d+)");
    /**
     * Local names in the text namespace whose whole subtree is left out of the HTML.
     */
    private static final Set<String> skipped = SetFactory.setOf("note", "tracked-changes", "table-of-content-source", "sequence-decls", "variable-decls");

    /**
     * Filter handed to OfficePackage.read; it accepts only the two XML entries and paths under
     * Pictures/, the same prefix that picture() requires.
     */
    public static boolean isReadableEntry(String name) {
        if (name.equals(CONTENT)) return true;
        if (name.equals(STYLES)) return true;
        if (name.startsWith("Pictures/")) return true;
        return false;
    }
}
