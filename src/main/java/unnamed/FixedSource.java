/*
 * A value source that always returns the node it was built with and never reports itself empty.
 */
package unnamed;

public final class FixedSource implements ValueSource {
  public final TerminalNode value;

  @Override
  public final TerminalNode getValue() {
    return this.value;
  }

  public FixedSource(TerminalNode capabilities) {
    this.value = capabilities;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }
}
