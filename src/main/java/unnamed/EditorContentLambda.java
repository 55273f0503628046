/*
 * Captures what a long text's line list needs (list and scrollbar state, editor colours, line
 * starts, the text, matches by line, match length, current match index, a monospaced style) and
 * renders it each time Compose invokes it with a composer and changed flags.
 */
package unnamed;

import java.util.Map;

import de.dalbevik.needafile.editor.LongTextViewKt;

/** LongTextView's selectable content: the list of lines. */
@SuppressWarnings("rawtypes")
public final class EditorContentLambda implements kotlin.jvm.functions.Function2 {
    private final LazyListState listState;
    private final ScrollbarStyle scrollStyle;
    private final EditorColors editor;
    private final int[] lineStarts;
    private final String text;
    private final Map byLine;
    private final int matchLength;
    private final int currentIdx;
    private final TextStyle mono;

    public EditorContentLambda(LazyListState listState, ScrollbarStyle scrollStyle, EditorColors editor, int[] lineStarts, String text, Map byLine,
            int matchLength, int currentIdx, TextStyle mono) {
        this.listState = listState;
        this.scrollStyle = scrollStyle;
        this.editor = editor;
        this.lineStarts = lineStarts;
        this.text = text;
        this.byLine = byLine;
        this.matchLength = matchLength;
        this.currentIdx = currentIdx;
        this.mono = mono;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The captured values go on in their stored order; changed arrives boxed and is unboxed to
        // the int flags renderEditorContent takes, and its result is returned as the lambda's.
        return LongTextViewKt.renderEditorContent(listState, scrollStyle, editor, lineStarts, text, byLine, matchLength, currentIdx, mono, (Composer) composer,
                ((Number) changed).intValue());
    }
}
