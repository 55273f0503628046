package de.dalbevik.needafile.files;

import de.dalbevik.needafile.remote.NeedsTrustDecision;

import unnamed.OneArgFunction;
import unnamed.OverlayEvent;
import unnamed.UnitCallback;

/**
 * Routes a one-argument event by kind. Kind 0 applies a NeedsTrustDecision to the captured
 * FileBrowserModel, and any other kind hands an OverlayEvent to onOverlayEvent together with the
 * captured UnitCallback.
 */
public final class TrustCallback implements OneArgFunction {
    public final byte kind;
    public final Object source;

    public TrustCallback(Object obj, byte b) {
        kind = b;
        source = obj;
    }

    @Override
    public final Object invoke(Object o) {
        byte b = kind;
        Object obj = source;
        switch (b) {
            case 0:
                return DualPanePageKt$DualPanePage$3$1.applyTrustDecision((FileBrowserModel) obj, (NeedsTrustDecision) o);
            default:
                return TabPathCardKt$TabPathOverlay$1$1$1$1.onOverlayEvent((UnitCallback) obj, (OverlayEvent) o);
        }
    }
}
