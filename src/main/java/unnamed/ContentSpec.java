package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import de.dalbevik.needafile.files.FileTypeChoice;
import de.dalbevik.needafile.files.SearchFilterKt;

/**
 * SearchFilterRows' lambdas (app code), by kind: 8 the type row's transition spec (enter and exit specs),
 * 28 its size spec (the exit spec for every pair of sizes), 29 a type chip's label.
 */
@SuppressWarnings("rawtypes")
public final class ContentSpec implements BodyBuilder, kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final byte kind;

    public ContentSpec(Object first, byte kind) {
        this(first, null, kind);
    }

    public ContentSpec(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind 8: AnimatedContents hands the real scope in as a TransitionScope. */
    @Override
    public Object invoke(Object scope) {
        return SearchFilterKt.invokeCreateContentTransform((FiniteAnimationSpec) first, (FiniteAnimationSpec) second,
                new TransformScope(((TransitionScope) scope).real));
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        if (kind == 28) {
            return SearchFilterKt.invokeSelectSpec((FiniteAnimationSpec) first, (SpecArg) p1, (SpecArg) p2);
        }
        return SearchFilterKt.invokeChoiceLabel((FileTypeChoice) first, (Composer) p1, (Integer) p2);
    }
}
