package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.compose.material3.ColorSchemeKt under the lowered code's name. */
public final class ColorSchemeKt {
    /** The colour scheme of the composition (MaterialTheme's), as the lowered code reads it. */
    public static final ProvidableCompositionLocal<ColorValue> LocalColorScheme = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> ColorValue.of(scope.getCurrentValue(androidx.compose.material3.ColorSchemeKt.getLocalColorScheme())));

    /** The colour of a material3 colour token (ModifierExtensions' tokens) in a scheme. */
    public static long fromToken(ColorScheme scheme, kotlin.jvm.functions.Function1<androidx.compose.material3.ColorScheme, Long> token) {
        return token.invoke(scheme.real);
    }

    private ColorSchemeKt() {
    }
}
