/*
 * Builds card-style pieces of a design system on a composition runtime: a bottom action bar with
 * weighted icon-button slots, a label-and-content row, a full-width key button, a section card
 * with an optional status band, header and padded body, a status band, a tag pill, a card
 * background modifier and a tone-to-colour lookup. Each public composable opens a restart group
 * and folds per-parameter change bits into $dirty. When nothing changed and no forced run was
 * asked for, it skips to the group end; otherwise it emits layout nodes. Every node is created on
 * first insertion or reused, then given its measure policy, locals, key hash and modifier in that
 * order before its children run. After endRestartGroup, each composable stores a block that can
 * recompose it, and the public static wrappers route to the private lambda bodies.
 */
package de.dalbevik.design.myzel;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.components.DevicePartsKt;
import de.dalbevik.design.components.KeyStyle;
import de.dalbevik.design.components.StatusTone;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.DesignType;
import de.dalbevik.design.theme.DalbevikThemeKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;

import java.util.Locale;
import java.util.WeakHashMap;

import unnamed.Arrangements;
import unnamed.BackgroundModifiers;
import unnamed.BorderModifiers;
import unnamed.BoxAlignment;
import unnamed.BoxContentScope;
import unnamed.BoxContentScopeInstance;
import unnamed.BoxLayout;
import unnamed.ButtonContentLambda;
import unnamed.ButtonRestartLambda;
import unnamed.ChangedFlags;
import unnamed.ClickAction;
import unnamed.ColorPair;
import unnamed.ColorPalette;
import unnamed.ColorSchemeLocals;
import unnamed.ColorValue;
import unnamed.ColumnContentScopeInstance;
import unnamed.ColumnLayout;
import unnamed.ColumnPolicy;
import unnamed.ComposableFunction2;
import unnamed.ComposableLambdas;
import unnamed.ComposerApi;
import unnamed.ComposerState;
import unnamed.FontWeights;
import unnamed.HorizontalAlignment;
import unnamed.IconSlotLambda;
import unnamed.IconViews;
import unnamed.InsetsHolder;
import unnamed.InsetsHolders;
import unnamed.InsetsPadding;
import unnamed.KeyHashes;
import unnamed.KeyRestartLambda;
import unnamed.LayoutDefaults;
import unnamed.LayoutPolicy;
import unnamed.LocalsMap;
import unnamed.LongValues;
import unnamed.ModifierMaterializer;
import unnamed.ModifierRoot;
import unnamed.NodeConstructors;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PaddingModifiers;
import unnamed.PairRestartLambda;
import unnamed.PillRestartLambda;
import unnamed.RectangleShapeSpec;
import unnamed.RestartScope;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.RowContentScope;
import unnamed.RowContentScopeInstance;
import unnamed.RowLayout;
import unnamed.RowPolicy;
import unnamed.SectionCardRestartLambda;
import unnamed.SemanticsBlock;
import unnamed.SemanticsLambda;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsReceiver;
import unnamed.SemanticsSetters;
import unnamed.ShapeSpec;
import unnamed.SizeAnimations;
import unnamed.SizeModifiers;
import unnamed.SlotRestartLambda;
import unnamed.SlotSentinel;
import unnamed.Spacers;
import unnamed.StaticLocal;
import unnamed.TextStyleSpec;
import unnamed.TextUnits;
import unnamed.TextViews;
import unnamed.UiModifier;
import unnamed.UiNodes;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightElement;
import unnamed.WhenErrors;
import unnamed.Widgets;

public final class CardsKt {

    /**
     * Spacing used only by SectionCard: top and bottom body padding, horizontal padding for header
     * and content, and DisplayInset, which insets the status band on its start, top and end sides.
     */
    private static final float CardPaddingBottom;
    private static final float CardPaddingHorizontal;
    private static final float CardPaddingTop;
    private static final float DisplayInset;

    static {
        CardPaddingBottom = 14.0f;
        CardPaddingHorizontal = 16.0f;
        CardPaddingTop = 14.0f;
        DisplayInset = 10.0f;
    }

