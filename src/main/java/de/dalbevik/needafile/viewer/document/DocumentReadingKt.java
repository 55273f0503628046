package de.dalbevik.needafile.viewer.document;

import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import unnamed.ArrayUtils;
import unnamed.ByteReader;
import unnamed.CircleSampler;
import unnamed.CollectionUtils;
import unnamed.ConfigHolder;
import unnamed.CoreLinkProcessor;
import unnamed.CsvFormat;
import unnamed.CsvFormatBuilder;
import unnamed.CsvParser;
import unnamed.CsvParserBuilder;
import unnamed.CsvRecord;
import unnamed.DefaultInlineParserFactory;
import unnamed.DocumentParser;
import unnamed.EmphasisDelimiter;
import unnamed.Errors;
import unnamed.Extension;
import unnamed.HtmlRendererOptions;
import unnamed.HtmlWriter;
import unnamed.InlineContentParser;
import unnamed.InlineParser;
import unnamed.IntRangeIterator;
import unnamed.IterableUtils;
import unnamed.LineSequence;
import unnamed.LinePredicate;
import unnamed.LinkExtension;
import unnamed.LinkKind;
import unnamed.ListUtils;
import unnamed.MarkdownDocument;
import unnamed.MarkdownExtension;
import unnamed.MarkdownNode;
import unnamed.MarkdownRendererRegistration;
import unnamed.MarkdownRenderingContext;
import unnamed.ModeHolder2;
import unnamed.Motion;
import unnamed.NodePreProcessor;
import unnamed.NodeRendererFactory;
import unnamed.ParserBuilder;
import unnamed.ParserExtension;
import unnamed.ReaderOrigin;
import unnamed.RecordIterator;
import unnamed.RendererContext;
import unnamed.RendererHook;
import unnamed.SequenceUtils;
import unnamed.SetUtils;
import unnamed.StringChecks;
import unnamed.StringUtils;
import unnamed.TextCharsets;
import unnamed.ValuePair;

/**
 * Turns raw document bytes or text into forms the viewer can show: decoded text, a CSV sheet, or
 * cleaned HTML rendered from Markdown.
 */
public final class DocumentReadingKt {
    private static final String BASE_URI = "https://document.local.example/";
    private static final String FALLBACK_CHARSET = "windows-1252";
    private static final int SAMPLE_LINES = 10;

    private static final List<Extension> MARKDOWN_EXTENSIONS;
    static {
        MarkdownExtension kindOne = new MarkdownExtension((byte) 1);
        MarkdownExtension kindZero = new MarkdownExtension((byte) 0);
        MarkdownExtension kindTwo = new MarkdownExtension((byte) 2);
        ConfigHolder linkOptions = new ConfigHolder((byte) 13, false);
        linkOptions.values = EnumSet.allOf(LinkKind.class);
        MARKDOWN_EXTENSIONS = ListUtils.listOf(new Extension[]{kindOne, kindZero, kindTwo, new LinkExtension(linkOptions)});
    }

    private static final List<Character> SEPARATORS = ListUtils.listOf(new Character[]{',', ';', '\t', '|'});

    static final Set<String> EXTERNAL_SCHEMES = SetUtils.setOf(new String[]{"http", "https", "mailto"});

    public static boolean isNotBlankLine(String line) {
        return isNotBlank(line);
    }

    private static final boolean isNotBlank(String s) {
        s.getClass();
        return !StringUtils.isBlank(s);
    }

