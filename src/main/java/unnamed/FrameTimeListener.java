/*
 * Callback that receives a frame's timestamp in nanoseconds.
 */
package unnamed;

public interface FrameTimeListener extends BaseListener {
    public void onFrameTime(long frameTimeNanos);
}
