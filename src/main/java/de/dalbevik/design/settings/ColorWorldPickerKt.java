/*
 * Draws a picker of selectable world choices. ColorWorldPicker groups the choices by group name in
 * first-seen order and may label each group. It then lays out the tiles either as a six-column
 * grid (compact) or as a wrapping flow of fixed-width tiles. WorldTile draws each tile: a
 * miniature preview built from the choice's SurfaceColors and accent, a heavier border and a check
 * badge when the tile is selected, and a click handler that reports the choice's index through
 * onSelect. Both composables compare their parameters into a dirty bit mask and skip work when
 * nothing changed. They open and close groups and nodes in strictly nested order, and they
 * register a restart block that re-enters them through the public forwarders at the bottom.
 */
package de.dalbevik.design.settings;

import de.dalbevik.design.theme.DesignColors;
import de.dalbevik.design.theme.DesignColorsKt;
import de.dalbevik.design.theme.SurfaceColors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.ArrangementMode;
import unnamed.BackgroundModifiers;
import unnamed.BoxAlignment;
import unnamed.BoxLayouts;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxScope;
import unnamed.ChangedBitsHelper;
import unnamed.ChoiceClick;
import unnamed.ChoiceIterator;
import unnamed.ChoiceLambda;
import unnamed.ChoiceRowLambda;
import unnamed.ChoiceScope;
import unnamed.ChoiceSemanticsLambda;
import unnamed.CollectionUtils;
import unnamed.ColorValue;
import unnamed.ColumnPolicies;
import unnamed.ComposableLambdas;
import unnamed.ComposeKeys;
import unnamed.ComposeNodes;
import unnamed.ComposeScope;
import unnamed.ComposeUpdater;
import unnamed.Composer;
import unnamed.ComposerSetters;
import unnamed.CompositionLocalMap;
import unnamed.EmptyMarker;
import unnamed.FillWeight;
import unnamed.ForEachHelpers;
import unnamed.Function1;
import unnamed.HorizontalAlignment;
import unnamed.IconComposables;
import unnamed.IndexedValue;
import unnamed.InsetModifiers;
import unnamed.LocalTheme;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.PaddingModifiers;
import unnamed.RecomposeScope;
import unnamed.RoleValue;
import unnamed.RoundedShape;
import unnamed.RoundedShapes;
import unnamed.RowLayoutFactory;
import unnamed.RowMeasurePolicy;
import unnamed.SelectableModifiers;
import unnamed.SemanticsLambda;
import unnamed.SemanticsModifiers;
import unnamed.SemanticsOps;
import unnamed.SizeModifiers;
import unnamed.SpacedBy;
import unnamed.SpacerComposable;
import unnamed.TextComposable;
import unnamed.TextLayoutCallback;
import unnamed.TileDecorations;
import unnamed.TileModifierScope;
import unnamed.Typography;
import unnamed.TypographyLocal;
import unnamed.TypographyStyle;
import unnamed.UnitValue;
import unnamed.VerticalAlignment;
import unnamed.WeightChecks;

/**
 * Holds the picker and tile composables, plus small static helpers used as click, semantics and
 * restart callbacks.
 */
public final class ColorWorldPickerKt {
    /**
     * Gap used in compact mode between groups, between grid rows and between tiles in a row.
     */
    private static final float COMPACT_GAP = 8.0F;
    /**
     * Vertical gap between groups when not compact.
     */
    private static final float GROUP_GAP = 12.0F;
    /**
     * Height of a full-size tile's preview frame; compact tiles use COMPACT_TILE_HEIGHT instead.
     */
    private static final float TILE_HEIGHT = 64.0F;
    /**
     * Fixed width of a full-size tile in the flow layout; compact tiles get no width and share
     * their row by weight instead.
     */
    private static final float TILE_WIDTH = 84.0F;
    private static final float COMPACT_TILE_HEIGHT = 40.0F;
    /**
     * Tiles per compact grid row; short rows are padded with spacers up to this count, so every
     * compact tile is one sixth of the row.
     */
    private static final int COMPACT_COLUMNS = 6;

