package unnamed;

import java.util.Map;

import de.dalbevik.needafile.editor.LongTextViewKt;

/** LongTextView's list content: the notice, then one item a line. */
@SuppressWarnings("rawtypes")
public final class ScrollContentLambda implements BodyBuilder {
    private final int matchLength;
    private final int currentIdx;
    private final EditorColors editor;
    private final TextStyle mono;
    private final String text;
    private final Map byLine;
    private final int[] lineStarts;

    public ScrollContentLambda(int matchLength, int currentIdx, EditorColors editor, TextStyle mono, String text, Map byLine, int[] lineStarts) {
        this.matchLength = matchLength;
        this.currentIdx = currentIdx;
        this.editor = editor;
        this.mono = mono;
        this.text = text;
        this.byLine = byLine;
        this.lineStarts = lineStarts;
    }

    @Override
    public Object invoke(Object scope) {
        // Animations.lazyColumn hands its content a ListScope; the lines are added through the scope that LongTextViewKt reads.
        return LongTextViewKt.addLines(lineStarts, editor, text, byLine, mono, currentIdx, matchLength, new LazyListScopeImpl(((ListScope) scope).real));
    }
}
