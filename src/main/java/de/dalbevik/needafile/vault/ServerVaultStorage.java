/*
 * Presents a server folder as vault storage: vault-relative paths are joined onto root, and each
 * operation runs on a pooled transfer connection. Operations go through withConnection, which caps
 * concurrent work with a semaphore of MAX_CONNECTIONS permits, takes an idle connection or opens a
 * fresh one from the server supplier, and hands it back afterwards. A reused connection that fails
 * with a plain IOException is closed and the operation is retried once on a fresh connection.
 * knownFolders caches created folders so makeFolder can skip server calls, and deleteTree and move
 * drop cached entries under the affected path. Tree deletes and moves call the server object
 * directly instead of a pooled connection.
 */
package de.dalbevik.needafile.vault;

import de.dalbevik.needafile.errors.LocalizedException;
import de.dalbevik.needafile.remote.BrowserFile;
import de.dalbevik.needafile.remote.RemoteFileSystemKt;
import de.dalbevik.needafile.remote.ServerFileSystem;
import de.dalbevik.needafile.remote.TransferCancelledException;
import de.dalbevik.needafile.remote.TransferConnection;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Semaphore;

import unnamed.BodyBuilder;
import unnamed.ConnectionAction;
import unnamed.ConstructorMarker;
import unnamed.CollectionUtils;
import unnamed.CollectionSizes;
import unnamed.EasingFunctions;
import unnamed.FolderPredicate;
import unnamed.IdleQueue;
import unnamed.Lists;
import unnamed.MutableCollections;
import unnamed.NullaryCallback;
import unnamed.Objects2;
import unnamed.ReadAction;
import unnamed.ReadFromAction;
import unnamed.Strings;
import unnamed.Unit;

/**
 * Adapts the connected server to a [VaultStorage]: a pool of file transfer connections that grows on demand, is reused
 * and closed.
 */
public final class ServerVaultStorage implements VaultStorage {
    private static final Companion Companion = new Companion(null);
    /**
     * Invoked whenever a fresh connection, tree delete or move is needed; the result is cast to
     * ServerFileSystem each time.
     */
    private final NullaryCallback server;
    private final String root;

    /**
     * Guarded by synchronized (idle); giveBack keeps it at no more than MAX_CONNECTIONS entries.
     */
    private final IdleQueue idle = new IdleQueue();
    /**
     * Bounds how many operations hold a connection at once, across all threads; each acquire is
     * paired with a release in withConnection's finally block.
     */
    private final Semaphore permits = new Semaphore(MAX_CONNECTIONS);
    /**
     * Volatile so a close on one thread is seen by withConnection and giveBack on other threads.
     */
    private volatile boolean isClosed;
    // Folders known to exist on the server, so makeFolder skips them. Entries under a deleted or moved path are
    // forgotten so a folder is never skipped as "already there" after it vanished.
    private final HashSet<String> knownFolders = new HashSet<String>();

    public ServerVaultStorage(NullaryCallback server, String root) {
        this.server = server;
        this.root = root;
    }

    // --- existence-based directory bookkeeping -------------------------------------------------

    private boolean forgetFolders(final String entity) {
        synchronized (knownFolders) {
            return MutableCollections.removeAll(knownFolders, new FolderPredicate(entity, (byte) 21));
        }
    }

    private static boolean isSameOrChildPath(String entity, String p) {
        // Appending "/" keeps siblings with a shared prefix apart: for entity "a/b", "a/b" and
        // "a/b/c" match but "a/bc" does not.
        return p.equals(entity) || p.startsWith(entity + "/");
    }

    /**
     * An empty path stands for the root itself; any other path is joined onto root.
     */
    private String full(String p) { return p.length() == 0 ? root : RemoteFileSystemKt.joinRemotePath(root, p); }

    // Entry points for the connection actions and the folder predicate.
    public static boolean matchesFolder(String entity, String p) {
        return isSameOrChildPath(entity, p);
    }

    public static Unit runMakeFolder(ServerVaultStorage storage, String entity, TransferConnection connection) {
        return makeFolderOn(entity, storage, connection);
    }

    public static List runList(ServerVaultStorage storage, String entity, TransferConnection connection) {
        return listOn(storage, entity, connection);
    }

    public static Unit runRead(ServerVaultStorage storage, String entity, BodyBuilder write, TransferConnection connection) {
        return readOn(storage, entity, write, connection);
    }

    public static Unit runReadFrom(ServerVaultStorage storage, String entity, long offset, BodyBuilder write,
            TransferConnection connection) {
        return readFromOn(storage, entity, offset, write, connection);
    }

