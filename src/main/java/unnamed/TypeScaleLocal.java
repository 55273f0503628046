package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The composition's typography as a TypeScale under another name of the lowered code (TypeScaleLocals holds it). */
public final class TypeScaleLocal {
    public static final ProvidableCompositionLocal<TypeScale> local = TypeScaleLocals.localTypeScale;

    private TypeScaleLocal() {
    }
}
