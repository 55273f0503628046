/*
 * Draws labelled detail values through a Compose-style composer: a label-over-value row, a detail
 * tile that is either selectable or clickable with a trailing action icon, and a status tile whose
 * colors come from the status tone. Each composable packs per-parameter change bits into an int
 * called dirty, lets the composer skip the body when every slot reports unchanged, and on exit
 * registers a restart lambda that calls it again with bit 0 set. detailLines walks a list of
 * details and hands the TileCardScope lines of one or two DetailTile blocks, pairing consecutive
 * short details. The public methods at the end only forward to the private lambda bodies.
 */
package de.dalbevik.design.components;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.graphics.vector.ImageVector;

import de.dalbevik.design.theme.DalbevikThemeKt;

import java.util.List;

import unnamed.AppColorLocals;
import unnamed.AppColors;
import unnamed.Arrangements;
import unnamed.Backgrounds;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.ChangedFlags;
import unnamed.ClickAction;
import unnamed.Clickables;
import unnamed.Clips;
import unnamed.CollectionsHelper;
import unnamed.Color;
import unnamed.ColorBlending;
import unnamed.ColorMath;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdas;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerSentinels;
import unnamed.CornerShape;
import unnamed.DefaultIcons;
import unnamed.DetailLineLambda;
import unnamed.DetailRowRestartLambda;
import unnamed.DetailTileRestartLambda;
import unnamed.EmptyModifier;
import unnamed.FontFamilies;
import unnamed.HorizontalAlignment;
import unnamed.IconViews;
import unnamed.LayoutConstants;
import unnamed.LayoutModifiers;
import unnamed.LayoutNodes;
import unnamed.LocalMap;
import unnamed.Modifier;
import unnamed.ModifierMaterializer;
import unnamed.NodeKeys;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PublicComposable;
import unnamed.RestartScope;
import unnamed.Role;
import unnamed.RowLayouts;
import unnamed.RowMeasurePolicy;
import unnamed.SelectionContainers;
import unnamed.SemanticsLabelLambda;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsProperties;
import unnamed.SemanticsReceiver;
import unnamed.Shape;
import unnamed.Shapes;
import unnamed.SingleArgFunction;
import unnamed.SizeModifiers;
import unnamed.Spacers;
import unnamed.StatusTileRestartLambda;
import unnamed.TextStyle;
import unnamed.Texts;
import unnamed.Typography;
import unnamed.TypographyLocals;
import unnamed.Unit;
import unnamed.ValueTextLambda;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightModifier;

public final class DetailsKt {
    /**
     * Character limit for a detail's label and value to count as short; isShort compares against
     * the same 16.
     */
    private static final int SHORT_DETAIL = 16;
    /**
     * Alpha of the accent tint behind the action icon; DetailTile blends with the same 0.2.
     */
    private static final float ACTION_CIRCLE_ALPHA = 0.2f;

