/*
 * Renders tile controls (action, choice, stepper, switch and toggle tiles plus a progress fill
 * bar) and the containers that arrange them: card, group and grid. Each tile function first fills
 * bit-packed dirty words with per-parameter comparison results. It skips its body when nothing
 * changed, resolves default arguments from a bit mask, and emits layout nodes through one
 * create-or-reuse sequence. It then registers a restart block that calls it again with the force
 * bit set. Containers first run the caller's content against a new TileCardScope to collect Label
 * and Line parts, then walk those parts and hand each tile a weight modifier and a corner shape
 * chosen from its neighbours. rememberCompactTileLines measures each item's widest word, works out
 * how many tiles per line could still show it, lets lineSizes choose the split by dynamic
 * programming, and remembers the sizes until the text, width, limit, theme or density change.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.R;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.MotionKt;
import de.dalbevik.design.theme.DalbevikThemeKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionContentLambda;
import unnamed.AlphaModifiers;
import unnamed.ArrangementLambda;
import unnamed.Arrangements;
import unnamed.AutoTextSize;
import unnamed.BoxAlignment;
import unnamed.BoxKit;
import unnamed.BoxPolicy;
import unnamed.CardLayoutRestartLambda;
import unnamed.CollectionKit;
import unnamed.ColorAnimation;
import unnamed.ColorMath;
import unnamed.ColorPalette;
import unnamed.ColorSchemeLocal;
import unnamed.ColorValue;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.CommonKit;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposableLambdas;
import unnamed.ComposeCalls;
import unnamed.ComposerDefaults;
import unnamed.ControlKit;
import unnamed.DescriptionSemanticsLambda;
import unnamed.DpValue;
import unnamed.DrawModifiers;
import unnamed.Empties;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.Failures;
import unnamed.FillBarRestartLambda;
import unnamed.FloatRange;
import unnamed.GroupContentLambda;
import unnamed.GroupLayoutRestartLambda;
import unnamed.HapticClickLambda;
import unnamed.HapticFeedbackHandle;
import unnamed.HapticFeedbackImpl;
import unnamed.HapticToggleLambda;
import unnamed.HorizontalAlignment;
import unnamed.IconCache;
import unnamed.IconComponents;
import unnamed.IntStepIterator;
import unnamed.KeyHashes;
import unnamed.Lambda0;
import unnamed.Lambda1;
import unnamed.Lambda2;
import unnamed.Lambda3;
import unnamed.Lambda4;
import unnamed.LayoutKit;
import unnamed.ListKit;
import unnamed.ListUtils;
import unnamed.LocalProviders;
import unnamed.LocalValues;
import unnamed.MiscKit;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructor;
import unnamed.NodeFactories;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PathClose;
import unnamed.PathHorizontalTo;
import unnamed.PathMoveTo;
import unnamed.PathRelativeHorizontalTo;
import unnamed.PathRelativeVerticalTo;
import unnamed.PlatformLocals;
import unnamed.ProgressRange;
import unnamed.ProgressSemanticsLambda;
import unnamed.ProvidableLocal;
import unnamed.RecomposeHelpers;
import unnamed.RectShape;
import unnamed.ResourceStrings;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RowContentScope;
import unnamed.RowPolicies;
import unnamed.RowPolicy;
import unnamed.ScreenDensity;
import unnamed.SelectableModifiers;
import unnamed.SemanticRole;
import unnamed.SemanticsHelpers;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.ShapeFactory;
import unnamed.ShapeSpec;
import unnamed.SharedLambda;
import unnamed.SizeModifiers;
import unnamed.SolidFill;
import unnamed.SpacedArrangement;
import unnamed.Spacers;
import unnamed.StateValue;
import unnamed.StaticLocal;
import unnamed.StepperClickLambda;
import unnamed.StepperIconLambda;
import unnamed.StepperTileRestartLambda;
import unnamed.SwitchControls;
import unnamed.SwitchTileRestartLambda;
import unnamed.TextAlignment;
import unnamed.TextComponents;
import unnamed.TextMeasurerLike;
import unnamed.TextSplit;
import unnamed.TextStyleSpec;
import unnamed.ThemeAccess;
import unnamed.ToggleModifiers;
import unnamed.TripleRestartLambda;
import unnamed.TypeScale;
import unnamed.TypographyLocal;
import unnamed.UiComposer;
import unnamed.UiComposerImpl;
import unnamed.UiConstants;
import unnamed.UiModifier;
import unnamed.UnitHelpers;
import unnamed.UnitValue;
import unnamed.ValuePair;
import unnamed.VectorBuilder;
import unnamed.VectorDefaults;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightModifier;

/**
 * Holds only static members: the tile composables, their private bodies, public one-line
 * forwarders to those bodies, the Plan record and the line-planning helpers.
 */
public final class TilesKt {
    private static final float CIRCLE_ALPHA = 0.2F;
    private static final float DISABLED_ALPHA = 0.38F;
    private static final float FILL_TRACK_ALPHA = 0.14F;
    private static final float ICON_SHARE = 0.5F;
    private static final float SUMMARY_ALPHA = 0.78F;
    private static final float TOGGLE_CIRCLE_ALPHA = 0.16F;
    /**
     * Shared 16 by 6 dp symmetric padding built on the empty modifier; getCardSpacing returns this
     * single instance, so every caller gets the same spacing object.
     */
    private static final UiModifier CardSpacing = LayoutKit.paddingSymmetric(EmptyModifier.INSTANCE, 16.0F, 6.0F);
    /**
     * Composition local that TileGroupLayout sets to the theme's card color around a group's
     * parts; getLocalTileContainer exposes it, and its fallback comes from the factory passed in
     * the static block.
     */
    private static final ProvidableLocal LocalTileContainer;
    /**
     * Inset in dp between the card edge and its content in TileCardLayout; the same amount is
     * subtracted from the group corner radius to get the corner of tiles nested inside the card.
     */
    private static final float TILE_CARD_PADDING;
    /**
     * Gap in dp both between lines and between tiles inside a line in TileGridLayout.
     */
    private static final float TILE_GRID_GAP;
    private static final float CHOICE_CIRCLE;
    /**
     * Minimum height of SwitchTile and of compact ActionTiles that are neither stacked nor dense.
     */
    private static final float SWITCH_MIN_HEIGHT;
    private static final float TOGGLE_CIRCLE;
    private static final float ROW_CHOICE_CIRCLE;
    /**
     * Minimum height of ToggleTile.
     */
    private static final float TOGGLE_MIN_HEIGHT;
    /**
     * Minimum height of row-style ChoiceTiles and of non-compact ActionTiles.
     */
    private static final float TILE_MIN_HEIGHT;
    /**
     * Minimum height of ActionTiles that are stacked (prominent plus compact) or dense-compact.
     */
    private static final float BUTTON_MIN_HEIGHT;
    private static final float COMPACT_PADDING;
    private static final float COMPACT_ICON;
    private static final float COMPACT_ICON_GAP;
    /**
     * Width in dp reserved per compact tile for its padding, icon and gap;
     * rememberCompactTileLines subtracts it from each tile's share of the width before comparing
     * the rest with the widest word.
     */
    private static final float COMPACT_CHROME;
    /**
     * Minimum height of stacked ChoiceTiles and of StepperTile.
     */
    private static final float STACKED_MIN_HEIGHT;
    /**
     * Smallest font size the auto-sized title of a stacked ChoiceTile may shrink to, 11 sp, set in
     * the static block.
     */
    private static final long STACKED_MIN_TEXT;

    static {
        // The factory and a byte flag go to StaticLocal; values provided later by TileGroupLayout
        // override the factory's value for the group's content only.
        TilesKt$LocalTileContainer$1 factory = TilesKt$LocalTileContainer$1.INSTANCE;
        LocalTileContainer = new StaticLocal(factory, (byte) 1);
        TILE_CARD_PADDING = 6.0F;
        TILE_GRID_GAP = 8.0F;
        CHOICE_CIRCLE = 48.0F;
        SWITCH_MIN_HEIGHT = 56.0F;
        TOGGLE_CIRCLE = 36.0F;
        ROW_CHOICE_CIRCLE = 40.0F;
        TOGGLE_MIN_HEIGHT = 64.0F;
        TILE_MIN_HEIGHT = 52.0F;
        BUTTON_MIN_HEIGHT = 48.0F;
        COMPACT_PADDING = 10.0F;
        COMPACT_ICON = 20.0F;
        COMPACT_ICON_GAP = 8.0F;
        COMPACT_CHROME = 48.0F;
        STACKED_MIN_HEIGHT = 64.0F;
        STACKED_MIN_TEXT = UnitHelpers.sp(11);
    }

    /**
     * Public entry to the private ToggleTile state-description body: it writes the given
     * description onto the semantics receiver and returns the unit value.
     */
    public static UnitValue toggleTileSemantics(String description, SemanticsReceiver receiver) {
        return ToggleTile$lambda$1$0(description, receiver);
    }

