package unnamed;

import java.net.Socket;
import okhttp3.internal.Util;

/** okhttp's Util (R8 names). */
public final class tz6 {
    private tz6() {
    }

    /** The builder's duration check, left with nothing to check once inlined: the timeouts are set in milliseconds. */
    public static void b() {
    }

    /** closeQuietly. */
    public static void c(Socket socket) {
        Util.closeQuietly(socket);
    }
}
