/*
 * Captures only a selector byte, so an instance holds no other state; invoke() casts its argument
 * to the type the chosen helper takes (a Byte, a Long or a Place) and returns that helper's
 * result.
 */
package de.dalbevik.needafile.files;

import unnamed.BodyBuilder;

/**
 * Single-argument lambda that dispatches to one of several bodies, chosen by the switch byte.
 */
public final class SwitchingFunction1 implements BodyBuilder {

    public final byte $switching_field;

    public SwitchingFunction1(byte b) {
        this.$switching_field = b;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.$switching_field) {
            case 0:
                return ChecksumsKt$calculateChecksums$2.formatHexByte((Byte) p);
            case 1:
                return DragSelectionKt$dragSelection$1$1$2.echoLongAlt((Long) p);
            case 2:
                return DragSelectionKt$dragSelection$1$1$2.echoLong((Long) p);
            // Selectors 3 and above, as well as negative ones, end here and need a Place argument.
            default:
                return PlacesPageKt.placeTitleAndSummary((Place) p);
        }
    }
}
