/*
 * Wraps an Android Canvas in a CanvasHolder, either by drawing into an image's bitmap or by
 * unwrapping a holder passed as the DrawCanvas type.
 */
package unnamed;

import android.graphics.Canvas;

/**
 * Convenience methods to create a [CanvasHolder] and to obtain access to the underlying
 * [Canvas] of a [DrawCanvas].
 */
public abstract class CanvasUtils {
    /**
     * Created once at class load with no backing bitmap and shared by every caller.
     */
    public static final Canvas scratchCanvas = new Canvas();

    /**
     * Creates a [CanvasHolder] whose [Canvas] draws into the bitmap of the given image.
     *
     * @param ownerDensity The image whose bitmap backs the canvas.
     * @return New instance of a [CanvasHolder].
     */
    public static final CanvasHolder newCanvasHolder(PlatformImage ownerDensity) {
        CanvasHolder canvasHolder = new CanvasHolder();
        // The holder is built empty and gets its canvas only here.
        canvasHolder.canvas = new Canvas(BitmapConversions.toBitmap(ownerDensity));
        return canvasHolder;
    }

    /**
     * Obtain reference to the [Canvas] held by a [CanvasHolder].
     *
     * @param androidCanvasHolder - The canvas, which must be a [CanvasHolder].
     * @return The canvas object.
     */
    public static final Canvas getCanvas(DrawCanvas androidCanvasHolder) {
        // Any other DrawCanvas implementation throws ClassCastException here.
        return ((CanvasHolder) androidCanvasHolder).canvas;
    }
}
