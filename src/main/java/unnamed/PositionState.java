/*
 * Holds a mutable offset and length, both starting at zero, on a RecordBase built with 2.
 */
package unnamed;

public final class PositionState extends RecordBase {
  public int offset = 0;
  public int length = 0;

  public PositionState() {
    super(2);
  }
}
