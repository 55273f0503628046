/*
 * Keeps one open file-system manager per saved server id, so repeated lookups reuse a connection
 * instead of reconnecting. get loads the server settings from RemoteServersStore on a miss and
 * builds a manager that matches the server type. invalidate and closeAll drop entries under the
 * lock and leave the actual closing to a background task. A dropped id is rebuilt from freshly
 * stored settings on its next get.
 */
package de.dalbevik.needafile.remote;

import android.content.Context;

import de.dalbevik.needafile.core.MessagesKt;
import de.dalbevik.needafile.security.KnownCertificates;
import de.dalbevik.needafile.security.KnownHosts;

import java.util.HashMap;
import java.util.List;

import unnamed.CloseTask;
import unnamed.CollectionUtils;
import unnamed.InvalidateTask;
import unnamed.UnitValue;

// One cached file system per server id. All access is synchronized; the members are static so that
// Kotlin callers reach them as on an object.
public final class RemoteConnections {
    public static final int $stable = 0;
    public static final RemoteConnections INSTANCE = new RemoteConnections();

    /**
     * Keyed by server id; it is guarded by the class's monitor through the synchronized methods.
     */
    private static final HashMap<String, RemoteFileSystem> managers = new HashMap<>();

    private RemoteConnections() {}

    /**
     * Static bridges that forward to the private close helpers below.
     */
    public static UnitValue callCloseEach(List<RemoteFileSystem> managers) {
        return closeEach(managers);
    }

    public static UnitValue callCloseSystem(RemoteFileSystem manager) {
        return closeSystem(manager);
    }

    public static synchronized void closeAll() {
        // A snapshot is taken before clearing, so the background task closes exactly the managers
        // removed here, and new gets start with an empty cache.
        List<RemoteFileSystem> toClose = CollectionUtils.toList(managers.values());
        managers.clear();
        MessagesKt.inBackground(new CloseTask(toClose, (byte) 3));
    }

    private static UnitValue closeEach(List<RemoteFileSystem> managers) {
        for (RemoteFileSystem manager : managers) { manager.close(); }
        return UnitValue.INSTANCE;
    }

    /**
     * Not synchronized and never cached: every call builds a new manager. The hash checks only
     * preselect a branch, and each branch confirms the type with equals. Any other type, unknown
     * ones included, falls back to SFTP checked against KnownHosts.
     */
    public static RemoteFileSystem create(Context ctx, RemoteServer server) {
        String type = server.getType();
        int hash = type.hashCode();
        if (hash != -791803963) {
            if (hash != 101730) {
                if (hash == 113992 && type.equals(RemoteConstantsKt.SERVER_TYPE_SMB)) {
                    return new SmbManager(server);
                }
            } else if (type.equals(RemoteConstantsKt.SERVER_TYPE_FTP)) {
                return new FtpManager(server, new KnownCertificates(ctx));
            }
        } else if (type.equals(RemoteConstantsKt.SERVER_TYPE_WEBDAV)) {
            return new WebDavManager(server, new KnownCertificates(ctx));
        }
        return new SftpManager(server, new KnownHosts(ctx));
    }

    /**
     * A hit returns the same instance each time. An unknown id returns null and caches nothing, so
     * a later get retries the store.
     */
    public static synchronized RemoteFileSystem get(Context ctx, String serverId) {
        RemoteFileSystem cached = managers.get(serverId);
        if (cached != null) { return cached; }
        RemoteServer server = RemoteServersStore.INSTANCE.getServer(ctx, serverId);
        if (server == null) { return null; }
        RemoteFileSystem manager = create(ctx, server);
        managers.put(serverId, manager);
        return manager;
    }

    /**
     * An id that is not cached is a no-op. After removal, the next get builds a new manager from
     * the current stored settings.
     */
    public static synchronized void invalidate(String serverId) {
        RemoteFileSystem manager = managers.remove(serverId);
        if (manager == null) { return; }
        // Closed in the background so the caller is not blocked by a slow close.
        MessagesKt.inBackground(new InvalidateTask(manager, (byte) 17));
    }

    private static UnitValue closeSystem(RemoteFileSystem manager) {
        manager.close();
        return UnitValue.INSTANCE;
    }
}
