/*
 * Item content for one line of a long text: the constructor captures everything
 * LongTextViewKt.renderLine needs, and invoke adds the per-item scope, index, composer and changed
 * flags.
 */
package unnamed;

import java.util.Map;

import de.dalbevik.needafile.editor.LongTextViewKt;

/** LongTextView's line items: line idx with its matches highlighted. */
@SuppressWarnings("rawtypes")
public final class LinesLambda implements kotlin.jvm.functions.Function4 {
    private final int currentIdx;
    private final int matchLength;
    private final EditorColors editor;
    private final TextStyle mono;
    private final String text;
    private final Map byLine;
    private final int[] lineStarts;

    public LinesLambda(int currentIdx, int matchLength, EditorColors editor, TextStyle mono, String text, Map byLine, int[] lineStarts) {
        this.currentIdx = currentIdx;
        this.matchLength = matchLength;
        this.editor = editor;
        this.mono = mono;
        this.text = text;
        this.byLine = byLine;
        this.lineStarts = lineStarts;
    }

    @Override
    public Object invoke(Object scope, Object idx, Object composer, Object changed) {
        // Arguments come in the order LazyListScopeImpl.addItems gives its item content (scope,
        // index, composer, changed); index and changed arrive boxed as Numbers and are unboxed
        // here.
        return LongTextViewKt.renderLine(lineStarts, text, byLine, mono, currentIdx, editor, matchLength, (LazyItemScope) scope, ((Number) idx).intValue(),
                (Composer) composer, ((Number) changed).intValue());
    }
}
