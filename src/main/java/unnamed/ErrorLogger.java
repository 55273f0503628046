package unnamed;

import android.util.Log;

/** The vault file reader's outlined warning. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void warn(String message) {
        Log.w("VaultFileReader", message);
    }
}
