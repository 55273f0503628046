/*
 * Works out one offset on a given line from the cluster around $position and returns what the
 * layout state's a makes of it. The cluster's start and end are each kept when they fall on the
 * requested line; otherwise they are replaced by that line's start or end, and a line past the
 * last is clamped to the last one.
 */
package unnamed;

public final class TextRangeCalculator implements r72 {
    public final d33 $lineProvider;
    public final int $position;
    public final int $startOffset;
    public final td5 $textFieldValue;
    public final rc5 $this_getTextRangeForLine;

    public TextRangeCalculator(rc5 layoutState,int position,int offset,td5 textFieldValue,d33 lineProvider) {
        this.$this_getTextRangeForLine = layoutState;
        this.$position = position;
        this.$startOffset = offset;
        this.$textFieldValue = textFieldValue;
        this.$lineProvider = lineProvider;
    }

    @Override
    public final Object invoke() {
        int start;
        int line = ((Number)this.$lineProvider.getValue()).intValue();
        td5 textFieldValue = this.$textFieldValue;
        boolean selectionFlag = textFieldValue.a();
        boolean inputMode = this.$textFieldValue.h() == fv0.CROSSED;
        rc5 layoutState = this.$this_getTextRangeForLine;
        q46 layoutResult = layoutState.f;
        int position = this.$position;
        long rangeOfCluster = layoutResult.k(position);
        q46 currentResult = this.$this_getTextRangeForLine.f;
        nm3 paragraph = currentResult.b;
        // value is read but not used
        int rangeConstant = c56.c;
        // k returns both ends in one long: the upper 32 bits hold the start and the lower 32 bits
        // hold the end.
        int startCandidate = (int)(rangeOfCluster >> 32);
        if(paragraph.d(startCandidate) == line) {
            start = (int)(rangeOfCluster >> 32);
        }
        else {
            if(line >= paragraph.f) {
                startCandidate = currentResult.h(paragraph.f - 1);
            }
            else {
                startCandidate = currentResult.h(line);
            }
            start = startCandidate;
        }
        int end = (int)(rangeOfCluster & 0xFFFFFFFFL);
        if(paragraph.d(end) == line) {
            end = (int)(rangeOfCluster & 0xFFFFFFFFL);
        }
        else {
            if(line >= paragraph.f) {
                end = paragraph.c(paragraph.f - 1, false);
            }
            else {
                end = paragraph.c(line, false);
            }
        }
        int startOffset = this.$startOffset;
        if(start == startOffset) {
            return this.$this_getTextRangeForLine.a(end);
        }
        // When either cluster end equals $startOffset, the opposite end is the answer.
        if(end == startOffset) {
            return this.$this_getTextRangeForLine.a(start);
        }
        // When exactly one flag holds, end is kept only if $position lies strictly beyond it;
        // otherwise end is kept once $position reaches start. Example: start 4, end 6, position 5,
        // $startOffset 9: equal flags give a(6), differing flags give a(4).
        if(selectionFlag ^ inputMode) {
            end = position > end ? end : start;
        }
        else {
            end = position >= start ? end : start;
        }
        return this.$this_getTextRangeForLine.a(end);
    }
}
