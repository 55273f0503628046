package de.dalbevik.needafile.files;

import java.util.List;

import unnamed.OneArgFunction;

/**
 * Routes a one-argument callback to pane handling. The captured model field changes meaning with
 * kind: a FileBrowserModel for kind 0, a String for kind 1 and a OneArgFunction for any other
 * kind. The argument likewise changes type, from a place string to a list of loaded items to a
 * Throwable.
 */
public final class PaneCallback implements OneArgFunction {
    public final byte kind;
    public final int index;
    public final Object model;
    public final PaneState pane;

    /**
     * This constructor fixes kind at 0, so it always builds the navigatePickedPlace variant.
     */
    public PaneCallback(int i, FileBrowserModel fileBrowserModel, PaneState paneState) {
        kind = 0;
        index = i;
        model = fileBrowserModel;
        pane = paneState;
    }

    public PaneCallback(int index, PaneState pane, Object model, byte kind) {
        this.kind = kind;
        this.index = index;
        this.pane = pane;
        this.model = model;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = kind;
        Object obj = model;
        PaneState paneState = pane;
        int i = index;
        switch (b) {
            case 0:
                return DualPanePageKt.navigatePickedPlace(i, (FileBrowserModel) obj, paneState, (String) o);
            case 1:
                return PaneState.applyLoadedItems(i, paneState, (String) obj, (List) o);
            default:
                return PaneState.handleLoadError(i, paneState, (OneArgFunction) obj, (Throwable) o);
        }
    }
}
