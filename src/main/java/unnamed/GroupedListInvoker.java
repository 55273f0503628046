/*
 * Holds the arguments of one grouped-list row call so the call can be repeated later through the
 * two-argument invoke, which receives a composer object and a changed-flags int. The kind byte is
 * fixed at construction and picks which of three GroupedListRow or GroupedListEntry functions
 * receives the stored arguments, which always go in the same order.
 */
package unnamed;

import de.dalbevik.design.components.GroupedListKt;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.design.components.SectionState;

public final class GroupedListInvoker implements g82 {
    public final byte kind;
    public final c82 callback;
    public final el3 cellState;
    public final int firstIndex;
    public final int lastIndex;
    public final RowPosition rowPosition;
    public final ip2 rowData;
    public final SectionState sectionState;
    public final String subtitle;
    public final String title;

    @Override
    public final Object invoke(Object first, Object second) {
        on0 composer = (on0) first;
        int changed = (Integer) second;

        // Kind 0 goes to GroupedListRow from the import, 1 goes to the GroupedListRow reached by
        // its full package name, and every other value goes to GroupedListEntry.
        switch (kind) {
            case 0:
                return GroupedListKt.GroupedListRow(this.title, this.cellState, this.subtitle, this.sectionState, this.rowData, this.rowPosition, this.callback, this.firstIndex, this.lastIndex, composer, changed);
            case 1:
                return de.dalbevik.design.myzel.GroupedListKt.GroupedListRow(this.title, this.cellState, this.subtitle, this.sectionState, this.rowData, this.rowPosition, this.callback, this.firstIndex, this.lastIndex, composer, changed);
            default:
                return GroupedListKt.GroupedListEntry(this.title, this.cellState, this.subtitle, this.sectionState, this.rowData, this.rowPosition, this.callback, this.firstIndex, this.lastIndex, composer, changed);
        }
    }
        
    /**
     * Parameter names differ from the fields they fill: modifier goes to cellState, rowState to
     * rowData, sceneHandle to callback, viewportEnd to firstIndex and spacingEnd to lastIndex.
     */
    public GroupedListInvoker(String title,el3 modifier,String subtitle,SectionState sectionState,ip2 rowState,RowPosition rowPosition,c82 sceneHandle,int viewportEnd,int spacingEnd,byte kind) {
        this.kind = kind;
        this.title = title;
        this.cellState = modifier;
        this.subtitle = subtitle;
        this.sectionState = sectionState;
        this.rowData = rowState;
        this.rowPosition = rowPosition;
        this.callback = sceneHandle;
        this.firstIndex = viewportEnd;
        this.lastIndex = spacingEnd;
    }
}
