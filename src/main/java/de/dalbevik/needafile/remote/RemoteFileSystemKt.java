/*
 * Small helpers that split and join slash-separated remote paths without touching any server.
 */
package de.dalbevik.needafile.remote;

import unnamed.StringChecks;
import unnamed.StringUtils;

public final class RemoteFileSystemKt {
    // POSIX-style parent of a remote display path ("/a/b" -> "/a").
    public static final String getRemoteParentPath(String path) {
        String trimmed = StringUtils.trimEnd(path, '/');
        int lastSlash = StringUtils.lastIndexOf(trimmed, '/', 0, 6);
        // "/a/b/" trims to "/a/b" with the last slash at 2, giving "/a"; "/a" (slash at 0), "a"
        // (-1) and "/" (empty after trimming) all give "/".
        return lastSlash <= 0 ? "/" : trimmed.substring(0, lastSlash);
    }

    // Appends a child name under an absolute remote path.
    public static final String joinRemotePath(String path, String name) {
        // "/a" with "b" gives "/a/b"; "/" with "b" gives "/b", with no doubled slash.
        return StringChecks.endsWith(path, "/", false) ? path + name : path + "/" + name;
    }
}
