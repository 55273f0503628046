/*
 * Tracks which section ids are expanded, in the on5 set open, plus an exclusive flag kept in an
 * observable bn1.V holder. toggle, collapseAll and expandAll each change the open set and then
 * call save, which passes the registered screen ids and the open ids to onRemember.
 * register$design and updateExclusive$design change state without calling save. In exclusive mode
 * toggle empties the set before it adds, so after a toggle at most one section is open.
 */
package de.dalbevik.design.components;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import unnamed.bn1;
import unnamed.g82;
import unnamed.h64;
import unnamed.mo3;
import unnamed.on5;
import unnamed.th0;

public final class SectionState {
    public static final int $stable = 0;

    private final on5 open;
    private final mo3 isExclusiveState;
    private final Set<String> screenIds;
    private final g82 onRemember;

    /**
     * A null openId starts with nothing expanded. screenIds is kept by reference and later grown
     * by register$design, so the set passed in must support add.
     */
    public SectionState(String openId, boolean exclusive, Set<String> screenIds, g82 onRemember) {
        screenIds.getClass();
        onRemember.getClass();
        this.screenIds = screenIds;
        this.onRemember = onRemember;
        on5 initialOpen = new on5();
        if (openId != null) {
            initialOpen.add(openId);
        }
        this.open = initialOpen;
        this.isExclusiveState = bn1.V(exclusive);
    }

    /**
     * A duplicate id leaves the set unchanged. The new id reaches onRemember only with the next
     * save.
     */
    public final void register$design(String id) {
        id.getClass();
        ((Collection) this.screenIds).add(id);
    }

    public final boolean isExpanded(String id) {
        id.getClass();
        return this.open.contains(id);
    }

    public final void toggle(String id) {
        id.getClass();
        if (this.open.contains(id)) {
            this.open.remove(id);
        } else {
            // Example in exclusive mode with {a} open: toggle(b) clears the set and adds b, giving
            // {b}; calling toggle(b) again removes it, giving {}.
            if (isExclusive()) {
                this.open.clear();
            }
            this.open.add(id);
        }
        save();
    }

    public final void collapseAll(Collection<String> ids) {
        ids.getClass();
        this.open.removeAll((Collection) th0.k1((Iterable) ids));
        save();
    }

    public final void expandAll(Collection<String> ids) {
        ids.getClass();
        on5 current = this.open;
        ArrayList<String> missing = new ArrayList<>();
        // Ids that are already open are skipped. With {a} open and ids [a, b], only b is collected
        // and added.
        for (String id : ids) {
            if (!current.contains(id)) {
                missing.add(id);
            }
        }
        on5 target = this.open;
        int size = missing.size();
        int index = 0;
        while (index < size) {
            String id = missing.get(index);
            index++;
            target.add(id);
        }
        save();
    }

    public final boolean areAllCollapsed(Collection<String> ids) {
        ids.getClass();
        // An empty collection counts as all collapsed.
        if (ids.isEmpty()) {
            return true;
        }
        for (String id : ids) {
            if (isExpanded(id)) {
                return false;
            }
        }
        return true;
    }

    private final void save() {
        this.onRemember.invoke(th0.k1((Iterable) this.screenIds), th0.T0(this.open));
    }

    public final boolean isExclusive() {
        return ((Boolean) this.isExclusiveState.getValue()).booleanValue();
    }

    private final void setExclusive(boolean exclusive) {
        this.isExclusiveState.setValue(Boolean.valueOf(exclusive));
    }

    /**
     * Turning exclusive off leaves the open set as it is. Neither branch calls save, so onRemember
     * sees a trimmed set only after the next toggle, collapseAll or expandAll.
     */
    public final void updateExclusive$design(boolean exclusive) {
        setExclusive(exclusive);
        // In exclusive mode only the first open section is kept.
        if (exclusive && this.open.size() > 1) {
            on5 current = this.open;
            current.retainAll(h64.U(th0.S0(current)));
        }
    }
}
