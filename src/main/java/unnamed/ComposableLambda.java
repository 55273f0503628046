/*
 * Wraps one of two composable calls as a two-argument function that takes a composer and a change
 * mask. Kind 0 stores a size, a color and a modifier and forwards them to updateDotProgress. Kind
 * 1 stores a pill item, a color and a width and forwards them to pillItem. Both then pass the
 * stored minimum and maximum, followed by the composer and mask they receive.
 */
package unnamed;

import de.dalbevik.design.components.DevicePartsKt;
import de.dalbevik.design.components.FloatingMenuKt;
import de.dalbevik.design.components.PillItem;

public final class ComposableLambda implements BinaryFunction {
    /**
     * Set by the constructor that was used: 0 selects updateDotProgress, and any other value
     * selects pillItem.
     */
    public final byte kind;
    public final float size;
    public final long color;
    /**
     * Holds a Modifier for kind 0 and a PillItem for kind 1; invoke casts it to the type its
     * branch expects.
     */
    public final Object content;
    public final int minWidth;
    public final int maxWidth;

    public ComposableLambda(float size, long color, Modifier modifier, int minSize, int maxSize) {
        this.kind = 0;
        this.size = size;
        this.color = color;
        this.content = modifier;
        this.minWidth = minSize;
        this.maxWidth = maxSize;
    }

    public ComposableLambda(PillItem item, long color, float convWidth, int minW, int maxW) {
        this.kind = 1;
        this.content = item;
        this.color = color;
        this.size = convWidth;

        this.minWidth = minW;
        this.maxWidth = maxW;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer c = (Composer) p1;
                // The second argument must be a boxed Integer, or the unboxing cast fails before
                // the composable is reached.
                int changed = (Integer) p2;

                return DevicePartsKt.updateDotProgress(
                        this.size,
                        this.color,
                        (Modifier) this.content,
                        this.minWidth,
                        this.maxWidth,
                        c,
                        changed
                );
            }
            default: {
                Composer c = (Composer) p1;
                int changed = (Integer) p2;

                return FloatingMenuKt.pillItem(
                        (PillItem) this.content,
                        this.color,
                        this.size,
                        this.minWidth,
                        this.maxWidth,
                        c,
                        changed
                );
            }
        }
    }
}
