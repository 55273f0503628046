package de.dalbevik.needafile.files;

import unnamed.BinaryFunction;
import unnamed.Composer;

/**
 * Composable content for a picker place: its label or its icon, chosen by the switch byte.
 */
public final class SwitchingFunction2 implements BinaryFunction {

    /**
     * The value 0 renders the label, and any other value renders the icon.
     */
    public final byte $switching_field;
    public final PickerPlace $place;

    public SwitchingFunction2(PickerPlace pickerPlace, byte b) {
        this.$switching_field = b;
        this.$place = pickerPlace;
    }

    /**
     * p1 is the Composer and p2 is the packed change-flags integer that the composable bodies
     * expect.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$switching_field) {
            case 0:
                return FolderPickerKt.placeLabel(this.$place, (Composer) p1, (Integer) p2);
            default:
                return FolderPickerKt.placeIcon(this.$place, (Composer) p1, (Integer) p2);
        }
    }
}
