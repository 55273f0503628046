/*
 * Forwards filter, take, toList, firstOrNull and generateSequence to SequencesKt. Some overloads
 * return this package's Sequence or LazySequence types.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

/** Stands for kotlin.sequences.SequencesKt. */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static kotlin.sequences.Sequence filter(kotlin.sequences.Sequence sequence, Function1 predicate) {
        return SequencesKt.filter(sequence, predicate);
    }

    // SequencesKt.take throws IllegalArgumentException for a negative count.
    public static kotlin.sequences.Sequence take(kotlin.sequences.Sequence sequence, int count) {
        return SequencesKt.take(sequence, count);
    }

    /** generateSequence(seed, next). */
    public static <T> Sequence<T> generate(Function1<? super T, ? extends T> next, T seed) {
        // Each iteration calls generateSequence again, so this sequence can be iterated many
        // times, each time from seed.
        return () -> SequencesKt.generateSequence(seed, next).iterator();
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return SequencesKt.toList(sequence);
    }

    /** generateSequence(seed, next), the next function first. */
    public static kotlin.sequences.Sequence generateSequence(Function1 next, Object seed) {
        // Returns SequencesKt's own sequence, which can be iterated only once.
        return SequencesKt.generateSequence(seed, next);
    }

    /** filter over a {@link LazySequence}, keeping its name. */
    public static <T> LazySequence<T> filter(LazySequence<T> sequence, Function1 predicate) {
        kotlin.sequences.Sequence<T> filtered = SequencesKt.filter(sequence, predicate);
        // Adapts the filtered sequence to LazySequence by its iterator; nothing is filtered until
        // it is iterated.
        return filtered::iterator;
    }

    public static Object firstOrNull(kotlin.sequences.Sequence sequence) {
        // Returns null for an empty sequence, and also when the first item is itself null.
        return SequencesKt.firstOrNull(sequence);
    }
}
