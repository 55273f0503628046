/*
 * Runs one bounded animation as a hand-written resumable coroutine. The first invokeSuspend sets
 * the owner's velocity from instance and its target from the instruction, and marks it running. It
 * then builds a fresh AnimState and flag, stores them in fields, and passes itself to
 * Animations.animate as the continuation. If that suspends, a later resume returns here with
 * started set and only checks the result. Either way the run ends with owner.finishRun and a
 * result saying whether the bound was reached. A CancellationException passing through also calls
 * finishRun before it is rethrown.
 */
package unnamed

import java.util.concurrent.CancellationException

class BoundedRunCoroutine(
    val owner: AnimatedValue,
    val instance: Any?,
    val instruction: TargetedAnimation,
    val maxExecutionTime: Long,
    completion: Completion,
) : SuspendBlock(1, completion), (Any?) -> Any? {

    // Kept across the suspension in Animations.animate.
    lateinit var animState: AnimState
    lateinit var boundRef: BoolRef
    var started: Boolean = false

    /**
     * Each start runs on a fresh copy bound to the new completion, so fields from an earlier run
     * are never reused.
     */
    override fun create(completion: Completion): Completion =
        BoundedRunCoroutine(owner, instance, instruction, maxExecutionTime, completion)

    override fun invoke(p1: Any?): Any? =
        (create(p1 as Completion) as BoundedRunCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            try {
                ResultChecks.throwIfFailed(result)
            } catch (ce: CancellationException) {
                owner.finishRun()
                throw ce
            }
        } else {
            ResultChecks.throwIfFailed(result)

            val stateRunResult = try {
                // The velocity is replaced by the converted instance before the run state is
                // copied from owner.state.
                owner.state.velocity = owner.converter.toVector.invoke(instance) as VectorValue

                val c = instruction.targetValue
                owner.targetState.setValue(c)
                owner.runningState.setValue(true)

                val snapshotReadingCoroutineStore = owner.state
                val continuation = snapshotReadingCoroutineStore.valueState.getValue()

                val safeExecutionContext = CommonOps.copyVector(snapshotReadingCoroutineStore.velocity)

                val reflectiveExecutionContext = snapshotReadingCoroutineStore.lastFrameNanos

                val context = snapshotReadingCoroutineStore.running

                val runCoroutineInstance = AnimState(
                    snapshotReadingCoroutineStore.converter,
                    continuation,
                    safeExecutionContext,
                    reflectiveExecutionContext,
                    Long.MIN_VALUE,
                    context
                )

                val neverCompleteState = BoolRef()

                val frameCallback = FrameCallback(owner, runCoroutineInstance, neverCompleteState, 1)
                animState = runCoroutineInstance
                boundRef = neverCompleteState
                // started is set before animate is called, so a resume after suspension takes the
                // other branch and reads the stored fields.
                started = true

                Animations.animate(
                    runCoroutineInstance,
                    instruction,
                    maxExecutionTime,
                    frameCallback,
                    this
                )
            } catch (ce: CancellationException) {
                owner.finishRun()
                throw ce
            }

            if (stateRunResult === SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED
        }

        try {
            // The flag was shared with the FrameCallback at setup; true reports BoundReached,
            // otherwise Finished.
            val runState =
                if (boundRef.value) EndReason.BoundReached
                else EndReason.Finished

            owner.finishRun()
            return RunResult(animState, runState)
        } catch (ce: CancellationException) {
            owner.finishRun()
            throw ce
        }
    }

}
