package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import de.dalbevik.needafile.root.RootShell;
import kotlin.jvm.functions.Function0;

/** The app's root shell lambda: kind 6 drains a stream of the shell into a capped sink. */
public final class b3 implements Function0<vg6> {
    private final InputStream input;
    private final int cap;
    private final ByteArrayOutputStream sink;
    private final byte kind;

    public b3(InputStream input, int cap, ByteArrayOutputStream sink, byte kind) {
        this.input = input;
        this.cap = cap;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public vg6 invoke() {
        return RootShell.drainToLimit(input, cap, sink);
    }
}
