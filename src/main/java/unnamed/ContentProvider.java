/*
 * Adapts a lazy list item's three-argument call to LongTextViewKt.readOnlyNotice by casting the
 * item scope and composer and unboxing the change flags.
 */
package unnamed;

import de.dalbevik.needafile.editor.LongTextViewKt;

/** LongTextView's first list item (kind 13): the read-only notice. */
public final class ContentProvider implements kotlin.jvm.functions.Function3 {
    private final EditorColors editor;
    private final byte kind;

    public ContentProvider(EditorColors editor, byte kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The change flags are read through Number, not cast to Integer, so any boxed numeric type
        // is accepted.
        return LongTextViewKt.readOnlyNotice(editor, (LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
    }
}
