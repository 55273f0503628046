/*
 * Bundles four callbacks in one class, and invoke picks one by kind. Kind 0 draws color stops, 2
 * draws an editor tool overlay, and 1 folds a TrackedNode's status and orientation into a shared
 * BooleanHolder. Any other kind advances a PlaybackState to a frame time scaled by threshold. The
 * two-argument constructor always sets kind 1.
 */
package unnamed;

import de.dalbevik.design.components.ColorPickerKt;
import de.dalbevik.needafile.viewer.image.edit.EditorSession;
import de.dalbevik.needafile.viewer.image.edit.EditorToolsKt;

import java.util.List;

public final class MultiActionLambda implements UnaryFunction {
    public final byte kind;
    public final float threshold;
    public final Object target;

    public MultiActionLambda(final float threshold, final BooleanHolder target) {
        this.kind = 1;
        this.threshold = threshold;
        this.target = target;
    }

    public MultiActionLambda(final Object target, final float threshold, final byte kind) {
        this.kind = kind;
        this.target = target;
        this.threshold = threshold;
    }

    @Override
    public Object invoke(final Object argument) {
        switch (kind) {
            case 0 -> {
                return ColorPickerKt.drawColorStops((List) target, threshold, (DrawingScope) argument);
            }
            case 1 -> {
                final BooleanHolder isWaiting = (BooleanHolder) target;
                final TrackedNode node = (TrackedNode) argument;
                // A node counts as waiting only when its status equals the string "waiting"; a
                // node with a null orientation never matches.
                final boolean waiting = Equality.areEqual(node.getStatus(), "waiting");
                // Horizontal nodes match up to 30 degrees, all others between 30 and 90 degrees.
                final boolean isVertical = node.getOrientation() != null
                    ? (node.getOrientation() == Orientation.Horizontal
                        ? threshold <= 30.0F
                        : threshold > 30.0F && threshold <= 90.0F)
                    : false;
                // The flag latches: once any waiting node matched, it stays true. For threshold 20
                // and a waiting Horizontal node, isVertical is true, so value becomes true and
                // every later call returns false.
                isWaiting.value = isWaiting.value || waiting && isVertical;
                return !isWaiting.value;
            }
            case 2 -> {
                return EditorToolsKt.drawToolOverlay((EditorSession) target, threshold, (DrawingScope) argument);
            }
            default -> {
                final PlaybackState state = (PlaybackState) target;
                final long time = (Long) argument;
                // While paused, nothing is recorded or advanced, and the call just returns
                // UnitValue.
                if (!state.isPaused()) {
                    // Long.MIN_VALUE marks that no start time is set yet, so the first frame
                    // records its time and marks the animation as running.
                    if (state.startTime.get() == Long.MIN_VALUE) {
                        state.startTime.set(time);
                        state.animation.isRunning.setValue(Boolean.TRUE);
                    }
                    final long newTime = time - state.startTime.get();
                    // Threshold acts as a divisor here: 1000 elapsed with threshold 2 gives
                    // roundToLong(500.0) = 500. A threshold of 0 keeps the raw elapsed time and is
                    // also passed on to advanceTo as true.
                    final long adjusted = threshold == 0.0F
                        ? newTime
                        : MathUtils.roundToLong(newTime / (double) threshold);

                    // initialTime follows the adjusted time only while no targetState is set.
                    if (state.targetState == null) {
                        state.initialTime.set(adjusted);
                    }

                    state.advanceTo(adjusted, threshold == 0.0F);
                }

                return UnitValue.INSTANCE;
            }
        }
    }
}
