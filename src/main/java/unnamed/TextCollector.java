/*
 * Parses one of two block kinds set by the constructor. Kind 0 is a heading whose given source
 * lines are later parsed as inlines into a HeadingNode. Kind 1 is an indented code block that
 * gathers raw lines through addLine; closeBlock drops trailing blank lines and joins the rest into
 * the CodeBlockNode literal. The parser is expected to call tryContinue and addLine while the
 * block is open, and closeBlock before the literal is read.
 */
package unnamed;

import java.util.ArrayList;

public final class TextCollector extends BlockParserBase {
    public final byte kind;

    public final DocumentNode block;

    /**
     * Holds an ArrayList of raw lines for the code kind, and the SourceLines given to the heading
     * constructor for kind 0.
     */
    public final Object content;

    public TextCollector() {
        super();
        this.kind = 1;
        this.block = new CodeBlockNode();
        this.content = new ArrayList<>();
    }

    @Override
    public void addLine(SourceLine line) {
        switch (this.kind) {
            case 1:
                ((ArrayList) this.content).add(line.content);
                return;
            default:
                return;
        }
    }

    @Override
    public void closeBlock() {
        switch (this.kind) {
            case 1:
                ArrayList arrayList = (ArrayList) this.content;
                // i3 ends at the last non-blank line, or at -1 when every line is blank, in which
                // case the literal is empty.
                int i3 = arrayList.size() - 1;
                // Skip trailing lines that are blank
                while (i3 >= 0) {
                    CharSequence line = (CharSequence) arrayList.get(i3);
                    // A line is blank when skipping spaces and tabs from its start reaches its
                    // end. Example: lines "a", "  " and "" leave i3 at 0 and give the literal
                    // "a\n".
                    if (TextScanner.skipSpaceTab(line, 0, line.length()) != line.length()) {
                        break;
                    }
                    i3--;
                }
                StringBuilder stringBuilder2 = new StringBuilder();
                // Each kept line gets a newline after it, including the last one.
                for (int i2 = 0; i2 < i3 + 1; i2++) {
                    stringBuilder2.append((CharSequence) arrayList.get(i2));
                    stringBuilder2.append('\n');
                }
                String literal = stringBuilder2.toString();
                ((CodeBlockNode) this.block).literal = literal;
                return;
            default:
                return;
        }
    }

    @Override
    public final DocumentNode getBlock() {
        switch (this.kind) {
            case 0:
                return (HeadingNode) this.block;
            default:
                return (CodeBlockNode) this.block;
        }
    }

    @Override
    public void parseInlines(InlineContentParser parser) {
        switch (this.kind) {
            case 0:
                // Heading text is parsed from the lines stored at construction into the heading
                // node.
                parser.parse((SourceLines) this.content, (HeadingNode) this.block);
                return;
            default:
                return;
        }
    }

    @Override
    public final ContinueResult tryContinue(ParserState state) {
        // null means the block does not continue. The heading kind always returns null, so a
        // heading covers only the lines it was built with.
        ContinueResult result = null;
        switch (this.kind) {
            case 0:
                break;
            default:
                // An indent of 4 or more continues the code block, and content starts 4 columns
                // past the current column. Example: a line indented 6 at column 0 resumes at
                // column 4, so 2 spaces remain in the code.
                if (state.indent >= 4) {
                    result = new ContinueResult(-1, state.column + 4, false);
                    break;
                }
                // A blank line continues the block even with less indent, resuming at its next
                // non-space index; any other line ends the block.
                if (state.blank) {
                    result = ContinueResult.atIndex(state.nextNonSpaceIndex);
                }
                break;
        }
        return result;
    }

    /**
     * Heading form: level is stored on the new HeadingNode, and lines are kept for parseInlines.
     */
    public TextCollector(int level, SourceLines lines) {
        super();
        this.kind = 0;
        this.block = new HeadingNode();
        ((HeadingNode) this.block).level = level;
        this.content = lines;
    }
}
