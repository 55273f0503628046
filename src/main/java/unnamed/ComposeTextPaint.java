/*
 * Extends TextPaint with cached copies of the last colour, brush, stroke, shadow, text decoration
 * and blend mode, so each setter skips platform calls when its argument matches what is already
 * applied. Colours and shader brushes exclude each other. Applying a colour clears the brush and
 * shader state, and applying a shader brush clears the cached colour. Some settings go through a
 * PaintCanvas wrapper that getPaintWrapper creates on first use.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ComposeTextPaint extends TextPaint {
  /**
   * Created lazily by getPaintWrapper and reused afterwards; nothing here resets it to null.
   */
  public PaintCanvas paintWrapper;

  public ColorBox color;
  public DerivedValue shaderState;
  public ShadowSpec shadow;
  public DecorationMask textDecoration;

  public PaintBrush brush;
  public DrawStyleSpec stroke;
  public ColorValue shaderSize;
  public byte blendMode;

  public ComposeTextPaint(final int flags) {
    super(flags);
  }

  public final PaintHandle getPaintWrapper() {
    PaintCanvas nativePaint = paintWrapper;
    if (nativePaint != null) {
      return nativePaint;
    }
    nativePaint = new PaintCanvas(this);
    this.paintWrapper = nativePaint;
    return nativePaint;
  }

  public final void setBlendMode(final int blendMode) {
    // The cached mode starts at 0, so a first request for 0 makes no call. The int argument is
    // compared before it is narrowed to a byte.
    if (blendMode== this.blendMode) {
      return;
    }
    ((PaintCanvas) this.getPaintWrapper()).setBlendMode(blendMode);
    this.blendMode = (byte) blendMode;
  }

  public final void setBrush(final PaintBrush brush, final long size, final float alpha) {
    // A null brush clears all shader state and the platform shader but leaves the colour
    // unchanged.
    if (brush== null)
    {
      shaderState = null;
      this.brush = null;
      shaderSize = null;
      this.setShader((Shader) null);
      return;
    }
    if (brush instanceof SolidBrush) {
      // A solid brush becomes a colour with alpha applied, which also drops any shader.
      long color = ((SolidBrush)brush).color;
      this.setColor2(CoreHelper.withAlpha(color, alpha));
      return;
    } else {
      if (brush instanceof ShaderBackedBrush) {
        // 9205357640488583168L is the packed size with both dimensions NaN (unspecified)
        if ((!Objects2.equal(this.brush, brush) || shaderSize == null || !ColorValue.areEqual(shaderSize.packed, size)) && size != 9205357640488583168L) {
          // A new shader is derived only when the brush or size has changed and the size is
          // specified; otherwise the previously derived shader is kept, and it may be null.
          this.brush = brush;
          this.shaderSize = new ColorValue(size);
          this.shaderState = StateFactory.derived(new LazyInvoker((byte) 0, size, brush));
        }

        PaintHandle paint = this.getPaintWrapper();

        DerivedValue shaderState = this.shaderState;
        Shader shader;
        if (shaderState != null) {
          shader = (Shader) shaderState.getValue();
        } else {
          shader = null;
        }

        ((PaintCanvas) paint).setShader(shader);
        // Clearing the cached colour forces the next setColor2 to apply even an unchanged value,
        // because the shader has replaced that colour.
        color = null;
        ModifierScope.applyAlpha(this, alpha);
        return;
      } else {
        // Brushes of any other type are rejected.
        EasingFunctions.throwUnsupported();
        return;
      }
    }
  }

  public final void setColor2(long color) {
    // Identical colours are skipped. Applying a new colour also discards the brush and shader so
    // that no shader paints over it.
    if (this.color == null || !ColorBits.same(this.color.value, color)) {

      // 16L marks an unspecified colour
      if (color != 16L) {
        this.color = new ColorBox(color);
        this.setColor(ColorConversion.toArgb(color));
        shaderState = null;
        brush = null;
        shaderSize = null;
        this.setShader((Shader) null);
      }
    }
  }

  public final void setStroke(final DrawStyleSpec stroke) {
    if (stroke == null || Objects2.equal(this.stroke, stroke)) {
      return;
    }
    this.stroke = stroke;
    // The fill singleton switches to fill style. A StrokeSpec sets stroke style with its width,
    // miter, join and cap and clears any path effect, and other specs are rejected.
    if (stroke.equals(FillStyle.INSTANCE)) {
      this.setStyle(Paint.Style.FILL);
      return;
    }
    if (!(stroke instanceof StrokeSpec)) {
      EasingFunctions.throwUnsupported();
      return;
    }
    ((PaintCanvas) this.getPaintWrapper()).setPaintStyle(1);
    ((PaintCanvas) this.getPaintWrapper()).setStrokeWidth(((StrokeSpec)stroke).width);
    ((PaintCanvas) this.getPaintWrapper()).nativePaint.setStrokeMiter(((StrokeSpec)stroke).miter);
    ((PaintCanvas) this.getPaintWrapper()).setStrokeJoin(((StrokeSpec)stroke).join);
    ((PaintCanvas) this.getPaintWrapper()).setStrokeCap(((StrokeSpec)stroke).cap);
    ((PaintCanvas) this.getPaintWrapper()).nativePaint.setPathEffect(null);
  }

  public final void setShadow(final ShadowSpec shadow) {
    if (shadow == null || Objects2.equal(this.shadow, shadow)) {
      return;
    }
    this.shadow = shadow;
    if (shadow.equals(ShadowSpec.NONE)) {
      this.clearShadowLayer();
      return;
    }
    // Android removes the shadow layer for a radius of 0, so 0 becomes Float.MIN_VALUE to keep a
    // hard-edged shadow. The offset packs the x float bits in its high 32 bits and the y float
    // bits in its low 32.
    this.setShadowLayer((this.shadow.blurRadius == 0.0f) ? Float.MIN_VALUE : this.shadow.blurRadius, Float.intBitsToFloat((int)(this.shadow.offset >> 32)), Float.intBitsToFloat((int)(this.shadow.offset & 0xFFFFFFFFL)), ColorConversion.toArgb(this.shadow.color));
  }

  public final void setTextDecoration(final DecorationMask textDecoration) {
    if (textDecoration == null || Objects2.equal(this.textDecoration, textDecoration)) {
      return;
    }
    this.textDecoration = textDecoration;
    // (mask | bit) == mask tests whether a bit is set. Mask 3 turns on both underline (bit 1) and
    // strike-through (bit 2); mask 2 turns on only strike-through.
    this.setUnderlineText((textDecoration.mask | 0x1) == textDecoration.mask);
    this.setStrikeThruText((textDecoration.mask | 0x2) == textDecoration.mask);
  }
}
