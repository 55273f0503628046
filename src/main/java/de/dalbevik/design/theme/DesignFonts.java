/*
 * Builds three font families once at class load from bundled font resources and exposes them
 * through getters. Geist holds four weights from 400 to 700 and GeistMono three from 400 to 600.
 * Both are created through geist(), which pairs each nominal weight with a matching 'wght'
 * variation setting. Doto is a single black-weight font with 'wght' 900 and a 'ROND' axis set to
 * 0.
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import java.util.Arrays;
import java.util.Objects;

import unnamed.AxisVariation;
import unnamed.FontFamilyType;
import unnamed.FontListFamily;
import unnamed.FontSource;
import unnamed.FontWeightValue;
import unnamed.Preconditions;
import unnamed.ResourceFont;
import unnamed.VariationSetting;
import unnamed.VariationSettings;
import unnamed.WeightVariation;

public final class DesignFonts {
    public static final int $stable = 0;
    /**
     * INSTANCE must stay above the static block. Static initializers run in textual order, and the
     * block calls INSTANCE.geist, which would throw NullPointerException if INSTANCE were still
     * null.
     */
    public static final DesignFonts INSTANCE = new DesignFonts();
    private static final FontFamilyType Geist;
    private static final FontFamilyType GeistMono;
    private static final FontFamilyType Doto;

    static {
        FontSource[] geistFonts = {INSTANCE.geist(R.font.geist, 400), INSTANCE.geist(R.font.geist, 500), INSTANCE.geist(R.font.geist, 600), INSTANCE.geist(R.font.geist, 700)};
        Geist = new FontListFamily(Objects.requireNonNull(Arrays.asList(geistFonts)));
        FontSource[] geistMonoFonts = {INSTANCE.geist(R.font.geist_mono, 400), INSTANCE.geist(R.font.geist_mono, 500), INSTANCE.geist(R.font.geist_mono, 600)};
        GeistMono = new FontListFamily(Objects.requireNonNull(Arrays.asList(geistMonoFonts)));
        int dotoRes = R.font.doto;
        FontWeightValue dotoWeight = FontWeightValue.black;
        VariationSetting[] dotoVariations = {new WeightVariation(900), new AxisVariation("ROND", 0.0f)};
        VariationSettings dotoSettings = new VariationSettings(dotoVariations);
        FontSource[] dotoFonts = {new ResourceFont(dotoRes, dotoWeight, dotoSettings)};
        Doto = new FontListFamily(Objects.requireNonNull(Arrays.asList(dotoFonts)));
    }

    private DesignFonts() {
    }

    /**
     * Returns a font whose declared weight and 'wght' axis value are the same number, so the
     * weight the family reports and the axis value agree. Weights outside 1..1000 are passed to
     * Preconditions.fail: 1001 fails and 1000 passes. The FontWeightValue is created before this
     * check runs.
     */
    private final FontSource geist(int fontRes, int weight) {
        FontWeightValue fontWeight = new FontWeightValue(weight);
        if (1 > weight || weight >= 1001) {
            Preconditions.fail("'wght' value must be in [1, 1000]. Actual: " + weight);
        }
        return new ResourceFont(fontRes, fontWeight, new VariationSettings(new VariationSetting[]{new WeightVariation(weight)}));
    }

    public final FontFamilyType getDoto() {
        return Doto;
    }

    public final FontFamilyType getGeist() {
        return Geist;
    }

    public final FontFamilyType getGeistMono() {
        return GeistMono;
    }
}
