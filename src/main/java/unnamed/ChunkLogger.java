package unnamed;

import android.util.Log;

/** The vault file reader's outlined warning: a message around a chunk index. */
public final class ChunkLogger {
    private ChunkLogger() {
    }

    public static void warn(String before, long index, String after) {
        Log.w("VaultFileReader", before + index + after);
    }
}
