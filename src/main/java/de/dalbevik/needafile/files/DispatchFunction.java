/*
 * Adapts one one-argument function type to several unrelated targets. The target is chosen by the
 * kind byte fixed at construction, and the argument is cast to the type that target expects.
 */
package de.dalbevik.needafile.files;

import de.dalbevik.needafile.remote.NeedsTrustDecision;

import unnamed.OneArgFunction;

public final class DispatchFunction implements OneArgFunction {
    public final byte kind;

    public DispatchFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                return ChecksumsKt$calculateChecksums$2.formatByte((Byte) o);
            case 1:
                return DragSelectionKt$dragSelection$1$1$2.addKey((Long) o);
            case 2:
                return DragSelectionKt$dragSelection$1$1$2.removeKey((Long) o);
            case 3:
                return OutlinePageKt.rowKey((OutlineRow) o);
            case 4:
                return PaneState.ignoreTrustDecision((NeedsTrustDecision) o);
            // Every kind other than 0 to 4 lands here, so the argument must then be a Place; a
            // mismatched argument type fails with ClassCastException.
            default:
                return PlacesPageKt.placeKey((Place) o);
        }
    }
}
