/*
 * Applies a fixed letter spacing, given in the same units as text size, by converting it to the
 * em-relative value TextPaint expects; drawing and measuring use the same conversion so both
 * widths agree.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float spacing;

    public LetterSpacingSpan(float spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scale = textSize * textPaint.getTextScaleX();
        // A zero size or scale would divide by zero, so the paint is left unchanged; for example,
        // spacing 2 at size 20 and scale 1 gives 0.1 em.
        if (scale == 0.0f) return;
        textPaint.setLetterSpacing(this.spacing / scale);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        float textSize = textPaint.getTextSize();
        float scale = textSize * textPaint.getTextScaleX();
        if (scale == 0.0f) return;
        textPaint.setLetterSpacing(this.spacing / scale);
    }
}
