package unnamed;

import java.util.ArrayList;

/**
 * ArrayList created with an initial capacity.
 */
public final class CountedList extends ArrayList {

    // Always false, since a list size is never negative
    public final boolean isInvalid() {
        return size() < 0;
    }

    public CountedList(int size) {
        super(size);
    }
}
