/*
 * Exposes UTF-8 under two static fields, a and d, so either name yields the same charset.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stands for kotlin.text.Charsets (R8 names). */
public final class ve0 {
    public static final Charset a = StandardCharsets.UTF_8;
    public static final Charset d = StandardCharsets.UTF_8;

    private ve0() {
    }
}
