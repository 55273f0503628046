package unnamed;

import java.util.regex.Pattern;

/** Stands for kotlin.text.Regex (R8 names): c is the compiled pattern, c(input) matches the whole input. */
public final class as4 {
    public final Pattern c;

    public as4(String pattern) {
        this(pattern, 0);
    }

    public as4(String pattern, int flags) {
        this.c = Pattern.compile(pattern, flags);
    }

    public boolean c(CharSequence input) {
        return c.matcher(input).matches();
    }
}
