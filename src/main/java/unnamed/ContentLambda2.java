/*
 * Captures the arguments of a layout call, and when invoked replays them into Layouts.layout with
 * the given composer and a key derived from flags.
 */
package unnamed;

public final class ContentLambda2 implements BinaryFunction {

    public final Modifier composer;

    public final Arrangement options;

    public final Alignment state;

    public final Spacing context;

    public final int width;

    public final int height;

    public final ContentLambda content;

    public final int flags;

    public final byte mask;

    public ContentLambda2(Modifier composer, Arrangement options, Alignment state, Spacing context, int width, int height, ContentLambda content, int flags, int mask) {
        this.composer = composer;
        this.options = options;
        this.state = state;
        this.context = context;
        this.width = width;
        this.height = height;
        this.content = content;
        this.flags = flags;
        // Narrowing to byte keeps only the low 8 bits, so a mask of 0x1FF is stored as 0xFF (-1).
        this.mask = (byte) mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 0 is forced on before deriving the key, so flags 4 and flags 5 both produce
        // Keys.key(5).
        int key = Keys.key(flags | 1);
        Layouts.layout(this.composer, this.options, this.state, this.context, width, height, content, (Composer) composer, key, mask);
        return Unit.INSTANCE;
    }
}
