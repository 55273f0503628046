package unnamed;

import java.util.Comparator;

/** Stands for kotlin.comparisons' then-comparator: the first order, and the second where the first ties. */
public final class ChainedComparator<T> implements Comparator<T> {
    private final Comparator<? super T> first;
    private final Comparator<? super T> second;

    public ChainedComparator(Comparator<? super T> first, Comparator<? super T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(T a, T b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
