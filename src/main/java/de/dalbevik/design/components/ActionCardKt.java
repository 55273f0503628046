/*
 * Draws framed groups of actions and tiles with Compose layouts. GroupBoxes_DTcfvLk is the shared
 * frame: it draws one rounded, full-width box per label, picks box, title and content colours from
 * contrast tests, and calls a content lambda with the box index and content colour.
 * CardActionGroups_eopBjH0 supplies group titles and a lambda that lays each group's actions in
 * rows of GROUP_COLUMNS. CardTileGroups_6xbWgXg fills a TileCardScope, and
 * CardTileGroupsLayout_Klgx_Pg turns its parts into sections. Each composable turns its arguments
 * into change bits, runs or skips its body, and registers a block that calls it again.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.ContrastKt;
import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.DesignShapes;
import de.dalbevik.design.theme.DalbevikThemeKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import androidx.compose.ui.Alignment;
import unnamed.WeightModifier;
import unnamed.SemanticsHelper;
import unnamed.Typography;
import unnamed.ComposeTokens;
import unnamed.Density;
import unnamed.LocalTileColors;
import unnamed.ModifierCompanion;
import unnamed.SelectionMarkUpdate;
import unnamed.BodyBuilder;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.LocalTypography;
import unnamed.BoxMeasurePolicy;
import unnamed.TextOverflowSpec;
import unnamed.CardActionRowUpdate;
import unnamed.StringUtil;
import unnamed.ModifierMaterializer;
import unnamed.TileSection;
import unnamed.Modifier;
import unnamed.ColumnPolicies;
import unnamed.ContentLambda;
import unnamed.ShapeUtils;
import unnamed.RowLayoutFactory;
import unnamed.ColumnPolicy;
import unnamed.ComposeNode;
import unnamed.IconUtils;
import unnamed.Function3;
import unnamed.ScopeUpdate;
import unnamed.Flags;
import unnamed.SpacerUtil;
import unnamed.EasingFunctions;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.NodeFactories;
import unnamed.ComposableFunction4;
import unnamed.Motion;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ArrangementSpacing;
import unnamed.UnitUtils;
import unnamed.PressCallback;
import unnamed.Updater;
import androidx.compose.ui.text.TextStyle;
import unnamed.TextAppearance;
import unnamed.Clickable;
import unnamed.ComposerEmpty;
import unnamed.BasicText;
import unnamed.ColorBlend;
import kotlin.jvm.functions.Function0;
import unnamed.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocal;
import unnamed.SizeModifiers;
import kotlin.jvm.functions.Function2;
import unnamed.PointUtils;
import unnamed.Icon;
import unnamed.PaddingValuesImpl;
import unnamed.Pressable;
import unnamed.Background;
import unnamed.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.CollectionUtils;
import unnamed.ActionToggleBody;
import unnamed.LocalMap;
import unnamed.ListUtils;
import unnamed.TextSelectionColors;
import unnamed.ComposableLambda2;
import unnamed.Unit;
import unnamed.TileColors;
import unnamed.Objects2;
import unnamed.Box;
import unnamed.ComposerHelper;
import unnamed.HorizontalAlignmentValue;
import unnamed.Shapes;
import unnamed.ActionButtonUpdate;

/**
 * In Gruppenkästen gerahmte Aktionsflächen.
 */
public final class ActionCardKt {
    /**
     * Outer margin of the box column at start, end and bottom; also subtracted from the theme's
     * group radius so the box corners follow the inset outline.
     */
    private static final float GROUP_MARGIN = 8F;

    // Mindestkontrast der Gruppentitel (WCAG AA).
    private static final float MIN_TITLE_CONTRAST = 4.5F;

    // Deckkraft des Hintergrunds aktiver Aktionen.
    private static final float ACTIVE_ACTION_ALPHA = 0.12F;

    // Deckkraft deaktivierter Aktionen.
    private static final float DISABLED_ACTION_ALPHA = 0.38F;

    /**
     * Alpha applied to the tile surface-variant colour for box backgrounds when the container and
     * the tile surface read alike as light or dark.
     */
    private static final float GROUP_BOX_ALPHA = 0.4F;

    /**
     * Stronger alpha used when the container and the tile surface read on opposite sides of light
     * and dark.
     */
    private static final float GROUP_BOX_ALPHA_DEEP = 0.65F;

    /**
     * Columns per action row. The row lambda uses it for both chunking and filling.
     */
    private static final int GROUP_COLUMNS = 4;

    /**
     * Inner padding on every side of a tile box; CardTileGroupsLayout also subtracts it from the
     * corner radius handed to tile lines.
     */
    private static final float TILE_BOX_PADDING = 4F;

    // Kleinste Schriftgröße, auf die die Beschriftung einer Aktion verkleinert wird.
    private static final long LABEL_MIN_SIZE = UnitUtils.sp(8);

