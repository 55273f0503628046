/*
 * Pairs a fixed HolderConfig with a mutable StateValue that starts as null.
 */
package unnamed;

public final class ContextHolder {

  public final HolderConfig config;

  public ContextHolder(HolderConfig config) {
    this.config = config;
  }

  public StateValue state;

}
