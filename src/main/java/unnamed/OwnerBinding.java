/*
 * Holds a single OwnerSource delegate, fixed at construction.
 */
package unnamed;

public final class OwnerBinding {

  public final OwnerSource delegate;

  public OwnerBinding(OwnerSource delegate) {
    this.delegate = delegate;
  }
}
