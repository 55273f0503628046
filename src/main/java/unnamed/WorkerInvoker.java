/*
 * Stores the arguments for WorkerComposables.render and replays them when invoked with a composer
 * as the first argument, always returning UnitValue.INSTANCE.
 */
package unnamed;

public final class WorkerInvoker implements BinaryFunction {

  public final ComposeModifier target;

  public final long startTime;
  public final long endTime;
  public final boolean enabled;
  public final float ratio;

  public final short mode;
  public final byte kind;

  /**
   * enabled arrives as an int flag in which any nonzero value means true; mode and kind are
   * narrowed to short and byte.
   */
  public WorkerInvoker(ComposeModifier target, long startTime, long endTime, int enabled, float ratio, int mode, int kind) {
    this.target = target;
    this.startTime = startTime;
    this.endTime = endTime;
    this.enabled = enabled != 0;
    this.ratio = ratio;
    this.mode = (short) mode;
    this.kind = (byte) kind;
  }

  @Override
  public final Object invoke(Object a, Object b) {
    final ComposerHandle composer = (ComposerHandle) a;
    // The changed flags passed on are derived from mode with bit 0 set, not from b.
    final int changed = ComposeFlags.updateChangedFlags(mode | 1);
    ((Number) b).intValue();
    WorkerComposables.render(target, startTime, endTime, enabled ? 1 : 0, ratio, composer, changed, kind);
    return UnitValue.INSTANCE;
  }
}
