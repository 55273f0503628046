package de.dalbevik.needafile.files;

import de.dalbevik.needafile.core.FileEntry;

import unnamed.ListScope;
import unnamed.OneArgFunction;
import unnamed.StateHolder;
import unnamed.TwoArgFunction;

/**
 * Routes a one-argument callback by kind. Kind 0 opens the passed FileEntry in the captured pane
 * through openEntry. Any other kind hands the passed ListScope to folderItems together with a
 * captured FolderContent and StateHolder.
 */
public final class EntryCallback implements OneArgFunction {
    public final byte kind;
    public final Object pane;
    public final Object content;

    public EntryCallback(Object obj, Object obj2, byte b) {
        kind = b;
        pane = obj;
        content = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = kind;
        Object obj2 = content;
        Object obj3 = pane;
        switch (b) {
            case 0:
                return DualPanePageKt.openEntry((PaneState) obj3, (TwoArgFunction) obj2, (FileEntry) obj);
            default:
                return FolderPickerKt.folderItems((FolderContent) obj3, (StateHolder) obj2, (ListScope) obj);
        }
    }
}
