/*
 * Holds an optional Throwable. Two shared instances are created when the class loads, unless
 * FutureSupport.generateCauses is set, which leaves both null.
 */
package unnamed;

public final class ResultHolder {
    public static ResultHolder primary;
    public static ResultHolder secondary;
    public final Throwable error;

    static {
        if (FutureSupport.generateCauses) {
            primary = null;
            secondary = null;
        } else {
            primary = new ResultHolder(null, false);
            secondary = new ResultHolder(null, true);
        }
    }

    /**
     * The flag is not stored, so primary and secondary differ only by identity.
     */
    public ResultHolder(Throwable th, boolean flag) {
        this.error = th;
    }
}
