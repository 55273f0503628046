/*
 * Lays out the paragraphs of input.d one below another. It builds a pe for each and records an i54
 * per paragraph with its text range, its global line range and its vertical extent. Query methods
 * find the i54 holding a line, offset or coordinate through the br1 helpers, convert to
 * paragraph-local values, and ask that paragraph's o46 or Android Layout. They then add the
 * paragraph's text, line or vertical start back. Painting walks the same list in order.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class ParagraphLayout {

    /**
     * input.c holds the full text, input.d the per-paragraph j54 list and input.e the
     * placeholders, as the code below reads them.
     */
    public final n8 input;
    /**
     * Acts as the total line budget: each paragraph receives what is left of it, and using it up
     * exactly stops layout early.
     */
    public final int startLine;

    /**
     * True when a paragraph reported management.d or the budget ran out before the last paragraph;
     * later paragraphs then get no i54.
     */
    public final boolean didOverflow;
    public final int lineCount;
    /**
     * Sum of every laid-out paragraph's f, which is where a further paragraph would start.
     */
    public final float totalWidth;
    public final float width;
    /**
     * One i54 per laid-out paragraph in paragraph order; the br1 lookups depend on this order.
     */
    public final ArrayList lines;
    /**
     * Padded with nulls so its size is at least input.e's size; null where a placeholder has no
     * rect.
     */
    public final ArrayList placeholderRects;

    public ParagraphLayout(n8 input, long constraints, int startLine, int maxLines) {
        this.input = input;
        this.startLine = startLine;

        // Only zero minimum width and height are accepted; other values are reported through yr2.a
        // and are not used afterwards.
        if (bq0.j(constraints) != 0 || bq0.i(constraints) != 0) {
            yr2.a("Setting Constraints.minWidth and Constraints.minHeight is not supported, these should be the default zero values instead.");
        }

        // Build line metadata list
        ArrayList lineInfos = new ArrayList();
        float runningWidth = 0f;
        int currentLine = 0;
        boolean overflowed = false;

        ArrayList textInfos = (ArrayList) input.d;
        int mLinesCompleted = textInfos.size();
        for (int i = 0; i < mLinesCompleted; i++) {
            j54 info = (j54) textInfos.get(i);
            te paragraphIntrinsics = info.a;

            // Every paragraph gets the full maximum width; only the height allowance shrinks from
            // one paragraph to the next.
            int widthPx = bq0.h(constraints);
            int maxHeightPx;
            // With bq0.c true, a paragraph may use only the height left after earlier ones,
            // rounded up and floored at 0: a maximum of 100 after 40.3 used gives 100 - 41 = 59.
            if (bq0.c(constraints)) {
                int remainingLines = bq0.g(constraints) - (int) (float) Math.ceil(runningWidth);
                if (remainingLines < 0) remainingLines = 0;
                maxHeightPx = remainingLines;
            } else {
                maxHeightPx = bq0.g(constraints);
            }
            long childConstraints = dq0.b(0, widthPx, 0, maxHeightPx, 5);
            // The line budget passed in is what remains, so startLine 10 after 7 lines gives 3.
            pe paragraph = new pe(paragraphIntrinsics, this.startLine - currentLine, maxLines, childConstraints);

            float endRunningWidth = runningWidth + paragraph.f;
            o46 management = paragraph.d;
            int lineCount = currentLine + management.g;

            // Later methods treat b and c as the paragraph's text range, d as its first global
            // line, f as its top and g as its bottom.
            i54 meta = new i54(paragraph, info.b, info.c, currentLine, lineCount, runningWidth, endRunningWidth);
            lineInfos.add(meta);

            currentLine = lineCount;
            runningWidth = endRunningWidth;

            // Layout stops if the paragraph reports management.d, or if the budget is used up
            // exactly while i is not h64.I of the list. Either way didOverflow becomes true and
            // the remaining paragraphs are skipped.
            if (management.d || (currentLine == this.startLine && i != h64.I((ArrayList) input.d))) {
                overflowed = true;
                break;
            }
        }

        this.totalWidth = runningWidth;
        this.lineCount = currentLine;
        this.didOverflow = overflowed;
        this.lines = lineInfos;
        // width is the constraint's maximum width, not a measured value.
        this.width = (float) bq0.h(constraints);

        // Compute placeholder rects
        ArrayList rawList = new ArrayList(this.lines.size());
        int mPlaceholderRects = this.lines.size();
        for (int j = 0; j < mPlaceholderRects; j++) {
            i54 lineBox = (i54) this.lines.get(j);
            // Each paragraph's own placeholder list is mapped through lineBox.a. Null entries stay
            // null, so positions inside the list are kept.
            List list = lineBox.a.g;
            ArrayList mapped = new ArrayList(list.size());
            int mapSize = list.size();
            for (int k = 0; k < mapSize; k++) {
                vn4 ph = (vn4) list.get(k);
                Object axisAlignedRect;
                if (ph != null) {
                    axisAlignedRect = lineBox.a(ph);
                } else {
                    axisAlignedRect = null;
                }
                mapped.add(axisAlignedRect);
            }
            // rawList receives this paragraph's mapped rects through yh0.B0, in paragraph order.
            yh0.B0(rawList, mapped);
        }

        // Paragraphs cut off by overflow give no rects, so nulls are added: 5 placeholders with 3
        // rects add 2 nulls.
        if (rawList.size() < ((List) input.e).size()) {
            int deficit = ((List) input.e).size() - rawList.size();
            ArrayList nulls = new ArrayList(deficit);
            for (int i = 0; i < deficit; i++) {
                nulls.add(null);
            }
            rawList = th0.X0(rawList, nulls);
        }

        this.placeholderRects = rawList;
    }

    /**
     * c56.g(range) must index a character, while c56.f(range) may also equal the text length.
     * br1.v then walks lines with a c40 that writes into array, with its counters starting at 0.
     */
    public final void getRangeRects(long range, float[] array) {
        checkOffset(c56.g(range));
        checkOffsetInclusive(c56.f(range));

        dp4 lineIndex = new dp4();
        lineIndex.c = 0;

        cp4 rectIndex = new cp4();
        c40 mPaint = new c40(range, array, lineIndex, rectIndex);

        br1.v(this.lines, range, mPaint);
    }

    /**
     * A valid character index: for text length 5, it accepts 0 to 4.
     */
    public final void checkOffset(int offset) {
        vk text = (vk) this.input.c;
        if (offset < 0 || offset >= text.d.length()) {
            yr2.a("offset(" + offset + ") is out of bounds [0, " + text.d.length() + ")");
        }
    }

    /**
     * The end may equal the length, so for text length 5 it accepts 5 but still rejects -1 and 6.
     */
    public final void checkOffsetInclusive(int offset) {
        vk text = (vk) this.input.c;
        if (offset < 0 || offset > text.d.length()) {
            yr2.a("offset(" + offset + ") is out of bounds [0, " + text.d.length() + "]");
        }
    }

    public final float getLineRight(int lineIndex) {
        checkLineIndex(lineIndex);
        ArrayList linesList = this.lines;
        int t = br1.t(lineIndex, linesList);
        i54 lineInfo = (i54) linesList.get(t);
        pe paragraph = lineInfo.a;
        int mRight = lineIndex - lineInfo.d;
        return paragraph.d.h(mRight) + lineInfo.f;
    }

    /**
     * Same lookup as getLineRight, but the value comes from o46.d.
     */
    public final float getLineLeft(int lineIndex) {
        checkLineIndex(lineIndex);
        ArrayList linesList = this.lines;
        int t = br1.t(lineIndex, linesList);
        i54 lineInfo = (i54) linesList.get(t);
        pe paragraph = lineInfo.a;
        int mLeft = lineIndex - lineInfo.d;
        return paragraph.d.d(mLeft) + lineInfo.f;
    }

    /**
     * Returns the paragraph-local end offset plus the paragraph's text start b, so local 7 in a
     * paragraph starting at offset 20 gives 27.
     */
    public final int getLineEnd(int lineIndex, boolean includeNewline) {
        checkLineIndex(lineIndex);
        ArrayList ln = this.lines;
        int idx = br1.t(lineIndex, ln);
        i54 meta = (i54) ln.get(idx);
        pe para = meta.a;
        int localLine = lineIndex - meta.d;
        o46 lay = para.d;

        int localEndOffset;
        if (includeNewline) {
            Layout ll = lay.f;
            ThreadLocal tl = t46.a;
            // On an end-truncated line with ellipsized characters, the line ends where the
            // ellipsis starts, not at the Layout's line end.
            if (ll.getEllipsisCount(localLine) > 0 && lay.b == TextUtils.TruncateAt.END) {
                int start = ll.getLineStart(localLine);
                localEndOffset = start + ll.getEllipsisStart(localLine);
            } else {
                n8 r = lay.c();
                Layout layout = (Layout) r.c;
                localEndOffset = r.w(layout.getLineEnd(localLine), layout.getLineStart(localLine));
            }
        } else {
            localEndOffset = lay.e(localLine);
        }

        return localEndOffset + meta.b;
    }

    /**
     * Offsets at or past the text length map to the last paragraph and negative ones to the first,
     * so any offset yields a line. meta.d(offset) makes the offset paragraph-local before the
     * paragraph's line is looked up, and d is then added back.
     */
    public final int getLineForOffset(int mLineForOffset) {
        int totalLen = ((vk) this.input.c).d.length();
        ArrayList ln = this.lines;
        int idx;
        if (mLineForOffset >= totalLen) {
            idx = ln.size() - 1;
        } else if (mLineForOffset < 0) {
            idx = 0;
        } else {
            idx = br1.s(mLineForOffset, ln);
        }
        i54 meta = (i54) ln.get(idx);
        pe para = meta.a;
        int localIndex = meta.d(mLineForOffset);
        int lineInPara = para.d.f(localIndex);
        return lineInPara + meta.d;
    }

    public final int getLineForVertical(float y) {
        ArrayList lines = this.lines;
        // A paragraph with an empty text range returns its first line without asking its layout.
        int idx = br1.u(lines, y);
        i54 line = (i54) lines.get(idx);
        int n = line.c - line.b;
        int start = line.d;
        if (n == 0) return start;

        pe para = line.a;
        // y is made relative to the paragraph top f, truncated to int and shifted by layout.h
        // before Layout.getLineForVertical. The answer is capped at g - 1, and 0 is used when g is
        // 0 or less. For example, y 130 with top 100 and h 0 asks for 30.
        float relY = y - line.f;
        o46 layout = para.d;
        int sy = (int) (relY - 0.0f);
        int result;
        if (layout.g <= 0) {
            result = 0;
        } else {
            Layout ll = layout.f;
            result = ll.getLineForVertical(sy - layout.h);
            int max = layout.g - 1;
            if (result > max) result = max;
        }
        return result + start;
    }

    public final int getOffsetForPosition(long packedPos) {
        // Going by the code, the low 32 bits carry the coordinate compared with paragraph tops and
        // passed to getLineForVertical. The high 32 bits carry the one given to
        // getOffsetForHorizontal.
        int x = (int) (packedPos & 4294967295L);
        float xF = Float.intBitsToFloat(x);
        ArrayList lines = this.lines;
        int idx = br1.u(lines, xF);
        i54 line = (i54) lines.get(idx);

        int lineStart = line.b;
        int lineEnd = line.c;
        if (lineEnd - lineStart == 0) return lineStart;

        pe para = line.a;
        int y = (int) (packedPos >> 32);
        float adjY = Float.intBitsToFloat(y);
        float adjX = Float.intBitsToFloat(x);
        // Only the low coordinate is made paragraph-relative by subtracting top f; both halves are
        // then repacked the same way.
        adjX -= line.f;

        int logicalY = Float.floatToRawIntBits(adjY);
        int logicalX = Float.floatToRawIntBits(adjX);
        long logicalPos = (long) logicalY << 32 | logicalX & 4294967295L;

        o46 ml = para.d;
        long mask = 4294967295L & logicalPos;
        float yF = Float.intBitsToFloat((int) mask);
        int sy = (int) (yF - 0.0f);
        Layout l = ml.f;
        int lineIdx = l.getLineForVertical(sy - ml.h);

        int result;
        // A line index at or past g maps to the end of the Layout's text.
        if (lineIdx >= ml.g) {
            result = l.getText().length();
        } else {
            int packedShift = (int) (logicalPos >> 32);
            float xFl = Float.intBitsToFloat(packedShift);
            // o46.b for the line is subtracted from the horizontal coordinate first, and the local
            // offset is then shifted by text start b.
            float delta = ml.b(lineIdx) * -1f;
            result = l.getOffsetForHorizontal(lineIdx, delta + xFl);
        }
        return result + lineStart;
    }

    /**
     * rect.b selects the first paragraph to search and rect.d the last. When the first paragraph's
     * bottom g reaches rect.d, or it is the last paragraph, only that paragraph is asked.
     */
    public final long getRangeForRect(vn4 rect, int mode, i64 forRange) {
        float left = rect.b;
        ArrayList lines = this.lines;
        int idx = br1.u(lines, left);
        i54 line = (i54) lines.get(idx);
        float bottom = line.g;
        float targetBottom = rect.d;
        if (bottom >= targetBottom || idx == lines.size() - 1) {
            line = (i54) lines.get(idx);
            pe para = line.a;
            return line.b(para.b(line.c(rect), mode, forRange), true);
        }

        int end = br1.u(lines, targetBottom);
        // c56.b marks no match; the forward loop stops at the first paragraph whose result no
        // longer matches it under c56.c.
        long packCache = c56.b;
        int start = idx;

        long sub = packCache;
        // start++ also runs after the hit, so start ends one past the matched paragraph and the
        // backward scan never asks that paragraph again.
        for (; c56.c(sub, packCache) && start <= end; start++) {
            line = (i54) lines.get(start);
            pe para = line.a;
            sub = line.b(para.b(line.c(rect), mode, forRange), true);
        }
        if (c56.c(sub, packCache)) return packCache;

        long backPack = packCache;
        for (int e = end; c56.c(backPack, packCache) && start <= e; e--) {
            line = (i54) lines.get(e);
            pe para = line.a;
            backPack = line.b(para.b(line.c(rect), mode, forRange), true);
        }
        // With a single match its range is returned as is; otherwise co1.d joins the high half of
        // the first match with the low half of the last.
        if (c56.c(backPack, packCache)) return sub;

        int f = (int) (sub >> 32);
        int i = (int) (backPack & 4294967295L);
        return co1.d(f, i);
    }

    /**
     * Valid indexes are [0, lineCount), and lineCount counts only lines of laid-out paragraphs.
     */
    public final void checkLineIndex(int i) {
        int mVisibleLineIndex = this.lineCount;
        if (!(i < 0 || i >= mVisibleLineIndex)) return;
        yr2.a("lineIndex(" + i + ") is out of bounds [0, " + mVisibleLineIndex + ")");
    }

    public static final void paintLines(ParagraphLayout layout, bb0 canvas, long drawOffset, hh5 highlightStyle, hz5 lineHeightStyle, rd1 textShaper) {
        // The drawing is bracketed by canvas.f() and canvas.o(). After each paragraph, canvas.n(0,
        // f) advances by the same heights that were summed into the i54 tops.
        canvas.f();
        ArrayList lines = layout.lines;
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            i54 lineInfo = (i54) lines.get(i);
            pe paragraph = lineInfo.a;
            paragraph.e(canvas, drawOffset, highlightStyle, lineHeightStyle, textShaper);
            canvas.n(0.0f, paragraph.f);
        }
        canvas.o();
    }

    public static final void paintWithShader(ParagraphLayout layout, bb0 canvas, x50 mDrawOp, float alpha, hh5 highlightStyle, hz5 lineHeightStyle, rd1 textShaper) {
        // One paragraph or a go5 material goes to rn2.v, and an eh5 material gets a single shader
        // for the whole block. Any other x50 goes to hq0.c().
        canvas.f();
        ArrayList lines = layout.lines;
        if (lines.size() > 1) {
            x50 material = mDrawOp;
            if (!(material instanceof go5)) {
                if (material instanceof eh5) {
                    int size = lines.size();
                    float totalHeight = 0.0f;
                    float maxWidth = 0.0f;
                    for (int i = 0; i < size; i++) {
                        pe paragraph = ((i54) lines.get(i)).a;
                        totalHeight += paragraph.f;
                        maxWidth = Math.max(maxWidth, paragraph.c());
                    }
                    // Packs the summed height into the low 32 bits and the widest paragraph's c()
                    // into the high 32 bits as float bits; this size is given to eh5.b.
                    long packed = (long) Float.floatToRawIntBits(totalHeight) & 4294967295L | (long) Float.floatToRawIntBits(maxWidth) << 32;
                    Shader shader = ((eh5) material).b(packed);
                    Matrix matrix = new Matrix();
                    shader.getLocalMatrix(matrix);
                    int mul = lines.size();
                    for (int i2 = 0; i2 < mul; i2++) {
                        i54 line = (i54) lines.get(i2);
                        pe part = line.a;
                        part.f(canvas, new y50(shader), alpha, highlightStyle, lineHeightStyle, textShaper);
                        canvas.n(0.0f, part.f);
                        // Each paragraph draws with the same shader; after the canvas moves by
                        // part.f, the shader's local matrix becomes a translation of -part.f.
                        matrix.setTranslate(0.0f, -part.f);
                        shader.setLocalMatrix(matrix);
                    }
                } else {
                    hq0.c();
                    return;
                }
            } else {
                rn2.v(layout, canvas, mDrawOp, alpha, highlightStyle, lineHeightStyle, textShaper);
            }
        } else {
            rn2.v(layout, canvas, mDrawOp, alpha, highlightStyle, lineHeightStyle, textShaper);
        }
        canvas.o();
    }
}
