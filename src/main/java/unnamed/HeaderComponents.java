/*
 * Composes a header inside a restart group. It either skips when the composer says nothing
 * changed, or runs with the caller's values or with defaults for the sizes, colour, shape and
 * modifier. The body draws a clickable, padded backdrop that holds HeaderContent built from the
 * two sizes. The click handler wraps a resolved string resource and is remembered across
 * recompositions. After the group ends, a HeaderRecomposer with the values actually used is stored
 * as the scope's update block.
 */
package unnamed;

public final class HeaderComponents {
    public static final HeaderComponents INSTANCE;
    public static final float ItemHeight;
    public static final float ItemWidth;

    static {
        INSTANCE = new HeaderComponents();

        ItemHeight = 56.0F;
        ItemWidth = 125.0F;
    }

    public final void Header(final Modifier modifier, float startSize, float endSize, final TextDirection textDirection, long color, final Composer composer, final int i) {
        final ComposerImpl impl = (ComposerImpl)composer;
        impl.startGroup(-1364277227);
        final int i2 = i | 0x25B6;
        TextDirection textDirection1;
        Modifier modifier1;
        // shouldExecute decides from the changed flags whether the body runs. When it does not,
        // the group is skipped and the caller's modifier and direction are kept for the restart
        // block.
        if (impl.shouldExecute(i2 & 0x1, (i2 & 0x2493) != 0x2492)) {
            impl.endDefaults();
            // With bit 1 set and defaults still valid, the caller's values are kept. Otherwise the
            // sizes, colour, modifier and direction are all replaced, the direction being the
            // shape from the current theme, and the caller's values for these are not used.
            if ((i & 0x1) != 0x0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
                modifier1 = modifier;
                textDirection1 = textDirection;
            }
            else {
                startSize = CommonKt.headerStartSize;
                endSize = CommonKt.headerEndSize;
                final ThemeShape shape = ((ThemeValues)impl.consume(ColorProviderKey.local)).shape;
                color = ThemeColors.colorFor(CommonKt.headerColorToken, impl);
                final ModifierCompanion companion = ModifierCompanion.INSTANCE;
                textDirection1 = shape;
                modifier1 = companion;
            }
            impl.endGroup();
            final String resolveString = ContentPainter.resolveString(impl, 2131821066);
            final TextStyle labelStyle = TypographyTokens.labelStyle;
            final Modifier padding = Paddings.padding(modifier1, 0.0f, 22.0f, 1);
            final boolean changed = impl.changed(resolveString);
            Object rememberedValue = impl.rememberedValue();
            // The click handler is rebuilt only when the resolved string changes or nothing has
            // been remembered yet. Recompositions with the same string reuse the remembered
            // handler.
            if (changed || rememberedValue == EmptyMarker.INSTANCE) {
                rememberedValue = new StringLambda(resolveString, (byte)4);
                impl.updateRememberedValue(rememberedValue);
            }
            ShadowUtilsKt.drawBackdrop(Clickable.clickable(padding, false, (BodyBuilder)rememberedValue), textDirection1, color, 0L, 0.0f, null, ComposableLambda2.composableLambda(-1039573072, new HeaderContent(startSize, endSize), impl), impl, 12582912, 120);
        }
        else {
            impl.skipToGroupEnd();
            modifier1 = modifier;
            textDirection1 = textDirection;
        }
        final ScopeUpdate endRestartGroup = impl.endRestartGroup();
        // When a restart scope exists, its update block captures the values actually used, after
        // any defaults, together with the original flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new HeaderRecomposer(this, modifier1, startSize, endSize, textDirection1, color, i);
        }
    }
}
