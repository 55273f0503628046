package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.ContentLambda;
import unnamed.ItemScope;
import unnamed.StateHolder;

/**
 * Adapts a three-argument content call to one of three row or header renderers, passing the two
 * captured objects first and then the caller's item, ComposeScope and Integer. Kind 0 renders a
 * picker place row, kind 1 the outline sort header with an OutlineTree, and any other kind the
 * table header with TableColumns.
 */
public final class PickerTriFunction implements ContentLambda {
    public final byte kind;
    public final Object first;
    public final Object second;

    public PickerTriFunction(Object obj, Object obj2, byte b) {
        kind = b;
        first = obj;
        second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = kind;
        Object obj4 = second;
        Object obj5 = first;
        switch (b) {
            case 0:
                return FolderPickerKt.placeRow((PickerPlace) obj5, (StateHolder) obj4, (PickerPlace) obj, (ComposeScope) obj2, (Integer) obj3);
            case 1:
                return OutlinePageKt.sortHeaderContent((FileBrowserModel) obj5, (OutlineTree) obj4, (ItemScope) obj, (ComposeScope) obj2, (Integer) obj3);
            default:
                return TablePageKt.tableHeaderContent((FileBrowserModel) obj5, (TableColumns) obj4, (ItemScope) obj, (ComposeScope) obj2, (Integer) obj3);
        }
    }
}
