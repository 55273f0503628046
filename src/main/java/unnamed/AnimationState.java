/*
 * Holds the running state of one animation. The current value sits in observable state, so readers
 * see updates. Velocity is kept as a vector and turned back into a value through spec.fromVector.
 * Frame timestamps and the running flag live alongside them.
 */
package unnamed;

public final class AnimationState
implements ValueHolder {
    public long finishedTimeNanos;
    public boolean isRunning;
    public long lastFrameTimeNanos;
    public final Spring spec;
    public final MutableState valueState;
    public AnimVector velocity;

    public AnimationState(Spring spec, Object object, AnimVector initialVelocity, long l, long l2, boolean bl) {
        this.spec = spec;
        this.valueState = StateFactory.newState(object);
        AnimVector vector;
        // With no initial velocity, the value is converted with spec.toVector and then reset. This
        // gives a velocity vector of the same shape as the value.
        if (initialVelocity != null) {
            vector = Vectors.copy(initialVelocity);
        } else {
            // Zero vector shaped like the initial value
            vector = (AnimVector)spec.toVector.invoke(object);
            vector.reset();
        }
        this.velocity = vector;
        this.lastFrameTimeNanos = l;
        this.finishedTimeNanos = l2;
        this.isRunning = bl;
    }

    public AnimationState(Spring spec, Object object, AnimVector initialVelocity, int flags) {
        // Bit 4 of flags discards the given velocity, so the state starts from the reset vector.
        // Both timestamps start at Long.MIN_VALUE and the state starts not running.
        this(spec, object, (flags & 4) != 0 ? null : initialVelocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    @Override
    public Object getValue() {
        return this.valueState.getValue();
    }

    /**
     * Converts the stored vector into the value's own type through spec.fromVector, so callers see
     * velocity in the same units as getValue.
     */
    public final Object getVelocityVector() {
        return this.spec.fromVector.invoke(this.velocity);
    }

    @Override
    public final String toString() {
        Object object = this.valueState.getValue();
        Object object2 = this.getVelocityVector();
        boolean bl = this.isRunning;
        long l = this.lastFrameTimeNanos;
        long l2 = this.finishedTimeNanos;
        return "AnimationState(value=" + object + ", velocity=" + object2 + ", isRunning=" + bl + ", lastFrameTimeNanos=" + l + ", finishedTimeNanos=" + l2 + ")";
    }
}
