package de.dalbevik.needafile.transfer;

import android.content.Context;
import android.content.res.Resources;

import de.dalbevik.needafile.errors.ErrorsKt;
import de.dalbevik.needafile.remote.TransferCancelledException;

/**
 * Describes how a transfer ended: the cancelled or failed message of its kind, or the
 * done message with the item count. Returns null when nothing failed and no item was
 * transferred.
 */
public final class TransferServiceKt {
    public static final String describeTransferResult(Context context, int itemCount, TransferKind kind, Throwable failure) {
        context.getClass();
        kind.getClass();
        // Cancellation is checked first, so it gets its own message instead of the failure text.
        if (failure instanceof TransferCancelledException) {
            return context.getString(kind.getCancelled());
        }
        if (failure != null) {
            return context.getString(kind.getFailed(), ErrorsKt.describeError(context, failure));
        }
        // With no failure and zero items there is nothing to report.
        if (itemCount == 0) {
            return null;
        }
        Resources resources = context.getResources();
        int i = kind.getDone();
        Integer valueOf = Integer.valueOf(itemCount);
        // The count selects the plural form and also fills the message, e.g. 3 gives the "other"
        // form with "3".
        return resources.getQuantityString(i, itemCount, new Object[]{valueOf});
    }
}