    /**
     * Counts separator characters that are not inside double quotes. Each '"' flips the quoted
     * state, so an escaped "" pair flips it twice and leaves it unchanged. Example: a,"b,c",d with
     * ',' gives 2.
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
     * A leading byte order mark picks the charset, and the mark itself is skipped. Without a mark,
     * strict UTF-8 is tried first. On any malformed or unmappable sequence the bytes are decoded
     * as windows-1252 instead, which maps every byte, so no coding error escapes. Empty input
     * gives an empty string.
     */
    public static final String decodeText(byte[] bytes) {
        int i = 2;
        bytes.getClass();
        // Byte order marks for UTF-8, UTF-16LE and UTF-16BE, paired with their length.
        ValuePair encoding;
        if (decodeText$startsWith(bytes, 239, 187, 191)) {
            Charset a = TextCharsets.utf8;
            encoding = new ValuePair(a, 3);
        } else if (decodeText$startsWith(bytes, 255, 254)) {
            Charset c = TextCharsets.utf16Le;
            encoding = new ValuePair(c, i);
        } else if (decodeText$startsWith(bytes, 254, 255)) {
            Charset b = TextCharsets.utf16Be;
            encoding = new ValuePair(b, i);
        } else {
            encoding = null;
        }

        if (encoding != null) {
            Object d;
            Object o = d = encoding.second;
            Number number = (Number) o;
            int intValue = number.intValue();
            Number number1 = (Number) d;
            int intValue2 = number1.intValue();
            Object charset = encoding.first;
            // The mark length is both the offset and the amount cut from the length. A 10-byte
            // file with the 3-byte UTF-8 mark decodes 7 bytes starting at index 3.
            return new String(bytes, intValue, bytes.length - intValue2, (Charset) charset);
        }

        CharsetDecoder decoder = TextCharsets.utf8.newDecoder();
        // REPORT makes the decoder throw rather than insert replacement characters; that exception
        // is what triggers the fallback below.
        CodingErrorAction action = CodingErrorAction.REPORT;
        CharsetDecoder decoder1 = decoder.onMalformedInput(action).onUnmappableCharacter(action);
        try {
            String s = decoder1.decode(ByteBuffer.wrap(bytes)).toString();
            s.getClass();
            return s;
        } catch (CharacterCodingException e1) {
            Charset charset = Charset.forName("windows-1252");
            charset.getClass();
            return new String(bytes, charset);
        }
    }

