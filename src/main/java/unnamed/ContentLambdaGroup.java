package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The app's compiled composable lambda of a pad key (kind 2): the key's label centred in its surface. */
@SuppressWarnings("rawtypes")
public final class ContentLambdaGroup implements BinaryFunction {
    private final BinaryFunction content;
    private final byte kind;

    public ContentLambdaGroup(BinaryFunction content, byte kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 2) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return LockPadsKt.padKeyBody(content, (Composer) composer, (Integer) changed);
    }
}
