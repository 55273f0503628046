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
     * fraction is the known overall fraction, passed through to chartPath. width and height are
     * in pixels, used both as the bitmap size and as the extent of the path.
     */
    public static final Bitmap chartMask(TransferSpeed transferSpeed, Float fraction, int width, int height) {
        Path chartPath = chartPath(transferSpeed, fraction, width, height);
        if (chartPath == null) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        // The whole bitmap first gets a uniform background fill on one canvas, then the speed area
        // is drawn over it on a second canvas.
        new Canvas(bitmap).drawColor(1073741824);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(chartPath, paint);
        return bitmap;
    }

    /**
     * width and height are the drawing size. y grows downward, so the baseline of the shape is
     * y = height.
     */
    public static final Path chartPath(TransferSpeed transferSpeed, Float fraction, float width, float height) {
        if (transferSpeed.getSamples().isEmpty()) {
            return null;
        }
        // Use the samples' own fractions only when a total is known and every sample has one.
        boolean useFractions = false;
        if (fraction != null) {
            useFractions = true;
            List<SpeedSample> samples = transferSpeed.getSamples();
            if (!samples.isEmpty()) {
                Iterator<SpeedSample> it = samples.iterator();
                while (it.hasNext()) {
                    if (it.next().getFraction() == null) {
                        useFractions = false;
                        break;
                    }
                }
            }
        }
        List<SpeedSample> samples = transferSpeed.getSamples();
        ArrayList<Float> xFractions = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(samples, 10));
        int index = 0;
        for (SpeedSample sample : samples) {
            int next = index + 1;
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            // Without usable fractions the samples are spaced evenly: four samples get x fractions
            // 0, 1/3, 2/3 and 1, and a single sample sits at fraction 1.
            xFractions.add(useFractions ? sample.getFraction() : samples.size() == 1 ? 1.0f : index / (samples.size() - 1.0f));
            index = next;
        }
        // typicalTop is floored at 1, so the ceiling is never below 1.15 and scaledY never divides
        // by zero, even when every speed is zero.
        float ceiling = Math.max(typicalTop(transferSpeed), 1.0f) * CHART_HEADROOM;
        // The right edge reaches the overall fraction when it is ahead of the last sample. A
        // transfer at 0.6 whose last sample reported 0.5 is drawn out to 0.6 of the width, with
        // the last speed held flat.
        float right = useFractions ? Math.max(fraction, CollectionUtils.last(xFractions)) : CollectionUtils.last(xFractions);
        Path path = new Path();
        // The outline starts at the bottom-left corner, rises to the first speed, follows every
        // sample, and runs flat to the right edge. It then drops to the baseline and closes, which
        // gives a filled area under the curve.
        path.moveTo(0.0f, height);
        path.lineTo(0.0f, scaledY(height, ceiling, CollectionUtils.first(samples).getPerSecond()));
        int point = 0;
        for (SpeedSample sample : samples) {
            int next = point + 1;
            if (point < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }
            path.lineTo(xFractions.get(point) * width, scaledY(height, ceiling, sample.getPerSecond()));
            point = next;
        }
        path.lineTo(right * width, scaledY(height, ceiling, CollectionUtils.last(samples).getPerSecond()));
        path.lineTo(right * width, height);
        path.close();
        return path;
    }

    /**
     * Converts a speed to a y coordinate. The speed's share of the ceiling is clamped to 0..1, so
     * speeds above the ceiling touch the top and negative ones stay on the baseline. With height
     * 100, ceiling 230 and speed 115, the result is 50.
     */
    private static final float scaledY(float height, float ceiling, float speed) {
        return height - (EditUtils.coerceIn(speed / ceiling, 0.0f, 1.0f) * height);
    }

    // The 95th percentile of the speeds, or the maximum when there are too few samples.
    private static final float typicalTop(TransferSpeed transferSpeed) {
        List<SpeedSample> samples = transferSpeed.getSamples();
        ArrayList<Float> speeds = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(samples, 10));
        Iterator<SpeedSample> it = samples.iterator();
        while (it.hasNext()) {
            speeds.add(it.next().getPerSecond());
        }
        List<Float> sorted = CollectionUtils.sorted(speeds);
        // Below ten samples the highest sample is the top. From ten samples on, the index is
        // truncated, so twenty samples pick index 18 (19 × 0.95 = 18.05) and skip the single
        // highest.
        if (sorted.size() < ROBUST_SAMPLES) {
            return CollectionUtils.last(sorted);
        }
        return sorted.get((int) ((sorted.size() - 1) * TOP_PERCENTILE));
    }
}
