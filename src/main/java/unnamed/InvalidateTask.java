/*
 * Closes one captured RemoteFileSystem when invoked.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteConnections;
import de.dalbevik.needafile.remote.RemoteFileSystem;
import kotlin.jvm.functions.Function0;

/** RemoteConnections' lambda 17: closes one invalidated manager in the background. */
public final class InvalidateTask implements Function0<kotlin.Unit> {
    private final RemoteFileSystem manager;
    private final byte kind;

    public InvalidateTask(RemoteFileSystem manager, byte kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        // Closing goes through RemoteConnections.callCloseSystem. Returning Unit.INSTANCE lets the
        // task fill a Function0<Unit> slot, and kind does not affect it.
        RemoteConnections.callCloseSystem(manager);
        return kotlin.Unit.INSTANCE;
    }
}
