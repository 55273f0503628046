package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/** Stands for appcompat's AppCompatCheckBox: the platform's CheckBox, which has the button tint itself. */
public class CompatCheckBox extends CheckBox {
    public CompatCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
