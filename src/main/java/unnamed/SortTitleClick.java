/*
 * Click handler for a sort title: invoking it calls BrowserLayoutKt.invokeSortTitleClick with the
 * stored onSorted callback and sort flag.
 */
package unnamed;

import de.dalbevik.needafile.files.BrowserLayoutKt;

/** SortTitle's click: passes its sort flag to onSorted. */
@SuppressWarnings("rawtypes")
public final class SortTitleClick implements UnitCallback {
    private final Function1 onSorted;
    private final int sortFlag;

    public SortTitleClick(Function1 onSorted, int sortFlag, byte kind) {
        this.onSorted = onSorted;
        this.sortFlag = sortFlag;
    }

    @Override
    public Object invoke() {
        return BrowserLayoutKt.invokeSortTitleClick(onSorted, sortFlag);
    }
}
