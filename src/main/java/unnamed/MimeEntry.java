package unnamed;

/** Stands for kotlin.Pair where the pairs of a mapOf are built (final there, so held here). */
public final class MimeEntry<A, B> {
    private final A first;
    private final B second;

    public MimeEntry(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
