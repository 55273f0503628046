package unnamed;

import kotlin.jvm.functions.Function0;

/** ComposeUiNode.Constructor under the first obfuscated build's name (i23's). */
public final class w33 {
    public static final Function0 n2 = i23.n2;

    private w33() {
    }
}
