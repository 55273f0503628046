/*
 * Holds integer sort flags that callers OR together; DEFAULT pairs name sorting with numeric
 * ordering of numbers, and isDescending tests the DESCENDING bit.
 */
package de.dalbevik.needafile.core;

/**
 * File-listing sort options, combined as bit flags.
 */
public final class Sorting {

    public static final int $stable = 0;

    public static final int BY_NAME = 1;
    public static final int BY_DATE = 2;
    public static final int BY_SIZE = 4;
    public static final int NUMBERS_BY_VALUE = 32768;
    public static final int BY_EXTENSION = 16;
    public static final int DESCENDING = 1024;

    /** Default listing sort option. */
    public static final int DEFAULT = NUMBERS_BY_VALUE | BY_NAME;

    public static final Sorting INSTANCE = new Sorting();

    private Sorting() {}

    /**
     * For example, DEFAULT | DESCENDING is 33793, so ANDing with 1024 is nonzero and this returns
     * true.
     */
    public final boolean isDescending(int sortBy) {
        return (sortBy & DESCENDING) != 0;
    }
}
