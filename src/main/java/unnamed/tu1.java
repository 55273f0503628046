package unnamed;

import de.dalbevik.needafile.root.RootShell;
import kotlin.jvm.functions.Function0;

/** The app's root shell lambda: kind 27 feeds the script to the shell's input. */
public final class tu1 implements Function0<vg6> {
    private final Process process;
    private final byte[] input;
    private final byte kind;

    public tu1(Process process, byte[] input, byte kind) {
        this.process = process;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public vg6 invoke() {
        return RootShell.feedProcessInput(process, input);
    }
}
