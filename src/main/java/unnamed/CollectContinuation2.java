/*
 * Holds the suspension state of a collect call on source. When resumed, it stores the result and
 * calls collect again with itself as the continuation.
 */
package unnamed;

public final class CollectContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public Collector L$0;
   public CollectedValue L$1;
   public int I$0;
   public final ContextProvider source;

   public CollectContinuation2(ContextProvider source, Continuation completion) {
      super(completion);
      this.source = source;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      int label = this.label;
      int flag = Integer.MIN_VALUE;
      // Setting the sign bit of label marks the continuation as resumed, following the usual
      // Kotlin coroutine convention, so that collect can tell a re-entry from a fresh call.
      label |= flag;
      this.label = label;
      return this.source.collect(null, this);
   }
}
