/*
 * Binds one DragSelection and a selector byte; invoke() passes the selection to one of two static
 * boolean checks and boxes the answer, so callers that expect an Object receive a Boolean.
 */
package de.dalbevik.needafile.files;

import unnamed.NullaryCallback;

/**
 * Reads a boolean flag from a drag selection; the switch byte picks which one.
 */
public final class SelectionCheckFunction0 implements NullaryCallback {

    public final byte $switching_field;
    public final DragSelection $selection;

    public SelectionCheckFunction0(DragSelection dragSelection, byte b) {
        this.$switching_field = b;
        this.$selection = dragSelection;
    }

    @Override
    public final Object invoke() {
        boolean f;
        switch (this.$switching_field) {
            case 0:
                f = DragSelectionKt$dragSelection$1$1.isScrolling(this.$selection);
                return Boolean.valueOf(f);
            // Any selector other than 0, for example 1 or 3, uses this check.
            default:
                f = FileBrowserPageKt$FileBrowserPage$4$2$2$5$1.isDragHolding(this.$selection);
                return Boolean.valueOf(f);
        }
    }
}
