/*
 * A two-argument function object that holds the arguments of one composable call and replays them
 * when invoked with a composer and change bits. kind selects the target: 0, 1 and 2 call three
 * grouped-list row surface functions with a RowPosition and a Modifier. Any other kind calls
 * SectionChoiceUpdate with two lists.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.myzel.GroupedListKt;
import de.dalbevik.needafile.backup.BackupDialogsKt;

import java.util.List;

public final class RowContentLambda implements BinaryFunction {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int index;
    public final int count;
    public final Function3 content;
    public final byte kind;

    public RowContentLambda(Object first,
                            Object second,
                            boolean flag,
                            Function3 content,
                            int index,
                            int count,
                            byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.index = index;
        this.count = count;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object identity) {
        switch (kind) {
            case 0:
                return GroupedListKt.invokeGroupRowSurface(
                        (RowPosition) first, (Modifier) second, flag, content, index, count, (Composer) composer, ((Integer) identity).intValue());
            case 1:
                return de.dalbevik.design.components.GroupedListKt.groupRowSurfaceComposable(
                        (RowPosition) first, (Modifier) second, flag, content, index, count, (Composer) composer, ((Integer) identity).intValue());
            case 2:
                return de.dalbevik.design.components.GroupedListKt.groupRowSurfaceEntry(
                        (RowPosition) first, (Modifier) second, flag, content, index, count, (Composer) composer, ((Integer) identity).intValue());
            default:
                return BackupDialogsKt.SectionChoiceUpdate(
                        (List) first, (List) second, flag, content, index, count, (Composer) composer, ((Integer) identity).intValue());
        }
    }
}
