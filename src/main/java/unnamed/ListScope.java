package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function3;

/** The LazyListScope that Animations.lazyColumn hands its content, under the lowered code's name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ListScope {
    public final LazyListScope real;

    public ListScope(LazyListScope real) {
        this.real = real;
    }

    /** item(key, content); the content is given its scope as an ItemScope. Bit 0 of defaults: no key. */
    public static void item(ListScope scope, Object key, Function3 content, int defaults) {
        scope.real.item((defaults & 1) != 0 ? null : key, null, (Function3<LazyItemScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>)
                (itemScope, composer, changed) -> {
                    content.invoke(new ItemScope(itemScope), composer, changed);
                    return kotlin.Unit.INSTANCE;
                });
    }
}
