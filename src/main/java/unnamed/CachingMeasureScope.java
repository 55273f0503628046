/*
 * Measure scope for lazy layouts that forwards every density, unit and layout call to a wrapped
 * subcompose scope. It adds subcomposeItem, which turns an item index into measurables. Item keys
 * and content types come from an ItemProvider created once in the constructor. Composed
 * measurables are memoized per index in an IntObjectCache that lives as long as this scope.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CachingMeasureScope implements LayoutScope {
    public final LazyItemFactory factory;
    public final SubcomposeScope delegate;
    public final ItemProvider itemProvider;
    public final IntObjectCache cache;

    public CachingMeasureScope(LazyItemFactory itemContentFactory, SubcomposeScope subcomposeMeasureScope) {
        this.factory = itemContentFactory;
        this.delegate = subcomposeMeasureScope;
        // The provider is fetched only once, so every item is resolved against the provider this
        // scope started with.
        this.itemProvider = (ItemProvider) itemContentFactory.providerFactory.invoke();
        LayoutRuntime.prepare();
        // A new cache per scope instance, so no measurables carry over from an earlier scope.
        this.cache = new IntObjectCache();
    }

    @Override
    public final int roundToPx(float value) {
        // Conversions delegate unchanged, so their results match the wrapped scope's density and
        // font scale exactly.
        return this.delegate.roundToPx(value);
    }

    @Override
    public final long sizeToDpSize(long value) {
        return this.delegate.sizeToDpSize(value);
    }

    @Override
    public final float unitToDp(long value) {
        return this.delegate.unitToDp(value);
    }

    @Override
    public final float unitToPx(long value) {
        return this.delegate.unitToPx(value);
    }

    @Override
    public final PlacementResult layout(int width, int height, Map alignmentLines, BodyBuilder placementBlock) {
        // Placement is delegated too, and this scope adds nothing to the placement block.
        return this.delegate.layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    public final long dpToSp(float value) {
        return this.delegate.dpToSp(value);
    }

    @Override
    public final float intToDp(int value) {
        return this.delegate.intToDp(value);
    }

    @Override
    public final float floatToDp(float value) {
        return this.delegate.floatToDp(value);
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    // Composes the item at the given index once and serves later requests from the cache.
    public final List subcomposeItem(int index) {
        IntObjectCache cache = this.cache;
        List cached = (List) cache.get(index);
        // A null from the cache means a miss and falls through to composing the item.
        if (cached != null) {
            return cached;
        }
        ItemProvider provider = this.itemProvider;
        Object key = provider.keyAt(index);
        Object contentType = provider.contentTypeAt(index);
        // The key and content type at this index feed the factory, which returns the content to
        // compose for that slot.
        BinaryFunction content = this.factory.contentFor(index, key, contentType);
        // The item key is passed as the slot id for subcomposition.
        List measurables = this.delegate.subcompose(content, key);
        // Caching by index means a later call for the same index returns this list, even if the
        // provider's key for that index has changed.
        cache.put(index, measurables);
        return measurables;
    }

    @Override
    public final float getFontScale() {
        return this.delegate.getFontScale();
    }

    @Override
    public final boolean isLookingAhead() {
        return this.delegate.isLookingAhead();
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return this.delegate.getLayoutDirection();
    }

    @Override
    public final float dpToPx(float value) {
        return this.delegate.dpToPx(value);
    }

    @Override
    public final long floatToSp(float value) {
        return this.delegate.floatToSp(value);
    }

    @Override
    public final long dpSizeToSize(long value) {
        return this.delegate.dpSizeToSize(value);
    }

    @Override
    public final PlacementResult layoutWithSetup(int width, int height, Map alignmentLines, BodyBuilder placementBlock, BodyBuilder prepare) {
        // Forwards the extra prepare block along with the placement block.
        return this.delegate.layoutWithSetup(width, height, alignmentLines, placementBlock, prepare);
    }
}
