package unnamed;

/** kotlin.Pair (held by MimeEntry) as SearchFilterKt builds its category map: a category and its type choices. */
public final class CategoryEntry<A, B> extends MimeEntry<A, B> {
    public CategoryEntry(A first, B second) {
        super(first, second);
    }
}
