/*
 * Share-access flags with the bit values 1, 2 and 4, plus a read-only set holding all three.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public enum ShareAccess implements ValueEnum {
    FILE_SHARE_READ(0x00000001L),

    FILE_SHARE_WRITE(0x00000002L),

    FILE_SHARE_DELETE(0x00000004L);

    public static final Set ALL =
            Collections.unmodifiableSet(EnumSet.allOf(ShareAccess.class));

    public final byte value;

    ShareAccess(final long value) {
        // Narrowed to a byte; getValue widens it back unchanged for these values.
        this.value = (byte) value;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
