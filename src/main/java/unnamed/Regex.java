package unnamed;

import java.util.regex.Pattern;

/** Stands for kotlin.text.Regex; c is its compiled pattern (nativePattern). */
public final class Regex {
    public final Pattern c;

    public Regex(String pattern) {
        this.c = Pattern.compile(pattern);
    }
}
