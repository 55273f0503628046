package unnamed;

import androidx.compose.foundation.lazy.LazyListStateKt;

/** rememberLazyListState under the lowered code's name, as the wrapper it reads. */
public final class ListStates {
    private ListStates() {
    }

    /** rememberLazyListState(firstVisibleItemIndex); [defaults] as rememberLazyListState's own. */
    public static LazyListState rememberListState(int firstVisibleItemIndex, androidx.compose.runtime.Composer composer, int defaults) {
        return new LazyListState(LazyListStateKt.rememberLazyListState(firstVisibleItemIndex, 0, composer, 0, defaults));
    }
}
