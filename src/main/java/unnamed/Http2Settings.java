/*
 * Keeps ten integer settings indexed by id, along with a bitmask of which ids have been set, so
 * unset settings fall back to a default.
 */
package unnamed;

public final class Http2Settings {

  public final int[] values;
  public int presentFlags;

  public Http2Settings() {
    this.values = new int[10];
  }

  public final int getInitialWindowSize() {
    // 0x10 is bit 4, which only set(4, …) sets; until then 65535 is returned.
    if ((presentFlags & 0x10) != 0) {
      return values[4];
    }
    return 65535;
  }

  public final void set(final int id, final int value) {
    // Ids outside 0 to 9 are ignored; set(3, v) sets bit 8 (1 << 3).
    if (id >= 0 && id < values.length) {
      presentFlags |= 1 << id;
      values[id] = value;
    }
  }
}
