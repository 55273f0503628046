/*
 * Defines the custom text styles once at class load and picks between two parallel sets at
 * composition time. The Device styles use the GeistMono family, all but DeviceValue with widened
 * letter spacing; the Dalbevik styles use the platform sans-serif or monospace family. getKey,
 * getLabel, getLabelSmall and getValue each ask DalbevikThemeKt.isDalbevikDesign about the current
 * composer and return the Dalbevik style when it is true, otherwise the Device one. display does
 * not switch and always uses the Doto family.
 */
package de.dalbevik.design.theme;

import unnamed.Composer;
import unnamed.FontFamilyType;
import unnamed.FontWeightValue;
import unnamed.GenericFamily;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;

public final class DesignType {
    public static final int $stable = 0;
    public static final DesignType INSTANCE = new DesignType();
    private static final TextStyleSpec display;
    private static final TextStyleSpec DeviceLabel;
    private static final TextStyleSpec DeviceLabelSmall;
    private static final TextStyleSpec DeviceKeyStyle;
    private static final TextStyleSpec DeviceValue;
    private static final TextStyleSpec DalbevikLabel;
    private static final TextStyleSpec DalbevikLabelSmall;
    private static final TextStyleSpec DalbevikKey;
    private static final TextStyleSpec DalbevikValue;

    static {
        // Reading DesignFonts.INSTANCE triggers the DesignFonts static initializer, so its
        // families exist before any style below uses them.
        DesignFonts designFonts = DesignFonts.INSTANCE;
        // The trailing integer is the bitmask of parameters that keep their defaults. DeviceValue
        // and the Dalbevik styles use a different mask because they leave letter spacing at its
        // default.
        display = new TextStyleSpec(0L, TextUnits.sp(22), FontWeightValue.black, designFonts.getDoto(), TextUnits.em(0.04d), null, 0, 0, TextUnits.sp(26), 16645977);
        FontWeightValue mediumWeight = FontWeightValue.medium;
        // Letter spacing given in em scales with font size: 0.14em at 11sp is about 1.54sp between
        // characters.
        DeviceLabel = new TextStyleSpec(0L, TextUnits.sp(11), mediumWeight, designFonts.getGeistMono(), TextUnits.em(0.14d), null, 0, 0, TextUnits.sp(14), 16645977);
        // spFromDouble is needed because 9.5 is not a whole number; the 12sp line height is still
        // a whole number.
        DeviceLabelSmall = new TextStyleSpec(0L, TextUnits.spFromDouble(9.5d), mediumWeight, designFonts.getGeistMono(), TextUnits.em(0.12d), null, 0, 0, TextUnits.sp(12), 16645977);
        DeviceKeyStyle = new TextStyleSpec(0L, TextUnits.sp(14), FontWeightValue.semiBold, designFonts.getGeistMono(), TextUnits.em(0.1d), null, 0, 0, TextUnits.sp(18), 16645977);
        FontWeightValue normalWeight = FontWeightValue.normal;
        DeviceValue = new TextStyleSpec(0L, TextUnits.sp(13), normalWeight, designFonts.getGeistMono(), 0L, null, 0, 0, TextUnits.sp(18), 16646105);
        GenericFamily sansSerif = FontFamilyType.sansSerif;
        DalbevikLabel = new TextStyleSpec(0L, TextUnits.sp(12), mediumWeight, sansSerif, 0L, null, 0, 0, TextUnits.sp(16), 16646105);
        DalbevikLabelSmall = new TextStyleSpec(0L, TextUnits.sp(11), mediumWeight, sansSerif, 0L, null, 0, 0, TextUnits.sp(14), 16646105);
        DalbevikKey = new TextStyleSpec(0L, TextUnits.sp(16), mediumWeight, sansSerif, 0L, null, 0, 0, TextUnits.sp(24), 16646105);
        DalbevikValue = new TextStyleSpec(0L, TextUnits.sp(12), normalWeight, FontFamilyType.monospace, 0L, null, 0, 0, TextUnits.sp(16), 16646105);
    }

    private DesignType() {
    }

    public final TextStyleSpec getDisplay() {
        return display;
    }

    public final TextStyleSpec getKey(Composer composer, int changed) {
        // The changed argument is ignored and 0 is passed on, so the chosen style depends only on
        // what the composer reports about the design.
        return DalbevikThemeKt.isDalbevikDesign(composer, 0) ? DalbevikKey : DeviceKeyStyle;
    }

    public final TextStyleSpec getLabel(Composer composer, int changed) {
        return DalbevikThemeKt.isDalbevikDesign(composer, 0) ? DalbevikLabel : DeviceLabel;
    }

    public final TextStyleSpec getLabelSmall(Composer composer, int changed) {
        return DalbevikThemeKt.isDalbevikDesign(composer, 0) ? DalbevikLabelSmall : DeviceLabelSmall;
    }

    public final TextStyleSpec getValue(Composer composer, int changed) {
        return DalbevikThemeKt.isDalbevikDesign(composer, 0) ? DalbevikValue : DeviceValue;
    }
}
