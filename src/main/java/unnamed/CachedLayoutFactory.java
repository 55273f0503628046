/*
 * Measures text into a LayoutResult and can reuse earlier results from a LayoutCache. measure
 * fills default arguments and delegates to measureText. measureText builds a LayoutInput as the
 * key and tries the cache. On a miss it resolves the style, computes intrinsics, lays out a
 * paragraph within width constraints and stores the new result. The cache is either an LRU map or
 * a single last-key/last-value slot, depending on whether lruMap is set.
 */
package unnamed;

public final class CachedLayoutFactory {
    public final FontResolver measurer;
    public final ScreenDensity density;
    public final LayoutDirection layoutDirection;
    public final LayoutCache cache;

    public CachedLayoutFactory(FontResolver measurer, ScreenDensity density, LayoutDirection layoutDirection, int cacheSize) {
        this.measurer = measurer;
        this.density = density;
        this.layoutDirection = layoutDirection;
        // A cacheSize of zero or less disables caching, so measureText always lays out afresh.
        this.cache = cacheSize > 0 ? new LayoutCache(cacheSize) : null;
    }

    public static LayoutResult measure(CachedLayoutFactory factory, String text, TextStyleSpec style, int mask) {
        // Only bit 8 of mask is read here: mask 8 or 9 turns soft wrapping on, while mask 1 leaves
        // it off.
        boolean softWrap = (mask & 8) != 0;
        long constraints = ConstraintMath.create(0, 0, 0, 0, 15);
        LayoutDirection direction = factory.layoutDirection;
        ScreenDensity density = factory.density;
        FontResolver measurer = factory.measurer;
        // getClass throws NullPointerException right away if factory is null.
        factory.getClass();
        // Always asks for one max line and flags 32, using the factory's own direction, density
        // and font resolver.
        return measureText(factory, new AnnotatedText(text), style, softWrap, 1, constraints, direction, density, measurer, 32);
    }

    public static LayoutResult measureText(CachedLayoutFactory factory, AnnotatedText text, TextStyleSpec style, boolean softWrap, int maxLines, long constraints, LayoutDirection layoutDirection, ScreenDensity density, FontResolver fontResolver, int flags) {
        LayoutCache cache = factory.cache;
        EmptyCollection placeholders = EmptyCollection.EMPTY;
        LayoutInput input = new LayoutInput(text, style, placeholders, maxLines, softWrap, 1, density, layoutDirection, fontResolver, constraints);
        LayoutResult cached = null;
        // A cached result is reused only while its intrinsics are still current.
        lookup: {
            if (cache != null) {
                CacheKey key = new CacheKey(input);
                BoundedCache lruMap = (BoundedCache) cache.lruMap;
                LayoutResult candidate;
                if (lruMap != null) {
                    candidate = (LayoutResult) lruMap.lookup(key);
                } else {
                    // With no LRU map, only the single most recent input can hit. Any other key
                    // goes straight to a fresh layout.
                    if (!Objects2.areEqual((CacheKey) cache.lastKey, key)) {
                        break lookup;
                    }
                    candidate = (LayoutResult) cache.lastValue;
                }
                if (candidate != null && !candidate.paragraph.intrinsics.isOutdated()) {
                    cached = candidate;
                }
            }
        }
        if (cached != null) {
            ParagraphLayout paragraph = cached.paragraph;
            int width = (int) (float) Math.ceil(paragraph.layoutWidth);
            // Packs ceil(height) into the low 32 bits and ceil(width) into the high 32 bits, then
            // constrains the pair. For example, width 100.2 and height 20.5 give 101 high and 21
            // low.
            long size = ConstraintMath.constrain(constraints, (int) (float) Math.ceil(paragraph.layoutHeight) & 0xffffffffL | (long) width << 32);
            // Wraps the cached paragraph with this call's input instead of returning the cached
            // result object itself.
            return new LayoutResult(input, paragraph, size);
        }
        TextStyleSpec resolved = StyleResolver.resolveDefaults(style, layoutDirection);
        TextIntrinsics intrinsics = new TextIntrinsics(text, density, fontResolver, resolved, placeholders, softWrap);
        int minWidth = ConstraintsOps.minWidth(constraints);
        int maxWidth;
        // Without soft wrap, or when the width is unbounded, the paragraph may grow up to
        // Integer.MAX_VALUE.
        if (!softWrap || !ConstraintsOps.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = ConstraintsOps.maxWidth(constraints);
        }
        // When min and max width differ, the width is the max intrinsic width rounded up and
        // clamped between them: min 0, max 200 and intrinsic 150.3 give 151. When they are equal,
        // that fixed width is used. Height may range from 0 to the max height.
        long paragraphConstraints = ConstraintsBuilder.of(0, minWidth != maxWidth ? Ranges.clampInt((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth) : maxWidth, 0, ConstraintsOps.maxHeight(constraints));
        ParagraphLayout layout = new ParagraphLayout(intrinsics, paragraphConstraints, maxLines, 1);
        int layoutWidth = (int) (float) Math.ceil(layout.layoutWidth);
        long layoutSize = ConstraintMath.constrain(constraints, (int) (float) Math.ceil(layout.layoutHeight) & 0xffffffffL | (long) layoutWidth << 32);
        LayoutResult result = new LayoutResult(input, layout, layoutSize);
        if (cache != null) {
            BoundedCache lruMap = (BoundedCache) cache.lruMap;
            if (lruMap != null) {
                // With an LRU map, the result is stored and returned at once, and the single-slot
                // fields stay untouched.
                lruMap.store(new CacheKey(input), result);
                return result;
            }
            // Otherwise the single slot is overwritten, dropping the previous entry.
            cache.lastKey = new CacheKey(input);
            cache.lastValue = result;
        }
        return result;
    }
}
