package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Stands for androidx.core.graphics.drawable.DrawableKt (Drawable.toBitmap). */
public final class DrawableBitmaps {
    private DrawableBitmaps() {
    }

    /** Draws the drawable into a new ARGB bitmap of the given size. */
    public static Bitmap toBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }
}
