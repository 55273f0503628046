/*
 * Draws one line of text in a Box that either runs it as a marquee or lets the user scroll it
 * sideways, or shows it as plain Text when rich motion is off and marqueeAnimation is on. Two
 * remembered int states hold the widths reported by the Box's size callback and by the Text's
 * layout callback. When the Text's width exceeds the Box's, fadingEnd adds a graphics layer and a
 * gradient over the trailing edge. The restart lambdas call the composable again with the same
 * arguments on recomposition, and the public access$ methods forward to the private lambdas.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.DesignEffects;
import de.dalbevik.design.theme.DalbevikThemeKt;

import androidx.compose.ui.Alignment;
import unnamed.Alignments;
import unnamed.BodyBuilder;
import unnamed.BoxKt;
import unnamed.BrushKt;
import unnamed.CanvasDrawScope;
import unnamed.Color;
import unnamed.ComposeLambda;
import unnamed.ComposedModifier;
import unnamed.Composer;
import unnamed.ComposerCompanion;
import unnamed.ComposerImpl;
import unnamed.ComposerUtils;
import unnamed.CompositionLocalMap;
import unnamed.ContentDrawScope;
import unnamed.GraphicsLayerKt;
import unnamed.GraphicsLayerScope;
import unnamed.IntSize;
import unnamed.IntState;
import androidx.compose.ui.unit.LayoutDirection;
import unnamed.LayoutNodeDrawScope;
import unnamed.LayoutNodeFactory;
import unnamed.ListUtils;
import unnamed.MarqueeSpacing;
import unnamed.MathUtils;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierExtensions;
import unnamed.ModifierLambda;
import unnamed.MutableIntState;
import unnamed.Overflow;
import unnamed.RecomposeScope;
import unnamed.ReusableGraphicsLayerScope;
import unnamed.ScopeUpdate;
import unnamed.ScrollKt;
import unnamed.TextKt;
import unnamed.TextLayoutResult;
import androidx.compose.ui.text.TextStyle;
import unnamed.Unit;
import unnamed.Updater;

/**
 * Single-line text that scrolls horizontally when it is wider than its container,
 * fading out at its trailing end while it overflows.
 */
public final class MarqueeTextKt {
    /** Width of the fade at the trailing end of overflowing text. */
    private static final float MARQUEE_FADE;
    /** Gap between marquee repetitions, as a fraction of the container. */
    private static final float MARQUEE_GAP = 0.25F;
    private static final int MARQUEE_PAUSE_MILLIS = 3_000;

    static {
        MARQUEE_FADE = 24.0F;
    }

    /**
     * With rich motion the text runs as a marquee. Without it, the text is drawn as
     * plain text when [marqueeAnimation] is set, and placed in a manually scrollable
     * row when it is not.
     */
    public static final void MarqueeText_XEu76tw(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation, Composer composer, int changed, int changed1) {
        // Throws NullPointerException on a null text before any composer work starts.
        text.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Every path must close this restart group with endRestartGroup, including the early
        // return in the plain-text branch.
        composerImpl.startRestartGroup(-321108744);
        // changed carries a group of flag bits per parameter, with text in mask 6; when the caller
        // left a group at 0 the composer's own comparison fills it in, 4 for changed and 2 for
        // unchanged.
        int changed1_2 = (changed & 6) == 0 ? changed | (composerImpl.changed(text) ? 4 : 2) : changed;
        // changed1 marks parameters left to their defaults: 2 modifier, 4 textStyle, 8 color, 16
        // overflow, 32 marqueeAnimation; a defaulted parameter gets both bits of its group set,
        // here 48.
        if ((changed1 & 2) != 0) {
            changed1_2 |= 48;
        } else if ((changed & 48) == 0) {
            changed1_2 |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // textStyle is compared only when the caller supplied it; a defaulted style is marked
            // with 128.
            changed1_2 |= (changed1 & 4) == 0 && composerImpl.changed(textStyle) ? 256 : 128;
        }
        if ((changed1 & 8) != 0) {
            changed1_2 |= 3072;
        } else if ((changed & 3072) == 0) {
            changed1_2 |= composerImpl.changed(color) ? 2048 : 1024;
        }
        if ((changed1 & 16) != 0) {
            changed1_2 |= 24576;
        } else if ((changed & 24576) == 0) {
            changed1_2 |= composerImpl.changed(overflow) ? 16384 : 8192;
        }
        if ((changed1 & 32) != 0) {
            changed1_2 |= 196608;
        } else if ((changed & 196608) == 0) {
            changed1_2 |= composerImpl.changed(marqueeAnimation) ? 131072 : 65536;
        }
        // shouldExecute decides from the collected flags whether the body runs; if it doesn't, the
        // else branch skips the group and only the restart scope is renewed.
        if (composerImpl.shouldExecute(changed1_2 & 1, (74899 & changed1_2) != 74898)) {
            Modifier present;
            composerImpl.startDefaults();
            // On a restart, with bit 0 set and the defaults still valid, the defaults group is
            // skipped and the parameters keep their passed values; the textStyle group is cleared
            // with -897, the complement of 896, so a defaulted style counts as unknown.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((changed1 & 4) != 0) {
                    changed1_2 &= -897;
                }
            } else {
                // Fills in defaults as the changed1 bits say: the text style comes from
                // LocalTextStyle, the color is Unspecified, overflow is null and marqueeAnimation
                // is true.
                if ((changed1 & 2) != 0) {
                    modifier = ModifierCompanion.INSTANCE;
                }
                if ((changed1 & 4) != 0) {
                    changed1_2 &= -897;
                    textStyle = (TextStyle) composerImpl.consume(TextKt.LocalTextStyle);
                }
                if ((changed1 & 8) != 0) {
                    color = Color.Unspecified;
                }
                if ((changed1 & 16) != 0) {
                    overflow = null;
                }
                if ((changed1 & 32) != 0) {
                    marqueeAnimation = true;
                }
            }

