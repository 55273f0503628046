/*
 * Callback bound to one AboutActivity: invoke() calls finish() on the receiver given to the
 * constructor and returns yj6.a.
 */
package de.dalbevik.needafile.about;

import unnamed.b92;
import unnamed.yj6;

final class AboutActivity$onCreate$1$1$1 extends kotlin.jvm.internal.FunctionReferenceImpl implements b92 {
    public AboutActivity$onCreate$1$1$1(Object activity) {
        super(0, activity, AboutActivity.class, "finish", "finish()V", 0);
    }

    public final void invoke_2() {
        ((AboutActivity) receiver).finish();
    }

    @Override
    public Object invoke() {
        invoke_2();
        return yj6.a;
    }
}
