package unnamed;

/** A holder of one value and the kind it was made for (R8 merged several holders into it). */
public class ViewHolderRef {
    public final Object value;
    public final byte kind;

    public ViewHolderRef(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }
}
