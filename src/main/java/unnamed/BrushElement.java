/*
 * Describes a brush-drawing node. create builds a fresh BrushNode, and update pushes the brush
 * into an existing node instead of replacing it. equals and hashCode depend only on the brush.
 */
package unnamed;

final class BrushElement
extends NodeFactoryBase {
    public final RenderStep brush;

    public BrushElement(RenderStep renderStep) {
        this.brush = renderStep;
    }

    @Override
    public final ManagedConnectionFactory create() {
        return new BrushNode(this.brush);
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof BrushElement) {
            if (Objects2.areEqual(((BrushElement)object).brush, this.brush)) {
                StyleValue style = StyleDefaults.defaultStyle;
                // The default style is compared with itself, so this test always passes and
                // equality rests on the brush alone.
                if (style.equals(style)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n = this.brush.hashCode();
        // The two -1.0f terms are constants, so two elements with equal brushes always hash the
        // same, in line with equals.
        return (Float.hashCode(-1.0f) + Float.hashCode(-1.0f) * 31 + n * 31) * 31;
    }

    @Override
    public final void update(ManagedConnectionFactory managedConnectionFactory) {
        BrushNode node = (BrushNode)managedConnectionFactory;
        // Reuses the node already in place, changing only its brush field.
        node.brush = this.brush;
    }
}
