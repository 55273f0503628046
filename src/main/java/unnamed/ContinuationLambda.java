/*
 * Suspendable block that moves a lazy list to a stored item index and offset. create copies the
 * list state, index and offset into a fresh instance for each run, and invoke runs that copy at
 * once. invokeSuspend resets the item animator when the position differs from the current one,
 * requests the new position, clears the last known key, and forces a remeasure if one is attached.
 */
package unnamed;

public final class ContinuationLambda extends SuspendLambda implements BinaryFunction {
    /**
     * Passed as the scroll offset within the target item, alongside startIndex as the item index.
     */
    public final int endIndex;
    public final LazyListState owner;
    public final int startIndex;

    public ContinuationLambda(LazyListState owner, int startIndex, int endIndex, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LazyListState $gridState;
        int $index;
        int $offset;
        $gridState = this.owner;
        $index = this.startIndex;
        $offset = this.endIndex;
        return new ContinuationLambda($gridState, $index, $offset, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ContinuationLambda lambda = (ContinuationLambda) this.create(p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // invokeSuspend returns Unit with no suspension point, so its result is not needed and
        // Unit is returned directly.
        lambda.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Results.throwOnFailure($result);

        LazyListState lazyListState = this.owner;
        ScrollPosition linearScrollPositionHelper = lazyListState.scrollPosition;
        int index = linearScrollPositionHelper.index.getIntValue();
        int targetIndex = this.startIndex;
        // The animator is reset only when the index or the offset differs; requesting the current
        // position keeps it.
        if (index != targetIndex || linearScrollPositionHelper.scrollOffset.getIntValue() != this.endIndex) {
            ItemAnimator itemAnimator = lazyListState.itemAnimator;
            itemAnimator.reset();
            itemAnimator.pendingInfo = null;
            LayoutSnapshot layoutSnapshot = lazyListState.layoutSnapshot;
        }

        linearScrollPositionHelper.requestPosition(targetIndex, this.endIndex);
        linearScrollPositionHelper.lastKnownKey = null;

        Remeasurement job = lazyListState.remeasurement;
        // No remeasurement may be attached yet, so forceRemeasure is called only when one exists.
        if (job != null) {
            job.forceRemeasure();
        }

        return Unit.INSTANCE;
    }
}
