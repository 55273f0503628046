package unnamed;

import androidx.compose.ui.Alignment;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's setters and the alignments under the first obfuscated build's merged name (aj1's). */
public final class sk1 {
    public static final Function2 C = aj1.C;
    public static final Function2 D = aj1.D;
    public static final Function2 E = aj1.E;
    public static final Function2 F = aj1.F;
    /** TopStart. */
    public static final Alignment d = aj1.d;
    /** Center. */
    public static final Alignment h = aj1.h;
    /** CenterVertically. */
    public static final Alignment.Vertical n = Alignment.Companion.getCenterVertically();

    private sk1() {
    }
}
