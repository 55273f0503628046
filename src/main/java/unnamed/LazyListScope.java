package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** The scope a lazy list's content fills (LazyListScopeImpl holds the real one). */
public abstract class LazyListScope {
    /** One item whose content is given its LazyItemScope. */
    public abstract void addItem(Object key, Function3 content);

    /** [count] items, their content given the LazyItemScope and the index. */
    public abstract void addItems(int count, Function1 key, Function1 contentType, Function4 itemContent);

    /** LazyListScope.item(key, content) with its default bits: bit 0 leaves the key out. */
    public static void item(LazyListScope scope, Object key, Function3 content, int defaults) {
        scope.addItem((defaults & 1) != 0 ? null : key, content);
    }
}
