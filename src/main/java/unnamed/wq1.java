package unnamed;

import java.io.EOFException;

/** Stands for the libraries' outlined argument and state checks (R8 names). */
public final class wq1 {
    private wq1() {
    }

    /** A stream ended early. */
    public static void p() throws EOFException {
        throw new EOFException();
    }

    public static void t(String message) {
        throw new IllegalStateException(message);
    }

    public static void v(String message) {
        throw new IllegalArgumentException(message);
    }
}
