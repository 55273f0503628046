/*
 * Splits a File into its root and name segments by iterating its java.nio Path, then returns them
 * as a ParsedPath.
 */
package unnamed;

import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Stands for kotlin.io's File.toComponents(). */
public final class PathParser {
    private PathParser() {
    }

    public static ParsedPath parse(File file) {
        Path path = file.toPath();
        List<File> segments = new ArrayList<>();
        for (Path name : path) {
            // Empty names are skipped, such as the single name an empty path yields.
            if (!name.toString().isEmpty()) segments.add(new File(name.toString()));
        }
        // A relative path has a null root, which becomes a File of the empty string.
        return new ParsedPath(new File(path.getRoot() == null ? "" : path.getRoot().toString()), segments);
    }
}
