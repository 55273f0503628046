package de.dalbevik.needafile.files;

import unnamed.UnitCallback;

/**
 * Runs a no-argument callback against the target captured at construction. Kinds 0 and 1 treat the
 * target as a DragSelection, and any other kind treats it as a PaneState passed to loadPane.
 */
public final class DispatchThunk implements UnitCallback {
    public final byte kind;
    public final Object target;

    public DispatchThunk(Object obj, byte b) {
        kind = b;
        target = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DragSelectionKt$dragSelection$1$1.currentSelection((DragSelection) target);
            case 1:
                return FileBrowserPageKt$FileBrowserPage$4$2$2$5$1.endSelection((DragSelection) target);
            default:
                return DualPanePageKt.loadPane((PaneState) target);
        }
    }
}
