package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** AnnotatedString.Builder's MutableRange: a style from start to end (Integer.MIN_VALUE: open), made a Range by toRange. */
public final class StyleRange {
    private final int start;
    private final int end;
    private final SpanStyle style;
    private final String tag;

    public StyleRange(int start, int end, SpanStyle style, String tag) {
        this.start = start;
        this.end = end;
        this.style = style;
        this.tag = tag;
    }

    public AnnotatedString.Range<androidx.compose.ui.text.SpanStyle> toRange(int defaultEnd) {
        return new AnnotatedString.Range<>(style.real, start, end == Integer.MIN_VALUE ? defaultEnd : end, tag);
    }
}
