/*
 * Three biometric states in a fixed order; getEntries returns them from a list built once when the
 * class loads.
 */
package de.dalbevik.needafile.security;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum BiometricState {
    READY,
    NOT_SET_UP,
    UNAVAILABLE;

    private static final EnumEntries $ENTRIES;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    static {
        BiometricState[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }
}
