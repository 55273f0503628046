package unnamed;

import java.util.Iterator;

/** Stands for kotlin.text's lines iterator: the lines of a text, without their breaks. */
public final class f93 implements Iterator<String> {
    private final Iterator<String> lines;

    public f93(CharSequence text) {
        this.lines = kotlin.text.StringsKt.lines(text).iterator();
    }

    @Override
    public boolean hasNext() {
        return lines.hasNext();
    }

    @Override
    public String next() {
        return lines.next();
    }
}
