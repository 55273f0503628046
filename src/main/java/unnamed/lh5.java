package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The SemanticsPropertyReceiver of a semantics block, under the first obfuscated build's name. */
public final class lh5 {
    public final SemanticsPropertyReceiver real;

    public lh5(SemanticsPropertyReceiver real) {
        this.real = real;
    }
}