            Modifier modifier2 = modifier;
            TextStyle textStyle2 = textStyle;
            long color2 = color;
            Overflow overflow2 = overflow;
            composerImpl.endDefaults();
            // Read on every composition, so a change of the theme's design effects switches
            // branches.
            boolean richMotion = ((DesignEffects) composerImpl.consume(DalbevikThemeKt.getLocalDesignEffects())).getRichMotion();
            // Plain Text path that passes overflow through; the flag arguments shift this
            // function's groups into Text's parameter positions.
            if (!richMotion && marqueeAnimation) {
                composerImpl.startReplaceGroup(-1258100670);
                TextKt.Text(text, modifier2, color2, null, 0, null, 0, overflow2, 0, 0, false, 0, 0, null, textStyle2, composerImpl, (changed1_2 >> 3 & 896) | (changed1_2 & 126), (changed1_2 << 15 & 29360128) | (changed1_2 >> 12 & 14), 130040);
                composerImpl.end(false);
                // This branch returns early, so the restart scope is closed and given its block
                // here instead of at the end.
                RecomposeScope restartScope = composerImpl.endRestartGroup();
                if (restartScope != null) {
                    restartScope.block = new ScopeUpdate(text, modifier2, textStyle2, color2, overflow2, marqueeAnimation, changed, changed1, (byte) 0);
                }
                return;
            } else {
                // Each branch opens a replace group with its own key, so switching branches
                // replaces the old branch's slots instead of reusing them.
                composerImpl.startReplaceGroup(-1258000726);
                composerImpl.end(false);
                // Where the text rests inside the box follows its alignment.
                Alignment alignment;
                // Overflow value 3 centres the text, 6 or 2 puts it at the end, and any other
                // value, including a null overflow, puts it at the start.
                if (overflow2 != null && overflow2.value == 3) {
                    alignment = Alignments.Center;
                } else if (overflow2 != null && (overflow2.value == 6 || overflow2.value == 2)) {
                    alignment = Alignments.CenterEnd;
                } else {
                    alignment = Alignments.CenterStart;
                }

                // Rich motion always uses the marquee, even when marqueeAnimation is false; only
                // the case with neither rich motion nor marqueeAnimation gets a horizontal scroll
                // with a remembered scroll state.
                if (richMotion) {
                    composerImpl.startReplaceGroup(-1257772194);
                    composerImpl.end(false);
                    // Repetitions are separated by a gap of MARQUEE_GAP.
                    present = MathUtils.marquee(new MarqueeSpacing(MARQUEE_GAP));
                } else {
                    composerImpl.startReplaceGroup(-1257506710);
                    present = ScrollKt.horizontalScroll(ModifierCompanion.INSTANCE, ScrollKt.rememberScrollState(composerImpl), false);
                    composerImpl.end(false);
                }

                // Remembered values are matched by slot order, so these reads and the layout
                // callback's later one must happen in the same order on every composition; each
                // value is created on the first pass and reused afterwards.
                Object textWidthValue = composerImpl.rememberedValue();
                Object empty = ComposerCompanion.Empty;
                if (textWidthValue == empty) {
                    textWidthValue = new MutableIntState(0);
                    composerImpl.updateRememberedValue(textWidthValue);
                }
                IntState textWidth = (IntState) textWidthValue;
                Object availableWidthValue = composerImpl.rememberedValue();
                if (availableWidthValue == empty) {
                    availableWidthValue = new MutableIntState(0);
                    composerImpl.updateRememberedValue(availableWidthValue);
                }
                IntState availableWidth = (IntState) availableWidthValue;
                // Both states start at 0, so the first composition never fades. Once the width in
                // availableWidth, given to the Text's layout callback, exceeds the positive width
                // in textWidth, given to the Box's onSizeChanged, the fade is applied: text 300 in
                // a box of 200 fades, text 150 does not.
                boolean overflowing = MarqueeText_XEu76tw$lambda$5(availableWidth) > MarqueeText_XEu76tw$lambda$2(textWidth) && MarqueeText_XEu76tw$lambda$2(textWidth) > 0;
                Object sizeCallback = composerImpl.rememberedValue();
                if (sizeCallback == empty) {
                    sizeCallback = new ComposeLambda(textWidth, (byte) 1);
                    composerImpl.updateRememberedValue(sizeCallback);
                }
                // The caller's modifier comes first, so the size callback reports the box as sized
                // by it; the fade modifier is added last.
                Modifier boxModifier = ModifierExtensions.onSizeChanged(modifier2, (BodyBuilder) sizeCallback)
                        .then(overflowing ? fadingEnd(ModifierCompanion.INSTANCE) : ModifierCompanion.INSTANCE);
                // Emits the Box node directly; the measure policy places its child with the chosen
                // alignment.
                MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(alignment, false);
                int compositeKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
                Modifier finalModifier = ComposedModifier.materializeModifier(composerImpl, boxModifier);
                composerImpl.startReusableNode();
                // A node is created on first insertion; on later compositions the existing one is
                // reused, and the Updater.set calls below apply a value only when the node is new
                // or the value has changed.
                if (composerImpl.inserting) {
                    composerImpl.createNode(LayoutNodeFactory.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                Updater.set(composerImpl, Alignments.SetMeasurePolicy, measurePolicy);
                Updater.set(composerImpl, Alignments.SetResolvedCompositionLocals, localMap);
                Integer boxedKeyHash = compositeKeyHash;
                Updater.set(composerImpl, Alignments.SetCompositeKeyHash, boxedKeyHash);
                Updater.syncCompositeKeyHash(composerImpl);
                Updater.set(composerImpl, Alignments.SetModifier, finalModifier);
                Object layoutCallback = composerImpl.rememberedValue();
                if (layoutCallback == empty) {
                    layoutCallback = new ComposeLambda(availableWidth, (byte) 2);
                    composerImpl.updateRememberedValue(layoutCallback);
                }
                // The Text gets the marquee or scroll modifier and the layout callback, and null
                // for overflow, unlike the plain-text branch.
                TextKt.Text(text, present, color2, null, 0, null, 0, null, 0, 0, false, 1, 0, (BodyBuilder) layoutCallback, textStyle2, composerImpl, (changed1_2 & 14) | (changed1_2 >> 3 & 896), (changed1_2 << 15 & 29360128) | 1600512, 40952);
                // end(true) closes the node group opened by startReusableNode.
                composerImpl.end(true);
            }
        } else {
            // Nothing changed, so the group's earlier content stays as it is.
            composerImpl.skipToGroupEnd();
        }

        // Gives the recomposer a block that calls this function again with the same arguments.
        RecomposeScope endScope = composerImpl.endRestartGroup();
        if (endScope != null) {
            endScope.block = new ScopeUpdate(text, modifier, textStyle, color, overflow, marqueeAnimation, changed, changed1, (byte) 1);
        }
    }