    /**
     * Aktionen je Gruppe in Viererreihen (Lücken rechts aufgefüllt) in Gruppenkästen voller Breite.
     */
    public static final void CardActionGroups_eopBjH0(
        List<CardActionGroup> groups,
        long containerSurface,
        long gradientSurface,
        Modifier modifier,
        Composer composer,
        int changed,
        int traceGroup
    ) {
        // changed1 collects this call's change bits, while changed keeps the caller's value
        // unaltered for the restart block.
        int changed1 = changed;
        // A null list fails here with NullPointerException, before any group is opened.
        groups.getClass();
        ComposerImpl composer1 = (ComposerImpl) composer;
        // Opens the restart group that endRestartGroup closes at the end; that close runs whether
        // the body executes or is skipped.
        composer1.startRestartGroup(-1461681428);
        // Each parameter owns a bit slot. If the caller filled none, the composer compares the
        // value and writes the high bit for changed or the low bit for unchanged. For groups, bit
        // 0b1000 selects changedInstance instead of changed.
        if ((changed & 0b0110) == 0) {
            changed1 = (((changed & 0b1000) == 0 ? composer1.changed(groups) : composer1.changedInstance(groups))
                ? 0b0100 : 0b0010) | changed;
        }
        if ((changed & 0b0011_0000) == 0) {
            changed1 |= composer1.changed(containerSurface) ? 0b0010_0000 : 0b0001_0000;
        }
        if ((changed & 0b0001_1000_0000) == 0) {
            changed1 |= composer1.changed(gradientSurface) ? 0b0001_0000_0000 : 0b0000_1000_0000;
        }
        // traceGroup bit 0b1000 means no modifier was passed. Its slot is then set to both bits so
        // no comparison runs, and the body swaps in ModifierCompanion.INSTANCE.
        int modifierDefault = traceGroup & 0b1000;
        Modifier modifier1;
        if (modifierDefault != 0) {
            changed1 |= 0b1100_0000_0000;
            modifier1 = modifier;
        } else if ((changed & 0b1100_0000_0000) == 0) {
            modifier1 = modifier;
            changed1 |= composer1.changed(modifier) ? 0b1000_0000_0000 : 0b0100_0000_0000;
        } else {
            modifier1 = modifier;
        }

        // The body is skipped only when every slot in the mask reads unchanged and the force bit
        // is clear.
        if (composer1.shouldExecute(changed1 & 0b1,
            (changed1 & 0b0100_1001_0011) != 0b0100_1001_0010)
        ) {
            if (modifierDefault != 0) {
                modifier1 = ModifierCompanion.INSTANCE;
            }
            // One title per group in list order, so box index i in the content lambda is
            // groups.get(i). The call below forwards the colour and modifier bits without moving
            // them, because GroupBoxes takes those values in the same three slots. It sets both
            // content bits so GroupBoxes does not compare the lambda; labels and the new padding
            // get no bits and are compared there.
            ArrayList<String> labels = new ArrayList<>(ListUtils.collectionSizeOrDefault(groups));

            for (CardActionGroup group : groups) {
                labels.add(group.getTitle());
            }

            // Die Aktionen einer Gruppe werden in Reihen zu vier gelegt; freie Zellen einer
            // Reihe füllen gleich breite Platzhalter.
            GroupBoxes_DTcfvLk(
                labels,
                containerSurface,
                gradientSurface,
                modifier1,
                new PaddingValuesImpl(2F /* start */, 8F /* top */, 2F /* end */, 2F /* bottom */),
                ComposableLambda2.rememberComposableLambda(918656168, new ComposableFunction4() {
                    // Unboxes the index and the Density-wrapped colour before the typed body runs.
                    @Override
                    public Object invoke(Object index, Object color, Object composer, Object changed) {
                        invoke_RPmYEkk(((Number) index).intValue(), ((Density) color).value, (Composer) composer,
                            ((Number) changed).intValue());
                        return Unit.INSTANCE;
                    }

                    // Body of one group box: index selects the group, and actionColor is the
                    // content colour GroupBoxes chose for that box.
                    public final void invoke_RPmYEkk(int index, long actionColor, Composer composer, int changed2) {
                        int changed;
                        if ((changed2 & 0b0110) == 0) {
                            changed = changed2 | (((ComposerImpl) composer).changed(index) ? 0b0100 : 0b0010);
                        } else {
                            changed = changed2;
                        }
                        if ((changed2 & 0b0011_0000) == 0) {
                            changed |= ((ComposerImpl) composer).changed(actionColor) ? 0b0010_0000 : 0b0001_0000;
                        }
                        // The masked test covers the index slot, the colour slot and bit
                        // 0b1000_0000, plus the force bit.
                        boolean execute = (changed & 0b1001_0011) != 0b1001_0010;
                        int forceFlag = changed & 0b1;
                        ComposerImpl composer2 = (ComposerImpl) composer;
                        if (composer2.shouldExecute(forceFlag, execute)) {
                            // The chunk size matches the fill below. Example: 6 actions
                            // give rows of 4 and 2, and the second row gets 2 spacers, so each
                            // cell is a quarter of the width in every row.
                            ArrayList<List<CardAction>> rows = CollectionUtils.chunked(GROUP_COLUMNS, groups.get(index).getActions());

                            // Each chunk becomes its own full-width row, and the rows stack in the
                            // box's column.
                            for (List<CardAction> row : rows) {
                                Modifier modifier = SizeModifiers.fillMaxWidth(
                                    ModifierCompanion.INSTANCE,
                                    1F /* fraction */
                                );
                                // Cells start at the left edge and are centred vertically.
                                MeasurePolicy rowLayout = RowLayoutFactory.create(
                                    PointUtils.horizontalStart,
                                    ComposeTokens.verticalCenter,
                                    composer2,
                                    0
                                );
                                int compositeKeyHash = Long.hashCode(composer2.compositeKeyHash);
                                LocalMap localMap = composer2.currentCompositionLocalMap();
                                Modifier localModifier = ModifierMaterializer.materialize(composer2, modifier);

                                ComposeNode.Companion.getClass();
                                composer2.startReusableNode();
                                if (composer2.inserting) {
                                    composer2.createNode(NodeFactories.layoutNodeConstructor);
                                } else {
                                    composer2.useNode();
                                }
                                Updater.set(
                                    composer2,
                                    ComposeTokens.setMeasurePolicy,
                                    rowLayout
                                );
                                Updater.set(
                                    composer2,
                                    ComposeTokens.setLocalMap,
                                    localMap
                                );
                                Integer boxedKeyHash = compositeKeyHash;
                                Updater.set(
                                    composer2,
                                    ComposeTokens.setCompositeKeyHash,
                                    boxedKeyHash
                                );
                                Updater.end(composer2);

                                Updater.set(composer2, ComposeTokens.setModifier, localModifier);
                                // Cells and filler spacers go in two separate replace groups, each
                                // closed by its own endGroup(false).
                                composer2.startReplaceGroup(16368447);
                                Iterator iterator = row.iterator();
                                while (iterator.hasNext()) {
                                    // Each cell has weight 1 with fill. Only the colour bits
                                    // (0b0111_0000) are forwarded; they land in
                                    // GroupActionButton's onSurface slot, and the action slot
                                    // stays blank so the button compares the action itself.
                                    ActionCardKt._access$GroupActionButton_iJQMabo(
                                        (CardAction) iterator.next(),
                                        actionColor,
                                        new WeightModifier(
                                            1F /* weight */,
                                            true /* fill */
                                        ),
                                        (Composer) composer2,
                                        changed & 0b0111_0000
                                    );
                                }
                                composer2.endGroup(false);

                                composer2.startReplaceGroup(16371536);
                                // Example: a row of 3 actions gives fill 1; a full row of 4 gives
                                // 0, and the loop adds nothing.
                                int fill = GROUP_COLUMNS - row.size();
                                for (int i = 0; i < fill; i++) {
                                    SpacerUtil.Spacer(
                                        composer2,
                                        new WeightModifier(
                                            1F /* weight */,
                                            true /* fill */
                                        )
                                    );
                                }
                                composer2.endGroup(false);
                                // Closes the row node opened by startReusableNode for this chunk.
                                composer2.endGroup(true);
                            }
                            return;
                        }
                        composer2.skipToGroupEnding();
                    }
                }, composer1),
                (Composer) composer1,
                changed1 & 0b0111_0000 | 0b0011_0000_0000_0000_0000 | changed1 & 0b0011_1000_0000
                    | changed1 & 0b0001_1100_0000_0000
            );
        } else {
            // Skipped: the composer keeps what this group drew last time.
            composer1.skipToGroupEnding();
        }

        // A non-null scope means this group can be recomposed by itself. Its block calls the
        // function again with the original changed and traceGroup values.
        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // Captured for the block. When no modifier was passed it is already
            // ModifierCompanion.INSTANCE, and the unchanged traceGroup bit would swap that in
            // again anyway.
            final Modifier finalModifier = modifier1;
            restartGroup.block = (scopeComposer, scopeChanged) -> invokeCardActionGroupsRestart(groups,
                containerSurface, gradientSurface, finalModifier, changed, traceGroup, (Composer) scopeComposer,
                (Integer) scopeChanged);
        }
    }

    /**
     * Calls the function again with the low bit of changed set, the bit each shouldExecute call
     * here reads as its force flag, after passing it through updateChangedFlags.
     */
    private static final Unit CardActionGroups_eopBjH0$lambda$1(List groups, long containerSurface,
            long gradientSurface, Modifier modifier, int changed, int traceGroup, Composer composer, int scopeChanged) {
        CardActionGroups_eopBjH0(groups, containerSurface, gradientSurface, modifier, composer,
            Flags.updateChangedFlags(changed | 1), traceGroup);
        return Unit.INSTANCE;
    }

    /** Eine Reihe gleich breiter Aktionszellen. */
    public static final void CardActionRow_3IgeMak(
        List<CardAction> group,
        long onSurface,
        Modifier modifier,
        Composer composer,
        int changed,
        int traceGroup
    ) {
        // The four node setters are read once into locals and reused for the row node and for
        // every cell node.
        Function2 setModifier = ComposeTokens.setModifier;
        Function2 setCompositeKeyHash = ComposeTokens.setCompositeKeyHash;
        Function2 setLocalMap = ComposeTokens.setLocalMap;
        Function2 setMeasurePolicy = ComposeTokens.setMeasurePolicy;
        // A null list fails here with NullPointerException.
        group.getClass();
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-1842709833);
        int changed1;
        if ((changed & 0b0110) == 0) {
            changed1 = (((changed & 0b1000) == 0 ? composer1.changed(group) : composer1.changedInstance(group))
                ? 0b0100 : 0b0010) | changed;
        } else {
            changed1 = changed;
        }
        if ((changed & 0b0011_0000) == 0) {
            changed1 |= composer1.changed(onSurface) ? 0b0010_0000 : 0b0001_0000;
        }
        // traceGroup bit 0b0100 marks the modifier as omitted; the body then uses the empty
        // companion modifier.
        int modifierDefault = traceGroup & 0b0100;
        Modifier modifier1;
        if (modifierDefault != 0) {
            changed1 |= 0b0001_1000_0000;
            modifier1 = modifier;
        } else if ((changed & 0b0001_1000_0000) == 0) {
            modifier1 = modifier;
            changed1 |= composer1.changed(modifier) ? 0b0001_0000_0000 : 0b0000_1000_0000;
        } else {
            modifier1 = modifier;
        }

        if (composer1.shouldExecute(changed1 & 0b1,
            (changed1 & 0b1001_0011) != 0b1001_0010)
        ) {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier1 = companion;
            }
            // Tile colours come from the composition local and provide the destructive tint and
            // the destructive container.
            TileColors tileColors = (TileColors) composer1.consume(LocalTileColors.key);

            // The row fills the width and gets 4 at start and end and 6 below.
            Modifier modifier2 = Motion.padding(
                SizeModifiers.fillMaxWidth(modifier1, 1F /* fraction */),
                4F /* start */,
                0F /* top */,
                4F /* end */,
                6F /* bottom */,
                2
            );
            MeasurePolicy rowLayout = RowLayoutFactory.create(
                PointUtils.horizontalSpaced,
                ComposeTokens.verticalCenter,
                composer1,
                0b0110
            );
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHash);
            LocalMap localMap = composer1.currentCompositionLocalMap();
            Modifier localModifier = ModifierMaterializer.materialize(composer1, modifier2);

            ComposeNode.Companion.getClass();
            composer1.startReusableNode();
            boolean inserting = composer1.inserting;
            // The node factory is held in a local and used again when each cell node is opened
            // inside the loop.
            Function0 nodeFactory = NodeFactories.layoutNodeConstructor;
            if (inserting) {
                composer1.createNode(nodeFactory);
            } else {
                composer1.useNode();
            }
            Updater.set(
                composer1,
                setMeasurePolicy,
                rowLayout
            );
            Updater.set(
                composer1,
                setLocalMap,
                localMap
            );
            // applyCompositeKeyHash is used here in place of the separate set-and-end steps that
            // the other functions in this class use.
            ComposerHelper.applyCompositeKeyHash(compositeKeyHash, composer1, setCompositeKeyHash, composer1);

            Updater.set(composer1, setModifier, localModifier);
            // Cells are emitted in list order inside one replace group, which endGroup(false)
            // closes after the loop.
            composer1.startReplaceGroup(-1886004714);
            Iterator iterator = group.iterator();
            while (iterator.hasNext()) {
                CardAction cardAction = (CardAction) iterator.next();

                // Destructive actions draw their icon and label in tileColors.destructive; all
                // other actions use onSurface.
                long tint = cardAction.isDestructive() ? tileColors.destructive : onSurface;

                // Each cell takes an equal share of the width (weight 1, fill), keeps 2 on each
                // side and is clipped to rounded corners of radius 12.
                Modifier cellModifier = ShapeUtils.clip(
                    Motion.paddingOffset(
                        new WeightModifier(1F /* weight */, true /* fill */),
                        2F /* horizontal */,
                        0F /* vertical */,
                        2
                    ),
                    Shapes.rounded(12F)
                );

                // Destructive is checked before active, so an active destructive action still gets
                // destructiveContainer. An active action gets onSurface at 12% alpha, and every
                // other action stays transparent.
                long cellBackground;
                if (cardAction.isDestructive()) {
                    cellBackground = tileColors.destructiveContainer;
                } else {
                    cellBackground = cardAction.isActive()
                        ? Density.withAlpha(onSurface, ACTIVE_ACTION_ALPHA) : Density.TRANSPARENT;
                }

                // clickable receives getEnabled() together with the action's onClick, and disabled
                // cells are drawn at 38% alpha. heightIn receives 56, and paddingOffset adds 6
                // vertically.
                Modifier cellModifier2 = Objects2.alpha(
                    Motion.paddingOffset(
                        SizeModifiers.heightIn(
                            Clickable.clickable(
                                Background.background(
                                    cellModifier,
                                    cellBackground,
                                    Motion.defaultShape
                                ),
                                cardAction.getEnabled(),
                                null,
                                null,
                                cardAction.getOnClick(),
                                14
                            ),
                            56F,
                            0F,
                            2
                        ),
                        0F /* horizontal */,
                        6F /* vertical */,
                        1
                    ),
                    cardAction.getEnabled() ? 1F : DISABLED_ACTION_ALPHA
                );
                Alignment.Horizontal centerAlignment = ComposeTokens.centerAlignment;
                // Icon, spacer and label stack centred in a column inside the cell.
                ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(
                    PointUtils.center,
                    centerAlignment,
                    composer1,
                    0b0011_0110
                );
                int compositeKeyHash1 = Long.hashCode(composer1.compositeKeyHash);
                LocalMap localMap1 = composer1.currentCompositionLocalMap();
                Modifier localModifier1 = ModifierMaterializer.materialize(composer1, cellModifier2);

                ComposeNode.Companion.getClass();
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(nodeFactory);
                } else {
                    composer1.useNode();
                }
                Updater.set(
                    composer1,
                    setMeasurePolicy,
                    columnLayout
                );
                Updater.set(
                    composer1,
                    setLocalMap,
                    localMap1
                );
                ComposerHelper.applyCompositeKeyHash(compositeKeyHash1, composer1, setCompositeKeyHash, composer1);
                Updater.set(
                    composer1,
                    setModifier,
                    localModifier1
                );

                // Icon with a size of 22, drawn in the tint chosen above.
                Icon.icon(
                    null,
                    cardAction.getIcon(),
                    tint,
                    SizeModifiers.size(companion, 22F),
                    432,
                    composer1,
                    0
                );
                SpacerUtil.Spacer(
                    composer1,
                    SizeModifiers.width(companion, 4F /* width */)
                );
                String label = cardAction.getLabel();
                CompositionLocal typographyLocal = LocalTypography.key;
                // The label text starts from the typography local's label style, copied through
                // TextAppearance.copy.
                TextStyle textStyle = TextAppearance.copy(
                    ((Typography) composer1.consume(typographyLocal)).labelStyle.real,
                    0L,
                    0L,
                    null,
                    null,
                    UnitUtils.sp(0),
                    0L,
                    null,
                    16777087
                );
                // The label size runs from LABEL_MIN_SIZE up to the label style's own font size in
                // steps of 0.25 em. This triple is basicText's fourth argument.
                long sp = LABEL_MIN_SIZE;
                long maxSize = TextAppearance.fontSize(((Typography) composer1.consume(typographyLocal)).labelStyle.real);
                long step = UnitUtils.em(0.25);
                TextSelectionColors colors = new TextSelectionColors(sp, maxSize, step);
                BasicText.basicText(
                    label,
                    Motion.paddingOffset(companion, 2F, 0F, 2),
                    tint,
                    colors,
                    0L,
                    null,
                    0L,
                    new TextOverflowSpec(3),
                    0L,
                    0,
                    false,
                    1,
                    0,
                    null,
                    textStyle,
                    composer1,
                    0b0011_0000,
                    0b0110_1100_0000_0000,
                    105456
                );
                // Closes this cell's node before the next action opens its own.
                composer1.endGroup(true);
            }
            // Ends the cells' replace group, then the row node.
            composer1.endGroup(false);
            composer1.endGroup(true);
        } else {
            composer1.skipToGroupEnding();
        }

        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // The restart block is a CardActionRowUpdate holding the original arguments, changed
            // and traceGroup.
            restartGroup.block = new CardActionRowUpdate(
                group,
                onSurface,
                modifier1,
                changed,
                traceGroup,
                (byte) 0
            );
        }
    }

    /**
     * Calls the row again with the low force bit set in changed; invokeCardActionRowRestart
     * forwards to it.
     */
    private static final Unit CardActionRow_3IgeMak$lambda$1(List group, long onSurface, Modifier modifier,
            int changed, int traceGroup, Composer composer, int scopeChanged) {
        CardActionRow_3IgeMak(group, onSurface, modifier, composer, Flags.updateChangedFlags(changed | 1), traceGroup);
        return Unit.INSTANCE;
    }

    /**
     * Has no restart group of its own. It resolves defaults, fills a new TileCardScope by calling
     * parts, then hands that scope to CardTileGroupsLayout_Klgx_Pg. traceGroup bit 0b0001 takes
     * the surface from LocalTileColors, bit 0b0010 takes the card colour from the design colours,
     * and bit 0b0100 uses the empty modifier.
     */
    public static final void CardTileGroups_6xbWgXg(
        long containerSurface,
        long gradientSurface,
        Modifier modifier,
        Function3 parts,
        Composer composer,
        int changed,
        int traceGroup
    ) {
        // A null parts lambda fails here with NullPointerException.
        parts.getClass();

        ComposerImpl composer1 = (ComposerImpl) composer;

        // Without the default bit, the caller's containerSurface is used as given.
        long surface;
        if ((traceGroup & 0b0001) != 0) {
            CompositionLocal localTileColors = LocalTileColors.key;
            surface = ((TileColors) composer1.consume(localTileColors)).surface;
        } else {
            surface = containerSurface;
        }

        long card_0d7_KjU;
        if ((traceGroup & 0b0010) != 0) {
            ProvidableCompositionLocal localDesignColors = DesignColorsKt.getLocalDesignColors();
            card_0d7_KjU = ((DesignColors) composer1.consume(localDesignColors)).getCard_0d7_KjU();
        } else {
            card_0d7_KjU = gradientSurface;
        }

        Modifier modifier1 = (traceGroup & 0b0100) != 0 ? ModifierCompanion.INSTANCE : modifier;

        // A new scope is created on every run, so parts collected by an earlier composition never
        // carry over.
        TileCardScope tileCardScope = new TileCardScope();

        int tileCardScope1 = TileCardScope.$stable;
        // sammelt die Teile, bevor die Gruppen gelegt werden
        parts.invoke(
            tileCardScope,
            composer,
            (changed >> 6 & 0b0111_0000) | tileCardScope1
        );

        // The bits of the first three parameters go through in the same positions, and the scope's
        // stable bits are placed at shift 9.
        CardTileGroupsLayout_Klgx_Pg(
            surface,
            card_0d7_KjU,
            modifier1,
            tileCardScope,
            composer,
            (changed & 0b0011_1111_1110) | (tileCardScope1 << 9)
        );
    }

    // Leitet aus den Teilen die Abschnitte ab: jedes Label beginnt eine Gruppe, Zeilen vor dem
    // ersten Label bilden eine Gruppe ohne Titel.
    public static final void CardTileGroupsLayout_Klgx_Pg(
        long containerSurface,
        long gradientSurface,
        Modifier modifier,
        TileCardScope scope,
        Composer composer,
        int changed
    ) {
        // changed stays as received for the restart block, while changed1 gains the compared bits.
        int changed1 = changed;
        // Both references fail with NullPointerException when null.
        modifier.getClass();
        scope.getClass();

        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-287701358);
        if ((changed & 0b0110) == 0) {
            changed1 = (composer1.changed(containerSurface) ? 0b0100 : 0b0010) | changed;
        }
        if ((changed & 0b0011_0000) == 0) {
            changed1 |= composer1.changed(gradientSurface) ? 0b0010_0000 : 0b0001_0000;
        }
        if ((changed & 0b0001_1000_0000) == 0) {
            changed1 |= composer1.changed(modifier) ? 0b0001_0000_0000 : 0b0000_1000_0000;
        }
        // For scope, bit 0b0001_0000_0000_0000 selects changedInstance instead of changed.
        if ((changed & 0b1100_0000_0000) == 0) {
            changed1 |= ((changed & 0b0001_0000_0000_0000) == 0
                ? composer1.changed(scope) : composer1.changedInstance(scope))
                ? 0b1000_0000_0000 : 0b0100_0000_0000;
        }
        // Index for the label loop further down, declared ahead of the skip test.
        int sectionIndex = 0;

        if (composer1.shouldExecute(changed1 & 0b1,
            (changed1 & 0b0100_1001_0011) != 0b0100_1001_0010)
        ) {
            // Example: parts Line a, Label X, Line b, Line c, Label Y give three sections: (null,
            // [a]), (X, [b, c]) and (Y, []). A label with no following lines still gives a titled,
            // empty box.
            ArrayList<TileSection> groups = new ArrayList<>();

            for (TilePart part : scope.getParts$design()) {
                if (part instanceof TilePart.Label) {
                    String text = ((TilePart.Label) part).getText();
                    ArrayList lines = new ArrayList<>();

                    groups.add(new TileSection(text, lines));
                    continue;
                }
                if (part instanceof TilePart.Line) {
                    // The list is empty here only for lines that come before any label; later
                    // lines join the most recent section.
                    if (groups.isEmpty()) {
                        ArrayList lines = new ArrayList<>();

                        groups.add(new TileSection(null, lines));
                    }
                    ((Collection) ((TileSection) CollectionUtils.last(groups)).lines).add(part);
                    continue;
                }
                // Any part that is neither a Label nor a Line goes to throwUnsupported.
                EasingFunctions.throwUnsupported();
                return;
            }

            // The theme shapes supply the group radius, the inner radius and the row gap; the row
            // gap is also captured for the content lambda.
            DesignShapes designShapes = (DesignShapes) composer1.consume(DalbevikThemeKt.getLocalDesignShapes());

            // Außenradius abzüglich Rand und Innenabstand, mindestens aber der innere Radius.
            float outer = designShapes.getGroup_D9Ej5fM() - GROUP_MARGIN - TILE_BOX_PADDING;
            // Example: a group radius of 24 gives 24 - 8 - 4 = 12; with an inner radius of 16, the
            // comparison picks 16.
            StringUtil outerRadius = new StringUtil(outer);
            float inner_D9Ej5fM = designShapes.getInner_D9Ej5fM();
            StringUtil innerRadius = new StringUtil(inner_D9Ej5fM);
            if (outerRadius.compareTo(innerRadius) < 0) {
                outerRadius = innerRadius;
            }

            // Labels mirror the sections one to one. Untitled sections give null, for which
            // GroupBoxes draws no title.
            ArrayList<String> labels = new ArrayList<>(ListUtils.collectionSizeOrDefault(groups));
            int size = groups.size();
            while (sectionIndex < size) {
                Object section = groups.get(sectionIndex);
                sectionIndex++;
                labels.add((String) ((TileSection) section).label);
            }

            // Padding of 4 on every side inside each box.
            float padding = TILE_BOX_PADDING;
            PaddingValuesImpl contentPadding = new PaddingValuesImpl(padding, padding, padding, padding);

            // The content lambda captures the section list, the shapes and the clamped radius;
            // GroupBoxes calls it once per box with that box's index.
            ComposableFunction4 content = ComposableLambda2.rememberComposableLambda(1339860566,
                new ActionCardKt$CardTileGroupsLayout$3(groups, designShapes, outerRadius.value), composer1);
            // Shifting by three moves each slot one place right, because GroupBoxes takes labels
            // first. containerSurface bits 0b0110 become 0b0011_0000, gradientSurface bits
            // 0b0011_0000 become 0b0001_1000_0000, and modifier bits become 0b1100_0000_0000. The
            // constant fills the padding and content slots, so GroupBoxes compares neither of
            // them.
            int shifted = changed1 << 3;
            GroupBoxes_DTcfvLk(
                labels,
                containerSurface,
                gradientSurface,
                modifier,
                contentPadding,
                content,
                (Composer) composer1,
                shifted & 0b0111_0000
                    | 0b0011_0110_0000_0000_0000
                    | shifted & 0b0011_1000_0000
                    | shifted & 0b0001_1100_0000_0000
            );
        } else {
            composer1.skipToGroupEnding();
        }

        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // The block calls this layout again with the same scope and the original changed
            // value.
            restartGroup.block = (scopeComposer, scopeChanged) -> invokeCardTileGroupsLayoutRestart(containerSurface,
                gradientSurface, modifier, scope, changed, (Composer) scopeComposer, (Integer) scopeChanged);
        }
    }

    /**
     * Calls the layout again with the low force bit set; invokeCardTileGroupsLayoutRestart
     * forwards to it.
     */
    private static final Unit CardTileGroupsLayout_Klgx_Pg$lambda$2(long containerSurface, long gradientSurface,
            Modifier modifier, TileCardScope scope, int changed, Composer composer, int scopeChanged) {
        CardTileGroupsLayout_Klgx_Pg(containerSurface, gradientSurface, modifier, scope, composer,
            Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** Eine Aktionszelle im Gruppenkasten. */
    private static final void GroupActionButton_iJQMabo(
        CardAction action,
        long onSurface,
        Modifier modifier,
        Composer composer,
        int changed
    ) {
        ComposerImpl composer1 = (ComposerImpl) composer;
        // Opens the restart group closed by endRestartGroup at the end.
        composer1.startRestartGroup(-1442995124);
        int changed1;
        // action is compared with changed, not changedInstance.
        if ((changed & 0b0110) == 0) {
            changed1 = (composer1.changed(action) ? 0b0100 : 0b0010) | changed;
        } else {
            changed1 = changed;
        }
        if ((changed & 0b0011_0000) == 0) {
            changed1 |= composer1.changed(onSurface) ? 0b0010_0000 : 0b0001_0000;
        }
        // The modifier is always compared here unless the caller already filled its slot; this
        // function has no default bits.
        int changed2 = (changed & 0b0001_1000_0000) == 0
            ? changed1 | (composer1.changed(modifier) ? 0b0001_0000_0000 : 0b0000_1000_0000) : changed1;

        if (composer1.shouldExecute(changed2 & 0b1,
            (changed2 & 0b1001_0011) != 0b1001_0010)
        ) {
            // Same cell decoration as in CardActionRow but with no destructive branch. An active
            // action gets onSurface at 12% alpha, any other gets transparent, and clicks need
            // getEnabled().
            Modifier clickableModifier = Clickable.clickable(
                Background.background(
                    ShapeUtils.clip(
                        Motion.paddingOffset(modifier, 2F /* horizontal */, 0F /* vertical */, 2),
                        Shapes.rounded(12F)
                    ),
                    action.isActive() ? Density.withAlpha(onSurface, ACTIVE_ACTION_ALPHA) : Density.TRANSPARENT,
                    Motion.defaultShape
                ),
                action.getEnabled(),
                null,
                null,
                action.getOnClick(),
                14
            );
            // True only when the action slot reads exactly 0b0100: changed, with bit 0b1000 clear.
            boolean actionChanged = (changed2 & 0b1110) == 0b0100;
            Object semantics = composer1.rememberedValue();
            // The ActionToggleBody is remembered. It is built on the first composition and built
            // again whenever the action changes, so it never keeps an older action.
            if (actionChanged || semantics == ComposerEmpty.EMPTY) {
                semantics = new ActionToggleBody(action, (byte) 2);
                composer1.updateRememberedValue(semantics);
            }
            // pressable receives the remembered body. After that come heightIn with 56, 6 of
            // vertical padding and the 38% alpha for disabled actions, as in CardActionRow.
            Modifier modifier2 = Objects2.alpha(
                Motion.paddingOffset(
                    SizeModifiers.heightIn(
                        Pressable.pressable(
                            clickableModifier,
                            false,
                            (BodyBuilder) semantics
                        ),
                        56F,
                        0F,
                        2
                    ),
                    0F /* horizontal */,
                    6F /* vertical */,
                    1
                ),
                action.getEnabled() ? 1F : DISABLED_ACTION_ALPHA
            );

            Alignment.Horizontal centerAlignment = ComposeTokens.centerAlignment;
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(
                PointUtils.center,
                centerAlignment,
                composer1,
                0b0011_0110
            );
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHash);
            LocalMap localMap = composer1.currentCompositionLocalMap();
            Modifier localModifier = ModifierMaterializer.materialize(composer1, modifier2);

            ComposeNode.Companion.getClass();
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(NodeFactories.layoutNodeConstructor);
            } else {
                composer1.useNode();
            }
            Updater.set(
                composer1,
                ComposeTokens.setMeasurePolicy,
                columnLayout
            );
            Updater.set(
                composer1,
                ComposeTokens.setLocalMap,
                localMap
            );
            Integer boxedKeyHash = compositeKeyHash;
            Updater.set(
                composer1,
                ComposeTokens.setCompositeKeyHash,
                boxedKeyHash
            );
            Updater.end(composer1);
            Updater.set(
                composer1,
                ComposeTokens.setModifier,
                localModifier
            );

            ImageVector icon = action.getIcon();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;

            // The onSurface bits are shifted six places left into the range 0b0001_1100_0000_0000
            // for the icon call.
            Icon.icon(
                null,
                icon,
                onSurface,
                SizeModifiers.size(companion, 22F),
                changed2 << 6 & 0b0001_1100_0000_0000 | 0b0001_1011_0000,
                composer1,
                0
            );

            SpacerUtil.Spacer(
                composer1,
                SizeModifiers.width(companion, 4F /* width */)
            );

            // The label is drawn in onSurface with the typography local's label style copied
            // through TextAppearance.copy.
            String label = action.getLabel();
            TextStyle textStyle = TextAppearance.copy(
                ((Typography) composer1.consume(LocalTypography.key)).labelStyle.real,
                0L,
                0L,
                null,
                null,
                UnitUtils.sp(0),
                0L,
                null,
                12582783
            );
            // The onSurface bits move three places, from 0b0111_0000 to 0b0011_1000_0000, the slot
            // of the third argument (the colour). Unlike CardActionRow, no size range is passed;
            // that argument is null.
            BasicText.basicText(
                label,
                Motion.paddingOffset(companion, 2F, 0F, 2),
                onSurface,
                null,
                0L,
                null,
                0L,
                new TextOverflowSpec(3),
                0L,
                0,
                false,
                2,
                0,
                null,
                textStyle,
                composer1,
                changed2 << 3 & 0b0011_1000_0000 | 0b0011_0000,
                0b0110_0000_0000_0000,
                113656
            );

            // Closes the cell node.
            composer1.endGroup(true);
        } else {
            composer1.skipToGroupEnding();
        }

        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // ActionButtonUpdate holds the arguments and the original changed value for
            // recomposition.
            restartGroup.block = new ActionButtonUpdate(action, onSurface, modifier, changed);
        }
    }

    /**
     * Marks the semantics receiver as selected exactly when the action is active;
     * invokeGroupActionButtonSemantics forwards to it.
     */
    private static final Unit GroupActionButton_iJQMabo$lambda$0$0(CardAction action,
            SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        SemanticsHelper.setSelected(receiver, action.isActive());
        return Unit.INSTANCE;
    }

    /**
     * Calls the button again with the low force bit set; invokeGroupActionButtonRestart forwards
     * to it.
     */
    private static final Unit GroupActionButton_iJQMabo$lambda$2(CardAction action, long onSurface, Modifier modifier,
            int changed, Composer composer, int scopeChanged) {
        GroupActionButton_iJQMabo(action, onSurface, modifier, composer, Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Shared frame used by both card kinds. It draws one rounded box per entry of labels, stacked
     * with the theme row gap, and each box calls content with its index and a content colour. The
     * size of labels sets the number of boxes, so content must accept every index from 0 to
     * labels.size() - 1.
     */
    private static final void GroupBoxes_DTcfvLk(List<String> labels, long containerSurface, long gradientSurface,
            Modifier modifier, PaddingValues paddingValues, ComposableFunction4 content, Composer composer,
            int changed) {
        int changed1 = changed;
        // Node setters and the start alignment are read once and reused for the outer column and
        // each box.
        Function2 setModifier = ComposeTokens.setModifier;
        Function2 setCompositeKeyHash = ComposeTokens.setCompositeKeyHash;
        Function2 setLocalMap = ComposeTokens.setLocalMap;
        Function2 setMeasurePolicy = ComposeTokens.setMeasurePolicy;
        Alignment.Horizontal startAlignment = ComposeTokens.startAlignment;
        ComposerImpl composer1 = (ComposerImpl) composer;

        composer1.startRestartGroup(1302043716);
        // All six parameter slots are filled in turn; for labels, bit 0b1000 selects
        // changedInstance.
        if ((changed & 0b0110) == 0) {
            changed1 = (((changed & 0b1000) == 0 ? composer1.changed(labels) : composer1.changedInstance(labels))
                ? 0b0100 : 0b0010) | changed;
        }
        int changed2 = (changed & 0b0011_0000) == 0
            ? changed1 | (composer1.changed(containerSurface) ? 0b0010_0000 : 0b0001_0000) : changed1;
        int changed3 = (changed & 0b0001_1000_0000) == 0
            ? changed2 | (composer1.changed(gradientSurface) ? 0b0001_0000_0000 : 0b0000_1000_0000) : changed2;
        int changed4 = (changed & 0b1100_0000_0000) == 0
            ? changed3 | (composer1.changed(modifier) ? 0b1000_0000_0000 : 0b0100_0000_0000) : changed3;
        if ((changed & 0b0110_0000_0000_0000) == 0) {
            changed4 |= composer1.changed(paddingValues) ? 0b0100_0000_0000_0000 : 0b0010_0000_0000_0000;
        }
        // The content lambda is always compared by instance.
        int changed5 = (changed & 0b0011_0000_0000_0000_0000) == 0
            ? changed4 | (composer1.changedInstance(content)
                ? 0b0010_0000_0000_0000_0000 : 0b0001_0000_0000_0000_0000)
            : changed4;

        // Skipping needs all six slots to read unchanged and the force bit to be clear.
        if (composer1.shouldExecute(changed5 & 0b1,
            (changed5 & 0b0001_0010_0100_1001_0011) != 0b0001_0010_0100_1001_0010)
        ) {
            TileColors tileColors = (TileColors) composer1.consume(LocalTileColors.key);

            DesignShapes shapes = (DesignShapes) composer1.consume(DalbevikThemeKt.getLocalDesignShapes());

            // Hebt sich der Untergrund hell/dunkel anders ab als die Textfarbe, wird der Kasten
            // kräftiger gefärbt und der Inhalt in der Textfarbe gezeichnet.
            boolean containerReadsLight = ContrastKt.readsLight_8_81llA(containerSurface);
            // The tile surface is used only for the light/dark comparison below.
            long surface = tileColors.surface;
            // The title starts in the tile onSurface colour and may be replaced after the contrast
            // test.
            long titleColor = tileColors.onSurface;
            // deep is true when containerSurface and tileColors.surface fall on different sides of
            // light and dark.
            boolean deep = containerReadsLight != ContrastKt.readsLight_8_81llA(surface);
            // Example: with deep true the variant colour goes in at 65% alpha instead of 40%.
            long boxColor = Density.withAlpha(tileColors.surfaceVariant, deep ? GROUP_BOX_ALPHA_DEEP : GROUP_BOX_ALPHA);
            // The box colour is blended with gradientSurface through ColorBlend.blend, and the
            // title contrast is measured against this result.
            long effective = ColorBlend.blend(boxColor, gradientSurface);
            // Example: a light container with a dark tile surface gives deep true, so content is
            // drawn in tileColors.onSurface. If both read light, content is drawn in
            // containerSurface itself.
            long contentColor;
            if (deep) {
                contentColor = tileColors.onSurface;
            } else {
                contentColor = containerSurface;
            }
            // Der Titel behält seine Farbe nur bei ausreichendem Kontrast zum Kasten.
            if (!(ContrastKt.contrastRatio__OWjLjI(titleColor, effective) >= MIN_TITLE_CONTRAST)) {
                // The negated test also falls back when the ratio is NaN.
                titleColor = contentColor;
            }

            // Außenradius abzüglich Rand, mindestens aber der innere Radius.
            float group_D9Ej5fM = shapes.getGroup_D9Ej5fM();
            // Example: a group radius of 20 gives 20 - 8 = 12, raised to the inner radius if that
            // is larger.
            float margin = GROUP_MARGIN;
            StringUtil outerRadius = new StringUtil(group_D9Ej5fM - margin);
            float inner_D9Ej5fM = shapes.getInner_D9Ej5fM();
            StringUtil innerRadius = new StringUtil(inner_D9Ej5fM);
            if (outerRadius.compareTo(innerRadius) < 0) {
                outerRadius = innerRadius;
            }

            // The column fills the width, with the margin on start, end and bottom and 0 on top.
            Modifier modifier2 = Motion.padding(
                SizeModifiers.fillMaxWidth(modifier, 1F /* fraction */),
                margin /* start */,
                0F /* top */,
                margin /* end */,
                margin /* bottom */,
                2
            );
            // The theme row gap separates the boxes.
            float rowGap_D9Ej5fM = shapes.getRowGap_D9Ej5fM();
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(
                new ArrangementSpacing(
                    rowGap_D9Ej5fM,
                    true,
                    new HorizontalAlignmentValue((byte) 5)
                ),
                startAlignment,
                composer1,
                0
            );
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHash);
            LocalMap localMap = composer1.currentCompositionLocalMap();
            Modifier localModifier = ModifierMaterializer.materialize(composer1, modifier2);

            ComposeNode.Companion.getClass();
            composer1.startReusableNode();
            boolean inserting = composer1.inserting;
            Function0 nodeFactory = NodeFactories.layoutNodeConstructor;
            if (inserting) {
                composer1.createNode(nodeFactory);
            } else {
                composer1.useNode();
            }
            Updater.set(
                composer1,
                setMeasurePolicy,
                columnLayout
            );
            Updater.set(
                composer1,
                setLocalMap,
                localMap
            );
            ComposerHelper.applyCompositeKeyHash(compositeKeyHash, composer1, setCompositeKeyHash, composer1);

            Updater.set(composer1, setModifier, localModifier);
            // The boxes sit in one replace group closed by endGroup(false); endGroup(true) then
            // closes the column node.
            composer1.startReplaceGroup(169413633);
            Iterator iterator = labels.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // A negative index can only come from the int wrapping; that path ends in an
                // exception from throwIndexOverflow or from throw null.
                if (index < 0) {
                    IconUtils.throwIndexOverflow();
                    throw null;
                }
                String label = (String) next;

                // Oben außen nur beim ersten, unten außen nur beim letzten Kasten.
                float top = outerRadius.value;
                // Corner example with 3 boxes: box 0 gets top = outer and bottom = inner, box 1
                // gets inner for both, and box 2 gets top = inner and bottom = outer. A single box
                // gets outer for both.
                float bottom;
                if (index == 0) {
                    bottom = top;
                } else {
                    float inner = shapes.getInner_D9Ej5fM();
                    bottom = top;
                    top = inner;
                }
                if (index != labels.size() - 1) {
                    bottom = shapes.getInner_D9Ej5fM();
                }

                ModifierCompanion companion = ModifierCompanion.INSTANCE;
                // The corner values are passed as (top, top, bottom, bottom). The box is clipped,
                // filled with boxColor, then padded by paddingValues, so the content sits inside
                // the coloured area.
                Modifier modifier1 = Motion.paddingValues(
                    Background.background(
                        ShapeUtils.clip(
                            SizeModifiers.fillMaxWidth(companion, 1F /* fraction */),
                            Shapes.roundedCorners(top, top, bottom, bottom)
                        ),
                        boxColor,
                        Motion.defaultShape
                    ),
                    paddingValues
                );

                // Inside a box, the title and the content stack from the top, aligned to the
                // start.
                ColumnPolicy boxLayout = ColumnPolicies.columnPolicy(
                    PointUtils.verticalTop,
                    startAlignment,
                    composer1,
                    0
                );
                int compositeKeyHash1 = Long.hashCode(composer1.compositeKeyHash);
                LocalMap localMap2 = composer1.currentCompositionLocalMap();
                Modifier localModifier2 = ModifierMaterializer.materialize(composer1, modifier1);

                ComposeNode.Companion.getClass();
                composer1.startReusableNode();
                if (composer1.inserting) {
                    composer1.createNode(nodeFactory);
                } else {
                    composer1.useNode();
                }
                Updater.set(
                    composer1,
                    setMeasurePolicy,
                    boxLayout
                );
                Updater.set(
                    composer1,
                    setLocalMap,
                    localMap2
                );
                ComposerHelper.applyCompositeKeyHash(compositeKeyHash1, composer1, setCompositeKeyHash, composer1);
                Updater.set(
                    composer1,
                    setModifier,
                    localModifier2
                );

                // A null label still opens and closes a replace group, with another key, so the
                // group sequence stays balanced in both cases.
                if (label != null) {
                    composer1.startReplaceGroup(-963019675);
                    TextStyle n = ((Typography) composer1.consume(LocalTypography.key)).bodyStyle.real;
                    Modifier modifier3 = Motion.paddingOffset(
                        companion,
                        10F /* horizontal */,
                        0F /* vertical */,
                        2
                    );
                    // The PressCallback is stored once, with no key, and reused on every
                    // recomposition.
                    Object rememberedValue = composer1.rememberedValue();
                    if (rememberedValue == ComposerEmpty.EMPTY) {
                        rememberedValue = new PressCallback((byte) 7);
                        composer1.updateRememberedValue(rememberedValue);
                    }

                    // The title uses the typography local's body style and the colour chosen by
                    // the contrast test, with 10 of horizontal padding.
                    BasicText.basicText(
                        label,
                        Pressable.pressable(
                            modifier3,
                            false,
                            (BodyBuilder) rememberedValue
                        ),
                        titleColor,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        n,
                        composer1,
                        0,
                        0,
                        131064
                    );
                    composer1.endGroup(false);
                } else {
                    composer1.startReplaceGroup(-962687572);
                    composer1.endGroup(false);
                }

                // Content's own bits are shifted nine places right into 0b0011_1000_0000. Example:
                // CardTileGroupsLayout sets both content bits, so the lambda receives
                // 0b0001_1000_0000, which includes the 0b1000_0000 bit its skip test looks for.
                // The index and colour slots stay blank, so the lambda compares those itself.
                content.invoke(
                    index,
                    new Density(contentColor),
                    composer1,
                    changed5 >> 9 & 0b0011_1000_0000
                );
                // Closes this box's node.
                composer1.endGroup(true);
                index = nextIndex;
            }
            composer1.endGroup(false);
            composer1.endGroup(true);
        } else {
            composer1.skipToGroupEnding();
        }

        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // The block calls GroupBoxes again with the same labels, colours, padding and content.
            restartGroup.block = (scopeComposer, scopeChanged) -> invokeGroupBoxesRestart(labels, containerSurface,
                gradientSurface, modifier, paddingValues, content, changed, (Composer) scopeComposer,
                (Integer) scopeChanged);
        }
    }

    /**
     * Calls clearAndSetSemantics on the receiver; invokeGroupBoxesSemantics forwards to it.
     */
    private static final Unit GroupBoxes_DTcfvLk$lambda$0$0$0$0$0(SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        SemanticsHelper.clearAndSetSemantics(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Calls GroupBoxes again with the low force bit set; invokeGroupBoxesRestart forwards to it.
     */
    private static final Unit GroupBoxes_DTcfvLk$lambda$1(List labels, long containerSurface, long gradientSurface,
            Modifier modifier, PaddingValues paddingValues, ComposableFunction4 content, int changed,
            Composer composer, int scopeChanged) {
        GroupBoxes_DTcfvLk(labels, containerSurface, gradientSurface, modifier, paddingValues, content, composer,
            Flags.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /** Der Haken einer ausgewählten Karte. */
    public static final void SelectionMark(Modifier modifier, Composer composer, int changed, int traceGroup) {
        // Draws a circle filled with the design mark colour, with a check icon in the on-mark
        // colour centred inside it.
        ComposerImpl composer1 = (ComposerImpl) composer;
        composer1.startRestartGroup(-417758929);
        // traceGroup bit 0b0001 means no modifier was given. The slot is then set to both bits so
        // no comparison runs, and the body uses the empty modifier.
        int modifierDefault = traceGroup & 0b0001;
        int changed1;
        if (modifierDefault != 0) {
            changed1 = changed | 0b0110;
        } else if ((changed & 0b0110) == 0) {
            changed1 = (composer1.changed(modifier) ? 0b0100 : 0b0010) | changed;
        } else {
            changed1 = changed;
        }

        // With a single parameter, skipping needs only the modifier to read unchanged and the
        // force bit to be clear.
        if (composer1.shouldExecute(changed1 & 0b0001, (changed1 & 0b0011) != 0b0010)) {
            if (modifierDefault != 0) {
                modifier = ModifierCompanion.INSTANCE;
            }
            DesignColors localDesignColors2 = (DesignColors) composer1.consume(DesignColorsKt.getLocalDesignColors());

            // The circle background goes onto the given modifier; the Box below centres its child
            // through contentAlignment.
            Modifier modifier2 = Background.background(
                modifier,
                localDesignColors2.getMark_0d7_KjU(),
                Shapes.circle
            );

            BoxMeasurePolicy boxLayout = Box.measure(
                ComposeTokens.contentAlignment,
                false /* propagateMinConstraints */
            );
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHash);
            LocalMap localMap = composer1.currentCompositionLocalMap();
            Modifier localModifier = ModifierMaterializer.materialize(composer1, modifier2);

            ComposeNode.Companion.getClass();
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(NodeFactories.layoutNodeConstructor);
            } else {
                composer1.useNode();
            }
            Updater.set(
                composer1,
                ComposeTokens.setMeasurePolicy,
                boxLayout
            );
            Updater.set(
                composer1,
                ComposeTokens.setLocalMap,
                localMap
            );
            Integer boxedKeyHash = compositeKeyHash;
            Updater.set(
                composer1,
                ComposeTokens.setCompositeKeyHash,
                boxedKeyHash
            );
            Updater.end(composer1);
            Updater.set(
                composer1,
                ComposeTokens.setModifier,
                localModifier
            );
            Icon.icon(
                null,
                IconUtils.checkIcon(),
                localDesignColors2.getOnMark_0d7_KjU(),
                null,
                0b0011_0000,
                composer1,
                0b0100
            );
            composer1.endGroup(true);
        } else {
            composer1.skipToGroupEnding();
        }

        ScopeUpdate restartGroup = composer1.endRestartGroup();
        if (restartGroup != null) {
            // SelectionMarkUpdate holds the modifier, changed and traceGroup for recomposition.
            restartGroup.block = new SelectionMarkUpdate(modifier, changed, traceGroup);
        }
    }

    /**
     * Calls SelectionMark again with the low force bit set; invokeSelectionMarkRestart forwards to
     * it.
     */
    private static final Unit SelectionMark$lambda$1(Modifier modifier, int changed, int traceGroup,
            Composer composer, int scopeChanged) {
        SelectionMark(modifier, composer, Flags.updateChangedFlags(changed | 1), traceGroup);
        return Unit.INSTANCE;
    }

    /**
     * The public invoke methods forward their arguments unchanged to the matching private restart
     * or semantics lambdas.
     */
    public static Unit invokeCardActionRowRestart(List group, long onSurface, Modifier modifier, int changed,
            int traceGroup, Composer composer, int scopeChanged) {
        return CardActionRow_3IgeMak$lambda$1(group, onSurface, modifier, changed, traceGroup, composer, scopeChanged);
    }

    /**
     * Public entry that forwards unchanged to the private GroupActionButton_iJQMabo; the row
     * content in CardActionGroups_eopBjH0 calls it once per action.
     */
    public static final void _access$GroupActionButton_iJQMabo(CardAction action, long onSurface, Modifier modifier,
            Composer composer, int changed) {
        GroupActionButton_iJQMabo(action, onSurface, modifier, composer, changed);
    }

    public static Unit invokeSelectionMarkRestart(Modifier modifier, int changed, int traceGroup, Composer composer,
            int scopeChanged) {
        return SelectionMark$lambda$1(modifier, changed, traceGroup, composer, scopeChanged);
    }

    public static Unit invokeCardActionGroupsRestart(List groups, long containerSurface, long gradientSurface,
            Modifier modifier, int changed, int traceGroup, Composer composer, int scopeChanged) {
        return CardActionGroups_eopBjH0$lambda$1(groups, containerSurface, gradientSurface, modifier, changed,
            traceGroup, composer, scopeChanged);
    }

    public static Unit invokeCardTileGroupsLayoutRestart(long containerSurface, long gradientSurface,
            Modifier modifier, TileCardScope scope, int changed, Composer composer, int scopeChanged) {
        return CardTileGroupsLayout_Klgx_Pg$lambda$2(containerSurface, gradientSurface, modifier, scope, changed,
            composer, scopeChanged);
    }

    /**
     * Forwards to the lambda that sets the selected state from isActive.
     */
    public static Unit invokeGroupActionButtonSemantics(CardAction action, SemanticsPropertyReceiver receiver) {
        return GroupActionButton_iJQMabo$lambda$0$0(action, receiver);
    }

    public static Unit invokeGroupActionButtonRestart(CardAction action, long onSurface, Modifier modifier,
            int changed, Composer composer, int scopeChanged) {
        return GroupActionButton_iJQMabo$lambda$2(action, onSurface, modifier, changed, composer, scopeChanged);
    }

    /**
     * Forwards to the lambda that calls clearAndSetSemantics.
     */
    public static Unit invokeGroupBoxesSemantics(SemanticsPropertyReceiver receiver) {
        return GroupBoxes_DTcfvLk$lambda$0$0$0$0$0(receiver);
    }

    public static Unit invokeGroupBoxesRestart(List labels, long containerSurface, long gradientSurface,
            Modifier modifier, PaddingValues paddingValues, ComposableFunction4 content, int changed,
            Composer composer, int scopeChanged) {
        return GroupBoxes_DTcfvLk$lambda$1(labels, containerSurface, gradientSurface, modifier, paddingValues, content,
            changed, composer, scopeChanged);
    }
}
