package unnamed;

import java.io.File;
import java.util.Iterator;

import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

/** Stands for kotlin.io.FileTreeWalk: the files under a root, entering only the folders that onEnter accepts. */
public final class FileWalk implements LazySequence<File> {
    private final File start;
    private final FileWalkDirection direction;
    private final Function1<File, Boolean> onEnter;

    public FileWalk(File start, FileWalkDirection direction, Function1<File, Boolean> onEnter) {
        this.start = start;
        this.direction = direction;
        this.onEnter = onEnter;
    }

    @Override
    public Iterator<File> iterator() {
        return FilesKt.walk(start, direction).onEnter(onEnter).iterator();
    }
}
