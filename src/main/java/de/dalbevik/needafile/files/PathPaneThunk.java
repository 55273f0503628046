package de.dalbevik.needafile.files;

import unnamed.UnitCallback;

/**
 * Defers opening a captured path in a captured pane. Kind 0 calls openLowerPath and any other kind
 * calls openUpperPath, each receiving the same path and PaneState.
 */
public final class PathPaneThunk implements UnitCallback {
    public final byte kind;
    public final String path;
    public final PaneState pane;

    public PathPaneThunk(String str, PaneState paneState, byte b) {
        kind = b;
        path = str;
        pane = paneState;
    }

    @Override
    public final Object invoke() {
        PaneState paneState = pane;
        String str = path;
        switch (kind) {
            case 0:
                return DualPanePageKt.openLowerPath(str, paneState);
            default:
                return DualPanePageKt.openUpperPath(str, paneState);
        }
    }
}
