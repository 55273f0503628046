/*
 * Checked exception for a failed bitmap load. One constructor prefixes the message with the image
 * Uri and a CRLF line break; the other keeps the message as given.
 */
package unnamed;

import android.net.Uri;

public final class CropLoadException extends Exception {
    public CropLoadException(Uri uri, String message) {
        super("crop: Failed to load sampled bitmap: " + uri + "\r\n" + message);
    }
    public CropLoadException(String message) {
        super(message);
    }
}
