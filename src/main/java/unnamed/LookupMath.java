/*
 * Maps a value through a sorted table by its absolute value, then reapplies the sign. An exact hit
 * returns the paired target, and a value between entries interpolates linearly. A value below the
 * first entry interpolates from zero, and a value past the last entry scales by that entry's
 * ratio.
 */
package unnamed;

import java.util.Arrays;

/** The font scale table's lookup: a value found in sourceValues maps to its pair in targetValues, others interpolate. */
public final class LookupMath {
    private LookupMath() {
    }

    public static float interpolate(float value, float[] sourceValues, float[] targetValues) {
        float positive = Math.abs(value);
        float sign = Math.signum(value);
        int index = Arrays.binarySearch(sourceValues, positive);
        if (index >= 0) {
            return sign * targetValues[index];
        }
        // binarySearch returns -(insertion point)-1, so lower is the index of the largest entry
        // below positive. For example, sources {1,2} and value 1.5 give -2, so lower is 0 and the
        // fraction is 0.5.
        int lower = -(index + 1) - 1;
        float startSource, endSource, startTarget, endTarget;
        if (lower >= sourceValues.length - 1) {
            // Past the table: keep the last entry's ratio.
            float lastSource = sourceValues[sourceValues.length - 1];
            return lastSource == 0f ? 0f : value * (targetValues[targetValues.length - 1] / lastSource);
        } else if (lower == -1) {
            startSource = 0f;
            startTarget = 0f;
            endSource = sourceValues[0];
            endTarget = targetValues[0];
        } else {
            startSource = sourceValues[lower];
            endSource = sourceValues[lower + 1];
            startTarget = targetValues[lower];
            endTarget = targetValues[lower + 1];
        }
        float fraction = Math.max(0f, Math.min(1f, (positive - startSource) / (endSource - startSource)));
        return sign * (startTarget + (endTarget - startTarget) * fraction);
    }
}
