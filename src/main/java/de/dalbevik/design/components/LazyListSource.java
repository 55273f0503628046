/*
 * Feeds a scrollbar from a lazy list's state. span estimates the whole content from the average
 * size of the visible items, which gives the handle's position and length. scrollTo maps a
 * fraction back to an item index and scrolls there. topKeys reports the keys of items whose middle
 * is still in view. Every method reads the list's current layout info on each call, so results
 * follow the latest layout.
 */
package de.dalbevik.design.components;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import unnamed.CollectionUtils;
import kotlin.coroutines.Continuation;
import unnamed.LazyListItemInfo;
import unnamed.LazyListLayoutInfo;
import unnamed.LazyListState;
import unnamed.MathUtils;
import unnamed.MutatePriority;
import unnamed.RangeUtils;
import unnamed.ScrollToItemLambda;
import unnamed.Unit;

/** Adapts a [LazyListState] to [ScrollbarSource]. */
final class LazyListSource implements ScrollbarSource {
    private final LazyListState state;

    public LazyListSource(androidx.compose.foundation.lazy.LazyListState state) {
        // Throws NullPointerException on a null state before the wrapper is built.
        state.getClass();
        this.state = new LazyListState(state);
    }

    @Override
    public boolean isScrolling() {
        return this.state.scrollableState.isScrollInProgress();
    }

    @Override
    public Object scrollTo(float progress, Continuation continuation) {
        int count = this.state.getLayoutInfo().totalItemsCount;
        Unit unit = Unit.INSTANCE;
        if (count > 0) {
            LazyListState state = this.state;
            count--;
            // With 11 items the last index is 10, so progress 0.5 gives roundToInt(5.0) = 5 and
            // progress 1 lands on the last item; with no items nothing is scrolled and Unit is
            // returned.
            int index = MathUtils.roundToInt(progress * count);
            ScrollToItemLambda block = new ScrollToItemLambda(state, index, 0, null);
            Object scrollToItem = state.scroll(MutatePriority.Default, block, continuation);
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // scroll returns the suspended marker when it has to wait; any other result is
            // replaced with Unit, so the caller gets either the marker, to be resumed later, or
            // Unit.
            if (scrollToItem != coroutineSingletons) {
                scrollToItem = unit;
            }
            if (scrollToItem == coroutineSingletons) {
                return scrollToItem;
            }
        }
        return unit;
    }

    @Override
    public ScrollbarSpan span() {
        LazyListLayoutInfo layoutInfo = this.state.getLayoutInfo();
        List visibleItems = layoutInfo.visibleItemsInfo;
        // No span when no items are visible, or when the list can move neither forward nor
        // backward.
        if (visibleItems.isEmpty() || !(this.state.getCanScrollForward() || this.state.getCanScrollBackward())) {
            return null;
        }
        Iterator it = visibleItems.iterator();
        int totalSize = 0;
        while (it.hasNext()) {
            totalSize += ((LazyListItemInfo) it.next()).size;
        }
        // Item length is estimated from the average of the visible items.
        float averageSize = (float) totalSize / visibleItems.size() + layoutInfo.mainAxisItemSpacing;
        // Keeps the lower 32 bits of the packed viewport size as the length along the scroll axis.
        float viewportSize = (int) (layoutInfo.getViewportSize() & 4294967295L);
        float padding = -layoutInfo.viewportStartOffset + layoutInfo.afterContentPadding;
        // Example: 50 items averaging 100 with spacing 8 give 108 each; with no padding the
        // content is 5400 long.
        float contentSize = layoutInfo.totalItemsCount * averageSize + padding;
        // Continuing, first visible index 20 at offset 40 gives 108 × 20 + 40 = 2200; with a
        // viewport of 1000 the range is 4400, so progress is 0.5 and the visible fraction 1000 /
        // 5400 ≈ 0.19.
        float scrollOffset = averageSize * this.state.scrollPosition.index.getIntValue()
                + this.state.scrollPosition.scrollOffset.getIntValue();
        float progress;
        // The ends are pinned to exactly 0 and 1 from the state's own scroll limits rather than
        // from the estimate.
        if (!this.state.getCanScrollBackward()) {
            progress = 0.0f;
        } else if (!this.state.getCanScrollForward()) {
            progress = 1.0f;
        } else {
            float scrollRange = contentSize - viewportSize;
            // The range is floored at 1, so a content estimate no longer than the viewport never
            // divides by zero or by a negative number.
            progress = RangeUtils.coerceIn(scrollOffset / (scrollRange < 1.0f ? 1.0f : scrollRange), 0.0f, 1.0f);
        }
        return new ScrollbarSpan(progress, RangeUtils.coerceIn(viewportSize / contentSize, 0.0f, 1.0f));
    }

    @Override
    public List<Object> topKeys() {
        Iterable visibleItems = this.state.getLayoutInfo().visibleItemsInfo;
        ArrayList arrayList = new ArrayList();
        for (Object obj : visibleItems) {
            LazyListItemInfo lazyListItemInfo = (LazyListItemInfo) obj;
            // Keeps an item while its midpoint is at or below the viewport start: offset -40 with
            // size 100 gives 10 and stays, offset -60 gives -10 and is dropped; size / 2 is
            // integer division.
            if (lazyListItemInfo.offset + (lazyListItemInfo.size / 2) >= 0) {
                arrayList.add(obj);
            }
        }
        ArrayList<Object> arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((LazyListItemInfo) it.next()).key);
        }
        return arrayList2;
    }
}
