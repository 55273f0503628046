package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.TwoArgFunction;

/**
 * Binds a PaneState and an index so that a two-argument composable call becomes
 * lowerStatusWithFlags, with the caller's ComposeScope and unboxed Integer added after them.
 */
public final class PaneIndexFunction implements TwoArgFunction {
    public final PaneState pane;
    public final int index;

    public PaneIndexFunction(int i, PaneState paneState) {
        pane = paneState;
        index = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ComposeScope composeScope = (ComposeScope) o;
        int intValue = (Integer) o2;
        return DualPanePageKt.lowerStatusWithFlags(pane, index, composeScope, intValue);
    }
}
