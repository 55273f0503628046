/*
 * One static method, a(radius), which passes the same radius to RoundedShapes.rounded and returns
 * the result.
 */
package unnamed;

/** RoundedCornerShape(dp) under BrowserLayoutKt's name. */
public final class CornerSizes {
    private CornerSizes() {
    }

    public static RoundedCorners a(float radius) {
        return RoundedShapes.rounded(radius);
    }
}
