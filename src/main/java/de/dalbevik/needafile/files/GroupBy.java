/*
 * Lists the ways a folder view can group its content, each with a numeric id for storage and a
 * string resource for its name. Companion.of maps a stored id back to a constant and falls back to
 * NONE. A stored value therefore keeps its meaning only while each constant keeps its id.
 */
package de.dalbevik.needafile.files;

import androidx.annotation.StringRes;

import de.dalbevik.needafile.R;

import java.util.Iterator;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntryFactory;
import unnamed.EnumEntryList;

/**
 * The grouping a folder view brings its content into. `NONE` leaves it ungrouped.
 */
public enum GroupBy {
    NONE(0, R.string.group_none),
    DATE(1, R.string.group_date),
    TYPE(2, R.string.group_type),
    SIZE(3, R.string.group_size),
    NAME(4, R.string.group_name);

    GroupBy( int id, @StringRes int label ) {
        this.id = id;
        this.label = label;
    }

    /** The stored id. */
    public int getId() { return id; }

    public int getLabel() { return label; }

    /**
     * Companion.of compares against this field, not the ordinal, so ids stay tied to these numbers
     * even if the constants are reordered.
     */
    private final int id;
    private final int label;

    /** A stored id back into a grouping; anything unknown is no grouping, not a crash. */
    public static final class Companion {
        public Companion( DefaultConstructorMarker marker ) {
            this();
        }

        /**
         * Scans the entries in declaration order and stops at the first matching id, e.g. of(3)
         * gives SIZE and of(9) gives NONE.
         */
        public GroupBy of( int id ) {
            GroupBy result = null;
            Iterator iterator = GroupBy.getEntries().iterator();
            while ( iterator.hasNext() ) {
                GroupBy candidate = (GroupBy) iterator.next();
                if ( candidate.getId() == id ) {
                    result = candidate;
                    break;
                }
            }
            return result != null ? result : NONE;
        }

        private Companion() { }
    }

    public static final Companion Companion = new Companion( );

    public static EnumEntryList getEntries() { return ENTRIES; }

    private static final EnumEntryList ENTRIES = EnumEntryFactory.entriesOf( values() );
}
