/*
 * Draws progress as a band over composable content. rememberProgressBand turns a SurfaceProgress
 * into a remembered ProgressBand backed by animated state. progressFill attaches a cached draw
 * that paints the band's rectangle in the fill color and redraws the content inside it through a
 * Paint carrying the colors' filter. recolorFilter_jRlVdoo builds such a filter as a brightness
 * ramp between two target colors, and tintColor_jRlVdoo picks the strongest tint alpha that keeps
 * text and variant colors readable. Each public method named with Access forwards unchanged to a
 * private helper.
 */
package de.dalbevik.design.components;

import android.graphics.ColorMatrixColorFilter;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.draw.DrawResult;
import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import de.dalbevik.design.theme.ContrastKt;
import de.dalbevik.design.theme.DesignEffects;
import de.dalbevik.design.theme.DalbevikThemeKt;

import java.util.Iterator;

import unnamed.AnimationSpecs;
import unnamed.Animations;
import unnamed.BandRect;
import unnamed.BandStateLambda;
import unnamed.BranchErrors;
import unnamed.ClipTransform;
import unnamed.CollectionHelpers;
import unnamed.ColorFilter;
import unnamed.ColorMatrixFilter;
import unnamed.ColorOps;
import unnamed.ColorValue;
import unnamed.ComposableLambda2;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerSentinels;
import unnamed.DrawContext;
import unnamed.DrawScopeDefaults;
import unnamed.DrawScopeImpl;
import unnamed.DrawUtils;
import unnamed.Easings;
import unnamed.FillDrawLambda;
import unnamed.FloatMath;
import unnamed.InfiniteTransitions;
import unnamed.Modifier;
import unnamed.ModifierExtensions;
import unnamed.NodeDrawScope;
import unnamed.Pair;
import unnamed.ProgressBandLambda;
import unnamed.ProgressFillLambda;
import unnamed.RangeUtils;
import unnamed.TransitionValue;
import unnamed.Unit;
import unnamed.ValueHolder;

public final class SurfaceProgressKt {
   private static final int ALPHA_INDEX = 18;
   private static final int BAND_MS = 1400;
   private static final float BAND_WIDTH = 0.35F;
   private static final float BLUE_WEIGHT = 0.0722F;
   private static final float CHANNEL_MAX = 255.0F;
   private static final int FILL_MS = 300;
   private static final float GREEN_WEIGHT = 0.7152F;
   private static final int MATRIX_COLUMNS = 5;
   private static final int MATRIX_SIZE = 20;
   private static final float MAX_TINT_ALPHA = 0.5F;
   private static final float MIN_SPAN = 0.1F;
   private static final float MIN_TINT_ALPHA = 0.2F;
   private static final float RED_WEIGHT = 0.2126F;
   private static final float TEXT_CONTRAST = 4.5F;
   private static final float TINT_ALPHA_STEP = 0.05F;
   private static final float VARIANT_CONTRAST = 3.0F;

   public static DrawResult progressFillCacheAccess(ProgressColors colors, ProgressBand band, boolean reversed, CacheDrawScope cacheScope) {
      return progressFill$lambda$0(colors, band, reversed, cacheScope);
   }

   public static final ColorFilter _access$recolorFilter_jRlVdoo(long fromSource, long toSource, long fromTarget, long toTarget) {
      return recolorFilter_jRlVdoo(fromSource, toSource, fromTarget, toTarget);
   }

   public static final long _access$tintColor_jRlVdoo(long tint, long background, long textColor, long variantColor) {
      return tintColor_jRlVdoo(tint, background, textColor, variantColor);
   }

   public static Unit progressFillDrawAccess(ProgressBand band, boolean reversed, ProgressColors colors, Paint paint, DrawScope scope) {
      return progressFill$lambda$0$1(band, reversed, colors, paint, scope);
   }

   /**
    * Weighted sum of the red, green and blue channels; the weights sum to 1, so a gray whose
    * channels all equal c gives c. Alpha is ignored.
    */
   private static final float brightness_8_81llA(long color) {
      float red = ColorValue.red(color) * 0.2126F;
      float redGreen = ColorValue.green(color) * 0.7152F + red;
      return ColorValue.blue(color) * 0.0722F + redGreen;
   }

   public static float fractionOffsetAccess() {
      return rememberProgressBand$lambda$0$0();
   }

