/*
 * Callback that places two pa4 items into the oa4 it receives: the first at fixed coordinates, the
 * second at secondX and bounds.c. It then returns vg6.a.
 */
package unnamed;

public final class TwoRectPainter implements c82 {
    public final pa4 first;
    public final int firstX;
    public final int firstY;
    public final pa4 second;
    public final int secondX;
    public final dp4 bounds;

    public TwoRectPainter(pa4 first, int firstX, int firstY, pa4 second, int secondX, dp4 bounds) {
        this.first = first;
        this.firstX = firstX;
        this.firstY = firstY;
        this.second = second;
        this.secondX = secondX;
        this.bounds = bounds;
    }

    @Override
    public final Object invoke(Object o) {
        oa4 scope = (oa4) o;
        oa4.j(scope, first, firstX, firstY);
        // bounds.c is read on every call, so a later change to that shared dp4 moves where second
        // lands.
        oa4.j(scope, second, secondX, bounds.c);
        return vg6.a;
    }
}
