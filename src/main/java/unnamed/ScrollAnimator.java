package unnamed;

import android.widget.OverScroller;

/** Stands for AndroidPdfViewer's AnimationManager: the fling of a PdfView, stepped on each frame. */
public final class ScrollAnimator {
    public boolean flinging;
    public boolean pageFlinging;
    public PdfView view;
    public OverScroller scroller;

    public void fling(int velocityY) {
        flinging = true;
        scroller.fling(0, (int) view.currentYOffset, 0, velocityY, 0, 0, (int) -view.maxYOffset(), 0);
        view.postInvalidateOnAnimation();
    }

    /** Moves the view one step of a running fling; called while drawing. */
    public void step() {
        if (!flinging) return;
        if (scroller.computeScrollOffset()) {
            view.moveTo(view.currentXOffset, scroller.getCurrY());
            view.postInvalidateOnAnimation();
        } else {
            flinging = false;
        }
    }

    public void stop() {
        flinging = false;
        scroller.forceFinished(true);
    }
}
