package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/** Compose's colour matrix filter under the lowered code's name, over the platform filter's matrix (offsets in 0..255, as Compose's ColorMatrix). */
public final class ColorMatrixFilter extends ColorFilter {
    public float[] matrix;

    public ColorMatrixFilter(ColorMatrixColorFilter platformFilter) {
        super(ColorMath.colorMatrixFilter(matrixOf(platformFilter)).getNativeColorFilter$ui_graphics());
    }

    private static float[] matrixOf(ColorMatrixColorFilter platformFilter) {
        ColorMatrix matrix = new ColorMatrix();
        platformFilter.getColorMatrix(matrix);
        return matrix.getArray();
    }
}
