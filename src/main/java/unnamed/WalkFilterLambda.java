package unnamed;

import java.io.File;

import de.dalbevik.needafile.core.FileEntryKt;
import kotlin.jvm.functions.Function1;

/** The app's folder-walk lambda: kind 0 enters the walk's root and the folders shown with the hidden flag. */
public final class WalkFilterLambda implements Function1<File, Boolean> {
    private final File root;
    private final boolean showHidden;
    private final byte kind;

    public WalkFilterLambda(File root, boolean showHidden, byte kind) {
        this.root = root;
        this.showHidden = showHidden;
        this.kind = kind;
    }

    @Override
    public Boolean invoke(File file) {
        return FileEntryKt.isRootOrVisible(root, showHidden, file);
    }
}
