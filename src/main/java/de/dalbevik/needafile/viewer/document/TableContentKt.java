/*
 * Renders a sheet of string rows as a scrollable table in Compose. The first row becomes a sticky
 * header, and the remaining rows, filtered by a search query, become lazy list items. TableContent
 * shows an empty state when the sheet has no rows or no columns. Otherwise it remembers per-column
 * widths and the matching rows, sums the widths into one fixed table width, and hands a remembered
 * builder to a LazyColumn inside a horizontally scrollable box. That builder (tableItems) declares
 * the header, the body rows and an optional no-results item; TableRow draws one row of fixed-width
 * bordered cells, and cellText draws each cell's text.
 */
package de.dalbevik.needafile.viewer.document;

import de.dalbevik.design.components.ScrollbarsKt;
import de.dalbevik.design.components.SheetsKt;
import de.dalbevik.needafile.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Alignment;
import unnamed.Arrangement;
import unnamed.BackgroundModifiers;
import unnamed.BodyBuilder;
import unnamed.BoxKt;
import unnamed.CollectionUtils;
import unnamed.ColorScheme;
import unnamed.ComponentsKt;
import unnamed.ComposableLambda2;
import unnamed.ComposableLambdaKt;
import unnamed.ComposeConstants;
import unnamed.ComposeNode;
import unnamed.ComposeUtils;
import unnamed.ComposedModifiers;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.CompositionLocalMap;
import unnamed.EmptyMarker;
import unnamed.FontWeight;
import unnamed.HeaderCellLambda;
import unnamed.HeaderItem;
import unnamed.Insets;
import unnamed.ItemStore;
import unnamed.LazyColumnKt;
import unnamed.LazyItemScope;
import unnamed.LazyListScope;
import unnamed.LazyListScopeImpl;
import unnamed.LazyListState;
import unnamed.LazyStateHelpers;
import unnamed.LocalColorScheme;
import unnamed.LocalTextStyle;
import unnamed.MathUtils;
import unnamed.MeasurePolicy;
import unnamed.Modifier;
import unnamed.ModifierCompanion;
import unnamed.MutableIntList;
import unnamed.NodeFactories;
import unnamed.NodeConstructor;
import unnamed.NodeHelpers;
import unnamed.Padding;
import unnamed.PaddingModifiers;
import unnamed.RecomposeScope;
import unnamed.RowCellLambda;
import unnamed.RowMeasurePolicies;
import unnamed.RowMeasurePolicy;
import unnamed.ScrollableHelpers;
import unnamed.Setter;
import unnamed.Shape;
import unnamed.SizeModifiers;
import unnamed.StringResources;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.TableContentUpdate;
import unnamed.TableRowUpdate;
import unnamed.TextKt;
import unnamed.TextStyle;
import unnamed.TextStyleHolder;
import unnamed.Unit;
import unnamed.Updater;
import unnamed.UpdaterHelpers;

public final class TableContentKt {
    /**
     * CHAR_WIDTH and CELL_PADDING turn a character count into a column width in columnWidths, and
     * MIN_CHARS and MAX_CHARS bound that count; e.g. 10 characters give 10 × 8 + 24 = 104.
     */
    private static final int CELL_HEIGHT = 44;
    private static final int CELL_PADDING = 24;
    private static final int CHAR_WIDTH = 8;
    private static final int MAX_CHARS = 30;
    private static final int MIN_CHARS = 6;

