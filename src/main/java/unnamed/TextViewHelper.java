/*
 * Wraps a TextView with a zx0 and forwards the enabled and all-caps settings to the kw6 held in
 * zx0.d. loadAttributes reads the enabled flag from the styled attributes and then applies it.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;
    public final zx0 styleHelper;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
        this.styleHelper = new zx0(textView);
    }

    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean value = true;
        TypedArray a = this.textView.getContext().obtainStyledAttributes(attrs, ri4.i, defStyleAttr, 0);
        try {
            // A missing attribute leaves the flag true, and the array is recycled in finally
            // before the flag is applied.
            if (a.hasValue(14)) value = a.getBoolean(14, true);
        } finally {
            a.recycle();
        }
        this.applyEnabled(value);
    }

    public final void applyEnabled(boolean enabled) {
        kw6 textView = (kw6) this.styleHelper.d;
        textView.R(enabled);
    }

    public final void applyAllCaps(boolean allCaps) {
        kw6 textView = (kw6) this.styleHelper.d;
        textView.S(allCaps);
    }
}
