/*
 * Composable helpers that draw surface-like content. Each resolves defaulted arguments from the
 * bit flags in value, reads the elevation provided through elevationKey, and provides a content
 * color and an elevation to a remembered content lambda through LocalProviders. shadowModifier
 * assembles shadow, border, background and clip into one Modifier. resolveElevation tints a
 * surface color by elevation when the theme enables overlays.
 */
package unnamed;

public abstract class ShadowUtilsKt {
    /**
     * Composition-local key whose values carry an elevation in StringUtil.value; the helpers below
     * read it and pass the result down.
     */
    public static final LocalValueKey elevationKey;

    static {
        FactoryDispatcher factory = new FactoryDispatcher((byte) 16);
        elevationKey = new LocalValueKey(factory, (byte) 0);
    }

    public static final void drawBackdrop(Modifier modifier, TextDirection direction, long background, long color, float elevation, StrokeSpec shape, ContentLambda dispatcher, Composer composer, int index, int value) {
        // Each set bit in value selects a default: 2 the direction, 8 a content color derived from
        // background, 16 zero elevation, and 64 no shape.
        TextDirection resolvedDirection = (value & 2) != 0 ? Motion.defaultDirection : direction;
        long resolvedColor = (value & 8) != 0 ? ThemeColors.contentColorFor(background, composer) : color;
        float resolvedElevation = (value & 16) != 0 ? 0f : elevation;
        StrokeSpec resolvedShape = (value & 64) != 0 ? null : shape;
        ProvidedValue[] values = new ProvidedValue[2];
        ComposerImpl composerImpl = (ComposerImpl) composer;
        LocalValueKey key = ShadowUtilsKt.elevationKey;
        // Elevations accumulate, so a parent providing 2 and a resolved elevation of 4 give 6 to
        // the content.
        float totalElevation = ((StringUtil) composerImpl.consume(key)).value + resolvedElevation;
        values[0] = ContentColorLocals.contentColor.provides(new ColorValue(resolvedColor));
        values[1] = key.provides(new StringUtil(totalElevation));
        LocalProviders.provideValues(values, ComposableLambda2.remember(421772006, new BackdropContent(modifier, resolvedDirection, background, totalElevation, resolvedShape, 0f, dispatcher), composerImpl), composerImpl, 56);
    }

    public static final void drawOutline(boolean active, NullaryCallback onComplete, Modifier modifier, boolean zero, TextDirection direction, long color, long minAlpha, float elevation, StrokeSpec shape, InteractionTracker disabledAlpha, ContentLambda dispatcher, Composer composer, int index, int value) {
        // Bit 0x40 derives the provided content color from color; otherwise minAlpha is provided
        // as the content color. Bit 0x100 zeroes the elevation, which is passed only to
        // OutlineContent.
        long resolvedColor = (value & 0x40) != 0 ? ThemeColors.contentColorFor(color, composer) : minAlpha;
        float resolvedElevation = (value & 0x100) != 0 ? 0f : elevation;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        InteractionTracker tracker;
        // Without a supplied tracker, the next composer slot is read, and a new tracker is created
        // only when that slot holds the EMPTY sentinel. The two branches open groups with distinct
        // keys.
        if(disabledAlpha == null) {
            composerImpl.startGroup(1528143336);
            Object slot = composerImpl.nextSlot();
            tracker = (InteractionTracker) (slot == SlotSentinels.EMPTY ? InteractionSources.create(composerImpl) : slot);
            composerImpl.endGroup(false);
        }
        else {
            composerImpl.startGroup(-227800369);
            composerImpl.endGroup(false);
            tracker = disabledAlpha;
        }

        ProvidedValue[] values = new ProvidedValue[2];
        LocalValueKey key = ShadowUtilsKt.elevationKey;
        // Adding 0f re-provides the inherited elevation unchanged.
        float totalElevation = ((StringUtil) composerImpl.consume(key)).value + 0f;
        values[0] = ContentColorLocals.contentColor.provides(new ColorValue(resolvedColor));
        values[1] = key.provides(new StringUtil(totalElevation));
        LocalProviders.provideValues(values, ComposableLambda2.remember(1508735219, new OutlineContent(modifier, direction, color, totalElevation, shape, active, tracker, zero, onComplete, resolvedElevation, dispatcher), composerImpl), composerImpl, 56);
    }

