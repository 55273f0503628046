/*
 * Keeps int-keyed lists of tracked tasks. When cleared, it scans the map's backing arrays group by
 * group, cancels each task's handle and marks the owner state as stopped and not running.
 */
package unnamed;

/**
 * A view model that keeps lists of tracked tasks per int key and cancels all of them when it is
 * cleared.
 */
public final class ScopedJobViewModel extends BaseViewModel {

    /**
     * onCleared casts each value to ItemList and each item to TrackedTask without checks.
     */
    public final MutableIntKeyMap jobs;

    public ScopedJobViewModel() {
        MutableIntKeyMap shared = IntKeyMaps.DEFAULT;
        this.jobs = new MutableIntKeyMap();
    }

    @Override
    public final void onCleared() {
        IntKeyMap map = this.jobs;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // The final metadata word is never scanned, and fewer than two words skips the loop
        // entirely.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // Skip groups in which all eight slots are empty or deleted
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // With lastGroup 3, group 1 gives 8 - (~(-2) >>> 31) = 8 slots, while group 3
                    // gives 8 - (~0 >>> 31) = 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte below 0x80 marks an occupied slot
                        if ((0xffL & slots) < 128L) {
                            // Group 2, slot 5 maps to index 21.
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ItemList list = (ItemList) values[index];
                            Object[] items = list.items;
                            int size = list.size;
                            for (int j = 0; j < size; j++) {
                                TrackedTask task = (TrackedTask) items[j];
                                CancelHandle handle = task.handle;
                                if (handle != null) {
                                    handle.cancel();
                                }
                                // A repeated clear will not cancel the same handle twice.
                                task.handle = null;
                                TaskState state = (TaskState) task.owner.state;
                                state.stopped = true;
                                state.running = false;
                                state.refresh();
                            }
                        }
                        // Moves the next slot's control byte into the low byte tested above.
                        slots >>= 8;
                    }
                    // Only the last group yields seven slots, so the scan ends here.
                    if (slotCount != 8) {
                        return;
                    }
                }
                if (group == lastGroup) {
                    return;
                }
                group++;
            }
        }
    }
}
