package unnamed;

/** A record that knows how many fields it holds. */
public abstract class RecordBase {
    public final int fieldCount;

    public RecordBase(int fieldCount) {
        this.fieldCount = fieldCount;
    }
}
