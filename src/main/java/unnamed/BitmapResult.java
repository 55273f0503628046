/*
 * Immutable value bundling a bitmap, its source uri, an error and the sample size used. Equality
 * and hashing cover all four fields, with the reference fields compared through vu2.u.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Uri uri;
    public final Exception error;
    public final int sampleSize;
    public BitmapResult(Bitmap bitmap, Uri uri, Exception error, int sampleSize) {
        this.bitmap = bitmap;
        this.uri = uri;
        this.error = error;
        this.sampleSize = sampleSize;
    }
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BitmapResult)) return false;
        BitmapResult o = (BitmapResult) other;
        if (!vu2.u(bitmap, o.bitmap)) return false;
        if (!vu2.u(uri, o.uri)) return false;
        if (!vu2.u(error, o.error)) return false;
        return sampleSize == o.sampleSize;
    }
    @Override
    public int hashCode() {
        // Folds fields in declaration order with multiplier 31, and a null field adds 0. For
        // example, all three references null and sampleSize 4 gives ((0*31+0)*31+0)*31+4 = 4.
        int result = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        result = (result + (uri == null ? 0 : uri.hashCode())) * 31;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        return result + Integer.hashCode(sampleSize);
    }
    @Override
    public String toString() { return "Result(bitmap=" + bitmap + ", uri=" + uri + ", error=" + error + ", sampleSize=" + sampleSize + ')'; }
}
