/*
 * Four named contrast levels, each storing its ratio; two different levels share 4.5.
 */
package unnamed;

public enum ContrastLevel {
    WCAG_AA_NORMAL_TEXT(4.5),
    WCAG_AA_LARGE_TEXT(3.0),
    WCAG_AAA_NORMAL_TEXT(7.0),
    WCAG_AAA_LARGE_TEXT(4.5);

    public final double ratio;
    ContrastLevel(double value) {
        this.ratio = value;
    }
}