   public static float sweepLengthAccess() {
      return rememberProgressBand$lambda$1$1();
   }

   public static float fractionLengthAccess(ValueHolder fraction) {
      return rememberProgressBand$lambda$0$1(fraction);
   }

   public static float sweepOffsetAccess(ValueHolder offset) {
      return rememberProgressBand$lambda$1$0(offset);
   }

   /**
    * A null modifier, band or colors throws NullPointerException here, before the draw lambda is
    * built.
    */
   public static final Modifier progressFill(Modifier modifier, ProgressBand band, ProgressColors colors, boolean reversed) {
      modifier.getClass();
      band.getClass();
      colors.getClass();
      return ModifierExtensions.drawWithCache(modifier, new ProgressFillLambda(colors, band, reversed, (byte) 4));
   }

   private static final DrawResult progressFill$lambda$0(ProgressColors colors, ProgressBand band, boolean reversed, CacheDrawScope cacheScope) {
      cacheScope.getClass();
      // The Paint is made once per cache build and reused by each draw until drawWithCache
      // rebuilds the cache, so its color filter is fixed at that point.
      Paint paint = ComposableLambda2.createPaint();
      paint.setColorFilter(colors.getFilter());
      return cacheScope.onDrawWithContent(new FillDrawLambda(band, reversed, colors, paint, (byte) 4));
   }

   /**
    * Draws the fill color inside the band, the content as is outside the band and, inside the band,
    * the content once more through [paint].
    */
   private static final Unit progressFill$lambda$0$1(ProgressBand band, boolean reversed, ProgressColors colors, Paint paint, DrawScope scope) {
      scope.getClass();
      NodeDrawScope contentScope = (NodeDrawScope) scope;
      DrawScopeImpl canvasScope = contentScope.canvasScope;
      // Computed on every draw from the current canvas size and the reversed flag.
      BandRect rect = band.rect_TmRCtEA(canvasScope.getSize(), reversed);
      // A band of zero or negative width skips the fill and both clipped passes and draws the
      // content once, unclipped.
      if (rect.right - rect.left <= 0.0F) {
         contentScope.drawContent();
      } else {
         // The fill goes down first so that the filtered content drawn inside the band lands on
         // top of it.
         DrawScopeDefaults.drawRect(scope, colors.getFill_0d7_KjU(), rect.getTopLeft(), rect.getSize(), 0.0F, 0, 120);
         float left = rect.left;
         float top = rect.top;
         float right = rect.right;
         float bottom = rect.bottom;
         DrawContext outsideContext = canvasScope.drawContext;
         long outsideSize = outsideContext.getSize();
         // First pass, the content outside the band, drawn unchanged. Canvas state and size are
         // saved here and restored in finally, so the clip is lifted even if drawContent throws
         // and the second pass starts unclipped.
         outsideContext.getCanvas().save();
         NodeDrawScope content;
         try {
            ((ClipTransform) outsideContext.transform).clipRect(left, top, right, bottom, 0);
            content = (NodeDrawScope) scope;
            content.drawContent();
         } finally {
            DrawUtils.restoreCanvas(outsideContext, outsideSize);
         }
         float bandLeft = rect.left;
         float bandTop = rect.top;
         float bandRight = rect.right;
         float bandBottom = rect.bottom;
         DrawContext bandContext = canvasScope.drawContext;
         long bandSize = bandContext.getSize();
         // Second pass: clip to the band, then open a layer over the band with paint; restoring
         // that layer composites it through paint's color filter, which recolors the content drawn
         // into it. The inner restore closes the layer before finally lifts the clip, keeping
         // saves and restores paired.
         bandContext.getCanvas().save();
         try {
            ((ClipTransform) bandContext.transform).clipRect(bandLeft, bandTop, bandRight, bandBottom, 1);
            ((NodeDrawScope) scope).canvasScope.drawContext.getCanvas().saveLayer(rect, paint);
            content.drawContent();
            ((NodeDrawScope) scope).canvasScope.drawContext.getCanvas().restore();
         } finally {
            DrawUtils.restoreCanvas(bandContext, bandSize);
         }
      }
      return Unit.INSTANCE;
   }

