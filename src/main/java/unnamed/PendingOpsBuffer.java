/*
 * Batches changes for a ChangeList's operation buffer so that runs of similar operations go out as
 * one op. Node skips become one SkipOp count, and collected nodes become one PushNodesOp. Removals
 * at one start index become one RemoveNodesOp, and cursor seeks become one AdvanceOp carrying the
 * distance. Pending skips and nodes are always flushed before a remove or move op is pushed, so
 * ops are emitted in the order they were requested.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingOpsBuffer {
    public final Composer composer;
    public ChangeList applier;
    public final IndexStack insertBuffer;
    public boolean ready;
    public final ArrayList pendingNodes;
    public int pendingSkipCount;
    public boolean needsFlush;
    /**
     * -1 means no removal is pending. A positive pendingRemoveCount while this is -1 is treated as
     * a move from moveFromIndex to moveToIndex.
     */
    public int removeStartIndex;
    public int pendingRemoveCount;
    public int moveFromIndex;
    public int moveToIndex;
    /**
     * The cursor position already reported; a seek emits only the forward distance from here.
     */
    public int lastSeekPosition;

    public PendingOpsBuffer(Composer composer, ChangeList applier) {
        this.composer = composer;
        this.applier = applier;
        this.insertBuffer = new IndexStack((byte) 2);
        this.ready = true;
        this.pendingNodes = new ArrayList();
        this.removeStartIndex = -1;
        this.moveFromIndex = -1;
        this.moveToIndex = -1;
    }

    public final void flushPending() {
        int i = this.pendingSkipCount;
        if (i > 0) {
            OperationBuffer ops = this.applier.ops;
            ops.push(SkipOp.INSTANCE);
            // The slot is intArgsSize minus the pushed op's intArgCount, which is the first int
            // argument of the op just pushed.
            ops.intArgs[ops.intArgsSize - ops.opStack[ops.opStackSize - 1].intArgCount] = i;
            this.pendingSkipCount = 0;
        }
        if (!this.pendingNodes.isEmpty()) {
            ChangeList applier = this.applier;
            ArrayList list = this.pendingNodes;
            int size = list.size();
            // The nodes are copied into an array for the op, and the list is then cleared for the
            // next batch.
            Object[] destroy = new Object[size];
            for (int i2 = 0; i2 < size; i2++) {
                destroy[i2] = list.get(i2);
            }
            applier.getClass();
            if (size != 0) {
                OperationBuffer ops2 = applier.ops;
                ops2.push(PushNodesOp.INSTANCE);
                OperationArgs.putObjects(ops2, 0, destroy);
            }
            list.clear();
        }
    }

    public final void flushRemoveMove() {
        int i = this.pendingRemoveCount;
        if (i > 0) {
            int i2 = this.removeStartIndex;
            if (i2 >= 0) {
                flushPending();
                OperationBuffer ops = this.applier.ops;
                ops.push(RemoveNodesOp.INSTANCE);
                int argIndex = ops.intArgsSize - ops.opStack[ops.opStackSize - 1].intArgCount;
                int[] args = ops.intArgs;
                args[argIndex] = i2;
                args[argIndex + 1] = i;
                this.removeStartIndex = -1;
            } else {
                int i4 = this.moveToIndex;
                int i5 = this.moveFromIndex;
                flushPending();
                OperationBuffer ops2 = this.applier.ops;
                ops2.push(MoveNodesOp.INSTANCE);
                int argIndex2 = ops2.intArgsSize - ops2.opStack[ops2.opStackSize - 1].intArgCount;
                int[] args2 = ops2.intArgs;
                // Move arguments are written as from, to, count.
                args2[argIndex2 + 1] = i4;
                args2[argIndex2] = i5;
                args2[argIndex2 + 2] = i;
                this.moveFromIndex = -1;
                this.moveToIndex = -1;
            }
            this.pendingRemoveCount = 0;
        }
    }

    public final void seekTo(boolean endRelativeToHole) {
        SlotCursor cursor = this.composer.cursor;
        int index = endRelativeToHole ? cursor.endIndex : cursor.currentIndex;
        // With lastSeekPosition 3 and index 7, this pushes AdvanceOp(4) and records 7. Equal
        // positions push nothing.
        int i = index - this.lastSeekPosition;
        if (i < 0) {
            RuntimeChecks.fail("Tried to seek backward");
        }
        if (i > 0) {
            OperationBuffer ops = this.applier.ops;
            ops.push(AdvanceOp.INSTANCE);
            ops.intArgs[ops.intArgsSize - ops.opStack[ops.opStackSize - 1].intArgCount] = i;
            this.lastSeekPosition = index;
        }
    }

    public final void removeRange(int i, int i2) {
        if (i2 > 0) {
            if (!(i >= 0)) {
                RuntimeChecks.fail("Invalid remove index " + i);
            }
            // A removal at the same start as the pending one extends it: removing 2 at index 4,
            // then 3 at index 4, gives a single removal of 5 at 4. A different start flushes the
            // pending removal first.
            if (this.removeStartIndex == i) {
                this.pendingRemoveCount += i2;
                return;
            }
            flushRemoveMove();
            this.removeStartIndex = i;
            this.pendingRemoveCount = i2;
        }
    }

    public final void removeLast() {
        flushRemoveMove();
        // Drops the most recently collected node if there is one; otherwise counts one more skip.
        if (!this.pendingNodes.isEmpty()) {
            ArrayList arrayList = this.pendingNodes;
            arrayList.remove(arrayList.size() - 1);
        } else {
            this.pendingSkipCount++;
        }
    }
}
