package unnamed;

/** The record base that ByteRange and TimingInfo extend: one int field, c. */
public abstract class ep6 {
    public int c;
}
