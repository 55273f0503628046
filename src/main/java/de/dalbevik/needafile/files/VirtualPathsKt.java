/*
 * Dispatches path operations over three virtual location schemes, archive, vault and remote, by
 * testing a path with each scheme's predicate and delegating to that scheme's helpers.
 * buildVirtualPathLike and getVirtualInnerPath treat any path that is neither archive nor vault as
 * remote, so they expect a virtual path as input.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.archive.ArchivePathsKt;
import de.dalbevik.needafile.remote.RemotePathsKt;
import de.dalbevik.needafile.vault.VaultPathsKt;

import unnamed.ObjectEquality;

/** Path helpers shared by archive, vault and remote locations. */
public final class VirtualPathsKt {
    /**
     * Builds a path for leaf under the same root as base. An archive base keeps its archive
     * location, a vault base keeps its vault location, and any other base is read as remote and
     * keeps its server id.
     */
    public static final String buildVirtualPathLike(String base, String leaf) {
        base.getClass();
        leaf.getClass();
        if (ArchivePathsKt.isArchivePath(base)) {
            return ArchivePathsKt.buildArchivePath(ArchivePathsKt.getArchiveLocation(base), leaf);
        }
        if (VaultPathsKt.isVaultPath(base)) {
            return VaultPathsKt.buildVaultPath(VaultPathsKt.getVaultLocation(base), leaf);
        }
        return RemotePathsKt.buildRemotePath(RemotePathsKt.getRemoteServerId(base), leaf);
    }

    /**
     * Returns the part of the path below its root, using the same archive, vault, otherwise remote
     * fallthrough as buildVirtualPathLike.
     */
    public static final String getVirtualInnerPath(String path) {
        path.getClass();
        if (ArchivePathsKt.isArchivePath(path)) {
            return ArchivePathsKt.getArchiveInnerPath(path);
        }
        if (VaultPathsKt.isVaultPath(path)) {
            return VaultPathsKt.getVaultInnerPath(path);
        }
        return RemotePathsKt.getRemoteServerPath(path);
    }

    public static final boolean isSameVirtualRoot(String first, String second) {
        first.getClass();
        second.getClass();
        // True only when both paths are of the same kind and share a root: the same archive
        // location, the same vault location or the same server id. Mixed kinds and two local paths
        // give false.
        return (ArchivePathsKt.isArchivePath(first) && ArchivePathsKt.isArchivePath(second)) ? ObjectEquality.equal(ArchivePathsKt.getArchiveLocation(first), ArchivePathsKt.getArchiveLocation(second)) : (VaultPathsKt.isVaultPath(first) && VaultPathsKt.isVaultPath(second)) ? ObjectEquality.equal(VaultPathsKt.getVaultLocation(first), VaultPathsKt.getVaultLocation(second)) : (RemotePathsKt.isRemotePath(first) && RemotePathsKt.isRemotePath(second)) && ObjectEquality.equal(RemotePathsKt.getRemoteServerId(first), RemotePathsKt.getRemoteServerId(second));
    }

    public static final boolean isVirtualPath(String path) {
        path.getClass();
        return RemotePathsKt.isRemotePath(path) || ArchivePathsKt.isArchivePath(path) || VaultPathsKt.isVaultPath(path);
    }

    public static final boolean isWritableVirtualPath(String path) {
        path.getClass();
        // Archive paths count as virtual but not as writable; only remote and vault paths pass.
        return RemotePathsKt.isRemotePath(path) || VaultPathsKt.isVaultPath(path);
    }

    /**
     * Recurses through archive and vault locations, so an archive inside a remote path reports
     * that server's id. A path that matches none of the schemes gives null.
     */
    public static final String serverIdOf(String path) {
        path.getClass();
        if (RemotePathsKt.isRemotePath(path)) {
            return RemotePathsKt.getRemoteServerId(path);
        }
        if (ArchivePathsKt.isArchivePath(path)) {
            return serverIdOf(ArchivePathsKt.getArchiveLocation(path));
        }
        if (VaultPathsKt.isVaultPath(path)) {
            return serverIdOf(VaultPathsKt.getVaultLocation(path));
        }
        return null;
    }
}
