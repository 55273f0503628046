/*
 * Holds one drawn stroke: a colour packed into a long, a fixed width, and a point list that starts
 * empty.
 */
package de.dalbevik.needafile.viewer.image.edit;

import unnamed.ConstructorMarker;
import unnamed.PointList;

public final class DrawnLine {
    public static final int $stable = 0;
    private final long color;
    private final PointList points;
    private final float width;

    private DrawnLine(long color, float width) {
        this.color = color;
        this.width = width;
        // Each line gets its own new PointList and the getter returns that same list, so points
        // are held only there; colour and width cannot change after construction.
        this.points = new PointList();
    }

    public final long getColor_0d7_KjU() {
        return this.color;
    }

    public final PointList getPoints() {
        return this.points;
    }

    public final float getWidth() {
        return this.width;
    }

    /**
     * The public constructor only forwards to the private one and ignores the ConstructorMarker
     * argument.
     */
    public DrawnLine(long color, float width, ConstructorMarker marker) {
        this(color, width);
    }
}
