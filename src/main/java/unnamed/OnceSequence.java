/*
 * Wraps a sequence with constrainOnce, so a second call to iterator throws IllegalStateException
 * instead of walking the source again.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

/** Stands for kotlin.sequences.ConstrainedOnceSequence: iterated at most once. */
public final class OnceSequence<T> implements Sequence<T> {
    private final Sequence<T> once;

    public OnceSequence(Sequence<T> sequence) {
        once = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        return once.iterator();
    }
}
