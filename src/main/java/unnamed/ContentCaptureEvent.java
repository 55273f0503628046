/*
 * Immutable record of an id, a timestamp, an mq0 type and an optional cp5 structure. Equality,
 * hashing and the text form are all built from these four fields.
 */
package unnamed;

public final class ContentCaptureEvent {

    public final int id;
    public final long timestamp;
    public final mq0 type;
    public final cp5 structureCompat;

    public ContentCaptureEvent(int id, long timestamp, mq0 type, cp5 structureCompat) {
        super();
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.structureCompat = structureCompat;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ContentCaptureEvent) {
                ContentCaptureEvent event = (ContentCaptureEvent) other;
                // The type is compared with ==, so two events match only when they share the same
                // mq0 instance. The structures are compared through vu2.u.
                if (this.id == event.id && this.timestamp == event.timestamp && this.type == event.type) {
                    return vu2.u(this.structureCompat, event.structureCompat);
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        int hash = this.id;
        int structureHash = 0;
        // The id is multiplied by 31 and the timestamp is folded in through lj4.h before the type
        // hash is added.
        hash = lj4.h(hash * 31, 31, this.timestamp);
        hash = (hash + this.type.hashCode()) * 31;
        cp5 structure = this.structureCompat;
        // A null structure contributes 0, so such events hash by id, timestamp and type alone.
        if (structure != null) {
            structureHash = structure.hashCode();
        }

        return hash + structureHash;
    }

    public final String toString() {
        int id = this.id;
        long timestamp = this.timestamp;
        mq0 type = this.type;
        cp5 structure = this.structureCompat;
        return "ContentCaptureEvent(id=" + id + ", timestamp=" + timestamp + ", type=" + type + ", structureCompat=" + structure + ")";
    }
}
