/*
 * Two-argument composable callback that renders one of two sheets from the same four captured
 * values. The constructor used fixes the sheet. The (List, r72, c82, int) constructor sets kind 0,
 * so invoke calls compressSheetRetry. The (List, c82, r72, int) constructor sets kind 1, so invoke
 * calls promptTransferConflict. Both calls receive items, mode and the two callbacks in the same
 * order.
 */
package unnamed;

import de.dalbevik.needafile.archive.ArchiveSheetsKt;
import de.dalbevik.needafile.transfer.TransferConflictPromptKt;

import java.util.List;

public final class ArchiveSheetAction implements g82 {

    public final byte kind;
    public final List items;
    public final c82 onSelect;
    public final r72 onNullary;
    public final int mode;

    public ArchiveSheetAction(List items, r72 onNullary, c82 onSelect, int mode) {
        kind = 0;
        this.items = items;
        this.onNullary = onNullary;
        this.onSelect = onSelect;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return ArchiveSheetsKt.compressSheetRetry(items, mode, onSelect, onNullary, (on0) composer, (Integer) changed);
            default:
                return TransferConflictPromptKt.promptTransferConflict(items, mode, onSelect, onNullary, (on0) composer, (Integer) changed);
        }
    }

    public ArchiveSheetAction(List items, c82 onSelect, r72 onNullary, int mode) {
        kind = 1;
        this.items = items;
        this.onSelect = onSelect;
        this.onNullary = onNullary;
        this.mode = mode;
    }
}
