package unnamed;

import java.util.concurrent.Executor;

import de.dalbevik.needafile.discovery.ServerDiscovery;

/** The app's executor lambda: kind 1 is ServerDiscovery's executor, which runs each task on the calling thread. */
public final class DirectExecutor implements Executor {
    private final byte kind;

    public DirectExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable runnable) {
        ServerDiscovery.runDirectly(runnable);
    }
}