    /**
     * Draws a clickable tile in one of three layouts: non-compact (leading above the text in a
     * column), compact (a row of leading, text and optional trailing) and stacked, which is
     * prominent plus compact and centers the row. The first ten parameters have comparison slots
     * in changed, the last five in changed1, and defaults has one bit per defaultable parameter,
     * from 8 for modifier up to 0x4000 for dense.
     */
    public static final void ActionTile(String title, Lambda0 onClick, ShapeSpec shape, UiModifier modifier, ImageVector icon,
            Lambda3 iconContent, String summary, boolean prominent, boolean compact, boolean destructive, boolean enabled,
            boolean iconInCircle, Lambda2 trailing, Float progress, boolean dense, UiComposer composer, int changed,
            int changed1, int defaults) {
        // Slot n of a dirty word starts at bit 3n+1, and bit 0 is the force flag. A slot the
        // caller left at 0 is filled by asking the composer, which yields 4 when the value differs
        // from last time and 2 when it is the same.
        int dirty = changed;
        int dirty1 = changed1;
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
        NodeSetter setLocals = UiConstants.SET_LOCALS;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        HorizontalAlignment start = UiConstants.START;
        VerticalArrangement top = Arrangements.TOP;
        Integer textFlags = 48;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1078682649);
        Integer leadingFlags = 6;
        int flag4 = 4;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        }
        int flag16 = 16;
        // Lambda parameters are compared by instance with changedInstance rather than by equality.
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 32 : 16;
        }
        int flag128 = 128;
        int dirtyFlags = (changed & 0x180) == 0 ? dirty | (composerImpl.changed(shape) ? 256 : 128) : dirty;
        // A set default bit fills the slot with both code bits (0xc00 for modifier in slot 3), so
        // the parameter is not compared and counts like an unchanged slot in the skip test below.
        int defaultModifier = defaults & 8;
        int flag1024 = 1024;
        if (defaultModifier != 0) {
            dirtyFlags |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirtyFlags |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        int defaultIcon = defaults & 0x10;
        int flag8192 = 8192;
        if (defaultIcon != 0) {
            dirtyFlags |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirtyFlags |= composerImpl.changed(icon) ? 16384 : 8192;
        }
        int defaultIconContent = defaults & 0x20;
        if (defaultIconContent != 0) {
            dirtyFlags |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirtyFlags |= composerImpl.changedInstance(iconContent) ? 131072 : 65536;
        }
        int defaultSummary = defaults & 0x40;
        if (defaultSummary != 0) {
            dirtyFlags |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirtyFlags |= composerImpl.changed(summary) ? 1048576 : 524288;
        }
        int defaultProminent = defaults & 0x80;
        if (defaultProminent != 0) {
            dirtyFlags |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirtyFlags |= composerImpl.changed(prominent) ? 8388608 : 4194304;
        }
        int defaultCompact = defaults & 0x100;
        if (defaultCompact != 0) {
            dirtyFlags |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirtyFlags |= composerImpl.changed(compact) ? 67108864 : 33554432;
        }
        int defaultDestructive = defaults & 0x200;
        if (defaultDestructive != 0) {
            dirtyFlags |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirtyFlags |= composerImpl.changed(destructive) ? 536870912 : 268435456;
        }
        // enabled is the first parameter in changed1, so its codes sit in bits 1 and 2 of that
        // second word, just as title's do in the first.
        int defaultEnabled = defaults & 0x400;
        if (defaultEnabled != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            // flag4 holds 4, the changed code; 2 marks an unchanged value, as in the first word.
            dirty1 = changed1 | (!composerImpl.changed(enabled) ? 2 : flag4);
        }
        int defaultIconInCircle = defaults & 0x800;
        if (defaultIconInCircle != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changed(iconInCircle) ? 32 : flag16;
        }
        // iconInCircle, trailing, progress and dense take slots 1 to 4 of the second word; a
        // default bit fills the slot with both code bits as before.
        int defaultTrailing = defaults & 0x1000;
        int dirtyTrailing;
        if (defaultTrailing != 0) {
            dirtyTrailing = dirty1 | 0x180;
        } else {
            dirtyTrailing = (changed1 & 0x180) == 0 ? dirty1 | (composerImpl.changedInstance(trailing) ? 256 : flag128) : dirty1;
        }
        int defaultProgress = defaults & 0x2000;
        int dirtyProgress;
        if (defaultProgress != 0) {
            dirtyProgress = dirtyTrailing | 0xc00;
        } else {
            dirtyProgress = (changed1 & 0xc00) == 0 ? dirtyTrailing | (composerImpl.changed(progress) ? 2048 : flag1024) : dirtyTrailing;
        }
        int defaultDense = defaults & 0x4000;
        int dirtyDense;
        if (defaultDense != 0) {
            dirtyDense = dirtyProgress | 0x6000;
        } else {
            dirtyDense = (changed1 & 0x6000) == 0 ? dirtyProgress | (composerImpl.changed(dense) ? 16384 : flag8192) : dirtyProgress;
        }
        Lambda2 trailingOut;
        String summaryOut;
        ImageVector iconOut;
        Lambda3 iconContentOut;
        Float progressOut;
        UiModifier modifierOut;
        // The body runs when bit 0 is set or when any slot in either word lacks the unchanged
        // code. 306783378 and 9362 are the all-unchanged patterns for the ten slots of the first
        // word and the five of the second, so a skip needs every parameter unchanged or defaulted.
        if (composerImpl.shouldExecute(dirtyFlags & 1, (dirtyFlags & 0x12492493) != 306783378 || (dirtyDense & 0x2493) != 9362)) {
            // Default resolution: modifier becomes the empty modifier; icon, iconContent, summary,
            // trailing and progress become null; prominent, compact, destructive and dense become
            // false; enabled and iconInCircle become true.
            UiModifier empty = EmptyModifier.INSTANCE;
            if (defaultModifier != 0) {
                modifierOut = empty;
            } else {
                modifierOut = modifier;
            }
            ImageVector iconValue;
            if (defaultIcon != 0) {
                iconValue = null;
            } else {
                iconValue = icon;
            }
            Lambda3 iconContentValue;
            if (defaultIconContent != 0) {
                iconContentValue = null;
            } else {
                iconContentValue = iconContent;
            }
            String summaryValue = defaultSummary != 0 ? null : summary;
            if (defaultProminent != 0) {
                prominent = false;
            }
            if (defaultCompact != 0) {
                compact = false;
            }
            if (defaultDestructive != 0) {
                destructive = false;
            }
            enabled = defaultEnabled != 0 ? true : enabled;
            boolean inCircleValue = defaultIconInCircle != 0 ? true : iconInCircle;
            if (defaultTrailing != 0) {
                trailingOut = null;
            } else {
                trailingOut = trailing;
            }
            Float progressValue = defaultProgress != 0 ? null : progress;
            if (defaultDense != 0) {
                dense = false;
            }
            // Palette from the color-scheme local; it feeds the circle and icon colors here and is
            // captured by the text lambda for the title, summary and error colors.
            ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL);
            // Base container color from TileDefaults; it paints the tile background and is the
            // backdrop the circle tint is blended over.
            long containerColor_WaAFU9c = TileDefaults.INSTANCE.containerColor_WaAFU9c(composerImpl, 6);
            boolean stacked;
            // Stacked applies only when prominent and compact are both set; compact alone or
            // prominent alone never stacks.
            if (prominent && compact) {
                stacked = true;
            } else {
                stacked = false;
            }
            boolean denseCompact;
            // Dense has an effect only on compact tiles that are not prominent; it then selects
            // smaller padding, gap, icon size, minimum height and text styles.
            if (dense && compact && !prominent) {
                denseCompact = true;
            } else {
                denseCompact = false;
            }
            long circleColor;
            if (destructive) {
                circleColor = palette.errorContainer;
            } else {
                // Primary at 20% alpha is composited over the container color, giving the tint as
                // it appears on the tile; destructive tiles use errorContainer instead, and their
                // icon uses onErrorContainer.
                circleColor = ColorMath.compositeOver(ColorValue.withAlpha(palette.primary, 0.2F), containerColor_WaAFU9c);
            }
            long iconColor;
            if (destructive) {
                iconColor = palette.onErrorContainer;
            } else {
                iconColor = palette.primary;
            }
            // Circle diameter: 56 dp when prominent, else 40 dp when compact, else 44 dp; an icon
            // drawn inside the circle is half that size.
            float circleSize = prominent ? 56.0F : compact ? 40.0F : 44.0F;
            int hasLeading;
            // With neither an icon nor icon content, the leading slot and the spacer after it are
            // left out completely in both layouts.
            if (iconValue == null && iconContentValue == null) {
                hasLeading = 0;
            } else {
                hasLeading = 1;
            }
            // The leading lambda captures copies of the resolved values because Java lambdas need
            // effectively final locals; the outer variables are then reassigned from these copies.
            ImageVector leadingIcon = iconValue;
            Lambda3 leadingContent = iconContentValue;
            boolean leadingInCircle = inCircleValue;
            boolean leadingDense = denseCompact;
            long leadingIconColor = iconColor;
            float leadingCircleSize = circleSize;
            long leadingCircleColor = circleColor;
            Lambda2 leadingLambda = (arg0, arg1) -> actionTileLeading(leadingInCircle, leadingDense, leadingIcon,
                    leadingContent, leadingIconColor, leadingCircleSize, leadingCircleColor, (UiComposer) arg0,
                    (Integer) arg1);
            // Writing the resolved values back means the restart block below captures what the
            // body actually used rather than the raw arguments.
            iconInCircle = leadingInCircle;
            iconOut = leadingIcon;
            iconContentOut = leadingContent;
            // The leading lambda is wrapped in a holder under a fixed key; it draws through
            // actionTileLeading when invoked with flag value 6 in either layout.
            ComposableLambdaHolder leading = ComposableLambdas.rememberLambda(-335976463, leadingLambda, composerImpl);
            boolean textStacked = stacked;
            Float textProgress = progressValue;
            boolean textDense = denseCompact;
            String textSummary = summaryValue;
            boolean textProminent = prominent;
            boolean textDestructive = destructive;
            // The text lambda receives its alignment at each call site: code 3 for stacked and
            // prominent layouts and code 5 otherwise; everything else it needs is captured here.
            Lambda3 contentLambda = (arg0, arg1, arg2) -> actionTileContent(textStacked, textProminent, textDense,
                    textDestructive, palette, title, textSummary, textProgress, (TextAlignment) arg0, (UiComposer) arg1,
                    (Integer) arg2);
            boolean stackedFinal = textStacked;
            prominent = textProminent;
            boolean denseFinal = textDense;
            destructive = textDestructive;
            progressOut = textProgress;
            ComposableLambdaHolder content = ComposableLambdas.rememberLambda(827221171, contentLambda, composerImpl);
            // Order matters: clip to the shape so the background is painted inside it, add the
            // click handler with role 0 and the enabled flag, apply the minimum height, then dim
            // to 38% alpha when disabled. Minimum height is 48 dp for stacked or dense-compact
            // tiles, 56 dp for other compact tiles and 52 dp for non-compact ones.
            UiModifier tileModifier = AlphaModifiers.alpha(SizeModifiers.heightIn(CommonKit.clickable(
                    DrawModifiers.background(ControlKit.clip(modifierOut, shape), containerColor_WaAFU9c,
                            LayoutKit.RECTANGLE), enabled, null, new SemanticRole(0), onClick, 10),
                    !stackedFinal && !denseFinal ? compact ? SWITCH_MIN_HEIGHT : TILE_MIN_HEIGHT : BUTTON_MIN_HEIGHT,
                    0.0F, 2), enabled ? 1.0F : 0.38F);
            // Gap between leading and text in compact rows: 10 dp by default, 8 dp when dense, 14
            // dp when the icon sits in a circle; dense is checked first, so a dense circled tile
            // gets 8 dp.
            float iconGap = 10.0F;
            NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
            float horizontalPadding = 12.0F;
            // Compact layout: one row of optional leading, the text column and optional trailing
            // content.
            if (compact) {
                composerImpl.startReplaceGroup(-86282440);
                // Horizontal padding is 10 dp when dense and 12 dp otherwise; vertical padding is
                // 8 dp in both cases.
                UiModifier paddedModifier = LayoutKit.paddingSymmetric(tileModifier,
                        denseFinal ? COMPACT_PADDING : horizontalPadding, 8.0F);
                VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
                // Stacked rows center their children horizontally while other rows start-align
                // them; every child is centered vertically.
                RowPolicy rowPolicy = RowPolicies.rowPolicy(stackedFinal ? Arrangements.CENTER : Arrangements.START,
                        centerVertically, composerImpl, 48);
                // Each layout node follows the same sequence: capture the compound key hash and
                // current locals, materialize the modifier, create the node on first insertion or
                // reuse it, and set measure policy, locals, key hash and modifier before emitting
                // children.
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues locals = composerImpl.currentLocals();
                UiModifier materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl, setLocals, locals);
                KeyHashes.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, materialized);
                // Each conditional opens a replace group with its own key in both branches, so the
                // composer can tell which branch ran before and replace that content when the
                // branch flips.
                if (hasLeading != 0) {
                    composerImpl.startReplaceGroup(-1124842625);
                    leading.invoke(composerImpl, leadingFlags);
                    if (denseFinal) {
                        iconGap = COMPACT_ICON_GAP;
                    } else if (iconInCircle) {
                        iconGap = 14.0F;
                    }
                    Spacers.spacer(composerImpl, SizeModifiers.width(empty, iconGap));
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1124507236);
                    composerImpl.end(false);
                }
                // Stacked: the text column wraps its content, so the row's centered arrangement
                // centers the text and leading together.
                if (stackedFinal) {
                    composerImpl.startReplaceGroup(-1124478406);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl, 0);
                    int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues innerLocals = composerImpl.currentLocals();
                    UiModifier innerModifier = ModifierMaterializer.materialize(composerImpl, empty);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, innerLocals);
                    KeyHashes.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl);
                    NodeUpdater.set(composerImpl, setModifier, innerModifier);
                    content.invoke(new TextAlignment(3), composerImpl, textFlags);
                    composerImpl.end(true);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-1124406362);
                    // Weight 1 with fill gives the text column all width left over, which keeps
                    // the trailing content at the end of the row.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composerImpl, 0);
                    int innerKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues innerLocals = composerImpl.currentLocals();
                    UiModifier innerModifier = ModifierMaterializer.materialize(composerImpl, weight);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                    NodeUpdater.set(composerImpl, setLocals, innerLocals);
                    KeyHashes.setKeyHash(innerKeyHash, composerImpl, setKeyHash, composerImpl);
                    NodeUpdater.set(composerImpl, setModifier, innerModifier);
                    content.invoke(new TextAlignment(5), composerImpl, textFlags);
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
                // Trailing content follows an 8 dp spacer; its flags come from the trailing slot
                // of the second word (bits 7 to 9) shifted down by 6 into bits 1 to 3.
                if (trailingOut != null) {
                    composerImpl.startReplaceGroup(-1124286299);
                    Spacers.spacer(composerImpl, SizeModifiers.width(empty, 8.0F));
                    // invokeThenEnd runs the trailing lambda and then closes the replace group
                    // opened just above with end(false).
                    ComposeCalls.invokeThenEnd(dirtyDense >> 6 & 0xe, trailingOut, composerImpl, false);
                } else {
                    composerImpl.startReplaceGroup(-1124202692);
                    composerImpl.end(false);
                }
                // end(true) closes the row node; end(false) closes the compact branch's replace
                // group.
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // Non-compact layout: a column with 14 dp horizontal padding and 18 dp vertical
                // padding when prominent or 12 dp otherwise; prominent tiles center their children
                // horizontally.
                composerImpl.startReplaceGroup(-85317007);
                UiModifier paddedModifier = LayoutKit.paddingSymmetric(tileModifier, 14.0F, prominent ? 18.0F : 12.0F);
                ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top,
                        prominent ? UiConstants.CENTER_HORIZONTALLY : start, composerImpl, 6);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues locals = composerImpl.currentLocals();
                UiModifier materialized = ModifierMaterializer.materialize(composerImpl, paddedModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composerImpl, setLocals, locals);
                KeyHashes.setKeyHash(keyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, materialized);
                if (hasLeading != 0) {
                    composerImpl.startReplaceGroup(-611308655);
                    leading.invoke(composerImpl, leadingFlags);
                    // Gap below the leading content: 12 dp for prominent tiles and 10 dp
                    // otherwise.
                    Spacers.spacer(composerImpl, SizeModifiers.height(empty, prominent ? 12.0F : 10.0F));
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-611201023);
                    composerImpl.end(false);
                }
                // Prominent tiles use text alignment code 3 and others code 5, matching the
                // centered or start column chosen above.
                int textAlign = prominent ? 3 : 5;
                content.invoke(new TextAlignment(textAlign), composerImpl, textFlags);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            // The summary output is read back from the copy captured by the text lambda; the other
            // outputs were set while the body ran.
            summaryOut = textSummary;
        } else {
            // Skipped: nothing is emitted, and the restart block receives the caller's raw
            // arguments; since defaults is passed along as well, a later run resolves the same
            // defaults again.
            composerImpl.skipToGroupEnd();
            modifierOut = modifier;
            iconOut = icon;
            iconContentOut = iconContent;
            summaryOut = summary;
            trailingOut = trailing;
            progressOut = progress;
        }
        // A non-null scope lets this call be restarted on its own; the block calls
        // restartActionTile with the original change words and defaults, and that path sets the
        // force bit.
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            UiModifier restartModifier = modifierOut;
            ImageVector restartIcon = iconOut;
            Lambda3 restartIconContent = iconContentOut;
            String restartSummary = summaryOut;
            boolean restartProminent = prominent;
            boolean restartCompact = compact;
            boolean restartDestructive = destructive;
            boolean restartEnabled = enabled;
            boolean restartInCircle = iconInCircle;
            Lambda2 restartTrailing = trailingOut;
            Float restartProgress = progressOut;
            boolean restartDense = dense;
            restartScope.block = (arg0, arg1) -> restartActionTile(title, onClick, shape, restartModifier, restartIcon,
                    restartIconContent, restartSummary, restartProminent, restartCompact, restartDestructive,
                    restartEnabled, restartInCircle, restartTrailing, restartProgress, restartDense, changed, changed1,
                    defaults, (UiComposer) arg0, (Integer) arg1);
        }
    }

    /**
     * Leading content for ActionTile: a tinted circle holding custom content or an icon at half
     * the circle size, or a bare icon when no circle applies.
     */
    private static final UnitValue ActionTile$lambda$0(boolean inCircle, boolean dense, ImageVector icon,
            Lambda3 iconContent, long iconColor, float circleSize, long circleColor, UiComposer composer, int changed) {
        // Skips only when bit 0 is clear and the first slot holds the unchanged code.
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The circle is drawn when a circle is wanted on a non-dense tile, and also whenever
            // icon content is given or the icon is null; a bare icon appears only for a plain icon
            // without content when the tile is dense or the circle is turned off.
            if (inCircle && !dense || icon == null || iconContent != null) {
                composerImpl.startReplaceGroup(-1800765302);
                // Size first, then clip to a circle, then fill with the circle color, so the fill
                // is round and exactly circleSize wide.
                UiModifier circleModifier = DrawModifiers.background(
                        ControlKit.clip(SizeModifiers.size(empty, circleSize), ShapeFactory.CIRCLE), circleColor,
                        LayoutKit.RECTANGLE);
                BoxPolicy boxPolicy = BoxKit.boxPolicy(UiConstants.CENTER, false);
                int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues locals = composerImpl.currentLocals();
                UiModifier materialized = ModifierMaterializer.materialize(composerImpl, circleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(NodeFactories.CONSTRUCTOR);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, boxPolicy);
                NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
                Integer keyHashValue = keyHash;
                NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
                NodeUpdater.updateKeyHash(composerImpl);
                NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
                // Custom content takes precedence over the icon and receives the circle size as a
                // DpValue so it can size itself to it.
                if (iconContent != null) {
                    composerImpl.startReplaceGroup(-1865787812);
                    iconContent.invoke(new DpValue(circleSize), composerImpl, 0);
                    composerImpl.end(false);
                } else if (icon != null) {
                    composerImpl.startReplaceGroup(-1865678382);
                    // Icon at half the circle: 44 dp gives 22 dp, 56 dp gives 28 dp and 40 dp
                    // gives 20 dp.
                    IconComponents.icon(null, icon, iconColor, SizeModifiers.size(empty, circleSize * 0.5F), 48,
                            composerImpl, 0);
                    composerImpl.end(false);
                } else {
                    // With neither icon nor content the circle is drawn empty; ActionTile only
                    // invokes this lambda when one of the two is present.
                    composerImpl.startReplaceGroup(-1865559621);
                    composerImpl.end(false);
                }
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1800909607);
                // Bare icon: 20 dp when dense and 22 dp otherwise, tinted with the icon color.
                IconComponents.icon(null, icon, iconColor, SizeModifiers.size(empty, dense ? COMPACT_ICON : 22.0F), 48,
                        composerImpl, 0);
                composerImpl.end(false);
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Text block of ActionTile: title, optional summary and optional progress bar, with styles
     * picked from the layout flags passed in.
     */
    private static final UnitValue ActionTile$lambda$1(boolean stacked, boolean prominent, boolean dense,
            boolean destructive, ColorPalette palette, String title, String summary, Float progress,
            TextAlignment textAlign, UiComposer composer, int changed) {
        // The alignment's slot is filled from a comparison of its int value when the caller left
        // it empty.
        if ((changed & 6) == 0) {
            int alignValue = textAlign.value;
            changed |= ((UiComposerImpl) composer).changed(alignValue) ? 4 : 2;
        }
        // Skips only when the force bit is clear and the first two slots both hold the unchanged
        // code.
        boolean shouldRun = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            TextStyleSpec titleStyle;
            // Title style precedence: stacked uses labelLarge, then prominent titleMedium, then
            // dense titleSmall, else bodyLarge; a prominent compact tile is stacked and therefore
            // uses labelLarge, not titleMedium.
            if (stacked) {
                composerImpl.startReplaceGroup(390599549);
                titleStyle = ThemeAccess.typography(composerImpl).labelLarge;
                composerImpl.end(false);
            } else if (prominent) {
                composerImpl.startReplaceGroup(390601598);
                titleStyle = ThemeAccess.typography(composerImpl).titleMedium;
                composerImpl.end(false);
            } else if (dense) {
                composerImpl.startReplaceGroup(390603709);
                titleStyle = ThemeAccess.typography(composerImpl).titleSmall;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(390605628);
                titleStyle = ThemeAccess.typography(composerImpl).bodyLarge;
                composerImpl.end(false);
            }
            // Destructive tiles show the title in the palette's error color and others in
            // onSurface.
            long titleColor = destructive ? palette.error : palette.onSurface;
            // Only the alignment slot of this lambda's flags is forwarded to the text calls.
            int alignFlags = changed & 0xe;
            TextComponents.text(title, null, titleColor, null, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, 0, alignFlags, 130042);
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // The summary uses bodySmall with 1 dp top padding when dense and bodyMedium with 2 dp
            // otherwise, in onSurfaceVariant, with the same alignment as the title.
            if (summary != null) {
                composerImpl.startReplaceGroup(-775937047);
                TextStyleSpec summaryStyle;
                // Both style branches open a group and share the one end(false) after them.
                if (dense) {
                    composerImpl.startReplaceGroup(390614492);
                    summaryStyle = ThemeAccess.typography(composerImpl).bodySmall;
                } else {
                    composerImpl.startReplaceGroup(390615773);
                    summaryStyle = ThemeAccess.typography(composerImpl).bodyMedium;
                }
                composerImpl.end(false);
                long summaryColor = palette.onSurfaceVariant;
                TextComponents.text(summary, LayoutKit.paddingEachDefaults(empty, 0.0F, dense ? 1.0F : 2.0F, 0.0F, 0.0F, 13),
                        summaryColor, null, 0L, null, 0L, textAlign, 0L, 0, false, 0, 0, null, summaryStyle,
                        composerImpl, 0, alignFlags, 130040);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-775613841);
                composerImpl.end(false);
            }
            // A non-null progress adds a full-width FillBar, 6 dp below when dense and 8 dp
            // otherwise; the Float is unboxed for the call, and FillBar clamps it to 0..1.
            if (progress != null) {
                composerImpl.startReplaceGroup(390623142);
                FillBar(progress, SizeModifiers.fillMaxWidth(
                        LayoutKit.paddingEachDefaults(empty, 0.0F, dense ? 6.0F : 8.0F, 0.0F, 0.0F, 13), 1.0F),
                        composerImpl, 0);
            } else {
                composerImpl.startReplaceGroup(-775504721);
            }
            // Closes whichever progress group was opened in the branch above.
            composerImpl.end(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for ActionTile: ORing 1 into the first word sets bit 0, the force flag every
     * body passes to shouldExecute, so the re-run does not skip.
     */
    private static final UnitValue ActionTile$lambda$4(String title, Lambda0 onClick, ShapeSpec shape,
            UiModifier modifier, ImageVector icon, Lambda3 iconContent, String summary, boolean prominent,
            boolean compact, boolean destructive, boolean enabled, boolean iconInCircle, Lambda2 trailing,
            Float progress, boolean dense, int changed, int changed1, int defaults, UiComposer composer,
            int forced) {
        ActionTile(title, onClick, shape, modifier, icon, iconContent, summary, prominent, compact, destructive,
                enabled, iconInCircle, trailing, progress, dense, composer,
                RecomposeHelpers.updateChangedFlags(changed | 1), RecomposeHelpers.updateChangedFlags(changed1),
                defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to the private TileGroupLayout restart body.
     */
    public static UnitValue restartTileGroupLayout(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, int changed, UiComposer composer, int forced) {
        return TileGroupLayout$lambda$1(title, modifier, scope, action, changed, composer, forced);
    }

    /**
     * Public forwarder to the body that marks a semantics receiver as a heading.
     */
    public static UnitValue tileTitleSemantics(SemanticsReceiver receiver) {
        return TileTitle$lambda$0$0$0(receiver);
    }

    /**
     * Draws a selectable tile whose colors animate with selection, either as a row (icon, title,
     * summary) or stacked (icon above an auto-sized title). Slots in order: title, selected,
     * onClick, shape, modifier, icon, stacked, enabled, iconInCircle, summary; defaults bits 0x10
     * to 0x200 mark modifier through summary.
     */
    public static final void ChoiceTile(String title, boolean selected, Lambda0 onClick, ShapeSpec shape,
            UiModifier modifier, ImageVector icon, boolean stacked, boolean enabled, boolean iconInCircle,
            String summary, UiComposer composer, int changed, int defaults) {
        int dirty = changed;
        VerticalArrangement top = Arrangements.TOP;
        BoxAlignment center = UiConstants.CENTER;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-853779603);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(shape) ? 2048 : 1024;
        }
        int defaultModifier = defaults & 0x10;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        int defaultIcon = defaults & 0x20;
        // iconValue holds the raw icon in every branch; its default of null is applied only once
        // the body runs.
        ImageVector iconValue;
        if (defaultIcon != 0) {
            dirty |= 0x30000;
            iconValue = icon;
        } else if ((0x30000 & changed) == 0) {
            iconValue = icon;
            dirty |= composerImpl.changed(icon) ? 131072 : 65536;
        } else {
            iconValue = icon;
        }
        int defaultStacked = defaults & 0x40;
        if (defaultStacked != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composerImpl.changed(stacked) ? 1048576 : 524288;
        }
        int defaultEnabled = defaults & 0x80;
        if (defaultEnabled != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 8388608 : 4194304;
        }
        int defaultInCircle = defaults & 0x100;
        if (defaultInCircle != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(iconInCircle) ? 67108864 : 33554432;
        }
        int defaultSummary = defaults & 0x200;
        if (defaultSummary != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(summary) ? 536870912 : 268435456;
        }
        String summaryOut;
        UiModifier modifierOut;
        // The body runs unless the force bit is clear and all ten slots hold the unchanged code or
        // are defaulted.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            UiModifier empty = EmptyModifier.INSTANCE;
            if (defaultModifier != 0) {
                modifierOut = empty;
            } else {
                modifierOut = modifier;
            }
            String noSummary = null;
            // Defaults: null icon, not stacked, enabled, no circle and no summary; unlike
            // ActionTile, iconInCircle defaults to false here.
            iconValue = defaultIcon != 0 ? null : iconValue;
            if (defaultStacked != 0) {
                stacked = false;
            }
            enabled = defaultEnabled != 0 ? true : enabled;
            if (defaultInCircle != 0) {
                iconInCircle = false;
            }
            summaryOut = defaultSummary == 0 ? summary : noSummary;
            // Haptics handle from the platform local; the remembered click handler uses it.
            HapticFeedbackHandle haptics = (HapticFeedbackHandle) composerImpl.consume(PlatformLocals.HAPTIC_FEEDBACK);
            // The selected slot (bits 4 to 6) is shifted down by 3 into the first slot for
            // tileColors.
            ValuePair colors = tileColors(selected, composerImpl, dirty >> 3 & 0xe);
            long containerColor = ((ColorValue) colors.first).value;
            long contentColor = ((ColorValue) colors.second).value;
            long primary = ((ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL)).primary;
            long iconTint;
            // The icon takes the content color only when selected and not in a circle; circled
            // icons and unselected icons use primary.
            if (selected && !iconInCircle) {
                iconTint = contentColor;
            } else {
                iconTint = primary;
            }
            // The circle fill animates to the content color when selected and to primary at 20%
            // alpha otherwise, using the emphasized motion spec under the label tileCircle.
            StateValue circleColor = ColorAnimation.animateColor(
                    selected ? contentColor : ColorValue.withAlpha(primary, 0.2F),
                    MotionKt.emphasizedSpec(0, composerImpl, 0, 1), "tileCircle", composerImpl, 384, 8);
            UiModifier clipped = ControlKit.clip(modifierOut, shape);
            RectShape rect = LayoutKit.RECTANGLE;
            UiModifier withBackground = DrawModifiers.background(clipped, containerColor, rect);
            SemanticRole role = new SemanticRole(3);
            // The remembered click handler is rebuilt when the haptics instance changes or
            // onClick's slot holds the changed code (256 in bits 7 to 9); otherwise the selectable
            // modifier receives the same handler object on each run.
            boolean invalid = composerImpl.changedInstance(haptics) | (dirty & 0x380) == 256;
            Object clickHandler = composerImpl.rememberedValue();
            if (invalid || clickHandler == ComposerDefaults.EMPTY) {
                clickHandler = new HapticClickLambda(haptics, onClick, (byte) 19);
                composerImpl.updateRememberedValue(clickHandler);
            }
            // Order: clip, background, selectable with role 3, minimum height (64 dp stacked, 52
            // dp otherwise), 38% alpha when disabled, then padding. Padding is 4 by 12 dp for
            // stacked tiles with a circle, 4 by 8 dp for other stacked tiles and 14 by 8 dp in
            // rows.
            UiModifier tileModifier = LayoutKit.paddingSymmetric(AlphaModifiers.alpha(SizeModifiers.heightIn(
                    SelectableModifiers.selectable(withBackground, selected, enabled, role, (Lambda0) clickHandler, 8),
                    stacked ? STACKED_MIN_HEIGHT : TILE_MIN_HEIGHT, 0.0F, 2), enabled ? 1.0F : 0.38F),
                    stacked ? 4.0F : 14.0F, stacked && iconInCircle ? 12.0F : 8.0F);
            // Box alignment: rows sit at center-start; stacked tiles with an icon align to
            // top-center, and stacked tiles without one are centered.
            BoxPolicy boxPolicy = BoxKit.boxPolicy(
                    !stacked ? UiConstants.CENTER_START : iconValue != null ? UiConstants.TOP_CENTER : center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = UiConstants.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // Stacked layout: a column centered horizontally holding icon, title and summary.
            if (stacked) {
                composerImpl.startReplaceGroup(317374107);
                ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, UiConstants.CENTER_HORIZONTALLY,
                        composerImpl, 48);
                int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues columnLocals = composerImpl.currentLocals();
                UiModifier columnModifier = ModifierMaterializer.materialize(composerImpl, empty);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composerImpl, setLocals, columnLocals);
                KeyHashes.setKeyHash(columnKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, columnModifier);
                // A circled icon sits in a 48 dp circle filled with the animated color, as a 24 dp
                // icon with an 8 dp gap below; an uncircled icon is 24 dp with a 4 dp gap.
                if (iconValue != null && iconInCircle) {
                    composerImpl.startReplaceGroup(1231843857);
                    UiModifier circleModifier = DrawModifiers.background(
                            ControlKit.clip(SizeModifiers.size(empty, CHOICE_CIRCLE), ShapeFactory.CIRCLE),
                            ChoiceTile$lambda$0(circleColor), rect);
                    BoxPolicy circlePolicy = BoxKit.boxPolicy(center, false);
                    int circleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues circleLocals = composerImpl.currentLocals();
                    UiModifier circleMaterialized = ModifierMaterializer.materialize(composerImpl, circleModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, circlePolicy);
                    NodeUpdater.set(composerImpl, setLocals, circleLocals);
                    KeyHashes.setKeyHash(circleKeyHash, composerImpl, setKeyHash, composerImpl);
                    NodeUpdater.set(composerImpl, setModifier, circleMaterialized);
                    // The icon's flags reuse the caller's comparison for icon, shifted from slot 5
                    // (bits 16 to 18) down by 15 bits, combined with the fixed bits 0x1b0.
                    IconComponents.icon(null, iconValue, iconTint, SizeModifiers.size(empty, 24.0F),
                            dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.height(empty, 8.0F));
                    composerImpl.end(false);
                } else if (iconValue != null) {
                    composerImpl.startReplaceGroup(1232193165);
                    IconComponents.icon(null, iconValue, iconTint, SizeModifiers.size(empty, 24.0F),
                            dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                    Spacers.spacer(composerImpl, SizeModifiers.height(empty, 4.0F));
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1232363262);
                    composerImpl.end(false);
                }
                StaticLocal typographyLocal = TypographyLocal.LOCAL;
                // The title auto-sizes between STACKED_MIN_TEXT and the labelLarge font size in
                // 0.25 em steps, with alignment code 3, in the content color.
                TextStyleSpec labelStyle = ((TypeScale) composerImpl.consume(typographyLocal)).labelLarge;
                long minText = STACKED_MIN_TEXT;
                long maxText = ((TypeScale) composerImpl.consume(typographyLocal)).labelLarge.spanStyle.fontSize;
                long textStep = UnitHelpers.em(0.25);
                TextComponents.text(title, null, contentColor, new AutoTextSize(minText, maxText, textStep), 0L, null,
                        0L, new TextAlignment(3), 0L, 0, false, 1, 0, null, labelStyle, composerImpl, dirty & 0xe, 27648,
                        105458);
                // The summary is bodySmall at 78% of the content color with 4 dp padding; its
                // flags take the summary slot from bits 28 to 30, shifted down by 27.
                if (summaryOut != null) {
                    composerImpl.startReplaceGroup(1232932763);
                    TextStyleSpec summaryStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodySmall;
                    long summaryColor = ColorValue.withAlpha(contentColor, 0.78F);
                    TextComponents.text(summaryOut, LayoutKit.paddingSymmetricDefaults(empty, 4.0F, 0.0F, 2),
                            summaryColor, null, 0L, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null,
                            summaryStyle, composerImpl, dirty >> 27 & 0xe | 0x30, 0, 130040);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1233261022);
                    composerImpl.end(false);
                }
                composerImpl.end(true);
                composerImpl.end(false);
            } else {
                // Row layout: optional icon, then a column with title and summary.
                composerImpl.startReplaceGroup(318937840);
                VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
                int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues rowLocals = composerImpl.currentLocals();
                UiModifier rowModifier = ModifierMaterializer.materialize(composerImpl, empty);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                NodeUpdater.set(composerImpl, setLocals, rowLocals);
                KeyHashes.setKeyHash(rowKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, rowModifier);
                // Row circles are smaller than stacked ones: a 40 dp circle with a 20 dp icon and
                // a 14 dp gap; uncircled icons are 24 dp with a 12 dp gap.
                if (iconValue != null && iconInCircle) {
                    composerImpl.startReplaceGroup(1428754294);
                    UiModifier circleModifier = DrawModifiers.background(
                            ControlKit.clip(SizeModifiers.size(empty, ROW_CHOICE_CIRCLE), ShapeFactory.CIRCLE),
                            ChoiceTile$lambda$0(circleColor), rect);
                    BoxPolicy circlePolicy = BoxKit.boxPolicy(center, false);
                    int circleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues circleLocals = composerImpl.currentLocals();
                    UiModifier circleMaterialized = ModifierMaterializer.materialize(composerImpl, circleModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, circlePolicy);
                    NodeUpdater.set(composerImpl, setLocals, circleLocals);
                    KeyHashes.setKeyHash(circleKeyHash, composerImpl, setKeyHash, composerImpl);
                    NodeUpdater.set(composerImpl, setModifier, circleMaterialized);
                    IconComponents.icon(null, iconValue, iconTint, SizeModifiers.size(empty, 20.0F),
                            dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                    composerImpl.end(true);
                    Spacers.spacer(composerImpl, SizeModifiers.width(empty, 14.0F));
                    composerImpl.end(false);
                } else if (iconValue != null) {
                    composerImpl.startReplaceGroup(1429107446);
                    IconComponents.icon(null, iconValue, iconTint, SizeModifiers.size(empty, 24.0F),
                            dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                    Spacers.spacer(composerImpl, SizeModifiers.width(empty, 12.0F));
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1429277543);
                    composerImpl.end(false);
                }
                ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, UiConstants.START, composerImpl, 0);
                int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues textLocals = composerImpl.currentLocals();
                UiModifier textModifier = ModifierMaterializer.materialize(composerImpl, empty);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
                NodeUpdater.set(composerImpl, setLocals, textLocals);
                KeyHashes.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, textModifier);
                StaticLocal typographyLocal = TypographyLocal.LOCAL;
                // Title in bodyLarge and the content color; the summary follows in bodyMedium at
                // 78% of the content color.
                TextComponents.text(title, null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 2, 0, null,
                        ((TypeScale) composerImpl.consume(typographyLocal)).bodyLarge, composerImpl, dirty & 0xe, 24576,
                        114682);
                if (summaryOut != null) {
                    composerImpl.startReplaceGroup(-386630678);
                    TextStyleSpec summaryStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodyMedium;
                    TextComponents.text(summaryOut, null, ColorValue.withAlpha(contentColor, 0.78F), null, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, null, summaryStyle, composerImpl, dirty >> 27 & 0xe, 0, 131066);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(-386509871);
                    composerImpl.end(false);
                }
                // Closes the text column, the row and the row branch's replace group; the outer
                // box is closed after the if.
                composerImpl.end(true);
                composerImpl.end(true);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            modifierOut = modifier;
            summaryOut = summary;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            UiModifier restartModifier = modifierOut;
            // The restart block captures the icon after default resolution, together with the
            // other resolved values.
            ImageVector restartIcon = iconValue;
            boolean restartStacked = stacked;
            boolean restartEnabled = enabled;
            boolean restartInCircle = iconInCircle;
            String restartSummary = summaryOut;
            restartScope.block = (arg0, arg1) -> restartChoiceTile(title, selected, onClick, shape, restartModifier,
                    restartIcon, restartStacked, restartEnabled, restartInCircle, restartSummary, changed, defaults,
                    (UiComposer) arg0, (Integer) arg1);
        }
    }

    /**
     * Reads the animated circle color's current value; it is called while the modifier is built,
     * so the read happens during composition.
     */
    private static final long ChoiceTile$lambda$0(StateValue state) {
        return ((ColorValue) state.getValue()).value;
    }

    /**
     * Click handler body: performs haptic feedback of type 26, then calls onClick, so the feedback
     * comes before the caller's action.
     */
    private static final UnitValue ChoiceTile$lambda$1$0(HapticFeedbackHandle haptics, Lambda0 onClick) {
        ((HapticFeedbackImpl) haptics).perform(26);
        onClick.invoke();
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for ChoiceTile: bit 0 is set in the change word so the re-run is forced.
     */
    private static final UnitValue ChoiceTile$lambda$3(String title, boolean selected, Lambda0 onClick,
            ShapeSpec shape, UiModifier modifier, ImageVector icon, boolean stacked, boolean enabled,
            boolean iconInCircle, String summary, int changed, int defaults, UiComposer composer, int forced) {
        ChoiceTile(title, selected, onClick, shape, modifier, icon, stacked, enabled, iconInCircle, summary, composer,
                RecomposeHelpers.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to the TileCardLayout restart body.
     */
    public static UnitValue restartTileCardLayout(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, int changed, int defaults, UiComposer composer, int forced) {
        return TileCardLayout$lambda$1(title, modifier, scope, action, changed, defaults, composer, forced);
    }

    /**
     * Public forwarder to the ToggleTile change body: haptic feedback, then the callback with the
     * new value.
     */
    public static UnitValue onToggleTileChange(HapticFeedbackHandle haptics, Lambda1 onCheckedChange, boolean checked) {
        return ToggleTile$lambda$0$0(haptics, onCheckedChange, checked);
    }

    /**
     * Draws a 6 dp pill-shaped track with a primary fill whose width is the clamped fraction, and
     * publishes that fraction as progress semantics.
     */
    private static final void FillBar(float fraction, UiModifier modifier, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1966380525);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(fraction) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL);
            // Clamped to 0..1: 1.3 draws a full bar and -0.2 an empty one.
            float clamped = MiscKit.coerceIn(fraction, 0.0F, 1.0F);
            UiModifier trackHeight = SizeModifiers.height(modifier, 6.0F);
            RoundedShape circle = ShapeFactory.CIRCLE;
            UiModifier clipped = ControlKit.clip(trackHeight, circle);
            // The track color is onSurface at 14% alpha.
            long trackColor = ColorValue.withAlpha(palette.onSurface, 0.14F);
            RectShape rect = LayoutKit.RECTANGLE;
            UiModifier track = DrawModifiers.background(clipped, trackColor, rect);
            // The semantics lambda is rebuilt only when the clamped value changes; 1.2 followed by
            // 1.5 both clamp to 1 and keep the same lambda.
            boolean invalid = composerImpl.changed(clamped);
            Object semanticsLambda = composerImpl.rememberedValue();
            if (invalid || semanticsLambda == ComposerDefaults.EMPTY) {
                semanticsLambda = new ProgressSemanticsLambda(clamped, (byte) 1);
                composerImpl.updateRememberedValue(semanticsLambda);
            }
            UiModifier trackModifier = SemanticsModifiers.semantics(track, false, (Lambda1) semanticsLambda);
            // Top-start alignment anchors the fill at the start edge of the track.
            BoxPolicy boxPolicy = BoxKit.boxPolicy(UiConstants.TOP_START, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, trackModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            // The fill takes the clamped share of the track width and its full 6 dp height,
            // clipped to the same pill shape.
            BoxKit.box(DrawModifiers.background(ControlKit.clip(
                    SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, clamped).then(SizeModifiers.FILL_MAX_HEIGHT),
                    circle), palette.primary, rect), composerImpl, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block keeps the unclamped fraction; clamping is repeated on every run.
            restartScope.block = new FillBarRestartLambda(fraction, modifier, changed, (byte) 2);
        }
    }

    /**
     * Progress semantics: the current value together with the 0..1 range the fraction is clamped
     * to.
     */
    private static final UnitValue FillBar$lambda$0$0(float fraction, SemanticsReceiver receiver) {
        SemanticsHelpers.setProgressRange(receiver, new ProgressRange(fraction, new FloatRange(0.0F, 1.0F), 0));
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for FillBar with the force bit set.
     */
    private static final UnitValue FillBar$lambda$2(float fraction, UiModifier modifier, int changed,
            UiComposer composer, int forced) {
        FillBar(fraction, modifier, composer, RecomposeHelpers.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a row with a decrease button, a weighted title and an increase button; a null callback
     * disables its button and dims its icon. Slots: title, onDecrease, onIncrease, the two labels,
     * shape and modifier; defaults bit 0x40 marks modifier.
     */
    public static final void StepperTile(String title, Lambda0 onDecrease, Lambda0 onIncrease, String decreaseLabel,
            String increaseLabel, ShapeSpec shape, UiModifier modifier, UiComposer composer, int changed,
            int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1334458642);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onDecrease) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onIncrease) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(decreaseLabel) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(increaseLabel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(shape) ? 131072 : 65536;
        }
        int defaultModifier = defaults & 0x40;
        if (defaultModifier != 0) {
            dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changed(modifier) ? 1048576 : 524288;
        }
        UiModifier modifierOut;
        // Mask 0x92493 covers the force bit and all seven slots; 599186 is their all-unchanged
        // pattern.
        if (composerImpl.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            if (defaultModifier != 0) {
                modifierOut = EmptyModifier.INSTANCE;
            } else {
                modifierOut = modifier;
            }
            ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL);
            // Clip, container background, 64 dp minimum height, then 2 dp padding on the outside
            // of the row content.
            UiModifier rowModifier = LayoutKit.paddingSymmetricDefaults(SizeModifiers.heightIn(DrawModifiers.background(
                    ControlKit.clip(modifierOut, shape), TileDefaults.INSTANCE.containerColor_WaAFU9c(composerImpl, 6),
                    LayoutKit.RECTANGLE), STACKED_MIN_HEIGHT, 0.0F, 2), 2.0F, 0.0F, 2);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            // The decrease handler is rebuilt when onDecrease's slot holds the changed code (32 in
            // bits 4 to 6) or nothing has been remembered yet.
            int decreaseChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object decreaseClick = composerImpl.rememberedValue();
            Object emptyMarker = ComposerDefaults.EMPTY;
            if (decreaseChanged != 0 || decreaseClick == emptyMarker) {
                decreaseClick = new StepperClickLambda(onDecrease, (byte) 5);
                composerImpl.updateRememberedValue(decreaseClick);
            }
            Lambda0 decreaseHandler = (Lambda0) decreaseClick;
            // The button is enabled only when a decrease callback exists.
            boolean canDecrease = onDecrease != null;
            // The icon content lambda is built from the decrease label, the callback and the
            // palette and stored under a fixed key.
            ControlKit.iconButton(decreaseHandler, null, canDecrease, null, null, ComposableLambdas.rememberLambda(
                    -1317887504, new StepperIconLambda(decreaseLabel, onDecrease, palette, (byte) 0), composerImpl),
                    composerImpl, 1572864, 58);
            TextStyleSpec labelStyle = ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).labelLarge;
            long titleColor = palette.onSurface;
            // The title takes all width between the two buttons, centered, in labelLarge and
            // onSurface.
            TextComponents.text(title, new WeightModifier(1.0F, true), titleColor, null, 0L, null, 0L,
                    new TextAlignment(3), 0L, 0, false, 2, 0, null, labelStyle, composerImpl, dirty & 0xe, 24576,
                    113656);
            // The increase handler follows the same rule, keyed on onIncrease's slot (256 in bits
            // 7 to 9).
            int increaseChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object increaseClick = composerImpl.rememberedValue();
            if (increaseChanged != 0 || increaseClick == emptyMarker) {
                increaseClick = new StepperClickLambda(onIncrease, (byte) 6);
                composerImpl.updateRememberedValue(increaseClick);
            }
            ControlKit.iconButton((Lambda0) increaseClick, null, onIncrease != null, null, null,
                    ComposableLambdas.rememberLambda(1765878631,
                            new StepperIconLambda(increaseLabel, onIncrease, palette, (byte) 1), composerImpl),
                    composerImpl, 1572864, 58);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            modifierOut = modifier;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block carries the resolved modifier and the original change word and
            // defaults.
            restartScope.block = new StepperTileRestartLambda(title, onDecrease, onIncrease, decreaseLabel,
                    increaseLabel, shape, modifierOut, changed, defaults, (byte) 3);
        }
    }

    /**
     * Decrease handler body: does nothing when no callback was given.
     */
    private static final UnitValue StepperTile$lambda$0$0$0(Lambda0 onDecrease) {
        if (onDecrease != null) {
            onDecrease.invoke();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Decrease icon content: builds the 24 by 24 remove glyph on first use, stores it in IconCache
     * and reuses it afterwards; tint is primary with a callback and onSurfaceVariant without.
     */
    private static final UnitValue StepperTile$lambda$0$1(String label, Lambda0 onDecrease, ColorPalette palette,
            UiComposer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageVector removeIcon = IconCache.outlinedRemove;
            if (removeIcon == null) {
                // The path outlines a bar from x 5 to 19 and y 11 to 13: move to (19, 13), left to
                // x 5, up 2, right 14, down 2, close.
                VectorBuilder builder = new VectorBuilder("Outlined.Remove", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false,
                        96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidFill fill = new SolidFill(ColorValue.BLACK);
                ArrayList nodes = new ArrayList<>(32);
                nodes.add(new PathMoveTo(19.0F, 13.0F));
                nodes.add(new PathHorizontalTo(5.0F));
                nodes.add(new PathRelativeVerticalTo(-2.0F));
                nodes.add(new PathRelativeHorizontalTo(14.0F));
                nodes.add(new PathRelativeVerticalTo(2.0F));
                nodes.add(PathClose.INSTANCE);
                VectorBuilder.addPath(builder, nodes, fill);
                removeIcon = builder.build();
                IconCache.outlinedRemove = removeIcon;
            }
            IconComponents.icon(label, removeIcon, onDecrease != null ? palette.primary : palette.onSurfaceVariant,
                    null, 0, composerImpl, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Increase handler body: does nothing when no callback was given.
     */
    private static final UnitValue StepperTile$lambda$0$2$0(Lambda0 onIncrease) {
        if (onIncrease != null) {
            onIncrease.invoke();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Increase icon content: the add icon from LayoutKit, tinted the same way as the decrease
     * icon.
     */
    private static final UnitValue StepperTile$lambda$0$3(String label, Lambda0 onIncrease, ColorPalette palette,
            UiComposer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            IconComponents.icon(label, LayoutKit.addIcon(),
                    onIncrease != null ? palette.primary : palette.onSurfaceVariant, null, 0, composerImpl, 4);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for StepperTile with the force bit set.
     */
    private static final UnitValue StepperTile$lambda$1(String title, Lambda0 onDecrease, Lambda0 onIncrease,
            String decreaseLabel, String increaseLabel, ShapeSpec shape, UiModifier modifier, int changed,
            int defaults, UiComposer composer, int forced) {
        StepperTile(title, onDecrease, onIncrease, decreaseLabel, increaseLabel, shape, modifier, composer,
                RecomposeHelpers.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a row that toggles as a whole: optional primary icon, title and summary, then a switch
     * showing the checked state. Slots: title, checked, onCheckedChange, shape, modifier, icon,
     * summary, enabled; defaults bits 0x10 to 0x80 mark modifier through enabled.
     */
    public static final void SwitchTile(String title, boolean checked, Lambda1 onCheckedChange, ShapeSpec shape,
            UiModifier modifier, ImageVector icon, String summary, boolean enabled, UiComposer composer, int changed,
            int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(1870627243);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(shape) ? 2048 : 1024;
        }
        int defaultModifier = defaults & 0x10;
        UiModifier modifierOut;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
            modifierOut = modifier;
        } else if ((changed & 0x6000) == 0) {
            modifierOut = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            modifierOut = modifier;
        }
        int defaultIcon = defaults & 0x20;
        ImageVector iconOut;
        if (defaultIcon != 0) {
            dirty |= 0x30000;
            iconOut = icon;
        } else if ((0x30000 & changed) == 0) {
            iconOut = icon;
            dirty |= composerImpl.changed(icon) ? 131072 : 65536;
        } else {
            iconOut = icon;
        }
        int defaultSummary = defaults & 0x40;
        String summaryValue;
        if (defaultSummary != 0) {
            dirty |= 0x180000;
            summaryValue = summary;
        } else if ((0x180000 & changed) == 0) {
            summaryValue = summary;
            dirty |= composerImpl.changed(summary) ? 1048576 : 524288;
        } else {
            summaryValue = summary;
        }
        int defaultEnabled = defaults & 0x80;
        if (defaultEnabled != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 8388608 : 4194304;
        }
        String summaryOut;
        // Mask 0x492493 covers the force bit and the eight slots; 4793490 is their all-unchanged
        // pattern.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x492493) != 4793490)) {
            EmptyModifier empty = EmptyModifier.INSTANCE;
            // Defaults: empty modifier, no icon, no summary, enabled.
            if (defaultModifier != 0) {
                modifierOut = empty;
            }
            summaryOut = null;
            if (defaultIcon != 0) {
                iconOut = null;
            }
            if (defaultSummary == 0) {
                summaryOut = summaryValue;
            }
            enabled = defaultEnabled != 0 ? true : enabled;
            HapticFeedbackHandle haptics = (HapticFeedbackHandle) composerImpl.consume(PlatformLocals.HAPTIC_FEEDBACK);
            ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL);
            UiModifier withBackground = DrawModifiers.background(ControlKit.clip(modifierOut, shape),
                    TileDefaults.INSTANCE.containerColor_WaAFU9c(composerImpl, 6), LayoutKit.RECTANGLE);
            SemanticRole role = new SemanticRole(2);
            // The change handler is rebuilt when the haptics instance changes or onCheckedChange's
            // slot holds the changed code.
            boolean invalid = composerImpl.changedInstance(haptics) | (dirty & 0x380) == 256;
            Object changeHandler = composerImpl.rememberedValue();
            if (invalid || changeHandler == ComposerDefaults.EMPTY) {
                changeHandler = new HapticToggleLambda(haptics, onCheckedChange, (byte) 3);
                composerImpl.updateRememberedValue(changeHandler);
            }
            // Clip, background, toggleable with role 2, 56 dp minimum height, 38% alpha when
            // disabled, then 14 by 10 dp padding.
            UiModifier tileModifier = LayoutKit.paddingSymmetric(AlphaModifiers.alpha(SizeModifiers.heightIn(
                    ToggleModifiers.toggleable(withBackground, checked, enabled, role, (Lambda1) changeHandler, 8),
                    SWITCH_MIN_HEIGHT, 0.0F, 2), enabled ? 1.0F : 0.38F), 14.0F, 10.0F);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiConstants.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // A 24 dp icon in primary with a 14 dp gap; its flags come from the icon slot shifted
            // down by 15 bits.
            if (iconOut != null) {
                composerImpl.startReplaceGroup(-1569786284);
                IconComponents.icon(null, iconOut, palette.primary, SizeModifiers.size(empty, 24.0F),
                        dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                Spacers.spacer(composerImpl, SizeModifiers.width(empty, 14.0F));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1569633485);
                composerImpl.end(false);
            }
            // The weighted text column takes the leftover width, so the spacer and switch stay at
            // the end.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, UiConstants.START, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues textLocals = composerImpl.currentLocals();
            UiModifier textModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, textLocals);
            KeyHashes.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, textModifier);
            StaticLocal typographyLocal = TypographyLocal.LOCAL;
            TextStyleSpec titleStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodyLarge;
            TextComponents.text(title, null, palette.onSurface, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, dirty & 0xe, 0, 131066);
            if (summaryOut != null) {
                composerImpl.startReplaceGroup(-1783876862);
                TextStyleSpec summaryStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodyMedium;
                // Summary flags take the summary slot (bits 19 to 21) shifted down by 18.
                TextComponents.text(summaryOut, null, palette.onSurfaceVariant, null, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, summaryStyle, composerImpl, dirty >> 18 & 0xe, 0, 131066);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1783775523);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            Spacers.spacer(composerImpl, SizeModifiers.width(empty, 12.0F));
            // The switch gets checked and enabled; its flags combine the checked slot shifted down
            // 3 with the enabled slot shifted down 9 into bits 13 to 15. The change handler lives
            // on the row's toggleable modifier.
            SwitchControls.toggleSwitch(checked, null, enabled, null, composerImpl,
                    dirty >> 3 & 0xe | 0x30 | dirty >> 9 & 0xe000, 108);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            summaryOut = summaryValue;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block carries the resolved modifier, icon and summary.
            restartScope.block = new SwitchTileRestartLambda(title, checked, onCheckedChange, shape, modifierOut,
                    iconOut, summaryOut, enabled, changed, defaults);
        }
    }

    /**
     * Toggle body: haptic type 21 for a true value and 22 for false, then the callback with that
     * same value.
     */
    private static final UnitValue SwitchTile$lambda$0$0(HapticFeedbackHandle haptics, Lambda1 onCheckedChange,
            boolean checked) {
        int feedbackType = checked ? 21 : 22;
        ((HapticFeedbackImpl) haptics).perform(feedbackType);
        onCheckedChange.invoke(checked);
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for SwitchTile with the force bit set.
     */
    private static final UnitValue SwitchTile$lambda$2(String title, boolean checked, Lambda1 onCheckedChange,
            ShapeSpec shape, UiModifier modifier, ImageVector icon, String summary, boolean enabled, int changed,
            int defaults, UiComposer composer, int forced) {
        SwitchTile(title, checked, onCheckedChange, shape, modifier, icon, summary, enabled, composer,
                RecomposeHelpers.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Collects the card's parts by running content once against a new scope, then draws them with
     * TileCardLayout.
     */
    public static final void TileCard(String title, UiModifier modifier, TileCardAction action, Lambda3 content,
            UiComposer composer, int changed, int defaults) {
        // defaults bit 2 marks modifier and bit 4 marks action.
        UiModifier modifierValue = (defaults & 2) != 0 ? EmptyModifier.INSTANCE : modifier;
        TileCardAction actionValue = (defaults & 4) != 0 ? null : action;
        TileCardScope scope = new TileCardScope();
        // Content's slot 3 (bits 10 to 12) is shifted down 6 into the content lambda's second
        // slot; its first slot belongs to the scope.
        content.invoke(scope, composer, changed >> 6 & 0x70);
        // Layout flags keep the title and modifier slots, leave the scope slot at 0 so it is
        // compared, and move action's slot up 3 into slot 3; defaults are resolved here, so 0 is
        // passed.
        TileCardLayout(title, modifierValue, scope, actionValue, composer, changed & 0x7e | changed << 3 & 0x1c00, 0);
    }

    /**
     * Draws a card with a 6 dp inset: an optional title row, then each collected part in a column
     * spaced by the theme's row gap, with tile lines getting corners that depend on their
     * neighbours.
     */
    public static final void TileCardLayout(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, UiComposer composer, int changed, int defaults) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-2126536522);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // Bit 0x200 in the caller's flags selects identity comparison of the scope instead of
            // equality.
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(scope) : composerImpl.changedInstance(scope)) ? 256
                    : 128;
        }
        int defaultAction = defaults & 8;
        TileCardAction actionOut;
        if (defaultAction != 0) {
            dirty |= 0xc00;
            actionOut = action;
        } else if ((changed & 0xc00) == 0) {
            actionOut = action;
            dirty |= composerImpl.changed(action) ? 2048 : 1024;
        } else {
            actionOut = action;
        }
        // Mask 0x493 covers the force bit and the four slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (defaultAction != 0) {
                actionOut = null;
            }
            DesignShapes shapes = (DesignShapes) composerImpl.consume(DalbevikThemeKt.getLocalDesignShapes());
            float group_D9Ej5fM = shapes.getGroup_D9Ej5fM();
            float padding = TILE_CARD_PADDING;
            // Nested corner is the group radius minus the inset: a 24 dp group radius gives 18 dp,
            // while 12 dp gives 6 dp, which the next line raises to the inner radius if that is
            // larger.
            DpValue nestedCorner = new DpValue(group_D9Ej5fM - padding);
            float inner_D9Ej5fM = shapes.getInner_D9Ej5fM();
            DpValue innerCorner = new DpValue(inner_D9Ej5fM);
            // The outer corners of nested tiles never get smaller than the inner corner radius.
            DpValue outerCorner = nestedCorner.compareTo(innerCorner) < 0 ? innerCorner : nestedCorner;
            // Full width, card styling from designCard, then the 6 dp inset inside the card.
            UiModifier cardModifier = LayoutKit.paddingAll(
                    CardsKt.designCard(SizeModifiers.fillMaxWidth(modifier, 1.0F), null, false, composerImpl, 0, 3),
                    padding);
            float rowGap_D9Ej5fM = shapes.getRowGap_D9Ej5fM();
            // Parts are spaced by the theme's row gap rather than the fixed grid gap.
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new SpacedArrangement(rowGap_D9Ej5fM, true, new ArrangementLambda((byte) 5)), UiConstants.START,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, cardModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            // The title row receives title's slot and action's slot shifted down 6 into its second
            // slot.
            if (title != null) {
                composerImpl.startReplaceGroup(-1870764572);
                TileTitle(title, actionOut, composerImpl, dirty >> 6 & 0x70 | dirty & 0xe);
            } else {
                composerImpl.startReplaceGroup(2135863478);
            }
            composerImpl.end(false);
            composerImpl.startReplaceGroup(-1870762448);
            // Parts are walked with a running index so each line can look at the part before and
            // after it.
            Iterator<TilePart> iterator = scope.getParts$design().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                TilePart part = (TilePart) next;
                // Labels use labelLarge in onSurfaceVariant with 10, 7, 10 and 3 dp padding.
                if (part instanceof TilePart.Label) {
                    composerImpl.startReplaceGroup(962431897);
                    String text = ((TilePart.Label) part).getText();
                    TextStyleSpec labelStyle = ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).labelLarge;
                    long labelColor = ((ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant;
                    TextComponents.text(text, LayoutKit.paddingEach(EmptyModifier.INSTANCE, 10.0F, 7.0F, 10.0F, 3.0F),
                            labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0,
                            0, 131064);
                    composerImpl.end(false);
                } else {
                    // A part that is neither a Label nor a Line leads to Failures.noWhenBranch.
                    if (!(part instanceof TilePart.Line)) {
                        composerImpl.startReplaceGroup(-1215881072);
                        composerImpl.end(false);
                        Failures.noWhenBranch();
                        return;
                    }
                    composerImpl.startReplaceGroup(-1215869182);
                    TilePart.Line line = (TilePart.Line) part;
                    List<TilePart> parts = scope.getParts$design();
                    // index steps back to the previous part for the lookup and is reset from
                    // nextIndex afterwards. For parts [Label, Line, Line], the first line sees a
                    // Label above and a Line below, so only its top corners can be outer; the
                    // second sees a Line above and nothing below.
                    index--;
                    TileLine_gwO9Abs(line, ListKit.getOrNull(index, parts) instanceof TilePart.Line,
                            ListKit.getOrNull(nextIndex, scope.getParts$design()) instanceof TilePart.Line,
                            outerCorner.value, composerImpl, 0);
                    composerImpl.end(false);
                }
                index = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block captures actionOut, which already has the default applied.
            restartScope.block = new CardLayoutRestartLambda(title, modifier, scope, actionOut, changed, defaults,
                    (byte) 4);
        }
    }

    /**
     * Restart body for TileCardLayout with the force bit set.
     */
    private static final UnitValue TileCardLayout$lambda$1(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, int changed, int defaults, UiComposer composer, int forced) {
        TileCardLayout(title, modifier, scope, action, composer, RecomposeHelpers.updateChangedFlags(changed | 1),
                defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Collects parts with a new scope and hands them to TileGridLayout; defaults bit 1 marks
     * modifier.
     */
    public static final void TileGrid(UiModifier modifier, Lambda3 content, UiComposer composer, int changed,
            int defaults) {
        UiModifier modifierValue = (defaults & 1) != 0 ? EmptyModifier.INSTANCE : modifier;
        TileCardScope scope = new TileCardScope();
        // Content's slot 1 passes through unchanged; the layout flags keep only the modifier slot,
        // so the scope is compared.
        content.invoke(scope, composer, changed & 0x70);
        TileGridLayout(modifierValue, scope, composer, changed & 0xe);
    }

    /**
     * Draws the parts in a full-width column with 8 dp gaps; every tile gets the same fully
     * rounded shape at the theme's group radius, with no joining between lines.
     */
    public static final void TileGridLayout(UiModifier modifier, TileCardScope scope, UiComposer composer,
            int changed) {
        NodeSetter setModifier = UiConstants.SET_MODIFIER;
        NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
        NodeSetter setLocals = UiConstants.SET_LOCALS;
        NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1362474019);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 selects identity comparison of the scope instead of equality.
            dirty |= ((changed & 0x40) == 0 ? composerImpl.changed(scope) : composerImpl.changedInstance(scope)) ? 32
                    : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // The shape is built once per run and shared by every tile in every line.
            RoundedShape tileShape = ShapeFactory.rounded(
                    ((DesignShapes) composerImpl.consume(DalbevikThemeKt.getLocalDesignShapes())).getGroup_D9Ej5fM());
            UiModifier gridModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float gap = TILE_GRID_GAP;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new SpacedArrangement(gap, true, new ArrangementLambda((byte) 5)), UiConstants.START, composerImpl,
                    6);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, gridModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, locals);
            NodeUpdater.set(composerImpl, setKeyHash, keyHash);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, setModifier, materialized);
            composerImpl.startReplaceGroup(642155026);
            for (TilePart part : scope.getParts$design()) {
                boolean isLabel = part instanceof TilePart.Label;
                EmptyModifier empty = EmptyModifier.INSTANCE;
                // Labels use titleSmall in primary with 8, 12, 8 and 0 dp padding and a semantics
                // lambda remembered once with no keys.
                if (isLabel) {
                    composerImpl.startReplaceGroup(405167511);
                    String text = ((TilePart.Label) part).getText();
                    TextStyleSpec labelStyle = ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).titleSmall;
                    long labelColor = ((ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL)).primary;
                    UiModifier labelModifier = LayoutKit.paddingEachDefaults(empty, 8.0F, 12.0F, 8.0F, 0.0F, 8);
                    Object semanticsLambda = composerImpl.rememberedValue();
                    if (semanticsLambda == ComposerDefaults.EMPTY) {
                        semanticsLambda = new SharedLambda((byte) 24);
                        composerImpl.updateRememberedValue(semanticsLambda);
                    }
                    TextComponents.text(text,
                            SemanticsModifiers.semantics(labelModifier, false, (Lambda1) semanticsLambda), labelColor,
                            null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 131064);
                    composerImpl.end(false);
                } else {
                    if (!(part instanceof TilePart.Line)) {
                        composerImpl.startReplaceGroup(-679667926);
                        composerImpl.end(false);
                        Failures.noWhenBranch();
                        return;
                    }
                    composerImpl.startReplaceGroup(-679654517);
                    // Lines span full width at intrinsic height, and each tile gets weight 1 plus
                    // max height, so tiles in a line split the width equally and stretch to a
                    // shared height.
                    UiModifier lineModifier = DrawModifiers.intrinsicHeight(SizeModifiers.fillMaxWidth(empty, 1.0F));
                    float lineGap = TILE_GRID_GAP;
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(
                            new SpacedArrangement(lineGap, true, new ArrangementLambda((byte) 5)), UiConstants.TOP,
                            composerImpl, 6);
                    int lineKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalValues lineLocals = composerImpl.currentLocals();
                    UiModifier lineMaterialized = ModifierMaterializer.materialize(composerImpl, lineModifier);
                    composerImpl.startReusableNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
                    NodeUpdater.set(composerImpl, setLocals, lineLocals);
                    NodeUpdater.set(composerImpl, setKeyHash, lineKeyHash);
                    NodeUpdater.updateKeyHash(composerImpl);
                    NodeUpdater.set(composerImpl, setModifier, lineMaterialized);
                    composerImpl.startReplaceGroup(-1561714030);
                    // Each tile is a four-argument lambda taking the modifier, the shape, the
                    // composer and flags 0.
                    Iterator<? extends Lambda4> tiles = ((TilePart.Line) part).getTiles().iterator();
                    while (tiles.hasNext()) {
                        tiles.next().invoke(new WeightModifier(1.0F, true).then(SizeModifiers.FILL_MAX_HEIGHT),
                                tileShape, composerImpl, 0);
                    }
                    composerImpl.end(false);
                    composerImpl.end(true);
                    composerImpl.end(false);
                }
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block carries the modifier, scope and change word.
            restartScope.block = new TripleRestartLambda(modifier, scope, changed, (byte) 22);
        }
    }

    /**
     * Heading semantics body: marks the receiver as a heading.
     */
    private static final UnitValue TileGridLayout$lambda$0$0$0$0(SemanticsReceiver receiver) {
        SemanticsHelpers.markHeading(receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for TileGridLayout with the force bit set.
     */
    private static final UnitValue TileGridLayout$lambda$1(UiModifier modifier, TileCardScope scope, int changed,
            UiComposer composer, int forced) {
        TileGridLayout(modifier, scope, composer, RecomposeHelpers.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Collects parts like TileCard and calls TileGroupLayout; defaults bit 2 marks modifier and
     * bit 4 marks action.
     */
    public static final void TileGroup(String title, UiModifier modifier, TileCardAction action, Lambda3 content,
            UiComposer composer, int changed, int defaults) {
        UiModifier modifierValue = (defaults & 2) != 0 ? EmptyModifier.INSTANCE : modifier;
        TileCardAction actionValue = (defaults & 4) != 0 ? null : action;
        TileCardScope scope = new TileCardScope();
        content.invoke(scope, composer, changed >> 6 & 0x70);
        // Same flag mapping as TileCard; the group layout takes no defaults word.
        TileGroupLayout(title, modifierValue, scope, actionValue, composer, changed & 0x7e | changed << 3 & 0x1c00);
    }

    /**
     * Draws a full-width column with an optional title row and then the parts, inside a provider
     * that sets LocalTileContainer to the card color. There is no card background or inset here,
     * and action has no default bit.
     */
    public static final void TileGroupLayout(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(168714399);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(scope) : composerImpl.changedInstance(scope)) ? 256
                    : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(action) ? 2048 : 1024;
        }
        // Mask 0x493 covers the force bit and the four slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            DesignShapes shapes = (DesignShapes) composerImpl.consume(DalbevikThemeKt.getLocalDesignShapes());
            UiModifier groupModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float rowGap_D9Ej5fM = shapes.getRowGap_D9Ej5fM();
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(
                    new SpacedArrangement(rowGap_D9Ej5fM, true, new ArrangementLambda((byte) 5)), UiConstants.START,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, groupModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, columnPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            if (title != null) {
                composerImpl.startReplaceGroup(1943502945);
                TileTitle(title, action, composerImpl, dirty >> 6 & 0x70 | dirty & 0xe);
            } else {
                composerImpl.startReplaceGroup(119072217);
            }
            composerImpl.end(false);
            // The parts render inside a provider that sets LocalTileContainer to the theme's card
            // color; the content lambda carries the scope and shapes.
            ProvidableLocal container = LocalTileContainer;
            long card_0d7_KjU = ((DesignColors) composerImpl.consume(DesignColorsKt.getLocalDesignColors())).getCard_0d7_KjU();
            LocalProviders.provide(container.provides(new ColorValue(card_0d7_KjU)), ComposableLambdas.rememberLambda(
                    -1206733271, new GroupContentLambda(scope, shapes, (byte) 10), composerImpl), composerImpl, 56);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new GroupLayoutRestartLambda(title, modifier, scope, action, changed, (byte) 7);
        }
    }

    /**
     * Group content: the same part walk as TileCardLayout, except lines get the group radius
     * itself as the outer corner, with no inset subtracted.
     */
    private static final UnitValue TileGroupLayout$lambda$0$0(TileCardScope scope, DesignShapes shapes,
            UiComposer composer, int changed) {
        boolean shouldRun = (changed & 3) != 2;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            Iterator<TilePart> iterator = scope.getParts$design().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                TilePart part = (TilePart) next;
                if (part instanceof TilePart.Label) {
                    composerImpl.startReplaceGroup(1420966804);
                    String text = ((TilePart.Label) part).getText();
                    TextStyleSpec labelStyle = ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).labelLarge;
                    long labelColor = ((ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL)).onSurfaceVariant;
                    TextComponents.text(text, LayoutKit.paddingEach(EmptyModifier.INSTANCE, 10.0F, 7.0F, 10.0F, 3.0F),
                            labelColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0,
                            0, 131064);
                    composerImpl.end(false);
                } else {
                    if (!(part instanceof TilePart.Line)) {
                        composerImpl.startReplaceGroup(-785447716);
                        composerImpl.end(false);
                        Failures.noWhenBranch();
                        return null;
                    }
                    composerImpl.startReplaceGroup(-785434962);
                    TilePart.Line line = (TilePart.Line) part;
                    List<TilePart> parts = scope.getParts$design();
                    // index steps back for the previous-part lookup and is reset from nextIndex,
                    // as in TileCardLayout.
                    index--;
                    TileLine_gwO9Abs(line, ListKit.getOrNull(index, parts) instanceof TilePart.Line,
                            ListKit.getOrNull(nextIndex, scope.getParts$design()) instanceof TilePart.Line,
                            shapes.getGroup_D9Ej5fM(), composerImpl, 0);
                    composerImpl.end(false);
                }
                index = nextIndex;
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for TileGroupLayout with the force bit set.
     */
    private static final UnitValue TileGroupLayout$lambda$1(String title, UiModifier modifier, TileCardScope scope,
            TileCardAction action, int changed, UiComposer composer, int forced) {
        TileGroupLayout(title, modifier, scope, action, composer, RecomposeHelpers.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Draws one line of tiles in a row spaced by the row gap; each tile's corners are outer only
     * where they face the outside of the block of joined lines, and inner elsewhere.
     */
    public static final void TileLine_gwO9Abs(TilePart.Line line, boolean joinedAbove, boolean joinedBelow,
            float outerCorner, UiComposer composer, int changed) {
        int dirty = changed;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-861296044);
        if ((changed & 6) == 0) {
            // Bit 8 selects identity comparison of the line instead of equality.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(line) : composerImpl.changedInstance(line)) ? 4 : 2)
                    | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(joinedAbove) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(joinedBelow) ? 256 : 128;
        }
        float corner;
        if ((changed & 0xc00) == 0) {
            corner = outerCorner;
            dirty |= composerImpl.changed(outerCorner) ? 2048 : 1024;
        } else {
            corner = outerCorner;
        }
        // Mask 0x493 covers the force bit and the four slots.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            DesignShapes shapes = (DesignShapes) composerImpl.consume(DalbevikThemeKt.getLocalDesignShapes());
            // Intrinsic height, together with each tile's max-height modifier, gives every tile in
            // the row the same height.
            UiModifier lineModifier = DrawModifiers.intrinsicHeight(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F));
            float rowGap_D9Ej5fM = shapes.getRowGap_D9Ej5fM();
            RowPolicy rowPolicy = RowPolicies.rowPolicy(
                    new SpacedArrangement(rowGap_D9Ej5fM, true, new ArrangementLambda((byte) 5)), UiConstants.TOP,
                    composerImpl, 0);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, lineModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            composerImpl.startReplaceGroup(1461638988);
            Iterator<? extends Lambda4> iterator = line.getTiles().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                Lambda4 tile = (Lambda4) next;
                int isFirst;
                // First and last are by position; a single tile is both, so with no joins all four
                // of its corners are outer.
                if (index == 0) {
                    isFirst = 1;
                } else {
                    isFirst = 0;
                }
                int isLast;
                // lastIndex is looked up again for each tile.
                if (index == ListUtils.lastIndex(line.getTiles())) {
                    isLast = 1;
                } else {
                    isLast = 0;
                }
                // Only corners on the outside of the card get the outer radius.
                float topStart = !joinedAbove && isFirst != 0 ? corner : shapes.getInner_D9Ej5fM();
                float topEnd = !joinedAbove && isLast != 0 ? corner : shapes.getInner_D9Ej5fM();
                float bottomStart = !joinedBelow && isFirst != 0 ? corner : shapes.getInner_D9Ej5fM();
                // Arguments go top-start, top-end, bottom-end, bottom-start. With three tiles and
                // no joins, the first tile gets outer corners on its start side, the middle one
                // only inner corners, and the last outer corners on its end side.
                RoundedShape tileShape = ShapeFactory.roundedCorners(topStart, topEnd,
                        !joinedBelow && isLast != 0 ? corner : shapes.getInner_D9Ej5fM(), bottomStart);
                tile.invoke(new WeightModifier(1.0F, true).then(SizeModifiers.FILL_MAX_HEIGHT), tileShape,
                        composerImpl, 0);
                index = nextIndex;
            }
            composerImpl.end(false);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            // The restart block carries the line, join flags, corner and change word.
            restartScope.block = (arg0, arg1) -> restartTileLine(line, joinedAbove, joinedBelow, outerCorner, changed,
                    (UiComposer) arg0, (Integer) arg1);
        }
    }

    /**
     * Restart body for TileLine with the force bit set.
     */
    private static final UnitValue TileLine_gwO9Abs$lambda$1(TilePart.Line line, boolean joinedAbove,
            boolean joinedBelow, float outerCorner, int changed, UiComposer composer, int forced) {
        TileLine_gwO9Abs(line, joinedAbove, joinedBelow, outerCorner, composer,
                RecomposeHelpers.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a title row: a heading-style title that takes the free width and, when an action
     * exists, a text button with its icon and label.
     */
    private static final void TileTitle(String title, TileCardAction action, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1422876893);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImpl.changed(title) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(action) ? 32 : 16;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, EmptyModifier.INSTANCE);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(NodeFactories.CONSTRUCTOR);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiConstants.SET_MEASURE_POLICY, rowPolicy);
            NodeUpdater.set(composerImpl, UiConstants.SET_LOCALS, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiConstants.SET_KEY_HASH, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, UiConstants.SET_MODIFIER, materialized);
            TextStyleSpec titleStyle = ((TypeScale) composerImpl.consume(TypographyLocal.LOCAL)).titleSmall;
            long titleColor = ((ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL)).primary;
            // Weight 1 pushes the action button to the end; padding is 10, 6, 10 and 5 dp.
            UiModifier titleModifier = LayoutKit.paddingEach(new WeightModifier(1.0F, true), 10.0F, 6.0F, 10.0F, 5.0F);
            // The semantics lambda is remembered once, with no keys.
            Object semanticsLambda = composerImpl.rememberedValue();
            if (semanticsLambda == ComposerDefaults.EMPTY) {
                semanticsLambda = new SharedLambda((byte) 20);
                composerImpl.updateRememberedValue(semanticsLambda);
            }
            TextComponents.text(title, SemanticsModifiers.semantics(titleModifier, false, (Lambda1) semanticsLambda),
                    titleColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
                    dirty & 0xe, 0, 131064);
            // The button's click goes straight to the action's onClick; it uses 12 dp button
            // padding and a content lambda built from the action.
            if (action != null) {
                composerImpl.startReplaceGroup(-1654453811);
                LayoutKit.textButton(action.getOnClick(), null, false, null, null, LayoutKit.buttonPadding(12.0F, 2),
                        ComposableLambdas.rememberLambda(-734162209, new ActionContentLambda(action, (byte) 23),
                                composerImpl), composerImpl, 817889280, 382);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1654163589);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new TripleRestartLambda(title, action, changed, (byte) 21);
        }
    }

    private static final UnitValue TileTitle$lambda$0$0$0(SemanticsReceiver receiver) {
        SemanticsHelpers.markHeading(receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Button content: an 18 dp action icon, a 6 dp gap, then the label. Only slot 1 is checked for
     * skipping, and the row scope is not read.
     */
    private static final UnitValue TileTitle$lambda$0$1(TileCardAction action, RowContentScope rowScope,
            UiComposer composer, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, shouldRun)) {
            ImageVector icon = action.getIcon();
            EmptyModifier empty = EmptyModifier.INSTANCE;
            IconComponents.icon(null, icon, 0L, SizeModifiers.size(empty, 18.0F), 432, composerImpl, 8);
            Spacers.spacer(composerImpl, SizeModifiers.width(empty, 6.0F));
            TextComponents.text(action.getLabel(), null, 0L, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for TileTitle with the force bit set.
     */
    private static final UnitValue TileTitle$lambda$1(String title, TileCardAction action, int changed,
            UiComposer composer, int forced) {
        TileTitle(title, action, composer, RecomposeHelpers.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a tile that toggles as a whole, with colors animated by checked state like ChoiceTile
     * and a localized on or off line under the title. A content description, when given, adds a
     * semantics modifier to the tile and clears the title's own semantics.
     */
    public static final void ToggleTile(String title, boolean checked, Lambda1 onCheckedChange, ShapeSpec shape,
            UiModifier modifier, ImageVector icon, String summary, boolean enabled, boolean iconInCircle,
            String contentDescription, UiComposer composer, int changed, int defaults) {
        int dirty = changed;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-421318954);
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(title) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onCheckedChange) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(shape) ? 2048 : 1024;
        }
        int defaultModifier = defaults & 0x10;
        UiModifier modifierOut;
        if (defaultModifier != 0) {
            dirty |= 0x6000;
            modifierOut = modifier;
        } else if ((changed & 0x6000) == 0) {
            modifierOut = modifier;
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        } else {
            modifierOut = modifier;
        }
        int defaultIcon = defaults & 0x20;
        if (defaultIcon != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(icon) ? 131072 : 65536;
        }
        int defaultSummary = defaults & 0x40;
        String summaryOut;
        if (defaultSummary != 0) {
            dirty |= 0x180000;
            summaryOut = summary;
        } else if ((0x180000 & changed) == 0) {
            summaryOut = summary;
            dirty |= composerImpl.changed(summary) ? 1048576 : 524288;
        } else {
            summaryOut = summary;
        }
        int defaultEnabled = defaults & 0x80;
        if (defaultEnabled != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changed(enabled) ? 8388608 : 4194304;
        }
        int defaultInCircle = defaults & 0x100;
        if (defaultInCircle != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changed(iconInCircle) ? 67108864 : 33554432;
        }
        int defaultDescription = defaults & 0x200;
        if (defaultDescription != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 536870912 : 268435456;
        }
        String descriptionOut;
        ImageVector iconOut;
        // The body runs unless the force bit is clear and all ten slots hold the unchanged code or
        // are defaulted.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            UiModifier empty = EmptyModifier.INSTANCE;
            // Defaults: empty modifier, no icon, no summary, enabled, no circle, no description.
            if (defaultModifier != 0) {
                modifierOut = empty;
            }
            descriptionOut = null;
            iconOut = defaultIcon != 0 ? null : icon;
            summaryOut = defaultSummary != 0 ? null : summaryOut;
            enabled = defaultEnabled != 0 ? true : enabled;
            if (defaultInCircle != 0) {
                iconInCircle = false;
            }
            if (defaultDescription == 0) {
                descriptionOut = contentDescription;
            }
            HapticFeedbackHandle haptics = (HapticFeedbackHandle) composerImpl.consume(PlatformLocals.HAPTIC_FEEDBACK);
            // The checked slot is shifted down 3 into the first slot for tileColors.
            ValuePair colors = tileColors(checked, composerImpl, dirty >> 3 & 0xe);
            long containerColor = ((ColorValue) colors.first).value;
            long contentColor = ((ColorValue) colors.second).value;
            ColorPalette palette = (ColorPalette) composerImpl.consume(ColorSchemeLocal.LOCAL);
            long iconTint;
            // Checked tiles tint the icon with the content color and others with primary; unlike
            // ChoiceTile, the circle does not affect the tint.
            if (checked) {
                iconTint = contentColor;
            } else {
                iconTint = palette.primary;
            }
            UiModifier clipped = ControlKit.clip(modifierOut, shape);
            RectShape rect = LayoutKit.RECTANGLE;
            UiModifier withBackground = DrawModifiers.background(clipped, containerColor, rect);
            SemanticRole role = new SemanticRole(2);
            // The change handler is rebuilt when onCheckedChange's slot holds the changed code or
            // the haptics instance changes.
            boolean invalid = (dirty & 0x380) == 256 | composerImpl.changedInstance(haptics);
            Object changeHandler = composerImpl.rememberedValue();
            Object emptyMarker = ComposerDefaults.EMPTY;
            if (invalid || changeHandler == emptyMarker) {
                changeHandler = new HapticToggleLambda(haptics, onCheckedChange, (byte) 2);
                composerImpl.updateRememberedValue(changeHandler);
            }
            UiModifier toggleModifier = ToggleModifiers.toggleable(withBackground, checked, enabled, role,
                    (Lambda1) changeHandler, 8);
            UiModifier descriptionModifier;
            // Description semantics come after the toggleable modifier; their lambda is rebuilt
            // when the description slot holds the changed code (536870912 in bits 28 to 30).
            if (descriptionOut != null) {
                composerImpl.startReplaceGroup(-1160560188);
                int descriptionChanged = (dirty & 0x70000000) == 536870912 ? 1 : 0;
                Object descriptionSemantics = composerImpl.rememberedValue();
                if (descriptionChanged != 0 || descriptionSemantics == emptyMarker) {
                    descriptionSemantics = new DescriptionSemanticsLambda(descriptionOut, (byte) 23);
                    composerImpl.updateRememberedValue(descriptionSemantics);
                }
                descriptionModifier = SemanticsModifiers.semantics(empty, false, (Lambda1) descriptionSemantics);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1160558562);
                composerImpl.end(false);
                descriptionModifier = empty;
            }
            // Order: clip, background, toggleable with role 2, description semantics, 64 dp
            // minimum height, 38% alpha when disabled, then 12 by 10 dp padding.
            UiModifier tileModifier = LayoutKit.paddingSymmetric(AlphaModifiers.alpha(SizeModifiers.heightIn(
                    toggleModifier.then(descriptionModifier), TOGGLE_MIN_HEIGHT, 0.0F, 2), enabled ? 1.0F : 0.38F),
                    12.0F, 10.0F);
            VerticalAlignment centerVertically = UiConstants.CENTER_VERTICALLY;
            RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues locals = composerImpl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
            composerImpl.startReusableNode();
            boolean inserting = composerImpl.inserting;
            NodeConstructor nodeConstructor = NodeFactories.CONSTRUCTOR;
            if (inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiConstants.SET_MEASURE_POLICY;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiConstants.SET_LOCALS;
            NodeUpdater.set(composerImpl, setLocals, locals);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = UiConstants.SET_KEY_HASH;
            NodeUpdater.set(composerImpl, setKeyHash, keyHashValue);
            NodeUpdater.updateKeyHash(composerImpl);
            NodeSetter setModifier = UiConstants.SET_MODIFIER;
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // Circled icon: a 36 dp circle of the icon tint at 16% alpha, a 20 dp icon and a 10 dp
            // gap; a plain icon is 24 dp with a 12 dp gap.
            if (iconOut != null && iconInCircle) {
                composerImpl.startReplaceGroup(-1452465799);
                UiModifier circleModifier = DrawModifiers.background(
                        ControlKit.clip(SizeModifiers.size(empty, TOGGLE_CIRCLE), ShapeFactory.CIRCLE),
                        ColorValue.withAlpha(iconTint, 0.16F), rect);
                BoxPolicy circlePolicy = BoxKit.boxPolicy(UiConstants.CENTER, false);
                int circleKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                LocalValues circleLocals = composerImpl.currentLocals();
                UiModifier circleMaterialized = ModifierMaterializer.materialize(composerImpl, circleModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, circlePolicy);
                NodeUpdater.set(composerImpl, setLocals, circleLocals);
                KeyHashes.setKeyHash(circleKeyHash, composerImpl, setKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, circleMaterialized);
                IconComponents.icon(null, iconOut, iconTint, SizeModifiers.size(empty, 20.0F),
                        dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                composerImpl.end(true);
                Spacers.spacer(composerImpl, SizeModifiers.width(empty, 10.0F));
                composerImpl.end(false);
            } else if (iconOut != null) {
                composerImpl.startReplaceGroup(-1452015369);
                IconComponents.icon(null, iconOut, iconTint, SizeModifiers.size(empty, 24.0F),
                        dirty >> 15 & 0xe | 0x1b0, composerImpl, 0);
                Spacers.spacer(composerImpl, SizeModifiers.width(empty, 12.0F));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1451868336);
                composerImpl.end(false);
            }
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.TOP, UiConstants.START, composerImpl, 0);
            int textKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            LocalValues textLocals = composerImpl.currentLocals();
            UiModifier textMaterialized = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeConstructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocals, textLocals);
            KeyHashes.setKeyHash(textKeyHash, composerImpl, setKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, textMaterialized);
            StaticLocal typographyLocal = TypographyLocal.LOCAL;
            TextStyleSpec titleStyle = ((TypeScale) composerImpl.consume(typographyLocal)).titleSmall;
            UiModifier titleModifier;
            // With a description, clearAndSetSemantics replaces the title's own semantics with
            // those set by a remembered lambda.
            if (descriptionOut != null) {
                composerImpl.startReplaceGroup(868119443);
                Object titleSemantics = composerImpl.rememberedValue();
                if (titleSemantics == emptyMarker) {
                    titleSemantics = new SharedLambda((byte) 18);
                    composerImpl.updateRememberedValue(titleSemantics);
                }
                titleModifier = SemanticsModifiers.clearAndSetSemantics(empty, (Lambda1) titleSemantics);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(868120356);
                composerImpl.end(false);
                titleModifier = empty;
            }
            TextComponents.text(title, titleModifier, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    titleStyle, composerImpl, dirty & 0xe, 0, 131064);
            // The state line picks the on or off string resource by checked, in bodySmall at 78%
            // of the content color; its semantics are cleared and reset through a remembered
            // lambda whether or not a description exists.
            String stateText = ResourceStrings.stringResource(composerImpl,
                    checked ? R.string.nd_tile_on : R.string.nd_tile_off);
            TextStyleSpec stateStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodySmall;
            long stateColor = ColorValue.withAlpha(contentColor, 0.78F);
            Object stateSemantics = composerImpl.rememberedValue();
            if (stateSemantics == emptyMarker) {
                stateSemantics = new SharedLambda((byte) 19);
                composerImpl.updateRememberedValue(stateSemantics);
            }
            TextComponents.text(stateText, SemanticsModifiers.clearAndSetSemantics(empty, (Lambda1) stateSemantics),
                    stateColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, stateStyle, composerImpl, 0, 0,
                    131064);
            // The summary uses bodySmall at 78% of the content color; its flags take the summary
            // slot shifted down by 18.
            if (summaryOut != null) {
                composerImpl.startReplaceGroup(1142366656);
                TextStyleSpec summaryStyle = ((TypeScale) composerImpl.consume(typographyLocal)).bodySmall;
                TextComponents.text(summaryOut, null, ColorValue.withAlpha(contentColor, 0.78F), null, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, null, summaryStyle, composerImpl, dirty >> 18 & 0xe, 0, 131066);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(1142478566);
                composerImpl.end(false);
            }
            // Closes the text column and then the row.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When skipped, the restart block receives the raw icon and description, and defaults
            // are resolved again on the next run.
            composerImpl.skipToGroupEnd();
            iconOut = icon;
            descriptionOut = contentDescription;
        }
        RestartScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            UiModifier restartModifier = modifierOut;
            ImageVector restartIcon = iconOut;
            String restartSummary = summaryOut;
            boolean restartEnabled = enabled;
            boolean restartInCircle = iconInCircle;
            String restartDescription = descriptionOut;
            // The restart block carries the resolved modifier, icon, summary, enabled, circle flag
            // and description.
            restartScope.block = (arg0, arg1) -> restartToggleTile(title, checked, onCheckedChange, shape,
                    restartModifier, restartIcon, restartSummary, restartEnabled, restartInCircle, restartDescription,
                    changed, defaults, (UiComposer) arg0, (Integer) arg1);
        }
    }

    /**
     * Toggle body: haptic type 21 for a true value and 22 for false, then the callback with that
     * value.
     */
    private static final UnitValue ToggleTile$lambda$0$0(HapticFeedbackHandle haptics, Lambda1 onCheckedChange,
            boolean checked) {
        int feedbackType = checked ? 21 : 22;
        ((HapticFeedbackImpl) haptics).perform(feedbackType);
        onCheckedChange.invoke(checked);
        return UnitValue.INSTANCE;
    }

    /**
     * Sets the given description as the receiver's state description.
     */
    private static final UnitValue ToggleTile$lambda$1$0(String description, SemanticsReceiver receiver) {
        SemanticsHelpers.setStateDescription(description, receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Semantics body that leaves the receiver untouched.
     */
    private static final UnitValue ToggleTile$lambda$2$1$0$0(SemanticsReceiver receiver) {
        return UnitValue.INSTANCE;
    }

    /**
     * Semantics body that leaves the receiver untouched.
     */
    private static final UnitValue ToggleTile$lambda$2$1$1$0(SemanticsReceiver receiver) {
        return UnitValue.INSTANCE;
    }

    /**
     * Restart body for ToggleTile with the force bit set.
     */
    private static final UnitValue ToggleTile$lambda$3(String title, boolean checked, Lambda1 onCheckedChange,
            ShapeSpec shape, UiModifier modifier, ImageVector icon, String summary, boolean enabled,
            boolean iconInCircle, String contentDescription, int changed, int defaults, UiComposer composer,
            int forced) {
        ToggleTile(title, checked, onCheckedChange, shape, modifier, icon, summary, enabled, iconInCircle,
                contentDescription, composer, RecomposeHelpers.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to the ChoiceTile restart body.
     */
    public static UnitValue restartChoiceTile(String title, boolean selected, Lambda0 onClick, ShapeSpec shape,
            UiModifier modifier, ImageVector icon, boolean stacked, boolean enabled, boolean iconInCircle,
            String summary, int changed, int defaults, UiComposer composer, int forced) {
        return ChoiceTile$lambda$3(title, selected, onClick, shape, modifier, icon, stacked, enabled, iconInCircle,
                summary, changed, defaults, composer, forced);
    }

    /**
     * Public forwarder to the increase icon body of StepperTile.
     */
    public static UnitValue stepperIncreaseIcon(String label, Lambda0 onIncrease, ColorPalette palette,
            UiComposer composer, int changed) {
        return StepperTile$lambda$0$3(label, onIncrease, palette, composer, changed);
    }

    /**
     * Public selector returning a plan's line count as a Comparable.
     */
    public static Comparable planLines(Plan plan) {
        return lineSizes$lambda$0(plan);
    }

    /**
     * Public forwarder to the group content body that walks the parts.
     */
    public static UnitValue tileGroupContent(TileCardScope scope, DesignShapes shapes, UiComposer composer,
            int changed) {
        return TileGroupLayout$lambda$0$0(scope, shapes, composer, changed);
    }

    public static UnitValue toggleTileTitleSemantics(SemanticsReceiver receiver) {
        return ToggleTile$lambda$2$1$0$0(receiver);
    }

    /**
     * Public forwarder to the ActionTile leading body.
     */
    public static UnitValue actionTileLeading(boolean inCircle, boolean dense, ImageVector icon, Lambda3 iconContent,
            long iconColor, float circleSize, long circleColor, UiComposer composer, int changed) {
        return ActionTile$lambda$0(inCircle, dense, icon, iconContent, iconColor, circleSize, circleColor, composer,
                changed);
    }

    public static UnitValue toggleTileStateSemantics(SemanticsReceiver receiver) {
        return ToggleTile$lambda$2$1$1$0(receiver);
    }

    /**
     * Returns the shared card spacing modifier built in the field initializer.
     */
    public static final UiModifier getCardSpacing() {
        return CardSpacing;
    }

    /**
     * Returns the composition local that TileGroupLayout provides.
     */
    public static final ProvidableLocal getLocalTileContainer() {
        return LocalTileContainer;
    }

    /**
     * Public forwarder to the ChoiceTile click body; its arguments come in the reverse order of
     * the body's.
     */
    public static UnitValue onChoiceTileClick(Lambda0 onClick, HapticFeedbackHandle haptics) {
        return ChoiceTile$lambda$1$0(haptics, onClick);
    }

    /**
     * Public selector returning a plan's first-line size as a Comparable.
     */
    public static Comparable planFirst(Plan plan) {
        return lineSizes$lambda$2(plan);
    }

    /**
     * Public forwarder to the decrease handler body.
     */
    public static UnitValue onStepperDecrease(Lambda0 onDecrease) {
        return StepperTile$lambda$0$0$0(onDecrease);
    }

    /**
     * Public forwarder to the ActionTile restart body.
     */
    public static UnitValue restartActionTile(String title, Lambda0 onClick, ShapeSpec shape, UiModifier modifier,
            ImageVector icon, Lambda3 iconContent, String summary, boolean prominent, boolean compact,
            boolean destructive, boolean enabled, boolean iconInCircle, Lambda2 trailing, Float progress,
            boolean dense, int changed, int changed1, int defaults, UiComposer composer, int forced) {
        return ActionTile$lambda$4(title, onClick, shape, modifier, icon, iconContent, summary, prominent, compact,
                destructive, enabled, iconInCircle, trailing, progress, dense, changed, changed1, defaults, composer,
                forced);
    }

    /**
     * Public forwarder to the increase handler body.
     */
    public static UnitValue onStepperIncrease(Lambda0 onIncrease) {
        return StepperTile$lambda$0$2$0(onIncrease);
    }

    /**
     * One candidate split of the tiles from some index to the end: number of lines, evenness (the
     * sum of squared line sizes), size of the first line, and the line sizes in order.
     */
    public static final class Plan {
        private final int lines;
        private final int evenness;
        private final int first;
        /**
         * Line sizes from first to last; they add up to the number of tiles the plan covers.
         */
        private final List<Integer> sizes;

        public Plan(int lines, int evenness, int first, List<Integer> sizes) {
            this.lines = lines;
            this.evenness = evenness;
            this.first = first;
            this.sizes = sizes;
        }

        public final int getEvenness() {
            return evenness;
        }

        public final int getFirst() {
            return first;
        }

        public final int getLines() {
            return lines;
        }

        public final List<Integer> getSizes() {
            return sizes;
        }
    }

    // Splits the tiles into lines from the back: each entry keeps the best plan for the tiles from that index on,
    // where a line may not hold more tiles than any of its tiles allows.
    public static final List<Integer> lineSizes(List<Integer> list, int i) {
        // plans[k] holds the chosen plan for tiles k to the end; the extra entry at index size()
        // is the empty plan that every chain ends on.
        Plan[] plans = new Plan[list.size() + 1];
        plans[list.size()] = new Plan(0, 0, 0, Empties.LIST);
        // Filling runs from the last tile backward, so plans[end] is ready before any plan that
        // starts earlier needs it.
        int start = list.size() - 1;
        if (start >= 0) {
            while (true) {
                int previous = start - 1;
                // A line holds at most i tiles and no more than remain from start.
                int maxCount = Math.min(i, list.size() - start);
                if (1 <= maxCount) {
                    int count = 1;
                    int limit = i;
                    while (true) {
                        int end = start + count;
                        // limit shrinks to the smallest per-tile cap inside the line. With caps
                        // [3, 1, 3] at start 0, one tile fits, but adding the second drops the
                        // limit to 1, so count 2 ends the loop.
                        limit = Math.min(limit, ((Number) list.get(end - 1)).intValue());
                        if (count > limit) {
                            break;
                        }
                        Plan rest = plans[end];
                        // The candidate extends rest by one line of count tiles: one more line,
                        // count squared added to evenness, and count as the new first size. For
                        // four tiles, 2+2 scores 8 and 3+1 scores 10.
                        Plan candidate = new Plan(rest.getLines() + 1, count * count + rest.getEvenness(), count,
                                ListKit.plus(ListUtils.listOf(count), rest.getSizes()));
                        Plan current = plans[start];
                        if (current != null) {
                            // The three selector lambdas are compared in order, and the first
                            // non-zero result decides.
                            Lambda1[] selectors = {new SharedLambda((byte) 21), new SharedLambda((byte) 22),
                                    new SharedLambda((byte) 23)};
                            int index = 0;
                            int comparison;
                            while (true) {
                                if (index >= 3) {
                                    comparison = 0;
                                    break;
                                }
                                Lambda1 selector = selectors[index];
                                comparison = CommonKit.compareValues((Comparable) selector.invoke(candidate),
                                        (Comparable) selector.invoke(current));
                                if (comparison != 0) {
                                    break;
                                }
                                index++;
                            }
                            // Only a strictly smaller candidate replaces the current plan, so on a
                            // full tie the plan with the smaller first count, tried earlier,
                            // stays.
                            if (comparison < 0) {
                                plans[start] = candidate;
                            }
                        } else {
                            plans[start] = candidate;
                        }
                        if (count == maxCount) {
                            break;
                        }
                        count++;
                    }
                }
                if (previous < 0) {
                    break;
                }
                start = previous;
            }
        }
        // With an empty input, plans[0] is the empty plan and the result is the empty list.
        // rememberCompactTileLines passes caps of at least 1, which keeps a one-tile line allowed
        // whenever i is at least 1.
        Plan plan = plans[0];
        return plan.getSizes();
    }

    /**
     * Selector giving the plan's line count.
     */
    private static final Comparable lineSizes$lambda$0(Plan plan) {
        return plan.getLines();
    }

    /**
     * Selector giving the plan's sum of squared line sizes.
     */
    private static final Comparable lineSizes$lambda$1(Plan plan) {
        return plan.getEvenness();
    }

    /**
     * Selector giving the plan's first-line size.
     */
    private static final Comparable lineSizes$lambda$2(Plan plan) {
        return plan.getFirst();
    }

    /**
     * Public forwarder to the SwitchTile restart body.
     */
    public static UnitValue restartSwitchTile(String title, boolean checked, Lambda1 onCheckedChange,
            ShapeSpec shape, UiModifier modifier, ImageVector icon, String summary, boolean enabled, int changed,
            int defaults, UiComposer composer, int forced) {
        return SwitchTile$lambda$2(title, checked, onCheckedChange, shape, modifier, icon, summary, enabled, changed,
                defaults, composer, forced);
    }

    /**
     * Public forwarder to the TileLine restart body.
     */
    public static UnitValue restartTileLine(TilePart.Line line, boolean joinedAbove, boolean joinedBelow,
            float outerCorner, int changed, UiComposer composer, int forced) {
        return TileLine_gwO9Abs$lambda$1(line, joinedAbove, joinedBelow, outerCorner, changed, composer, forced);
    }

    /**
     * Public forwarder to the title button content body.
     */
    public static UnitValue tileTitleActionContent(TileCardAction action, RowContentScope rowScope,
            UiComposer composer, int changed) {
        return TileTitle$lambda$0$1(action, rowScope, composer, changed);
    }

    /**
     * Public forwarder to the ToggleTile restart body.
     */
    public static UnitValue restartToggleTile(String title, boolean checked, Lambda1 onCheckedChange,
            ShapeSpec shape, UiModifier modifier, ImageVector icon, String summary, boolean enabled,
            boolean iconInCircle, String contentDescription, int changed, int defaults, UiComposer composer,
            int forced) {
        return ToggleTile$lambda$3(title, checked, onCheckedChange, shape, modifier, icon, summary, enabled,
                iconInCircle, contentDescription, changed, defaults, composer, forced);
    }

    /**
     * Public forwarder to the TileGridLayout restart body.
     */
    public static UnitValue restartTileGridLayout(UiModifier modifier, TileCardScope scope, int changed,
            UiComposer composer, int forced) {
        return TileGridLayout$lambda$1(modifier, scope, changed, composer, forced);
    }

    /**
     * Public forwarder to the FillBar progress semantics body.
     */
    public static UnitValue fillBarSemantics(float fraction, SemanticsReceiver receiver) {
        return FillBar$lambda$0$0(fraction, receiver);
    }

    /**
     * Splits items into lines of compact tiles that fit the available width and returns sublist
     * views of items; the line sizes come from lineSizes and stay remembered until the labels,
     * width, line limit, typography, row gap or density change.
     */
    public static final <T> List<List<T>> rememberCompactTileLines_uFdPcIQ(List<? extends T> items,
            float availableWidth, int maxPerLine, Lambda1 labels, UiComposer composer, int changed) {
        // The text measurer is remembered per composer and measures each word below.
        TextMeasurerLike measurer = MiscKit.rememberTextMeasurer(composer);
        StaticLocal typographyLocal = TypographyLocal.LOCAL;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        TypeScale typography = (TypeScale) composerImpl.consume(typographyLocal);
        float rowGap_D9Ej5fM = ((DesignShapes) composerImpl.consume(DalbevikThemeKt.getLocalDesignShapes())).getRowGap_D9Ej5fM();
        ScreenDensity density = (ScreenDensity) composerImpl.consume(PlatformLocals.DENSITY);
        // labels maps each item to a pair of title text and optional secondary text; the pairs are
        // rebuilt on every call and compared by equality.
        ArrayList labelPairs = new ArrayList<>(CollectionKit.sizeOrDefault(items));
        Iterator<? extends T> iterator = items.iterator();
        while (iterator.hasNext()) {
            labelPairs.add(labels.invoke(iterator.next()));
        }
        // A slot is compared only when the caller did not report it unchanged or static, and
        // counts as changed when the caller reported the changed code itself: slot bits 0 compare,
        // 16 skip, 32 invalidate.
        boolean widthChanged = composerImpl.changed(labelPairs)
                | ((changed & 0x70 ^ 0x30) > 32 && composerImpl.changed(availableWidth) || (changed & 0x30) == 32);
        // maxPerLine follows the same rule in slot 2, where 256 means changed; typography, row gap
        // and density are compared on every call, so a theme or density change recomputes the
        // split.
        boolean invalid = ((changed & 0x380 ^ 0x180) > 256 && composerImpl.changed(maxPerLine)
                || (changed & 0x180) == 256) | widthChanged | composerImpl.changed(typography)
                | composerImpl.changed(rowGap_D9Ej5fM) | composerImpl.changed(density);
        // Only the list of line sizes is remembered; items are sliced again on every call.
        Object sizes = composerImpl.rememberedValue();
        if (invalid || sizes == ComposerDefaults.EMPTY) {
            ArrayList<Integer> perTile = new ArrayList<>(CollectionKit.sizeOrDefault(labelPairs));
            int size = labelPairs.size();
            int index = 0;
            while (index < size) {
                Object pairObject = labelPairs.get(index);
                index++;
                ValuePair pair = (ValuePair) pairObject;
                String label = (String) pair.first;
                String secondary = (String) pair.second;
                // Widest word in pixels, taken over the title in titleSmall and the secondary text
                // in bodySmall; a missing secondary text counts as 0.
                int widest = Math.max(widestWord(measurer, label, typography.titleSmall),
                        secondary != null ? widestWord(measurer, secondary, typography.bodySmall) : 0);
                // Counts run from maxPerLine down to 2; with maxPerLine below 2 the range is empty
                // and the tile falls back to 1.
                int last = UnitHelpers.progressionLastElement(maxPerLine, 2, -1);
                IntStepIterator counts = new IntStepIterator(maxPerLine, last, -1);
                Object found;
                int intValue;
                // Largest tile count per line whose tile width still fits the widest word.
                do {
                    if (!counts.hasNext) {
                        found = null;
                        break;
                    }
                    found = counts.next();
                    intValue = ((Number) found).intValue();
                } while (!(density.toPx((availableWidth - (intValue - 1) * rowGap_D9Ej5fM) / intValue
                        - COMPACT_CHROME) >= widest));
                // Tile width is (available width minus the gaps) divided by count, minus
                // COMPACT_CHROME, converted to pixels. With 360 dp, an 8 dp gap and 3 tiles, that
                // is (360 - 16) / 3 - 48, about 66.7 dp. If no count fits, the cap is 1 and the
                // tile sits alone on its line.
                Integer fitting = (Integer) found;
                perTile.add(Integer.valueOf(fitting != null ? fitting.intValue() : 1));
            }
            // The per-tile caps and the same maxPerLine go to lineSizes.
            sizes = lineSizes(perTile, maxPerLine);
            composerImpl.updateRememberedValue(sizes);
        }
        Iterable lineSizeList = (List) sizes;
        // Items are sliced in order by the sizes, which add up to the item count; subList returns
        // views backed by items.
        ArrayList lines = new ArrayList<>(CollectionKit.sizeOrDefault(lineSizeList));
        int offset = 0;
        for (Number number : (Iterable<Number>) lineSizeList) {
            int end = number.intValue() + offset;
            lines.add(items.subList(offset, end));
            offset = end;
        }
        return lines;
    }

    /**
     * Public forwarder to the grid label heading body.
     */
    public static UnitValue tileGridLabelSemantics(SemanticsReceiver receiver) {
        return TileGridLayout$lambda$0$0$0$0(receiver);
    }

    /**
     * Public forwarder to the decrease icon body of StepperTile.
     */
    public static UnitValue stepperDecreaseIcon(String label, Lambda0 onDecrease, ColorPalette palette,
            UiComposer composer, int changed) {
        return StepperTile$lambda$0$1(label, onDecrease, palette, composer, changed);
    }

    /**
     * Returns animated container and content colors as a pair of ColorValue: selected tiles use
     * TileDefaults' selected colors, and unselected ones use the plain container color and
     * onSurface.
     */
    private static final ValuePair tileColors(boolean selected, UiComposer composer, int changed) {
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // defaults is assigned in both branches so the content-color lookup below can use it.
        TileDefaults defaults;
        long selectedContainerColor_WaAFU9c;
        if (selected) {
            composerImpl.startReplaceGroup(-355916466);
            defaults = TileDefaults.INSTANCE;
            selectedContainerColor_WaAFU9c = defaults.selectedContainerColor_WaAFU9c(composerImpl, 6);
        } else {
            composerImpl.startReplaceGroup(-355915098);
            defaults = TileDefaults.INSTANCE;
            selectedContainerColor_WaAFU9c = defaults.containerColor_WaAFU9c(composerImpl, 6);
        }
        composerImpl.end(false);
        // Container color animates with the emphasized spec under the label tile, so selection
        // changes fade instead of jumping.
        StateValue containerState = ColorAnimation.animateColor(selectedContainerColor_WaAFU9c,
                MotionKt.emphasizedSpec(0, composer, 0, 1), "tile", composer, 384, 8);
        UiComposerImpl contentComposer;
        long selectedContentColor_WaAFU9c;
        if (selected) {
            contentComposer = (UiComposerImpl) composer;
            contentComposer.startReplaceGroup(-355910388);
            selectedContentColor_WaAFU9c = defaults.selectedContentColor_WaAFU9c(contentComposer, 6);
        } else {
            contentComposer = (UiComposerImpl) composer;
            contentComposer.startReplaceGroup(-355908673);
            selectedContentColor_WaAFU9c = ((ColorPalette) contentComposer.consume(ColorSchemeLocal.LOCAL)).onSurface;
        }
        contentComposer.end(false);
        // Content color animates the same way under the label tileContent.
        StateValue contentState = ColorAnimation.animateColor(selectedContentColor_WaAFU9c,
                MotionKt.emphasizedSpec(0, composer, 0, 1), "tileContent", composer, 384, 8);
        // The pair holds the animations' current values, read during composition.
        long containerColor = tileColors$lambda$0(containerState);
        ColorValue container = new ColorValue(containerColor);
        long contentColor = tileColors$lambda$1(contentState);
        ColorValue content = new ColorValue(contentColor);
        return new ValuePair(container, content);
    }

    private static final long tileColors$lambda$0(StateValue state) {
        return ((ColorValue) state.getValue()).value;
    }

    private static final long tileColors$lambda$1(StateValue state) {
        return ((ColorValue) state.getValue()).value;
    }

    /**
     * Public forwarder to the ActionTile text body.
     */
    public static UnitValue actionTileContent(boolean stacked, boolean prominent, boolean dense, boolean destructive,
            ColorPalette palette, String title, String summary, Float progress, TextAlignment textAlign,
            UiComposer composer, int changed) {
        return ActionTile$lambda$1(stacked, prominent, dense, destructive, palette, title, summary, progress,
                textAlign, composer, changed);
    }

    /**
     * Public forwarder to the FillBar restart body.
     */
    public static UnitValue restartFillBar(float fraction, UiModifier modifier, int changed, UiComposer composer,
            int forced) {
        return FillBar$lambda$2(fraction, modifier, changed, composer, forced);
    }

    /**
     * Public forwarder to the SwitchTile change body.
     */
    public static UnitValue onSwitchTileChange(HapticFeedbackHandle haptics, Lambda1 onCheckedChange,
            boolean checked) {
        return SwitchTile$lambda$0$0(haptics, onCheckedChange, checked);
    }

    // Width in pixels of the widest space- or newline-separated word.
    private static final int widestWord(TextMeasurerLike measurer, String text, TextStyleSpec style) {
        // Splits on spaces and newlines; runs of separators yield empty strings, which are
        // dropped, so "a  b" measures only a and b.
        Iterable words = TextSplit.split(text, new char[]{' ', '\n'}, 0, 6);
        ArrayList nonEmpty = new ArrayList<>();
        for (Object word : words) {
            Object candidate;
            Object kept = candidate = word;
            if (((String) candidate).length() > 0) {
                nonEmpty.add(kept);
            }
        }
        Iterator iterator = nonEmpty.iterator();
        Integer widest;
        if (!iterator.hasNext()) {
            widest = null;
        } else {
            // The measured width is the upper 32 bits of the packed size.
            widest = (int) (TextMeasurerLike.measure(measurer, (String) iterator.next(), style, 996).size >> 32);
            while (iterator.hasNext()) {
                Integer width = (int) (TextMeasurerLike.measure(measurer, (String) iterator.next(), style, 996).size >> 32);
                // Keeps the larger of the widths seen so far.
                if (((Comparable) widest).compareTo((Object) width) < 0) {
                    widest = width;
                }
            }
        }
        // Text with no words, being empty or only separators, gives 0.
        if (widest != null) {
            return widest;
        }
        return 0;
    }

    /**
     * Public forwarder to the TileTitle restart body.
     */
    public static UnitValue restartTileTitle(String title, TileCardAction action, int changed, UiComposer composer,
            int forced) {
        return TileTitle$lambda$1(title, action, changed, composer, forced);
    }

    /**
     * Public forwarder to the StepperTile restart body.
     */
    public static UnitValue restartStepperTile(String title, Lambda0 onDecrease, Lambda0 onIncrease,
            String decreaseLabel, String increaseLabel, ShapeSpec shape, UiModifier modifier, int changed,
            int defaults, UiComposer composer, int forced) {
        return StepperTile$lambda$1(title, onDecrease, onIncrease, decreaseLabel, increaseLabel, shape, modifier,
                changed, defaults, composer, forced);
    }

    /**
     * Public selector returning a plan's evenness as a Comparable.
     */
    public static Comparable planEvenness(Plan plan) {
        return lineSizes$lambda$1(plan);
    }
}
