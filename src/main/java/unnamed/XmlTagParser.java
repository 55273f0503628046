package unnamed;

public final class XmlTagParser
implements InlineParser {
    public static final CharSet letters;
    public static final CharSet nameStart;
    public static final CharSet nameChars;
    public static final CharSet nameCharsWithColon;
    public static final CharSet nameCharsAll;
    public static final CharSet unquotedValueTerminators;
    // Each flag is set once a scan reached the end of input unterminated, so later attempts are skipped
    public boolean sawProcessingInstruction;
    public boolean sawComment;
    public boolean sawCdata;
    public boolean sawDoctype;

    static {
        CharSet letterSet = CharSet.empty();
        letterSet.addRange('A', 'Z');
        letterSet.addRange('a', 'z');
        letters = new CharSet(letterSet);
        nameStart = letters;
        CharSet nameSet = nameStart.copy();
        nameSet.addRange('0', '9');
        nameSet.add('-');
        nameChars = new CharSet(nameSet);
        CharSet attributeStartSet = nameStart.copy();
        attributeStartSet.add('_');
        attributeStartSet.add(':');
        nameCharsWithColon = new CharSet(attributeStartSet);
        CharSet attributeSet = nameCharsWithColon.copy();
        attributeSet.addRange('0', '9');
        attributeSet.add('.');
        attributeSet.add('-');
        nameCharsAll = new CharSet(attributeSet);
        CharSet terminatorSet = CharSet.empty();
        terminatorSet.add(' ');
        terminatorSet.add('\t');
        terminatorSet.add('\n');
        terminatorSet.add('\u000b');
        terminatorSet.add('\f');
        terminatorSet.add('\r');
        terminatorSet.add('\"');
        terminatorSet.add('\'');
        terminatorSet.add('=');
        terminatorSet.add('<');
        terminatorSet.add('>');
        terminatorSet.add('`');
        unquotedValueTerminators = new CharSet(terminatorSet);
    }

    public static FocusHolder makeToken(SourcePosition start, Scanner scanner) {
        String string = scanner.getSource(start, scanner.position()).getContent();
        RawHtmlNode node = new RawHtmlNode();
        node.literal = string;
        SourcePosition end = scanner.position();
        return new FocusHolder(node, end, (byte)1);
    }

    @Override
    public final FocusHolder tryParse(InlineContext context) {
        Scanner scanner = context.scanner;
        SourcePosition start = scanner.position();
        scanner.advance();
        char c = scanner.peek();
        boolean matched = false;
        if (XmlTagParser.nameStart.bits.get(c)) {
            scanner.advance();
            scanner.matchAll(XmlTagParser.nameChars);
            attributes: {
                boolean whitespace = scanner.skipWhitespace() >= 1;
                while (whitespace && scanner.matchAll(XmlTagParser.nameCharsWithColon) >= 1) {
                    scanner.matchAll(XmlTagParser.nameCharsAll);
                    whitespace = scanner.skipWhitespace() >= 1;
                    if (scanner.consume('=')) {
                        scanner.skipWhitespace();
                        char quote = scanner.peek();
                        if (quote == '\'') {
                            scanner.advance();
                            if (scanner.find('\'') < 0) break attributes;
                            scanner.advance();
                        } else if (quote == '\"') {
                            scanner.advance();
                            if (scanner.find('\"') < 0) break attributes;
                            scanner.advance();
                        } else {
                            int length = 0;
                            while (true) {
                                char valueChar = scanner.peek();
                                if (valueChar == '\u0000') {
                                    length = -1;
                                    break;
                                }
                                if (XmlTagParser.unquotedValueTerminators.bits.get(valueChar)) break;
                                length++;
                                scanner.advance();
                            }
                            if (length <= 0) break attributes;
                        }
                        whitespace = scanner.skipWhitespace() >= 1;
                    }
                }
                scanner.consume('/');
                matched = scanner.consume('>');
            }
            if (matched) return XmlTagParser.makeToken(start, scanner);
        } else if (c == '/') {
            scanner.advance();
            if (scanner.matchAll(XmlTagParser.nameStart) >= 1) {
                scanner.matchAll(XmlTagParser.nameChars);
                scanner.skipWhitespace();
                matched = scanner.consume('>');
            }
            if (matched) return XmlTagParser.makeToken(start, scanner);
        } else if (c == '?') {
            if (!this.sawProcessingInstruction) {
                scanner.advance();
                int found;
                while (true) {
                    found = scanner.find('?');
                    if (found <= 0) break;
                    scanner.advance();
                    if (scanner.consume('>')) return XmlTagParser.makeToken(start, scanner);
                }
                this.sawProcessingInstruction = found < 0;
                return null;
            }
        } else if (c == '!') {
            scanner.advance();
            c = scanner.peek();
            if (c == '-') {
                if (this.sawComment) return null;
                scanner.advance();
                if (!scanner.consume('-')) return null;
                if (!scanner.consume('>') && !scanner.consumeText("->")) {
                    while (true) {
                        if (scanner.find('-') < 0) {
                            this.sawComment = true;
                            return null;
                        }
                        if (scanner.consumeText("-->")) break;
                        scanner.advance();
                    }
                }
                return XmlTagParser.makeToken(start, scanner);
            }
            if (c != '[') {
                if (!XmlTagParser.letters.bits.get(c)) return null;
                if (this.sawDoctype) return null;
                scanner.matchAll(XmlTagParser.letters);
                if (scanner.skipWhitespace() <= 0) return null;
                if (scanner.find('>') >= 0) {
                    scanner.advance();
                    return XmlTagParser.makeToken(start, scanner);
                }
                this.sawDoctype = true;
                return null;
            }
            if (this.sawCdata) return null;
            scanner.advance();
            if (!scanner.consumeText("CDATA[")) return null;
            while (scanner.find(']') >= 0) {
                if (scanner.consumeText("]]>")) return XmlTagParser.makeToken(start, scanner);
                scanner.advance();
            }
            this.sawCdata = true;
            return null;
        }
        return null;
    }
}
