package unnamed;

/** smbj's EnumWithValue: a constant with its wire value. */
public interface ValuedEnum {
    long getValue();
}