    /**
     * selectedIndex is compared with each entry's index to mark the selected tile, and onSelect
     * receives that index on click. changed holds one three-bit slot per parameter, starting at
     * bit 1. The value-4 bit of changed2 says compact was not supplied, in which case compact
     * becomes false.
     */
    public static final void ColorWorldPicker(List<WorldChoice> choices, int selectedIndex, boolean compact, Function1 onSelect, ComposeScope composeScope, int changed, int changed2) {
        int dirty = changed;
        Function2 setModifier = ComposeKeys.setModifier;
        Function2 setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
        Function2 setCompositionLocals = ComposeKeys.setCompositionLocals;
        Function2 setMeasurePolicy = ComposeKeys.setMeasurePolicy;
        HorizontalAlignment start = ComposeKeys.start;
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(-2126470856);
        // The choices slot is bits 1–2. When the caller has not reported a state there, compare
        // the list now and record 4 for changed or 2 for same. The 8 bit decides whether
        // changedInstance or changed does the comparison.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(choices) : composer.changedInstance(choices)) ? 4 : 2) | changed;
        }
        // selectedIndex uses the next slot with the same encoding: 32 means changed, 16 means
        // same.
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selectedIndex) ? 32 : 16;
        }
        int compactDefault = changed2 & 4;
        // A defaulted compact fills its whole slot with 0x180 instead of being compared.
        if (compactDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(compact) ? 256 : 128;
        }
        // The onSelect slot uses 2048 for changed and 1024 for same. The compact grid later tests
        // for exactly this 2048 to decide whether to rebuild click lambdas.
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onSelect) ? 2048 : 1024;
        }
        // The body runs unless the force bit is clear and all four slots read same. 0x493 keeps
        // bit 0 plus the low bit of each slot, and 1170 (0x492) is exactly 2|16|128|1024. Example:
        // if selectedIndex changed, dirty is 0x4A2, the masked value is 0x482 rather than 0x492,
        // and the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The default is resolved only inside the executed branch; the restart block below
            // captures this resolved value.
            if (compactDefault != 0) {
                compact = false;
            }
            // Group the indexed choices by their group name, keeping the original order
            LinkedHashMap map = new LinkedHashMap<>();
            // Each entry is an IndexedValue. Its index is later compared with selectedIndex and
            // passed to onSelect, so grouping keeps each choice's own index instead of renumbering
            // within a group.
            ChoiceIterator indexed = new ChoiceIterator(choices.iterator());
            while (indexed.iterator.hasNext()) {
                Object entry = indexed.next();
                String group = ((WorldChoice) ((IndexedValue) entry).value).getGroup();
                // The LinkedHashMap keeps groups in the order their first member appears. For
                // example, choices in groups A, B, A yield group A (first and third entries) and
                // then group B.
                Object groupEntries = map.get(group);
                if (groupEntries == null) {
                    ArrayList newEntries = new ArrayList<>();
                    map.put(group, newEntries);
                    groupEntries = newEntries;
                }
                ((List) groupEntries).add(entry);
            }
            // Every list in groups has at least one entry, which the first() call below relies on.
            // An empty choices list gives no groups, so only the empty outer column is emitted.
            Collection groups = map.values();
            float groupGap = compact ? COMPACT_GAP : GROUP_GAP;
            // The outer column stacks the groups, spaced by 8 in compact mode or 12 otherwise.
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(new SpacedBy(groupGap, true, new ArrangementMode((byte) 5)), start, composer, 0);
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            TileModifierScope columnModifier = ModifierMaterializer.materialize(composer, companion);
            // This node setup repeats for every layout below: start a reusable node, create it on
            // first insertion or reuse the existing one, then set the measure policy, composition
            // locals, key hash and modifier. A matching composer.end(true) closes the node.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = ComposeNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.setAll(composer, setMeasurePolicy, columnPolicy);
            ComposeUpdater.setAll(composer, setCompositionLocals, localMap);
            ComposerSetters.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
            ComposeUpdater.setAll(composer, setModifier, columnModifier);
            // This replace group wraps the per-group loop. It is closed by the end(false) after
            // the loop, before end(true) closes the column node.
            composer.startReplaceGroup(1883073879);
            for (List entries : (Collection<List>) groups) {
                // All entries of one list share a group, so the first entry supplies the name.
                String groupName = ((WorldChoice) ((IndexedValue) CollectionUtils.first(entries)).value).getGroup();
                int length = groupName.length();
                Object empty = EmptyMarker.EMPTY;
                // A label appears only for a non-empty name when there is more than one group, so
                // a lone group or an unnamed group gets no header. Both branches open and close a
                // replace group, so each path keeps its own group.
                if (length > 0 && groups.size() > 1) {
                    composer.startReplaceGroup(908448055);
                    TypographyStyle labelStyle = ((Typography) composer.consume(TypographyLocal.typography)).labelLarge;
                    long labelColor = ((ColorValue) composer.consume(LocalTheme.colorScheme)).onSurfaceVariant;
                    // Adds 2 above the label in compact mode and nothing otherwise.
                    TileModifierScope labelModifier = InsetModifiers.padding(companion, 0.0F, compact ? 2.0F : 0.0F, 0.0F, 0.0F, 13);
                    // The semantics lambda captures nothing from this call, so it is created on
                    // first composition and then reused from the remembered slot.
                    Object semantics = composer.rememberedValue();
                    if (semantics == empty) {
                        semantics = new SemanticsLambda((byte) 17);
                        composer.updateRememberedValue(semantics);
                    }
                    TextComposable.text(groupName, SemanticsModifiers.semantics(labelModifier, false, (Function1) semantics), labelColor, null, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, labelStyle, composer, 0, 0, 131064);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(908744477);
                    composer.end(false);
                }
                // Compact mode: a column of six-slot rows, one column per group.
                if (compact) {
                    composer.startReplaceGroup(908793705);
                    float rowsGap = COMPACT_GAP;
                    MeasurePolicy rowsPolicy = ColumnPolicies.columnPolicy(new SpacedBy(rowsGap, true, new ArrangementMode((byte) 5)), start, composer, 6);
                    int rowsKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                    CompositionLocalMap rowsLocalMap = composer.currentCompositionLocalMap();
                    TileModifierScope rowsModifier = ModifierMaterializer.materialize(composer, companion);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeUpdater.setAll(composer, setMeasurePolicy, rowsPolicy);
                    ComposeUpdater.setAll(composer, setCompositionLocals, rowsLocalMap);
                    ComposerSetters.setCompositeKeyHash(rowsKeyHash, composer, setCompositeKeyHash, composer);
                    ComposeUpdater.setAll(composer, setModifier, rowsModifier);
                    composer.startReplaceGroup(519989434);
                    // chunked splits the group in order into rows of up to six; for example, 8
                    // entries give rows of 6 and 2.
                    ArrayList rows = CollectionUtils.chunked(entries, COMPACT_COLUMNS);
                    int rowCount = rows.size();
                    int rowIndex = 0;
                    while (rowIndex < rowCount) {
                        Object row = rows.get(rowIndex);
                        rowIndex++;
                        List rowEntries = (List) row;
                        float tileGap = COMPACT_GAP;
                        // Each row aligns its tiles to the top, with an 8 gap between them.
                        RowMeasurePolicy rowPolicy = RowLayoutFactory.rowPolicy(new SpacedBy(tileGap, true, new ArrangementMode((byte) 5)), ComposeKeys.top, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                        CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
                        TileModifierScope rowModifier = ModifierMaterializer.materialize(composer, companion);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        ComposeUpdater.setAll(composer, setMeasurePolicy, rowPolicy);
                        ComposeUpdater.setAll(composer, setCompositionLocals, rowLocalMap);
                        ComposerSetters.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
                        // forEachItem also receives the row modifier and the modifier setter. The
                        // end(false) right after the loop is matched to a group it opens, so the
                        // two must stay paired.
                        Iterator iterator = ForEachHelpers.forEachItem(composer, rowModifier, setModifier, -1633558881, rowEntries);
                        while (iterator.hasNext()) {
                            IndexedValue entry = (IndexedValue) iterator.next();
                            int index = entry.index;
                            WorldChoice choice = (WorldChoice) entry.value;
                            // Only the tile whose index equals selectedIndex is selected; a
                            // selectedIndex that matches no entry leaves every tile unselected.
                            boolean selected = index == selectedIndex;
                            // The click lambda is rebuilt when onSelect's slot reported changed
                            // (2048 under mask 0x1c00) or when this tile's index changed. The
                            // non-short-circuit | keeps composer.changed(index) called on every
                            // pass.
                            boolean invalid = (dirty & 0x1c00) == 2048 | composer.changed(index);
                            Object onClick = composer.rememberedValue();
                            if (invalid || onClick == empty) {
                                // The lambda captures onSelect and the index, so a click reports
                                // the position in the full choices list, not the position within
                                // the row.
                                onClick = new ChoiceLambda(onSelect, index, (byte) 2);
                                composer.updateRememberedValue(onClick);
                            }
                            ChoiceClick click = (ChoiceClick) onClick;
                            if (!(1.0F > 0.0)) {
                                WeightChecks.fail("invalid weight; must be greater than zero");
                            }
                            // 3072 fills compact's slot so WorldTile does not compare it. Weight 1
                            // on every tile makes the six slots of a row share its width equally.
                            WorldTile(choice, selected, click, true, new FillWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true),
                                    composer, 3072, 0);
                        }
                        composer.end(false);
                        composer.startReplaceGroup(-1633548438);
                        // Fill the rest of a short row with weighted spacers so tiles keep their width
                        int missing = COMPACT_COLUMNS - rowEntries.size();
                        // Example: a final row of 2 tiles gets 4 spacers of weight 1, so each tile
                        // still takes one sixth of the width, while a full row gets none.
                        for (int spacer = 0; spacer < missing; spacer++) {
                            if (!(1.0F > 0.0)) {
                                WeightChecks.fail("invalid weight; must be greater than zero");
                            }
                            SpacerComposable.spacer(composer, new FillWeight(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true));
                        }
                        // Closes the spacer group; end(true) then closes this row's node.
                        composer.end(false);
                        composer.end(true);
                    }
                    // Closes the rows group, the rows column node and the compact replace group,
                    // in reverse order of opening.
                    composer.end(false);
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(909536806);
                    // Non-compact mode: a flow row with spacing 10 in both directions wraps the
                    // fixed-width tiles. Its content lambda is built from this group's entries,
                    // selectedIndex and onSelect.
                    SpacerComposable.flowRow(null, new SpacedBy(10.0F, true, new ArrangementMode((byte) 5)), new SpacedBy(10.0F, true, new ArrangementMode((byte) 5)), null, 0,
                            0, ComposableLambdas.composableLambda(1122824645, new ChoiceRowLambda(entries, selectedIndex, onSelect, (byte) 0), composer), composer, 1573296, 57);
                    composer.end(false);
                }
            }
            // Closes the group loop's replace group and then the outer column node.
            composer.end(false);
            composer.end(true);
        } else {
            // Nothing relevant changed, so the composer keeps this group's previous output as it
            // is.
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its block re-enters the picker through pickerUpdate with
        // the original arguments.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Captures compact after defaulting, so a restart passes false while changed2 still
            // marks it as defaulted.
            boolean compactValue = compact;
            scope.block = (nextComposer, force) -> pickerUpdate(choices, selectedIndex, compactValue, onSelect, changed, changed2, (ComposeScope) nextComposer, (Integer) force);
        }
    }

    /**
     * Marks the receiving semantics node as a heading; reached through headingSemantics.
     */
    private static final UnitValue setPickerSemantics(SemanticsPropertyReceiver receiver) {
        SemanticsOps.markHeading(receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Reports a click by invoking onSelect with the tile's index; reached through selectFromGrid.
     */
    private static final UnitValue selectChoice(Function1 onSelect, int index) {
        onSelect.invoke(index);
        return UnitValue.INSTANCE;
    }

    /**
     * Emits one full-size tile per entry of a group; its parameters match what ChoiceRowLambda
     * captures for the flow row. The body runs unless the value under mask 0x11 is exactly 16. For
     * example, changed = 16 skips and changed = 17 forces a run.
     */
    private static final UnitValue layoutTileRows(List entries, int selectedIndex, Function1 onSelect, ChoiceScope scope, ComposeScope composeScope, int changed) {
        boolean shouldRun = (changed & 0x11) != 16;
        int force = changed & 1;
        Composer composer = (Composer) composeScope;
        if (composer.shouldExecute(force, shouldRun)) {
            for (IndexedValue entry : (List<IndexedValue>) entries) {
                int index = entry.index;
                WorldChoice choice = (WorldChoice) entry.value;
                boolean selected = index == selectedIndex;
                // There is no dirty slot for onSelect here, so it is compared directly. Both
                // checks are joined with |, so both run on every pass.
                boolean invalid = composer.changed(onSelect) | composer.changed(index);
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == EmptyMarker.EMPTY) {
                    onClick = new ChoiceLambda(onSelect, index, (byte) 1);
                    composer.updateRememberedValue(onClick);
                }
                // defaults 24 sets both the compact bit (8) and the modifier bit (16), so
                // WorldTile draws a full-size tile with the plain companion modifier.
                WorldTile(choice, selected, (ChoiceClick) onClick, false, null, composer, 0, 24);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same forwarding as selectChoice; reached through selectFromRow.
     */
    private static final UnitValue selectChoiceIndex(Function1 onSelect, int index) {
        onSelect.invoke(index);
        return UnitValue.INSTANCE;
    }

    /**
     * Re-enters ColorWorldPicker from its restart scope. changed|1 sets the force bit so the body
     * runs instead of skipping, and the result goes through updateChangedFlags first.
     */
    private static final UnitValue recomposePicker(List choices, int selectedIndex, boolean compact, Function1 onSelect, int changed, int changed2, ComposeScope composeScope,
            int force) {
        ColorWorldPicker(choices, selectedIndex, compact, onSelect, composeScope, ChangedBitsHelper.updateChangedFlags(changed | 1), changed2);
        return UnitValue.INSTANCE;
    }

    /**
     * Draws one tile: an outer clickable column holding a bordered preview box, plus the name
     * below it at full size. In defaults, bit 8 makes compact false and bit 16 replaces modifier
     * with the companion modifier.
     */
    private static final void WorldTile(WorldChoice choice, boolean selected, ChoiceClick onClick, boolean compact, TileModifierScope modifier, ComposeScope composeScope, int changed, int defaults) {
        int dirty = changed;
        Composer composer = (Composer) composeScope;
        composer.startRestartGroup(113272925);
        // choice, selected and onClick use the same changed/same encoding as the picker: 4/2,
        // 32/16 and 256/128.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(choice) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        int compactDefault = defaults & 8;
        if (compactDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(compact) ? 2048 : 1024;
        }
        // tileModifier holds the raw argument in every branch here; it is swapped for the
        // companion only inside the executed body.
        int modifierDefault = defaults & 0x10;
        TileModifierScope tileModifier;
        if (modifierDefault != 0) {
            dirty |= 0x6000;
            tileModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            tileModifier = modifier;
            dirty |= composer.changed(modifier) ? 16384 : 8192;
        } else {
            tileModifier = modifier;
        }
        // The body runs unless the force bit is clear and all five slots read same: 9362 is
        // 0x2492, that is 2|16|128|1024|8192.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            if (compactDefault != 0) {
                compact = false;
            }
            TileModifierScope companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                tileModifier = companion;
            }
            // The theme scheme supplies the border colours and the design colours supply the
            // badge. The preview itself uses only the choice's SurfaceColors and accent.
            ColorValue scheme = (ColorValue) composer.consume(LocalTheme.colorScheme);
            DesignColors designColors = (DesignColors) composer.consume(DesignColorsKt.getLocalDesignColors());
            SurfaceColors colors = choice.getColors();
            RoundedShape tileShape = RoundedShapes.rounded(12.0F);
            float compactAccentSize = 6.0F;
            RoundedShape swatchShape = RoundedShapes.rounded(6.0F);
            TileModifierScope widthModifier;
            if (compact) {
                composer.startReplaceGroup(1481111595);
                // The description semantics is rebuilt only when choice's slot reported changed (4
                // under mask 0xe).
                int invalid = (dirty & 0xe) == 4 ? 1 : 0;
                Object semantics = composer.rememberedValue();
                if (invalid != 0 || semantics == EmptyMarker.EMPTY) {
                    semantics = new ChoiceSemanticsLambda(choice, (byte) 24);
                    composer.updateRememberedValue(semantics);
                }
                // A compact tile carries semantics built from the choice instead of a fixed width.
                // Its width comes from the weight passed in by the grid.
                widthModifier = SemanticsModifiers.semantics(companion, false, (Function1) semantics);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1481113518);
                composer.end(false);
                // A full-size tile gets the fixed width of 84.
                widthModifier = PaddingModifiers.width(companion, TILE_WIDTH);
            }
            // The modifier chain runs in this order: the caller's modifier, then width or
            // semantics, then a clip to a 14-rounded shape, then selectable with the click
            // handler, then bottom padding of 4 for full-size tiles only.
            TileModifierScope outerModifier = InsetModifiers.padding(SelectableModifiers.selectable(SizeModifiers.clip(tileModifier.then(widthModifier), RoundedShapes.rounded(14.0F)), selected, false, new RoleValue(3), onClick, 10), 0.0F, 0.0F, 0.0F,
                    compact ? 0.0F : 4.0F, 7);
            HorizontalAlignment centerHorizontally = ComposeKeys.centerHorizontally;
            // The tile column centres its children horizontally.
            MeasurePolicy columnPolicy = ColumnPolicies.columnPolicy(ModifierMaterializer.top, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            TileModifierScope columnModifier = ModifierMaterializer.materialize(composer, outerModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 nodeFactory = ComposeNodes.factory;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeKeys.setMeasurePolicy;
            ComposeUpdater.setAll(composer, setMeasurePolicy, columnPolicy);
            Function2 setCompositionLocals = ComposeKeys.setCompositionLocals;
            ComposeUpdater.setAll(composer, setCompositionLocals, localMap);
            Integer keyHashValue = keyHash;
            Function2 setCompositeKeyHash = ComposeKeys.setCompositeKeyHash;
            ComposeUpdater.setAll(composer, setCompositeKeyHash, keyHashValue);
            ComposeUpdater.endUpdate(composer);
            Function2 setModifier = ComposeKeys.setModifier;
            ComposeUpdater.setAll(composer, setModifier, columnModifier);
            // The preview frame takes the tile's full width and a height of 64, or 40 when
            // compact. It is clipped to the 12-rounded shape before its background is drawn.
            TileModifierScope frameModifier = SizeModifiers.clip(PaddingModifiers.height(PaddingModifiers.fillMaxWidth(companion, 1.0F), compact ? COMPACT_TILE_HEIGHT : TILE_HEIGHT), tileShape);
            long background = colors.getBackground_0d7_KjU();
            Shape rectangle = InsetModifiers.rectangleShape;
            TileModifierScope backgroundModifier = BackgroundModifiers.background(frameModifier, background, rectangle);
            // Selection shows as a 3-wide border in the primary colour instead of a 1-wide
            // outline-colour border. The border uses the same shape as the clip.
            float borderWidth = selected ? 3.0F : 1.0F;
            long borderColor;
            if (selected) {
                borderColor = scheme.primary;
            } else {
                borderColor = scheme.outline;
            }
            // Inner padding of 8, or 5 when compact, separates the mini card from the frame
            // border.
            TileModifierScope boxModifier = InsetModifiers.paddingAll(TileDecorations.border(backgroundModifier, borderWidth, borderColor, tileShape), compact ? 5.0F : 8.0F);
            // A box holds the frame's contents so the check badge can be aligned to its top-end
            // corner over the card.
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxPolicy(ComposeKeys.topStart, false);
            int boxKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap boxLocalMap = composer.currentCompositionLocalMap();
            TileModifierScope boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.setAll(composer, setMeasurePolicy, boxPolicy);
            ComposeUpdater.setAll(composer, setCompositionLocals, boxLocalMap);
            ComposerSetters.setCompositeKeyHash(boxKeyHash, composer, setCompositeKeyHash, composer);
            ComposeUpdater.setAll(composer, setModifier, boxMaterialized);
            // The mini card uses the card colour clipped to the 6-rounded swatch, a 1-wide border
            // in the line colour, and inner padding of 6, or 4 when compact.
            TileModifierScope cardModifier = InsetModifiers.paddingAll(TileDecorations.border(BackgroundModifiers.background(SizeModifiers.clip(PaddingModifiers.fillMaxWidth(companion, 1.0F), swatchShape), colors.getCard_0d7_KjU(), rectangle), 1.0F,
                    colors.getLine_0d7_KjU(), swatchShape), compact ? 4.0F : 6.0F);
            float cardGap = compact ? 3.0F : 5.0F;
            MeasurePolicy cardPolicy = ColumnPolicies.columnPolicy(new SpacedBy(cardGap, true, new ArrangementMode((byte) 5)), ComposeKeys.start, composer, 0);
            int cardKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap cardLocalMap = composer.currentCompositionLocalMap();
            TileModifierScope cardMaterialized = ModifierMaterializer.materialize(composer, cardModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.setAll(composer, setMeasurePolicy, cardPolicy);
            ComposeUpdater.setAll(composer, setCompositionLocals, cardLocalMap);
            ComposerSetters.setCompositeKeyHash(cardKeyHash, composer, setCompositeKeyHash, composer);
            ComposeUpdater.setAll(composer, setModifier, cardMaterialized);
            VerticalAlignment centerVertically = ComposeKeys.centerVertically;
            float rowGap = compact ? 3.0F : 5.0F;
            // First card row: the accent dot, then a text-coloured bar that fills the remaining
            // width by weight.
            RowMeasurePolicy rowPolicy = RowLayoutFactory.rowPolicy(new SpacedBy(rowGap, true, new ArrangementMode((byte) 5)), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(composer.compositeKeyHashCode);
            CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
            TileModifierScope rowMaterialized = ModifierMaterializer.materialize(composer, companion);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeUpdater.setAll(composer, setMeasurePolicy, rowPolicy);
            ComposeUpdater.setAll(composer, setCompositionLocals, rowLocalMap);
            ComposerSetters.setCompositeKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
            ComposeUpdater.setAll(composer, setModifier, rowMaterialized);
            // The accent dot is 9 wide at full size and 6 when compact.
            TileModifierScope accentSize = PaddingModifiers.size(companion, !compact ? 9.0F : compactAccentSize);
            RoundedShape circle = RoundedShapes.circle;
            BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.clip(accentSize, circle), choice.getAccent_0d7_KjU(), rectangle), composer, 0);
            BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.clip(PaddingModifiers.height(companion, 4.0F).then(new FillWeight(1.0F, true)), circle), colors.getText_0d7_KjU(), rectangle), composer, 0);
            // Closes the row node; the next bar becomes a second child of the card column.
            composer.end(true);
            // A 3-high bar at 70% of the card width in the variant text colour.
            BoxLayouts.box(BackgroundModifiers.background(SizeModifiers.clip(PaddingModifiers.fillMaxWidth(PaddingModifiers.height(companion, 3.0F), 0.7F), circle), colors.getTextVariant_0d7_KjU(), rectangle), composer, 0);
            // Closes the card column; anything emitted next belongs to the frame box.
            composer.end(true);
            // The check badge appears only on a selected full-size tile; a selected compact tile
            // shows only the thicker border.
            if (selected && !compact) {
                composer.startReplaceGroup(165346319);
                BoxAlignment topEnd = ComposeKeys.topEnd;
                // The badge is an 18 circle in the signal colour, pinned to the frame box's
                // top-end corner.
                TileModifierScope badgeModifier = BackgroundModifiers.background(SizeModifiers.clip(PaddingModifiers.size(BoxScope.INSTANCE.align(companion, topEnd), 18.0F), circle), designColors.getSignal_0d7_KjU(), rectangle);
                BoxMeasurePolicy badgePolicy = BoxLayouts.boxPolicy(ComposeKeys.center, false);
                int badgeKeyHash = Long.hashCode(composer.compositeKeyHashCode);
                CompositionLocalMap badgeLocalMap = composer.currentCompositionLocalMap();
                TileModifierScope badgeMaterialized = ModifierMaterializer.materialize(composer, badgeModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeUpdater.setAll(composer, setMeasurePolicy, badgePolicy);
                ComposeUpdater.setAll(composer, setCompositionLocals, badgeLocalMap);
                ComposerSetters.setCompositeKeyHash(badgeKeyHash, composer, setCompositeKeyHash, composer);
                ComposeUpdater.setAll(composer, setModifier, badgeMaterialized);
                // A 13-size check icon in the on-signal colour, centred in the badge by its box
                // policy.
                IconComposables.icon(null, TileDecorations.checkIcon(), designColors.getOnSignal_0d7_KjU(), PaddingModifiers.size(companion, 13.0F), 432, composer, 0);
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(165648073);
                composer.end(false);
            }
            // Closes the frame box node; the name text below becomes the next child of the outer
            // column.
            composer.end(true);
            // Only full-size tiles show the name text, 4 below the frame.
            if (!compact) {
                composer.startReplaceGroup(1004612905);
                String name = choice.getName();
                TypographyStyle nameStyle = ((Typography) composer.consume(TypographyLocal.typography)).labelMedium;
                TextComposable.text(name, InsetModifiers.padding(companion, 0.0F, 4.0F, 0.0F, 0.0F, 13), 0L, null, 0L, null, null, 0L, new TextLayoutCallback(3), 0L, 0,
                        false, 0, 0, null, nameStyle, composer, 48, 0, 130044);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1004751599);
                composer.end(false);
            }
            // Closes the outer tile column.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // The restart block re-enters WorldTile through tileUpdate, with compact and tileModifier
        // captured after defaulting.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            boolean compactValue = compact;
            TileModifierScope modifierValue = tileModifier;
            scope.block = (nextComposer, force) -> tileUpdate(choice, selected, onClick, compactValue, modifierValue, changed, defaults, (ComposeScope) nextComposer, (Integer) force);
        }
    }

    /**
     * Sets the node's description to the choice's name; reached through tileSemantics.
     */
    private static final UnitValue setTileSemantics(WorldChoice choice, SemanticsPropertyReceiver receiver) {
        SemanticsOps.setDescription(choice.getName(), receiver);
        return UnitValue.INSTANCE;
    }

    /**
     * Re-enters WorldTile from its restart scope with the force bit set in changed and defaults
     * passed through unchanged.
     */
    private static final UnitValue recomposeTile(WorldChoice choice, boolean selected, ChoiceClick onClick, boolean compact, TileModifierScope modifier, int changed, int defaults,
            ComposeScope composeScope, int force) {
        WorldTile(choice, selected, onClick, compact, modifier, composeScope, ChangedBitsHelper.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Public forwarder to setPickerSemantics.
     */
    public static UnitValue headingSemantics(SemanticsPropertyReceiver receiver) {
        return setPickerSemantics(receiver);
    }

    /**
     * Public forwarder to layoutTileRows.
     */
    public static UnitValue tileRows(List entries, int selectedIndex, Function1 onSelect, ChoiceScope scope, ComposeScope composeScope, int changed) {
        return layoutTileRows(entries, selectedIndex, onSelect, scope, composeScope, changed);
    }

    /**
     * Public forwarder to setTileSemantics.
     */
    public static UnitValue tileSemantics(WorldChoice choice, SemanticsPropertyReceiver receiver) {
        return setTileSemantics(choice, receiver);
    }

    /**
     * Public forwarder to selectChoiceIndex.
     */
    public static UnitValue selectFromRow(Function1 onSelect, int index) {
        return selectChoiceIndex(onSelect, index);
    }

    /**
     * Target of the picker's restart block; forwards to recomposePicker.
     */
    public static UnitValue pickerUpdate(List choices, int selectedIndex, boolean compact, Function1 onSelect, int changed, int changed2, ComposeScope composeScope, int force) {
        return recomposePicker(choices, selectedIndex, compact, onSelect, changed, changed2, composeScope, force);
    }

    /**
     * Public forwarder to selectChoice.
     */
    public static UnitValue selectFromGrid(Function1 onSelect, int index) {
        return selectChoice(onSelect, index);
    }

    /**
     * Target of the tile's restart block; forwards to recomposeTile.
     */
    public static UnitValue tileUpdate(WorldChoice choice, boolean selected, ChoiceClick onClick, boolean compact, TileModifierScope modifier, int changed, int defaults, ComposeScope composeScope,
            int force) {
        return recomposeTile(choice, selected, onClick, compact, modifier, changed, defaults, composeScope, force);
    }
}
