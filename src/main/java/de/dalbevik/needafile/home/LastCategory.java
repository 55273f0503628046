/*
 * Mutable box for a single ServerCategory; it starts null and holds whatever setCategory last
 * stored, null included.
 */
package de.dalbevik.needafile.home;

import de.dalbevik.needafile.remote.ServerCategory;

final class LastCategory {
    private ServerCategory category;

    public LastCategory() {
    }

    public final ServerCategory getCategory() {
        return this.category;
    }

    public final void setCategory(ServerCategory serverCategory) {
        this.category = serverCategory;
    }
}
