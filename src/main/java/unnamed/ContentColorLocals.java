package unnamed;

import androidx.compose.material3.ContentColorKt;

/** androidx.compose.material3.ContentColorKt under the lowered code's name. */
public final class ContentColorLocals {
    /** LocalContentColor. */
    public static final ProvidableLocal localContentColor = new ProvidableLocal(ContentColorKt.getLocalContentColor());

    private ContentColorLocals() {
    }
}
