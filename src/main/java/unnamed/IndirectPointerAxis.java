/*
 * Wraps one int, with equality, hash and text all based only on that value.
 */
package unnamed;

public final class IndirectPointerAxis {
  public final int value;

  public IndirectPointerAxis(int value) {
    this.value = value;
  }

  public @Override boolean equals(Object other) {
    if (other instanceof IndirectPointerAxis) {
      int otherValue = ((IndirectPointerAxis) other).value;
      return value == otherValue;
    }
    return false;
  }

  public @Override int hashCode() {
    // Integer.hashCode returns the value itself, so equal values always hash equal.
    return Integer.hashCode(value);
  }

  public @Override String toString() {
    return Texts.concat("IndirectPointerEventPrimaryDirectionalMotionAxis(value=", value, ")");
  }
}
