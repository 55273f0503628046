package de.dalbevik.needafile.files;

import unnamed.OneArgFunction;
import unnamed.UnitCallback;

/**
 * Defers one of two place-picking actions of the dual-pane page until invoked, passing the
 * captured path, pane, callback and model through unchanged. Kind 0 calls pickUpperPlace and every
 * other kind calls pickLowerPlace, so one class serves both actions with the same four values.
 */
public final class FileActionThunk implements UnitCallback {
    public final byte kind;
    public final String path;
    public final PaneState pane;
    public final OneArgFunction callback;
    public final FileBrowserModel model;

    public FileActionThunk(String str, PaneState paneState, OneArgFunction function1, FileBrowserModel fileBrowserModel, byte b) {
        kind = b;
        path = str;
        pane = paneState;
        callback = function1;
        model = fileBrowserModel;
    }

    @Override
    public final Object invoke() {
        byte b = kind;
        FileBrowserModel fileBrowserModel = model;
        OneArgFunction function1 = callback;
        PaneState paneState = pane;
        String str = path;
        switch (b) {
            case 0:
                return DualPanePageKt.pickUpperPlace(str, paneState, function1, fileBrowserModel);
            default:
                return DualPanePageKt.pickLowerPlace(str, paneState, function1, fileBrowserModel);
        }
    }
}
