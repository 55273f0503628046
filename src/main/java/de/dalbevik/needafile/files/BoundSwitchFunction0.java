/*
 * Packs three zero-argument calls into one class: the byte fixed at construction picks which
 * static helper invoke() forwards the two captured objects to, after casting them to that helper's
 * parameter types.
 */
package de.dalbevik.needafile.files;

import unnamed.Density;
import unnamed.Dp;
import unnamed.LazyListState;
import unnamed.NullaryCallback;

/**
 * No-argument lambda with two captured values; the switch byte picks the body.
 */
public final class BoundSwitchFunction0 implements NullaryCallback {

    public final byte $switching_field;
    public final Object $first;
    public final Object $second;

    /**
     * The selector and both operands are stored in final fields, so one instance runs the same
     * branch on every call.
     */
    public BoundSwitchFunction0(Object obj, Object obj2, byte b) {
        this.$switching_field = b;
        this.$first = obj;
        this.$second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                return FileBrowserPageKt$FileBrowserPage$4$2$2$3$1.isOpenCardMissing((String) this.$first, (LazyListState) this.$second);
            case 1:
                return FileBrowserPageKt$FileBrowserPage$4$2$2$8$1.imeOffset((Dp) this.$first, (Density) this.$second);
            // Any selector other than 0 or 1, for example 7, lands here, so this is also the
            // catch-all branch; the casts fail with ClassCastException unless the captures are a
            // FileBrowserModel and a Storage.
            default:
                return PlacesPageKt.openStoragePlace((FileBrowserModel) this.$first, (Storage) this.$second);
        }
    }
}
