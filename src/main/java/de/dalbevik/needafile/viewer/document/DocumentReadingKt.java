/*
 * Decodes document bytes to text, guesses a delimiter and reads delimited text into a Sheet, and
 * renders Markdown to cleaned HTML. readCsv takes its delimiter from guessSeparator, which scores
 * each candidate using countOutsideQuotes. markdownToHtml renders and then passes the result to
 * HtmlCleaner. The extension list and separator candidates are built once and shared by every
 * call, and the scheme set is also read by HtmlCleaner.isExternalLink.
 */
package de.dalbevik.needafile.viewer.document;

import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.commonmark.Extension;
import org.commonmark.ext.autolink.AutolinkExtension;
import org.commonmark.ext.autolink.AutolinkType;
import org.commonmark.ext.gfm.strikethrough.StrikethroughExtension;
import org.commonmark.ext.gfm.tables.TablesExtension;
import org.commonmark.ext.task.list.items.TaskListItemsExtension;
import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.DefaultUrlSanitizer;
import org.commonmark.renderer.html.HtmlRenderer;

import kotlin.collections.IntIterator;
import unnamed.ArrayUtils;
import unnamed.Motion;
import unnamed.CollectionUtils;
import unnamed.IterableUtils;
import unnamed.LineSequence;
import unnamed.LinePredicate;
import unnamed.ListUtils;
import unnamed.SequenceUtils;
import unnamed.SetUtils;
import unnamed.StringChecks;
import unnamed.StringUtils;
import unnamed.TextCharsets;
import unnamed.ValuePair;

public final class DocumentReadingKt {
    private static final String BASE_URI = "https://document.local.example/";
    private static final String FALLBACK_CHARSET = "windows-1252";
    private static final int SAMPLE_LINES = 10;

    /**
     * Built once and given to both the parser and the renderer in markdownToHtml, so the nodes
     * these extensions add also get HTML output.
     */
    private static final List<Extension> MARKDOWN_EXTENSIONS;
    static {
        Extension tables = TablesExtension.create();
        Extension strikethrough = StrikethroughExtension.create();
        Extension taskListItems = TaskListItemsExtension.create();
        AutolinkExtension.Builder linkOptions = AutolinkExtension.builder();
        linkOptions.linkTypes(EnumSet.allOf(AutolinkType.class));
        MARKDOWN_EXTENSIONS = ListUtils.listOf(new Extension[]{tables, strikethrough, taskListItems, linkOptions.build()});
    }

    /**
     * Candidates in tie-break order: guessSeparator replaces its pick only on a strictly higher
     * score, so on a tie the earlier entry wins.
     */
    private static final List<Character> SEPARATORS = ListUtils.listOf(new Character[]{',', ';', '\t', '|'});

    /**
     * Lower-case schemes, because isExternalLink lower-cases the scheme before looking it up here.
     */
    static final Set<String> EXTERNAL_SCHEMES = SetUtils.setOf(new String[]{"http", "https", "mailto"});

    /**
     * A null line fails with a NullPointerException from the getClass check rather than counting
     * as blank.
     */
    public static boolean isNotBlankLine(String line) {
        return isNotBlank(line);
    }

    private static final boolean isNotBlank(String s) {
        s.getClass();
        return !StringUtils.isBlank(s);
    }

    /**
     * Flips the quote state on every double quote and counts separators only while it is off. A
     * doubled quote flips it twice, so the state is unchanged. For a,"b,c",d with ',' the result
     * is 2.
     */
    private static final int countOutsideQuotes(String line, char separator) {
        int count = 0;
        boolean quoteOpen = false;
        int length = line.length();
        for (int i = 0; i < length; i++) {
            char charAt = line.charAt(i);
            if (charAt == '\"') {
                quoteOpen = !quoteOpen;
            } else if (charAt == separator && !quoteOpen) {
                count++;
            }
        }
        return count;
    }

