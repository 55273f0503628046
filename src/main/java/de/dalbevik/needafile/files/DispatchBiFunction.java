package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.LayoutScope;
import unnamed.TwoArgFunction;

/**
 * Turns a two-argument composable call into one of two content functions. It supplies the captured
 * first object, second object and index alongside the ComposeScope and Integer that the caller
 * passes.
 */
public final class DispatchBiFunction implements TwoArgFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final int index;

    public DispatchBiFunction(Object first, Object second, int index, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte b = kind;
        int i = index;
        Object obj = second;
        Object obj2 = first;
        // Kind 0 renders a function button from a LayoutScope and a PaneFunction. Any other kind
        // fills a name field, with first being the NameField object and second a TwoArgFunction.
        switch (b) {
            case 0:
                return DualPanePageKt.functionButton((LayoutScope) obj2, (PaneFunction) obj, i, (ComposeScope) o, (Integer) o2);
            default:
                return FileBrowserPageKt$NameField$2$2.fieldContent((FileBrowserPageKt$NameField$2$2) obj2, (TwoArgFunction) obj, i, (ComposeScope) o, (Integer) o2);
        }
    }
}
