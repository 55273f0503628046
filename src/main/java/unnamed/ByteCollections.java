package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.collections.ArraysKt (joinToString over bytes). */
public final class ByteCollections {
    private ByteCollections() {
    }

    /** joinToString$default with a separator and a transform; mask 30 leaves prefix, postfix, limit and truncated at their defaults. */
    @SuppressWarnings("unchecked")
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}
