/*
 * Holds shared Charset constants as static fields, so callers read one object instead of looking
 * charsets up; DEFAULT, UTF_8 and utf8 all point at the same UTF-8 instance.
 */
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stands for kotlin.text.Charsets; DEFAULT is Kotlin's default, UTF-8. */
public final class TextCharsets {
    public static final Charset DEFAULT = StandardCharsets.UTF_8;
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Charset utf8 = StandardCharsets.UTF_8;
    public static final Charset utf16Le = StandardCharsets.UTF_16LE;
    public static final Charset utf16Be = StandardCharsets.UTF_16BE;

    private TextCharsets() {
    }
}