    /**
     * Strips a recognised byte order mark and decodes with its charset. Otherwise the whole array
     * must pass strict UTF-8. On a malformed or unmappable sequence it is reread as windows-1252,
     * where the String constructor substitutes rather than throws. An empty array matches no mark
     * and yields an empty string.
     */
    public static final String decodeText(byte[] bytes) {
        bytes.getClass();
        // Byte order marks for UTF-8, UTF-16LE and UTF-16BE, paired with their length.
        ValuePair encoding;
        if (decodeText$startsWith(bytes, 239, 187, 191)) {
            encoding = new ValuePair(TextCharsets.utf8, 3);
        } else if (decodeText$startsWith(bytes, 255, 254)) {
            encoding = new ValuePair(TextCharsets.utf16Le, 2);
        } else if (decodeText$startsWith(bytes, 254, 255)) {
            encoding = new ValuePair(TextCharsets.utf16Be, 2);
        } else {
            encoding = null;
        }

        // The mark length is both the offset and the amount taken off the count, so the mark never
        // reaches the String.
        if (encoding != null) {
            int markLength = ((Number) encoding.second).intValue();
            return new String(bytes, markLength, bytes.length - markLength, (Charset) encoding.first);
        }

        CharsetDecoder decoder = TextCharsets.utf8.newDecoder();
        CodingErrorAction action = CodingErrorAction.REPORT;
        // The default actions would replace bad input silently; REPORT makes decode throw, which
        // is what triggers the fallback.
        CharsetDecoder strictDecoder = decoder.onMalformedInput(action).onUnmappableCharacter(action);
        try {
            String s = strictDecoder.decode(ByteBuffer.wrap(bytes)).toString();
            s.getClass();
            return s;
        } catch (CharacterCodingException notUtf8) {
            Charset charset = Charset.forName("windows-1252");
            charset.getClass();
            return new String(bytes, charset);
        }
    }

    /**
     * The length check comes first, so a short array returns false instead of indexing past its
     * end. Masking with 255 turns each signed byte into 0 to 255, so it can equal the unsigned
     * values passed in.
     */
    private static final boolean decodeText$startsWith(byte[] bytes, int... prefix) {
        if (bytes.length >= prefix.length) {
            Iterable indices = ArrayUtils.indices(prefix);
            boolean isCollection = indices instanceof Collection;
            if (isCollection) {
                if (!((Collection) indices).isEmpty()) {
                    Iterator iterator = indices.iterator();
                    while (iterator.hasNext()) {
                        int i = ((IntIterator) iterator).nextInt();
                        if ((bytes[i] & 255) != prefix[i]) {
                            return false;
                        }
                    }
                }

            } else {
                Iterator iterator = indices.iterator();
                while (iterator.hasNext()) {
                    int i = ((IntIterator) iterator).nextInt();
                    if ((bytes[i] & 255) != prefix[i]) {
                        return false;
                    }
                }
            }

            return true;
        }

        return false;
    }

