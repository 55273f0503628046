package unnamed;

import de.dalbevik.needafile.vault.VaultAutoLock;

/** The app's compiled Runnables; kind 1 is VaultAutoLock's delayed lock. */
public final class SimpleRunnable implements Runnable {
    private final byte kind;

    public SimpleRunnable(byte kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) VaultAutoLock.runLockLater();
        else throw new IllegalStateException("SimpleRunnable kind " + kind);
    }
}
