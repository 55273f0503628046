package de.dalbevik.needafile.files;

import unnamed.ComposeScope;
import unnamed.TwoArgFunction;

/**
 * Renders part of a captured PickerPlace as a two-argument composable call. Kind 0 draws placeIcon
 * and any other kind draws placeLabel, both taking the caller's ComposeScope and unboxed Integer
 * after the place.
 */
public final class PickerPlaceFunction implements TwoArgFunction {
    public final byte kind;
    public final PickerPlace place;

    public PickerPlaceFunction(PickerPlace pickerPlace, byte b) {
        kind = b;
        place = pickerPlace;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte b = kind;
        PickerPlace pickerPlace = place;
        ComposeScope composeScope = (ComposeScope) o;
        int intValue = (Integer) o2;
        switch (b) {
            case 0:
                return FolderPickerKt.placeIcon(pickerPlace, composeScope, intValue);
            default:
                return FolderPickerKt.placeLabel(pickerPlace, composeScope, intValue);
        }
    }
}
