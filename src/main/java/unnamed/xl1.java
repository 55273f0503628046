package unnamed;

import java.util.Set;

/** Stands for kotlin.collections.EmptySet (build B). */
public final class xl1 {
    public static final Set c = java.util.Collections.emptySet();

    private xl1() {
    }
}
