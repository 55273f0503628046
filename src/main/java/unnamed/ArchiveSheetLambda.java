/*
 * Turns a two-argument call (a composer and an int flags value) into one of several composable
 * bodies, picked by the kind byte fixed at construction. Kinds 0, 1 and any unlisted kind pass the
 * captured object and index straight to sheet or delete content functions. Kinds 2 to 4 find the
 * interval for index in a captured list, layout or grid source, then run that interval's item
 * content with the index made relative to the interval. The captured object must have the type its
 * kind casts to, or invoke throws ClassCastException.
 */
package unnamed;

import de.dalbevik.design.components.SteadyDeleteKt;
import de.dalbevik.needafile.archive.ArchiveInfo;
import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.files.FileBrowserModel;
import de.dalbevik.needafile.files.FolderOptionsSheetKt;

public final class ArchiveSheetLambda implements BinaryFunction {
    public final byte kind;

    public final Object captured;

    public final int index;

    public ArchiveSheetLambda(byte b, int i, Object obj) {
        this.kind = b;
        this.captured = obj;
        this.index = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        ComposeContext composer;
        ComposeContextImpl composerImpl;
        int i;
        switch (this.kind) {
            case 0:
                return ArchiveSheetsKt.archiveInfoContent((ArchiveInfo) this.captured, this.index, (ComposeContext) first, ((Integer) second).intValue());
            case 1:
                return FolderOptionsSheetKt.folderOptionsContent((FileBrowserModel) this.captured, this.index, (ComposeContext) first, ((Integer) second).intValue());
            case 2:
                ListItemSource listSource = (ListItemSource) this.captured;
                composer = (ComposeContext) first;
                i = ((Integer) second).intValue();
                composerImpl = (ComposeContextImpl) composer;
                // The item runs only when shouldExecute accepts; its second argument is false only
                // when the two low flag bits equal 2 (flags 6 gives 6 & 3 = 2, so false; flags 7
                // gives 3, so true).
                if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
                    // index is absolute across all intervals, so subtracting startIndex gives the
                    // position inside this one: index 12 in an interval starting at 10 is passed
                    // as 2.
                    Interval listInterval = listSource.scope.intervals.get(this.index);
                    ((ListItemEntry) listInterval.value).item.invoke(ListItemScope.INSTANCE, Integer.valueOf(this.index - listInterval.startIndex), composerImpl, 6);
                } else {
                    // When the body is not run, the composer is told to skip the rest of the
                    // current group.
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 3:
                LayoutItemSource layoutSource = (LayoutItemSource) this.captured;
                composer = (ComposeContext) first;
                i = ((Integer) second).intValue();
                composerImpl = (ComposeContextImpl) composer;
                if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
                    Interval layoutInterval = layoutSource.scope.itemIntervals.get(this.index);
                    ((LayoutItemEntry) layoutInterval.value).content.invoke(layoutSource.itemScope, Integer.valueOf(this.index - layoutInterval.startIndex), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            case 4:
                GridItemSource gridSource = (GridItemSource) this.captured;
                ComposeContext composer2 = (ComposeContext) first;
                int intValue = ((Integer) second).intValue();
                composerImpl = (ComposeContextImpl) composer2;
                if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The grid source reads its intervals through state.intervalList(), not
                    // through a scope field as the list and layout kinds do.
                    Interval gridInterval = gridSource.state.intervalList().get(this.index);
                    ((GridItemEntry) gridInterval.value).content.invoke(GridItemScope.INSTANCE, Integer.valueOf(this.index - gridInterval.startIndex), composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            default:
                // Every kind other than 0 to 4 lands here.
                return SteadyDeleteKt.steadyDeleteContent((BinaryFunction) this.captured, this.index, (ComposeContext) first, ((Integer) second).intValue());
        }
    }
}
