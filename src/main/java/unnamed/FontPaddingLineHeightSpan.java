/*
 * A LineHeightSpan that moves each line's ascent and descent so the line spans a target height,
 * splitting the gap above and below by a ratio. The first chooseHeight call with usable metrics
 * computes the adjusted edges and padding and caches them; later calls reuse the cache. Each call
 * then picks, for the first and last line of the text, whether the alignTop and alignBottom edges
 * apply. mode chooses how a target smaller than the font height is handled.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class FontPaddingLineHeightSpan implements LineHeightSpan {
    public final float lineHeight;
    public final int endLine;
    public final boolean alignTop;
    public final boolean alignBottom;
    public final float topRatio;
    public final int mode;

    public int cachedTop;
    public int cachedBottom;
    public int cachedAscent;
    public int cachedDescent;
    public int extraTop;
    public int extraBottom;

    public FontPaddingLineHeightSpan(float lineHeight, int endLine, boolean alignTop, boolean alignBottom, float topRatio, int mode) {
        this.lineHeight = lineHeight;
        this.endLine = endLine;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.mode = mode;
        // MIN_VALUE marks the cache as not yet computed.
        this.cachedTop = Integer.MIN_VALUE;
        this.cachedAscent = Integer.MIN_VALUE;
        this.cachedBottom = Integer.MIN_VALUE;
        this.cachedDescent = Integer.MIN_VALUE;
        // A topRatio of -1 means the ratio is derived from the font's own ascent share.
        boolean inRange = topRatio >= 0.0f && topRatio <= 1.0f;
        if (!inRange && topRatio != -1.0f) {
            ArgumentChecks.report("topRatio should be in [0..1] range or -1");
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originHeight = fm.descent - fm.ascent;
        // Empty or inverted font metrics leave the line unchanged.
        if (originHeight <= 0) {
            return;
        }
        boolean startOfText = start == 0;
        boolean endOfText = end == this.endLine;
        int trim = this.mode;
        boolean effectiveBottom = this.alignBottom;
        boolean effectiveTop = this.alignTop;
        // A single line that is both first and last, with both alignment flags set and a mode
        // other than 2, keeps its font metrics.
        if (startOfText && endOfText && effectiveTop && effectiveBottom && trim != 2) {
            return;
        }
        if (this.cachedTop == Integer.MIN_VALUE) {
            int ascent = fm.ascent;
            int descent = fm.descent;
            int height = (int) (float) Math.ceil(this.lineHeight);
            // need is the target height rounded up, minus the font height. For example, lineHeight
            // 20.3 with ascent -14 and descent 4 gives 21 - 18 = 3.
            int need = height - (descent - ascent);
            if (trim == 1 && need <= 0) {
                this.cachedTop = fm.ascent;
                this.cachedBottom = fm.descent;
                this.cachedAscent = this.cachedTop;
                this.cachedDescent = this.cachedBottom;
                this.extraTop = 0;
                this.extraBottom = 0;
            } else {
                float topRatio = this.topRatio;
                if (topRatio == -1.0f) {
                    float fontTop = fm.ascent;
                    float fontBottom = fm.descent;
                    // For example, ascent -14 and descent 4 give 14 / 18, about 0.78.
                    topRatio = (float) Math.abs((double) fontTop) / (fontBottom - fontTop);
                }
                // The amount added to descent. For example, need 3 and ratio 0.78 give ceil(0.22 *
                // 3) = 1, so cachedBottom is 5 and cachedAscent is 5 - 21 = -16.
                int above = (int) (float) ((need <= 0) ? Math.ceil((double) ((float) need * topRatio)) : Math.ceil((double) ((1.0f - topRatio) * (float) need)));
                this.cachedBottom = fm.descent + above;
                this.cachedAscent = this.cachedBottom - height;
                // In mode 0, or when nothing is trimmed, aligned outer edges keep the font
                // metrics, and extraTop and extraBottom record the padding added at each end.
                if (trim == 0 || need >= 0) {
                    this.cachedTop = alignTop ? fm.ascent : this.cachedAscent;
                    this.cachedDescent = alignBottom ? fm.descent : this.cachedBottom;
                    this.extraTop = fm.ascent - this.cachedTop;
                    this.extraBottom = this.cachedDescent - fm.descent;
                } else if (trim == 2) {
                    // When shrinking in mode 2, aligned edges take the tighter of the two values
                    // and unaligned edges the looser, with no extra padding.
                    this.cachedTop = alignTop ? Math.max(fm.ascent, this.cachedAscent) : Math.min(fm.ascent, this.cachedAscent);
                    this.cachedDescent = alignBottom ? Math.min(fm.descent, this.cachedBottom) : Math.max(fm.descent, this.cachedBottom);
                    this.extraTop = 0;
                    this.extraBottom = 0;
                }
            }
        }
        // Only the text's first line uses cachedTop, and only the line ending at endLine uses
        // cachedDescent; inner lines get the computed ascent and bottom.
        fm.ascent = startOfText ? this.cachedTop : this.cachedAscent;
        fm.descent = endOfText ? this.cachedDescent : this.cachedBottom;
    }
}
