/*
 * SMB2 oplock levels with their wire codes, exposed as long through ValuedEnum.
 */
package unnamed;

public enum OplockLevel implements ValuedEnum {
    SMB2_OPLOCK_LEVEL_NONE(0L),
    SMB2_OPLOCK_LEVEL_II(1L),
    SMB2_OPLOCK_LEVEL_EXCLUSIVE(8L),
    SMB2_OPLOCK_LEVEL_BATCH(9L),
    SMB2_OPLOCK_LEVEL_LEASE(255L);

    public final short value;

    OplockLevel(long value) {
        // Every code fits a short: 255 stays 255, where a byte cast would give -1.
        this.value = (short) value;
    }

    @Override
    public final long getValue() {
        return value;
    }
}