    /**
     * Lays out a full-width row whose first two corner radii are 24 and last two are 0, filled
     * with the bar colour. It pads the row by the navigation-bar window insets plus a fixed 16,
     * 10, 16 and 8, and calls content with the row scope so ActionBarSlot and ActionBarButton can
     * take weights inside it.
     */
    public static final void ActionBar(UiModifier modifier, ComposableFunction2 content, ComposerApi composer, int $changed,
            int $default) {
        // getClass on a null content throws NullPointerException before any group is opened, so a
        // null content never leaves a half-open restart group.
        content.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(706434661);
        // Bit 1 of $default means the caller omitted modifier, which is then replaced by
        // ModifierRoot when the body runs.
        int modifierDefaulted = $default & 1;
        // Each parameter takes a group of bits in $dirty that tells whether it changed since the last composition.
        int $dirty;
        // An omitted modifier is marked with both slot bits (6), so no changed() comparison is
        // made for it and it counts as unchanged in the skip test below.
        if (modifierDefaulted != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = (composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.changedInstance(content) ? 32 : 16;
        }
        // The body is skipped only when the force bit 0 is clear and both slots read unchanged.
        // For example, modifier unchanged (2) and content unchanged (16) give $dirty & 0x13 == 18,
        // so it skips; if content changed (32), the masked value is 2 and the body runs.
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            if (modifierDefaulted != 0) {
                modifier = ModifierRoot.INSTANCE;
            }
            DesignColors colors = (DesignColors) composer2.consume(DesignColorsKt.getLocalDesignColors());
            RoundedShape shape = RoundedShapes.corners(24.0f, 24.0f, 0.0f, 0.0f);
            VerticalAlignment alignment = LayoutDefaults.centerVertically;
            // The order matters: the width is filled first, then clipping to the shape, then the
            // background, so the fill follows the rounded corners.
            UiModifier background = BackgroundModifiers.background(
                    Widgets.clip(SizeModifiers.fillMaxWidth(modifier, 1.0f), shape), colors.getBar_0d7_KjU(),
                    PaddingModifiers.rectangle);
            WeakHashMap viewHolders = InsetsHolder.viewHolders;
            // The insets padding wraps the background modifier, so the coloured area extends under
            // the navigation bar while the content sits inside both the insets and the fixed
            // padding.
            UiModifier padded = PaddingModifiers.padding(
                    InsetsPadding.windowInsetsPadding(background, InsetsHolders.current(composer2).navigationBars), 16.0f,
                    10.0f, 16.0f, 8.0f);
            // This moves content's change bits from slot 1 (0x30) up to slot 3 (0x1c00), and the
            // shift back on the contentChanged line returns them to 0x70. Example: content changed
            // sets 32, giving 0x800 here and 32 | 6 = 38 for the lambda.
            int $dirty2 = $dirty << 6 & 0x1c00 | 0x180;
            RowPolicy measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer2, 48);
            // The node's key hash is derived from the composer's compound key so state inside the
            // node can be matched to this call site.
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap locals = composer2.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, padded);
            UiNodes.companion.getClass();
            // A node is created only while the composer is inserting new content; on recomposition
            // the existing node is reused and only its properties are reapplied.
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(NodeConstructors.uiNode);
            } else {
                composer2.useNode();
            }
            // The setters run in a fixed sequence, and the key-hash check has to run after the key
            // hash is set and before the modifier is applied.
            NodeUpdater.set(composer2, LayoutDefaults.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, LayoutDefaults.setLocalMap, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer2, LayoutDefaults.setKeyHash, keyHash);
            NodeUpdater.checkKeyHash(composer2);
            NodeUpdater.set(composer2, LayoutDefaults.setModifier, materialized);
            Integer contentChanged = $dirty2 >> 6 & 0x70 | 6;
            content.invoke(RowContentScopeInstance.INSTANCE, composer2, contentChanged);
            // This closes the node group opened by startReusableNode; it must pair with it before
            // endRestartGroup runs.
            composer2.endGroup(true);
        } else {
            // Nothing changed and no run was forced, so the composer keeps the previous output of
            // this group.
            composer2.skipToGroupEnd();
        }
        UiModifier finalModifier = modifier;
        // endRestartGroup returns null when nothing in the body read observable state, and in that
        // case there is nothing to register.
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PairRestartLambda(finalModifier, content, $changed, $default, (byte) 2);
        }
    }

    /**
     * Recomposes ActionBar with the stored arguments, passing $changed with bit 0 set through
     * ChangedFlags.update so the shouldExecute test always runs the body.
     */
    private static final UnitValue ActionBar$lambda$0(UiModifier modifier, ComposableFunction2 content, int $changed,
            int $default, ComposerApi composer, int changedFlags) {
        ActionBar(modifier, content, composer, ChangedFlags.update($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Places one icon button in an ActionBarSlot, so each button takes a weighted share of the
     * enclosing row. The scope, label, contentDescription and onClick are checked for null first.
     * Each takes a two-bit slot in $dirty, and the 0x493 mask against 1170 skips the body only
     * when all four read unchanged and bit 0 is clear.
     */
    public static final void ActionBarButton(RowContentScope scope, ImageVector label, String contentDescription,
            ClickAction onClick, ComposerApi composer, int $changed) {
        scope.getClass();
        label.getClass();
        contentDescription.getClass();
        onClick.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(-1209087861);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.changed(label) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            $dirty |= composer2.changed(contentDescription) ? 256 : 128;
        }
        if (($changed & 0xc00) == 0) {
            $dirty |= composer2.changedInstance(onClick) ? 2048 : 1024;
        }
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            // Only the scope's slot bits are forwarded; the content lambda's slot is marked 0x30,
            // so ActionBarSlot does not compare it.
            ActionBarSlot(scope, ComposableLambdas.create(-398763470,
                    new ButtonContentLambda(onClick, label, contentDescription, (byte) 1), composer2), composer2,
                    $dirty & 0xe | 0x30);
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new ButtonRestartLambda(scope, label, contentDescription, onClick, $changed,
                    (byte) 0);
        }
    }

    /**
     * Content of the slot box: an icon button that calls onClick and draws the icon lambda. It
     * runs unless bit 16 of $changed is set while the force bit 0 is clear.
     */
    private static final UnitValue ActionBarButton$lambda$0(ClickAction onClick, ImageVector label,
            String contentDescription, BoxContentScope boxScope, ComposerApi composer, int $changed) {
        boxScope.getClass();
        boolean shouldRun = ($changed & 0x11) != 16;
        int forceFlag = $changed & 1;
        ComposerState composer2 = (ComposerState) composer;
        if (composer2.shouldExecute(forceFlag, shouldRun)) {
            Widgets.iconButton(onClick, null, false, null, null, ComposableLambdas.create(-260187180,
                    new IconSlotLambda(label, contentDescription, (byte) 0), composer2), composer2, 1572864, 62);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Draws the vector icon with the given content description, tinted with the design onGraphite
     * colour. It is skipped only when the low two bits of $changed equal 2.
     */
    private static final UnitValue ActionBarButton$lambda$0$0(ImageVector label, String contentDescription,
            ComposerApi composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int forceFlag = $changed & 1;
        ComposerState composer2 = (ComposerState) composer;
        if (composer2.shouldExecute(forceFlag, shouldRun)) {
            IconViews.icon(contentDescription, label,
                    ((DesignColors) composer2.consume(DesignColorsKt.getLocalDesignColors())).getOnGraphite_0d7_KjU(), null,
                    0, composer2, 4);
        } else {
            composer2.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Recomposes ActionBarButton with bit 0 of $changed forced on, so the button body runs again
     * with the same scope, icon, description and click action.
     */
    private static final UnitValue ActionBarButton$lambda$1(RowContentScope scope, ImageVector label,
            String contentDescription, ClickAction onClick, int $changed, ComposerApi composer, int changedFlags) {
        ActionBarButton(scope, label, contentDescription, onClick, composer, ChangedFlags.update($changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Wraps content in a box aligned top-start whose modifier is a weight from the given row
     * scope. It must therefore be called inside a row, such as ActionBar's content, where that
     * scope is valid.
     */
    public static final void ActionBarSlot(RowContentScope scope, ComposableFunction2 content, ComposerApi composer,
            int $changed) {
        scope.getClass();
        content.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(480554268);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(scope) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.changedInstance(content) ? 32 : 16;
        }
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            BoxAlignment alignment = LayoutDefaults.topStart;
            // The weight comes from the caller's row scope, so slots share the row width rather
            // than sizing to their content.
            UiModifier slotModifier = scope.weight(ModifierRoot.INSTANCE, true);
            int $dirty2 = $dirty << 6 & 0x1c00 | 0x30;
            LayoutPolicy measurePolicy = BoxLayout.measurePolicy(alignment, false);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap locals = composer2.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, slotModifier);
            UiNodes.companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(NodeConstructors.uiNode);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, LayoutDefaults.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, LayoutDefaults.setLocalMap, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer2, LayoutDefaults.setKeyHash, keyHash);
            NodeUpdater.checkKeyHash(composer2);
            NodeUpdater.set(composer2, LayoutDefaults.setModifier, materialized);
            Integer contentChanged = $dirty2 >> 6 & 0x70 | 6;
            // Content receives the box scope, and its change bits arrive at slot 1 by the same
            // shift round trip used in ActionBar.
            content.invoke(BoxContentScopeInstance.INSTANCE, composer2, contentChanged);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new SlotRestartLambda(scope, content, $changed, (byte) 0);
        }
    }

    /**
     * Recomposes ActionBarSlot with the stored scope and content, with bit 0 of $changed forced
     * on.
     */
    private static final UnitValue ActionBarSlot$lambda$0(RowContentScope scope, ComposableFunction2 content,
            int $changed, ComposerApi composer, int changedFlags) {
        ActionBarSlot(scope, content, composer, ChangedFlags.update($changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Lays out a full-width row with a fixed-width mono label, a gap spacer, and a nested weighted
     * row that takes the remaining width and holds content. The parameter named border is the
     * outer modifier. Bits 2, 4 and 8 of $default mark border, labelWidth and gap as omitted, and
     * these default to ModifierRoot, 92 and 8.
     */
    public static final void LabeledRow_vz2T9sI(String label, UiModifier border, float labelWidth, float gap,
            ComposableFunction2 content, ComposerApi composer, int $changed, int $default) {
        int $dirty = $changed;
        label.getClass();
        content.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(1272448150);
        // The label has no default bit: it is always supplied, so only its change slot is
        // computed.
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(label) ? 4 : 2) | $changed;
        }
        int borderDefaulted = $default & 2;
        UiModifier border1;
        if (borderDefaulted != 0) {
            $dirty |= 0x30;
            border1 = border;
        } else if (($changed & 0x30) == 0) {
            border1 = border;
            $dirty |= composer2.changed(border) ? 32 : 16;
        } else {
            border1 = border;
        }
        int labelWidthDefaulted = $default & 4;
        if (labelWidthDefaulted != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer2.changedFloat(labelWidth) ? 256 : 128;
        }
        int gapDefaulted = $default & 8;
        if (gapDefaulted != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.changedFloat(gap) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= composer2.changedInstance(content) ? 16384 : 8192;
        }
        // The mask covers five parameter slots; 9362 (0x2492) is the value when all of them read
        // unchanged.
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            UiModifier root = ModifierRoot.INSTANCE;
            if (borderDefaulted != 0) {
                border1 = root;
            }
            if (labelWidthDefaulted != 0) {
                labelWidth = 92.0f;
            }
            if (gapDefaulted != 0) {
                gap = 8.0f;
            }
            VerticalAlignment alignment = LayoutDefaults.centerVertically;
            UiModifier rowModifier = SizeModifiers.fillMaxWidth(border1, 1.0f);
            Arrangement.Horizontal arrangement = Arrangements.start;
            RowPolicy measurePolicy = RowLayout.measurePolicy(arrangement, alignment, composer2, 48);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap locals = composer2.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, rowModifier);
            UiNodes.companion.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            Function0 constructor = NodeConstructors.uiNode;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            NodeUpdater.set(composer2, setMeasurePolicy, measurePolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            NodeUpdater.set(composer2, setLocalMap, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            NodeUpdater.set(composer2, setKeyHash, keyHash);
            NodeUpdater.checkKeyHash(composer2);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            NodeUpdater.set(composer2, setModifier, materialized);
            // The label is sized to labelWidth and uses the design label style at 10.5 sp. With
            // the defaults, this is a 92-wide label followed by an 8-wide gap before the content
            // row.
            DevicePartsKt.MonoLabel_cf5BqRc(label, SizeModifiers.width(root, labelWidth), 0L,
                    TextStyleSpec.copy(DesignType.INSTANCE.getLabel(composer2, 6), 0L, TextUnits.spDouble(10.5), null,
                            null, 0L, 0L, null, 16777213),
                    (unnamed.Composer) composer2, $dirty & 0xe, 4);
            Spacers.spacer(composer2, SizeModifiers.width(root, gap));
            RowContentScopeInstance rowScope = RowContentScopeInstance.INSTANCE;
            UiModifier contentModifier = rowScope.weight(root, true);
            // Content's slot sits at 0x6000 to 0xe000; shifting right by 3 and then by 6 lands it
            // at 0x70. Example: content changed, 16384, becomes 32, and 32 | 6 = 38.
            int $dirty2 = $dirty >> 3 & 0x1c00 | 0x180;
            // The inner row reuses the outer arrangement and vertical centring, so content items
            // line up with the label.
            RowPolicy contentPolicy = RowLayout.measurePolicy(arrangement, alignment, composer2, 48);
            int contentHashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap contentLocals = composer2.currentLocals();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composer2, contentModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer2, setLocalMap, contentLocals);
            KeyHashes.set(contentHashCode, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, setModifier, contentMaterialized);
            content.invoke(rowScope, composer2, $dirty2 >> 6 & 0x70 | 6);
            // Two group ends are needed: the first closes the inner content row and the second
            // closes the outer row.
            composer2.endGroup(true);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            UiModifier finalBorder = border1;
            float finalLabelWidth = labelWidth;
            float finalGap = gap;
            // The restart block captures values after defaults were resolved, while passing the
            // caller's original $changed and $default through to labeledRowRestart.
            restartScope.updateBlock = (given0, given1) -> labeledRowRestart(label, finalBorder, finalLabelWidth,
                    finalGap, content, $changed, $default, (ComposerApi) given0, (Integer) given1);
        }
    }

    /**
     * Recomposes LabeledRow with bit 0 of $changed forced on so the body is not skipped.
     */
    private static final UnitValue LabeledRow_vz2T9sI$lambda$1(String label, UiModifier border, float labelWidth,
            float gap, ComposableFunction2 content, int $changed, int $default, ComposerApi composer,
            int changedFlags) {
        LabeledRow_vz2T9sI(label, border, labelWidth, gap, content, composer, ChangedFlags.update($changed | 1),
                $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a full-width device key with the given text and click action. Enabled defaults to true
     * and style to KeyStyle.SIGNAL when bits 8 and 0x10 of $default are set.
     */
    public static final void PillButton(String text, ClickAction onClick, UiModifier modifier, boolean enabled,
            KeyStyle style, ComposerApi composer, int $changed, int $default) {
        text.getClass();
        onClick.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(-1988915286);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= composer2.changedInstance(onClick) ? 32 : 16;
        }
        int modifierDefaulted = $default & 4;
        UiModifier modifier1;
        if (modifierDefaulted != 0) {
            $dirty |= 0x180;
            modifier1 = modifier;
        } else if (($changed & 0x180) == 0) {
            modifier1 = modifier;
            $dirty |= composer2.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int enabledDefaulted = $default & 8;
        if (enabledDefaulted != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.changedBoolean(enabled) ? 2048 : 1024;
        }
        int styleDefaulted = $default & 0x10;
        if (styleDefaulted != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            // Style is compared by its ordinal, with null mapped to -1, so two different enum
            // constants never compare as equal.
            $dirty |= composer2.changedInt(style == null ? -1 : style.ordinal()) ? 16384 : 8192;
        }
        KeyStyle style1;
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x2493) != 9362)) {
            if (modifierDefaulted != 0) {
                modifier1 = ModifierRoot.INSTANCE;
            }
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            if (styleDefaulted != 0) {
                style1 = KeyStyle.SIGNAL;
            } else {
                style1 = style;
            }
            // The flags keep text and onClick slots in place (0x7e), move style from 0xe000 down
            // to 0x1c00, and move enabled from 0x1c00 up to 0x70000, matching DeviceKey's
            // parameter order. The modifier slot is not forwarded because fillMaxWidth produces a
            // new modifier. The default mask 80 leaves the null argument and 0.0f to their
            // defaults.
            DevicePartsKt.DeviceKey_au3_HiA(text, onClick, SizeModifiers.fillMaxWidth(modifier1, 1.0f), style1, null,
                    enabled, 0.0f, (unnamed.Composer) composer2, $dirty & 0x7e | $dirty >> 3 & 0x1c00 | $dirty << 6 & 0x70000, 80);
        } else {
            composer2.skipToGroupEnd();
            // On a skipped pass no defaulting happens, so the restart block stores the style
            // exactly as received.
            style1 = style;
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new KeyRestartLambda(text, onClick, modifier1, enabled, style1, $changed,
                    $default, (byte) 3);
        }
    }

    /**
     * Recomposes PillButton with bit 0 of $changed forced on.
     */
    private static final UnitValue PillButton$lambda$0(String text, ClickAction onClick, UiModifier modifier,
            boolean enabled, KeyStyle style, int $changed, int $default, ComposerApi composer, int changedFlags) {
        PillButton(text, onClick, modifier, enabled, style, composer, ChangedFlags.update($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a full-width card, sized with animated content changes. It contains an optional status
     * band, then a padded body column with an optional header row (title, a weight spacer and a
     * label) and a content column. Bits 2, 4, 8, 0x10 and 0x20 of $default mark modifier, label,
     * status, flush and controls as omitted; these default to ModifierRoot, null, null, false and
     * false.
     */
    public static final void SectionCard(String title, UiModifier modifier, String label, CardStatus status,
            boolean flush, boolean controls, ComposableFunction2 content, ComposerApi composer, int $changed,
            int $default) {
        title.getClass();
        content.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(-952734949);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(title) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefaulted = $default & 2;
        UiModifier modifier1;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier1 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier1 = modifier;
            $dirty |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int labelDefaulted = $default & 4;
        String label2;
        if (labelDefaulted != 0) {
            $dirty |= 0x180;
            label2 = label;
        } else if (($changed & 0x180) == 0) {
            label2 = label;
            $dirty |= composer2.changed(label) ? 256 : 128;
        } else {
            label2 = label;
        }
        int statusDefaulted = $default & 8;
        CardStatus status2;
        if (statusDefaulted != 0) {
            $dirty |= 0xc00;
            status2 = status;
        } else if (($changed & 0xc00) == 0) {
            status2 = status;
            $dirty |= composer2.changed(status) ? 2048 : 1024;
        } else {
            status2 = status;
        }
        int controlsDefaulted = $default & 0x20;
        if (controlsDefaulted != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty |= composer2.changedBoolean(controls) ? 131072 : 65536;
        }
        // Content's slot is bits 19 to 21. The skip mask 0x90493 tests title, modifier, label,
        // status, controls and content, and 590994 is their all-unchanged value.
        int $dirty1 = (0x180000 & $changed) == 0
                ? $dirty | (composer2.changedInstance(content) ? 1048576 : 524288)
                : $dirty;
        if (composer2.shouldExecute($dirty1 & 1, ($dirty1 & 0x90493) != 590994)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            if (modifierDefaulted != 0) {
                modifier1 = root;
            }
            if (labelDefaulted != 0) {
                label2 = null;
            }
            if (statusDefaulted != 0) {
                status2 = null;
            }
            flush = ($default & 0x10) != 0 ? false : flush;
            if (controlsDefaulted != 0) {
                controls = false;
            }
            // designCard is called with shape and enabled both marked as defaults, so the card
            // shape comes from the theme's group radius. animateContentSize wraps it last, so
            // header or status changes resize the card smoothly.
            UiModifier cardModifier = SizeAnimations.animateContentSize(
                    designCard(SizeModifiers.fillMaxWidth(modifier1, 1.0f), null, false, composer2, 0, 3), null, 3);
            VerticalArrangement arrangement = Arrangements.top;
            HorizontalAlignment horizontalAlignment = LayoutDefaults.start;
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer2, 0);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap locals = composer2.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, cardModifier);
            UiNodes.companion.getClass();
            composer2.startReusableNode();
            boolean inserting = composer2.inserting;
            Function0 constructor = NodeConstructors.uiNode;
            if (inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutDefaults.setMeasurePolicy;
            NodeUpdater.set(composer2, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = LayoutDefaults.setLocalMap;
            NodeUpdater.set(composer2, setLocalMap, locals);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = LayoutDefaults.setKeyHash;
            NodeUpdater.set(composer2, setKeyHash, keyHash);
            NodeUpdater.checkKeyHash(composer2);
            NodeSetter setModifier = LayoutDefaults.setModifier;
            NodeUpdater.set(composer2, setModifier, materialized);
            // Distinct replace-group keys for the present and absent cases keep the slot table
            // aligned when status switches between null and a value.
            if (status2 == null) {
                composer2.startReplaceGroup(-612445546);
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-612445545);
                float inset = DisplayInset;
                StatusBand(status2, PaddingModifiers.paddingPartial(root, inset, inset, inset, 0.0f, 8), composer2, 48,
                        0);
                composer2.endGroup(false);
            }
            // The body's top padding is 12 with a status band and 14 without one; the bottom
            // padding is 14 in both cases.
            UiModifier bodyModifier = PaddingModifiers.paddingPartial(SizeModifiers.fillMaxWidth(root, 1.0f), 0.0f,
                    status2 != null ? 12.0f : CardPaddingTop, 0.0f, CardPaddingBottom, 5);
            ColumnPolicy bodyPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer2, 0);
            int bodyHashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap bodyLocals = composer2.currentLocals();
            UiModifier bodyMaterialized = ModifierMaterializer.materialize(composer2, bodyModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, bodyPolicy);
            NodeUpdater.set(composer2, setLocalMap, bodyLocals);
            KeyHashes.set(bodyHashCode, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, setModifier, bodyMaterialized);
            UiModifier plainModifier;
            // The header is emitted only when the title is non-empty or a label is given. Title ""
            // with a null label produces no header and no 12-high spacer, so content starts right
            // at the body padding.
            if (title.length() > 0 || label2 != null) {
                composer2.startReplaceGroup(512330964);
                VerticalAlignment rowAlignment = LayoutDefaults.centerVertically;
                // The header row is padded horizontally by 16 so its text lines up with padded
                // content.
                UiModifier headerModifier = PaddingModifiers.symmetricPaddingPartial(root, CardPaddingHorizontal, 0.0f,
                        2);
                RowPolicy headerPolicy = RowLayout.measurePolicy(Arrangements.start, rowAlignment, composer2, 48);
                int headerHashCode = Long.hashCode(composer2.compoundKeyHash);
                LocalsMap headerLocals = composer2.currentLocals();
                UiModifier headerMaterialized = ModifierMaterializer.materialize(composer2, headerModifier);
                composer2.startReusableNode();
                if (composer2.inserting) {
                    composer2.createNode(constructor);
                } else {
                    composer2.useNode();
                }
                NodeUpdater.set(composer2, setMeasurePolicy, headerPolicy);
                NodeUpdater.set(composer2, setLocalMap, headerLocals);
                KeyHashes.set(headerHashCode, composer2, setKeyHash, composer2);
                NodeUpdater.set(composer2, setModifier, headerMaterialized);
                // The semantics block is remembered so the title modifier stays stable across recompositions.
                Object semanticsBlock = composer2.rememberedValue();
                if (semanticsBlock == SlotSentinel.EMPTY) {
                    semanticsBlock = new SemanticsLambda((byte) 19);
                    composer2.updateRememberedValue(semanticsBlock);
                }
                UiModifier titleModifier = SemanticsModifiers.semantics(root, false, (SemanticsBlock) semanticsBlock);
                plainModifier = root;
                DevicePartsKt.MonoLabel_cf5BqRc(title, (unnamed.Modifier) titleModifier, 0L, null, (unnamed.Composer) composer2, $dirty1 & 0xe, 12);
                // A weight-1 spacer fills the free width, pushing the optional label to the end of
                // the header.
                Spacers.spacer(composer2, new WeightElement(1.0f, true));
                if (label2 != null) {
                    composer2.startReplaceGroup(-1095465981);
                    // The label uses the design label style with 0.4 sp letter spacing and the
                    // hint colour, 12 units from the spacer.
                    TextStyle labelStyle = TextStyleSpec.copy(DesignType.INSTANCE.getLabel(composer2, 6), 0L, 0L,
                            null, null, TextUnits.spDouble(0.4), 0L, null, 16777087);
                    long hint_0d7_KjU = ((DesignColors) composer2.consume(DesignColorsKt.getLocalDesignColors()))
                            .getHint_0d7_KjU();
                    TextViews.text(label2, PaddingModifiers.paddingPartial(plainModifier, 12.0f, 0.0f, 0.0f, 0.0f, 14),
                            hint_0d7_KjU, null, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, labelStyle, composer2,
                            $dirty1 >> 6 & 0xe | 0x30, 24960, 110584);
                    composer2.endGroup(false);
                } else {
                    composer2.startReplaceGroup(-1095060718);
                    composer2.endGroup(false);
                }
                // This closes the header row node; the following 12-high spacer separates the
                // header from the content.
                composer2.endGroup(true);
                Spacers.spacer(composer2, SizeModifiers.height(plainModifier, 12.0f));
                composer2.endGroup(false);
            } else {
                plainModifier = root;
                composer2.startReplaceGroup(513129555);
                composer2.endGroup(false);
            }
            // With controls set, content gets no horizontal padding and spans the full card width;
            // otherwise it is inset by 16 like the header.
            UiModifier contentModifier = !controls
                    ? PaddingModifiers.symmetricPaddingPartial(plainModifier, CardPaddingHorizontal, 0.0f, 2)
                    : plainModifier;
            // Content's slot at bits 19 to 21 is shifted down by 9 to 0x1c00; the contentChanged
            // line then moves it to 0x70 for the lambda.
            int $dirty2 = $dirty1 >> 9 & 0x1c00;
            ColumnPolicy contentPolicy = ColumnLayout.measurePolicy(arrangement, horizontalAlignment, composer2, 0);
            int contentHashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap contentLocals = composer2.currentLocals();
            UiModifier contentMaterialized = ModifierMaterializer.materialize(composer2, contentModifier);
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composer2, setLocalMap, contentLocals);
            KeyHashes.set(contentHashCode, composer2, setKeyHash, composer2);
            NodeUpdater.set(composer2, setModifier, contentMaterialized);
            Integer contentChanged = $dirty2 >> 6 & 0x70 | 6;
            content.invoke(ColumnContentScopeInstance.INSTANCE, composer2, contentChanged);
            // These three ends close the content column, the body column and the card column,
            // innermost first.
            composer2.endGroup(true);
            composer2.endGroup(true);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            // The restart block stores the values resolved in this pass, together with the
            // caller's original change and default masks.
            restartScope.updateBlock = new SectionCardRestartLambda(title, modifier1, label2, status2, flush, controls,
                    content, $changed, $default);
        }
    }

    /**
     * Marks the receiving semantics node as a heading.
     */
    private static final UnitValue SectionCard$lambda$0$1$0$0$0(SemanticsReceiver receiver) {
        receiver.getClass();
        SemanticsSetters.heading(receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Recomposes SectionCard with bit 0 of $changed forced on.
     */
    private static final UnitValue SectionCard$lambda$1(String title, UiModifier modifier, String label,
            CardStatus status, boolean flush, boolean controls, ComposableFunction2 content, int $changed,
            int $default, ComposerApi composer, int changedFlags) {
        SectionCard(title, modifier, label, status, flush, controls, content, composer,
                ChangedFlags.update($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws status through DeviceDisplay, using its text, tone, detail and progress. The modifier
     * defaults to ModifierRoot when bit 2 of $default is set.
     */
    public static final void StatusBand(CardStatus status, UiModifier modifier, ComposerApi composer, int $changed,
            int $default) {
        status.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(-1906927321);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(status) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefaulted = $default & 2;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
        } else if (($changed & 0x30) == 0) {
            $dirty |= composer2.changed(modifier) ? 32 : 16;
        }
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            if (modifierDefaulted != 0) {
                modifier = ModifierRoot.INSTANCE;
            }
            UiModifier modifier1 = modifier;
            // Modifier's change bits move from slot 1 to slot 2 (0x380), matching its position in
            // DeviceDisplay. The default mask 480 leaves the last four listed arguments to their
            // defaults.
            DevicePartsKt.DeviceDisplay(status.getText(), status.getTone(), (unnamed.Modifier) modifier1, status.getDetail(),
                    status.getProgress(), null, false, null, false, (unnamed.Composer) composer2, $dirty << 3 & 0x380, 480);
            modifier = modifier1;
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PairRestartLambda(status, modifier, $changed, $default);
        }
    }

    /**
     * Recomposes StatusBand with bit 0 of $changed forced on.
     */
    private static final UnitValue StatusBand$lambda$0(CardStatus status, UiModifier modifier, int $changed,
            int $default, ComposerApi composer, int changedFlags) {
        StatusBand(status, modifier, composer, ChangedFlags.update($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws an uppercased one-line tag, optionally preceded by a coloured dot. The tag is filled
     * when color is given and outlined otherwise, and compact switches to smaller sizes
     * throughout. Color, textColor and dotColor default to ColorValue.unspecified, and compact
     * defaults to false.
     */
    public static final void TagPill_X34t5lA(String text, UiModifier modifier, long color, long textColor,
            boolean compact, long dotColor, ComposerApi composer, int $changed, int $default) {
        RectangleShapeSpec rectangle = PaddingModifiers.rectangle;
        text.getClass();
        ComposerState composer2 = (ComposerState) composer;
        composer2.startRestartGroup(1850639685);
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = (composer2.changed(text) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int modifierDefaulted = $default & 2;
        UiModifier modifier1;
        if (modifierDefaulted != 0) {
            $dirty |= 0x30;
            modifier1 = modifier;
        } else if (($changed & 0x30) == 0) {
            modifier1 = modifier;
            $dirty |= composer2.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int colorDefaulted = $default & 4;
        if (colorDefaulted != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= composer2.changedLong(color) ? 256 : 128;
        }
        int textColorDefaulted = $default & 8;
        if (textColorDefaulted != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            $dirty |= composer2.changedLong(textColor) ? 2048 : 1024;
        }
        int compactDefaulted = $default & 0x10;
        if (compactDefaulted != 0) {
            $dirty |= 0x6000;
        } else if (($changed & 0x6000) == 0) {
            $dirty |= composer2.changedBoolean(compact) ? 16384 : 8192;
        }
        int dotColorDefaulted = $default & 0x20;
        if (dotColorDefaulted != 0) {
            $dirty |= 0x30000;
        } else if (($changed & 0x30000) == 0) {
            $dirty |= composer2.changedLong(dotColor) ? 131072 : 65536;
        }
        if (composer2.shouldExecute($dirty & 1, ($dirty & 0x12493) != 74898)) {
            ModifierRoot root = ModifierRoot.INSTANCE;
            if (modifierDefaulted != 0) {
                modifier1 = root;
            }
            if (colorDefaulted != 0) {
                color = ColorValue.unspecified;
            }
            textColor = textColorDefaulted != 0 ? ColorValue.unspecified : textColor;
            if (compactDefaulted != 0) {
                compact = false;
            }
            if (dotColorDefaulted != 0) {
                dotColor = ColorValue.unspecified;
            }
            ColorPalette palette = (ColorPalette) composer2.consume(ColorSchemeLocals.localScheme);
            // Corner radius is 5 when compact and 7 otherwise.
            RoundedShape shape = RoundedShapes.rounded(compact ? 5.0f : 7.0f);
            long unspecified = ColorValue.unspecified;
            // Without a fill color the pill is drawn as an outline.
            boolean outlined = LongValues.equal(color, unspecified);
            TextStyle labelStyle = DesignType.INSTANCE.getLabel(composer2, 6);
            // Compact pills use 9.5 sp text, 12 sp line height and 0.6 sp spacing; regular ones
            // use 10.5, 14 and 1 sp.
            long fontSize = TextUnits.spDouble(compact ? 9.5 : 10.5);
            long lineHeight = TextUnits.spInt(compact ? 12 : 14);
            long letterSpacing = compact ? TextUnits.spDouble(0.6) : TextUnits.spInt(1);
            // Filled pills use the emphasized font weight and outlined ones the plain weight.
            TextStyle pillStyle = TextStyleSpec.copy(labelStyle, 0L, fontSize,
                    !outlined ? FontWeights.emphasized : FontWeights.plain, null, letterSpacing, lineHeight, null,
                    16646009);
            VerticalAlignment alignment = LayoutDefaults.centerVertically;
            UiModifier clipped = Widgets.clip(modifier1, shape);
            UiModifier surface;
            float verticalPadding;
            if (!outlined) {
                surface = BackgroundModifiers.background(root, color, rectangle);
                verticalPadding = 1.0f;
            } else {
                // The outline is a 1-wide border in the palette outline colour at 60 percent
                // alpha, drawn with the pill's own shape.
                long borderColor = ColorValue.withAlpha(palette.outline, 0.6f);
                verticalPadding = 1.0f;
                surface = BorderModifiers.border(root, 1.0f, borderColor, shape);
            }
            // The surface is chained after clipping so fill or border follows the rounded shape.
            // Padding is 5 by 1 when compact and 8 by 3 otherwise.
            UiModifier padded = PaddingModifiers.symmetricPadding(clipped.then(surface), compact ? 5.0f : 8.0f,
                    !compact ? 3.0f : verticalPadding);
            RowPolicy measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer2, 48);
            int hashCode = Long.hashCode(composer2.compoundKeyHash);
            LocalsMap locals = composer2.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(composer2, padded);
            UiNodes.companion.getClass();
            composer2.startReusableNode();
            if (composer2.inserting) {
                composer2.createNode(NodeConstructors.uiNode);
            } else {
                composer2.useNode();
            }
            NodeUpdater.set(composer2, LayoutDefaults.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer2, LayoutDefaults.setLocalMap, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(composer2, LayoutDefaults.setKeyHash, keyHash);
            NodeUpdater.checkKeyHash(composer2);
            NodeUpdater.set(composer2, LayoutDefaults.setModifier, materialized);
            // The dot and its trailing spacer are emitted only when dotColor is specified: a
            // circle 5 or 6 wide with a gap of 4 or 6.
            if (!LongValues.equal(dotColor, unspecified)) {
                composer2.startReplaceGroup(-533976968);
                BoxLayout.box(BackgroundModifiers.background(
                        Widgets.clip(SizeModifiers.size(root, compact ? 5.0f : 6.0f), RoundedShapes.circle), dotColor,
                        rectangle), composer2, 0);
                Spacers.spacer(composer2, SizeModifiers.width(root, compact ? 4.0f : 6.0f));
                composer2.endGroup(false);
            } else {
                composer2.startReplaceGroup(-533814559);
                composer2.endGroup(false);
            }
            // Locale.ROOT makes the uppercase result independent of the device locale's case
            // rules.
            String upperCase = text.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            TextViews.text(upperCase, null, textColor != 16L ? textColor : palette.content, null, 0L, null, 0L, null,
                    0L, 0, false, 1, 0, null, pillStyle, composer2, 0, 24576, 114682);
            composer2.endGroup(true);
        } else {
            composer2.skipToGroupEnd();
        }
        RestartScope restartScope = composer2.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new PillRestartLambda(text, modifier1, color, textColor, compact, dotColor,
                    $changed, $default, (byte) 0);
        }
    }

    /**
     * Recomposes TagPill with bit 0 of $changed forced on.
     */
    private static final UnitValue TagPill_X34t5lA$lambda$1(String text, UiModifier modifier, long color,
            long textColor, boolean compact, long dotColor, int $changed, int $default, ComposerApi composer,
            int changedFlags) {
        TagPill_X34t5lA(text, modifier, color, textColor, compact, dotColor, composer,
                ChangedFlags.update($changed | 1), $default);
        return UnitValue.INSTANCE;
    }

    /**
     * Public entry to the icon body used inside ActionBarButton's icon slot.
     */
    public static UnitValue iconContent(ImageVector label, String contentDescription, ComposerApi composer,
            int $changed) {
        return ActionBarButton$lambda$0$0(label, contentDescription, composer, $changed);
    }

    /**
     * Public entry for SectionCard's restart path.
     */
    public static UnitValue sectionCardRestart(String title, UiModifier modifier, String label, CardStatus status,
            boolean flush, boolean controls, ComposableFunction2 content, int $changed, int $default,
            ComposerApi composer, int changedFlags) {
        return SectionCard$lambda$1(title, modifier, label, status, flush, controls, content, $changed, $default,
                composer, changedFlags);
    }

    /**
     * Public entry to the box content that draws ActionBarButton's icon button.
     */
    public static UnitValue actionBarButtonContent(ClickAction onClick, ImageVector label, String contentDescription,
            BoxContentScope boxScope, ComposerApi composer, int $changed) {
        return ActionBarButton$lambda$0(onClick, label, contentDescription, boxScope, composer, $changed);
    }

    /**
     * Maps a status tone to a container and on-container colour pair. POSITIVE reads from the
     * design colours, while ACCENT, NEUTRAL and ERROR read from the colour-scheme palette. A null
     * tone throws at getClass, and any other constant goes to WhenErrors.noBranchMatched.
     */
    public static final ColorPair colors(StatusTone tone, ComposerApi composer, int $changed) {
        tone.getClass();
        StaticLocal schemeLocal = ColorSchemeLocals.localScheme;
        ComposerState composer2 = (ComposerState) composer;
        ColorPalette palette = (ColorPalette) composer2.consume(schemeLocal);
        DesignColors colors = (DesignColors) composer2.consume(DesignColorsKt.getLocalDesignColors());
        switch (tone) {
            case POSITIVE:
                {
                    long positive_0d7_KjU = colors.getPositive_0d7_KjU();
                    ColorValue container = new ColorValue(positive_0d7_KjU);
                    long onPositive_0d7_KjU = colors.getOnPositive_0d7_KjU();
                    ColorValue onContainer = new ColorValue(onPositive_0d7_KjU);
                    return new ColorPair(container, onContainer);
                }
            case ACCENT:
                {
                    long accent = palette.accent;
                    ColorValue container = new ColorValue(accent);
                    long onAccent = palette.onAccent;
                    ColorValue onContainer = new ColorValue(onAccent);
                    return new ColorPair(container, onContainer);
                }
            case NEUTRAL:
                {
                    long neutral = palette.neutral;
                    ColorValue container = new ColorValue(neutral);
                    long onNeutral = palette.onNeutral;
                    ColorValue onContainer = new ColorValue(onNeutral);
                    return new ColorPair(container, onContainer);
                }
            case ERROR:
                {
                    long error = palette.error;
                    ColorValue container = new ColorValue(error);
                    long onError = palette.onError;
                    ColorValue onContainer = new ColorValue(onError);
                    return new ColorPair(container, onContainer);
                }
            default:
                WhenErrors.noBranchMatched();
                return null;
        }
    }

    public static UnitValue tagPillRestart(String text, UiModifier modifier, long color, long textColor,
            boolean compact, long dotColor, int $changed, int $default, ComposerApi composer, int changedFlags) {
        return TagPill_X34t5lA$lambda$1(text, modifier, color, textColor, compact, dotColor, $changed, $default,
                composer, changedFlags);
    }

    /**
     * Builds a card surface modifier: clip to the shape, fill with the card colour, then draw a
     * 1-wide border in the card-border colour with the same shape. When bit 1 of $default is set,
     * the shape is a rounded shape using the theme's group radius. Because it reads composition
     * locals, it must be called during composition.
     */
    public static final UiModifier designCard(UiModifier modifier, ShapeSpec shape, boolean enabled,
            ComposerApi composer, int $changed, int $default) {
        modifier.getClass();
        if (($default & 1) != 0) {
            ProvidableCompositionLocal localDesignShapes = DalbevikThemeKt.getLocalDesignShapes();
            shape = RoundedShapes.rounded(
                    ((DesignShapes) ((ComposerState) composer).consume(localDesignShapes)).getGroup_D9Ej5fM());
        }
        ProvidableCompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
        DesignColors colors = (DesignColors) ((ComposerState) composer).consume(localDesignColors);
        return BorderModifiers.border(BackgroundModifiers.background(Widgets.clip(modifier, shape),
                colors.getCard_0d7_KjU(), PaddingModifiers.rectangle), 1.0f, colors.getCardBorder_0d7_KjU(), shape);
    }

    /**
     * Public entry to the heading semantics body.
     */
    public static UnitValue sectionCardTitleSemantics(SemanticsReceiver receiver) {
        return SectionCard$lambda$0$1$0$0$0(receiver);
    }

    /**
     * Public entry for ActionBarButton's restart path.
     */
    public static UnitValue actionBarButtonRestart(RowContentScope scope, ImageVector label, String contentDescription,
            ClickAction onClick, int $changed, ComposerApi composer, int changedFlags) {
        return ActionBarButton$lambda$1(scope, label, contentDescription, onClick, $changed, composer, changedFlags);
    }

    /**
     * Public entry for LabeledRow's restart path, used by its restart lambda.
     */
    public static UnitValue labeledRowRestart(String label, UiModifier border, float labelWidth, float gap,
            ComposableFunction2 content, int $changed, int $default, ComposerApi composer, int changedFlags) {
        return LabeledRow_vz2T9sI$lambda$1(label, border, labelWidth, gap, content, $changed, $default, composer,
                changedFlags);
    }

    /**
     * Public entry for StatusBand's restart path.
     */
    public static UnitValue statusBandRestart(CardStatus status, UiModifier modifier, int $changed, int $default,
            ComposerApi composer, int changedFlags) {
        return StatusBand$lambda$0(status, modifier, $changed, $default, composer, changedFlags);
    }

    /**
     * Public entry for PillButton's restart path.
     */
    public static UnitValue pillButtonRestart(String text, ClickAction onClick, UiModifier modifier, boolean enabled,
            KeyStyle style, int $changed, int $default, ComposerApi composer, int changedFlags) {
        return PillButton$lambda$0(text, onClick, modifier, enabled, style, $changed, $default, composer,
                changedFlags);
    }

    /**
     * Public entry for ActionBarSlot's restart path.
     */
    public static UnitValue actionBarSlotRestart(RowContentScope scope, ComposableFunction2 content, int $changed,
            ComposerApi composer, int changedFlags) {
        return ActionBarSlot$lambda$0(scope, content, $changed, composer, changedFlags);
    }

    /**
     * Public entry for ActionBar's restart path.
     */
    public static UnitValue actionBarRestart(UiModifier modifier, ComposableFunction2 content, int $changed,
            int $default, ComposerApi composer, int changedFlags) {
        return ActionBar$lambda$0(modifier, content, $changed, $default, composer, changedFlags);
    }
}
