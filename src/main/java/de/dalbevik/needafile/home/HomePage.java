/*
 * Names the four home pages; $ENTRIES wraps values() once and keeps declaration order.
 */
package de.dalbevik.needafile.home;

import unnamed.xp1;
import unnamed.yp1;

enum HomePage {
    FILES,
    SERVERS,
    VAULTS,
    SETTINGS;

    private static final xp1 $ENTRIES = yp1.q(values());

    public static xp1 getEntries() {
        return HomePage.$ENTRIES;
    }
}
