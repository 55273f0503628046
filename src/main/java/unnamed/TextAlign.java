package unnamed;

/** TextAlign under BrowserLayoutKt's name: the int it holds (see TextAlignment). */
public final class TextAlign extends TextAlignment {
    public TextAlign(int value) {
        super(value);
    }
}
