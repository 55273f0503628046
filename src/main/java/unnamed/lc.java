package unnamed;

import java.util.Arrays;
import java.util.List;

/** An R8-merged holder of the first obfuscated build: U is listOf(elements). */
public final class lc {
    private lc() {
    }

    public static <T> List<T> U(T[] elements) {
        return Arrays.asList(elements);
    }
}
