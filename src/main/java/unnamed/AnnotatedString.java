package unnamed;

import java.util.List;

/** A real AnnotatedString (a final class) under the lowered code's name: plain text, or text with span styles. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AnnotatedString {
    public final androidx.compose.ui.text.AnnotatedString real;

    public AnnotatedString(String text) {
        this(text, java.util.Collections.emptyList());
    }

    public AnnotatedString(String text, List spanStyles) {
        real = new androidx.compose.ui.text.AnnotatedString(text, spanStyles, java.util.Collections.emptyList());
    }
}
