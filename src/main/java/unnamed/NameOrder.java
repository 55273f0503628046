package unnamed;

/** Stands for kotlin.comparisons.ComparisonsKt.compareValues, the comparator of sortedBy. */
public final class NameOrder {
    private NameOrder() {
    }

    public static <T extends Comparable<?>> int compare(T a, T b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
