package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.TwoArgFunction;

/**
 * Renders one of two status pieces for a captured PaneState as a two-argument composable call.
 * Kind 0 draws lowerStatus and any other kind draws lowerStatusContent, both receiving the
 * ComposeScope and the unboxed Integer.
 */
public final class PaneBiFunction implements TwoArgFunction {
    public final byte kind;
    public final PaneState pane;

    public PaneBiFunction(PaneState paneState, byte b) {
        kind = b;
        pane = paneState;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte b = kind;
        PaneState paneState = pane;
        ComposeScope composeScope = (ComposeScope) o;
        int intValue = (Integer) o2;
        switch (b) {
            case 0:
                return DualPanePageKt.lowerStatus(paneState, composeScope, intValue);
            default:
                return DualPanePageKt.lowerStatusContent(paneState, composeScope, intValue);
        }
    }
}