   /**
    * Color matrix that maps each pixel's luminance linearly, so that the luminance of [fromSource]
    * becomes [fromTarget] and that of [toSource] becomes [toTarget]; the luminance span is kept
    * at least 0.1 wide.
    */
   private static final ColorFilter recolorFilter_jRlVdoo(long fromSource, long toSource, long fromTarget, long toTarget) {
      float fromBrightness = brightness_8_81llA(fromSource);
      float span = brightness_8_81llA(toSource) - fromBrightness;
      // The span is kept at least 0.1 wide with its sign kept: 0.04 becomes 0.1 and -0.04 becomes
      // -0.1. A zero or NaN span also becomes 0.1, so the slope below stays finite.
      if (!(Math.abs(span) >= 0.1F)) {
         if (span < 0.0F) {
            span = -0.1F;
         } else {
            span = 0.1F;
         }
      }
      // A 4 by 5 row-major color matrix: red, green, blue and alpha output rows over red, green,
      // blue and alpha input columns plus a constant column.
      float[] matrix = new float[20];
      Pair[] channels = new Pair[3];
      Float fromRed = ColorValue.red(fromTarget);
      Float toRed = ColorValue.red(toTarget);
      channels[0] = new Pair(fromRed, toRed);
      Float fromGreen = ColorValue.green(fromTarget);
      Float toGreen = ColorValue.green(toTarget);
      channels[1] = new Pair(fromGreen, toGreen);
      Float fromBlue = ColorValue.blue(fromTarget);
      Float toBlue = ColorValue.blue(toTarget);
      channels[2] = new Pair(fromBlue, toBlue);
      // Visits the three target channels in red, green, blue order, so index runs from 0 to 2.
      Iterator iterator = CollectionHelpers.listOf(channels).iterator();
      int index = 0;
      while (iterator.hasNext()) {
         Object next = iterator.next();
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionHelpers.throwIndexOverflow();
            throw null;
         }
         Pair channel = (Pair) next;
         float start = ((Number) channel.first).floatValue();
         // Example: target reds of 0.2 and 0.8 over a span of 0.4 give slope (0.8 - 0.2) / 0.4 =
         // 1.5.
         float slope = (((Number) channel.second).floatValue() - start) / span;
         // Rows start at 0, 5 and 10; the first three entries weigh the input channels like
         // brightness_8_81llA, so each output channel is slope times the pixel's brightness plus
         // the offset.
         int row = index * 5;
         matrix[row] = 0.2126F * slope;
         matrix[row + 1] = 0.7152F * slope;
         matrix[row + 2] = 0.0722F * slope;
         // Column 4 holds the constant term, from FloatMath.scaledOffset applied to the slope, the
         // source start brightness and the target start, scaled by 255.
         matrix[row + 4] = FloatMath.scaledOffset(slope, fromBrightness, start, 255.0F);
         index = nextIndex;
      }
      // Entry 18 is row 3, column 3: alpha passes through unchanged, and every other alpha entry
      // stays 0.
      matrix[18] = 1.0F;
      ColorMatrixFilter filter = new ColorMatrixFilter(new ColorMatrixColorFilter(matrix));
      filter.matrix = matrix;
      return filter;
   }

   /**
    * Returns null when progress is Unknown and rich motion is off, so callers must handle a
    * missing band.
    */
   public static final ProgressBand rememberProgressBand(SurfaceProgress progress, Composer $composer, int $changed) {
      progress.getClass();
      CompositionLocal localDesignEffects = DalbevikThemeKt.getLocalDesignEffects();
      ComposerImpl composerImpl = (ComposerImpl) $composer;
      boolean richMotion = ((DesignEffects) composerImpl.consume(localDesignEffects)).getRichMotion();
      boolean isFraction = progress instanceof SurfaceProgress.Fraction;
      Object empty = ComposerSentinels.EMPTY;
      ProgressBand band = null;
      if (isFraction) {
         composerImpl.startReplaceGroup(-1771722979);
         // The target is clamped to 0..1 first, so 1.3 animates to 1 and -0.2 to 0. With rich
         // motion it moves over a 300 ms tween; otherwise snap jumps straight to the new value.
         ValueHolder fraction = Animations.animateFloatAsState(RangeUtils.coerceIn(((SurfaceProgress.Fraction) progress).getValue(), 0.0F, 1.0F),
               richMotion ? AnimationSpecs.tween(300, 0, null, 6) : AnimationSpecs.snap(), "progress", composerImpl, 3072, 20);
         boolean changed = composerImpl.changed(fraction);
         Object remembered = composerImpl.rememberedValue();
         // Rebuilt only on first composition or when the fraction state object changes; the lambda
         // holds that state object, not its value, so the remembered band stays valid while the
         // value animates.
         if (changed || remembered == empty) {
            remembered = new ProgressBand(new ProgressBandLambda((byte) 17), new BandStateLambda(fraction, (byte) 2));
            composerImpl.updateRememberedValue(remembered);
         }
         ProgressBand fractionBand = (ProgressBand) remembered;
         composerImpl.end(false);
         return fractionBand;
      }
      // Unknown is compared by equals against its INSTANCE. Each branch opens and closes its own
      // replace group, so the group structure stays balanced whichever branch runs.
      if (progress.equals(SurfaceProgress.Unknown.INSTANCE)) {
         composerImpl.startReplaceGroup(-888423578);
         if (richMotion) {
            composerImpl.startReplaceGroup(-1771312818);
            // The band start repeats from -0.35 to 1.0 over 1400 ms at linear speed; -0.35 is the
            // negative of the 0.35 returned by rememberProgressBand$lambda$1$1.
            TransitionValue offset = InfiniteTransitions.animateFloat(InfiniteTransitions.rememberInfiniteTransition("progress", composerImpl, 0), -0.35F, 1.0F,
                  AnimationSpecs.infiniteRepeatable(AnimationSpecs.tween(1400, 0, Easings.LINEAR, 2), 0L, 6), "band", composerImpl, 29064, 0);
            boolean changed = composerImpl.changed(offset);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == empty) {
               remembered = new ProgressBand(new BandStateLambda(offset, (byte) 3), new ProgressBandLambda((byte) 18));
               composerImpl.updateRememberedValue(remembered);
            }
            band = (ProgressBand) remembered;
            composerImpl.end(false);
         } else {
            // Without rich motion an empty group is still opened and closed, and band stays null.
            composerImpl.startReplaceGroup(-1770975414);
            composerImpl.end(false);
         }
         composerImpl.end(false);
         return band;
      }
      // Any other SurfaceProgress reaches BranchErrors.noWhenBranchMatched after its empty group
      // is closed.
      composerImpl.startReplaceGroup(-888437677);
      composerImpl.end(false);
      BranchErrors.noWhenBranchMatched();
      return null;
   }

   private static final float rememberProgressBand$lambda$0$0() {
      return 0.0F;
   }

   /**
    * Reads the state on each call, so every caller sees the current animated value, not the one
    * from composition.
    */
   private static final float rememberProgressBand$lambda$0$1(ValueHolder fraction) {
      return ((Number) fraction.getValue()).floatValue();
   }

   private static final float rememberProgressBand$lambda$1$0(ValueHolder offset) {
      return ((Number) offset.getValue()).floatValue();
   }

   private static final float rememberProgressBand$lambda$1$1() {
      return 0.35F;
   }

   /**
    * The strongest tint of [tint] over [background], from alpha 0.5 down to above 0.2, on which
    * [textColor] and [variantColor] keep their contrast; else the tint at alpha 0.2.
    */
   private static final long tintColor_jRlVdoo(long tint, long background, long textColor, long variantColor) {
      // Candidate alphas step down from 0.5 by 0.05. Because the steps are float sums, a last
      // candidate near 0.2 may or may not pass the > 0.2 test. The first candidate that passes is
      // returned, so a higher alpha always wins.
      for (float alpha = 0.5F; alpha > 0.2F; alpha -= 0.05F) {
         long tinted = ColorOps.compositeOver(ColorValue.withAlpha(tint, alpha), background);
         // textColor needs a contrast of 4.5 or more against the tinted color. variantColor is
         // first composited over the tinted color, so its own alpha counts, and then needs 3.0 or
         // more against it.
         if (ContrastKt.contrastRatio__OWjLjI(textColor, tinted) >= 4.5F
               && ContrastKt.contrastRatio__OWjLjI(ColorOps.compositeOver(variantColor, tinted), tinted) >= 3.0F) {
            return tinted;
         }
      }
      // Fallback when no candidate passes: the tint at alpha 0.2 over the background, returned
      // without a contrast check.
      return ColorOps.compositeOver(ColorValue.withAlpha(tint, 0.2F), background);
   }
}
