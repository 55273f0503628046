/*
 * Forwards toList, generateSequence and take to SequencesKt, with generateSequence taking the next
 * function before the seed.
 */
package unnamed;

import java.util.List;

/** Stands for kotlin.sequences.SequencesKt. */
public final class Sequences {
    private Sequences() {
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }

    /** generateSequence(seed, next). */
    public static <T> kotlin.sequences.Sequence<T> generateSequence(kotlin.jvm.functions.Function1<? super T, ? extends T> next, T seed) {
        // The result can be iterated only once, and a null seed gives an empty sequence.
        return kotlin.sequences.SequencesKt.generateSequence(seed, next);
    }

    public static <T> kotlin.sequences.Sequence<T> take(kotlin.sequences.Sequence<T> sequence, int count) {
        return kotlin.sequences.SequencesKt.take(sequence, count);
    }
}
