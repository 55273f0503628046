package unnamed;

import java.util.List;

/** Stands for kotlin.sequences.SequencesKt. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    /** generateSequence(seed, next). */
    public static <T> Sequence<T> generate(kotlin.jvm.functions.Function1<? super T, ? extends T> next, T seed) {
        return () -> kotlin.sequences.SequencesKt.generateSequence(seed, next).iterator();
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.sequences.Sequence filter(kotlin.sequences.Sequence sequence, kotlin.jvm.functions.Function1 predicate) {
        return kotlin.sequences.SequencesKt.filter(sequence, predicate);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.sequences.Sequence take(kotlin.sequences.Sequence sequence, int count) {
        return kotlin.sequences.SequencesKt.take(sequence, count);
    }
}
