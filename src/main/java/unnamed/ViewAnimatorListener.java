/*
 * Listens to a view property animation of a recycler item in one of two modes, chosen by which
 * constructor is used; the constructors differ only in parameter order. Mode 0 finishes a removal:
 * it detaches itself from the animator, restores full alpha, tells the owner the holder is done
 * and drops the holder from the removal list. Mode 1 finishes an addition in the same way, but
 * removes from the add list and leaves alpha alone on end, restoring it on cancel instead. Both
 * modes end with finishIfDone so the owner can check whether any animations are still pending.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final byte mode;
    public final AnimationOwner owner;
    public final RecyclerHolder viewHolder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    public ViewAnimatorListener(final AnimationOwner owner, final RecyclerHolder viewHolder, final ViewPropertyAnimator animator, final View view) {
        super();
        // Mode 0 is the removal listener.
        this.mode = 0;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.animator = animator;
        this.itemView = view;
    }

    public ViewAnimatorListener(final AnimationOwner owner, final RecyclerHolder viewHolder, final View view, final ViewPropertyAnimator viewPropertyAnimator) {
        super();
        // Mode 1 is the addition listener.
        this.mode = 1;
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.itemView = view;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public void onAnimationCancel(final Animator animator) {
        switch (this.mode) {
            case 1: {
                // A cancelled addition is left fully opaque; Animator still calls onAnimationEnd
                // after a cancel, and that callback does the bookkeeping.
                this.itemView.setAlpha(1.0f);
                return;
            }
            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        switch (this.mode) {
            default: {
                // The listener is cleared first because a view's ViewPropertyAnimator is reused,
                // so this listener must not fire for a later animation.
                this.animator.setListener(null);
                this.owner.finishAnimation(this.viewHolder);
                this.owner.addAnimations.remove(this.viewHolder);
                this.owner.finishIfDone();
                return;
            }
            case 0: {
                this.animator.setListener(null);
                // A removal fades the view out, so alpha is reset before the holder is handed back
                // for reuse.
                this.itemView.setAlpha(1.0f);
                this.owner.finishAnimation(this.viewHolder);
                this.owner.removeAnimations.remove(this.viewHolder);
                this.owner.finishIfDone();
                return;
            }
        }
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        switch (this.mode) {
            default: {
                this.owner.getClass();
                return;
            }
            case 0: {
                this.owner.getClass();
                return;
            }
        }
    }
}
