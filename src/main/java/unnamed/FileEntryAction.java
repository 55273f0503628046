/*
 * Binds a home activity and a file entry into a one-argument function. Each call casts its
 * argument to String and passes all three values to one of two home-screen handlers.
 */
package unnamed;

import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.home.HomeActivity;
import de.dalbevik.needafile.home.HomeScreenKt;

public final class FileEntryAction implements UnaryFunction {
    public final byte kind;
    public final HomeActivity activity;
    public final FileEntry entry;

    public FileEntryAction(HomeActivity activity, FileEntry entry, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object p1) {
        HomeActivity act = activity; FileEntry ent = entry;
        // Kind 0 goes to applyEntryText and any other kind goes to openPaneFile. A non-String
        // argument throws ClassCastException at the cast.
        return kind == 0 ? HomeScreenKt.applyEntryText(act, ent, (String) p1) : HomeScreenKt.openPaneFile(act, ent, (String) p1);
    }
}
