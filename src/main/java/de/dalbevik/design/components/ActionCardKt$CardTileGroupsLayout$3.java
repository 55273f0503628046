/*
 * Renders one section of a tile card as the body of a group box. GroupBoxes passes in a box index,
 * and the code stacks that section's lines in a column and draws each one through TileLine. The
 * three captured values are the section list, the theme shapes and the outer corner radius
 * computed by CardTileGroupsLayout. The index is valid for the list because the box labels were
 * built one per section from this same list.
 */
package de.dalbevik.design.components;

import de.dalbevik.design.theme.DesignShapes;

import java.util.Iterator;
import java.util.List;

import unnamed.ComposeTokens;
import unnamed.Density;
import unnamed.ModifierCompanion;
import unnamed.ModifierMaterializer;
import unnamed.TileSection;
import unnamed.Modifier;
import unnamed.ColumnPolicies;
import unnamed.ColumnPolicy;
import unnamed.ComposeNode;
import unnamed.IconUtils;
import unnamed.NodeFactories;
import unnamed.ComposableFunction4;
import unnamed.Motion;
import unnamed.ArrangementSpacing;
import unnamed.Updater;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.LocalMap;
import unnamed.Unit;
import unnamed.HorizontalAlignmentValue;

// Inhalt eines Kastens: die Zeilen eines Abschnitts untereinander.
final class ActionCardKt$CardTileGroupsLayout$3 implements ComposableFunction4 {
    /**
     * Sections in box order; invoke_RPmYEkk reads $sections.get(index), so this list and the
     * labels handed to GroupBoxes must have the same length.
     */
    final List<TileSection> $sections;
    final DesignShapes $shapes;
    /**
     * Outer corner radius passed to every TileLine, already raised to at least the theme's inner
     * radius.
     */
    final float $outer;

    public ActionCardKt$CardTileGroupsLayout$3(List<TileSection> sections, DesignShapes shapes, float outer) {
        $sections = sections;
        $shapes = shapes;
        $outer = outer;
    }

    /**
     * Unboxes the arguments: the index arrives as a Number and the colour as a Density whose value
     * holds the packed long.
     */
    @Override
    public Object invoke(Object index, Object color, Object composer, Object changed) {
        invoke_RPmYEkk(((Number) index).intValue(), ((Density) color).value, (Composer) composer,
            ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke_RPmYEkk(int index, long color, Composer composer, int changed) {
        // If the caller left the index bits blank, the composer compares the index and records
        // 0b0100 for changed or 0b0010 for unchanged.
        if ((changed & 0b0110) == 0) {
            changed |= ((ComposerImpl) composer).changed(index) ? 0b0100 : 0b0010;
        }
        // Skipping is possible only when the masked bits are exactly 0b1000_0010: index unchanged,
        // bit 0b1000_0000 set and the low force bit clear.
        boolean execute = (changed & 0b1000_0011) != 0b1000_0010;
        int forceFlag = changed & 0b1;
        ComposerImpl composer1 = (ComposerImpl) composer;
        if (composer1.shouldExecute(forceFlag, execute)) {
            // Picks the section by box index; its lines are drawn in list order below.
            List lines = (List) $sections.get(index).lines;
            // Unter einem Titel rücken die Zeilen etwas ab.
            float top = $sections.get(index).label != null ? 6.0F : 0.0F;
            // Only the top side gets padding: 6 under a titled section, 0 otherwise.
            Modifier modifier = Motion.padding(ModifierCompanion.INSTANCE, 0.0F, top, 0.0F, 0.0F, 13);
            float rowGap_D9Ej5fM = $shapes.getRowGap_D9Ej5fM();
            // Lines inside one box are spaced by the theme's row gap, the same gap GroupBoxes uses
            // between boxes.
            ArrangementSpacing arrangement = new ArrangementSpacing(rowGap_D9Ej5fM, true,
                new HorizontalAlignmentValue((byte) 5));
            float outer = $outer;
            ColumnPolicy columnLayout = ColumnPolicies.columnPolicy(arrangement, ComposeTokens.startAlignment,
                composer1, 0);
            int compositeKeyHash = Long.hashCode(composer1.compositeKeyHash);
            LocalMap localMap = composer1.currentCompositionLocalMap();
            Modifier localModifier = ModifierMaterializer.materialize(composer1, modifier);
            ComposeNode.Companion.getClass();
            // Opens the column node, creating a layout node on first composition and reusing the
            // existing one afterwards; the setters must run before the children, and
            // endGroup(true) at the end closes the node.
            composer1.startReusableNode();
            if (composer1.inserting) {
                composer1.createNode(NodeFactories.layoutNodeConstructor);
            } else {
                composer1.useNode();
            }
            Updater.set(composer1, ComposeTokens.setMeasurePolicy, columnLayout);
            Updater.set(composer1, ComposeTokens.setLocalMap, localMap);
            Integer boxedKeyHash = compositeKeyHash;
            Updater.set(composer1, ComposeTokens.setCompositeKeyHash, boxedKeyHash);
            Updater.end(composer1);
            Updater.set(composer1, ComposeTokens.setModifier, localModifier);
            // The per-line calls sit in one replace group, which endGroup(false) closes after the
            // loop.
            composer1.startReplaceGroup(-1085411770);
            Iterator iterator = lines.iterator();
            int lineIndex = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = lineIndex + 1;
                // A negative counter can only come from the int wrapping around; the path then
                // ends in an exception, from throwIndexOverflow or, if that returns, from throw
                // null.
                if (lineIndex < 0) {
                    IconUtils.throwIndexOverflow();
                    throw null;
                }
                TilePart.Line line = (TilePart.Line) next;
                // Neighbour flags example: with 3 lines, TileLine gets (false, true), then (true,
                // true), then (true, false); a single line gets (false, false).
                boolean hasPrevious = lineIndex > 0;
                TilesKt.TileLine_gwO9Abs(line, hasPrevious, lineIndex < lines.size() - 1, outer, composer1,
                    TilePart.Line.$stable);
                lineIndex = nextIndex;
            }
            // Closes the replace group of the lines first, then the column node opened by
            // startReusableNode.
            composer1.endGroup(false);
            composer1.endGroup(true);
            return;
        }
        // Nothing relevant changed, so the composer keeps what this group drew last time.
        composer1.skipToGroupEnding();
    }
}
