package de.dalbevik.needafile.archive;

import android.net.Uri;

import de.dalbevik.needafile.remote.RemotePathsKt;

import java.io.File;

import unnamed.StringFormatter;
import unnamed.Strings;

public final class ArchivePathsKt {
    public static final String ARCHIVE_PATH_PREFIX = "archive://";

    public static final String buildArchivePath(String archivePath, String innerPath) {
        String formatted = !innerPath.startsWith("/") ? "/".concat(innerPath) : innerPath;
        return StringFormatter.concatParts(
                "archive://",
                Uri.encode(archivePath),
                formatted
        );
    }

    public static final boolean isArchivePath(String path) {
        return path.startsWith("archive://");
    }

    public static final String getArchiveLocation(String path) {
        String stripped = Strings.removePrefix(path, "archive://");
        String encodedLocation = Strings.substringBefore(stripped, '/', stripped);
        return Uri.decode(encodedLocation);
    }

    public static final String getArchiveInnerPath(String path) {
        String stripped = Strings.removePrefix(path, "archive://");
        int slash = Strings.indexOf(stripped, '/', 0, 6);
        // With no slash after the location, the inner path is the archive root /.
        return slash == -1 ? "/" : stripped.substring(slash);
    }

    public static final String archiveRootPath(String path) {
        String archive;
        // Remote and archive paths are wrapped unchanged, without any volume resolution.
        if (RemotePathsKt.isRemotePath(path) || isArchivePath(path)) {
            archive = path;
        } else {
            // A local path may be any member of a split / spanned set — resolve to the first volume.
            archive = ArchiveVolumes.INSTANCE.firstVolume(new File(path)).getPath();
        }
        return buildArchivePath(archive, "/");
    }
}
