/*
 * Names what can be protected; only APP exists, with the key string "app" from getKey, and AppLock
 * looks protections up by it.
 */
package de.dalbevik.needafile.security;

import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

public enum ProtectionKind {
    APP("app");

    private static final EnumEntries<ProtectionKind> $ENTRIES;
    private final String key;

    public static EnumEntries<ProtectionKind> getEntries() {
        return $ENTRIES;
    }

    ProtectionKind(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    static {
        ProtectionKind[] $values = values();
        $ENTRIES = EnumEntriesKt.enumEntries($values);
    }
}
