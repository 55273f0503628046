package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The real LazyListScope under the lowered code's name. An item added while its index stands in
 * headerIndexes becomes a sticky header. Item content is given its scope as a LazyItemScope.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LazyListScopeImpl extends LazyListScope {
    private final androidx.compose.foundation.lazy.LazyListScope real;
    public final ItemStore intervals = new ItemStore();
    public MutableIntList headerIndexes;

    public LazyListScopeImpl(androidx.compose.foundation.lazy.LazyListScope real) {
        this.real = real;
    }

    @Override
    public void addItem(Object key, Function3 content) {
        if (headerIndexes != null && headerIndexes.contains(intervals.size)) {
            real.stickyHeader(key, null, (Function4) (scope, index, composer, changed) ->
                    content.invoke(new LazyItemScope((androidx.compose.foundation.lazy.LazyItemScope) scope), composer, changed));
        } else {
            real.item(key, null, (Function3) (scope, composer, changed) ->
                    content.invoke(new LazyItemScope((androidx.compose.foundation.lazy.LazyItemScope) scope), composer, changed));
        }
        intervals.size++;
    }

    @Override
    public void addItems(int count, Function1 key, Function1 contentType, Function4 itemContent) {
        real.items(count, key, contentType != null ? contentType : (Function1) index -> null, (Function4) (scope, index, composer, changed) ->
                itemContent.invoke(new LazyItemScope((androidx.compose.foundation.lazy.LazyItemScope) scope), index, composer, changed));
        intervals.size += count;
    }
}
