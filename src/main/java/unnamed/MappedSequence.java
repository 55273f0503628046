/*
 * Adapts Kotlin's lazy sequence map. The constructor builds the mapped sequence once and iterator
 * delegates to it, so the transformer runs for each element only while it is being iterated.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands for kotlin.sequences.TransformingSequence, the result of map(). */
public final class MappedSequence implements Sequence<Object> {
    private final Sequence<Object> mapped;

    @SuppressWarnings("unchecked")
    public MappedSequence(byte kind, Function1 transformer, Sequence sequence) {
        mapped = SequencesKt.map(sequence, transformer);
    }

    @Override
    public Iterator<Object> iterator() {
        return mapped.iterator();
    }
}
