package unnamed;

import java.util.List;

/** kotlin.collections' empty collections under the lowered code's name. */
public final class Empties {
    public static final List LIST = kotlin.collections.CollectionsKt.emptyList();

    private Empties() {
    }
}
