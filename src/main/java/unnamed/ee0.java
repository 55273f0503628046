package unnamed;

import java.nio.charset.Charset;

/** Stands for kotlin.text.Charsets (build B). */
public final class ee0 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private ee0() {
    }
}
