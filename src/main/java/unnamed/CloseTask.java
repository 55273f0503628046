/*
 * Wraps the closing of a list of remote file systems as a function: invoke passes the list to
 * RemoteConnections.callCloseEach and then returns Unit.
 */
package unnamed;

import de.dalbevik.needafile.remote.RemoteConnections;
import de.dalbevik.needafile.remote.RemoteFileSystem;
import java.util.List;
import kotlin.jvm.functions.Function0;

/** RemoteConnections' lambda 3: closes the dropped managers in the background. */
public final class CloseTask implements Function0<kotlin.Unit> {
    private final List<RemoteFileSystem> managers;
    /**
     * Stored but never read by invoke.
     */
    private final byte kind;

    public CloseTask(List<RemoteFileSystem> managers, byte kind) {
        this.managers = managers;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke() {
        RemoteConnections.callCloseEach(managers);
        return kotlin.Unit.INSTANCE;
    }
}
