/*
 * Does the same as FileTreeUtils: deleteRecursively goes to FilesKt and its result passes straight
 * through.
 */
package unnamed;

import java.io.File;

/** Stands for kotlin.io.FilesKt (deleteRecursively). */
public final class FileTrees {
    private FileTrees() {
    }

    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
