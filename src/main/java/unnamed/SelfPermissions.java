/*
 * Asks the Context whether this process holds a permission, using the current pid and uid, and
 * returns the grant result.
 */
package unnamed;

import android.content.Context;
import android.os.Process;

/** Stands for androidx.core's ContextCompat.checkSelfPermission. */
public final class SelfPermissions {
    private SelfPermissions() {
    }

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
