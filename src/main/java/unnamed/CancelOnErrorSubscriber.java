/*
 * A ScopeBase subclass that passes its context and downstream target to the parent constructor and
 * answers false from handleChildFailure for every throwable.
 */
package unnamed;

public final class CancelOnErrorSubscriber extends ScopeBase {
  public @Override final boolean handleChildFailure(Throwable throwable) {
    return false;
  }

  public CancelOnErrorSubscriber(
      final ContextHandle voyager, final ResumeTarget downstreamSubscriber) {
    super(voyager, downstreamSubscriber);
  }
}
