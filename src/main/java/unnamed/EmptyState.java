/*
 * A job state entry with no handler nodes that records only whether the job is active or still
 * new.
 */
package unnamed;

public final class EmptyState implements JobStateEntry {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final HandlerList getNodes() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        // Prints Empty{Active} or Empty{New}.
        StringBuilder sb = new StringBuilder("Empty{");
        sb.append(active ? "Active" : "New");
        sb.append('}');
        return sb.toString();
    }
}
