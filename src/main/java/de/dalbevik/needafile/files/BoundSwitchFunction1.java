/*
 * Serves three one-argument callbacks with one class: the constructor fixes a selector byte and
 * one captured object, and invoke() casts the captured object and the incoming argument before
 * forwarding both to the helper that the selector names.
 */
package de.dalbevik.needafile.files;

import unnamed.BodyBuilder;
import unnamed.MutableState;
import unnamed.NullaryCallback;
import unnamed.PointerEvent;

/**
 * Single-argument lambda with one captured value; the switch byte picks the body.
 */
public final class BoundSwitchFunction1 implements BodyBuilder {

    public final byte $switching_field;
    public final Object $captured;

    public BoundSwitchFunction1(Object obj, byte b) {
        this.$switching_field = b;
        this.$captured = obj;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.$switching_field) {
            case 0:
                return ChecksumsKt$checksumLines$1$1.setProgress((MutableState) this.$captured, (Float) p);
            case 1:
                return RenameManySheetKt.setMode((MutableState) this.$captured, (RenameMode) p);
            // Reached for every selector except 0 and 1, for example 2 or -1; here the capture
            // must be a NullaryCallback and the argument a PointerEvent.
            default:
                return TabPathCardKt$TabPathOverlay$1$1$1$1.dismissOnPointer((NullaryCallback) this.$captured, (PointerEvent) p);
        }
    }
}
