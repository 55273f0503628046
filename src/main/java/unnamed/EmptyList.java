package unnamed;

import java.util.List;

/** Stands for kotlin.collections.EmptyList: c (or INSTANCE) is the empty list. */
public final class EmptyList {
    public static final List<Object> c = kotlin.collections.CollectionsKt.emptyList();
    public static final List<Object> INSTANCE = c;

    private EmptyList() {
    }
}
