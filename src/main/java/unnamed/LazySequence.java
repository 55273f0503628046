package unnamed;

/** Stands for kotlin.sequences.Sequence where the lowered code names it. */
public interface LazySequence<T> extends kotlin.sequences.Sequence<T> {
}
