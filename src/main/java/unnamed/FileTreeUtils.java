/*
 * Forwards deleteRecursively to Kotlin's FilesKt and returns its success flag unchanged.
 */
package unnamed;

import java.io.File;

/** Stands for kotlin.io.FilesKt. */
public final class FileTreeUtils {
    private FileTreeUtils() {
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
