/*
 * Wraps an AboutActivity receiver, so that invoking this object with no arguments calls finish()
 * on that activity and then returns vg6.a.
 */
package de.dalbevik.needafile.about;

import unnamed.r72;
import unnamed.s82;
import unnamed.vg6;

// Bound reference to AboutActivity.finish().
final class FinishAction extends s82 implements r72 {
    public FinishAction(Object receiver) {
        super(0, receiver, AboutActivity.class, "finish", "finish()V", 0);
    }

    public final void finishActivity() {
        ((AboutActivity) this.receiver).finish();
    }

    @Override
    public Object invoke() {
        finishActivity();
        return vg6.a;
    }
}
