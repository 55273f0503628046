package unnamed;

import de.dalbevik.needafile.root.RootShell;
import kotlin.jvm.functions.Function1;

/** The app's root shell lambda: kind 18 turns an octal escape of /proc/mounts into its character. */
public final class qa4 implements Function1<fg3, CharSequence> {
    private final byte kind;

    public qa4(byte kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(fg3 match) {
        return RootShell.octalEscapeToChar(match);
    }
}
