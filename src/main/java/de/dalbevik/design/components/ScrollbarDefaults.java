package de.dalbevik.design.components;

import unnamed.Color;
import unnamed.ColorScheme;
import unnamed.ColorSchemeKt;
import unnamed.Composer;
import unnamed.ComposerImpl;

/** Styling defaults for [Scrollbar]. */
public final class ScrollbarDefaults {
    public static final int $stable = 0;
    public static final ScrollbarDefaults INSTANCE = new ScrollbarDefaults();

    private ScrollbarDefaults() {
    }

    /** The track colour: the on-surface-variant colour at 55% alpha. */
    public final long barColor_WaAFU9c(Composer composer, int changed) {
        // The track uses the scheme's onSurfaceVariant colour at 0.55 alpha, read from the current
        // composition.
        return Color.withAlpha(((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.LocalColorScheme)).onSurfaceVariant, 0.55f);
    }

    /** The handle colour: the primary colour. */
    public final long handleColor_WaAFU9c(Composer composer, int changed) {
        return ((ColorScheme) ((ComposerImpl) composer).consume(ColorSchemeKt.LocalColorScheme)).primary;
    }
}
