package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/** The LazyListScope that a lazy list hands its content, under the second obfuscated build's name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class u53 implements d63 {
    public final LazyListScope real;

    public u53(LazyListScope real) {
        this.real = real;
    }

    /** items(count, key, contentType, itemContent); the item content is given its scope as an i43. */
    public void s0(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        real.items(count, key, contentType, (Function4<LazyItemScope, Integer, androidx.compose.runtime.Composer, Integer, kotlin.Unit>)
                (scope, index, composer, changed) -> {
                    itemContent.invoke(new i43(scope), index, composer, changed);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
