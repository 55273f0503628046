/*
 * Turns touches on a PdfView into paging and zoom. The constructor registers this object as the
 * view's touch listener. onTouch feeds each event to a GestureDetector, and the detector calls
 * back the overridden gesture methods. Those methods read the view's flags and offsets and drive
 * the view or the ScrollAnimator.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Stands for AndroidPdfViewer's DragPinchManager: taps, drags, flings and double taps on a PdfView. */
public final class GestureHandler extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    private final PdfView view;
    private final ScrollAnimator animator;
    private final GestureDetector detector;

    public GestureHandler(PdfView view, ScrollAnimator animator) {
        this.view = view;
        this.animator = animator;
        // The detector calls back into this object, which is the listener passed to it.
        this.detector = new GestureDetector(view.getContext(), this);
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // A new touch halts any running fling animation. Returning true tells the detector the
        // gesture is handled, so it keeps sending the rest of the gesture's events.
        animator.stop();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        ViewCallbacks callbacks = view.callbacks;
        // A missing onTap, or one that returns anything but TRUE, leaves the tap unhandled.
        return callbacks.onTap != null && Boolean.TRUE.equals(callbacks.onTap.invoke(e));
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!view.swipeEnabled) return false;
        // The distances are the previous position minus the current one, so subtracting moves the
        // content with the finger. A drag 10 px right gives distanceX -10 and raises the X offset
        // by 10.
        view.moveTo(view.currentXOffset - distanceX, view.currentYOffset - distanceY);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (!view.swipeEnabled || !view.pageFling) return false;
        // Only the vertical velocity is used; it is truncated to int for the animator.
        animator.fling((int) velocityY);
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (!view.doubleTapEnabled) return false;
        // Toggles between two levels. With midZoom 2, a zoom of 1 goes to 2, and a zoom of 2 or
        // more goes back to minZoom.
        view.zoomTo(view.zoom < view.midZoom ? view.midZoom : view.minZoom);
        return true;
    }
}
