/*
 * Yields a BufferedReader's lines lazily, one per step of iteration.
 */
package unnamed;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

/** Stands for kotlin.io.LinesSequence: the lines of a reader. */
public final class LineSource implements Sequence<String> {
    private final Sequence<String> lines;

    public LineSource(BufferedReader reader, byte kind) {
        // Built once here, so, as with Kotlin's reader lineSequence, only one iterator can be
        // taken; a second throws IllegalStateException.
        lines = TextStreamsKt.lineSequence(reader);
    }

    @Override
    public Iterator<String> iterator() {
        return lines.iterator();
    }
}
