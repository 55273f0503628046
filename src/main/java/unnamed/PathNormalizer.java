/*
 * Normalizes a parsed path's segments in one pass, keeping the root and returning a new ParsedPath
 * without changing the input.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Stands for kotlin.io's FilePathComponents.normalize(): drops "." and folds ".." into its parent. */
public final class PathNormalizer {
    private PathNormalizer() {
    }

    public static ParsedPath normalize(ParsedPath path) {
        List<File> result = new ArrayList<>(path.segments.size());
        for (File segment : path.segments) {
            String name = segment.getName();
            if (name.equals(".")) continue;
            // A ".." removes the last kept segment unless the list is empty or already ends in
            // "..". For example, a/./b/../.. gives an empty list, while ../../a stays ../../a.
            if (name.equals("..") && !result.isEmpty() && !result.get(result.size() - 1).getName().equals("..")) {
                result.remove(result.size() - 1);
            } else {
                result.add(segment);
            }
        }
        return new ParsedPath(path.root, result);
    }
}
