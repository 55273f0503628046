package unnamed;

import androidx.compose.runtime.saveable.RememberSaveableKt;

/** RememberSaveableKt under the lowered code's name, with materializeModifier and the documents symbol that R8 merged in. */
public final class Remembers {
    private Remembers() {
    }

    /** rememberSaveable(*inputs, init). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Object G(Object[] inputs, kotlin.jvm.functions.Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, changed);
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierCompanion materializeModifier(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return LayoutSupport.materialize(composer, modifier);
    }

    /** The documents symbol (the app's text symbol). */
    public static androidx.compose.ui.graphics.vector.ImageVector documentIcon() {
        return de.dalbevik.needafile.files.FileSymbols.getTextIcon();
    }
}
