/*
 * Defines integer view-mode constants numbered from 1, plus a singleton, with no state or logic.
 */
package de.dalbevik.needafile.core;

/** File listing view type. */
public final class ViewType {

    public static final int $stable = 0;

    public static final int GRID = 1;
    public static final int LIST = 2;
    public static final int DETAILS = 3;
    public static final int GALLERY = 4;

    public static final ViewType INSTANCE = new ViewType();

    private ViewType() {}
}
