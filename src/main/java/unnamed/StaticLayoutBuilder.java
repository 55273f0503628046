/*
 * Collects the settings for an Android StaticLayout and turns them into one in build. The
 * constructor sets defaults: full text length as end, normal alignment, unlimited lines, no extra
 * spacing, and hyphenation and padding on. build writes adjusted values back into end and
 * alignment, so a later build starts from those changed values.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder {
  public final TextPaint paint;
  public CharSequence text;
  public Layout.Alignment alignment;
  public int end;
  public final int width;
  public TextUtils.TruncateAt ellipsizeAt;
  public int maxLines;
  public float lineSpacingAdd;
  public float lineSpacingMult;
  public boolean includePad;
  public boolean hyphenationEnabled;
  public boolean rtl;
  public LayoutCallback inputLayoutHolder;

  public StaticLayoutBuilder(CharSequence text, TextPaint paint, int width) {
    this.text = text;
    this.paint = paint;
    this.width = width;
    // text must be non-null at construction, since its length becomes the initial end.
    end = this.text.length();
    alignment = Layout.Alignment.ALIGN_NORMAL;
    maxLines = Integer.MAX_VALUE;
    lineSpacingAdd = 0.0f;
    lineSpacingMult = 1.0f;
    hyphenationEnabled = true;
    includePad = true;
    ellipsizeAt = null;
  }

  public final StaticLayout build() {
    if (text == null) {
      text = "";
    }

    // A negative width is clamped to 0, and the clamped width is used both for ellipsizing and for
    // the layout.
    int textWidth = Math.max(0, width);

    CharSequence modifiedText = text;
    // Single-line text is shortened to fit the width with TextUtils.ellipsize, using ellipsizeAt
    // as the truncation point.
    if (maxLines == 1) {
      modifiedText = TextUtils.ellipsize(modifiedText, paint, textWidth, ellipsizeAt);
    }
    // end is clamped to the possibly shorter text, so obtain never gets an end past its length.
    // For example, 40 characters ellipsized to 12 give an end of 12.
    end = Math.min(modifiedText.length(), end);

    // Right-to-left text is aligned opposite only when it is limited to one line.
    if (rtl && maxLines == 1) {
      alignment = Layout.Alignment.ALIGN_OPPOSITE;
    }

    StaticLayout.Builder layout =
        StaticLayout.Builder.obtain(modifiedText, 0, end, paint, textWidth);

    layout
        .setAlignment(alignment)
        .setIncludePad(includePad)
        .setTextDirection(rtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR);
    if (ellipsizeAt != null) {
      layout.setEllipsize(ellipsizeAt);
    }
    layout.setMaxLines(maxLines);
    // Line spacing is set only when it differs from the defaults of add 0 and multiplier 1.
    if (lineSpacingAdd != 0.0f || lineSpacingMult != 1.0f) {
      layout.setLineSpacing(lineSpacingAdd, lineSpacingMult);
    }
    // Hyphenation frequency is set only for layouts that allow more than one line.
    if (maxLines > 1) {
      layout.setHyphenationFrequency(
          hyphenationEnabled
              ? Layout.HYPHENATION_FREQUENCY_NORMAL
              : Layout.HYPHENATION_FREQUENCY_NONE);
    }
    if (inputLayoutHolder != null) {
      TextInputLayout inputLayout = (TextInputLayout) inputLayoutHolder.target;
      // The break strategy is copied from B of the TextInputLayout held as inputLayoutHolder's
      // target. That target must be a TextInputLayout.
      int originalBreakStrategy = inputLayout.B.getBreakStrategy();
      layout.setBreakStrategy(originalBreakStrategy);
    }

    return layout.build();
  }
}
