/*
 * A stepped integer range from first to last.
 */
package unnamed;

/** Stands for kotlin.ranges.IntProgression (first..last step). */
public class IntSpan {
    public final int first;
    public final int last;
    public final int step;

    public IntSpan(int first, int last, int step) {
        this.first = first;
        // last is trimmed to the final element the step actually reaches. For example, first 0,
        // last 10 and step 3 give last 9.
        this.last = kotlin.internal.ProgressionUtilKt.getProgressionLastElement(first, last, step);
        this.step = step;
    }
}
