/*
 * Classifies a row by whether it is first and last in its group. joinsAbove holds for MIDDLE and
 * LAST, and joinsBelow for FIRST and MIDDLE, so SINGLE joins neither side.
 */
package de.dalbevik.design.components;

import unnamed.DefaultConstructorMarker;
import unnamed.EnumEntries;
import unnamed.EnumEntriesKt;

/** Where a row sits in a group of rows, and so which neighbours it joins. */
public enum RowPosition {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final RowPosition.Companion Companion = new RowPosition.Companion((DefaultConstructorMarker) null);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final boolean getJoinsAbove() {
        return this == MIDDLE || this == LAST;
    }

    public final boolean getJoinsBelow() {
        return this == FIRST || this == MIDDLE;
    }

    public static final class Companion {
        /**
         * first and last together give SINGLE, first alone gives FIRST, last alone gives LAST, and
         * neither gives MIDDLE.
         */
        public final RowPosition of(boolean first, boolean last) {
            if (first && last) {
                return RowPosition.SINGLE;
            } else if (first) {
                return RowPosition.FIRST;
            } else {
                return last ? RowPosition.LAST : RowPosition.MIDDLE;
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
