/*
 * Adapts six composable UI functions to one four-argument i82 callback. The kind byte chooses the
 * function, and the two captured objects plus the receiver, value, composer and changed arguments
 * are cast and forwarded. Each call returns whatever the chosen function returns.
 */
package unnamed;

import de.dalbevik.needafile.base.BaseActivity;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.FileDialogsKt;
import de.dalbevik.needafile.files.FolderOptionsSheetKt;
import de.dalbevik.needafile.files.FolderView;
import de.dalbevik.needafile.files.SearchFilter;
import de.dalbevik.needafile.files.SearchFilterKt;
import de.dalbevik.needafile.settings.SettingsPageKt;
import de.dalbevik.needafile.vault.VaultsPageKt;
import de.dalbevik.needafile.viewer.document.Sheet;
import de.dalbevik.needafile.viewer.document.TableContentKt;

import java.util.List;

public final class ComposableDispatcher implements i82 {
    public final byte kind;
    public final Object firstCapture;
    public final Object secondCapture;

    /**
     * Fixes kind 5 and stores activity as first and model as second; the default branch then
     * passes them in the order model, activity.
     */
    public ComposableDispatcher(FileBrowserModel model, BaseActivity activity) {
        this.kind = 5;
        this.secondCapture = model;
        this.firstCapture = activity;
    }

    public ComposableDispatcher(Object first, Object second, byte kind) {
        this.kind = kind;
        this.firstCapture = first;
        this.secondCapture = second;
    }

    @Override
    public final Object invoke(Object receiver, Object value, Object composer, Object changed) {
        byte kind = this.kind;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        // Kinds 0 to 4 each name one function; any other kind, including 5 from the two-argument
        // constructor, reaches the default branch. A capture of the wrong type fails with
        // ClassCastException at call time, not at construction.
        switch (kind) {
            case 0:
                return FileDialogsKt.newTabTile((r72) first, (FileBrowserModel) second, (el3) receiver, (kh5) value, (on0) composer, (Integer) changed);
            case 1:
                return FolderOptionsSheetKt.useForFolderViewTile((FolderView) first, (FileBrowserModel) second, (el3) receiver, (kh5) value, (on0) composer, (Integer) changed);
            case 2:
                // Kind 2 differs from the tile-style kinds: its receiver is an ri, its value a
                // FileCategory, and its second capture a c82.
                return SearchFilterKt.categoryChipRow((SearchFilter) first, (c82) second, (ri) receiver, (FileCategory) value, (on0) composer, (Integer) changed);
            case 3:
                return SettingsPageKt.protectAppTile((BaseActivity) first, (mo3) second, (el3) receiver, (kh5) value, (on0) composer, (Integer) changed);
            case 4:
                // Kind 4 takes an i43 receiver, an Integer value and a List as second capture.
                return TableContentKt.renderIndexedRowCell((Sheet) first, (List) second, (i43) receiver, (Integer) value, (on0) composer, (Integer) changed);
            default:
                return VaultsPageKt.lockAllTile((FileBrowserModel) second, (BaseActivity) first, (el3) receiver, (kh5) value, (on0) composer, (Integer) changed);
        }
    }
}