    public static Unit runDeleteFile(ServerVaultStorage storage, String entity, TransferConnection connection) {
        return deleteFileOn(storage, entity, connection);
    }

    public static Unit runWrite(ServerVaultStorage storage, String entity, long oldSize, long declaredSize,
            BodyBuilder read, TransferConnection connection) {
        return writeOn(storage, entity, oldSize, declaredSize, read, connection);
    }

    private static Unit deleteFileOn(ServerVaultStorage storage, String entity, TransferConnection connection) {
        connection.deleteFile(storage.full(entity));
        return Unit.INSTANCE;
    }

    private static List listOn(ServerVaultStorage storage, String entity, TransferConnection connection) {
        Iterable entries = connection.list(storage.full(entity));
        // The list is presized from the entries; each BrowserFile becomes a StoredEntry carrying
        // name, directory flag, size and last-modified time.
        List<StoredEntry> result = new ArrayList<>(CollectionSizes.sizeOrDefault(entries));
        for (BrowserFile e : (Iterable<BrowserFile>) entries) {
            result.add(new StoredEntry(e.getName(), e.isDirectory(), e.getSize(), e.getLastModified()));
        }
        return result;
    }

    private static Unit makeFolderOn(String entity, ServerVaultStorage storage, TransferConnection connection) {
        // Creates each prefix in turn, skipping empty segments: "a//b/" yields parts "a" and "b",
        // so "a" is created before "a/b".
        String path = "";
        List<String> parts = new ArrayList<>();
        for (Object part : Strings.split(entity, new char[] {'/'}, 0, 6)) {
            if (((String) part).length() > 0) {
                parts.add((String) part);
            }
        }
        for (String part : parts) {
            path = path.length() == 0 ? part : path + "/" + part;
            boolean known;
            // The lock covers only the lookup and the insert, not the network call; a path is
            // cached only after connection.makeFolder returns without throwing.
            synchronized (storage.knownFolders) {
                known = storage.knownFolders.contains(path);
            }
            if (!known) {
                connection.makeFolder(storage.full(path));
                synchronized (storage.knownFolders) {
                    storage.knownFolders.add(path);
                }
            }
        }
        return Unit.INSTANCE;
    }

    private static Unit readOn(ServerVaultStorage storage, String entity, BodyBuilder write, TransferConnection connection) {
        // Offset 0 reads the whole file; readFromOn passes the caller's offset instead.
        connection.read(storage.full(entity), 0L, write);
        return Unit.INSTANCE;
    }

    private static Unit readFromOn(ServerVaultStorage storage, String entity, long offset, BodyBuilder write,
            TransferConnection connection) {
        connection.read(storage.full(entity), offset, write);
        return Unit.INSTANCE;
    }

    private static Unit writeOn(ServerVaultStorage storage, String entity, long oldSize, long declaredSize,
            BodyBuilder read, TransferConnection connection) {
        // Writes always start at offset 0; oldSize and declaredSize are passed through to the
        // connection unchanged.
        connection.write(storage.full(entity), 0L, oldSize, declaredSize, read);
        return Unit.INSTANCE;
    }

