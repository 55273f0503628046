/*
 * Draws the parts of a device-style control panel: a status display, rectangular and round keys,
 * an LED, a dot progress bar, fitted text, a label and switch colours. Most parts read the shared
 * design colours, and the display, keys, colour helpers and switch colours ask isDalbevikDesign,
 * so one composition renders either the Dalbevik or the classic look with different sizes, radii
 * and colours. Each composable with a restart group records per-parameter change flags, skips when
 * nothing changed, resolves defaults, emits layout nodes, then installs a restart block that calls
 * back in with the resolved values. DeviceDisplay passes each DisplayLine through an animated
 * content switch into displayLineContent, which draws Led, FitText and the detail, while keyColors
 * and keyEdge supply colours and the bottom strip to both kinds of key.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignEffects;
import de.dalbevik.design.theme.DesignType;
import de.dalbevik.design.theme.DalbevikMotion;
import de.dalbevik.design.theme.DalbevikThemeKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import java.util.List;
import java.util.Locale;

import unnamed.Action;
import unnamed.AnimatedContentBlock;
import unnamed.AnimatedContents;
import unnamed.AnimatedScope;
import unnamed.AnimationSpecs;
import unnamed.AutoSizeSteps;
import unnamed.Backgrounds;
import unnamed.BinaryFunction;
import unnamed.BodyBuilder;
import unnamed.BoxLayout;
import unnamed.BoxMeasurePolicy;
import unnamed.Brushes;
import unnamed.ChangedFlags;
import unnamed.Clickables;
import unnamed.ColorPalette;
import unnamed.ColorSchemes;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.CommonFunctions;
import unnamed.ComposableLambda2;
import unnamed.ComposeHelpers;
import unnamed.Composer;
import unnamed.ComposerConstants;
import unnamed.ComposerImpl;
import unnamed.CompositionLocals;
import unnamed.ContentDrawingScope;
import unnamed.Density;
import unnamed.Direction;
import unnamed.DrawModifiers;
import unnamed.DrawingScope;
import unnamed.EasingCurve;
import unnamed.EasingFunctions;
import unnamed.Easings;
import unnamed.EmptyModifier;
import unnamed.EnterAnimation;
import unnamed.EnterExitPair;
import unnamed.ExitAnimation;
import unnamed.FillStyle;
import unnamed.FloatAnimations;
import unnamed.FloatRange;
import unnamed.GradientBrush;
import unnamed.IconViews;
import unnamed.LayoutConstants;
import unnamed.LocalValueMap;
import unnamed.MathFunctions;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.Motion;
import unnamed.NodeConstructor;
import unnamed.NodeDrawScope;
import unnamed.NodeFactories;
import unnamed.NodeKeyHelper;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.Objects2;
import unnamed.PointUtils;
import unnamed.PositionAlignment;
import unnamed.ProgressRange;
import unnamed.RadialGradientBrush;
import unnamed.Ranges;
import unnamed.RestartScope;
import unnamed.Ripples;
import unnamed.RoundedShape;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.SemanticRole;
import unnamed.Semantics;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.Spacers;
import unnamed.StringUtil;
import unnamed.TextAppearance;
import unnamed.TextViews;
import unnamed.ToggleColors;
import unnamed.ToggleDefaults;
import unnamed.TransitionScope;
import unnamed.Transitions;
import unnamed.TweenAnimation;
import unnamed.Unit;
import unnamed.ValueHolder;
import unnamed.ValuePair;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;

/**
 * Every composable here takes a composer and a flags int i1, and most also take a defaults int i2.
 * Bit 0 of i1 forces a run, and then each parameter has a three-bit slot; i2 has one bit per
 * optional parameter. The composer's comparison puts 2 in a slot when the value is unchanged and 4
 * when it changed, and a defaulted parameter gets both low bits. In DotProgress, mask 147 is bit 0
 * plus the low bit of three slots, so the body is skipped only when the result is 146: no force
 * bit and every parameter unchanged or defaulted.
 */
public final class DevicePartsKt {

    /**
     * Period in milliseconds of the DotProgress blink tween; Led uses the same 450 as a literal
     * for its own blink.
     */
    private static final int BLINK_MILLIS = 450;
    /**
     * Duration of the display line's enter fade and enter slide in displaySwitch; the exit
     * animations take 210 ms instead.
     */
    private static final int DISPLAY_SWITCH_MILLIS = 420;
    private static final float CompactDisplayHeight = 46.0F;
    /**
     * The same 0.38 alpha RoundKey applies to the icon of a disabled plain Dalbevik ALU key.
     */
    private static final float DISABLED_ICON_ALPHA = 0.38F;
    private static final float DisplayHeight = 60.0F;
    private static final float DisplayRadius = 14.0F;
    /**
     * Space in dp between progress dots; drawDotsContent also adds one gap to the width so the
     * last dot needs no gap after it.
     */
    private static final float DotGap = 3.0F;
    /**
     * Edge length in dp of each progress dot, and also the height of the DotProgress canvas.
     */
    private static final float DotSize = 7.0F;
    /**
     * Default DeviceKey height in dp; in the Dalbevik design a height equal to this value is
     * swapped for DalbevikKeyHeight.
     */
    private static final float KeyHeight = 56.0F;
    private static final float KeyRadius = 18.0F;
    /**
     * The same 14 that FitText uses as the lower end of its auto-size range.
     */
    private static final float MIN_FIT_SIZE = 14.0F;
    private static final float DalbevikCompactDisplayHeight = 38.0F;
    private static final float DalbevikCompactDisplayRadius = 8.0F;
    private static final float DalbevikDisplayHeight = 56.0F;
    private static final float DalbevikDisplayRadius = 10.0F;
    private static final float DalbevikKeyHeight = 52.0F;
    private static final float DalbevikKeyRadius = 12.0F;

