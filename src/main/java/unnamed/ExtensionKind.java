package unnamed;

/** The pair (extension, archive kind) that ArchiveKind sorts its extensions by (a kotlin.Pair in the app). */
public final class ExtensionKind {
    public final Object extension;
    public final Object kind;

    public ExtensionKind(Object extension, Object kind) {
        this.extension = extension;
        this.kind = kind;
    }
}
