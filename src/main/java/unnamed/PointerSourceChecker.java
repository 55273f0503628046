/*
 * Decides from a batch's source event whether the batch qualifies, judging only by the first
 * pointer whose tool type is not 2.
 */
package unnamed;

import android.view.InputEvent;

import java.util.List;

public abstract class PointerSourceChecker {
    public static final PointerEffect defaultEffect = PointerEffects.DEFAULT;

    /**
     * An empty batch, or one whose pointers all have tool type 2, returns true, because the loop
     * ends without any source check.
     */
    public static final boolean hasOnlyTouchSources(PointerBatch batch) {
        List<PointerData> data = batch.events;
        int length = data.size();
        int index = 0;

        // Pointers of type 2 are skipped; the first other pointer needs a source of 8194 or 1048584
        while (index < length) {
            PointerData current = data.get(index);

            if (current.toolType == 2) {
                index = index + 1;
                continue;
            }

            InputEvent source = batch.sourceEvent();

            if (source != null && source.isFromSource(8194)) {
                break;
            }

            // A null source event fails this second test too, so it yields false rather than an
            // exception.
            source = batch.sourceEvent();

            if (source == null || !source.isFromSource(1048576 + 8)) {
                return false;
            }

            break;
        }

        return true;
    }
}
