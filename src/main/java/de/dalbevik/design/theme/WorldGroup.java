/*
 * Two fixed world groups, each holding a string resource ID for its label; getEntries returns one
 * list built once from values().
 */
package de.dalbevik.design.theme;

import de.dalbevik.design.R;

import unnamed.xp1;
import unnamed.yp1;

public enum WorldGroup {
    CALM(R.string.nd_world_group_calm),
    EARLIER(R.string.nd_world_group_earlier);

    private static final xp1 ENTRY_LIST = yp1.q(values());
    private final int label;

    public static xp1 getEntries() {
        return ENTRY_LIST;
    }

    WorldGroup(int label) {
        this.label = label;
    }

    public final int getLabel() {
        return this.label;
    }
}