    /**
     * Draws the whole table for sheet, filtered by query, inside contentPadding. $changed carries
     * two bits per parameter (mask 6 for sheet, 0x30 for query, 0x180 for contentPadding) plus bit
     * 0, which forces execution. In each pair, the low value means unchanged and the high value
     * means changed.
     */
    public static final void TableContent(Sheet sheet, String query, Padding contentPadding, Composer $composer, int $changed) {
        Setter setModifier = ComposeNode.setModifier;
        Setter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
        Setter setCompositionLocalMap = ComposeNode.setCompositionLocalMap;
        Setter setMeasurePolicy = ComposeNode.setMeasurePolicy;
        Alignment topStart = ComposeNode.topStart;
        ComposerImpl composer = $composer;
        composer.startRestartGroup(2033046272);
        int dirty;
        // When the caller left sheet's bits at 0, the composer decides: bit 3 selects an identity
        // check (changedInstance) instead of equality, giving 4 for changed or 2 for the same.
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.changed(sheet) : composer.changedInstance(sheet)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.changed(query) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and each parameter's "same" bit; it equals 146 (2 | 16 | 128) only when
        // all three are unchanged, so the body is skipped unless something changed or bit 0 forces
        // it.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            boolean empty = sheet.getRows().isEmpty();
            NodeConstructor nodeFactory = NodeFactories.layoutNode;
            // Showing the empty state for no rows or no columns is what lets headerRow take the
            // first row without its own emptiness check.
            if (empty || sheet.getColumnCount() == 0) {
                composer.startReplaceGroup(-1147187164);
                Modifier modifier = PaddingModifiers.padding(SizeModifiers.fillMaxSize, contentPadding);
                MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
                int keyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ComposedModifiers.materializeModifier(composer, modifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, measurePolicy);
                Updater.set(composer, setCompositionLocalMap, localMap);
                Updater.set(composer, setCompositeKeyHash, keyHash);
                Updater.updateCompositeKeyHash(composer);
                Updater.set(composer, setModifier, materialized);
                // The trailing 28 (4 | 8 | 16) marks the three null arguments as defaulted.
                SheetsKt.EmptyState(ComponentsKt.tableIcon(), StringResources.stringResource(composer, R.string.document_empty), null, null, null, (Composer) composer, 0, 28);
                // Closes the Box node first, then the replace group opened for this branch.
                composer.end(true);
                composer.end(false);
                // This branch returns early, so it must end the restart group and register its
                // restart here, tagged 0 where the table path uses 1.
                RecomposeScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope = new TableContentUpdate(sheet, query, contentPadding, $changed, (byte) 0);
                    return;
                }
                return;
            }
            // An empty replace group keeps this path's group sequence aligned with the empty-state
            // branch, which holds its content in a replace group at the same position.
            composer.startReplaceGroup(-1147035326);
            composer.end(false);
            int sheetFlags = dirty & 0xe;
            // Sheet counts as changed when its bits are 4, or when bit 3 is set and an identity
            // check reports a change.
            int sheetChanged = sheetFlags != 4 && ((dirty & 8) == 0 || !composer.changed(sheet)) ? 0 : 1;
            // Remembered values are read positionally in a fixed order (widths, matching rows,
            // list state, content builder); reordering these calls would hand each one a different
            // stored value.
            Object widthsValue = composer.rememberedValue();
            Object emptyMarker = ComposeConstants.EMPTY;
            // Widths are recomputed only when the sheet changes or on first composition, while the
            // slot still holds EMPTY.
            if (sheetChanged != 0 || widthsValue == emptyMarker) {
                widthsValue = columnWidths(sheet);
                composer.updateRememberedValue(widthsValue);
            }
            Iterable widths = (List) widthsValue;
            // Summing the column widths gives the table width; e.g. columns of 72, 104 and 264
            // give 440. This fixes the LazyColumn's width so that horizontal scrolling reaches
            // every column.
            float totalWidth = 0.0F;
            for (StringUtil width : (Iterable<StringUtil>) widths) {
                totalWidth += width.value;
            }
            int sheetChangedAgain = sheetFlags != 4 && ((dirty & 8) == 0 || !composer.changed(sheet)) ? 0 : 1;
            int queryFlags = dirty & 0x70;
            // Matching rows are recomputed when query's bits are 32 (changed) or the sheet
            // changed, so a new query refilters without recomputing widths.
            int matchingInvalid = (queryFlags == 32 ? 1 : 0) | sheetChangedAgain;
            Object matchingValue = composer.rememberedValue();
            if (matchingInvalid != 0 || matchingValue == emptyMarker) {
                matchingValue = matching(sheet, query);
                composer.updateRememberedValue(matchingValue);
            }
            List matchingRows = (List) matchingValue;
            // The same list state drives both the scrollbar and the LazyColumn, so the scrollbar
            // follows vertical scrolling.
            LazyListState listState = LazyStateHelpers.rememberLazyListState(0, composer, 3);
            // The outer box fills the space, draws a scrollbar from listState within
            // contentPadding, and scrolls horizontally with its own remembered scroll state. dirty
            // & 0x380 forwards contentPadding's change bits to the scrollbar.
            Modifier modifier = ScrollableHelpers.horizontalScroll(ScrollbarsKt.scrollbar(SizeModifiers.fillMaxSize, listState.real, contentPadding, composer, dirty & 0x380 | 6, 0), ScrollableHelpers.rememberScrollState(composer), false);
            MeasurePolicy measurePolicy = BoxKt.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, measurePolicy);
            Updater.set(composer, setCompositionLocalMap, localMap);
            Updater.set(composer, setCompositeKeyHash, keyHash);
            Updater.updateCompositeKeyHash(composer);
            Updater.set(composer, setModifier, materialized);
            // The list is exactly totalWidth wide and full height; only the top of contentPadding
            // is applied here, and mask 13 leaves start, end and bottom at zero.
            Modifier listModifier = PaddingModifiers.paddingDefault(SizeModifiers.width(ModifierCompanion.INSTANCE, totalWidth).then(SizeModifiers.fillMaxHeight), 0.0F, contentPadding.calculateTopPadding(), 0.0F, 0.0F, 13);
            // Only the bottom of contentPadding is carried into the list's own content padding.
            Insets listPadding = PaddingModifiers.paddingValuesDefault(0.0F, contentPadding.calculateBottomPadding(), 7);
            // The builder is rebuilt when the sheet, widths or matching-row instances change, or
            // when the query changed. A stale builder would keep declaring old rows.
            boolean contentChanged = (sheetFlags == 4 || (dirty & 8) != 0 && composer.changedInstance(sheet)) | composer.changedInstance(widths) | composer.changedInstance(matchingRows) | queryFlags == 32;
            Object content = composer.rememberedValue();
            if (contentChanged || content == emptyMarker) {
                // The lambda captures matchingRows, query, sheet and widths; LazyColumn calls it
                // to declare its items.
                BodyBuilder lambda = scope -> tableItems(matchingRows, query, sheet, (List) widths, (LazyListScope) scope);
                composer.updateRememberedValue(lambda);
                content = lambda;
            }
            LazyColumnKt.LazyColumn(listModifier, listState, listPadding, null, null, null, false, null, (BodyBuilder) content, composer, 0, 504);
            composer.end(true);
        } else {
            // Nothing changed and bit 0 is clear, so the previous output is reused.
            composer.skipToGroupEnd();
        }
        // Restart registration for the table path, tagged 1.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TableContentUpdate(sheet, query, contentPadding, $changed, (byte) 1);
        }
    }

    /**
     * Restart entry paired with the empty-state path; it reruns TableContent with bit 0 of
     * $changed set so the rerun cannot skip, and it ignores force.
     */
    private static final Unit TableContent$lambda$1(Sheet sheet, String query, Padding contentPadding, int $changed, Composer $composer, int force) {
        TableContent(sheet, query, contentPadding, $composer, ComposerKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Declares the list content in order: the header first, then one item per matching row, then
     * possibly a no-results item.
     */
    private static final Unit TableContent$lambda$5$0$0(List matchingRows, String query, Sheet sheet, List widths, LazyListScope scope) {
        // HeaderCellLambda captures the sheet and widths for the header item's content.
        HeaderCellLambda header = new HeaderCellLambda(sheet, widths, (byte) 4);
        ComposableLambda2 headerContent = new ComposableLambda2(-560308615, true, header);
        LazyListScopeImpl listScope = (LazyListScopeImpl) scope;
        ItemStore intervals = listScope.intervals;
        MutableIntList headerIndexes = listScope.headerIndexes;
        // The header index list is created on first use.
        if (headerIndexes == null) {
            headerIndexes = new MutableIntList();
            listScope.headerIndexes = headerIndexes;
        }
        // Records the item count before the header is added (0 when this builder starts fresh) as
        // a sticky-header position, so the recorded index is the header's own.
        headerIndexes.add(intervals.size);
        int headerIndex = intervals.size;
        HeaderItem stickyHeader = new HeaderItem(headerContent, headerIndex);
        listScope.addItem(null, new ComposableLambda2(-1588696110, true, stickyHeader));
        int size = matchingRows.size();
        TableItemContentType contentType = new TableItemContentType(matchingRows);
        TableItemBody body = new TableItemBody(matchingRows, widths);
        // Adds matchingRows.size() items with null keys, so rows are identified by position.
        // TableItemContentType supplies each row's content type and TableItemBody draws it.
        listScope.addItems(size, null, contentType, new ComposableLambda2(2039820996, true, body));
        // no row matches a non-blank query
        if (matchingRows.isEmpty() && !StringUtils.isBlank(query)) {
            LazyListScope.item(scope, null, ComposableSingletons$TableContentKt.INSTANCE.getLambda$_1694268406$app(), 3);
        }
        return Unit.INSTANCE;
    }

    /**
     * Header item content. ($changed & 0x81) == 128 is the skip pattern: bit 7 set and bit 0
     * clear.
     */
    private static final Unit TableContent$lambda$5$0$0$0(Sheet sheet, List widths, LazyItemScope itemScope, int index, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 0x81) != 128;
        int force = $changed & 1;
        ComposerImpl composer = $composer;
        if (composer.shouldExecute(force, shouldRun)) {
            // The sheet's first row is the header, and matching drops it, so it is not repeated in
            // the body. 384 marks isHeader as fixed, and default mask 8 leaves isEven false.
            TableRow((List) CollectionUtils.first(sheet.getRows()), widths, true, false, composer, 384, 8);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the table path; like the empty-state one, it reruns TableContent with bit
     * 0 set.
     */
    private static final Unit TableContent$lambda$6(Sheet sheet, String query, Padding contentPadding, int $changed, Composer $composer, int force) {
        TableContent(sheet, query, contentPadding, $composer, ComposerKt.updateChangedFlags($changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Draws one row of cells: one bordered, fixed-width cell per entry in widths, however many
     * strings cells holds. $default bits 4 and 8 mean isHeader or isEven was omitted and falls
     * back to false. $changed uses the same two-bits-per-parameter scheme as TableContent.
     */
    static final void TableRow(List<String> cells, List<StringUtil> widths, boolean isHeader, boolean isEven, ComposerImpl $composer, int $changed, int $default) {
        Setter setModifier = ComposeNode.setModifier;
        Setter setCompositeKeyHash = ComposeNode.setCompositeKeyHash;
        Setter setCompositionLocalMap = ComposeNode.setCompositionLocalMap;
        Setter setMeasurePolicy = ComposeNode.setMeasurePolicy;
        Shape rectangleShape = PaddingModifiers.rectangleShape;
        ComposerImpl composer = $composer;
        composer.startRestartGroup(944808702);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ((($changed & 8) == 0 ? composer.changed(cells) : composer.changedInstance(cells)) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= (($changed & 0x40) == 0 ? composer.changed(widths) : composer.changedInstance(widths)) ? 32 : 16;
        }
        int headerDefault = $default & 4;
        if (headerDefault != 0) {
            // An omitted isHeader has both bits set (0x180), so it never counts as changed.
            dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            dirty |= composer.changed(isHeader) ? 256 : 128;
        }
        int evenDefault = $default & 8;
        if (evenDefault != 0) {
            // Likewise, an omitted isEven has both of its bits set (0xc00).
            dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            dirty |= composer.changed(isEven) ? 2048 : 1024;
        }
        // 0x493 keeps bit 0 and each parameter's "same" bit; 1170 (2 | 16 | 128 | 1024) means all
        // four parameters are unchanged.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            if (headerDefault != 0) {
                isHeader = false;
            }
            if (evenDefault != 0) {
                isEven = false;
            }
            ColorScheme colors = (ColorScheme) composer.consume(LocalColorScheme.local);
            // Header rows use primaryContainer, shaded rows surfaceContainerHigh, and all others
            // the plain background.
            long background = isHeader ? colors.primaryContainer : isEven ? colors.surfaceContainerHigh : colors.background;
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // minIntrinsicHeight makes the row as tall as its tallest cell. Each cell's
            // fillMaxHeight then stretches to that height, so borders stay aligned when one cell's
            // text wraps.
            Modifier rowModifier = BackgroundModifiers.background(BackgroundModifiers.minIntrinsicHeight(modifierCompanion), background, rectangleShape);
            RowMeasurePolicy measurePolicy = RowMeasurePolicies.rowMeasurePolicy(Arrangement.start, ComposeNode.top, composer, 0);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ComposedModifiers.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor nodeFactory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, setMeasurePolicy, measurePolicy);
            Updater.set(composer, setCompositionLocalMap, localMap);
            UpdaterHelpers.setCompositeKeyHash(keyHash, composer, setCompositeKeyHash, composer);
            // Sets the row modifier and returns an iterator over widths, which drives the cell
            // loop.
            Iterator iterator = NodeHelpers.setModifierAndIterate(composer, materialized, setModifier, 1752813221, widths);
            int index = 0;
            while (iterator.hasNext()) {
                Object width = iterator.next();
                int nextIndex = index + 1;
                // Guards the running index against int overflow before it selects a cell.
                if (index < 0) {
                    ComposeUtils.throwIndexOverflow();
                    throw null;
                }
                // Each cell is exactly its column width, at least 44 tall, fills the row height,
                // and has a 0.5 border in outlineVariant.
                Modifier cellModifier = ComposeUtils.border(SizeModifiers.heightInDefault(SizeModifiers.width(modifierCompanion, ((StringUtil) width).value).then(SizeModifiers.fillMaxHeight), 44.0F, 0.0F, 2), 0.5F, colors.outlineVariant, rectangleShape);
                MeasurePolicy cellPolicy = BoxKt.boxMeasurePolicy(ComposeNode.topStart, false);
                int cellKeyHash = Long.hashCode(composer.compoundKeyHash);
                CompositionLocalMap cellLocalMap = composer.currentCompositionLocalMap();
                Modifier cellMaterialized = ComposedModifiers.materializeModifier(composer, cellModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, setMeasurePolicy, cellPolicy);
                Updater.set(composer, setCompositionLocalMap, cellLocalMap);
                UpdaterHelpers.setCompositeKeyHash(cellKeyHash, composer, setCompositeKeyHash, composer);
                Updater.set(composer, setModifier, cellMaterialized);
                // Cell text sits in a selection container so it can be selected; RowCellLambda
                // receives the cell list and this column's index.
                ComponentsKt.SelectionContainer(null, ComposableLambdaKt.rememberComposableLambda(1518890710, new RowCellLambda(cells, index, isHeader, colors), composer), composer, 48);
                // Closes this cell's node before the next iteration opens another.
                composer.end(true);
                index = nextIndex;
            }
            // Closes the group around the cell loop, then the row node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope = new TableRowUpdate(cells, widths, isHeader, isEven, $changed, $default);
        }
    }

    /**
     * Cell content: the text from cells at index, drawn bold on onPrimaryContainer for the header
     * and in normal weight on onBackground otherwise.
     */
    private static final Unit TableRow$lambda$0$0$0$0(List cells, int index, boolean isHeader, ColorScheme colors, Composer $composer, int $changed) {
        boolean shouldRun = ($changed & 3) != 2;
        int force = $changed & 1;
        ComposerImpl composer = $composer;
        if (composer.shouldExecute(force, shouldRun)) {
            // Rows shorter than the column count show empty text for the missing cells; e.g. a
            // 2-cell row in a 4-column sheet gets two blank cells.
            String text = (String) (index >= 0 && index < cells.size() ? cells.get(index) : "");
            // Copies the body text style, changing only the font weight; mask 16777211 defaults
            // every argument but the weight.
            TextStyle style = TextStyle.copyDefault(((TextStyleHolder) composer.consume(LocalTextStyle.local)).bodyStyle, 0L, 0L, isHeader ? FontWeight.bold : FontWeight.normal, null, 0L, 0L, null, 16777211);
            long textColor = isHeader ? colors.onPrimaryContainer : colors.onBackground;
            // Text is padded 12 horizontally and 10 vertically inside its bordered cell.
            TextKt.Text(text, PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 12.0F, 10.0F), textColor, null, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, style.real, composer, 48, 0,
                    131064);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for TableRow; it reruns it with bit 0 set and the original $default.
     */
    private static final Unit TableRow$lambda$1(List cells, List widths, boolean isHeader, boolean isEven, int $changed, int $default, Composer $composer,
            int force) {
        TableRow(cells, widths, isHeader, isEven, $composer, ComposerKt.updateChangedFlags($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Public entry to the header item content.
     */
    public static Unit headerRow(Sheet sheet, List widths, LazyItemScope itemScope, int index, Composer $composer, int $changed) {
        return TableContent$lambda$5$0$0$0(sheet, widths, itemScope, index, $composer, $changed);
    }

    /**
     * Public entry to the list builder that TableContent's remembered lambda calls.
     */
    public static Unit tableItems(List matchingRows, String query, Sheet sheet, List widths, LazyListScope scope) {
        return TableContent$lambda$5$0$0(matchingRows, query, sheet, widths, scope);
    }

    /**
     * Public entry to TableRow's restart.
     */
    public static Unit restartTableRow(List cells, List widths, boolean isHeader, boolean isEven, int $changed, int $default, Composer $composer, int force) {
        return TableRow$lambda$1(cells, widths, isHeader, isEven, $changed, $default, $composer, force);
    }

    // each column fits its longest cell, clamped between MIN_CHARS and MAX_CHARS characters
    private static final List<StringUtil> columnWidths(Sheet sheet) {
        // One width per column, found by scanning every row, header included.
        int columnCount = sheet.getColumnCount();
        ArrayList<StringUtil> list = new ArrayList<>(columnCount);
        // Work grows as columns × rows, since each column rescans all rows.
        for (int i = 0; i < columnCount; i++) {
            Iterator<List<String>> iterator = sheet.getRows().iterator();
            Integer longest;
            // With no rows, longest stays null, counts as 0 and is clamped up to MIN_CHARS.
            if (!iterator.hasNext()) {
                longest = null;
            } else {
                List<String> firstRow = iterator.next();
                // A row too short for column i counts as length 0 there.
                longest = (i >= 0 && i < firstRow.size() ? firstRow.get(i) : "").length();
                while (iterator.hasNext()) {
                    List<String> row = iterator.next();
                    Integer length = (i >= 0 && i < row.size() ? row.get(i) : "").length();
                    if (longest.compareTo(length) < 0) {
                        longest = length;
                    }
                }
            }
            // A longest cell of 3 chars gives 6 × 8 + 24 = 72, one of 12 gives 12 × 8 + 24 = 120,
            // and one of 50 gives 30 × 8 + 24 = 264.
            float widthDp = MathUtils.clamp(longest != null ? longest.intValue() : 0, MIN_CHARS, MAX_CHARS) * CHAR_WIDTH + CELL_PADDING;
            list.add(new StringUtil(widthDp));
        }
        return list;
    }

    /**
     * Public entry to the empty-state restart.
     */
    public static Unit restartEmptyTable(Sheet sheet, String query, Padding contentPadding, int $changed, Composer $composer, int force) {
        return TableContent$lambda$1(sheet, query, contentPadding, $changed, $composer, force);
    }

    /**
     * Public entry to the table-path restart.
     */
    public static Unit restartTable(Sheet sheet, String query, Padding contentPadding, int $changed, Composer $composer, int force) {
        return TableContent$lambda$6(sheet, query, contentPadding, $changed, $composer, force);
    }

    /**
     * Public entry to a cell's text content.
     */
    public static Unit cellText(List cells, int index, boolean isHeader, ColorScheme colors, Composer $composer, int $changed) {
        return TableRow$lambda$0$0$0$0(cells, index, isHeader, colors, $composer, $changed);
    }

    // rows after the header that contain the query in any cell, ignoring case
    public static final List<List<String>> matching(Sheet sheet, String query) {
        // Drops the first row, which is drawn separately as the header; a one-row sheet yields an
        // empty list.
        List rows = CollectionUtils.drop(1, sheet.getRows());
        // A blank query (empty or whitespace only) returns every body row unfiltered.
        if (StringUtils.isBlank(query)) {
            return rows;
        }
        ArrayList result = new ArrayList<>();
        Iterator iterator = rows.iterator();
        while (iterator.hasNext()) {
            List row = (List) iterator.next();
            // Empty rows hold no cell that could match, so they are skipped.
            if (row.isEmpty()) {
                continue;
            }
            Iterator cellIterator = row.iterator();
            while (cellIterator.hasNext()) {
                // The first matching cell adds the row and stops the scan, so each row appears at
                // most once and sheet order is kept; e.g. query "ab" matches a cell "CAB".
                if (StringUtils.contains((String) cellIterator.next(), query, true)) {
                    result.add(row);
                    break;
                }
            }
        }
        return result;
    }
}
