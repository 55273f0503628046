package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** Stands for kotlin.text.lineSequence (kind 3): the lines of a text, split at "\r\n", "\n" and "\r". */
public final class LineSequence implements Sequence<String> {
    private final CharSequence text;

    public LineSequence(CharSequence text, byte kind) {
        this.text = text;
    }

    @Override
    public Iterator<String> iterator() {
        return StringsKt.lineSequence(text).iterator();
    }
}