    /**
     * Runs op on one connection while holding a permit and returns its result cast to T; checked
     * exceptions escape unchecked through sneakyThrow.
     */
    private <T> T withConnection(BodyBuilder op) {
        try {
            if (isClosed) {
                EasingFunctions.throwIOException("Vault closed");
                return null;
            }
            // Blocks until a permit is free. Because acquire sits outside the inner try, release
            // in the finally block runs only after a successful acquire.
            permits.acquire();
            try {
                // Take an idle connection if there is one.
                TransferConnection connection;
                synchronized (idle) { connection = (TransferConnection) (idle.isEmpty() ? null : idle.removeFirst()); }
                // Reuse the idle connection if there is one; dispose of it (don't put it back) if that attempt dies.
                if (connection != null) {
                    try {
                        T out = (T) op.invoke(connection);
                        giveBack(connection); // finished cleanly -> hand it back for reuse
                        return out;
                    } catch (Exception err) {
                        try { connection.close(); } catch (Throwable ex) {} // broken: throw it away (idle already dropped it)
                        // Errors that are not IOExceptions, cancellations and localized errors
                        // reach the caller without a retry.
                        if (!(err instanceof IOException) || err instanceof TransferCancelledException || err instanceof LocalizedException) throw err;
                        // connection-level failure on the reused connection: retry once on a fresh one
                    }
                }
                // Reached when no idle connection existed or the reused one failed with a
                // retryable IOException. A failure here is not retried, and the fresh connection
                // is closed.
                TransferConnection fresh = ((ServerFileSystem) server.invoke()).openTransfer();
                try { T out = (T) op.invoke(fresh); giveBack(fresh); return out; }
                catch (Exception e) { try { fresh.close(); } catch (Throwable ex) {}; throw e; }
            } finally {
                permits.release();
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private void giveBack(TransferConnection connection) {
        boolean pooled = false;
        // close sets isClosed before draining under this same lock, so a returned connection is
        // either drained by close or closed here, never left pooled after close.
        synchronized (idle) { if (!isClosed && idle.getSize() < MAX_CONNECTIONS) { idle.addLast(connection); pooled = true; } }
        if (!pooled) try { connection.close(); } catch (Throwable ignored) {}
    }

    @Override
    public void close() {
        // Set first so that connections still in use are closed by giveBack on return instead of
        // being pooled.
        isClosed = true;
        List<TransferConnection> connections;
        // Copied and cleared under the lock but closed outside it, so slow closes do not hold up
        // giveBack.
        synchronized (idle) { connections = CollectionUtils.toList(idle); idle.clear(); }
        for (final TransferConnection c : connections) try { c.close(); } catch (final Throwable ignored) {}
    }

    @Override
    public List<StoredEntry> list(final String entity) {
        try {
            try {
                // Lets the IOException handler below compile; withConnection rethrows checked exceptions unchecked.
                if (false) {
                    throw (TransferCancelledException) null;
                }
                return withConnection(new ConnectionAction(this, entity, (byte) 2));
            } catch (final TransferCancelledException e) {
                throw e;
            } catch (final java.io.IOException e) {
                // The listing failed: if the entry is gone or is not a folder, report null instead of the error.
                if (entity.length() > 0) {
                    StoredEntry selfEntry = entry(entity);
                    if (selfEntry == null || !selfEntry.isDirectory()) return null;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void read(final String entity, final BodyBuilder write) {
        withConnection(new ReadAction(this, entity, write, (byte) 8));
    }

    @Override
    public void readFrom(final String entity, final long offset, final BodyBuilder write) {
        withConnection(new ReadFromAction(this, entity, offset, write, (byte) 3));
    }

    @Override
    public StoredEntry entry(final String entity) {
        // The root is synthesized as a folder with size and time 0, without any server call.
        if (entity.length() == 0) return new StoredEntry("", true, 0, 0);
        // "a/b/c.txt" gives name "c.txt" and parent "a/b"; "x" has no slash, so it gives name "x"
        // and parent "".
        final String name = Strings.substringAfterLast(entity, '/', entity);
        List<StoredEntry> siblings = list(Strings.substringBeforeLast(entity, '/', ""));
        StoredEntry match = null;
        // A null listing (parent missing or not a folder) and a missing name both make entry
        // return null.
        if (siblings != null) {
            for (StoredEntry e : siblings) {
                if (Objects2.equal(e.getName(), name)) {
                    match = e;
                    break;
                }
            }
        }

        return match;
    }

    @Override
    public void deleteFile(final String entity) {
        // Deleting a file leaves its folders in place, so the known folders stay valid.
        withConnection(new ConnectionAction(this, entity, (byte) 0));
    }

    @Override
    public void deleteTree(final String entity) {
        // Removes the folder and everything under it: drop our cached folders and delete the tree on the server.
        forgetFolders(entity);
        final String target = full(entity);
        {
            ((ServerFileSystem) server.invoke()).delete(Lists.single(target));
        }
    }

    @Override
    public void move(final String from, final String to) {
        // Moving a tree invalidates our cached folders under the source path.
        forgetFolders(from);
        final String oldPath = full(from), newPath = full(to);
        {
            ((ServerFileSystem) server.invoke()).move(oldPath, newPath);
        }
    }

    @Override
    public void write(final String entity, final long oldSize, final long declaredSize, final BodyBuilder read) {
        // The lambda calls runWrite directly, handing it the pooled connection.
        withConnection(connection -> runWrite(this, entity, oldSize, declaredSize, read, (TransferConnection) connection));
    }

    @Override
    public void makeFolder(String entity) { withConnection(new ConnectionAction(entity, this)); }

    @Deprecated
    public static final int MAX_CONNECTIONS = 3;

    /**
     * The cast to T is erased, so any Throwable is rethrown without being declared; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion(ConstructorMarker marker) { this(); }
        private Companion() {}
    }
}
