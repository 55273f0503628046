package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

/** smbj's EnumWithValue.EnumUtils. */
public final class FlagUtils {
    private FlagUtils() {
    }

    /** Whether [value] has the bit of [flag]. */
    public static boolean isSet(long value, FileAttribute flag) {
        return EnumWithValue.EnumUtils.isSet(value, flag.real());
    }
}
