package unnamed;

/** smbj's EnumWithValue, under a second name. */
public interface ValueEnum extends ValuedEnum {
}
