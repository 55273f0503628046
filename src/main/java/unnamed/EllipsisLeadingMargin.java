/*
 * Leading-margin span that reserves no margin width. When drawing the last line of a layout that
 * carries an ellipsis, it shifts the canvas horizontally by hp1.p plus hp1.q for that line.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisLeadingMargin implements LeadingMarginSpan {

    public final int getLeadingMargin(boolean first) {
        return 0;
    }

    public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
        // Without a layout or a paint nothing is drawn or moved.
        if (layout != null && paint != null) {
            int line = layout.getLineForOffset(start);
            // Only the last line is adjusted, only when its ellipsis count is positive, and a zero
            // offset skips the translate.
            if (line == layout.getLineCount() - 1) {
                ThreadLocal local = t46.a;
                if (layout.getEllipsisCount(line) > 0) {
                    float offset = hp1.p(layout, line, paint);
                    float extra = hp1.q(layout, line, paint);
                    offset += extra;
                    if (offset == 0.0F) {
                        return;
                    }

                    canvas.translate(offset, 0.0F);
                }
            }

        }
    }
}
