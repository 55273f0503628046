package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;

/** foundation's LazyListStateKt under the second obfuscated build's name. */
public final class i63 {
    private i63() {
    }

    /** rememberLazyListState(firstVisibleItemIndex); [defaults] as rememberLazyListState's own (bit 1: the scroll offset). */
    public static LazyListState a(int firstVisibleItemIndex, androidx.compose.runtime.Composer composer, int defaults) {
        return LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults);
    }
}
