package unnamed;

import java.io.File;

import de.dalbevik.needafile.core.FileEntryKt;
import kotlin.jvm.functions.Function1;

/** The app's file filter lambda: kind 6 keeps the regular files shown with the hidden flag. */
public final class FilterLambda implements Function1<File, Boolean> {
    private final byte kind;
    private final boolean showHidden;

    public FilterLambda(byte kind, boolean showHidden) {
        this.kind = kind;
        this.showHidden = showHidden;
    }

    @Override
    public Boolean invoke(File file) {
        return FileEntryKt.isVisibleFile(showHidden, file);
    }
}
