package unnamed;

import java.util.Set;

/** Stands for kotlin.collections.EmptySet: INSTANCE is the empty set. */
public final class EmptySets {
    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySets() {
    }
}