    /**
     * Muted label above a value. {@code monospace} renders the value in a monospace style;
     * {@code selectable} wraps the value in a selection container.
     */
    @PublicComposable
    public static final void DetailRow_fWhpE4E(String label, String value, Modifier modifier, long color,
            boolean monospace, boolean selectable, Composer composer, int changed, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-861221898);
        // Each parameter owns a 3-bit slot in dirty, starting at bit 1 for label and moving up by
        // 3 per parameter. The checks below set the slot's lower bit (2, 16, 128, ...) when the
        // composer reports the value equal to last time, and its upper bit (4, 32, 256, ...) when
        // it differs. A slot the caller already filled is left as passed, and bit 0 of changed is
        // always carried into dirty.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(value) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            // A defaulted parameter gets both slot bits set, so it counts as unchanged in the skip
            // test below; its real value is substituted only once the body runs.
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int colorDefault = defaults & 8;
        if (colorDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(color) ? 2048 : 1024;
        }
        int monospaceDefault = defaults & 0x10;
        if (monospaceDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changed(monospace) ? 16384 : 8192;
        }
        int selectableDefault = defaults & 0x20;
        if (selectableDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changed(selectable) ? 131072 : 65536;
        }
        RestartScope scope;
        DetailRowRestartLambda restart;
        // The mask 0x12493 picks bit 0 plus the lower bit of all six slots, and the second
        // argument is false only when the result is exactly 0x12492, meaning every slot reports
        // unchanged or default and bit 0 is clear. Example: a new value sets its slot to 32, bit 4
        // stays clear, the masked result differs, and the row recomposes.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            if (modifierDefault != 0) {
                modifier1 = EmptyModifier.INSTANCE;
            }
            if (colorDefault != 0) {
                color = Color.defaultTextColor;
            }
            monospace = monospaceDefault != 0 ? false : monospace;
            if (selectableDefault != 0) {
                selectable = false;
            }
            // Under the Myzel design the whole row is delegated to the myzel package's DetailRow.
            // dirty & 0x7fffe forwards the six parameter slots, bits 1 to 18, with bit 0 cleared.
            if (DalbevikThemeKt.isMyzelDesign(composerImpl, 0)) {
                composerImpl.startReplaceGroup(1473286250);
                de.dalbevik.design.myzel.DetailsKt.DetailRow_fWhpE4E(label, value, (unnamed.el3) modifier1, color, monospace,
                        selectable, composerImpl, dirty & 0x7fffe, 0);
                // This branch returns early, so it closes its replace group and the restart group
                // itself and installs the restart lambda before returning. Leaving out either end
                // call would leave the composer's start and end calls unpaired.
                composerImpl.end(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new DetailRowRestartLambda(label, value, modifier1, color, monospace, selectable,
                            changed, defaults, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // This replace group is closed at once, so the column's nodes sit directly in the
            // restart group.
            composerImpl.startReplaceGroup(1473441932);
            composerImpl.end(false);
            // The width is filled first, so the padding is laid inside the full-width box.
            Modifier paddedModifier = LayoutModifiers.paddingSymmetricDefaults(
                    SizeModifiers.fillMaxWidth(modifier1, 1.0F), 0.0F, 6.0F, 1);
            int labelChanged = dirty & 0xe;
            // invalid is 1 when the label slot holds the changed value 4 or the value slot holds
            // 32. A new label or value therefore rebuilds the remembered semantics block, while
            // slots marked unchanged or default keep the cached one.
            int invalid = (labelChanged == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            // The merged semantics block is remembered until label or value change.
            Object semanticsBlock = composerImpl.rememberedValue();
            // ComposerSentinels.empty marks a slot that was never written, so the first
            // composition always creates the block.
            if (invalid != 0 || semanticsBlock == ComposerSentinels.empty) {
                semanticsBlock = new SemanticsLabelLambda(label, value, (byte) 1);
                composerImpl.updateRememberedValue(semanticsBlock);
            }
            // The true flag merges descendant semantics, so accessibility reads the whole column
            // as one node carrying the combined description.
            Modifier semanticsModifier = SemanticsModifiers.semantics(paddedModifier, true,
                    (SingleArgFunction) semanticsBlock);
            ColumnPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.top,
                    LayoutConstants.start, composerImpl, 0);
            // Node emission: the key hash, the current locals and the materialized modifier are
            // taken before the node is opened. A node is created only while inserting and is
            // reused otherwise. The four setters then store the measure policy, locals, key hash
            // and modifier on it.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, semanticsModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodes.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImpl, LayoutConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, LayoutConstants.setCompositeKeyHash, keyHash);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, LayoutConstants.setModifier, materialized);
            CompositionLocal typographyLocal = TypographyLocals.localTypography;
            TextStyle labelStyle = ((Typography) composerImpl.consume(typographyLocal)).labelMedium;
            // The label text gets only the label slot bits as its own first-slot flags, and is
            // drawn in the muted color with the labelMedium style.
            Texts.text(label, null, ((AppColors) composerImpl.consume(AppColorLocals.localColors)).muted, null, 0L,
                    null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, labelChanged, 0, 131066);
            TextStyle valueStyle;
            // Monospace values use bodyMedium with the monospace family swapped in, and the others
            // use bodyLarge. Each choice runs in its own replace group, so toggling monospace
            // swaps the group instead of reusing the other branch's slots.
            if (monospace) {
                composerImpl.startReplaceGroup(-144311577);
                valueStyle = TextStyle.copyWith(((Typography) composerImpl.consume(typographyLocal)).bodyMedium, 0L,
                        0L, null, FontFamilies.monospace, 0L, 0L, null, 16777183);
            } else {
                composerImpl.startReplaceGroup(-144309367);
                valueStyle = ((Typography) composerImpl.consume(typographyLocal)).bodyLarge;
            }
            composerImpl.end(false);
            // A selectable value is drawn through ValueTextLambda inside a selection container.
            // Otherwise the text is emitted directly.
            if (selectable) {
                composerImpl.startReplaceGroup(-178586747);
                SelectionContainers.selectionContainer(null, ComposableLambdas.rememberComposableLambda(-567979838,
                        new ValueTextLambda(value, color, valueStyle, (byte) 1), composerImpl), composerImpl, 48);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-178489252);
                // dirty >> 3 & 0x38e moves the value slot (bits 4-6) to bits 1-3 and the color
                // slot (bits 10-12) to bits 7-9. These are the text call's first and third slots,
                // where value and color are passed.
                Texts.text(value, null, color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, valueStyle,
                        composerImpl, dirty >> 3 & 0x38e, 0, 131066);
                composerImpl.end(false);
            }
            // end(true) closes the column node opened above.
            composerImpl.end(true);
        } else {
            // Nothing changed, so the previous output of this group is kept as it is.
            composerImpl.skipToGroupEnd();
        }
        // A null scope means there is nothing to restart. Otherwise the lambda re-invokes
        // DetailRow with the resolved arguments and the caller's original flags.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DetailRowRestartLambda(label, value, modifier1, color, monospace, selectable, changed,
                defaults, (byte) 2);
        scope.block = restart;
    }

    /**
     * Restart body: it calls DetailRow again with bit 0 of changed set through
     * ChangedFlags.update, and ignores lambdaChanged. lambda$3 below does exactly the same.
     */
    private static final Unit DetailRow_fWhpE4E$lambda$0(String label, String value, Modifier modifier, long color,
            boolean monospace, boolean selectable, int changed, int defaults, Composer composer, int lambdaChanged) {
        DetailRow_fWhpE4E(label, value, modifier, color, monospace, selectable, composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Semantics block: the description is label, ": " and value. For example, label "Port" and
     * value "8080" give "Port: 8080".
     */
    private static final Unit DetailRow_fWhpE4E$lambda$1$0(String label, String value, SemanticsReceiver receiver) {
        SemanticsProperties.setContentDescription(label + ": " + value, receiver);
        return Unit.INSTANCE;
    }

    /**
     * Content of the selection container. It draws the text unless the composer allows skipping;
     * changed & 3 equal to 2 means the inputs are reported unchanged and bit 0 is clear.
     */
    private static final Unit DetailRow_fWhpE4E$lambda$2$0(String value, long color, TextStyle textStyle,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.text(value, null, color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                    composerImpl, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private static final Unit DetailRow_fWhpE4E$lambda$3(String label, String value, Modifier modifier, long color,
            boolean monospace, boolean selectable, int changed, int defaults, Composer composer, int lambdaChanged) {
        DetailRow_fWhpE4E(label, value, modifier, color, monospace, selectable, composer,
                ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Without an action the value is selectable; with one the tile is clickable and shows a trailing icon in a
     * tinted circle.
     */
    public static final void DetailTile(Detail detail, Shape shape, Modifier modifier, ClickAction onClick,
            ImageVector icon, String actionLabel, Composer composer, int changed, int defaults) {
        // The node setters, tile shape and column alignment are read once and reused by every node
        // emitted below.
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setCompositeKeyHash = LayoutConstants.setCompositeKeyHash;
        NodeSetter setLocalMap = LayoutConstants.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutConstants.setMeasurePolicy;
        CornerShape tileShape = LayoutModifiers.roundedShape;
        HorizontalAlignment start = LayoutConstants.start;
        VerticalArrangement top = Arrangements.top;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-169386624);
        int dirty;
        // Slots: detail uses bits 1-3, shape 4-6, modifier 7-9, onClick 10-12, icon 13-15 and
        // actionLabel 16-18. The skip test below uses the same 0x12493 mask as DetailRow.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(detail) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(shape) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        int onClickDefault = defaults & 8;
        ClickAction onClick1;
        if (onClickDefault != 0) {
            dirty |= 0xc00;
            onClick1 = onClick;
        } else if ((changed & 0xc00) == 0) {
            onClick1 = onClick;
            // onClick is compared by instance, so a newly created lambda object counts as changed
            // even when it does the same thing.
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        } else {
            onClick1 = onClick;
        }
        if ((changed & 0x6000) == 0) {
            // A defaulted icon reports unchanged (8192) without being compared, because the
            // caller's value is replaced below.
            dirty |= (defaults & 0x10) == 0 && composerImpl.changed(icon) ? 16384 : 8192;
        }
        int labelDefault = defaults & 0x20;
        if (labelDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composerImpl.changed(actionLabel) ? 131072 : 65536;
        }
        RestartScope scope;
        DetailTileRestartLambda restart;
        ImageVector icon1;
        String actionLabel1;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12493) != 74898)) {
            // Defaults are resolved inside a defaults group. On a restart, where bit 0 is set and
            // the defaults are still valid, the group is skipped and the arguments are used as
            // passed, because the restart lambda already carries the resolved values.
            composerImpl.startDefaults();
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if ((changed & 1) != 0 && !composerImpl.defaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    icon1 = icon;
                    actionLabel1 = actionLabel;
                    // Clearing the icon slot (bits 13-15) leaves it without a changed or unchanged
                    // claim, since the icon in use did not come from the caller's flags.
                    dirty &= ~0xe000;
                } else {
                    icon1 = icon;
                    actionLabel1 = actionLabel;
                }
            } else {
                if (modifierDefault != 0) {
                    modifier1 = emptyModifier;
                }
                if (onClickDefault != 0) {
                    onClick1 = null;
                }
                if ((defaults & 0x10) != 0) {
                    // A missing icon falls back to DefaultIcons.actionIcon(). onClick and
                    // actionLabel fall back to null, which selects the plain, selectable tile.
                    icon1 = DefaultIcons.actionIcon();
                    dirty &= ~0xe000;
                } else {
                    icon1 = icon;
                }
                if (labelDefault != 0) {
                    actionLabel1 = null;
                } else {
                    actionLabel1 = actionLabel;
                }
            }
            composerImpl.endDefaults();
            Typography typography = (Typography) composerImpl.consume(TypographyLocals.localTypography);
            AppColors colors = (AppColors) composerImpl.consume(AppColorLocals.localColors);
            // Code details use bodyMedium with the monospace family; all others use bodyLarge.
            TextStyle valueStyle = detail.isCode()
                    ? TextStyle.copyWith(typography.bodyMedium, 0L, 0L, null, FontFamilies.monospace, 0L, 0L, null,
                            16777183)
                    : typography.bodyLarge;
            long valueColor;
            // Warning wins over highlighted, so a detail flagged as both shows in the warning
            // color. A detail with neither flag uses the normal text color.
            if (detail.isWarning()) {
                valueColor = colors.warning;
            } else if (detail.isHighlighted()) {
                valueColor = colors.accent;
            } else {
                valueColor = colors.text;
            }
            long containerColor = TileDefaults.INSTANCE.containerColor_WaAFU9c(composerImpl, 6);
            kotlin.jvm.functions.Function0 nodeFactory = LayoutNodes.factory;
            // Without onClick the tile is a plain column whose value sits in a selection
            // container, so it can be copied but not clicked.
            if (onClick1 == null) {
                composerImpl.startReplaceGroup(390328771);
                // Clipping to the caller's shape before the background keeps the fill inside that
                // shape, and the padding is applied inside the fill.
                Modifier tileModifier = LayoutModifiers.paddingSymmetric(
                        Backgrounds.background(Clips.clip(modifier1, shape), containerColor, tileShape), 14.0F, 10.0F);
                ColumnPolicy measurePolicy = ColumnLayouts.columnMeasurePolicy(top, start, composerImpl, 0);
                int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                LocalMap localMap = composerImpl.currentLocalMap();
                Modifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                NodeUpdater.set(composerImpl, setMeasurePolicy, measurePolicy);
                NodeUpdater.set(composerImpl, setLocalMap, localMap);
                // This is the same node emission as in DetailRow, except that the key hash is
                // stored through NodeKeys.updateKeyHash.
                NodeKeys.updateKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
                NodeUpdater.set(composerImpl, setModifier, materialized);
                String label = detail.getLabel();
                TextStyle labelStyle = typography.labelMedium;
                Texts.text(label, null, colors.muted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composerImpl, 0, 0, 131066);
                SelectionContainers.selectionContainer(null, ComposableLambdas.rememberComposableLambda(2035574580,
                        new ValueTextLambda(detail, valueColor, valueStyle, (byte) 2), composerImpl), composerImpl,
                        48);
                // Closes the column node and then the replace group. This branch returns early, so
                // it also ends the restart group and installs its own restart lambda.
                composerImpl.end(true);
                composerImpl.end(false);
                scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    restart = new DetailTileRestartLambda(detail, shape, modifier1, onClick1, icon1, actionLabel1,
                            changed, defaults, (byte) 0);
                    scope.block = restart;
                    return;
                }
                return;
            }
            // The clickable branch's replace group is also closed at once, so the row below sits
            // directly in the restart group.
            composerImpl.startReplaceGroup(390635330);
            composerImpl.end(false);
            // The tile is clipped, filled, made clickable with actionLabel as its click label, and
            // then padded, so the click area covers the padding as well.
            Modifier tileModifier = LayoutModifiers.paddingEach(Clickables.clickable(
                    Backgrounds.background(Clips.clip(modifier1, shape), containerColor, tileShape), false,
                    actionLabel1, new Role(0), onClick1, 9), 14.0F, 10.0F, 10.0F, 10.0F);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            // The row centers its children vertically: a weighted text column, a spacer 10 wide,
            // and a circle of size 40 that holds the icon.
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, localMap);
            NodeKeys.updateKeyHash(hashCode, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, materialized);
            // Label and value column takes the remaining width.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(top, start, composerImpl, 0);
            int columnHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap columnLocalMap = composerImpl.currentLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, columnLocalMap);
            NodeKeys.updateKeyHash(columnHashCode, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            String label = detail.getLabel();
            TextStyle labelStyle = typography.labelMedium;
            Texts.text(label, null, colors.muted, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                    composerImpl, 0, 0, 131066);
            // Unlike the plain branch, the value here is plain text and is not placed in a
            // selection container.
            Texts.text(detail.getValue(), null, valueColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    valueStyle, composerImpl, 0, 0, 131066);
            // Closes the column; the spacer and circle that follow are siblings of it inside the
            // row.
            composerImpl.end(true);
            Spacers.spacer(composerImpl, SizeModifiers.width(emptyModifier, 10.0F));
            // Action icon sits in a circle tinted with the accent color over the tile background.
            Modifier circleModifier = Backgrounds.background(
                    Clips.clip(SizeModifiers.size(emptyModifier, 40.0F), Shapes.circle),
                    ColorBlending.compositeOver(Color.withAlpha(colors.accent, 0.2F), containerColor), tileShape);
            // compositeOver blends 20% accent over the container color, giving an opaque fill that
            // matches the tile underneath. The box centers the icon, size 22, inside the circle.
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(LayoutConstants.center, false);
            int boxHashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap boxLocalMap = composerImpl.currentLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composerImpl, circleModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocalMap, boxLocalMap);
            NodeKeys.updateKeyHash(boxHashCode, composerImpl, setCompositeKeyHash, composerImpl);
            NodeUpdater.set(composerImpl, setModifier, boxModifier);
            // dirty >> 12 & 0xe moves the icon slot (bits 13-15) down to bits 1-3. It is combined
            // with the constant 0x1b0, which StatusTile also passes for its own icon.
            IconViews.icon(null, icon1, colors.accent, SizeModifiers.size(emptyModifier, 22.0F),
                    dirty >> 12 & 0xe | 0x1b0, composerImpl, 0);
            // Closes the box and then the row, after which all nodes opened in this branch are
            // balanced.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            // When the body is skipped, icon and actionLabel keep the caller's values so the
            // restart lambda can capture them.
            composerImpl.skipToGroupEnd();
            icon1 = icon;
            actionLabel1 = actionLabel;
        }
        // Both this exit and the early return in the plain branch install a
        // DetailTileRestartLambda carrying the resolved values and the original flags.
        scope = composerImpl.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new DetailTileRestartLambda(detail, shape, modifier1, onClick1, icon1, actionLabel1, changed,
                defaults, (byte) 1);
        scope.block = restart;
    }

    /**
     * Content of the selection container in the plain tile. It draws the detail's value with the
     * chosen color and style unless the composer allows skipping.
     */
    private static final Unit DetailTile$lambda$0$0(Detail detail, long color, TextStyle textStyle,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Texts.text(detail.getValue(), null, color, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle,
                    composerImpl, 0, 0, 131066);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * DetailTile restart body with bit 0 of changed set; lambda$3 below does exactly the same.
     */
    private static final Unit DetailTile$lambda$1(Detail detail, Shape shape, Modifier modifier,
            ClickAction onClick, ImageVector icon, String actionLabel, int changed, int defaults, Composer composer,
            int lambdaChanged) {
        DetailTile(detail, shape, modifier, onClick, icon, actionLabel, composer, ChangedFlags.update(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    private static final Unit DetailTile$lambda$3(Detail detail, Shape shape, Modifier modifier,
            ClickAction onClick, ImageVector icon, String actionLabel, int changed, int defaults, Composer composer,
            int lambdaChanged) {
        DetailTile(detail, shape, modifier, onClick, icon, actionLabel, composer, ChangedFlags.update(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /** Non-interactive status line: icon and text on a tone-colored background. */
    public static final void StatusTile(CardStatus status, Shape shape, Modifier modifier, Composer composer,
            int changed, int defaults) {
        // There are three slots: status uses bits 1-3, shape 4-6 and modifier 7-9. The skip test
        // therefore masks 0x93 (bit 0 plus each slot's lower bit) and compares the result with
        // 0x92.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(464400853);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(status) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(shape) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x180;
            modifier1 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier1 = modifier;
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        } else {
            modifier1 = modifier;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            if (modifierDefault != 0) {
                modifier1 = emptyModifier;
            }
            // The tone yields a pair of boxed colors. The first fills the tile and the second
            // tints both the icon and the text.
            kotlin.Pair toneColors = CardsKt.colors(status.getTone(), composerImpl, 0);
            long containerColor = ColorMath.unbox(toneColors.getFirst());
            long contentColor = ColorMath.unbox(toneColors.getSecond());
            Modifier tileModifier = LayoutModifiers.paddingSymmetric(Backgrounds.background(
                    Clips.clip(modifier1, shape), containerColor, LayoutModifiers.roundedShape), 14.0F, 10.0F);
            VerticalAlignment centerVertically = LayoutConstants.centerVertically;
            RowMeasurePolicy measurePolicy = RowLayouts.rowMeasurePolicy(Arrangements.start, centerVertically,
                    composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            LocalMap localMap = composerImpl.currentLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, tileModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(LayoutNodes.factory);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, LayoutConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composerImpl, LayoutConstants.setLocalMap, localMap);
            Integer keyHash = hashCode;
            NodeUpdater.set(composerImpl, LayoutConstants.setCompositeKeyHash, keyHash);
            NodeUpdater.commitKeyHash(composerImpl);
            NodeUpdater.set(composerImpl, LayoutConstants.setModifier, materialized);
            // The icon is size 20, followed by a spacer 10 wide and then bodyMedium text, all in
            // the content color and centered vertically in the row.
            IconViews.icon(null, status.getIcon(), contentColor, SizeModifiers.size(emptyModifier, 20.0F), 432,
                    composerImpl, 0);
            Spacers.spacer(composerImpl, SizeModifiers.width(emptyModifier, 10.0F));
            Texts.text(status.getText(), null, contentColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    ((Typography) composerImpl.consume(TypographyLocals.localTypography)).bodyMedium, composerImpl, 0,
                    0, 131066);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // There is no early return here, so this single exit installs the restart lambda for every
        // path.
        RestartScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.block = new StatusTileRestartLambda(status, shape, modifier1, changed, defaults, (byte) 0);
        }
    }

    private static final Unit StatusTile$lambda$1(CardStatus status, Shape shape, Modifier modifier, int changed,
            int defaults, Composer composer, int lambdaChanged) {
        StatusTile(status, shape, modifier, composer, ChangedFlags.update(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to the private DetailRow restart body.
     */
    public static Unit detailRowRestart(String label, String value, Modifier modifier, long color, boolean monospace,
            boolean selectable, int changed, int defaults, Composer composer, int lambdaChanged) {
        return DetailRow_fWhpE4E$lambda$3(label, value, modifier, color, monospace, selectable, changed, defaults,
                composer, lambdaChanged);
    }

    /**
     * Public forwarder to the DetailTile restart body lambda$3.
     */
    public static Unit detailTileRestart(Detail detail, Shape shape, Modifier modifier, ClickAction onClick,
            ImageVector icon, String actionLabel, int changed, int defaults, Composer composer, int lambdaChanged) {
        return DetailTile$lambda$3(detail, shape, modifier, onClick, icon, actionLabel, changed, defaults, composer,
                lambdaChanged);
    }

    /**
     * Forwards to the first line body. All three line bodies below are identical.
     */
    public static Unit detailLinesFirst(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        return detailLines$lambda$0(detail, modifier, shape, composer, changed);
    }

    public static Unit detailLinesSecond(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        return detailLines$lambda$1(detail, modifier, shape, composer, changed);
    }

    /**
     * Walks the items left to right and pairs index with index + 1 when both are short. Example
     * with short A, C and D and long B: A and B fail, so A goes alone; B goes alone; C and D share
     * a line. An empty list adds no lines, and a last item has no neighbour because getOrNull
     * gives null past the end.
     */
    public static final void detailLines(TileCardScope scope, List<Detail> items) {
        int index = 0;
        while (index < items.size()) {
            Detail item = items.get(index);
            int next = index + 1;
            Detail secondItem = (Detail) CollectionsHelper.getOrNull(next, items);
            // Two consecutive short details share one line.
            if (secondItem != null && isShort(item) && isShort(secondItem)) {
                DetailLineLambda first = new DetailLineLambda(item, (byte) 3);
                ComposableBlock firstBlock = new ComposableBlock(-693424258, true, first);
                DetailLineLambda second = new DetailLineLambda(secondItem, (byte) 4);
                scope.line(firstBlock, new ComposableBlock(-2141431105, true, second));
                // A pair uses up both items, so the walk skips past the second one.
                index += 2;
                continue;
            }
            DetailLineLambda single = new DetailLineLambda(item, (byte) 2);
            scope.line(new ComposableBlock(93627029, true, single));
            index = next;
        }
    }

    /**
     * Line body. The modifier slot (bits 1-3) is shifted by 6 to DetailTile's modifier slot 0x380,
     * and shape keeps bits 4-6 through dirty & 0x70. The detail slot is left at zero, so
     * DetailTile compares the detail itself. defaults 56 = 8 + 16 + 32 marks onClick, icon and
     * actionLabel as defaulted, which gives the selectable tile without a click action.
     */
    private static final Unit detailLines$lambda$0(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(shape) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DetailTile(detail, shape, modifier, null, null, null, (Composer) composerImpl, dirty & 0x70 | dirty << 6 & 0x380, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as lambda$0 above, flag remapping included.
     */
    private static final Unit detailLines$lambda$1(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(shape) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DetailTile(detail, shape, modifier, null, null, null, (Composer) composerImpl, dirty & 0x70 | dirty << 6 & 0x380, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body as lambda$0, flag remapping included.
     */
    private static final Unit detailLines$lambda$2(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((ComposerImpl) composer).changed(shape) ? 32 : 16;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            DetailTile(detail, shape, modifier, null, null, null, (Composer) composerImpl, dirty & 0x70 | dirty << 6 & 0x380, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwarder to the third line body.
     */
    public static Unit detailLinesSingle(Detail detail, Modifier modifier, Shape shape, Composer composer,
            int changed) {
        return detailLines$lambda$2(detail, modifier, shape, composer, changed);
    }

    /**
     * Forwarder to the selectable value content of DetailRow.
     */
    public static Unit detailRowValue(String value, long color, TextStyle textStyle, Composer composer,
            int changed) {
        return DetailRow_fWhpE4E$lambda$2$0(value, color, textStyle, composer, changed);
    }

    /**
     * Forwarder to DetailTile restart body lambda$1.
     */
    public static Unit detailTilePlainRestart(Detail detail, Shape shape, Modifier modifier, ClickAction onClick,
            ImageVector icon, String actionLabel, int changed, int defaults, Composer composer, int lambdaChanged) {
        return DetailTile$lambda$1(detail, shape, modifier, onClick, icon, actionLabel, changed, defaults, composer,
                lambdaChanged);
    }

    /**
     * Forwarder to DetailRow restart body lambda$0.
     */
    public static Unit detailRowMyzelRestart(String label, String value, Modifier modifier, long color,
            boolean monospace, boolean selectable, int changed, int defaults, Composer composer, int lambdaChanged) {
        return DetailRow_fWhpE4E$lambda$0(label, value, modifier, color, monospace, selectable, changed, defaults,
                composer, lambdaChanged);
    }

    /**
     * Forwarder to the selectable value content of the plain DetailTile.
     */
    public static Unit detailTileValue(Detail detail, long color, TextStyle textStyle, Composer composer,
            int changed) {
        return DetailTile$lambda$0$0(detail, color, textStyle, composer, changed);
    }

    /**
     * A detail is short when it is not code and both its label and value have at most 16
     * characters. Label "Status" and value "Active", 6 characters each, qualify. A 17-character
     * value does not, and a code detail never does, whatever its length.
     */
    private static final boolean isShort(Detail item) {
        return !item.isCode() && item.getValue().length() <= 16 && item.getLabel().length() <= 16;
    }

    /**
     * Forwarder to the StatusTile restart body.
     */
    public static Unit statusTileRestart(CardStatus status, Shape shape, Modifier modifier, int changed,
            int defaults, Composer composer, int lambdaChanged) {
        return StatusTile$lambda$1(status, shape, modifier, changed, defaults, composer, lambdaChanged);
    }

    /**
     * Forwarder to the semantics block that sets the combined content description.
     */
    public static Unit detailRowSemantics(String label, String value, SemanticsReceiver receiver) {
        return DetailRow_fWhpE4E$lambda$1$0(label, value, receiver);
    }
}
