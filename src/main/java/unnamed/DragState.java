/*
 * Tracks a drag gesture with two observable boolean flags, a decay animator, per-axis velocity
 * factors that start at 1, and a start timestamp taken at construction.
 */
package unnamed;

public final class DragState {
    public final long startTime;
    public final DecayAnimator animator;
    public DragListener listener;
    /**
     * Holds Density.UNSPECIFIED instead of a clock reading, unlike startTime, which is set in the
     * constructor.
     */
    public long lastTime = Density.UNSPECIFIED;
    public float velocityX;
    public float velocityY;
    public final ObservableState dragging;
    public final ObservableState dragStopped;
    public long exp;
    public long vel;

    public DragState() {
        this.dragging = StateFactory.stateOf(Boolean.FALSE);
        this.dragStopped = StateFactory.stateOf(Boolean.FALSE);
        this.animator = new DecayAnimator((byte) 3);
        this.startTime = Clock.now();
        this.velocityX = 1f;
        this.velocityY = 1f;
        this.exp = OffsetConstants.DEFAULT;
        this.vel = 0L;
    }

    public final boolean isDragging() {
        return (Boolean) this.dragging.getValue();
    }

    public final boolean isDragStopped() {
        return (Boolean) this.dragStopped.getValue();
    }

    /**
     * The previous dragging value is read before it is overwritten. A true-to-false change sets
     * dragStopped to true, starting a drag clears it, and false-to-false leaves it unchanged.
     */
    public final void setDragging(boolean dragging) {
        boolean wasDragging = (Boolean) this.dragging.getValue();
        ObservableState dragStopped = this.dragStopped;
        if (wasDragging && !dragging) {
            dragStopped.setValue(Boolean.TRUE);
        } else if (dragging) {
            dragStopped.setValue(Boolean.FALSE);
        }

        this.dragging.setValue(dragging);
    }
}
