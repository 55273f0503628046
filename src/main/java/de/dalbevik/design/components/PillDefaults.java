/*
 * Shared style values for pill components: two rounded corner shapes built once when the class
 * loads, and tonal colour sets for buttons and icon buttons. Both colour methods read the current
 * LocalColorScheme through the composer, so they must run inside composition. Each takes a base
 * colour set and calls copy on it with the scheme's primaryContainer and onPrimaryContainer,
 * passing Unspecified as the last two arguments.
 */
package de.dalbevik.design.components;

import unnamed.ButtonColors;
import unnamed.ButtonDefaults;
import unnamed.ButtonPadding;
import unnamed.Color;
import unnamed.ColorScheme;
import unnamed.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CornerShape;
import unnamed.IconButtonColors;
import unnamed.ModifierExtensions;
import unnamed.ShapeKt;

/** Styling defaults shared by the pill components. */
public final class PillDefaults {
    public static final int $stable = 0;
    /**
     * Single shared instance; the class holds no per-instance state.
     */
    public static final PillDefaults INSTANCE = new PillDefaults();
    private static final CornerShape shape;
    private static final CornerShape buttonShape;

    private PillDefaults() {
    }

    public final CornerShape getButtonShape() {
        return buttonShape;
    }

    public final CornerShape getShape() {
        return shape;
    }

    public final ButtonColors tonalButtonColors(Composer composer, int changed) {
        ButtonPadding contentPadding = ButtonDefaults.contentPadding;
        CompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The container and content colours come from the scheme's primary-container pair and are
        // passed to copy over the filled tonal defaults.
        long container = ((ColorScheme) composerImpl.consume(localColorScheme)).primaryContainer;
        long content = ((ColorScheme) composerImpl.consume(localColorScheme)).onPrimaryContainer;
        long unspecified = Color.Unspecified;
        return ButtonDefaults.filledTonalButtonColors((ColorScheme) composerImpl.consume(localColorScheme)).copy(container, content, unspecified, unspecified);
    }

    public final IconButtonColors tonalIconButtonColors(Composer composer, int changed) {
        CompositionLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        long container = ((ColorScheme) composerImpl.consume(localColorScheme)).primaryContainer;
        long content = ((ColorScheme) composerImpl.consume(localColorScheme)).onPrimaryContainer;
        long unspecified = Color.Unspecified;
        ColorScheme colorScheme = (ColorScheme) composerImpl.consume(localColorScheme);
        // The base icon colours are built on the first call for a given colour scheme object and
        // stored on it, so later calls with that same scheme reuse them.
        IconButtonColors cached = colorScheme.defaultTonalIconButtonColorsCached;
        if (cached == null) {
            cached = new IconButtonColors(
                    ColorSchemeKt.fromToken(colorScheme, ModifierExtensions.tonalIconContainerToken),
                    ColorSchemeKt.fromToken(colorScheme, ModifierExtensions.tonalIconContentToken),
                    Color.withAlpha(ColorSchemeKt.fromToken(colorScheme, ModifierExtensions.disabledContainerToken), ModifierExtensions.disabledContainerOpacity),
                    Color.withAlpha(ColorSchemeKt.fromToken(colorScheme, ModifierExtensions.disabledContentToken), ModifierExtensions.disabledContentOpacity));
            colorScheme.defaultTonalIconButtonColorsCached = cached;
        }
        // The cached set itself is not returned; copy is called on it with the primary-container
        // pair.
        return cached.copy(container, content, unspecified, unspecified);
    }

    static {
        // Corner size 12 for the pill and 8 for its buttons.
        shape = ShapeKt.roundedCornerShape(12.0F);
        buttonShape = ShapeKt.roundedCornerShape(8.0F);
    }
}