    /**
     * A .tsv name, compared ignoring case, always gives a tab. Otherwise each candidate scores
     * matching * 1000 + consistent, where consistent is its highest per-line count and matching is
     * the number of sampled lines reaching it. With ten lines, ';' twice in each scores 10002,
     * while ',' three times in nine lines and four in one scores 1004, so ';' wins. If no
     * candidate occurs, ',' is returned.
     */
    public static final char guessSeparator(String text, String fileName) {
        text.getClass();
        fileName.getClass();
        if (StringChecks.endsWith(fileName, ".tsv", true)) {
            return '\t';
        }

        // Samples the first non-blank lines; a separator scores by how many lines share its count.
        Iterable lines = SequenceUtils.toList(SequenceUtils.take(SequenceUtils.filter(new LineSequence(text, (byte) 3), new LinePredicate((byte) 1)), 10));
        char best = ',';
        int bestScore = 0;

        List<Character> separators = SEPARATORS;
        int separatorsLength = separators.size();
        for (int i = 0; i < separatorsLength; i++) {
            char separator = separators.get(i).charValue();
            ArrayList consistencies = new ArrayList<Number>(IterableUtils.sizeOrDefault(lines));
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                consistencies.add(countOutsideQuotes((String) iterator.next(), separator));
            }

            Integer number = (Integer) CollectionUtils.maxOrNull(consistencies);
            int consistent = number != null ? number.intValue() : 0;
            // Zero means the candidate never appears outside quotes in the sample, or the sample
            // is empty, so it cannot score.
            if (consistent != 0) {
                int matching;
                if (consistencies.isEmpty()) {
                    matching = 0;
                } else {
                    matching = 0;
                    Iterator consistencyIterator = consistencies.iterator();
                    while (consistencyIterator.hasNext()) {
                        if (((Number) consistencyIterator.next()).intValue() == consistent) {
                            matching++;
                            if (matching < 0) {
                                ListUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }

                // The factor makes agreeing lines outweigh the count itself while counts stay
                // below 1000.
                int score = matching * 1000 + consistent;
                if (score > bestScore) {
                    best = separator;
                    bestScore = score;
                }
            }
        }

        return best;
    }

    /**
     * The renderer escapes raw HTML and filters URLs against the schemes below. HtmlCleaner then
     * applies its own narrower safelist, so a data URL survives rendering in a link but loses its
     * href after cleaning.
     */
    public static final String markdownToHtml(String markdown) {
        markdown.getClass();

        Iterable extensions = MARKDOWN_EXTENSIONS;
        Objects.requireNonNull(extensions, "extensions must not be null");
        Parser parser = Parser.builder().extensions(MARKDOWN_EXTENSIONS).build();

        // Raw HTML is escaped, and links and images keep only these schemes.
        List schemes = List.of("http", "https", "mailto", "data");
        HtmlRenderer htmlRenderer = HtmlRenderer.builder()
                .escapeHtml(true)
                .sanitizeUrls(true)
                .urlSanitizer(new DefaultUrlSanitizer(schemes))
                .extensions(MARKDOWN_EXTENSIONS)
                .build();

        HtmlCleaner cleaner = HtmlCleaner.INSTANCE;
        // The parser feeds the input line by line; "\r\n" counts as a single line break.
        Node currentNode = parser.parse(markdown);

        String html = htmlRenderer.render(currentNode);
        // Fragment mode, since the rendered HTML has no html or body wrapper.
        return cleaner.clean(html, true);
    }

    /**
     * Rows keep their own lengths and are not padded. The width is the longest row, or 0 when
     * there are no records.
     */
    public static final Sheet readCsv(String text, String fileName) throws IOException {
        text.getClass();
        fileName.getClass();

        CSVFormat defaults = CSVFormat.DEFAULT;
        defaults.getClass();

        CSVFormat.Builder formatBuilder = CSVFormat.Builder.create(defaults);
        formatBuilder.setDelimiter(guessSeparator(text, fileName));

        formatBuilder.setIgnoreSurroundingSpaces(true);
        formatBuilder.setTrim(true);

        CSVFormat format = formatBuilder.get();

        StringReader reader = new StringReader(text);
        CSVParser it = CSVParser.builder().setReader(reader).setFormat(format).get();

        ArrayList rows;
        try {
            rows = new ArrayList<>(IterableUtils.sizeOrDefault(it));
            Iterator<CSVRecord> records = it.iterator();
            while (records.hasNext()) {
                rows.add((List) Stream.of(records.next().values()).collect(Collectors.toList()));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                Motion.closeFinally(it, e);
            }
        }
        // Closed only after every record is taken, since the record iterator reads from the parser
        // as it goes.
        it.close();

        // A single pass seeded with the first row's length; it stays null when there are no rows.
        Integer maxLength = null;
        Iterator lengths = rows.iterator();
        if (lengths.hasNext()) {
            maxLength = ((List) lengths.next()).size();
            while (lengths.hasNext()) {
                Integer length = ((List) lengths.next()).size();
                if (maxLength.compareTo(length) < 0) {
                    maxLength = length;
                }
            }
        }

        int maxRowLength = maxLength != null ? maxLength.intValue() : 0;
        return new Sheet("", rows, maxRowLength);
    }
}
