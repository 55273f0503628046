package unnamed;

import androidx.compose.material.icons.outlined.PhoneAndroidKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function0;

/** An R8-merged holder under the lowered code's name: rememberSaveable, and the phone symbol (Material's outlined PhoneAndroid). */
public final class Saveables {
    private Saveables() {
    }

    /** rememberSaveable(*inputs, init = init), with the auto saver and the composite key. */
    public static Object rememberSaveable(Object[] inputs, Function0 init, androidx.compose.runtime.Composer composer, int changed) {
        return RememberSaveableKt.rememberSaveable(inputs, init, composer, 0);
    }

    public static ImageVector phoneIcon() {
        return PhoneAndroidKt.getPhoneAndroid(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
