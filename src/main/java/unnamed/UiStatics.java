package unnamed;

import kotlin.jvm.functions.Function2;

/** Alignment's companion values and ComposeUiNode's setters (LayoutKeys holds them), as the lowered code reads them. */
public final class UiStatics {
    public static final Alignment CENTER = new Alignment(androidx.compose.ui.Alignment.Companion.getCenter());
    public static final Alignment TOP_START = new Alignment(androidx.compose.ui.Alignment.Companion.getTopStart());
    public static final Function2 SET_MEASURE_POLICY = LayoutKeys.SET_POLICY;
    public static final Function2 SET_LOCAL_MAP = LayoutKeys.SET_LOCALS;
    public static final Function2 SET_KEY_HASH = LayoutKeys.SET_KEY_HASH;
    public static final Function2 SET_MODIFIER = LayoutKeys.SET_MODIFIER;

    private UiStatics() {
    }
}