    /**
     * Restart entry: sets bit 0 of changed, which the body reads as a restart that may keep
     * earlier defaults, and passes changed1 on unchanged so defaulted parameters stay defaulted.
     */
    private static final Unit MarqueeText_XEu76tw$lambda$0(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation, int changed, int changed1, Composer composer, int scopeChanged) {
        MarqueeText_XEu76tw(text, modifier, textStyle, color, overflow, marqueeAnimation, composer, ComposerUtils.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Width state accessors; the casts hold because both states are created as MutableIntState in
     * the composable.
     */
    private static final int MarqueeText_XEu76tw$lambda$2(IntState state) {
        return ((MutableIntState) state).getIntValue();
    }

    private static final void MarqueeText_XEu76tw$lambda$3(IntState state, int value) {
        ((MutableIntState) state).setIntValue(value);
    }

    private static final int MarqueeText_XEu76tw$lambda$5(IntState state) {
        return ((MutableIntState) state).getIntValue();
    }

    private static final void MarqueeText_XEu76tw$lambda$6(IntState state, int value) {
        ((MutableIntState) state).setIntValue(value);
    }

    private static final Unit MarqueeText_XEu76tw$lambda$7$0(IntState state, IntSize size) {
        // The upper 32 bits of the packed IntSize are the width.
        MarqueeText_XEu76tw$lambda$3(state, (int) (size.packedValue >> 32));
        return Unit.INSTANCE;
    }

    private static final Unit MarqueeText_XEu76tw$lambda$8$0$0(IntState state, TextLayoutResult result) {
        // The upper 32 bits of the layout result's packed size are the text's width.
        MarqueeText_XEu76tw$lambda$6(state, (int) (result.size >> 32));
        return Unit.INSTANCE;
    }

    private static final Unit MarqueeText_XEu76tw$lambda$9(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation, int changed, int changed1, Composer composer, int scopeChanged) {
        MarqueeText_XEu76tw(text, modifier, textStyle, color, overflow, marqueeAnimation, composer, ComposerUtils.updateChangedFlags(changed | 1), changed1);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarders so code outside this class can call its private lambdas.
     */
    public static Unit access$MarqueeText_XEu76tw$lambda$9(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation, int changed, int changed1, Composer composer, int scopeChanged) {
        return MarqueeText_XEu76tw$lambda$9(text, modifier, textStyle, color, overflow, marqueeAnimation, changed, changed1, composer, scopeChanged);
    }

    public static Unit access$fadingEnd$lambda$1(ContentDrawScope scope) {
        return fadingEnd$lambda$1(scope);
    }

    public static Unit access$MarqueeText_XEu76tw$lambda$8$0$0(IntState state, TextLayoutResult result) {
        return MarqueeText_XEu76tw$lambda$8$0$0(state, result);
    }

    public static Unit access$MarqueeText_XEu76tw$lambda$7$0(IntState state, IntSize size) {
        return MarqueeText_XEu76tw$lambda$7$0(state, size);
    }

    public static Unit access$MarqueeText_XEu76tw$lambda$0(String text, Modifier modifier, TextStyle textStyle, long color, Overflow overflow, boolean marqueeAnimation, int changed, int changed1, Composer composer, int scopeChanged) {
        return MarqueeText_XEu76tw$lambda$0(text, modifier, textStyle, color, overflow, marqueeAnimation, changed, changed1, composer, scopeChanged);
    }

    public static Unit access$fadingEnd$lambda$0(GraphicsLayerScope scope) {
        return fadingEnd$lambda$0(scope);
    }

    /** Fades the content out over [MARQUEE_FADE] at its trailing end. */
    private static final Modifier fadingEnd(Modifier modifier) {
        // The graphics layer wraps the drawing step, so the gradient is drawn inside the same
        // layer as the content.
        return ModifierExtensions.drawWithContent(GraphicsLayerKt.graphicsLayer(modifier, new ModifierLambda((byte) 11)), new ModifierLambda((byte) 12));
    }

    /** Composites offscreen so the fade blends with the text only. */
    private static final Unit fadingEnd$lambda$0(GraphicsLayerScope scope) {
        scope.getClass();
        ReusableGraphicsLayerScope layerScope = (ReusableGraphicsLayerScope) scope;
        // Writes only on a change, so the mutated-field bit is set only when the strategy actually
        // differs.
        if (layerScope.compositingStrategy != 1) {
            layerScope.mutatedFields |= 0x8000;
            layerScope.compositingStrategy = 1;
        }
        return Unit.INSTANCE;
    }

    private static final Unit fadingEnd$lambda$1(ContentDrawScope scope) {
        scope.getClass();
        LayoutNodeDrawScope drawScope = (LayoutNodeDrawScope) scope;
        // Content is drawn first so that the gradient rect is drawn over it.
        drawScope.drawContent();
        float fade = drawScope.toPx(MARQUEE_FADE);
        CanvasDrawScope canvasDrawScope = drawScope.canvasDrawScope;
        // The fade is capped at half the width: 24 dp at density 2 is 48 px, which on a box 60 px
        // wide becomes 30.
        float half = Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) / 2.0F;
        if (fade > half) {
            fade = half;
        }
        LayoutDirection layoutDirection = drawScope.getLayoutDirection();
        LayoutDirection ltr = LayoutDirection.Ltr;
        // Left to right, the gradient runs from width minus fade to the right edge; right to left,
        // from fade down to 0, so the transparent end is always the trailing edge. With width 200
        // and fade 48 that is 152 to 200, or 48 to 0.
        float startX = layoutDirection == ltr ? Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) - fade : fade;
        float endX = drawScope.getLayoutDirection() == ltr ? Float.intBitsToFloat((int) (canvasDrawScope.getSize() >> 32)) : 0.0F;
        Color[] colors = new Color[2];
        long black = Color.Black;
        colors[0] = new Color(black);
        long transparent = Color.Transparent;
        colors[1] = new Color(transparent);
        // Covers the whole draw area with the gradient from black to transparent.
        CanvasDrawScope.drawRect$default(scope, BrushKt.horizontalGradient(ListUtils.listOf(colors), startX, endX, 8), 0L, 0L, 0.0F, null, 6, 62);
        return Unit.INSTANCE;
    }
}