    public static final void drawBorder(NullaryCallback onComplete, Modifier modifier, boolean zero, TextDirection direction, long color, long minAlpha, float elevation, StrokeSpec shape, InteractionTracker disabledAlpha, ContentLambda dispatcher, Composer composer, int index, int value) {
        // Bit 0x80 zeroes the elevation, bit 0x100 drops the shape, and bit 0x200 ignores
        // disabledAlpha so the tracker comes from the slot below.
        float resolvedElevation = (value & 0x80) != 0 ? 0f : elevation;
        InteractionTracker tracker = null;
        StrokeSpec resolvedShape = (value & 0x100) != 0 ? null : shape;
        if((value & 0x200) == 0) {
            tracker = disabledAlpha;
        }

        ComposerImpl composerImpl = (ComposerImpl) composer;
        if(tracker == null) {
            composerImpl.startGroup(-1701037204);
            Object slot = composerImpl.nextSlot();
            tracker = (InteractionTracker) (slot == SlotSentinels.EMPTY ? InteractionSources.create(composerImpl) : slot);
        }
        else {
            composerImpl.startGroup(2023337163);
        }

        // This single endGroup closes whichever group was opened above.
        composerImpl.endGroup(false);
        ProvidedValue[] values = new ProvidedValue[2];
        LocalValueKey key = ShadowUtilsKt.elevationKey;
        float totalElevation = ((StringUtil) composerImpl.consume(key)).value + 0f;
        // Here minAlpha is provided as the content color, while color goes to BorderContent.
        values[0] = ContentColorLocals.contentColor.provides(new ColorValue(minAlpha));
        values[1] = key.provides(new StringUtil(totalElevation));
        LocalProviders.provideValues(values, ComposableLambda2.remember(849208527, new BorderContent(modifier, direction, color, totalElevation, resolvedShape, tracker, zero, onComplete, resolvedElevation, dispatcher), composerImpl), composerImpl, 56);
    }

    public static final Modifier shadowModifier(Modifier modifier, TextDirection direction, long color, StrokeSpec shape, float elevation) {
        Modifier border = ModifierCompanion.NONE;
        // The shadow layer is added only for a positive elevation, and a null shape leaves the
        // border as NONE.
        Modifier withShadow = modifier.then(elevation > 0f ? Dp.withElevation(border, 0f, 0f, 0f, elevation, direction, 124895) : border);
        if(shape != null) {
            float width = shape.width;
            StrokeBrush brush = shape.brush;
            border = new BorderModifier(width, brush, direction);
        }

        // The background is applied to the shadow-and-border chain and the clip wraps the result,
        // both using direction.
        return ClipModifiers.clip(BackgroundModifiers.background(withShadow.then(border), color, direction), direction);
    }

    public static final long resolveElevation(long backgroundColor, float elevation, ComposerImpl composer) {
        ColorPalette palette = (ColorPalette) composer.consume(ThemeColors.colorsKey);
        boolean overlayEnabled = (Boolean) composer.consume(ThemeColors.overlayEnabledKey);
        long surface = palette.surface;
        // Only the theme's surface color is tinted, and only with overlays enabled; any other
        // background passes through unchanged.
        if(ULongs.equal(backgroundColor, surface) && overlayEnabled) {
            if(StringUtil.equal(elevation, 0f)) {
                return surface;
            }

            // overlay alpha grows logarithmically with the elevation
            float alpha = ((float) Math.log(elevation + 1f) * 4.5f + 2f) / 100f;
            backgroundColor = ColorBlending.compositeOver(ColorValue.withAlpha(palette.onSurface, alpha), surface);
        }

        return backgroundColor;
    }
}
