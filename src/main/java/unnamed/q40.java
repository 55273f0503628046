package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement under the second obfuscated build's name. */
public final class q40 {
    /** Start. */
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getStart();
    /** Top. */
    public static final Arrangement.Vertical d = Arrangement.INSTANCE.getTop();

    private q40() {
    }
}
