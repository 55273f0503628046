/*
 * Copies each system animator duration-scale change into the holder's editor state, storing the
 * new factor in its scale field.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
    public final EditorHolder holder;

    public DurationScaleListener(EditorHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onChanged(float scale) {
        ((EditorState) holder.state).scale = scale;
    }
}