    /**
     * True when bytes begins with prefix. Each byte is masked to 0..255 before comparing, so it
     * can equal prefix values above 127 such as 239. Input shorter than the prefix never matches,
     * and an empty prefix always does.
     */
    private static final boolean decodeText$startsWith(byte[] bytes, int... prefix) {
        if (bytes.length >= prefix.length) {
            Iterable o = ArrayUtils.indices(prefix);
            boolean isEmpty = o instanceof Collection;
            if (isEmpty) {
                if (!((Collection) o).isEmpty()) {
                    Iterator iterator = o.iterator();
                    while (iterator.hasNext()) {
                        int i = ((IntRangeIterator) iterator).nextInt();
                        if ((bytes[i] & 255) != prefix[i]) {
                            return false;
                        }
                    }
                }

            } else {
                Iterator iterator = o.iterator();
                while (iterator.hasNext()) {
                    int i = ((IntRangeIterator) iterator).nextInt();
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
     * A ".tsv" name, in any letter case, always means tab. Otherwise each candidate scores
     * matching * 1000 + consistent. Here consistent is the highest per-line count and matching is
     * how many sampled lines hit exactly that count, so agreement between lines outweighs the raw
     * count. Example: 10 lines with 3 commas each score 10003, while 2 lines with 5 semicolons
     * score 2005. A candidate found on no line is skipped, and ',' is returned when none scores.
     * On a tie the earlier entry in SEPARATORS wins, because only a strictly higher score replaces
     * the best.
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
            Object p0 = separators.get(i);
            char separator = ((Character) p0).charValue();
            ArrayList consistencies = new ArrayList<Number>(IterableUtils.sizeOrDefault(lines));
            Iterator iterator = lines.iterator();
            while (iterator.hasNext()) {
                Object p01 = iterator.next();

                consistencies.add(countOutsideQuotes((String) p01, separator));
            }

            ArrayList consistencies1 = consistencies;
            Integer number = (Integer) CollectionUtils.maxOrNull(consistencies1);
            int consistent = number != null ? number.intValue() : 0;
            if (consistent != 0) {
                ArrayList linesWithConsistency = consistencies1;
                int matching;
                if (linesWithConsistency.isEmpty()) {
                    matching = 0;
                } else {
                    matching = 0;
                    Iterator consistencyIterator = linesWithConsistency.iterator();
                    while (consistencyIterator.hasNext()) {
                        Object p02 = consistencyIterator.next();

                        if (((Number) p02).intValue() == consistent) {
                            matching++;
                            if (matching < 0) {
                                ListUtils.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }

                int matching2 = matching;
                int score = matching2 * 1000 + consistent;
                if (score > bestScore) {
                    best = separator;
                    bestScore = score;
                }
            }
        }

        return best;
    }

    /**
     * Builds a parser from MARKDOWN_EXTENSIONS and feeds it the text line by line. Post-processors
     * run next, then the HTML renderer, and HtmlCleaner filters the result last, so the output
     * only holds what its allow-list permits.
     */
    public static final String markdownToHtml(String markdown) {
        markdown.getClass();

        ParserBuilder j = new ParserBuilder();
        Iterable extensions = MARKDOWN_EXTENSIONS;
        Objects.requireNonNull(extensions, "extensions must not be null");
        Iterator iterator = extensions.iterator();
        while (iterator.hasNext()) {
            Object p0 = iterator.next();
            Extension extension = (Extension) p0;

            // Only parser extensions act here; the same list is scanned again further down to
            // collect renderer factories.
            if (extension instanceof ParserExtension) {
                ((ParserExtension) extension).extend(j);
            }
        }

        LinkedHashSet coreBlockTypes = DocumentParser.CORE_BLOCK_TYPES;
        ArrayList blockParserFactories = new ArrayList<>(j.blockParserFactories);
        for (Class blockType : (LinkedHashSet<Class>) j.enabledBlockTypes) {
            blockParserFactories.add((ModeHolder2) DocumentParser.BLOCK_FACTORIES.get(blockType));
        }
        DefaultInlineParserFactory inlineParserFactory = new DefaultInlineParserFactory((byte) 0);
        new HashMap<>();
        new IdentityHashMap<>();
        ArrayList inlineContentParserFactories = j.inlineContentParserFactories;
        ArrayList inlineContentParsers = new ArrayList<>(inlineContentParserFactories);
        inlineContentParsers.add(new InlineContentParser((byte) 1));
        inlineContentParsers.add(new InlineContentParser((byte) 2));
        inlineContentParsers.add(new InlineContentParser((byte) 3));
        inlineContentParsers.add(new InlineContentParser((byte) 0));
        inlineContentParsers.add(new InlineContentParser((byte) 4));
        HashMap delimiters = new HashMap<>();
        InlineParser.addDelimiterProcessors(List.of(new EmphasisDelimiter('*'), new EmphasisDelimiter('_')), delimiters);
        ArrayList delimiterProcessors = j.delimiterProcessors;
        InlineParser.addDelimiterProcessors(delimiterProcessors, delimiters);
        ArrayList linkProcessors = j.linkProcessors;
        new ArrayList<>(linkProcessors).add(new CoreLinkProcessor());
        BitSet linkMarkerSet = new BitSet();
        HashSet linkMarkers = j.linkMarkers;
        Iterator markerIterator = linkMarkers.iterator();
        while (markerIterator.hasNext()) {
            linkMarkerSet.set(((Character) markerIterator.next()).charValue());
        }
        linkMarkerSet.set(33);
        Set delimiterCharacters = delimiters.keySet();
        BitSet specialCharacters = (BitSet) linkMarkerSet.clone();
        for (Character character : (Set<Character>) delimiterCharacters) {
            specialCharacters.set(character.charValue());
        }
        int parsersLength = inlineContentParsers.size();
        int parserIndex = 0;
        while (parserIndex < parsersLength) {
            Object parser = inlineContentParsers.get(parserIndex);
            parserIndex++;
            for (Character character : (Set<Character>) ((InlineContentParser) parser).triggerCharacters()) {
                specialCharacters.set(character.charValue());
            }
        }
        // Character codes 91, 93, 33 and 10 are '[', ']', '!' and newline. They are always marked
        // special, so link and image syntax and line breaks interrupt plain-text scanning.
        specialCharacters.set(91);
        specialCharacters.set(93);
        specialCharacters.set(33);
        specialCharacters.set(10);

        HtmlRendererOptions options = new HtmlRendererOptions();
        options.escapeHtml = false;
        options.sanitizeUrls = false;
        List schemes = List.of("http", "https", "mailto", "data");
        ByteReader urlSanitizer = new ByteReader((byte) 6, false);
        urlSanitizer.data = new HashSet<>(schemes);
        options.urlSanitizer = urlSanitizer;
        options.attributeProviders = new ArrayList<>();
        options.rendererFactories = new ArrayList<>();
        Iterable rendererExtensions = MARKDOWN_EXTENSIONS;
        Objects.requireNonNull(rendererExtensions, "extensions must not be null");
        for (Extension rendererExtension : (Iterable<Extension>) rendererExtensions) {
            if (rendererExtension instanceof MarkdownExtension) {
                switch (((MarkdownExtension) rendererExtension).kind) {
                    case 0:
                        options.rendererFactories.add(new NodeRendererFactory((byte) 1));
                        break;
                    case 1:
                        options.rendererFactories.add(new NodeRendererFactory((byte) 2));
                        break;
                    default:
                        options.rendererFactories.add(new NodeRendererFactory((byte) 3));
                        break;
                }
            }
        }
        options.escapeHtml = true;
        options.sanitizeUrls = true;
        HtmlRendererOptions rendererOptions = new HtmlRendererOptions();
        rendererOptions.escapeHtml = options.escapeHtml;
        rendererOptions.sanitizeUrls = options.sanitizeUrls;
        rendererOptions.urlSanitizer = options.urlSanitizer;
        rendererOptions.attributeProviders = new ArrayList<>(options.attributeProviders);
        ArrayList factories = options.rendererFactories;
        ArrayList rendererFactories = new ArrayList<>(factories.size() + 1);
        rendererOptions.rendererFactories = rendererFactories;
        rendererFactories.addAll(factories);
        // The default node renderer factory is appended after all extension factories.
        rendererFactories.add(new NodeRendererFactory((byte) 0));

        HtmlCleaner cleaner = HtmlCleaner.INSTANCE;
        DocumentParser MarkdownRenderer = new DocumentParser(
                blockParserFactories,
                inlineParserFactory,
                inlineContentParserFactories,
                delimiterProcessors, linkProcessors,
                linkMarkers
        );

        // Feeds the input line by line; "\r\n" counts as a single line break.
        int start = 0;

        while (true) {
            int length = markdown.length();
            int lineEnd = -1;

            int i = start;
            while (i < length) {
                char ch = markdown.charAt(i);
                if (ch == '\n' || ch == '\r') {
                    lineEnd = i;
                    break;
                }
                i++;
            }

            if (lineEnd == -1) {
                // Text after the last line break is parsed as the final line. Empty input parses
                // no line but still renders an empty document.
                if (!markdown.isEmpty() && ((start == 0) || (start < markdown.length()))) {
                    MarkdownRenderer.parseLine(start, markdown.substring(start));
                }

                // All still-open blocks must be closed before inline parsing and rendering start.
                MarkdownRenderer.finalizeBlocks(MarkdownRenderer.openBlocks.size());

                MarkdownRenderingContext markdownRenderingContext = new MarkdownRenderingContext(
                        MarkdownRenderer.inlineParsers,
                        MarkdownRenderer.delimiterProcessors,
                        MarkdownRenderer.linkProcessors,
                        MarkdownRenderer.linkMarkers,
                        MarkdownRenderer.inlineMode,
                        MarkdownRenderer.inlineConfig
                );

                MarkdownRenderer.inlineParserFactory.getClass();
                InlineParser markdownWriter = new InlineParser(markdownRenderingContext);
                ArrayList renderers = MarkdownRenderer.registrations;
                int renderersLength = renderers.size();
                for (int i2 = 0; i2 < renderersLength; i2++) {
                    Object p02 = renderers.get(i2);
                    MarkdownRendererRegistration renderer = (MarkdownRendererRegistration) p02;

                    renderer.apply(markdownWriter);
                }

                MarkdownNode currentNode = (MarkdownDocument) MarkdownRenderer.documentBlockParser.block;

                ArrayList nodePreProcessors = j.postProcessors;
                int preProcessorsLength = nodePreProcessors.size();
                for (int i3 = 0; i3 < preProcessorsLength; i3++) {
                    Object p03 = nodePreProcessors.get(i3);
                    NodePreProcessor processor = (NodePreProcessor) p03;

                    // Each post-processor gets the node returned by the one before it, so list
                    // order matters.
                    currentNode = processor.process(currentNode);
                }

                StringBuilder stringBuilder = new StringBuilder();
                HtmlWriter htmlWriter = new HtmlWriter(stringBuilder);
                CircleSampler htmlRenderer = new CircleSampler(rendererOptions, htmlWriter);

                RendererContext rendererContext = (RendererContext) htmlRenderer.context;
                rendererContext.nodeRenderers.forEach(new RendererHook((byte) 0));

                htmlRenderer.render(currentNode);

                rendererContext.nodeRenderers.forEach(new RendererHook((byte) 1));

                String html = stringBuilder.toString();
                return cleaner.clean(html, true);
            }

            MarkdownRenderer.parseLine(start, markdown.substring(start, lineEnd));

            start = lineEnd + 1;
            // Skips the '\n' of a "\r\n" pair so it does not yield an extra empty line. A lone
            // '\r' or '\n' each end exactly one line.
            if ((start < markdown.length()) && (markdown.charAt(lineEnd) == '\r') && (markdown.charAt(start) == '\n')) {
                start++;
            }
        }
    }

    /**
     * Parses CSV using the guessed separator, with surrounding spaces ignored and values trimmed.
     * Rows may differ in length. The sheet width is the longest row's length, or 0 when there are
     * no rows.
     */
    public static final Sheet readCsv(String text, String fileName) {
        text.getClass();
        fileName.getClass();

        CsvFormat defaults = CsvFormat.DEFAULT;
        defaults.getClass();

        CsvFormatBuilder formatBuilder = CsvFormatBuilder.from(defaults);
        formatBuilder.setDelimiter(guessSeparator(text, fileName));

        formatBuilder.ignoreSurroundingSpaces = true;
        formatBuilder.trim = true;

        CsvFormat format = new CsvFormat(formatBuilder);

        StringReader reader = new StringReader(text);
        CsvParserBuilder parserBuilder = new CsvParserBuilder();
        parserBuilder.offsetByOne = true;
        parserBuilder.origin = new ReaderOrigin(reader);
        CsvFormatBuilder formatCopy = CsvFormatBuilder.from(format);

        parserBuilder.format = new CsvFormat(formatCopy);

        ReaderOrigin origin = parserBuilder.origin;
        CsvParser it;
        if (origin != null) {
            CsvFormat parserFormat = parserBuilder.format;
            it = new CsvParser(origin.reader, parserFormat == null ? CsvFormat.DEFAULT : parserFormat,
                    (long) (parserBuilder.offsetByOne ? 1 : 0), parserBuilder.charset);
        } else {
            Errors.throwNullPointer("origin == null");
            it = null;
        }

        ArrayList rows;
        try {
            rows = new ArrayList<>(IterableUtils.sizeOrDefault(it));
            RecordIterator records = it.records;
            while (records.hasNext()) {
                rows.add((List) Stream.of(((CsvRecord) records.next()).values).collect(Collectors.toList()));
            }
        } catch (Throwable e) {
            // On failure the parser is closed and the original throwable is rethrown.
            try {
                throw e;
            } finally {
                Motion.closeFinally(it, e);
            }
        }
        it.close();

        // Finds the longest row; it stays null when there are no rows.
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