    /**
     * Draws a status display: a clipped, filled column whose first child is an animated line (LED,
     * fitted upper-case text, optional detail), followed by an optional dot progress bar and
     * optional lamp content. Every parameter after tone can be defaulted through i2 values 4 to
     * 256. A defaulted animatedContent becomes true exactly when progress is non-null, and it
     * reaches the line only as the LED's blink flag. The tone picks the text colour, the LED
     * colour and, for ERROR, a red border.
     */
    public static final void DeviceDisplay(
            String text,
            StatusTone tone,
            Modifier modifier,
            String subtitle,
            Float progress,
            BinaryFunction lampContent,
            boolean compact,
            Object key,
            boolean animatedContent,
            Composer composer,
            int i1,
            int i2) {
        // Starts from the caller's flags; each block below fills in a slot only when the caller
        // left that slot zero.
        int currentRecomposeScope = i1;
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(-235582287);
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(text) ? 4 : 2) | i1;
        }
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changedInt(tone.ordinal()) ? 32 : 16;
        }
        Modifier modifierValue = modifier;
        // A defaulted parameter gets both low bits of its slot, 384 here, which the skip test
        // below counts as unchanged.
        if ((i2 & 4) != 0) {
            currentRecomposeScope |= 384;
        } else if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 256 : 128;
        }
        String subtitleValue = subtitle;
        if ((i2 & 8) != 0) {
            currentRecomposeScope |= 3072;
        } else if ((i1 & 3072) == 0) {
            currentRecomposeScope |= present.changed(subtitle) ? 2048 : 1024;
        }
        Float progressValue = progress;
        if ((i2 & 16) != 0) {
            currentRecomposeScope |= 24576;
        } else if ((i1 & 24576) == 0) {
            currentRecomposeScope |= present.changed(progress) ? 16384 : 8192;
        }
        BinaryFunction contentValue = lampContent;
        if ((i2 & 32) != 0) {
            currentRecomposeScope |= 196608;
        } else if ((i1 & 196608) == 0) {
            currentRecomposeScope |= present.changedInstance(lampContent) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            currentRecomposeScope |= 1572864;
        } else if ((i1 & 1572864) == 0) {
            currentRecomposeScope |= present.changedBoolean(compact) ? 1048576 : 524288;
        }
        if ((i2 & 128) != 0) {
            currentRecomposeScope |= 12582912;
        } else if ((i1 & 12582912) == 0) {
            currentRecomposeScope |= present.changedInstance(key) ? 8388608 : 4194304;
        }
        // Even a defaulted animatedContent gets 33554432 here, the unchanged bit of its slot,
        // because the composer is asked only when i2 value 256 is clear.
        if ((i1 & 100663296) == 0) {
            currentRecomposeScope |= (i2 & 256) == 0 && present.changedBoolean(animatedContent) ? 67108864 : 33554432;
        }
        Object keyValue;
        // 38347923 is bit 0 plus the low bit of all nine slots. A result of 38347922 means no
        // forced run and every parameter unchanged or defaulted, and then the whole body is
        // skipped.
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 38347923) != 38347922)) {
            present.startDefaults();
            Modifier companion = EmptyModifier.INSTANCE;
            // On a forced restart with defaults still valid, the values passed in were already
            // resolved by the earlier run and captured by the restart block, so they are kept
            // rather than recomputed.
            if ((i1 & 1) != 0 && !present.getDefaultsInvalid()) {
                present.skipToGroupEnd();
                if ((i2 & 256) != 0) {
                    // 0xf1ffffff clears bits 25 to 27, the slot of animatedContent, whose default
                    // is derived from progress rather than passed in.
                    currentRecomposeScope &= 0xf1ffffff;
                }
                keyValue = key;
            } else {
                if ((i2 & 4) != 0) {
                    modifierValue = companion;
                }
                // keyValue is reset to null and restored only when key was not defaulted, so a
                // defaulted key is null.
                keyValue = null;
                if ((i2 & 8) != 0) {
                    subtitleValue = null;
                }
                if ((i2 & 16) != 0) {
                    progressValue = null;
                }
                if ((i2 & 32) != 0) {
                    contentValue = null;
                }
                if ((i2 & 64) != 0) {
                    compact = false;
                }
                if ((i2 & 128) == 0) {
                    keyValue = key;
                }
                if ((i2 & 256) != 0) {
                    currentRecomposeScope &= 0xf1ffffff;
                    // A defaulted animatedContent follows progress: true with a progress value,
                    // false without one.
                    animatedContent = progressValue != null;
                }
            }
            BinaryFunction content = contentValue;
            boolean compactLayout = compact;
            present.endDefaults();
            DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
            boolean isDalbevikDesign = DalbevikThemeKt.isDalbevikDesign(present, 0);
            // The corner radius is 14 dp in the classic design. In the Dalbevik design it is 8 dp
            // when compact and 10 dp otherwise.
            RoundedShape displayShape = Shapes.roundedCorners(!isDalbevikDesign ? DisplayRadius : compactLayout
                    ? DalbevikCompactDisplayRadius
                    : DalbevikDisplayRadius);
            // Shifting by 3 and masking with 14 moves tone's slot from bits 4 to 6 into bits 1 to
            // 3, the slot of displayColor's first parameter.
            long displayColor = displayColor(tone, (Composer) present, currentRecomposeScope >> 3 & 14);
            // There are four heights: 38 dp for Dalbevik compact, 56 dp for Dalbevik, 46 dp for
            // classic compact and 60 dp for classic.
            float displayHeight = isDalbevikDesign && compactLayout
                    ? DalbevikCompactDisplayHeight
                    : isDalbevikDesign
                            ? DalbevikDisplayHeight
                            : compactLayout
                                    ? CompactDisplayHeight
                                    : DisplayHeight;
            // Compact layouts shrink the display style to 16 sp size with 20 sp line height in
            // Dalbevik, or 18/22 sp in classic. Full-size displays use the style unchanged.
            TextStyle displayStyle = isDalbevikDesign && compactLayout
                    ? TextAppearance.copy(DesignType.INSTANCE.getDisplay(), 0L, ComposeHelpers.sp(16), null, null, 0L,
                            ComposeHelpers.sp(20), null, 16646141)
                    : compactLayout
                            ? TextAppearance.copy(DesignType.INSTANCE.getDisplay(), 0L, ComposeHelpers.sp(18), null, null,
                                    0L, ComposeHelpers.sp(22), null, 16646141)
                            : DesignType.INSTANCE.getDisplay();
            // Only ERROR gets an outline: 1 dp of ledRed following the same rounded shape as the
            // fill.
            Modifier displayEdge = tone == StatusTone.ERROR
                    ? CommonFunctions.border(companion, 1.0F, localDesignColors.getLedRed_0d7_KjU(), displayShape)
                    : companion;
            // The chain runs full width, clip to the rounded shape, display colour fill, then the
            // optional ERROR border, and the glow and padding below are added after it.
            Modifier filled = Backgrounds.background(DrawModifiers.clip(
                    Sizes.fillMaxWidth(modifierValue, 1.0F), displayShape), localDesignColors.getDisplay_0d7_KjU(),
                    Motion.rectangleShape).then(displayEdge);
            // The glow lambda captures nothing, so it is created on first composition and then
            // reused unchanged.
            Object glow = present.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (glow == empty) {
                glow = (BodyBuilder) scope -> drawDisplayGlowContent((ContentDrawingScope) scope);
                present.updateRememberedValue(glow);
            }
            // displayHeight is the first height bound. The first padding amount is 12 dp for
            // Dalbevik compact, 14 dp for classic compact and 16 dp otherwise. The second is 14 dp
            // only when a progress bar or lamp content adds a row below the line, and 0 when the
            // line is alone.
            Modifier bodyModifier = Motion.padding(
                    Sizes.heightIn(DrawModifiers.drawWithContent(filled, (BodyBuilder) glow), displayHeight, 0.0F, 2),
                    compactLayout ? isDalbevikDesign ? 12.0F : 14.0F : 16.0F,
                    progressValue == null && content == null ? 0.0F : 14.0F);
            Modifier semanticsModifier;
            // Progress semantics are attached only when progress is non-null. The two replace
            // groups with different keys give each branch its own group, so switching progress
            // between null and a value does not mix their remembered slots.
            if (progressValue != null) {
                present.startReplaceGroup(1238751526);
                // 57344 covers bits 13 to 15, the progress slot; 16384 there means the composer
                // saw a new progress value, so the lambda is rebuilt to capture it.
                boolean progressChanged = (57344 & currentRecomposeScope) == 16384;
                Object progressSemantics = present.rememberedValue();
                if (progressChanged || progressSemantics == empty) {
                    Float semanticsProgress = progressValue;
                    progressSemantics = (BodyBuilder) receiver -> applyDisplayProgressStyle(semanticsProgress,
                            (SemanticsReceiver) receiver);
                    present.updateRememberedValue(progressSemantics);
                }
                semanticsModifier = SemanticsModifiers.semantics(companion, true, (BodyBuilder) progressSemantics);
                present.end(false);
            } else {
                present.startReplaceGroup(1238755353);
                present.end(false);
                semanticsModifier = companion;
            }
            Modifier displayBodyModifier = bodyModifier.then(semanticsModifier);
            // A column centred vertically and horizontally stacks the line, the progress bar and
            // the lamp content in that order.
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(PointUtils.verticalCenter,
                    LayoutConstants.centerHorizontally, present, 6);
            // The new or reused layout node receives the measure policy, the composition locals,
            // the compound key hash and the materialized modifier, in that order.
            int displayRecomposeKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap persistentCompositionLocalMap = present.currentCompositionLocalMap();
            Modifier displayColumnModifier = ModifierMaterializer.materialize(present, displayBodyModifier);
            present.startReusableNode();
            if (present.inserting) {
                present.createNode(NodeFactories.layoutNode);
            } else {
                present.useNode();
            }
            NodeUpdater.set(present, LayoutConstants.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(present, LayoutConstants.setLocalMap, persistentCompositionLocalMap);
            Integer displayKeyHash = displayRecomposeKey;
            NodeUpdater.set(present, LayoutConstants.setKeyHash, displayKeyHash);
            NodeUpdater.applyKeyHash(present);
            NodeUpdater.set(present, LayoutConstants.setModifier, displayColumnModifier);
            // richMotion from the design effects decides whether a line change animates,
            // independent of the animatedContent argument.
            boolean richMotion = ((DesignEffects) present.consume(DalbevikThemeKt.getLocalDesignEffects())).getRichMotion();
            // Bundles the current text, tone, subtitle and key into one value, the state the
            // animated switch compares and hands to displayLineContent.
            DisplayLine line = new DisplayLine(text, tone, subtitleValue, keyValue);
            Modifier contentModifier = Sizes.fillMaxWidth(companion, 1.0F);
            boolean motionChanged = present.changedBoolean(richMotion);
            Object transitionSpec = present.rememberedValue();
            if (motionChanged || transitionSpec == empty) {
                // Although displayTransitionSpec names its parameter animatedContent, the value
                // captured here is richMotion, so a line switch animates only with rich motion;
                // the lambda is rebuilt when that flag changes.
                transitionSpec = (BodyBuilder) scope -> displayTransitionSpec(richMotion, (TransitionScope) scope);
                present.updateRememberedValue(transitionSpec);
            }
            BodyBuilder bodyBuilder = (BodyBuilder) transitionSpec;
            // The content key lambda captures nothing and is remembered once; it maps each line to
            // its key, which is null unless the caller passed one.
            Object contentKey = present.rememberedValue();
            if (contentKey == empty) {
                contentKey = (BodyBuilder) value -> lineKeyValue((DisplayLine) value);
                present.updateRememberedValue(contentKey);
            }
            BodyBuilder bodyBuilder2 = (BodyBuilder) contentKey;
            Float finalProgress = progressValue;
            // Copied into effectively final locals so the content lambda can capture progress and
            // the blink flag.
            boolean blink = animatedContent;
            AnimatedContentBlock lineContent = (scope, lineValue, lineComposer, changed) ->
                    displayLineContent(finalProgress, content, displayHeight, isDalbevikDesign, compactLayout, blink,
                            displayStyle, localDesignColors, (AnimatedScope) scope, (DisplayLine) lineValue,
                            (Composer) lineComposer, (Integer) changed);
            AnimatedContents.animatedContent(line, contentModifier, bodyBuilder, null, "display", bodyBuilder2,
                    ComposableLambda2.rememberComposableLambda(-304605416, lineContent, present), present, 1794096, 8);
            // A progress value adds a 12 dp gap and a DotProgress in the tone's display colour;
            // shifting by 12 moves progress's slot from bits 13 to 15 into DotProgress's first
            // slot.
            if (finalProgress != null) {
                present.startReplaceGroup(1720607870);
                Spacers.spacer(present, Sizes.height(companion, 12.0F));
                DotProgress_3IgeMak(finalProgress, displayColor, null, (Composer) present, currentRecomposeScope >> 12 & 14, 4);
                present.end(false);
            } else {
                present.startReplaceGroup(1720697243);
                present.end(false);
            }
            // Lamp content follows a 10 dp gap and is invoked with its slot moved from bits 16 to
            // 18 into bits 1 to 3.
            if (content != null) {
                present.startReplaceGroup(1720728336);
                Spacers.spacer(present, Sizes.height(companion, 10.0F));
                content.invoke(present, currentRecomposeScope >> 15 & 14);
                present.end(false);
            } else {
                present.startReplaceGroup(1720800411);
                present.end(false);
            }
            present.end(true);
        } else {
            present.skipToGroupEnd();
            keyValue = key;
        }
        // When a restart scope exists, its block re-enters DeviceDisplay with the resolved
        // modifier, subtitle, progress, content, compact, key and animatedContent, plus the
        // original i1 and i2.
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            String finalSubtitle = subtitleValue;
            Float restartProgress = progressValue;
            BinaryFunction finalContent = contentValue;
            boolean finalCompact = compact;
            Object finalKey = keyValue;
            boolean finalAnimatedContent = animatedContent;
            updateScope.block = (restartComposer, changed) -> deviceDisplayRecompose(text, tone, finalModifier,
                    finalSubtitle, restartProgress, finalContent, finalCompact, finalKey, finalAnimatedContent, i1, i2,
                    (Composer) restartComposer, (Integer) changed);
        }
    }

    /**
     * Draws the display's own content first, then overlays a band across the full width at the
     * top, 6 dp tall, shaded by a vertical gradient from 45 % black to transparent. The band's
     * size is packed as width bits in the high 32 bits and height bits in the low 32; a 300 px
     * wide display at density 2 gets a band of 300 by 12 px.
     */
    private static final Unit drawDisplayGlowContent(ContentDrawingScope scope) {
        NodeDrawScope drawScope = (NodeDrawScope) scope;
        drawScope.drawContent();
        ValuePair[] stops = new ValuePair[2];
        Float start = 0.0F;
        Density shade = new Density(Density.copyAlpha(Density.BLACK, 0.45F));
        stops[0] = new ValuePair(start, shade);
        Float end = 1.0F;
        Density clear = new Density(Density.TRANSPARENT);
        stops[1] = new ValuePair(end, clear);
        GradientBrush brush = Brushes.verticalGradient(stops, drawScope.toPx(6.0F), 10);
        // The high 32 bits of the packed canvas size hold the width as raw float bits.
        float width = Float.intBitsToFloat((int) (drawScope.canvasScope.getSize() >> 32));
        float glowHeight = drawScope.toPx(6.0F);
        DrawingScope.drawBrushRectDefault(scope, brush, 0L,
                (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(glowHeight), 0.0F,
                null, 0, 122);
        return Unit.INSTANCE;
    }

    /**
     * Reports progress to accessibility clamped into 0 to 1 against a fixed 0 to 1 range: 1.4
     * becomes 1.0 and -0.2 becomes 0.0.
     */
    private static final Unit applyDisplayProgressStyle(Float progress, SemanticsReceiver receiver) {
        Semantics.setProgressRange(receiver, new ProgressRange(Ranges.coerceIn(progress, 0.0F, 1.0F),
                new FloatRange(0.0F, 1.0F), 0));
        return Unit.INSTANCE;
    }

    /**
     * With the flag set a line switch uses displaySwitch's fade and slide; with it clear both
     * sides are NONE, so the new line replaces the old one at once.
     */
    private static final EnterExitPair displayTransitionSpec(boolean animatedContent, TransitionScope scope) {
        if (animatedContent) {
            return displaySwitch();
        }
        return new EnterExitPair(EnterAnimation.NONE, ExitAnimation.NONE);
    }

    /**
     * The switch's content key is the line's key rather than the whole line.
     */
    private static final Object lineKeyValue(DisplayLine displayLine) {
        return displayLine.getKey();
    }

    /**
     * Renders one DisplayLine as a row: LED, gap, upper-case fitted text taking the remaining
     * width, and an optional detail of at most 150 dp. Only the line's slot in bits 4 to 6 is
     * checked for change; progress, lamp content, sizes, design flags and colours arrive captured
     * by the caller's lambda.
     */
    private static final Unit displayLineContent(
            Float progress,
            BinaryFunction lampContent,
            float contentHeight,
            boolean isDalbevikDesign,
            boolean compact,
            boolean animatedContent,
            TextStyle displayStyle,
            DesignColors localDesignColors,
            AnimatedScope boxScopeInstance,
            DisplayLine line,
            Composer composer,
            int i1) {
        int currentRecomposeScope = i1;
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= ((ComposerImpl) composer).changed(line) ? 32 : 16;
        }
        // 145 covers bit 0 and the low bits of the first two slots; the row is skipped only when
        // the result is 144.
        boolean shouldRun = (currentRecomposeScope & 145) != 144;
        ComposerImpl present = (ComposerImpl) composer;
        if (present.shouldExecute(currentRecomposeScope & 1, shouldRun)) {
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            EmptyModifier lineScopeInstance = EmptyModifier.INSTANCE;
            // The row takes the display's full minimum height only when it is the sole child, with
            // neither progress nor lamp content; otherwise its minimum is 0 and the column's
            // padding and extra rows set the size.
            Modifier contentLineModifier = Sizes.heightIn(Sizes.fillMaxWidth(lineScopeInstance, 1.0F),
                    progress == null && lampContent == null ? contentHeight : 0.0F, 0.0F, 2);
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(PointUtils.horizontalStart, centerVertically,
                    present, 48);
            int rowRecomposeKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap persistentCompositionLocalMap = present.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(present, contentLineModifier);
            present.startReusableNode();
            if (present.inserting) {
                present.createNode(NodeFactories.layoutNode);
            } else {
                present.useNode();
            }
            NodeUpdater.set(present, LayoutConstants.setMeasurePolicy, rowPolicy);
            NodeUpdater.set(present, LayoutConstants.setLocalMap, persistentCompositionLocalMap);
            Integer rowKeyHash = rowRecomposeKey;
            NodeUpdater.set(present, LayoutConstants.setKeyHash, rowKeyHash);
            NodeUpdater.applyKeyHash(present);
            NodeUpdater.set(present, LayoutConstants.setModifier, rowModifier);
            // The LED is 7 dp in Dalbevik compact and 9 dp otherwise. NEUTRAL lines get a null
            // colour, which draws an unlit LED that never blinks.
            Led_m9B5HAA(ledColor(line.getTone(), (Composer) present, 0), null, isDalbevikDesign && compact ? 7.0F : 9.0F,
                    animatedContent, (Composer) present, 0, 2);
            // The gap after the LED is 9 dp in Dalbevik compact and 12 dp otherwise.
            Spacers.spacer(present, Sizes.width(lineScopeInstance, !isDalbevikDesign || !compact ? 12.0F : 9.0F));
            // Locale.ROOT upper-cases the same way on every device, so a Turkish device locale,
            // for example, does not change how i is capitalised.
            Locale locale = Locale.ROOT;
            String upperText = line.getText().toUpperCase(locale);
            // WeightModifier(1, true) gives the text the width left after the LED, the gap and any
            // detail, and FitText sizes the font to that width.
            FitText_FNF3uiM(upperText, displayStyle, displayColor(line.getTone(), (Composer) present, 0),
                    new WeightModifier(1.0F, true), (Composer) present, 0);
            // The detail appears only when non-null, after a 10 dp gap, upper-cased, in displayDim
            // and at most 150 dp wide.
            if (line.getDetail() != null) {
                present.startReplaceGroup(-132502897);
                Spacers.spacer(present, Sizes.width(lineScopeInstance, 10.0F));
                String detail = line.getDetail().toUpperCase(locale);
                TextStyle valueStyle = DesignType.INSTANCE.getValue(present, 6);
                long detailSize;
                // The detail size is 10.5 sp for Dalbevik compact, 11 sp for Dalbevik and 12 sp
                // for classic.
                if (isDalbevikDesign) {
                    if (compact) {
                        detailSize = ComposeHelpers.spDecimal(10.5);
                    } else {
                        detailSize = ComposeHelpers.sp(11);
                    }
                } else {
                    detailSize = ComposeHelpers.sp(12);
                }
                // Only the font size of the value style is replaced; the other values passed are
                // zero or null.
                TextStyle detailStyle = TextAppearance.copy(valueStyle, 0L, detailSize, null, null, 0L, 0L, null,
                        16777213);
                long color = localDesignColors.getDisplayDim_0d7_KjU();
                TextViews.text(detail, Sizes.widthIn(lineScopeInstance, 0.0F, 150.0F, 1), color, null, 0L, null, 0L,
                        null, 0L, 2, false, 1, 0, null, detailStyle, present, 48, 24960, 110584);
                present.end(false);
            } else {
                present.startReplaceGroup(-131919570);
                present.end(false);
            }
            present.end(true);
        } else {
            present.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: calls DeviceDisplay again with bit 0 of i1 set, through updateChangedFlags,
     * which takes the branch that keeps the captured values instead of recomputing defaults. i2 is
     * passed unchanged, so defaulted slots are flagged as before.
     */
    private static final Unit deviceDisplayRecompose(
            String text,
            StatusTone tone,
            Modifier modifier,
            String subtitle,
            Float progress,
            BinaryFunction lampContent,
            boolean compact,
            Object key,
            boolean animatedContent,
            int i1,
            int i2, Composer composer, int i3) {
        DeviceDisplay(text, tone, modifier, subtitle, progress,
                lampContent, compact, key, animatedContent, composer,
                ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws a rectangular key: a clickable box in the key shape, coloured by keyColors, with the
     * classic bottom strip from keyEdge and a row holding an optional 20 dp icon and the
     * label-cased text. Defaults are style SIGNAL, no icon, enabled, and a 56 dp height that the
     * Dalbevik design turns into 52 dp. enabled goes to the clickable, so a disabled key uses
     * keyColors' disabled pair and does not react to taps.
     */
    public static final void DeviceKey_au3_HiA(
            String text,
            Action action,
            Modifier modifier,
            KeyStyle keyStyle,
            ImageVector imageVector,
            boolean enabled,
            float height,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(508474816);
        int currentRecomposeScope;
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(text) ? 4 : 2) | i1;
        } else {
            currentRecomposeScope = i1;
        }
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changedInstance(action) ? 32 : 16;
        }
        Modifier modifierValue = modifier;
        if ((i2 & 4) != 0) {
            currentRecomposeScope |= 384;
        } else if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            currentRecomposeScope |= 3072;
        } else if ((i1 & 3072) == 0) {
            currentRecomposeScope |= present.changedInt(keyStyle == null ? -1 : keyStyle.ordinal()) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            currentRecomposeScope |= 24576;
        } else if ((i1 & 24576) == 0) {
            currentRecomposeScope |= present.changed(imageVector) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            currentRecomposeScope |= 196608;
        } else if ((i1 & 196608) == 0) {
            currentRecomposeScope |= present.changedBoolean(enabled) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            currentRecomposeScope |= 1572864;
        } else if ((i1 & 1572864) == 0) {
            currentRecomposeScope |= present.changedFloat(height) ? 1048576 : 524288;
        }
        ImageVector icon;
        // 599187 is bit 0 plus the low bit of all seven slots; 599186 skips the body.
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 599187) != 599186)) {
            EmptyModifier companion = EmptyModifier.INSTANCE;
            if ((i2 & 4) != 0) {
                modifierValue = companion;
            }
            KeyStyle style;
            if ((i2 & 8) != 0) {
                style = KeyStyle.SIGNAL;
            } else {
                style = keyStyle;
            }
            if ((i2 & 16) != 0) {
                icon = null;
            } else {
                icon = imageVector;
            }
            if ((i2 & 32) != 0) {
                enabled = true;
            }
            if ((i2 & 64) != 0) {
                height = KeyHeight;
            }
            // Shifting by 9 moves keyStyle's slot, bits 10 to 12, into bits 1 to 3. Shifting by 12
            // moves imageVector's slot, bits 13 to 15, into bits 1 to 3 and enabled's, bits 16 to
            // 18, into bits 4 to 6, so iconFlags & 112 carries enabled.
            int styleFlags = currentRecomposeScope >> 9;
            int iconFlags = currentRecomposeScope >> 12;
            // keyColors receives keyStyle's flags in its first slot and enabled's in its second.
            ValuePair keyColors = keyColors(style, enabled, (Composer) present, styleFlags & 14 | iconFlags & 112, 0);
            long keyBase = ((Density) keyColors.first).value;
            long contentColor = ((Density) keyColors.second).value;
            DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
            boolean isDalbevikDesign = DalbevikThemeKt.isDalbevikDesign(present, 0);
            // Corner radius is 12 dp in Dalbevik and 18 dp in classic.
            RoundedShape keyShape = Shapes.roundedCorners(isDalbevikDesign ? DalbevikKeyRadius : KeyRadius);
            PositionAlignment center = LayoutConstants.center;
            // The steps are applied in this order: height, clip to the key shape, fill, the
            // optional ALU border, the bottom edge, click handling, then 14 dp padding. In the
            // Dalbevik design the height is swapped for 52 dp only when it equals the 56 dp
            // default, so any other height the caller asks for is kept.
            Modifier filled = Motion.paddingDefault(Clickables.clickable(keyEdge(Backgrounds.background(
                    DrawModifiers.clip(Sizes.height(modifierValue,
                            isDalbevikDesign && StringUtil.equal(height, KeyHeight) ? DalbevikKeyHeight : height),
                            keyShape), keyBase, Motion.rectangleShape)
                    .then(style == KeyStyle.ALU && enabled && !isDalbevikDesign
                            ? CommonFunctions.border(companion, 1.0F, localDesignColors.getAluKeyBorder_0d7_KjU(),
                                    keyShape)
                            : companion), style, enabled, (Composer) present,
                    currentRecomposeScope >> 6 & 112 | styleFlags & 896, 0), enabled, null, new SemanticRole(0),
                    action, 10), 14.0F, 0.0F, 2);
            // An outer box centres a single row, and the row lays out the optional icon and then
            // the label, centred vertically.
            BoxMeasurePolicy keyMeasurePolicy = BoxLayout.boxMeasurePolicy(center, false);
            int keyRecomposeKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap persistentCompositionLocalMap = present.currentCompositionLocalMap();
            Modifier keyModifier = ModifierMaterializer.materialize(present, filled);
            present.startReusableNode();
            boolean inserting = present.inserting;
            NodeConstructor nodeConstructor = NodeFactories.layoutNode;
            if (inserting) {
                present.createNode(nodeConstructor);
            } else {
                present.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(present, setMeasurePolicy, keyMeasurePolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(present, setLocalMap, persistentCompositionLocalMap);
            Integer keyHash = keyRecomposeKey;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            NodeUpdater.set(present, setKeyHash, keyHash);
            NodeUpdater.applyKeyHash(present);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(present, setModifier, keyModifier);
            VerticalAlignment keyContentAlignment = LayoutConstants.centerVertically;
            Arrangement.Horizontal keyRowArrangement = PointUtils.horizontalStart;
            // Stores the resolved style in the parameter so the restart block captures SIGNAL
            // rather than the caller's value when style was defaulted.
            keyStyle = style;
            RowMeasurePolicy rowPolicy = RowLayout.rowMeasurePolicy(keyRowArrangement, keyContentAlignment, present, 48);
            int rowRecomposeKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap persistentCompositionLocalMap2 = present.currentCompositionLocalMap();
            Modifier contentModifier = ModifierMaterializer.materialize(present, companion);
            present.startReusableNode();
            if (present.inserting) {
                present.createNode(nodeConstructor);
            } else {
                present.useNode();
            }
            NodeUpdater.set(present, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(present, setLocalMap, persistentCompositionLocalMap2);
            NodeKeyHelper.setKeyHash(rowRecomposeKey, present, setKeyHash, present);
            NodeUpdater.set(present, setModifier, contentModifier);
            if (icon != null) {
                present.startReplaceGroup(2027417588);
                // The icon gets imageVector's slot in bits 1 to 3 plus fixed bits, and is drawn in
                // the key's content colour.
                IconViews.icon(null, icon, contentColor, Sizes.size(companion, 20.0F), iconFlags & 14 | 432, present, 0);
                Spacers.spacer(present, Sizes.width(companion, 10.0F));
                present.end(false);
            } else {
                present.startReplaceGroup(2027575192);
                present.end(false);
            }
            // The text goes through labelCase with its own flags, then draws in the content colour
            // and the key type style.
            TextViews.text(DalbevikThemeKt.labelCase(text, present, currentRecomposeScope & 14), null, contentColor,
                    null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, DesignType.INSTANCE.getKey(present, 6), present,
                    0, 24960, 110586);
            present.end(true);
            present.end(true);
        } else {
            present.skipToGroupEnd();
            icon = imageVector;
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            KeyStyle finalStyle = keyStyle;
            ImageVector finalIcon = icon;
            boolean finalEnabled = enabled;
            float finalHeight = height;
            updateScope.block = (restartComposer, changed) -> deviceKeyRecompose(text, action, finalModifier,
                    finalStyle, finalIcon, finalEnabled, finalHeight, i1, i2, (Composer) restartComposer,
                    (Integer) changed);
        }
    }

    /**
     * Restart entry: re-enters DeviceKey with bit 0 of i1 set through updateChangedFlags and the
     * original i2, so defaults resolve the same way again.
     */
    private static final Unit deviceKeyRecompose(
            String text,
            Action action,
            Modifier modifier,
            KeyStyle keyStyle,
            ImageVector imageVector,
            boolean enabled,
            float height,
            int i1,
            int i2, Composer composer, int i3) {
        DeviceKey_au3_HiA(text, action, modifier,
                keyStyle, imageVector, enabled,
                height, composer, ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws a bar of square dots whose lit count follows an animated progress clamped into 0 to 1.
     * With rich motion and the animated value below 1, the last lit dot fades between full and 15
     * % alpha every 450 ms; otherwise no infinite transition is created. Dots start at the leading
     * edge, so right-to-left layouts fill from the right.
     */
    public static final void DotProgress_3IgeMak(
            float progress,
            long color,
            Modifier modifier,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(-327986197);
        int currentRecomposeScope;
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changedFloat(progress) ? 4 : 2) | i1;
        } else {
            currentRecomposeScope = i1;
        }
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changedLong(color) ? 32 : 16;
        }
        Modifier modifierValue = modifier;
        if ((i2 & 4) != 0) {
            currentRecomposeScope |= 384;
        } else if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 256 : 128;
        }
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 147) != 146)) {
            if ((i2 & 4) != 0) {
                modifierValue = EmptyModifier.INSTANCE;
            }
            DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
            // The target is clamped before animating, so progress 1.3 animates towards 1 and a
            // negative value towards 0.
            ValueHolder animatedDotProgress = FloatAnimations.animateFloat(Ranges.coerceIn(progress, 0.0F, 1.0F), null,
                    "dots", present, 3072, 22);
            float dotAlpha;
            // Because the animated value is read during composition, this choice is re-evaluated
            // as it moves; once it reaches 1 the blink branch is left and its transition removed.
            if (((DesignEffects) present.consume(DalbevikThemeKt.getLocalDesignEffects())).getRichMotion()
                    && dotProgressValue(animatedDotProgress) < 1.0F) {
                present.startReplaceGroup(14091007);
                dotAlpha = dotAlphaValue(ComposeHelpers.animateInfiniteFloat(
                        ComposeHelpers.rememberInfiniteTransition("dot", present, 0), 1.0F, 0.15F,
                        AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(BLINK_MILLIS, 0, Easings.defaultEasing, 2),
                                0L, 4),
                        "dotAlpha", present, 29112, 0));
                present.end(false);
            } else {
                present.startReplaceGroup(14335845);
                present.end(false);
                dotAlpha = 1.0F;
            }
            boolean rtl = present.consume(CompositionLocals.localLayoutDirection) == Direction.Rtl;
            Modifier dotsModifier = Sizes.height(Sizes.fillMaxWidth(modifierValue, 1.0F), DotSize);
            // The non-short-circuit | makes every changed call run on each pass, keeping the
            // composer's slots in the same order. The draw lambda is rebuilt when the progress
            // state, direction, blink alpha, colour (32 in bits 4 to 6 means changed) or design
            // colours change.
            boolean changed = present.changed(animatedDotProgress) | present.changedBoolean(rtl)
                    | present.changedFloat(dotAlpha);
            boolean stateChanged = changed | (currentRecomposeScope & 112) == 32 | present.changed(localDesignColors);
            Object drawBlock = present.rememberedValue();
            if (stateChanged || drawBlock == ComposerConstants.EMPTY) {
                BodyBuilder dots = scope -> drawDotsContent(rtl, dotAlpha, color, localDesignColors,
                        animatedDotProgress, (DrawingScope) scope);
                present.updateRememberedValue(dots);
                drawBlock = dots;
            }
            DrawModifiers.canvas((BodyBuilder) drawBlock, dotsModifier, present, 0);
        } else {
            present.skipToGroupEnd();
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            updateScope.block = (restartComposer, changed) -> updateDotProgressRecompose(progress, color,
                    finalModifier, i1, i2, (Composer) restartComposer, (Integer) changed);
        }
    }

    /**
     * Unboxes the animated progress; drawDotsContent reads it each time it draws.
     */
    private static final float dotProgressValue(ValueHolder progress) {
        return ((Number) progress.getValue()).floatValue();
    }

    /**
     * Unboxes the blink transition's current alpha.
     */
    private static final float dotAlphaValue(ValueHolder state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * Fits as many 7 dp dots with 3 dp gaps as the width allows, at least one, and lights the
     * first round(progress times count). At density 1 and width 100 px: step 10, usable width 103,
     * count floor(10.3) = 10; progress 0.42 gives round(4.2) = 4 lit dots, indexes 0 to 3, and
     * index 3 takes the blink alpha while progress is below 1.
     */
    private static final Unit drawDotsContent(
            boolean rtl,
            float blinkAlpha,
            long color,
            DesignColors localDesignColors,
            ValueHolder animatedDotProgress,
            DrawingScope drawScope) {
        float dotSize = drawScope.toPx(DotSize);
        float gap = drawScope.toPx(DotGap);
        // Adding one gap lets n dots fit when n times step minus gap is at most the width, since
        // the last dot has no gap after it.
        float usableWidth = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) + gap;
        float step = dotSize + gap;
        int dotCount = (int) (float) Math.floor(usableWidth / step);
        // A canvas narrower than one dot still draws one dot.
        if (dotCount < 1) {
            dotCount = 1;
        }
        int lit = MathFunctions.roundToInt(dotProgressValue(animatedDotProgress) * dotCount);
        float radius = drawScope.toPx(1.5F);
        // Packs the 1.5 dp corner radius in pixels into one long, x in the high 32 bits and y in
        // the low 32.
        long cornerRadius = (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL;
        for (int dotIndex = 0; dotIndex < dotCount; dotIndex++) {
            // In right-to-left layouts dot 0 sits at the right edge: with width 100 px, dot 0
            // starts at 93 px and dot 1 at 83 px.
            float left = rtl
                    ? Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) - dotSize - dotIndex * step
                    : dotIndex * step;
            boolean isLit = dotIndex < lit;
            // the last lit dot blinks while the progress is still animating
            float wakeStrength = 1.0F;
            if (isLit && dotIndex == lit - 1 && dotProgressValue(animatedDotProgress) < 1.0F) {
                wakeStrength = blinkAlpha;
            }
            // Lit dots keep the colour's own alpha scaled by wakeStrength, so a colour at 80 %
            // alpha blinking at 0.5 draws at 40 %; unlit dots use displayOff.
            long dotColor = isLit
                    ? Density.copyAlpha(color, Density.alpha(color) * wakeStrength)
                    : localDesignColors.getDisplayOff_0d7_KjU();
            long leftBits = Float.floatToRawIntBits(left);
            int topBits = Float.floatToRawIntBits(0.0F);
            long sizeBits = Float.floatToRawIntBits(dotSize);
            // Each dot is a dotSize square whose top-left corner is packed as (left, 0).
            DrawingScope.drawRoundRectDefault(drawScope, dotColor, leftBits << 32 | topBits & 0xffffffffL,
                    Float.floatToRawIntBits(dotSize) & 0xffffffffL | sizeBits << 32, cornerRadius, null, 240);
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: re-enters DotProgress with bit 0 of i1 set through updateChangedFlags and the
     * original i2.
     */
    private static final Unit updateDotProgressRecompose(
            float progress,
            long color,
            Modifier modifier,
            int i1,
            int i2, Composer composer, int i3) {
        DotProgress_3IgeMak(progress, color, modifier, composer,
                ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws text whose font size is chosen by auto-size steps from a minimum built from 14 up to
     * the style's own font size, 1 sp at a time. The colour is written into the style, and the
     * line height is set to 1.18 em. FitText has no optional parameters, so it takes no i2.
     */
    private static final void FitText_FNF3uiM(
            String text,
            TextStyle textStyle,
            long color,
            Modifier modifier,
            Composer composer,
            int i1) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(-1216699738);
        int currentRecomposeScope;
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(text) ? 4 : 2) | i1;
        } else {
            currentRecomposeScope = i1;
        }
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changed(textStyle) ? 32 : 16;
        }
        if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changedLong(color) ? 256 : 128;
        }
        if ((i1 & 3072) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the low bit of the four slots.
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 1171) != 1170)) {
            // The copy replaces only the colour and the line height; the other values passed are
            // zero or null.
            TextStyle fitStyle = TextAppearance.copy(textStyle, color, 0L, null, null, 0L,
                    ComposeHelpers.em(1.18), null, 16646142);
            long minSize = ComposeHelpers.packTextUnit(4294967296L, 14.0F);
            long maxSize = TextAppearance.fontSize(textStyle);
            long stepSize = ComposeHelpers.sp(1);
            // The forwarded flags keep text's slot in bits 1 to 3, move modifier's slot from bits
            // 10 to 12 into bits 4 to 6, and add fixed bits for the constant arguments.
            Objects2.basicText(text, modifier, fitStyle, null, 2, false, 1, 0,
                    new AutoSizeSteps(minSize, maxSize, stepSize), present,
                    currentRecomposeScope & 14 | 1794048 | currentRecomposeScope >> 6 & 112, 392);
        } else {
            present.skipToGroupEnd();
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            updateScope.block = (restartComposer, changed) -> fitTextRecompose(text, textStyle, color, modifier, i1,
                    (Composer) restartComposer, (Integer) changed);
        }
    }

    private static final Unit fitTextRecompose(
            String text,
            TextStyle textStyle,
            long color,
            Modifier modifier,
            int i1, Composer composer, int i2) {
        FitText_FNF3uiM(text, textStyle, color, modifier, composer,
                ChangedFlags.updateChangedFlags(i1 | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws a round LED of diameter size inside a square canvas twice that size, which gives the
     * glow room. A null colour draws an unlit displayOff disc with no glow and never blinks.
     * Otherwise the LED blinks between full and 20 % alpha every 450 ms, but only when blink is
     * true and rich motion is on. Defaults are no modifier, 9 dp and no blink.
     */
    public static final void Led_m9B5HAA(
            Density color,
            Modifier modifier,
            float size,
            boolean blink,
            Composer composer,
            int i1,
            int i2) {
        int currentRecomposeScope = i1;
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(865730020);
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(color) ? 4 : 2) | i1;
        }
        Modifier modifierValue = modifier;
        if ((i2 & 2) != 0) {
            currentRecomposeScope |= 48;
        } else if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            currentRecomposeScope |= 384;
        } else if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changedFloat(size) ? 256 : 128;
        }
        if ((i2 & 8) != 0) {
            currentRecomposeScope |= 3072;
        } else if ((i1 & 3072) == 0) {
            currentRecomposeScope |= present.changedBoolean(blink) ? 2048 : 1024;
        }
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 1171) != 1170)) {
            if ((i2 & 2) != 0) {
                modifierValue = EmptyModifier.INSTANCE;
            }
            if ((i2 & 4) != 0) {
                size = 9.0F;
            }
            if ((i2 & 8) != 0) {
                blink = false;
            }
            DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
            boolean richMotion;
            // richMotion is read only in the blink branch; the paired replace groups give each
            // branch its own group, so the remembered transition below stays in a stable place.
            if (blink && color != null) {
                present.startReplaceGroup(-1257099058);
                richMotion = ((DesignEffects) present.consume(DalbevikThemeKt.getLocalDesignEffects())).getRichMotion();
                present.end(false);
            } else {
                present.startReplaceGroup(-315363897);
                present.end(false);
                richMotion = false;
            }
            float alpha;
            if (richMotion) {
                present.startReplaceGroup(-315345881);
                alpha = ledAlphaValue(ComposeHelpers.animateInfiniteFloat(
                        ComposeHelpers.rememberInfiniteTransition("led", present, 0), 1.0F, 0.2F,
                        AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(450, 0, Easings.defaultEasing, 2), 0L, 4),
                        "ledAlpha", present, 29112, 0));
                present.end(false);
            } else {
                present.startReplaceGroup(-315102004);
                present.end(false);
                alpha = 1.0F;
            }
            // At size 9 the canvas is 18 dp square, and alpha fades the whole canvas, glow
            // included.
            Modifier ledModifier = Objects2.alpha(Sizes.size(modifierValue, 2.0F * size), alpha);
            // The draw lambda depends only on colour, size and design colours: colour changed
            // shows as 4 in bits 1 to 3 and size changed as 256 in bits 7 to 9.
            boolean changed2 = (currentRecomposeScope & 14) == 4 | (currentRecomposeScope & 896) == 256
                    | present.changed(localDesignColors);
            Object drawBlock = present.rememberedValue();
            if (changed2 || drawBlock == ComposerConstants.EMPTY) {
                float ledSize = size;
                drawBlock = (BodyBuilder) scope -> drawLedRingContent(ledSize, color, localDesignColors,
                        (DrawingScope) scope);
                present.updateRememberedValue(drawBlock);
            }
            DrawModifiers.canvas((BodyBuilder) drawBlock, ledModifier, present, 0);
        } else {
            present.skipToGroupEnd();
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            float finalSize = size;
            boolean finalBlink = blink;
            updateScope.block = (restartComposer, changed) -> ledRecompose(color, finalModifier, finalSize, finalBlink,
                    i1, i2, (Composer) restartComposer, (Integer) changed);
        }
    }

    private static final float ledAlphaValue(ValueHolder state) {
        return ((Number) state.getValue()).floatValue();
    }

    /**
     * radius is half of size in pixels, so size is the disc's diameter. At density 2 with size 9:
     * radius 9 px and glow radius 19.8 px.
     */
    private static final Unit drawLedRingContent(
            float size,
            Density color,
            DesignColors localDesignColors,
            DrawingScope drawScope) {
        float radius = drawScope.toPx(size) / 2.0F;
        // An unlit LED draws only the displayOff disc, with no glow.
        if (color == null) {
            DrawingScope.drawCircleDefault(drawScope, localDesignColors.getDisplayOff_0d7_KjU(), radius, 0L, null, 124);
        } else {
            Density[] glowColors = new Density[2];
            glowColors[0] = new Density(Density.copyAlpha(color.value, 0.55F));
            glowColors[1] = new Density(Density.TRANSPARENT);
            List glowList = CommonFunctions.listOf(glowColors);
            // The glow is a radial gradient from 55 % of the colour to transparent, filled as a
            // circle 2.2 times the radius at the canvas centre, and the solid disc is drawn on
            // top.
            float glowRadius = radius * 2.2F;
            drawScope.drawCircle(new RadialGradientBrush(glowList, 9205357640488583168L, glowRadius), glowRadius,
                    drawScope.getCenter(), FillStyle.INSTANCE);
            DrawingScope.drawCircleDefault(drawScope, color.value, radius, 0L, null, 124);
        }
        return Unit.INSTANCE;
    }

    private static final Unit ledRecompose(
            Density color,
            Modifier modifier,
            float size,
            boolean blink,
            int i1,
            int i2, Composer composer, int i3) {
        Led_m9B5HAA(color, modifier, size, blink, composer,
                ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws label-cased text, defaulting the colour to the colour scheme's onSurfaceVariant and
     * the style to DesignType's label. Both defaults come from composition locals, so whenever
     * they are defaulted their flag slots are cleared to zero and are not reported as unchanged.
     */
    public static final void MonoLabel_cf5BqRc(
            String text,
            Modifier modifier,
            long color,
            TextStyle textStyle,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(1310322327);
        int currentRecomposeScope;
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(text) ? 4 : 2) | i1;
        } else {
            currentRecomposeScope = i1;
        }
        Modifier modifierValue = modifier;
        if ((i2 & 2) != 0) {
            currentRecomposeScope |= 48;
        } else if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 32 : 16;
        }
        if ((i1 & 384) == 0) {
            // When colour is defaulted the slot becomes 128 without comparing the passed value,
            // and the defaults block clears it again.
            currentRecomposeScope |= (i2 & 4) == 0 && present.changedLong(color) ? 256 : 128;
        }
        TextStyle textStyleValue = textStyle;
        if ((i1 & 3072) == 0) {
            currentRecomposeScope |= (i2 & 8) == 0 && present.changed(textStyle) ? 2048 : 1024;
        }
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 1171) != 1170)) {
            present.startDefaults();
            // On a forced restart the captured colour and style are kept, but their slots are
            // cleared just as on the first run.
            if ((i1 & 1) != 0 && !present.getDefaultsInvalid()) {
                present.skipToGroupEnd();
                if ((i2 & 4) != 0) {
                    currentRecomposeScope &= ~896;
                }
                if ((i2 & 8) != 0) {
                    currentRecomposeScope &= ~7168;
                }
            } else {
                modifierValue = (i2 & 2) != 0 ? EmptyModifier.INSTANCE : modifierValue;
                if ((i2 & 4) != 0) {
                    color = ((ColorPalette) present.consume(ColorSchemes.localColorScheme)).onSurfaceVariant;
                    currentRecomposeScope &= ~896;
                }
                if ((i2 & 8) != 0) {
                    textStyleValue = DesignType.INSTANCE.getLabel(present, 6);
                    currentRecomposeScope &= ~7168;
                }
            }
            present.endDefaults();
            // The flags for text, modifier and colour in bits 1 to 9 pass through as they are; the
            // style's slot moves from bits 10 to 12 into bits 22 to 24 of the second flags int.
            TextViews.text(DalbevikThemeKt.labelCase(text, present, currentRecomposeScope & 14), modifierValue, color,
                    null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyleValue, present,
                    currentRecomposeScope & 1008, currentRecomposeScope << 12 & 29360128 | 24960, 110584);
        } else {
            present.skipToGroupEnd();
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            long finalColor = color;
            TextStyle finalTextStyle = textStyleValue;
            updateScope.block = (restartComposer, changed) -> monoLabelRecompose(text, finalModifier, finalColor,
                    finalTextStyle, i1, i2, (Composer) restartComposer, (Integer) changed);
        }
    }

    private static final Unit monoLabelRecompose(
            String text,
            Modifier modifier,
            long color,
            TextStyle textStyle,
            int i1,
            int i2, Composer composer, int i3) {
        MonoLabel_cf5BqRc(text, modifier, color, textStyle, composer,
                ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Draws a circular key of diameter size, by default 40 dp, style ALU and enabled, centred in a
     * clickable box of at least 48 by 48 dp with a ripple of radius size / 2 and the label as
     * content description. In the Dalbevik design an ALU key draws only its icon, in
     * onSurfaceVariant at full alpha or at 38 % when disabled. Otherwise the colours come from
     * keyColors and keyEdge adds the classic bottom strip.
     */
    public static final void RoundKey_au3_HiA(
            ImageVector icon,
            String label,
            Action action,
            Modifier modifier,
            KeyStyle keyStyle,
            boolean enabled,
            float size,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startRestartGroup(-1132331704);
        int currentRecomposeScope;
        if ((i1 & 6) == 0) {
            currentRecomposeScope = (present.changed(icon) ? 4 : 2) | i1;
        } else {
            currentRecomposeScope = i1;
        }
        if ((i1 & 48) == 0) {
            currentRecomposeScope |= present.changed(label) ? 32 : 16;
        }
        if ((i1 & 384) == 0) {
            currentRecomposeScope |= present.changedInstance(action) ? 256 : 128;
        }
        Modifier modifierValue = modifier;
        if ((i2 & 8) != 0) {
            currentRecomposeScope |= 3072;
        } else if ((i1 & 3072) == 0) {
            currentRecomposeScope |= present.changed(modifier) ? 2048 : 1024;
        }
        if ((i2 & 16) != 0) {
            currentRecomposeScope |= 24576;
        } else if ((i1 & 24576) == 0) {
            currentRecomposeScope |= present.changedInt(keyStyle == null ? -1 : keyStyle.ordinal()) ? 16384 : 8192;
        }
        if ((i2 & 32) != 0) {
            currentRecomposeScope |= 196608;
        } else if ((i1 & 196608) == 0) {
            currentRecomposeScope |= present.changedBoolean(enabled) ? 131072 : 65536;
        }
        if ((i2 & 64) != 0) {
            currentRecomposeScope |= 1572864;
        } else if ((i1 & 1572864) == 0) {
            currentRecomposeScope |= present.changedFloat(size) ? 1048576 : 524288;
        }
        KeyStyle style;
        if (present.shouldExecute(currentRecomposeScope & 1, (currentRecomposeScope & 599187) != 599186)) {
            EmptyModifier keyModifier = EmptyModifier.INSTANCE;
            if ((i2 & 8) != 0) {
                modifierValue = keyModifier;
            }
            if ((i2 & 16) != 0) {
                style = KeyStyle.ALU;
            } else {
                style = keyStyle;
            }
            if ((i2 & 32) != 0) {
                enabled = true;
            }
            if ((i2 & 64) != 0) {
                size = 40.0F;
            }
            // Shifting by 12 moves keyStyle's slot, bits 13 to 15, and enabled's, bits 16 to 18,
            // into keyColors' first two slots; mask 126 keeps just those six bits.
            ValuePair keyColors = keyColors(style, enabled, (Composer) present, currentRecomposeScope >> 12 & 126, 0);
            long keyBase = ((Density) keyColors.first).value;
            long contentColor = ((Density) keyColors.second).value;
            DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
            boolean isDalbevikDesign = DalbevikThemeKt.isDalbevikDesign(present, 0);
            // plain round key: transparent body with the icon in the surface content colour
            boolean plainAlu = isDalbevikDesign && style == KeyStyle.ALU;
            if (plainAlu) {
                keyBase = Density.TRANSPARENT;
            }
            // Each branch opens its own replace group and the single end after the if closes
            // whichever one was opened, so the colour scheme is read inside its own group.
            if (plainAlu) {
                present.startReplaceGroup(-1544021570);
                contentColor = Density.copyAlpha(
                        ((ColorPalette) present.consume(ColorSchemes.localColorScheme)).onSurfaceVariant,
                        enabled ? 1.0F : 0.38F);
            } else {
                present.startReplaceGroup(-1544019700);
            }
            present.end(false);
            PositionAlignment center = LayoutConstants.center;
            // The 48 dp minimums keep the tap target at least 48 dp across even for the 40 dp
            // default circle, which the box centres inside it.
            Modifier clickableModifier = Clickables.clickableWithIndication(
                    Sizes.sizeIn(modifierValue, 48.0F, 48.0F, 0.0F, 12), null, Ripples.ripple(size / 2.0F, 4), enabled,
                    new SemanticRole(0), action, 8);
            // A changed label, 32 in bits 4 to 6, rebuilds the semantics lambda so it captures the
            // new text.
            boolean labelChanged = (currentRecomposeScope & 112) == 32;
            Object labelSemantics = present.rememberedValue();
            if (labelChanged || labelSemantics == ComposerConstants.EMPTY) {
                labelSemantics = (BodyBuilder) receiver -> applyLabelStyleContent(label, (SemanticsReceiver) receiver);
                present.updateRememberedValue(labelSemantics);
            }
            Modifier semanticsModifier = SemanticsModifiers.semantics(clickableModifier, false,
                    (BodyBuilder) labelSemantics);
            BoxMeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(center, false);
            int keyBoxKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap layoutLocals = present.currentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(present, semanticsModifier);
            present.startReusableNode();
            boolean inserting = present.inserting;
            NodeConstructor nodeConstructor = NodeFactories.layoutNode;
            if (inserting) {
                present.createNode(nodeConstructor);
            } else {
                present.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
            NodeUpdater.set(present, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalMap;
            NodeUpdater.set(present, setLocalMap, layoutLocals);
            Integer keyHash = keyBoxKey;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            NodeUpdater.set(present, setKeyHash, keyHash);
            NodeUpdater.applyKeyHash(present);
            NodeSetter setModifier = LayoutConstants.setModifier;
            NodeUpdater.set(present, setModifier, boxModifier);
            Modifier circleModifier = Sizes.size(keyModifier, size);
            RoundedShape circle = Shapes.circle;
            // The head is sized, clipped to a circle, filled with keyBase, given the classic ALU
            // border when enabled, then passed to keyEdge with style's and enabled's slots moved
            // from bits 13 to 18 into bits 4 to 9.
            Modifier frontEdge = keyEdge(Backgrounds.background(DrawModifiers.clip(circleModifier, circle), keyBase,
                    Motion.rectangleShape)
                    .then(style == KeyStyle.ALU && enabled && !isDalbevikDesign
                            ? CommonFunctions.border(keyModifier, 1.0F, localDesignColors.getAluKeyBorder_0d7_KjU(),
                                    circle)
                            : keyModifier), style, enabled, (Composer) present, currentRecomposeScope >> 9 & 1008, 0);
            BoxMeasurePolicy headPolicy = BoxLayout.boxMeasurePolicy(center, false);
            int headKey = Long.hashCode(present.compoundKeyHash);
            LocalValueMap headLocals = present.currentCompositionLocalMap();
            Modifier drawHeadModifier = ModifierMaterializer.materialize(present, frontEdge);
            present.startReusableNode();
            if (present.inserting) {
                present.createNode(nodeConstructor);
            } else {
                present.useNode();
            }
            NodeUpdater.set(present, setMeasurePolicy, headPolicy);
            NodeUpdater.set(present, setLocalMap, headLocals);
            NodeKeyHelper.setKeyHash(headKey, present, setKeyHash, present);
            NodeUpdater.set(present, setModifier, drawHeadModifier);
            // The icon is 22 dp on the plain Dalbevik ALU key and 20 dp otherwise.
            IconViews.icon(null, icon, contentColor, Sizes.size(keyModifier, plainAlu ? 22.0F : 20.0F),
                    currentRecomposeScope & 14 | 48, present, 0);
            // Closes the head box node, then the outer box node.
            present.end(true);
            present.end(true);
        } else {
            present.skipToGroupEnd();
            style = keyStyle;
        }
        RestartScope updateScope = present.endRestartGroup();
        if (updateScope != null) {
            Modifier finalModifier = modifierValue;
            KeyStyle finalStyle = style;
            boolean finalEnabled = enabled;
            float finalSize = size;
            updateScope.block = (restartComposer, changed) -> roundKeyRecompose(icon, label, action, finalModifier,
                    finalStyle, finalEnabled, finalSize, i1, i2, (Composer) restartComposer, (Integer) changed);
        }
    }

    /**
     * Sets the label as the key's content description, the only text this icon-only key exposes to
     * accessibility.
     */
    private static final Unit applyLabelStyleContent(String label, SemanticsReceiver receiver) {
        Semantics.setContentDescription(label, receiver);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry: re-enters RoundKey with bit 0 of i1 set through updateChangedFlags and the
     * original i2.
     */
    private static final Unit roundKeyRecompose(
            ImageVector icon,
            String label,
            Action action,
            Modifier modifier,
            KeyStyle keyStyle,
            boolean enabled,
            float size,
            int i1,
            int i2, Composer composer, int i3) {
        RoundKey_au3_HiA(icon, label, action, modifier,
                keyStyle, enabled, size,
                composer, ChangedFlags.updateChangedFlags(i1 | 1), i2);
        return Unit.INSTANCE;
    }

    /**
     * Public delegate to displayTransitionSpec: true gives displaySwitch, false gives no
     * animation.
     */
    public static EnterExitPair displayTransition(boolean animatedContent, TransitionScope scope) {
        return displayTransitionSpec(animatedContent, scope);
    }

    /**
     * Public delegate to DotProgress's restart entry.
     */
    public static Unit restartDotProgress(float progress, long color, Modifier modifier, int i1, int i2,
            Composer composer, int i3) {
        return updateDotProgressRecompose(progress, color, modifier, i1, i2, composer, i3);
    }

    /**
     * Public delegate to the slide-in offset, one third of the height: 60 gives 20.
     */
    public static int slideInOffset(int height) {
        return scaleSwitchPositiveValue(height);
    }

    /**
     * Public delegate to FitText's restart entry.
     */
    public static Unit restartFitText(String text, TextStyle textStyle, long color, Modifier modifier, int i1,
            Composer composer, int i2) {
        return fitTextRecompose(text, textStyle, color, modifier, i1, composer, i2);
    }

    /**
     * The Dalbevik design uses the default switch colours. Classic uses a fixed thumb colour,
     * primary for the leading slots, and a track colour that depends on whether the design colours
     * are dark.
     */
    public static final ToggleColors deviceSwitchColors(Composer composer, int i) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startReplaceGroup(-219974437);
        if (DalbevikThemeKt.isDalbevikDesign(present, 0)) {
            present.startReplaceGroup(861709417);
            ToggleColors defaultColors = ToggleDefaults.defaultColors(present);
            // Closes the inner group, then the outer one, before returning, so the Dalbevik path
            // leaves groups balanced like the classic path.
            present.end(false);
            present.end(false);
            return defaultColors;
        }
        present.startReplaceGroup(861738247);
        present.end(false);
        ColorPalette palette = (ColorPalette) present.consume(ColorSchemes.localColorScheme);
        long thumbColor = AnimatedContents.colorOf(4294177776L);
        // The classic track is a fixed colour when the design colours are dark and outlineVariant
        // otherwise.
        long trackColor = ((DesignColors) present.consume(DesignColorsKt.getLocalDesignColors())).isDark()
                ? AnimatedContents.colorOf(4282006070L)
                : palette.outlineVariant;
        long primary = palette.primary;
        // thumbColor goes to the first and fifth colour arguments, primary to the second to
        // fourth, and trackColor to the sixth and seventh; the remaining colours are passed as
        // zero.
        ToggleColors switchColors = ToggleDefaults.colors(thumbColor, primary, primary, primary, thumbColor, trackColor,
                trackColor, 0L, 0L, 0L, 0L, 0L, present, 65408);
        present.end(false);
        return switchColors;
    }

    /**
     * Maps a tone to the display text colour: POSITIVE to ledGreen, ACCENT to displayLit, NEUTRAL
     * to displayDim, and ERROR by design. ledColor uses the same tones, matching POSITIVE and
     * ACCENT but giving ledRed for ERROR and no colour for NEUTRAL.
     */
    public static final long displayColor(StatusTone statusTone, Composer composer, int i) {
        CompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        ComposerImpl present = (ComposerImpl) composer;
        DesignColors colors = (DesignColors) present.consume(localDesignColors);
        long color;
        switch (statusTone) {
            case POSITIVE:
                color = colors.getLedGreen_0d7_KjU();
                break;
            case ACCENT:
                color = colors.getDisplayLit_0d7_KjU();
                break;
            case NEUTRAL:
                color = colors.getDisplayDim_0d7_KjU();
                break;
            case ERROR:
                // ERROR text is white in the Dalbevik design and onGraphite in classic.
                if (DalbevikThemeKt.isDalbevikDesign(present, 0)) {
                    color = Density.WHITE;
                    break;
                }
                color = colors.getOnGraphite_0d7_KjU();
                break;
            // Reached only by a tone outside the four cases; it calls noWhenBranchMatched and
            // returns 0 if that call returns.
            default:
                EasingFunctions.noWhenBranchMatched();
                return 0L;
        }
        return color;
    }

    /**
     * Enter fades in over 420 ms after a 140 ms delay and slides over 420 ms from one third of the
     * height, both with emphasized decelerate. Exit fades out and slides to minus one third over
     * 210 ms with emphasized accelerate. A 60 px line enters from offset 20 and leaves towards
     * -20, so the old and new lines move in the same direction from opposite sides.
     */
    private static final EnterExitPair displaySwitch() {
        DalbevikMotion motion = DalbevikMotion.INSTANCE;
        TweenAnimation fadeOutSpec = AnimationSpecs.tween(210, 0, motion.getEmphasizedAccelerate(), 2);
        EasingCurve emphasizedDecelerate = motion.getEmphasizedDecelerate();
        EnterAnimation enter = Transitions.fadeIn(new TweenAnimation(DISPLAY_SWITCH_MILLIS, 140, emphasizedDecelerate), 2)
                .plus(Transitions.slideInVertically(
                        AnimationSpecs.tween(DISPLAY_SWITCH_MILLIS, 0, motion.getEmphasizedDecelerate(), 2),
                        (BodyBuilder) height -> scaleSwitchPositiveValue((Integer) height)));
        ExitAnimation exit = Transitions.fadeOut(fadeOutSpec, 2).plus(Transitions.slideOutVertically(
                AnimationSpecs.tween(210, 0, motion.getEmphasizedAccelerate(), 2),
                (BodyBuilder) height -> scaleSwitchNegativeValue((Integer) height)));
        return new EnterExitPair(enter, exit);
    }

    /**
     * Integer division truncates: 50 gives 16.
     */
    private static final int scaleSwitchPositiveValue(int height) {
        return height / 3;
    }

    /**
     * Negates before dividing, and Java truncates towards zero, so 50 gives -16, mirroring the
     * enter offset.
     */
    private static final int scaleSwitchNegativeValue(int height) {
        return -height / 3;
    }

    /**
     * Public delegate to the animated switch's content key.
     */
    public static Object displayLineKey(DisplayLine displayLine) {
        return lineKeyValue(displayLine);
    }

    /**
     * The order differs from deviceKeyRecompose: icon comes first here and moves to fifth place in
     * the call.
     */
    public static Unit restartDeviceKey(ImageVector icon, String text, Action action, Modifier modifier,
            KeyStyle keyStyle, boolean enabled, float height, int i1, int i2, Composer composer, int i3) {
        return deviceKeyRecompose(text, action, modifier, keyStyle, icon, enabled, height,
                i1, i2, composer, i3);
    }

    /**
     * Public delegate to the slide-out offset: 60 gives -20.
     */
    public static int slideOutOffset(int height) {
        return scaleSwitchNegativeValue(height);
    }

    /**
     * Public delegate that draws the 3 dp bottom strip in the given colour.
     */
    public static Unit drawKeyEdge(long color, DrawingScope drawScope) {
        return drawKeyEdgeContent(color, drawScope);
    }

    /**
     * Public delegate that sets the round key's content description.
     */
    public static Unit roundKeySemantics(String label, SemanticsReceiver receiver) {
        return applyLabelStyleContent(label, receiver);
    }

    /**
     * Returns a pair of body colour (first) and content colour (second) for a key. Enabled keys
     * get one pair per style, taken from the colour scheme in Dalbevik and mostly from the design
     * colours in classic; disabled keys get one pair for every style. i2 value 2 defaults enabled
     * to true.
     */
    public static final ValuePair keyColors(
            KeyStyle keyStyle,
            boolean enabled,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startReplaceGroup(884364570);
        if ((i2 & 2) != 0) {
            enabled = true;
        }
        ColorPalette palette = (ColorPalette) present.consume(ColorSchemes.localColorScheme);
        DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
        ValuePair keyPair;
        if (DalbevikThemeKt.isDalbevikDesign(present, 0)) {
            if (enabled) {
                ValuePair stylePair;
                switch (keyStyle) {
                    case SIGNAL:
                        stylePair = new ValuePair(new Density(palette.primary), new Density(palette.onPrimary));
                        break;
                    case GRAPHITE:
                        stylePair = new ValuePair(new Density(palette.primaryContainer),
                                new Density(palette.onPrimaryContainer));
                        break;
                    case ALU:
                        stylePair = new ValuePair(new Density(localDesignColors.getTile_0d7_KjU()),
                                new Density(palette.onSurface));
                        break;
                    case DANGER:
                        stylePair = new ValuePair(new Density(palette.errorContainer),
                                new Density(palette.onErrorContainer));
                        break;
                    default:
                        EasingFunctions.noWhenBranchMatched();
                        return null;
                }
                // Each early return closes the replace group first so the group stays balanced.
                present.end(false);
                return stylePair;
            }
            // Disabled Dalbevik keys use onSurface at 10 % for the body and 38 % for the content.
            keyPair = new ValuePair(new Density(Density.copyAlpha(palette.onSurface, 0.1F)),
                    new Density(Density.copyAlpha(palette.onSurface, 0.38F)));
        } else {
            if (enabled) {
                ValuePair stylePair;
                switch (keyStyle) {
                    case SIGNAL:
                        stylePair = new ValuePair(new Density(palette.primary), new Density(palette.onPrimary));
                        break;
                    case GRAPHITE:
                        // Classic GRAPHITE has a graphiteKey body with dark design colours and the
                        // scheme's inverseSurface with light ones, with onGraphite content either
                        // way.
                        stylePair = new ValuePair(
                                new Density(localDesignColors.isDark()
                                        ? localDesignColors.getGraphiteKey_0d7_KjU()
                                        : palette.inverseSurface),
                                new Density(localDesignColors.getOnGraphite_0d7_KjU()));
                        break;
                    case ALU:
                        stylePair = new ValuePair(new Density(localDesignColors.getAluKey_0d7_KjU()),
                                new Density(palette.onSurface));
                        break;
                    case DANGER:
                        stylePair = new ValuePair(new Density(localDesignColors.getLedRed_0d7_KjU()),
                                new Density(Density.WHITE));
                        break;
                    default:
                        EasingFunctions.noWhenBranchMatched();
                        return null;
                }
                present.end(false);
                return stylePair;
            }
            // Classic disabled keys: an outlineVariant body with onSurfaceVariant content.
            keyPair = new ValuePair(new Density(palette.outlineVariant), new Density(palette.onSurfaceVariant));
        }
        present.end(false);
        return keyPair;
    }

    /**
     * The Dalbevik design returns the modifier untouched. Classic draws a darker strip behind the
     * key's bottom edge: 6 % black when disabled, the ALU edge colour for ALU, solid black for
     * GRAPHITE, and 18 % black otherwise.
     */
    public static final Modifier keyEdge(
            Modifier modifier,
            KeyStyle keyStyle,
            boolean enabled,
            Composer composer,
            int i1,
            int i2) {
        ComposerImpl present = (ComposerImpl) composer;
        present.startReplaceGroup(152193867);
        // i2 value 1 defaults the style to SIGNAL and value 2 defaults enabled to true.
        if ((i2 & 1) != 0) {
            keyStyle = KeyStyle.SIGNAL;
        }
        if ((i2 & 2) != 0) {
            enabled = true;
        }
        if (DalbevikThemeKt.isDalbevikDesign(present, 0)) {
            present.end(false);
            return modifier;
        }
        DesignColors localDesignColors = (DesignColors) present.consume(DesignColorsKt.getLocalDesignColors());
        long edgeColor;
        if (!enabled) {
            edgeColor = Density.copyAlpha(Density.BLACK, 0.06F);
        } else if (keyStyle == KeyStyle.ALU) {
            edgeColor = localDesignColors.getAluKeyEdge_0d7_KjU();
        } else if (keyStyle == KeyStyle.GRAPHITE) {
            edgeColor = Density.BLACK;
        } else {
            edgeColor = Density.copyAlpha(Density.BLACK, 0.18F);
        }
        // The draw lambda is remembered per edge colour, so a style or enabled change that keeps
        // the same colour reuses it.
        boolean stateChanged = present.changedLong(edgeColor);
        Object drawBlock = present.rememberedValue();
        if (stateChanged || drawBlock == ComposerConstants.EMPTY) {
            drawBlock = (BodyBuilder) scope -> drawKeyEdgeContent(edgeColor, (DrawingScope) scope);
            present.updateRememberedValue(drawBlock);
        }
        // drawBehind is appended to the chain the caller built, after its clip and fill.
        Modifier edgeModifier = DrawModifiers.drawBehind(modifier, (BodyBuilder) drawBlock);
        present.end(false);
        return edgeModifier;
    }

    /**
     * Fills a full-width strip 3 dp tall flush with the bottom; the height comes from the low 32
     * bits of the packed size and the width from the high 32. A key 240 px wide and 112 px tall at
     * density 2 gets stroke 6 px, top 106 px, and a rect from (0, 106) of 240 by 6 px.
     */
    private static final Unit drawKeyEdgeContent(long color, DrawingScope drawScope) {
        float stroke = drawScope.toPx(3.0F);
        float top = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) - stroke;
        long left = Float.floatToRawIntBits(0.0F);
        DrawingScope.drawRectDefault(drawScope, color, Float.floatToRawIntBits(top) & 0xffffffffL | left << 32,
                (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) << 32
                        | 0xffffffffL & Float.floatToRawIntBits(stroke), 0.0F, 0, 120);
        return Unit.INSTANCE;
    }

    /**
     * Maps a tone to the LED colour, boxed so NEUTRAL can return null; null makes Led draw the
     * unlit disc and turns off its blink.
     */
    private static final Density ledColor(
            StatusTone statusTone,
            Composer composer,
            int i) {
        CompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        DesignColors colors = (DesignColors) ((ComposerImpl) composer).consume(localDesignColors);
        Density led;
        switch (statusTone) {
            case POSITIVE: {
                long ledGreen = colors.getLedGreen_0d7_KjU();
                led = new Density(ledGreen);
                break;
            }
            case ACCENT: {
                long displayLit = colors.getDisplayLit_0d7_KjU();
                led = new Density(displayLit);
                break;
            }
            case NEUTRAL: {
                led = null;
                break;
            }
            case ERROR: {
                long ledRed = colors.getLedRed_0d7_KjU();
                led = new Density(ledRed);
                break;
            }
            default: {
                EasingFunctions.noWhenBranchMatched();
                return null;
            }
        }
        return led;
    }

    /**
     * Public delegate to MonoLabel's restart entry.
     */
    public static Unit restartMonoLabel(String text, Modifier modifier, long color, TextStyle textStyle, int i1,
            int i2, Composer composer, int i3) {
        return monoLabelRecompose(text, modifier, color, textStyle, i1, i2, composer, i3);
    }

    /**
     * Public delegate that draws an LED disc and, for a non-null colour, its glow.
     */
    public static Unit drawLed(float size, Density color, DesignColors colors, DrawingScope drawScope) {
        return drawLedRingContent(size, color, colors, drawScope);
    }

    /**
     * Public delegate that sets the clamped progress semantics.
     */
    public static Unit progressSemantics(Float progress, SemanticsReceiver receiver) {
        return applyDisplayProgressStyle(progress, receiver);
    }

    /**
     * Public delegate that draws content plus the top shade band.
     */
    public static Unit drawDisplayGlow(ContentDrawingScope scope) {
        return drawDisplayGlowContent(scope);
    }

    /**
     * Public delegate to RoundKey's restart entry, with the same argument order as
     * roundKeyRecompose.
     */
    public static Unit restartRoundKey(ImageVector icon, String label, Action action, Modifier modifier,
            KeyStyle keyStyle, boolean enabled, float size, int i1, int i2, Composer composer, int i3) {
        return roundKeyRecompose(icon, label, action,
                modifier, keyStyle, enabled, size,
                i1, i2, composer, i3);
    }
}
