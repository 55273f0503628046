package unnamed;

import java.util.List;

/** Stands for kotlin.collections.EmptyList: c and INSTANCE are the empty list. */
public final class EmptyList {
    public static final List<Object> c = kotlin.collections.CollectionsKt.emptyList();
    @SuppressWarnings("rawtypes")
    public static final List INSTANCE = c;

    private EmptyList() {
    }
}
