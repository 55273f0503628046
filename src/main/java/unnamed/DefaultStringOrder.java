package unnamed;

import java.util.Comparator;

/** Stands for kotlin.comparisons.NaturalOrderComparator: the natural order of comparable values. */
public final class DefaultStringOrder implements Comparator<String> {
    public static final DefaultStringOrder INSTANCE = new DefaultStringOrder();

    private DefaultStringOrder() {
    }

    @Override
    public int compare(String a, String b) {
        return a.compareTo(b);
    }
}
