package unnamed;

import java.io.File;
import java.util.List;

/** Stands for kotlin.io.FilePathComponents: a root and the name segments after it. */
public final class ParsedPath {
    public final File root;
    public final List<File> segments;

    public ParsedPath(File root, List<File> segments) {
        this.root = root;
        this.segments = segments;
    }
}
