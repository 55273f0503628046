/*
 * Callback that takes an oa4 and derives a position from the layout coordinates and the editor's
 * alignment. It stores that position on the editor's drag state when the state allows it, then
 * places target with delta added.
 */
package unnamed;

public final class OffsetAdjuster extends k13 implements c82 {

    public final qn1 editor;

    public final hq5 layoutState;

    public final long anchor;

    public final long position;

    public final pa4 target;

    public final long delta;

    public final in1 layer;

    public OffsetAdjuster(qn1 editor, id6 layoutState,
            long startOffset, long startDrag, long currentPosition, pa4 target, long delta, in1 layer) {
        super(1);
        this.editor = editor;
        this.layoutState = layoutState;
        this.anchor = startDrag;
        this.position = currentPosition;
        this.target = target;
        this.delta = delta;
        this.layer = layer;
    }

    @Override
    public Object invoke(Object arg) {
        oa4 graphicsLayer = (oa4) arg;

        mi5 dragState = editor.C;
        hq5 coordinates = layoutState;

        // Without layoutState, the base offset is 0.
        long offset2 = coordinates != null ? ((nt2) coordinates.getValue()).a : 0L;
        dragState.b();
        dragState.b();

        offset2 = nt2.c(offset2, 0L);

        // dragState.i is updated only when dragState.b() returns true.
        if (dragState.b()) {
            dragState.i = offset2;
        }

        n9 alignment = editor.G;
        long direction = alignment != null
                ? alignment.a(anchor, position, r13.Ltr)
                : 0L;

        long offset = nt2.c(direction, offset2);
        pa4 layer = target;
        graphicsLayer.e(layer);

        // delta is added to each 32-bit half of offset separately, with int wraparound: halves
        // (10, 20) plus (3, -5) give (13, 15). That value is then combined with layer.g through
        // nt2.c.
        layer.c0(nt2.c((long) ((int) (offset >> 32) + (int) (delta >> 32)) << 32 | (int) (offset & 0xFFFFFFFFL) + (int) (delta & 0xFFFFFFFFL) & 0xFFFFFFFFL, layer.g), 0.0F, this.layer);

        return vg6.a;
    }
}
