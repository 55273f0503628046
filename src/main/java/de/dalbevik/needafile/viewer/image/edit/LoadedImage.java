/*
 * Carries a decoded bitmap together with a separately stored original width and height, plus EXIF
 * data that may be null.
 */
package de.dalbevik.needafile.viewer.image.edit;

import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

public final class LoadedImage {
    public static final int $stable = 8;
    private final Bitmap bitmap;
    private final ExifInterface exif;
    private final int originalHeight;
    private final int originalWidth;

    public LoadedImage(Bitmap bitmap, int originalWidth, int originalHeight, ExifInterface exif) {
        // getClass() throws on a null bitmap, so construction fails at once; exif gets no such
        // check and may be null.
        bitmap.getClass();
        this.bitmap = bitmap;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.exif = exif;
    }

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final ExifInterface getExif() {
        return this.exif;
    }

    public final int getOriginalHeight() {
        return this.originalHeight;
    }

    public final int getOriginalWidth() {
        return this.originalWidth;
    }
}
