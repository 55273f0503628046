package unnamed;

import java.util.List;

/** Stands for kotlin.sequences.SequencesKt. */
public final class Sequences {
    private Sequences() {
    }

    public static <T> List<T> toList(kotlin.sequences.Sequence<T> sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
