package unnamed;

import java.io.File;
import java.util.Iterator;

/** Stands for kotlin.io.FileTreeWalk: the files under a start file, the start included. */
public final class EntryWalker implements Sequence<File> {
    private final kotlin.io.FileTreeWalk walk;

    public EntryWalker(File start, kotlin.io.FileWalkDirection direction, Object marker) {
        this.walk = kotlin.io.FilesKt.walk(start, direction);
    }

    @Override
    public Iterator<File> iterator() {
        return walk.iterator();
    }
}
