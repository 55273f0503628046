package de.dalbevik.needafile.remote;

import unnamed.StringUtils;

public final class RemotePathsKt {
    public static final String REMOTE_PATH_PREFIX = "remote://";

    // Older path scheme, migrated to REMOTE_PATH_PREFIX.
    private static final String LEGACY_REMOTE_PATH_PREFIX = "sftp://";

    public static final String buildRemotePath(String serverId, String path) {
        String normalized = path.startsWith("/") ? path : "/" + path;
        return REMOTE_PATH_PREFIX + serverId + normalized;
    }

    public static final String migrateLegacyRemotePath(String path) {
        if (!path.startsWith(LEGACY_REMOTE_PATH_PREFIX)) { return path; }
        return REMOTE_PATH_PREFIX + StringUtils.removePrefix(path, LEGACY_REMOTE_PATH_PREFIX);
    }

    public static final boolean isRemotePath(String path) {
        return path.startsWith(REMOTE_PATH_PREFIX);
    }

    public static final String getRemoteServerId(String path) {
        String withoutPrefix = StringUtils.removePrefix(path, REMOTE_PATH_PREFIX);
        return StringUtils.substringBefore(withoutPrefix, '/', withoutPrefix);
    }

    public static final String getRemoteServerPath(String path) {
        String withoutPrefix = StringUtils.removePrefix(path, REMOTE_PATH_PREFIX);
        int idx = StringUtils.indexOf(withoutPrefix, '/', 0, 6);
        return idx == -1 ? "/" : withoutPrefix.substring(idx);
    }
}
