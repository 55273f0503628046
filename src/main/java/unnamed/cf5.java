package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The SemanticsPropertyReceiver of a semantics block, under the second obfuscated build's name. */
public final class cf5 {
    public final SemanticsPropertyReceiver real;

    public cf5(SemanticsPropertyReceiver real) {
        this.real = real;
    }
}
