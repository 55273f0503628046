package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.AnimatedVisibilityScope;
import kotlin.jvm.functions.Function3;

/** animation's AnimatedVisibilityKt under the second obfuscated build's name; the content is given its scope as a vj. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ji6 {
    private ji6() {
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); a null modifier or label takes the default. */
    public static void c(boolean visible, androidx.compose.ui.Modifier modifier, rn1 enter, iq1 exit, String label, Function3 content,
            androidx.compose.runtime.Composer composer, int changed) {
        d(visible, modifier, enter, exit, label, content, composer, changed, (modifier == null ? 2 : 0) | (label == null ? 16 : 0));
    }

    /** AnimatedVisibility(visible, modifier, enter, exit, label, content); [defaults] in its own parameter order. */
    public static void d(boolean visible, androidx.compose.ui.Modifier modifier, rn1 enter, iq1 exit, String label, Function3 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        Function3<AnimatedVisibilityScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit> scoped = (scope, scopeComposer, scopeChanged) -> {
            content.invoke(new vj(scope), scopeComposer, scopeChanged);
            return kotlin.Unit.INSTANCE;
        };
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier == null ? null : ModifierCompanion.unwrap(modifier), enter.real, exit.real,
                label, scoped, composer, 0, defaults);
    }
}
