/*
 * Turns recorded transfer-speed samples into a closed area shape and an alpha mask bitmap for a
 * chart. chartPath places each sample horizontally by its progress fraction or by evenly spaced
 * index. It places each sample vertically by its speed against a ceiling taken from typicalTop.
 * chartMask rasterises that path at a given pixel size. Both return null when there are no
 * samples.
 */
package de.dalbevik.needafile.transfer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.CollectionSizes;
import unnamed.CollectionUtils;
import unnamed.EditUtils;
import unnamed.ListFactory;

public final class SpeedChartKt {

    /**
     * Multiplier applied above the typical top speed so that it sits below the upper edge: a
     * typical top of 200 gives a ceiling of 230.
     */
    private static final float CHART_HEADROOM = 1.15f;
    private static final int ROBUST_SAMPLES = 10;
    private static final float TOP_PERCENTILE = 0.95f;
    private static final int TRACK_ALPHA = 64;


    /**
     * f is the known overall fraction, passed through to chartPath. i and i2 are the pixel width
     * and height, used both as the bitmap size and as the extent of the path.
     */
    public static final Bitmap chartMask(TransferSpeed transferSpeed, Float f, int i, int i2) {
        Path chartPath = chartPath(transferSpeed, f, i, i2);
        if (chartPath == null) {
            return null;
        }
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ALPHA_8);
        // The whole bitmap first gets a uniform background fill on one canvas, then the speed area
        // is drawn over it on a second canvas.
        new Canvas(bitmapCreateBitmap).drawColor(1073741824);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint(1);
        canvas.drawPath(chartPath, paint);
        return bitmapCreateBitmap;
    }

    /**
     * f2 and f3 are the drawing width and height. y grows downward, so the baseline of the shape
     * is y = f3.
     */
    public static final Path chartPath(TransferSpeed transferSpeed, Float f, float f2, float f3) {
        if (transferSpeed.getSamples().isEmpty()) {
            return null;
        }
        // Use the samples' own fractions only when a total is known and every sample has one.
        boolean z = false;
        if (f != null) {
            z = true;
            List<SpeedSample> samples = transferSpeed.getSamples();
            if (!samples.isEmpty()) {
                Iterator<SpeedSample> it = samples.iterator();
                while (it.hasNext()) {
                    if (it.next().getFraction() == null) {
                        z = false;
                        break;
                    }
                }
            }
        }
        List<SpeedSample> samples2 = transferSpeed.getSamples();
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(samples2, 10));
        int i = 0;
        for (Object obj : samples2) {
            int i2 = i + 1;
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            // Without usable fractions the samples are spaced evenly: four samples get x fractions
            // 0, 1/3, 2/3 and 1, and a single sample sits at fraction 1.
            arrayList.add(Float.valueOf(z ? ((SpeedSample) obj).getFraction() : transferSpeed.getSamples().size() == 1 ? 1.0f : i / (transferSpeed.getSamples().size() - 1.0f)));
            i = i2;
        }
        // typicalTop is floored at 1, so the ceiling is never below 1.15 and scaledY never divides
        // by zero, even when every speed is zero.
        float fMax = Math.max(typicalTop(transferSpeed), 1.0f) * CHART_HEADROOM;
        // The right edge reaches the overall fraction when it is ahead of the last sample. A
        // transfer at 0.6 whose last sample reported 0.5 is drawn out to 0.6 of the width, with
        // the last speed held flat.
        float fFloatValue = z ? Math.max(f.floatValue(), ((Number) CollectionUtils.last(arrayList)).floatValue()) : ((Number) CollectionUtils.last(arrayList)).floatValue();
        Path path = new Path();
        // The outline starts at the bottom-left corner, rises to the first speed, follows every
        // sample, and runs flat to the right edge. It then drops to the baseline and closes, which
        // gives a filled area under the curve.
        path.moveTo(0.0f, f3);
        path.lineTo(0.0f, scaledY(f3, fMax, ((SpeedSample) CollectionUtils.first(transferSpeed.getSamples())).getPerSecond()));
        int i3 = 0;
        for (Object obj2 : transferSpeed.getSamples()) {
            int i4 = i3 + 1;
            if (i3 < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            path.lineTo(((Number) arrayList.get(i3)).floatValue() * f2, scaledY(f3, fMax, ((SpeedSample) obj2).getPerSecond()));
            i3 = i4;
        }
        path.lineTo(fFloatValue * f2, scaledY(f3, fMax, ((SpeedSample) CollectionUtils.last(transferSpeed.getSamples())).getPerSecond()));
        path.lineTo(fFloatValue * f2, f3);
        path.close();
        return path;
    }

    /**
     * Converts a speed to a y coordinate. The speed's share of the ceiling is clamped to 0..1, so
     * speeds above the ceiling touch the top and negative ones stay on the baseline. With height
     * 100, ceiling 230 and speed 115, the result is 50.
     */
    private static final float scaledY(float f, float f2, float f3) {
        return f - (EditUtils.coerceIn(f3 / f2, 0.0f, 1.0f) * f);
    }

    // The 95th percentile of the speeds, or the maximum when there are too few samples.
    private static final float typicalTop(TransferSpeed transferSpeed) {
        List<SpeedSample> samples = transferSpeed.getSamples();
        ArrayList arrayList = new ArrayList(CollectionSizes.collectionSizeOrDefault(samples, 10));
        Iterator<SpeedSample> it = samples.iterator();
        while (it.hasNext()) {
            arrayList.add(Float.valueOf(it.next().getPerSecond()));
        }
        List<Float> listSorted = CollectionUtils.sorted(arrayList);
        // Below ten samples the highest sample is the top. From ten samples on, the index is
        // truncated, so twenty samples pick index 18 (19 × 0.95 = 18.05) and skip the single
        // highest.
        if (listSorted.size() < 10) {
            return ((Number) CollectionUtils.last(listSorted)).floatValue();
        }
        return listSorted.get((int) ((listSorted.size() - 1) * TOP_PERCENTILE)).floatValue();
    }
}
