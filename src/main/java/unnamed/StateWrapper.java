/*
 * Adapts a TrackedState to StateSource and ValueHolder, reading its enabled flag and its holder's
 * value on every call without caching.
 */
package unnamed;

public final class StateWrapper implements StateSource, ValueHolder {
  public final TrackedState state;

  public StateWrapper(final TrackedState state) {
    this.state = state;
  }

  @Override
  public final boolean isEnabled() {
    return state.enabled;
  }

  @Override
  public final Object getValue() {
    return state.holder.getValue();
  }
}
