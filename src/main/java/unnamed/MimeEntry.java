package unnamed;

/** Stands for kotlin.Pair where the pairs of a mapOf are built (final there, so held here; CategoryEntry is the same). */
public class MimeEntry<A, B> {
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
