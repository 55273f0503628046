package unnamed;

import com.hierynomus.protocol.commons.EnumWithValue;

/** smbj's EnumWithValue.EnumUtils, and the runtime's updateChangedFlags. */
public final class FlagUtils {
    private FlagUtils() {
    }

    /** RecomposeScopeImplKt.updateChangedFlags (R8 merged it into this holder). */
    public static int updateChangedFlags(int flags) {
        return ChangedBitsHelper.updateChangedFlags(flags);
    }

    /** Whether [value] has the bit of [flag]. */
    public static boolean isSet(long value, FileAttribute flag) {
        return EnumWithValue.EnumUtils.isSet(value, flag.real());
    }
}
