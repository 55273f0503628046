/*
 * Lists the lock methods a user can choose, pattern, PIN or biometrics, each with the string
 * resource used as its label; getEntries keeps declaration order.
 */
package de.dalbevik.needafile.security;

import de.dalbevik.needafile.R;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum LockType {
    PATTERN(R.string.pattern),
    PIN(R.string.pin),
    BIOMETRIC(R.string.biometrics);

    private static final EnumEntries<LockType> $ENTRIES;
    private final int label;

    public static EnumEntries<LockType> getEntries() {
        return $ENTRIES;
    }

    LockType(int label) {
        this.label = label;
    }

    public final int getLabel() {
        return this.label;
    }

    static {
        LockType[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }
}
