/*
 * Closes any number of Closeables by handing them to sshj's IOUtils.closeQuietly.
 */
package unnamed;

import java.io.Closeable;

/** The libraries' IOUtils.closeQuietly. */
public final class IoUtils {
    private IoUtils() {}

    public static void closeQuietly(Closeable... closeables) {
        net.schmizz.sshj.common.IOUtils.closeQuietly(closeables);
    }
}
