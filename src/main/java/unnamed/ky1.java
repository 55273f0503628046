package unnamed;

import java.io.File;
import java.io.IOException;

/** Stands for kotlin.io.FilesKt (build B): readText. */
public final class ky1 {
    private ky1() {
    }

    public static String Z(File file) throws IOException {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
